/*
 * Gives callers typed, final references to every view a layout needs, resolved once by id so later
 * code never has to search the view tree. inflate creates the layout from
 * R.layout.fragment_player_stats_v1 and hands its root to bind. bind looks up each required id in
 * a fixed order and, only when every one is found, passes them positionally to the constructor,
 * which just stores them. A single absent id stops the lookups and raises a NullPointerException
 * naming that id. The views repeat across ten named sections, each with a switch image, an outer
 * and a table LinearLayout, a label and three RecyclerViews, and some sections add a horizontal
 * scroller or a second label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances normally come from bind or inflate. The constructor is public too but performs no
 * lookup, so a caller who uses it directly must supply views that really belong together.
 */
public final class PlayerStatsBinding2 {
    /**
     * The layout's root. bind obtains it by casting the view it receives rather than by an id
     * lookup, so it is the only view field whose presence is not checked by id.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    /**
     * Six horizontal scrollers, one each for the domestic, hundred, internation, leatherBall,
     * otherData and overAll sections. boxCricket, otherBall, pairCricket and tennisBall have none,
     * so code that loops over sections cannot assume each one has a scroller.
     */
    @NonNull
    public final HorizontalScrollView domesticScroll,hundredScroll,internationScroll,leatherBallScroll,otherDataScroll,overAllScroll;
    /**
     * Ten image views, one per section, found under ids of the form img<Section>SwitchView. Only
     * their presence and type are checked here; any click handling is attached elsewhere.
     */
    @NonNull
    public final AppCompatImageView boxCricketSwitch,domesticSwitch,hundredSwitch,internationSwitch,leatherBallSwitch,otherBallSwitch,
            otherDataSwitch,overAllSwitch,pairCricketSwitch,tennisBallSwitch;
    /**
     * Twenty LinearLayouts in pairs: for each section an outer layout (lnr<Section>) and a table
     * layout (lnr<Section>TableView). Nothing in this class links one of a pair to the other, so
     * showing or hiding them together is up to the caller.
     */
    @NonNull
    public final LinearLayout boxCricketLayout,boxCricketTableLayout,domesticLayout,domesticTableLayout,hundredLayout,hundredTableLayout,
            internationLayout,internationTableLayout,leatherBallLayout,leatherBallTableLayout,otherBallLayout,otherBallTableLayout,
            otherDataLayout,otherDataTableLayout,overAllLayout,overAllTableLayout,pairCricketLayout,pairCricketTableLayout,
            tennisBallLayout,tennisBallTableLayout;
    /**
     * The single animation view, found under R.id.lottieView. It serves the whole layout rather
     * than any one section.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;
    /**
     * Required like every other view, so the layout must declare a ProgressBar under the id that
     * bind uses for it, or binding fails.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Thirty RecyclerViews, three per section: a plain one (recyclerView<Section>), a GridView one
     * and a LeftTitle one. As with any RecyclerView, each shows nothing until the caller gives it
     * a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView boxCricketRecycler,boxCricketGridRecycler,boxCricketTitleRecycler,domesticRecycler,domesticGridRecycler,
            domesticTitleRecycler,hundredRecycler,hundredGridRecycler,hundredTitleRecycler,internationRecycler,internationGridRecycler,
            internationTitleRecycler,leatherBallRecycler,leatherBallGridRecycler,leatherBallTitleRecycler,otherBallRecycler,
            otherBallGridRecycler,otherBallTitleRecycler,otherDataRecycler,otherDataGridRecycler,otherDataTitleRecycler,overAllRecycler,
            overAllGridRecycler,overAllTitleRecycler,pairCricketRecycler,pairCricketGridRecycler,pairCricketTitleRecycler,
            tennisBallRecycler,tennisBallGridRecycler,tennisBallTitleRecycler;
    /**
     * RelativeLayout found under R.id.rtlStatData. It is one of the last lookups in bind, so a
     * layout missing it has this id reported only if every earlier view was present.
     */
    @NonNull
    public final RelativeLayout statDataLayout;
    /**
     * Seventeen text views of the app's own TextView class, not android.widget.TextView. Because
     * the lookup's result is cast on assignment, a platform TextView declared under one of these
     * ids fails with ClassCastException. Ten are section labels and seven come from WW ids.
     */
    @NonNull
    public final TextView boxCricketLabel,domesticLabel,domesticWwLabel,hundredLabel,internationLabel,internationWwLabel,
            leatherBallLabel,leatherBallWwLabel,otherBallLabel,otherDataLabel,otherDataWwLabel,otherWwLabel,overAllLabel,
            overAllWwLabel,pairCricketLabel,tennisBallLabel,tennisWwLabel;
    /**
     * Nested binding for the view with id viewEmpty. bind builds it through EmptyViewBinding.bind,
     * so that view's own children are resolved there, not here.
     */
    @NonNull
    public final EmptyViewBinding emptyViewBinding;


    public PlayerStatsBinding2(
            @NonNull NestedScrollView rootScrollView,
            @NonNull HorizontalScrollView domesticScroll, @NonNull HorizontalScrollView hundredScroll, @NonNull HorizontalScrollView internationScroll, @NonNull HorizontalScrollView leatherBallScroll,
            @NonNull HorizontalScrollView otherDataScroll, @NonNull HorizontalScrollView overAllScroll,
            @NonNull AppCompatImageView boxCricketSwitch, @NonNull AppCompatImageView domesticSwitch, @NonNull AppCompatImageView hundredSwitch, @NonNull AppCompatImageView internationSwitch,
            @NonNull AppCompatImageView leatherBallSwitch, @NonNull AppCompatImageView otherBallSwitch, @NonNull AppCompatImageView otherDataSwitch, @NonNull AppCompatImageView overAllSwitch,
            @NonNull AppCompatImageView pairCricketSwitch, @NonNull AppCompatImageView tennisBallSwitch,
            @NonNull LinearLayout boxCricketLayout, @NonNull LinearLayout boxCricketTableLayout, @NonNull LinearLayout domesticLayout, @NonNull LinearLayout domesticTableLayout,
            @NonNull LinearLayout hundredLayout, @NonNull LinearLayout hundredTableLayout, @NonNull LinearLayout internationLayout,
            @NonNull LinearLayout internationTableLayout, @NonNull LinearLayout leatherBallLayout, @NonNull LinearLayout leatherBallTableLayout,
            @NonNull LinearLayout otherBallLayout, @NonNull LinearLayout otherBallTableLayout,  @NonNull LinearLayout otherDataLayout, @NonNull LinearLayout otherDataTableLayout,
            @NonNull LinearLayout overAllLayout, @NonNull LinearLayout overAllTableLayout, @NonNull LinearLayout pairCricketLayout, @NonNull LinearLayout pairCricketTableLayout,
            @NonNull LinearLayout tennisBallLayout, @NonNull LinearLayout tennisBallTableLayout,
            @NonNull LottieAnimationView lottieAnimation, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView boxCricketRecycler, @NonNull RecyclerView boxCricketGridRecycler, @NonNull RecyclerView boxCricketTitleRecycler,
            @NonNull RecyclerView domesticRecycler, @NonNull RecyclerView domesticGridRecycler, @NonNull RecyclerView domesticTitleRecycler,
            @NonNull RecyclerView hundredRecycler, @NonNull RecyclerView hundredGridRecycler, @NonNull RecyclerView hundredTitleRecycler,
            @NonNull RecyclerView internationRecycler, @NonNull RecyclerView internationGridRecycler, @NonNull RecyclerView internationTitleRecycler,
            @NonNull RecyclerView leatherBallRecycler, @NonNull RecyclerView leatherBallGridRecycler, @NonNull RecyclerView leatherBallTitleRecycler,@NonNull RecyclerView otherBallRecycler,
            @NonNull RecyclerView otherBallGridRecycler, @NonNull RecyclerView otherBallTitleRecycler, @NonNull RecyclerView otherDataRecycler, @NonNull RecyclerView otherDataGridRecycler,
            @NonNull RecyclerView otherDataTitleRecycler, @NonNull RecyclerView overAllRecycler, @NonNull RecyclerView overAllGridRecycler, @NonNull RecyclerView overAllTitleRecycler,
            @NonNull RecyclerView pairCricketRecycler, @NonNull RecyclerView pairCricketGridRecycler, @NonNull RecyclerView pairCricketTitleRecycler, @NonNull RecyclerView tennisBallRecycler,
            @NonNull RecyclerView tennisBallGridRecycler, @NonNull RecyclerView tennisBallTitleRecycler,
            @NonNull RelativeLayout statDataLayout,
            @NonNull TextView boxCricketLabel, @NonNull TextView domesticLabel, @NonNull TextView domesticWwLabel, @NonNull TextView hundredLabel,
            @NonNull TextView internationLabel, @NonNull TextView internationWwLabel, @NonNull TextView leatherBallLabel, @NonNull TextView leatherBallWwLabel, @NonNull TextView otherBallLabel,
            @NonNull TextView otherDataLabel, @NonNull TextView otherDataWwLabel, @NonNull TextView otherWwLabel, @NonNull TextView overAllLabel,
            @NonNull TextView overAllWwLabel, @NonNull TextView pairCricketLabel, @NonNull TextView tennisBallLabel,@NonNull TextView tennisWwLabel,
            @NonNull EmptyViewBinding emptyViewBinding) {
        // The fields are plain reference stores with no copy and no check. Each field points at
        // the very view object found in the layout and reflects any later change made to that
        // view.
        this.rootScrollView = rootScrollView;
        this.domesticScroll = domesticScroll;
        this.hundredScroll = hundredScroll;
        this.internationScroll = internationScroll;
        this.leatherBallScroll = leatherBallScroll;
        this.otherDataScroll = otherDataScroll;
        this.overAllScroll = overAllScroll;
        this.boxCricketSwitch = boxCricketSwitch;
        this.domesticSwitch = domesticSwitch;
        this.hundredSwitch = hundredSwitch;
        this.internationSwitch = internationSwitch;
        this.leatherBallSwitch = leatherBallSwitch;
        this.otherBallSwitch = otherBallSwitch;
        this.otherDataSwitch = otherDataSwitch;
        this.overAllSwitch = overAllSwitch;
        this.pairCricketSwitch = pairCricketSwitch;
        this.tennisBallSwitch = tennisBallSwitch;
        this.boxCricketLayout = boxCricketLayout;
        this.boxCricketTableLayout = boxCricketTableLayout;
        this.domesticLayout = domesticLayout;
        this.domesticTableLayout = domesticTableLayout;
        this.hundredLayout = hundredLayout;
        this.hundredTableLayout = hundredTableLayout;
        this.internationLayout = internationLayout;
        this.internationTableLayout = internationTableLayout;
        this.leatherBallLayout = leatherBallLayout;
        this.leatherBallTableLayout = leatherBallTableLayout;
        this.otherBallLayout = otherBallLayout;
        this.otherBallTableLayout = otherBallTableLayout;
        this.otherDataLayout = otherDataLayout;
        this.otherDataTableLayout = otherDataTableLayout;
        this.overAllLayout = overAllLayout;
        this.overAllTableLayout = overAllTableLayout;
        this.pairCricketLayout = pairCricketLayout;
        this.pairCricketTableLayout = pairCricketTableLayout;
        this.tennisBallLayout = tennisBallLayout;
        this.tennisBallTableLayout = tennisBallTableLayout;
        this.lottieAnimation = lottieAnimation;
        this.progressBar = progressBar;

        // Recyclers are assigned section by section in the order plain, GridView, LeftTitle. This
        // matches both the parameter list and the lookup order in bind, which makes mismatches
        // easier to spot.
        this.boxCricketRecycler = boxCricketRecycler;
        this.boxCricketGridRecycler = boxCricketGridRecycler;
        this.boxCricketTitleRecycler = boxCricketTitleRecycler;

        this.domesticRecycler = domesticRecycler;
        this.domesticGridRecycler = domesticGridRecycler;
        this.domesticTitleRecycler = domesticTitleRecycler;

        this.hundredRecycler = hundredRecycler;
        this.hundredGridRecycler = hundredGridRecycler;
        this.hundredTitleRecycler = hundredTitleRecycler;

        this.internationRecycler = internationRecycler;
        this.internationGridRecycler = internationGridRecycler;
        this.internationTitleRecycler = internationTitleRecycler;

        this.leatherBallRecycler = leatherBallRecycler;
        this.leatherBallGridRecycler = leatherBallGridRecycler;
        this.leatherBallTitleRecycler = leatherBallTitleRecycler;

        this.otherBallRecycler = otherBallRecycler;
        this.otherBallGridRecycler = otherBallGridRecycler;
        this.otherBallTitleRecycler = otherBallTitleRecycler;

        this.otherDataRecycler = otherDataRecycler;
        this.otherDataGridRecycler = otherDataGridRecycler;
        this.otherDataTitleRecycler = otherDataTitleRecycler;

        this.overAllRecycler = overAllRecycler;
        this.overAllGridRecycler = overAllGridRecycler;
        this.overAllTitleRecycler = overAllTitleRecycler;

        this.pairCricketRecycler = pairCricketRecycler;
        this.pairCricketGridRecycler = pairCricketGridRecycler;
        this.pairCricketTitleRecycler = pairCricketTitleRecycler;

        this.tennisBallRecycler = tennisBallRecycler;
        this.tennisBallGridRecycler = tennisBallGridRecycler;
        this.tennisBallTitleRecycler = tennisBallTitleRecycler;

        // The remaining fields follow the same order as their parameters: the stat layout, then
        // the labels, then the nested binding.
        this.statDataLayout = statDataLayout;
        this.boxCricketLabel = boxCricketLabel;
        this.domesticLabel = domesticLabel;
        this.domesticWwLabel = domesticWwLabel;
        this.hundredLabel = hundredLabel;
        this.internationLabel = internationLabel;
        this.internationWwLabel = internationWwLabel;
        this.leatherBallLabel = leatherBallLabel;
        this.leatherBallWwLabel = leatherBallWwLabel;
        this.otherBallLabel = otherBallLabel;
        this.otherDataLabel = otherDataLabel;
        this.otherDataWwLabel = otherDataWwLabel;
        this.otherWwLabel = otherWwLabel;
        this.overAllLabel = overAllLabel;
        this.overAllWwLabel = overAllWwLabel;
        this.pairCricketLabel = pairCricketLabel;
        this.tennisBallLabel = tennisBallLabel;
        this.tennisWwLabel = tennisWwLabel;
        // The nested binding is stored last. It is the only field that holds a binding rather than
        // a view.
        this.emptyViewBinding = emptyViewBinding;
    }
    /**
     * Resolves every required view under rootView and builds the binding. Each step writes the id
     * into id before looking it up, so when a lookup returns null the break leaves id holding
     * exactly the missing one. Lookups run in a fixed order: scrollers, switches, layouts,
     * animation, progress bar, recyclers, stat layout, labels, then the empty view. If several
     * views are absent, only the first in that order is reported. rootView must itself be a
     * NestedScrollView, because it is cast, not looked up.
     */
    @NonNull
    public static PlayerStatsBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the last id
        // tried. Every break follows an assignment to id, which lets the compiler accept that
        // read.
        int id;
        // The labeled block serves as an early exit. Any break jumps past the return straight to
        // the throw, so the constructor runs only when all lookups have succeeded and a partly
        // filled binding is never created.
        missingId: {
            // Example: if the layout lacks hsvDomestic, id becomes R.id.hsvDomestic, the lookup
            // returns null, the break fires, and the exception message ends with that id's
            // resource name.
            id = R.id.hsvDomestic;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id. The result type is inferred from the variable, so a view with the right id
            // but an unrelated class fails with ClassCastException instead of producing null.
            HorizontalScrollView domesticScroll = ViewBindings.findChildViewById(rootView, id);
            if (domesticScroll == null) {
                break missingId;
            }

            id = R.id.hsvHundred;
            HorizontalScrollView hundredScroll = ViewBindings.findChildViewById(rootView, id);
            if (hundredScroll == null) {
                break missingId;
            }

            id = R.id.hsvInternation;
            HorizontalScrollView internationScroll = ViewBindings.findChildViewById(rootView, id);
            if (internationScroll == null) {
                break missingId;
            }

            id = R.id.hsvLeatherBall;
            HorizontalScrollView leatherBallScroll = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallScroll == null) {
                break missingId;
            }

            id = R.id.hsvOtherData;
            HorizontalScrollView otherDataScroll = ViewBindings.findChildViewById(rootView, id);
            if (otherDataScroll == null) {
                break missingId;
            }

            id = R.id.hsvOverAll;
            HorizontalScrollView overAllScroll = ViewBindings.findChildViewById(rootView, id);
            if (overAllScroll == null) {
                break missingId;
            }


            // The switch images come next. Each is required, so a layout variant that drops one
            // section's switch makes the whole bind fail, not just that section.
            id = R.id.imgBoxCricketSwitchView;
            AppCompatImageView boxCricketSwitch = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketSwitch == null) {
                break missingId;
            }
            id = R.id.imgDomesticSwitchView;
            AppCompatImageView domesticSwitch = ViewBindings.findChildViewById(rootView, id);
            if (domesticSwitch == null) {
                break missingId;
            }
            id = R.id.imgHundredSwitchView;
            AppCompatImageView hundredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hundredSwitch == null) {
                break missingId;
            }
            id = R.id.imgInternationSwitchView;
            AppCompatImageView internationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (internationSwitch == null) {
                break missingId;
            }
            id = R.id.imgLeatherBallSwitchView;
            AppCompatImageView leatherBallSwitch = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallSwitch == null) {
                break missingId;
            }
            id = R.id.imgOtherBallSwitchView;
            AppCompatImageView otherBallSwitch = ViewBindings.findChildViewById(rootView, id);
            if (otherBallSwitch == null) {
                break missingId;
            }
            id = R.id.imgOtherDataSwitchView;
            AppCompatImageView otherDataSwitch = ViewBindings.findChildViewById(rootView, id);
            if (otherDataSwitch == null) {
                break missingId;
            }
            id = R.id.imgOverAllSwitchView;
            AppCompatImageView overAllSwitch = ViewBindings.findChildViewById(rootView, id);
            if (overAllSwitch == null) {
                break missingId;
            }
            id = R.id.imgPairCricketSwitchView;
            AppCompatImageView pairCricketSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketSwitch == null) {
                break missingId;
            }
            id = R.id.imgTennisBallSwitchView;
            AppCompatImageView tennisBallSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallSwitch == null) {
                break missingId;
            }

            // Twenty LinearLayout lookups follow in section order, outer layout before table
            // layout, the same order as the constructor parameters.
            id = R.id.lnrBoxCricket;
            LinearLayout boxCricketLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketLayout == null) {
                break missingId;
            }

            id = R.id.lnrBoxCricketTableView;
            LinearLayout boxCricketTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrDomestic;
            LinearLayout domesticLayout = ViewBindings.findChildViewById(rootView, id);
            if (domesticLayout == null) {
                break missingId;
            }

            id = R.id.lnrDomesticTableView;
            LinearLayout domesticTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (domesticTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrHundred;
            LinearLayout hundredLayout = ViewBindings.findChildViewById(rootView, id);
            if (hundredLayout == null) {
                break missingId;
            }

            id = R.id.lnrHundredTableView;
            LinearLayout hundredTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (hundredTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrInternation;
            LinearLayout internationLayout = ViewBindings.findChildViewById(rootView, id);
            if (internationLayout == null) {
                break missingId;
            }

            id = R.id.lnrInternationTableView;
            LinearLayout internationTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (internationTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrLeatherBall;
            LinearLayout leatherBallLayout = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallLayout == null) {
                break missingId;
            }

            id = R.id.lnrLeatherBallTableView;
            LinearLayout leatherBallTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrOtherBall;
            LinearLayout otherBallLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherBallLayout == null) {
                break missingId;
            }

            id = R.id.lnrOtherBallTableView;
            LinearLayout otherBallTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherBallTableLayout == null) {
                break missingId;
            }


            id = R.id.lnrOtherData;
            LinearLayout otherDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherDataLayout == null) {
                break missingId;
            }

            id = R.id.lnrOtherDataTableView;
            LinearLayout otherDataTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherDataTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrOverAll;
            LinearLayout overAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (overAllLayout == null) {
                break missingId;
            }

            id = R.id.lnrOverAllTableView;
            LinearLayout overAllTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (overAllTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrPairCricket;
            LinearLayout pairCricketLayout = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketLayout == null) {
                break missingId;
            }

            id = R.id.lnrPairCricketTableView;
            LinearLayout pairCricketTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketTableLayout == null) {
                break missingId;
            }

            id = R.id.lnrTennisBall;
            LinearLayout tennisBallLayout = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallLayout == null) {
                break missingId;
            }

            id = R.id.lnrTennisBallTableView;
            LinearLayout tennisBallTableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallTableLayout == null) {
                break missingId;
            }


            // The animation view is required like the rest, and the view under this id must be a
            // LottieAnimationView or a subclass.
            id = R.id.lottieView;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }
            // the progress bar id comes from the payment library's resources
            id = com.razorpay.R.id.progressBar;
            // The fully qualified R is needed because R in this file already refers to the app's
            // own resource class. The view found must be a ProgressBar, or the assignment fails
            // with ClassCastException.
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Thirty RecyclerView lookups follow, three per section in the order plain, GridView,
            // LeftTitle. A section missing any one of the three fails the whole bind.
            id = R.id.recyclerViewBoxCricket;
            RecyclerView boxCricketRecycler = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewBoxCricketGridView;
            RecyclerView boxCricketGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewBoxCricketLeftTitle;
            RecyclerView boxCricketTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomestic;
            RecyclerView domesticRecycler = ViewBindings.findChildViewById(rootView, id);
            if (domesticRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomesticGridView;
            RecyclerView domesticGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (domesticGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewDomesticLeftTitle;
            RecyclerView domesticTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (domesticTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundred;
            RecyclerView hundredRecycler = ViewBindings.findChildViewById(rootView, id);
            if (hundredRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundredGridView;
            RecyclerView hundredGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (hundredGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewHundredLeftTitle;
            RecyclerView hundredTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (hundredTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternation;
            RecyclerView internationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (internationRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternationGridView;
            RecyclerView internationGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (internationGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewInternationLeftTitle;
            RecyclerView internationTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (internationTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBall;
            RecyclerView leatherBallRecycler = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBallGridView;
            RecyclerView leatherBallGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewLeatherBallLeftTitle;
            RecyclerView leatherBallTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBall;
            RecyclerView otherBallRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherBallRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBallGridView;
            RecyclerView otherBallGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherBallGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherBallLeftTitle;
            RecyclerView otherBallTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherBallTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherData;
            RecyclerView otherDataRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherDataRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherDataGridView;
            RecyclerView otherDataGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherDataGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOtherDataLeftTitle;
            RecyclerView otherDataTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (otherDataTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAll;
            RecyclerView overAllRecycler = ViewBindings.findChildViewById(rootView, id);
            if (overAllRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAllGridView;
            RecyclerView overAllGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (overAllGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewOverAllLeftTitle;
            RecyclerView overAllTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (overAllTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricket;
            RecyclerView pairCricketRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricketGridView;
            RecyclerView pairCricketGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewPairCricketLeftTitle;
            RecyclerView pairCricketTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketTitleRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBall;
            RecyclerView tennisBallRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBallGridView;
            RecyclerView tennisBallGridRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallGridRecycler == null) {
                break missingId;
            }

            id = R.id.recyclerViewTennisBallLeftTitle;
            RecyclerView tennisBallTitleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallTitleRecycler == null) {
                break missingId;
            }

            // The single RelativeLayout lookup sits between the recyclers and the labels in the
            // lookup order.
            id = R.id.rtlStatData;
            RelativeLayout statDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (statDataLayout == null) {
                break missingId;
            }

            // Most label ids match their field names, but tvLeatherWW fills leatherBallWwLabel and
            // tvTennisWW fills tennisWwLabel. When tracing a label to the layout, search by id
            // rather than by field name.
            id = R.id.tvBoxCricket;
            TextView boxCricketLabel = ViewBindings.findChildViewById(rootView, id);
            if (boxCricketLabel == null) {
                break missingId;
            }

            id = R.id.tvDomestic;
            TextView domesticLabel = ViewBindings.findChildViewById(rootView, id);
            if (domesticLabel == null) {
                break missingId;
            }

            id = R.id.tvDomesticWW;
            TextView domesticWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (domesticWwLabel == null) {
                break missingId;
            }

            id = R.id.tvHundred;
            TextView hundredLabel = ViewBindings.findChildViewById(rootView, id);
            if (hundredLabel == null) {
                break missingId;
            }

            id = R.id.tvInternation;
            TextView internationLabel = ViewBindings.findChildViewById(rootView, id);
            if (internationLabel == null) {
                break missingId;
            }

            id = R.id.tvInternationWW;
            TextView internationWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (internationWwLabel == null) {
                break missingId;
            }

            id = R.id.tvLeatherBall;
            TextView leatherBallLabel = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallLabel == null) {
                break missingId;
            }

            id = R.id.tvLeatherWW;
            TextView leatherBallWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (leatherBallWwLabel == null) {
                break missingId;
            }

            id = R.id.tvOtherBall;
            TextView otherBallLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherBallLabel == null) {
                break missingId;
            }

            id = R.id.tvOtherData;
            TextView otherDataLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherDataLabel == null) {
                break missingId;
            }

            id = R.id.tvOtherDataWW;
            TextView otherDataWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherDataWwLabel == null) {
                break missingId;
            }

            // tvOtherWW fills otherWwLabel, which is separate from otherDataWwLabel found just
            // above. No WW label is looked up for the boxCricket, hundred, otherBall or
            // pairCricket sections.
            id = R.id.tvOtherWW;
            TextView otherWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherWwLabel == null) {
                break missingId;
            }

            id = R.id.tvOverAll;
            TextView overAllLabel = ViewBindings.findChildViewById(rootView, id);
            if (overAllLabel == null) {
                break missingId;
            }

            id = R.id.tvOverAllWW;
            TextView overAllWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (overAllWwLabel == null) {
                break missingId;
            }

            id = R.id.tvPairCricket;
            TextView pairCricketLabel = ViewBindings.findChildViewById(rootView, id);
            if (pairCricketLabel == null) {
                break missingId;
            }

            id = R.id.tvTennisBall;
            TextView tennisBallLabel = ViewBindings.findChildViewById(rootView, id);
            if (tennisBallLabel == null) {
                break missingId;
            }

            id = R.id.tvTennisWW;
            TextView tennisWwLabel = ViewBindings.findChildViewById(rootView, id);
            if (tennisWwLabel == null) {
                break missingId;
            }

            // A plain View is enough here because the empty view's own children are resolved by
            // EmptyViewBinding.bind on the next line.
            id = R.id.viewEmpty;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Runs only after every other lookup has succeeded, so the nested binding is never
            // built for a root that would fail anyway.
            EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(emptyView);
            // The cast of rootView to NestedScrollView happens only here, after all lookups have
            // passed, so a root of any other class throws ClassCastException at this point. The
            // arguments follow the constructor order exactly, and the compiler would not catch a
            // swap between two arguments of the same type.
            return new PlayerStatsBinding2((NestedScrollView) rootView,
                    domesticScroll, hundredScroll, internationScroll, leatherBallScroll, otherDataScroll, overAllScroll,
                    boxCricketSwitch, domesticSwitch, hundredSwitch, internationSwitch, leatherBallSwitch, otherBallSwitch,
                    otherDataSwitch, overAllSwitch, pairCricketSwitch, tennisBallSwitch,
                    boxCricketLayout, boxCricketTableLayout, domesticLayout, domesticTableLayout, hundredLayout, hundredTableLayout,
                    internationLayout, internationTableLayout, leatherBallLayout, leatherBallTableLayout, otherBallLayout,
                    otherBallTableLayout, otherDataLayout, otherDataTableLayout, overAllLayout, overAllTableLayout, pairCricketLayout,
                    pairCricketTableLayout, tennisBallLayout, tennisBallTableLayout,
            lottieAnimation , progressBar, boxCricketRecycler, boxCricketGridRecycler, boxCricketTitleRecycler, domesticRecycler,
                    domesticGridRecycler, domesticTitleRecycler, hundredRecycler, hundredGridRecycler, hundredTitleRecycler,
                    internationRecycler, internationGridRecycler, internationTitleRecycler, leatherBallRecycler, leatherBallGridRecycler,
                    leatherBallTitleRecycler,otherBallRecycler, otherBallGridRecycler, otherBallTitleRecycler, otherDataRecycler,
                    otherDataGridRecycler, otherDataTitleRecycler, overAllRecycler, overAllGridRecycler, overAllTitleRecycler,
                    pairCricketRecycler, pairCricketGridRecycler, pairCricketTitleRecycler, tennisBallRecycler, tennisBallGridRecycler,
                    tennisBallTitleRecycler, statDataLayout, boxCricketLabel, domesticLabel, domesticWwLabel, hundredLabel,
                    internationLabel, internationWwLabel, leatherBallLabel, leatherBallWwLabel, otherBallLabel, otherDataLabel,
                    otherDataWwLabel, otherWwLabel, overAllLabel, overAllWwLabel, pairCricketLabel, tennisBallLabel, tennisWwLabel,emptyViewBinding);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/entry form, so a missing rtlStatData, for example, yields "Missing required
        // view with ID: " followed by the package name and id/rtlStatData.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    /**
     * Inflates the layout and binds it in one step. The parent is passed to the inflater with
     * attachToRoot false, which lets the inflater build layout params for the root from the parent
     * while leaving attachment to the next step. When attachToParent is true, parent must not be
     * null because addView is called on it. When it is false, parent may be null and the root is
     * returned unattached.
     */
    @NonNull
    public static PlayerStatsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand keeps the inflater's return value as the
        // layout's own root. With true the inflater would return the parent instead, and bind
        // needs the root itself.
        View root = inflater.inflate(R.layout.fragment_player_stats_v1, parent, false);
        // The root is added before binding, so if bind throws, the parent already holds the new
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the inflated root rather than the parent confines every lookup to this layout's
        // own views, even when the parent already contains views with the same ids.
        return bind(root);
    }
    /**
     * Returns the same NestedScrollView stored in rootScrollView, the top-level view to add to a
     * container or hand back as the layout's content.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootScrollView;
    }
}
