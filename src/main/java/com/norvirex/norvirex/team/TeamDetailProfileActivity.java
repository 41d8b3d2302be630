/*
 * Shows a team's profile: a header and seven tabs whose contents depend on data fetched from
 * "get_team_profile". bindTeam parses the response into the shared fields team, teamData,
 * teamName, isAdmin, clubId, associationId, followStatus and insightVideos, fills the header, and
 * then calls loadTab for the current page. loadTab returns early while team is null, so tab
 * content waits for the profile. Page changes call loadTab again with the same fields. Follow,
 * leave, insights and challenge actions each use the team id, and onStop cancels only the profile
 * request; onRestart retries it if no profile was bound.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Team profile: a header with the team's name, logo and city, and the tabs of
 * TeamDetailProfilePagerAdapter (members, stats, matches, leaderboard, awards, media, info). Started
 * with the team id as a String extra "teamId"; each tab is given the team when it is shown.
 */
public class TeamDetailProfileActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The array order is the tab order; these titles are also written onto the tabs after
     * setupWithViewPager.
     */
    public static final String[] TAB_TITLES = {"Members", "Stats", "Matches", "Leaderboard", "Awards", "Media", "Info"};

    public ViewPager viewPager;
    public RelativeLayout layoutcollapse;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayoutScoreCard;
    public CircleImageView imgPlayer;
    public ImageView imgBlurBackground;
    public AppCompatImageView ivProTag;
    public LinearLayout layoutNoInternet;
    public RelativeLayout layoutPlayerProfile;
    public TextView txt_error;
    public TextView tvPlayerName;
    public LinearLayout layFollow;
    public ImageView ivFollow;
    public TextView btnFollow;
    public TextView btnInsights;
    public LinearLayout layInsights;
    public TextView btnChallengeTeam;
    public LinearLayout lnrIcons;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public Button btnLeaveTeam;
    public TextView tvDetail;
    public AppBarLayout appBarLayout;
    public LottieAnimationView lottieInsights;
    public LinearLayout lnrAdHolder;
    public BannerView bannerView;
    public LinearLayout lnrAdView;
    public TextView tvRemoveAds;
    public TextView tvViewer;
    public TextView tvClubName;
    public AppCompatImageView ivAwardWreath;

    /**
     * Stays null until bindTeam runs; loadTab and toggleFollow return early while it is null.
     */
    public TeamDetailProfilePagerAdapter adapter;
    public String teamId;
    /**
     * Starts from the intent and is filled from the response only when the intent gave none.
     */
    public String associationId;
    public String associationYearId;
    public String clubId;
    public String tournamentId;
    /**
     * Together with the "acceptChallenge" extra, this decides whether the challenge button is
     * shown.
     */
    public boolean isArrangeMatch;
    public String teamName = "";
    public Team team;
    public TeamData teamData;
    public boolean isAdmin;
    /**
     * A value of 1 means the user follows the team; toggleFollow flips it and updateFollowIcon
     * reflects it.
     */
    public int followStatus;
    /**
     * Starts as an empty object and is replaced only when the response carries an "insight_videos"
     * object.
     */
    public JSONObject insightVideos = new JSONObject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        teamId = getIntent().getStringExtra("teamId");
        associationId = getIntent().getStringExtra("association_id");
        associationYearId = getIntent().getStringExtra("associations_years");
        // Read through get and String.valueOf so that an int or a String extra both become a
        // String; a missing extra leaves it null.
        tournamentId = getIntent().hasExtra("tournamentId") ? String.valueOf(getIntent().getExtras().get("tournamentId")) : null;
        isArrangeMatch = getIntent().getBooleanExtra("isArrangeMatch", false);

        adapter = new TeamDetailProfilePagerAdapter(getSupportFragmentManager(), TAB_TITLES.length);
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all seven tab fragments alive, so getFragment can
        // reach any of them.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // Bounded by both the array length and the tab count so getTabAt is never asked for a
        // missing tab.
        for (int i = 0; i < TAB_TITLES.length && i < tabLayoutScoreCard.getTabCount(); i++) {
            tabLayoutScoreCard.getTabAt(i).setText(TAB_TITLES[i]);
        }
        viewPager.addOnPageChangeListener(this);

        layFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });
        layInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInsights();
            }
        });
        btnInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInsights();
            }
        });
        btnChallengeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                challengeTeam();
            }
        });
        // Shown only when both "isArrangeMatch" and "acceptChallenge" are true.
        btnChallengeTeam.setVisibility(isArrangeMatch && getIntent().getBooleanExtra("acceptChallenge", false) ? View.VISIBLE : View.GONE);
        // Hidden until bindTeam finds "is_member" equal to 1.
        btnLeaveTeam.setVisibility(View.GONE);

        loadTeamProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The team's profile fills the header; the tabs are loaded after it. */
    public void loadTeamProfile() {
        // Offline shows the no-internet layout and returns; onRestart retries later because team
        // is still null.
        if (!AppUtils.isNetworkAvailable(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        layoutNoInternet.setVisibility(View.GONE);
        ApiClient.enqueue("get_team_profile", NorviRex.apiService.getTeamProfile(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), teamId, associationId, associationYearId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The callback can arrive after the activity began finishing, when the views
                // should no longer be updated.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    txt_error.setVisibility(View.VISIBLE);
                    txt_error.setText(err.getMessage());
                    return;
                }
                txt_error.setVisibility(View.GONE);
                // A JSONException leaves the header empty and team null, so no tab gets loaded.
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.log("getTeamProfile " + jsonObject);
                    bindTeam(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindTeam(JSONObject jsonObject) {
        // When the response has no usable team_id, the intent's id is written into the JSON before
        // Team and TeamData are built from it, so both models carry an id.
        if (AppUtils.isEmptyString(jsonObject.optString("team_id"))) {
            try {
                jsonObject.put("team_id", teamId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        team = new Team(jsonObject);
        teamData = new TeamData(jsonObject);
        teamName = team.getName();
        // Falls back to the response's "name" field when the Team model yields an empty name, and
        // writes that name back into the model.
        if (AppUtils.isEmptyString(teamName)) {
            teamName = jsonObject.optString("name");
            team.setName(teamName);
        }
        isAdmin = jsonObject.optInt("is_admin") == 1;
        clubId = jsonObject.optString("club_id");
        // An association id from the intent takes precedence; the response's value is used only
        // when the intent had none.
        if (AppUtils.isEmptyString(associationId)) {
            associationId = jsonObject.optString("association_id");
        }
        followStatus = jsonObject.optInt("is_follow", 0);
        if (jsonObject.optJSONObject("insight_videos") != null) {
            insightVideos = jsonObject.optJSONObject("insight_videos");
        }

        tvPlayerName.setText(teamName);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(teamName);
        }
        tvDetail.setText(team.getCityName());
        tvClubName.setVisibility(AppUtils.isEmptyString(jsonObject.optString("club_name")) ? View.GONE : View.VISIBLE);
        tvClubName.setText(jsonObject.optString("club_name"));
        // The pro tag is shown only when the team's verified flag is exactly 1.
        ivProTag.setVisibility(team.getIsVerified() == 1 ? View.VISIBLE : View.GONE);
        // The logo is loaded only for a non-empty URL; otherwise the layout's image stays.
        if (!AppUtils.isEmptyString(team.getTeamLogoUrl())) {
            AppUtils.loadImage(this, team.getTeamLogoUrl(), imgPlayer, true, true, R.drawable.ic_placeholder_player, false, null, "m", "team_logo/");
        }
        btnLeaveTeam.setVisibility(jsonObject.optInt("is_member") == 1 ? View.VISIBLE : View.GONE);
        updateFollowIcon();
        // Run last, after all the shared fields are set; until then, page selections had returned
        // early because team was null.
        loadTab(viewPager.getCurrentItem());
    }

    /** Hands the team to the tab at position; each tab loads its own data from it. */
    public void loadTab(int position) {
        // Any of these still missing means the profile has not been bound, so the tab is left for
        // a later call.
        if (adapter == null || teamId == null || team == null) {
            return;
        }
        Fragment fragment = adapter.getFragment(position);
        if (fragment == null) {
            return;
        }
        // Each tab type takes its own argument list. Members get the club id, admin as 1 or 0 and
        // the association id; stats, matches and awards are scoped by tournamentId when present;
        // the leaderboard gets only the team id; the info tab gets the parsed models and the admin
        // flag.
        if (fragment instanceof MeamberFragment) {
            ((MeamberFragment) fragment).reloadWithFilters(null, teamId, null, null, null, null, null, null,
                    clubId, isAdmin ? 1 : 0, associationId);
        } else if (fragment instanceof TeamStatsFragment) {
            ((TeamStatsFragment) fragment).applyFilters(teamId, tournamentId, null, null, null, null, null);
        } else if (fragment instanceof MatchesFragment) {
            ((MatchesFragment) fragment).setTeamFilters(teamId, tournamentId, null, null, null, null, null);
        } else if (fragment instanceof TeamLeaderBoardFragment) {
            ((TeamLeaderBoardFragment) fragment).setFilters(teamId, null, null, null, null, null, null);
        } else if (fragment instanceof TeamAwardsFragmentKt) {
            ((TeamAwardsFragmentKt) fragment).setData(teamId, tournamentId, null, null, null, null, null);
        } else if (fragment instanceof PlayerInfoFragment) {
            ((PlayerInfoFragment) fragment).bindTeamData(teamData, team, isAdmin);
        }
    }

    /**
     * Only logs the team id.
     */
    public void onLeaderBoardTabLoaded() {
        Logger.log("team leaderboard tab loaded " + teamId);
    }

    /**
     * Only logs the team id.
     */
    public void onAddPlayersShown() {
        Logger.log("team add players shown " + teamId);
    }

    public void btnLeaveTeam(View view) {
        // Does nothing for a logged-out user. Otherwise it shows a confirmation dialog titled with
        // the team name, and leaveTeam runs only when the dialog's btnAction view is clicked.
        if (NorviRex.getInstance().isLoggedOut()) {
            return;
        }
        AppUtils.showAlertDialog(this, getString(R.string.app_name), teamName, "", true, 3,
                getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btnAction) {
                            leaveTeam();
                        }
                    }
                }, false);
    }

    /** Removes the signed-in player from this team. */
    public void leaveTeam() {
        JsonObject object = new JsonObject();
        object.addProperty("team_id", teamId);
        // player_ids carries just the current user's id as a string, so only that player is
        // removed.
        object.addProperty("player_ids", String.valueOf(NorviRex.getInstance().getCurrentUser().getUserId()));
        ApiClient.enqueue("leave_team", NorviRex.apiService.removeTeamPlayer(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), object), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(TeamDetailProfileActivity.this, err.getMessage(), 1, false);
                    return;
                }
                // On success the caller gets RESULT_OK and this screen closes; on error only a
                // toast appears.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public void openInsights() {
        Intent intent = new Intent(this, TeamInsighsActivity.class);
        intent.putExtra("teamId", teamId);
        intent.putExtra("pro_from_tag", "TeamProfile");
        startActivity(intent);
    }

    public void challengeTeam() {
        // A logged-out user gets a login prompt and the screen stays open.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showToast(this, getString(R.string.please_login_msg), 3, false);
            return;
        }
        // The challenge received (its arrangeMatchId) goes back to the challenges list, which asks to accept it
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public void toggleFollow() {
        if (NorviRex.getInstance().isLoggedOut() || team == null) {
            return;
        }
        // Flips the follow state: 1 sends 0, and any other value sends 1; for example,
        // followStatus 0 sends flag 1.
        final int flag = followStatus == 1 ? 0 : 1;
        ApiClient.enqueue("follow-team", NorviRex.apiService.followUnfollowTeam(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), team.getPk_teamID(), flag), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                // The state changes only after the server succeeds, so a failed request leaves the
                // icon as it was; the toast appears only when following.
                followStatus = flag;
                if (followStatus == 1) {
                    AppUtils.showToast(TeamDetailProfileActivity.this, getString(R.string.follow_team_msg), 2, true);
                }
                updateFollowIcon();
            }
        });
    }

    public void updateFollowIcon() {
        // Logged-out users get no follow control at all.
        layFollow.setVisibility(NorviRex.getInstance().isLoggedOut() ? View.GONE : View.VISIBLE);
        ivFollow.setImageResource(followStatus == 1 ? R.drawable.ic_following_circle : R.drawable.ic_follow_circle);
        btnFollow.setText(followStatus == 1 ? R.string.following : R.string.follow);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        loadTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Retries only when no profile was ever bound, whether because the device was offline, the
        // request failed, or onStop cancelled it.
        if (team == null) {
            loadTeamProfile();
        }
    }

    @Override
    public void onStop() {
        // Only the profile request is cancelled here; follow and leave requests keep running.
        ApiClient.cancel("get_team_profile");
        super.onStop();
    }
}
