package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Login reply (ApiResponseParser.parseLoginResponse): the server's code and msg, and the logged-in
 * user's data.
 */
public class LoginResponse {

    private int code;
    private String msg;
    private UserData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserData getData() {
        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    /**
     * The "data" object of the login reply. Each setter is named as the parser calls it; the field
     * and its comment say which key it holds.
     */
    public static class UserData {

        // "channel_id": 1 google, 2 facebook, 3 platform, 4 visitor
        private int channelId;
        // "reg_time"
        private int regTime;
        // "id"
        private String userId;
        // "name"
        private String userName;
        // "token"
        private String token;
        // "token_expire", epoch seconds
        private long tokenExpire;
        // "pwd_is_change"
        private int pwdIsChange;
        // "email"
        private String email;
        // "is_new"
        private int isNew;
        // "login_channel": "1".."4" as channel_id
        private String loginChannel;
        // "login_days"
        private int loginDays;
        // "update_app_show"
        private int updateAppShow;
        // "update_app_force"
        private String updateAppForce;
        // "update_app_bg_img"
        private String updateAppBgImg;
        // "update_app_url"
        private String updateAppUrl;

        public int getPlatform() {
            return channelId;
        }

        public void setPriority(int channelId) {
            this.channelId = channelId;
        }

        /**
         * "reg_time" is stored as an int and has no getter.
         */
        public void setMaxSeats(int regTime) {
            this.regTime = regTime;
        }

        /**
         * getPlanName, getUserId and getAccountId all return "id". setPlanName is the setter that
         * fills it.
         */
        public String getPlanName() {
            return userId;
        }

        public String getUserId() {
            return userId;
        }

        public String getAccountId() {
            return userId;
        }

        public void setPlanName(String userId) {
            this.userId = userId;
        }

        /**
         * getAccount, getUserName and getDisplayName all return "name", which setPlanCode fills.
         */
        public String getAccount() {
            return userName;
        }

        public String getUserName() {
            return userName;
        }

        public String getDisplayName() {
            return userName;
        }

        public void setPlanCode(String userName) {
            this.userName = userName;
        }

        public String getToken() {
            return token;
        }

        public void setBillingCycle(String token) {
            this.token = token;
        }

        /**
         * Epoch seconds, not milliseconds. Compare it with System.currentTimeMillis() / 1000:
         * 1,700,000,000,000 ms is 1,700,000,000 s. Without the division every token looks expired.
         */
        public long getTokenExpire() {
            return tokenExpire;
        }

        public void setExpiresAt(long tokenExpire) {
            this.tokenExpire = tokenExpire;
        }

        /**
         * Despite its name, this returns "pwd_is_change", which setLevel sets.
         */
        public int getStatus() {
            return pwdIsChange;
        }

        public void setLevel(int pwdIsChange) {
            this.pwdIsChange = pwdIsChange;
        }

        /**
         * "email" is stored but has no getter.
         */
        public void setCurrency(String email) {
            this.email = email;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setTrialDays(int isNew) {
            this.isNew = isNew;
        }

        /**
         * Returns "login_channel" as a string, so compare it with "1" to "4", not with the int
         * from getPlatform.
         */
        public String getLoginType() {
            return loginChannel;
        }

        public void setDescription(String loginChannel) {
            this.loginChannel = loginChannel;
        }

        public int getLoginDays() {
            return loginDays;
        }

        public void setPrice(int loginDays) {
            this.loginDays = loginDays;
        }

        public int getUpdateAppShow() {
            return updateAppShow;
        }

        public void setDiscount(int updateAppShow) {
            this.updateAppShow = updateAppShow;
        }

        /**
         * "update_app_force" stays a string, unlike the int "update_app_show".
         */
        public String getForceUpdate() {
            return updateAppForce;
        }

        public void setLabel(String updateAppForce) {
            this.updateAppForce = updateAppForce;
        }

        public String getUpdateImageUrl() {
            return updateAppBgImg;
        }

        public void setTier(String updateAppBgImg) {
            this.updateAppBgImg = updateAppBgImg;
        }

        public String getUpdateUrl() {
            return updateAppUrl;
        }

        public void setNote(String updateAppUrl) {
            this.updateAppUrl = updateAppUrl;
        }
    }
}
