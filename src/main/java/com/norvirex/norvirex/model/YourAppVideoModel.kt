/*
 * Holds a video's title and URL, which Gson fills through the serialized names "title" and
 * "video_url", and passes them between Android components as a Parcelable. writeToParcel writes
 * both fields with writeValue, which also records nulls, and the Parcel constructor reads them
 * back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppVideoModel() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("video_url")
    @Expose
    var videoUrl: String? = null

    /**
     * Fields that were null when parceled are read back as null.
     */
    constructor(parcel: Parcel) : this() {
        // Title must be read before videoUrl to match the order used by writeToParcel.
        title = parcel.readValue(String::class.java.classLoader) as String?
        videoUrl = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size with every slot null, for the platform to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<YourAppVideoModel> {
        override fun createFromParcel(parcel: Parcel): YourAppVideoModel {
            return YourAppVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<YourAppVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
