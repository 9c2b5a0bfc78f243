package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Service config reply for the float menu and the account center
 * (ApiResponseParser.parseServiceResponse): the server's code and msg, and the settings in detail.
 */
public class ServiceResponse {

    private int code;
    private String msg;
    private ServiceConfig detail;

    /**
     * Sets code, the server's result code.
     */
    public void setCount(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public ServiceConfig getDetail() {
        return detail;
    }

    /**
     * getFloatConfig and getServiceConfig both return detail, the same object getDetail gives. All
     * three are null until setDetail is called.
     */
    public ServiceConfig getFloatConfig() {
        return detail;
    }

    public ServiceConfig getServiceConfig() {
        return detail;
    }

    public void setDetail(ServiceConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class ServiceConfig {

        // "state"
        private int state;
        // "user_url": platform page
        private String userUrl;
        // "kefu_url": customer service page
        private String kefuUrl;
        // "gift_bag_state"
        private int giftBagState;

        public void setRank(int state) {
            this.state = state;
        }

        /**
         * Returns user_url, the platform page.
         */
        public String getPlatform() {
            return userUrl;
        }

        public void setNickname(String userUrl) {
            this.userUrl = userUrl;
        }

        public String getCustomerService() {
            return kefuUrl;
        }

        /**
         * Reads the same field as getCustomerService, kefu_url.
         */
        public String getServiceUrl() {
            return kefuUrl;
        }

        public void setCaption(String kefuUrl) {
            this.kefuUrl = kefuUrl;
        }

        public int getGiftSwitch() {
            return giftBagState;
        }

        public void setWeight(int giftBagState) {
            this.giftBagState = giftBagState;
        }
    }
}
