/*
 * Holds one chat conversation entry, parsed by Gson from JSON keys such as conversation_id and
 * is_block, and lets it travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the same seventeen fields in the same order. CREATOR is the entry point
 * the framework calls to rebuild an instance. Yes/no flags are Integers, and ChatAdapter treats
 * isBlock as set only when it equals 1. Getters expose most fields, and setters change the
 * acceptance and block flags in place.
 */
package com.norvirex.norvirex.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ChatUserMessage implements Parcelable {

    /**
     * The Parcelable mechanism looks up a static field named CREATOR to rebuild instances. The
     * null argument picks the marker constructor, which only delegates to the no-argument one.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
    /**
     * Initializers give defaults of 0 and empty string. When Gson builds objects through the
     * no-argument constructor, it keeps these defaults for keys missing from the JSON, while an
     * explicit JSON null stores null.
     */
    @SerializedName("conversation_id")
    public Long conversationId = 0L;

    @SerializedName(value = "modified_date")
    public String modifiedDate = "";

    @SerializedName(value = "from_id")
    public Integer fromId = 0;

    @SerializedName(value = "_id")
    public String messageId = "";

    @SerializedName(value = "is_deleted")
    public Integer isDeleted = 0;

    @SerializedName(value = "is_read")
    public Integer isRead = 0;

    @SerializedName(value = "name")
    public String name = "";

    @SerializedName(value = "player_id")
    public Integer playerId = 0;

    @SerializedName(value = "profile_photo")
    public String profilePhoto = "";

    @SerializedName(value = "text")
    public String text = "";

    @SerializedName(value = "to_id")
    public Integer toId = 0;

    @SerializedName(value = "total_unread")
    public Integer totalUnread = 0;

    @SerializedName(value = "is_accept_by_opponent")
    public Integer isAcceptByOpponent = 0;

    @SerializedName(value = "is_accept")
    public Integer isAccept = 0;

    @SerializedName(value = "is_block")
    public Integer isBlock = 0;

    @SerializedName(value = "is_block_by_opponent")
    public Integer isBlockByOpponent = 0;

    @SerializedName(value = "is_verified")
    public Integer isVerified = 0;

    /**
     * Used by Gson and by the Parcel constructor, so the field defaults are set before anything
     * else.
     */
    public ChatUserMessage() {
    }

    public final Long getConversationId() {
        return this.conversationId;
    }

    public final String getModifiedDate() {
        return this.modifiedDate;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPlayerId() {
        return this.playerId;
    }

    public final String getProfilePhoto() {
        return this.profilePhoto;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getTotalUnread() {
        return this.totalUnread;
    }

    public final Integer getIsAccept() {
        return this.isAccept;
    }

    public final Integer getIsAcceptByOpponent() {
        return this.isAcceptByOpponent;
    }

    public final Integer getIsBlock() {
        return this.isBlock;
    }

    public final Integer getIsBlockByOpponent() {
        return this.isBlockByOpponent;
    }

    public final Integer getIsVerified() {
        return this.isVerified;
    }

    /**
     * Reads must mirror writeToParcel exactly, because swapping two lines or adding a field on one
     * side only shifts every later value onto the wrong field. Each readValue result passes an
     * instanceof check, so a written null, or a value of another type, becomes null instead of
     * throwing. readString returns null for a written null string. Either way, these reads replace
     * the defaults set by this().
     */
    public ChatUserMessage(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Only a Long is kept here; writeValue records the Long with its type tag, so a non-null
        // conversationId comes back as a Long.
        this.conversationId = readValue instanceof Long ? (Long) readValue : null;
        this.modifiedDate = parcel.readString();
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.fromId = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        this.messageId = parcel.readString();
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isDeleted = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isRead = readValue4 instanceof Integer ? (Integer) readValue4 : null;
        this.name = parcel.readString();
        Object readValue5 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.playerId = readValue5 instanceof Integer ? (Integer) readValue5 : null;
        this.profilePhoto = parcel.readString();
        this.text = parcel.readString();
        Object readValue6 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.toId = readValue6 instanceof Integer ? (Integer) readValue6 : null;
        Object readValue7 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.totalUnread = readValue7 instanceof Integer ? (Integer) readValue7 : null;
        Object readValue8 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isAccept = readValue8 instanceof Integer ? (Integer) readValue8 : null;
        Object readValue9 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isAcceptByOpponent = readValue9 instanceof Integer ? (Integer) readValue9 : null;
        Object readValue10 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isBlock = readValue10 instanceof Integer ? (Integer) readValue10 : null;
        Object readValue11 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isBlockByOpponent = readValue11 instanceof Integer ? (Integer) readValue11 : null;
        Object readValue12 = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isVerified = readValue12 instanceof Integer ? (Integer) readValue12 : null;
    }

    /**
     * Flag setters change this instance in place. ChatAdapter reads isBlock on each bind, so after
     * setIsBlock the change appears once its rows are bound again.
     */
    public final void setIsAccept(Integer v) {
        this.isAccept = v;
    }

    public final void setIsAcceptByOpponent(Integer v) {
        this.isAcceptByOpponent = v;
    }

    public final void setIsBlock(Integer v) {
        this.isBlock = v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(this.conversationId);
        parcel.writeString(this.modifiedDate);
        parcel.writeValue(this.fromId);
        parcel.writeString(this.messageId);
        parcel.writeValue(this.isDeleted);
        parcel.writeValue(this.isRead);
        parcel.writeString(this.name);
        parcel.writeValue(this.playerId);
        parcel.writeString(this.profilePhoto);
        parcel.writeString(this.text);
        parcel.writeValue(this.toId);
        parcel.writeValue(this.totalUnread);
        parcel.writeValue(this.isAccept);
        parcel.writeValue(this.isAcceptByOpponent);
        parcel.writeValue(this.isBlock);
        parcel.writeValue(this.isBlockByOpponent);
        parcel.writeValue(this.isVerified);
    }

    /**
     * Factory the framework calls: createFromParcel rebuilds a single object, and newArray is used
     * when a parcel holds an array of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<ChatUserMessage> {
        public ParcelCreator() {
        }

        public ParcelCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ChatUserMessage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ChatUserMessage(parcel);
        }

        @Override
        public ChatUserMessage[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the caller fills in.
            return new ChatUserMessage[size];
        }
    }
}
