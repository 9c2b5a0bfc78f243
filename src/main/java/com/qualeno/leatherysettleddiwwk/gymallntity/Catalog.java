package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Product list (ApiResponseParser.parseProductListResponse): server code in version, msg in name,
 * one entry per product.
 */
public class Catalog {

    private int version;
    private String name;
    private List<CatalogEntry> entries;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CatalogEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<CatalogEntry> entries) {
        this.entries = entries;
    }

    public static class CatalogEntry {

        // "product_id"
        private String code;
        // "product_name"
        private String label;
        // "price"
        private String group;
        // "currency_code"
        private String icon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
