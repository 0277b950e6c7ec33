/*
 * Holds a list of areas under data. Each entry extends BaseIndexPinyinBean, so it can be placed in
 * the library's indexed list by its name.
 */
package com.jm.jy.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class TopAreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseIndexPinyinBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * getTarget supplies the text the base class indexes. Returning name makes each entry sort
         * and group by its name, and a null name is passed on unchanged.
         */
        @Override
        public String getTarget() {
            return name;
        }
    }
}
