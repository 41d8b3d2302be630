package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a story group (news, poll, quiz or a general card), filled by Gson from an item of the
 * story detail's data array and handed to the card fragment as the "extra_story_detail" Parcelable.
 */
public class StoryDetailCommon implements Parcelable {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("item_id")
    private int itemId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("media")
    private String media;
    @Expose
    @SerializedName("hash_tag")
    private String hashTag;
    @Expose
    @SerializedName("bottom_text")
    private String bottomText;
    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("date_time")
    private String dateTime;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("redirection_type")
    private String redirectionType;
    @Expose
    @SerializedName("redirection_value")
    private String redirectionValue;

    public StoryDetailCommon() {
    }

    public String getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMedia() {
        return media;
    }

    public String getHashTag() {
        return hashTag;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getShareText() {
        return shareText;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public String getRedirectionValue() {
        return redirectionValue;
    }

    protected StoryDetailCommon(Parcel in) {
        id = in.readString();
        typeId = in.readInt();
        itemId = in.readInt();
        title = in.readString();
        description = in.readString();
        media = in.readString();
        hashTag = in.readString();
        bottomText = in.readString();
        shareText = in.readString();
        dateTime = in.readString();
        cityName = in.readString();
        redirectionType = in.readString();
        redirectionValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(typeId);
        dest.writeInt(itemId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(media);
        dest.writeString(hashTag);
        dest.writeString(bottomText);
        dest.writeString(shareText);
        dest.writeString(dateTime);
        dest.writeString(cityName);
        dest.writeString(redirectionType);
        dest.writeString(redirectionValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoryDetailCommon> CREATOR = new Creator<StoryDetailCommon>() {
        @Override
        public StoryDetailCommon createFromParcel(Parcel in) {
            return new StoryDetailCommon(in);
        }

        @Override
        public StoryDetailCommon[] newArray(int size) {
            return new StoryDetailCommon[size];
        }
    };
}
