package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Service config for the float menu and the account center (ApiResponseParser.parseServiceResponse):
 * server code in count, msg in label, the settings in detail.
 */
public class Cart {

    private int count;
    private String label;
    private CartItem detail;

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CartItem getDetail() {
        return detail;
    }

    public CartItem getFloatConfig() {
        return detail;
    }

    public CartItem getServiceConfig() {
        return detail;
    }

    public void setDetail(CartItem detail) {
        this.detail = detail;
    }

    public static class CartItem {

        // "state"
        private int rank;
        // "user_url": platform page
        private String nickname;
        // "kefu_url": customer service page
        private String caption;
        // "gift_bag_state"
        private int weight;

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getPlatform() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCustomerService() {
            return caption;
        }

        public String getServiceUrl() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public int getGiftSwitch() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
