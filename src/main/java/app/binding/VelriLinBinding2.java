/*
 * Wraps the views of the fragment_team_insights layout in one object, so callers reach its cards,
 * charts, lists, text and icons through typed fields instead of searching by id each time. inflate
 * builds the layout from resources, optionally adds it to a parent, and then hands the new tree to
 * bind. bind looks up each required view by id in a fixed order, wraps the divider, empty-state
 * and lock sub-views through the bind methods of their own types, and passes all of them to the
 * constructor. The first id that cannot be found stops the lookups and raises NullPointerException
 * naming that id, so a partly filled instance is never returned. Apart from these view references
 * the object keeps no state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Every field is final and set once by the constructor, and bind supplies a non-null value for
 * each of the 150. Two fields, root and scrollView, point at the same top-level view. Holding an
 * instance keeps every referenced view reachable, so releasing the binding is what lets the tree
 * be collected.
 */
public final class VelriLinBinding2 {

    /**
     * Top-level view of the layout, handed out by getRoot. bind casts the view it is given to
     * NestedScrollView, so the outermost element of the layout must be of that type; any other
     * type makes bind fail with ClassCastException rather than the missing-view error.
     */
    @NonNull public final NestedScrollView root;
    /**
     * Fourteen card containers, one for each insight section. Each is found under an id of the
     * same name, with one exception: cardTeamOverAllInsights is looked up under
     * cardTeamOverAllInsighs, so renaming the field or the id means editing both bind and the
     * layout together.
     */
    @NonNull                   public final CardView cardCurrentForm;

                /**
                 * Found under cardExtras. The same card fields appear again in the constructor and
                 * the final constructor call in this exact order, so adding a card means changing
                 * the field list, the parameter list and the call in step.
                 */
                @NonNull                   public final CardView cardExtras;

                @NonNull                   public final CardView cardPlayerOfTheMatch;

                @NonNull                   public final CardView cardStats;

                @NonNull                   public final CardView cardTeamCombination;

                /**
                 * The only card whose field name and resource id differ; bind reads it from
                 * cardTeamOverAllInsighs.
                 */
                @NonNull                   public final CardView cardTeamOverAllInsights;

                @NonNull                   public final CardView cardTeamRunsGiven;

                @NonNull                   public final CardView cardTeamRunsScored;

                @NonNull                   public final CardView cardTopBatsman;

                @NonNull                   public final CardView cardTopBowler;

                @NonNull                   public final CardView cardTossInsights;

                @NonNull                   public final CardView cardTotalBoundaries;

                @NonNull                   public final CardView cardTypeOfRunsGiven;

                @NonNull                   public final CardView cardTypesOfRunsScored;

                /**
                 * Pie chart from the charting library, found under chartExtras. It is the only pie
                 * chart here; the other four charts are bar charts.
                 */
                @NonNull                   public final PieChart chartExtras;

                /**
                 * Legend as a TableLayout kept apart from chartExtras. Only chartExtras,
                 * chartRunsGiven and chartRunsScored have a legend field; the two types-of-runs
                 * charts do not.
                 */
                @NonNull                   public final TableLayout chartExtrasLegend;

                /**
                 * Bar chart found under chartRunsGiven, paired with chartRunsGivenLegend, the
                 * arrowRunsGiven icon and the teamRunsGiven axis labels further down.
                 */
                @NonNull                   public final BarChart chartRunsGiven;

                @NonNull                   public final TableLayout chartRunsGivenLegend;

                /**
                 * Bar chart found under chartRunsScored, paired with chartRunsScoredLegend, the
                 * arrowRunsScored icon and the teamRunsScored axis labels.
                 */
                @NonNull                   public final BarChart chartRunsScored;

                @NonNull                   public final TableLayout chartRunsScoredLegend;

                /**
                 * Bar chart found under chartTypesOfRunsGiven; it has no legend field and is
                 * paired with filterTypeOfRunsGiven and the typesOfRunsGiven axis labels.
                 */
                @NonNull                   public final BarChart chartTypesOfRunsGiven;

                /**
                 * Bar chart found under chartTypesOfRunsScored; like its runs-given counterpart it
                 * has no legend field, but has a filter icon and two axis labels.
                 */
                @NonNull                   public final BarChart chartTypesOfRunsScored;

                /**
                 * Image views found under ids with an iv prefix that the field names drop:
                 * arrowRunsGiven comes from ivArrowRunsGiven, and the same holds for every
                 * SquaredImageView field down to videoTypeOfRunsScored.
                 */
                @NonNull                   public final SquaredImageView arrowRunsGiven;

                /**
                 * Comes from ivArrowRunsScored; only the runs-given and runs-scored charts have an
                 * arrow icon.
                 */
                @NonNull                   public final SquaredImageView arrowRunsScored;

                /**
                 * Three filter icons exist: this one, read from ivFilterExtra with a singular
                 * Extra, and the two types-of-runs filters below.
                 */
                @NonNull                   public final SquaredImageView filterExtra;

                @NonNull                   public final SquaredImageView filterTypeOfRunsGiven;

                @NonNull                   public final SquaredImageView filterTypeOfRunsScored;

                /**
                 * Thirteen info icons, one fewer than the fourteen cards; no info icon is named
                 * for the stats section, while cardStats, shareStat and videoStat all exist.
                 */
                @NonNull                   public final SquaredImageView infoCurrentForm;

                @NonNull                   public final SquaredImageView infoExtras;

                /**
                 * Read from ivInfoManOfTheMatch. Fields tied to this section carry ManOfTheMatch
                 * in some names and PlayerOfTheMatch in others, so search for both when tracing
                 * it.
                 */
                @NonNull                   public final SquaredImageView infoManOfTheMatch;

                @NonNull                   public final SquaredImageView infoTeamCombination;

                @NonNull                   public final SquaredImageView infoTeamOverAllInsights;

                @NonNull                   public final SquaredImageView infoTeamRunsGiven;

                @NonNull                   public final SquaredImageView infoTeamRunsScored;

                /**
                 * Read from ivInfoTop3Batsmen; the matching card, data and lock fields use
                 * TopBatsman instead, so a search by one spelling misses the others.
                 */
                @NonNull                   public final SquaredImageView infoTop3Batsmen;

                @NonNull                   public final SquaredImageView infoTop3Bowler;

                @NonNull                   public final SquaredImageView infoTossInsights;

                @NonNull                   public final SquaredImageView infoTotalBoundaries;

                @NonNull                   public final SquaredImageView infoTypeOfRunsGiven;

                @NonNull                   public final SquaredImageView infoTypeOfRunsScored;

                /**
                 * Single image read from ivPlayer; unlike the other image fields it carries no
                 * info, share, video, filter or arrow prefix in its name.
                 */
                @NonNull                   public final SquaredImageView player;

                /**
                 * Fourteen share icons, one name for each card; the stats section uses the
                 * singular shareStat, read from ivShareStat.
                 */
                @NonNull                   public final SquaredImageView shareCurrentForm;

                @NonNull                   public final SquaredImageView shareExtras;

                @NonNull                   public final SquaredImageView shareManOfTheMatch;

                @NonNull                   public final SquaredImageView shareStat;

                @NonNull                   public final SquaredImageView shareTeamCombination;

                @NonNull                   public final SquaredImageView shareTeamOverAllInsights;

                @NonNull                   public final SquaredImageView shareTeamRunsGiven;

                @NonNull                   public final SquaredImageView shareTeamRunsScored;

                @NonNull                   public final SquaredImageView shareTop3Batsmen;

                @NonNull                   public final SquaredImageView shareTop3Bowler;

                @NonNull                   public final SquaredImageView shareTossInsights;

                @NonNull                   public final SquaredImageView shareTotalBoundaries;

                @NonNull                   public final SquaredImageView shareTypeOfRunsGiven;

                @NonNull                   public final SquaredImageView shareTypeOfRunsScored;

                /**
                 * Thirteen video icons: every section named by a card has one except total
                 * boundaries, for which no video field exists.
                 */
                @NonNull                   public final SquaredImageView videoCurrentForm;

                @NonNull                   public final SquaredImageView videoExtras;

                @NonNull                   public final SquaredImageView videoManOfTheMatch;

                @NonNull                   public final SquaredImageView videoStat;

                @NonNull                   public final SquaredImageView videoTeamCombination;

                @NonNull                   public final SquaredImageView videoTeamOverAllInsights;

                @NonNull                   public final SquaredImageView videoTeamRunsGiven;

                @NonNull                   public final SquaredImageView videoTeamRunsScored;

                @NonNull                   public final SquaredImageView videoTop3Batsmen;

                @NonNull                   public final SquaredImageView videoTop3Bowler;

                @NonNull                   public final SquaredImageView videoTossInsights;

                @NonNull                   public final SquaredImageView videoTypeOfRunsGiven;

                @NonNull                   public final SquaredImageView videoTypeOfRunsScored;

                /**
                 * Sixteen containers found under ids with an lnr prefix, which the field names
                 * drop. Fourteen end in Data and match a card name; insightData and extrasNote are
                 * the two extra ones.
                 */
                @NonNull                   public final LinearLayout currentFormData;

                @NonNull                   public final LinearLayout extrasData;

                /**
                 * Read from lnrExtrasNote; one of the two LinearLayout fields that do not end in
                 * Data.
                 */
                @NonNull                   public final LinearLayout extrasNote;

                /**
                 * Read from lnrInsightData; its name matches no card, so it stands apart from the
                 * per-section Data containers.
                 */
                @NonNull                   public final LinearLayout insightData;

                @NonNull                   public final LinearLayout playerOfTheMatchData;

                @NonNull                   public final LinearLayout statsData;

                @NonNull                   public final LinearLayout teamCombinationData;

                @NonNull                   public final LinearLayout teamOverAllInsightsData;

                @NonNull                   public final LinearLayout teamRunsGivenData;

                @NonNull                   public final LinearLayout teamRunsScoredData;

                @NonNull                   public final LinearLayout topBatsmanData;

                @NonNull                   public final LinearLayout topBowlerData;

                @NonNull                   public final LinearLayout tossInsightsData;

                @NonNull                   public final LinearLayout totalBoundariesData;

                @NonNull                   public final LinearLayout typesOfRunsGivenData;

                @NonNull                   public final LinearLayout typesOfRunsScoredData;

                /**
                 * Same object as root. bind takes it by casting the view it was given, not by an
                 * id lookup, so it needs no null check and can never be the view named in the
                 * missing-view error.
                 */
                @NonNull    public final NestedScrollView scrollView;

                /**
                 * Nested binding made by DividerBinding.bind on the view found under
                 * rawExtrasDivider; the views inside the divider are reached through this object,
                 * not through fields here.
                 */
                @NonNull    public final DividerBinding extrasDivider;

                /**
                 * Nine lists found under ids with an rv prefix that the field names drop, such as
                 * extrasStatement from rvExtrasStatement and states from rvStates.
                 */
                @NonNull                   public final RecyclerView extrasStatement;

                @NonNull                   public final RecyclerView lastMatches;

                @NonNull                   public final RecyclerView playerOfTheMatch;

                @NonNull                   public final RecyclerView states;

                /**
                 * List read from rvTeamCombination; the text read from tvTeamCombination is stored
                 * separately as teamCombinationTitle, so the two do not share a name.
                 */
                @NonNull                   public final RecyclerView teamCombination;

                @NonNull                   public final RecyclerView teamOverAllInsights;

                @NonNull                   public final RecyclerView topBatsman;

                @NonNull                   public final RecyclerView topBowler;

                /**
                 * List read from rvTotalBoundaries; the text view read from tvTotalBoundaries is
                 * stored as totalBoundaries2 to keep the names apart.
                 */
                @NonNull                   public final RecyclerView totalBoundaries;

                /**
                 * Text views of the TextView type imported from the app's own view package, not
                 * android.widget.TextView; they come from ids with a tv prefix that the field
                 * names drop, such as currentForm from tvCurrentForm.
                 */
                @NonNull                   public final TextView currentForm;

                @NonNull                   public final TextView currentFormViewAll;

                @NonNull                   public final TextView dateGround;

                @NonNull                   public final TextView extras;

                @NonNull                   public final TextView extrasTotalRuns;

                /**
                 * Eleven text fields begin with lost or won and come from tvLost, tvLostBallFirst,
                 * tvWonToss and similar ids; they are all of the same type, so swapping two of
                 * them in the constructor call would still compile.
                 */
                @NonNull                   public final TextView lost;

                @NonNull                   public final TextView lostBallFirst;

                @NonNull                   public final TextView lostBatFirst;

                @NonNull                   public final TextView lostMatches;

                @NonNull                   public final TextView lostPerc;

                @NonNull                   public final TextView lostToss;

                @NonNull                   public final TextView manOfTheMatch;

                @NonNull                   public final TextView playerName;

                @NonNull                   public final TextView stats;

                @NonNull                   public final TextView team;

                /**
                 * Read from tvTeamCombination. The Title suffix exists only in the field name,
                 * which keeps it apart from the teamCombination list.
                 */
                @NonNull                   public final TextView teamCombinationTitle;

                /**
                 * Read from tvTeamOverAllInsights; the Title suffix likewise keeps it apart from
                 * the teamOverAllInsights list read from rvTeamOverAllInsights.
                 */
                @NonNull                   public final TextView teamOverAllInsightsTitle;

                @NonNull                   public final TextView teamRunsGiven;

                /**
                 * Axis label text for chartRunsGiven's section, read from tvTeamRunsGivenXAxis.
                 */
                @NonNull                   public final TextView teamRunsGivenXAxis;

                /**
                 * Each of the four bar-chart sections has a y-axis label of type VerticalTextView
                 * and an x-axis label of the imported TextView; changing either type in the layout
                 * breaks the cast at its lookup.
                 */
                @NonNull                   public final VerticalTextView teamRunsGivenYAxis;

                @NonNull                   public final TextView teamRunsScored;

                @NonNull                   public final TextView teamRunsScoredXAxis;

                @NonNull                   public final VerticalTextView teamRunsScoredYAxis;

                /**
                 * Read from tvTop3Bastmen; the id's spelling differs from the field's, so searches
                 * by the field name will not find the id in the layout.
                 */
                @NonNull                   public final TextView top3Batsmen;

                @NonNull                   public final TextView top3Bowler;

                /**
                 * Read from tvTossInsights, while tossInsightsTitle comes from its own id
                 * tvTossInsightsTitle; unlike the other Title fields, both names here exist in the
                 * layout.
                 */
                @NonNull                   public final TextView tossInsights;

                @NonNull                   public final TextView tossInsightsTitle;

                /**
                 * Read from tvTotalBoundaries. The suffix 2 keeps it apart from the
                 * totalBoundaries list field, since both ids share the name after their prefix.
                 */
                @NonNull                   public final TextView totalBoundaries2;

                @NonNull                   public final TextView typesOfRunsGiven;

                @NonNull                   public final TextView typesOfRunsGivenXAxis;

                @NonNull                   public final VerticalTextView typesOfRunsGivenYAxis;

                @NonNull                   public final TextView typesOfRunsScored;

                @NonNull                   public final TextView typesOfRunsScoredXAxis;

                @NonNull                   public final VerticalTextView typesOfRunsScoredYAxis;

                @NonNull                   public final TextView wonBallFirst;

                @NonNull                   public final TextView wonBatFirst;

                @NonNull                   public final TextView wonMatches;

                @NonNull                   public final TextView wonPerc;

                @NonNull                   public final TextView wonToss;

                /**
                 * Fourteen lock views whose names match the fourteen card fields. Each is built by
                 * FaceOffLockView.bind on the plain View found under an id with a view prefix,
                 * such as viewCurrentFormLock.
                 */
                @NonNull                   public final FaceOffLockView currentFormLock;

                /**
                 * Nested binding built by EmptyViewBinding.bind on the view found under viewEmpty.
                 * It sits between the first and second lock fields, and the constructor parameters
                 * and the final call keep that same position.
                 */
                @NonNull    public final EmptyViewBinding emptyView;

                @NonNull                   public final FaceOffLockView extrasLock;

                @NonNull                   public final FaceOffLockView playerOfTheMatchLock;

                @NonNull                   public final FaceOffLockView statsLock;

                @NonNull                   public final FaceOffLockView teamCombinationLock;

                @NonNull                   public final FaceOffLockView teamOverAllInsightsLock;

                @NonNull                   public final FaceOffLockView teamRunsGivenLock;

                @NonNull                   public final FaceOffLockView teamRunsScoredLock;

                @NonNull                   public final FaceOffLockView topBatsmanLock;

                @NonNull                   public final FaceOffLockView topBowlerLock;

                @NonNull                   public final FaceOffLockView tossInsightsLock;

                @NonNull                   public final FaceOffLockView totalBoundariesLock;

                @NonNull                   public final FaceOffLockView typesOfRunsGivenLock;

                @NonNull                   public final FaceOffLockView typesOfRunsScoredLock;

    public VelriLinBinding2(@NonNull NestedScrollView rootView, @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras, @NonNull CardView cardPlayerOfTheMatch, @NonNull CardView cardStats, @NonNull CardView cardTeamCombination, @NonNull CardView cardTeamOverAllInsights, @NonNull CardView cardTeamRunsGiven, @NonNull CardView cardTeamRunsScored, @NonNull CardView cardTopBatsman, @NonNull CardView cardTopBowler, @NonNull CardView cardTossInsights, @NonNull CardView cardTotalBoundaries, @NonNull CardView cardTypeOfRunsGiven, @NonNull CardView cardTypesOfRunsScored, @NonNull PieChart chartExtras, @NonNull TableLayout chartExtrasLegend, @NonNull BarChart chartRunsGiven, @NonNull TableLayout chartRunsGivenLegend, @NonNull BarChart chartRunsScored, @NonNull TableLayout chartRunsScoredLegend, @NonNull BarChart chartTypesOfRunsGiven, @NonNull BarChart chartTypesOfRunsScored, @NonNull SquaredImageView arrowRunsGiven, @NonNull SquaredImageView arrowRunsScored, @NonNull SquaredImageView filterExtra, @NonNull SquaredImageView filterTypeOfRunsGiven, @NonNull SquaredImageView filterTypeOfRunsScored, @NonNull SquaredImageView infoCurrentForm, @NonNull SquaredImageView infoExtras, @NonNull SquaredImageView infoManOfTheMatch, @NonNull SquaredImageView infoTeamCombination, @NonNull SquaredImageView infoTeamOverAllInsights, @NonNull SquaredImageView infoTeamRunsGiven, @NonNull SquaredImageView infoTeamRunsScored, @NonNull SquaredImageView infoTop3Batsmen, @NonNull SquaredImageView infoTop3Bowler, @NonNull SquaredImageView infoTossInsights, @NonNull SquaredImageView infoTotalBoundaries, @NonNull SquaredImageView infoTypeOfRunsGiven, @NonNull SquaredImageView infoTypeOfRunsScored, @NonNull SquaredImageView player, @NonNull SquaredImageView shareCurrentForm, @NonNull SquaredImageView shareExtras, @NonNull SquaredImageView shareManOfTheMatch, @NonNull SquaredImageView shareStat, @NonNull SquaredImageView shareTeamCombination, @NonNull SquaredImageView shareTeamOverAllInsights, @NonNull SquaredImageView shareTeamRunsGiven, @NonNull SquaredImageView shareTeamRunsScored, @NonNull SquaredImageView shareTop3Batsmen, @NonNull SquaredImageView shareTop3Bowler, @NonNull SquaredImageView shareTossInsights, @NonNull SquaredImageView shareTotalBoundaries, @NonNull SquaredImageView shareTypeOfRunsGiven, @NonNull SquaredImageView shareTypeOfRunsScored, @NonNull SquaredImageView videoCurrentForm, @NonNull SquaredImageView videoExtras, @NonNull SquaredImageView videoManOfTheMatch, @NonNull SquaredImageView videoStat, @NonNull SquaredImageView videoTeamCombination, @NonNull SquaredImageView videoTeamOverAllInsights, @NonNull SquaredImageView videoTeamRunsGiven, @NonNull SquaredImageView videoTeamRunsScored, @NonNull SquaredImageView videoTop3Batsmen, @NonNull SquaredImageView videoTop3Bowler, @NonNull SquaredImageView videoTossInsights, @NonNull SquaredImageView videoTypeOfRunsGiven, @NonNull SquaredImageView videoTypeOfRunsScored, @NonNull LinearLayout currentFormData, @NonNull LinearLayout extrasData, @NonNull LinearLayout extrasNote, @NonNull LinearLayout insightData, @NonNull LinearLayout playerOfTheMatchData, @NonNull LinearLayout statsData, @NonNull LinearLayout teamCombinationData, @NonNull LinearLayout teamOverAllInsightsData, @NonNull LinearLayout teamRunsGivenData, @NonNull LinearLayout teamRunsScoredData, @NonNull LinearLayout topBatsmanData, @NonNull LinearLayout topBowlerData, @NonNull LinearLayout tossInsightsData, @NonNull LinearLayout totalBoundariesData, @NonNull LinearLayout typesOfRunsGivenData, @NonNull LinearLayout typesOfRunsScoredData, @NonNull NestedScrollView scrollView, @NonNull DividerBinding extrasDivider, @NonNull RecyclerView extrasStatement, @NonNull RecyclerView lastMatches, @NonNull RecyclerView playerOfTheMatch, @NonNull RecyclerView states, @NonNull RecyclerView teamCombination, @NonNull RecyclerView teamOverAllInsights, @NonNull RecyclerView topBatsman, @NonNull RecyclerView topBowler, @NonNull RecyclerView totalBoundaries, @NonNull TextView currentForm, @NonNull TextView currentFormViewAll, @NonNull TextView dateGround, @NonNull TextView extras, @NonNull TextView extrasTotalRuns, @NonNull TextView lost, @NonNull TextView lostBallFirst, @NonNull TextView lostBatFirst, @NonNull TextView lostMatches, @NonNull TextView lostPerc, @NonNull TextView lostToss, @NonNull TextView manOfTheMatch, @NonNull TextView playerName, @NonNull TextView stats, @NonNull TextView team, @NonNull TextView teamCombinationTitle, @NonNull TextView teamOverAllInsightsTitle, @NonNull TextView teamRunsGiven, @NonNull TextView teamRunsGivenXAxis, @NonNull VerticalTextView teamRunsGivenYAxis, @NonNull TextView teamRunsScored, @NonNull TextView teamRunsScoredXAxis, @NonNull VerticalTextView teamRunsScoredYAxis, @NonNull TextView top3Batsmen, @NonNull TextView top3Bowler, @NonNull TextView tossInsights, @NonNull TextView tossInsightsTitle, @NonNull TextView totalBoundaries2, @NonNull TextView typesOfRunsGiven, @NonNull TextView typesOfRunsGivenXAxis, @NonNull VerticalTextView typesOfRunsGivenYAxis, @NonNull TextView typesOfRunsScored, @NonNull TextView typesOfRunsScoredXAxis, @NonNull VerticalTextView typesOfRunsScoredYAxis, @NonNull TextView wonBallFirst, @NonNull TextView wonBatFirst, @NonNull TextView wonMatches, @NonNull TextView wonPerc, @NonNull TextView wonToss, @NonNull FaceOffLockView currentFormLock, @NonNull EmptyViewBinding emptyView, @NonNull FaceOffLockView extrasLock, @NonNull FaceOffLockView playerOfTheMatchLock, @NonNull FaceOffLockView statsLock, @NonNull FaceOffLockView teamCombinationLock, @NonNull FaceOffLockView teamOverAllInsightsLock, @NonNull FaceOffLockView teamRunsGivenLock, @NonNull FaceOffLockView teamRunsScoredLock, @NonNull FaceOffLockView topBatsmanLock, @NonNull FaceOffLockView topBowlerLock, @NonNull FaceOffLockView tossInsightsLock, @NonNull FaceOffLockView totalBoundariesLock, @NonNull FaceOffLockView typesOfRunsGivenLock, @NonNull FaceOffLockView typesOfRunsScoredLock) {
        // The only field whose name differs from its parameter.
        this.root = rootView;
        this.cardCurrentForm = cardCurrentForm;
        this.cardExtras = cardExtras;
        this.cardPlayerOfTheMatch = cardPlayerOfTheMatch;
        this.cardStats = cardStats;
        this.cardTeamCombination = cardTeamCombination;
        this.cardTeamOverAllInsights = cardTeamOverAllInsights;
        this.cardTeamRunsGiven = cardTeamRunsGiven;
        this.cardTeamRunsScored = cardTeamRunsScored;
        this.cardTopBatsman = cardTopBatsman;
        this.cardTopBowler = cardTopBowler;
        this.cardTossInsights = cardTossInsights;
        this.cardTotalBoundaries = cardTotalBoundaries;
        this.cardTypeOfRunsGiven = cardTypeOfRunsGiven;
        this.cardTypesOfRunsScored = cardTypesOfRunsScored;
        // Chart fields are stored as given; no chart setup happens here, so styling and data must
        // be applied by whoever holds the binding.
        this.chartExtras = chartExtras;
        this.chartExtrasLegend = chartExtrasLegend;
        this.chartRunsGiven = chartRunsGiven;
        this.chartRunsGivenLegend = chartRunsGivenLegend;
        this.chartRunsScored = chartRunsScored;
        this.chartRunsScoredLegend = chartRunsScoredLegend;
        this.chartTypesOfRunsGiven = chartTypesOfRunsGiven;
        this.chartTypesOfRunsScored = chartTypesOfRunsScored;
        this.arrowRunsGiven = arrowRunsGiven;
        this.arrowRunsScored = arrowRunsScored;
        this.filterExtra = filterExtra;
        this.filterTypeOfRunsGiven = filterTypeOfRunsGiven;
        this.filterTypeOfRunsScored = filterTypeOfRunsScored;
        this.infoCurrentForm = infoCurrentForm;
        this.infoExtras = infoExtras;
        this.infoManOfTheMatch = infoManOfTheMatch;
        this.infoTeamCombination = infoTeamCombination;
        this.infoTeamOverAllInsights = infoTeamOverAllInsights;
        this.infoTeamRunsGiven = infoTeamRunsGiven;
        this.infoTeamRunsScored = infoTeamRunsScored;
        this.infoTop3Batsmen = infoTop3Batsmen;
        this.infoTop3Bowler = infoTop3Bowler;
        this.infoTossInsights = infoTossInsights;
        this.infoTotalBoundaries = infoTotalBoundaries;
        this.infoTypeOfRunsGiven = infoTypeOfRunsGiven;
        this.infoTypeOfRunsScored = infoTypeOfRunsScored;
        this.player = player;
        this.shareCurrentForm = shareCurrentForm;
        this.shareExtras = shareExtras;
        this.shareManOfTheMatch = shareManOfTheMatch;
        this.shareStat = shareStat;
        this.shareTeamCombination = shareTeamCombination;
        this.shareTeamOverAllInsights = shareTeamOverAllInsights;
        this.shareTeamRunsGiven = shareTeamRunsGiven;
        this.shareTeamRunsScored = shareTeamRunsScored;
        this.shareTop3Batsmen = shareTop3Batsmen;
        this.shareTop3Bowler = shareTop3Bowler;
        this.shareTossInsights = shareTossInsights;
        this.shareTotalBoundaries = shareTotalBoundaries;
        this.shareTypeOfRunsGiven = shareTypeOfRunsGiven;
        this.shareTypeOfRunsScored = shareTypeOfRunsScored;
        this.videoCurrentForm = videoCurrentForm;
        this.videoExtras = videoExtras;
        this.videoManOfTheMatch = videoManOfTheMatch;
        this.videoStat = videoStat;
        this.videoTeamCombination = videoTeamCombination;
        this.videoTeamOverAllInsights = videoTeamOverAllInsights;
        this.videoTeamRunsGiven = videoTeamRunsGiven;
        this.videoTeamRunsScored = videoTeamRunsScored;
        this.videoTop3Batsmen = videoTop3Batsmen;
        this.videoTop3Bowler = videoTop3Bowler;
        this.videoTossInsights = videoTossInsights;
        this.videoTypeOfRunsGiven = videoTypeOfRunsGiven;
        this.videoTypeOfRunsScored = videoTypeOfRunsScored;
        this.currentFormData = currentFormData;
        this.extrasData = extrasData;
        this.extrasNote = extrasNote;
        this.insightData = insightData;
        this.playerOfTheMatchData = playerOfTheMatchData;
        this.statsData = statsData;
        this.teamCombinationData = teamCombinationData;
        this.teamOverAllInsightsData = teamOverAllInsightsData;
        this.teamRunsGivenData = teamRunsGivenData;
        this.teamRunsScoredData = teamRunsScoredData;
        this.topBatsmanData = topBatsmanData;
        this.topBowlerData = topBowlerData;
        this.tossInsightsData = tossInsightsData;
        this.totalBoundariesData = totalBoundariesData;
        this.typesOfRunsGivenData = typesOfRunsGivenData;
        this.typesOfRunsScoredData = typesOfRunsScoredData;
        // When called from bind this is the same object as rootView, so root and scrollView are
        // interchangeable.
        this.scrollView = scrollView;
        // Stores the nested binding, not the divider view itself.
        this.extrasDivider = extrasDivider;
        this.extrasStatement = extrasStatement;
        this.lastMatches = lastMatches;
        this.playerOfTheMatch = playerOfTheMatch;
        this.states = states;
        this.teamCombination = teamCombination;
        this.teamOverAllInsights = teamOverAllInsights;
        this.topBatsman = topBatsman;
        this.topBowler = topBowler;
        this.totalBoundaries = totalBoundaries;
        this.currentForm = currentForm;
        this.currentFormViewAll = currentFormViewAll;
        this.dateGround = dateGround;
        this.extras = extras;
        this.extrasTotalRuns = extrasTotalRuns;
        this.lost = lost;
        this.lostBallFirst = lostBallFirst;
        this.lostBatFirst = lostBatFirst;
        this.lostMatches = lostMatches;
        this.lostPerc = lostPerc;
        this.lostToss = lostToss;
        this.manOfTheMatch = manOfTheMatch;
        this.playerName = playerName;
        this.stats = stats;
        this.team = team;
        this.teamCombinationTitle = teamCombinationTitle;
        this.teamOverAllInsightsTitle = teamOverAllInsightsTitle;
        this.teamRunsGiven = teamRunsGiven;
        this.teamRunsGivenXAxis = teamRunsGivenXAxis;
        this.teamRunsGivenYAxis = teamRunsGivenYAxis;
        this.teamRunsScored = teamRunsScored;
        this.teamRunsScoredXAxis = teamRunsScoredXAxis;
        this.teamRunsScoredYAxis = teamRunsScoredYAxis;
        this.top3Batsmen = top3Batsmen;
        this.top3Bowler = top3Bowler;
        this.tossInsights = tossInsights;
        this.tossInsightsTitle = tossInsightsTitle;
        this.totalBoundaries2 = totalBoundaries2;
        this.typesOfRunsGiven = typesOfRunsGiven;
        this.typesOfRunsGivenXAxis = typesOfRunsGivenXAxis;
        this.typesOfRunsGivenYAxis = typesOfRunsGivenYAxis;
        this.typesOfRunsScored = typesOfRunsScored;
        this.typesOfRunsScoredXAxis = typesOfRunsScoredXAxis;
        this.typesOfRunsScoredYAxis = typesOfRunsScoredYAxis;
        this.wonBallFirst = wonBallFirst;
        this.wonBatFirst = wonBatFirst;
        this.wonMatches = wonMatches;
        this.wonPerc = wonPerc;
        this.wonToss = wonToss;
        this.currentFormLock = currentFormLock;
        // emptyView is stored in its declared place between the lock fields.
        this.emptyView = emptyView;
        this.extrasLock = extrasLock;
        this.playerOfTheMatchLock = playerOfTheMatchLock;
        this.statsLock = statsLock;
        this.teamCombinationLock = teamCombinationLock;
        this.teamOverAllInsightsLock = teamOverAllInsightsLock;
        this.teamRunsGivenLock = teamRunsGivenLock;
        this.teamRunsScoredLock = teamRunsScoredLock;
        this.topBatsmanLock = topBatsmanLock;
        this.topBowlerLock = topBowlerLock;
        this.tossInsightsLock = tossInsightsLock;
        this.totalBoundariesLock = totalBoundariesLock;
        this.typesOfRunsGivenLock = typesOfRunsGivenLock;
        this.typesOfRunsScoredLock = typesOfRunsScoredLock;
    }

    /**
     * Returns root unchanged, so repeated calls return the same view object.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Builds a fresh view tree on each call. When attachToParent is true the caller must supply a
     * non-null parent, because the new root is added to it directly.
     */
    @NonNull
    public static VelriLinBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching the view; with a null parent the root gets no such params.
        View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_team_insights, parent, false);
        // Attaching is done by hand after inflation, so the view is added with the params made
        // from parent in the previous step.
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws for a missing id, the
            // inflated tree stays attached to parent.
            parent.addView(root);
        }
        // Any NullPointerException from bind passes straight through to the caller of inflate.
        return bind(root);
    }

    /**
     * Accepts any view whose outermost type is NestedScrollView and whose descendants include
     * every required id; it returns a complete binding or throws, never a partial one.
     */
    @NonNull
    public static VelriLinBinding2 bind(@NonNull View rootView) {
        // Leaving this block early means a required view was not found; id then holds its resource id.
        int id;
        // The return inside this block ends the method on success, so the statements after the
        // block run only after a break.
        missingId: {
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when rootView is not a ViewGroup or no such id
            // exists.
            id = com.norvirex.norvirex.R.id.cardCurrentForm;
            CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
            // The current value of id is the one reported after a break, which is why each lookup
            // sets id first.
            if (cardCurrentForm == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss: if both cardExtras and
            // chartExtras were absent, only cardExtras would be named in the exception.
            id = com.norvirex.norvirex.R.id.cardExtras;
            CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
            if (cardExtras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardPlayerOfTheMatch;
            CardView cardPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (cardPlayerOfTheMatch == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardStats;
            CardView cardStats = ViewBindings.findChildViewById(rootView, id);
            if (cardStats == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTeamCombination;
            CardView cardTeamCombination = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamCombination == null) {
                break missingId;
            }

            // The id here is cardTeamOverAllInsighs while the local and the field are named
            // cardTeamOverAllInsights.
            id = com.norvirex.norvirex.R.id.cardTeamOverAllInsighs;
            CardView cardTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamOverAllInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTeamRunsGiven;
            CardView cardTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTeamRunsScored;
            CardView cardTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTopBatsman;
            CardView cardTopBatsman = ViewBindings.findChildViewById(rootView, id);
            if (cardTopBatsman == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTopBowler;
            CardView cardTopBowler = ViewBindings.findChildViewById(rootView, id);
            if (cardTopBowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTossInsights;
            CardView cardTossInsights = ViewBindings.findChildViewById(rootView, id);
            if (cardTossInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTotalBoundaries;
            CardView cardTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (cardTotalBoundaries == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTypeOfRunsGiven;
            CardView cardTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.cardTypesOfRunsScored;
            CardView cardTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (cardTypesOfRunsScored == null) {
                break missingId;
            }

            // From here the lookups switch from cards to charts and legends, in the same order as
            // the fields.
            id = com.norvirex.norvirex.R.id.chartExtras;
            // findChildViewById is generic, so the cast to PieChart happens at this assignment; a
            // view with this id but another class throws ClassCastException here instead of
            // reaching the missing-view path.
            PieChart chartExtras = ViewBindings.findChildViewById(rootView, id);
            if (chartExtras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.chartExtrasLegend;
            // A legend must be a TableLayout; a different layout class under this id fails the
            // cast at this assignment.
            TableLayout chartExtrasLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartExtrasLegend == null) {
                break missingId;
            }

            // The two charts of each pair are looked up before their legends, and the runs-given
            // pair comes before the runs-scored pair.
            id = com.norvirex.norvirex.R.id.chartRunsGiven;
            BarChart chartRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (chartRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.chartRunsGivenLegend;
            TableLayout chartRunsGivenLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartRunsGivenLegend == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.chartRunsScored;
            BarChart chartRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (chartRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.chartRunsScoredLegend;
            TableLayout chartRunsScoredLegend = ViewBindings.findChildViewById(rootView, id);
            if (chartRunsScoredLegend == null) {
                break missingId;
            }

            // The two types-of-runs charts are looked up without any legend step between them.
            id = com.norvirex.norvirex.R.id.chartTypesOfRunsGiven;
            BarChart chartTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (chartTypesOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.chartTypesOfRunsScored;
            BarChart chartTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (chartTypesOfRunsScored == null) {
                break missingId;
            }

            // From here each id carries an iv prefix that the local names drop, matching the field
            // names.
            id = com.norvirex.norvirex.R.id.ivArrowRunsGiven;
            SquaredImageView arrowRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (arrowRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivArrowRunsScored;
            SquaredImageView arrowRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (arrowRunsScored == null) {
                break missingId;
            }

            // The id uses the singular ivFilterExtra while the section's other ids use Extras.
            id = com.norvirex.norvirex.R.id.ivFilterExtra;
            SquaredImageView filterExtra = ViewBindings.findChildViewById(rootView, id);
            if (filterExtra == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivFilterTypeOfRunsGiven;
            SquaredImageView filterTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (filterTypeOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivFilterTypeOfRunsScored;
            SquaredImageView filterTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (filterTypeOfRunsScored == null) {
                break missingId;
            }

            // The info, share and video groups each run in alphabetical order of the section name,
            // which is also the order of their fields.
            id = com.norvirex.norvirex.R.id.ivInfoCurrentForm;
            SquaredImageView infoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (infoCurrentForm == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoExtras;
            SquaredImageView infoExtras = ViewBindings.findChildViewById(rootView, id);
            if (infoExtras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoManOfTheMatch;
            SquaredImageView infoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (infoManOfTheMatch == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTeamCombination;
            SquaredImageView infoTeamCombination = ViewBindings.findChildViewById(rootView, id);
            if (infoTeamCombination == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTeamOverAllInsights;
            SquaredImageView infoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
            if (infoTeamOverAllInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTeamRunsGiven;
            SquaredImageView infoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (infoTeamRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTeamRunsScored;
            SquaredImageView infoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (infoTeamRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTop3Batsmen;
            SquaredImageView infoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
            if (infoTop3Batsmen == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTop3Bowler;
            SquaredImageView infoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
            if (infoTop3Bowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTossInsights;
            SquaredImageView infoTossInsights = ViewBindings.findChildViewById(rootView, id);
            if (infoTossInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTotalBoundaries;
            SquaredImageView infoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (infoTotalBoundaries == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTypeOfRunsGiven;
            SquaredImageView infoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (infoTypeOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivInfoTypeOfRunsScored;
            SquaredImageView infoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (infoTypeOfRunsScored == null) {
                break missingId;
            }

            // ivPlayer sits between the info and share groups in both the lookups and the
            // constructor arguments.
            id = com.norvirex.norvirex.R.id.ivPlayer;
            SquaredImageView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // Share icons follow, fourteen lookups in all, including ivShareStat for the stats
            // section.
            id = com.norvirex.norvirex.R.id.ivShareCurrentForm;
            SquaredImageView shareCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (shareCurrentForm == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareExtras;
            SquaredImageView shareExtras = ViewBindings.findChildViewById(rootView, id);
            if (shareExtras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareManOfTheMatch;
            SquaredImageView shareManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (shareManOfTheMatch == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareStat;
            SquaredImageView shareStat = ViewBindings.findChildViewById(rootView, id);
            if (shareStat == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTeamCombination;
            SquaredImageView shareTeamCombination = ViewBindings.findChildViewById(rootView, id);
            if (shareTeamCombination == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTeamOverAllInsights;
            SquaredImageView shareTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
            if (shareTeamOverAllInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTeamRunsGiven;
            SquaredImageView shareTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (shareTeamRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTeamRunsScored;
            SquaredImageView shareTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (shareTeamRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTop3Batsmen;
            SquaredImageView shareTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
            if (shareTop3Batsmen == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTop3Bowler;
            SquaredImageView shareTop3Bowler = ViewBindings.findChildViewById(rootView, id);
            if (shareTop3Bowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTossInsights;
            SquaredImageView shareTossInsights = ViewBindings.findChildViewById(rootView, id);
            if (shareTossInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTotalBoundaries;
            SquaredImageView shareTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (shareTotalBoundaries == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTypeOfRunsGiven;
            SquaredImageView shareTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (shareTypeOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivShareTypeOfRunsScored;
            SquaredImageView shareTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (shareTypeOfRunsScored == null) {
                break missingId;
            }

            // Video icons follow, thirteen lookups, with no lookup for a total boundaries video
            // icon.
            id = com.norvirex.norvirex.R.id.ivVideoCurrentForm;
            SquaredImageView videoCurrentForm = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentForm == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoExtras;
            SquaredImageView videoExtras = ViewBindings.findChildViewById(rootView, id);
            if (videoExtras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoManOfTheMatch;
            SquaredImageView videoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (videoManOfTheMatch == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoStat;
            SquaredImageView videoStat = ViewBindings.findChildViewById(rootView, id);
            if (videoStat == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTeamCombination;
            SquaredImageView videoTeamCombination = ViewBindings.findChildViewById(rootView, id);
            if (videoTeamCombination == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTeamOverAllInsights;
            SquaredImageView videoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
            if (videoTeamOverAllInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTeamRunsGiven;
            SquaredImageView videoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (videoTeamRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTeamRunsScored;
            SquaredImageView videoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (videoTeamRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTop3Batsmen;
            SquaredImageView videoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
            if (videoTop3Batsmen == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTop3Bowler;
            SquaredImageView videoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
            if (videoTop3Bowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTossInsights;
            SquaredImageView videoTossInsights = ViewBindings.findChildViewById(rootView, id);
            if (videoTossInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTypeOfRunsGiven;
            SquaredImageView videoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.ivVideoTypeOfRunsScored;
            SquaredImageView videoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (videoTypeOfRunsScored == null) {
                break missingId;
            }

            // Containers follow, found under lnr-prefixed ids; a view of another class under any
            // of these ids fails the LinearLayout cast at its assignment.
            id = com.norvirex.norvirex.R.id.lnrCurrentFormData;
            LinearLayout currentFormData = ViewBindings.findChildViewById(rootView, id);
            if (currentFormData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrExtrasData;
            LinearLayout extrasData = ViewBindings.findChildViewById(rootView, id);
            if (extrasData == null) {
                break missingId;
            }

            // lnrExtrasNote and lnrInsightData are required like the Data containers, even though
            // no card name matches them.
            id = com.norvirex.norvirex.R.id.lnrExtrasNote;
            LinearLayout extrasNote = ViewBindings.findChildViewById(rootView, id);
            if (extrasNote == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrInsightData;
            LinearLayout insightData = ViewBindings.findChildViewById(rootView, id);
            if (insightData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrPlayerOfTheMatchData;
            LinearLayout playerOfTheMatchData = ViewBindings.findChildViewById(rootView, id);
            if (playerOfTheMatchData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrStatsData;
            LinearLayout statsData = ViewBindings.findChildViewById(rootView, id);
            if (statsData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTeamCombinationData;
            LinearLayout teamCombinationData = ViewBindings.findChildViewById(rootView, id);
            if (teamCombinationData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTeamOverAllInsightsData;
            LinearLayout teamOverAllInsightsData = ViewBindings.findChildViewById(rootView, id);
            if (teamOverAllInsightsData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTeamRunsGivenData;
            LinearLayout teamRunsGivenData = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsGivenData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTeamRunsScoredData;
            LinearLayout teamRunsScoredData = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsScoredData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTopBatsmanData;
            LinearLayout topBatsmanData = ViewBindings.findChildViewById(rootView, id);
            if (topBatsmanData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTopBowlerData;
            LinearLayout topBowlerData = ViewBindings.findChildViewById(rootView, id);
            if (topBowlerData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTossInsightsData;
            LinearLayout tossInsightsData = ViewBindings.findChildViewById(rootView, id);
            if (tossInsightsData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTotalBoundariesData;
            LinearLayout totalBoundariesData = ViewBindings.findChildViewById(rootView, id);
            if (totalBoundariesData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTypesOfRunsGivenData;
            LinearLayout typesOfRunsGivenData = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsGivenData == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.lnrTypesOfRunsScoredData;
            LinearLayout typesOfRunsScoredData = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsScoredData == null) {
                break missingId;
            }

            // rootView is cast, not searched, so this step cannot break to the missing-view path;
            // a root that is not a NestedScrollView throws ClassCastException here, after the
            // earlier lookups have already run.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The divider is found as a plain View because its type is settled by
            // DividerBinding.bind, not by a cast.
            id = com.norvirex.norvirex.R.id.rawExtrasDivider;
            View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawExtrasDivider == null) {
                break missingId;
            }
            // DividerBinding.bind runs only after the null check, so it always receives a found
            // view; any failure inside it is its own and leaves id pointing at rawExtrasDivider.
            DividerBinding extrasDivider = DividerBinding.bind(rawExtrasDivider);

            // Lists follow, found under rv-prefixed ids that the local names drop.
            id = com.norvirex.norvirex.R.id.rvExtrasStatement;
            RecyclerView extrasStatement = ViewBindings.findChildViewById(rootView, id);
            if (extrasStatement == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvLastMatches;
            RecyclerView lastMatches = ViewBindings.findChildViewById(rootView, id);
            if (lastMatches == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvPlayerOfTheMatch;
            RecyclerView playerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (playerOfTheMatch == null) {
                break missingId;
            }

            // The id rvStates is stored in a local and field named states.
            id = com.norvirex.norvirex.R.id.rvStates;
            RecyclerView states = ViewBindings.findChildViewById(rootView, id);
            if (states == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvTeamCombination;
            RecyclerView teamCombination = ViewBindings.findChildViewById(rootView, id);
            if (teamCombination == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvTeamOverAllInsights;
            RecyclerView teamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
            if (teamOverAllInsights == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvTopBatsman;
            RecyclerView topBatsman = ViewBindings.findChildViewById(rootView, id);
            if (topBatsman == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvTopBowler;
            RecyclerView topBowler = ViewBindings.findChildViewById(rootView, id);
            if (topBowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.rvTotalBoundaries;
            RecyclerView totalBoundaries = ViewBindings.findChildViewById(rootView, id);
            if (totalBoundaries == null) {
                break missingId;
            }

            // Text views follow, found under tv-prefixed ids; their type is the imported TextView,
            // so the cast checks against that class, not the platform one.
            id = com.norvirex.norvirex.R.id.tvCurrentForm;
            TextView currentForm = ViewBindings.findChildViewById(rootView, id);
            if (currentForm == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvCurrentFormViewAll;
            TextView currentFormViewAll = ViewBindings.findChildViewById(rootView, id);
            if (currentFormViewAll == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvDateGround;
            TextView dateGround = ViewBindings.findChildViewById(rootView, id);
            if (dateGround == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvExtras;
            TextView extras = ViewBindings.findChildViewById(rootView, id);
            if (extras == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvExtrasTotalRuns;
            TextView extrasTotalRuns = ViewBindings.findChildViewById(rootView, id);
            if (extrasTotalRuns == null) {
                break missingId;
            }

            // The lost and won text views are looked up separately, lost first, with the other
            // text views between them, so a miss among them reports whichever comes first in this
            // order.
            id = com.norvirex.norvirex.R.id.tvLost;
            TextView lost = ViewBindings.findChildViewById(rootView, id);
            if (lost == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvLostBallFirst;
            TextView lostBallFirst = ViewBindings.findChildViewById(rootView, id);
            if (lostBallFirst == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvLostBatFirst;
            TextView lostBatFirst = ViewBindings.findChildViewById(rootView, id);
            if (lostBatFirst == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvLostMatches;
            TextView lostMatches = ViewBindings.findChildViewById(rootView, id);
            if (lostMatches == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvLostPerc;
            TextView lostPerc = ViewBindings.findChildViewById(rootView, id);
            if (lostPerc == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvLostToss;
            TextView lostToss = ViewBindings.findChildViewById(rootView, id);
            if (lostToss == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvManOfTheMatch;
            TextView manOfTheMatch = ViewBindings.findChildViewById(rootView, id);
            if (manOfTheMatch == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvPlayerName;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvStats;
            TextView stats = ViewBindings.findChildViewById(rootView, id);
            if (stats == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeam;
            TextView team = ViewBindings.findChildViewById(rootView, id);
            if (team == null) {
                break missingId;
            }

            // The id tvTeamCombination lands in teamCombinationTitle, not in teamCombination,
            // which already holds the list read from rvTeamCombination.
            id = com.norvirex.norvirex.R.id.tvTeamCombination;
            TextView teamCombinationTitle = ViewBindings.findChildViewById(rootView, id);
            if (teamCombinationTitle == null) {
                break missingId;
            }

            // The id tvTeamOverAllInsights lands in teamOverAllInsightsTitle for the same reason:
            // teamOverAllInsights holds the list.
            id = com.norvirex.norvirex.R.id.tvTeamOverAllInsights;
            TextView teamOverAllInsightsTitle = ViewBindings.findChildViewById(rootView, id);
            if (teamOverAllInsightsTitle == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeamRunsGiven;
            TextView teamRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeamRunsGivenXAxis;
            TextView teamRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsGivenXAxis == null) {
                break missingId;
            }

            // This view must be a VerticalTextView; the x-axis label just above only needs the
            // imported TextView.
            id = com.norvirex.norvirex.R.id.tvTeamRunsGivenYAxis;
            VerticalTextView teamRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsGivenYAxis == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeamRunsScored;
            TextView teamRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeamRunsScoredXAxis;
            TextView teamRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsScoredXAxis == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTeamRunsScoredYAxis;
            VerticalTextView teamRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
            if (teamRunsScoredYAxis == null) {
                break missingId;
            }

            // The id is spelled tvTop3Bastmen while the local and the field are named top3Batsmen.
            id = com.norvirex.norvirex.R.id.tvTop3Bastmen;
            TextView top3Batsmen = ViewBindings.findChildViewById(rootView, id);
            if (top3Batsmen == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTop3Bowler;
            TextView top3Bowler = ViewBindings.findChildViewById(rootView, id);
            if (top3Bowler == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTossInsights;
            TextView tossInsights = ViewBindings.findChildViewById(rootView, id);
            if (tossInsights == null) {
                break missingId;
            }

            // Unlike the other Title fields, this one has its own id; tvTossInsights and
            // tvTossInsightsTitle are two separate views.
            id = com.norvirex.norvirex.R.id.tvTossInsightsTitle;
            TextView tossInsightsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tossInsightsTitle == null) {
                break missingId;
            }

            // The id tvTotalBoundaries lands in totalBoundaries2 because totalBoundaries already
            // holds the list from rvTotalBoundaries.
            id = com.norvirex.norvirex.R.id.tvTotalBoundaries;
            TextView totalBoundaries2 = ViewBindings.findChildViewById(rootView, id);
            if (totalBoundaries2 == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsGiven;
            TextView typesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsGiven == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsGivenXAxis;
            TextView typesOfRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsGivenXAxis == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsGivenYAxis;
            VerticalTextView typesOfRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsGivenYAxis == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsScored;
            TextView typesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsScored == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsScoredXAxis;
            TextView typesOfRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsScoredXAxis == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvTypesOfRunsScoredYAxis;
            VerticalTextView typesOfRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
            if (typesOfRunsScoredYAxis == null) {
                break missingId;
            }

            // The won text views come last among the text lookups, mirroring their place in the
            // fields.
            id = com.norvirex.norvirex.R.id.tvWonBallFirst;
            TextView wonBallFirst = ViewBindings.findChildViewById(rootView, id);
            if (wonBallFirst == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvWonBatFirst;
            TextView wonBatFirst = ViewBindings.findChildViewById(rootView, id);
            if (wonBatFirst == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvWonMatches;
            TextView wonMatches = ViewBindings.findChildViewById(rootView, id);
            if (wonMatches == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvWonPerc;
            TextView wonPerc = ViewBindings.findChildViewById(rootView, id);
            if (wonPerc == null) {
                break missingId;
            }

            id = com.norvirex.norvirex.R.id.tvWonToss;
            TextView wonToss = ViewBindings.findChildViewById(rootView, id);
            if (wonToss == null) {
                break missingId;
            }

            // Lock views are found as plain Views and then wrapped, so their class is not checked
            // by a cast at this point.
            id = com.norvirex.norvirex.R.id.viewCurrentFormLock;
            View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrentFormLock == null) {
                break missingId;
            }
            // FaceOffLockView.bind runs only after the null check; if it throws, the exception
            // propagates as is and id still names viewCurrentFormLock.
            FaceOffLockView currentFormLock = FaceOffLockView.bind(viewCurrentFormLock);

            // viewEmpty is looked up between the first and second lock views, and the same
            // position holds in the constructor arguments.
            id = com.norvirex.norvirex.R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // EmptyViewBinding.bind wraps the found view the same way the lock views and the
            // divider are wrapped.
            EmptyViewBinding emptyView = EmptyViewBinding.bind(viewEmpty);

            // The remaining thirteen locks follow the pattern above; each needs its own id in the
            // layout, since none is shared.
            id = com.norvirex.norvirex.R.id.viewExtrasLock;
            View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
            if (viewExtrasLock == null) {
                break missingId;
            }
            FaceOffLockView extrasLock = FaceOffLockView.bind(viewExtrasLock);

            id = com.norvirex.norvirex.R.id.viewPlayerOfTheMatchLock;
            View viewPlayerOfTheMatchLock = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayerOfTheMatchLock == null) {
                break missingId;
            }
            FaceOffLockView playerOfTheMatchLock = FaceOffLockView.bind(viewPlayerOfTheMatchLock);

            id = com.norvirex.norvirex.R.id.viewStatsLock;
            View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewStatsLock == null) {
                break missingId;
            }
            FaceOffLockView statsLock = FaceOffLockView.bind(viewStatsLock);

            id = com.norvirex.norvirex.R.id.viewTeamCombinationLock;
            View viewTeamCombinationLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamCombinationLock == null) {
                break missingId;
            }
            FaceOffLockView teamCombinationLock = FaceOffLockView.bind(viewTeamCombinationLock);

            id = com.norvirex.norvirex.R.id.viewTeamOverAllInsightsLock;
            View viewTeamOverAllInsightsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamOverAllInsightsLock == null) {
                break missingId;
            }
            FaceOffLockView teamOverAllInsightsLock = FaceOffLockView.bind(viewTeamOverAllInsightsLock);

            id = com.norvirex.norvirex.R.id.viewTeamRunsGivenLock;
            View viewTeamRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamRunsGivenLock == null) {
                break missingId;
            }
            FaceOffLockView teamRunsGivenLock = FaceOffLockView.bind(viewTeamRunsGivenLock);

            id = com.norvirex.norvirex.R.id.viewTeamRunsScoredLock;
            View viewTeamRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTeamRunsScoredLock == null) {
                break missingId;
            }
            FaceOffLockView teamRunsScoredLock = FaceOffLockView.bind(viewTeamRunsScoredLock);

            id = com.norvirex.norvirex.R.id.viewTopBatsmanLock;
            View viewTopBatsmanLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBatsmanLock == null) {
                break missingId;
            }
            FaceOffLockView topBatsmanLock = FaceOffLockView.bind(viewTopBatsmanLock);

            id = com.norvirex.norvirex.R.id.viewTopBowlerLock;
            View viewTopBowlerLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBowlerLock == null) {
                break missingId;
            }
            FaceOffLockView topBowlerLock = FaceOffLockView.bind(viewTopBowlerLock);

            id = com.norvirex.norvirex.R.id.viewTossInsightsLock;
            View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTossInsightsLock == null) {
                break missingId;
            }
            FaceOffLockView tossInsightsLock = FaceOffLockView.bind(viewTossInsightsLock);

            id = com.norvirex.norvirex.R.id.viewTotalBoundariesLock;
            View viewTotalBoundariesLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalBoundariesLock == null) {
                break missingId;
            }
            FaceOffLockView totalBoundariesLock = FaceOffLockView.bind(viewTotalBoundariesLock);

            id = com.norvirex.norvirex.R.id.viewTypesOfRunsGivenLock;
            View viewTypesOfRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypesOfRunsGivenLock == null) {
                break missingId;
            }
            FaceOffLockView typesOfRunsGivenLock = FaceOffLockView.bind(viewTypesOfRunsGivenLock);

            // The last lookup; passing this check means every required view was found.
            id = com.norvirex.norvirex.R.id.viewTypesOfRunsScoredLock;
            View viewTypesOfRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
            if (viewTypesOfRunsScoredLock == null) {
                break missingId;
            }
            // After this the method can only return; no id is checked again.
            FaceOffLockView typesOfRunsScoredLock = FaceOffLockView.bind(viewTypesOfRunsScoredLock);

            // Arguments follow the constructor's parameter order exactly, with rootView cast again
            // for root and the earlier cast reused for scrollView, so both fields get the same
            // object.
            return new VelriLinBinding2((NestedScrollView) rootView, cardCurrentForm, cardExtras,
                    cardPlayerOfTheMatch, cardStats, cardTeamCombination, cardTeamOverAllInsights,
                    cardTeamRunsGiven, cardTeamRunsScored, cardTopBatsman, cardTopBowler, cardTossInsights,
                    cardTotalBoundaries, cardTypeOfRunsGiven, cardTypesOfRunsScored, chartExtras,
                    chartExtrasLegend, chartRunsGiven, chartRunsGivenLegend, chartRunsScored,
                    chartRunsScoredLegend, chartTypesOfRunsGiven, chartTypesOfRunsScored, arrowRunsGiven,
                    arrowRunsScored, filterExtra, filterTypeOfRunsGiven, filterTypeOfRunsScored,
                    infoCurrentForm, infoExtras, infoManOfTheMatch, infoTeamCombination,
                    infoTeamOverAllInsights, infoTeamRunsGiven, infoTeamRunsScored, infoTop3Batsmen,
                    infoTop3Bowler, infoTossInsights, infoTotalBoundaries, infoTypeOfRunsGiven,
                    infoTypeOfRunsScored, player, shareCurrentForm, shareExtras, shareManOfTheMatch,
                    shareStat, shareTeamCombination, shareTeamOverAllInsights, shareTeamRunsGiven,
                    shareTeamRunsScored, shareTop3Batsmen, shareTop3Bowler, shareTossInsights,
                    shareTotalBoundaries, shareTypeOfRunsGiven, shareTypeOfRunsScored, videoCurrentForm,
                    videoExtras, videoManOfTheMatch, videoStat, videoTeamCombination,
                    videoTeamOverAllInsights, videoTeamRunsGiven, videoTeamRunsScored, videoTop3Batsmen,
                    videoTop3Bowler, videoTossInsights, videoTypeOfRunsGiven, videoTypeOfRunsScored,
                    currentFormData, extrasData, extrasNote, insightData, playerOfTheMatchData, statsData,
                    teamCombinationData, teamOverAllInsightsData, teamRunsGivenData, teamRunsScoredData,
                    topBatsmanData, topBowlerData, tossInsightsData, totalBoundariesData,
                    typesOfRunsGivenData, typesOfRunsScoredData, scrollView, extrasDivider, extrasStatement,
                    lastMatches, playerOfTheMatch, states, teamCombination, teamOverAllInsights, topBatsman,
                    topBowler, totalBoundaries, currentForm, currentFormViewAll, dateGround, extras,
                    extrasTotalRuns, lost, lostBallFirst, lostBatFirst, lostMatches, lostPerc, lostToss,
                    manOfTheMatch, playerName, stats, team, teamCombinationTitle, teamOverAllInsightsTitle,
                    teamRunsGiven, teamRunsGivenXAxis, teamRunsGivenYAxis, teamRunsScored,
                    teamRunsScoredXAxis, teamRunsScoredYAxis, top3Batsmen, top3Bowler, tossInsights,
                    tossInsightsTitle, totalBoundaries2, typesOfRunsGiven, typesOfRunsGivenXAxis,
                    typesOfRunsGivenYAxis, typesOfRunsScored, typesOfRunsScoredXAxis,
                    typesOfRunsScoredYAxis, wonBallFirst, wonBatFirst, wonMatches, wonPerc, wonToss,
                    currentFormLock, emptyView, extrasLock, playerOfTheMatchLock, statsLock,
                    teamCombinationLock, teamOverAllInsightsLock, teamRunsGivenLock, teamRunsScoredLock,
                    topBatsmanLock, topBowlerLock, tossInsightsLock, totalBoundariesLock,
                    typesOfRunsGivenLock, typesOfRunsScoredLock);
        }
        // Reached only through a break, with id holding the first missing view's id;
        // getResourceName gives the full name in the form package:type/entry, for example one
        // ending in id/cardExtras.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it, and callers
        // are not forced to handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
