package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.List;

/**
 * Product list reply (ApiResponseParser.parseProductListResponse): the server's code and msg, and
 * one entry per product.
 */
public class Catalog {

    private int code;
    private String msg;
    private List<CatalogEntry> entries;

    /**
     * The reply code, which is not CatalogEntry.getCode. That one returns the product id.
     */
    public int getCode() {
        return code;
    }

    public void setVersion(int code) {
        this.code = code;
    }

    public void setName(String msg) {
        this.msg = msg;
    }

    public List<CatalogEntry> getEntries() {
        return entries;
    }

    /**
     * The list is held as passed and stays null if never set.
     */
    public void setEntries(List<CatalogEntry> entries) {
        this.entries = entries;
    }

    /**
     * One product. Each accessor is named as the parser and BillingManager call it; the field says
     * which key it holds: getCode is the product id, getGroup the price and getIcon the currency
     * code.
     */
    public static class CatalogEntry {

        // "product_id"
        private String productId;
        // "product_name"
        private String productName;
        // "price", kept as a string
        private String price;
        // "currency_code"
        private String currencyCode;

        public String getCode() {
            return productId;
        }

        public void setCode(String productId) {
            this.productId = productId;
        }

        public void setLabel(String productName) {
            this.productName = productName;
        }

        /**
         * The price stays the string the server sent, so "0.99" is passed on unchanged and no
         * float rounding applies.
         */
        public String getGroup() {
            return price;
        }

        public void setGroup(String price) {
            this.price = price;
        }

        public String getIcon() {
            return currencyCode;
        }

        public void setIcon(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }
}
