/*
 * Holds one posted request shown in a multi-type list, built either from a server JSON object or
 * from a Parcel. The JSON constructor fills every field, sets the item type to DEFAULT_ITEM_TYPE
 * and collects three integer id arrays, while the no-argument constructor leaves the item type at
 * 0. writeToParcel and the Parcel constructor must keep the same field order, because a Parcel
 * stores no field names and each read takes the next written value. CREATOR is what the Android
 * framework uses to rebuild instances from a Parcel.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.json.JSONArray
import org.json.JSONObject
import utils.AppUtils

class LookingFor() : Parcelable, MultiItemEntity {

    var userId: Int? = 0

    var lookingForId: String? = ""

    var userName: String? = ""

    var profilePhoto: String? = ""

    var countryCode: String? = ""

    var mobile: String? = ""

    var type: String? = ""

    var text: String? = ""

    var howToContact: String? = ""

    var timeAgo: String? = ""

    var typeIcon: String? = ""

    var typeColor: String? = ""

    var shareText: String? = ""

    var contactMessageText: String? = ""

    var isPro: Int? = 0

    var isRedirectBmg: Int? = 0

    var isClosed: Boolean = false

    var isExpired: Boolean = false

    var typeLabel: String? = ""

    var comment: String? = ""

    /**
     * All three id lists start empty and only the constructors append to them, so a list stays
     * empty when its JSON key is missing or holds an empty array.
     */
    var ballTypeIds: MutableList<Int> = mutableListOf()

    var cityIds: MutableList<Int>? = mutableListOf()

    var groundIds: MutableList<Int>? = mutableListOf()

    /**
     * Stays 0 for the no-argument constructor, becomes 2 in the JSON constructor, and is restored
     * from the written value in the Parcel constructor.
     */
    private var itemViewType: Int? = 0

    /**
     * Implements MultiItemEntity so a multi-type list adapter can choose a layout per item; the !!
     * holds because every constructor leaves a non-null value here.
     */
    override fun getItemType(): Int = itemViewType!!

    fun setItemType(itemType: Int) {
        itemViewType = itemType
    }

    companion object {
        const val DEFAULT_ITEM_TYPE = 2

        @JvmField
        val CREATOR = LookingForCreator()
    }

    class LookingForCreator : Parcelable.Creator<LookingFor> {
        override fun createFromParcel(parcel: Parcel): LookingFor {
            return LookingFor(parcel)
        }

        override fun newArray(size: Int): Array<LookingFor?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * org.json's opt methods turn missing keys into empty strings and missing ints into 0, so no
     * field is left null by this constructor.
     */
    constructor(json: JSONObject) : this() {
        setItemType(DEFAULT_ITEM_TYPE)
        userId = json.optInt("user_id")
        lookingForId = json.optString("_id")
        userName = json.optString("user_name")
        profilePhoto = json.optString("profile_photo")
        countryCode = json.optString("country_code")
        mobile = json.optString("mobile")
        type = json.optString("type")
        text = json.optString("text")
        howToContact = json.optString("how_to_contact")
        timeAgo = json.optString("time_ago")
        typeIcon = json.optString("type_icon")
        // typeColor is overwritten only when AppUtils.isValidColor accepts the value, and
        // otherwise it keeps its empty-string default.
        if (AppUtils.isValidColor(json.optString("type_color"))) {
            typeColor = json.optString("type_color")
        }
        shareText = json.optString("share_text")
        contactMessageText = json.optString("contact_message_text")
        isPro = json.optInt("is_pro")
        isRedirectBmg = json.optInt("is_redirect_bmg")
        isClosed = json.optBoolean("is_closed", false)
        // is_expired arrives as a number: 1 gives true, while 0, a missing key or any other number
        // gives false.
        isExpired = json.optInt("is_expired", 0) == 1
        // typeLabel reads the same "type" key as type, so both start out equal.
        typeLabel = json.optString("type")
        comment = json.optString("comment")

        val ballTypeJsonArray: JSONArray? = json.optJSONArray("ball_type_id")
        if (ballTypeJsonArray != null && ballTypeJsonArray.length() > 0) {
            for (index in 0 until ballTypeJsonArray.length()) {
                // Each element must be stored as an Integer, because a string such as "3" or a
                // non-int number makes the cast throw ClassCastException and stops construction.
                ballTypeIds?.add(ballTypeJsonArray.get(index) as Int)
            }
        }

        val cityIdJsonArray: JSONArray? = json.optJSONArray("city_id")
        if (cityIdJsonArray != null && cityIdJsonArray.length() > 0) {
            for (index in 0 until cityIdJsonArray.length()) {
                cityIds?.add(cityIdJsonArray.get(index) as Int)
            }
        }

        val groundIdJsonArray: JSONArray? = json.optJSONArray("ground_id")
        if (groundIdJsonArray != null && groundIdJsonArray.length() > 0) {
            for (index in 0 until groundIdJsonArray.length()) {
                groundIds?.add(groundIdJsonArray.get(index) as Int)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        itemViewType = parcel.readInt()
        lookingForId = parcel.readString()
        userName = parcel.readString()
        profilePhoto = parcel.readString()
        countryCode = parcel.readString()
        mobile = parcel.readString()
        type = parcel.readString()
        text = parcel.readString()
        howToContact = parcel.readString()
        timeAgo = parcel.readString()
        typeIcon = parcel.readString()
        typeColor = parcel.readString()
        shareText = parcel.readString()
        contactMessageText = parcel.readString()
        typeLabel = parcel.readString()
        comment = parcel.readString()
        // readValue gives back null when writeValue wrote null, so isPro and isRedirectBmg stay
        // nullable across a round trip.
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        isRedirectBmg = parcel.readValue(Int::class.java.classLoader) as Int?
        isClosed = parcel.readByte() != 0.toByte()
        isExpired = parcel.readByte() != 0.toByte()
        // readList appends into the empty lists already made by this(), restoring them in the
        // city, ground, ball type order used when writing.
        parcel.readList(cityIds as List<*>, Int::class.java.classLoader)
        parcel.readList(groundIds as List<*>, Int::class.java.classLoader)
        parcel.readList(ballTypeIds as List<*>, Int::class.java.classLoader)
    }

    /**
     * writeString keeps null strings as null, so a null field written here is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both ints are written only when set
        userId?.let { parcel.writeInt(it) }
        itemViewType?.let { parcel.writeInt(it) }
        parcel.writeString(lookingForId)
        parcel.writeString(userName)
        parcel.writeString(profilePhoto)
        parcel.writeString(countryCode)
        parcel.writeString(mobile)
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(howToContact)
        parcel.writeString(timeAgo)
        parcel.writeString(typeIcon)
        parcel.writeString(typeColor)
        parcel.writeString(shareText)
        parcel.writeString(contactMessageText)
        parcel.writeString(typeLabel)
        parcel.writeString(comment)
        parcel.writeValue(isPro)
        parcel.writeValue(isRedirectBmg)
        // Booleans travel as single bytes, with 1 for true and 0 for false.
        parcel.writeByte(if (isClosed) 1 else 0)
        parcel.writeByte(if (isExpired) 1 else 0)
        parcel.writeList(cityIds)
        parcel.writeList(groundIds)
        parcel.writeList(ballTypeIds)
    }

    override fun describeContents(): Int {
        return 0
    }
}
