package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Coin balance for a purchase (ApiResponseParser.parseCoinResponse): server code in status, msg in
 * label, the balance in detail.
 */
public class Receipt {

    private int status;
    private String label;
    private ReceiptLine detail;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDetail(ReceiptLine detail) {
        this.detail = detail;
    }

    public static class ReceiptLine {

        // "username"
        private String barcode;
        // "coin_balance"
        private int quantity;
        // "coin_name"
        private String description;
        // "comfirm_pop": 1 asks the player to confirm paying with coins
        private int amount;
        // "current_expend"
        private String unit;

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
