/*
 * Describes one ground's slots for a single date as sent by a JSON API, and carries that
 * description between Android components through a Parcel. Gson fills the properties by their keys
 * on top of the primary constructor's defaults, so missing ids stay -1, missing flags stay 0 and
 * missing text stays empty. The slotData list holds that date's SlotData entries, which are
 * parcelled by nesting through writeList and readList. The Parcel constructor must read all
 * twenty-five entries in the same order that writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Ids here default to -1 rather than 0, so after Gson parsing a missing id key leaves -1, and code
 * comparing ids should expect that value.
 */
class SlotPerDayData() : Parcelable {
    @SerializedName("booking_app_ground_id")
    @Expose
    var bookingAppGroundId: Int? = -1

    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = -1

    @SerializedName("slot_config_id")
    @Expose
    var slotConfigId: Int? = -1

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int? = -1

    @SerializedName("slot_date")
    @Expose
    var slotDate: String? = ""

    @SerializedName("story_id")
    @Expose
    var storyId: String? = ""

    @SerializedName("is_viewed_story")
    @Expose
    var isViewedStory: Int? = -1

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("day_name")
    @Expose
    var dayName: String? = ""

    @SerializedName("slot")
    @Expose
    var slot: Int? = 0

    @SerializedName("is_cancel")
    @Expose
    var isCancel: Int? = 0

    @SerializedName("is_avail_booking")
    @Expose
    var isAvailBooking: Int? = 0

    /**
     * The Kotlin name differs from the JSON key: this property is read from and written to
     * is_slot_blink.
     */
    @SerializedName("is_slot_blink")
    @Expose
    var isBookingRequest: Int? = 0

    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    var isEnableForDefaultFullBooking: Int? = 0

    @SerializedName("is_display_add_status_button")
    @Expose
    var isDisplayAddStatusButton: Int? = 0

    /**
     * Defaults to an empty ArrayList, and the Parcel constructor depends on that instance
     * existing. readList adds items into the list it is given rather than creating a new one. When
     * the key is present, Gson replaces the list.
     */
    @SerializedName("slot_data")
    @Expose
    var slotData: List<SlotData>? = ArrayList()

    @SerializedName("ball_type_list")
    @Expose
    var ballTypeList: List<String>? = ArrayList()

    @SerializedName("slot_text")
    @Expose
    var slotText: String? = ""

    @SerializedName("full_slot_booking_text")
    @Expose
    var fullSlotBookingText: String? = ""

    /**
     * distance, latitude and longitude arrive as strings, so numeric use such as sorting by
     * distance needs parsing.
     */
    @Expose
    @SerializedName("distance")
    var distance:String?=""

    @Expose
    @SerializedName("latitude")
    var latitude:String?=""

    @Expose
    @SerializedName("longitude")
    var longitude:String?=""

    @Expose
    var isSelected: Boolean? = false

    /**
     * Reads in the same order that writeToParcel writes, since a Parcel is positional. A mismatch
     * in either method shifts every later value and makes the casts fail.
     */
    constructor(parcel: Parcel) : this() {
        bookingAppGroundId = parcel.readValue(Int::class.java.classLoader) as Int?
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDate = parcel.readValue(String::class.java.classLoader) as String?
        storyId = parcel.readValue(String::class.java.classLoader) as String?
        isViewedStory = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slot = parcel.readValue(Int::class.java.classLoader) as Int?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookingRequest = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableForDefaultFullBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayAddStatusButton = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(slotData as List<*>, SlotData::class.java.classLoader)
        // Both lists are filled in place after the Int values and before slotText, matching where
        // writeList was called. SlotData entries are rebuilt through SlotData.CREATOR with the
        // class loader passed above, and the ball types come back as plain strings.
        parcel.readList(ballTypeList as List<*>, String::class.java.classLoader)
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        fullSlotBookingText = parcel.readValue(String::class.java.classLoader) as String?
        distance = parcel.readValue(String::class.java.classLoader) as String?
        latitude = parcel.readValue(String::class.java.classLoader) as String?
        longitude = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * writeValue tags each value with its type, so null properties round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bookingAppGroundId)
        parcel.writeValue(groundId)
        parcel.writeValue(cityId)
        parcel.writeValue(createdBy)
        parcel.writeValue(slotConfigId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotDate)
        parcel.writeValue(storyId)
        parcel.writeValue(isViewedStory)
        parcel.writeValue(name)
        parcel.writeValue(dayName)
        parcel.writeValue(slot)
        parcel.writeValue(isCancel)
        parcel.writeValue(isAvailBooking)
        parcel.writeValue(isBookingRequest)
        parcel.writeValue(isEnableForDefaultFullBooking)
        parcel.writeValue(isDisplayAddStatusButton)
        // writeList writes the element count and then each element through writeValue, so each
        // SlotData is written by its own writeToParcel.
        parcel.writeList(slotData)
        parcel.writeList(ballTypeList)
        parcel.writeValue(slotText)
        parcel.writeValue(fullSlotBookingText)
        parcel.writeValue(distance)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(isSelected)
    }

    /**
     * Returns zero because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks up to unparcel
     * SlotPerDayData.
     */
    companion object CREATOR : Parcelable.Creator<SlotPerDayData> {
        override fun createFromParcel(parcel: Parcel): SlotPerDayData {
            return SlotPerDayData(parcel)
        }

        /**
         * Returns an array of the requested size with every entry null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<SlotPerDayData?> {
            return arrayOfNulls(size)
        }
    }
}
