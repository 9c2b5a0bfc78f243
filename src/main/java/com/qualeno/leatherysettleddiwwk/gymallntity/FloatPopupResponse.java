package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Float icon popup config reply (ApiResponseParser.parseFloatPopupResponse): the server's code and
 * msg, and the settings in detail.
 */
public class FloatPopupResponse {

    /**
     * Written by setStatus and setLabel. No getter reads code, msg or detail, and detail stays
     * null until setDetail.
     */
    private int code;
    private String msg;
    private FloatPopupConfig detail;

    public void setStatus(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public void setDetail(FloatPopupConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object, every value kept as a string. Each setter is named as the parser calls
     * it; the field says which key it holds.
     */
    public static class FloatPopupConfig {

        // "is_show"
        private String isShow;
        // "url"
        private String url;
        // "icon"
        private String icon;
        // "bg_img"
        private String bgImg;
        // "pop_times"
        private String popTimes;
        // "clear"
        private String clear;
        // "after_hide"
        private String afterHide;
        // "code_img"
        private String codeImg;
        // "code"
        private String code;
        // "force"
        private String force;
        // "ver"
        private String ver;
        // "ver2"
        private String ver2;
        // "btn_hide_seconds"
        private String btnHideSeconds;
        // "close_btn_width"
        private String closeBtnWidth;
        // "close_btn_height"
        private String closeBtnHeight;
        // "tips"
        private String tips;
        // "icon_h_by_roleinfo"
        private String iconHByRoleinfo;
        // "app_id"
        private String appId;
        // "comment_type"
        private String commentType;
        // "icon_x"
        private String iconX;
        // "icon_y"
        private String iconY;
        // "icon_size"
        private String iconSize;

        /**
         * setCode stores "is_show", while setZip stores "code". Swapping them when wiring the
         * parser puts the show flag into the wrong field.
         */
        public void setCode(String isShow) {
            this.isShow = isShow;
        }

        public void setSummary2(String url) {
            this.url = url;
        }

        public void setKind(String icon) {
            this.icon = icon;
        }

        public void setCity(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setStatus2(String popTimes) {
            this.popTimes = popTimes;
        }

        public void setTag(String clear) {
            this.clear = clear;
        }

        public void setName(String afterHide) {
            this.afterHide = afterHide;
        }

        public void setStreet(String codeImg) {
            this.codeImg = codeImg;
        }

        public void setZip(String code) {
            this.code = code;
        }

        public void setPhone(String force) {
            this.force = force;
        }

        public void setVersion(String ver) {
            this.ver = ver;
        }

        public void setVersion2(String ver2) {
            this.ver2 = ver2;
        }

        /**
         * "btn_hide_seconds" arrives as text, so a caller has to parse it. An empty or non-numeric
         * string makes Integer.parseInt throw NumberFormatException.
         */
        public void setNote(String btnHideSeconds) {
            this.btnHideSeconds = btnHideSeconds;
        }

        public void setFax(String closeBtnWidth) {
            this.closeBtnWidth = closeBtnWidth;
        }

        public void setMobile(String closeBtnHeight) {
            this.closeBtnHeight = closeBtnHeight;
        }

        public void setAddress(String tips) {
            this.tips = tips;
        }

        public void setCountry(String iconHByRoleinfo) {
            this.iconHByRoleinfo = iconHByRoleinfo;
        }

        public void setOwner(String appId) {
            this.appId = appId;
        }

        public void setTitle(String commentType) {
            this.commentType = commentType;
        }

        /**
         * Position and size stay strings, like every field of this config. A value that was never
         * set is null, not 0.
         */
        public void setSummary(String iconX) {
            this.iconX = iconX;
        }

        public void setExtra(String iconY) {
            this.iconY = iconY;
        }

        public void setTier(String iconSize) {
            this.iconSize = iconSize;
        }
    }
}
