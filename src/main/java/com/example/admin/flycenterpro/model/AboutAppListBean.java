/*
 * A response with a status code and a list of entries, each a module name paired with a URL.
 */
package com.example.admin.flycenterpro.model;

import java.util.List;

public class AboutAppListBean {

    private int status;
    private List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    /**
     * Null unless filled, as no default list is set.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String moduleName;
        private String moduleUrl;

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleUrl() {
            return moduleUrl;
        }
    }
}
