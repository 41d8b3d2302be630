/*
 * Carries one tag's id and name, filled by Gson, by hand or from an org.json object, and flattened
 * into a Parcel as an int followed by a tagged value.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class TagModel() : Parcelable {
    @SerializedName("tag_name")
    @Expose
    var tagName: String? = ""

    @SerializedName("tag_id")
    @Expose
    var tagId = 0

    constructor(tagId: Int, tagName: String) : this() {
        this.tagId = tagId
        this.tagName = tagName

    }

    /**
     * optInt and optString fall back to 0 and an empty string when a key is absent, so a partial
     * object still yields a TagModel.
     */
    constructor(jsonObject: JSONObject) : this() {
        this.tagId = jsonObject.optInt("tag_id")
        this.tagName = jsonObject.optString("tag_name")
    }

    /**
     * Reads the int before the name, in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        tagId = parcel.readInt()
        tagName = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tagId)
        dest.writeValue(tagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagModel> {
        override fun createFromParcel(parcel: Parcel): TagModel {
            return TagModel(parcel)
        }

        override fun newArray(size: Int): Array<TagModel?> {
            return arrayOfNulls(size)
        }
    }


}
