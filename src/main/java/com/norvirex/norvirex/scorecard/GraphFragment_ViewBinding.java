/*
 * Attaches a GraphFragment to the views of an inflated layout and routes clicks on sixteen image
 * views to fragment methods, then reverses all of it on unbind. The constructor finds each view by
 * resource id through ButterKnife's Utils and assigns it directly into the fragment's fields. A
 * missing view, or one of the wrong class, makes construction fail. For each clickable view the
 * raw View is also kept in a field of this class, so unbind can still remove the listener after
 * the fragment's own fields have been nulled. unbind may run only once per instance: it clears the
 * target, nulls every bound fragment field, then detaches every listener.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements Unbinder so whoever holds this object can release every binding through that one
 * interface, without knowing which fields or listeners it touched.
 */
public class GraphFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. It is set in the constructor and cleared at
     * the start of unbind, and a null value is how unbind detects that the bindings were already
     * cleared.
     */
    public GraphFragment target;

    /**
     * Holds the same view as target.ivFilterMahattan, whose clicks go to filterManhattan. The
     * duplicate reference lets unbind reach the view to remove its listener after the fragment's
     * field is already null.
     */
    public View filterManhattanView;

    /**
     * Clickable view for ivFilterRunRate, kept so unbind can detach the listener that calls
     * filterRunRate.
     */
    public View filterRunRateView;

    /**
     * Clickable view for ivFilterPartnership, whose clicks go to filterPartnership.
     */
    public View filterPartnershipView;

    /**
     * Clickable view for ivFilterTypeOfRuns, whose clicks go to filterTypeOfRuns.
     */
    public View filterTypeOfRunsView;

    /**
     * Clickable view for ivFilterWickets, whose clicks go to filterWickets.
     */
    public View filterWicketsView;

    /**
     * Clickable view for ivFilterWagonWheel, whose clicks go to filterWagonWheel.
     */
    public View filterWagonWheelView;

    /**
     * Clickable view for ivFilterShotsAnalysis, whose clicks go to filterShotsAnalysis.
     */
    public View filterShotsAnalysisView;

    /**
     * Clickable view for ivFilterWorm, the last of the eight filter views, whose clicks go to
     * filterWorm.
     */
    public View filterWormView;

    /**
     * The eight info fields start here. Each pairs an ivInfo view with a showInfo method of the
     * fragment. They are kept for the same reason as the filter fields: unbind detaches their
     * listeners.
     */
    public View infoWagonWheelView;

    /**
     * Clickable view for ivInfoShotsAnalysis, whose clicks go to showInfoShotsAnalysis.
     */
    public View infoShotsAnalysisView;

    /**
     * Clickable view for ivInfoManhattan, whose clicks go to showInfoManHattan.
     */
    public View infoManhattanView;

    /**
     * Clickable view for ivInfoWorm, whose clicks go to showInfoWorm.
     */
    public View infoWormView;

    /**
     * Clickable view for ivInfoRunRate, whose clicks go to showInfoRunRate.
     */
    public View infoRunRateView;

    /**
     * Clickable view for ivInfoPartnership, whose clicks go to showInfoPartnership.
     */
    public View infoPartnershipView;

    /**
     * Clickable view for ivInfoWickets, whose clicks go to showInfoWickets.
     */
    public View infoWicketsView;

    /**
     * Clickable view for ivInfoTypeOfRuns, whose clicks go to showInfoTypeOfRuns.
     */
    public View infoTypeOfRunsView;

    /**
     * source must be a view that contains every id below, usually the fragment's inflated root.
     * Each lookup is required, so construction stops at the first absent or mistyped view. The
     * quoted description strings only feed that failure message. Fields assigned before the
     * failure stay set on the fragment, and no Unbinder is returned to clear them.
     */
    public GraphFragment_ViewBinding(final GraphFragment target, View source) {
        this.target = target;

        // One local is reused for each of the sixteen clickable views: first it receives the
        // untyped lookup, then it is stored and given a listener.
        View view;
        // findRequiredViewAsType looks up the id and casts the result to the given class in one
        // step. It is used for every field that needs no click handler.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // The field spinnerWorm is filled from R.id.spinnerTeams. The id and the field name
        // differ, so a search by field name will not find the id in the layout.
        target.spinnerWorm = Utils.findRequiredViewAsType(source, R.id.spinnerTeams, "field 'spinnerWorm'", Spinner.class);
        target.spinnerRunRate = Utils.findRequiredViewAsType(source, R.id.spinnerRunRate, "field 'spinnerRunRate'", Spinner.class);
        // spinnerManhattan is bound to R.id.spinnerTeamsManhattan, another case where the id and
        // the field name differ.
        target.spinnerManhattan = Utils.findRequiredViewAsType(source, R.id.spinnerTeamsManhattan, "field 'spinnerManhattan'", Spinner.class);
        target.spinnerPartnership = Utils.findRequiredViewAsType(source, R.id.spinnerPartnership, "field 'spinnerPartnership'", Spinner.class);
        target.spinnerWickets = Utils.findRequiredViewAsType(source, R.id.spinnerWickets, "field 'spinnerWickets'", Spinner.class);
        target.layManhattan = Utils.findRequiredViewAsType(source, R.id.layManhattan, "field 'layManhattan'", LinearLayout.class);
        target.layRunRate = Utils.findRequiredViewAsType(source, R.id.layRunRate, "field 'layRunRate'", LinearLayout.class);
        target.ivShareManhattan = Utils.findRequiredViewAsType(source, R.id.ivShareManhattan, "field 'ivShareManhattan'", SquaredImageView.class);
        target.ivShareWorm = Utils.findRequiredViewAsType(source, R.id.ivShareWorm, "field 'ivShareWorm'", SquaredImageView.class);
        target.ivShareRunRate = Utils.findRequiredViewAsType(source, R.id.ivShareRunRate, "field 'ivShareRunRate'", SquaredImageView.class);
        target.ivShareWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivShareWagonWheel, "field 'ivShareWagonWheel'", SquaredImageView.class);
        target.ivShareShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivShareShotsAnalysis, "field 'ivShareShotsAnalysis'", SquaredImageView.class);
        target.ivShareTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivShareTypeOfRuns, "field 'ivShareTypeOfRuns'", SquaredImageView.class);
        target.ivSharePartnership = Utils.findRequiredViewAsType(source, R.id.ivSharePartnership, "field 'ivSharePartnership'", SquaredImageView.class);
        // ivShareWickets is cast to plain ImageView, while the other share views use
        // SquaredImageView. The fragment field's type must therefore accept an ImageView.
        target.ivShareWickets = Utils.findRequiredViewAsType(source, R.id.ivShareWickets, "field 'ivShareWickets'", ImageView.class);
        // spinnerInning comes from R.id.spinnerInnings, and on the next two lines bowlerInning
        // comes from R.id.spinnerBowler.
        target.spinnerInning = Utils.findRequiredViewAsType(source, R.id.spinnerInnings, "field 'spinnerInning'", Spinner.class);
        target.spinnerBatsmen = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmen, "field 'spinnerBatsmen'", Spinner.class);
        target.bowlerInning = Utils.findRequiredViewAsType(source, R.id.spinnerBowler, "field 'bowlerInning'", Spinner.class);
        target.chartWorm = Utils.findRequiredViewAsType(source, R.id.chartWorm, "field 'chartWorm'", LineChart.class);
        target.chartRunRate = Utils.findRequiredViewAsType(source, R.id.chartRunRate, "field 'chartRunRate'", LineChart.class);
        target.chartManhattan = Utils.findRequiredViewAsType(source, R.id.chartManhattan, "field 'chartManhattan'", BarChart.class);
        // chartPartnership and typeOfRunBarChart are both HorizontalBarChart. The other charts are
        // LineChart, BarChart or PieChart, so swapping a chart's class in the layout requires a
        // matching change here.
        target.chartPartnership = Utils.findRequiredViewAsType(source, R.id.chartPartnership, "field 'chartPartnership'", HorizontalBarChart.class);
        target.chartWickets = Utils.findRequiredViewAsType(source, R.id.chartWickets, "field 'chartWickets'", PieChart.class);
        target.typeOfRunBarChart = Utils.findRequiredViewAsType(source, R.id.typeOfRunBarChart, "field 'typeOfRunBarChart'", HorizontalBarChart.class);
        target.layWagonData = Utils.findRequiredViewAsType(source, R.id.layWagonData, "field 'layWagonData'", RelativeLayout.class);
        target.layLagend = Utils.findRequiredViewAsType(source, R.id.layLagend, "field 'layLagend'", LinearLayout.class);
        target.layShotsAnalysisLegend = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisLegend, "field 'layShotsAnalysisLegend'", LinearLayout.class);
        target.layWagonSpin = Utils.findRequiredViewAsType(source, R.id.layWagonSpin, "field 'layWagonSpin'", LinearLayout.class);
        target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
        target.spinnerInningWagon = Utils.findRequiredViewAsType(source, R.id.spinnerInningsWagon, "field 'spinnerInningWagon'", Spinner.class);
        target.spinnerBatsmenWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmenWagon, "field 'spinnerBatsmenWagon'", Spinner.class);
        target.spinnerBowlerWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBowlerWagon, "field 'spinnerBowlerWagon'", Spinner.class);
        // ivGround is cast to WagonWheelImageView. A plain ImageView at that id would fail the
        // cast.
        target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", WagonWheelImageView.class);
        // Clickable views are found untyped first, so the same View can be cast for the fragment
        // field, stored here and given a listener. The description names both the field and the
        // handler method, so a missing-view failure reports both.
        view = Utils.findRequiredView(source, R.id.ivFilterMahattan, "field 'ivFilterMahattan' and method 'filterManhattan'");
        // castView applies the type check separately. A view with the right id but the wrong class
        // still fails construction here.
        target.ivFilterMahattan = Utils.castView(view, R.id.ivFilterMahattan, "field 'ivFilterMahattan'", SquaredImageView.class);
        // Stored before the listener is set, so unbind can reach this view even if the fragment
        // replaces or clears ivFilterMahattan.
        filterManhattanView = view;
        // DebouncingOnClickListener is ButterKnife's click wrapper that drops further clicks on
        // any debounced view until it re-enables itself on a later main-thread pass. Rapid taps
        // therefore call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter rather than this.target. The listener keeps
                // calling the fragment even after unbind has nulled the field, which is why unbind
                // must also remove the listener.
                target.filterManhattan(v);
            }
        });
        // The same find, cast, store and listen sequence repeats for each filter view. Only the
        // id, the field and the fragment method change.
        view = Utils.findRequiredView(source, R.id.ivFilterRunRate, "field 'ivFilterRunRate' and method 'filterRunRate'");
        target.ivFilterRunRate = Utils.castView(view, R.id.ivFilterRunRate, "field 'ivFilterRunRate'", SquaredImageView.class);
        filterRunRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterRunRate(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterPartnership, "field 'ivFilterPartnership' and method 'filterPartnership'");
        target.ivFilterPartnership = Utils.castView(view, R.id.ivFilterPartnership, "field 'ivFilterPartnership'", SquaredImageView.class);
        filterPartnershipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterPartnership(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns' and method 'filterTypeOfRuns'");
        target.ivFilterTypeOfRuns = Utils.castView(view, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns'", SquaredImageView.class);
        filterTypeOfRunsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterTypeOfRuns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterWickets, "field 'ivFilterWickets' and method 'filterWickets'");
        target.ivFilterWickets = Utils.castView(view, R.id.ivFilterWickets, "field 'ivFilterWickets'", SquaredImageView.class);
        filterWicketsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterWickets(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel' and method 'filterWagonWheel'");
        target.ivFilterWagonWheel = Utils.castView(view, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel'", SquaredImageView.class);
        filterWagonWheelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterWagonWheel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis' and method 'filterShotsAnalysis'");
        target.ivFilterShotsAnalysis = Utils.castView(view, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis'", SquaredImageView.class);
        filterShotsAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterShotsAnalysis(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFilterWorm, "field 'ivFilterWorm' and method 'filterWorm'");
        target.ivFilterWorm = Utils.castView(view, R.id.ivFilterWorm, "field 'ivFilterWorm'", SquaredImageView.class);
        filterWormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterWorm(v);
            }
        });
        // The info views follow the same pattern and route clicks to the fragment's showInfo
        // methods.
        view = Utils.findRequiredView(source, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel' and method 'showInfoWagonWheel'");
        target.ivInfoWagonWheel = Utils.castView(view, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel'", SquaredImageView.class);
        infoWagonWheelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoWagonWheel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis' and method 'showInfoShotsAnalysis'");
        target.ivInfoShotsAnalysis = Utils.castView(view, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis'", SquaredImageView.class);
        infoShotsAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoShotsAnalysis(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoManhattan, "field 'ivInfoManhattan' and method 'showInfoManHattan'");
        target.ivInfoManhattan = Utils.castView(view, R.id.ivInfoManhattan, "field 'ivInfoManhattan'", SquaredImageView.class);
        infoManhattanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls showInfoManHattan with that exact capitalisation. Renaming the fragment
                // method requires changing this call.
                target.showInfoManHattan(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoWorm, "field 'ivInfoWorm' and method 'showInfoWorm'");
        target.ivInfoWorm = Utils.castView(view, R.id.ivInfoWorm, "field 'ivInfoWorm'", SquaredImageView.class);
        infoWormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoWorm(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoRunRate, "field 'ivInfoRunRate' and method 'showInfoRunRate'");
        target.ivInfoRunRate = Utils.castView(view, R.id.ivInfoRunRate, "field 'ivInfoRunRate'", SquaredImageView.class);
        infoRunRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoRunRate(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoPartnership, "field 'ivInfoPartnership' and method 'showInfoPartnership'");
        target.ivInfoPartnership = Utils.castView(view, R.id.ivInfoPartnership, "field 'ivInfoPartnership'", SquaredImageView.class);
        infoPartnershipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoPartnership(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoWickets, "field 'ivInfoWickets' and method 'showInfoWickets'");
        target.ivInfoWickets = Utils.castView(view, R.id.ivInfoWickets, "field 'ivInfoWickets'", SquaredImageView.class);
        infoWicketsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoWickets(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns' and method 'showInfoTypeOfRuns'");
        target.ivInfoTypeOfRuns = Utils.castView(view, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns'", SquaredImageView.class);
        infoTypeOfRunsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoTypeOfRuns(v);
            }
        });
        // The rest are plain typed lookups with no click handling. They are released only by being
        // nulled in unbind.
        target.tvPartnershipTeam = Utils.findRequiredViewAsType(source, R.id.tvPartnershipTeam, "field 'tvPartnershipTeam'", TextView.class);
        target.tvTypeOfRunsNote = Utils.findRequiredViewAsType(source, R.id.tvTypeOfRunsNote, "field 'tvTypeOfRunsNote'", TextView.class);
        target.tvWagonWheelNote = Utils.findRequiredViewAsType(source, R.id.tvWagonWheelNote, "field 'tvWagonWheelNote'", TextView.class);
        target.tvShotsAnalysisNote = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisNote, "field 'tvShotsAnalysisNote'", TextView.class);
        target.tvShotsCount = Utils.findRequiredViewAsType(source, R.id.tvShotsCount, "field 'tvShotsCount'", TextView.class);
        target.tvShotsAnalysisCount = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisCount, "field 'tvShotsAnalysisCount'", TextView.class);
        target.layShotsAnalysisData = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisData, "field 'layShotsAnalysisData'", RelativeLayout.class);
        target.tvNoDataShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.tvNoDataShotsAnalysis, "field 'tvNoDataShotsAnalysis'", TextView.class);
        target.recyclerViewShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerViewShotsAnalysis, "field 'recyclerViewShotsAnalysis'", RecyclerView.class);
        target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
        target.tvLeg = Utils.findRequiredViewAsType(source, R.id.tvLeg, "field 'tvLeg'", TextView.class);
        target.tvThirdMan = Utils.findRequiredViewAsType(source, R.id.tvThirdMan, "field 'tvThirdMan'", TextView.class);
        target.tvFineLag = Utils.findRequiredViewAsType(source, R.id.tvFineLag, "field 'tvFineLag'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.tvSquareLeg = Utils.findRequiredViewAsType(source, R.id.tvSquareLeg, "field 'tvSquareLeg'", TextView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
        target.tvMidWicket = Utils.findRequiredViewAsType(source, R.id.tvMidWicket, "field 'tvMidWicket'", TextView.class);
        target.tvLongOff = Utils.findRequiredViewAsType(source, R.id.tvLongOff, "field 'tvLongOff'", TextView.class);
        target.tvLongOn = Utils.findRequiredViewAsType(source, R.id.tvLongOn, "field 'tvLongOn'", TextView.class);
        target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
        target.carWagon = Utils.findRequiredViewAsType(source, R.id.carWagon, "field 'carWagon'", CardView.class);
        target.carShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.carShotsAnalysis, "field 'carShotsAnalysis'", CardView.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        target.layTopCenter = Utils.findRequiredViewAsType(source, R.id.layTopCenter, "field 'layTopCenter'", LinearLayout.class);
        target.layBottomCenter = Utils.findRequiredViewAsType(source, R.id.layBottomCenter, "field 'layBottomCenter'", LinearLayout.class);
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
        target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
        // findRequiredView without a type, so viewEmpty receives whatever View sits at that id,
        // with no cast check.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        // The last lookup. Once it passes, every required view exists with the expected class and
        // all sixteen listeners are attached.
        target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment stays reachable for the nulling below after the field
        // is cleared.
        GraphFragment target = this.target;
        // A second call, or a call after the target was cleared, fails here instead of touching
        // null fields or listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any other work, so a repeated call always hits the check
        // above.
        this.target = null;

        // The fragment stops referencing views from this layout. Fragment code that reads these
        // fields after unbind gets null.
        target.progressBar = null;
        target.swipeLayout = null;
        target.spinnerWorm = null;
        target.spinnerRunRate = null;
        target.spinnerManhattan = null;
        target.spinnerPartnership = null;
        target.spinnerWickets = null;
        target.layManhattan = null;
        target.layRunRate = null;
        target.ivShareManhattan = null;
        target.ivShareWorm = null;
        target.ivShareRunRate = null;
        target.ivShareWagonWheel = null;
        target.ivShareShotsAnalysis = null;
        target.ivShareTypeOfRuns = null;
        target.ivSharePartnership = null;
        target.ivShareWickets = null;
        target.spinnerInning = null;
        target.spinnerBatsmen = null;
        target.bowlerInning = null;
        target.chartWorm = null;
        target.chartRunRate = null;
        target.chartManhattan = null;
        target.chartPartnership = null;
        target.chartWickets = null;
        target.typeOfRunBarChart = null;
        target.layWagonData = null;
        target.layLagend = null;
        target.layShotsAnalysisLegend = null;
        target.layWagonSpin = null;
        target.cardViewInsights = null;
        target.spinnerInningWagon = null;
        target.spinnerBatsmenWagon = null;
        target.spinnerBowlerWagon = null;
        target.ivGround = null;
        target.ivFilterMahattan = null;
        target.ivFilterRunRate = null;
        target.ivFilterPartnership = null;
        target.ivFilterTypeOfRuns = null;
        target.ivFilterWickets = null;
        target.ivFilterWagonWheel = null;
        target.ivFilterShotsAnalysis = null;
        target.ivFilterWorm = null;
        target.ivInfoWagonWheel = null;
        target.ivInfoShotsAnalysis = null;
        target.ivInfoManhattan = null;
        target.ivInfoWorm = null;
        target.ivInfoRunRate = null;
        target.ivInfoPartnership = null;
        target.ivInfoWickets = null;
        target.ivInfoTypeOfRuns = null;
        target.tvPartnershipTeam = null;
        target.tvTypeOfRunsNote = null;
        target.tvWagonWheelNote = null;
        target.tvShotsAnalysisNote = null;
        target.tvShotsCount = null;
        target.tvShotsAnalysisCount = null;
        target.layShotsAnalysisData = null;
        target.tvNoDataShotsAnalysis = null;
        target.recyclerViewShotsAnalysis = null;
        target.tvOff = null;
        target.tvLeg = null;
        target.tvThirdMan = null;
        target.tvFineLag = null;
        target.tvPoint = null;
        target.tvSquareLeg = null;
        target.tvCover = null;
        target.tvMidWicket = null;
        target.tvLongOff = null;
        target.tvLongOn = null;
        target.btnViewInsights = null;
        target.carWagon = null;
        target.carShotsAnalysis = null;
        target.layTop = null;
        target.layTopCenter = null;
        target.layBottomCenter = null;
        target.layBottom = null;
        target.tvInsightsMessage = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        // Every field assigned in the constructor is nulled above, in the same order, so adding a
        // binding needs a matching line here.
        target.nested_scroll = null;

        // Listeners are removed through this class's own view references because the fragment
        // fields were already nulled. Removing them stops each view from holding an anonymous
        // listener that captures the fragment.
        filterManhattanView.setOnClickListener(null);
        filterManhattanView = null;
        filterRunRateView.setOnClickListener(null);
        filterRunRateView = null;
        filterPartnershipView.setOnClickListener(null);
        filterPartnershipView = null;
        filterTypeOfRunsView.setOnClickListener(null);
        filterTypeOfRunsView = null;
        filterWicketsView.setOnClickListener(null);
        filterWicketsView = null;
        filterWagonWheelView.setOnClickListener(null);
        filterWagonWheelView = null;
        filterShotsAnalysisView.setOnClickListener(null);
        filterShotsAnalysisView = null;
        filterWormView.setOnClickListener(null);
        filterWormView = null;
        infoWagonWheelView.setOnClickListener(null);
        infoWagonWheelView = null;
        infoShotsAnalysisView.setOnClickListener(null);
        infoShotsAnalysisView = null;
        infoManhattanView.setOnClickListener(null);
        infoManhattanView = null;
        infoWormView.setOnClickListener(null);
        infoWormView = null;
        infoRunRateView.setOnClickListener(null);
        infoRunRateView = null;
        infoPartnershipView.setOnClickListener(null);
        infoPartnershipView = null;
        infoWicketsView.setOnClickListener(null);
        infoWicketsView = null;
        infoTypeOfRunsView.setOnClickListener(null);
        // The last listener is detached and every stored view reference is null, leaving this
        // instance holding nothing.
        infoTypeOfRunsView = null;
    }
}
