/*
 * Describes a marketplace category and its subcategories as returned in JSON, with a local
 * isSelected flag, and implements Parcelable by hand. writeToParcel and the Parcel constructor
 * mirror each other field by field, so a new field must be added at the same position in both.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryData() : Parcelable {

    @SerializedName("category_master_id")
    @Expose
    var categoryMasterId: Int? = 0

    @SerializedName("category_name")
    @Expose
    var categoryName: String? = ""

    @SerializedName("category_desc")
    @Expose
    var categoryDesc: String? = ""

    @SerializedName("category_photo")
    @Expose
    var categoryPhoto: String? = ""

    @SerializedName("display_order")
    @Expose
    var displayOrder: Int? = 0

    @SerializedName("sub_category_data")
    @Expose
    var subCategoryData: MutableList<SubCategoryData>? = ArrayList()

    @Expose
    var isSelected: Boolean? = false

    /**
     * this() runs first, so subCategoryData already holds an empty list when readList appends the
     * parcelled subcategories into it.
     */
    constructor(parcel: Parcel) : this() {
        categoryMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        categoryName = parcel.readValue(String::class.java.classLoader) as String?
        categoryDesc = parcel.readValue(String::class.java.classLoader) as String?
        categoryPhoto = parcel.readValue(String::class.java.classLoader) as String?
        displayOrder = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(subCategoryData as MutableList<Any?>, SubCategoryData::class.java.classLoader)
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null id or display order is written and
        // read back as null.
        dest.writeValue(categoryMasterId)
        dest.writeValue(categoryName)
        dest.writeValue(categoryDesc)
        dest.writeValue(categoryPhoto)
        dest.writeValue(displayOrder)
        dest.writeList(subCategoryData)
        dest.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field Android looks up
     * when unparcelling. newArray returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            return CategoryData(parcel)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
