/*
 * Represents one notification category or subcategory setting, built from a JSON object or rebuilt
 * from a parcel. The JSON constructor accepts two keys for the subcategory id and two flags for
 * the active state, and a later key overrides an earlier one when present. A nested Companion
 * exposes the same CREATOR through getCREATOR.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class NotificationCategory implements Parcelable {

    public static final Companion Companion = new Companion(null);

    private int categoryId;
    private String categoryName;
    private String subCategoryName;
    private String photo;
    private boolean isActive;
    private int subCategoryId;
    private String categoryDescription;
    private String subCategoryDesc;

    public NotificationCategory() {

    }

    /**
     * Intrinsics.checkNotNullParameter throws at once on a null argument. Missing keys fall back
     * to org.json defaults: 0 for ids and "" for strings.
     */
    public NotificationCategory(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        this.categoryId = jsonObject.optInt("category_id");
        this.categoryName = jsonObject.optString("category_name");
        this.subCategoryName = jsonObject.optString("subcategory_name");
        this.photo = jsonObject.optString("category_photo");
        this.subCategoryId = jsonObject.optInt("subcategory_id");
        // sub_category_id wins over subcategory_id when present: {"subcategory_id": 3,
        // "sub_category_id": 7} gives 7, while the first key alone gives 3.
        if (jsonObject.has("sub_category_id")) {
            this.subCategoryId = jsonObject.optInt("sub_category_id");
        }
        this.categoryDescription = jsonObject.optString("category_description");
        this.subCategoryDesc = jsonObject.optString("subcategory_desc");
        // Active only when the flag equals exactly 1. is_enable, if present, replaces is_active,
        // so {"is_active": 1, "is_enable": 0} yields false.
        this.isActive = jsonObject.optInt("is_active") == 1;
        if (jsonObject.has("is_enable")) {
            this.isActive = jsonObject.optInt("is_enable") == 1;
        }
    }

    /**
     * Reads the five values writeToParcel writes, in the same order; any non-zero byte becomes
     * true for the active flag.
     */
    public NotificationCategory(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.categoryId = parcel.readInt();
        this.categoryName = parcel.readString();
        this.subCategoryName = parcel.readString();
        this.photo = parcel.readString();
        this.isActive = parcel.readByte() != 0;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final String getSubCategoryName() {
        return subCategoryName;
    }

    public final void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public final int getSubCategoryId() {
        return subCategoryId;
    }

    public final void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public final String getCategoryDescription() {
        return categoryDescription;
    }

    public final void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public final String getSubCategoryDesc() {
        return subCategoryDesc;
    }

    public final void setSubCategoryDesc(String subCategoryDesc) {
        this.subCategoryDesc = subCategoryDesc;
    }

    /**
     * Stateless holder whose getCREATOR returns the static CREATOR field; the shared instance is
     * made through the marker-taking constructor with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Creator<NotificationCategory> getCREATOR() {
            return NotificationCategory.CREATOR;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.categoryId);
        parcel.writeString(this.categoryName);
        parcel.writeString(this.subCategoryName);
        parcel.writeString(this.photo);
        parcel.writeByte(this.isActive ? (byte) 1 : 0);
    }

    /**
     * Rebuilds instances through the Parcel constructor after rejecting a null parcel.
     */
    public static final Creator<NotificationCategory> CREATOR = new Creator<NotificationCategory>() {
        public NotificationCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new NotificationCategory(parcel);
        }

        public NotificationCategory[] newArray(int i) {
            return new NotificationCategory[i];
        }
    };
}
