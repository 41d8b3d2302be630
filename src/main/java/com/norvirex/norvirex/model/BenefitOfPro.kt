/*
 * Holds one benefits section as parsed from JSON by Gson through the serialized key names, and
 * moves it between Android components as a Parcelable. Gson uses the no-argument primary
 * constructor, so keys missing from the JSON keep the empty-string, empty-list and zero defaults,
 * while an explicit JSON null sets the field to null. The Parcel constructor and writeToParcel
 * must handle the nine fields in the same order, because a Parcel is a flat stream with no field
 * names.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BenefitOfPro() : Parcelable {
    /**
     * title
     */
    @SerializedName("title")
    @Expose
    var title: String? = ""
        get() = field

    /**
     * description
     */
    @SerializedName("description")
    @Expose
    var description: String? = ""
        get() = field

    /**
     * chart_types
     */
    @SerializedName("chart_types")
    @Expose
    var chartTypes: ChartTypes? = ChartTypes()
        get() = field

    /**
     * is_contain_chart_data
     */
    @SerializedName("is_contain_chart_data")
    @Expose
    var isContainChartData: Int? = 0
        get() = field

    /**
     * static_chart_data
     */
    @SerializedName("static_chart_data")
    @Expose
    var staticChartData: List<BenefitsOfProOtherCard>? = ArrayList()
        get() = field

    /**
     * footer_text
     */
    @SerializedName("footer_text")
    @Expose
    var footerText: String? = ""
        get() = field

    /**
     * primary_button_text
     */
    @SerializedName("primary_button_text")
    @Expose
    var primaryButtonText: String? = ""
        get() = field

    /**
     * secondary_button_text
     */
    @SerializedName("secondary_button_text")
    @Expose
    var secondaryButtonText: String? = ""
        get() = field

    /**
     * corner_text
     */
    @SerializedName("corner_text")
    @Expose
    var cornerText: String? = ""
        get() = field


    /**
     * Reached through CREATOR; it runs the primary constructor first, so every default is already
     * set before the stream is read.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        chartTypes = parcel.readValue(ChartTypes::class.java.classLoader) as ChartTypes?
        isContainChartData = parcel.readValue(Int::class.java.classLoader) as Int?
        if (staticChartData != null) {
            // Appends the stored items into the ArrayList made by the initializer instead of
            // assigning a new list; writeList records each item's type, so the class loader is
            // needed to rebuild the BenefitsOfProOtherCard items.
            parcel.readList(staticChartData!!, BenefitsOfProOtherCard::class.java.classLoader)
        }

        footerText = parcel.readValue(String::class.java.classLoader) as String?
        primaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        secondaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        cornerText = parcel.readValue(String::class.java.classLoader) as String?

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(chartTypes)
        dest.writeValue(isContainChartData)
        // Written as a list, not as a value, so that it matches the readList call in the Parcel
        // constructor.
        dest.writeList(staticChartData)
        dest.writeValue(footerText)
        dest.writeValue(primaryButtonText)
        dest.writeValue(secondaryButtonText)
        dest.writeValue(cornerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitOfPro> {
        override fun createFromParcel(parcel: Parcel): BenefitOfPro {
            return BenefitOfPro(parcel)
        }

        override fun newArray(size: Int): Array<BenefitOfPro?> {
            return arrayOfNulls(size)
        }
    }

}
