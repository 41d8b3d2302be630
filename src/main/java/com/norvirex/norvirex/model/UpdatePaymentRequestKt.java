/*
 * Collects a payment outcome for the server, and which fields carry values depends on the
 * constructor used. The first fills the seller or job user, the marketplace, job or tournament id
 * and a payment date. The second fills the coupon ids and a plan start date. The third calls the
 * second and adds match count, plan type and transaction id. giftPro and toUserId are set only
 * through their setters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result of a payment as sent to the server (update-payment-status calls of the payment
 * screen): the gateway's order, the payment response and status, and what was paid for.
 */
public class UpdatePaymentRequestKt {
    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * matchId, matchCount, giftPro and toUserId are primitives, so they are always serialized, as
     * 0 when never set. String, Integer and JsonObject fields left null are dropped from the JSON
     * under Gson's default settings.
     */
    @Expose
    @SerializedName("match_id")
    private int matchId;
    @Expose
    @SerializedName("match_count")
    private int matchCount;
    @Expose
    @SerializedName("plan_type")
    private String planType;
    @Expose
    @SerializedName("checksum")
    private String checksum;
    /**
     * Gson writes a JsonObject out as a nested JSON object in place, not as a string.
     */
    @Expose
    @SerializedName("payment_response")
    private JsonObject paymentResponse;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("seller_or_job_user_id")
    private String sellerOrJobUserId;
    @Expose
    @SerializedName("market_place_or_job_or_tournament_id")
    private String marketPlaceOrJobOrTournamentId;
    @Expose
    @SerializedName("payment_date")
    private String paymentDate;
    /**
     * These are Integer rather than int, so passing null leaves the key out instead of sending 0.
     */
    @Expose
    @SerializedName("coupon_master_id")
    private Integer couponMasterId;
    @Expose
    @SerializedName("user_coupon_mapping_id")
    private Integer userCouponMappingId;
    @Expose
    @SerializedName("plan_start_date")
    private String planStartDate;
    @Expose
    @SerializedName("payment_transaction_id")
    private String paymentTransactionId;
    @Expose
    @SerializedName("gift_pro")
    private int giftPro;
    @Expose
    @SerializedName("to_user_id")
    private int toUserId;

    public UpdatePaymentRequestKt() {
    }

    /** A marketplace, job or tournament payment. */
    public UpdatePaymentRequestKt(String customerId, String orderId, int matchId, String checksum, JsonObject paymentResponse,
                                  String status, String sellerOrJobUserId, String marketPlaceOrJobOrTournamentId, String paymentDate) {
        this.customerId = customerId;
        this.orderId = orderId;
        this.matchId = matchId;
        this.checksum = checksum;
        this.paymentResponse = paymentResponse;
        this.status = status;
        this.sellerOrJobUserId = sellerOrJobUserId;
        this.marketPlaceOrJobOrTournamentId = marketPlaceOrJobOrTournamentId;
        this.paymentDate = paymentDate;
    }

    /** A plan (pro) payment, with the coupon used. */
    public UpdatePaymentRequestKt(String customerId, String orderId, int matchId, String checksum, JsonObject paymentResponse,
                                  String status, Integer couponMasterId, Integer userCouponMappingId, String planStartDate) {
        this.customerId = customerId;
        this.orderId = orderId;
        this.matchId = matchId;
        this.checksum = checksum;
        this.paymentResponse = paymentResponse;
        this.status = status;
        this.couponMasterId = couponMasterId;
        this.userCouponMappingId = userCouponMappingId;
        this.planStartDate = planStartDate;
    }

    /** A live streaming payment (matches of a plan type). */
    public UpdatePaymentRequestKt(String customerId, String orderId, int matchId, int matchCount, String planType, String checksum,
                                  JsonObject paymentResponse, String status, Integer couponMasterId, Integer userCouponMappingId,
                                  String planStartDate, String paymentTransactionId) {
        // Delegates first, so the nine-argument constructor sets the coupon and plan fields, then
        // adds the three remaining values. The marketplace fields stay null.
        this(customerId, orderId, matchId, checksum, paymentResponse, status, couponMasterId, userCouponMappingId, planStartDate);
        this.matchCount = matchCount;
        this.planType = planType;
        this.paymentTransactionId = paymentTransactionId;
    }

    public int getGiftPro() {
        return giftPro;
    }

    public void setGiftPro(int giftPro) {
        this.giftPro = giftPro;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Includes only the order id and status, so a log line built from it shows none of the
     * checksum, response or ids.
     */
    @Override
    public String toString() {
        return "UpdatePaymentRequestKt{orderId=" + orderId + ", status=" + status + "}";
    }
}
