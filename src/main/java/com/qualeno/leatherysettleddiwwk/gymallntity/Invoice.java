package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Refund popup config (ApiResponseParser.parsePopupResponse): server code in status, msg in
 * label, the popup settings in detail.
 */
public class Invoice {

    private int status;
    private String label;
    private InvoiceDetail detail;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public InvoiceDetail getDetail() {
        return detail;
    }

    public InvoiceDetail getRefundConfig() {
        return detail;
    }

    public void setDetail(InvoiceDetail detail) {
        this.detail = detail;
    }

    public static class InvoiceDetail {

        // "is_show"
        private int lineCount;
        // "title"
        private String currency;
        // "content"
        private String reference;
        // "type"
        private int discount;
        // "customer_btn_ss": 1 shows the customer service button
        private int subtotal;
        // "force_btn_ss": 1 hides the close button
        private int tax;
        // "close_delayed": seconds before close is enabled
        private int total;
        // "lg_pop_ss": pop after login
        private int shipping;
        // "lg_pop_num": pops after login at most
        private int handling;
        // "keep_pop_ss": pop again after close
        private int insurance;
        // "keep_pop_num": pops again at most
        private int fee;
        // "keep_pop_se": seconds before popping again
        private int surcharge;
        // "customer_url"
        private String notes;

        public int getLineCount() {
            return lineCount;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public String getTitle() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getContent() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public int getDisplayMode() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getToServiceFlag() {
            return subtotal;
        }

        public void setSubtotal(int subtotal) {
            this.subtotal = subtotal;
        }

        public int getCloseHiddenFlag() {
            return tax;
        }

        public int getCloseHiddenFlagAlt() {
            return tax;
        }

        public void setTax(int tax) {
            this.tax = tax;
        }

        public int getRemainingSeconds() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getShipping() {
            return shipping;
        }

        public void setShipping(int shipping) {
            this.shipping = shipping;
        }

        public int getHandling() {
            return handling;
        }

        public void setHandling(int handling) {
            this.handling = handling;
        }

        public int getPopEnabledFlag() {
            return insurance;
        }

        public void setInsurance(int insurance) {
            this.insurance = insurance;
        }

        public int getMaxKeepPopNum() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getDelaySeconds() {
            return surcharge;
        }

        public void setSurcharge(int surcharge) {
            this.surcharge = surcharge;
        }

        public String getCustomerUrl() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }
}
