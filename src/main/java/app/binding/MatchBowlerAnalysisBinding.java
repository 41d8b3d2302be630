/*
 * Holds typed references to the views of a bowler-analysis layout rooted in a ScrollView, plus a
 * nested binding for an included wagon-wheel layout. inflate creates the tree and hands its root
 * to bind, which resolves fifteen children by id in a fixed order and stops at the first one
 * absent. When all are present it passes them to the constructor; otherwise it throws with the
 * resource name of the missing id. The fields are final and set once, so callers read them
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * View binding for {@code R.layout.fragment_match_bowler_analysis}.
 */
public final class MatchBowlerAnalysisBinding {
    /**
     * Root of the layout; bind casts its argument to ScrollView, so the view passed in must be of
     * that type or binding fails with a ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final SquaredImageView wagonWheelImage;

    @NonNull
    public final LinearLayout bowlingOptionsLayout;

    @NonNull
    public final LinearLayout performanceAgainstDataLayout;

    @NonNull
    public final LinearLayout playerNameLayout;

    @NonNull
    public final LinearLayout spaceVsSpinLayout;

    @NonNull
    public final LinearLayout wagonWheelDataLayout;

    /**
     * A binding object for the included layout found at rawWagonWheel, not a View; callers reach
     * that layout's children through it rather than through id lookups here.
     */
    @NonNull
    public final WagonWheelBinding wagonWheelRaw;

    @NonNull
    public final RecyclerView playerRecycler;

    @NonNull
    public final RecyclerView ballWiseOutPercentageRecycler;

    @NonNull
    public final RecyclerView performanceAgainstBatsmenRecycler;

    @NonNull
    public final TextView ballWiseOutPercentageText;

    @NonNull
    public final TextView lastFiveMatchText;

    @NonNull
    public final TextView performanceTitleText;

    @NonNull
    public final TextView playerNameText;

    @NonNull
    public final TextView playerStyleText;

    /**
     * Assigns the root and fifteen child references without checking them; with three
     * RecyclerViews, five LinearLayouts and five TextViews sharing types, swapping two arguments
     * would compile but wire the wrong views.
     */
    public MatchBowlerAnalysisBinding(
            @NonNull ScrollView rootView,
            @NonNull SquaredImageView wagonWheelImage,
            @NonNull LinearLayout bowlingOptionsLayout,
            @NonNull LinearLayout performanceAgainstDataLayout,
            @NonNull LinearLayout playerNameLayout,
            @NonNull LinearLayout spaceVsSpinLayout,
            @NonNull LinearLayout wagonWheelDataLayout,
            @NonNull WagonWheelBinding wagonWheelRaw,
            @NonNull RecyclerView playerRecycler,
            @NonNull RecyclerView ballWiseOutPercentageRecycler,
            @NonNull RecyclerView performanceAgainstBatsmenRecycler,
            @NonNull TextView ballWiseOutPercentageText,
            @NonNull TextView lastFiveMatchText,
            @NonNull TextView performanceTitleText,
            @NonNull TextView playerNameText,
            @NonNull TextView playerStyleText) {
        this.rootView = rootView;
        this.wagonWheelImage = wagonWheelImage;
        this.bowlingOptionsLayout = bowlingOptionsLayout;
        this.performanceAgainstDataLayout = performanceAgainstDataLayout;
        this.playerNameLayout = playerNameLayout;
        this.spaceVsSpinLayout = spaceVsSpinLayout;
        this.wagonWheelDataLayout = wagonWheelDataLayout;
        this.wagonWheelRaw = wagonWheelRaw;
        this.playerRecycler = playerRecycler;
        this.ballWiseOutPercentageRecycler = ballWiseOutPercentageRecycler;
        this.performanceAgainstBatsmenRecycler = performanceAgainstBatsmenRecycler;
        this.ballWiseOutPercentageText = ballWiseOutPercentageText;
        this.lastFiveMatchText = lastFiveMatchText;
        this.performanceTitleText = performanceTitleText;
        this.playerNameText = playerNameText;
        this.playerStyleText = playerStyleText;
    }

    @NonNull
    public ScrollView getRootView() { return rootView; }

    @NonNull
    public static MatchBowlerAnalysisBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching always off and adds the root by hand, so parent is used only for
        // layout params unless attachToParent is true; in that case parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_match_bowler_analysis, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    @NonNull
    public static MatchBowlerAnalysisBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup, so after a break it identifies exactly which
        // view was missing.
        int id;
        // Any missing view breaks out to the error below with its id.
        missingId: {
        // Lookups run in this order and the first null leaves the block; for example, if
        // ivFilterWagonWheel and layBowlingOptions are found but layPerformanceAgainstData is not,
        // id still holds R.id.layPerformanceAgainstData at the throw and no later id is tried.
        id = R.id.ivFilterWagonWheel;
        SquaredImageView wagonWheelImage = ViewBindings.findChildViewById(rootView, id);
        if (wagonWheelImage == null) { break missingId; }

        id = R.id.layBowlingOptions;
        LinearLayout bowlingOptionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (bowlingOptionsLayout == null) { break missingId; }

        id = R.id.layPerformanceAgainstData;
        LinearLayout performanceAgainstDataLayout = ViewBindings.findChildViewById(rootView, id);
        if (performanceAgainstDataLayout == null) { break missingId; }

        id = R.id.layPlayerName;
        LinearLayout playerNameLayout = ViewBindings.findChildViewById(rootView, id);
        if (playerNameLayout == null) { break missingId; }

        id = R.id.laySpaceVsSpin;
        LinearLayout spaceVsSpinLayout = ViewBindings.findChildViewById(rootView, id);
        if (spaceVsSpinLayout == null) { break missingId; }

        id = R.id.layWagonWheelData;
        LinearLayout wagonWheelDataLayout = ViewBindings.findChildViewById(rootView, id);
        if (wagonWheelDataLayout == null) { break missingId; }

        id = R.id.rawWagonWheel;
        // The include's root is fetched as a plain View and only checked for null here; the views
        // inside the included layout are left to WagonWheelBinding.bind rather than checked by
        // this block.
        View wagonWheelRawRoot = ViewBindings.findChildViewById(rootView, id);
        if (wagonWheelRawRoot == null) { break missingId; }
        WagonWheelBinding wagonWheelRaw = WagonWheelBinding.bind(wagonWheelRawRoot);

        // These lookups run only if the nested bind above returned normally; an exception from it
        // leaves this method before any later id is tried.
        id = R.id.recycle_player;
        RecyclerView playerRecycler = ViewBindings.findChildViewById(rootView, id);
        if (playerRecycler == null) { break missingId; }

        id = R.id.rvBallWiseOutPercentage;
        RecyclerView ballWiseOutPercentageRecycler = ViewBindings.findChildViewById(rootView, id);
        if (ballWiseOutPercentageRecycler == null) { break missingId; }

        id = R.id.rvPerformanceAgainstBatsmen;
        RecyclerView performanceAgainstBatsmenRecycler = ViewBindings.findChildViewById(rootView, id);
        if (performanceAgainstBatsmenRecycler == null) { break missingId; }

        id = R.id.tvBallWiseOutPercentage;
        TextView ballWiseOutPercentageText = ViewBindings.findChildViewById(rootView, id);
        if (ballWiseOutPercentageText == null) { break missingId; }

        id = R.id.tvLastFiveMatch;
        TextView lastFiveMatchText = ViewBindings.findChildViewById(rootView, id);
        if (lastFiveMatchText == null) { break missingId; }

        id = R.id.tvPerformanceTitle;
        TextView performanceTitleText = ViewBindings.findChildViewById(rootView, id);
        if (performanceTitleText == null) { break missingId; }

        id = R.id.tvPlayerName;
        TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
        if (playerNameText == null) { break missingId; }

        id = R.id.tvPlayerStyle;
        TextView playerStyleText = ViewBindings.findChildViewById(rootView, id);
        if (playerStyleText == null) { break missingId; }

        // Reached only when all fifteen lookups succeeded, so every constructor argument is
        // non-null.
        return new MatchBowlerAnalysisBinding(
                (ScrollView) rootView, wagonWheelImage, bowlingOptionsLayout,
                performanceAgainstDataLayout, playerNameLayout, spaceVsSpinLayout,
                wagonWheelDataLayout, wagonWheelRaw, playerRecycler,
                ballWiseOutPercentageRecycler, performanceAgainstBatsmenRecycler,
                ballWiseOutPercentageText, lastFiveMatchText, performanceTitleText,
                playerNameText, playerStyleText);
        }
        // Converts the failing id to its resource name so the exception message names the view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
