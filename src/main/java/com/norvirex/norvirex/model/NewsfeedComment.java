/*
 * Represents one feed comment with its reaction counts, the current user's reaction flags and a
 * nested list of replies. Gson fills it through the annotated keys, or the JSONObject constructor
 * fills it; it is passed between Android components as a Parcelable. The JSON constructor recurses
 * into the comments array, so each reply is itself a NewsfeedComment. writeToParcel writes the
 * fields in one fixed order, and the Parcel constructor reads them back in that same order, so the
 * two must change together. Setters exist only for the comment text, the reaction flags, the
 * reaction total and the reply page.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.api.response.Page;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of NewsfeedComment, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class NewsfeedComment implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * Only Gson and the Parcel path fill this; the JSON constructor leaves it null.
     */
    @Expose
    @SerializedName("tagged_users")
    private ArrayList<Object> taggedUsers;
    @Expose
    @SerializedName("time_ago")
    private String timeAgo;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Replies. The JSON constructor leaves this null when there is no comments array and makes it
     * empty when the array is empty.
     */
    @Expose
    @SerializedName("comments")
    private List<NewsfeedComment> comments;
    /**
     * An int total, while each per-type total below stays a string as sent.
     */
    @Expose
    @SerializedName("total_reaction")
    private int totalReaction;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("total_likes")
    private String totalLikes;
    @Expose
    @SerializedName("total_love")
    private String totalLove;
    @Expose
    @SerializedName("total_respect")
    private String totalRespect;
    @Expose
    @SerializedName("total_wellplay")
    private String totalWellplay;
    @Expose
    @SerializedName("total_wow")
    private String totalWow;
    @Expose
    @SerializedName("total_sad")
    private String totalSad;
    /**
     * Filled by Gson, by the Parcel path or by setReplayPage; the JSON constructor leaves it null.
     */
    @Expose
    @SerializedName("replay_page")
    private Page replayPage;
    /**
     * Boxed so Gson can leave it null. The JSON constructor always sets it, to 0 when user_id is
     * missing.
     */
    @Expose
    @SerializedName("user_id")
    private Long userId;
    /**
     * Each is- flag is a plain int, 0 when its key is missing.
     */
    @Expose
    @SerializedName("is_like")
    private int isLike;
    @Expose
    @SerializedName("is_love")
    private int isLove;
    @Expose
    @SerializedName("is_respect")
    private int isRespect;
    @Expose
    @SerializedName("is_wellplay")
    private int isWellplay;
    @Expose
    @SerializedName("is_wow")
    private int isWow;
    @Expose
    @SerializedName("is_sad")
    private int isSad;
    @Expose
    @SerializedName("total_reply")
    private int totalReply;
    /**
     * The JSON constructor does not read this, so it stays 0 on that path.
     */
    @Expose
    @SerializedName("replay_position")
    private int replayPosition;

    /**
     * Gson can build the object through this constructor before it sets fields.
     */
    public NewsfeedComment() {
    }

    /**
     * A comment of a feed card; its replies (a reply to replyId when given) are read the same way.
     */
    public NewsfeedComment(JSONObject json, boolean isReply, String replyId) {
        // id is read first because the reply loop below passes it on as each reply's replyId.
        // Neither isReply nor replyId is stored in any field.
        id = json.optString("id");
        // optLong gives 0 when user_id is missing or not a number.
        userId = json.optLong("user_id");
        name = json.optString("name");
        profilePhoto = json.optString("profile_photo");
        comment = json.optString("comment");
        timeAgo = json.optString("time_ago");
        totalReaction = json.optInt("total_reaction");
        totalReply = json.optInt("total_reply");
        totalLikes = json.optString("total_likes");
        totalLove = json.optString("total_love");
        totalRespect = json.optString("total_respect");
        totalWellplay = json.optString("total_wellplay");
        totalWow = json.optString("total_wow");
        totalSad = json.optString("total_sad");
        isLike = json.optInt("is_like");
        isLove = json.optInt("is_love");
        isRespect = json.optInt("is_respect");
        isWellplay = json.optInt("is_wellplay");
        isWow = json.optInt("is_wow");
        isSad = json.optInt("is_sad");
        JSONArray replies = json.optJSONArray("comments");
        if (replies != null) {
            // Created only when the array exists, so getComments() can return null.
            comments = new java.util.ArrayList<>();
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.optJSONObject(i);
                // Array elements that are not JSON objects give null from optJSONObject and are
                // skipped.
                if (reply != null) {
                    // Recurses with this comment's id, so a reply's own comments array is parsed
                    // the same way, to any depth.
                    comments.add(new NewsfeedComment(reply, true, id));
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public ArrayList<Object> getTaggedUsers() {
        return taggedUsers;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * Returns the field itself, which is null when no replies were parsed.
     */
    public List<NewsfeedComment> getComments() {
        return comments;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public String getId() {
        return id;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public String getTotalLove() {
        return totalLove;
    }

    public String getTotalRespect() {
        return totalRespect;
    }

    public String getTotalWellplay() {
        return totalWellplay;
    }

    public String getTotalWow() {
        return totalWow;
    }

    public String getTotalSad() {
        return totalSad;
    }

    public Page getReplayPage() {
        return replayPage;
    }

    public Long getUserId() {
        return userId;
    }

    public void setReplayPage(Page replayPage) {
        this.replayPage = replayPage;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Sets only the total; the per-type totals and the is- flags are left unchanged.
     */
    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getTotalReply() {
        return totalReply;
    }

    public int getReplayPosition() {
        return replayPosition;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would put values
     * into the wrong fields.
     */
    protected NewsfeedComment(Parcel in) {
        name = in.readString();
        comment = in.readString();
        // readValue restores what writeValue wrote, including null.
        taggedUsers = (ArrayList) in.readValue(getClass().getClassLoader());
        timeAgo = in.readString();
        profilePhoto = in.readString();
        // Unchecked cast; the reply list is restored through readValue, so nested replies travel
        // with their parent.
        comments = (List<NewsfeedComment>) in.readValue(getClass().getClassLoader());
        totalReaction = in.readInt();
        id = in.readString();
        totalLikes = in.readString();
        totalLove = in.readString();
        totalRespect = in.readString();
        totalWellplay = in.readString();
        totalWow = in.readString();
        totalSad = in.readString();
        replayPage = (Page) in.readValue(getClass().getClassLoader());
        // readValue keeps a null userId, which readLong could not represent.
        userId = (Long) in.readValue(getClass().getClassLoader());
        isLike = in.readInt();
        isLove = in.readInt();
        isRespect = in.readInt();
        isWellplay = in.readInt();
        isWow = in.readInt();
        isSad = in.readInt();
        totalReply = in.readInt();
        replayPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(comment);
        dest.writeValue(taggedUsers);
        dest.writeString(timeAgo);
        dest.writeString(profilePhoto);
        // writeValue tags the value with its type and also accepts null, unlike writeString for a
        // list.
        dest.writeValue(comments);
        dest.writeInt(totalReaction);
        dest.writeString(id);
        dest.writeString(totalLikes);
        dest.writeString(totalLove);
        dest.writeString(totalRespect);
        dest.writeString(totalWellplay);
        dest.writeString(totalWow);
        dest.writeString(totalSad);
        dest.writeValue(replayPage);
        dest.writeValue(userId);
        dest.writeInt(isLike);
        dest.writeInt(isLove);
        dest.writeInt(isRespect);
        dest.writeInt(isWellplay);
        dest.writeInt(isWow);
        dest.writeInt(isSad);
        dest.writeInt(totalReply);
        dest.writeInt(replayPosition);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild objects, and arrays of them, from a Parcel.
     */
    public static final Creator<NewsfeedComment> CREATOR = new Creator<NewsfeedComment>() {
        @Override
        public NewsfeedComment createFromParcel(Parcel in) {
            return new NewsfeedComment(in);
        }

        @Override
        public NewsfeedComment[] newArray(int size) {
            return new NewsfeedComment[size];
        }
    };
}
