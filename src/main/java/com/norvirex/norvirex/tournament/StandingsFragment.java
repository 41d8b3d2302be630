/*
 * Shows a tournament's points table as one list of group header rows, each followed by that
 * group's team rows, together with empty states, a bonus-point switch and entry points to the NRR
 * calculator and insights. The host first calls setTournamentConfig, then reloadStandings or
 * setTournamentIdAndReload; after a one-second delay either one runs fetchStandings, whose
 * response builds a new StandingsAdapter and sets up the bonus switch. If standings fail while
 * bonus points are on and the type is not 3, fetchRounds runs, and when rounds exist it runs
 * fetchGroups; both end in updateEmptyState. Row taps open a more-info dialog, expand a row and
 * load its matches through fetchMatchInfo, or open group editing. The isLoading flag, together
 * with several fields of the host TournamentMatchesActivity, is state shared across these calls.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.EmptyStateFragment;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity;
import com.norvirex.norvirex.model.GroupsModelKt;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.Standing;
import com.norvirex.norvirex.model.StandingMatchInfo;
import com.norvirex.norvirex.model.StandingSection;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.adapter.StandingsAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;

import logging.Logger;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public class StandingsFragment extends Fragment {
    /**
     * Read from the host activity's intent in onCreateView and replaced by
     * setTournamentIdAndReload; every API request in this class sends it.
     */
    public int tournamentId;
    /**
     * Set by setTournamentConfig. Type 3 sends edit taps to the host activity and gets the plain
     * empty state instead of the create-points-table one.
     */
    public int tournamentType;
    @BindView(R.id.rvStandings)
    RecyclerView recyclerView;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNrrCalculation)
    TextView tvNrrCalculation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rtlData)
    RelativeLayout rtlData;
    @BindView(R.id.layBonus)
    LinearLayout layBonus;
    @BindView(R.id.tvBonusHeader)
    TextView tvBonusHeader;
    @BindView(R.id.tvBonusDetail)
    TextView tvBonusDetail;
    @BindView(R.id.switchBonusPoint)
    Switch switchBonusPoint;
    @BindView(R.id.btnNRRCalculate)
    Button btnNRRCalculate;
    @BindView(R.id.layNrrKink)
    LinearLayout layNrrKink;
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.lnrBonusDetails)
    LinearLayout lnrBonusDetails;
    @BindView(R.id.cardCuratedInsights)
    CardView cardCuratedInsights;
    @BindView(R.id.btnCheckInsights)
    TextView btnCheckInsights;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;

    /**
     * Set when fetchStandings or fetchRounds starts and cleared when their response arrives;
     * reloadStandings and setTournamentIdAndReload do nothing while it is set.
     */
    public boolean isLoading = false;

    /**
     * Set only through setTournamentConfig. It decides whether the bonus section is shown and
     * which empty-state branch appears.
     */
    public boolean isBonusPointEnabled = false;

    /**
     * Replaced by a new instance on each successful standings load and null before the first one.
     * The click handlers and findStandingPosition always read this field, so they act on the
     * latest list.
     */
    public StandingsAdapter standingsAdapter;
    /**
     * Derived in setTournamentConfig. It is passed into Standing.fromJson and the adapter, and it
     * picks the NRR help target and its label.
     */
    public boolean isTournamentInning = false;

    /**
     * Holds the guide currently on screen so dismissShowCase can hide it before another one is
     * built.
     */
    public ShowcaseViewBuilder showCaseGuide;

    /**
     * dismissInsightsGuide forwards to this fragment only when it is set.
     */
    public EmptyStateFragment insightsFragment;

    /**
     * Called once from onCreateView after ButterKnife has bound the views, because every listener
     * here is attached to a bound view.
     */
    public final void setupListeners() {
        // The listener is registered on the RecyclerView, not on an adapter. The handlers get rows
        // through the standingsAdapter field, so one registration still works after fetchStandings
        // swaps the adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);

                Logger.log("onItemChildClick " + (view.getId() == R.id.ivEdit));
                // A tap on the net run rate cell opens a dialog with that team's extra stats.
                if (view.getId() == R.id.tvNetRR) {

                    StandingSection standingSection = standingsAdapter.getData().get(position);
                    Standing standing = standingSection.t;

                    // A team whose match count parses to 0, or that has no more-info object, opens
                    // nothing. For example, matches "0" returns here.
                    if (Integer.parseInt(standing.getMatches()) <= 0 || standing.getMoreInfo() == null) {
                        return;
                    }
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    Bundle b = new Bundle();
                    // The dialog reads the more-info parcelable, the team name and the inning-mode
                    // flag from these argument keys.
                    b.putParcelable("extra_standing_more_info", standing.getMoreInfo());
                    b.putString("team_name", standing.getTeamName());
                    b.putBoolean("TournamentInning", isTournamentInning);
                    StandingMoreInfoDialog alertDialog = StandingMoreInfoDialog.Companion.newInstance();
                    alertDialog.setArguments(b);
                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alertDialog.setCancelable(true);
                    alertDialog.show(fm, "fragment_alert");
                } else if (view.getId() == R.id.layMainHeader) {

                    StandingSection standingSection = standingsAdapter.getData().get(position);
                    final Standing standing = standingSection.t;

                    // The expanded state lives on the Standing model, so the next tap on the same
                    // header reads it to decide between expanding and collapsing.
                    if (!standing.isExpand()) {
                        standing.setExpand(true);
                        // getViewByPosition returns the child view with that id inside the row at
                        // this adapter position.
                        ImageView ivArrow = (ImageView) standingsAdapter.getViewByPosition(recyclerView, position, R.id.ivArrow);
                        ivArrow.setImageResource(R.drawable.ic_up_arrow);

                        View llDetail = standingsAdapter.getViewByPosition(recyclerView, position, R.id.layDetail);
                        AppUtils.expand(llDetail);

                        // A row whose match list is empty shows a shimmer and requests matches
                        // half a second later. The list is empty both before the first load and
                        // after a load that returned nothing, so such a row fetches again each
                        // time it expands.
                        if (standing.getStandingMatchInfos().size() == 0) {
                            View shimmerLayout = standingsAdapter.getViewByPosition(recyclerView, position, R.id.shimmerView);
                            shimmerLayout.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The position is captured at click time. The response looks up
                                    // the standing's current row before writing.
                                    fetchMatchInfo(position, standing);
                                }
                            }, 500);
                        }

                        standingSection.t = standing;
                    } else {
                        // Collapsing never clears the loaded match list, so reopening the row
                        // shows it again without a request.
                        standing.setExpand(false);

                        ImageView ivArrow = (ImageView) standingsAdapter.getViewByPosition(recyclerView, position, R.id.ivArrow);
                        ivArrow.setImageResource(R.drawable.ic_down_arrow);

                        View llDetail = standingsAdapter.getViewByPosition(recyclerView, position, R.id.layDetail);
                        AppUtils.collapse(llDetail);
                        standingSection.t = standing;
                    }
                } else if (view.getId() == R.id.ivEdit) {
                    Logger.log("EDIT CLICK");
                    // For type 3 the edit tap goes to the host only when the host is a
                    // TournamentMatchesActivity; with any other host the tap does nothing.
                    if (tournamentType == 3) {
                        if (getActivity() instanceof TournamentMatchesActivity) {
                            ((TournamentMatchesActivity) getActivity()).onEditStandingsClick();
                        }
                    } else {
                        // The adapter list holds a group header row followed by that group's
                        // standing rows, so the edit icon on a header reads the row right after it
                        // to get the group id. A header with no standing row after it opens
                        // nothing.
                        if (position + 1 >= standingsAdapter.getData().size()) {
                            return;
                        }
                        StandingSection standingSection = standingsAdapter.getData().get(position + 1);
                        Standing standing = standingSection.t;
                        if (standing == null) {
                            return;
                        }

                        // The group id of the standing row below the header travels under the
                        // "extra_ground_id" key, next to the tournament id.
                        Intent intent = new Intent(getActivity(), TournamentGroupsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", standing.getGroupId());
                        startActivity(intent);
                    }

                }
            }
        });


        // Outside inning mode this opens the NRR help link from resources. In inning mode it opens
        // the video player with a fixed video id and a seek offset passed as the string "27".
        tvNrrCalculation.setOnClickListener(view -> {
            if (!isTournamentInning) {
                AppUtils.openUrl(getActivity(), getString(R.string.nrr_link));
            } else {
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", "5gneikD3tbY");
                intent.putExtra("video_seek_seconds", "27");
                startActivity(intent);
            }
        });

        // Needs a signed-in user. The team list and tournament model come from the host activity,
        // so with any other host the list stays null and the no-teams error toast is shown.
        btnNRRCalculate.setOnClickListener(view -> {
            if (!NorviRex.getInstance().isLoggedOut()) {
                JSONArray participatedTeamsArr = null;

                TournamentModel tournament = null;
                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                    participatedTeamsArr = ((TournamentMatchesActivity) getActivity()).participatedTeams;
                    tournament = ((TournamentMatchesActivity) getActivity()).tournamentModel;
                }

                if (participatedTeamsArr == null) {
                    //team not found
                    ToastUtils.showError(getActivity(), getString(R.string.error_no_teams_in_tounrnament));
                } else {
                    Intent intent = new Intent(getActivity(), CalculateNRRActivityKt.class);
                    intent.putExtra("tournaments", tournament);

                    // The teams array is passed as its JSON text, so the receiving screen has to
                    // parse it again.
                    intent.putExtra("teams", participatedTeamsArr.toString());
                    startActivity(intent);

                }
            } else {
                ToastUtils.showError(getActivity(), getString(R.string.please_login_msg));
            }
        });

        // Visibility GONE is treated as collapsed. Expanding also switches the label to show-less
        // and scrolls the bonus section into view.
        tvShowMore.setOnClickListener(v -> {
            if (lnrBonusDetails.getVisibility() == View.GONE) {
                AppUtils.expand(lnrBonusDetails);
                tvShowMore.setText(AppUtils.getLocalizedString(getActivity(), R.string.show_less));
                scrollToBottom(layBonus);
            } else {
                AppUtils.collapse(lnrBonusDetails);
                tvShowMore.setText(AppUtils.getLocalizedString(getActivity(), R.string.show_more));
            }
        });
        // The source tag tells the insights screen that it was opened from the points table.
        cardCuratedInsights.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GenerateCuratedInsightsMatchDetailsActivity.class);
            intent.putExtra("pro_from_tag", "TOURNAMENT_POINTS_TABLE");
            startActivity(intent);
            AppUtils.applyActivityTransition(getActivity(), true);
        });

    }

    /**
     * Shows the card-detail guide at most once per install, based on a shared-preferences flag.
     * The flag is written after the one-second delay whenever the fragment is still attached, even
     * when showCardGuide returns early because the target view is null.
     */
    public final void showCardDetailHint(View view) {
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean("key_standing_card_detail", false)) {
            return;
        }
        new Handler().postDelayed(() -> {
            // If the fragment is detached before the delay ends, the flag stays unset and the hint
            // is tried again on the next load.
            if (!isAdded()) {
                return;
            }
            showCardGuide(view);
            SharedPrefs.getInstance(NorviRex.getInstance(), PrefKeys.PREF_NAME).putBoolean("key_standing_card_detail", true);
        }, 1000);
    }

    public void openPointTablePdf() {
        // The tournament id is formatted into the URL pattern from resources as a string.
        String url = getString(R.string.point_table_pdf_url, String.valueOf(tournamentId));
        AppUtils.openUrl(getActivity(), url);
    }

    /**
     * With show false, both the empty view and its container are hidden. Otherwise it shows one of
     * two empty states: when bonus points are on and the type is not 3, a remote image with a
     * create-points-table button; in every other case a local image with no button. Only show is
     * read; the other two arguments do not change the result.
     */
    public final void updateEmptyState(boolean show, boolean isFromApiError, boolean isTournamentHasStanding) {
        if (!isAdded()) {
            return;
        }
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else if (isBonusPointEnabled && tournamentType != 3) {
            ivImage.setVisibility(View.VISIBLE);
            AppUtils.loadImage(getActivity(), "https://media.norvirex.in/android_resources/create_point_table_blank_state.png", ivImage, true, true, -1, false, null, "", "");
            tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.standing_blank_state_step_1));
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(AppUtils.getLocalizedString(getActivity(), R.string.create_points_table));
            viewEmpty.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);


            // A tap on the image plays the point-table video whose id comes from the host
            // activity's tournament model.
            ivImage.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                intent.putExtra("extra_video_id", ((TournamentMatchesActivity) getActivity()).tournamentModel.getPointTableVideoId());
                startActivity(intent);
            });
        } else {
            // This branch sets the title and hides the button but leaves tvNote as it was.
            tvTitle.setText(R.string.standings_blank_stat);
            btnAction.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.pointstable_blankstate);

            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the switch's current checked state as 1 or 0. The switch has already flipped when this
     * runs, so the request carries the new value.
     */
    public final void enableBonusPointOption() {
        ApiClient.enqueue("enable-tournament-share-pin", NorviRex.apiService.setBonusPointOption(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId, switchBonusPoint.isChecked() ? 1 : 0), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());
                    // On error the switch is flipped back. The listener is removed first because
                    // setChecked fires it, which would send the reverted value to the server
                    // again; the same listener is then attached again.
                    switchBonusPoint.setOnCheckedChangeListener(null);
                    switchBonusPoint.setChecked(!switchBonusPoint.isChecked());
                    switchBonusPoint.setOnCheckedChangeListener((buttonView, isChecked) -> enableBonusPointOption());
                    return;
                }

                try {
                    Logger.log("enable_bonus_point_option" + baseResponse.getJsonObject().toString());
                    // Turning bonus points on collapses the NRR calculator card.
                    // updateNrrKinkVisibility only ever shows that card, so this collapse is the
                    // only place it is hidden.
                    if (switchBonusPoint.isChecked()) {
                        if (layNrrKink.getVisibility() == View.VISIBLE) {
                            AppUtils.collapse(layNrrKink);
                        }
                        ((TournamentMatchesActivity) getActivity()).isBonusPoint = 1;
                    } else {
                        ((TournamentMatchesActivity) getActivity()).isBonusPoint = 0;
                    }

                    // Runs after isBonusPoint is updated. With bonus points off and the host's NRR
                    // card flag set to 1, the card appears again.
                    updateNrrKinkVisibility();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the tournament's rounds. When at least one round parses, it shows the empty state and
     * chains into fetchGroups. An error or an empty list ends the chain without changing the UI.
     */
    public final void fetchRounds() {
        isLoading = true;
        ApiClient.enqueue("get_rounds", NorviRex.apiService.getTournamentRounds(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                isLoading = false;
                if (errorResponse != null) {
                    return;
                }

                Logger.info(baseResponse.getData().toString());
                List<Round> standingSectionArrayList = new ArrayList<>();

                // The data is cast to a Gson JsonArray, so this response must be a JSON array.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();

                try {
                    // The array is turned into text and parsed again as an org.json array, because
                    // Round is built from org.json objects. A parse failure leaves the list empty,
                    // and no groups are fetched.
                    JSONArray roundArray = new JSONArray(jsonArray.toString());
                    for (int i = 0; i < roundArray.length(); i++) {
                        standingSectionArrayList.add(new Round(roundArray.optJSONObject(i)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (standingSectionArrayList.size() > 0) {
                    updateEmptyState(true, false, true);
                    fetchGroups();
                }
            }
        });
    }

    /**
     * The button text is checked case-sensitively for "ROUND". Text containing it opens the rounds
     * screen, and any other text opens the groups screen; both screens get the tournament id.
     */
    @OnClick(R.id.btnAction)
    public void addTeams() {
        if (btnAction.getText().toString().contains("ROUND")) {
            Intent _intentTeam = new Intent(getActivity(), TournamentRoundsActivityKt.class);
            _intentTeam.putExtra("tournament_id", tournamentId);
            startActivity(_intentTeam);
        } else {
            Intent _intentTeam = new Intent(getActivity(), TournamentGroupsActivityKt.class);
            _intentTeam.putExtra("tournament_id", tournamentId);
            startActivity(_intentTeam);
        }
    }

    /**
     * Requests the match list for one team, identified by its team, group and round ids. The
     * position argument is not used after the request is sent; each result step finds the row
     * again with findStandingPosition.
     */
    public final void fetchMatchInfo(final int position, final Standing standing) {
        ApiClient.enqueue("get-leaderboard-match-info", NorviRex.apiService.getPointsTableMatchInfo(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId, standing.getTeamId(),
                standing.getGroupId(), standing.getRoundId()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    // The list can be replaced or shifted while the request is in flight, so the
                    // row is looked up again. -1 means the Standing is no longer in the adapter
                    // and there is no shimmer to hide.
                    int row = findStandingPosition(standing);
                    View shimmerLayout = row < 0 ? null : standingsAdapter.getViewByPosition(recyclerView, row, R.id.shimmerView);
                    if (shimmerLayout != null) {
                        shimmerLayout.setVisibility(View.GONE);
                    }
                    Logger.log("match info err " + errorResponse);
                    return;
                }

                try {
                    JSONArray matchArray = baseResponse.getJsonArray();
                    // An empty or missing array hides the row's shimmer and returns here.
                    if (matchArray == null || matchArray.length() <= 0) {
                        int row = findStandingPosition(standing);
                        View shimmerLayout = row < 0 ? null : standingsAdapter.getViewByPosition(recyclerView, row, R.id.shimmerView);
                        if (shimmerLayout != null) {
                            shimmerLayout.setVisibility(View.GONE);
                        }
                        return;
                    }
                    Logger.log("match info data " + matchArray);
                    // Each match object is turned back into text and mapped by Gson onto
                    // StandingMatchInfo.
                    ArrayList<StandingMatchInfo> matchInfos = new ArrayList<>();
                    if (matchArray.length() > 0) {
                        Gson gson = new Gson();
                        for (int i = 0; i < matchArray.length(); i++) {
                            JSONObject object = matchArray.getJSONObject(i);
                            StandingMatchInfo standingMatchInfo = gson.fromJson(object.toString(), StandingMatchInfo.class);
                            matchInfos.add(standingMatchInfo);
                        }
                    }

                    // The matches are stored on the model before the row lookup, so they stay with
                    // the Standing object even if that object has left the list.
                    standing.setStandingMatchInfos(matchInfos);
                    int current = findStandingPosition(standing);
                    if (current < 0) {
                        return;
                    }

                    // The detail area is made visible, and notifyItemChanged then rebinds the row
                    // so it draws the new match list.
                    View llDetail = standingsAdapter.getViewByPosition(recyclerView, current, R.id.layDetail);
                    if (llDetail != null) {
                        llDetail.setVisibility(View.VISIBLE);
                    }
                    standingsAdapter.notifyItemChanged(current);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does a linear scan that compares by reference, not equals, so only the exact Standing object
     * counts. After fetchStandings rebuilds the list, older Standing objects are no longer found
     * and the scan returns -1.
     */
    private int findStandingPosition(Standing standing) {
        List<StandingSection> data = standingsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).t == standing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hides the empty state, then loads standings. On success it flattens the groups into adapter
     * rows and sets up the NRR link, the bonus section and the first-run hint. On error it shows
     * the empty state, may start the rounds chain and still sets up the bonus switch.
     */
    public final void fetchStandings() {
        isLoading = true;
        updateEmptyState(false, false, false);
        ApiClient.enqueue("get_standing", NorviRex.apiService.getTournamentStandings(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    progressBar.setVisibility(View.GONE);
                    isLoading = false;
                    Logger.logFormat("standings err: %s", errorResponse);
                    updateEmptyState(true, true, false);
                    recyclerView.setVisibility(View.GONE);
                    // The rounds and groups chain runs only under the same condition that selects
                    // the create-points-table empty state.
                    if (isBonusPointEnabled && tournamentType != 3) {
                        fetchRounds();
                    }

                    if (isBonusPointEnabled) {
                        layBonus.setVisibility(View.VISIBLE);
                    }

                    // The switch mirrors the host's isBonusPoint flag, and it is false with any
                    // other host. The listener attached after it sends every later toggle to the
                    // server.
                    switchBonusPoint.setChecked(getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isBonusPoint == 1);
                    switchBonusPoint.setOnCheckedChangeListener((buttonView, isChecked) -> enableBonusPointOption());

                    return;
                }

                Logger.log(baseResponse.getData().toString());
                // Each group becomes one header section named after its "group" value, followed by
                // one section per entry in its "standing" array. For example, groups of 3 and 2
                // teams give 7 rows: header, 1, 2, 3, header, 1, 2.
                List<StandingSection> standingSectionArrayList = new LinkedList<>();

                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Iterator<JsonElement> flattenedGroups = jsonArray.iterator();

                while (flattenedGroups.hasNext()) {
                    JsonElement parentElement = flattenedGroups.next();

                    StandingSection standingSection = new StandingSection(true, parentElement.getAsJsonObject().get("group").getAsString());
                    standingSectionArrayList.add(standingSection);

                    JsonArray childArray = parentElement.getAsJsonObject().get("standing").getAsJsonArray();

                    Iterator<JsonElement> childElement = childArray.iterator();
                    // The index starts again at 1 in each group, so it is a team's rank within its
                    // group, not within the whole list.
                    int i = 1;
                    while (childElement.hasNext()) {
                        JsonElement object = childElement.next();
                        Standing standing = Standing.fromJson(object.getAsJsonObject(), isTournamentInning);
                        standing.setIndex(i);
                        standingSection = new StandingSection(standing);
                        standingSectionArrayList.add(standingSection);
                        i++;
                    }
                }

                Logger.logFormat("Standings: %s", standingSectionArrayList.toString());

                // Group sections use the group layout and team sections use the data layout. The
                // previous adapter and any expanded state it held are dropped.
                standingsAdapter = new StandingsAdapter(R.layout.raw_standings_data, R.layout.raw_standings_group,
                        standingSectionArrayList, tournamentId, isTournamentInning, isBonusPointEnabled);

                progressBar.setVisibility(View.GONE);
                recyclerView.setAdapter(standingsAdapter);
                isLoading = false;

                tvNrrCalculation.setVisibility(View.VISIBLE);
                if (isTournamentInning) {
                    tvNrrCalculation.setText(getString(R.string.how_quotient_calculated));
                }

                // Only shows the NRR card; it never hides it here.
                updateNrrKinkVisibility();

                if (isBonusPointEnabled) {
                    layBonus.setVisibility(View.VISIBLE);
                }

                switchBonusPoint.setChecked(getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isBonusPoint == 1);
                switchBonusPoint.setOnCheckedChangeListener((buttonView, isChecked) -> enableBonusPointOption());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Position 1 is the first team row under the first header.
                        // findViewByPosition returns null if that row is not laid out, and the
                        // guide is then skipped.
                        showCardDetailHint(recyclerView.getLayoutManager().findViewByPosition(1));
                    }
                }, 500);
            }
        });
    }


    /**
     * Loads the tournament's groups. When at least one group parses, it shows the empty state
     * again; the branch shown depends only on the bonus flag and the tournament type.
     */
    public final void fetchGroups() {
        ApiClient.enqueue("get_groups", NorviRex.apiService.getTournamentGroups(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(),
                tournamentId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    return;
                }

                Logger.info(baseResponse.getData().toString());
                List<GroupsModelKt> standingSectionArrayList = new ArrayList<>();

                JsonArray jsonArray = (JsonArray) baseResponse.getData();

                try {
                    JSONArray roundArray = new JSONArray(jsonArray.toString());
                    for (int i = 0; i < roundArray.length(); i++) {
                        standingSectionArrayList.add(new GroupsModelKt(roundArray.optJSONObject(i)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (standingSectionArrayList.size() > 0) {
                    updateEmptyState(true, false, false);
                }
            }
        });
    }

    public void dismissShowCase() {
        if (showCaseGuide != null) {
            showCaseGuide.hide();
        }
    }

    public void dismissInsightsGuide() {
        if (insightsFragment != null) {
            insightsFragment.dismissGuide();
        }
    }

    /**
     * Shows the card only when the host is a TournamentMatchesActivity with isNrrCardEnabled 1 and
     * isBonusPoint 0. It never hides the card, so hiding is left to enableBonusPointOption.
     */
    public final void updateNrrKinkVisibility() {
        //visible view card calculate nrr
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isNrrCardEnabled == 1 && ((TournamentMatchesActivity) getActivity()).isBonusPoint == 0) {
            layNrrKink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View rootView;

    /**
     * Binds the views, takes the tournament id from the host intent ("tournamentId", defaulting to
     * 0), sets up listeners and texts, and starts in the empty state until a load runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standings, container, false);
        ButterKnife.bind(this, rootView);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, so the list scrolls together with the enclosing
        // NestedScrollView instead of by itself.
        recyclerView.setNestedScrollingEnabled(false);
        setupListeners();
        tvBonusHeader.setText(AppUtils.getLocalizedString(getActivity(), R.string.bonus_points_title));
        tvBonusDetail.setText(AppUtils.getLocalizedString(getActivity(), R.string.bonus_points_detail));
        switchBonusPoint.setText(AppUtils.getLocalizedString(getActivity(), R.string.enable_bonus_points));
        tvShowMore.setText(AppUtils.getLocalizedString(getActivity(), R.string.show_more));
        updateEmptyState(true, false, false);

        return rootView;
    }

    /**
     * Acts only when preferences mark standings as loaded for this tournament id and the empty
     * view is on screen. A created group shows the empty state again; otherwise the empty state is
     * shown and groups are fetched.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean(PrefKeys.KEY_IS_STANDING_LOADED + tournamentId, false)) {
            if (viewEmpty.getVisibility() == View.VISIBLE) {
                //group added or not
                if (SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_NAME).getBoolean(PrefKeys.KEY_IS_GROUP_CREATED + tournamentId, false)) {
                    updateEmptyState(true, false, false);
                } else {
                    updateEmptyState(true, false, true);
                    fetchGroups();

                }
            }
        }
    }

    @Override
    public void onStop() {
        // Only the request tagged get_standing is cancelled; rounds, groups, match-info and bonus
        // requests carry other tags.
        ApiClient.cancel("get_standing");
        super.onStop();
    }

    public void reloadStandings() {
        // isLoading blocks overlapping loads. It is cleared when a standings or rounds response,
        // success or error, is handled.
        if (!isAdded() || isLoading || getActivity() == null) {
            return;
        }

        // The spinner and hidden empty state appear right away, while the standings request starts
        // one second later and only if the activity still exists.
        progressBar.setVisibility(View.VISIBLE);
        updateEmptyState(false, false, false);
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                fetchStandings();
            }
        }, 1000);
        AppUtils.loadLottieAnimation(getActivity(), lottieInsights, "https://media.norvirex.in/android_resources/insights.json");
        // The insights card shows only when app config is present and its flag is 1. The title and
        // button text come from the same config.
        cardCuratedInsights.setVisibility(NorviRex.getInstance().getAppConfig() != null && NorviRex.getInstance().getAppConfig().isCuratedInsightInTournamentStanding() == 1 ? View.VISIBLE : View.GONE);
        if (NorviRex.getInstance().getAppConfig() != null) {
            tvInsightsMessage.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getTournamentProfileStanding().getTitle());
            btnCheckInsights.setText(NorviRex.getInstance().getAppConfig().getCuratedInsightEntryPointsData().getTournamentProfileStanding().getButtonText());
        }
    }

    /**
     * The new id is stored before the guard, so a call made during a load still makes the next
     * load use it. Unlike reloadStandings, this does not refresh the insights card.
     */
    public void setTournamentIdAndReload(int tournamentId) {
        this.tournamentId = tournamentId;
        if (!isAdded() || isLoading || getActivity() == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        updateEmptyState(false, false, false);
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                fetchStandings();
            }
        }, 1000);
    }


    /**
     * Only stores the values and never loads. Inning mode is on when isEnableInnings is 2 or the
     * DLS flag is 1. For example, (1, 0) gives false and (1, 1) gives true.
     */
    public void setTournamentConfig(boolean isBonusPoint, int tournamentType, int isEnableInnings, int isEnableDlsInningStatsFlag) {
        isBonusPointEnabled = isBonusPoint;
        this.tournamentType = tournamentType;
        isTournamentInning = isEnableInnings == 2 || isEnableDlsInningStatsFlag == 1;
    }

    /**
     * Draws the RecyclerView at its current width and height. Any exception, such as
     * Bitmap.createBitmap rejecting a zero width before layout, makes this return null.
     */
    public Bitmap getListScreenshot() {
        try {
            // Get the RecyclerView height and width
            Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(),
                    recyclerView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            //draw everything
            recyclerView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Closes any guide already open, then points a new one at the given view. The language button
     * switches the guide language and rebuilds the guide on the same view by calling this method
     * again; tapping the target closes it.
     */
    public final void showCardGuide(final View view) {
        if (view == null || !isAdded()) {
            return;
        }

        final ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onShowcaseClick(int btn, View view1) {
                if (btn == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(getActivity());
                    dismissShowCase();
                    showCardGuide(view);
                } else if (btn == view.getId()) {
                    dismissShowCase();
                }
            }
        };

        dismissShowCase();
        showCaseGuide = new ShowcaseViewBuilder(getActivity(), view);
        showCaseGuide.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(getActivity(), R.string.card_tap_title))
                .setDescription(AppUtils.getLocalizedString(getActivity(), R.string.card_detail_help))
                .setLanguage(AppUtils.getLocalizedString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.getId(), showcaseListener);
        showCaseGuide.show();
    }

    /**
     * Waits 700 ms, then scrolls to the view's bottom as measured when the runnable runs, not when
     * it was scheduled.
     */
    public final void scrollToBottom(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, view.getBottom());
            }
        }, 700);
    }


}
