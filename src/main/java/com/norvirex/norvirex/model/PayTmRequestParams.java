package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PayTmRequestParams, filled by Gson from the server JSON (snake_case keys).
 */
public class PayTmRequestParams {
    @Expose
    @SerializedName("slot_book_payment_id")
    private int slotBookPaymentId;
    @Expose
    @SerializedName("slot_book_user_id")
    private int slotBookUserId;
    @Expose
    @SerializedName("customer_id")
    private int customerId;
    @Expose
    @SerializedName("order_id")
    private int orderId;
    @Expose
    @SerializedName("checksum")
    private String checksum;
    @Expose
    @SerializedName("payment_transaction_id")
    private int paymentTransactionId;
    @Expose
    @SerializedName("amount")
    private int amount;
    @Expose
    @SerializedName("subscription_id")
    private int subscriptionId;
    @Expose
    @SerializedName("currency")
    private String currency;

    public PayTmRequestParams() {
    }

    public int getSlotBookPaymentId() {
        return slotBookPaymentId;
    }

    public void setSlotBookPaymentId(int slotBookPaymentId) {
        this.slotBookPaymentId = slotBookPaymentId;
    }

    public int getSlotBookUserId() {
        return slotBookUserId;
    }

    public void setSlotBookUserId(int slotBookUserId) {
        this.slotBookUserId = slotBookUserId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public int getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(int paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
