/*
 * Holds a list of regions under data, each with an id, a name and coordinates, all exposed
 * read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class RegionBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * lat and lng are kept as strings, so callers must parse them before using them as
         * numbers.
         */
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
