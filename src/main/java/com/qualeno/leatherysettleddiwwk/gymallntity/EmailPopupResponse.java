package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind-email popup config reply (ApiResponseParser.parseEmailPopupResponse): the server's code
 * and msg, and the settings in detail. A new one holds a detail of all 0.
 */
public class EmailPopupResponse {

    private int code;
    private String msg;
    /**
     * Starts as an empty config so getDetail is not null before parsing. setBounds(null) makes it
     * null again.
     */
    private EmailPopupConfig detail = new EmailPopupConfig();

    public void setVersion(int code) {
        this.code = code;
    }

    public void setName(String msg) {
        this.msg = msg;
    }

    public EmailPopupConfig getDetail() {
        return detail;
    }

    public void setBounds(EmailPopupConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class EmailPopupConfig {

        // "clear"
        private int clear;
        // "state"
        private int state;
        // "is_force": 1 hides the dialog's close controls
        private int isForce;
        // "times"
        private int times;

        /**
         * Setter names do not match the keys: setTop holds "clear", setBottom "state", setLeft
         * "is_force" and setRight "times". Only state and the force flag can be read back.
         */
        public void setTop(int clear) {
            this.clear = clear;
        }

        public int getState() {
            return state;
        }

        public void setBottom(int state) {
            this.state = state;
        }

        public int getForceFlag() {
            return isForce;
        }

        public void setLeft(int isForce) {
            this.isForce = isForce;
        }

        public void setRight(int times) {
            this.times = times;
        }
    }
}
