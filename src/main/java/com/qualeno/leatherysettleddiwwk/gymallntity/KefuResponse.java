package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Customer service (kefu) config reply, also the coin dialog's images
 * (ApiResponseParser.parseKefuResponse): the server's code and msg, and the settings in detail.
 */
public class KefuResponse {

    private int code;
    private String msg;
    private KefuConfig detail;

    /**
     * setPoints holds code and setUsername holds msg. Neither has a getter.
     */
    public void setPoints(int code) {
        this.code = code;
    }

    public void setUsername(String msg) {
        this.msg = msg;
    }

    /**
     * getDetail and getBanner return the same object, so the coin dialog's images and the customer
     * service address come from one config. It is null until setInfo.
     */
    public KefuConfig getDetail() {
        return detail;
    }

    public KefuConfig getBanner() {
        return detail;
    }

    public void setInfo(KefuConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class KefuConfig {

        // "kefu_url": the default customer service address
        private String kefuUrl;
        // "icon"
        private String icon;
        // "bg_img"
        private String bgImg;
        // "l_icon"
        private String leftIcon;
        // "r_icon"
        private String rightIcon;
        // "close_icon"
        private String closeIcon;
        // "go_away_url"
        private String goAwayUrl;

        public String getKefuUrl() {
            return kefuUrl;
        }

        /**
         * Setter names do not match the keys: setAccountCode takes "kefu_url", setEmail "icon",
         * setFullName "bg_img", setBirthplace "l_icon", setDepartment "r_icon", setMobile
         * "close_icon" and setAvatarUrl "go_away_url".
         */
        public void setAccountCode(String kefuUrl) {
            this.kefuUrl = kefuUrl;
        }

        public String getIconUrl() {
            return icon;
        }

        public void setEmail(String icon) {
            this.icon = icon;
        }

        public String getBgUrl() {
            return bgImg;
        }

        public void setFullName(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getLeftIconUrl() {
            return leftIcon;
        }

        public void setBirthplace(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public String getRightIconUrl() {
            return rightIcon;
        }

        public void setDepartment(String rightIcon) {
            this.rightIcon = rightIcon;
        }

        public String getCloseUrl() {
            return closeIcon;
        }

        public void setMobile(String closeIcon) {
            this.closeIcon = closeIcon;
        }

        /**
         * This is not the customer service address; that is getKefuUrl. This returns
         * "go_away_url".
         */
        public String getLinkUrl() {
            return goAwayUrl;
        }

        public void setAvatarUrl(String goAwayUrl) {
            this.goAwayUrl = goAwayUrl;
        }
    }
}
