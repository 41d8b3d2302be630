/*
 * Shows a player's profile as a header and eight tabs in a ViewPager. onCreate sets up the pager
 * and tab strip, picks the starting tab and calls loadPlayerProfile. Its callback passes the
 * response to bindPlayer, which parses the profile, insights, year story and follow status,
 * redraws the header and calls loadTab for every position. loadTab hands data to a tab only once
 * its fragment exists with a view, and tabLoaded stops a tab from being fed twice; onPageSelected
 * retries loadTab for each page as it becomes visible. toggleFollow flips followStatus through the
 * follow or unfollow API and redraws the header.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerData;
import com.norvirex.norvirex.team.MatchesFragment;
import com.norvirex.norvirex.team.PlayerInfoFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * Player profile: a header with the player's photo, name, city and skills, and the profile tabs
 * (matches, stats, awards, badges, teams, highlights, info, connections). Started with "playerId",
 * "myProfile", and optionally "position" or "extra_selected_tab_name" to open on a tab.
 */
public class PlayerProfileActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Positions of the tabs. They match the order in ProfilePagerAdapter.getItem and the indices
     * of TAB_TITLES; TAB_CONNECTIONS is served by getItem's default branch.
     */
    public static final int TAB_MATCHES = 0;
    public static final int TAB_STATS = 1;
    public static final int TAB_AWARDS = 2;
    public static final int TAB_BADGES = 3;
    public static final int TAB_TEAMS = 4;
    public static final int TAB_HIGHLIGHTS = 5;
    public static final int TAB_INFO = 6;
    public static final int TAB_CONNECTIONS = 7;
    /**
     * The length of this array sets the page count, the offscreen limit and the size of tabLoaded,
     * so a new tab needs a title here and a case in getItem.
     */
    public static final String[] TAB_TITLES = {"Matches", "Stats", "Awards", "Badges", "Teams", "Highlights", "Info", "Connections"};

    public ViewPager viewPager;
    public RelativeLayout layoutPlayerProfile;
    public RelativeLayout layoutcollapse;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayoutScoreCard;
    public ImageView imgPlayer;
    public ImageView imgBlurBackground;
    public TextView tvPlayerName;
    public LinearLayout layFollow;
    public ImageView ivFollow;
    public TextView btnFollow;
    public TextView btnInsights;
    public LinearLayout layoutNoInternet;
    public AppBarLayout appBarLayout;
    public Button btnRetry;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public TextView tvViewer;
    public TextView tvPlayerRegistrationId;
    public TextView tvSkills;
    public TextView tvCityName;
    public TextView tvBatterCategory;
    public TextView tvBowlerCategory;
    public ImageView ivProTag;
    public ImageView ivCamera;
    public TextView tvAssociationTag;
    public RelativeLayout rlLogo;
    public LinearLayout lnrIcons;
    public LottieAnimationView lottieInsights;
    public LinearLayout layInsights;
    public LinearLayout lnrAdHolder;
    public BannerView bannerView;
    public LinearLayout lnrAdView;
    public TextView tvRemoveAds;
    public AppCompatImageView ivAwardWreath;

    public ProfilePagerAdapter adapter;
    /**
     * Defaults to 0 when the "playerId" extra is missing.
     */
    public int playerId;
    public boolean myProfile;
    /**
     * bindPlayer sets both names from the response's "name".
     */
    public String playerName = "";
    public String mPlayerName = "";
    public PlayerData profileData;
    public ProfileInsights playerInsights;
    public JSONObject yearStory;
    /**
     * 1 means the viewer follows this player and 0 means not. It is read from "is_follow" and
     * flipped by toggleFollow.
     */
    public int followStatus;
    /**
     * One flag per tab, set when loadTab hands it data. No code here clears a flag, so a second
     * bindPlayer (after Retry, say) redraws the header but does not feed new data to tabs already
     * loaded.
     */
    public boolean[] tabLoaded = new boolean[TAB_TITLES.length];
    /**
     * Set by loadTab when the matches tab is first fed.
     */
    public MatchesFragment matchesFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        playerId = getIntent().getIntExtra("playerId", 0);
        myProfile = getIntent().getBooleanExtra("myProfile", false);

        adapter = new ProfilePagerAdapter(getSupportFragmentManager(), TAB_TITLES.length);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every tab created and alive once the pager lays
        // out. That lets bindPlayer reach all tabs, not just the neighbours of the current page.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // Page changes route to onPageSelected, which calls loadTab for tabs that were not ready
        // when bindPlayer ran.
        viewPager.addOnPageChangeListener(this);

        // The "position" extra picks the tab, but a tab name extra overrides it. Example:
        // extra_selected_tab_name equal to AppUtils.ProfileTab.BADGES gives 3, whatever "position"
        // says.
        int position = getIntent().getIntExtra("position", TAB_MATCHES);
        String tabName = getIntent().getStringExtra("extra_selected_tab_name");
        if (AppUtils.ProfileTab.AWARDS.equals(tabName)) {
            position = TAB_AWARDS;
        } else if (AppUtils.ProfileTab.BADGES.equals(tabName)) {
            position = TAB_BADGES;
        }
        // Only positions 1 to 7 move the pager. 0 is already the first page, and an out-of-range
        // value such as 9 leaves it on Matches.
        if (position > 0 && position < TAB_TITLES.length) {
            viewPager.setCurrentItem(position);
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole profile load; loadPlayerProfile hides the no-internet
                // layout once the network is back.
                loadPlayerProfile();
            }
        });
        layFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });
        View.OnClickListener insightsClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayerProfileActivity.this, PlayerInsighsActivity.class);
                intent.putExtra("playerId", playerId);
                intent.putExtra("pro_from_tag", "PlayerProfile");
                startActivity(intent);
            }
        };
        btnInsights.setOnClickListener(insightsClick);
        layInsights.setOnClickListener(insightsClick);
        // The camera icon shows only on the user's own profile.
        ivCamera.setVisibility(myProfile ? View.VISIBLE : View.GONE);

        loadPlayerProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without network it only shows the no-internet layout and returns; nothing is requested until
     * Retry is tapped.
     */
    public void loadPlayerProfile() {
        if (!AppUtils.isNetworkAvailable(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            return;
        }
        layoutNoInternet.setVisibility(View.GONE);
        ApiClient.enqueue("get_player_profile", NorviRex.apiService.getPlayerProfile(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), playerId, null, null), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response that arrives while the activity is finishing is dropped, so views are
                // not updated after leaving.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    AppUtils.showToast(PlayerProfileActivity.this, err.getMessage(), 1, false);
                    return;
                }
                // If the response body can't be read as a JSON object, the trace is printed and
                // the header and tabs stay as they were.
                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.log("getPlayerProfile " + jsonObject);
                    bindPlayer(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindPlayer(JSONObject jsonObject) {
        // Gson maps the whole response onto PlayerData; insights, year story and follow status are
        // read separately from the same raw JSON.
        profileData = new Gson().fromJson(jsonObject.toString(), PlayerData.class);
        JSONArray insights = jsonObject.optJSONArray("insights");
        // playerInsights is created only when the response has an "insights" array. Items keep the
        // array's order, and a non-object element becomes null through optJSONObject.
        if (insights != null) {
            playerInsights = new ProfileInsights();
            for (int i = 0; i < insights.length(); i++) {
                playerInsights.items.add(insights.optJSONObject(i));
            }
        }
        yearStory = jsonObject.optJSONObject("year_story");
        // A missing "is_follow" counts as not following.
        followStatus = jsonObject.optInt("is_follow", 0);
        playerName = jsonObject.optString("name");
        mPlayerName = playerName;
        refreshHeader();
        // Tabs whose fragment or view doesn't exist yet are skipped here and fed later through
        // onPageSelected.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            loadTab(i);
        }
    }

    /** Shows the profile data in the header. */
    public void refreshHeader() {
        // Does nothing until bindPlayer has stored a profile, so toggleFollow's callback can call
        // it safely before then.
        if (profileData == null) {
            return;
        }
        tvPlayerName.setText(profileData.getName());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(profileData.getName());
        }
        tvCityName.setText(profileData.getCityName());
        // An empty playing role shows as blank text rather than the stored value.
        tvSkills.setText(AppUtils.isEmptyString(profileData.getPlayingRole()) ? "" : profileData.getPlayingRole());
        // The pro tag shows only when the flag is exactly 1.
        ivProTag.setVisibility(profileData.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
        if (!AppUtils.isEmptyString(profileData.getProfilePhoto())) {
            AppUtils.loadImage(this, profileData.getProfilePhoto(), imgPlayer, true, true, R.drawable.ic_placeholder_player, false, null, "m", "user_profile/");
        }
        // The follow control is hidden on the user's own profile and for a logged-out user,
        // matching toggleFollow, which ignores logged-out users.
        layFollow.setVisibility(myProfile || NorviRex.getInstance().isLoggedOut() ? View.GONE : View.VISIBLE);
        // followStatus 1 gives the following icon and label, and any other value gives follow.
        ivFollow.setImageResource(followStatus == 1 ? R.drawable.ic_following_circle : R.drawable.ic_follow_circle);
        btnFollow.setText(followStatus == 1 ? R.string.following : R.string.follow);
    }

    /** Hands the player to the tab at position, once; each tab loads its own data. */
    public void loadTab(int position) {
        // The profile has to be parsed first, because several tabs receive profileData itself.
        if (adapter == null || profileData == null) {
            return;
        }
        Fragment fragment = adapter.getFragment(position);
        // The fragment must exist and have a view, and must not have been fed yet; a tab that
        // fails this check is left unmarked, so a later call can still feed it.
        if (fragment == null || fragment.getView() == null || tabLoaded[position]) {
            return;
        }
        // The flag is set before the data is handed over, so a re-entrant call for the same
        // position does nothing.
        tabLoaded[position] = true;
        if (fragment instanceof MatchesFragment) {
            matchesFragment = (MatchesFragment) fragment;
            // The matches tab is filtered by this player only, with every other filter null.
            matchesFragment.setPlayerFilters(playerId, null, null, null, null, null, null, null, null);
        } else if (fragment instanceof PlayerStatsParentFragmentKt) {
            ((PlayerStatsParentFragmentKt) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null, null);
        } else if (fragment instanceof BadgesFragment) {
            BadgesFragment badgesFragment = (BadgesFragment) fragment;
            // Badges also checks its own player field, so a fragment that already has a player is
            // not reloaded.
            if (badgesFragment.player == null) {
                badgesFragment.playerId = playerId;
                badgesFragment.player = profileData;
                badgesFragment.loadBadges(null, null);
            }
        } else if (fragment instanceof AwardFragment) {
            ((AwardFragment) fragment).applyFilters(0, null, null, null, null, null, null, 0, null, null);
        } else if (fragment instanceof TeamFragment) {
            ((TeamFragment) fragment).setData(playerId, null, null, null, null, null, null, 0, null, null);
        } else if (fragment instanceof PlayerHighlightParentFragmentKt) {
            ((PlayerHighlightParentFragmentKt) fragment).setData(playerId);
        } else if (fragment instanceof PlayerInfoFragment) {
            ((PlayerInfoFragment) fragment).bindPlayerData(profileData, yearStory);
        } else if (fragment instanceof FollowsListFragment) {
            // The connections tab gets its data from a separate request made by this activity.
            loadConnections((FollowsListFragment) fragment);
        }
    }

    /**
     * Fetches the players connected to this player and hands them to the connections tab. On an
     * API error the tab gets an empty list, so it shows empty rather than waiting.
     */
    public void loadConnections(final FollowsListFragment fragment) {
        ApiClient.enqueue("get_player_connections", NorviRex.apiService.getPlayerConnections(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), playerId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The fragment may have been detached while the request ran; data is only applied
                // while it is still added.
                if (isFinishing() || !fragment.isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    fragment.applyData(new ArrayList<Player>());
                    return;
                }
                ArrayList<Player> players = new ArrayList<>();
                try {
                    // A parse error keeps the players already read. Example: with five items and
                    // item 2 failing, items 0 and 1 are shown.
                    JSONArray array = response.getJsonArray();
                    for (int i = 0; i < array.length(); i++) {
                        players.add(new Player(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fragment.applyData(players);
            }
        });
    }

    /** Called by the stats tab once it has shown its data. */
    public void onStatsTabLoaded() {
        // Only logs; it takes no other action.
        Logger.log("player stats tab loaded " + playerId);
    }

    /**
     * The ad holder is only hidden; no ad is loaded here.
     */
    public void initAd() {
        lnrAdHolder.setVisibility(View.GONE);
    }

    /**
     * Logged-out users can't follow, so the tap is ignored.
     */
    public void toggleFollow() {
        if (NorviRex.getInstance().isLoggedOut()) {
            return;
        }
        // followStatus 0 sends a follow request, and on success sets 1 and shows the follow
        // message. Any other value sends an unfollow, which on success sets 0 without a toast. On
        // an error followStatus stays unchanged.
        final boolean follow = followStatus == 0;
        PlayerIdRequest request = new PlayerIdRequest(String.valueOf(playerId));
        ApiClient.enqueue("follow-player", follow
                ? NorviRex.apiService.followPlayer(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request)
                : NorviRex.apiService.unFollowPlayer(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), request), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("err " + err);
                    return;
                }
                followStatus = follow ? 1 : 0;
                if (follow) {
                    AppUtils.showToast(PlayerProfileActivity.this, getString(R.string.follow_player_msg), 2, true);
                }
                refreshHeader();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Feeds the tab that just became visible if bindPlayer could not reach it earlier.
     */
    @Override
    public void onPageSelected(int position) {
        loadTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        // Stops the profile and connections requests from calling back into a destroyed activity.
        ApiClient.cancel("get_player_profile");
        ApiClient.cancel("get_player_connections");
        super.onDestroy();
    }

    /** The insight cards of the profile response ("insights"); the stats tabs check there are some. */
    public static class ProfileInsights {
        /**
         * The elements of the "insights" array, in response order.
         */
        public final ArrayList<JSONObject> items = new ArrayList<>();
    }

    /** The profile tabs by position; see the TAB_ constants. */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fragments by position, held weakly. They are filled in instantiateItem and removed in
         * destroyItem, so getFragment returns null for a page that is not instantiated or has been
         * collected.
         */
        public final SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
        public final int pageCount;

        public ProfilePagerAdapter(FragmentManager fragmentManager, int pageCount) {
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        /**
         * Positions 0 to 6 map to their tabs, and every other position gets the connections list.
         * That list gets "following" true only when the "connection_position" extra is 0 (it
         * defaults to 1, giving false).
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_MATCHES:
                    return new MatchesFragment();
                case TAB_STATS:
                    return new PlayerStatsParentFragmentKt();
                case TAB_AWARDS:
                    return new AwardFragment();
                case TAB_BADGES:
                    return new BadgesFragment();
                case TAB_TEAMS:
                    return new TeamFragment();
                case TAB_HIGHLIGHTS:
                    return new PlayerHighlightParentFragmentKt();
                case TAB_INFO:
                    return new PlayerInfoFragment();
                default:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("following", getIntent().getIntExtra("connection_position", 1) == 0);
                    FollowsListFragment followsListFragment = new FollowsListFragment();
                    followsListFragment.setArguments(bundle);
                    return followsListFragment;
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Recording here rather than in getItem also catches fragments the adapter already
            // holds, such as those restored from saved state, which never pass through getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Null when the page isn't instantiated or its fragment has been collected, which makes
         * loadTab skip it.
         */
        public Fragment getFragment(int position) {
            WeakReference<Fragment> wr = fragments.get(position);
            return wr != null ? wr.get() : null;
        }
    }
}
