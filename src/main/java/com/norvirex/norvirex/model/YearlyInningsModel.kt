/*
 * Carries the content for one yearly summary: text, image references, a duration, and nested
 * sections typed YearlyInningsModelDataOne or YearlyInningsModelDataTwo, each filled by Gson from
 * its snake_case JSON key. All twenty-one fields start as null, so any key missing from the
 * response stays null. writeToParcel and the Parcel constructor move the fields in one matching
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModel() : Parcelable {

    @SerializedName("story_bg")
    @Expose
    var storyBg:String? = null

    @SerializedName("intro_footer_image")
    @Expose
    var introFooterImage:String? = null

    /**
     * storyDuration is the only numeric field. As a nullable Int it is boxed, so writeValue stores
     * it with an integer tag and readValue returns it as Int?, or as null when nothing was set.
     */
    @SerializedName("story_duration")
    @Expose
    var storyDuration:Int? = null

    @SerializedName("story_year")
    @Expose
    var storyYear:String? = null

    @SerializedName("title")
    @Expose
    var title:String? = null

    @SerializedName("sub_title")
    @Expose
    var subTitle:String? = null

    @SerializedName("player_name")
    @Expose
    var playerName:String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto:String? = null

    /**
     * batting, bowling, fielding, award, ground and gamificationInsight are declared as
     * YearlyInningsModelDataOne. badges, insight, gamificationList and highlight are declared as
     * YearlyInningsModelDataTwo. All of them are parcelled the same way, through writeValue and
     * readValue.
     */
    @SerializedName("batting")
    @Expose
    var batting:YearlyInningsModelDataOne? = null

    @SerializedName("bowling")
    @Expose
    var bowling:YearlyInningsModelDataOne? = null

    @SerializedName("fielding")
    @Expose
    var fielding:YearlyInningsModelDataOne? = null

    @SerializedName("badges")
    @Expose
    var badges:YearlyInningsModelDataTwo? = null

    @SerializedName("award")
    @Expose
    var award:YearlyInningsModelDataOne? = null

    @SerializedName("insights")
    @Expose
    var insight:YearlyInningsModelDataTwo? = null

    @SerializedName("ground")
    @Expose
    var ground:YearlyInningsModelDataOne? = null

    @SerializedName("gamification_list")
    @Expose
    var gamificationList:YearlyInningsModelDataTwo? = null

    @SerializedName("highlight")
    @Expose
    var highlight:YearlyInningsModelDataTwo? = null

    @SerializedName("gamification_insight")
    @Expose
    var gamificationInsight:YearlyInningsModelDataOne? = null

    @SerializedName("note")
    @Expose
    var note:String? = null

    @SerializedName("thank_you_message")
    @Expose
    var thankYouMessage:String? = null

    @SerializedName("share_message")
    @Expose
    var shareMessage:String? = null


    /**
     * Writes all fields with writeValue in declaration order, from storyBg to shareMessage. Each
     * nested section object goes through writeValue as well, so it must be a type that Parcel can
     * marshal, or writing the parcel fails at runtime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(storyBg)
        parcel.writeValue(introFooterImage)
        parcel.writeValue(storyDuration)
        parcel.writeValue(storyYear)
        parcel.writeValue(title)
        parcel.writeValue(subTitle)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(batting)
        parcel.writeValue(bowling)
        parcel.writeValue(fielding)
        parcel.writeValue(badges)
        parcel.writeValue(award)
        parcel.writeValue(insight)
        parcel.writeValue(ground)
        parcel.writeValue(gamificationList)
        parcel.writeValue(highlight)
        parcel.writeValue(gamificationInsight)
        parcel.writeValue(note)
        parcel.writeValue(thankYouMessage)
        parcel.writeValue(shareMessage)
    }

    /**
     * Must read in the same order writeToParcel writes: the eight strings and the Int first, then
     * the ten nested sections, then note, thankYouMessage and shareMessage. Adding a field to only
     * one of the two methods misaligns every read after it.
     */
    constructor(parcel: Parcel) : this() {
        // The class loader passed to each readValue lets Parcel find and instantiate the stored
        // class. The as-cast then restores the declared nullable type.
        storyBg = parcel.readValue(String::class.java.classLoader) as String?
        introFooterImage = parcel.readValue(String::class.java.classLoader) as String?
        storyDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        storyYear = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        batting = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        bowling = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        fielding = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        badges = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        award = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataOne?
        insight = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        ground = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        gamificationList = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        highlight = parcel.readValue(YearlyInningsModelDataTwo::class.java.classLoader) as YearlyInningsModelDataTwo?
        gamificationInsight = parcel.readValue(YearlyInningsModelDataOne::class.java.classLoader) as YearlyInningsModelDataOne?
        note = parcel.readValue(String::class.java.classLoader) as String?
        thankYouMessage = parcel.readValue(String::class.java.classLoader) as String?

        shareMessage = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Returning 0 flags no file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field that Parcel uses to rebuild
     * YearlyInningsModel instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModel> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModel {
            return YearlyInningsModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<YearlyInningsModel?> {
            return arrayOfNulls(size)
        }
    }


}
