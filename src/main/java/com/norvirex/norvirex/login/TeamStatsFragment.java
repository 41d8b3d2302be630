/*
 * Shows a three-column grid of team statistics fetched from the server for one team and a set of
 * filters. A host calls applyFilters, which stores the filters and, after a short delay, clears
 * the current rows and calls loadTeamStats. The response fills statesList, and initAdapter then
 * rebuilds the adapter over it. requestSeq ties each response to the latest request so that
 * replaced requests are ignored. captureShareImage renders the view to a bitmap, and the insights
 * button routes the user according to login and pro status.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.InsightsAlertFragment;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.model.StatesModel;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiCallback;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AppUtils;
import utils.ToastUtils;

/**
 * This fragment shows list of team stats
 */


public class TeamStatsFragment extends Fragment {

    /**
     * Filter values passed to the stats request and set by applyFilters; all are null until the
     * first call.
     */
    public String tournamentId;
    public String seasonId;
    public String groundId;
    public String teamId;
    public String matchType;
    public String dateFrom;
    public String dateTo;
    @BindView(R.id.rvStates)
    RecyclerView recyclerBatsmen;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;

    /**
     * Owned by this fragment and shared with the adapter built in initAdapter. Responses append to
     * it and applyFilters clears it.
     */
    public List<StatesModel> statesList = new ArrayList<>();

    public StatesAdapter adapter;
    public String filterName = "";

    public View rootView;

    /**
     * Counter incremented by every loadTeamStats call; each callback compares its captured value
     * with this one to detect that it has been superseded.
     */
    private int requestSeq;


    public TeamStatsFragment() {
        // teamId starts as "0" so that loadTeamStats can parse it to an int even before any filter
        // is applied.
        teamId = "0";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_states_list, container, false);
        ButterKnife.bind(this, rootView);
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        recyclerBatsmen.setNestedScrollingEnabled(true);

        // Initial text only; initAdapter and the error path overwrite it.
        txt_error.setText("No statistics found.");

        return rootView;
    }


    /**
     * The bitmap is sized to the recycler view, not to v, so when v is the whole root view,
     * anything beyond the recycler's size is cut off. A zero width or height makes createBitmap
     * throw, which is caught, and the method then returns null. Drawing also updates the bottom
     * insights bar.
     */
    public final Bitmap captureView(View v) {

        try {
            Bitmap screenshot;
            screenshot = Bitmap.createBitmap(recyclerBatsmen.getWidth(), recyclerBatsmen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            v.draw(c);
            // When insights are enabled, the bar is shown for a logged-in pro user and otherwise
            // left as it was. When insights are disabled or the config is missing, the bar is
            // hidden.
            if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isHavingInsights() == 1) {
                if (!NorviRex.getInstance().isLoggedOut() && NorviRex.getInstance().getCurrentUser().getIsPro() == 1) {
                    lnrBtm.setVisibility(View.VISIBLE);
                }
            } else {
                lnrBtm.setVisibility(View.GONE);
            }

            return screenshot;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * filterName records the label passed in, while the capture itself is of the root view.
     */
    public Bitmap captureShareImage(String fName) {
        filterName = fName;
        return captureView(rootView);
    }


    /**
     * Builds a fresh adapter over statesList on every call, so it must run after the list has been
     * filled. The grid is reset to three columns. An empty list shows the "no team statistics"
     * message with 175 pixels of bottom padding.
     */
    public final void initAdapter() {


        adapter = new StatesAdapter(getActivity(), R.layout.raw_player_states, statesList);
        recyclerBatsmen.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerBatsmen.setAdapter(adapter);
        // The handler is empty, so taps on rows do nothing.
        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        if (statesList != null && statesList.size() == 0) {
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setPadding(0, 0, 0, 175);
            txt_error.setText("No team statistics found.");
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * The filters are stored at once, but the reload runs 400 ms later on a Handler bound to the
     * calling thread, which must therefore have a Looper.
     */
    public void applyFilters(String teamId, String tournamentId, String seasonId, String matchType, String dateFrom, String dateTo, String groundId) {

        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.seasonId = seasonId;
        this.matchType = matchType;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.groundId = groundId;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Emptying the shown rows and the recycled view pool keeps old rows from being
                // displayed or reused while the new request is pending.
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    recyclerBatsmen.getRecycledViewPool().clear();

                }

                // With adapter null, an error on the next response skips loadMoreFail. statesList
                // is emptied so that the response starts from no rows.
                adapter = null;
                statesList.clear();
                loadTeamStats();
            }
        }, 400);
    }

    public final void loadTeamStats() {
        // For example, two quick applyFilters calls give seq 1 and then seq 2. When the first
        // response arrives, requestSeq is already 2, so that response is dropped and only the
        // second one updates the screen.
        final int seq = ++requestSeq;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // A response to a request that a later loadTeamStats replaced is dropped.
                if (seq != requestSeq) {
                    return;
                }
                // Every current response hides the spinner and shows the list before the error or
                // data branch decides what stays visible.
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (err != null) {
                    Logger.log("getTeam Stat err " + err);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // If rows are already on screen, the error is only logged, and the existing
                    // list is kept instead of being replaced by the message.
                    if (statesList.size() > 0) {
                        return;
                    }
                    txt_error.setText(err.getMessage());
                    txt_error.setVisibility(View.VISIBLE);
                    recyclerBatsmen.setVisibility(View.GONE);

                } else {


                    JSONArray playerStats;
                    try {

                        // The response data is cast to a Gson JsonArray, turned back into text and
                        // parsed as an org.json array, so each element can be passed to the
                        // StatesModel constructor.
                        playerStats = new JSONArray(((JsonArray) response.getData()).toString());
                        Logger.log("getTeam " + response.getData());

                        // A malformed element is skipped and the rest still load. If the whole
                        // array fails to parse, no adapter is built.
                        for (int i = 0; i < playerStats.length(); i++) {
                            try {
                                StatesModel statsModel = new StatesModel(playerStats.getJSONObject(i));
                                statesList.add(statsModel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        initAdapter();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        };


        // teamId goes through Integer.parseInt, so it must hold a decimal integer; a non-numeric
        // value throws before the request is queued.
        ApiClient.enqueue("get_team_stats", NorviRex.apiService.getTeamStats(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId), tournamentId, seasonId, matchType, dateFrom, dateTo, groundId), callback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * This methods opens activity to show insights
     */
    @OnClick(R.id.btn_ViewInsights)
    public void showPlayerInsights() {
        if (NorviRex.getInstance().isLoggedOut()) {
            ToastUtils.showToast(getActivity(), getString(R.string.please_login_msg));
        } else {
            User user = NorviRex.getInstance().getCurrentUser();
            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    // Shown through the child fragment manager so the dialog belongs to this
                    // fragment, and the user can cancel it.
                    InsightsAlertFragment insightsAlertFragment = InsightsAlertFragment.Companion.newInstance();
                    insightsAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
                    insightsAlertFragment.setCancelable(true);
                    insightsAlertFragment.show(fm, "fragment_alert");
                }
            } else {
                Intent intent = new Intent(getActivity(), TeamInsighsActivity.class);
                intent.putExtra("pro_from_tag", "StatsTab");
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            }
        }
    }


}
