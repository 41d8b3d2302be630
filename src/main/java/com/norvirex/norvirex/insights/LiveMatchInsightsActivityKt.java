/*
 * Shows insights for a live match, built from five API calls that onCreate starts one after
 * another without waiting; each call fills its own card (match detail, fighting total, target
 * score, batsmen and bowlers). Every callback ignores a response that arrives while the activity
 * is finishing. Otherwise it hides its card when the call fails or the data is not a JSON object,
 * and fills the card when the data is usable. The quick insight lines come from the intent, not
 * the network. The two player cards share teamPlayers to parse the graph data and team info, then
 * build a two-tab pager whose pages get their player lists in a block posted to the pager. One
 * Gson instance serves every callback and helper.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FightingTotalTeamGround;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.GraphDataBestBatsman;
import com.norvirex.norvirex.model.MatchScoreModel;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.binding.LiveMatchInsightsBinding;
import utils.AppUtils;

/**
 * Insights of a match in progress: the score header, the quick insight lines the caller passes,
 * the fighting total on the ground, the target score, and the batsmen and bowlers of both teams
 * (MatchBatsmanAnalysisFragmentKt / MatchBowlerAnalysisFragmentKt, a tab a team). Started with
 * "match_id", "pro_from_tag" and, from the summary tab, "extra_quick_insights".
 */
public final class LiveMatchInsightsActivityKt extends BaseActivity {

    public LiveMatchInsightsBinding binding;
    /**
     * Defaults to 0 when the extra is missing. It is sent as-is in all five requests and handed to
     * the player pages.
     */
    public int matchId;
    public String proFromTag = "";
    private final Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveMatchInsightsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // "(Live)" fills the placeholder of the match-insight title string.
        setTitle(getString(R.string.title_match_insight, "(Live)"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0f);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        matchId = getIntent().getIntExtra("match_id", 0);
        if (getIntent().hasExtra("pro_from_tag")) {
            proFromTag = getIntent().getStringExtra("pro_from_tag");
        }
        // The batting and bowling order cards and the over comparison have no data source on this
        // screen.
        binding.cardBattingOrder.setVisibility(View.GONE);
        binding.cardBowlingOrder.setVisibility(View.GONE);
        binding.cardOverComparison.setVisibility(View.GONE);

        // A missing or empty list hides the quick insights card (see showQuickInsights).
        showQuickInsights(getIntent().getStringArrayListExtra("extra_quick_insights"));
        // The five loads do not depend on each other and each owns one card, so their responses
        // may arrive in any order.
        loadMatchDetail();
        loadFightingTotal();
        loadTargetScore();
        loadBatsmenAnalysis();
        loadBowlersAnalysis();
        // A failure in analytics logging is caught and printed, so it cannot stop the screen from
        // opening.
        try {
            AnalyticsTracker.getInstance(this).logEvent("pro_live_match_insights_activity", "matchId",
                    String.valueOf(matchId), "source", proFromTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so both ways out set the same result before
            // finishing.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK whether the user leaves by Back or by Up.
        setResult(Activity.RESULT_OK);
        AppUtils.finishActivity(this);
    }

    private void showQuickInsights(ArrayList<String> statements) {
        if (statements == null || statements.isEmpty()) {
            binding.cardQuickInsights.setVisibility(View.GONE);
            return;
        }
        binding.cardQuickInsights.setVisibility(View.VISIBLE);
        binding.quickInsightsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own copy of the intent's list.
        binding.quickInsightsRecycler.setAdapter(new QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, new ArrayList<String>(statements)));
    }

    private void loadMatchDetail() {
        ApiCallManager.enqueue("get_live_match_detail", NorviRex.apiService.getLiveMatchDetail(Utils.udid(this),
                NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response that comes back after the user has left must not touch the views, so
                // a finishing activity drops it.
                if (isFinishing()) {
                    return;
                }
                // The instanceof check also rejects null data and JSON arrays, so the cast below
                // cannot fail.
                if (err != null || response == null || !(response.getData() instanceof JsonObject)) {
                    binding.cardMatchDetail.setVisibility(View.GONE);
                    return;
                }
                JsonObject data = (JsonObject) response.getData();
                // The same object is read two ways. Gson maps it into MatchScoreModel for the
                // summary and team scores, while keys such as tournament_name are read directly
                // with optString, which gives "" for a missing or null key.
                MatchScoreModel score = gson.fromJson(data, MatchScoreModel.class);
                binding.cardMatchDetail.setVisibility(View.VISIBLE);
                binding.tournamentNameText.setText(optString(data, "tournament_name"));
                binding.cityDateOverText.setText(optString(data, "city_date_over"));
                binding.matchSummaryText.setText(score.getMatchSummary());
                // A missing team object leaves that side's texts as the layout had them.
                if (score.getTeamA() != null) {
                    binding.teamANameText.setText(score.getTeamA().getName());
                    binding.teamAScoreText.setText(score.getTeamA().getSummary());
                    binding.teamAOversText.setText(score.getTeamA().getOversPlayed());
                }
                if (score.getTeamB() != null) {
                    binding.teamBNameText.setText(score.getTeamB().getName());
                    binding.teamBScoreText.setText(score.getTeamB().getSummary());
                    binding.teamBOversText.setText(score.getTeamB().getOversPlayed());
                }
            }
        });
    }

    private void loadFightingTotal() {
        ApiCallManager.enqueue("get_live_fighting_total", NorviRex.apiService.getLiveFightingTotal(Utils.udid(this),
                NorviRex.getInstance().getAccessToken2(), matchId, null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null || response == null || !(response.getData() instanceof JsonObject)) {
                    binding.cardFightingTotal.setVisibility(View.GONE);
                    return;
                }
                JsonObject data = (JsonObject) response.getData();
                // graph_data is parsed as a list only when the key exists. A missing key and an
                // empty list both end in a hidden card.
                List<FightingTotalTeamGround> rows = data.has("graph_data")
                        ? gson.<List<FightingTotalTeamGround>>fromJson(data.get("graph_data"), new TypeToken<List<FightingTotalTeamGround>>() {
                }.getType())
                        : null;
                if (rows == null || rows.isEmpty()) {
                    binding.cardFightingTotal.setVisibility(View.GONE);
                    return;
                }
                binding.cardFightingTotal.setVisibility(View.VISIBLE);
                // The heading comes from the name in graph_config when present; otherwise the
                // layout's text stays.
                GraphConfig config = graphConfig(data);
                if (config != null) {
                    binding.fightingTotalText.setText(config.getName());
                }
                binding.fightingTotalRecycler.setLayoutManager(new LinearLayoutManager(LiveMatchInsightsActivityKt.this));
                // The adapter is given a copy of the parsed rows.
                binding.fightingTotalRecycler.setAdapter(new FightingTotalAdapterKt(R.layout.raw_fighting_total, new ArrayList<>(rows),
                        LiveMatchInsightsActivityKt.this));
            }
        });
    }

    private void loadTargetScore() {
        ApiCallManager.enqueue("get_live_target_score", NorviRex.apiService.getLiveTargetScore(Utils.udid(this),
                NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                // Target score uses the same gate as the other cards: an error, a missing response
                // or non-object data hides it.
                if (err != null || response == null || !(response.getData() instanceof JsonObject)) {
                    binding.cardTargetScore.setVisibility(View.GONE);
                    return;
                }
                JsonObject data = (JsonObject) response.getData();
                binding.cardTargetScore.setVisibility(View.VISIBLE);
                GraphConfig config = graphConfig(data);
                if (config != null) {
                    binding.targetScoreText.setText(config.getName());
                }
                // Every value goes through optString, so a missing or null key shows as empty.
                // Numeric values show in their string form; for example, a crr of 7.5 is shown as
                // "7.5".
                binding.targetScoreRunText.setText(optString(data, "target_run"));
                binding.targetScoreOversText.setText(optString(data, "overs"));
                binding.targetScoreOverPlayedText.setText(optString(data, "over_played"));
                binding.targetScoreCrrText.setText(optString(data, "crr"));
                binding.targetScoreRrrText.setText(optString(data, "rrr"));
            }
        });
    }

    private void loadBatsmenAnalysis() {
        ApiCallManager.enqueue("get_live_attacking_batsman", NorviRex.apiService.getLiveAttackingBatsman(Utils.udid(this),
                NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                // teamPlayers returns null for a failed call, a missing graph_data, or when both
                // teams' lists are empty. That lets one null check here cover all those cases.
                TeamPlayers players = teamPlayers(err, response);
                if (players == null) {
                    binding.cardBatsmanAnalysis.setVisibility(View.GONE);
                    return;
                }
                binding.cardBatsmanAnalysis.setVisibility(View.VISIBLE);
                if (players.config != null) {
                    binding.batsmanAnalysisTitleText.setText(players.config.getName());
                }
                // New page fragments are made for each response. Team A is the first tab and team
                // B the second, each labelled with its name from match_info ("" if absent).
                MatchBatsmanAnalysisFragmentKt teamA = new MatchBatsmanAnalysisFragmentKt();
                MatchBatsmanAnalysisFragmentKt teamB = new MatchBatsmanAnalysisFragmentKt();
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
                adapter.addFragment(teamA, players.teamAName);
                adapter.addFragment(teamB, players.teamBName);
                binding.batsmanAnalysisViewPager.setAdapter(adapter);
                binding.batsmanAnalysisTabs.setupWithViewPager(binding.batsmanAnalysisViewPager);
                // The pages take their players once they are attached.
                binding.batsmanAnalysisViewPager.post(() -> {
                    // setData runs only for pages already added when the posted block runs. The
                    // isAdded check keeps it off a fragment that has no host yet.
                    if (teamA.isAdded()) {
                        teamA.setData(players.graphData.getTeamA(), matchId, players.teamAId);
                    }
                    if (teamB.isAdded()) {
                        teamB.setData(players.graphData.getTeamB(), matchId, players.teamBId);
                    }
                });
            }
        });
    }

    private void loadBowlersAnalysis() {
        ApiCallManager.enqueue("get_live_wicket_taking_bowlers", NorviRex.apiService.getLiveWicketTackingBowlers(Utils.udid(this),
                NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                // The bowlers payload goes through the same teamPlayers parsing as the batsmen
                // one, GraphDataBestBatsman included.
                TeamPlayers players = teamPlayers(err, response);
                if (players == null) {
                    binding.cardBowlerAnalysis.setVisibility(View.GONE);
                    return;
                }
                binding.cardBowlerAnalysis.setVisibility(View.VISIBLE);
                if (players.config != null) {
                    binding.bowlerAnalysisTitleText.setText(players.config.getName());
                }
                // The bowler card follows the batsmen pattern step for step, with
                // MatchBowlerAnalysisFragmentKt pages and its own pager and tabs.
                MatchBowlerAnalysisFragmentKt teamA = new MatchBowlerAnalysisFragmentKt();
                MatchBowlerAnalysisFragmentKt teamB = new MatchBowlerAnalysisFragmentKt();
                TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
                adapter.addFragment(teamA, players.teamAName);
                adapter.addFragment(teamB, players.teamBName);
                binding.bowlerAnalysisViewPager.setAdapter(adapter);
                binding.bowlerAnalysisTabs.setupWithViewPager(binding.bowlerAnalysisViewPager);
                binding.bowlerAnalysisViewPager.post(() -> {
                    if (teamA.isAdded()) {
                        teamA.setData(players.graphData.getTeamA(), matchId, players.teamAId);
                    }
                    if (teamB.isAdded()) {
                        teamB.setData(players.graphData.getTeamB(), matchId, players.teamBId);
                    }
                });
            }
        });
    }

    /** The players of both teams in a batsmen or bowlers response; null when it has none. */
    private TeamPlayers teamPlayers(ErrorResponse err, BaseResponse response) {
        // The same gate the single-card callbacks use, so a failed or malformed response yields
        // null.
        if (err != null || response == null || !(response.getData() instanceof JsonObject)) {
            return null;
        }
        JsonObject data = (JsonObject) response.getData();
        if (!data.has("graph_data")) {
            return null;
        }
        TeamPlayers players = new TeamPlayers();
        players.config = graphConfig(data);
        players.graphData = gson.fromJson(data.get("graph_data"), GraphDataBestBatsman.class);
        // The card is kept when at least one team has players. For example, three batsmen for team
        // A and none for team B still give a result.
        if (players.graphData == null || (isEmpty(players.graphData.getTeamA()) && isEmpty(players.graphData.getTeamB()))) {
            return null;
        }
        // A missing or non-object match_info becomes an empty object, so the ids fall back to 0
        // and the names to "".
        JsonObject matchInfo = data.has("match_info") && data.get("match_info").isJsonObject() ? data.getAsJsonObject("match_info") : new JsonObject();
        players.teamAId = optInt(matchInfo, "team_a_id");
        players.teamBId = optInt(matchInfo, "team_b_id");
        players.teamAName = optString(matchInfo, "team_a_name");
        players.teamBName = optString(matchInfo, "team_b_name");
        return players;
    }

    /**
     * Null and empty lists count the same.
     */
    private static boolean isEmpty(List<TopBatsman> list) {
        return list == null || list.isEmpty();
    }

    /**
     * graph_config must be a JSON object. When it is absent or has any other shape the result is
     * null, and callers then keep the layout's heading.
     */
    private GraphConfig graphConfig(JsonObject data) {
        return data.has("graph_config") && data.get("graph_config").isJsonObject()
                ? gson.fromJson(data.get("graph_config"), GraphConfig.class) : null;
    }

    /**
     * A missing key or a JSON null gives ""; any other value is read with getAsString.
     */
    private static String optString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A missing key or a JSON null gives 0; any other value is read with getAsInt.
     */
    private static int optInt(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /**
     * Holds the pieces parsed from one players response, so either player callback can build its
     * pager from a single parse.
     */
    private static final class TeamPlayers {
        GraphConfig config;
        GraphDataBestBatsman graphData;
        int teamAId;
        int teamBId;
        String teamAName;
        String teamBName;
    }
}
