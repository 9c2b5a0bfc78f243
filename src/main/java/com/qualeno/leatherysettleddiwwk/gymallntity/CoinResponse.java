package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Coin balance in the order reply (ApiResponseParser.parseCoinResponse): the server's code and
 * msg, and the player's coins in detail.
 */
public class CoinResponse {

    private int code;
    private String msg;
    private CoinBalance detail;

    /**
     * setStatus and setLabel carry the reply's code and msg.
     */
    public void setStatus(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public void setDetail(CoinBalance detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class CoinBalance {

        // "username"
        private String username;
        // "coin_balance"
        private int coinBalance;
        // "coin_name"
        private String coinName;
        // "comfirm_pop": 1 asks the player to confirm paying with coins
        private int confirmPop;
        // "current_expend"
        private String currentExpend;

        /**
         * Setters map by parser name: setBarcode is username, setQuantity is coin_balance,
         * setDescription is coin_name, setAmount is comfirm_pop and setUnit is current_expend.
         */
        public void setBarcode(String username) {
            this.username = username;
        }

        /**
         * coin_balance and comfirm_pop are ints that read 0 when unset. current_expend stays a
         * string.
         */
        public void setQuantity(int coinBalance) {
            this.coinBalance = coinBalance;
        }

        public void setDescription(String coinName) {
            this.coinName = coinName;
        }

        public void setAmount(int confirmPop) {
            this.confirmPop = confirmPop;
        }

        public void setUnit(String currentExpend) {
            this.currentExpend = currentExpend;
        }
    }
}
