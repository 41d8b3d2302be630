/*
 * Hosts a three-page tab pager of TournamentMatchesFragment lists (live, upcoming, past) and
 * pushes the current tournament filter into whichever page is shown. onCreateView binds the views
 * and builds the pager. setTournamentData stores the filter, drops the cached page references and,
 * after a delay, calls loadTabFragment for the tab chosen by getTabIndex. Selecting a tab runs
 * refreshAll, restyles the tab views and calls loadTabFragment again. That method resolves a page
 * from the adapter, applies the filter once per cached reference and notifies the host
 * TournamentMatchesActivity. The three frTournament* fields are the state shared by these paths.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.TimeZone;

import app.adapter.TabPagerAdapter;

import logging.Logger;

import utils.AppUtils;

public class TournamentMatchesMainFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    public View rootView;

    public TabPagerAdapter mPagerAdapter;
    /**
     * Each stays null until loadTabFragment resolves an added page for that tab, and
     * setTournamentData sets it back to null so the next load applies the new filter. Callers must
     * null-check them, as refreshAll and refreshOtherTabs do.
     */
    public TournamentMatchesFragment frTournamentLiveMatches;
    public TournamentMatchesFragment frTournamentUpcomingMatches;
    public TournamentMatchesFragment frTournamentPastMatches;

    // Filter data
    public TournamentModel tournament;
    public boolean isPrivate = false;
    public String filterQuery = "";
    public String status = "";
    public int matchType; // 1=live, 2=upcoming, 3=past
    public int selectedPosition = 0;
    /**
     * Replaced in setTournamentData only by a non-empty value, so an empty or null argument keeps
     * the previous message.
     */
    public String emptyMessage = "";

    public final void setupViewPager() {
        mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), 4);

        // Pages are created here but not stored in the frTournament* fields; loadTabFragment later
        // fetches them by index. This order fixes index 0 as live, 1 as upcoming and 2 as past,
        // matching the status strings "1", "2" and "3" passed to applyFilter.
        mPagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_live_matches_title));
        mPagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_Upcoming_matches));
        mPagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_past_matches));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(mPagerAdapter);
        // Registers this fragment so onTabSelected and onTabUnselected restyle the tabs and load
        // pages. The page-change listener added below keeps the selected tab in step when the user
        // swipes.
        tabLayout.addOnTabSelectedListener(this);
        // With the limit equal to the page count, pages are kept rather than destroyed when
        // scrolled away, so resolved pages stay added.
        viewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Custom tab views are set last so they land on the tabs that exist once the adapter is
        // attached. The select and unselect callbacks read them back through getCustomView.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                tab.setCustomView(mPagerAdapter.getTabView(i, getActivity()));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Reverts the look set in onTabSelected to a gray rounded background with black text. A
        // tab without a custom view is left unchanged.
        View mView = tab.getCustomView();

        if (mView != null) {
            mView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tv2 = (TextView) mView.findViewById(R.id.tvTabText);
            tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    /**
     * Runs on every tab selection before the new page loads. refreshEmptyFragment is called only
     * on pages that loadTabFragment has already resolved.
     */
    public void refreshAll() {
        if (frTournamentLiveMatches != null) {
            frTournamentLiveMatches.refreshEmptyFragment();
        }

        if (frTournamentUpcomingMatches != null) {
            frTournamentUpcomingMatches.refreshEmptyFragment();
        }

        if (frTournamentPastMatches != null) {
            frTournamentPastMatches.refreshEmptyFragment();
        }
    }

    /**
     * Load the tab fragment at the given index and apply filter data.
     */
    public void loadTabFragment(int position) {
        // The pager moves first, then the page is resolved. If the cached field is null, the page
        // comes from the adapter's getFragment, falling back to getItem. A page not yet added is
        // discarded so a later call retries, and an added page gets applyFilter with its status
        // string. An already cached page only gets updateActionButtons, so the filter is applied
        // once per reference. A position outside 0..2 skips the switch.
        viewPager.setCurrentItem(position);

        switch (position) {
            case 0:
                if (frTournamentLiveMatches == null) {
                    frTournamentLiveMatches = (TournamentMatchesFragment) (mPagerAdapter.getFragment(0) != null ? mPagerAdapter.getFragment(0) : mPagerAdapter.getItem(0));
                    if (frTournamentLiveMatches != null && !frTournamentLiveMatches.isAdded()) {
                        frTournamentLiveMatches = null;
                    } else if (frTournamentLiveMatches != null) {
                        frTournamentLiveMatches.applyFilter(tournament, isPrivate, "1", filterQuery, matchType, selectedPosition);
                    }
                } else {
                    frTournamentLiveMatches.updateActionButtons();
                }
                break;
            case 1:
                if (frTournamentUpcomingMatches == null) {
                    frTournamentUpcomingMatches = (TournamentMatchesFragment) (mPagerAdapter.getFragment(1) != null ? mPagerAdapter.getFragment(1) : mPagerAdapter.getItem(1));
                    if (frTournamentUpcomingMatches != null && !frTournamentUpcomingMatches.isAdded()) {
                        frTournamentUpcomingMatches = null;
                    } else if (frTournamentUpcomingMatches != null) {
                        frTournamentUpcomingMatches.applyFilter(tournament, isPrivate, "2", filterQuery, matchType, selectedPosition);
                    }
                } else {
                    frTournamentUpcomingMatches.updateActionButtons();
                }
                break;
            case 2:
                if (frTournamentPastMatches == null) {
                    frTournamentPastMatches = (TournamentMatchesFragment) (mPagerAdapter.getFragment(2) != null ? mPagerAdapter.getFragment(2) : mPagerAdapter.getItem(2));
                    if (frTournamentPastMatches != null && !frTournamentPastMatches.isAdded()) {
                        frTournamentPastMatches = null;
                    } else if (frTournamentPastMatches != null) {
                        frTournamentPastMatches.applyFilter(tournament, isPrivate, "3", filterQuery, matchType, selectedPosition);
                    }
                } else {
                    frTournamentPastMatches.updateActionButtons();
                }
                break;
        }

        // The activity is notified whenever this fragment is attached to a
        // TournamentMatchesActivity, whether or not a page was resolved.
        if (isAdded() && getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).onMatchesTabLoaded();
        }
    }

    /**
     * Which tab index corresponds to the current matchType?
     * matchType: 1=live, 2=upcoming, 3=past. A live matchType falls back to
     * the past tab unless the activity has live matches.
     */
    public final int getTabIndex() {
        // For example, matchType 2 gives 1 and 3 gives 2. A value of 1 gives 0 only when
        // liveMatchCount is above 0, otherwise 2. Any other value, such as 0, gives 2. For
        // matchType 1 the host must be a TournamentMatchesActivity, because getActivity() is cast
        // without a check.
        switch (matchType) {
            case 2: return 1;
            case 3: return 2;
            case 1:
                if (((TournamentMatchesActivity) getActivity()).liveMatchCount > 0) {
                    return 0;
                }
                return 2;
            default: return 2;
        }
    }

    /**
     * Stores the filter data, resets all fragments and reloads the matching tab
     * after a short delay.
     */
    public void setTournamentData(TournamentModel tournament, boolean isPrivate, String status,
                                  String filterQuery, int matchType, int selectedPosition, String emptyMessage) {
        this.tournament = tournament;
        this.isPrivate = isPrivate;
        this.status = status;
        this.filterQuery = filterQuery;
        this.matchType = matchType;
        this.selectedPosition = selectedPosition;
        if (!AppUtils.isEmptyString(emptyMessage)) {
            this.emptyMessage = emptyMessage;
        }

        // Reset all fragments so they reload on next access
        if (frTournamentLiveMatches != null && frTournamentLiveMatches.recyclerView != null) {
            frTournamentLiveMatches.recyclerView.getRecycledViewPool().clear();
            if (frTournamentLiveMatches.matchAdapter != null) {
                frTournamentLiveMatches.matchAdapter.notifyDataSetChanged();
            }
            frTournamentLiveMatches = null;
        }
        if (frTournamentUpcomingMatches != null && frTournamentUpcomingMatches.recyclerView != null) {
            frTournamentUpcomingMatches.recyclerView.getRecycledViewPool().clear();
            if (frTournamentUpcomingMatches.matchAdapter != null) {
                frTournamentUpcomingMatches.matchAdapter.notifyDataSetChanged();
            }
            frTournamentUpcomingMatches = null;
        }
        if (frTournamentPastMatches != null && frTournamentPastMatches.recyclerView != null) {
            frTournamentPastMatches.recyclerView.getRecycledViewPool().clear();
            if (frTournamentPastMatches.matchAdapter != null) {
                frTournamentPastMatches.matchAdapter.notifyDataSetChanged();
            }
            frTournamentPastMatches = null;
        }

        // A no-argument Handler uses the calling thread's looper, so this must run on a thread
        // that has one, normally the main thread. After 700 ms the isAdded check skips the load if
        // the fragment was detached in the meantime. Each call within the delay posts its own
        // load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    loadTabFragment(getTabIndex());
                }
            }
        }, 700);
    }

    public void refreshOtherTabs(String tabPosition) {
        // The argument names the tab that just changed, as "1", "2" or "3", compared
        // case-insensitively. The other two resolved pages reload with the current isPrivate
        // value. For example, "2" refreshes the live and past pages, and any other string
        // refreshes nothing.
        if (tabPosition.equalsIgnoreCase("1")) {
            if (frTournamentUpcomingMatches != null) {
                frTournamentUpcomingMatches.refreshMatches(isPrivate);
            }
            if (frTournamentPastMatches != null) {
                frTournamentPastMatches.refreshMatches(isPrivate);
            }
        } else if (tabPosition.equalsIgnoreCase("2")) {
            if (frTournamentLiveMatches != null) {
                frTournamentLiveMatches.refreshMatches(isPrivate);
            }
            if (frTournamentPastMatches != null) {
                frTournamentPastMatches.refreshMatches(isPrivate);
            }
        } else if (tabPosition.equalsIgnoreCase("3")) {
            if (frTournamentLiveMatches != null) {
                frTournamentLiveMatches.refreshMatches(isPrivate);
            }
            if (frTournamentUpcomingMatches != null) {
                frTournamentUpcomingMatches.refreshMatches(isPrivate);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        refreshAll();

        viewPager.setCurrentItem(tab.getPosition());

        View mView = tab.getCustomView();

        if (mView != null) {
            mView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tv2 = ((TextView) mView.findViewById(R.id.tvTabText));
            tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv2.setPadding(10, 10, 10, 10);
        }

        // Initialize the fragment and apply filter data
        loadTabFragment(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded to every non-null child fragment, including pager pages, so each
        // one can check the requestCode itself. A result with null data reaches none of them.
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> frg = fragmentManager.getFragments();

            for (Fragment fragment : frg) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views must be bound before setupViewPager, which uses tabLayout and viewPager. The
        // layout must contain every id the binding requires.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);

        // Show the tabs and pager, hide the top card
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);

        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        setupViewPager();

        // Logs the raw offset of the EST zone, in milliseconds and without daylight saving, at
        // debug level.
        TimeZone tz = TimeZone.getTimeZone("EST");
        long offset = tz.getRawOffset();
        Logger.debug("OFFSET " + offset);
        return rootView;
    }

    /**
     * Force reload the currently visible tab.
     */
    public void reloadCurrentTab() {
        // Uses the pager's current item. A page that is already cached only gets its action
        // buttons updated, while an uncached one is resolved and filtered.
        loadTabFragment(viewPager.getCurrentItem());
    }
}
