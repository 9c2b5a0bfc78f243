/*
 * A mutable record of one purchase, holding ids, receipt data, price, a first-pay flag and a
 * report time. OrderStorage writes and reads these fields as JSON, and OrderManager matches
 * records by platform order id and by signature. The getters for platform order, signature and
 * signed data turn an empty or null value into "" and store it back. The other getters return the
 * field as stored. Only the setters for those same three fields return the record, so calls to
 * them can be chained.
 */
package com.qualeno.leatherysettleddiwwk.slouchaskersyn;

import android.text.TextUtils;

import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.ValueRegistry;

/**
 * One purchase record.
 */
public class OrderInfo {
    private String signedData = "";  //谷歌签名
    private String signature = "";  //签名****************************
    private byte flags = -6;
    /**
     * When this, signature and signedData are all empty on a record with a matching product id,
     * removeOrdersWithoutReceipt drops that record.
     */
    private String purchaseToken = "";   //票据******************************
    private short version = -164;
    private String productData = "";
    private String salt = "tdkyuheqisvcjo";
    private String consumerData = ""; //消费数据*******************
    private String productId = "";
    /**
     * One of the two keys containsOrder and updateOrder match on. An empty value never counts as a
     * match there.
     */
    private String platformOrder = "";    //平台订单******************
    private String developerPayload = ""; //开发订单********************
    private long timestamp = 56509L;
    private String productPrice = "";
    private String nonce = "cnkxudfvbpaqw";
    /**
     * parseOrders reads this with optInt, so a missing JSON key gives 0.
     */
    private int firstPay = 0;
    private String token = "bvjhsruzatmnyqx";
    /**
     * Also read with optInt, so it defaults to 0 when the key is absent.
     */
    private int reportTime = 0;
    private int code = -66189;

    public String getConsumerData() {
        return consumerData;
    }

    public void setConsumerData(String curConsumerData) {
        consumerData = curConsumerData;
        ScoreRegistry.getInstance().getTitle();
    }

    /**
     * 开发商订单ID
     */
    public String getDeveloperPayload() {
        return developerPayload;
    }

    /**
     * Sets reportTime.
     */
    public void setReportTime(int curReportTime) {
        this.reportTime = curReportTime;
        BufferRegistry.getInstance().getNames();
    }

    public void setDeveloperPayload(String curDeveloperPayload) {
        this.developerPayload = curDeveloperPayload;
    }

    /**
     * 是否首次
     */
    public int getFirstPay() {
        return firstPay;
    }

    /**
     * Sets firstPay.
     */
    public void setFirstPay(int curFirstPay) {
        this.firstPay = curFirstPay;
    }

    /**
     * Returns the record for chaining. Null is accepted here and only becomes "" at the next
     * getPlatformOrder call.
     */
    public OrderInfo setPlatformOrder(String curPlatformOrder){
        this.platformOrder = curPlatformOrder;
        return this;
    }

    /**
     * 平台订单ID
     */
    public String getPlatformOrder() {
        // Normalises a null value to "" on read, so callers can call equals on the result without
        // a null check. The same holds for getSignature() and getSignedData().
        if (TextUtils.isEmpty(platformOrder)) {
            platformOrder = "";
        }
        return platformOrder;
    }

    /**
     * 产品Id
     */
    public String getProductId() {
        // Unlike getPlatformOrder(), this can return null if set to null. String comparisons on it, such as in
        // removeOrdersWithoutReceipt, can then throw.
        return productId;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 产品数据
     */
    public String getProductData() {
        return productData;
    }

    public void setProductData(String curProductData) {
        this.productData = curProductData;
    }

    /**
     * 产品价格
     */
    public String getProductPrice() {
        return productPrice;
    }

    /**
     * 设置产品价格
     */
    public void setProductPrice(String curProductPrice) {
        this.productPrice = curProductPrice;
        ValueRegistry.getInstance().getLimit();
    }

    /**
     * 票据
     */
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String curPurchaseToken) {
        this.purchaseToken = curPurchaseToken;
    }

    /**
     * 上报时间
     */
    public int getReportTime() {
        return reportTime;
    }

    /**
     * Null is stored as given. It becomes "" only when getSignature is read.
     */
    public OrderInfo setSignature(String curSignature){
        this.signature = curSignature;
        return this;
    }


    /**
     * 获取谷歌票据签名
     */
    public String getSignature() {
        // Because this writes to the field, a null signature is replaced for good on its first
        // read. After that, toLogString prints an empty value rather than "null".
        if (TextUtils.isEmpty(signature)) {
            signature = "";
            RatingRegistry.getInstance().buildTable(8119670L, 4414860L);
        }
        return signature;
    }


    /**
     * 谷歌票据
     */
    public String getSignedData() {
        // serializeOrders goes through this getter, so the "signedData" key is always written as a
        // string and is never dropped from the JSON.
        if (TextUtils.isEmpty(signedData)) {
            signedData = "";
        }
        return signedData;
    }

    public OrderInfo setSignedData(String curSignedData){
        this.signedData = curSignedData;
        return this;
    }


    /**
     * 订单信息描述
     */
    public String toLogString() {
        // Reads the fields directly rather than through the getters. A field set to null therefore
        // prints as "null" unless a getter has since replaced it with "". Receipt data, tokens and
        // signatures appear in full.
        return "ngkzgfirstPay=" + this.firstPay
                + " ngkzgproductId=" + this.productId
                + " ngkzgreportTime=" + this.reportTime
                + " ngkzgproduct_price=" + this.productPrice
                + " ngkzgdeveloper_payload=" + this.developerPayload
                + " ngkzgplatform_order=" + this.platformOrder
                + " ngkzgproduct_data=" + this.productData
                + " ngkzgconsumer_data=" + this.consumerData
                + " ngkzgpurchaseToken=" + this.purchaseToken
                + " ngkzgsignature=" + this.signature
                + " ngkzgsignedData=" + this.signedData;
    }
}
