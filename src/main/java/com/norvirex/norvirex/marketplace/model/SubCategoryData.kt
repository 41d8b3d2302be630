/*
 * Holds one marketplace sub-category as Gson reads it from JSON and lets it travel between Android
 * components as a Parcelable. Gson fills the annotated properties by their serialized keys.
 * writeToParcel and the Parcel constructor then copy the same six values in one fixed order, and
 * the CREATOR companion is how Android rebuilds instances from a Parcel.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances through this no-argument constructor, so a key absent from the JSON
 * leaves the default set below in place.
 */
class SubCategoryData() : Parcelable {
    @SerializedName("sub_category_master_id")
    @Expose
    var subCategoryMasterId: Int? = 0

    @SerializedName("sub_category_name")
    @Expose
    var subCategoryName: String? = ""

    @SerializedName("sub_category_desc")
    @Expose
    var subCategoryDesc: String? = ""

    @SerializedName("category_master_id")
    @Expose
    var categoryMasterId: Int? = 0

    @SerializedName("sub_display_order")
    @Expose
    var subDisplayOrder: Int? = 0

    @Expose
    var isSelected: Boolean? = false

    /**
     * Reads the fields in the exact order writeToParcel writes them. Each cast is nullable, so
     * a field that was null when the object was written reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        subCategoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subCategoryName = parcel.readValue(String::class.java.classLoader) as String?
        subCategoryDesc = parcel.readValue(String::class.java.classLoader) as String?
        categoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        subDisplayOrder = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * writeValue stores a type tag with each value, which lets the nullable fields round-trip.
     * Adding a field means adding it here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(subCategoryMasterId)
        dest.writeValue(subCategoryName)
        dest.writeValue(subCategoryDesc)
        dest.writeValue(categoryMasterId)
        dest.writeValue(subDisplayOrder)
        dest.writeValue(isSelected)
    }

    // ChipCloud labels each chip with its item's toString(): the sub-category's name
    override fun toString(): String = subCategoryName ?: ""

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryData> {
        override fun createFromParcel(parcel: Parcel): SubCategoryData {
            return SubCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryData?> {
            return arrayOfNulls(size)
        }
    }


}
