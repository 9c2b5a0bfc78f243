package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Comment (rating) popup config reply (ApiResponseParser.parseCommentPopupResponse): the server's code
 * and msg, and the popup settings in detail.
 */
public class CommentPopupResponse {

    private int code;
    private String msg;
    private CommentPopupConfig detail;

    /**
     * setLevel and setNickname carry the reply's code and msg.
     */
    public void setLevel(int code) {
        this.code = code;
    }

    public void setNickname(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setDetail is called.
     */
    public CommentPopupConfig getDetail() {
        return detail;
    }

    public void setDetail(CommentPopupConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class CommentPopupConfig {

        // "is_show"
        private String isShow;
        // "url": store page
        private String url;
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
        // "btn_hide_seconds"
        private String btnHideSeconds;
        // "close_btn_width"
        private String closeBtnWidth;
        // "close_btn_height"
        private String closeBtnHeight;
        // "tips"
        private String tips;
        // "icon_x"
        private String iconX;
        // "icon_y"
        private String iconY;
        // "icon_size"
        private String iconSize;
        // "star_heigh_grade_img"
        private String starHighGradeImg;
        // "star_heigh_grade_code"
        private String starHighGradeCode;
        // "star_low_grade_img"
        private String starLowGradeImg;
        // "star_low_grade_code"
        private String starLowGradeCode;
        // "is_new_user"
        private String isNewUser;
        // "icon_h_by_roleinfo": which comment entry ("0", "1", "2") shows the popup
        private String iconHByRoleinfo;
        // "copy_switch"
        private int copySwitch;
        // "force"
        private int force;

        /**
         * Most values stay strings even when numeric, such as pop_times, btn_hide_seconds, button
         * sizes and icon position. Only copy_switch and force are ints, and those read 0 when
         * unset.
         */
        public String getShowFlag() {
            return isShow;
        }

        /**
         * setTitle is is_show, setAvatar is url, setCity is bg_img, setPhone is pop_times,
         * setEmail is clear, setBio is after_hide, setGender is code_img and setJob is
         * btn_hide_seconds.
         */
        public void setTitle(String isShow) {
            this.isShow = isShow;
        }

        public String getJumpUrl() {
            return url;
        }

        public void setAvatar(String url) {
            this.url = url;
        }

        public String getBgImageUrl() {
            return bgImg;
        }

        public void setCity(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getPopTimes() {
            return popTimes;
        }

        public void setPhone(String popTimes) {
            this.popTimes = popTimes;
        }

        public String getClearFlag() {
            return clear;
        }

        public void setEmail(String clear) {
            this.clear = clear;
        }

        public void setBio(String afterHide) {
            this.afterHide = afterHide;
        }

        public String getCodeImageUrl() {
            return codeImg;
        }

        public void setGender(String codeImg) {
            this.codeImg = codeImg;
        }

        public void setJob(String btnHideSeconds) {
            this.btnHideSeconds = btnHideSeconds;
        }

        /**
         * setWebsite and setAddress hold the close button's width and height. setZip holds tips.
         * setBirthday, setCountry and setRegion hold icon x, y and size.
         */
        public void setWebsite(String closeBtnWidth) {
            this.closeBtnWidth = closeBtnWidth;
        }

        public void setAddress(String closeBtnHeight) {
            this.closeBtnHeight = closeBtnHeight;
        }

        public String getTips() {
            return tips;
        }

        public void setZip(String tips) {
            this.tips = tips;
        }

        public void setBirthday(String iconX) {
            this.iconX = iconX;
        }

        public void setCountry(String iconY) {
            this.iconY = iconY;
        }

        public void setRegion(String iconSize) {
            this.iconSize = iconSize;
        }

        public String getStarHighUrl() {
            return starHighGradeImg;
        }

        /**
         * setLanguage and setTimezone hold the high-grade image and code. setOccupation and
         * setEducation hold the low-grade pair, setHobby holds is_new_user and setSignature holds
         * icon_h_by_roleinfo.
         */
        public void setLanguage(String starHighGradeImg) {
            this.starHighGradeImg = starHighGradeImg;
        }

        public String getStarHighCode() {
            return starHighGradeCode;
        }

        public void setTimezone(String starHighGradeCode) {
            this.starHighGradeCode = starHighGradeCode;
        }

        public String getStarLowUrl() {
            return starLowGradeImg;
        }

        public void setOccupation(String starLowGradeImg) {
            this.starLowGradeImg = starLowGradeImg;
        }

        public String getStarLowCode() {
            return starLowGradeCode;
        }

        public void setEducation(String starLowGradeCode) {
            this.starLowGradeCode = starLowGradeCode;
        }

        public void setHobby(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getIconHByRoleInfo() {
            return iconHByRoleinfo;
        }

        public void setSignature(String iconHByRoleinfo) {
            this.iconHByRoleinfo = iconHByRoleinfo;
        }

        public int getCopySwitch() {
            return copySwitch;
        }

        /**
         * setScore stores copy_switch and setAge stores force.
         */
        public void setScore(int copySwitch) {
            this.copySwitch = copySwitch;
        }

        public int getForceFlag() {
            return force;
        }

        public void setAge(int force) {
            this.force = force;
        }
    }
}
