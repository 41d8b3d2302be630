/*
 * Holds one FAQ entry: a question and an answer set once by a constructor, and an expanded flag
 * that starts false and changes only through setExpanded.
 */
package com.norvirex.norvirex.model;

import org.json.JSONObject;

/**
 * One question and its answer of a FAQ list ("question", "answer").
 */
public class FaqsQueAnsModel {
    private String question;
    private String answer;
    private boolean expanded;

    public FaqsQueAnsModel() {
    }

    public FaqsQueAnsModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public FaqsQueAnsModel(JSONObject json) {
        // optString gives an empty string for a missing key, so neither text is null here.
        this(json.optString("question"), json.optString("answer"));
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
