/*
 * Parses the inning's arguments into lists of batting, bowling and fall-of-wicket rows and shows
 * each list under a header that opens or shuts the inning. readArguments runs in onCreate and
 * again in every refreshInning, so new arguments set on the fragment take effect on the next
 * refresh. The binding exists only between onCreateView and onDestroyView. refreshInning,
 * showInning and updateExtras skip all view work outside that window, though refreshInning still
 * re-reads the arguments.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TeamScorecardBinding;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The full scorecard of one inning in the scorecard tab: batting, extras, bowling and fall of
 * wickets of the inning's JSON ("json_data": "batting", "bowling", "fall_of_wickets", "extras"),
 * under the batting team's name and score (match_inning, team_A). isEmpty: no batsman yet.
 */
public class TeamFullScoreFragment extends Fragment {
    public TeamScorecardBinding binding;
    public MatchInning matchInning;
    /**
     * Starts as an empty object, so updateExtras can read it even when there were no arguments.
     */
    public JSONObject inningData = new JSONObject();
    public String battingTeam = "";
    public String bowlingTeam = "";
    public int matchId;
    /**
     * Stays true until readArguments finds at least one batsman. Only the batting list counts.
     */
    public boolean isEmpty = true;
    public ArrayList<InningBattingDetail> batting = new ArrayList<>();
    public ArrayList<InningBowlingDetail> bowling = new ArrayList<>();
    public ArrayList<InningBowlingDetail> wickets = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TeamScorecardBinding.inflate(inflater, container, false);
        binding.recycleBatting.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleBowling.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleWkt.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the three lists move with the surrounding scroll instead of
        // scrolling on their own.
        binding.recycleBatting.setNestedScrollingEnabled(false);
        binding.recycleBowling.setNestedScrollingEnabled(false);
        binding.recycleWkt.setNestedScrollingEnabled(false);
        binding.relScoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header tap flips the expanded part between shown and removed.
                binding.layExpand.setVisibility(binding.layExpand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        // Fills the views at once. This re-reads the arguments already read in onCreate.
        refreshInning();
        return binding.getRoot();
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        // With no arguments, the previous values are kept, not reset.
        if (arguments == null) {
            return;
        }
        matchInning = arguments.getParcelable("match_inning");
        battingTeam = arguments.getString("team_A", "");
        bowlingTeam = arguments.getString("team_B", "");
        matchId = arguments.getInt("match_id");
        try {
            // A missing or empty json_data and any parse failure all end as an empty object. The
            // three lists below then come out empty and isEmpty is true, instead of the fragment
            // failing.
            String json = arguments.getString("json_data", "");
            inningData = json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            inningData = new JSONObject();
        }
        // Each list is replaced, not appended to, so repeated calls do not duplicate rows.
        batting = new ArrayList<>();
        JSONArray battingArray = inningData.optJSONArray("batting");
        // The null check in the loop condition covers a missing key, and then no row is added.
        for (int i = 0; battingArray != null && i < battingArray.length(); i++) {
            batting.add(new InningBattingDetail(battingArray.optJSONObject(i)));
        }
        bowling = new ArrayList<>();
        JSONArray bowlingArray = inningData.optJSONArray("bowling");
        for (int i = 0; bowlingArray != null && i < bowlingArray.length(); i++) {
            bowling.add(new InningBowlingDetail(bowlingArray.optJSONObject(i)));
        }
        wickets = new ArrayList<>();
        // Fall-of-wicket entries use the bowling model too. refreshInning draws them with
        // BowlingAdapter and the wicket row layout.
        JSONArray wicketArray = inningData.optJSONArray("fall_of_wickets");
        for (int i = 0; wicketArray != null && i < wicketArray.length(); i++) {
            wickets.add(new InningBowlingDetail(wicketArray.optJSONObject(i)));
        }
        isEmpty = batting.isEmpty();
    }

    /**
     * Opens this inning (the one the scorecard tab shows first).
     */
    public void showInning() {
        // Before onCreateView or after onDestroyView there is no binding, and the call does
        // nothing.
        if (binding != null) {
            binding.layExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the inning again from its (updated) arguments.
     */
    public void refreshInning() {
        readArguments();
        if (binding == null) {
            return;
        }
        binding.txtScoreName.setText(battingTeam);
        if (matchInning != null) {
            binding.txtScore.setText(matchInning.getScoreSummary());
            binding.txtTeamRr.setText("(" + matchInning.getOverSummary() + ")");
        }
        // The match type comes from a hosting ScoreBoardActivity. Any other host gives an empty
        // string.
        String matchType = getActivity() instanceof ScoreBoardActivity ? ((ScoreBoardActivity) getActivity()).matchType : "";
        binding.recycleBatting.setAdapter(new BattingAdapter(R.layout.raw_score, batting, getActivity(), 0, false, matchType));
        binding.recycleBowling.setAdapter(new BowlingAdapter(R.layout.raw_bowling, bowling, getActivity(), true));
        // The fall-of-wickets section is removed when the list is empty.
        binding.lnrWkt.setVisibility(wickets.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recycleWkt.setAdapter(new BowlingAdapter(R.layout.raw_wicket, wickets, getActivity(), false));
        updateExtras();
    }

    public void updateExtras() {
        if (binding == null) {
            return;
        }
        JSONObject extras = inningData.optJSONObject("extras");
        // With no extras object, the whole extras row is removed.
        binding.rltExtras.setVisibility(extras == null ? View.GONE : View.VISIBLE);
        if (extras != null) {
            // With total 12 and summary "w 8, nb 4", this shows Extras 12 (w 8, nb 4) with the
            // total in bold. A missing key prints as an empty string.
            binding.txtExtras.setText(Html.fromHtml("Extras <b>" + extras.optString("total") + "</b> (" + extras.optString("summary") + ")"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the public methods can tell the view is gone and stop before touching it.
        binding = null;
    }
}
