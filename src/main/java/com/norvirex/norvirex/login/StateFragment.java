/*
 * Shows a player's statistics as four swipeable pages, batting, bowling, fielding and captaincy,
 * each a StatesListFragment, with a tab strip and a card that opens the player insights screen.
 * onCreateView inflates the layout, binds views through ButterKnife and sets up four text tabs;
 * onActivityCreated then builds the pager, so the bound views exist before setupViewPager runs.
 * The text tabs and the TabLayout both drive the same ViewPager, and the highlight methods recolor
 * the text tabs to match the page picked by a click. The public playerId field is passed to the
 * insights screen, and the host activity must be a PlayerProfileActivity for the insights click to
 * work.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.api.ApiClient;
import utils.AppUtils;
import utils.ToastUtils;

public class StateFragment extends Fragment implements View.OnClickListener {

    /**
     * Fields below are filled by the ButterKnife binding in onCreateView and are null until then.
     */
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
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.cardTop)
    CardView cardTop;
    public View rootView;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.cardAnalyse)
    CardView cardAnalyse;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;
    /**
     * Bound to the view-insights button; clicks on it and on cardAnalyse both reach
     * showPlayerInsights.
     */
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Player whose stats are shown; stays 0 unless the host sets it, and is sent unchanged to the
     * insights screen.
     */
    public int playerId;
    public TabPagerAdapter adapter;
    public List<StatesModel> battingStates = new ArrayList<>();
    public List<StatesModel> bowlingStates = new ArrayList<>();
    public List<StatesModel> fieldingStates = new ArrayList<>();
    public List<StatesModel> captainStates = new ArrayList<>();
    public String selectedStatType = "";

    public StateFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the pager here, after onCreateView has bound tabLayout and viewPager; running
     * setupViewPager before binding would hit null views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViewPager();
    }

    /**
     * Maps each text tab to a pager page, fielder1 to 0, fielder2 to 1, fielding to 2 and tvMVP to
     * 3, then recolors the tabs so only the clicked one is highlighted. Other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.txt_fielder1) {
            viewPager.setCurrentItem(0);
            highlightFielder1Tab();
        } else if (id == R.id.txt_fielder2) {
            viewPager.setCurrentItem(1);
            highlightFielder2Tab();
        } else if (id == R.id.txt_fielding) {
            viewPager.setCurrentItem(2);
            highlightFieldingTab();
        } else if (id == R.id.tvMVP) {
            viewPager.setCurrentItem(3);
            highlightMvpTab();
        }
    }

    /**
     * The four highlight methods share one pattern: the chosen tab gets white text on #2A373F and
     * the other three get #2A373F text on #E7E8EA. Each call therefore fully resets all four tabs,
     * whatever was highlighted before.
     */
    public final void highlightFielder1Tab() {
        txtFielder1.setTextColor(Color.WHITE);
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));
        tvMVP.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#2A373F"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));
    }

    public final void highlightFielder2Tab() {
        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txtFielder2.setTextColor(Color.WHITE);
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));
        tvMVP.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#2A373F"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));
    }

    public final void highlightFieldingTab() {
        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.WHITE);
        tvMVP.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#2A373F"));
        tvMVP.setBackgroundColor(Color.parseColor("#E7E8EA"));
    }

    /**
     * Sets the MVP tab's own colors last, but ends in the same state the pattern gives: only this
     * tab highlighted.
     */
    public final void highlightMvpTab() {
        txtFielder1.setTextColor(Color.parseColor("#2A373F"));
        txtFielder2.setTextColor(Color.parseColor("#2A373F"));
        txt_fielding.setTextColor(Color.parseColor("#2A373F"));

        txtFielder1.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txtFielder2.setBackgroundColor(Color.parseColor("#E7E8EA"));
        txt_fielding.setBackgroundColor(Color.parseColor("#E7E8EA"));
        tvMVP.setTextColor(Color.WHITE);
        tvMVP.setBackgroundColor(Color.parseColor("#2A373F"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);

        // Runs StateFragment_ViewBinding, which fills the @BindView fields and wires the insights
        // click handlers; every field use below depends on it.
        ButterKnife.bind(this, rootView);

        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The TabLayout and the top card start hidden, and nothing in this class makes them
        // visible again.
        tabLayout.setVisibility(View.GONE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);
        txt_fielding.setVisibility(View.VISIBLE);
        ivDivider.setVisibility(View.VISIBLE);
        // The fourth text tab shows the captain label and opens page 3, the CAPTAIN list, despite
        // its MVP id.
        tvMVP.setText(R.string.captain);

        tvInsightsMessage.setText(AppUtils.getHighlightedText(getActivity(), getString(R.string.analyse_your_performance), getString(R.string.menu_cric_insight)));

        // Size 16 is in scaled pixels, the unit setTextSize(float) uses by default.
        txtFielder1.setTextSize(16);
        txtFielder2.setTextSize(16);
        txt_fielding.setTextSize(16);
        tvMVP.setTextSize(16);
        return rootView;
    }

    /**
     * Asks ApiClient to cancel work under the tag get_player_stat each time the fragment stops,
     * before the superclass call.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_player_stat");
        super.onStop();
    }

    /**
     * Decides what tapping the insights card or button does. Logged-out users get a toast. Pro
     * users on a valid device open PlayerInsighsActivity, unless the host's playerInsights is
     * loaded with no items, which shows a no-insights toast. Pro users on another device get the
     * InsightsAlertFragment dialog. Non-pro users always open the insights screen, with an extra
     * analytics event when playerId is their own id.
     */
    @OnClick({R.id.cardAnalyse, R.id.btn_ViewInsights})
    public void showPlayerInsights() {
        // Analytics failures are printed and ignored so they cannot stop the navigation below.
        try {
            AnalyticsTracker.getInstance(getActivity()).logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            User user = NorviRex.getInstance().getCurrentUser();
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    // Casting getActivity() throws ClassCastException if the fragment is hosted
                    // anywhere but PlayerProfileActivity. A null playerInsights still opens the
                    // screen; with items.size() 0 the toast shows, with 3 the screen opens.
                    if (((PlayerProfileActivity) getActivity()).playerInsights == null) {
                        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                        intent.putExtra("playerId", playerId);
                        intent.putExtra("pro_from_tag", "StatsTab");
                        startActivity(intent);
                    } else if (((PlayerProfileActivity) getActivity()).playerInsights != null && ((PlayerProfileActivity) getActivity()).playerInsights.items.size() > 0) {
                        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                        intent.putExtra("pro_from_tag", "StatsTab");
                        intent.putExtra("playerId", playerId);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), getString(R.string.no_player_insights));
                    }
                } else {
                    // Shown on the child fragment manager so the dialog belongs to this fragment,
                    // under the tag fragment_alert.
                    FragmentManager fm = getChildFragmentManager();
                    InsightsAlertFragment pickerDialog = InsightsAlertFragment.Companion.newInstance();
                    pickerDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    pickerDialog.setCancelable(true);
                    pickerDialog.show(fm, "fragment_alert");
                }
            } else {
                // Example: playerId 42 and signed-in id 42 logs my_performance_visit with is_pro
                // "false", since this branch is reached only when getIsPro() is not 1. Either way
                // the same activity opens with the same extras.
                if (playerId == NorviRex.getInstance().getCurrentUser().getUserId()) {
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("my_performance_visit", "source", "player_profile_stats_tab",
                                "is_pro", (user.getIsPro() == 1) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("pro_from_tag", "StatsTab");

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Order matches the pager pages 0 to 3 built in setupViewPager and the page indexes used in
     * onClick.
     */
    public enum StatCategory {
        BATTING, BOWLING, FIELDING, CAPTAIN
    }

    /**
     * Returns early when the fragment is not attached, since getChildFragmentManager and getString
     * need a host.
     */
    public final void setupViewPager() {
        if (!isAdded()) {
            return;
        }

        // Capacity 4 matches the four addFragment calls below, whose order sets page order and tab
        // titles.
        adapter = new TabPagerAdapter(getChildFragmentManager(), 4);
        adapter.addFragment(StatesListFragment.newInstance(StatCategory.BATTING), getString(R.string.batting));
        adapter.addFragment(StatesListFragment.newInstance(StatCategory.BOWLING), getString(R.string.bowling));
        adapter.addFragment(StatesListFragment.newInstance(StatCategory.FIELDING), getString(R.string.fielding));
        adapter.addFragment(StatesListFragment.newInstance(StatCategory.CAPTAIN), getString(R.string.captain));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Restyles only tabs that have a custom view, looking up tvTabText inside it; the layout
        // returned by adapter.getTabView must contain that id or the color calls throw a
        // NullPointerException.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
                    // Find the TextView in the custom layout
                    TextView tabText = tabView.findViewById(R.id.tvTabText);
                    tabText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white)); // Set white color for selected tab
                    tabText.setPadding(10, 10, 10, 10);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
                    // Find the TextView in the custom layout
                    TextView tabText = tabView.findViewById(R.id.tvTabText);
                    tabText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text)); // Set black color for unselected tab
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // setupWithViewPager is called before setAdapter, so TabLayout picks up the adapter when
        // it is set and creates one tab per page from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps all four list fragments alive instead of
        // recreating them when the user moves more than one page away.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Runs after setAdapter because the tabs exist only from then on; each tab's default view
        // is replaced by the adapter's custom layout.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i, getActivity())); // Use custom layout
            }
        }
    }
}
