/*
 * Wraps a list of id and name pairs reached through getData(); no item has a setter, so every pair
 * is read-only.
 */
package com.jm.jy.bean;

import java.util.List;

public class FirstCategorySecondListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
