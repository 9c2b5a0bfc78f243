package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Login reply (ApiResponseParser.parseLoginResponse): the server code is kept in priority, the
 * server msg in code, and the user data in the plan.
 */
public class Subscription {

    private int priority;
    private String code;
    private Plan plan;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public static class Plan {

        // "channel_id": 1 google, 2 facebook, 3 platform, 4 visitor
        private int priority;
        // "reg_time"
        private int maxSeats;
        // "id"
        private String planName;
        // "name"
        private String planCode;
        // "token"
        private String billingCycle;
        // "token_expire", epoch seconds
        private long expiresAt;
        // "pwd_is_change"
        private int level;
        // "email"
        private String currency;
        // "is_new"
        private int trialDays;
        // "login_channel": "1".."4" as channel_id
        private String description;
        // "login_days"
        private int price;
        // "update_app_show"
        private int discount;
        // "update_app_force"
        private String label;
        // "update_app_bg_img"
        private String tier;
        // "update_app_url"
        private String note;

        public int getPlatform() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setMaxSeats(int maxSeats) {
            this.maxSeats = maxSeats;
        }

        public String getPlanName() {
            return planName;
        }

        public String getUserId() {
            return planName;
        }

        public String getAccountId() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getAccount() {
            return planCode;
        }

        public String getUserName() {
            return planCode;
        }

        public String getDisplayName() {
            return planCode;
        }

        public void setPlanCode(String planCode) {
            this.planCode = planCode;
        }

        public String getToken() {
            return billingCycle;
        }

        public void setBillingCycle(String billingCycle) {
            this.billingCycle = billingCycle;
        }

        public long getTokenExpire() {
            return expiresAt;
        }

        public void setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
        }

        public int getStatus() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getIsNew() {
            return trialDays;
        }

        public void setTrialDays(int trialDays) {
            this.trialDays = trialDays;
        }

        public String getLoginType() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getOpenId() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPackageDialogMode() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getForceUpdate() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getUpdateImageUrl() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public String getUpdateUrl() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
