package com.qualeno.leatherysettleddiwwk.gymallntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Store prices by product id: values holds the price to show, settings the details of each product.
 */
public class SettingsManager {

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

    public Map<String, String> getValues() {
        return values;
    }

    public Map<String, SettingsItem> getSettings() {
        return settings;
    }

    public static class SettingsItem {

        // product id
        private String name;
        // catalog price
        private String type;
        // catalog currency code
        private String value;
        // store price
        private String category;
        // store currency code
        private String description;
        // store title
        private String note;
        // store description
        private String summary;
        // store price in micros
        private long timestamp;

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
