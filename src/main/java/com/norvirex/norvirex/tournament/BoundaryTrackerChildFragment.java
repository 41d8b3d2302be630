/*
 * Shows a tournament's boundary tracker in one of three states within a single layout: the data
 * view with a digit counter and player and team leaderboards, an empty state, or a pro prompt
 * offering an upgrade dialog and, when ads are enabled, a rewarded ad. onCreateView inflates and
 * binds the views, reads the tournament id and boundary type from the arguments and wires all
 * listeners. A caller then supplies data through showFoursLeaderboard or showSixesLeaderboard,
 * showTeamsLeaderboard and updateBoundaryCounts, or calls showProPrompt. A rewarded ad that pays
 * out asks a parent BoundaryTrackerFragment to reload the data. Any method that touches bound
 * views must run after onCreateView.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.InsightsDialogFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import ads.AdListener;
import ads.BannerAdLoader;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

public class BoundaryTrackerChildFragment extends Fragment {
    /**
     * Read from the "tournamentId" argument in onCreateView.
     */
    public int tournamentId;
    public View rootView;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layData)
    LinearLayout layData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.recycle_teams)
    RecyclerView recycle_teams;
    @BindView(R.id.llSixCount)
    LinearLayout llSixCount;
    @BindView(R.id.recycle_6s)
    RecyclerView recycle_6s;
    @BindView(R.id.laySix)
    LinearLayout laySix;
    @BindView(R.id.llTeam)
    LinearLayout llTeam;

    @BindView(R.id.tvLangChange)
    TextView tvLangChange;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTeamNameSix)
    TextView tvTeamNameSix;
    @BindView(R.id.ivPlayerSix)
    CircleImageView ivPlayerSix;
    @BindView(R.id.tvPlayerNameSix)
    TextView tvPlayerNameSix;
    @BindView(R.id.llMainSix)
    LinearLayout llMainSix;
    @BindView(R.id.layLastSix)
    LinearLayout layLastSix;
    @BindView(R.id.tv6sDigit1)
    TextView tv6sDigit1;
    @BindView(R.id.tv6sDigit2)
    TextView tv6sDigit2;
    @BindView(R.id.tv6sDigit3)
    TextView tv6sDigit3;
    @BindView(R.id.tv6sDigit4)
    TextView tv6sDigit4;
    @BindView(R.id.tv6sDigit5)
    TextView tv6sDigit5;
    @BindView(R.id.tvHeaderTextOne)
    TextView tvHeaderTextOne;
    @BindView(R.id.tvHeaderTextTwo)
    TextView tvHeaderTextTwo;
    public boolean initialized = false;

    /**
     * Created by loadRewardedAd on its first call and reused for later loads.
     */
    public BannerAdLoader rewardedAdLoader;
    public boolean adRequested = false;

    /**
     * Opened when the watch-ad button is tapped, and dismissed once the rewarded ad has loaded.
     */
    public Dialog adProgressDialog;
    @BindView(R.id.cardMain)
    CardView cardMain;
    @BindView(R.id.ll6Leaderboard)
    TextView ll6Leaderboard;

    @BindView(R.id.rawIncludeDiscoveredPro)
    View rawIncludeDiscoveredPro;
    @BindView(R.id.btnGoPro)
    Button btnGoPro;
    @BindView(R.id.tvDiscoveredProMessage)
    TextView tvDiscoveredProMessage;
    @BindView(R.id.btnWatchAd)
    Button btnWatchAd;

    /**
     * Taken from the "boundryTracker" argument; in this class it is only written to the log in
     * showTeamsLeaderboard.
     */
    public int boundaryType = 0;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Swaps the data view for the pro prompt; updateBoundaryCounts swaps back. The watch-ad button
     * needs three things together: a network connection, loaded ad settings, and the
     * boundary-tracker rewarded flag equal to 1. Otherwise the button is hidden and the message
     * drops the ad option.
     */
    public void showProPrompt() {
        layData.setVisibility(View.GONE);
        rawIncludeDiscoveredPro.setVisibility(View.VISIBLE);

        if (ToastUtils.isNetworkAvailable(getActivity()) && NorviRex.getInstance().getAppAdsSettings() != null && NorviRex.getInstance().getAppAdsSettings().getAdmobBoundaryTrackerRewardedAd() == 1) {
            btnWatchAd.setVisibility(View.VISIBLE);
            tvDiscoveredProMessage.setText(AppUtils.getLocalizedString(getActivity(), R.string.msg_discovered_pro_feature_or_watch_ad));
        } else {
            btnWatchAd.setVisibility(View.GONE);
            tvDiscoveredProMessage.setText(AppUtils.getLocalizedString(getActivity(), R.string.msg_discovered_pro_feature));
        }

        // The go-pro label comes from remote config, so it can change without a new layout.
        btnGoPro.setText(AppUtils.getRemoteConfig().getString("pay_wall_go_pro_button_text"));
    }

    /**
     * A true argument hides the data and fills the shared empty view with this screen's image and
     * title, hiding its detail line. A false argument only swaps back to the data view.
     */
    public void showEmptyState(boolean show) //true = show blank state, false = show list
    {
        if (!show) { // list
            viewEmpty.setVisibility(View.GONE);
            layData.setVisibility(View.VISIBLE);
        } else { //blank state
            System.gc();
            layData.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.boundary_tracker_blank_state);
            tvTitle.setText(R.string.boundary_tracker_blank_stat);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the boundary-tracker rewarded ad through the shared loader, creating the loader on the
     * first call only.
     */
    public final void loadRewardedAd() {
        if (rewardedAdLoader == null) {
            rewardedAdLoader = new BannerAdLoader(getActivity());
        }

        rewardedAdLoader.load(getString(R.string.admob_rewarded_boundary_tracker),
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        try {
                            // The load finishes later, and the fragment may have been detached by
                            // then; returning early avoids using its dialog and parent fragment.
                            if (!isAdded()) {
                                return;
                            }

                            // Closes the progress dialog opened by the watch-ad click.
                            AppUtils.dismissDialog(adProgressDialog);
                            rewardedAdLoader.setRewardListener(new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    // Reward the user.
                                    Logger.log("onAd----onUserEarnedReward");
                                    // The reward unlocks the data by having the parent reload it.
                                    // Without a BoundaryTrackerFragment parent, the reward changes
                                    // nothing on this screen.
                                    if (getParentFragment() != null && getParentFragment() instanceof BoundaryTrackerFragment) {
                                        ((BoundaryTrackerFragment) getParentFragment()).reloadBoundaryData();
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }
                });
    }

    /**
     * Wires click handling and list setup. It runs once, from onCreateView, after ButterKnife
     * binding, because every bound view field is null before that.
     */
    public final void setupListeners() {
        btnGoPro.setOnClickListener(view -> {
            // This check ties the upgrade dialog to the visible pro prompt, so taps while the data
            // view is showing do nothing.
            if (rawIncludeDiscoveredPro.getVisibility() == View.VISIBLE) {
                InsightsDialogFragment insightsDialogFragment = InsightsDialogFragment.Companion.newInstance("boundary_tracker");
                insightsDialogFragment.show(getChildFragmentManager(), insightsDialogFragment.getTag());
            }
        });

        // The whole card acts as the go-pro button and so inherits its visibility check.
        cardMain.setOnClickListener(view -> btnGoPro.callOnClick());

        tvLangChange.setOnClickListener(v -> {
            // Toggles the guide language first, then re-applies the header texts so the change
            // shows at once.
            AppUtils.toggleGuideLanguage(getActivity());
            refreshHeaderTexts(this);
        });

        setHeaderTexts();

        recycle_6s.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_teams.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Both lists sit inside nestedScrollView. Turning off their own nested scrolling lets the
        // outer view scroll them as part of the page.
        recycle_6s.setNestedScrollingEnabled(false);
        recycle_teams.setNestedScrollingEnabled(false);

        // A row tap opens the player's profile. A tap on the photo, which the adapter registers as
        // a child view, shows the photo full size.
        recycle_6s.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = ((Player) adapter.getData().get(position));
                AppUtils.openPlayerProfile(((AppCompatActivity) getActivity()), player.getPkPlayerId(), null, null);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Player player = ((Player) adapter.getData().get(position));
                AppUtils.showFullImage(getActivity(), player.getPhoto());
            }
        });

        recycle_teams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Team team = ((Team) adapter.getData().get(position));
                Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                // The team id is sent as a String extra, converted by concatenation with an empty
                // string.
                intent.putExtra("teamId", "" + team.getPk_teamID());
                startActivity(intent);
                // The transition is applied right after startActivity so it animates the new
                // screen's entry.
                AppUtils.applyActivityTransition(getActivity(), true);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Team team = ((Team) adapter.getData().get(position));
                AppUtils.showFullImage(getActivity(), team.getTeamLogoUrl());
            }
        });

        btnWatchAd.setOnClickListener(v -> {
            // The dialog is opened before the load starts, so onAdLoaded has a dialog to dismiss.
            adProgressDialog = AppUtils.showProgressDialog(getActivity(), true, true);

            startRewardedAd(this);

            // An analytics failure is caught here so it cannot break the ad load already started.
            try {
                AnalyticsTracker.getInstance(getActivity())
                        .logEvent("watch_rewarded_ad", "source", "BOUNDARY_TRACKER");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
        if (!initialized) {
            getActivity();
        }
    }

    /**
     * Re-reads the header strings through AppUtils.getLocalizedString, so they follow the guide
     * language chosen with tvLangChange. It sets the message variant that mentions the ad;
     * showProPrompt chooses between the two variants based on whether an ad is available.
     */
    public final void setHeaderTexts() {
        tvLangChange.setText(AppUtils.getLocalizedString(getActivity(), R.string.hindi));
        tvHeaderTextOne.setText(AppUtils.getLocalizedString(getActivity(), R.string.you_discovered_a));
        tvHeaderTextTwo.setText(AppUtils.getLocalizedString(getActivity(), R.string.feature));
        tvDiscoveredProMessage.setText(AppUtils.getLocalizedString(getActivity(), R.string.msg_discovered_pro_feature_or_watch_ad));
    }

    /**
     * Both player leaderboards share recycle_6s, and each call replaces the adapter, so the last
     * call decides whether fours or sixes are listed.
     */
    public void showFoursLeaderboard(List<Player> players) {
        BoundaryLeaderBoardAdapter boundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, true);
        recycle_6s.setAdapter(boundaryLeaderBoardAdapter);
    }

    public void showSixesLeaderboard(List<Player> players) {
        BoundaryLeaderBoardAdapter boundaryLeaderBoardAdapter = new BoundaryLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker, players, false);
        recycle_6s.setAdapter(boundaryLeaderBoardAdapter);
    }

    public void showTeamsLeaderboard(List<Team> teams) {
        Logger.log("Boundary type " + boundaryType);

        BoundaryTeamLeaderBoardAdapter teamsLeaderBoardAdapter = new BoundaryTeamLeaderBoardAdapter(getContext(), R.layout.raw_boundary_tacker_team, teams);
        recycle_teams.setAdapter(teamsLeaderBoardAdapter);
    }

    /**
     * Shows the data view and writes a boundary count into the digit counter. Both counts arrive
     * as decimal strings and must not be null, since methods are called on them directly. The
     * empty state is chosen only when both counts are "0" and position is -1.
     */
    public void updateBoundaryCounts(int position, String sixCount, String fourCount) {
        // Two zero counts hide the player list even when position is not -1; the sixes block below
        // shows it again whenever sixCount is non-empty.
        if (sixCount.equalsIgnoreCase("0") && fourCount.equalsIgnoreCase("0")) {
            recycle_6s.setVisibility(View.GONE);
        }
        // For example, ("0", "0", -1) gives the empty state, while ("0", "0", 2) gives the data
        // view with the counter showing 000 and the leaderboard header hidden.
        if (!AppUtils.isEmptyString(sixCount) && !AppUtils.isEmptyString(fourCount) && sixCount.equalsIgnoreCase("0") && fourCount.equalsIgnoreCase("0") && position == -1) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            if (!AppUtils.isEmptyString(sixCount)) {
                if (!sixCount.equalsIgnoreCase("0")) {
                    // The leaderboard header appears only for a count other than "0".
                    ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }
                recycle_6s.setVisibility(View.VISIBLE);
                // Digits fill left to right, with tv6sDigit1 holding the most significant digit,
                // and shorter counts are padded with zeros to three places: "7" gives 0 0 7, "42"
                // gives 0 4 2, and "1234" also shows tv6sDigit4 and gives 1 2 3 4. A count longer
                // than five characters leaves the digits as they were.
                if (sixCount.length() == 1) {
                    AppUtils.setDigit(tv6sDigit3, sixCount);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");
                } else if (sixCount.length() == 2) {
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(sixCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(sixCount.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (sixCount.length() == 3) {
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(sixCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(sixCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(sixCount.charAt(0)));
                } else if (sixCount.length() == 4) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    AppUtils.setDigit(tv6sDigit4, String.valueOf(sixCount.charAt(3)));
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(sixCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(sixCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(sixCount.charAt(0)));
                } else if (sixCount.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);
                    AppUtils.setDigit(tv6sDigit5, String.valueOf(sixCount.charAt(4)));
                    AppUtils.setDigit(tv6sDigit4, String.valueOf(sixCount.charAt(3)));
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(sixCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(sixCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(sixCount.charAt(0)));
                }
            }

            // When both counts are non-empty, this block runs second and its digits replace the
            // sixes value, so the fours count is the one left on screen.
            if (!AppUtils.isEmptyString(fourCount)) {
                // The fourth and fifth digit boxes are hidden first; the four- and five-character
                // cases below show them again when needed.
                tv6sDigit4.setVisibility(View.GONE);
                tv6sDigit5.setVisibility(View.GONE);
                if (!fourCount.equalsIgnoreCase("0")) {
                    ll6Leaderboard.setVisibility(View.VISIBLE);
                } else {
                    ll6Leaderboard.setVisibility(View.GONE);
                }
                if (fourCount.length() == 1) {
                    AppUtils.setDigit(tv6sDigit3, fourCount);
                    tv6sDigit2.setText("0");
                    tv6sDigit1.setText("0");
                } else if (fourCount.length() == 2) {
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(fourCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(fourCount.charAt(0)));
                    tv6sDigit1.setText("0");
                } else if (fourCount.length() == 3) {
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(fourCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(fourCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(fourCount.charAt(0)));
                } else if (fourCount.length() == 4) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    AppUtils.setDigit(tv6sDigit4, String.valueOf(fourCount.charAt(3)));
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(fourCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(fourCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(fourCount.charAt(0)));
                } else if (fourCount.length() == 5) {
                    tv6sDigit4.setVisibility(View.VISIBLE);
                    tv6sDigit5.setVisibility(View.VISIBLE);
                    AppUtils.setDigit(tv6sDigit5, String.valueOf(fourCount.charAt(4)));
                    AppUtils.setDigit(tv6sDigit4, String.valueOf(fourCount.charAt(3)));
                    AppUtils.setDigit(tv6sDigit3, String.valueOf(fourCount.charAt(2)));
                    AppUtils.setDigit(tv6sDigit2, String.valueOf(fourCount.charAt(1)));
                    AppUtils.setDigit(tv6sDigit1, String.valueOf(fourCount.charAt(0)));
                }
            }
        }

        // Runs on every path, so any call clears the pro prompt and leaves layData visible.
        layData.setVisibility(View.VISIBLE);
        rawIncludeDiscoveredPro.setVisibility(View.GONE);
    }

    /**
     * The Android fragment framework needs a public no-argument constructor to recreate the
     * fragment.
     */
    public BoundaryTrackerChildFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_boundary_tracker, container, false);
        ButterKnife.bind(this, rootView);

        // getArguments() must be set before the view is created, or this line throws a
        // NullPointerException; a missing key defaults to 0.
        boundaryType = getArguments().getInt("boundryTracker", 0);
        tournamentId = getArguments().getInt("tournamentId", 0);
        setTournamentId(tournamentId);
        setupListeners();
        return rootView;
    }

    @Override
    public void onStop() {
        // Cancels in-flight requests filed under these tags before the fragment stops.
        ApiClient.cancel("get_boundary_data");
        ApiClient.cancel("get_team_data");
        super.onStop();
    }

    /**
     * Static wrappers like this one let the listener lambdas in setupListeners pass the fragment
     * itself.
     */
    public static void startRewardedAd(BoundaryTrackerChildFragment fragment) {
        fragment.loadRewardedAd();
    }

    public static void refreshHeaderTexts(BoundaryTrackerChildFragment fragment) {
        fragment.setHeaderTexts();
    }
}
