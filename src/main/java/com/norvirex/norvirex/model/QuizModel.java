/*
 * Holds a quiz or poll card: its texts, counts, questions and result rows, plus two list adapters
 * built from the first question's answers. It is filled either by Gson, which skips the two
 * transient adapter fields, or by the JSONObject constructor, which reads each key with a default
 * and hands the nested arrays to Gson. The object moves between screens through writeToParcel and
 * the Parcel constructor, which must read fields in the order they were written. The adapters are
 * written as null and so come back null after that trip.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.PollAnswersResultAdapter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of QuizModel, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class QuizModel implements Parcelable, MultiItemEntity {
    /**
     * Votes and remaining time are kept as the server's strings, while isApplied is an int that
     * setIsApplied can change after parsing.
     */
    @Expose
    @SerializedName("total_votes")
    private String totalVotes;
    @Expose
    @SerializedName("remaining_time")
    private String remainingTime;
    @Expose
    @SerializedName("is_applied")
    private int isApplied;
    /**
     * Stays null when the JSON constructor finds no "list_questions" array, so callers can't
     * assume a list; QuizQuestion being Serializable is what lets writeValue put this list into a
     * Parcel.
     */
    @Expose
    @SerializedName("list_questions")
    private ArrayList<QuizQuestion> listQuestions;
    /**
     * Being transient keeps this adapter out of Gson and Java serialization, so only the JSON
     * constructor sets it, and only when isFromFeed is true.
     */
    @Expose
    @SerializedName("poll_answers_result_adapter")
    private transient PollAnswersResultAdapter pollAnswersResultAdapter;
    @Expose
    @SerializedName("photo")
    private String photo;
    @Expose
    @SerializedName("answers_adapter")
    private transient PollAnswersAdapter answersAdapter;
    @Expose
    @SerializedName("user_engagement_id")
    private int userEngagementId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("total_questions")
    private int totalQuestions;
    @Expose
    @SerializedName("total_correct_questions")
    private int totalCorrectQuestions;
    @Expose
    @SerializedName("list_result_data")
    private List<TitleDescModel> listResultData;
    @Expose
    @SerializedName("type_id")
    private int typeId;
    @Expose
    @SerializedName("feed_id")
    private int feedId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("published_date")
    private String publishedDate;
    @Expose
    @SerializedName("item_type")
    private int itemType;

    public QuizModel() {
    }

    /**
     * A quiz or poll card of the feed; the questions with their answers come through Gson.
     */
    public QuizModel(JSONObject json, boolean isFromFeed, Context context) {
        // Missing numeric keys fall back to 0 and missing text keys to an empty string, through
        // optInt and optString.
        feedId = json.optInt("feed_id");
        typeId = json.optInt("type_id");
        title = json.optString("title");
        description = json.optString("description");
        // Only photo is normalised to null: a missing key, a JSON null or "" all give null, so
        // callers need to test only for null; for example, "photo": "" gives null and "photo":
        // "p.png" keeps "p.png".
        photo = json.isNull("photo") || json.optString("photo").isEmpty() ? null : json.optString("photo");
        publishedDate = json.optString("published_date");
        totalVotes = json.optString("total_votes");
        remainingTime = json.optString("remaining_time");
        isApplied = json.optInt("is_applied");
        userEngagementId = json.optInt("user_engagement_id");
        totalQuestions = json.optInt("total_questions");
        totalCorrectQuestions = json.optInt("total_correct_questions");
        JSONArray results = json.optJSONArray("list_result_data");
        // A missing "list_result_data" yields an empty list rather than null, so result rows can
        // be iterated without a check; a present array is turned back into text with toString and
        // parsed by Gson into TitleDescModel objects.
        listResultData = results == null ? new ArrayList<TitleDescModel>()
                : new Gson().<ArrayList<TitleDescModel>>fromJson(results.toString(), new TypeToken<ArrayList<TitleDescModel>>() {}.getType());
        JSONArray questions = json.optJSONArray("list_questions");
        if (questions != null) {
            // The TypeToken keeps the element type at runtime, so Gson builds QuizQuestion
            // objects, each with its QuizAnswer list, instead of generic maps.
            listQuestions = new Gson().fromJson(questions.toString(), new TypeToken<ArrayList<QuizQuestion>>() {
            }.getType());
            // a poll's card shows its one question's answers: to choose from, then with their results
            if (isFromFeed && listQuestions.size() > 0) {
                // Both adapters get the list returned by the first question's getListAnswers; with
                // isFromFeed false or an empty question list, both stay null and their getters
                // return null.
                answersAdapter = new PollAnswersAdapter(context, listQuestions.get(0).getListAnswers());
                pollAnswersResultAdapter = new PollAnswersResultAdapter(context, listQuestions.get(0).getListAnswers());
            }
        }
    }

    public String getTotalVotes() {
        return totalVotes;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public ArrayList<QuizQuestion> getListQuestions() {
        return listQuestions;
    }

    public PollAnswersResultAdapter getPollAnswersResultAdapter() {
        return pollAnswersResultAdapter;
    }

    public String getPhoto() {
        return photo;
    }

    public PollAnswersAdapter getAnswersAdapter() {
        return answersAdapter;
    }

    public int getUserEngagementId() {
        return userEngagementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public void setTotalCorrectQuestions(int totalCorrectQuestions) {
        this.totalCorrectQuestions = totalCorrectQuestions;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public int getTotalCorrectQuestions() {
        return totalCorrectQuestions;
    }

    public List<TitleDescModel> getListResultData() {
        return listResultData;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getFeedId() {
        return feedId;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    /**
     * Returns the stored itemType, which the JSON constructor doesn't set; it is 0 unless
     * setItemType was called or the value came through Gson's "item_type" key or a Parcel.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only would shift every later read onto the wrong value.
     */
    protected QuizModel(Parcel in) {
        totalVotes = in.readString();
        remainingTime = in.readString();
        isApplied = in.readInt();
        listQuestions = (ArrayList) in.readValue(getClass().getClassLoader());
        // Yields null here, because writeToParcel puts null in this slot and in the answersAdapter
        // slot, so a card rebuilt from a Parcel has no adapters.
        pollAnswersResultAdapter = (PollAnswersResultAdapter) in.readValue(getClass().getClassLoader());
        photo = in.readString();
        answersAdapter = (PollAnswersAdapter) in.readValue(getClass().getClassLoader());
        userEngagementId = in.readInt();
        title = in.readString();
        totalQuestions = in.readInt();
        totalCorrectQuestions = in.readInt();
        listResultData = (List<TitleDescModel>) in.readValue(getClass().getClassLoader());
        typeId = in.readInt();
        feedId = in.readInt();
        description = in.readString();
        publishedDate = in.readString();
        itemType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalVotes);
        dest.writeString(remainingTime);
        dest.writeInt(isApplied);
        dest.writeValue(listQuestions);
        // A null placeholder fills the pollAnswersResultAdapter slot, since the Parcel constructor
        // still reads a value there; dropping it would misalign every following field.
        dest.writeValue(null);
        dest.writeString(photo);
        // The same placeholder for answersAdapter keeps the following reads aligned.
        dest.writeValue(null);
        dest.writeInt(userEngagementId);
        dest.writeString(title);
        dest.writeInt(totalQuestions);
        dest.writeInt(totalCorrectQuestions);
        // writeValue can write this list only if its TitleDescModel elements are a type that
        // Parcel.writeValue supports.
        dest.writeValue(listResultData);
        dest.writeInt(typeId);
        dest.writeInt(feedId);
        dest.writeString(description);
        dest.writeString(publishedDate);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a QuizModel from a Parcel through this public static CREATOR, which
     * delegates to the Parcel constructor; newArray only allocates.
     */
    public static final Creator<QuizModel> CREATOR = new Creator<QuizModel>() {
        @Override
        public QuizModel createFromParcel(Parcel in) {
            return new QuizModel(in);
        }

        @Override
        public QuizModel[] newArray(int size) {
            return new QuizModel[size];
        }
    };
}
