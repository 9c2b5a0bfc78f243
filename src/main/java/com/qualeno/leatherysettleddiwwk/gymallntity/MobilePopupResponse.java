package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Bind-mobile popup config reply (ApiResponseParser.parseMobilePopupResponse): the server's code and
 * msg, and the settings in detail.
 */
public class MobilePopupResponse {

    private int code;
    private String msg;
    private MobilePopupConfig detail;

    /**
     * setRank holds code and setLabel holds msg. Neither has a getter.
     */
    public void setRank(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public MobilePopupConfig getDetail() {
        return detail;
    }

    public void setDetail(MobilePopupConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class MobilePopupConfig {

        // "state"
        private int state;
        // "is_force"
        private int isForce;
        // "clear"
        private int clear;
        // "times"
        private int times;
        // "pop_position"
        private int popPosition;
        // "lg_num"
        private int lgNum;

        public int getState() {
            return state;
        }

        /**
         * Setter names do not match the keys: setWins "state", setLosses "is_force", setDraws
         * "clear", setStreak "times", setGoals "pop_position" and setPenalties "lg_num". is_force,
         * pop_position and lg_num cannot be read back.
         */
        public void setWins(int state) {
            this.state = state;
        }

        public void setLosses(int isForce) {
            this.isForce = isForce;
        }

        public int getClearFlag() {
            return clear;
        }

        public void setDraws(int clear) {
            this.clear = clear;
        }

        public int getTimes() {
            return times;
        }

        public void setStreak(int times) {
            this.times = times;
        }

        public void setGoals(int popPosition) {
            this.popPosition = popPosition;
        }

        public void setPenalties(int lgNum) {
            this.lgNum = lgNum;
        }
    }
}
