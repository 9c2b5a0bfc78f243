package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * Refund popup config reply (ApiResponseParser.parseRefundPopupResponse): the server's code and msg, and
 * the popup settings in detail.
 */
public class RefundPopupResponse {

    private int code;
    private String msg;
    private RefundPopupConfig detail;

    public int getCode() {
        return code;
    }

    /**
     * Sets code, the value getCode returns. There is no separate status field.
     */
    public void setStatus(int code) {
        this.code = code;
    }

    public void setLabel(String msg) {
        this.msg = msg;
    }

    public RefundPopupConfig getDetail() {
        return detail;
    }

    /**
     * This is another name for getDetail and returns the same object. It is null until setDetail
     * is called.
     */
    public RefundPopupConfig getRefundConfig() {
        return detail;
    }

    public void setDetail(RefundPopupConfig detail) {
        this.detail = detail;
    }

    /**
     * The "data" object. Each setter is named as the parser calls it; the field says which key it
     * holds.
     */
    public static class RefundPopupConfig {

        // "is_show"
        private int isShow;
        // "title"
        private String title;
        // "content"
        private String content;
        // "type"
        private int type;
        // "customer_btn_ss": 1 shows the customer service button
        private int customerBtnSs;
        // "force_btn_ss": 1 hides the close button
        private int forceBtnSs;
        // "close_delayed": seconds before close is enabled
        private int closeDelayed;
        // "lg_pop_ss": pop after login
        private int lgPopSs;
        // "lg_pop_num": pops after login at most
        private int lgPopNum;
        // "keep_pop_ss": pop again after close
        private int keepPopSs;
        // "keep_pop_num": pops again at most
        private int keepPopNum;
        // "keep_pop_se": seconds before popping again
        private int keepPopSe;
        // "customer_url"
        private String customerUrl;

        /**
         * Returns is_show.
         */
        public int getShowFlag() {
            return isShow;
        }

        public void setLineCount(int isShow) {
            this.isShow = isShow;
        }

        public String getTitle() {
            return title;
        }

        public void setCurrency(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setReference(String content) {
            this.content = content;
        }

        /**
         * Returns the "type" key.
         */
        public int getDisplayMode() {
            return type;
        }

        public void setDiscount(int type) {
            this.type = type;
        }

        public int getToServiceFlag() {
            return customerBtnSs;
        }

        public void setSubtotal(int customerBtnSs) {
            this.customerBtnSs = customerBtnSs;
        }

        public int getCloseHiddenFlag() {
            return forceBtnSs;
        }

        /**
         * Reads the same field as getCloseHiddenFlag, force_btn_ss.
         */
        public int getCloseHiddenFlagAlt() {
            return forceBtnSs;
        }

        public void setTax(int forceBtnSs) {
            this.forceBtnSs = forceBtnSs;
        }

        /**
         * Returns close_delayed as it was set. Nothing here counts it down.
         */
        public int getRemainingSeconds() {
            return closeDelayed;
        }

        public void setTotal(int closeDelayed) {
            this.closeDelayed = closeDelayed;
        }

        public int getLoginPopFlag() {
            return lgPopSs;
        }

        public void setShipping(int lgPopSs) {
            this.lgPopSs = lgPopSs;
        }

        public int getMaxLoginPopNum() {
            return lgPopNum;
        }

        public void setHandling(int lgPopNum) {
            this.lgPopNum = lgPopNum;
        }

        /**
         * Returns keep_pop_ss, the switch for popping again after close, not is_show.
         */
        public int getPopEnabledFlag() {
            return keepPopSs;
        }

        public void setInsurance(int keepPopSs) {
            this.keepPopSs = keepPopSs;
        }

        public int getMaxKeepPopNum() {
            return keepPopNum;
        }

        public void setFee(int keepPopNum) {
            this.keepPopNum = keepPopNum;
        }

        /**
         * Returns keep_pop_se, the wait before popping again. The wait before close is enabled
         * comes from getRemainingSeconds.
         */
        public int getDelaySeconds() {
            return keepPopSe;
        }

        public void setSurcharge(int keepPopSe) {
            this.keepPopSe = keepPopSe;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }

        public void setNotes(String customerUrl) {
            this.customerUrl = customerUrl;
        }
    }
}
