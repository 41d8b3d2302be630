/*
 * Carries the text of a popup: a title, a description and two button labels. Gson reads it from
 * JSON, and it travels through Android parcels. No field has a default, so an instance built with
 * the no-argument constructor holds null in every field until set. writeToParcel and the Parcel
 * constructor exchange the four strings in matching order.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProPopUps implements Parcelable {
    /**
     * Static CREATOR required by Parcelable. The marker constructor only delegates to the private
     * one.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("negative_button")
    private String negativeButton;
    @Expose
    @SerializedName("positive_button")
    private String positiveButton;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getNegativeButton() {
        return this.negativeButton;
    }

    public final void setNegativeButton(String str) {
        this.negativeButton = str;
    }

    public final String getPositiveButton() {
        return this.positiveButton;
    }

    public final void setPositiveButton(String str) {
        this.positiveButton = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // writeString accepts null and readString returns it as null, so unset fields round-trip
        // unchanged.
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.negativeButton);
        parcel.writeString(this.positiveButton);
    }

    public ProPopUps(Parcel parcel) {
        // this() sets nothing, so every field takes its value only from the reads below.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The reads follow the write order: title, description, negative, positive. Swapping two
        // of them would silently swap their text.
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.negativeButton = parcel.readString();
        this.positiveButton = parcel.readString();
    }

    public ProPopUps() {
    }

    public static final class CREATOR implements Parcelable.Creator<ProPopUps> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ProPopUps createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProPopUps(parcel);
        }

        @Override
        public ProPopUps[] newArray(int i) {
            // Array of i null slots.
            return new ProPopUps[i];
        }
    }
}
