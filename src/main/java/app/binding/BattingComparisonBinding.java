/*
 * Binds the views of the fragment_batting_comparison layout to typed, final fields, so screen code
 * can reach each view without its own id lookups. A caller either goes through inflate, which
 * always finishes by calling bind, or passes an already inflated root to bind directly. bind
 * resolves every required id below the root in a fixed order and hands the two wagon-wheel
 * subtrees and the empty-state subtree to their own binding classes. Only when all lookups succeed
 * does it pass the views to the constructor, which stores them unchanged. The first absent id
 * aborts the whole bind with a NullPointerException naming that id, so no partly filled instance
 * is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Fields, constructor parameters and bind's lookups all follow one ordering: the ASCII order of
 * the field names from btnSave to viewEmpty, with comparisonData filled by a cast instead of a
 * lookup. Keep that order when adding a view, because the constructor call is positional and two
 * swapped arguments of the same type would still compile while silently crossing two views. All
 * references are final, so one instance always describes one inflated tree, while the views
 * themselves stay mutable.
 */
public final class BattingComparisonBinding {
    /**
     * Root of the bound tree and the value getRoot returns. bind casts its argument to this type,
     * so a root of any other class fails with ClassCastException and no instance is built.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * First id bind tries. When it is absent, the exception names btnSave and no later id is
     * tried, however many of those are missing too.
     */
    @NonNull
    public final Button btnSave;

    /**
     * Non-null after a successful bind, because bind throws before construction whenever this id
     * is absent, so readers need no null check. The same holds for every view field below it.
     */
    @NonNull
    public final Button btnShare;

    /**
     * findChildViewById is generic, so the cast to CardView happens at bind's assignment. A view
     * under this id that is neither a CardView nor a subclass fails there with ClassCastException
     * instead of being reported as missing.
     */
    @NonNull
    public final CardView cardAwards;

    /**
     * bind resolves this card and the two per-player BatsmenVsBowling cards as three independent
     * required ids. Each is searched from the root, not from inside this card, so the fields do
     * not depend on how the layout nests them.
     */
    @NonNull
    public final CardView cardBatsmenVsBowling;

    /**
     * Sorts right after cardBatsmenVsBowling because 's' precedes 't'. For the same reason the
     * BatsmenVsBowling name comes before the Batting names in every group of fields and lookups.
     */
    @NonNull
    public final CardView cardBattingBadges;

    /**
     * If two views under the root share this id, bind keeps the first one found: it searches the
     * root's children in child order and each child's subtree in findViewById's order. Any later
     * duplicate is never bound.
     */
    @NonNull
    public final CardView cardBattingPosition;

    /**
     * Required like every card. A layout that leaves this card out makes bind throw for the whole
     * screen, so a section that is not wanted must be hidden at runtime rather than dropped from
     * the layout.
     */
    @NonNull
    public final CardView cardBattingStats;

    /**
     * Kept apart from the two per-player CurrentForm cards, and all three are found from the root.
     * Moving one of them elsewhere in the layout needs no change here as long as its id stays the
     * same.
     */
    @NonNull
    public final CardView cardCurrentForm;

    /**
     * Its section also has a chart, an arrow icon, two legend icons, two player-name labels and
     * two axis labels under matching names, each a field of its own. Code changing this section
     * reads several fields rather than navigating down from the card.
     */
    @NonNull
    public final CardView cardOutBetweenBalls;

    /**
     * Grouped like cardOutBetweenBalls and looked up right after it, since "Balls" sorts before
     * "Runs".
     */
    @NonNull
    public final CardView cardOutBetweenRuns;

    /**
     * The OutType names have no chart field. Per-player data for them goes through rvOutTypes and
     * the two total labels, which bind resolves much later in its order.
     */
    @NonNull
    public final CardView cardOutType;

    /**
     * In every A/B pair bind looks up the PlayerA id first. When both ids of a pair are absent,
     * the message therefore names the PlayerA one.
     */
    @NonNull
    public final CardView cardPlayerABatsmenVsBowling;

    /**
     * Sorts before cardPlayerBBatsmenVsBowling because all PlayerA names precede all PlayerB
     * names, so bind resolves both A cards before either B card.
     */
    @NonNull
    public final CardView cardPlayerACurrentForm;

    /**
     * Resolved only after both PlayerA cards have been found, so its absence is reported only when
     * those two are present.
     */
    @NonNull
    public final CardView cardPlayerBBatsmenVsBowling;

    @NonNull
    public final CardView cardPlayerBCurrentForm;

    /**
     * Its id spelling, TypeOfRuns, must match the layout exactly. The related chart, arrow and
     * legend ids use TypesOfRuns, and renaming either side alone makes bind throw.
     */
    @NonNull
    public final CardView cardTypeOfRuns;

    /**
     * The wagon-wheel names span this card, two per-player cards, the lnrWagon container and two
     * nested bindings. Each one is its own required id.
     */
    @NonNull
    public final CardView cardWagonWheel;

    @NonNull
    public final CardView cardWagonWheelPlayerA;

    @NonNull
    public final CardView cardWagonWheelPlayerB;

    /**
     * Its lower-case p sorts after every capitalised card name in ASCII, which makes it the last
     * card looked up, even though the related icons spell PlayingStyle.
     */
    @NonNull
    public final CardView cardplayingStyle;

    /**
     * The seven chart fields are six BarChart views and one LineChart. A field's type is fixed by
     * its declaration, its constructor parameter and bind's local, and all three must change
     * together if the layout's chart class changes.
     */
    @NonNull
    public final BarChart chartOutBetweenBalls;

    @NonNull
    public final BarChart chartOutBetweenRuns;

    /**
     * The only LineChart. A BarChart left under this id would fail bind's cast with
     * ClassCastException.
     */
    @NonNull
    public final LineChart chartPlayingStyle;

    @NonNull
    public final BarChart chartStrikeRate;

    @NonNull
    public final BarChart chartTotalMatches;

    @NonNull
    public final BarChart chartTotalRuns;

    @NonNull
    public final BarChart chartTypesOfRuns;

    /**
     * Never looked up: bind fills it by casting the root itself, so it and rootView always hold
     * the same NestedScrollView. findChildViewById searches only the root's descendants, so a
     * lookup could not have returned the root.
     */
    @NonNull
    public final NestedScrollView comparisonData;

    /**
     * Six arrow icons, one for each BarChart name (OutBetweenBalls, OutBetweenRuns, StrikeRate,
     * TotalMatches, TotalRuns, TypesOfRuns), and none for the LineChart.
     */
    @NonNull
    public final SquaredImageView ivArrowOutBetweenBalls;

    @NonNull
    public final SquaredImageView ivArrowOutBetweenRuns;

    @NonNull
    public final SquaredImageView ivArrowStrikeRate;

    @NonNull
    public final SquaredImageView ivArrowTotalMatches;

    @NonNull
    public final SquaredImageView ivArrowTotalRuns;

    @NonNull
    public final SquaredImageView ivArrowTypesOfRuns;

    /**
     * Legend icons come in PlayerA/PlayerB pairs for eight names: Awards, Badges, BattingPosition,
     * OutBetweenBalls, OutBetweenRuns, OutType, PlayingStyle and TypesOfRuns. bind resolves A
     * before B in each pair.
     */
    @NonNull
    public final SquaredImageView ivAwardsLegendPlayerA;

    @NonNull
    public final SquaredImageView ivAwardsLegendPlayerB;

    @NonNull
    public final SquaredImageView ivBadgesLegendPlayerA;

    @NonNull
    public final SquaredImageView ivBadgesLegendPlayerB;

    @NonNull
    public final SquaredImageView ivBattingPositionLegendPlayerA;

    @NonNull
    public final SquaredImageView ivBattingPositionLegendPlayerB;

    /**
     * One of three filter icons, for BattingPosition, TypeOfRuns and WagonWheel. bind attaches no
     * listener to any view, so the owner must set click handling after bind returns.
     */
    @NonNull
    public final SquaredImageView ivFilterBattingPosition;

    @NonNull
    public final SquaredImageView ivFilterTypeOfRuns;

    @NonNull
    public final SquaredImageView ivFilterWagonWheel;

    /**
     * First of twelve info icons, whose suffixes are the twelve section card names with
     * PlayingStyle capitalised. The share and video groups repeat the same twelve suffixes in the
     * same order.
     */
    @NonNull
    public final SquaredImageView ivInfoAwards;

    @NonNull
    public final SquaredImageView ivInfoBatsmenVsBowling;

    @NonNull
    public final SquaredImageView ivInfoBattingBadges;

    @NonNull
    public final SquaredImageView ivInfoBattingPosition;

    @NonNull
    public final SquaredImageView ivInfoBattingStats;

    @NonNull
    public final SquaredImageView ivInfoCurrentForm;

    @NonNull
    public final SquaredImageView ivInfoOutBetweenBalls;

    @NonNull
    public final SquaredImageView ivInfoOutBetweenRuns;

    @NonNull
    public final SquaredImageView ivInfoOutType;

    @NonNull
    public final SquaredImageView ivInfoPlayingStyle;

    @NonNull
    public final SquaredImageView ivInfoTypeOfRuns;

    @NonNull
    public final SquaredImageView ivInfoWagonWheel;

    @NonNull
    public final SquaredImageView ivOutBetweenBallsLegendPlayerA;

    @NonNull
    public final SquaredImageView ivOutBetweenBallsLegendPlayerB;

    @NonNull
    public final SquaredImageView ivOutBetweenRunsLegendPlayerA;

    @NonNull
    public final SquaredImageView ivOutBetweenRunsLegendPlayerB;

    @NonNull
    public final SquaredImageView ivOutTypeLegendPlayerA;

    @NonNull
    public final SquaredImageView ivOutTypeLegendPlayerB;

    @NonNull
    public final SquaredImageView ivPlayingStyleLegendPlayerA;

    @NonNull
    public final SquaredImageView ivPlayingStyleLegendPlayerB;

    /**
     * Share icons take up bind's lookups from ivShareAwards to ivShareWagonWheel. A missing one is
     * reported only if every earlier id was found, including all twelve info icons and the legend
     * icons sorted before it.
     */
    @NonNull
    public final SquaredImageView ivShareAwards;

    @NonNull
    public final SquaredImageView ivShareBatsmenVsBowling;

    @NonNull
    public final SquaredImageView ivShareBattingBadges;

    @NonNull
    public final SquaredImageView ivShareBattingPosition;

    @NonNull
    public final SquaredImageView ivShareBattingStats;

    @NonNull
    public final SquaredImageView ivShareCurrentForm;

    @NonNull
    public final SquaredImageView ivShareOutBetweenBalls;

    @NonNull
    public final SquaredImageView ivShareOutBetweenRuns;

    @NonNull
    public final SquaredImageView ivShareOutType;

    @NonNull
    public final SquaredImageView ivSharePlayingStyle;

    @NonNull
    public final SquaredImageView ivShareTypeOfRuns;

    @NonNull
    public final SquaredImageView ivShareWagonWheel;

    /**
     * The TypesOfRuns legend pair sorts between the share and video icons, so bind resolves it
     * apart from the other legends.
     */
    @NonNull
    public final SquaredImageView ivTypesOfRunsLegendPlayerA;

    @NonNull
    public final SquaredImageView ivTypesOfRunsLegendPlayerB;

    /**
     * Video icons are the last SquaredImageView lookups. After them bind moves on to the
     * LinearLayout containers.
     */
    @NonNull
    public final SquaredImageView ivVideoAwards;

    @NonNull
    public final SquaredImageView ivVideoBatsmenVsBowling;

    @NonNull
    public final SquaredImageView ivVideoBattingBadges;

    @NonNull
    public final SquaredImageView ivVideoBattingPosition;

    @NonNull
    public final SquaredImageView ivVideoBattingStats;

    @NonNull
    public final SquaredImageView ivVideoCurrentForm;

    @NonNull
    public final SquaredImageView ivVideoOutBetweenBalls;

    @NonNull
    public final SquaredImageView ivVideoOutBetweenRuns;

    @NonNull
    public final SquaredImageView ivVideoOutType;

    @NonNull
    public final SquaredImageView ivVideoPlayingStyle;

    @NonNull
    public final SquaredImageView ivVideoTypeOfRuns;

    @NonNull
    public final SquaredImageView ivVideoWagonWheel;

    /**
     * First of four LinearLayout fields. Like every lookup, it may sit at any depth under the
     * root, since findViewById descends each child's whole subtree.
     */
    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout lnrBatsmenVsBowling;

    @NonNull
    public final LinearLayout lnrInsightData;

    @NonNull
    public final LinearLayout lnrWagon;

    /**
     * Its id comes from another package's R class, unlike every other lookup here. The layout's
     * progress bar must carry that exact id, or bind stops at this view.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds a nested binding, not a view: bind finds the included subtree under this id and hands
     * it to RawWagonWheelBinding.bind. The inner wagon-wheel views are reached through that
     * object's own fields.
     */
    @NonNull
    public final RawWagonWheelBinding rawWagonWheelPlayerA;

    /**
     * A second instance of the same binding class, built from the subtree found under its own id.
     * Code filling player B's wheel must use this field, not rawWagonWheelPlayerA.
     */
    @NonNull
    public final RawWagonWheelBinding rawWagonWheelPlayerB;

    /**
     * bind sets no adapter or layout manager on any RecyclerView. Whatever the layout XML does not
     * provide must be set by the owner before items can show.
     */
    @NonNull
    public final RecyclerView recyclePlayerABatsmenVsBowling;

    @NonNull
    public final RecyclerView recyclePlayerBBatsmenVsBowling;

    /**
     * The rv fields sort after the recycle fields because 'e' precedes 'v', so both per-player
     * BatsmenVsBowling lists are resolved before rvAwards.
     */
    @NonNull
    public final RecyclerView rvAwards;

    @NonNull
    public final RecyclerView rvBadges;

    @NonNull
    public final RecyclerView rvBattingStats;

    @NonNull
    public final RecyclerView rvOutTypes;

    /**
     * The per-player last-match lists are resolved A before B. They are the last RecyclerView
     * lookups before the text views.
     */
    @NonNull
    public final RecyclerView rvPlayarALastMatches;

    @NonNull
    public final RecyclerView rvPlayarBLastMatches;

    /**
     * TextView here is the imported custom class, not android.widget.TextView. A plain platform
     * TextView under any of these ids would fail bind's cast.
     */
    @NonNull
    public final TextView tvAwards;

    /**
     * Every name with per-player labels has both a PlayerA and a PlayerB label, and bind treats
     * each as required. A screen showing only one player still needs both ids in the layout.
     */
    @NonNull
    public final TextView tvAwardsPlayerAName;

    @NonNull
    public final TextView tvAwardsPlayerBName;

    @NonNull
    public final TextView tvBadgesPlayerAName;

    @NonNull
    public final TextView tvBadgesPlayerBName;

    @NonNull
    public final TextView tvBatsmenVsBowlingPlayerAName;

    @NonNull
    public final TextView tvBatsmenVsBowlingPlayerBName;

    @NonNull
    public final TextView tvBatsmenVsBowlingTitle;

    @NonNull
    public final TextView tvBattingBadges;

    @NonNull
    public final TextView tvBattingPosition;

    /**
     * A VerticalTextView placed among TextView fields. bind's cast checks this specific class, so
     * these ids cannot be served by a plain TextView.
     */
    @NonNull
    public final VerticalTextView tvBattingPositionMatches;

    @NonNull
    public final TextView tvBattingPositionPlayerAName;

    @NonNull
    public final TextView tvBattingPositionPlayerANote;

    @NonNull
    public final TextView tvBattingPositionPlayerBName;

    @NonNull
    public final TextView tvBattingPositionPlayerBNote;

    @NonNull
    public final VerticalTextView tvBattingPositionRuns;

    @NonNull
    public final VerticalTextView tvBattingPositionStrikeRate;

    /**
     * Of the four BattingPosition labels, three are vertical and only this XAxis one is a plain
     * TextView.
     */
    @NonNull
    public final TextView tvBattingPositionXAxis;

    @NonNull
    public final TextView tvBattingStats;

    @NonNull
    public final TextView tvCurrentForm;

    /**
     * Sorts ahead of the CurrentForm name labels because 'A' and 'B' precede 'P', so the two
     * totals are resolved first.
     */
    @NonNull
    public final TextView tvCurrentFormATotalRun;

    @NonNull
    public final TextView tvCurrentFormBTotalRun;

    /**
     * The layout id must be spelled exactly as this field is, or bind stops at this lookup and
     * names it.
     */
    @NonNull
    public final TextView tvCurrentFormPlayarAName;

    @NonNull
    public final TextView tvCurrentFormPlayarBName;

    @NonNull
    public final TextView tvOutBetweenBalls;

    @NonNull
    public final TextView tvOutBetweenBallsPlayerAName;

    @NonNull
    public final TextView tvOutBetweenBallsPlayerBName;

    /**
     * A plain TextView, while its counterpart tvOutBetweenBallsYAxis is a VerticalTextView. bind
     * resolves the X label before the Y one.
     */
    @NonNull
    public final TextView tvOutBetweenBallsXaxis;

    @NonNull
    public final VerticalTextView tvOutBetweenBallsYAxis;

    @NonNull
    public final TextView tvOutBetweenRuns;

    @NonNull
    public final TextView tvOutBetweenRunsPlayerAName;

    @NonNull
    public final TextView tvOutBetweenRunsPlayerBName;

    @NonNull
    public final TextView tvOutBetweenRunsXaxis;

    @NonNull
    public final VerticalTextView tvOutBetweenRunsYAxis;

    @NonNull
    public final TextView tvOutType;

    @NonNull
    public final TextView tvOutTypePlayerAName;

    /**
     * Sorts after tvOutTypePlayerAName since "Name" precedes "Total", so each player's name label
     * is resolved before that player's total.
     */
    @NonNull
    public final TextView tvOutTypePlayerATotal;

    @NonNull
    public final TextView tvOutTypePlayerBName;

    @NonNull
    public final TextView tvOutTypePlayerBTotal;

    @NonNull
    public final TextView tvPlayingStyle;

    @NonNull
    public final TextView tvPlayingStylePlayerAName;

    @NonNull
    public final TextView tvPlayingStylePlayerBName;

    @NonNull
    public final TextView tvPlayingStyleXAxis;

    @NonNull
    public final VerticalTextView tvPlayingStyleYAxis;

    @NonNull
    public final TextView tvStatsPlayerA;

    @NonNull
    public final TextView tvStatsPlayerB;

    @NonNull
    public final TextView tvTypesOfRuns;

    /**
     * Distinct from tvTypesOfRunsPlayerAName. The shorter name is a prefix of the longer one, so
     * it sorts and is resolved first.
     */
    @NonNull
    public final TextView tvTypesOfRunsPlayerA;

    @NonNull
    public final TextView tvTypesOfRunsPlayerAName;

    @NonNull
    public final TextView tvTypesOfRunsPlayerB;

    @NonNull
    public final TextView tvTypesOfRunsPlayerBName;

    @NonNull
    public final TextView tvTypesOfRunsXaxis;

    @NonNull
    public final VerticalTextView tvTypesOfRunsYAxis;

    @NonNull
    public final TextView tvWagonWheel;

    @NonNull
    public final TextView tvWagonWheelPlayerA;

    @NonNull
    public final TextView tvWagonWheelPlayerB;

    /**
     * The only field with the txt prefix. It sorts after every tv name, which makes it the
     * second-to-last lookup, with only viewEmpty after it.
     */
    @NonNull
    public final TextView txtError;

    /**
     * Last lookup and a nested binding. If its id is absent, every other view has already been
     * found, yet bind still throws and returns nothing.
     */
    @NonNull
    public final EmptyViewBinding viewEmpty;

    public BattingComparisonBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
            @NonNull Button btnShare, @NonNull CardView cardAwards,
            @NonNull CardView cardBatsmenVsBowling, @NonNull CardView cardBattingBadges,
            @NonNull CardView cardBattingPosition, @NonNull CardView cardBattingStats,
            @NonNull CardView cardCurrentForm, @NonNull CardView cardOutBetweenBalls,
            @NonNull CardView cardOutBetweenRuns, @NonNull CardView cardOutType,
            @NonNull CardView cardPlayerABatsmenVsBowling,
            @NonNull CardView cardPlayerACurrentForm,
            @NonNull CardView cardPlayerBBatsmenVsBowling,
            @NonNull CardView cardPlayerBCurrentForm, @NonNull CardView cardTypeOfRuns,
            @NonNull CardView cardWagonWheel, @NonNull CardView cardWagonWheelPlayerA,
            @NonNull CardView cardWagonWheelPlayerB, @NonNull CardView cardplayingStyle,
            @NonNull BarChart chartOutBetweenBalls, @NonNull BarChart chartOutBetweenRuns,
            @NonNull LineChart chartPlayingStyle, @NonNull BarChart chartStrikeRate,
            @NonNull BarChart chartTotalMatches, @NonNull BarChart chartTotalRuns,
            @NonNull BarChart chartTypesOfRuns, @NonNull NestedScrollView comparisonData,
            @NonNull SquaredImageView ivArrowOutBetweenBalls,
            @NonNull SquaredImageView ivArrowOutBetweenRuns,
            @NonNull SquaredImageView ivArrowStrikeRate,
            @NonNull SquaredImageView ivArrowTotalMatches,
            @NonNull SquaredImageView ivArrowTotalRuns,
            @NonNull SquaredImageView ivArrowTypesOfRuns,
            @NonNull SquaredImageView ivAwardsLegendPlayerA,
            @NonNull SquaredImageView ivAwardsLegendPlayerB,
            @NonNull SquaredImageView ivBadgesLegendPlayerA,
            @NonNull SquaredImageView ivBadgesLegendPlayerB,
            @NonNull SquaredImageView ivBattingPositionLegendPlayerA,
            @NonNull SquaredImageView ivBattingPositionLegendPlayerB,
            @NonNull SquaredImageView ivFilterBattingPosition,
            @NonNull SquaredImageView ivFilterTypeOfRuns,
            @NonNull SquaredImageView ivFilterWagonWheel,
            @NonNull SquaredImageView ivInfoAwards,
            @NonNull SquaredImageView ivInfoBatsmenVsBowling,
            @NonNull SquaredImageView ivInfoBattingBadges,
            @NonNull SquaredImageView ivInfoBattingPosition,
            @NonNull SquaredImageView ivInfoBattingStats,
            @NonNull SquaredImageView ivInfoCurrentForm,
            @NonNull SquaredImageView ivInfoOutBetweenBalls,
            @NonNull SquaredImageView ivInfoOutBetweenRuns,
            @NonNull SquaredImageView ivInfoOutType,
            @NonNull SquaredImageView ivInfoPlayingStyle,
            @NonNull SquaredImageView ivInfoTypeOfRuns,
            @NonNull SquaredImageView ivInfoWagonWheel,
            @NonNull SquaredImageView ivOutBetweenBallsLegendPlayerA,
            @NonNull SquaredImageView ivOutBetweenBallsLegendPlayerB,
            @NonNull SquaredImageView ivOutBetweenRunsLegendPlayerA,
            @NonNull SquaredImageView ivOutBetweenRunsLegendPlayerB,
            @NonNull SquaredImageView ivOutTypeLegendPlayerA,
            @NonNull SquaredImageView ivOutTypeLegendPlayerB,
            @NonNull SquaredImageView ivPlayingStyleLegendPlayerA,
            @NonNull SquaredImageView ivPlayingStyleLegendPlayerB,
            @NonNull SquaredImageView ivShareAwards,
            @NonNull SquaredImageView ivShareBatsmenVsBowling,
            @NonNull SquaredImageView ivShareBattingBadges,
            @NonNull SquaredImageView ivShareBattingPosition,
            @NonNull SquaredImageView ivShareBattingStats,
            @NonNull SquaredImageView ivShareCurrentForm,
            @NonNull SquaredImageView ivShareOutBetweenBalls,
            @NonNull SquaredImageView ivShareOutBetweenRuns,
            @NonNull SquaredImageView ivShareOutType,
            @NonNull SquaredImageView ivSharePlayingStyle,
            @NonNull SquaredImageView ivShareTypeOfRuns,
            @NonNull SquaredImageView ivShareWagonWheel,
            @NonNull SquaredImageView ivTypesOfRunsLegendPlayerA,
            @NonNull SquaredImageView ivTypesOfRunsLegendPlayerB,
            @NonNull SquaredImageView ivVideoAwards,
            @NonNull SquaredImageView ivVideoBatsmenVsBowling,
            @NonNull SquaredImageView ivVideoBattingBadges,
            @NonNull SquaredImageView ivVideoBattingPosition,
            @NonNull SquaredImageView ivVideoBattingStats,
            @NonNull SquaredImageView ivVideoCurrentForm,
            @NonNull SquaredImageView ivVideoOutBetweenBalls,
            @NonNull SquaredImageView ivVideoOutBetweenRuns,
            @NonNull SquaredImageView ivVideoOutType,
            @NonNull SquaredImageView ivVideoPlayingStyle,
            @NonNull SquaredImageView ivVideoTypeOfRuns,
            @NonNull SquaredImageView ivVideoWagonWheel, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout lnrBatsmenVsBowling, @NonNull LinearLayout lnrInsightData,
            @NonNull LinearLayout lnrWagon, @NonNull ProgressBar progressBar,
            @NonNull RawWagonWheelBinding rawWagonWheelPlayerA,
            @NonNull RawWagonWheelBinding rawWagonWheelPlayerB,
            @NonNull RecyclerView recyclePlayerABatsmenVsBowling,
            @NonNull RecyclerView recyclePlayerBBatsmenVsBowling,
            @NonNull RecyclerView rvAwards, @NonNull RecyclerView rvBadges,
            @NonNull RecyclerView rvBattingStats, @NonNull RecyclerView rvOutTypes,
            @NonNull RecyclerView rvPlayarALastMatches,
            @NonNull RecyclerView rvPlayarBLastMatches, @NonNull TextView tvAwards,
            @NonNull TextView tvAwardsPlayerAName, @NonNull TextView tvAwardsPlayerBName,
            @NonNull TextView tvBadgesPlayerAName, @NonNull TextView tvBadgesPlayerBName,
            @NonNull TextView tvBatsmenVsBowlingPlayerAName,
            @NonNull TextView tvBatsmenVsBowlingPlayerBName,
            @NonNull TextView tvBatsmenVsBowlingTitle,
            @NonNull TextView tvBattingBadges, @NonNull TextView tvBattingPosition,
            @NonNull VerticalTextView tvBattingPositionMatches,
            @NonNull TextView tvBattingPositionPlayerAName,
            @NonNull TextView tvBattingPositionPlayerANote,
            @NonNull TextView tvBattingPositionPlayerBName,
            @NonNull TextView tvBattingPositionPlayerBNote,
            @NonNull VerticalTextView tvBattingPositionRuns,
            @NonNull VerticalTextView tvBattingPositionStrikeRate,
            @NonNull TextView tvBattingPositionXAxis, @NonNull TextView tvBattingStats,
            @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormATotalRun,
            @NonNull TextView tvCurrentFormBTotalRun,
            @NonNull TextView tvCurrentFormPlayarAName,
            @NonNull TextView tvCurrentFormPlayarBName,
            @NonNull TextView tvOutBetweenBalls,
            @NonNull TextView tvOutBetweenBallsPlayerAName,
            @NonNull TextView tvOutBetweenBallsPlayerBName,
            @NonNull TextView tvOutBetweenBallsXaxis,
            @NonNull VerticalTextView tvOutBetweenBallsYAxis,
            @NonNull TextView tvOutBetweenRuns,
            @NonNull TextView tvOutBetweenRunsPlayerAName,
            @NonNull TextView tvOutBetweenRunsPlayerBName,
            @NonNull TextView tvOutBetweenRunsXaxis,
            @NonNull VerticalTextView tvOutBetweenRunsYAxis, @NonNull TextView tvOutType,
            @NonNull TextView tvOutTypePlayerAName, @NonNull TextView tvOutTypePlayerATotal,
            @NonNull TextView tvOutTypePlayerBName, @NonNull TextView tvOutTypePlayerBTotal,
            @NonNull TextView tvPlayingStyle, @NonNull TextView tvPlayingStylePlayerAName,
            @NonNull TextView tvPlayingStylePlayerBName,
            @NonNull TextView tvPlayingStyleXAxis,
            @NonNull VerticalTextView tvPlayingStyleYAxis, @NonNull TextView tvStatsPlayerA,
            @NonNull TextView tvStatsPlayerB, @NonNull TextView tvTypesOfRuns,
            @NonNull TextView tvTypesOfRunsPlayerA,
            @NonNull TextView tvTypesOfRunsPlayerAName, @NonNull TextView tvTypesOfRunsPlayerB,
            @NonNull TextView tvTypesOfRunsPlayerBName, @NonNull TextView tvTypesOfRunsXaxis,
            @NonNull VerticalTextView tvTypesOfRunsYAxis, @NonNull TextView tvWagonWheel,
            @NonNull TextView tvWagonWheelPlayerA, @NonNull TextView tvWagonWheelPlayerB,
            @NonNull TextView txtError, @NonNull EmptyViewBinding viewEmpty) {
        // Each field is final, so this constructor is the only place it is written. An instance
        // built here never changes which views it refers to.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.cardAwards = cardAwards;
        this.cardBatsmenVsBowling = cardBatsmenVsBowling;
        this.cardBattingBadges = cardBattingBadges;
        this.cardBattingPosition = cardBattingPosition;
        this.cardBattingStats = cardBattingStats;
        this.cardCurrentForm = cardCurrentForm;
        this.cardOutBetweenBalls = cardOutBetweenBalls;
        this.cardOutBetweenRuns = cardOutBetweenRuns;
        this.cardOutType = cardOutType;
        this.cardPlayerABatsmenVsBowling = cardPlayerABatsmenVsBowling;
        this.cardPlayerACurrentForm = cardPlayerACurrentForm;
        this.cardPlayerBBatsmenVsBowling = cardPlayerBBatsmenVsBowling;
        this.cardPlayerBCurrentForm = cardPlayerBCurrentForm;
        this.cardTypeOfRuns = cardTypeOfRuns;
        this.cardWagonWheel = cardWagonWheel;
        this.cardWagonWheelPlayerA = cardWagonWheelPlayerA;
        this.cardWagonWheelPlayerB = cardWagonWheelPlayerB;
        this.cardplayingStyle = cardplayingStyle;
        this.chartOutBetweenBalls = chartOutBetweenBalls;
        this.chartOutBetweenRuns = chartOutBetweenRuns;
        this.chartPlayingStyle = chartPlayingStyle;
        this.chartStrikeRate = chartStrikeRate;
        this.chartTotalMatches = chartTotalMatches;
        this.chartTotalRuns = chartTotalRuns;
        this.chartTypesOfRuns = chartTypesOfRuns;
        // When called from bind, this receives the same object as rootView.
        this.comparisonData = comparisonData;
        this.ivArrowOutBetweenBalls = ivArrowOutBetweenBalls;
        this.ivArrowOutBetweenRuns = ivArrowOutBetweenRuns;
        this.ivArrowStrikeRate = ivArrowStrikeRate;
        this.ivArrowTotalMatches = ivArrowTotalMatches;
        this.ivArrowTotalRuns = ivArrowTotalRuns;
        this.ivArrowTypesOfRuns = ivArrowTypesOfRuns;
        this.ivAwardsLegendPlayerA = ivAwardsLegendPlayerA;
        this.ivAwardsLegendPlayerB = ivAwardsLegendPlayerB;
        this.ivBadgesLegendPlayerA = ivBadgesLegendPlayerA;
        this.ivBadgesLegendPlayerB = ivBadgesLegendPlayerB;
        this.ivBattingPositionLegendPlayerA = ivBattingPositionLegendPlayerA;
        this.ivBattingPositionLegendPlayerB = ivBattingPositionLegendPlayerB;
        this.ivFilterBattingPosition = ivFilterBattingPosition;
        this.ivFilterTypeOfRuns = ivFilterTypeOfRuns;
        this.ivFilterWagonWheel = ivFilterWagonWheel;
        this.ivInfoAwards = ivInfoAwards;
        this.ivInfoBatsmenVsBowling = ivInfoBatsmenVsBowling;
        this.ivInfoBattingBadges = ivInfoBattingBadges;
        this.ivInfoBattingPosition = ivInfoBattingPosition;
        this.ivInfoBattingStats = ivInfoBattingStats;
        this.ivInfoCurrentForm = ivInfoCurrentForm;
        this.ivInfoOutBetweenBalls = ivInfoOutBetweenBalls;
        this.ivInfoOutBetweenRuns = ivInfoOutBetweenRuns;
        this.ivInfoOutType = ivInfoOutType;
        this.ivInfoPlayingStyle = ivInfoPlayingStyle;
        this.ivInfoTypeOfRuns = ivInfoTypeOfRuns;
        this.ivInfoWagonWheel = ivInfoWagonWheel;
        this.ivOutBetweenBallsLegendPlayerA = ivOutBetweenBallsLegendPlayerA;
        this.ivOutBetweenBallsLegendPlayerB = ivOutBetweenBallsLegendPlayerB;
        this.ivOutBetweenRunsLegendPlayerA = ivOutBetweenRunsLegendPlayerA;
        this.ivOutBetweenRunsLegendPlayerB = ivOutBetweenRunsLegendPlayerB;
        this.ivOutTypeLegendPlayerA = ivOutTypeLegendPlayerA;
        this.ivOutTypeLegendPlayerB = ivOutTypeLegendPlayerB;
        this.ivPlayingStyleLegendPlayerA = ivPlayingStyleLegendPlayerA;
        this.ivPlayingStyleLegendPlayerB = ivPlayingStyleLegendPlayerB;
        this.ivShareAwards = ivShareAwards;
        this.ivShareBatsmenVsBowling = ivShareBatsmenVsBowling;
        this.ivShareBattingBadges = ivShareBattingBadges;
        this.ivShareBattingPosition = ivShareBattingPosition;
        this.ivShareBattingStats = ivShareBattingStats;
        this.ivShareCurrentForm = ivShareCurrentForm;
        this.ivShareOutBetweenBalls = ivShareOutBetweenBalls;
        this.ivShareOutBetweenRuns = ivShareOutBetweenRuns;
        this.ivShareOutType = ivShareOutType;
        this.ivSharePlayingStyle = ivSharePlayingStyle;
        this.ivShareTypeOfRuns = ivShareTypeOfRuns;
        this.ivShareWagonWheel = ivShareWagonWheel;
        this.ivTypesOfRunsLegendPlayerA = ivTypesOfRunsLegendPlayerA;
        this.ivTypesOfRunsLegendPlayerB = ivTypesOfRunsLegendPlayerB;
        this.ivVideoAwards = ivVideoAwards;
        this.ivVideoBatsmenVsBowling = ivVideoBatsmenVsBowling;
        this.ivVideoBattingBadges = ivVideoBattingBadges;
        this.ivVideoBattingPosition = ivVideoBattingPosition;
        this.ivVideoBattingStats = ivVideoBattingStats;
        this.ivVideoCurrentForm = ivVideoCurrentForm;
        this.ivVideoOutBetweenBalls = ivVideoOutBetweenBalls;
        this.ivVideoOutBetweenRuns = ivVideoOutBetweenRuns;
        this.ivVideoOutType = ivVideoOutType;
        this.ivVideoPlayingStyle = ivVideoPlayingStyle;
        this.ivVideoTypeOfRuns = ivVideoTypeOfRuns;
        this.ivVideoWagonWheel = ivVideoWagonWheel;
        this.layBottom = layBottom;
        this.lnrBatsmenVsBowling = lnrBatsmenVsBowling;
        this.lnrInsightData = lnrInsightData;
        this.lnrWagon = lnrWagon;
        this.progressBar = progressBar;
        // Nested bindings are stored as given. This constructor neither inspects nor rebinds their
        // views.
        this.rawWagonWheelPlayerA = rawWagonWheelPlayerA;
        this.rawWagonWheelPlayerB = rawWagonWheelPlayerB;
        this.recyclePlayerABatsmenVsBowling = recyclePlayerABatsmenVsBowling;
        this.recyclePlayerBBatsmenVsBowling = recyclePlayerBBatsmenVsBowling;
        this.rvAwards = rvAwards;
        this.rvBadges = rvBadges;
        this.rvBattingStats = rvBattingStats;
        this.rvOutTypes = rvOutTypes;
        this.rvPlayarALastMatches = rvPlayarALastMatches;
        this.rvPlayarBLastMatches = rvPlayarBLastMatches;
        this.tvAwards = tvAwards;
        this.tvAwardsPlayerAName = tvAwardsPlayerAName;
        this.tvAwardsPlayerBName = tvAwardsPlayerBName;
        this.tvBadgesPlayerAName = tvBadgesPlayerAName;
        this.tvBadgesPlayerBName = tvBadgesPlayerBName;
        this.tvBatsmenVsBowlingPlayerAName = tvBatsmenVsBowlingPlayerAName;
        this.tvBatsmenVsBowlingPlayerBName = tvBatsmenVsBowlingPlayerBName;
        this.tvBatsmenVsBowlingTitle = tvBatsmenVsBowlingTitle;
        this.tvBattingBadges = tvBattingBadges;
        this.tvBattingPosition = tvBattingPosition;
        this.tvBattingPositionMatches = tvBattingPositionMatches;
        this.tvBattingPositionPlayerAName = tvBattingPositionPlayerAName;
        this.tvBattingPositionPlayerANote = tvBattingPositionPlayerANote;
        this.tvBattingPositionPlayerBName = tvBattingPositionPlayerBName;
        this.tvBattingPositionPlayerBNote = tvBattingPositionPlayerBNote;
        this.tvBattingPositionRuns = tvBattingPositionRuns;
        this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
        this.tvBattingPositionXAxis = tvBattingPositionXAxis;
        this.tvBattingStats = tvBattingStats;
        this.tvCurrentForm = tvCurrentForm;
        this.tvCurrentFormATotalRun = tvCurrentFormATotalRun;
        this.tvCurrentFormBTotalRun = tvCurrentFormBTotalRun;
        this.tvCurrentFormPlayarAName = tvCurrentFormPlayarAName;
        this.tvCurrentFormPlayarBName = tvCurrentFormPlayarBName;
        this.tvOutBetweenBalls = tvOutBetweenBalls;
        this.tvOutBetweenBallsPlayerAName = tvOutBetweenBallsPlayerAName;
        this.tvOutBetweenBallsPlayerBName = tvOutBetweenBallsPlayerBName;
        this.tvOutBetweenBallsXaxis = tvOutBetweenBallsXaxis;
        this.tvOutBetweenBallsYAxis = tvOutBetweenBallsYAxis;
        this.tvOutBetweenRuns = tvOutBetweenRuns;
        this.tvOutBetweenRunsPlayerAName = tvOutBetweenRunsPlayerAName;
        this.tvOutBetweenRunsPlayerBName = tvOutBetweenRunsPlayerBName;
        this.tvOutBetweenRunsXaxis = tvOutBetweenRunsXaxis;
        this.tvOutBetweenRunsYAxis = tvOutBetweenRunsYAxis;
        this.tvOutType = tvOutType;
        this.tvOutTypePlayerAName = tvOutTypePlayerAName;
        this.tvOutTypePlayerATotal = tvOutTypePlayerATotal;
        this.tvOutTypePlayerBName = tvOutTypePlayerBName;
        this.tvOutTypePlayerBTotal = tvOutTypePlayerBTotal;
        this.tvPlayingStyle = tvPlayingStyle;
        this.tvPlayingStylePlayerAName = tvPlayingStylePlayerAName;
        this.tvPlayingStylePlayerBName = tvPlayingStylePlayerBName;
        this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
        this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
        this.tvStatsPlayerA = tvStatsPlayerA;
        this.tvStatsPlayerB = tvStatsPlayerB;
        this.tvTypesOfRuns = tvTypesOfRuns;
        this.tvTypesOfRunsPlayerA = tvTypesOfRunsPlayerA;
        this.tvTypesOfRunsPlayerAName = tvTypesOfRunsPlayerAName;
        this.tvTypesOfRunsPlayerB = tvTypesOfRunsPlayerB;
        this.tvTypesOfRunsPlayerBName = tvTypesOfRunsPlayerBName;
        this.tvTypesOfRunsXaxis = tvTypesOfRunsXaxis;
        this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
        this.tvWagonWheel = tvWagonWheel;
        this.tvWagonWheelPlayerA = tvWagonWheelPlayerA;
        this.tvWagonWheelPlayerB = tvWagonWheelPlayerB;
        this.txtError = txtError;
        // Last assignment. No setter follows, so reflecting a new view tree means building a new
        // instance through inflate or bind.
        this.viewEmpty = viewEmpty;
    }

    /**
     * Returns the object comparisonData also holds. bind never adds the root to any parent, so
     * when bind was called directly, attaching the root stays with the caller.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent itself only when attachToParent
     * is true. With attachToParent true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static BattingComparisonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params for the root from
        // parent while leaving the root detached. It also makes the call return the inflated root
        // rather than parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_batting_comparison, parent, false);
        // addView attaches the root with the layout params built above. With attachToParent false,
        // the caller gets a detached tree to attach later.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If bind throws while attachToParent is true, the root is
        // already added to parent.
        return bind(root);
    }

    /**
     * Resolves every required id in a fixed order and keeps the id being tried in id so the error
     * path can name it. Every null result jumps out of the labelled block. Only a full run reaches
     * the return inside the block, so the throw below runs only for a missing view.
     */
    @NonNull
    public static BattingComparisonBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can read the last id tried.
        // There, its value is always the id whose lookup returned null.
        int id;
        // The label scopes every break below: a break leaves the block at once, skipping all
        // remaining lookups and the constructor call.
        missingId: {
            // id is set before each lookup, not after, so a failed lookup leaves exactly the
            // missing id in place for the message.
            id = R.id.btnSave;
            // findChildViewById returns null when rootView is not a ViewGroup. A childless root
            // therefore fails right here, with btnSave named in the message, before the later cast
            // is ever reached.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant carries the id. A view that exists but has another class
            // instead throws ClassCastException on the assignment above and never lands here.
            if (btnSave == null) {
                break missingId;
            }

            // Each later lookup repeats the same three steps, set id, search, break on null, so
            // the value in id always belongs to the search that just ran.
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cardAwards;
            CardView cardAwards = ViewBindings.findChildViewById(rootView, id);
            if (cardAwards == null) {
                break missingId;
            }

            id = R.id.cardBatsmenVsBowling;
            CardView cardBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardBattingBadges;
            CardView cardBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingBadges == null) {
                break missingId;
            }

            id = R.id.cardBattingPosition;
            CardView cardBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingPosition == null) {
                break missingId;
            }

            id = R.id.cardBattingStats;
            CardView cardBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (cardBattingStats == null) {
                break missingId;
            }

            id = R.id.cardCurrentForm;
            CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardCurrentForm == null) {
                break missingId;
            }

            id = R.id.cardOutBetweenBalls;
            CardView cardOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (cardOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.cardOutBetweenRuns;
            CardView cardOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (cardOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.cardOutType;
            CardView cardOutType = ViewBindings.findChildViewById(rootView, id);
            if (cardOutType == null) {
                break missingId;
            }

            // Per-player lookups start here. The PlayerA cards are searched before the PlayerB
            // ones, following the name order.
            id = R.id.cardPlayerABatsmenVsBowling;
            CardView cardPlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerABatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardPlayerACurrentForm;
            CardView cardPlayerACurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerACurrentForm == null) {
                break missingId;
            }

            id = R.id.cardPlayerBBatsmenVsBowling;
            CardView cardPlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerBBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.cardPlayerBCurrentForm;
            CardView cardPlayerBCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerBCurrentForm == null) {
                break missingId;
            }

            id = R.id.cardTypeOfRuns;
            CardView cardTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.cardWagonWheel;
            CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheel == null) {
                break missingId;
            }

            id = R.id.cardWagonWheelPlayerA;
            CardView cardWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheelPlayerA == null) {
                break missingId;
            }

            id = R.id.cardWagonWheelPlayerB;
            CardView cardWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (cardWagonWheelPlayerB == null) {
                break missingId;
            }

            id = R.id.cardplayingStyle;
            CardView cardplayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (cardplayingStyle == null) {
                break missingId;
            }

            // Chart lookups use the same generic call. The declared local type decides the cast,
            // so BarChart and LineChart locals differ only in that type.
            id = R.id.chartOutBetweenBalls;
            BarChart chartOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (chartOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.chartOutBetweenRuns;
            BarChart chartOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.chartPlayingStyle;
            // A LineChart local, so this lookup fails with ClassCastException if the layout places
            // a BarChart under this id.
            LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (chartPlayingStyle == null) {
                break missingId;
            }

            id = R.id.chartStrikeRate;
            BarChart chartStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (chartStrikeRate == null) {
                break missingId;
            }

            id = R.id.chartTotalMatches;
            BarChart chartTotalMatches = ViewBindings.findChildViewById(rootView, id);
            if (chartTotalMatches == null) {
                break missingId;
            }

            id = R.id.chartTotalRuns;
            BarChart chartTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartTotalRuns == null) {
                break missingId;
            }

            id = R.id.chartTypesOfRuns;
            BarChart chartTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (chartTypesOfRuns == null) {
                break missingId;
            }

            // Reuses the root's own reference instead of searching, since the root is not among
            // its own descendants. This cast throws ClassCastException for a root that is not a
            // NestedScrollView, but only after all the lookups above have succeeded.
            NestedScrollView comparisonData = (NestedScrollView) rootView;

            // First SquaredImageView lookup. The arrow, legend, filter, info, share and video
            // icons all follow in one run of the same type.
            id = R.id.ivArrowOutBetweenBalls;
            SquaredImageView ivArrowOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivArrowOutBetweenRuns;
            SquaredImageView ivArrowOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivArrowStrikeRate;
            SquaredImageView ivArrowStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowStrikeRate == null) {
                break missingId;
            }

            id = R.id.ivArrowTotalMatches;
            SquaredImageView ivArrowTotalMatches = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTotalMatches == null) {
                break missingId;
            }

            id = R.id.ivArrowTotalRuns;
            SquaredImageView ivArrowTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTotalRuns == null) {
                break missingId;
            }

            id = R.id.ivArrowTypesOfRuns;
            SquaredImageView ivArrowTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTypesOfRuns == null) {
                break missingId;
            }

            id = R.id.ivAwardsLegendPlayerA;
            SquaredImageView ivAwardsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivAwardsLegendPlayerB;
            SquaredImageView ivAwardsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivBadgesLegendPlayerA;
            SquaredImageView ivBadgesLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgesLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivBadgesLegendPlayerB;
            SquaredImageView ivBadgesLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgesLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivBattingPositionLegendPlayerA;
            SquaredImageView ivBattingPositionLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivBattingPositionLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivBattingPositionLegendPlayerB;
            SquaredImageView ivBattingPositionLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivBattingPositionLegendPlayerB == null) {
                break missingId;
            }

            // Filter icons are resolved after all BattingPosition legends and before every info
            // icon, following ASCII order.
            id = R.id.ivFilterBattingPosition;
            SquaredImageView ivFilterBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivFilterTypeOfRuns;
            SquaredImageView ivFilterTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivFilterWagonWheel;
            SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterWagonWheel == null) {
                break missingId;
            }

            // Info icons begin here. For example, if only ivInfoOutType were absent, the message
            // would name it, and none of the share or video icons would be looked up.
            id = R.id.ivInfoAwards;
            SquaredImageView ivInfoAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoAwards == null) {
                break missingId;
            }

            id = R.id.ivInfoBatsmenVsBowling;
            SquaredImageView ivInfoBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivInfoBattingBadges;
            SquaredImageView ivInfoBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingBadges == null) {
                break missingId;
            }

            id = R.id.ivInfoBattingPosition;
            SquaredImageView ivInfoBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivInfoBattingStats;
            SquaredImageView ivInfoBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoBattingStats == null) {
                break missingId;
            }

            id = R.id.ivInfoCurrentForm;
            SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivInfoOutBetweenBalls;
            SquaredImageView ivInfoOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivInfoOutBetweenRuns;
            SquaredImageView ivInfoOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivInfoOutType;
            SquaredImageView ivInfoOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoOutType == null) {
                break missingId;
            }

            id = R.id.ivInfoPlayingStyle;
            SquaredImageView ivInfoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivInfoTypeOfRuns;
            SquaredImageView ivInfoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivInfoWagonWheel;
            SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenBallsLegendPlayerA;
            SquaredImageView ivOutBetweenBallsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenBallsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenBallsLegendPlayerB;
            SquaredImageView ivOutBetweenBallsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenBallsLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenRunsLegendPlayerA;
            SquaredImageView ivOutBetweenRunsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenRunsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutBetweenRunsLegendPlayerB;
            SquaredImageView ivOutBetweenRunsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutBetweenRunsLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivOutTypeLegendPlayerA;
            SquaredImageView ivOutTypeLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivOutTypeLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivOutTypeLegendPlayerB;
            SquaredImageView ivOutTypeLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivOutTypeLegendPlayerB == null) {
                break missingId;
            }

            id = R.id.ivPlayingStyleLegendPlayerA;
            SquaredImageView ivPlayingStyleLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingStyleLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivPlayingStyleLegendPlayerB;
            SquaredImageView ivPlayingStyleLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingStyleLegendPlayerB == null) {
                break missingId;
            }

            // Share icons begin here, with the same twelve suffixes as the info icons above.
            id = R.id.ivShareAwards;
            SquaredImageView ivShareAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivShareAwards == null) {
                break missingId;
            }

            id = R.id.ivShareBatsmenVsBowling;
            SquaredImageView ivShareBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivShareBattingBadges;
            SquaredImageView ivShareBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingBadges == null) {
                break missingId;
            }

            id = R.id.ivShareBattingPosition;
            SquaredImageView ivShareBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivShareBattingStats;
            SquaredImageView ivShareBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivShareBattingStats == null) {
                break missingId;
            }

            id = R.id.ivShareCurrentForm;
            SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivShareCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivShareOutBetweenBalls;
            SquaredImageView ivShareOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivShareOutBetweenRuns;
            SquaredImageView ivShareOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivShareOutType;
            SquaredImageView ivShareOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivShareOutType == null) {
                break missingId;
            }

            id = R.id.ivSharePlayingStyle;
            SquaredImageView ivSharePlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivSharePlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivShareTypeOfRuns;
            SquaredImageView ivShareTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivShareWagonWheel;
            SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivShareWagonWheel == null) {
                break missingId;
            }

            id = R.id.ivTypesOfRunsLegendPlayerA;
            SquaredImageView ivTypesOfRunsLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (ivTypesOfRunsLegendPlayerA == null) {
                break missingId;
            }

            id = R.id.ivTypesOfRunsLegendPlayerB;
            SquaredImageView ivTypesOfRunsLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (ivTypesOfRunsLegendPlayerB == null) {
                break missingId;
            }

            // Video icons begin here. Their order matches the info and share groups suffix for
            // suffix.
            id = R.id.ivVideoAwards;
            SquaredImageView ivVideoAwards = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAwards == null) {
                break missingId;
            }

            id = R.id.ivVideoBatsmenVsBowling;
            SquaredImageView ivVideoBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingBadges;
            SquaredImageView ivVideoBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingBadges == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingPosition;
            SquaredImageView ivVideoBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingPosition == null) {
                break missingId;
            }

            id = R.id.ivVideoBattingStats;
            SquaredImageView ivVideoBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBattingStats == null) {
                break missingId;
            }

            id = R.id.ivVideoCurrentForm;
            SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCurrentForm == null) {
                break missingId;
            }

            id = R.id.ivVideoOutBetweenBalls;
            SquaredImageView ivVideoOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.ivVideoOutBetweenRuns;
            SquaredImageView ivVideoOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.ivVideoOutType;
            SquaredImageView ivVideoOutType = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOutType == null) {
                break missingId;
            }

            id = R.id.ivVideoPlayingStyle;
            SquaredImageView ivVideoPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlayingStyle == null) {
                break missingId;
            }

            id = R.id.ivVideoTypeOfRuns;
            SquaredImageView ivVideoTypeOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTypeOfRuns == null) {
                break missingId;
            }

            id = R.id.ivVideoWagonWheel;
            SquaredImageView ivVideoWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoWagonWheel == null) {
                break missingId;
            }

            // Container lookups begin. A LinearLayout local fails the cast if the layout uses
            // another ViewGroup type under this id.
            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lnrBatsmenVsBowling;
            LinearLayout lnrBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (lnrBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.lnrInsightData;
            LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
            if (lnrInsightData == null) {
                break missingId;
            }

            id = R.id.lnrWagon;
            LinearLayout lnrWagon = ViewBindings.findChildViewById(rootView, id);
            if (lnrWagon == null) {
                break missingId;
            }

            // this id is declared in the payment library's resources
            id = com.razorpay.R.id.progressBar;
            // The error path passes this id to the same getResourceName call, so a failure here is
            // reported under the other package's resource name, not this app's.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rawWagonWheelPlayerA;
            // Kept as a plain View because only the nested binding needs it, so no cast beyond
            // View applies at this step.
            View viewrawWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (viewrawWagonWheelPlayerA == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a non-null view.
            // Any exception it throws leaves this bind unchanged and skips the missing-id message.
            RawWagonWheelBinding rawWagonWheelPlayerA = RawWagonWheelBinding.bind(viewrawWagonWheelPlayerA);

            id = R.id.rawWagonWheelPlayerB;
            View viewrawWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (viewrawWagonWheelPlayerB == null) {
                break missingId;
            }
            // Built the same way from the second subtree. A failure inside it propagates only
            // after player A's nested binding has already been built.
            RawWagonWheelBinding rawWagonWheelPlayerB = RawWagonWheelBinding.bind(viewrawWagonWheelPlayerB);

            // RecyclerView lookups begin. The two per-player lists come first because "recycle"
            // sorts before "rv".
            id = R.id.recyclePlayerABatsmenVsBowling;
            RecyclerView recyclePlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (recyclePlayerABatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.recyclePlayerBBatsmenVsBowling;
            RecyclerView recyclePlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
            if (recyclePlayerBBatsmenVsBowling == null) {
                break missingId;
            }

            id = R.id.rvAwards;
            RecyclerView rvAwards = ViewBindings.findChildViewById(rootView, id);
            if (rvAwards == null) {
                break missingId;
            }

            id = R.id.rvBadges;
            RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
            if (rvBadges == null) {
                break missingId;
            }

            id = R.id.rvBattingStats;
            RecyclerView rvBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (rvBattingStats == null) {
                break missingId;
            }

            id = R.id.rvOutTypes;
            RecyclerView rvOutTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvOutTypes == null) {
                break missingId;
            }

            id = R.id.rvPlayarALastMatches;
            RecyclerView rvPlayarALastMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayarALastMatches == null) {
                break missingId;
            }

            id = R.id.rvPlayarBLastMatches;
            RecyclerView rvPlayarBLastMatches = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayarBLastMatches == null) {
                break missingId;
            }

            // Text view lookups begin. The custom TextView local means the cast rejects views of
            // other TextView classes.
            id = R.id.tvAwards;
            TextView tvAwards = ViewBindings.findChildViewById(rootView, id);
            if (tvAwards == null) {
                break missingId;
            }

            id = R.id.tvAwardsPlayerAName;
            TextView tvAwardsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvAwardsPlayerBName;
            TextView tvAwardsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvAwardsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBadgesPlayerAName;
            TextView tvBadgesPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgesPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBadgesPlayerBName;
            TextView tvBadgesPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgesPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBatsmenVsBowlingPlayerAName;
            TextView tvBatsmenVsBowlingPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBatsmenVsBowlingPlayerBName;
            TextView tvBatsmenVsBowlingPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBatsmenVsBowlingTitle;
            TextView tvBatsmenVsBowlingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBatsmenVsBowlingTitle == null) {
                break missingId;
            }

            id = R.id.tvBattingBadges;
            TextView tvBattingBadges = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingBadges == null) {
                break missingId;
            }

            id = R.id.tvBattingPosition;
            TextView tvBattingPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPosition == null) {
                break missingId;
            }

            // VerticalTextView local among TextView lookups. The type here must match the field's
            // declared type, or the constructor call would not compile.
            id = R.id.tvBattingPositionMatches;
            VerticalTextView tvBattingPositionMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionMatches == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerAName;
            TextView tvBattingPositionPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerANote;
            TextView tvBattingPositionPlayerANote = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerANote == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerBName;
            TextView tvBattingPositionPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionPlayerBNote;
            TextView tvBattingPositionPlayerBNote = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionPlayerBNote == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionRuns;
            VerticalTextView tvBattingPositionRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionRuns == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionStrikeRate;
            VerticalTextView tvBattingPositionStrikeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionStrikeRate == null) {
                break missingId;
            }

            id = R.id.tvBattingPositionXAxis;
            TextView tvBattingPositionXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingPositionXAxis == null) {
                break missingId;
            }

            id = R.id.tvBattingStats;
            TextView tvBattingStats = ViewBindings.findChildViewById(rootView, id);
            if (tvBattingStats == null) {
                break missingId;
            }

            id = R.id.tvCurrentForm;
            TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentForm == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormATotalRun;
            TextView tvCurrentFormATotalRun = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormATotalRun == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormBTotalRun;
            TextView tvCurrentFormBTotalRun = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormBTotalRun == null) {
                break missingId;
            }

            // Searched by the exact id spelling in this statement. A layout id spelled any other
            // way leaves this lookup null.
            id = R.id.tvCurrentFormPlayarAName;
            TextView tvCurrentFormPlayarAName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormPlayarAName == null) {
                break missingId;
            }

            id = R.id.tvCurrentFormPlayarBName;
            TextView tvCurrentFormPlayarBName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFormPlayarBName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBalls;
            TextView tvOutBetweenBalls = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBalls == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsPlayerAName;
            TextView tvOutBetweenBallsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsPlayerBName;
            TextView tvOutBetweenBallsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsXaxis;
            TextView tvOutBetweenBallsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsXaxis == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenBallsYAxis;
            VerticalTextView tvOutBetweenBallsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenBallsYAxis == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRuns;
            TextView tvOutBetweenRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRuns == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsPlayerAName;
            TextView tvOutBetweenRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsPlayerBName;
            TextView tvOutBetweenRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsXaxis;
            TextView tvOutBetweenRunsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsXaxis == null) {
                break missingId;
            }

            id = R.id.tvOutBetweenRunsYAxis;
            VerticalTextView tvOutBetweenRunsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvOutBetweenRunsYAxis == null) {
                break missingId;
            }

            id = R.id.tvOutType;
            TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
            if (tvOutType == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerAName;
            TextView tvOutTypePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerAName == null) {
                break missingId;
            }

            // The total label is looked up after its name label, since "Name" sorts before
            // "Total".
            id = R.id.tvOutTypePlayerATotal;
            TextView tvOutTypePlayerATotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerATotal == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerBName;
            TextView tvOutTypePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerBName == null) {
                break missingId;
            }

            id = R.id.tvOutTypePlayerBTotal;
            TextView tvOutTypePlayerBTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvOutTypePlayerBTotal == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyle;
            TextView tvPlayingStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyle == null) {
                break missingId;
            }

            id = R.id.tvPlayingStylePlayerAName;
            TextView tvPlayingStylePlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStylePlayerAName == null) {
                break missingId;
            }

            id = R.id.tvPlayingStylePlayerBName;
            TextView tvPlayingStylePlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStylePlayerBName == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleXAxis;
            TextView tvPlayingStyleXAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleXAxis == null) {
                break missingId;
            }

            id = R.id.tvPlayingStyleYAxis;
            VerticalTextView tvPlayingStyleYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayingStyleYAxis == null) {
                break missingId;
            }

            // The per-player stats labels come after every PlayingStyle label and before the
            // TypesOfRuns labels, following the same ASCII order.
            id = R.id.tvStatsPlayerA;
            TextView tvStatsPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsPlayerA == null) {
                break missingId;
            }

            id = R.id.tvStatsPlayerB;
            TextView tvStatsPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvStatsPlayerB == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRuns;
            TextView tvTypesOfRuns = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRuns == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerA;
            TextView tvTypesOfRunsPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerA == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerAName;
            TextView tvTypesOfRunsPlayerAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerAName == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerB;
            TextView tvTypesOfRunsPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerB == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsPlayerBName;
            TextView tvTypesOfRunsPlayerBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsPlayerBName == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsXaxis;
            TextView tvTypesOfRunsXaxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsXaxis == null) {
                break missingId;
            }

            id = R.id.tvTypesOfRunsYAxis;
            VerticalTextView tvTypesOfRunsYAxis = ViewBindings.findChildViewById(rootView, id);
            if (tvTypesOfRunsYAxis == null) {
                break missingId;
            }

            id = R.id.tvWagonWheel;
            TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheel == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelPlayerA;
            TextView tvWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelPlayerA == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelPlayerB;
            TextView tvWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelPlayerB == null) {
                break missingId;
            }

            // Second-to-last lookup. Reaching it means every earlier id, including both nested
            // bindings, was found.
            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // Kept as a plain View, like the wagon-wheel subtrees, because only EmptyViewBinding
            // needs it.
            id = R.id.viewEmpty;
            View viewviewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewviewEmpty == null) {
                break missingId;
            }
            // Last step that can fail. Any exception from this nested bind leaves this method
            // before the constructor runs.
            EmptyViewBinding viewEmpty = EmptyViewBinding.bind(viewviewEmpty);

            // Reached only when every lookup succeeded. The root is cast again for rootView and
            // passed once more as comparisonData. Arguments are positional, so their order must
            // match the constructor's parameter list exactly.
            return new BattingComparisonBinding((NestedScrollView) rootView, btnSave, btnShare,
                    cardAwards, cardBatsmenVsBowling, cardBattingBadges, cardBattingPosition,
                    cardBattingStats, cardCurrentForm, cardOutBetweenBalls, cardOutBetweenRuns,
                    cardOutType, cardPlayerABatsmenVsBowling, cardPlayerACurrentForm,
                    cardPlayerBBatsmenVsBowling, cardPlayerBCurrentForm, cardTypeOfRuns,
                    cardWagonWheel, cardWagonWheelPlayerA, cardWagonWheelPlayerB, cardplayingStyle,
                    chartOutBetweenBalls, chartOutBetweenRuns, chartPlayingStyle, chartStrikeRate,
                    chartTotalMatches, chartTotalRuns, chartTypesOfRuns, comparisonData,
                    ivArrowOutBetweenBalls, ivArrowOutBetweenRuns, ivArrowStrikeRate,
                    ivArrowTotalMatches, ivArrowTotalRuns, ivArrowTypesOfRuns,
                    ivAwardsLegendPlayerA, ivAwardsLegendPlayerB, ivBadgesLegendPlayerA,
                    ivBadgesLegendPlayerB, ivBattingPositionLegendPlayerA, ivBattingPositionLegendPlayerB,
                    ivFilterBattingPosition, ivFilterTypeOfRuns, ivFilterWagonWheel, ivInfoAwards,
                    ivInfoBatsmenVsBowling, ivInfoBattingBadges, ivInfoBattingPosition,
                    ivInfoBattingStats, ivInfoCurrentForm, ivInfoOutBetweenBalls, ivInfoOutBetweenRuns,
                    ivInfoOutType, ivInfoPlayingStyle, ivInfoTypeOfRuns, ivInfoWagonWheel,
                    ivOutBetweenBallsLegendPlayerA, ivOutBetweenBallsLegendPlayerB,
                    ivOutBetweenRunsLegendPlayerA, ivOutBetweenRunsLegendPlayerB, ivOutTypeLegendPlayerA,
                    ivOutTypeLegendPlayerB, ivPlayingStyleLegendPlayerA, ivPlayingStyleLegendPlayerB,
                    ivShareAwards, ivShareBatsmenVsBowling, ivShareBattingBadges, ivShareBattingPosition,
                    ivShareBattingStats, ivShareCurrentForm, ivShareOutBetweenBalls, ivShareOutBetweenRuns,
                    ivShareOutType, ivSharePlayingStyle, ivShareTypeOfRuns, ivShareWagonWheel,
                    ivTypesOfRunsLegendPlayerA, ivTypesOfRunsLegendPlayerB, ivVideoAwards,
                    ivVideoBatsmenVsBowling, ivVideoBattingBadges, ivVideoBattingPosition,
                    ivVideoBattingStats, ivVideoCurrentForm, ivVideoOutBetweenBalls, ivVideoOutBetweenRuns,
                    ivVideoOutType, ivVideoPlayingStyle, ivVideoTypeOfRuns, ivVideoWagonWheel,
                    layBottom, lnrBatsmenVsBowling, lnrInsightData, lnrWagon, progressBar,
                    rawWagonWheelPlayerA, rawWagonWheelPlayerB, recyclePlayerABatsmenVsBowling,
                    recyclePlayerBBatsmenVsBowling, rvAwards, rvBadges, rvBattingStats, rvOutTypes,
                    rvPlayarALastMatches, rvPlayarBLastMatches, tvAwards, tvAwardsPlayerAName,
                    tvAwardsPlayerBName, tvBadgesPlayerAName, tvBadgesPlayerBName,
                    tvBatsmenVsBowlingPlayerAName, tvBatsmenVsBowlingPlayerBName,
                    tvBatsmenVsBowlingTitle, tvBattingBadges, tvBattingPosition,
                    tvBattingPositionMatches, tvBattingPositionPlayerAName, tvBattingPositionPlayerANote,
                    tvBattingPositionPlayerBName, tvBattingPositionPlayerBNote, tvBattingPositionRuns,
                    tvBattingPositionStrikeRate, tvBattingPositionXAxis, tvBattingStats, tvCurrentForm,
                    tvCurrentFormATotalRun, tvCurrentFormBTotalRun, tvCurrentFormPlayarAName,
                    tvCurrentFormPlayarBName, tvOutBetweenBalls, tvOutBetweenBallsPlayerAName,
                    tvOutBetweenBallsPlayerBName, tvOutBetweenBallsXaxis, tvOutBetweenBallsYAxis,
                    tvOutBetweenRuns, tvOutBetweenRunsPlayerAName, tvOutBetweenRunsPlayerBName,
                    tvOutBetweenRunsXaxis, tvOutBetweenRunsYAxis, tvOutType, tvOutTypePlayerAName,
                    tvOutTypePlayerATotal, tvOutTypePlayerBName, tvOutTypePlayerBTotal, tvPlayingStyle,
                    tvPlayingStylePlayerAName, tvPlayingStylePlayerBName, tvPlayingStyleXAxis,
                    tvPlayingStyleYAxis, tvStatsPlayerA, tvStatsPlayerB, tvTypesOfRuns,
                    tvTypesOfRunsPlayerA, tvTypesOfRunsPlayerAName, tvTypesOfRunsPlayerB,
                    tvTypesOfRunsPlayerBName, tvTypesOfRunsXaxis, tvTypesOfRunsYAxis, tvWagonWheel,
                    tvWagonWheelPlayerA, tvWagonWheelPlayerB, txtError, viewEmpty);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // returns a string of the form package:type/entry; for example, if btnSave is found but
        // btnShare is not, id holds R.id.btnShare and the name ends in id/btnShare.
        String missingId = rootView.getResources().getResourceName(id);
        // The type is NullPointerException although nothing was dereferenced. Code catching it can
        // tell which id failed only from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
