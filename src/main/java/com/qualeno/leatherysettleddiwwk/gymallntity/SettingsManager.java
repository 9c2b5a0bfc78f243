package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Store prices by product id: values holds the price to show, settings the details of each product.
 */
public class SettingsManager {

    /**
     * The field is volatile so the double-checked lock in getInstance never hands out an instance
     * that is only partly built.
     */
    private static volatile SettingsManager instance;

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, SettingsItem> settings = new HashMap<>();

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the map itself, not a copy, so a change made through it is what every later reader
     * sees. HashMap does no locking of its own.
     */
    public Map<String, String> getValues() {
        return values;
    }

    public Map<String, SettingsItem> getSettings() {
        return settings;
    }

    /**
     * One product's prices: the product list's (catalog) and the store's. Each setter is named as
     * BillingManager calls it; the field says what it holds.
     */
    public static class SettingsItem {

        private String productId;
        private String catalogPrice;
        private String catalogCurrencyCode;
        private String storePrice;
        private String storeCurrencyCode;
        private String storeTitle;
        private String storeDescription;
        private long storePriceMicros;

        /**
         * Stores productId.
         */
        public void setName(String productId) {
            this.productId = productId;
        }

        /**
         * Returns catalogPrice, the price from the product list, not a type.
         */
        public String getType() {
            return catalogPrice;
        }

        public void setType(String catalogPrice) {
            this.catalogPrice = catalogPrice;
        }

        public void setValue(String catalogCurrencyCode) {
            this.catalogCurrencyCode = catalogCurrencyCode;
        }

        public void setCategory(String storePrice) {
            this.storePrice = storePrice;
        }

        public void setDescription(String storeCurrencyCode) {
            this.storeCurrencyCode = storeCurrencyCode;
        }

        public void setNote(String storeTitle) {
            this.storeTitle = storeTitle;
        }

        public void setSummary(String storeDescription) {
            this.storeDescription = storeDescription;
        }

        /**
         * Stores the store price in micros, not a time.
         */
        public void setTimestamp(long storePriceMicros) {
            this.storePriceMicros = storePriceMicros;
        }
    }
}
