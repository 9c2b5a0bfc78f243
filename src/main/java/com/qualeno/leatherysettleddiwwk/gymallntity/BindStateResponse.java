package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind state of the account (ApiResponseParser.parseBindStatusResponse): the server's code and
 * msg, and one flag per account kind in values (1 bound).
 */
public class BindStateResponse {

    private int code;
    private String msg;
    private BindState values;

    /**
     * setLevel and setLabel carry the reply's code and msg. Only values has a getter.
     */
    public void setLevel(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public BindState getValues() {
        return values;
    }

    public void setValues(BindState values) {
        this.values = values;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class BindState {

        // "email_bind"
        private int emailBind;
        // "gg_bind"
        private int googleBind;
        // "fb_bind"
        private int facebookBind;
        // "pt_bind"
        private int platformBind;
        // "mobile_bind"
        private int mobileBind;

        /**
         * Each get*State returns one account kind's flag, where 1 means bound. An unset int reads
         * 0.
         */
        public int getEmailState() {
            return emailBind;
        }

        /**
         * setMin, setAvg, setMax, setTotal and setCount set email, Google, Facebook, platform and
         * mobile, in that order.
         */
        public void setMin(int emailBind) {
            this.emailBind = emailBind;
        }

        public int getGoogleState() {
            return googleBind;
        }

        public void setAvg(int googleBind) {
            this.googleBind = googleBind;
        }

        public int getFacebookState() {
            return facebookBind;
        }

        public void setMax(int facebookBind) {
            this.facebookBind = facebookBind;
        }

        public int getPlatformState() {
            return platformBind;
        }

        public void setTotal(int platformBind) {
            this.platformBind = platformBind;
        }

        public int getPhoneState() {
            return mobileBind;
        }

        public void setCount(int mobileBind) {
            this.mobileBind = mobileBind;
        }
    }
}
