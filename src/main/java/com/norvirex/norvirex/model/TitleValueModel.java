/*
 * Serves as a general list row and label pair. Gson fills its fields from JSON, the two-argument
 * constructor builds local options, Parcelable lets instances move between screens, and
 * MultiItemEntity tells a multi-type adapter which layout to use. Writing and reading the parcel
 * follow one fixed field order, so the constructor from Parcel must mirror writeToParcel exactly.
 * Only spanSize has a setter, so the other values come from JSON, the constructor or a parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TitleValueModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class TitleValueModel implements Parcelable, MultiItemEntity {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("is_completed")
    private int isCompleted;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("player_a_value")
    private int playerAValue;
    @Expose
    @SerializedName("player_b_value")
    private int playerBValue;
    @Expose
    @SerializedName("extra_note")
    private String extraNote;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("text_color")
    private String textColor;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    /**
     * The only field that can be changed after construction, through setSpanSize.
     */
    @Expose
    @SerializedName("span_size")
    private int spanSize;


    public TitleValueModel() {
    }

    /** A label and its code: the booking sort options read them as title and value, the search tabs as text and type. */
    public TitleValueModel(String title, String value) {
        // Chained assignment copies the label into both title and text and the code into both
        // value and type, so either pair of getters returns the same data; for example new
        // TitleValueModel("Latest", "1") gives "Latest" from getTitle() and getText(), and "1"
        // from getValue() and getType().
        this.title = this.text = title;
        this.value = this.type = value;
    }

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getPlayerAValue() {
        return playerAValue;
    }

    public int getPlayerBValue() {
        return playerBValue;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public String getImage() {
        return image;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /** A statement row (StatementAdapter's type 2): no answer field marks a row as a player-insight card (type 1). */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores values
     * untagged, so reordering, adding or removing a field on one side alone makes every later read
     * take the wrong slot.
     */
    protected TitleValueModel(Parcel in) {
        title = in.readString();
        text = in.readString();
        isCompleted = in.readInt();
        type = in.readString();
        value = in.readString();
        playerAValue = in.readInt();
        playerBValue = in.readInt();
        extraNote = in.readString();
        image = in.readString();
        textColor = in.readString();
        buttonText = in.readString();
        spanSize = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above; id goes last, after spanSize.
        dest.writeString(title);
        dest.writeString(text);
        dest.writeInt(isCompleted);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeInt(playerAValue);
        dest.writeInt(playerBValue);
        dest.writeString(extraNote);
        dest.writeString(image);
        dest.writeString(textColor);
        dest.writeString(buttonText);
        dest.writeInt(spanSize);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and ints, with no file descriptors, hence 0.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR field; Android uses it to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<TitleValueModel> CREATOR = new Creator<TitleValueModel>() {
        @Override
        public TitleValueModel createFromParcel(Parcel in) {
            return new TitleValueModel(in);
        }

        @Override
        public TitleValueModel[] newArray(int size) {
            return new TitleValueModel[size];
        }
    };
}
