/*
 * Shows one tournament's matches as a paged list, filtered by status and date, with sponsor cards
 * inserted at positions the server gives. The tournament id is read from the host activity's
 * intent when the view is created. The host then calls applyFilter, which stores the filter and
 * calls refreshMatches; that resets paging and calls fetchMatches. After that, the adapter's
 * load-more callback fetches further pages using the page cursor kept in lastResponse. A tap on a
 * row either records a sponsor click, hands the match to the LiveMatchResumer scoring helper when
 * scoring is enabled, or opens a scoreboard or upcoming-match screen directly. Empty results show
 * either a static empty view or a child EmptyStateFragment, and the host activity's bottom buttons
 * are shown or hidden to match.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.EmptyStateFragment;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.fragments.ChipSelectionListener;
import app.fragments.LiveMatchResumer;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

/**
 * The overridden callbacks onOpenScoring, onMatchSelected and onCardView come from these
 * interfaces, and onLoadMoreRequested comes from the adapter's load-more contract.
 */
public class TournamentMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, ChipSelectionListener, SponsorImpressionListener {
    /**
     * Null until the first successful page arrives. fetchMatches treats null as the signal to
     * build a new adapter rather than append to the current one, and refreshMatches sets it back
     * to null to force that path.
     */
    public MyMatchesAdapter matchAdapter;
    /**
     * Created in onCreateView from the launcher, inflater and this fragment. It decides whether to
     * start or resume scoring, and it receives the permission results, saved state and non-99
     * activity results forwarded from here.
     */
    public LiveMatchResumer scoringController;
    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * view exists; network callbacks check isAdded before touching them.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.cardTop)
    CardView cardTop;

    @BindView(R.id.btnShare)
    TextView btnShare;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Added once into layContainer when the list is empty and the user can score. Keeping the
     * reference means later empty states reuse it, and refreshEmptyFragment can reach it.
     */
    public EmptyStateFragment emptyFragment;
    public TournamentModel tournament;
    /**
     * Backing list handed to the adapter when the adapter is created. It is only allocated in
     * onCreateView, so fetchMatches and refreshMatches must not run before the view is created.
     */
    private ArrayList<MultipleMatchItem> matchItems;
    /**
     * Sponsor cards (type 4) parsed from the response's config. The list is filled only while it
     * is empty, so one set is reused across pages until the first page, a refresh or applyFilter
     * clears it.
     */
    private ArrayList<MultipleMatchItem> sponsorItems = new ArrayList<>();
    public ShowcaseViewBuilder helpOverlay;
    /**
     * The row last tapped. The scoringLauncher callback reads its match id for theme selection, so
     * a tap must have set it before that result arrives.
     */
    public MultipleMatchItem selectedItem;
    /**
     * Set by applyFilter. The value 3 makes the add and schedule buttons switch the host to its
     * tournament tab instead of opening match creation.
     */
    private int tabType;
    /**
     * Stays false until the first onResume completes, so the reload-after-scoring path in onResume
     * only runs on later resumes.
     */
    public boolean isFirstResume = false;
    public int tournamentId;
    private boolean hasMorePages = true;
    /**
     * Both filters are sent with every page request. statusId "1" picks the live empty-state art,
     * "2" the upcoming art, and any other value the past art; "2" also shows the share card and
     * schedules the one-time card help.
     */
    private String dateFilter = "";
    private String statusId = "";
    /**
     * Number of active filters; when it is positive, the static empty view shows the
     * filtered-result title instead of the tab's title.
     */
    public int filterCount = 0;
    /**
     * Only overwritten when the tournament has a non-empty category. "PREMIUM", in any letter
     * case, stops sponsor cards from being parsed.
     */
    private String categoryName = "";
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The scoring helper launches through it, and its callback acts only
     * on RESULT_OK.
     */
    public ActivityResultLauncher<Intent> scoringLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Logger.debug("comeee ------");
                        Intent resultData = result.getData();
                        // When both flags are present, theme selection wins over starting a
                        // stream; with neither flag, nothing happens.
                        if (resultData != null && resultData.hasExtra("extra_is_select_theme")) {
                            // Opens theme selection for the last tapped match, with
                            // afterPaymentScreen set to 1.
                            Intent homeIntent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            homeIntent.putExtra("match_id", selectedItem.getMatchId());
                            homeIntent.putExtra("afterPaymentScreen", 1);
                            startActivity(homeIntent);
                            AppUtils.applyActivityTransition(requireActivity(), true);

                        } else if (resultData != null && resultData.hasExtra("extra_is_start_streaming")) {
                            // The optional extras are copied onto the controller before it starts,
                            // so the stream uses the purchased transaction, inning and theme. An
                            // extra that is absent leaves the controller's existing value
                            // unchanged.
                            scoringController.isStartingStream = true;
                            if (resultData.hasExtra("extra_transaction_id")) {
                                scoringController.transactionId = resultData.getExtras().getInt("extra_transaction_id");
                            }
                            if (resultData.hasExtra("extra_streaming_purchased_plan_inning")) {
                                scoringController.streamingPurchasedInning = resultData.getExtras().getInt("extra_streaming_purchased_plan_inning");
                            }
                            if (resultData.hasExtra("extra_mobile_stream_theme")) {
                                scoringController.streamTheme = (MobileStreamTheme) resultData.getExtras().getParcelable("extra_mobile_stream_theme");
                            }

                            // The flag's presence alone primes the controller, but streaming
                            // starts only if the flag's value is true.
                            if (resultData.getExtras().getBoolean("extra_is_start_streaming")) {
                                scoringController.startStreamingApp();
                            }
                        }
                    }

                }
            }
    );
    /**
     * Whether this user may score in the tournament, set by applyFilter. Together with an app
     * config whose scoring flag is 1, it enables the bottom buttons and the empty-state fragment.
     */
    public boolean canScore = false;
    /**
     * The most recent successful page response. Its page info drives load-more and the end-of-list
     * marker; null means no page is known yet.
     */
    private BaseResponse lastResponse;
    /**
     * False while a request is in flight, which blocks overlapping load-more calls. fetchMatches
     * also reads it to decide whether to show the full-screen progress bar.
     */
    private boolean canLoadMore;
    /**
     * Set in onStop when a first load or refresh was cancelled mid-flight, so onResume can start
     * it again.
     */
    private boolean reloadOnResume = false;


    public void updateActionButtons() {
        // Returns while detached, because the casts below need an attached host.
        if (!isAdded()) {
            return;
        }
        //Update action based on tab and data
        if (((TournamentMatchesActivity) getActivity()).pagerAdapter.getFragment(((TournamentMatchesActivity) getActivity()).viewPager.getCurrentItem()) instanceof TournamentMatchesMainFragment) {
            // With matches loaded and scoring allowed, both buttons show and the pager gets bottom
            // padding equal to the button height plus 4dp. With matches but no scoring, visibility
            // and padding are left unchanged.
            if (matchAdapter != null && matchAdapter.getData().size() != 0) {
                if (canScore && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                    ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                    ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.VISIBLE);
                    ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getHeight() + AppUtils.dpToPx(getActivity(), 4));
                }
            } else {
                ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, 0);
            }

            ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setText(R.string.start_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setText(R.string.schedule_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_background_color));

            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
        }

    }


    public void scheduleMatchCardHelp() {
        // The help runs once per install: the preference is written right after posting, even if
        // the delayed callback later finds no first row.
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("key_upcoming_match_card", false)) {
            return;
        }

        try {
            // The 600 ms delay gives the RecyclerView time to lay out row 0 before the overlay
            // targets it; if the row still has no view, no help is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showMatchCardHelp(recyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 600);
            SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("key_upcoming_match_card", true);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * status true means the list is empty. updateActionButtons runs first so the host buttons
     * follow the current adapter data on both paths.
     */
    private void showEmptyState(boolean status) {
        if (!isAdded()) {
            return;
        }

        updateActionButtons();
        if (!status) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            // When there is content, the share card appears only on the upcoming tab (statusId
            // "2").
            cardTop.setVisibility(statusId.equals("2") ? View.VISIBLE : View.GONE);
        } else {

            viewEmpty.setVisibility(View.VISIBLE);

            ivImage.setVisibility(View.VISIBLE);

            tvDetail.setVisibility(View.GONE);
            cardTop.setVisibility(View.GONE);

            // For scorers, the child EmptyStateFragment replaces the static empty view. Its kind
            // is UPCOMING_MATCHES for statusId "2" and MATCHES otherwise, fixed when it is first
            // created.
            if (canScore && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                layContainer.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
                if (emptyFragment == null) {
                    emptyFragment = EmptyStateFragment.Companion.newInstance(statusId.equalsIgnoreCase("2") ? "UPCOMING_MATCHES" : "MATCHES");
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.layContainer, emptyFragment, "fragment_empty");
                    // commitNowAllowingStateLoss applies the add immediately and does not throw if
                    // state was already saved, which matters because this runs from network
                    // callbacks.
                    ft.commitNowAllowingStateLoss();
                }
            } else {
                // Everyone else sees the static empty view, with art and title chosen by tab. Any
                // active filter replaces the title, and both action buttons are hidden.
                if (statusId.equalsIgnoreCase("1")) {
                    ivImage.setImageResource(R.drawable.my_match_blank_state);
                    tvTitle.setText(R.string.live_matches_blank_stat_tournament);
                } else if (statusId.equalsIgnoreCase("2")) {
                    ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                    tvTitle.setText(R.string.upcoming_matches_blank_stat_tournament);
                } else {
                    ivImage.setImageResource(R.drawable.past_match_blank_state);
                    tvTitle.setText(R.string.past_matches_blank_stat_tournament);
                }
                if (filterCount > 0) {
                    tvTitle.setText(R.string.matches_blank_stat_tournament_filter);
                }
                btnAction.setVisibility(View.GONE);
                btnActionSecondary.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to two buttons by resource id. On tab 3 it only switches the host to its tournament
     * tab; otherwise it opens match selection preset to this tournament.
     */
    @OnClick({2131362175, 2131362194})
    public void addMatch() {

        if (tabType == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).selectTournamentTab();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                // Sets the static flag that onResume reads to reload the lists when the user comes
                // back from creating the match.
                PrefKeys.isBackFromScoring = true;
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                tournaments.add(tournament);
                Intent intent = new Intent(getActivity(), StartMatchSelectionActivity.class);
                intent.putParcelableArrayListExtra("tournaments", tournaments);
                intent.putExtra("is_from_tournament", true);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                // Records in preferences that the start-match flow was opened from here.
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("isScheduleMatch", true);
            }
        }

    }

    /**
     * pageNo and datetime are null for the first page and come from lastResponse's page info for
     * later pages. isPullToRefresh replaces the list in place instead of appending. Each request
     * asks for 10 items.
     */
    public final void fetchMatches(Long pageNo, Long datetime, boolean isPullToRefresh) {
        // canLoadMore is false only before a first load or after a reset, so the full-screen bar
        // shows then; during load-more the adapter shows its own footer instead.
        if (!canLoadMore) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        // Blocks further load-more calls until this response returns.
        canLoadMore = false;
        // The previous empty state is hidden while the request runs.
        showEmptyState(false);
        // Tagged "get_tournament_matches" so onStop can cancel it under the same name. The -1 and
        // null arguments are passed through unchanged.
        ApiClient.enqueue("get_tournament_matches", NorviRex.apiService.getTournamentMatches(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), -1, -1, -1, -1, tournamentId, null, null, pageNo, datetime, 10, dateFilter, statusId, "tournament_matches_tab"), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, and its views must not
                // be touched then.
                if (!isAdded()) {
                    return;
                }
                TournamentMatchesFragment.this.progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (err != null) {
                    // On error, paging is unlocked so the user can retry. A list already on screen
                    // is kept; only an empty list switches to the empty state.
                    canLoadMore = true;
                    Logger.debug("getTournamentMatches err " + err);
                    if (matchAdapter != null) {
                        matchAdapter.loadMoreFail();
                    }

                    if (matchItems.size() > 0) {
                        return;
                    }

                    // hasMorePages becomes false only when the failing load had neither a date
                    // filter nor a status filter.
                    if (canScore && getActivity() != null && getActivity() instanceof TournamentMatchesActivity && matchItems.size() == 0 && hasMorePages) {
                        if (AppUtils.isEmptyString(dateFilter) && AppUtils.isEmptyString(statusId)) {
                            hasMorePages = false;
                        }
                    }
                    showEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                lastResponse = baseResponse;

                // data is expected to be a JSON array of match objects. It is re-parsed as
                // org.json so each MultipleMatchItem can read its own JSONObject.
                JsonArray tempMatches = (JsonArray) baseResponse.getData();
                JSONObject jsonObjectAd = baseResponse.getJsonConfig();

                ArrayList<MultipleMatchItem> list = new ArrayList<>();

                // A first page or a refresh drops the old sponsors, so this response's sponsor
                // data is used.
                if (isPullToRefresh || pageNo == null) {
                    sponsorItems.clear();
                }

                JSONArray jsonArrayMatches = null;
                try {
                    jsonArrayMatches = new JSONArray(tempMatches.toString());
                    Logger.debug("getTournamentMatches Type " + statusId + " is " + tempMatches);
                    if (!categoryName.equalsIgnoreCase("PREMIUM")) {

                        // Sponsors are parsed only when none are held, so later pages do not add
                        // duplicate cards.
                        if (jsonObjectAd != null && sponsorItems.size() == 0) {
                            JSONArray jsonSponsor = jsonObjectAd.optJSONArray("sponsor_data");
                            if (jsonSponsor != null && jsonSponsor.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < jsonSponsor.length(); i++) {
                                    MultipleMatchItem item = new MultipleMatchItem();
                                    // Type 4 marks a sponsor card. Tapping it, or having it come
                                    // into view through onCardView, triggers promotion tracking
                                    // instead of match handling.
                                    item.setType(4);
                                    item.setSponsor(gson.fromJson(jsonSponsor.getJSONObject(i).toString(), SponsorPromotion.class));
                                    sponsorItems.add(item);
                                }
                            }
                        }

                    }
                    showEmptyState(false);
                    recyclerView.setVisibility(View.VISIBLE);

                    for (int i = 0; i < jsonArrayMatches.length(); i++) {
                        JSONObject jsonObject = jsonArrayMatches.getJSONObject(i);
                        list.add(new MultipleMatchItem(jsonObject));
                    }

                    // First load: the list and adapter are built from scratch.
                    if (matchAdapter == null) {
                        matchItems.clear();
                        matchItems.addAll(list);


                        //Add sponsors list
                        if(sponsorItems.size()>0) {
                            // Each sponsor's 1-based position becomes a 0-based index, and the
                            // card is appended when the list is shorter than that index. Example:
                            // with 10 matches and positions 3 and 8, the cards go in at index 2
                            // and then at index 7 of the now 11-item list.
                            for (int i = 0; i < sponsorItems.size(); i++) {
                                MultipleMatchItem item = sponsorItems.get(i);
                                int position = item.getSponsor().getPosition() - 1;
                                if (matchItems.size() < position) {
                                    matchItems.add(item);
                                } else {
                                    matchItems.add(position, item);
                                }
                            }
                        }
                        matchAdapter = new MyMatchesAdapter(getActivity(), matchItems, true, TournamentMatchesFragment.this);
                        // Bell icons show only when the app config enables notifications.
                        matchAdapter.showNotificationIcon = NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingNotification() == 1;
                        matchAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchAdapter);
                        matchAdapter.setOnLoadMoreListener(TournamentMatchesFragment.this, recyclerView);
                        // A response without page info counts as a single page, so the load-more
                        // footer ends at once.
                        if (lastResponse != null && !lastResponse.hasPage()) {
                            matchAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // Refresh: load-more is paused and the swap is delayed 500 ms. The new
                        // page, captured as list, then replaces the data, sponsors are inserted
                        // again, paging resumes and the view scrolls to the top.
                        if (isPullToRefresh) {

                            matchAdapter.setEnableLoadMore(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    matchAdapter.getData().clear();
                                    matchItems.clear();
                                    matchItems.addAll(list);
                                    //Add sponsors list
                                    if(sponsorItems.size()>0) {
                                        for (int i = 0; i < sponsorItems.size(); i++) {
                                            MultipleMatchItem item = sponsorItems.get(i);
                                            int position = item.getSponsor().getPosition() - 1;
                                            if (matchItems.size() < position) {
                                                matchItems.add(item);
                                            } else {
                                                matchItems.add(position, item);
                                            }
                                        }
                                    }
                                    matchAdapter.setNewData(matchItems);

                                    matchAdapter.setEnableLoadMore(true);
                                    recyclerView.scrollToPosition(0);
                                }
                            }, 500);

                        } else {
                            // Add more data to list
                            matchAdapter.addData(list);
                            // Ends this load-more cycle so the adapter can request again on
                            // further scrolling.
                            matchAdapter.loadMoreComplete();
                        }

                        // A next-page value of 0 marks the last page and shows the end footer.
                        if (lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().getNextPage() == 0) {
                            matchAdapter.loadMoreEnd(true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlocked after parsing, even if parsing threw, so paging is never left blocked.
                canLoadMore = true;

                // An empty result after parsing shows the empty state.
                if (matchItems.size() == 0) {
                    showEmptyState(true);
                } else {
                    if (canScore && tabType != 3) {
                        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                if (matchItems.size() == 0) {
                                    return;
                                }
                            }
                        }
                    }
                }
                // The buttons follow the new data, and on the upcoming tab scorers get the
                // one-time card help.
                updateActionButtons();
                if (canScore) {
                    if (statusId.equalsIgnoreCase("2")) {
                        scheduleMatchCardHelp();
                    }
                }
            }
        });
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void onOpenScoring() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page only when no request is in flight and the last response reports
        // another page. Otherwise it marks the end of the list after 1 s, provided an adapter
        // exists by then.
        if (canLoadMore && lastResponse != null && lastResponse.hasPage() && lastResponse.getPage().hasNextPage()) {
            fetchMatches(lastResponse.getPage().getNextPage(), lastResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (matchAdapter != null) {
                        matchAdapter.loadMoreEnd(true);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Full reset: clears cached item views, forgets the page cursor and the adapter, and empties
     * the list, so the next response rebuilds everything and re-inserts sponsors.
     */
    public void refreshMatches(boolean isKnownTournament) {
        recyclerView.getRecycledViewPool().clear();
        lastResponse = null;
        matchAdapter = null;
        matchItems.clear();
        // With canLoadMore false, fetchMatches shows the full-screen progress bar for the reload.
        canLoadMore = false;
        fetchMatches(null, null, false);

    }

    /**
     * Reports one sponsor event. isViewed true sends is_viewed 1 and is_clicked 0; false sends the
     * reverse. is_called is always 0, and the response is only logged.
     */
    private void sendPromotionEvent(SponsorPromotion sponsor, boolean isViewed) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_id", sponsor.getListingAdMasterId());
        jsonObject.addProperty("transaction_id", sponsor.getListingAdTransactionId());
        jsonObject.addProperty("newsfeed_content_id", sponsor.getNewsfeedContentId());
        jsonObject.addProperty("type", sponsor.getType());
        jsonObject.addProperty("screen_location", sponsor.getScreenLocation());
        jsonObject.addProperty("position", sponsor.getPosition());
        jsonObject.addProperty("is_viewed", isViewed ? 1 : 0);
        jsonObject.addProperty("is_clicked", isViewed ? 0 : 1);
        jsonObject.addProperty("is_called", 0);
        ApiClient.enqueue("set-news-feed-view-and-click", NorviRex.apiService.setNewsFeedViewAndClick(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), jsonObject), new ApiCallback() {
            @Override
            public void onApiResponse(final ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.debug("err " + err);

                } else {
                    try {
                        Logger.info(baseResponse.getJsonObject().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void openMatchDetail(MultipleMatchItem item) {
        // An abandoned or walkover match with no innings for either team opens the upcoming-match
        // info screen; if either team has innings, it opens the finished scoreboard instead.
        if (item.getMatchResult().equalsIgnoreCase("abandoned") || item.getWinby().equalsIgnoreCase("walkover")) {
            if (!((item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) || (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0))) {
                Intent mIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                mIntent.putExtra("matchId", item.getMatchId());
                mIntent.putExtra("team1", item.getTeamA());
                mIntent.putExtra("team2", item.getTeamB());
                mIntent.putExtra("team_A", item.getTeamAId());
                mIntent.putExtra("team_B", item.getTeamBId());
                mIntent.putExtra("tournament_id", item.getTournamentId());
                mIntent.putExtra("tournament_round_id", item.getTournamentRoundId());
                // Request code 99 makes onActivityResult check for the finish flag rather than
                // forwarding the result to the scoring helper.
                startActivityForResult(mIntent, 99);
                AppUtils.applyActivityTransition(getActivity(), true);

            } else {
                Intent scoreboardIntent = new Intent(getActivity(), ScoreBoardActivity.class);
                scoreboardIntent.putExtra("isLiveMatch", false);
                scoreboardIntent.putExtra("showHeroes", true);
                // Whichever team batted first goes into the team1, teamId_A and team_A_logo slots,
                // so the scoreboard receives the sides in batting order.
                if (item.getBatFirstTeamId() == item.getTeamAId()) {
                    scoreboardIntent.putExtra("team1", item.getTeamA());
                    scoreboardIntent.putExtra("team2", item.getTeamB());
                    scoreboardIntent.putExtra("teamId_A", item.getTeamAId());
                    scoreboardIntent.putExtra("teamId_B", item.getTeamBId());
                    scoreboardIntent.putExtra("team_A_logo", item.getTeamALogo());
                    scoreboardIntent.putExtra("team_B_logo", item.getTeamBLogo());
                } else {
                    scoreboardIntent.putExtra("team1", item.getTeamB());
                    scoreboardIntent.putExtra("team2", item.getTeamA());
                    scoreboardIntent.putExtra("teamId_A", item.getTeamBId());
                    scoreboardIntent.putExtra("teamId_B", item.getTeamAId());
                    scoreboardIntent.putExtra("team_A_logo", item.getTeamBLogo());
                    scoreboardIntent.putExtra("team_B_logo", item.getTeamALogo());
                }
                scoreboardIntent.putExtra("groundName", item.getGroundName());
                scoreboardIntent.putExtra("match_id", item.getMatchId());

                startActivityForResult(scoreboardIntent, 99);

                AppUtils.applyActivityTransition(getActivity(), true);
            }

        } else if (item.getType() == 1) {
            // Type 1 opens the scoreboard with isLiveMatch true and heroes hidden.
            Intent scoreboardIntent = new Intent(getActivity(), ScoreBoardActivity.class);
            scoreboardIntent.putExtra("isLiveMatch", true);
            scoreboardIntent.putExtra("showHeroes", false);

            scoreboardIntent.putExtra("fromMatch", true);
            if (item.getBatFirstTeamId() == item.getTeamAId()) {

                scoreboardIntent.putExtra("team1", item.getTeamA());
                scoreboardIntent.putExtra("team2", item.getTeamB());
                scoreboardIntent.putExtra("teamId_A", item.getTeamAId());
                scoreboardIntent.putExtra("teamId_B", item.getTeamBId());
                scoreboardIntent.putExtra("team_A_logo", item.getTeamALogo());
                scoreboardIntent.putExtra("team_B_logo", item.getTeamBLogo());

            } else {

                scoreboardIntent.putExtra("team1", item.getTeamB());
                scoreboardIntent.putExtra("team2", item.getTeamA());
                scoreboardIntent.putExtra("teamId_A", item.getTeamBId());
                scoreboardIntent.putExtra("teamId_B", item.getTeamAId());
                scoreboardIntent.putExtra("team_A_logo", item.getTeamBLogo());
                scoreboardIntent.putExtra("team_B_logo", item.getTeamALogo());

            }


            scoreboardIntent.putExtra("groundName", item.getGroundName());
            scoreboardIntent.putExtra("match_id", item.getMatchId());
            startActivityForResult(scoreboardIntent, 99);
            AppUtils.applyActivityTransition(getActivity(), true);
        } else {
            // Any other type, including type 3, opens the scoreboard as not live, with heroes
            // shown.
            Intent team2Intent = new Intent(getActivity(), ScoreBoardActivity.class);
            team2Intent.putExtra("isLiveMatch", false);
            team2Intent.putExtra("showHeroes", true);

            team2Intent.putExtra("fromMatch", true);
            if (item.getBatFirstTeamId() == item.getTeamAId()) {
                team2Intent.putExtra("team1", item.getTeamA());
                team2Intent.putExtra("team2", item.getTeamB());
                team2Intent.putExtra("teamId_A", item.getTeamAId());
                team2Intent.putExtra("teamId_B", item.getTeamBId());
                team2Intent.putExtra("team_A_logo", item.getTeamALogo());
                team2Intent.putExtra("team_B_logo", item.getTeamBLogo());
            } else {
                team2Intent.putExtra("team1", item.getTeamB());
                team2Intent.putExtra("team2", item.getTeamA());
                team2Intent.putExtra("teamId_A", item.getTeamBId());
                team2Intent.putExtra("teamId_B", item.getTeamAId());
                team2Intent.putExtra("team_A_logo", item.getTeamBLogo());
                team2Intent.putExtra("team_B_logo", item.getTeamALogo());
            }

            team2Intent.putExtra("groundName", item.getGroundName());
            team2Intent.putExtra("match_id", item.getMatchId());

            startActivityForResult(team2Intent, 99);
            AppUtils.applyActivityTransition(getActivity(), true);
        }
    }

    /**
     * Lets the host refresh the empty-state fragment; does nothing if that fragment was never
     * added.
     */
    public void refreshEmptyFragment() {
        if (emptyFragment != null) {
            emptyFragment.refresh();
        }
    }

    /**
     * Entry point from the host: stores the tournament, scoring permission and filters, then
     * reloads from page one. Sponsors are cleared so the new filter's response supplies its own.
     */
    public void applyFilter(TournamentModel tournamentModel, boolean isCanScore, String statusIds, String fromDate, int type, int filterCount) {
        tournament = tournamentModel;
        this.canScore = isCanScore;
        this.statusId = statusIds;
        this.dateFilter = fromDate;
        this.tabType = type;
        this.filterCount = filterCount;

        // A null or empty category keeps the previous categoryName.
        if (tournamentModel != null && !AppUtils.isEmptyString(tournamentModel.getCategoryName())) {
            categoryName = tournamentModel.getCategoryName();
        }

        sponsorItems.clear();
        refreshMatches(isCanScore);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug("Tournament matches", "onActivityResult");
        getActivity();

        // Only OK results are handled; a cancelled screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Code 99 comes from openMatchDetail. When isFinishActivity is true, the host's end drawer
        // opens after 1 s. This path never reaches the scoring helper or the reload below.
        if (requestCode == 99) {
            if (data != null && data.hasExtra("isFinishActivity")) {
                boolean isFinishAcitivity = data.getExtras().getBoolean("isFinishActivity", false);
                if (isFinishAcitivity) {
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (((TournamentMatchesActivity) getActivity()).drawerLayout != null) {
                                    ((TournamentMatchesActivity) getActivity()).drawerLayout.openDrawer(GravityCompat.END, true);
                                }
                            }
                        }, 1000);
                    }
                }
            }
            return;
        }
        // Any other code, such as 9 from onMatchSelected, goes to the scoring helper, and for
        // scorers the list reloads from page one.
        if (scoringController != null) {
            scoringController.onActivityResult(requestCode, resultCode, data);
        }
        if (canScore) {
            refreshMatches(canScore);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads tournamentId from the host activity's intent, using 0 if it is absent. matchItems
        // and the scoring helper are created here, and both must exist before any fetch.
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, view);

        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        matchItems = new ArrayList<>();
        scoringController = new LiveMatchResumer(getActivity(), scoringLauncher, inflater, this);
        Logger.debug("onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set before any adapter exists, and the row tap listeners are
        // attached once for each created view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupItemListeners();
    }

    /**
     * Any earlier overlay is hidden first so only one shows. Tapping the language toggle switches
     * the guide language and shows the overlay again on the same view, so its text reloads.
     */
    private void showMatchCardHelp(final View tvTournamentList) {
        if (!isAdded()) {
            return;
        }

        if (tvTournamentList == null) {
            return;
        }

        if (helpOverlay != null) {
            helpOverlay.hide();
        }
        ShowcaseListener mCustomShowcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int id, View view) {

                if (id == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());

                    helpOverlay.hide();

                    showMatchCardHelp(tvTournamentList);
                }
            }

        };

        helpOverlay = new ShowcaseViewBuilder(getActivity(), tvTournamentList);
        // Shape 1 with a 4dp margin around the target; tapping the target view hides the overlay.
        helpOverlay.setShowcaseShape(1)
                .setTitle(AppUtils.getLocalizedString(getActivity(), R.string.match_card_help_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.match_card_help))
                .setLanguage("")
                .setShowcaseMargin(AppUtils.dpToPx(getActivity(), 4))
                .setHideOnTargetClick(tvTournamentList.getId(), mCustomShowcaseListener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, mCustomShowcaseListener);

        helpOverlay.show();

    }

    /**
     * Same as addMatch, except that it also passes extra_is_auto_schedule set to false.
     */
    @OnClick(2131362177)
    public void scheduleMatch() {
        if (tabType == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).selectTournamentTab();
            }
        } else {
            if (getActivity() != null && isAdded()) {
                PrefKeys.isBackFromScoring = true;
                ArrayList<TournamentModel> tournaments = new ArrayList<>();
                tournaments.add(tournament);
                Intent intent = new Intent(getActivity(), StartMatchSelectionActivity.class);
                intent.putParcelableArrayListExtra("tournaments", tournaments);
                intent.putExtra("is_from_tournament", true);
                intent.putExtra("extra_is_auto_schedule", false);
                startActivity(intent);
                AppUtils.applyActivityTransition(getActivity(), true);
                SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).putBoolean("isScheduleMatch", true);
            }
        }
    }

    @OnClick({R.id.btnShare})
    public void shareMatchSchedule() {

        // Opens sharing only once the host has loaded shareMessages, prefilling its
        // upcoming-schedule text.
        if (isAdded()) {
            if (((TournamentMatchesActivity) (getActivity())).shareMessages != null) {
                Intent intent = new Intent(getActivity(), ShareMatchScheduleActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("tournament", tournament);
                intent.putExtra("extra_share_text", ((TournamentMatchesActivity) (getActivity())).shareMessages.optString("share_message_upcoming_match_schedule"));
                startActivity(intent);
            }
        }

    }

    @Override
    public void onMatchSelected(int position, MultipleMatchItem item, int selectedTeamId) {
        if (getActivity() != null) {
            if (item != null) {
                if (item.getType() == 1 || item.getType() == 3) {
                    openMatchDetail(item);
                } else if (item.getType() == 2) {
                    Intent mIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                    mIntent.putExtra("matchId", item.getMatchId());
                    mIntent.putExtra("team1", item.getTeamA());
                    mIntent.putExtra("team2", item.getTeamB());
                    mIntent.putExtra("team_A", item.getTeamAId());
                    mIntent.putExtra("team_B", item.getTeamBId());
                    mIntent.putExtra("tournament_id", item.getTournamentId());
                    mIntent.putExtra("tournament_round_id", item.getTournamentRoundId());
                    startActivityForResult(mIntent, 9);
                    AppUtils.applyActivityTransition(getActivity(), true);

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the scoring helper can continue the permission request it started.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (scoringController != null) {
            scoringController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug("On Resume called isFirst " + isFirstResume + "  And isBackFromScoring " + PrefKeys.isBackFromScoring + " statusIds " + statusId);
        // reloadOnResume is read and cleared first, so an interrupted load is retried at most
        // once.
        boolean reloadCancelled = reloadOnResume;
        reloadOnResume = false;
        // On later resumes after a scoring or match-creation flow, sibling tabs and this list
        // reload after 1 s. Otherwise, a load that onStop cancelled starts again immediately.
        if (isFirstResume && PrefKeys.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((getParentFragment() != null) && (getParentFragment() instanceof TournamentMatchesMainFragment)) {
                        ((TournamentMatchesMainFragment) getParentFragment()).refreshOtherTabs(statusId);
                    }
                    refreshMatches(canScore);
                }
            }, 1000);

            // Only a tab with a status filter clears the static flag; an unfiltered tab leaves it
            // set.
            if (!AppUtils.isEmptyString(statusId)) {
                PrefKeys.isBackFromScoring = false;
            }
        } else if (reloadCancelled) {
            refreshMatches(canScore);
        }

        isFirstResume = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Forwarded so the scoring helper can save its own state with the fragment's.
        if (scoringController != null) {
            scoringController.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        // A load counts as interrupted when a request is in flight and the full-screen bar is
        // showing, meaning a first load or refresh rather than load-more. The request is then
        // cancelled by its tag.
        reloadOnResume = !canLoadMore && progressBar != null && progressBar.getVisibility() == View.VISIBLE;
        ApiClient.cancel("get_tournament_matches");
        super.onStop();
    }

    /**
     * A sponsor card came into view and is reported as a view, not a click.
     */
    @Override
    public void onCardView(SponsorPromotion item) {
        sendPromotionEvent(item, true);
    }

    /**
     * Taps come from a touch listener on the RecyclerView. position indexes the adapter data,
     * which includes sponsor cards.
     */
    public final void setupItemListeners() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (matchAdapter != null && matchAdapter.getData().size() > 0) {
                    selectedItem = matchAdapter.getData().get(position);

                    // A sponsor tap reports a click, then opens the sponsor for the tournament
                    // match listing.
                    if (selectedItem.getType() == 4) {
                        sendPromotionEvent(selectedItem.getSponsor(), false);
                        ToastUtils.openSponsor(requireActivity(), selectedItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                    } else {
                        // Logged-in users, when scoring is not switched off (a missing config
                        // counts as on), go through the scoring helper only if the config's
                        // scoring flag is 1. Type 2 resumes scoring and other types are checked
                        // before starting; a missing config opens the detail screen directly.
                        if (!NorviRex.getInstance().isLoggedOut() && (NorviRex.getInstance().getYourAppConfig() == null || NorviRex.getInstance().getYourAppConfig().isHavingScoring() != 0)) {

                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                if (((TournamentMatchesActivity) getActivity()).isScheduleVisible) {
                                    boolean visible = ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE;
                                }
                            }
                            if (selectedItem.getType() == 2 && NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                //Resume match scoring
                                if (scoringController != null) {
                                    scoringController.onResumeRequested(position, selectedItem.getMatchId(), selectedItem);
                                }
                            } else {
                                selectedItem.getType();
                                if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingScoring() == 1) {
                                    if (scoringController != null) {
                                        scoringController.checkUserCanStartMatch(position, selectedItem.getMatchId(), selectedItem);
                                    }
                                } else {
                                    openMatchDetail(selectedItem);
                                }
                            }
                        } else {
                            // Logged-out users, or users with scoring set to 0: types 1 and 3 open
                            // the detail screen, and type 2 opens upcoming info without asking for
                            // a result.
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                if (((TournamentMatchesActivity) getActivity()).isScheduleVisible) {
                                    boolean visible = ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE;
                                }
                            }

                            if ((selectedItem.getType() == 1 || selectedItem.getType() == 3)) {
                                openMatchDetail(selectedItem);
                            } else if (selectedItem.getType() == 2) {
                                Intent mIntent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                mIntent.putExtra("matchId", selectedItem.getMatchId());
                                mIntent.putExtra("team1", selectedItem.getTeamA());
                                mIntent.putExtra("team2", selectedItem.getTeamB());
                                mIntent.putExtra("team_A", selectedItem.getTeamAId());
                                mIntent.putExtra("team_B", selectedItem.getTeamBId());
                                mIntent.putExtra("tournament_id", selectedItem.getTournamentId());
                                mIntent.putExtra("tournament_round_id", selectedItem.getTournamentRoundId());
                                startActivity(mIntent);
                                AppUtils.applyActivityTransition(getActivity(), true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(matchAdapter, view, position);
                // A bell tap prompts logged-out users to log in. Others open notification settings
                // for that match, with canChagne false for type 3 items.
                if (view.getId() == R.id.imgNotification) {
                    if (NorviRex.getInstance().isLoggedOut()) {
                        ToastUtils.showMessage(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        if (matchAdapter != null && matchAdapter.getData().size() > 0) {
                            MultipleMatchItem item = matchAdapter.getData().get(position);
                            Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                            intent.putExtra("match_id", item.getMatchId());
                            intent.putExtra("tournament_id", tournamentId);
                            intent.putExtra("type", "matches");
                            intent.putExtra("canChagne", item.getType() == 3 ? false : true);
                            startActivity(intent);
                            AppUtils.applyActivityTransition(getActivity(), true);
                        }
                    }

                }
            }
        });

    }
}
