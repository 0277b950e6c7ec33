/*
 * Lets a picker show a province by its name through IPickerViewData. It also exposes the nested
 * city list, where each city holds a name and a list of area strings.
 */
package com.jm.jy.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json: {"name": ..., "city": [{"name": ..., "area": [...]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
