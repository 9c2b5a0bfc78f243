package com.qualeno.leatherysettleddiwwk.gymallntity;

import org.json.JSONArray;

import java.util.Map;

/**
 * Init/config reply (ApiResponseParser.parseConfigResponse): the server's code and msg, and the
 * SDK config itself.
 */
public class InitResponse {

    private int code;
    private String msg;
    /**
     * Null until setConfig. getCode and getConfig are the only reads.
     */
    private SdkConfig config;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    /**
     * Each field holds the key named in the comment above it. Field names do not describe the
     * content, so go by the getter names and those comments.
     */
    public static class SdkConfig {

        // "api"
        private String title;
        // "register"
        private String brand;
        // "login"
        private String category;
        // "pay"
        private String description;
        // "user"
        private String sku;
        // "support": customer service address
        private String color;
        // "passopt"
        private String size;
        // "website"
        private String material;
        // "service": service protocol address
        private String model;
        // "privacy": privacy policy address
        private String imageUrl;
        // "sdk_notice"
        private String thumbnailUrl;
        // "is_show_notice"
        private int stock;
        // "show_login_channel"
        private String label;
        // "version_update"
        private int rating;
        // "ad_report"
        private int quantity;
        // "s_type"
        private int price;
        // "g_s_url"
        private String currency;
        // "ball_s": 1 shows the float icon
        private int discount;
        // "login_btn_status"
        private int reviewCount;
        // "p_ch"
        private int shipping;
        // "forget_pwd_guide"
        private String status;
        // "lgon"
        private int weight;
        // "slmodel": 1 logs in on its own with the saved account
        private int width;
        // "pchs"
        private String notes;
        // "pre_reg_s"
        private int pageIndex;
        // "pop_sort"
        private DialogOrder dialogOrder;
        // "interactive_ids"
        private JSONArray links;
        // "adjust_event": event name to Adjust token
        private Map<String, String> extraParams;
        // "firebase_event": event key to Firebase event name
        private Map<String, String> headers;
        // "adjust_pay_ltv"
        private JSONArray items;
        // "adjust_total_purchase"
        private JSONArray tags;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        /**
         * The three URL getters read fields with unrelated names: support from color, service from
         * model and privacy from imageUrl.
         */
        public String getSupportUrl() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getServiceUrl() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPrivacyUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * setLabel and setVendor both write "show_login_channel", so whichever runs last wins.
         */
        public void setLabel(String label) {
            this.label = label;
        }

        public void setVendor(String vendor) {
            this.label = vendor;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        /**
         * "ball_s" lives in the field named discount. If it is never set it stays 0, not 1.
         */
        public int getFloatSwitch() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public void setShipping(int shipping) {
            this.shipping = shipping;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * "slmodel" is held in width. This int getLoginType is not LoginResponse's String
         * getLoginType, which reads "login_channel".
         */
        public int getLoginType() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * "pre_reg_s" is held in pageIndex.
         */
        public int getPreRegSwitch() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        /**
         * Null until setDialogOrder, so callers need a null check before reading any order.
         */
        public DialogOrder getDialogOrder() {
            return dialogOrder;
        }

        public void setDialogOrder(DialogOrder dialogOrder) {
            this.dialogOrder = dialogOrder;
        }

        /**
         * "interactive_ids" is stored as the array passed in, but it has no getter.
         */
        public void setLinks(JSONArray links) {
            this.links = links;
        }

        /**
         * getExtraParams, getAdjustTokenMap and getTokens return the same map reference. A change
         * made through one shows in all three, and all three are null until setExtraParams.
         */
        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public Map<String, String> getAdjustTokenMap() {
            return extraParams;
        }

        public Map<String, String> getTokens() {
            return extraParams;
        }

        public void setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
        }

        /**
         * getHeaders and getFirebaseEventMap share the "firebase_event" map in the same way.
         */
        public Map<String, String> getHeaders() {
            return headers;
        }

        public Map<String, String> getFirebaseEventMap() {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        /**
         * Stored by reference and null until setItems. Reading it earlier returns null, not an
         * empty array. The same holds for getTotalPurchaseList.
         */
        public JSONArray getPayLtvList() {
            return items;
        }

        public void setItems(JSONArray items) {
            this.items = items;
        }

        public JSONArray getTotalPurchaseList() {
            return tags;
        }

        public void setTags(JSONArray tags) {
            this.tags = tags;
        }

        /**
         * The "pop_sort" object: the place of each popup in the after-login order.
         */
        public static class DialogOrder {

            // "package"
            private int packageOrder;
            // "comment"
            private int commentOrder;
            // "mobile"
            private int mobileOrder;
            // "email"
            private int emailOrder;

            /**
             * Each order is 0 when its setter is never called, so all unset popups share place 0.
             */
            public int getPackageOrder() {
                return packageOrder;
            }

            public void setPackageOrder(int packageOrder) {
                this.packageOrder = packageOrder;
            }

            public int getCommentOrder() {
                return commentOrder;
            }

            public void setCommentOrder(int commentOrder) {
                this.commentOrder = commentOrder;
            }

            public int getMobileOrder() {
                return mobileOrder;
            }

            public void setMobileOrder(int mobileOrder) {
                this.mobileOrder = mobileOrder;
            }

            public int getEmailOrder() {
                return emailOrder;
            }

            public void setEmailOrder(int emailOrder) {
                this.emailOrder = emailOrder;
            }
        }
    }
}
