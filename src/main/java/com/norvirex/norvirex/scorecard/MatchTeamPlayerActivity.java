/*
 * Shows the two squads of one match in a two-tab pager, one TeamPlayerFragment per team, with each
 * tab titled from the team names in the intent. onCreate builds the pager and calls loadPlayers,
 * which fetches the squads under the request tag "get_match_player_all". The callback sorts each
 * player into a playing, impact or remaining group and flattens the groups into teamAPlayers and
 * teamBPlayers with titled section entries. selectTab then hands those lists to the fragments and
 * moves the pager to the start page. onStop cancels the request by the same tag, and onRestart
 * sends it again while the progress bar is still showing. Selecting a tab tries to load a banner
 * ad through one reused BannerAdLoader, which onDestroy releases.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;
import ads.AdListener;
import ads.BannerAdLoader;
import app.api.ApiCallback;
import app.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the tab listener, the activity can load a banner on each tab selection; as the refresh
 * listener, it reloads the squads through onRefresh.
 */
public class MatchTeamPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    /**
     * Match id from the "match_id" extra, 0 when absent, sent as a string with the squad request.
     */
    public int matchId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public TabPagerAdapter teamPagerAdapter;
    /**
     * Pager page from the "position" extra, 0 when absent, where 0 is the team A tab and 1 is team
     * B; it is selected after every squad response, including failed ones.
     */
    public int initialPosition;
    /**
     * Cached by the first selectTab call that finds a pager fragment; while it is set, later calls
     * skip it and do not give it a list again.
     */
    public TeamPlayerFragment teamAFragment;
    public TeamPlayerFragment teamBFragment;
    public String teamAName;
    public String teamBName;
    /**
     * Flattened list for the team A tab, made of titled section entries each followed by that
     * group's players; it is recreated empty at the start of every response.
     */
    public ArrayList<PlayerSection> teamAPlayers;
    public ArrayList<PlayerSection> teamBPlayers;
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;
    @BindView(R.id.btnViewInsights)
    TextView btnViewInsights;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;
    /**
     * Created by the first banner load that passes the network and settings checks, then reused,
     * and released in onDestroy.
     */
    public BannerAdLoader adManager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes an action bar available here.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        matchId = getIntent().getIntExtra("match_id", 0);
        // getExtras() is read directly, so the intent must carry extras; missing team names fall
        // back to empty strings, and these names both title the tabs and decide which squad in the
        // response belongs to which tab.
        teamAName = getIntent().getExtras().getString("team_A", "");
        teamBName = getIntent().getExtras().getString("team_B", "");
        initialPosition = getIntent().getIntExtra("position", 0);
        
        // For example, teams "Lions" and "Tigers" give the title "Lions vs Tigers".
        setTitle(teamAName + " vs " + teamBName);
        
        // The bar stays visible until a response arrives, and onRestart uses that visibility to
        // tell whether a load was cut short.
        progressBar.setVisibility(View.VISIBLE);
        teamAPlayers = new ArrayList<>();
        teamBPlayers = new ArrayList<>();
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        teamPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        // Page order matters: index 0 is team A and index 1 is team B, the same indices selectTab
        // reads back with getItem.
        teamPagerAdapter.addFragment(new TeamPlayerFragment(), teamAName);
        teamPagerAdapter.addFragment(new TeamPlayerFragment(), teamBName);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // A limit of 2 covers both pages, so neither team fragment is torn down while the other
        // tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(teamPagerAdapter);
        // The lnrBtm bar is hidden on this screen and the pager's padding is set to zero.
        lnrBtm.setVisibility(View.GONE);
        viewPager.setPadding(0, 0, 0, 0);
        
        // Loading starts only after the pager and adapter exist, because the callback's selectTab
        // reads the adapter and moves the pager.
        loadPlayers();
    }
    
    @Override
    public void onDestroy() {
        // adManager is still null if no banner load ever got past the checks in loadBannerAd.
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the item still falls through to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onStop() {
        // Uses the same tag as the enqueue in loadPlayers, so a squad request still in flight when
        // the screen leaves view is cancelled by that tag.
        ApiClient.cancel("get_match_player_all");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A squad load cancelled in onStop (its progress bar still shows) is made again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            loadPlayers();
        }
    }
    
    
    /**
     * Shows the progress bar and queues the squad request with the device id, the access token and
     * the match id; the callback receives either an error or a response.
     */
    public final void loadPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        
        ApiClient.enqueue("get_match_player_all", NorviRex.apiService.getMatchPlayers(AppUtils.getDeviceId(MatchTeamPlayerActivity.this), NorviRex.getInstance().getAccessToken2(), String.valueOf(matchId)), new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse resp) {
                progressBar.setVisibility(View.GONE);
                // Both lists are replaced rather than cleared, so an error leaves them empty and
                // selectTab then hands empty lists to any fragment not yet cached.
                teamAPlayers = new ArrayList<>();
                teamBPlayers = new ArrayList<>();
                if (err != null) {
                    Logger.log("err " + err);
                    selectTab(initialPosition);
                } else {
                    // The Gson object is turned into text and parsed again as org.json so the opt
                    // lookups can be used; a null data object skips all of this, leaving the bar
                    // hidden and no tab selected.
                    JsonObject mObject = (JsonObject) resp.getData();
                    if (mObject != null) {
                        try {
                            Logger.log("getMatchPlayers SQUAD  " + mObject.toString());
                            JSONObject playerObject = new JSONObject(mObject.toString());
                            clearSquads();
                            // The opt lookups return null for a missing squad key, and each loop
                            // below is skipped when its array is null.
                            JSONArray teamAData = playerObject.optJSONArray("team_a_squad");
                            JSONArray teamBData = playerObject.optJSONArray("team_b_squad");
                            
                            // Each team gets three groups: playing (in the squad, not a
                            // substitute, not an impact substitute), impact substitutes, and
                            // everyone else.
                            ArrayList<PlayerSection> teamPlayingA = new ArrayList<>();
                            ArrayList<PlayerSection> teamSubA = new ArrayList<>();
                            ArrayList<PlayerSection> teamPlayingImpactA = new ArrayList<>();
                            
                            ArrayList<PlayerSection> teamPlayingB = new ArrayList<>();
                            ArrayList<PlayerSection> teamSubB = new ArrayList<>();
                            ArrayList<PlayerSection> teamPlayingImpactB = new ArrayList<>();
                            
                            
                            // Squads are matched to the tabs by team name, as the response order may differ
                            int teamAId = 0, teamBId = 0;
                            if (teamAData != null) {
                                for (int i = 0; i < teamAData.length(); i++) {
                                    Player player = new Player();
                                    player.setSquadData(teamAData.getJSONObject(i));
                                    
                                    // The name check depends only on the response, so every player
                                    // in this array goes to the same tab; if team_a_name differs
                                    // from the tab name, ignoring case, the whole array fills tab
                                    // B.
                                    if (teamAName.equalsIgnoreCase(playerObject.optString("team_a_name"))) {
                                        teamAId = playerObject.optInt("team_a_id");
                                        
                                        // For example, isInSquad 1 with no substitute flag and
                                        // impact 0 goes to playing; impact 1 goes to impact
                                        // whatever the other flags are; isInSquad 0 with impact 0
                                        // goes to the rest.
                                        if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                            teamPlayingA.add(new PlayerSection(player));
                                        } else if (player.getIsImpactSubstitute() == 1) {
                                            
                                            teamPlayingImpactA.add(new PlayerSection(player));
                                        } else {
                                            teamSubA.add(new PlayerSection(player));
                                        }
                                    } else {
                                        // Team A's array placed on tab B still carries its own
                                        // team_a_id, which then goes on tab B's section titles.
                                        teamBId = playerObject.optInt("team_a_id");
                                        if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                            teamPlayingB.add(new PlayerSection(player));
                                        } else if (player.getIsImpactSubstitute() == 1) {
                                            teamPlayingImpactB.add(new PlayerSection(player));
                                        } else {
                                            teamSubB.add(new PlayerSection(player));
                                        }
                                    }
                                }
                            }
                            
                            if (teamBData != null) {
                                for (int i = 0; i < teamBData.length(); i++) {
                                    Player player = new Player();
                                    player.setSquadData(teamBData.getJSONObject(i));
                                    
                                    // Mirrors the team A loop: a matching team_b_name keeps this
                                    // array on tab B, and otherwise it fills tab A under
                                    // team_b_id.
                                    if (teamBName.equalsIgnoreCase(playerObject.optString("team_b_name"))) {
                                        teamBId = playerObject.optInt("team_b_id");
                                        if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                            teamPlayingB.add(new PlayerSection(player));
                                        } else if (player.getIsImpactSubstitute() == 1) {
                                            teamPlayingImpactB.add(new PlayerSection(player));
                                        } else {
                                            teamSubB.add(new PlayerSection(player));
                                        }
                                    } else {
                                        teamAId = playerObject.optInt("team_b_id");
                                        
                                        if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                            teamPlayingA.add(new PlayerSection(player));
                                        } else if (player.getIsImpactSubstitute() == 1) {
                                            teamPlayingImpactA.add(new PlayerSection(player));
                                        } else {
                                            teamSubA.add(new PlayerSection(player));
                                        }
                                        
                                    }
                                }
                            }
                            
                            // A title is added only for a non-empty group; with 11 playing, 1
                            // impact and 3 others, the list holds 3 titles and 15 players, 18
                            // entries in all.
                            if (teamPlayingA.size() > 0) {
                                teamAPlayers.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamAId));
                                teamAPlayers.addAll(teamPlayingA);
                                if (teamPlayingImpactA.size() > 0) {
                                    teamAPlayers.add(new PlayerSection(true, getString(R.string.impact_players), teamAId));
                                    teamAPlayers.addAll(teamPlayingImpactA);
                                }
                                if (teamSubA.size() > 0) {
                                    teamAPlayers.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamAId));
                                    teamAPlayers.addAll(teamSubA);
                                }
                            } else if (teamSubA.size() > 0) {
                                teamAPlayers.add(new PlayerSection(true, getString(R.string.squads), teamAId));
                                teamAPlayers.addAll(teamSubA);
                            }
                            
                            // Built the same way as team A's list, with teamBId on each title.
                            if (teamPlayingB.size() > 0) {
                                teamBPlayers.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamBId));
                                teamBPlayers.addAll(teamPlayingB);
                                if (teamPlayingImpactB.size() > 0) {
                                    teamBPlayers.add(new PlayerSection(true, getString(R.string.impact_players), teamBId));
                                    teamBPlayers.addAll(teamPlayingImpactB);
                                }
                                if (teamSubB.size() > 0) {
                                    teamBPlayers.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamBId));
                                    teamBPlayers.addAll(teamSubB);
                                }
                            } else if (teamSubB.size() > 0) {
                                teamBPlayers.add(new PlayerSection(true, getString(R.string.squads), teamBId));
                                teamBPlayers.addAll(teamSubB);
                            }
                            // Runs only once both lists are complete; selectTab passes them to
                            // fragments not yet cached and moves to the start page.
                            selectTab(initialPosition);
                            
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        
                        
                    }
                }
                
            }
            
        });
        
    }
    
    
    /**
     * Returns early when there is no network or no ad settings; otherwise it creates the loader
     * once and requests a banner only when the match-info banner setting is 1.
     */
    public void loadBannerAd() {
        if (!ToastUtils.isNetworkAvailable(this) || NorviRex.getInstance().getAppAdsSettings() == null) {
            return;
        }
        
        if (adManager == null) {
            adManager = new BannerAdLoader(this, tvRemoveAds, "REMOVE_ADS_MATCH_INFO");
        }
        
        if (NorviRex.getInstance().getAppAdsSettings().getAdmobBannerMatchInfo() == 1) {
            adManager.loadBanner(this, lnrAdView, lnrAdHolder, bannerView
                    , getString(R.string.admob_banner_match_info), new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The only reaction to a loaded banner is that the pager stops
                            // clipping its children to its padding; a failed load changes nothing
                            // here.
                            viewPager.setClipToPadding(false);
                            
                        }
                        
                        @Override
                        public void onAdFailedToLoad() {
                        
                        }
                    });
        }
        
        
    }
    
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab selection calls loadBannerAd again; the loader is reused, but each call that
        // passes the checks makes a new banner request.
        loadBannerAd();
    }
    
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    
    }
    
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    
    }
    
    /**
     * Fetches each fragment through the adapter index used in onCreate, 0 for team A and 1 for
     * team B, and gives it its list only on the first lookup that returns a fragment; the pager
     * moves to position whether or not that happens.
     */
    public final void selectTab(int position) {
        if (teamPagerAdapter != null) {
            Logger.log(" position " + position);
            
            if (teamAFragment == null) {
                teamAFragment = (TeamPlayerFragment) teamPagerAdapter.getItem(0);
                if (teamAFragment != null) {
                    teamAFragment.setupSquadChangeList(teamAPlayers);
                }
            }
            if (teamBFragment == null) {
                teamBFragment = (TeamPlayerFragment) teamPagerAdapter.getItem(1);
                if (teamBFragment != null) {
                    teamBFragment.setupSquadChangeList(teamBPlayers);
                }
            }
        }
        viewPager.setCurrentItem(position);
    }
    
    @Override
    public void onRefresh() {
        // Reloads both squads with the same request and callback as the first load.
        loadPlayers();
    }
    
    public final void clearSquads() {
    
    }
    
   
    
    
}
