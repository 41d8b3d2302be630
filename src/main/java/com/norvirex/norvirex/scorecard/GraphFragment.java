/*
 * Fetches per-match graph data from several API endpoints and draws it as Manhattan, worm,
 * run-rate, partnership, wicket, type-of-runs, wagon-wheel and shot-analysis views inside one
 * scrolling fragment. The requests run as a chain: the over-summary callback starts the
 * partnership fetch, whose callback starts the dismissal and type-of-runs fetches, and the
 * dismissal callback starts the wagon-wheel fetch, which in turn starts the shot-analysis fetch.
 * Parsed responses land in fields (over list, partnership list, wicket list, three WagonWheelData
 * objects, team ids and names) that the chart-update methods read together with per-chart filter
 * indexes. Spinners, filter dialogs and legend rows only change those indexes and call the
 * matching update method, which rebuilds its chart from the stored lists without refetching. Views
 * are bound and charts styled in onCreateView before any request, and refreshData or a swipe
 * starts the chain.
 */
package com.norvirex.norvirex.scorecard;

import com.norvirex.android.tooltip.Tooltip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragment.PlayerDataSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.AnalysisFilterPlayer;
import com.norvirex.norvirex.FilterSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.GraphData;
import com.norvirex.norvirex.model.MatchGraphData;
import com.norvirex.norvirex.model.MatchGraphDataWickets;
import com.norvirex.norvirex.model.MatchGraphPartnership;
import com.norvirex.norvirex.model.MatchGraphWickets;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.WagonWheelData;
import com.norvirex.norvirex.model.WagonWheelDataItem;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.adapter.PlayerSpinnerAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.insights.ShotsFilterDialogFragment;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;

import com.norvirex.norvirex.chart.WormMarkerView;
import com.norvirex.norvirex.chart.PartnershipFormatter;

/**
 * One fragment serves as listener for many sources: onRefresh handles the swipe layout,
 * onItemSelected handles the chart spinners, onClick handles share buttons and the insights
 * button, onFilterSelected and onApplyFilter receive choices from the filter dialogs, and the four
 * tooltip callbacks are required by Tooltip.Callback but do nothing.
 */
public class GraphFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener, View.OnClickListener, FilterSelectionListener, AnalysisFilterPlayer, Tooltip.Callback {
    /**
     * Last non-null host activity, kept by onAttach, onActivityCreated and getContext so a
     * response that arrives while getActivity() returns null can still reach resources and
     * adapters.
     */
    private Activity activity;
    @BindView(R.id.chartManhattan)
    BarChart chartManhattan;
    @BindView(R.id.chartPartnership)
    HorizontalBarChart chartPartnership;
    @BindView(R.id.chartWorm)
    LineChart chartWorm;
    @BindView(R.id.chartRunRate)
    LineChart chartRunRate;
    @BindView(R.id.chartWickets)
    PieChart chartWickets;
    @BindView(R.id.tvLongOff)
    TextView tvLongOff;
    @BindView(R.id.tvLongOn)
    TextView tvLongOn;
    @BindView(R.id.tvOff)
    TextView tvOff;
    @BindView(R.id.tvMidWicket)
    TextView tvMidWicket;
    @BindView(R.id.tvCover)
    TextView tvCover;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tvThirdMan)
    TextView tvThirdMan;
    @BindView(R.id.tvFineLag)
    TextView tvFineLag;
    @BindView(R.id.tvSquareLeg)
    TextView tvSquareLeg;
    @BindView(R.id.tvLeg)
    TextView tvLeg;

    /**
     * Both faces are loaded from assets in initViews and then used by the axis, legend, pie and
     * tooltip styling, so initViews has to run before any setup or update method.
     */
    private Typeface regularTypeface, lightTypeface;

    @BindView(R.id.layLagend)
    LinearLayout layLagend;
    @BindView(R.id.layWagonData)
    RelativeLayout layWagonData;
    @BindView(R.id.layWagonSpin)
    LinearLayout layWagonSpin;
    @BindView(R.id.tvTypeOfRunsNote)
    TextView tvTypeOfRunsNote;
    @BindView(R.id.tvShotsAnalysisNote)
    TextView tvShotsAnalysisNote;
    @BindView(R.id.nested_scroll)
    NestedScrollView nested_scroll;
    @BindView(R.id.spinnerInnings)
    Spinner spinnerInning;
    @BindView(R.id.spinnerBatsmen)
    Spinner spinnerBatsmen;
    @BindView(R.id.spinnerBowler)
    Spinner bowlerInning;
    @BindView(R.id.typeOfRunBarChart)
    HorizontalBarChart typeOfRunBarChart;
    @BindView(R.id.cardViewInsights)
    CardView cardViewInsights;
    /**
     * Per-team player lists for the type-of-runs spinners; the plain lists hold the placeholder
     * rows built in onInningSelected and the matching "All" lists receive a one-time copy of them
     * the first time that team's inning is chosen.
     */
    private ArrayList<Player> teamABatsmen = new ArrayList<>();
    private ArrayList<Player> teamABatsmenAll = new ArrayList<>();
    private ArrayList<Player> teamABowlers = new ArrayList<>();
    private ArrayList<Player> teamABowlersAll = new ArrayList<>();
    private ArrayList<Player> teamBBatsmen = new ArrayList<>();
    private ArrayList<Player> teamBBatsmenAll = new ArrayList<>();
    private ArrayList<Player> teamBBowlers = new ArrayList<>();
    private ArrayList<Player> teamBBowlersAll = new ArrayList<>();

    /**
     * Ball-by-ball rows that updateTypeOfRunsChart sorts into run buckets according to the inning,
     * batsman and bowler spinners.
     */
    private ArrayList<GraphData> runData = new ArrayList<>();
    ArrayList<Player> teamAPlayers = new ArrayList<>();
    ArrayList<Player> teamBPlayers = new ArrayList<>();
    /**
     * Maps a run value 0 to 6 onto the bucket list of that team's balls with that run value; a key
     * exists only once at least one ball with that value was added, so a missing key means zero
     * balls.
     */
    Map<Integer, ArrayList<GraphData>> teamARunGroups = new HashMap<>();
    Map<Integer, ArrayList<GraphData>> teamBRunGroups = new HashMap<>();
    /**
     * Team B buckets, one list per run value; updateTypeOfRunsChart replaces every one of them
     * with a new empty list before each recount.
     */
    private ArrayList<GraphData> teamBDotData = new ArrayList<>();
    private ArrayList<GraphData> teamBSingleData = new ArrayList<>();
    private ArrayList<GraphData> teamBTwoData = new ArrayList<>();
    private ArrayList<GraphData> teamBThreeData = new ArrayList<>();
    private ArrayList<GraphData> teamBFourData = new ArrayList<>();
    private ArrayList<GraphData> teamBFiveData = new ArrayList<>();
    private ArrayList<GraphData> teamBSixData = new ArrayList<>();

    /**
     * Team A buckets, mirrored on the team B buckets above and filled by addTeamARunData.
     */
    private ArrayList<GraphData> teamADotData = new ArrayList<>();
    private ArrayList<GraphData> teamASingleData = new ArrayList<>();
    private ArrayList<GraphData> teamATwoData = new ArrayList<>();
    private ArrayList<GraphData> teamAThreeData = new ArrayList<>();
    private ArrayList<GraphData> teamAFourData = new ArrayList<>();
    private ArrayList<GraphData> teamAFiveData = new ArrayList<>();
    private ArrayList<GraphData> teamASixData = new ArrayList<>();
    /**
     * Rows for the wagon-wheel batsman and bowler spinners; index 0 of each list is a shared "All
     * players" row with ids of -1, and populateWagonSpinners rebuilds both lists from scratch.
     */
    private ArrayList<PlayerDataItem> teamAPlayerItems = new ArrayList<>();
    private ArrayList<PlayerDataItem> teamBPlayerItems = new ArrayList<>();
    /**
     * One Description object shared by the Manhattan, worm and run-rate charts, styled once in
     * initViews, so a change to it shows on all three.
     */
    private Description chartDescription = new Description();

    private Map<Integer, HashSet<String>> teamAHowOut = new HashMap<>();
    private Map<Integer, HashSet<String>> teamBHowOut = new HashMap<>();

    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;


    /**
     * Over-by-over rows from the over-summary response, in response order; Manhattan, worm and
     * run-rate charts all derive their points from this list.
     */
    private ArrayList<MatchGraphData> overList = new ArrayList<>();
    /**
     * Partnership rows, reversed after parsing, and dismissal rows; each is replaced only when its
     * response carries a non-empty graph_data array.
     */
    ArrayList<MatchGraphPartnership> partnershipList = new ArrayList<>();
    ArrayList<MatchGraphWickets> wicketsList = new ArrayList<>();
    ArrayList<Player> playerList = new ArrayList<>();
    /**
     * Raw response objects kept after parsing so onClick can read the share_message fields when a
     * chart is shared.
     */
    JSONObject overJson, partnershipJson, wicketJson;

    @BindView(R.id.spinnerTeams)
    Spinner spinnerWorm;

    @BindView(R.id.spinnerBatsmenWagon)
    Spinner spinnerBatsmenWagon;

    @BindView(R.id.spinnerBowlerWagon)
    Spinner spinnerBowlerWagon;

    @BindView(R.id.spinnerInningsWagon)
    Spinner spinnerInningWagon;

    @BindView(R.id.spinnerTeamsManhattan)
    Spinner spinnerManhattan;

    @BindView(R.id.spinnerRunRate)
    Spinner spinnerRunRate;

    @BindView(R.id.spinnerPartnership)
    Spinner spinnerPartnership;

    @BindView(R.id.spinnerWickets)
    Spinner spinnerWickets;


    @BindView(R.id.ivShareManhattan)
    SquaredImageView ivShareManhattan;
    @BindView(R.id.ivSharePartnership)
    SquaredImageView ivSharePartnership;
    @BindView(R.id.ivShareRunRate)
    SquaredImageView ivShareRunRate;
    @BindView(R.id.ivShareWickets)
    ImageView ivShareWickets;
    @BindView(R.id.ivShareWorm)
    SquaredImageView ivShareWorm;
    @BindView(R.id.ivShareWagonWheel)
    SquaredImageView ivShareWagonWheel;
    @BindView(R.id.ivShareShotsAnalysis)
    SquaredImageView ivShareShotsAnalysis;
    @BindView(R.id.ivShareTypeOfRuns)
    SquaredImageView ivShareTypeOfRuns;

    @BindView(R.id.ivInfoManhattan)
    SquaredImageView ivInfoManhattan;
    @BindView(R.id.ivInfoPartnership)
    SquaredImageView ivInfoPartnership;
    @BindView(R.id.ivInfoRunRate)
    SquaredImageView ivInfoRunRate;
    @BindView(R.id.ivInfoWickets)
    SquaredImageView ivInfoWickets;
    @BindView(R.id.ivInfoWorm)
    SquaredImageView ivInfoWorm;
    @BindView(R.id.ivInfoWagonWheel)
    SquaredImageView ivInfoWagonWheel;
    @BindView(R.id.ivInfoShotsAnalysis)
    SquaredImageView ivInfoShotsAnalysis;
    @BindView(R.id.ivInfoTypeOfRuns)
    SquaredImageView ivInfoTypeOfRuns;

    @BindView(R.id.ivFilterMahattan)
    SquaredImageView ivFilterMahattan;
    @BindView(R.id.ivFilterPartnership)
    SquaredImageView ivFilterPartnership;
    @BindView(R.id.ivFilterRunRate)
    SquaredImageView ivFilterRunRate;
    @BindView(R.id.ivFilterWickets)
    SquaredImageView ivFilterWickets;
    @BindView(R.id.ivFilterWorm)
    SquaredImageView ivFilterWorm;
    @BindView(R.id.ivFilterWagonWheel)
    SquaredImageView ivFilterWagonWheel;
    @BindView(R.id.ivFilterShotsAnalysis)
    SquaredImageView ivFilterShotsAnalysis;
    @BindView(R.id.ivFilterTypeOfRuns)
    SquaredImageView ivFilterTypeOfRuns;

    @BindView(R.id.tvShotsAnalysisCount)
    TextView tvShotsAnalysisCount;
    @BindView(R.id.tvWagonWheelNote)
    TextView tvWagonWheelNote;
    @BindView(R.id.tvNoDataShotsAnalysis)
    TextView tvNoDataShotsAnalysis;
    @BindView(R.id.tvShotsCount)
    TextView tvShotsCount;

    @BindView(R.id.tvPartnershipTeam)
    TextView tvPartnershipTeam;

    @BindView(R.id.recyclerViewShotsAnalysis)
    RecyclerView recyclerViewShotsAnalysis;

    @BindView(R.id.layShotsAnalysisLegend)
    LinearLayout layShotsAnalysisLegend;

    @BindView(R.id.btnViewInsights)
    Button btnViewInsights;
    @BindView(R.id.tvInsightsMessage)
    TextView tvInsightsMessage;

    @BindView(R.id.layShotsAnalysisData)
    RelativeLayout layShotsAnalysisData;
    @BindView(R.id.layTopCenter)
    LinearLayout layTopCenter;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layBottomCenter)
    LinearLayout layBottomCenter;

    @BindView(R.id.carShotsAnalysis)
    CardView carShotsAnalysis;
    @BindView(R.id.carWagon)
    CardView carWagon;
    @BindView(R.id.layRunRate)
    LinearLayout layRunRate;
    @BindView(R.id.layManhattan)
    LinearLayout layManhattan;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivGround)
    WagonWheelImageView ivGround;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Type-of-runs balls split by team and inning in processTypeOfRunsData: team A's first
     * innings, team B's second innings, and each team's innings 3 and 4 together.
     */
    ArrayList<WagonWheelDataItem> teamAInning1Runs, teamBInning2Runs, teamAInning34Runs, teamBInning34Runs;
    /**
     * Each holds one Gson-parsed response (wagon wheel, shot analysis, type of runs) and is also
     * handed as a Parcelable to the shot filter dialog.
     */
    WagonWheelData wagonWheelData, shotsAnalysisData, typeOfRunsData;
    /**
     * Filter names in the same order as the spinner entries; a chart's filter index is an index
     * into this list, so it has three entries when inningType is 1 and six otherwise.
     */
    ArrayList<FilterModel> inningFilters;
    /**
     * Partnership filter names, two entries when inningType is 1 and four otherwise, read by
     * updatePartnershipChart to caption the chart.
     */
    ArrayList<FilterModel> partnershipFilters;

    /**
     * Every chart keeps its own filter index, where 0 is the default view, and player ids use -1
     * for "all players"; the dialogs pass the current values back in so they reopen on the last
     * choice.
     */
    private int inningType, matchId, teamAId, teamBId, manhattanFilter = 0, wormFilter = 0, runRateFilter = 0,
            partnershipFilter = 0, wicketsFilter = 0, wagonFilter = 0, wagonBatsmanId = -1,
            wagonBowlerId = -1, shotsFilter = 0, shotsBatsmanId = -1, shotsBowlerId = -1, typeOfRunsFilter = 0, typeBatsmanId = -1, typeBowlerId = -1;
    /**
     * View most recently passed to shareView.
     */
    private View sharedView;
    /**
     * Share caption and text, written by onClick just before shareView is called and read by
     * shareChart and composeShareImage.
     */
    private String teamAName, teamBName, shareContentName = "", shareMessage = "";

    /**
     * Index 0 colours team A and index 1 team B in every two-team chart; the pie chart cycles
     * through the whole array, one colour per dismissal slice.
     */
    int[] chartColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247"),
            Color.parseColor("#e5b344"),
            Color.parseColor("#c6dd4e"),
            Color.parseColor("#36e0a7"),
            Color.parseColor("#ad56a4"),
            Color.parseColor("#ed618e"),
            Color.parseColor("#52d9cb")
    };
    /**
     * Colours for the two stack segments of each partnership bar: the first goes to the negative
     * player A value, the second to player B.
     */
    int[] teamColors = {
            Color.parseColor("#2a98cd"),
            Color.parseColor("#df7247")

    };

    /**
     * Counts inning spinner selections so the first, automatic selection of position 0 does not
     * rebuild the player spinners.
     */
    private int inningSelectionCount = 0;
    /**
     * Wall-clock time of the last accepted live refresh; 0 means no refresh has been accepted yet.
     */
    private long lastRefreshTime = 0;

    /**
     * Greys the filter icon for position 0, the default view, and tints it with the orange colour
     * resource for any other choice, so the icon shows whether a non-default filter is active.
     */
    public void setFilterTint(SquaredImageView imageView, int selectedPosition) {
        if (selectedPosition == 0) {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * Draws the shot-analysis list from shotsAnalysisData: each ball must match the player filter
     * and the inning filter, and a shotFilter of 0 or above further narrows by outcome (0 dots, 1
     * singles, 2 non-boundary twos and threes, 4 fours, 6 sixes, 7 outs) while -1 keeps every
     * matching ball. The surviving balls go to populateShotTypes, which groups them by shot type.
     */
    private void updateShotAnalysisChart(int shotFilter) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> list = new ArrayList<>();
        shotsAnalysisData.getMatchInfo();
        int shotBatsmanId = shotsBatsmanId;
        int shotBowlerId = shotsBowlerId;
        boolean isRightHanded = true;
        for (int i = 0; i < shotsAnalysisData.getShotData().size(); i++) {
            WagonWheelDataItem item = shotsAnalysisData.getShotData().get(i);
            boolean conditionValid = false;
            // Player test: both ids at -1 keep every ball, otherwise the ball's batsman and bowler
            // must equal whichever ids are set; with batsman 12 and bowler -1, a ball batted by
            // player 12 passes whoever bowled it.
            if (shotBatsmanId == -1 && shotBowlerId == -1) {
                conditionValid = true;
            } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == item.getBowlPlayerId())) {
                conditionValid = true;
            } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == -1)) {
                conditionValid = true;
            } else if ((shotBatsmanId == -1) && (shotBowlerId == item.getBowlPlayerId())) {
                conditionValid = true;
            }

            // When a batsman is chosen, his batting hand in the player data decides orientation:
            // "RHB", in any case, means right-handed and any other value left-handed; with no
            // batsman the default of right-handed is kept.
            if (shotBatsmanId > 0) {
                for (int j = 0; j < shotsAnalysisData.getPlayerData().size(); j++) {
                    PlayerDataItem playerDataItem = shotsAnalysisData.getPlayerData().get(j);
                    if(playerDataItem.getPlayerId() == shotBatsmanId) {
                        isRightHanded = (playerDataItem.getBattingHand().equalsIgnoreCase("RHB")) ? true : false;
                        break;
                    }
                }
            }

            if (conditionValid) {
                // Inning filter codes: 0 keeps innings 1 and 2 of both teams, 1 team A in inning
                // 1, 2 team B in inning 2, 3 innings 3 and 4 of both teams, 4 and 5 innings 3 and
                // 4 of team A or team B; any other code adds nothing.
                if ((shotsFilter == 0) && ((item.getInning() == 1) || (item.getInning() == 2))) {
                    list.add(item);
                } else if ((shotsFilter == 1) && (item.getInning() == 1) && item.getTeamId() == teamAId) {
                    list.add(item);
                } else if ((shotsFilter == 2) && (item.getInning() == 2) && (item.getTeamId() == teamBId)) {
                    list.add(item);
                } else if ((shotsFilter == 3) && ((item.getInning() == 3) || (item.getInning() == 4))) {
                    list.add(item);
                } else if ((shotsFilter == 4) && ((item.getInning() == 3) || (item.getInning() == 4)) && item.getTeamId() == teamAId) {
                    list.add(item);
                } else if ((shotsFilter == 5) && ((item.getInning() == 3) || (item.getInning() == 4)) && (item.getTeamId() == teamBId)) {
                    list.add(item);
                }
            }
        }

        // The outcome test looks at run and isBoundary only: a ball with run 4 and isBoundary 0
        // counts under code 2 rather than 4, and codes 3 and 5 match nothing, leaving an empty
        // list.
        if (shotFilter >= 0) {
            List<WagonWheelDataItem> listFiltered = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                WagonWheelDataItem item = list.get(i);
                Logger.log("shot ----- " + item.getRun() + "   " + item.getExtraRun());
                if (shotFilter == 7 && item.isOut() == 1) {
                    listFiltered.add(item);
                } else if (shotFilter == 0 && item.getRun() == 0) {
                    listFiltered.add(item);
                } else if (shotFilter == 1 && (item.getRun() == 1)) {
                    listFiltered.add(item);
                } else if (shotFilter == 4 && (item.getRun() == 4) && (item.isBoundary() == 1)) {
                    listFiltered.add(item);
                } else if (shotFilter == 6 && (item.getRun() == 6) && (item.isBoundary() == 1)) {
                    listFiltered.add(item);
                } else if (shotFilter == 2 && (item.getRun() > 1) && (item.isBoundary() == 0)) {
                    listFiltered.add(item);
                }
            }

            populateShotTypes(listFiltered, isRightHanded, shotFilter);
            // Shows the outcome label and count, e.g. ten singles give the singles label, " : "
            // and 10; the unfiltered view clears this text instead.
            tvShotsAnalysisCount.setText(getShotLabel(shotFilter) + " : " + listFiltered.size());
        } else {
            populateShotTypes(list, isRightHanded, shotFilter);
            tvShotsAnalysisCount.setText("");
        }

    }

    /**
     * Passing true hides the whole scroll content and shows the blank-state view with the given
     * title and no detail; passing false only hides the blank-state view and leaves the scroll
     * view's visibility as it is.
     */
    private void showEmptyState(boolean show, String title) {
        if (show == false) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            nested_scroll.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            ivImage.setImageResource(R.drawable.matchcricheroes_blankstate);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Groups balls by shot name, summing runs, balls and wickets per shot, then shows the groups
     * as a two-column grid; balls whose shot type id is not found in the local store are skipped.
     */
    private void populateShotTypes(List<WagonWheelDataItem> item, boolean isBatsmanRightHanded, int shotFilter) {
        Map<String, ShotType> shotsPlayed = new HashMap<>();

        for (WagonWheelDataItem wagonWheelDataItem : item) {
            ShotType shotTypeRealm = NorviRex.getInstance().getLocalStore().getShotType(wagonWheelDataItem.getShotTypeId());
            if (shotTypeRealm != null) {

                ShotType shotType;
                // The first ball of a shot name takes a ShotType from the local store and later
                // balls of the same name add to the map entry, so e.g. three cover drives of 4, 0
                // and 1 runs end as one entry with runs 5 and balls 3.
                if (shotsPlayed.containsKey(shotTypeRealm.getShotName())) {
                    shotType = shotsPlayed.get(shotTypeRealm.getShotName());
                } else {
                    shotType = NorviRex.getInstance().getLocalStore().getShotType(wagonWheelDataItem.getShotTypeId());
                }

                shotType.setRuns(shotType.getRuns() + wagonWheelDataItem.getRun());
                shotType.setBalls(shotType.getBalls() + 1);
                if (wagonWheelDataItem.isOut() == 1) {
                    shotType.setWickets(shotType.getWickets() + 1);
                }
                shotsPlayed.put(shotType.getShotName(), shotType);
            }

        }

        List<ShotType> shotTypes = new ArrayList<>(shotsPlayed.values());
        // Two columns per row, set every time because this method rebuilds the list on each filter
        // change.
        recyclerViewShotsAnalysis.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (shotTypes.size() > 0) {
            // Scrolls the list into view after a delay so the new content is laid out first.
            scrollToView(recyclerViewShotsAnalysis);

            // Sort key follows the filter: dots sort by balls, outs by wickets and every other
            // view by runs, always highest first, so the figure the adapter is told to show is the
            // one the rows are ranked by.
            Collections.sort(shotTypes, new Comparator<ShotType>() {
                @Override
                public int compare(ShotType o1, ShotType o2) {
                    if (shotFilter == 0) {
                        return Integer.compare(o2.getBalls(), o1.getBalls());
                    } else if (shotFilter == 7) {
                        return Integer.compare(o2.getWickets(), o1.getWickets());
                    } else {
                        return Integer.compare(o2.getRuns(), o1.getRuns());
                    }

                }
            });
            // The adapter gets the batting hand so the shot rows are drawn for the right side;
            // exactly one of balls, runs or wickets is switched on.
            ShotTypeSelectionAdapterKt adapter = new ShotTypeSelectionAdapterKt(R.layout.raw_shot_type, shotTypes, isBatsmanRightHanded);
            adapter.setShowBalls((shotFilter == 0) ? true : false);
            adapter.setShowRuns((shotFilter != 0 && shotFilter != 7) ? true : false);
            adapter.setShowWickets((shotFilter == 7) ? true : false);
            recyclerViewShotsAnalysis.setAdapter(adapter);

            tvNoDataShotsAnalysis.setVisibility(View.GONE);
            recyclerViewShotsAnalysis.setVisibility(View.VISIBLE);
            ivFilterShotsAnalysis.setVisibility(View.VISIBLE);
        } else {
            // With nothing to show, the no-data text replaces the grid.
            scrollToView(tvNoDataShotsAnalysis);
            tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
            recyclerViewShotsAnalysis.setVisibility(View.GONE);
            // The filter icon is hidden only when every filter is at its default, since an empty
            // result then cannot be narrowed further; with any active filter it stays visible so
            // the user can undo it.
            ivFilterShotsAnalysis.setVisibility(((shotsFilter == 0) && (shotsBatsmanId == -1) && (shotsBowlerId == -1)) ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Builds one tappable legend row per colour in the wagon_colors array, labelled from
     * wagon_legends at the same index, and maps the label text to an outcome code for
     * updateShotAnalysisChart. Tapping works only for the labels listed in the switch; a row whose
     * text matches none of them does nothing.
     */
    private void buildShotsLegend() {
        layShotsAnalysisLegend.removeAllViews();
        layShotsAnalysisLegend.setVisibility(View.VISIBLE);
        TypedArray colors = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legend = getResources().obtainTypedArray(R.array.wagon_legends);

        for (int i = 0; i < colors.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend,
                    layShotsAnalysisLegend, false);
            // The row is added before its cells are read, and its tag holds the label text that
            // the click handler switches on.
            layShotsAnalysisLegend.addView(row);
            row.setTag(legend.getText(i));
            LinearLayout cell1 = (LinearLayout) row.getChildAt(0);
            TextView cell2 = (TextView) row.getChildAt(1);
            cell2.setPadding(10, 0, 5, 0);
            cell2.setPaintFlags(cell2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            final int colorValue = colors.getColor(i, 0);
            cell1.setBackgroundColor(colorValue);
            cell2.setText(legend.getText(i));
            cell2.setSelected(true);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString().trim();
                    switch (tag) {
                        case "All":
                            // "All" passes -1, which skips the outcome filter and clears the count
                            // text.
                            updateShotAnalysisChart(-1);
                            break;
                        case "Dots":
                            updateShotAnalysisChart(0);
                            break;
                        case "Out":
                            updateShotAnalysisChart(7);
                            break;
                        case "Singles":
                            updateShotAnalysisChart(1);
                            break;
                        case "2's and 3's":
                            updateShotAnalysisChart(2);
                            break;
                        case "Fours":
                            updateShotAnalysisChart(4);
                            break;
                        case "Sixes":
                            updateShotAnalysisChart(6);
                            break;
                    }
                }
            });

        }
        // TypedArrays are recycled only after the loop, because the labels and colours are read on
        // every pass.
        colors.recycle();
        legend.recycle();
    }

    /**
     * Rebuilds the wagon-wheel batsman and bowler spinner lists from the player data according to
     * the wagon inning spinner: position 0 leaves only the "All players" row in each list.
     */
    private void populateWagonSpinners() {
        teamAPlayerItems.clear();
        teamBPlayerItems.clear();

        // One sentinel object is put at the head of both lists; its ids of -1 mean "no player
        // filter".
        PlayerDataItem found = new PlayerDataItem(-1, -1, "All players");
        teamAPlayerItems.add(found);
        teamBPlayerItems.add(found);

        List<PlayerDataItem> list = wagonWheelData.getPlayerData();
        if (spinnerInningWagon.getSelectedItemPosition() != 0) {
            for (int i = 0; i < list.size(); i++) {
                PlayerDataItem player = list.get(i);
                // Position 1 puts team A's players in the first list and everyone else in the
                // second; any other position puts team B's players first, so the first list always
                // belongs to the side picked.
                if (spinnerInningWagon.getSelectedItemPosition() == 1) {
                    if (player.getTeamId() == wagonWheelData.getMatchInfo().getTeamAId()) {
                        teamAPlayerItems.add(player);
                    } else {
                        teamBPlayerItems.add(player);
                    }
                } else {
                    if (player.getTeamId() == wagonWheelData.getMatchInfo().getTeamBId()) {
                        teamAPlayerItems.add(player);
                    } else {
                        teamBPlayerItems.add(player);
                    }
                }

            }
        }

        PlayerDataSpinnerAdapter teamABatsmenAdapter = new PlayerDataSpinnerAdapter(getContext(),
                R.layout.raw_spinner_item_chart, teamAPlayerItems);

        PlayerDataSpinnerAdapter teamBBatsmenAdapter = new PlayerDataSpinnerAdapter(getContext(),
                R.layout.raw_spinner_item_chart, teamBPlayerItems);

        spinnerBatsmenWagon.setAdapter(teamABatsmenAdapter);
        spinnerBowlerWagon.setAdapter(teamBBatsmenAdapter);
    }

    /**
     * Returns the live activity when attached and otherwise the last one seen, so network
     * callbacks that land after detach still get a non-null context; the return type is narrowed
     * to Activity so callers can use it as one.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Appends the ball to the team A bucket for its run value and records that bucket under the
     * same key; re-putting the same list is harmless, and a run value outside 0 to 6 is dropped.
     */
    private void addTeamARunData(int run, GraphData graphData) {
        if (run == 0) {
            teamADotData.add(graphData);
            teamARunGroups.put(0, teamADotData);
        } else if (run == 1) {
            teamASingleData.add(graphData);
            teamARunGroups.put(1, teamASingleData);
        } else if (run == 2) {
            teamATwoData.add(graphData);
            teamARunGroups.put(2, teamATwoData);
        } else if (run == 3) {
            teamAThreeData.add(graphData);
            teamARunGroups.put(3, teamAThreeData);
        } else if (run == 4) {
            teamAFourData.add(graphData);
            teamARunGroups.put(4, teamAFourData);
        } else if (run == 5) {
            teamAFiveData.add(graphData);
            teamARunGroups.put(5, teamAFiveData);
        } else if (run == 6) {
            teamASixData.add(graphData);
            teamARunGroups.put(6, teamASixData);
        }
    }

    /**
     * Chooses the icon drawn above a Manhattan bar from the number of wickets in that over: inning
     * 1 uses the a-set and any other inning the b-set, counts 1 to 6 pick the matching icon, more
     * than 6 falls back to the single-wicket icon, and an over with no wickets returns null so no
     * icon is drawn.
     */
    private Drawable getWicketDrawable(MatchGraphData matchGraphData) {
        Drawable wicketIcon = null;
        if ((matchGraphData.getWicket() != null) && (matchGraphData.getWicket().size() > 0)) {
            if (matchGraphData.getInning() == 1) {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_1);
                        break;
                    case 2:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_2);
                        break;
                    case 3:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_3);
                        break;
                    case 4:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_4);
                        break;
                    case 5:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_5);
                        break;
                    case 6:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_6);
                        break;
                    default:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_a_1);
                        break;
                }
            } else {
                switch (matchGraphData.getWicket().size()) {
                    case 1:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_1);
                        break;
                    case 2:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_2);
                        break;
                    case 3:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_3);
                        break;
                    case 4:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_4);
                        break;
                    case 5:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_5);
                        break;
                    case 6:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_6);
                        break;
                    default:
                        wicketIcon = getResources().getDrawable(R.drawable.wicket_b_1);
                        break;
                }
            }

        }
        return wicketIcon;
    }

    /**
     * Team B counterpart of addTeamARunData, filling the team B buckets.
     */
    private void addTeamBRunData(int run, GraphData graphData) {
        if (run == 0) {
            teamBDotData.add(graphData);
            teamBRunGroups.put(0, teamBDotData);
        } else if (run == 1) {
            teamBSingleData.add(graphData);
            teamBRunGroups.put(1, teamBSingleData);
        } else if (run == 2) {
            teamBTwoData.add(graphData);
            teamBRunGroups.put(2, teamBTwoData);
        } else if (run == 3) {
            teamBThreeData.add(graphData);
            teamBRunGroups.put(3, teamBThreeData);
        } else if (run == 4) {
            teamBFourData.add(graphData);
            teamBRunGroups.put(4, teamBFourData);
        } else if (run == 5) {
            teamBFiveData.add(graphData);
            teamBRunGroups.put(5, teamBFiveData);
        } else if (run == 6) {
            teamBSixData.add(graphData);
            teamBRunGroups.put(6, teamBSixData);
        }
    }

    /**
     * Recounts runData into run buckets and redraws the type-of-runs bar chart. isEnableA and
     * isEnableB choose the teams counted when the inning spinner is at 0 and the teams whose bars
     * are built; isFromPlayer and checkName also build team A and team B bars and are the flags
     * the player spinners pass. The player argument is read as batsman or bowler depending on
     * which player spinner is set.
     */
    private void updateTypeOfRunsChart(Player batsman, boolean isEnableA, boolean isEnableB, boolean isFromPlayer, boolean checkName) {

        try {
            // All buckets and maps are replaced with new empty ones so a recount never adds to the
            // previous filter's totals.
            teamARunGroups = new HashMap<>();
            teamBRunGroups = new HashMap<>();
            teamBDotData = new ArrayList<>();
            teamBSingleData = new ArrayList<>();
            teamBTwoData = new ArrayList<>();
            teamBThreeData = new ArrayList<>();
            teamBFourData = new ArrayList<>();
            teamBFiveData = new ArrayList<>();
            teamBSixData = new ArrayList<>();
            teamADotData = new ArrayList<>();
            teamASingleData = new ArrayList<>();
            teamATwoData = new ArrayList<>();
            teamAThreeData = new ArrayList<>();
            teamAFourData = new ArrayList<>();
            teamAFiveData = new ArrayList<>();
            teamASixData = new ArrayList<>();
            for (int j = 0; j < runData.size(); j++) {
                GraphData data = runData.get(j);
                int run = data.getRun();
                if ((spinnerInning.getSelectedItemPosition() == 0)) {

                    if ((data.getTeamId() == teamAId) && isEnableA) {
                        addTeamARunData(run, data);
                    } else if ((data.getTeamId() == teamBId) && isEnableB) {
                        addTeamBRunData(run, data);
                    }

                } else if ((spinnerInning.getSelectedItemPosition() == 1)) {

                    // Inning position 1 keeps team A balls: spinner position 0 means "all", so
                    // batsman only compares the batting id, bowler only compares the bowling id,
                    // and both set compares against the two selected spinner items.
                    if ((data.getTeamId() == teamAId) && (spinnerBatsmen.getSelectedItemPosition() == 0) && (bowlerInning.getSelectedItemPosition() == 0)) {
                        addTeamARunData(run, data);
                    } else if ((data.getTeamId() == teamAId) && (spinnerBatsmen.getSelectedItemPosition() > 0) && (bowlerInning.getSelectedItemPosition() == 0)) {
                        if (data.getBatPlayerId() == batsman.getPkPlayerId()) {
                            addTeamARunData(run, data);
                        }
                    } else if ((data.getTeamId() == teamAId) && (spinnerBatsmen.getSelectedItemPosition() == 0) && (bowlerInning.getSelectedItemPosition() > 0)) {
                        if (data.getBowlPlayerId() == batsman.getPkPlayerId()) {
                            addTeamARunData(run, data);
                        }
                    } else if ((data.getTeamId() == teamAId) && (spinnerBatsmen.getSelectedItemPosition() > 0) && (bowlerInning.getSelectedItemPosition() > 0)) {
                        Player selectedPlayer = (Player) bowlerInning.getSelectedItem();
                        Player selectedPlayerLeft = (Player) spinnerBatsmen.getSelectedItem();
                        if ((data.getBowlPlayerId() == selectedPlayer.getPkPlayerId()) && (data.getBatPlayerId() == selectedPlayerLeft.getPkPlayerId())) {
                            addTeamARunData(run, data);
                        }
                    }

                } else if ((spinnerInning.getSelectedItemPosition() == 2)) {
                    // Position 2 repeats the same four cases for team B balls.
                    if ((data.getTeamId() == teamBId) && (spinnerBatsmen.getSelectedItemPosition() == 0) && (bowlerInning.getSelectedItemPosition() == 0)) {
                        addTeamBRunData(run, data);
                    } else if ((data.getTeamId() == teamBId) && (spinnerBatsmen.getSelectedItemPosition() > 0) && (bowlerInning.getSelectedItemPosition() == 0)) {
                        if (data.getBatPlayerId() == batsman.getPkPlayerId()) {
                            addTeamBRunData(run, data);
                        }
                    } else if ((data.getTeamId() == teamBId) && (spinnerBatsmen.getSelectedItemPosition() == 0) && (bowlerInning.getSelectedItemPosition() > 0)) {
                        if (data.getBowlPlayerId() == batsman.getPkPlayerId()) {
                            addTeamBRunData(run, data);
                        }
                    } else if ((data.getTeamId() == teamBId) && (spinnerBatsmen.getSelectedItemPosition() > 0) && (bowlerInning.getSelectedItemPosition() > 0)) {
                        Player selectedPlayer = (Player) bowlerInning.getSelectedItem();
                        Player selectedPlayerLeft = (Player) spinnerBatsmen.getSelectedItem();
                        if ((data.getBowlPlayerId() == selectedPlayer.getPkPlayerId()) && (data.getBatPlayerId() == selectedPlayerLeft.getPkPlayerId())) {
                            addTeamBRunData(run, data);
                        }
                    }

                }
            }
            // Clearing and resetting tracking first drops the old data sets and any touch state
            // before new entries are built.
            typeOfRunBarChart.clear();
            typeOfRunBarChart.invalidate();
            typeOfRunBarChart.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(typeOfRunBarChart); // For bounds control
            typeOfRunBarChart.setMarker(mv);

            ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
            ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

            // Bars cover run values 1 to 6 only, so dots in bucket 0 are counted but never
            // plotted; a value with no bucket gets a zero bar so both teams keep the same six x
            // positions.
            if (isEnableA) {
                for (int i = 1; i <= 6; i++) {
                    if (teamARunGroups.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, teamARunGroups.get(i).size(), getShotCountLabel(i, teamARunGroups.get(i).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0, ""));
                    }
                }
            }

            // Player spinner calls pass false for both team flags and true here, so both team
            // lists are still filled from whichever buckets the inning and player filters left
            // non-empty.
            if (isFromPlayer) {
                for (int i = 1; i <= 6; i++) {
                    if (teamARunGroups.get(i) != null) {
                        valuesTeamA.add(new BarEntry(i, teamARunGroups.get(i).size(), getShotCountLabel(i, teamARunGroups.get(i).size())));
                    } else {
                        valuesTeamA.add(new BarEntry(i, 0, ""));
                    }
                }
            }

            if (isEnableB) {
                for (int i = 1; i <= 6; i++) {
                    if (teamBRunGroups.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, teamBRunGroups.get(i).size(), getShotCountLabel(i, teamBRunGroups.get(i).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0, ""));
                    }
                }
            }

            if (checkName) {
                for (int i = 1; i <= 6; i++) {
                    if (teamBRunGroups.get(i) != null) {
                        valuesTeamB.add(new BarEntry(i, teamBRunGroups.get(i).size(), getShotCountLabel(i, teamBRunGroups.get(i).size())));
                    } else {
                        valuesTeamB.add(new BarEntry(i, 0, ""));
                    }
                }
            }

            Logger.log("valuesTeamA " + valuesTeamA.size());
            Logger.log("valuesTeamB " + valuesTeamB.size());

            // If the chart still holds data sets, both are refilled in place; otherwise two new
            // sets are built. Either way set 1 is team A and set 2 team B.
            if (typeOfRunBarChart.getData() != null &&
                    typeOfRunBarChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);
                BarDataSet set2 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);

                set1.setValues(valuesTeamA);
                set2.setValues(valuesTeamB);
                typeOfRunBarChart.getData().notifyDataChanged();
                typeOfRunBarChart.notifyDataSetChanged();
            } else {
                BarDataSet set1, set2;
                set1 = new BarDataSet(valuesTeamA, teamAName);
                set2 = new BarDataSet(valuesTeamB, teamBName);
                set1.setDrawIcons(true);
                set2.setDrawIcons(true);

                set1.setDrawValues(false);
                set2.setDrawValues(false);

                BarData data = new BarData();
                data.setValueTypeface(lightTypeface);
                // Bar width 0.4 with group space 0.14 and bar space 0.03 gives a group width of 2
                // × (0.4 + 0.03) + 0.14 = 1.0, so each run value takes exactly one x unit.
                data.setBarWidth(0.4f);
                set1.setColor(chartColors[0]);
                set2.setColor(chartColors[1]);
                data.addDataSet(set1);
                data.addDataSet(set2);

                typeOfRunBarChart.setData(data);
                typeOfRunBarChart.getBarData().setBarWidth(0.4f);
                typeOfRunBarChart.getXAxis().setAxisMinimum(1f);


                if (data.getDataSets().size() > 1) {
                    // Axis maximum is 1 plus one group width per entry of the longer list: six
                    // entries give 1 + 1.0 × 6 = 7, and groupBars then places the groups for run
                    // values 1 to 6 from x = 1.
                    typeOfRunBarChart.getXAxis().setAxisMaximum(1f + (typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * ((valuesTeamA.size() > valuesTeamB.size()) ? valuesTeamA.size() : valuesTeamB.size())));
                    typeOfRunBarChart.groupBars(1f, 0.14f, 0.03f);
                }


                typeOfRunBarChart.invalidate();
            }
        } catch (Exception ex) {
            // Any exception in the recount or drawing ends the method without rethrowing, leaving
            // the chart as far as it got.
            ex.fillInStackTrace();
        }
    }

    /**
     * Applies a choice from a shot filter dialog: the filter type string picks the chart, the
     * filter value and the two player ids (decimal strings, -1 for all) are stored, the chart is
     * redrawn, the filter icon is tinted and the dialog's note is shown. A non-numeric id string
     * throws NumberFormatException out of this method.
     */
    @Override
    public void onApplyFilter(Integer filterValue, String batsmanId, String bowlerId, String filterType, SpannableString note) {
        if (filterType.equalsIgnoreCase("filterWagonWheel")) {
            this.wagonFilter = filterValue;
            wagonBatsmanId = Integer.parseInt(batsmanId);
            wagonBowlerId = Integer.parseInt(bowlerId);
            updateWagonWheel(-1);

            if (wagonFilter == 0 && wagonBatsmanId == -1 && wagonBowlerId == -1) {
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterWagonWheel.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }

            tvWagonWheelNote.setText(note);

            // The wagon-wheel side labels follow the batting hand named in the note: a left-hander
            // swaps the off and leg labels, a right-hander keeps them, and a note naming neither
            // blanks both. The left-hand string is checked first, so a note containing both is
            // treated as left-handed.
            if (note.toString().contains(getString(R.string.lhb))) {
                tvOff.setText(getString(R.string.leg_side));
                tvLeg.setText(getString(R.string.off));
            } else if (note.toString().contains(getString(R.string.rhb))) {
                tvOff.setText(getString(R.string.off));
                tvLeg.setText(getString(R.string.leg_side));
            } else {
                tvOff.setText("");
                tvLeg.setText("");
            }
        } else if (filterType.equalsIgnoreCase("filterTypeOfRuns")) {
            this.typeOfRunsFilter = filterValue;
            typeBatsmanId = Integer.parseInt(batsmanId);
            typeBowlerId = Integer.parseInt(bowlerId);
            // Type of runs is redrawn from the per-inning lists built by processTypeOfRunsData;
            // only filter and ids change here.
            refreshTypeOfRunsChart();

            if (typeOfRunsFilter == 0 && typeBatsmanId == -1 && typeBowlerId == -1) {
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterTypeOfRuns.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }
            tvTypeOfRunsNote.setText(note);
        } else if (filterType.equalsIgnoreCase("filterShotAnalysis")) {
            this.shotsFilter = filterValue;
            shotsBatsmanId = Integer.parseInt(batsmanId);
            shotsBowlerId = Integer.parseInt(bowlerId);
            updateShotAnalysisChart(-1);

            if (shotsFilter == 0 && shotsBatsmanId == -1 && shotsBowlerId == -1) {
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.sub_title_color), PorterDuff.Mode.SRC_IN);
            } else {
                ivFilterShotsAnalysis.setColorFilter(ContextCompat.getColor(getActivity(), R.color.orange), PorterDuff.Mode.SRC_IN);
            }

            tvShotsAnalysisNote.setText(note);
        }
    }

    /**
     * Last link of the fetch chain: loads shot-analysis data, and on success, with the fragment
     * still attached, shows the card, builds the legend and draws the unfiltered view. On an error
     * response it shows the no-data text and hides the whole card.
     */
    private void fetchShotsAnalysis(boolean isSwipeRefresh) {
        // Swipe refreshes already show the swipe spinner, so the progress bar is shown only for an
        // initial or manual load.
        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    Logger.log("getMatchShotsAnalysisGraph err " + errorResponse);
                    tvNoDataShotsAnalysis.setVisibility(View.VISIBLE);
                    carShotsAnalysis.setVisibility(View.GONE);

                    return;
                }

                Logger.log("getMatchShotsAnalysisGraph" + ((JsonObject) baseResponse.getData()).toString());

                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    shotsAnalysisData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);
                    // The data is kept even when the fragment is detached, so a later filter
                    // dialog can use it; only the view work waits for isAdded().
                    if (isAdded()) {
                        carShotsAnalysis.setVisibility(View.VISIBLE);
                        buildShotsLegend();
                        if (isSwipeRefresh) {
                            swipeLayout.setRefreshing(false);
                        }
                        updateShotAnalysisChart(-1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        // The tag string is what onStop cancels; every request carries the device id, the access
        // token and the match id from the launching intent.
        ApiClient.enqueue("getMatchShotsAnalysisGraph", NorviRex.apiService.getMatchShotsAnalysisGraph(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Loads the named font from assets on each call and returns a paint with the given colour
     * resource and size; centre alignment makes the x passed to drawText the middle of the text.
     */
    public Paint createLabelPaint(int color, float size, String fontName) {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                fontName);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(getActivity(), color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        return paint;
    }

    /**
     * Rebuilds the type-of-runs bars from the four per-inning lists for run values 1 to 6,
     * counting through countShots so the player filter applies; typeOfRunsFilter picks the lists
     * (0 both first-innings lists, 1 team A only, 2 team B only, 3 both innings-3-and-4 lists, 4
     * and 5 one team each). processTypeOfRunsData must have built the lists first.
     */
    public void refreshTypeOfRunsChart() {

        ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
        ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

        for (int i = 1; i <= 6; i++) {
            if (typeOfRunsFilter == 0) {
                // Each bar carries a marker text such as "Number of shots: 4" for a count of 4
                // fours.
                int teama = countShots(teamAInning1Runs, i);
                valuesTeamA.add(new BarEntry(i, teama, getShotCountLabel(i, teama)));

                int teamb = countShots(teamBInning2Runs, i);
                valuesTeamB.add(new BarEntry(i, teamb, getShotCountLabel(i, teamb)));
            } else if (typeOfRunsFilter == 1) {
                int teama = countShots(teamAInning1Runs, i);
                valuesTeamA.add(new BarEntry(i, teama, getShotCountLabel(i, teama)));
            } else if (typeOfRunsFilter == 2) {
                int teamb = countShots(teamBInning2Runs, i);
                valuesTeamB.add(new BarEntry(i, teamb, getShotCountLabel(i, teamb)));
            } else if (typeOfRunsFilter == 3) {
                int teama = countShots(teamAInning34Runs, i);
                valuesTeamA.add(new BarEntry(i, teama, getShotCountLabel(i, teama)));

                int teamb = countShots(teamBInning34Runs, i);
                valuesTeamB.add(new BarEntry(i, teamb, getShotCountLabel(i, teamb)));
            } else if (typeOfRunsFilter == 4) {
                int teama = countShots(teamAInning34Runs, i);
                valuesTeamA.add(new BarEntry(i, teama, getShotCountLabel(i, teama)));
            } else if (typeOfRunsFilter == 5) {
                int teamb = countShots(teamBInning34Runs, i);
                valuesTeamB.add(new BarEntry(i, teamb, getShotCountLabel(i, teamb)));
            }

        }

        // Same rebuild and grouping as updateTypeOfRunsChart: with one team filtered out its list
        // stays empty and its bars are simply absent, while the axis still spans 1 to 7 from the
        // six entries of the other team.
        typeOfRunBarChart.clear();
        typeOfRunBarChart.invalidate();
        typeOfRunBarChart.resetTracking();

        MarkerView mv = new WormMarkerView(getContext());
        mv.setChartView(typeOfRunBarChart); // For bounds control
        typeOfRunBarChart.setMarker(mv);

        if (typeOfRunBarChart.getData() != null &&
                typeOfRunBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) typeOfRunBarChart.getData().getDataSetByIndex(1);

            set1.setValues(valuesTeamA);
            set2.setValues(valuesTeamB);
            typeOfRunBarChart.getData().notifyDataChanged();
            typeOfRunBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1, set2;
            set1 = new BarDataSet(valuesTeamA, teamAName);
            set2 = new BarDataSet(valuesTeamB, teamBName);
            set1.setDrawIcons(true);
            set2.setDrawIcons(true);

            set1.setDrawValues(false);
            set2.setDrawValues(false);

            BarData data = new BarData();
            data.setValueTypeface(lightTypeface);
            data.setBarWidth(0.4f);
            set1.setColor(chartColors[0]);
            set2.setColor(chartColors[1]);
            data.addDataSet(set1);
            data.addDataSet(set2);

            typeOfRunBarChart.setData(data);
            typeOfRunBarChart.getBarData().setBarWidth(0.4f);
            typeOfRunBarChart.getXAxis().setAxisMinimum(1f);


            if (data.getDataSets().size() > 1) {
                // Group width is 2 × (0.4 + 0.03) + 0.14 = 1.0, so the maximum equals 1 plus the
                // larger entry count, 7 when any team is shown.
                typeOfRunBarChart.getXAxis().setAxisMaximum(1f + (typeOfRunBarChart.getBarData().getGroupWidth(0.14f, 0.03f) * ((valuesTeamA.size() > valuesTeamB.size()) ? valuesTeamA.size() : valuesTeamB.size())));
                typeOfRunBarChart.groupBars(1f, 0.14f, 0.03f);
            }


            typeOfRunBarChart.invalidate();
        }

    }

    /**
     * Maps the outcome codes used by the legends to display labels; codes 3 and 5 and -1 have no
     * label and give an empty string.
     */
    public String getShotLabel(int shotFilter) {
        switch (shotFilter) {
            case 0:
                return getString(R.string.zeores);
            case 1:
                return getString(R.string.singles);
            case 2:
                return getString(R.string._2s);
            case 4:
                return getString(R.string.fours_label);
            case 6:
                return getString(R.string.sixes);
            case 7:
                return getString(R.string.outs);
            default:
                return "";
        }
    }

    /**
     * Counts balls whose run value equals shotRun and that pass the type-of-runs player filter;
     * e.g. with typeBatsmanId 12 and typeBowlerId -1, a three by player 12 counts toward shotRun 3
     * whoever bowled it, and a three by anyone else does not.
     */
    private int countShots(ArrayList<WagonWheelDataItem> list, int shotRun) {
        int ret = 0;
        for (int i = 0; i < list.size(); i++) {
            WagonWheelDataItem item = list.get(i);
            if (item.getRun() == shotRun) {
                boolean conditionValid = false;
                int shotBatsmanId = typeBatsmanId;
                int shotBowlerId = typeBowlerId;
                if ((shotBatsmanId == -1) && (shotBowlerId == -1)) {
                    conditionValid = true;
                } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == item.getBowlPlayerId())) {
                    conditionValid = true;
                } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == -1)) {
                    conditionValid = true;
                } else if ((shotBatsmanId == -1) && (shotBowlerId == item.getBowlPlayerId())) {
                    conditionValid = true;
                }
                if (conditionValid) {
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Marker text for one bar; the count alone goes in, so a count of 3 gives a newline followed
     * by "Number of shots: 3".
     */
    private String getShotCountLabel(int value, int count) {
        return "\nNumber of shots: " + count;
    }

    /**
     * Draws the wagon wheel from wagonWheelData with the same player and inning filters as the
     * shot analysis; with shotFilter 0 or above it then keeps only balls with a recorded direction
     * and the matching outcome, and with -1 it passes every ball that cleared the first two
     * filters to the ground view.
     */
    private void updateWagonWheel(int shotFilter) {
        ivGround.setIsShowPercentage(false);
        List<WagonWheelDataItem> list = new ArrayList<>();
        wagonWheelData.getMatchInfo();
        int shotBatsmanId = wagonBatsmanId;
        int shotBowlerId = wagonBowlerId;
        for (int i = 0; i < wagonWheelData.getWagonWheelData().size(); i++) {
            WagonWheelDataItem item = wagonWheelData.getWagonWheelData().get(i);
            boolean conditionValid = false;
            if ((shotBatsmanId == -1) && (shotBowlerId == -1)) {
                conditionValid = true;
            } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == item.getBowlPlayerId())) {
                conditionValid = true;
            } else if ((shotBatsmanId == item.getBatPlayerId()) && (shotBowlerId == -1)) {
                conditionValid = true;
            } else if ((shotBatsmanId == -1) && (shotBowlerId == item.getBowlPlayerId())) {
                conditionValid = true;
            }

            if (conditionValid) {
                if ((wagonFilter == 0) && ((item.getInning() == 1) || (item.getInning() == 2))) {
                    list.add(item);
                } else if ((wagonFilter == 1) && (item.getInning() == 1) && item.getTeamId() == teamAId) {
                    list.add(item);
                } else if ((wagonFilter == 2) && (item.getInning() == 2) && (item.getTeamId() == teamBId)) {
                    list.add(item);
                } else if ((wagonFilter == 3) && ((item.getInning() == 3) || (item.getInning() == 4))) {
                    list.add(item);
                } else if ((wagonFilter == 4) && ((item.getInning() == 3) || (item.getInning() == 4)) && item.getTeamId() == teamAId) {
                    list.add(item);
                } else if ((wagonFilter == 5) && ((item.getInning() == 3) || (item.getInning() == 4)) && (item.getTeamId() == teamBId)) {
                    list.add(item);
                }
            }
        }

        if (shotFilter >= 0) {
            List<WagonWheelDataItem> listFiltered = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                WagonWheelDataItem item = list.get(i);
                // A direction counts as recorded when degrees and percentage are not both "0" and
                // not both empty: "0"/"0" is dropped, while "45"/"" is kept.
                if ((!item.getWagonDegrees().equalsIgnoreCase("0") || !item.getWagonPercentage().equalsIgnoreCase("0")) && (!AppUtils.isEmptyString(item.getWagonDegrees()) || !AppUtils.isEmptyString(item.getWagonPercentage()))) {
                    // Unlike the shot analysis, extras count here: a ball with run 0 and extra run
                    // 1 is a single, and a dot needs both values at zero.
                    if (shotFilter == 7 && item.isOut() == 1) {
                        listFiltered.add(item);
                    } else if (shotFilter == 0 && item.getRun() == 0 && item.getExtraRun() == 0) {
                        listFiltered.add(item);
                    } else if (shotFilter == 1 && (item.getRun() == 1 || item.getExtraRun() == 1)) {
                        listFiltered.add(item);
                    } else if (shotFilter == 4 && (item.getRun() == 4 || item.getExtraRun() == 4) && (item.isBoundary() == 1)) {
                        listFiltered.add(item);
                    } else if (shotFilter == 6 && (item.getRun() == 6 || item.getExtraRun() == 6) && (item.isBoundary() == 1)) {
                        listFiltered.add(item);
                    } else if (shotFilter == 2 && (item.getRun() > 1 || item.getExtraRun() > 1) && (item.isBoundary() == 0)) {
                        listFiltered.add(item);
                    }
                }
            }
            // The ground view draws the filtered balls and the caption shows, e.g., the fours
            // label with " : 6".
            ivGround.setDrawDataAll(listFiltered);
            tvShotsCount.setText(getShotLabel(shotFilter) + " : " + listFiltered.size());
        } else {
            ivGround.setDrawDataAll(list);
            tvShotsCount.setText("");
        }

    }

    /**
     * Sums dismissal counts by type for the pie chart. Innings 1 and 2 each keep a per-team list
     * and also merge into one list by label; innings 3 and 4 are split by team id and also merged.
     * wicketsFilter then chooses one list and the centre text shows the filter name and its wicket
     * total.
     */
    private void updateWicketsChart() {
        try {

            ArrayList<PieEntry> dataInning1 = new ArrayList<>();
            ArrayList<PieEntry> dataInning2 = new ArrayList<>();
            ArrayList<PieEntry> dataInning1Unique = new ArrayList<>();
            ArrayList<PieEntry> dataInning34TeamA = new ArrayList<>();
            ArrayList<PieEntry> dataInning34TeamB = new ArrayList<>();
            ArrayList<PieEntry> dataInning34Unique = new ArrayList<>();
            int inning1Total = 0, inning2Total = 0, inning34TeamAWickets = 0, inning34TeamBWickets = 0;
            for (int i = 0; i < wicketsList.size(); i++) {
                MatchGraphWickets wicket = wicketsList.get(i);
                // A slice's value is the row's count and its label the dismissal type.
                PieEntry pieEntry = new PieEntry(wicket.getTotalCount(), wicket.getDismissType());
                if (wicket.getInning() == 1) {
                    inning1Total += wicket.getTotalCount();
                    dataInning1.add(pieEntry);

                    // Merging by label: if the first innings has 3 catches and the second 2, the
                    // combined list holds one entry with value 5.
                    boolean found = false;
                    for (int j = 0; j < dataInning1Unique.size(); j++) {
                        PieEntry entry1 = dataInning1Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning1Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning1Unique.add(pieEntry);

                    }
                } else if (wicket.getInning() == 2) {
                    inning2Total += wicket.getTotalCount();
                    dataInning2.add(pieEntry);

                    boolean found = false;
                    // Second-innings rows merge into the same combined list as the first innings,
                    // which is the list filter 0 shows for both teams.
                    for (int j = 0; j < dataInning1Unique.size(); j++) {
                        PieEntry entry1 = dataInning1Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning1Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning1Unique.add(pieEntry);
                    }

                } else if ((wicket.getInning() == 3) && (wicket.getTeamId() == teamAId)) {
                    inning34TeamAWickets += wicket.getTotalCount();
                    dataInning34TeamA.add(pieEntry);

                    boolean found = false;
                    for (int j = 0; j < dataInning34Unique.size(); j++) {
                        PieEntry entry1 = dataInning34Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning34Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning34Unique.add(pieEntry);
                    }
                } else if ((wicket.getInning() == 3) && (wicket.getTeamId() == teamBId)) {
                    inning34TeamBWickets += wicket.getTotalCount();
                    dataInning34TeamB.add(pieEntry);

                    boolean found = false;
                    for (int j = 0; j < dataInning34Unique.size(); j++) {
                        PieEntry entry1 = dataInning34Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning34Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning34Unique.add(pieEntry);
                    }
                } else if ((wicket.getInning() == 4) && (wicket.getTeamId() == teamAId)) {
                    inning34TeamAWickets += wicket.getTotalCount();
                    dataInning34TeamA.add(pieEntry);

                    boolean found = false;
                    for (int j = 0; j < dataInning34Unique.size(); j++) {
                        PieEntry entry1 = dataInning34Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning34Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning34Unique.add(pieEntry);
                    }
                } else if ((wicket.getInning() == 4) && (wicket.getTeamId() == teamBId)) {
                    inning34TeamBWickets += wicket.getTotalCount();
                    dataInning34TeamB.add(pieEntry);

                    boolean found = false;
                    for (int j = 0; j < dataInning34Unique.size(); j++) {
                        PieEntry entry1 = dataInning34Unique.get(j);
                        if (entry1.getLabel() != null && entry1.getLabel().equals(pieEntry.getLabel())) {
                            Logger.log("VALU " + pieEntry.getLabel());
                            dataInning34Unique.set(j, new PieEntry(pieEntry.getValue() + entry1.getValue(), entry1.getLabel()));
                            found = true;
                        }
                    }

                    if (!found) {
                        dataInning34Unique.add(pieEntry);
                    }
                }
            }

            PieDataSet pieDataSet = null;
            // Filter index doubles as the index into inningFilters, so setupFilterSpinners must
            // have run; filter 0 totals both first innings, e.g. 7 and 10 wickets show a total of
            // 17.
            if (wicketsFilter == 0) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + (inning1Total + inning2Total));
                pieDataSet = new PieDataSet(dataInning1Unique, "");
            } else if (wicketsFilter == 1) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + inning1Total);
                pieDataSet = new PieDataSet(dataInning1, "");
            } else if (wicketsFilter == 2) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + inning2Total);
                pieDataSet = new PieDataSet(dataInning2, "");
            } else if (wicketsFilter == 3) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + (inning34TeamAWickets + inning34TeamBWickets));
                pieDataSet = new PieDataSet(dataInning34Unique, "");
            } else if (wicketsFilter == 4) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + inning34TeamAWickets);
                pieDataSet = new PieDataSet(dataInning34TeamA, "");
            } else if (wicketsFilter == 5) {
                chartWickets.setCenterText(inningFilters.get(wicketsFilter).getName() + "\nTotal Wickets " + inning34TeamBWickets);
                pieDataSet = new PieDataSet(dataInning34TeamB, "");
            }


            // A filter outside 0 to 5 leaves pieDataSet null and the chart keeps its previous
            // data.
            if (pieDataSet != null) {
                pieDataSet.setDrawIcons(false);
                pieDataSet.setSliceSpace(3f);
                pieDataSet.setIconsOffset(new MPPointF(0, 40));
                pieDataSet.setSelectionShift(2f);
                pieDataSet.setColors(chartColors);
                pieDataSet.setValueLinePart1OffsetPercentage(80.f);
                pieDataSet.setValueLinePart1Length(0.2f);
                pieDataSet.setValueLinePart2Length(0.4f);
                // Values are drawn outside their slices on leader lines.
                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData data = new PieData(pieDataSet);
                // Zero decimal places so counts read as whole wickets.
                data.setValueFormatter(new DefaultValueFormatter(0));
                data.setValueTextSize(12f);
                data.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                data.setValueTypeface(regularTypeface);

                chartWickets.setData(data);
            }

            // undo all highlights
            chartWickets.highlightValues(null);
            chartWickets.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Loads type-of-runs data and passes it to processTypeOfRunsData; it is started from the
     * partnership callback and starts nothing itself, so it never clears the swipe spinner on
     * success.
     */
    private void fetchTypeOfRunsData(boolean isSwipeRefresh) {

        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    Logger.log("err " + errorResponse);
                    return;
                }

                Logger.log("get-match-type-of-run-data" + ((JsonObject) baseResponse.getData()).toString());

                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.log("get-match-type-of-run-data" + jsonObject.toString());

                    typeOfRunsData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);
                    processTypeOfRunsData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        ApiClient.enqueue("get-match-type-of-run-data", NorviRex.apiService.getMatchTypeOfRunData(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Splits type-of-runs balls into four lists: team A's first innings, team B's second innings,
     * and each team's innings 3 and 4 together, then redraws. A ball matching none of these, such
     * as team B in inning 1, is left out of every list.
     */
    public void processTypeOfRunsData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        typeOfRunsData.getMatchInfo();
        teamAInning1Runs = new ArrayList<>();
        teamBInning2Runs = new ArrayList<>();

        teamAInning34Runs = new ArrayList<>();
        teamBInning34Runs = new ArrayList<>();
        for (int i = 0; i < typeOfRunsData.getTypeOfRunsGraphData().size(); i++) {
            WagonWheelDataItem item = typeOfRunsData.getTypeOfRunsGraphData().get(i);
            if ((item.getTeamId() == teamAId) && (item.getInning() == 1)) {
                teamAInning1Runs.add(item);
            } else if ((item.getTeamId() == teamBId) && (item.getInning() == 2)) {
                teamBInning2Runs.add(item);
            } else if ((item.getTeamId() == teamAId) && ((item.getInning() == 3) || (item.getInning() == 4))) {
                teamAInning34Runs.add(item);
            } else if ((item.getTeamId() == teamBId) && ((item.getInning() == 3) || (item.getInning() == 4))) {
                teamBInning34Runs.add(item);
            }
        }

        refreshTypeOfRunsChart();
    }

    /**
     * Plots cumulative score per over for each team as lines, plus wicket dots at the over where
     * each wicket fell. Innings 1 and 2 are split by inning number and innings 3 and 4 by team id,
     * and wormFilter picks which lines and dots go on the chart.
     */
    private void updateWormChart() {
        try {
            chartWorm.clear();
            chartWorm.invalidate();
            chartWorm.resetTracking();

            Context context = getContext();
            MarkerView mv = new WormMarkerView(context);
            mv.setChartView(chartWorm); // For bounds control
            chartWorm.setMarker(mv);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> valuesTeamA = new ArrayList<>();
            ArrayList<Entry> scoreFourValues = new ArrayList<>();
            ArrayList<Entry> valuesTeamB = new ArrayList<>();
            ArrayList<Entry> scoreFourValuesB = new ArrayList<>();

            ArrayList<Entry> valuesTeamAInining34 = new ArrayList<>();
            ArrayList<Entry> scoreFourValuesInining34 = new ArrayList<>();
            ArrayList<Entry> valuesTeamBInining34 = new ArrayList<>();
            ArrayList<Entry> scoreFourValuesBInining34 = new ArrayList<>();

            for (int i = 0; i < overList.size(); i++) {
                MatchGraphData graphData = overList.get(i);
                if (graphData.getInning() == 1) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        // The dot's x is the current over index of that team (the size of its list
                        // before the over is added), so the dot sits on the same x as the over's
                        // score; each dot carries the same marker text as the line point.
                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            // Several wickets in one over are spread vertically: the first sits at
                            // the score and each later one at score minus (w + 2), so three
                            // wickets at 50 plot at 50, 47 and 46.
                            scoreFourValues.add(new Entry(valuesTeamA.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamA.add(new Entry(valuesTeamA.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                } else if (graphData.getInning() == 2) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesB.add(new Entry(valuesTeamB.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamB.add(new Entry(valuesTeamB.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                } else if ((graphData.getInning() == 3) && (graphData.getTeamId() == teamAId)) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesInining34.add(new Entry(valuesTeamAInining34.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamAInining34.add(new Entry(valuesTeamAInining34.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                } else if ((graphData.getInning() == 3) && (graphData.getTeamId() == teamBId)) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesBInining34.add(new Entry(valuesTeamBInining34.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamBInining34.add(new Entry(valuesTeamBInining34.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                } else if ((graphData.getInning() == 4) && (graphData.getTeamId() == teamAId)) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesInining34.add(new Entry(valuesTeamAInining34.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamAInining34.add(new Entry(valuesTeamAInining34.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                } else if ((graphData.getInning() == 4) && (graphData.getTeamId() == teamBId)) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesBInining34.add(new Entry(valuesTeamBInining34.size(), graphData.getTotalScore() - ((w == 0) ? w : w + 2), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamBInining34.add(new Entry(valuesTeamBInining34.size(), graphData.getTotalScore(), getWormDescription(graphData)));
                }
            }

            // Filter codes: 0 both first innings, 1 team A, 2 team B, 3 both later innings, 4 and
            // 5 one team's later innings; each line is added only when it has points.
            if (wormFilter == 0) {
                if (valuesTeamA.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamA, teamAName, teamA);
                    dataSets.add(d);
                }
                if (valuesTeamB.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamB, teamBName, teamB);
                    dataSets.add(d);
                }

                if (scoreFourValues.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValues, chartColors[0]);
                    dataSets.add(d);
                }

                if (scoreFourValuesB.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesB, chartColors[1]);
                    dataSets.add(d);
                }
            } else if (wormFilter == 1) {
                if (valuesTeamA.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamA, teamAName, teamA);
                    dataSets.add(d);
                }

                if (scoreFourValues.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValues, chartColors[0]);
                    dataSets.add(d);
                }
            } else if (wormFilter == 2) {
                if (valuesTeamB.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamB, teamBName, teamB);
                    dataSets.add(d);
                }
                if (scoreFourValuesB.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesB, chartColors[1]);
                    dataSets.add(d);
                }
            } else if (wormFilter == 3) {
                if (valuesTeamAInining34.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamAInining34, teamAName, teamA);
                    dataSets.add(d);
                }
                if (valuesTeamBInining34.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamBInining34, teamBName, teamB);
                    dataSets.add(d);
                }

                if (scoreFourValuesInining34.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesInining34, chartColors[0]);
                    dataSets.add(d);
                }

                if (scoreFourValuesBInining34.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesBInining34, chartColors[1]);
                    dataSets.add(d);
                }
            } else if (wormFilter == 4) {
                if (valuesTeamAInining34.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamAInining34, teamAName, teamA);
                    dataSets.add(d);
                }

                if (scoreFourValuesInining34.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesInining34, chartColors[0]);
                    dataSets.add(d);
                }
            } else if (wormFilter == 5) {
                if (valuesTeamBInining34.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamBInining34, teamBName, teamB);
                    dataSets.add(d);
                }
                if (scoreFourValuesBInining34.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesBInining34, chartColors[1]);
                    dataSets.add(d);
                }
            }

            // Exceptions in building the data are swallowed, leaving the chart empty after the
            // clear at the top.
            LineData lineData = new LineData(dataSets);
            chartWorm.setData(lineData);
            chartWorm.invalidate();
        } catch (Exception ex) {

        }

    }

    /**
     * Plots run rate per over: inning 1 feeds team A's line and every other inning feeds team B's,
     * so both are drawn for any match layout. runRateFilter 0 shows both, 1 team A only, and any
     * other value team B only.
     */
    private void updateRunRateChart() {

        try {
            chartRunRate.clear();
            chartRunRate.invalidate();
            chartRunRate.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartRunRate); // For bounds control
            chartRunRate.setMarker(mv);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            ArrayList<Entry> valuesTeamA = new ArrayList<>();
            ArrayList<Entry> scoreFourValues = new ArrayList<>();
            ArrayList<Entry> valuesTeamB = new ArrayList<>();
            ArrayList<Entry> scoreFourValuesB = new ArrayList<>();

            for (int i = 0; i < overList.size(); i++) {
                MatchGraphData graphData = overList.get(i);
                if (graphData.getInning() == 1) {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            // Run rate arrives as a string and is parsed per over; a non-numeric
                            // value throws and the catch leaves the chart empty.
                            scoreFourValues.add(new Entry(valuesTeamA.size(), Float.parseFloat(graphData.getRunRate()) - ((w == 0) ? w : 0.2f), getWormDescription(graphData)));
                        }
                    }
                    // The first wicket dot sits on the run rate and every later one 0.2 below, so
                    // three wickets at "7.5" plot at 7.5, 7.3 and 7.3.
                    valuesTeamA.add(new Entry(valuesTeamA.size(), Float.parseFloat(graphData.getRunRate()), getWormDescription(graphData)));
                } else {
                    if ((graphData.getWicket() != null) && (graphData.getWicket().size() > 0)) {

                        for (int w = 0; w < graphData.getWicket().size(); w++) {
                            scoreFourValuesB.add(new Entry(valuesTeamB.size(), Float.parseFloat(graphData.getRunRate()) - ((w == 0) ? w : 0.2f), getWormDescription(graphData)));
                        }
                    }
                    valuesTeamB.add(new Entry(valuesTeamB.size(), Float.parseFloat(graphData.getRunRate()), getWormDescription(graphData)));
                }
            }

            if (runRateFilter == 0) {
                if (valuesTeamA.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamA, teamAName, teamA);
                    dataSets.add(d);
                }
                if (valuesTeamB.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamB, teamBName, teamB);
                    dataSets.add(d);
                }

                if (scoreFourValues.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValues, chartColors[0]);
                    dataSets.add(d);
                }

                if (scoreFourValuesB.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesB, chartColors[1]);
                    dataSets.add(d);
                }
            } else if (runRateFilter == 1) {
                if (valuesTeamA.size() > 0) {
                    int teamA = chartColors[0];
                    LineDataSet d = createLineDataSet(valuesTeamA, teamAName, teamA);
                    dataSets.add(d);
                }

                if (scoreFourValues.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValues, chartColors[0]);
                    dataSets.add(d);
                }
            } else {
                if (valuesTeamB.size() > 0) {
                    int teamB = chartColors[1];
                    LineDataSet d = createLineDataSet(valuesTeamB, teamBName, teamB);
                    dataSets.add(d);
                }
                if (scoreFourValuesB.size() > 0) {
                    ILineDataSet d = createCircleDataSet(scoreFourValuesB, chartColors[1]);
                    dataSets.add(d);
                }
            }

            LineData lineData = new LineData(dataSets);
            chartRunRate.setData(lineData);
            chartRunRate.invalidate();
        } catch (Exception ex) {

        }

    }

    /**
     * Marker text for a worm or run-rate point: for an over with wickets, each wicket's commentary
     * on its own line followed by "Score:" and the total score; otherwise "Over: 12" and "Score:
     * 98" on two lines.
     */
    private String getWormDescription(MatchGraphData graphData) {

        String description = "";

        if (graphData.getWicket() != null && graphData.getWicket().size() > 0) {
            for (int i = 0; i < graphData.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = graphData.getWicket().get(i);
                if (AppUtils.isEmptyString(description)) {
                    description = wickets.getCommentary();
                } else {
                    description += "\n" + wickets.getCommentary();
                }
            }

            description += "\nScore: " + graphData.getTotalScore();
        } else {
            description = "Over: " + graphData.getOver() + "\nScore: " + graphData.getTotalScore();
        }


        return description;
    }

    /**
     * Same layout as getWormDescription, but the score is the runs scored in that over rather than
     * the running total, because Manhattan bars show runs per over.
     */
    private String getManhattanDescription(MatchGraphData graphData) {
        String description = "";

        if (graphData.getWicket() != null && graphData.getWicket().size() > 0) {
            for (int i = 0; i < graphData.getWicket().size(); i++) {
                MatchGraphDataWickets wickets = graphData.getWicket().get(i);
                if (AppUtils.isEmptyString(description)) {
                    description = wickets.getCommentary();
                } else {
                    description += "\n" + wickets.getCommentary();
                }
            }

            description += "\nScore: " + graphData.getRuns();
        } else {
            description = "Over: " + graphData.getOver() + "\nScore: " + graphData.getRuns();
        }

        return description;
    }

    /**
     * Loads partnerships, refreshes team names and ids from match_info, reverses the rows as
     * received and redraws the partnership chart when rows exist. A successful parse continues the
     * chain with the dismissal fetch; the type-of-runs fetch runs after the try block, so it
     * starts even when parsing failed.
     */
    private void fetchPartnershipData(boolean isSwipeRefresh) {

        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    Logger.log("err " + errorResponse);
                    return;
                }

                JsonObject object = (JsonObject) baseResponse.getData();
                Logger.log("get-match-partnership-data " + object.toString());
                try {
                    partnershipJson = new JSONObject(object.toString());

                    JSONObject matchInfo = partnershipJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");

                    JSONArray graphArray = partnershipJson.getJSONArray("graph_data");
                    if (graphArray != null && graphArray.length() > 0) {
                        partnershipList = new ArrayList<>();
                        for (int count = 0; count < graphArray.length(); count++) {
                            MatchGraphPartnership graphData = new MatchGraphPartnership(graphArray.getJSONObject(count));
                            partnershipList.add(graphData);
                        }

                        // Reversal flips the server order; the bar index in the chart is the
                        // position after reversal.
                        Collections.reverse(partnershipList);

                        updatePartnershipChart();
                    }

                    fetchHowToOutData(isSwipeRefresh);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
                fetchTypeOfRunsData(isSwipeRefresh);
            }
        };
        ApiClient.enqueue("get-match-partnership-data", NorviRex.apiService.getMatchPartnershipData(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Renders the view into a bitmap the size of the view, wraps it with logo, title and footer,
     * and opens the share sheet with the caption and message set by onClick. A view not yet laid
     * out has zero size, so createBitmap throws and the catch ends the share silently.
     */
    private void shareChart(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            ShareBottomSheetFragment fragment = ShareBottomSheetFragment.newInstance(composeShareImage(bitmap));
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareMessage);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Graphs share");
            args.putString("extra_share_content_name", shareContentName);
            fragment.setArguments(args);
            fragment.show(getActivity().getSupportFragmentManager(), fragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stacks the images vertically: 10 px top margin, logo centred, an 80 px title strip, the
     * chart, a 20 px gap and an 80 px footer. With a 600 px chart and a 100 px logo the image is
     * 600 + 100 + 80 + 80 + 30 = 890 px high, the chart starting at 190 and the footer at 810.
     */
    private Bitmap composeShareImage(Bitmap in) {
        try {
            Bitmap workingBitmap;
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            Bitmap footer = Bitmap.createBitmap(in.getWidth(), 80, Bitmap.Config.ARGB_8888);
            Bitmap header = Bitmap.createBitmap(in.getWidth(), 80, Bitmap.Config.ARGB_8888);

            Canvas canvasFooter = new Canvas(footer);
            Canvas canvasHeader = new Canvas(header);
            canvasFooter.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // Text is drawn at baseline 50 in an 80 px strip, centred because the paint is
            // centre-aligned and x is half the width.
            canvasFooter.drawText(getString(R.string.website_link), canvasFooter.getWidth() / 2, 50, createLabelPaint(R.color.black_text, 40f, getString(R.string.font_sourcesans_pro_regular)));

            canvasHeader.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvasHeader.drawText(shareContentName, canvasHeader.getWidth() / 2, 50, createLabelPaint(R.color.black_text, 40f, getString(R.string.font_sourcesans_pro_semibold)));

            workingBitmap = Bitmap.createBitmap(in.getWidth(), in.getHeight() + logoBitmap.getHeight() + header.getHeight() + footer.getHeight() + 30, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(workingBitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            canvas.drawBitmap(logoBitmap, (in.getWidth() / 2) - (logoBitmap.getWidth() / 2), 10, null);
            canvas.drawBitmap(header, 0, 10 + logoBitmap.getHeight(), null);
            canvas.drawBitmap(in, 0, 10 + header.getHeight() + logoBitmap.getHeight(), null);
            canvas.drawBitmap(footer, 0, 30 + header.getHeight() + in.getHeight() + logoBitmap.getHeight(), null);

            return workingBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On failure null is returned to the share sheet.
        return null;
    }

    /**
     * Remembers the view last shared and shares it.
     */
    public void shareView(View view) {
        sharedView = view;
        shareChart(sharedView);
    }


    /**
     * Loads the two typefaces, styles the shared "Overs" description, wires the swipe and click
     * listeners and configures the insights card. It has to run before the chart setup methods,
     * which read the typefaces and the description.
     */
    private void initViews() {
        lightTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                getString(R.string.font_sourcesans_pro_light));
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                getString(R.string.font_sourcesans_pro_regular));

        chartDescription.setText("Overs");
        chartDescription.setTextSize(12f);
        chartDescription.setTypeface(regularTypeface);
        chartDescription.setTextColor(getContext().getResources().getColor(R.color.black_text));
        chartDescription.setTextAlign(Paint.Align.RIGHT);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
        );


        ivShareManhattan.setOnClickListener(this);
        ivSharePartnership.setOnClickListener(this);
        ivShareRunRate.setOnClickListener(this);
        ivShareWickets.setOnClickListener(this);
        ivShareWorm.setOnClickListener(this);
        ivShareWagonWheel.setOnClickListener(this);
        ivShareShotsAnalysis.setOnClickListener(this);
        ivShareTypeOfRuns.setOnClickListener(this);
        btnViewInsights.setOnClickListener(this);


        // Guests see a prompt to log in instead of insights; the host must be a
        // ScoreBoardActivity, whose isLive flag picks the message for signed-in users.
        if (NorviRex.getInstance().isLoggedOut()) {
            tvInsightsMessage.setText(getString(R.string.guest_analysis_msg));
            btnViewInsights.setText(getString(R.string.btn_yes));

            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (((ScoreBoardActivity) getActivity()).isLive) {
                tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            } else {
                tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));
            }
            btnViewInsights.setText(getString(R.string.view_insights));
            btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }

        // The card shows only when the app config exists and enables the pro insights feature.
        if (NorviRex.getInstance().getYourAppConfig() != null && NorviRex.getInstance().getYourAppConfig().isProAndInsightsFeature()) {
            cardViewInsights.setVisibility(View.VISIBLE);
        } else {
            cardViewInsights.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a bottom-anchored tooltip with an arrow that closes on any touch; every tooltip uses
     * builder id 101, and the milliseconds argument goes to the close policy, with every caller
     * here passing 0.
     */
    public void showTooltip(View v, String str, Long milliseconde) {
        Tooltip.make(
                getActivity(),
                new Tooltip.Builder(101)
                        .withStyleId(R.style.ToolTipLayout)
                        .anchor(v, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, milliseconde)
                        .fitToScreen(true)
                        .text(str)
                        .withOverlay(false)
                        .withCallback(this)
                        .withArrow(true)
                        .typeface(regularTypeface)
                        .build()
        ).show();
    }

    @OnClick(R.id.ivInfoManhattan)
    public void showInfoManHattan(View view) {
        showTooltip(ivInfoManhattan, getString(R.string.manhattan), 0L);
    }

    /**
     * Opens the shared filter dialog with the innings filter names and the current Manhattan
     * choice; the filterType string is the key onFilterSelected dispatches on, and the target
     * fragment lets the dialog reach this fragment.
     */
    @OnClick(R.id.ivFilterMahattan)
    public void filterManhattan(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialog = FilterDialogFragmentKt.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.manhattan));
        mBundle.putString("filterType", "filterManhattan");
        mBundle.putParcelableArrayList("filter_data", inningFilters);
        mBundle.putInt("selectedFilter", manhattanFilter);


        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    @OnClick(R.id.ivInfoPartnership)
    public void showInfoPartnership(View view) {
        showTooltip(ivInfoPartnership, getString(R.string.partnership), 0L);
    }

    /**
     * Partnership uses its own filter list, two or four entries, instead of the innings list.
     */
    @OnClick(R.id.ivFilterPartnership)
    public void filterPartnership(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialog = FilterDialogFragmentKt.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.partnership));
        mBundle.putString("filterType", "filterPartnership");
        mBundle.putParcelableArrayList("filter_data", partnershipFilters);
        mBundle.putInt("selectedFilter", partnershipFilter);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    @OnClick(R.id.ivInfoRunRate)
    public void showInfoRunRate(View view) {
        showTooltip(ivInfoRunRate, getString(R.string.run_rate), 0L);
    }

    @OnClick(R.id.ivFilterRunRate)
    public void filterRunRate(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialog = FilterDialogFragmentKt.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.run_rate));
        mBundle.putString("filterType", "filterRunRate");
        mBundle.putParcelableArrayList("filter_data", inningFilters);
        mBundle.putInt("selectedFilter", runRateFilter);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    @OnClick(R.id.ivInfoWickets)
    public void showInfoWickets(View view) {
    }

    @OnClick(R.id.ivFilterWickets)
    public void filterWickets(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialog = FilterDialogFragmentKt.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.wickets));
        mBundle.putString("filterType", "filterWickets");
        mBundle.putParcelableArrayList("filter_data", inningFilters);
        mBundle.putInt("selectedFilter", wicketsFilter);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    @OnClick(R.id.ivInfoWorm)
    public void showInfoWorm(View view) {
        showTooltip(ivInfoWorm, getString(R.string.worm), 0L);
    }

    @OnClick(R.id.ivFilterWorm)
    public void filterWorm(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FilterDialogFragmentKt filterDialog = FilterDialogFragmentKt.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.worm));
        mBundle.putString("filterType", "filterWorm");
        mBundle.putParcelableArrayList("filter_data", inningFilters);
        mBundle.putInt("selectedFilter", wormFilter);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    @OnClick(R.id.ivInfoShotsAnalysis)
    public void showInfoShotsAnalysis(View view) {
        showTooltip(ivInfoShotsAnalysis, getString(R.string.help_shot_analysis_data), 0L);
    }

    /**
     * Shot filters use a different dialog that receives the whole parsed data so it can offer
     * player choices; the key filterShotAnalysis returns through onApplyFilter, together with the
     * current filter and player ids.
     */
    @OnClick(R.id.ivFilterShotsAnalysis)
    public void filterShotsAnalysis(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ShotsFilterDialogFragment filterDialog = ShotsFilterDialogFragment.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.shots_analysis));
        mBundle.putString("filterType", "filterShotAnalysis");
        mBundle.putParcelable("filter_data_list", shotsAnalysisData);
        mBundle.putInt("selectedFilter", shotsFilter);
        mBundle.putInt("selectedFilterBatId", shotsBatsmanId);
        mBundle.putInt("selectedFilterBowlId", shotsBowlerId);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }


    @OnClick(R.id.ivInfoTypeOfRuns)
    public void showInfoTypeOfRuns(View view) {
    }

    /**
     * Opens the shot filter dialog for type of runs. Two values are put under "selectedFilter" and
     * the later one, typeOfRunsFilter, is the one the bundle keeps.
     */
    @OnClick(R.id.ivFilterTypeOfRuns)
    public void filterTypeOfRuns(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ShotsFilterDialogFragment filterDialog = ShotsFilterDialogFragment.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.type_of_runs));
        mBundle.putString("filterType", "filterTypeOfRuns");
        mBundle.putParcelable("filter_data_list", typeOfRunsData);
        mBundle.putInt("selectedFilter", wicketsFilter);
        mBundle.putInt("selectedFilter", typeOfRunsFilter);
        mBundle.putInt("selectedFilterBatId", typeBatsmanId);
        mBundle.putInt("selectedFilterBowlId", typeBowlerId);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }


    @OnClick(R.id.ivInfoWagonWheel)
    public void showInfoWagonWheel(View view) {
        showTooltip(ivInfoWagonWheel, getString(R.string.help_playing_wagon_wheel_data), 0L);
    }

    /**
     * Wagon-wheel filter dialog, answered through onApplyFilter with the key filterWagonWheel.
     */
    @OnClick(R.id.ivFilterWagonWheel)
    public void filterWagonWheel(View view) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ShotsFilterDialogFragment filterDialog = ShotsFilterDialogFragment.Companion.newInstance();
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        Bundle mBundle = new Bundle();
        mBundle.putString("dialog_title", getString(R.string.title_wagon_wheel));
        mBundle.putString("filterType", "filterWagonWheel");
        mBundle.putParcelable("filter_data_list", wagonWheelData);
        mBundle.putInt("selectedFilter", wagonFilter);
        mBundle.putInt("selectedFilterBatId", wagonBatsmanId);
        mBundle.putInt("selectedFilterBowlId", wagonBowlerId);

        filterDialog.setArguments(mBundle);
        filterDialog.setCancelable(true);
        filterDialog.setTargetFragment(this, 0);
        filterDialog.show(fm, "fragment_alert");
    }

    /**
     * Manhattan bars sit at index 0 for the first over, so the formatter prints index + 1; centred
     * labels place each over number under its group of two bars.
     */
    private void setupManhattanChart() {
        // scaling can now only be done on x- and y-axis separately
        chartManhattan.setPinchZoom(false);

        chartManhattan.setDrawBarShadow(false);
        chartManhattan.setDescription(chartDescription);
        chartManhattan.setDrawGridBackground(false);

        XAxis xAxis = chartManhattan.getXAxis();
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });
        styleXAxis(xAxis);

        YAxis left = chartManhattan.getAxisLeft();
        styleYAxis(left);
        chartManhattan.getAxisRight().setEnabled(false);
        chartManhattan.setDrawValueAboveBar(false);

        Legend legend = chartManhattan.getLegend();
        styleLegend(legend);
    }

    /**
     * Partnership bars diverge from zero, so both axis lines and labels are hidden and the chart
     * relies on bar value labels. The right axis is not drawn but is the axis the data set depends
     * on, and updatePartnershipChart sets its range and formatter.
     */
    private void setupPartnershipChart() {
        chartPartnership.setDrawGridBackground(false);
        chartPartnership.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        chartPartnership.setPinchZoom(false);

        chartPartnership.setDrawBarShadow(false);
        chartPartnership.setHighlightFullBarEnabled(false);
        chartPartnership.getAxisRight().setEnabled(false);

        chartPartnership.setDrawValueAboveBar(true);

        YAxis leftAxis = chartPartnership.getAxisLeft();
        leftAxis.setEnabled(false);


        XAxis xAxis = chartPartnership.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(12f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        Legend legend = chartPartnership.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Run rate is zoomable and draggable along both axes; x labels show index + 1 as the over
     * number.
     */
    private void setupRunRateChart() {
        chartRunRate.setDrawGridBackground(false);
        chartRunRate.getDescription().setEnabled(false);

        chartRunRate.setDrawBorders(false);

        // enable touch (interaction) gestures
        chartRunRate.setTouchEnabled(true);

        // enable scaling and dragging
        chartRunRate.setDragEnabled(true);
        chartRunRate.setScaleEnabled(true);

        chartRunRate.setDescription(chartDescription);
        chartRunRate.setPinchZoom(true);

        XAxis xAxis = chartRunRate.getXAxis();
        styleXAxis(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis axisLeft = chartRunRate.getAxisLeft();
        styleYAxis(axisLeft);

        YAxis axisRight = chartRunRate.getAxisRight();
        //set enabled false to disable right axis
        axisRight.setEnabled(false);

        Legend legend = chartRunRate.getLegend();
        styleLegend(legend);
    }

    /**
     * Starts every team note at the both-teams text, matching the default filter of 0 for the
     * three shot charts.
     */
    private void setupTypeOfRunsChart() {
        tvTypeOfRunsNote.setText(getText(R.string.both_teams_note));
        tvWagonWheelNote.setText(getText(R.string.both_teams_note));
        tvShotsAnalysisNote.setText(getText(R.string.both_teams_note));

        typeOfRunBarChart.setPinchZoom(false);
        typeOfRunBarChart.setDrawBarShadow(false);
        typeOfRunBarChart.setDrawGridBackground(false);
        typeOfRunBarChart.setDrawValueAboveBar(false);
        typeOfRunBarChart.getDescription().setEnabled(false);

        XAxis xAxis = typeOfRunBarChart.getXAxis();
        styleXAxis(xAxis);
        xAxis.setCenterAxisLabels(true);

        YAxis axisLeft = typeOfRunBarChart.getAxisLeft();
        styleYAxis(axisLeft);
        // Counts are read on the right axis, with granularity 1 so zooming never shows fractional
        // shot counts.
        axisLeft.setEnabled(false);

        YAxis axisRight = typeOfRunBarChart.getAxisRight();
        styleYAxis(axisRight);
        axisRight.setGranularity(1f);

        Legend legend = typeOfRunBarChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setFormSize(8f);
        legend.setXEntrySpace(4f);
    }

    /**
     * Donut chart: the hole covers 58% of the radius with a translucent ring to 61%, where
     * updateWicketsChart puts the centre text; rotation is off and slices are labelled directly,
     * so no legend is needed.
     */
    private void setupWicketsChart() {
        chartWickets.getDescription().setEnabled(false);
        chartWickets.setExtraOffsets(5, 10, 5, 5);


        chartWickets.setDragDecelerationFrictionCoef(0.95f);
        chartWickets.setRotationEnabled(false);

        chartWickets.setCenterTextTypeface(regularTypeface);
        chartWickets.setCenterTextColor(getContext().getResources().getColor(R.color.black_text));
        chartWickets.setCenterTextSize(14);

        chartWickets.setDrawHoleEnabled(true);
        chartWickets.setHoleColor(Color.WHITE);
        chartWickets.setTransparentCircleColor(Color.WHITE);
        chartWickets.setTransparentCircleAlpha(110);

        chartWickets.setHoleRadius(58f);
        chartWickets.setTransparentCircleRadius(61f);

        chartWickets.setDrawCenterText(true);

        chartWickets.setRotationAngle(0f);
        chartWickets.setHighlightPerTapEnabled(true);

        Legend l = chartWickets.getLegend();
        l.setEnabled(false);

        // entry label styling
        chartWickets.setEntryLabelColor(getContext().getResources().getColor(R.color.chart_text_color));
        chartWickets.setEntryLabelTypeface(regularTypeface);
        chartWickets.setEntryLabelTextSize(12f);


    }

    /**
     * Worm chart styling mirrors the run-rate chart: zoomable, over numbers shown as index + 1,
     * right axis hidden.
     */
    private void setupWormChart() {
        chartWorm.setDrawGridBackground(false);
        chartWorm.getDescription().setEnabled(false);

        chartWorm.setDrawBorders(false);

        // enable touch (interaction) gestures
        chartWorm.setTouchEnabled(true);

        // enable scaling and dragging
        chartWorm.setDragEnabled(true);
        chartWorm.setScaleEnabled(true);

        chartWorm.setDescription(chartDescription);
        chartWorm.setPinchZoom(true);

        XAxis xAxis = chartWorm.getXAxis();
        styleXAxis(xAxis);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) (value + 1));
            }
        });

        YAxis leftAxis = chartWorm.getAxisLeft();
        styleYAxis(leftAxis);

        YAxis rightAxis = chartWorm.getAxisRight();
        //set enabled false to disable right axis
        rightAxis.setEnabled(false);

        Legend legend = chartWorm.getLegend();
        styleLegend(legend);
    }

    @Override
    public void onTooltipFailed(Tooltip.TooltipView e) {
    }

    @Override
    public void onTooltipShown(Tooltip.TooltipView e) {
    }

    @Override
    public void onTooltipHidden(Tooltip.TooltipView e) {

    }

    @Override
    public void onTooltipClose(Tooltip.TooltipView e, boolean tapped, boolean longTapped) {
    }

    /**
     * First link of the fetch chain: loads per-over data, stores team names, ids and match type,
     * builds the filter spinners and draws the over-based charts, then starts the partnership
     * fetch. Everything after parsing match_info waits for the fragment to be attached.
     */
    private void fetchOverSummaryData(boolean isSwipeRefresh) {

        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    // Only error code 32006 replaces the whole screen with the blank state and the
                    // server's message; other errors are only logged.
                    if (errorResponse.getCode() == 32006) {
                        showEmptyState(true, errorResponse.getMessage());
                    }
                    Logger.log("err " + errorResponse);
                    return;
                }

                JsonObject object = (JsonObject) baseResponse.getData();
                Logger.log("get_match_over_summary_graph " + object.toString());
                try {
                    overJson = new JSONObject(object.toString());

                    JSONObject matchInfo = overJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");
                    // optInt gives 0 when "inning" is absent, so such a match gets the six-filter
                    // multi-innings layout, same as any value other than 1.
                    inningType = matchInfo.optInt("inning");

                    if (getActivity() != null && isAdded()) {
                        // Filters are built before any chart draws, because the wicket and
                        // partnership updates index into them.
                        setupFilterSpinners();
                        JSONArray graphArray = overJson.getJSONArray("graph_data");
                        // An empty graph_data array keeps the previous overList and skips drawing.
                        if (graphArray != null && graphArray.length() > 0) {
                            overList = new ArrayList<>();
                            for (int count = 0; count < graphArray.length(); count++) {
                                MatchGraphData graphData = new MatchGraphData(graphArray.getJSONObject(count));
                                overList.add(graphData);
                            }

                            // Manhattan and run rate are shown only when inningType is 1; the
                            // other layout shows only the worm chart.
                            if (inningType == 1) {
                                layRunRate.setVisibility(View.VISIBLE);
                                layManhattan.setVisibility(View.VISIBLE);
                                updateManhattanChart();
                                updateWormChart();
                                updateRunRateChart();
                            } else {
                                layRunRate.setVisibility(View.GONE);
                                layManhattan.setVisibility(View.GONE);
                                updateWormChart();
                            }

                        }

                        fetchPartnershipData(isSwipeRefresh);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        ApiClient.enqueue("get_match_over_summary_graph", NorviRex.apiService.getMatchOverSummaryGraph(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Draws runs per over as bars, team A for inning 1 and team B for every other inning, with a
     * wicket icon and marker text on each bar. Filter 0 shows both teams grouped, 1 team A only,
     * and any other value team B only.
     */
    private void updateManhattanChart() {
        try {
            chartManhattan.clear();
            chartManhattan.invalidate();
            chartManhattan.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartManhattan); // For bounds control
            chartManhattan.setMarker(mv);

            ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
            ArrayList<BarEntry> valuesTeamB = new ArrayList<>();

            for (int i = 0; i < overList.size(); i++) {
                MatchGraphData graphData = overList.get(i);
                if (graphData.getInning() == 1) {
                    // Bar x is the team's over index, counted separately for each team, so both
                    // teams' first overs share x = 0 before grouping.
                    valuesTeamA.add(new BarEntry(valuesTeamA.size(), graphData.getRuns(), getWicketDrawable(graphData), getManhattanDescription(graphData)));
                } else {
                    valuesTeamB.add(new BarEntry(valuesTeamB.size(), graphData.getRuns(), getWicketDrawable(graphData), getManhattanDescription(graphData)));
                }

            }

            BarData data = new BarData();
            if (manhattanFilter == 0) {
                if (valuesTeamA.size() > 0) {
                    BarDataSet d1 = new BarDataSet(valuesTeamA, teamAName);
                    d1.setDrawValues(false);
                    d1.setColor(chartColors[0]);
                    d1.setDrawIcons(true);
                    data.addDataSet(d1);
                }
                if (valuesTeamB.size() > 0) {
                    BarDataSet d2 = new BarDataSet(valuesTeamB, teamBName);
                    d2.setDrawValues(false);
                    d2.setColor(chartColors[1]);
                    d2.setDrawIcons(true);
                    data.addDataSet(d2);
                }

            } else if (manhattanFilter == 1) {
                if (valuesTeamA.size() > 0) {
                    BarDataSet d1 = new BarDataSet(valuesTeamA, teamAName);
                    d1.setColor(chartColors[0]);
                    d1.setDrawValues(false);
                    d1.setDrawIcons(true);
                    data.addDataSet(d1);
                }
            } else {
                if (valuesTeamB.size() > 0) {
                    BarDataSet d2 = new BarDataSet(valuesTeamB, teamBName);
                    d2.setColor(chartColors[1]);
                    d2.setDrawValues(false);
                    d2.setDrawIcons(true);
                    data.addDataSet(d2);
                }
            }

            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTypeface(lightTypeface);
            chartManhattan.setData(data);
            // Bar width 0.42 with group space 0.1 and bar space 0.03 gives 2 × (0.42 + 0.03) + 0.1
            // = 1.0, one x unit per over.
            chartManhattan.getBarData().setBarWidth(0.42f);
            chartManhattan.getXAxis().setAxisMinimum(0f);

            if ((manhattanFilter == 0) && (data.getDataSets().size() > 1)) {
                // Grouping runs only when both teams are present; for 20 overs against 18 the axis
                // spans 0 to 20 and each over's pair is centred on its label.
                chartManhattan.getXAxis().setAxisMaximum(0f + (chartManhattan.getBarData().getGroupWidth(0.1f, 0.03f) * ((valuesTeamA.size() > valuesTeamB.size()) ? valuesTeamA.size() : valuesTeamB.size())));
                chartManhattan.groupBars(0f, 0.1f, 0.03f);
            }

            chartManhattan.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Draws each partnership as one stacked horizontal bar with player A's runs made negative and
     * player B's positive, so the pair diverges from zero. Rows are split into four lists (innings
     * 1 and 2 by inning number, innings 3 and 4 by team id) and partnershipFilter picks the list
     * shown.
     */
    private void updatePartnershipChart() {
        try {
            chartPartnership.clear();
            chartPartnership.invalidate();
            chartPartnership.resetTracking();

            MarkerView mv = new WormMarkerView(getContext());
            mv.setChartView(chartPartnership); // For bounds control
            chartPartnership.setMarker(mv);

            ArrayList<BarEntry> valuesTeamA = new ArrayList<>();
            ArrayList<MatchGraphPartnership> graphPartnershipTeamA = new ArrayList<>();
            ArrayList<BarEntry> valuesTeamB = new ArrayList<>();
            ArrayList<MatchGraphPartnership> graphPartnershipTeamB = new ArrayList<>();

            ArrayList<BarEntry> valuesTeamAInning34 = new ArrayList<>();
            ArrayList<BarEntry> valuesTeamBInning34 = new ArrayList<>();
            ArrayList<MatchGraphPartnership> graphPartnershipTeamAInning34 = new ArrayList<>();
            ArrayList<MatchGraphPartnership> graphPartnershipTeamBInning34 = new ArrayList<>();

            int max = 0;
            for (int i = 0; i < partnershipList.size(); i++) {

                MatchGraphPartnership partnership = partnershipList.get(i);
                // max is the highest individual score across all partnerships of every inning, so
                // switching the filter keeps the same scale.
                if (partnership.getPlayerRunA() > max) {
                    max = partnership.getPlayerRunA();
                }

                if (partnership.getPlayerRunB() > max) {
                    max = partnership.getPlayerRunB();
                }

                // Extras are the partnership total minus both players' runs, e.g. 50 total with 20
                // and 25 gives "Extras: 5"; the text then lists each player as runs(balls).
                String description = "Total: " + partnership.getTotalRuns() + "(" + partnership.getTotalBalls() + ")\nExtras: " + (partnership.getTotalRuns() - (partnership.getPlayerRunA() + partnership.getPlayerRunB())) + "\n" + partnership.getPlayerNameA() + ": " + partnership.getPlayerRunA() + "(" + partnership.getPlayerBallA() + ")\n" + partnership.getPlayerNameB() + ": " + partnership.getPlayerRunB() + "(" + partnership.getPlayerBallB() + ")";

                if (partnership.getInning() == 1) {
                    graphPartnershipTeamA.add(partnership);
                    valuesTeamA.add(new BarEntry(valuesTeamA.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                } else if (partnership.getInning() == 2) {
                    graphPartnershipTeamB.add(partnership);
                    valuesTeamB.add(new BarEntry(valuesTeamB.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                } else if ((partnership.getInning() == 3) && (partnership.getTeamId() == teamAId)) {
                    graphPartnershipTeamAInning34.add(partnership);
                    valuesTeamAInning34.add(new BarEntry(valuesTeamAInning34.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                } else if ((partnership.getInning() == 3) && (partnership.getTeamId() == teamBId)) {
                    graphPartnershipTeamBInning34.add(partnership);
                    valuesTeamBInning34.add(new BarEntry(valuesTeamBInning34.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                } else if ((partnership.getInning() == 4) && (partnership.getTeamId() == teamAId)) {
                    graphPartnershipTeamAInning34.add(partnership);
                    valuesTeamAInning34.add(new BarEntry(valuesTeamAInning34.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                } else if ((partnership.getInning() == 4) && (partnership.getTeamId() == teamBId)) {
                    graphPartnershipTeamBInning34.add(partnership);
                    valuesTeamBInning34.add(new BarEntry(valuesTeamBInning34.size(), new float[]{partnership.getPlayerRunA() * -1, partnership.getPlayerRunB()}, description));
                }
            }

            // Symmetric axis so both batters' runs fit either side of zero
            max = max + 10;

            // With a top individual score of 73 the axis runs from -83 to 83, the same reach on
            // both sides of zero.
            chartPartnership.getAxisRight().setAxisMaximum(max);
            chartPartnership.getAxisRight().setAxisMinimum(max * -1);


            BarDataSet set = null;

            if (partnershipFilter == 0) {
                if (valuesTeamA.size() > 0) {
                    set = new BarDataSet(valuesTeamA, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    // The same partnership list drives both the value labels and the axis labels
                    // through PartnershipFormatter.
                    set.setValueFormatter(new PartnershipFormatter(graphPartnershipTeamA));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(graphPartnershipTeamA));

                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(teamColors);
                }
            } else if (partnershipFilter == 1) {
                if (valuesTeamB.size() > 0) {
                    set = new BarDataSet(valuesTeamB, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new PartnershipFormatter(graphPartnershipTeamB));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(graphPartnershipTeamB));

                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(teamColors);
                }
            } else if (partnershipFilter == 2) {
                if (valuesTeamAInning34.size() > 0) {
                    set = new BarDataSet(valuesTeamAInning34, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new PartnershipFormatter(graphPartnershipTeamAInning34));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(graphPartnershipTeamAInning34));

                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(teamColors);
                }
            } else if (partnershipFilter == 3) {
                if (valuesTeamBInning34.size() > 0) {
                    set = new BarDataSet(valuesTeamBInning34, "");
                    set.setDrawIcons(false);
                    set.setDrawValues(true);
                    set.setValueFormatter(new PartnershipFormatter(graphPartnershipTeamBInning34));
                    chartPartnership.getAxisRight().setValueFormatter(new PartnershipFormatter(graphPartnershipTeamBInning34));

                    set.setValueTextSize(12f);
                    set.setValueTextColor(getContext().getResources().getColor(R.color.chart_text_color));
                    set.setValueTypeface(regularTypeface);
                    set.setColors(teamColors);
                }
            }

            // The caption comes from partnershipFilters at the current index, which
            // setupFilterSpinners must already have filled.
            tvPartnershipTeam.setText(partnershipFilters.get(partnershipFilter).getName());

            BarData barData = null;
            if (set != null) {
                set.setAxisDependency(YAxis.AxisDependency.RIGHT);
                set.setStackLabels(new String[]{"Player A", "Player B"});
                barData = new BarData(set);
                chartPartnership.setData(barData);
            } else {
                chartPartnership.clear();
            }

            chartPartnership.invalidate();
        } catch (Exception ex) {

        }

    }

    /**
     * Registers the fragment on six chart spinners and builds their entries: three (both teams,
     * team A, team B) when inningType is 1, otherwise six with first- and second-innings suffixes.
     * The spinner labels and the FilterModel list are built in the same order, so a spinner
     * position and a filter index refer to the same entry.
     */
    private void setupFilterSpinners() {
        spinnerWorm.setOnItemSelectedListener(this);
        spinnerManhattan.setOnItemSelectedListener(this);
        spinnerRunRate.setOnItemSelectedListener(this);
        spinnerPartnership.setOnItemSelectedListener(this);
        spinnerWickets.setOnItemSelectedListener(this);
        spinnerInning.setOnItemSelectedListener(this);

        List<String> list = new ArrayList<>();
        inningFilters = new ArrayList<>();
        if (inningType == 1) {
            list.add(getString(R.string.both_teams));
            list.add(teamAName);
            list.add(teamBName);

            inningFilters.add(new FilterModel(getString(R.string.both_teams), true));
            inningFilters.add(new FilterModel(teamAName, false));
            inningFilters.add(new FilterModel(teamBName, false));
        } else {
            list.add(getString(R.string.both_teams) + " 1st innings");
            list.add(teamAName + " 1st innings");
            list.add(teamBName + " 1st innings");

            list.add(getString(R.string.both_teams) + " 2nd innings");
            list.add(teamAName + " 2nd innings");
            list.add(teamBName + " 2nd innings");

            inningFilters.add(new FilterModel(getString(R.string.both_teams) + " 1st innings", true));
            inningFilters.add(new FilterModel(teamAName + " 1st innings", false));
            inningFilters.add(new FilterModel(teamBName + " 1st innings", false));

            inningFilters.add(new FilterModel(getString(R.string.both_teams) + " 2nd innings", false));
            inningFilters.add(new FilterModel(teamAName + " 2nd innings", false));
            inningFilters.add(new FilterModel(teamBName + " 2nd innings", false));
        }


        // One adapter serves the worm, Manhattan, run-rate, wicket and inning spinners, since they
        // share the same innings entries.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, list);

        List<String> listPartnership = new ArrayList<>();
        partnershipFilters = new ArrayList<>();
        // Partnership entries name only teams: two for inningType 1, otherwise four with the
        // innings suffix.
        if (inningType == 1) {
            listPartnership.add(teamAName);
            listPartnership.add(teamBName);

            partnershipFilters.add(new FilterModel(teamAName, true));
            partnershipFilters.add(new FilterModel(teamBName, false));
        } else {
            listPartnership.add(teamAName + " 1st innings");
            listPartnership.add(teamBName + " 1st innings");

            listPartnership.add(teamAName + " 2nd innings");
            listPartnership.add(teamBName + " 2nd innings");

            partnershipFilters.add(new FilterModel(teamAName + " 1st innings", true));
            partnershipFilters.add(new FilterModel(teamBName + " 1st innings", false));

            partnershipFilters.add(new FilterModel(teamAName + " 2nd innings", false));
            partnershipFilters.add(new FilterModel(teamBName + " 2nd innings", false));
        }


        ArrayAdapter adapterPartnership = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, listPartnership);

        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        adapterPartnership.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);

        spinnerWorm.setAdapter(adapter);
        spinnerManhattan.setAdapter(adapter);
        spinnerRunRate.setAdapter(adapter);
        spinnerWickets.setAdapter(adapter);
        spinnerPartnership.setAdapter(adapterPartnership);
        spinnerInning.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Live matches reload at most once every 10 seconds
        if (((ScoreBoardActivity) getActivity()).isLive) {
            // Example: an accepted refresh at 0 s followed by swipes at 4 s and 12 s stops the
            // spinner at 4 s and refetches at 12 s; the first live swipe is always accepted
            // because lastRefreshTime is 0.
            if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 10000) {
                lastRefreshTime = System.currentTimeMillis();
                fetchOverSummaryData(true);
            } else if (lastRefreshTime == 0) {
                lastRefreshTime = System.currentTimeMillis();
                fetchOverSummaryData(true);
            } else {
                swipeLayout.setRefreshing(false);
            }
        } else {
            // A finished match never refetches on swipe; the spinner is stopped right away.
            swipeLayout.setRefreshing(false);
        }

    }

    /**
     * Starts the fetch chain with the progress bar, as long as the fragment is attached, and hides
     * the insights card when the host activity has no insights data.
     */
    public void refreshData() {
        if (getActivity() != null && isAdded()) {
            fetchOverSummaryData(false);
            if (AppUtils.isEmptyString(((ScoreBoardActivity) getActivity()).insightsData)) {
                cardViewInsights.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Routes a spinner selection to the redraw for that spinner; setting an adapter fires a first
     * selection, so each chart is also drawn once when its spinner is filled.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinnerInnings:
                onInningSelected(parent, position);
                break;
            case R.id.spinnerInningsWagon:
                populateWagonSpinners();
                updateWagonWheel(-1);
                break;
            case R.id.spinnerTeamsManhattan:
                updateManhattanChart();
                break;
            case R.id.spinnerWickets:
                updateWicketsChart();
                break;
            case R.id.spinnerPartnership:
                updatePartnershipChart();
                break;
            case R.id.spinnerTeams:
                updateWormChart();
                break;
            case R.id.spinnerRunRate:
                updateRunRateChart();
                break;
            case R.id.spinnerBatsmenWagon:
                updateWagonWheel(-1);
                break;
            case R.id.spinnerBowlerWagon:
                updateWagonWheel(-1);
                break;
        }
    }

    /**
     * Skip-flags for the type-of-runs player spinners, and flags that keep each team's "All" lists
     * from receiving a second copy.
     */
    private boolean batsmenSpinnerReady = false;
    private boolean bowlersSpinnerReady = false;
    private boolean teamABatsmenCopied = false;
    private boolean teamBBatsmenCopied = false;

    /**
     * Rebuilds the type-of-runs player spinners for the chosen inning and redraws the chart for
     * that side. Position 0 resets the spinners to "All" placeholders, except on the very first
     * selection, and positions 1 and 2 copy that team's lists into its "All" lists once before
     * showing them.
     */
    private void onInningSelected(AdapterView<?> parent, int position) {
        batsmenSpinnerReady = false;
        bowlersSpinnerReady = false;


        // The first, automatic selection of position 0 is skipped here because the spinners have
        // not been filled yet; from the second selection onward it resets both spinners to one
        // placeholder row each.
        if ((position == 0) && (inningSelectionCount > 0)) {
            teamABatsmen.clear();
            teamABowlers.clear();

            Player players = new Player();
            players.setPlayerName("All Batsmen");
            teamABatsmen.add(players);

            players = new Player();
            players.setPlayerName("All Bowlers");
            teamABowlers.add(players);

            PlayerSpinnerAdapter teamABatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamABatsmen);

            PlayerSpinnerAdapter teamBBatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamABowlers);
            spinnerBatsmen.setAdapter(teamABatsmenAdapter);
            bowlerInning.setAdapter(teamBBatsmenAdapter);
            updateTypeOfRunsChart(null, true, true, false, false);
        } else if (position == 1) {

            // The copy runs once per team; without the flag each visit would append the same
            // players again.
            if (!teamABatsmenCopied) {
                teamABatsmenAll.addAll(teamABatsmen);
                teamABowlersAll.addAll(teamABowlers);
            }

            PlayerSpinnerAdapter teamABatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamABatsmenAll);

            PlayerSpinnerAdapter teamBBatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamABowlersAll);
            spinnerBatsmen.setAdapter(teamABatsmenAdapter);
            bowlerInning.setAdapter(teamBBatsmenAdapter);
            updateTypeOfRunsChart(null, true, false, false, false);

            teamABatsmenCopied = true;
        } else if (position == 2) {
            if (!teamBBatsmenCopied) {
                teamBBatsmenAll.addAll(teamBBatsmen);
                teamBBowlersAll.addAll(teamBBowlers);
            }
            PlayerSpinnerAdapter teamABatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamBBatsmenAll);

            PlayerSpinnerAdapter teamBBatsmenAdapter = new PlayerSpinnerAdapter(getActivity(),
                    R.layout.raw_spinner_item_chart, teamBBowlersAll);
            spinnerBatsmen.setAdapter(teamABatsmenAdapter);
            bowlerInning.setAdapter(teamBBatsmenAdapter);
            updateTypeOfRunsChart(null, false, true, false, false);
            teamBBatsmenCopied = true;

        }


        // Counted after the branch, so the first call sees 0 and later calls see a positive count.
        inningSelectionCount = inningSelectionCount + 1;

        // The first selection fired after setting an adapter is skipped
        spinnerBatsmen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The redraw passes the picked player with both team flags off and both list flags
                // on, so bars for whatever the current inning filter counted are rebuilt.
                if (batsmenSpinnerReady) {
                    Player batsmen = (Player) parent.getItemAtPosition(position);
                    updateTypeOfRunsChart(batsmen, false, false, true, true);
                } else {
                    batsmenSpinnerReady = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bowlerInning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bowlersSpinnerReady) {
                    Player bowlers = (Player) parent.getItemAtPosition(position);
                    updateTypeOfRunsChart(bowlers, false, false, true, true);
                } else {
                    bowlersSpinnerReady = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Receives a choice from the shared filter dialog, stores it for the chart named by the type
     * key, redraws that chart and tints its icon; an unknown key changes nothing.
     */
    @Override
    public void onFilterSelected(Integer filterOption, String type) {
        if (type.equalsIgnoreCase("filterManhattan")) {
            manhattanFilter = filterOption;
            updateManhattanChart();
            setFilterTint(ivFilterMahattan, manhattanFilter);
        } else if (type.equalsIgnoreCase("filterWorm")) {
            wormFilter = filterOption;
            updateWormChart();
            setFilterTint(ivFilterWorm, wormFilter);
        } else if (type.equalsIgnoreCase("filterRunRate")) {
            runRateFilter = filterOption;
            updateRunRateChart();
            setFilterTint(ivFilterRunRate, runRateFilter);
        } else if (type.equalsIgnoreCase("filterPartnership")) {
            partnershipFilter = filterOption;
            updatePartnershipChart();
            setFilterTint(ivFilterPartnership, partnershipFilter);
        } else if (type.equalsIgnoreCase("filterWickets")) {
            wicketsFilter = filterOption;
            updateWicketsChart();
            setFilterTint(ivFilterWickets, wicketsFilter);
        }

    }

    /**
     * A plain line with no point circles or values, 2.5 px wide, used for each team's worm and
     * run-rate curve.
     */
    private LineDataSet createLineDataSet(ArrayList<Entry> values, String name, int color) {
        LineDataSet d = new LineDataSet(values, name);
        d.setLineWidth(2.5f);
        d.setDrawValues(false);
        d.setDrawCircles(false);
        d.setColor(color);

        return d;
    }

    /**
     * A data set whose line is zero width and transparent, so only its circles show; used for
     * wicket dots on the worm and run-rate charts.
     */
    private ILineDataSet createCircleDataSet(ArrayList<Entry> values, int color) {
        LineDataSet d = new LineDataSet(values, "");
        d.setLineWidth(0f);
        d.setCircleRadius(4f);
        d.setDrawValues(false);
        d.setDrawCircles(true);
        d.setColor(Color.TRANSPARENT);
        d.setCircleColor(color);

        return d;
    }

    /**
     * Granularity 1 keeps over labels whole when zooming, and at most 12 labels are drawn along
     * the axis.
     */
    private void styleXAxis(XAxis xAxis) {
        xAxis.setTypeface(lightTypeface);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
    }

    /**
     * Values start at 0 with 15% headroom above the highest point, and up to 8 labels are drawn
     * without forcing that exact count.
     */
    private void styleYAxis(YAxis yAxis) {
        yAxis.setTypeface(lightTypeface);
        yAxis.setLabelCount(8, false);
        yAxis.setTextSize(12f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setGridColor(getContext().getResources().getColor(R.color.grid_line_color));
        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        yAxis.setAxisMinimum(0f);
    }

    /**
     * Square legend forms laid out horizontally below the chart, shared by the Manhattan, worm and
     * run-rate charts.
     */
    private void styleLegend(Legend chartManhattanLegend) {
        chartManhattanLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        chartManhattanLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        chartManhattanLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        chartManhattanLegend.setDrawInside(false);
        chartManhattanLegend.setForm(Legend.LegendForm.SQUARE);
        chartManhattanLegend.setTextColor(getContext().getResources().getColor(R.color.chart_text_color));
        chartManhattanLegend.setFormSize(9f);
        chartManhattanLegend.setTypeface(regularTypeface);
        chartManhattanLegend.setStackSpace(8f);
        chartManhattanLegend.setTextSize(12f);
        chartManhattanLegend.setYEntrySpace(0f);
        chartManhattanLegend.setXEntrySpace(12f);
    }

    /**
     * Cancels every request by the tag it was enqueued with, so the chain does not keep going
     * after the fragment stops.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_match_over_summary_graph");
        ApiClient.cancel("get-match-how-to-out-data");
        ApiClient.cancel("get-match-type-of-run-data");
        ApiClient.cancel("get-match-partnership-data");
        ApiClient.cancel("get-match-wagon-wheel-data");
        ApiClient.cancel("getMatchShotsAnalysisGraph");
        super.onStop();
    }

    /**
     * Handles the insights button and the share icons. Each share first sets the caption and the
     * message, then snapshots the chart; optString returns an empty string for a missing key, and
     * when the source object is null the previous shareMessage is kept.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnViewInsights:
                // Guests are sent to the login screen; signed-in users switch the host to the live
                // or post-match insights view according to isLive.
                if (NorviRex.getInstance().isLoggedOut()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    AppUtils.applyActivityTransition(getActivity(), true);
                    try {
                        AnalyticsTracker.getInstance(getActivity()).logEvent("yes_guest_mode_button_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (((ScoreBoardActivity) getActivity()).isLive) {
                        ((ScoreBoardActivity) getActivity()).updateLiveStatus("LIVE_MATCH_INSIGHTS");
                    } else {
                        ((ScoreBoardActivity) getActivity()).updateLiveStatus("ANALYSYS_MATCH_INSIGHTS");
                    }
                }
                break;
            case R.id.ivInfoShotsAnalysis:
                showTooltip(ivInfoShotsAnalysis, getString(R.string.help_playing_wagon_wheel_data), 0L);
                break;
            case R.id.ivShareShotsAnalysis:
                // The shot-analysis caption includes the current filter note, so the shared image
                // names the filter it shows.
                shareContentName = getString(R.string.shots_analysis) + " (" + tvShotsAnalysisNote.getText().toString() + ")";
                if (shotsAnalysisData != null) {
                    shareMessage = shotsAnalysisData.getShareMessage();
                }
                shareView(layShotsAnalysisData);
                break;
            case R.id.ivShareManhattan:
                shareContentName = "Manhattan";
                if (overJson != null) {
                    shareMessage = overJson.optString("share_message_manhattan");
                }
                shareView(chartManhattan);
                break;
            case R.id.ivSharePartnership:
                shareContentName = "Partnership";
                if (partnershipJson != null) {
                    shareMessage = partnershipJson.optString("share_message");
                }
                shareView(chartPartnership);
                break;
            case R.id.ivShareRunRate:
                shareContentName = "Run Rate";
                if (overJson != null) {
                    shareMessage = overJson.optString("share_message_run_rate");
                }
                shareView(chartRunRate);
                break;
            case R.id.ivShareTypeOfRuns:
                shareContentName = "Type Of Runs";
                if (typeOfRunsData != null) {
                    shareMessage = typeOfRunsData.getShareMessage();
                }
                shareView(typeOfRunBarChart);
                break;
            case R.id.ivShareWagonWheel:
                shareContentName = "Wagon Wheel";
                if (wagonWheelData != null) {
                    shareMessage = wagonWheelData.getShareMessage();
                }
                shareView(ivGround);
                break;
            case R.id.ivShareWickets:
                shareContentName = "Wickets";
                if (wicketJson != null) {
                    shareMessage = wicketJson.optString("share_message");
                }
                shareView(chartWickets);
                break;
            case R.id.ivShareWorm:
                shareContentName = "Worm";
                if (overJson != null) {
                    shareMessage = overJson.optString("share_message_worm");
                }
                shareView(chartWorm);
                break;
        }
    }

    /**
     * Keeps the host activity as soon as the fragment is attached, before getActivity is used in
     * onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    /**
     * Inflates and binds the layout, reads the match id from the host intent (0 when absent), then
     * styles the charts; initViews must come first because the setup methods use its typefaces. No
     * data is fetched here; refreshData starts the chain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View view = inflater.inflate(R.layout.graph_fragment, container,
                false);

        ButterKnife.bind(this, view);

        matchId = getActivity().getIntent().getIntExtra("match_id", 0);


        initViews();
        setupManhattanChart();
        setupWormChart();
        setupRunRateChart();
        setupPartnershipChart();
        setupWicketsChart();
        setupTypeOfRunsChart();
        return view;
    }

    /**
     * Loads wagon-wheel data and, whatever the outcome, starts the shot-analysis fetch first. The
     * card is shown only when at least one ball has a recorded direction, in which case the inning
     * spinner and legend are built and the wheel is drawn.
     */
    private void fetchWagonWheelData(boolean isSwipeRefresh) {
        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                fetchShotsAnalysis(isSwipeRefresh);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    Logger.log("err " + errorResponse);
                    return;
                }

                try {
                    Gson gson = new Gson();
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.log("get-match-wagon-wheel-data" + jsonObject.toString());

                    wagonWheelData = gson.fromJson(jsonObject.toString(), WagonWheelData.class);

                    // The wagon wheel is shown only if at least one shot has a recorded direction
                    List<WagonWheelDataItem> list = wagonWheelData.getWagonWheelData();
                    boolean isValidData = false;
                    for (int i = 0; i < list.size(); i++) {
                        WagonWheelDataItem item = list.get(i);
                        // A ball counts as having no direction when degrees and percentage are
                        // both "0" or both empty; one ball with e.g. "45" degrees is enough to
                        // show the card.
                        if ((item.getWagonDegrees().equalsIgnoreCase("0") && item.getWagonPercentage().equalsIgnoreCase("0")) ||
                                (AppUtils.isEmptyString(item.getWagonDegrees()) && AppUtils.isEmptyString(item.getWagonPercentage()))) {

                        } else {
                            isValidData = true;
                            break;
                        }
                    }

                    if (isValidData) {
                        if (isAdded()) {
                            carWagon.setVisibility(View.VISIBLE);

                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            // Height is set to the screen width so the ground image is square on
                            // any device.
                            layWagonData.getLayoutParams().height = metrics.widthPixels;

                            populateWagonInningSpinner();

                            buildWagonLegend();
                            if (isSwipeRefresh) {
                                swipeLayout.setRefreshing(false);
                            }
                            // Drawn once now and again after 500 ms, by which time the resized
                            // layout is measured and the ground view has its final size.
                            updateWagonWheel(-1);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateWagonWheel(-1);
                                }
                            }, 500);
                        }

                    } else {
                        // Without direction data the card is hidden.
                        carWagon.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        ApiClient.enqueue("get-match-wagon-wheel-data", NorviRex.apiService.getMatchWagonWheelData(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Loads dismissal counts, refreshes team names and ids, and redraws the pie chart when rows
     * exist. Both an error response and a successful parse continue to the wagon-wheel fetch, so
     * one failing endpoint does not stop the later charts; a parsing failure ends the chain here.
     */
    private void fetchHowToOutData(boolean isSwipeRefresh) {

        if (!isSwipeRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                    Logger.log("err " + errorResponse);
                    fetchWagonWheelData(isSwipeRefresh);
                    return;
                }

                JsonObject object = (JsonObject) baseResponse.getData();
                Logger.log("get-match-how-to-out-data " + object.toString());
                try {
                    wicketJson = new JSONObject(object.toString());

                    JSONObject matchInfo = wicketJson.getJSONObject("match_info");
                    teamAName = matchInfo.getString("team_a_name");
                    teamBName = matchInfo.getString("team_b_name");
                    teamAId = matchInfo.getInt("team_a_id");
                    teamBId = matchInfo.getInt("team_b_id");

                    JSONArray graphArray = wicketJson.getJSONArray("graph_data");
                    if (graphArray != null && graphArray.length() > 0) {
                        wicketsList = new ArrayList<>();
                        for (int count = 0; count < graphArray.length(); count++) {
                            MatchGraphWickets graphData = new MatchGraphWickets(graphArray.getJSONObject(count));
                            wicketsList.add(graphData);
                        }

                        updateWicketsChart();

                    }

                    fetchWagonWheelData(isSwipeRefresh);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        };
        ApiClient.enqueue("get-match-how-to-out-data", NorviRex.apiService.getMatchHowToOutData(AppUtils.getDeviceId(getContext()), NorviRex.getInstance().getAccessToken2(), matchId), callback);
    }

    /**
     * Builds the wagon-wheel legend from the same colour and label arrays as the shot legend;
     * tapping a row redraws the wheel for that outcome, and "All" shows every ball again.
     */
    private void buildWagonLegend() {
        layLagend.removeAllViews();
        layLagend.setVisibility(View.VISIBLE);
        TypedArray colors = getResources().obtainTypedArray(R.array.wagon_colors);
        TypedArray legend = getResources().obtainTypedArray(R.array.wagon_legends);
        for (int i = 0; i < colors.length(); i++) {
            TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row_legend,
                    layLagend, false);
            layLagend.addView(row);
            row.setTag(legend.getText(i));
            LinearLayout cell1 = (LinearLayout) row.getChildAt(0);
            TextView cell2 = (TextView) row.getChildAt(1);
            cell2.setPadding(10, 0, 5, 0);
            cell2.setPaintFlags(cell2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            final int colorValue = colors.getColor(i, 0);
            cell1.setBackgroundColor(colorValue);
            cell2.setText(legend.getText(i));
            cell2.setSelected(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString().trim();
                    switch (tag) {
                        case "All":
                            updateWagonWheel(-1);
                            break;
                        case "Dots":
                            updateWagonWheel(0);
                            break;
                        case "Out":
                            updateWagonWheel(7);
                            break;
                        case "Singles":
                            updateWagonWheel(1);
                            break;
                        case "2's and 3's":
                            updateWagonWheel(2);
                            break;
                        case "Fours":
                            updateWagonWheel(4);
                            break;
                        case "Sixes":
                            updateWagonWheel(6);
                            break;
                    }
                }
            });
        }
        colors.recycle();
        legend.recycle();
    }

    /**
     * Fills the wagon inning spinner with the same labels as the other innings spinners: three for
     * inningType 1, six with innings suffixes otherwise.
     */
    private void populateWagonInningSpinner() {
        List<String> list = new ArrayList<>();
        if (inningType == 1) {
            list.add(getString(R.string.both_teams));
            list.add(teamAName);
            list.add(teamBName);
        } else {
            list.add(getString(R.string.both_teams) + " 1st innings");
            list.add(teamAName + " 1st innings");
            list.add(teamBName + " 1st innings");

            list.add(getString(R.string.both_teams) + " 2nd innings");
            list.add(teamAName + " 2nd innings");
            list.add(teamBName + " 2nd innings");

        }

        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                R.layout.raw_spinner_item_chart, list);

        spinnerInningWagon.setAdapter(adapter);

    }

    /**
     * Waits 300 ms so the target has its laid-out position, then animates the scroll view's
     * scrollY to the view's top over 400 ms.
     */
    private void scrollToView(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator anim = ViewPropertyObjectAnimator.animate(nested_scroll)
                        .scrollY(view.getTop())
                        .get();
                AnimatorSet set = new AnimatorSet();
                set.play(anim);
                set.setDuration(400);
                set.start();
            }
        }, 300);
    }
}
