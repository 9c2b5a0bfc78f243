package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind state of the account (ApiResponseParser.parseBindStatusResponse): server code in level, msg
 * in label, one flag per account kind in values (1 bound).
 */
public class Metrics {

    private int level;
    private String label;
    private MetricValues values;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public MetricValues getValues() {
        return values;
    }

    public void setValues(MetricValues values) {
        this.values = values;
    }

    public static class MetricValues {

        // "email_bind"
        private int min;
        // "gg_bind"
        private int avg;
        // "fb_bind"
        private int max;
        // "pt_bind"
        private int total;
        // "mobile_bind"
        private int count;

        public int getEmailState() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getGoogleState() {
            return avg;
        }

        public void setAvg(int avg) {
            this.avg = avg;
        }

        public int getFacebookState() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getPlatformState() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPhoneState() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
