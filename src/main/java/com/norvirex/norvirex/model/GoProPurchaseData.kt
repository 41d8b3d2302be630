/*
 * Holds a full purchase payload from JSON: headings, a benefits section, other cards, two video
 * groups and plan data. It nests BenefitOfPro and a list of BenefitsOfProOtherCard, so parceling
 * it runs their own writeToParcel methods and Parcel constructors in turn. Defaults come from the
 * no-argument constructor that Gson calls, so missing keys give empty strings, an empty list and
 * fresh nested objects.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoProPurchaseData() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""
        get() = field

    @SerializedName("description")
    @Expose
    var description: String? = ""
        get() = field

    @SerializedName("benefit_pro_title")
    @Expose
    var benefitProTitle: String? = ""
        get() = field

    @SerializedName("benefit_of_pro")
    @Expose
    var benefitOfPro: BenefitOfPro? = BenefitOfPro()
        get() = field

    @SerializedName("other_cards")
    @Expose
    var benefitsOfProOtherCards: List<BenefitsOfProOtherCard>? = ArrayList()
        get() = field

    @SerializedName("cric_videos")
    @Expose
    var cricInsightVideo: CricInsightVideo? = CricInsightVideo()
        get() = field

    @SerializedName("cric_testimonials")
    @Expose
    var cricTestimonials: CricInsightVideo? = CricInsightVideo()
        get() = field

    /**
     * Maps a versioned JSON key onto a property without the suffix; Gson goes by the key string,
     * not by the property name.
     */
    @SerializedName("plan_data_version_two")
    @Expose
    var proPlanData: ProPlanData? = ProPlanData()
        get() = field

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        benefitProTitle = parcel.readValue(String::class.java.classLoader) as String?
        benefitOfPro = parcel.readValue(BenefitOfPro::class.java.classLoader) as BenefitOfPro?
        if (benefitsOfProOtherCards != null) {
            // Fills the list made by the initializer in place, using the class loader to rebuild
            // each BenefitsOfProOtherCard that writeList stored with its type.
            parcel.readList(benefitsOfProOtherCards!!, BenefitsOfProOtherCard::class.java.classLoader)
        }
        // The two video groups share one type, so their order here must match writeToParcel
        // exactly.
        cricInsightVideo = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        cricTestimonials = parcel.readValue(CricInsightVideo::class.java.classLoader) as CricInsightVideo?
        proPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(benefitProTitle)
        dest.writeValue(benefitOfPro)
        dest.writeList(benefitsOfProOtherCards)
        dest.writeValue(cricInsightVideo)
        dest.writeValue(cricTestimonials)
        dest.writeValue(proPlanData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoProPurchaseData> {
        override fun createFromParcel(parcel: Parcel): GoProPurchaseData {
            return GoProPurchaseData(parcel)
        }

        override fun newArray(size: Int): Array<GoProPurchaseData?> {
            return arrayOfNulls(size)
        }
    }
}
