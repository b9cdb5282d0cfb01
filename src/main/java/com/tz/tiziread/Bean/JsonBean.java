/*
 * Models a picker entry with a name and a list of cities, each holding a name and a list of area
 * strings.
 */
package com.tz.tiziread.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    /**
     * Supplies name as the text the picker shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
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
