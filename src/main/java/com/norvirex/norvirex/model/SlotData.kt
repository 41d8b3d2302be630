/*
 * Holds one bookable time slot as received from a JSON API, and lets it travel between Android
 * components through a Parcel. Gson fills the annotated properties by their snake_case keys,
 * starting from the defaults of the no-argument primary constructor. Keys that are absent keep 0
 * or an empty string, while explicit JSON nulls become null. The Parcel constructor and
 * writeToParcel handle the same twenty-four properties in the same sequence, and CREATOR hands
 * Android the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor gives both Gson and the Parcel constructor a fully defaulted
 * instance to fill in.
 */
class SlotData() : Parcelable {
    @SerializedName("slot_day_price_config_id")
    @Expose
    var slotDayPriceConfigId: Int? = 0

    @SerializedName("user_id")
    @Expose
    var userId: Int? = 0

    @SerializedName("booking_team_id")
    @Expose
    var bookingTeamId: Int? = 0

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int? = 0

    @SerializedName("slot_start_time")
    @Expose
    var slotStartTime: String? = ""

    @SerializedName("slot_end_time")
    @Expose
    var slotEndTime: String? = ""

    @SerializedName("day_name")
    @Expose
    var dayName: String? = ""

    /**
     * Money values such as slotPrice, tokenAmount and dueAmount are kept as the strings sent in
     * the JSON, so any arithmetic on them needs parsing first.
     */
    @SerializedName("slot_price")
    @Expose
    var slotPrice: String? = ""

    @SerializedName("slot_half_price")
    @Expose
    var slotHalfPrice: String? = ""

    @SerializedName("token_amount")
    @Expose
    var tokenAmount: String? = ""

    @SerializedName("half_token_amount")
    @Expose
    var halfTokenAmount: String? = ""

    @SerializedName("deposit_amount")
    @Expose
    var depositAmount: String? = ""

    @SerializedName("due_amount")
    @Expose
    var dueAmount: String? = ""

    /**
     * isCancel and the isSlotBook and booked-by values below are plain Int values from the JSON,
     * defaulting to 0 when the key is absent; this class never interprets them.
     */
    @SerializedName("is_cancel")
    @Expose
    var isCancel: Int? = 0

    @SerializedName("user_booking_id")
    @Expose
    var userBookingId: Int? = 0

    @SerializedName("booking_team_name")
    @Expose
    var bookingTeamName: String? = ""

    @SerializedName("booking_contact_name")
    @Expose
    var bookingContactName: String? = ""

    @SerializedName("ball_type")
    @Expose
    var ballType: String? = ""

    @SerializedName("slot_text")
    @Expose
    var slotText: String? = ""

    @SerializedName("slot_tag")
    @Expose
    var slotTag: String? = ""

    @SerializedName("is_slot_book")
    @Expose
    var isSlotBook: Int? = 0

    @SerializedName("is_slot_booked_by_logged_in_user")
    @Expose
    var isSlotBookedByLoggedInUser: Int? = 0

    @SerializedName("is_booked_by_ground_owner")
    @Expose
    var isBookedByGroundOwner: Int? = 0

    @Expose
    var isSelected: Boolean? = false

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel is positional, so adding, removing or reordering a property in only one of the two
     * methods shifts every later value into the wrong field, and the casts then throw
     * ClassCastException once the types stop lining up.
     */
    constructor(parcel: Parcel) : this() {
        // readValue gives back null where writeValue stored a null, and the nullable cast accepts
        // that.
        slotDayPriceConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotStartTime = parcel.readValue(String::class.java.classLoader) as String?
        slotEndTime = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slotPrice = parcel.readValue(String::class.java.classLoader) as String?
        slotHalfPrice = parcel.readValue(String::class.java.classLoader) as String?
        tokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        halfTokenAmount = parcel.readValue(String::class.java.classLoader) as String?
        depositAmount = parcel.readValue(String::class.java.classLoader) as String?
        dueAmount = parcel.readValue(String::class.java.classLoader) as String?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        userBookingId = parcel.readValue(Int::class.java.classLoader) as Int?
        bookingTeamName = parcel.readValue(String::class.java.classLoader) as String?
        bookingContactName = parcel.readValue(String::class.java.classLoader) as String?
        ballType = parcel.readValue(String::class.java.classLoader) as String?
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        slotTag = parcel.readValue(String::class.java.classLoader) as String?
        isSlotBook = parcel.readValue(Int::class.java.classLoader) as Int?
        isSlotBookedByLoggedInUser = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookedByGroundOwner = parcel.readValue(Int::class.java.classLoader) as Int?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * writeValue writes a type tag before each value, so nulls and the difference between Int and
     * String survive the round trip. This sequence is the contract the Parcel constructor reads
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(slotDayPriceConfigId)
        parcel.writeValue(userId)
        parcel.writeValue(bookingTeamId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotStartTime)
        parcel.writeValue(slotEndTime)
        parcel.writeValue(dayName)
        parcel.writeValue(slotPrice)
        parcel.writeValue(slotHalfPrice)
        parcel.writeValue(tokenAmount)
        parcel.writeValue(halfTokenAmount)
        parcel.writeValue(depositAmount)
        parcel.writeValue(dueAmount)
        parcel.writeValue(isCancel)
        parcel.writeValue(userBookingId)
        parcel.writeValue(bookingTeamName)
        parcel.writeValue(bookingContactName)
        parcel.writeValue(ballType)
        parcel.writeValue(slotText)
        parcel.writeValue(slotTag)
        parcel.writeValue(isSlotBook)
        parcel.writeValue(isSlotBookedByLoggedInUser)
        parcel.writeValue(isBookedByGroundOwner)
        parcel.writeValue(isSelected)
    }

    /**
     * Returns zero because none of the properties holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling SlotData.
     */
    companion object CREATOR : Parcelable.Creator<SlotData> {
        override fun createFromParcel(parcel: Parcel): SlotData {
            return SlotData(parcel)
        }

        /**
         * Returns an array of the requested size with every entry null, for Parcel to fill when it
         * reads arrays of SlotData.
         */
        override fun newArray(size: Int): Array<SlotData?> {
            return arrayOfNulls(size)
        }
    }


}
