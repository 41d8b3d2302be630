/*
 * Holds one answer choice of a quiz question with its id, flags and a percentage string; being
 * Serializable lets it travel inside a serialized QuizQuestion when QuizModel writes its question
 * list into a Parcel.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of QuizAnswer, filled by Gson from the server JSON (snake_case keys).
 */
public class QuizAnswer implements java.io.Serializable {
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("answer_id")
    private int answerId;
    @Expose
    @SerializedName("is_correct")
    private int isCorrect;
    @Expose
    @SerializedName("is_answered")
    private int isAnswered;
    @Expose
    @SerializedName("percentage")
    private String percentage;

    public QuizAnswer() {
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public String getPercentage() {
        return percentage;
    }

    /**
     * The only setter, so isAnswered is the one field the app can change after parsing; the flags
     * stay ints as the server sends them.
     */
    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }
}
