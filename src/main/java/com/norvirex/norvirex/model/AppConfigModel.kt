/*
 * Holds ten integer settings plus one nested CuratedInsightEntryPointsData object, filled by Gson
 * from snake_case JSON keys and carried between Android components through Parcel. Each integer
 * starts at 0 and the nested object starts as a fresh instance, so a JSON reply that omits a key
 * keeps those defaults, since Gson builds the object through the no-arg constructor. The Parcel
 * order does not follow field declaration order. writeToParcel and the Parcel constructor share
 * their own sequence, and the two must be changed together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppConfigModel() : Parcelable {
    @SerializedName("is_having_insights")
    @Expose
    var isHavingInsights: Int? = 0

    @SerializedName("blocker_follower")
    @Expose
    var blockerFollower: Int? = 0

    @SerializedName("is_brand_promotion_enable")
    @Expose
    var isBrandPromotionEnable: Int? = 0

    /**
     * Nullable despite the 0 default, because a null written to a Parcel is read back as null
     * here, so code reading these settings must handle null.
     */
    @SerializedName("road_block_ads_per_day")
    @Expose
    var roadBlockAdsPerDay: Int? = 0

    @SerializedName("road_block_ads_per_session")
    @Expose
    var roadBlockAdsPerSession: Int? = 0

    @SerializedName("is_curated_insight_in_player_general_profile")
    @Expose
    var isCuratedInsightInPlayerGeneralProfile: Int? = 0

    @SerializedName("is_curated_insight_in_player_cricket_profile")
    @Expose
    var isCuratedInsightInPlayerCricketProfile: Int? = 0

    @SerializedName("is_curated_insight_in_tournament_standing")
    @Expose
    var isCuratedInsightInTournamentStanding: Int? = 0

    @SerializedName("is_curated_insight_in_team_profile_matches")
    @Expose
    var isCuratedInsightInTeamProfileMatches: Int? = 0

    @SerializedName("admob_banner_scorecard")
    @Expose
    var admobBannerScorecard: Int? = 0

    /**
     * Declared non-null, so the Parcel read casts without a question mark; this relies on
     * writeToParcel always writing this non-null field.
     */
    @SerializedName("curated_insight_entry_points_data")
    @Expose
    var curatedInsightEntryPointsData: CuratedInsightEntryPointsData = CuratedInsightEntryPointsData()

    /**
     * Eleven reads in the same order as writeToParcel. The Int? casts let a null written there come
     * back as null.
     */
    constructor(parcel: Parcel) : this() {
        isBrandPromotionEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerDay = parcel.readValue(Int::class.java.classLoader) as Int?
        roadBlockAdsPerSession = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInPlayerGeneralProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInPlayerCricketProfile = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInTournamentStanding = parcel.readValue(Int::class.java.classLoader) as Int?
        isCuratedInsightInTeamProfileMatches = parcel.readValue(Int::class.java.classLoader) as Int?
        curatedInsightEntryPointsData =
            parcel.readValue(CuratedInsightEntryPointsData::class.java.classLoader) as CuratedInsightEntryPointsData
        // Although these three are declared first, they come last in the Parcel, matching
        // writeToParcel. Reading them first would give isHavingInsights the value written for
        // isBrandPromotionEnable.
        isHavingInsights = parcel.readValue(Int::class.java.classLoader) as Int?
        blockerFollower = parcel.readValue(Int::class.java.classLoader) as Int?
        admobBannerScorecard = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * For a default instance with roadBlockAdsPerDay set to 3, the Parcel holds 0, 3, 0, 0, 0, 0,
     * 0, then the nested object, then 0, 0, 0, and a read returns each value to the same field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isBrandPromotionEnable)
        dest.writeValue(roadBlockAdsPerDay)
        dest.writeValue(roadBlockAdsPerSession)
        dest.writeValue(isCuratedInsightInPlayerGeneralProfile)
        dest.writeValue(isCuratedInsightInPlayerCricketProfile)
        dest.writeValue(isCuratedInsightInTournamentStanding)
        dest.writeValue(isCuratedInsightInTeamProfileMatches)
        // On read, the nested object's own class loader is passed so Parcel can resolve its type.
        dest.writeValue(curatedInsightEntryPointsData)
        // Added after the nested object, so the earlier entries keep their places.
        dest.writeValue(isHavingInsights)
        dest.writeValue(blockerFollower)
        dest.writeValue(admobBannerScorecard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppConfigModel> {
        override fun createFromParcel(parcel: Parcel): AppConfigModel {
            return AppConfigModel(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
