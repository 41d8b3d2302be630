/*
 * Holds one tip entry: a statement, type, sub-type and category strings, and an Integer
 * redirection id. Gson maps it from JSON, and it is passed around as a Parcelable. Only
 * redirectionId has a default (0); the strings start as null. writeToParcel and the Parcel
 * constructor must keep the five values in the same sequence.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProTipsModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("statement")
    private String statement;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("sub_type")
    private String subType;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * This 0 stays when Gson builds through the no-argument constructor and the JSON lacks
     * redirection_id.
     */
    @Expose
    @SerializedName("redirection_id")
    private Integer redirectionId = 0;

    public final String getType() {
        return this.type;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final String getSubType() {
        return this.subType;
    }

    public final void setSubType(String str) {
        this.subType = str;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final Integer getRedirectionId() {
        return this.redirectionId;
    }

    public final void setRedirectionId(Integer num) {
        this.redirectionId = num;
    }

    public final String getStatement() { return statement; }

    public final void setStatement(String statement) { this.statement = statement;  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails fast on a null parcel before any value is written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // writeValue tags each value with its type, so nulls are written and later read back as
        // null.
        parcel.writeValue(statement);
        parcel.writeValue(type);
        parcel.writeValue(subType);
        parcel.writeValue(category);
        parcel.writeValue(redirectionId);
    }

    public ProTipsModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Set to 0 here, then replaced by the last read in this constructor, which yields null if
        // null was written.
        redirectionId = 0;
        // The order must mirror writeToParcel: statement, type, subType, category, redirectionId.
        statement = (String) parcel.readValue(String.class.getClassLoader());
        type = (String) parcel.readValue(String.class.getClassLoader());
        subType = (String) parcel.readValue(String.class.getClassLoader());
        category = (String) parcel.readValue(String.class.getClassLoader());
        redirectionId = (Integer) parcel.readValue(int.class.getClassLoader());
    }

    public ProTipsModel() {
    }

    public static final class CREATOR implements Parcelable.Creator<ProTipsModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ProTipsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor.
            return new ProTipsModel(parcel);
        }

        @Override
        public ProTipsModel[] newArray(int i) {
            // Array of i null slots.
            return new ProTipsModel[i];
        }
    }
}
