/*
 * Carries the parameters of a PayTM payment request for a slot booking or a subscription. Callers
 * fill it through the setters, and Gson maps it to and from JSON using the snake_case name on each
 * field. It has no logic of its own; every field is @Expose, so a Gson built to skip unannotated
 * fields still keeps them all.
 */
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
    private String customerId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * The checksum is stored and passed on exactly as given; nothing in this class computes or
     * checks it.
     */
    @Expose
    @SerializedName("checksum")
    private String checksum;
    @Expose
    @SerializedName("payment_transaction_id")
    private String paymentTransactionId;
    /**
     * amount is an int, so a fractional price cannot be held here; unlike currency and the other
     * strings, the int fields read 0 rather than null when the key is absent or never set.
     */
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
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
