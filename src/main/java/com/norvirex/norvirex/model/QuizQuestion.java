/*
 * Holds one quiz or poll question with its id, text, photo, source and answer list; Gson fills it
 * and it exposes getters only. Being Serializable, like QuizAnswer, lets QuizModel write its
 * question list into a Parcel.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of QuizQuestion, filled by Gson from the server JSON (snake_case keys).
 */
public class QuizQuestion implements java.io.Serializable {
    @Expose
    @SerializedName("question_id")
    private int questionId;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("photo")
    private String photo;
    /**
     * QuizModel's JSON constructor hands the first question's list to both poll answer adapters;
     * the field stays null if "list_answers" is absent.
     */
    @Expose
    @SerializedName("list_answers")
    private List<QuizAnswer> listAnswers;
    @Expose
    @SerializedName("source")
    private String source;

    public QuizQuestion() {
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getPhoto() {
        return photo;
    }

    public List<QuizAnswer> getListAnswers() {
        return listAnswers;
    }

    public String getSource() {
        return source;
    }
}
