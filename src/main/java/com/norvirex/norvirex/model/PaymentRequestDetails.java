/*
 * Collects what a payment flow needs about the plan or item being bought: prices in several forms,
 * plan and product ids, coupon, analytics event names and the raw request params. Gson fills it
 * from server JSON, setters let a screen build or adjust one, and the Parcelable methods carry it
 * to the next screen. The Parcel constructor and writeToParcel handle all 27 fields in one fixed
 * order, so the two must change together. Apart from that serialization, the class is plain
 * getters, setters and public flag fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PaymentRequestDetails, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class PaymentRequestDetails implements Parcelable {
    @Expose
    @SerializedName("plan_note")
    private String planNote;
    @Expose
    @SerializedName("payment_for")
    private String paymentFor;
    @Expose
    @SerializedName("plan_title")
    private String planTitle;
    /**
     * planId is a boxed Integer, null when the key is absent; that is why the Parcel code moves it
     * with writeValue and readValue, which carry null, rather than writeInt.
     */
    @Expose
    @SerializedName("plan_id")
    private Integer planId;
    /**
     * price, actualPrice, discountedPrice and formattedPrice are all strings, so no arithmetic is
     * done here and each is shown as the server sent it.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    @SerializedName("discounted_price")
    private String discountedPrice;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_description")
    private String productDescription;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Read as an int, 0 when the key is absent; the Parcel carries it with writeInt.
     */
    @Expose
    @SerializedName("market_place_or_job_or_tournament_id")
    private int marketPlaceOrJobOrTournamentId;
    /**
     * The tag and the three event names are only stored and passed on; nothing in this class sends
     * events.
     */
    @Expose
    @SerializedName("tag_for_event")
    private String tagForEvent;
    @Expose
    @SerializedName("payment_success_full_event_name")
    private String paymentSuccessFullEventName;
    @Expose
    @SerializedName("payment_cancel_event_name")
    private String paymentCancelEventName;
    @Expose
    @SerializedName("payment_gateway_selection_event_name")
    private String paymentGatewaySelectionEventName;
    /**
     * isRenewPlan, isDiscount and isUpgradePlan are public fields with no accessors, so callers
     * read and write them directly; as ints they default to 0.
     */
    @Expose
    @SerializedName("is_renew_plan")
    public int isRenewPlan;
    @Expose
    @SerializedName("is_discount")
    public int isDiscount;
    @Expose
    @SerializedName("is_upgrade_plan")
    public int isUpgradePlan;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * couponCode and planStartDate are plain strings; no date parsing or coupon check happens in
     * this class.
     */
    @Expose
    @SerializedName("coupon_code")
    private String couponCode;
    @Expose
    @SerializedName("plan_start_date")
    private String planStartDate;
    @Expose
    @SerializedName("seller_or_job_user_id")
    private int sellerOrJobUserId;
    /**
     * matchCount and sellerOrJobUserId are ints, 0 when absent, and both travel in the Parcel with
     * writeInt.
     */
    @Expose
    @SerializedName("match_count")
    private int matchCount;
    @Expose
    @SerializedName("plan_type")
    private String planType;
    @Expose
    @SerializedName("payment_for_ids")
    private String paymentForIds;
    @Expose
    @SerializedName("formatted_price")
    private String formattedPrice;
    /**
     * requestParams is kept as one string and passed through as is; nothing here parses it.
     */
    @Expose
    @SerializedName("request_params")
    private String requestParams;

    /**
     * Used by Gson and by code that builds a request through the setters; every field starts null
     * or 0.
     */
    public PaymentRequestDetails() {
    }

    public void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMarketPlaceOrJobOrTournamentId(int marketPlaceOrJobOrTournamentId) {
        this.marketPlaceOrJobOrTournamentId = marketPlaceOrJobOrTournamentId;
    }

    public void setTagForEvent(String tagForEvent) {
        this.tagForEvent = tagForEvent;
    }

    public void setPaymentSuccessFullEventName(String paymentSuccessFullEventName) {
        this.paymentSuccessFullEventName = paymentSuccessFullEventName;
    }

    public void setPaymentCancelEventName(String paymentCancelEventName) {
        this.paymentCancelEventName = paymentCancelEventName;
    }

    public void setPaymentGatewaySelectionEventName(String paymentGatewaySelectionEventName) {
        this.paymentGatewaySelectionEventName = paymentGatewaySelectionEventName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public int getSellerOrJobUserId() {
        return sellerOrJobUserId;
    }

    public void setSellerOrJobUserId(int sellerOrJobUserId) {
        this.sellerOrJobUserId = sellerOrJobUserId;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPaymentForIds() {
        return paymentForIds;
    }

    public void setPaymentForIds(String paymentForIds) {
        this.paymentForIds = paymentForIds;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings, the nullable planId by
     * readValue, then ints at their fixed places; a field added to one method but not the other
     * shifts every later value.
     */
    protected PaymentRequestDetails(Parcel in) {
        planNote = in.readString();
        paymentFor = in.readString();
        planTitle = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back as
        // null.
        planId = (Integer) in.readValue(Integer.class.getClassLoader());
        price = in.readString();
        actualPrice = in.readString();
        discountedPrice = in.readString();
        productId = in.readString();
        productDescription = in.readString();
        currency = in.readString();
        // readInt has no way to mark absence, so a missing id survives the trip as 0.
        marketPlaceOrJobOrTournamentId = in.readInt();
        tagForEvent = in.readString();
        paymentSuccessFullEventName = in.readString();
        paymentCancelEventName = in.readString();
        paymentGatewaySelectionEventName = in.readString();
        isRenewPlan = in.readInt();
        isDiscount = in.readInt();
        isUpgradePlan = in.readInt();
        title = in.readString();
        couponCode = in.readString();
        planStartDate = in.readString();
        sellerOrJobUserId = in.readInt();
        matchCount = in.readInt();
        planType = in.readString();
        paymentForIds = in.readString();
        formattedPrice = in.readString();
        requestParams = in.readString();
    }

    /**
     * Writes the 27 fields in the order the Parcel constructor reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(planNote);
        dest.writeString(paymentFor);
        dest.writeString(planTitle);
        // Auto-unboxing a null Integer into writeInt would throw, while writeValue stores a type
        // tag with the value and so writes and reads back null.
        dest.writeValue(planId);
        dest.writeString(price);
        dest.writeString(actualPrice);
        dest.writeString(discountedPrice);
        dest.writeString(productId);
        dest.writeString(productDescription);
        dest.writeString(currency);
        dest.writeInt(marketPlaceOrJobOrTournamentId);
        dest.writeString(tagForEvent);
        dest.writeString(paymentSuccessFullEventName);
        dest.writeString(paymentCancelEventName);
        // The three public int flags go here, between the event names and the title; their place
        // must match the reads in the Parcel constructor.
        dest.writeString(paymentGatewaySelectionEventName);
        dest.writeInt(isRenewPlan);
        dest.writeInt(isDiscount);
        dest.writeInt(isUpgradePlan);
        dest.writeString(title);
        dest.writeString(couponCode);
        dest.writeString(planStartDate);
        dest.writeInt(sellerOrJobUserId);
        dest.writeInt(matchCount);
        dest.writeString(planType);
        dest.writeString(paymentForIds);
        dest.writeString(formattedPrice);
        dest.writeString(requestParams);
    }

    /**
     * No field holds a file descriptor, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild the object and arrays of it from a
     * Parcel.
     */
    public static final Creator<PaymentRequestDetails> CREATOR = new Creator<PaymentRequestDetails>() {
        @Override
        public PaymentRequestDetails createFromParcel(Parcel in) {
            return new PaymentRequestDetails(in);
        }

        @Override
        public PaymentRequestDetails[] newArray(int size) {
            return new PaymentRequestDetails[size];
        }
    };

    /**
     * The string and Integer getters below return null when the key was absent and no setter ran.
     */
    public String getPlanNote() {
        return planNote;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public Integer getPlanId() {
        return planId;
    }

    public String getPrice() {
        return price;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getCurrency() {
        return currency;
    }

    public int getMarketPlaceOrJobOrTournamentId() {
        return marketPlaceOrJobOrTournamentId;
    }

    public String getTagForEvent() {
        return tagForEvent;
    }

    public String getPaymentSuccessFullEventName() {
        return paymentSuccessFullEventName;
    }

    public String getPaymentCancelEventName() {
        return paymentCancelEventName;
    }

    public String getPaymentGatewaySelectionEventName() {
        return paymentGatewaySelectionEventName;
    }

}
