/*
 * Holds one purchase history entry as Gson parses it from JSON. It keeps currency, description,
 * feature name, note, price summary, purchase and expiry date-time strings, a download link and an
 * integer deal id. Unlike the other models here, it is not Parcelable and has only getters and
 * setters.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PurchaseHistoryModel {
    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A primitive int, so it reads 0 rather than null when the JSON omits deal_info_id.
     */
    @Expose
    @SerializedName("deal_info_id")
    private int dealInfoId;

    @Expose
    @SerializedName("download_link")
    private String downloadLink;

    /**
     * Date-times are kept as raw strings; this class does no parsing or format check.
     */
    @Expose
    @SerializedName("expiry_datetime")
    private String expiryDatetime;

    @Expose
    @SerializedName("feature_name")
    private String featureName;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * The annotation, not the field name, ties this field to the JSON key, so the key string must
     * keep exactly this spelling. It defaults to an empty string.
     */
    @Expose
    @SerializedName("price_summery")
    private String priceSummary = "";

    @Expose
    @SerializedName("purchase_datetime")
    private String purchaseDatetime;

    public final String getCurrency() {
        return currency;
    }

    public final int getDealInfoId() {
        return dealInfoId;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDownloadLink() {
        return downloadLink;
    }

    public final String getExpiryDatetime() {
        return expiryDatetime;
    }

    public final String getFeatureName() {
        return featureName;
    }

    public final String getNote() {
        return note;
    }

    public final String getPriceSummary() {
        return priceSummary;
    }

    public final String getPurchaseDatetime() {
        return purchaseDatetime;
    }

    public final void setCurrency(String str) {
        currency = str;
    }

    public final void setDealInfoId(int i) {
        dealInfoId = i;
    }

    public final void setDescription(String str) {
        description = str;
    }

    public final void setDownloadLink(String str) {
        downloadLink = str;
    }

    public final void setExpiryDatetime(String str) {
        expiryDatetime = str;
    }

    public final void setFeatureName(String str) {
        featureName = str;
    }

    public final void setNote(String str) {
        note = str;
    }

    public final void setPriceSummary(String str) {
        // Throws on null, so values set through this method are never null; the other setters
        // accept null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        priceSummary = str;
    }

    public final void setPurchaseDatetime(String str) {
        purchaseDatetime = str;
    }
}
