/*
 * Shows one match's team scorecard. `loadScoreCard` sends a request tagged "get_score_card" and
 * switches between the progress, content and empty views. It passes the parsed data to the host
 * activity's `RefreshScroreBoard` listener and then fills the quick-insights card. Inning details
 * live in child `TeamFullScoreFragment`s tagged "fragment_<position>", which `addInningFragment`
 * adds and `updateInningsPosition` shows or refreshes. Insight strings rotate through a
 * `TextSwitcher` on a `Handler` loop. `onAttach` caches the activity and listener, `onCreateView`
 * binds the views, and only then can the loaders run; `onStop`, `onDestroy` and `onDetach` cancel
 * the call, the rotation and the listener in turn.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbeto.ads.banner.BannerView;
import com.lanbeto.ads.display.BannerPlacementBuilder;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;
import ads.AdListener;
import ads.BannerAdLoader;
import com.norvirex.norvirex.api.ApiCallManager;
import app.api.ApiCallback;

/**
 * Serves as its own pull-to-refresh listener; `onCreateView` registers it on the swipe layout.
 */
public class TeamScoreCardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife binds these views in `onCreateView`, so every method that touches them needs
     * that step to have run first.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRemoveAds)
    TextView tvRemoveAds;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.lnrAdHolder)
    LinearLayout lnrAdHolder;
    @BindView(R.id.lnrAdView)
    LinearLayout lnrAdView;
    @BindView(R.id.recyclerSponsors)
    RecyclerView recyclerSponsors;
    @BindView(R.id.txtSponsorName)
    TextView txtSponsorName;
    @BindView(R.id.textSwitchesStatement)
    TextSwitcher textSwitchesStatement;
    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.layThankFull)
    RelativeLayout layThankFull;
    @BindView(R.id.btnKnowMore)
    Button btnKnowMore;
    @BindView(R.id.cardQuickInsights)
    CardView cardQuickInsights;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.lottieTap)
    LottieAnimationView lottieTap;
    @BindView(R.id.lottieUnlockTap)
    LottieAnimationView lottieUnlockTap;
    @BindView(R.id.lnrInsights)
    FrameLayout lnrInsights;
    @BindView(R.id.lnrViewInsights)
    LinearLayout lnrViewInsights;

    /**
     * `isFirst` and `position` come from the fragment arguments, and `onAttach` sets `isAttached`
     * to true.
     */
    public boolean isFirst, isAttached;
    public int position = 0;
    /**
     * Wall-clock millis of the last refresh that `onRefresh` let through; 0 means no refresh has
     * happened yet.
     */
    public long lastRefreshTime;
    public View headerView;
    /**
     * Position of the most recently added inning fragment (MQTT additions excluded);
     * `updateInningsPosition` may step it downward.
     */
    public int lastPosition;
    /**
     * Position last shown through `showInning`; when it matches, the inning is only refreshed.
     */
    public int previousPosition;
    /**
     * Holds the host activity when it implements the interface; stays null otherwise and is
     * cleared in `onDetach`.
     */
    public RefreshScroreBoard refreshListener;
    /**
     * Cached so `getContext` can still return an activity when `getActivity()` is null.
     */
    public Activity activity;
    public String statusText = "", subtitle = "";
    public int matchId;
    public ArrayList<SponsorModel> sponsors = new ArrayList<>();
    public boolean isBusy = false;
    /**
     * `insightCount` is set to the list size in `setQuickInsights`, and `insightIndex` is the
     * entry currently shown.
     */
    public int insightCount = 0;
    public int insightIndex = 0;
    public ArrayList<String> insights = new ArrayList<>();
    /**
     * Created lazily in `showInsightText`; it carries the rotation posts that `onDestroy` removes.
     */
    public Handler handler;

    /**
     * Moves to the next insight and wraps to 0 when the index reaches `insightCount`. For example,
     * with 3 insights the index goes 2 → 3 → 0. `showInsightText` posts this runnable again, which
     * keeps the rotation going.
     */
    public Runnable insightRotator = new Runnable() {
        @Override
        public void run() {
            insightIndex++;

            if (insightIndex == insightCount) {
                insightIndex = 0;
            }

            // Bounds check before reading the list.
            if (insightIndex < insights.size()) {
                showInsightText(insights.get(insightIndex));
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public TeamScoreCardFragment() {
    }

    /**
     * The visibility changes as the animation starts, not when it ends. Nothing happens when the
     * fragment isn't added.
     */
    public void animateView(View viewToAnimate, int anim, boolean isVisible) {
        if (getActivity() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), anim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    viewToAnimate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            viewToAnimate.startAnimation(animation);
        }
    }

    /**
     * Takes the "data" object out of a pushed payload and processes it as a refresh from MQTT. A
     * null response or missing data is ignored.
     */
    public void handleResponse(JSONObject response, int position) {
        if (response != null) {
            JSONObject data = response.optJSONObject("data");

            if (data != null) {
                processScoreData(data, true, position, false, true);
            }
        }
    }

    /**
     * When shown, the empty view keeps only the title with the given text; the image and detail
     * are hidden.
     */
    public final void setEmptyViewVisibility(boolean isVisible, String text) {

        Logger.debug("emptyViewVisibility " + isVisible + " TEXT " + text);
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(text);
            tvDetail.setVisibility(View.GONE);
        }
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Refreshes the cached activity while attached; otherwise returns the last cached one, which
     * is null before `onAttach`.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /*Overridden method */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the context to be an Activity.
        activity = ((Activity) (context));
        isAttached = true;
        super.onAttach(context);
        // A host that doesn't implement the listener only logs, and `refreshListener` stays null,
        // so every use checks for null.
        try {
            refreshListener = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.error("TAG", "must implement RefreshScroreBoard");
        }
    }

    /**
     * Hides the content and shows the progress bar, then sends device id, access token and
     * `matchId` under the tag that `onStop` cancels.
     */
    public void loadScoreCard(final boolean isRefresh, final int position, final boolean isDirectCall) {
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        ApiCallManager.enqueue("get_score_card", NorviRex.apiService.getMatchScoreCard(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                // Returns early if the fragment was removed before the reply arrived, so detached
                // views are never touched.
                if (!isAdded())
                    return;

                // On error the message goes into the empty view, and the listener is told with
                // null data.
                if (err != null) {
                    Logger.debug("err " + err);
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    setEmptyViewVisibility(true, err.getMessage());
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (refreshListener != null)
                        refreshListener.refreshScore(null, err.getMessage(), false, position, isRefresh, isDirectCall, false);

                } else {
                    // The Gson tree is converted to org.json by a string round trip, because
                    // `processScoreData` takes an org.json object.
                    JsonObject data = (JsonObject) br.getData();
                    if (data != null) {
                        try {
                            Logger.debug("getMatchDetail " + data);
                            JSONObject jsonObject = new JSONObject(data.toString());
                            progressBar.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            setEmptyViewVisibility(false, "");
                            processScoreData(jsonObject, isRefresh, position, isDirectCall, false);

                            // Quick insights are shown only for organizations that are neither
                            // blocked nor private; otherwise the insights card is hidden.
                            if (!AppUtils.isBlockedOrganization(((ScoreBoardActivity) getActivity()).organizationId)
                                    && !AppUtils.isPrivateOrganization(((ScoreBoardActivity) getActivity()).organizationId)) {
                                setQuickInsights(((ScoreBoardActivity) getActivity()).scorecardArray);
                            } else {
                                cardViewInsights.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A successful reply with no data means the team hasn't batted yet.
                        progressBar.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        setEmptyViewVisibility(true, "Yet to bat");
                    }
                    // Runs after the success path whether or not data was present, ending the
                    // swipe spinner.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Loads a medium-rectangle banner only when the rewarded-ad check passes, an app config exists
     * and its scorecard banner flag equals 1. Once the ad loads, the "remove ads" text is hidden
     * if the fragment is still added.
     */
    public final void loadBannerAd() {
        if (ToastUtils.isRewardedAdEnabled(requireActivity()) && NorviRex.getInstance().getAppConfig() != null
                && NorviRex.getInstance().getAppConfig().getAdmobBannerScorecard().intValue() == 1) {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(requireActivity(), tvRemoveAds, "REMOVE_ADS_SCORE_CARD_TAB");
            bannerAdLoader.setPlacement(BannerPlacementBuilder.MEDIUM_RECTANGLE);
            bannerAdLoader.loadBanner(requireActivity(), lnrAdView, lnrAdHolder, bannerView,
                    getString(R.string.admob_banner_score_card), new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (isAdded()) {
                                tvRemoveAds.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAdFailed() {
                        }
                    });
        }
    }

    public final void setupSponsorsView() {
        // Inflated without a parent, the header is only kept in `headerView`.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);
        // Three-column grid. Nested scrolling is turned off so the list scrolls with the enclosing
        // `NestedScrollView`.
        GridLayoutManager veticalLayoutManagaer = new GridLayoutManager(getActivity(), 3);
        recyclerSponsors.setLayoutManager(veticalLayoutManagaer);
        recyclerSponsors.setNestedScrollingEnabled(false);

        setupTextSwitcher();
    }

    /**
     * Finds the child fragment for `lastPosition`. While that fragment is empty and `lastPosition`
     * stays above 0 after decrementing, the method recurses on the lower position. For example,
     * from 2: fragment_2 is empty, so it moves to 1; if fragment_1 is also empty, the decrement
     * gives 0 and fragment_1 is handled in the else branch. Whichever fragment ends the walk is
     * shown when the position differs from `previousPosition`, and refreshed otherwise. If no
     * fragment has that tag, only the banner is loaded.
     */
    public void updateInningsPosition() {

        TeamFullScoreFragment frFirstInn = (TeamFullScoreFragment) getChildFragmentManager().findFragmentByTag("fragment_" + lastPosition);

        if (frFirstInn != null) {
            // Step back through the inning fragments while the current one is empty
            if (frFirstInn.isEmpty) {
                if (--lastPosition > 0) {
                    updateInningsPosition();
                } else {
                    Logger.debug("OLD POD-- " + previousPosition);
                    frFirstInn.updateExtras();
                    if (lastPosition != previousPosition) {
                        previousPosition = lastPosition;
                        frFirstInn.showInning();
                    } else {
                        frFirstInn.refreshInning();
                    }
                }
            } else {
                Logger.debug("OLD POD++ " + previousPosition);
                if (lastPosition != previousPosition) {
                    previousPosition = lastPosition;
                    frFirstInn.showInning();
                } else {
                    frFirstInn.refreshInning();
                }

                frFirstInn.updateExtras();
            }
        }

        loadBannerAd();
    }

    /**
     * A `TextSwitcher` needs a factory before `setText`; each of its two children is inflated from
     * `raw_text_view_item`.
     */
    public final void setupTextSwitcher() {
        textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.raw_text_view_item, null);
                return view;
            }
        });

        textSwitchesStatement.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in));
        textSwitchesStatement.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out));

        // Animation loading is wrapped so that a failure is only logged and the rest of setup goes
        // on.
        try {

            AppUtils.loadLottieAnimation(getActivity(), lottieInsights, "https://media.scoreapp.example/android_resources/insights.json");
            AppUtils.loadLottieAnimation(getActivity(), lottieTap, "https://media.scoreapp.example/android_resources/tap.json");
            AppUtils.loadLottieAnimation(getActivity(), lottieUnlockTap, "https://media.scoreapp.example/android_resources/tap.json");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void processScoreData(JSONObject data, boolean isRefresh, int position, boolean isDirectCall, boolean fromMqtt) {

        // The whole payload goes to the host first, on every call and including MQTT pushes.
        if (refreshListener != null)
            refreshListener.refreshScore(data, "", false, position, isRefresh, isDirectCall, fromMqtt);

        String t = data.optString("tournament_name");
        String ttr = data.optString("tournament_round_name");
        String tournamentCategory = data.optString("tournament_category");

        int tid = data.optInt("tournament_id");

        String status = data.optString("status");
        int type = data.optInt("type");

        if (!AppUtils.isEmptyString(t) && !AppUtils.isEmptyString(ttr)) {
            String roundName = " (" + ttr + ")";
        }
    }

    /**
     * When the rotation applies, every pending post on the field handler is removed first, so only
     * one rotation chain stays active. The text update itself goes through a separate local
     * handler after 1200 ms.
     */
    public final void showInsightText(final String text) {

        if (handler == null) {
            handler = new Handler();
        }

        // Rotate to the next insight every 7 seconds for signed-in users
        if (!NorviRex.getInstance().isLoggedOut() && insightCount > 1) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(insightRotator, 7000L);
        }

        // This local handler shadows the field, so neither the removal above nor `onDestroy`
        // cancels its post; hence the `isAdded` check.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isAdded()) {
                    try {
                        lottieInsights.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Android N and later take a flags argument; older versions use the
                    // one-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textSwitchesStatement.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        textSwitchesStatement.setText(Html.fromHtml(text));
                    }
                }
            }
        }, 1200);
    }

    @Override
    public void onRefresh() {
        // A live match may be reloaded at most once every 10 seconds
        if (((ScoreBoardActivity) getActivity()).isLive) {
            if (lastRefreshTime > 0) {
                long elapsedTime = System.currentTimeMillis() - lastRefreshTime;
                if (elapsedTime >= 10000L) {
                    lastRefreshTime = System.currentTimeMillis();
                    loadScoreCard(true, position, false);
                } else
                    mSwipeRefreshLayout.setRefreshing(false);
            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                loadScoreCard(true, position, false);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set: `getArguments()` is dereferenced directly, and "first" and
        // "position" default to false and 0.
        View view = inflater.inflate(R.layout.fragment_team_scorecard, container, false);
        ButterKnife.bind(this, view);
        isFirst = getArguments().getBoolean("first", false);
        position = getArguments().getInt("position", 0);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);

        // The match id comes from the host activity's intent, defaulting to 0.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);


        // Runs after binding, because it uses `recyclerSponsors` and `textSwitchesStatement`.
        setupSponsorsView();

        // The insights frame is shown only when the pro-feature check allows it.
        if (ToastUtils.checkAllowProFeature(getActivity())) {
            lnrInsights.setVisibility(View.VISIBLE);
        } else {
            lnrInsights.setVisibility(View.GONE);
        }


        // Both tap targets open the premium screen with feature type SUPER_SPONSOR.
        layThankFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(view.getContext(), PremiumFeatureActivity.class);
                in.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(in);
            }
        });

        btnKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(view.getContext(), PremiumFeatureActivity.class);
                in.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
                startActivity(in);
            }
        });

        btnViewInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A logged-out user is sent to login, and the analytics call is guarded so a
                // failure only logs. A logged-in user asks the host to switch to the live or the
                // scorecard insights view.
                if (NorviRex.getInstance().isLoggedOut()) {
                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    startActivity(in);
                    AppUtils.applyActivityTransition(getActivity(), true);
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("start_guest_mode");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (((ScoreBoardActivity) getActivity()).isLive)
                        ((ScoreBoardActivity) getActivity()).updateLiveStatus("LIVE_MATCH_INSIGHTS");
                    else
                        ((ScoreBoardActivity) getActivity()).updateLiveStatus("SCORE_CARD_MATCH_INSIGHTS");
                }
            }
        });


        cardQuickInsights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the button so the card and the button behave the same.
                btnViewInsights.callOnClick();
            }
        });
        return view;
    }

    /**
     * Does nothing for blocked or private organizations, or for a null or empty array. Otherwise
     * it replaces the list, resets to index 0, swaps the insights card for the quick-insights card
     * and shows the first entry. For example, with 3 items the count is 3 and item 0 shows; the
     * rotator then cycles 1, 2, 0.
     */
    public void setQuickInsights(JSONArray arrInsights) {

        Logger.debug("setQuickInsightsStatement is team scorecode" + arrInsights);

        if (!(AppUtils.isBlockedOrganization(((ScoreBoardActivity) getActivity()).organizationId)
                || AppUtils.isPrivateOrganization(((ScoreBoardActivity) getActivity()).organizationId))) {

            if (arrInsights != null && arrInsights.length() > 0) {
                insights.clear();
                // Clears the displayed text before the new list is shown.
                textSwitchesStatement.setCurrentText("");
                String insight = "";
                for (int i = 0; i < arrInsights.length(); i++) {
                    // `optString` yields a string for each entry, so every index adds exactly one
                    // list item.
                    insight = arrInsights.optString(i);
                    insights.add(insight);
                }

                if (insights.size() > 0) {
                    insightIndex = 0;

                    // Each animation runs only when the visibility actually has to change, so
                    // repeated calls don't replay it.
                    if (cardViewInsights.getVisibility() != View.GONE)
                        animateView(cardViewInsights, R.anim.view_slide_out, false);

                    if (cardQuickInsights.getVisibility() != View.VISIBLE)
                        animateView(cardQuickInsights, R.anim.view_slide_in, true);

                    insightCount = insights.size();
                    if (insightIndex < insights.size()) {
                        showInsightText(insights.get(insightIndex));
                    }
                }
            }
        }
    }

    /**
     * Ignores a null inning. Inning 1 replaces whatever is in the container; any other inning is
     * added to the same container. The tag "fragment_<position>" is what `updateInningsPosition`
     * looks up.
     */
    public void addInningFragment(int position, MatchInning matchInning,
                                  JSONObject json_data, String battingTeam,
                                  String bowlingTeam, int matchInnings, int isSuperOver, boolean isMQTT) {
        if (matchInning == null) {
            return;
        }

        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Fragment fragment = new TeamFullScoreFragment();
        FragmentTransaction transection = getChildFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putParcelable("match_inning", matchInning);
        // A null JSON argument is stored as an empty string.
        arguments.putString("json_data", json_data == null ? "" : json_data.toString());
        arguments.putString("team_A", battingTeam);
        arguments.putString("team_B", bowlingTeam);
        arguments.putInt("extra_match_innings", matchInnings);
        arguments.putInt("match_id", matchId);
        arguments.putInt("extra_is_super_over", isSuperOver);
        fragment.setArguments(arguments);

        if (matchInning.getInning() == 1) {
            transection.replace(R.id.lay1stInn, fragment, "fragment_" + position);
        } else {
            transection.add(R.id.lay1stInn, fragment, "fragment_" + position);
        }

        // Commits synchronously, so the fragment can be found by tag right away; the state-loss
        // variant doesn't throw after the state has been saved.
        transection.commitNowAllowingStateLoss();

        // MQTT updates leave `lastPosition` unchanged.
        if (!isMQTT)
            lastPosition = position;

        Logger.debug("lastPosition>>>> " + lastPosition + " isMQTT " + isMQTT);
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        setEmptyViewVisibility(false, "");
    }

    @Override
    public void onStop() {
        // Cancels the pending scorecard request started by `loadScoreCard`.
        ApiCallManager.cancelCall("get_score_card");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the queued `insightRotator` posts so the rotation stops with the fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that later callbacks cannot reach the old host.
        refreshListener = null;
        super.onDetach();
    }
}
