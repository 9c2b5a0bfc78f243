package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Customer service (kefu) config, also the coin dialog's images (ApiResponseParser.parseKefuResponse):
 * server code in points, msg in username, the settings in info.
 */
public class Account {

    private int points;
    private String username;
    private AccountInfo info;

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public AccountInfo getInfo() {
        return info;
    }

    public AccountInfo getBanner() {
        return info;
    }

    public void setInfo(AccountInfo info) {
        this.info = info;
    }

    public static class AccountInfo {

        // "kefu_url"
        private String accountCode;
        // "icon"
        private String email;
        // "bg_img"
        private String fullName;
        // "l_icon"
        private String birthplace;
        // "r_icon"
        private String department;
        // "close_icon"
        private String mobile;
        // "go_away_url"
        private String avatarUrl;

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getIconUrl() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getBgUrl() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getLeftIconUrl() {
            return birthplace;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public String getRightIconUrl() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getCloseUrl() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLinkUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
