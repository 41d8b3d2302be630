package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Over-by-over scores of one team, filled by Gson from the server JSON (snake_case keys).
 */
public class OvertOverModel {
    @Expose
    @SerializedName("over_data")
    private List<OverDatum> overData;

    public List<OverDatum> getOverData() {
        return overData;
    }

    /** The score of one over. */
    public static class OverDatum {
        @Expose
        @SerializedName("over_score")
        private int overScore;

        public int getOverScore() {
            return overScore;
        }
    }
}
