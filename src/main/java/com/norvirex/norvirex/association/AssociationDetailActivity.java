/*
 * Shows an association's profile. onCreate binds the views, reads the extras, wires the register
 * button, builds eight tabs over the pager, jumps to the requested page and requests the details.
 * Both tab selection and the detail response call loadPage, which pushes the association id or
 * data into the current page's fragment once that fragment is attached. The detail response fills
 * the header and associationData, then reloads the current page so an about page opened early gets
 * its data. onDestroy cancels the tagged request, and the callback also returns early if the
 * activity is finishing.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.login.TeamFragment;
import com.norvirex.norvirex.team.MeamberFragment;
import com.norvirex.norvirex.tournament.LeaderBoardFragment;
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import butterknife.ButterKnife;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * An association's profile: header from association/get-association-detail and the pages of
 * AssociationPagerAdapter. Callers pass "association_id" (a string), "position" (the page to
 * open) and "is_show_child".
 * The views are bound by AssociationDetailActivity_ViewBinding.
 */
public class AssociationDetailActivity extends BaseActivity {
    /**
     * Null until ButterKnife.bind in onCreate fills them, so nothing may touch them before that
     * call.
     */
    public DrawerLayout drawerLayout;
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;
    public RelativeLayout layoutcollapse;
    public View vHide;
    public CircleImageView imgPlayer;
    public Button btnPrimaryAction;
    public ImageView imgBlurBackground;
    public VerticalMarqueeTextView tvTitle;
    public TextView tvDetail;
    public LinearLayout lnrIcons;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsing_toolbar;
    public LinearLayout layBottom;

    /**
     * Always a string, converted from whatever type the caller put under "association_id".
     */
    public String associationId;
    /**
     * The field starts true, and onCreate overwrites it from "is_show_child" using the same
     * default.
     */
    public boolean isShowChild = true;
    /**
     * True only when the response's "is_add_tournament" is exactly 1; false before the response
     * arrives or for any other value.
     */
    public boolean addTournamentEnabled;
    /**
     * Null until the detail response parses; loadPage skips the about page while it is null.
     */
    public JSONObject associationData;
    /**
     * Created in setupTabs, which must run before any loadPage call because loadPage dereferences
     * it.
     */
    public AssociationPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_association_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        collapsing_toolbar.setTitle(" ");

        // callers put the id as a String (side menu, feed cards) or as an int (association lists)
        associationId = String.valueOf(getIntent().getExtras().get("association_id"));
        isShowChild = getIntent().getBooleanExtra("is_show_child", true);
        // The button starts hidden; its click handler checks login at tap time, so logging in
        // later takes effect without rebuilding the listener.
        btnPrimaryAction.setVisibility(View.GONE);
        btnPrimaryAction.setText(R.string.register);
        btnPrimaryAction.setOnClickListener(v -> {
            // A logged-out user gets a toast and stays on this screen.
            if (NorviRex.getInstance().isLoggedOut()) {
                ToastUtils.showMessage(this, getString(R.string.please_login_msg));
            } else {
                Intent intent = new Intent(this, TournamentRegistrationActivity.class);
                intent.putExtra("association_id", associationId);
                startActivity(intent);
                AppUtils.applyActivityTransition(this, true);
            }
        });

        // Tabs and the adapter must exist before setCurrentItem and before the detail response
        // calls loadPage.
        setupTabs();
        // Passing false skips the scroll animation; ViewPager clamps a position outside 0–7 to the
        // nearest page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        loadAssociationDetail();
    }

    /**
     * The association's pages: AssociationPagerAdapter's tournaments, live, upcoming and past
     * matches, then the leaderboard, then its teams, members and about (the side menu opens the
     * leaderboard at 4, teams and clubs at 5, players at 6).
     */
    public final void setupTabs() {
        // Eight titles; their order must match the position mapping in getItem below.
        int[] titles = {R.string.all_tournaments, R.string.fr_live_matches_title, R.string.fr_Upcoming_matches,
                R.string.fr_past_matches, R.string.leaderboard, R.string.teams, R.string.fr_association_players, R.string.tab_title_about};
        for (int title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(title)));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The page count passed is the tab count, 8.
        pagerAdapter = new AssociationPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), associationId) {
            @Override
            public Fragment getItem(int tabPosition) {
                // Tab 4 always gets a new LeaderBoardFragment, and tabs 0–3 pass through
                // unchanged. Later tabs shift down by one, so tab 5 asks the base adapter for
                // position 4 and tab 7 for position 6.
                return tabPosition == 4 ? new LeaderBoardFragment() : super.getItem(tabPosition < 4 ? tabPosition : tabPosition - 1);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every created page alive while swiping, so it
        // stays reachable for loadPage.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Swiping moves the tab indicator; the listener below handles the reverse direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap moves the pager first, then feeds the page; a fragment not yet attached is
                // skipped.
                viewPager.setCurrentItem(tab.getPosition());
                loadPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The teams, members and about pages get no arguments; they take the association once shown.
     * The leaderboard loads its first list (the association's, from this screen's extras).
     */
    public final void loadPage(int position) {
        // A page that is not created or not attached gets nothing here and is not retried. A later
        // tab selection or the detail response calls this method again.
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // Dispatches by fragment type, so the tournament and match pages receive nothing from this
        // method.
        if (fragment instanceof TeamFragment) {
            ((TeamFragment) fragment).setAssociationsTeamData(associationId, null);
        } else if (fragment instanceof MeamberFragment) {
            ((MeamberFragment) fragment).reloadAssociationData(associationId, null);
        } else if (fragment instanceof LeaderBoardFragment) {
            ((LeaderBoardFragment) fragment).loadTab(0);
        } else if (fragment instanceof TournamentAboutUsFragment && associationData != null) {
            ((TournamentAboutUsFragment) fragment).setData(associationData, getString(R.string.association_about_blank_stat));
        }
    }

    public final void loadAssociationDetail() {
        // The tag lets onDestroy cancel this request.
        ApiClient.enqueue("get_association_detail", NorviRex.apiService.getAssociationDetail(AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(), associationId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response that arrives while the activity is finishing is dropped, so no views
                // are touched.
                if (isFinishing()) {
                    return;
                }
                if (err != null) {
                    Logger.log("get_association_detail err " + err);
                    ToastUtils.showError(AssociationDetailActivity.this, err.getMessage());
                    return;
                }
                // The cast expects a JsonObject; a null payload ends here without refreshing any
                // page.
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.log("getAssociationDetail " + jsonObject);
                if (jsonObject == null) {
                    return;
                }
                try {
                    // The data is converted to org.json through its text so that optString returns
                    // "" and optInt returns 0 for missing keys instead of throwing.
                    associationData = new JSONObject(jsonObject.toString());
                    tvTitle.setText(associationData.optString("name"));
                    tvDetail.setText(associationData.optString("city_name"));
                    // Each image loads only when its URL is non-empty; otherwise the layout's
                    // default image stays.
                    if (!AppUtils.isEmptyString(associationData.optString("logo"))) {
                        AppUtils.loadImageUrl(AssociationDetailActivity.this, associationData.optString("logo"), imgPlayer, true);
                    }
                    if (!AppUtils.isEmptyString(associationData.optString("cover_photo"))) {
                        AppUtils.loadImageUrl(AssociationDetailActivity.this, associationData.optString("cover_photo"), imgBlurBackground, false);
                    }
                    // For example, "is_add_tournament": 1 gives true, while 0 or a missing key
                    // gives false.
                    addTournamentEnabled = associationData.optInt("is_add_tournament") == 1;
                } catch (JSONException e) {
                    // If parsing fails, associationData keeps its previous value, and the current
                    // page is still refreshed below.
                    e.printStackTrace();
                }
                // Refreshes the page already showing, such as an about page opened before the data
                // arrived.
                loadPage(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * Keeps the last rows of the pages clear of the register button while it is shown.
     */
    public void updatePadding() {
        // post defers the read until after layout so getHeight returns the measured height; a
        // hidden button gives 0 padding.
        btnPrimaryAction.post(() -> viewPager.setPadding(0, 0, 0,
                btnPrimaryAction.getVisibility() == View.VISIBLE ? btnPrimaryAction.getHeight() : 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so no response arrives for an activity being destroyed.
        ApiClient.cancel("get_association_detail");
        super.onDestroy();
    }
}
