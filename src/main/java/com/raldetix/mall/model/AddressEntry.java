/*
 * Holds the province, city and county tree for the mall region filter: a status and a list of
 * provinces, each listing its cities, and each city listing its Country entries. Every level
 * implements Serializable, so a province or city can be handed on as a Serializable extra. Only
 * City carries a mutable field, the selected flag used by the list that shows it; everything else
 * has getters only.
 */
package com.raldetix.mall.model;

import java.io.Serializable;
import java.util.List;

/**
 * Province, city and county tree of the mall region filter.
 */
public class AddressEntry implements Serializable {

    private int status;
    private List<Province> items;

    public int getStatus() {
        return status;
    }

    public List<Province> getItems() {
        return items;
    }

    public static class Province implements Serializable {

        /**
         * Ids are strings at every level, unlike the int values of GoodsTypeFilterModel.
         */
        private String id;
        private String provinceName;
        private List<City> items;

        public String getId() {
            return id;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<City> getItems() {
            return items;
        }

        public static class City implements Serializable {

            private String id;
            private String cityName;
            private List<Country> items;
            /**
             * Set by the list that shows the city; not part of the response.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getCityName() {
                return cityName;
            }

            public List<Country> getItems() {
                return items;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Setting one city's flag changes no other city, so a single-choice list must clear
             * the others itself.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public static class Country implements Serializable {

                private String id;
                private String countyName;

                public String getId() {
                    return id;
                }

                public String getCountyName() {
                    return countyName;
                }
            }
        }
    }
}
