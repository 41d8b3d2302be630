/*
 * Loads both squads of matchId in one request, builds a two-tab pager with one TeamPlayerFragment
 * per team, and fills each fragment with its players once the pager has created its pages. The
 * intent flags pick the mode: with changeHero the fragments show a plain player list and Done
 * returns the first picked player; with change_playing_squad they show section lists and Done just
 * goes back. The fragments report back through the public fields selectedPlayers, innings and
 * isSquadChanged, which onDoneClick and onBackPressed turn into the activity result.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import logging.Logger;
import utils.AppUtils;

/**
 * The two teams of a match, one tab each (TeamPlayerFragment). Opened to change the playing
 * squad during scoring ("change_playing_squad"), to bring in an impact player, to pick a new
 * player of the match ("changeHero"), or from a match link ("matchId", "from_notification").
 */
public class MatchTeamActivity extends BaseActivity {
    ViewPager viewPager;
    ProgressBar progressBar;
    TabLayout tabLayoutScoreCard;
    Button btnDonePlayingSquad;
    Toolbar toolbar;
    LinearLayout lnrBtm;
    TextView btnViewInsights;

    public int matchId;
    /**
     * Both are 0 when the caller passed no team ids; loadPlayers then keeps the server's order of
     * the two teams.
     */
    public int teamAId, teamBId;
    /**
     * Null when not passed; setupTabs then titles the screen from the team names in the server
     * reply.
     */
    public String teamAName, teamBName;
    public boolean isChangeHero, isPlayingSquadChange;
    /**
     * Set by the squad fragments when a player is added to or removed from a playing squad; the
     * caller then reloads its scoring state.
     */
    public boolean isSquadChanged;
    /**
     * Defaults to 1 when the intent has no extra_match_innings; it is handed to both fragments and
     * returned with the picked player, so a setInnings call before Done changes what the caller
     * receives.
     */
    public int innings;
    /**
     * Replaced through setSelectedPlayers; onDoneClick returns only its first entry, and an empty
     * or null list keeps the screen open with a toast.
     */
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    public TabPagerAdapter teamPagerAdapter;
    /**
     * Both are created anew by each setupTabs call and receive their players only through
     * fillFragment.
     */
    public TeamPlayerFragment teamAFragment, teamBFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        matchId = getIntent().getIntExtra("matchId", 0);
        teamAId = getIntent().getIntExtra("team_A", 0);
        teamBId = getIntent().getIntExtra("team_B", 0);
        teamAName = getIntent().getStringExtra("team1");
        teamBName = getIntent().getStringExtra("team2");
        isChangeHero = getIntent().getBooleanExtra("changeHero", false);
        isPlayingSquadChange = getIntent().getBooleanExtra("change_playing_squad", false);
        innings = getIntent().getIntExtra("extra_match_innings", 1);
        // Without both names the title is set later by setupTabs from the server's names.
        if (teamAName != null && teamBName != null) {
            setTitle(teamAName + " vs " + teamBName);
        }

        // Done is offered only in the two modes that return or commit a choice; in the plain view
        // mode there is nothing to confirm.
        btnDonePlayingSquad.setVisibility(isChangeHero || isPlayingSquadChange ? View.VISIBLE : View.GONE);
        btnDonePlayingSquad.setOnClickListener(v -> onDoneClick());
        lnrBtm.setVisibility(View.GONE);
        loadPlayers();
    }

    public final void loadPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        // The request is tagged get_match_player_all so onStop can cancel it; a cancelled or
        // failed load leaves teamPagerAdapter null, which is what makes onRestart retry.
        ApiClient.enqueue("get_match_player_all", NorviRex.apiService.getMatchPlayers(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), String.valueOf(matchId)), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse resp) {
                // The spinner is hidden on every outcome, including a reply without data, which
                // leaves the pager with no tabs.
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(MatchTeamActivity.this, err.getMessage(), 1, false);
                    return;
                }
                // The Gson object is re-parsed with org.json because parseSquad and
                // Player.setSquadData work on JSONObject.
                JsonObject data = resp == null ? null : (JsonObject) resp.getData();
                if (data == null) {
                    return;
                }
                try {
                    JSONObject playerObject = new JSONObject(data.toString());
                    // optInt and optString do not throw on missing keys, so a reply lacking ids or
                    // names still builds two tabs.
                    int aId = playerObject.optInt("team_a_id");
                    int bId = playerObject.optInt("team_b_id");
                    String aName = playerObject.optString("team_a_name");
                    String bName = playerObject.optString("team_b_name");
                    ArrayList<Player> teamAPlayers = parseSquad(playerObject.optJSONArray("team_a_squad"));
                    ArrayList<Player> teamBPlayers = parseSquad(playerObject.optJSONArray("team_b_squad"));
                    // The batting side (team_A of the caller) comes first when the ids say which
                    // one it is.
                    if (teamAId != 0 && teamAId == bId) {
                        setupTabs(bId, bName, teamBPlayers, aId, aName, teamAPlayers);
                    } else {
                        setupTabs(aId, aName, teamAPlayers, bId, bName, teamBPlayers);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null array gives an empty list, so a team without a squad still gets its tab.
     */
    public final ArrayList<Player> parseSquad(JSONArray array) throws JSONException {
        ArrayList<Player> players = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Player player = new Player();
                player.setSquadData(array.getJSONObject(i));
                players.add(player);
            }
        }
        return players;
    }

    public final void setupTabs(int firstId, String firstName, ArrayList<Player> firstPlayers, int secondId, String secondName, ArrayList<Player> secondPlayers) {
        if (getSupportActionBar() != null && (teamAName == null || teamBName == null)) {
            setTitle(firstName + " vs " + secondName);
        }
        // The adapter is told of two pages up front; fragments are added in tab order, first team
        // first, each with its own arguments from fragmentArgs.
        teamPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
        teamAFragment = new TeamPlayerFragment();
        teamBFragment = new TeamPlayerFragment();
        teamPagerAdapter.addFragment(teamAFragment, fragmentArgs(firstId), firstName);
        teamPagerAdapter.addFragment(teamBFragment, fragmentArgs(secondId), secondName);
        // A limit of 2 keeps both pages created without the user swiping to the second one, so
        // both fragments can be filled.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(teamPagerAdapter);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // The fragments build their lists once their views exist.
        viewPager.post(() -> {
            fillFragment(teamAFragment, firstPlayers, firstId, firstName);
            fillFragment(teamBFragment, secondPlayers, secondId, secondName);
        });
    }

    /**
     * The team id travels under team_A, the same key this activity reads from its own intent.
     */
    public final Bundle fragmentArgs(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt("team_A", teamId);
        bundle.putBoolean("changeHero", isChangeHero);
        return bundle;
    }

    public final void fillFragment(TeamPlayerFragment fragment, ArrayList<Player> players, int teamId, String teamName) {
        if (fragment.getView() == null) {
            return;
        }
        Team team = new Team(teamId, teamName);
        // Change-hero mode uses the plain player list; the other modes use the sectioned list,
        // which is told whether the playing squad is being changed.
        if (isChangeHero) {
            fragment.setupPlayerList(players, innings, teamId, false, matchId, team);
        } else {
            fragment.setupSectionList(players, innings, teamId, matchId, team, isPlayingSquadChange);
        }
    }

    public void setInnings(int innings) {
        this.innings = innings;
    }

    public void setSelectedPlayers(ArrayList<Player> selectedPlayers) {
        this.selectedPlayers = selectedPlayers;
    }

    public final void onDoneClick() {
        if (isChangeHero) {
            if (selectedPlayers == null || selectedPlayers.isEmpty()) {
                AppUtils.showToast(this, getString(R.string.error_msg_please_select_any_player), 1, false);
                return;
            }
            Intent intent = new Intent();
            // Only the first picked player is returned, even when more are selected.
            intent.putExtra("Selected Player", selectedPlayers.get(0));
            intent.putExtra("extra_match_innings", innings);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Outside change-hero mode Done behaves like Back, so any squad change is reported by
            // onBackPressed.
            onBackPressed();
        }
    }

    public void openVelriLin() {
        lnrBtm.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with an empty intent is set only when a fragment flagged isSquadChanged;
        // otherwise the caller sees the default result.
        if (isSquadChanged) {
            setResult(RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Once tabs exist, coming back to the screen does not reload them.
        if (teamPagerAdapter == null) {
            loadPlayers();
        }
    }

    @Override
    public void onStop() {
        ApiClient.cancel("get_match_player_all");
        super.onStop();
    }
}
