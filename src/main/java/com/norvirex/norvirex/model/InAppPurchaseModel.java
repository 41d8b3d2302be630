/*
 * Holds an in-app purchase record with its product, customer, order, transaction and offer
 * identifiers, keyed in snake_case for Gson.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of InAppPurchaseModel, filled by Gson from the server JSON (snake_case keys).
 */
public class InAppPurchaseModel {
    /**
     * Kept as text, while the customer, order and transaction ids are ints.
     */
    @Expose
    @SerializedName("product_id")
    private String productId;
    /**
     * The int ids default to 0 when their key is missing, so 0 cannot mark a real id.
     */
    @Expose
    @SerializedName("customer_id")
    private int customerId;
    @Expose
    @SerializedName("order_id")
    private int orderId;
    @Expose
    @SerializedName("product_transaction_id")
    private int productTransactionId;
    /**
     * Stays null when product_offer_id is absent, because Gson writes nothing for a missing key.
     */
    @Expose
    @SerializedName("product_offer_id")
    private String productOfferId;

    public InAppPurchaseModel() {
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public int getProductTransactionId() {
        return productTransactionId;
    }

    public void setProductTransactionId(int productTransactionId) {
        this.productTransactionId = productTransactionId;
    }

    public String getProductOfferId() {
        return productOfferId;
    }

    public void setProductOfferId(String productOfferId) {
        this.productOfferId = productOfferId;
    }
}
