/*
 * Connects the views of the team insights layout to typed, final fields, so screen code can reach
 * each card, chart, legend table, list, label and icon without doing its own id lookups. Creation
 * runs in one direction. inflate turns the layout resource into a view tree, and bind walks that
 * tree id by id, checks that each view is present, casts it to its field type and passes all of
 * them to the private constructor. Three kinds of views (the divider, the empty view and the lock
 * views) are found first as plain views. They are then handed to their own bind methods, so their
 * fields hold nested objects rather than views. The first absent id ends bind with a
 * NullPointerException that names that id, so an instance exists only when every view it lists was
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

/** View binding for the fragment_team_insights layout. */
public final class TeamInsightsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind fills it by casting the view it
   * receives, so it is the very same object as scrollView and nestedScrollView. All three names
   * reach one view.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * bind does not look this up by id; it receives the cast root. A scroll listener set through
   * this field replaces one set through rootView or nestedScrollView, because NestedScrollView
   * keeps a single scroll-change listener.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Section cards. Each CardView field is filled by its own lookup in bind. Field order,
   * constructor parameter order and lookup order all match. A view of another class under one of
   * these ids makes bind throw ClassCastException at that lookup, not the missing-view error.
   */
  @NonNull
  public final CardView cardCurrentForm;

  @NonNull
  public final CardView cardExtras;

  @NonNull
  public final CardView cardPlayerOfTheMatch;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardTeamCombination;

  @NonNull
  public final CardView cardTeamOverAllInsighs;

  @NonNull
  public final CardView cardTeamRunsGiven;

  @NonNull
  public final CardView cardTeamRunsScored;

  @NonNull
  public final CardView cardTopBatsman;

  @NonNull
  public final CardView cardTopBowler;

  @NonNull
  public final CardView cardTossInsights;

  @NonNull
  public final CardView cardTotalBoundaries;

  @NonNull
  public final CardView cardTypeOfRunsGiven;

  @NonNull
  public final CardView cardTypesOfRunsScored;

  /**
   * The only PieChart in the binding; the other four chart fields are BarCharts. bind only checks
   * that it exists and has this class. All data, styling and legend handling are left to the
   * caller.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * A TableLayout that sits next to the chart rather than inside it. The binding links it to
   * chartExtras by name only, so whatever rows it holds come from the layout or from other code,
   * never from the chart itself.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  /**
   * A BarChart with its own legend table and two axis labels (tvTeamRunsGivenXAxis and
   * tvTeamRunsGivenYAxis). These are separate views found under their own ids, so changing the
   * chart leaves their text untouched.
   */
  @NonNull
  public final BarChart chartRunsGiven;

  @NonNull
  public final TableLayout chartRunsGivenLegend;

  @NonNull
  public final BarChart chartRunsScored;

  @NonNull
  public final TableLayout chartRunsScoredLegend;

  /**
   * The two types-of-runs charts have no legend table field. Only the extras chart and the two
   * team runs charts have one.
   */
  @NonNull
  public final BarChart chartTypesOfRunsGiven;

  @NonNull
  public final BarChart chartTypesOfRunsScored;

  /**
   * SquaredImageView is the app's own view class. A view under these ids must be that class or a
   * subclass, or the typed assignment in bind throws ClassCastException before the null check is
   * reached.
   */
  @NonNull
  public final SquaredImageView ivArrowRunsGiven;

  @NonNull
  public final SquaredImageView ivArrowRunsScored;

  /**
   * Filter icons exist only for the extras section and the two types-of-runs sections. No other
   * section has an ivFilter field.
   */
  @NonNull
  public final SquaredImageView ivFilterExtra;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivFilterTypeOfRunsScored;

  /**
   * Thirteen info icons. The stats section has share and video icons below but no info icon field,
   * so code that loops over sections by name has to allow for that gap.
   */
  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoManOfTheMatch;

  @NonNull
  public final SquaredImageView ivInfoTeamCombination;

  @NonNull
  public final SquaredImageView ivInfoTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivInfoTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivInfoTeamRunsScored;

  @NonNull
  public final SquaredImageView ivInfoTop3Batsmen;

  @NonNull
  public final SquaredImageView ivInfoTop3Bowler;

  @NonNull
  public final SquaredImageView ivInfoTossInsights;

  @NonNull
  public final SquaredImageView ivInfoTotalBoundaries;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivInfoTypeOfRunsScored;

  /**
   * A single image view rather than a per-section group. Together with tvPlayerName, it is the
   * only player-named view outside the RecyclerViews, so any per-player rows must live inside
   * those lists.
   */
  @NonNull
  public final SquaredImageView ivPlayer;

  /**
   * Fourteen share icons, as many as there are card fields, the stats section included through
   * ivShareStat. Their suffixes do not all match the card names; for example, this group uses
   * ManOfTheMatch where the card uses PlayerOfTheMatch.
   */
  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivShareManOfTheMatch;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareTeamCombination;

  @NonNull
  public final SquaredImageView ivShareTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivShareTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivShareTeamRunsScored;

  @NonNull
  public final SquaredImageView ivShareTop3Batsmen;

  @NonNull
  public final SquaredImageView ivShareTop3Bowler;

  @NonNull
  public final SquaredImageView ivShareTossInsights;

  @NonNull
  public final SquaredImageView ivShareTotalBoundaries;

  @NonNull
  public final SquaredImageView ivShareTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivShareTypeOfRunsScored;

  /**
   * Thirteen video icons. Each is a separate view from the plain video* View field of the same
   * section further down, found under a different id. Neither group has an entry for total
   * boundaries.
   */
  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoExtras;

  @NonNull
  public final SquaredImageView ivVideoManOfTheMatch;

  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoTeamCombination;

  @NonNull
  public final SquaredImageView ivVideoTeamOverAllInsights;

  @NonNull
  public final SquaredImageView ivVideoTeamRunsGiven;

  @NonNull
  public final SquaredImageView ivVideoTeamRunsScored;

  @NonNull
  public final SquaredImageView ivVideoTop3Batsmen;

  @NonNull
  public final SquaredImageView ivVideoTop3Bowler;

  @NonNull
  public final SquaredImageView ivVideoTossInsights;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRunsGiven;

  @NonNull
  public final SquaredImageView ivVideoTypeOfRunsScored;

  /**
   * Content containers: one per section plus lnrExtrasNote and lnrInsightData. Lookups ignore
   * visibility, so a container set to GONE in the layout is still found. Only removing it from the
   * layout trips the missing-view check in bind.
   */
  @NonNull
  public final LinearLayout lnrCurrentFormData;

  @NonNull
  public final LinearLayout lnrExtrasData;

  @NonNull
  public final LinearLayout lnrExtrasNote;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrPlayerOfTheMatchData;

  @NonNull
  public final LinearLayout lnrStatsData;

  @NonNull
  public final LinearLayout lnrTeamCombinationData;

  @NonNull
  public final LinearLayout lnrTeamOverAllInsightsData;

  @NonNull
  public final LinearLayout lnrTeamRunsGivenData;

  @NonNull
  public final LinearLayout lnrTeamRunsScoredData;

  @NonNull
  public final LinearLayout lnrTopBatsmanData;

  @NonNull
  public final LinearLayout lnrTopBowlerData;

  @NonNull
  public final LinearLayout lnrTossInsightsData;

  @NonNull
  public final LinearLayout lnrTotalBoundariesData;

  @NonNull
  public final LinearLayout lnrTypesOfRunsGivenData;

  @NonNull
  public final LinearLayout lnrTypesOfRunsScoredData;

  /**
   * bind sets no layout manager and no adapter on any RecyclerView field. Whatever the layout
   * itself does not provide has to be set by the caller before rows can appear.
   */
  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvPlayerOfTheMatch;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvTeamCombination;

  @NonNull
  public final RecyclerView rvTeamOverAllInsights;

  /**
   * A separate list from the topBatsman field declared further down. Each has its own id and
   * lookup, so code must pick the one it means. The same holds for rvTopBowler and topBowler.
   */
  @NonNull
  public final RecyclerView rvTopBatsman;

  @NonNull
  public final RecyclerView rvTopBowler;

  @NonNull
  public final RecyclerView rvTotalBoundaries;

  /**
   * TextView here is the imported app class, not android.widget.TextView. Every tv id in the
   * layout must hold that class or a subclass, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvDateGround;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasTotalRuns;

  /**
   * Won and lost labels come in pairs: matches, percentage, bat first, ball first and toss. bind
   * ties no pair together, so each side has to be updated on its own.
   */
  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvLostBallFirst;

  @NonNull
  public final TextView tvLostBatFirst;

  @NonNull
  public final TextView tvLostMatches;

  @NonNull
  public final TextView tvLostPerc;

  @NonNull
  public final TextView tvLostToss;

  @NonNull
  public final TextView tvManOfTheMatch;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvTeamCombination;

  @NonNull
  public final TextView tvTeamOverAllInsights;

  @NonNull
  public final TextView tvTeamRunsGiven;

  /**
   * X-axis labels are plain TextView fields, while the matching Y-axis labels are
   * VerticalTextView. Swapping the classes in the layout breaks the casts in bind.
   */
  @NonNull
  public final TextView tvTeamRunsGivenXAxis;

  @NonNull
  public final VerticalTextView tvTeamRunsGivenYAxis;

  @NonNull
  public final TextView tvTeamRunsScored;

  @NonNull
  public final TextView tvTeamRunsScoredXAxis;

  @NonNull
  public final VerticalTextView tvTeamRunsScoredYAxis;

  @NonNull
  public final TextView tvTop3Bastmen;

  @NonNull
  public final TextView tvTop3Bowler;

  /**
   * Two separate views for the toss section, this one and tvTossInsightsTitle, each with its own
   * id.
   */
  @NonNull
  public final TextView tvTossInsights;

  @NonNull
  public final TextView tvTossInsightsTitle;

  @NonNull
  public final TextView tvTotalBoundaries;

  @NonNull
  public final TextView tvTypesOfRunsGiven;

  @NonNull
  public final TextView tvTypesOfRunsGivenXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsGivenYAxis;

  @NonNull
  public final TextView tvTypesOfRunsScored;

  @NonNull
  public final TextView tvTypesOfRunsScoredXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsScoredYAxis;

  @NonNull
  public final TextView tvWonBallFirst;

  @NonNull
  public final TextView tvWonBatFirst;

  @NonNull
  public final TextView tvWonMatches;

  @NonNull
  public final TextView tvWonPerc;

  @NonNull
  public final TextView tvWonToss;

  /**
   * Declared as a plain View, so bind accepts any class under this id. This is a different field
   * and id from viewTopBatsmanLock, which holds a nested FaceOffLockView object.
   */
  @NonNull
  public final View topBatsmanLock;

  @NonNull
  public final View topBowlerLock;

  /**
   * Not looked up: bind copies scrollView into it, so this is the root a third time.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A separate RecyclerView from rvTopBatsman, with its own id. Both are required by bind.
   */
  @NonNull
  public final RecyclerView topBatsman;

  @NonNull
  public final RecyclerView topBowler;

  /**
   * Typed as plain View, so any view class satisfies bind under these ids. There is one for each
   * section that also has an ivVideo icon; total boundaries has neither.
   */
  @NonNull
  public final View videoCurrentForm;

  @NonNull
  public final View videoTossInsights;

  @NonNull
  public final View videoTeamCombination;

  @NonNull
  public final View videoTeamOverAllInsights;

  @NonNull
  public final View videoTeamRunsGiven;

  @NonNull
  public final View videoTeamRunsScored;

  @NonNull
  public final View videoTypeOfRunsGiven;

  @NonNull
  public final View videoTypeOfRunsScored;

  @NonNull
  public final View videoExtras;

  @NonNull
  public final View videoTop3Batsmen;

  @NonNull
  public final View videoTop3Bowler;

  @NonNull
  public final View videoManOfTheMatch;

  @NonNull
  public final View videoStat;

  /**
   * Holds the DividerBinding built from the view found under R.id.rawExtrasDivider, not that view
   * itself. Code that needs the view reaches it through this nested object.
   */
  @NonNull
  public final DividerBinding rawExtrasDivider;

  /**
   * Each field of this type holds the result of FaceOffLockView.bind, called on the view found
   * under the matching lock id, not the raw View.
   */
  @NonNull
  public final FaceOffLockView viewCurrentFormLock;

  /**
   * An EmptyViewBinding built by EmptyViewBinding.bind from the view under R.id.viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final FaceOffLockView viewExtrasLock;

  @NonNull
  public final FaceOffLockView viewPlayerOfTheMatchLock;

  @NonNull
  public final FaceOffLockView viewStatsLock;

  @NonNull
  public final FaceOffLockView viewTeamCombinationLock;

  @NonNull
  public final FaceOffLockView viewTeamOverAllInsightsLock;

  @NonNull
  public final FaceOffLockView viewTeamRunsGivenLock;

  @NonNull
  public final FaceOffLockView viewTeamRunsScoredLock;

  @NonNull
  public final FaceOffLockView viewTopBatsmanLock;

  @NonNull
  public final FaceOffLockView viewTopBowlerLock;

  @NonNull
  public final FaceOffLockView viewTossInsightsLock;

  @NonNull
  public final FaceOffLockView viewTotalBoundariesLock;

  @NonNull
  public final FaceOffLockView viewTypesOfRunsGivenLock;

  /**
   * The last field, parameter, assignment, lookup and constructor argument. Adding a view means
   * adding one of each, all at matching positions.
   */
  @NonNull
  public final FaceOffLockView viewTypesOfRunsScoredLock;

  /**
   * Private, so only bind creates instances. Because bind calls it only after every lookup has
   * passed its null check, no field is ever null. Arguments are positional, and many neighbouring
   * parameters share a type, so a swap at the call site still compiles but wires the wrong views.
   */
  private TeamInsightsBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras, @NonNull CardView cardPlayerOfTheMatch, @NonNull CardView cardStats, @NonNull CardView cardTeamCombination, @NonNull CardView cardTeamOverAllInsighs, @NonNull CardView cardTeamRunsGiven, @NonNull CardView cardTeamRunsScored, @NonNull CardView cardTopBatsman, @NonNull CardView cardTopBowler, @NonNull CardView cardTossInsights, @NonNull CardView cardTotalBoundaries, @NonNull CardView cardTypeOfRunsGiven, @NonNull CardView cardTypesOfRunsScored, @NonNull PieChart chartExtras, @NonNull TableLayout chartExtrasLegend, @NonNull BarChart chartRunsGiven, @NonNull TableLayout chartRunsGivenLegend, @NonNull BarChart chartRunsScored, @NonNull TableLayout chartRunsScoredLegend, @NonNull BarChart chartTypesOfRunsGiven, @NonNull BarChart chartTypesOfRunsScored, @NonNull SquaredImageView ivArrowRunsGiven, @NonNull SquaredImageView ivArrowRunsScored, @NonNull SquaredImageView ivFilterExtra, @NonNull SquaredImageView ivFilterTypeOfRunsGiven, @NonNull SquaredImageView ivFilterTypeOfRunsScored, @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoExtras, @NonNull SquaredImageView ivInfoManOfTheMatch, @NonNull SquaredImageView ivInfoTeamCombination, @NonNull SquaredImageView ivInfoTeamOverAllInsights, @NonNull SquaredImageView ivInfoTeamRunsGiven, @NonNull SquaredImageView ivInfoTeamRunsScored, @NonNull SquaredImageView ivInfoTop3Batsmen, @NonNull SquaredImageView ivInfoTop3Bowler, @NonNull SquaredImageView ivInfoTossInsights, @NonNull SquaredImageView ivInfoTotalBoundaries, @NonNull SquaredImageView ivInfoTypeOfRunsGiven, @NonNull SquaredImageView ivInfoTypeOfRunsScored, @NonNull SquaredImageView ivPlayer, @NonNull SquaredImageView ivShareCurrentForm, @NonNull SquaredImageView ivShareExtras, @NonNull SquaredImageView ivShareManOfTheMatch, @NonNull SquaredImageView ivShareStat, @NonNull SquaredImageView ivShareTeamCombination, @NonNull SquaredImageView ivShareTeamOverAllInsights, @NonNull SquaredImageView ivShareTeamRunsGiven, @NonNull SquaredImageView ivShareTeamRunsScored, @NonNull SquaredImageView ivShareTop3Batsmen, @NonNull SquaredImageView ivShareTop3Bowler, @NonNull SquaredImageView ivShareTossInsights, @NonNull SquaredImageView ivShareTotalBoundaries, @NonNull SquaredImageView ivShareTypeOfRunsGiven, @NonNull SquaredImageView ivShareTypeOfRunsScored, @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoExtras, @NonNull SquaredImageView ivVideoManOfTheMatch, @NonNull SquaredImageView ivVideoStat, @NonNull SquaredImageView ivVideoTeamCombination, @NonNull SquaredImageView ivVideoTeamOverAllInsights, @NonNull SquaredImageView ivVideoTeamRunsGiven, @NonNull SquaredImageView ivVideoTeamRunsScored, @NonNull SquaredImageView ivVideoTop3Batsmen, @NonNull SquaredImageView ivVideoTop3Bowler, @NonNull SquaredImageView ivVideoTossInsights, @NonNull SquaredImageView ivVideoTypeOfRunsGiven, @NonNull SquaredImageView ivVideoTypeOfRunsScored, @NonNull LinearLayout lnrCurrentFormData, @NonNull LinearLayout lnrExtrasData, @NonNull LinearLayout lnrExtrasNote, @NonNull LinearLayout lnrInsightData, @NonNull LinearLayout lnrPlayerOfTheMatchData, @NonNull LinearLayout lnrStatsData, @NonNull LinearLayout lnrTeamCombinationData, @NonNull LinearLayout lnrTeamOverAllInsightsData, @NonNull LinearLayout lnrTeamRunsGivenData, @NonNull LinearLayout lnrTeamRunsScoredData, @NonNull LinearLayout lnrTopBatsmanData, @NonNull LinearLayout lnrTopBowlerData, @NonNull LinearLayout lnrTossInsightsData, @NonNull LinearLayout lnrTotalBoundariesData, @NonNull LinearLayout lnrTypesOfRunsGivenData, @NonNull LinearLayout lnrTypesOfRunsScoredData, @NonNull RecyclerView rvExtrasStatement, @NonNull RecyclerView rvLastMatches, @NonNull RecyclerView rvPlayerOfTheMatch, @NonNull RecyclerView rvStates, @NonNull RecyclerView rvTeamCombination, @NonNull RecyclerView rvTeamOverAllInsights, @NonNull RecyclerView rvTopBatsman, @NonNull RecyclerView rvTopBowler, @NonNull RecyclerView rvTotalBoundaries, @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormViewAll, @NonNull TextView tvDateGround, @NonNull TextView tvExtras, @NonNull TextView tvExtrasTotalRuns, @NonNull TextView tvLost, @NonNull TextView tvLostBallFirst, @NonNull TextView tvLostBatFirst, @NonNull TextView tvLostMatches, @NonNull TextView tvLostPerc, @NonNull TextView tvLostToss, @NonNull TextView tvManOfTheMatch, @NonNull TextView tvPlayerName, @NonNull TextView tvStats, @NonNull TextView tvTeam, @NonNull TextView tvTeamCombination, @NonNull TextView tvTeamOverAllInsights, @NonNull TextView tvTeamRunsGiven, @NonNull TextView tvTeamRunsGivenXAxis, @NonNull VerticalTextView tvTeamRunsGivenYAxis, @NonNull TextView tvTeamRunsScored, @NonNull TextView tvTeamRunsScoredXAxis, @NonNull VerticalTextView tvTeamRunsScoredYAxis, @NonNull TextView tvTop3Bastmen, @NonNull TextView tvTop3Bowler, @NonNull TextView tvTossInsights, @NonNull TextView tvTossInsightsTitle, @NonNull TextView tvTotalBoundaries, @NonNull TextView tvTypesOfRunsGiven, @NonNull TextView tvTypesOfRunsGivenXAxis, @NonNull VerticalTextView tvTypesOfRunsGivenYAxis, @NonNull TextView tvTypesOfRunsScored, @NonNull TextView tvTypesOfRunsScoredXAxis, @NonNull VerticalTextView tvTypesOfRunsScoredYAxis, @NonNull TextView tvWonBallFirst, @NonNull TextView tvWonBatFirst, @NonNull TextView tvWonMatches, @NonNull TextView tvWonPerc, @NonNull TextView tvWonToss, @NonNull View topBatsmanLock, @NonNull View topBowlerLock, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView topBatsman, @NonNull RecyclerView topBowler, @NonNull View videoCurrentForm, @NonNull View videoTossInsights, @NonNull View videoTeamCombination, @NonNull View videoTeamOverAllInsights, @NonNull View videoTeamRunsGiven, @NonNull View videoTeamRunsScored, @NonNull View videoTypeOfRunsGiven, @NonNull View videoTypeOfRunsScored, @NonNull View videoExtras, @NonNull View videoTop3Batsmen, @NonNull View videoTop3Bowler, @NonNull View videoManOfTheMatch, @NonNull View videoStat, @NonNull DividerBinding rawExtrasDivider, @NonNull FaceOffLockView viewCurrentFormLock, @NonNull EmptyViewBinding viewEmpty, @NonNull FaceOffLockView viewExtrasLock, @NonNull FaceOffLockView viewPlayerOfTheMatchLock, @NonNull FaceOffLockView viewStatsLock, @NonNull FaceOffLockView viewTeamCombinationLock, @NonNull FaceOffLockView viewTeamOverAllInsightsLock, @NonNull FaceOffLockView viewTeamRunsGivenLock, @NonNull FaceOffLockView viewTeamRunsScoredLock, @NonNull FaceOffLockView viewTopBatsmanLock, @NonNull FaceOffLockView viewTopBowlerLock, @NonNull FaceOffLockView viewTossInsightsLock, @NonNull FaceOffLockView viewTotalBoundariesLock, @NonNull FaceOffLockView viewTypesOfRunsGivenLock, @NonNull FaceOffLockView viewTypesOfRunsScoredLock) {
    // rootView, scrollView and nestedScrollView all receive the same object from bind.
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardPlayerOfTheMatch = cardPlayerOfTheMatch;
    this.cardStats = cardStats;
    this.cardTeamCombination = cardTeamCombination;
    this.cardTeamOverAllInsighs = cardTeamOverAllInsighs;
    this.cardTeamRunsGiven = cardTeamRunsGiven;
    this.cardTeamRunsScored = cardTeamRunsScored;
    this.cardTopBatsman = cardTopBatsman;
    this.cardTopBowler = cardTopBowler;
    this.cardTossInsights = cardTossInsights;
    this.cardTotalBoundaries = cardTotalBoundaries;
    this.cardTypeOfRunsGiven = cardTypeOfRunsGiven;
    this.cardTypesOfRunsScored = cardTypesOfRunsScored;
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartRunsGiven = chartRunsGiven;
    this.chartRunsGivenLegend = chartRunsGivenLegend;
    this.chartRunsScored = chartRunsScored;
    this.chartRunsScoredLegend = chartRunsScoredLegend;
    this.chartTypesOfRunsGiven = chartTypesOfRunsGiven;
    this.chartTypesOfRunsScored = chartTypesOfRunsScored;
    this.ivArrowRunsGiven = ivArrowRunsGiven;
    this.ivArrowRunsScored = ivArrowRunsScored;
    this.ivFilterExtra = ivFilterExtra;
    this.ivFilterTypeOfRunsGiven = ivFilterTypeOfRunsGiven;
    this.ivFilterTypeOfRunsScored = ivFilterTypeOfRunsScored;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoManOfTheMatch = ivInfoManOfTheMatch;
    this.ivInfoTeamCombination = ivInfoTeamCombination;
    this.ivInfoTeamOverAllInsights = ivInfoTeamOverAllInsights;
    this.ivInfoTeamRunsGiven = ivInfoTeamRunsGiven;
    this.ivInfoTeamRunsScored = ivInfoTeamRunsScored;
    this.ivInfoTop3Batsmen = ivInfoTop3Batsmen;
    this.ivInfoTop3Bowler = ivInfoTop3Bowler;
    this.ivInfoTossInsights = ivInfoTossInsights;
    this.ivInfoTotalBoundaries = ivInfoTotalBoundaries;
    this.ivInfoTypeOfRunsGiven = ivInfoTypeOfRunsGiven;
    this.ivInfoTypeOfRunsScored = ivInfoTypeOfRunsScored;
    this.ivPlayer = ivPlayer;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivShareManOfTheMatch = ivShareManOfTheMatch;
    this.ivShareStat = ivShareStat;
    this.ivShareTeamCombination = ivShareTeamCombination;
    this.ivShareTeamOverAllInsights = ivShareTeamOverAllInsights;
    this.ivShareTeamRunsGiven = ivShareTeamRunsGiven;
    this.ivShareTeamRunsScored = ivShareTeamRunsScored;
    this.ivShareTop3Batsmen = ivShareTop3Batsmen;
    this.ivShareTop3Bowler = ivShareTop3Bowler;
    this.ivShareTossInsights = ivShareTossInsights;
    this.ivShareTotalBoundaries = ivShareTotalBoundaries;
    this.ivShareTypeOfRunsGiven = ivShareTypeOfRunsGiven;
    this.ivShareTypeOfRunsScored = ivShareTypeOfRunsScored;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoExtras = ivVideoExtras;
    this.ivVideoManOfTheMatch = ivVideoManOfTheMatch;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoTeamCombination = ivVideoTeamCombination;
    this.ivVideoTeamOverAllInsights = ivVideoTeamOverAllInsights;
    this.ivVideoTeamRunsGiven = ivVideoTeamRunsGiven;
    this.ivVideoTeamRunsScored = ivVideoTeamRunsScored;
    this.ivVideoTop3Batsmen = ivVideoTop3Batsmen;
    this.ivVideoTop3Bowler = ivVideoTop3Bowler;
    this.ivVideoTossInsights = ivVideoTossInsights;
    this.ivVideoTypeOfRunsGiven = ivVideoTypeOfRunsGiven;
    this.ivVideoTypeOfRunsScored = ivVideoTypeOfRunsScored;
    this.lnrCurrentFormData = lnrCurrentFormData;
    this.lnrExtrasData = lnrExtrasData;
    this.lnrExtrasNote = lnrExtrasNote;
    this.lnrInsightData = lnrInsightData;
    this.lnrPlayerOfTheMatchData = lnrPlayerOfTheMatchData;
    this.lnrStatsData = lnrStatsData;
    this.lnrTeamCombinationData = lnrTeamCombinationData;
    this.lnrTeamOverAllInsightsData = lnrTeamOverAllInsightsData;
    this.lnrTeamRunsGivenData = lnrTeamRunsGivenData;
    this.lnrTeamRunsScoredData = lnrTeamRunsScoredData;
    this.lnrTopBatsmanData = lnrTopBatsmanData;
    this.lnrTopBowlerData = lnrTopBowlerData;
    this.lnrTossInsightsData = lnrTossInsightsData;
    this.lnrTotalBoundariesData = lnrTotalBoundariesData;
    this.lnrTypesOfRunsGivenData = lnrTypesOfRunsGivenData;
    this.lnrTypesOfRunsScoredData = lnrTypesOfRunsScoredData;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvPlayerOfTheMatch = rvPlayerOfTheMatch;
    this.rvStates = rvStates;
    this.rvTeamCombination = rvTeamCombination;
    this.rvTeamOverAllInsights = rvTeamOverAllInsights;
    this.rvTopBatsman = rvTopBatsman;
    this.rvTopBowler = rvTopBowler;
    this.rvTotalBoundaries = rvTotalBoundaries;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvDateGround = tvDateGround;
    this.tvExtras = tvExtras;
    this.tvExtrasTotalRuns = tvExtrasTotalRuns;
    this.tvLost = tvLost;
    this.tvLostBallFirst = tvLostBallFirst;
    this.tvLostBatFirst = tvLostBatFirst;
    this.tvLostMatches = tvLostMatches;
    this.tvLostPerc = tvLostPerc;
    this.tvLostToss = tvLostToss;
    this.tvManOfTheMatch = tvManOfTheMatch;
    this.tvPlayerName = tvPlayerName;
    this.tvStats = tvStats;
    this.tvTeam = tvTeam;
    this.tvTeamCombination = tvTeamCombination;
    this.tvTeamOverAllInsights = tvTeamOverAllInsights;
    this.tvTeamRunsGiven = tvTeamRunsGiven;
    this.tvTeamRunsGivenXAxis = tvTeamRunsGivenXAxis;
    this.tvTeamRunsGivenYAxis = tvTeamRunsGivenYAxis;
    this.tvTeamRunsScored = tvTeamRunsScored;
    this.tvTeamRunsScoredXAxis = tvTeamRunsScoredXAxis;
    this.tvTeamRunsScoredYAxis = tvTeamRunsScoredYAxis;
    this.tvTop3Bastmen = tvTop3Bastmen;
    this.tvTop3Bowler = tvTop3Bowler;
    this.tvTossInsights = tvTossInsights;
    this.tvTossInsightsTitle = tvTossInsightsTitle;
    this.tvTotalBoundaries = tvTotalBoundaries;
    this.tvTypesOfRunsGiven = tvTypesOfRunsGiven;
    this.tvTypesOfRunsGivenXAxis = tvTypesOfRunsGivenXAxis;
    this.tvTypesOfRunsGivenYAxis = tvTypesOfRunsGivenYAxis;
    this.tvTypesOfRunsScored = tvTypesOfRunsScored;
    this.tvTypesOfRunsScoredXAxis = tvTypesOfRunsScoredXAxis;
    this.tvTypesOfRunsScoredYAxis = tvTypesOfRunsScoredYAxis;
    this.tvWonBallFirst = tvWonBallFirst;
    this.tvWonBatFirst = tvWonBatFirst;
    this.tvWonMatches = tvWonMatches;
    this.tvWonPerc = tvWonPerc;
    this.tvWonToss = tvWonToss;
    this.topBatsmanLock = topBatsmanLock;
    this.topBowlerLock = topBowlerLock;
    this.nestedScrollView = nestedScrollView;
    this.topBatsman = topBatsman;
    this.topBowler = topBowler;
    this.videoCurrentForm = videoCurrentForm;
    this.videoTossInsights = videoTossInsights;
    this.videoTeamCombination = videoTeamCombination;
    this.videoTeamOverAllInsights = videoTeamOverAllInsights;
    this.videoTeamRunsGiven = videoTeamRunsGiven;
    this.videoTeamRunsScored = videoTeamRunsScored;
    this.videoTypeOfRunsGiven = videoTypeOfRunsGiven;
    this.videoTypeOfRunsScored = videoTypeOfRunsScored;
    this.videoExtras = videoExtras;
    this.videoTop3Batsmen = videoTop3Batsmen;
    this.videoTop3Bowler = videoTop3Bowler;
    this.videoManOfTheMatch = videoManOfTheMatch;
    this.videoStat = videoStat;
    // Stores the nested binding that bind built, not the raw view found under that id.
    this.rawExtrasDivider = rawExtrasDivider;
    this.viewCurrentFormLock = viewCurrentFormLock;
    this.viewEmpty = viewEmpty;
    this.viewExtrasLock = viewExtrasLock;
    this.viewPlayerOfTheMatchLock = viewPlayerOfTheMatchLock;
    this.viewStatsLock = viewStatsLock;
    this.viewTeamCombinationLock = viewTeamCombinationLock;
    this.viewTeamOverAllInsightsLock = viewTeamOverAllInsightsLock;
    this.viewTeamRunsGivenLock = viewTeamRunsGivenLock;
    this.viewTeamRunsScoredLock = viewTeamRunsScoredLock;
    this.viewTopBatsmanLock = viewTopBatsmanLock;
    this.viewTopBowlerLock = viewTopBowlerLock;
    this.viewTossInsightsLock = viewTossInsightsLock;
    this.viewTotalBoundariesLock = viewTotalBoundariesLock;
    this.viewTypesOfRunsGivenLock = viewTypesOfRunsGivenLock;
    this.viewTypesOfRunsScoredLock = viewTypesOfRunsScoredLock;
  }

  /**
   * Part of the ViewBinding contract. It returns the root whose subtree bind searched.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same object that was passed to bind, now seen as a NestedScrollView because bind's cast
    // at the top succeeded.
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so the root element's
   * layout_ attributes are ignored until the view is added to some container.
   */
  @NonNull
  public static TeamInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch of the other
    // overload never runs here.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies LayoutParams for the new root. attachToParent set to true
   * requires a non-null parent.
   */
  @NonNull
  public static TeamInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_team_insights, parent, false);
    // Attaches by hand only after the view is inflated. With a null parent this throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view the layout lists is checked here. A missing one surfaces as bind's
    // NullPointerException, which passes out of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_team_insights. Each call walks the tree again
   * and creates a new object, so one binding is kept per view tree. It throws ClassCastException
   * when the view is not a NestedScrollView, and NullPointerException when any listed id is
   * absent.
   */
  @NonNull
  public static TeamInsightsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // A labeled block. Every break missingId jumps past the return to the error lines after the
    // block, so the only way to get a constructed binding is to pass every check inside it.
    missingId: {
      // This cast comes before any lookup. A root of the wrong class fails at once with
      // ClassCastException, and no missing-id message is built.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // id is set before each lookup so that, after a break, it still holds the view that failed.
      // For example, if no view has R.id.cardCurrentForm, the lookup returns null, the block
      // breaks, and the message names cardCurrentForm.
      id = R.id.cardCurrentForm;
      // findChildViewById searches the root's children and their subtrees in child order and
      // returns the first view with that id. It never matches the root itself. The generic result
      // is cast to the variable's type on assignment.
      CardView cardCurrentForm = ViewBindings.findChildViewById(rootView, id);
      // One missing view stops bind, and later lookups never run. A layout missing several views
      // reports only the first of them in this order.
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardExtras;
      CardView cardExtras = ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardPlayerOfTheMatch;
      CardView cardPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamCombination;
      CardView cardTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamCombination == null) {
        break missingId;
      }

      id = R.id.cardTeamOverAllInsighs;
      CardView cardTeamOverAllInsighs = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamOverAllInsighs == null) {
        break missingId;
      }

      id = R.id.cardTeamRunsGiven;
      CardView cardTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.cardTeamRunsScored;
      CardView cardTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.cardTopBatsman;
      CardView cardTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTopBowler;
      CardView cardTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBowler == null) {
        break missingId;
      }

      id = R.id.cardTossInsights;
      CardView cardTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsights == null) {
        break missingId;
      }

      id = R.id.cardTotalBoundaries;
      CardView cardTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.cardTypeOfRunsGiven;
      CardView cardTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRunsScored;
      CardView cardTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsScored == null) {
        break missingId;
      }

      // The type comes from the variable. A view of another class under chartExtras throws
      // ClassCastException on this line and never reaches the null check.
      id = R.id.chartExtras;
      PieChart chartExtras = ViewBindings.findChildViewById(rootView, id);
      if (chartExtras == null) {
        break missingId;
      }

      id = R.id.chartExtrasLegend;
      TableLayout chartExtrasLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasLegend == null) {
        break missingId;
      }

      id = R.id.chartRunsGiven;
      BarChart chartRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsGiven == null) {
        break missingId;
      }

      id = R.id.chartRunsGivenLegend;
      TableLayout chartRunsGivenLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsGivenLegend == null) {
        break missingId;
      }

      id = R.id.chartRunsScored;
      BarChart chartRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsScored == null) {
        break missingId;
      }

      id = R.id.chartRunsScoredLegend;
      TableLayout chartRunsScoredLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartRunsScoredLegend == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsGiven;
      BarChart chartTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsScored;
      BarChart chartTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsScored == null) {
        break missingId;
      }

      // From here on the icons are all SquaredImageView. Each still gets its own id assignment
      // first, so a failure names the exact icon.
      id = R.id.ivArrowRunsGiven;
      SquaredImageView ivArrowRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowRunsScored;
      SquaredImageView ivArrowRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRunsScored == null) {
        break missingId;
      }

      id = R.id.ivFilterExtra;
      SquaredImageView ivFilterExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterExtra == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRunsGiven;
      SquaredImageView ivFilterTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfRunsScored;
      SquaredImageView ivFilterTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypeOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      SquaredImageView ivInfoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtras == null) {
        break missingId;
      }

      id = R.id.ivInfoManOfTheMatch;
      SquaredImageView ivInfoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamCombination;
      SquaredImageView ivInfoTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamOverAllInsights;
      SquaredImageView ivInfoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamRunsGiven;
      SquaredImageView ivInfoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTeamRunsScored;
      SquaredImageView ivInfoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivInfoTop3Batsmen;
      SquaredImageView ivInfoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivInfoTop3Bowler;
      SquaredImageView ivInfoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivInfoTossInsights;
      SquaredImageView ivInfoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTossInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoTotalBoundaries;
      SquaredImageView ivInfoTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRunsGiven;
      SquaredImageView ivInfoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfRunsScored;
      SquaredImageView ivInfoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypeOfRunsScored == null) {
        break missingId;
      }

      // A single lookup; no other player-image id is searched.
      id = R.id.ivPlayer;
      SquaredImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      SquaredImageView ivShareExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtras == null) {
        break missingId;
      }

      id = R.id.ivShareManOfTheMatch;
      SquaredImageView ivShareManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivShareManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareTeamCombination;
      SquaredImageView ivShareTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivShareTeamOverAllInsights;
      SquaredImageView ivShareTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivShareTeamRunsGiven;
      SquaredImageView ivShareTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTeamRunsScored;
      SquaredImageView ivShareTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivShareTop3Batsmen;
      SquaredImageView ivShareTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivShareTop3Bowler;
      SquaredImageView ivShareTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivShareTossInsights;
      SquaredImageView ivShareTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTossInsights == null) {
        break missingId;
      }

      id = R.id.ivShareTotalBoundaries;
      SquaredImageView ivShareTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRunsGiven;
      SquaredImageView ivShareTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfRunsScored;
      SquaredImageView ivShareTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypeOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivVideoCurrentForm;
      SquaredImageView ivVideoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivVideoExtras;
      SquaredImageView ivVideoExtras = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoExtras == null) {
        break missingId;
      }

      id = R.id.ivVideoManOfTheMatch;
      SquaredImageView ivVideoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.ivVideoStat;
      SquaredImageView ivVideoStat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStat == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamCombination;
      SquaredImageView ivVideoTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamCombination == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamOverAllInsights;
      SquaredImageView ivVideoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamRunsGiven;
      SquaredImageView ivVideoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamRunsScored;
      SquaredImageView ivVideoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.ivVideoTop3Batsmen;
      SquaredImageView ivVideoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.ivVideoTop3Bowler;
      SquaredImageView ivVideoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTop3Bowler == null) {
        break missingId;
      }

      id = R.id.ivVideoTossInsights;
      SquaredImageView ivVideoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTossInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRunsGiven;
      SquaredImageView ivVideoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfRunsScored;
      SquaredImageView ivVideoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTypeOfRunsScored == null) {
        break missingId;
      }

      // Containers are found whatever their visibility, so a container hidden in the layout still
      // passes this check.
      id = R.id.lnrCurrentFormData;
      LinearLayout lnrCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentFormData == null) {
        break missingId;
      }

      id = R.id.lnrExtrasData;
      LinearLayout lnrExtrasData = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasData == null) {
        break missingId;
      }

      id = R.id.lnrExtrasNote;
      LinearLayout lnrExtrasNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasNote == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrPlayerOfTheMatchData;
      LinearLayout lnrPlayerOfTheMatchData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerOfTheMatchData == null) {
        break missingId;
      }

      id = R.id.lnrStatsData;
      LinearLayout lnrStatsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamCombinationData;
      LinearLayout lnrTeamCombinationData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamCombinationData == null) {
        break missingId;
      }

      id = R.id.lnrTeamOverAllInsightsData;
      LinearLayout lnrTeamOverAllInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamOverAllInsightsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamRunsGivenData;
      LinearLayout lnrTeamRunsGivenData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamRunsGivenData == null) {
        break missingId;
      }

      id = R.id.lnrTeamRunsScoredData;
      LinearLayout lnrTeamRunsScoredData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamRunsScoredData == null) {
        break missingId;
      }

      id = R.id.lnrTopBatsmanData;
      LinearLayout lnrTopBatsmanData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBatsmanData == null) {
        break missingId;
      }

      id = R.id.lnrTopBowlerData;
      LinearLayout lnrTopBowlerData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBowlerData == null) {
        break missingId;
      }

      id = R.id.lnrTossInsightsData;
      LinearLayout lnrTossInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossInsightsData == null) {
        break missingId;
      }

      id = R.id.lnrTotalBoundariesData;
      LinearLayout lnrTotalBoundariesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalBoundariesData == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsGivenData;
      LinearLayout lnrTypesOfRunsGivenData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsGivenData == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsScoredData;
      LinearLayout lnrTypesOfRunsScoredData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsScoredData == null) {
        break missingId;
      }

      // Lookups only; no adapter or layout manager is attached to any of these lists.
      id = R.id.rvExtrasStatement;
      RecyclerView rvExtrasStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasStatement == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvPlayerOfTheMatch;
      RecyclerView rvPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.rvTeamCombination;
      RecyclerView rvTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamCombination == null) {
        break missingId;
      }

      id = R.id.rvTeamOverAllInsights;
      RecyclerView rvTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.rvTopBatsman;
      RecyclerView rvTopBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvTopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTopBowler;
      RecyclerView rvTopBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvTopBowler == null) {
        break missingId;
      }

      id = R.id.rvTotalBoundaries;
      RecyclerView rvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalBoundaries == null) {
        break missingId;
      }

      // Each tv lookup casts to the app's TextView class, so the layout must use that class under
      // these ids.
      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      id = R.id.tvDateGround;
      TextView tvDateGround = ViewBindings.findChildViewById(rootView, id);
      if (tvDateGround == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasTotalRuns;
      TextView tvExtrasTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvLost;
      TextView tvLost = ViewBindings.findChildViewById(rootView, id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirst;
      TextView tvLostBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirst == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirst;
      TextView tvLostBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirst == null) {
        break missingId;
      }

      id = R.id.tvLostMatches;
      TextView tvLostMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatches == null) {
        break missingId;
      }

      id = R.id.tvLostPerc;
      TextView tvLostPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvLostPerc == null) {
        break missingId;
      }

      id = R.id.tvLostToss;
      TextView tvLostToss = ViewBindings.findChildViewById(rootView, id);
      if (tvLostToss == null) {
        break missingId;
      }

      id = R.id.tvManOfTheMatch;
      TextView tvManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvTeamCombination;
      TextView tvTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCombination == null) {
        break missingId;
      }

      id = R.id.tvTeamOverAllInsights;
      TextView tvTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsGiven;
      TextView tvTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsGivenXAxis;
      TextView tvTeamRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGivenXAxis == null) {
        break missingId;
      }

      // Y-axis labels cast to VerticalTextView. A plain text view under this id throws
      // ClassCastException here.
      id = R.id.tvTeamRunsGivenYAxis;
      VerticalTextView tvTeamRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScored;
      TextView tvTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScoredXAxis;
      TextView tvTeamRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScoredXAxis == null) {
        break missingId;
      }

      id = R.id.tvTeamRunsScoredYAxis;
      VerticalTextView tvTeamRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamRunsScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvTop3Bastmen;
      TextView tvTop3Bastmen = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Bastmen == null) {
        break missingId;
      }

      id = R.id.tvTop3Bowler;
      TextView tvTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Bowler == null) {
        break missingId;
      }

      id = R.id.tvTossInsights;
      TextView tvTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsights == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTitle;
      TextView tvTossInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalBoundaries;
      TextView tvTotalBoundaries = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGiven;
      TextView tvTypesOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenXAxis;
      TextView tvTypesOfRunsGivenXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenYAxis;
      VerticalTextView tvTypesOfRunsGivenYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScored;
      TextView tvTypesOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredXAxis;
      TextView tvTypesOfRunsScoredXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredYAxis;
      VerticalTextView tvTypesOfRunsScoredYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirst;
      TextView tvWonBallFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirst == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirst;
      TextView tvWonBatFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirst == null) {
        break missingId;
      }

      id = R.id.tvWonMatches;
      TextView tvWonMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatches == null) {
        break missingId;
      }

      id = R.id.tvWonPerc;
      TextView tvWonPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPerc == null) {
        break missingId;
      }

      id = R.id.tvWonToss;
      TextView tvWonToss = ViewBindings.findChildViewById(rootView, id);
      if (tvWonToss == null) {
        break missingId;
      }

      // Typed View, so only presence is checked here, not class.
      id = R.id.topBatsmanLock;
      View topBatsmanLock = ViewBindings.findChildViewById(rootView, id);
      if (topBatsmanLock == null) {
        break missingId;
      }

      id = R.id.topBowlerLock;
      View topBowlerLock = ViewBindings.findChildViewById(rootView, id);
      if (topBowlerLock == null) {
        break missingId;
      }

      // the page's own scroll view, the root (the code follows its scrolls by this id)
      NestedScrollView nestedScrollView = scrollView;

      // Lookups resume after the root was aliased above without any search. topBatsman and
      // topBowler use ids separate from rvTopBatsman and rvTopBowler. If an id appeared twice in
      // the tree, the first match in child order would win.
      id = R.id.topBatsman;
      RecyclerView topBatsman = ViewBindings.findChildViewById(rootView, id);
      if (topBatsman == null) {
        break missingId;
      }

      id = R.id.topBowler;
      RecyclerView topBowler = ViewBindings.findChildViewById(rootView, id);
      if (topBowler == null) {
        break missingId;
      }

      // Plain View lookups for the video placeholders; any class passes, only absence fails.
      id = R.id.videoCurrentForm;
      View videoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentForm == null) {
        break missingId;
      }

      id = R.id.videoTossInsights;
      View videoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (videoTossInsights == null) {
        break missingId;
      }

      id = R.id.videoTeamCombination;
      View videoTeamCombination = ViewBindings.findChildViewById(rootView, id);
      if (videoTeamCombination == null) {
        break missingId;
      }

      id = R.id.videoTeamOverAllInsights;
      View videoTeamOverAllInsights = ViewBindings.findChildViewById(rootView, id);
      if (videoTeamOverAllInsights == null) {
        break missingId;
      }

      id = R.id.videoTeamRunsGiven;
      View videoTeamRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (videoTeamRunsGiven == null) {
        break missingId;
      }

      id = R.id.videoTeamRunsScored;
      View videoTeamRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (videoTeamRunsScored == null) {
        break missingId;
      }

      id = R.id.videoTypeOfRunsGiven;
      View videoTypeOfRunsGiven = ViewBindings.findChildViewById(rootView, id);
      if (videoTypeOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.videoTypeOfRunsScored;
      View videoTypeOfRunsScored = ViewBindings.findChildViewById(rootView, id);
      if (videoTypeOfRunsScored == null) {
        break missingId;
      }

      id = R.id.videoExtras;
      View videoExtras = ViewBindings.findChildViewById(rootView, id);
      if (videoExtras == null) {
        break missingId;
      }

      id = R.id.videoTop3Batsmen;
      View videoTop3Batsmen = ViewBindings.findChildViewById(rootView, id);
      if (videoTop3Batsmen == null) {
        break missingId;
      }

      id = R.id.videoTop3Bowler;
      View videoTop3Bowler = ViewBindings.findChildViewById(rootView, id);
      if (videoTop3Bowler == null) {
        break missingId;
      }

      id = R.id.videoManOfTheMatch;
      View videoManOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (videoManOfTheMatch == null) {
        break missingId;
      }

      id = R.id.videoStat;
      View videoStat = ViewBindings.findChildViewById(rootView, id);
      if (videoStat == null) {
        break missingId;
      }

      // This view is only the entry point for DividerBinding.bind. The null check comes first, so
      // the nested bind never receives null.
      id = R.id.rawExtrasDivider;
      View rawExtrasDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasDivider == null) {
        break missingId;
      }
      // No exception is caught here, so anything the nested bind throws passes straight out of
      // this method, and the constructor is never reached.
      DividerBinding binding_rawExtrasDivider = DividerBinding.bind(rawExtrasDivider);

      // Lock views follow the same two-step pattern: find the view, break if it is absent, then
      // hand it to FaceOffLockView.bind.
      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      // The nested object, not viewCurrentFormLock, is what the constructor receives. The raw view
      // is reachable only through this object.
      FaceOffLockView binding_viewCurrentFormLock = FaceOffLockView.bind(viewCurrentFormLock);

      // The empty view uses its own binding type, EmptyViewBinding, rather than FaceOffLockView.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Built only after the null check above. Whatever EmptyViewBinding.bind throws passes out of
      // this method as well.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewExtrasLock;
      View viewExtrasLock = ViewBindings.findChildViewById(rootView, id);
      if (viewExtrasLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewExtrasLock = FaceOffLockView.bind(viewExtrasLock);

      id = R.id.viewPlayerOfTheMatchLock;
      View viewPlayerOfTheMatchLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerOfTheMatchLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewPlayerOfTheMatchLock = FaceOffLockView.bind(viewPlayerOfTheMatchLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewStatsLock = FaceOffLockView.bind(viewStatsLock);

      id = R.id.viewTeamCombinationLock;
      View viewTeamCombinationLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamCombinationLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTeamCombinationLock = FaceOffLockView.bind(viewTeamCombinationLock);

      id = R.id.viewTeamOverAllInsightsLock;
      View viewTeamOverAllInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamOverAllInsightsLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTeamOverAllInsightsLock = FaceOffLockView.bind(viewTeamOverAllInsightsLock);

      id = R.id.viewTeamRunsGivenLock;
      View viewTeamRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamRunsGivenLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTeamRunsGivenLock = FaceOffLockView.bind(viewTeamRunsGivenLock);

      id = R.id.viewTeamRunsScoredLock;
      View viewTeamRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamRunsScoredLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTeamRunsScoredLock = FaceOffLockView.bind(viewTeamRunsScoredLock);

      id = R.id.viewTopBatsmanLock;
      View viewTopBatsmanLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBatsmanLock == null) {
        break missingId;
      }
      // Distinct from the topBatsmanLock view found earlier. That one stays a raw View, while this
      // one is wrapped by FaceOffLockView.bind.
      FaceOffLockView binding_viewTopBatsmanLock = FaceOffLockView.bind(viewTopBatsmanLock);

      id = R.id.viewTopBowlerLock;
      View viewTopBowlerLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBowlerLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTopBowlerLock = FaceOffLockView.bind(viewTopBowlerLock);

      id = R.id.viewTossInsightsLock;
      View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTossInsightsLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTossInsightsLock = FaceOffLockView.bind(viewTossInsightsLock);

      id = R.id.viewTotalBoundariesLock;
      View viewTotalBoundariesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBoundariesLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTotalBoundariesLock = FaceOffLockView.bind(viewTotalBoundariesLock);

      id = R.id.viewTypesOfRunsGivenLock;
      View viewTypesOfRunsGivenLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunsGivenLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTypesOfRunsGivenLock = FaceOffLockView.bind(viewTypesOfRunsGivenLock);

      id = R.id.viewTypesOfRunsScoredLock;
      View viewTypesOfRunsScoredLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTypesOfRunsScoredLock == null) {
        break missingId;
      }
      // The last nested bind. Once it returns, every required view has been found.
      FaceOffLockView binding_viewTypesOfRunsScoredLock = FaceOffLockView.bind(viewTypesOfRunsScoredLock);

      // Reached only when every lookup succeeded. The root cast here cannot fail, because the same
      // cast already passed at the top. Nested bindings, not their raw views, fill the last
      // sixteen arguments, and every argument follows the constructor's parameter order.
      return new TeamInsightsBinding((NestedScrollView) rootView, scrollView, cardCurrentForm, cardExtras, cardPlayerOfTheMatch, cardStats, cardTeamCombination, cardTeamOverAllInsighs, cardTeamRunsGiven, cardTeamRunsScored, cardTopBatsman, cardTopBowler, cardTossInsights, cardTotalBoundaries, cardTypeOfRunsGiven, cardTypesOfRunsScored, chartExtras, chartExtrasLegend, chartRunsGiven, chartRunsGivenLegend, chartRunsScored, chartRunsScoredLegend, chartTypesOfRunsGiven, chartTypesOfRunsScored, ivArrowRunsGiven, ivArrowRunsScored, ivFilterExtra, ivFilterTypeOfRunsGiven, ivFilterTypeOfRunsScored, ivInfoCurrentForm, ivInfoExtras, ivInfoManOfTheMatch, ivInfoTeamCombination, ivInfoTeamOverAllInsights, ivInfoTeamRunsGiven, ivInfoTeamRunsScored, ivInfoTop3Batsmen, ivInfoTop3Bowler, ivInfoTossInsights, ivInfoTotalBoundaries, ivInfoTypeOfRunsGiven, ivInfoTypeOfRunsScored, ivPlayer, ivShareCurrentForm, ivShareExtras, ivShareManOfTheMatch, ivShareStat, ivShareTeamCombination, ivShareTeamOverAllInsights, ivShareTeamRunsGiven, ivShareTeamRunsScored, ivShareTop3Batsmen, ivShareTop3Bowler, ivShareTossInsights, ivShareTotalBoundaries, ivShareTypeOfRunsGiven, ivShareTypeOfRunsScored, ivVideoCurrentForm, ivVideoExtras, ivVideoManOfTheMatch, ivVideoStat, ivVideoTeamCombination, ivVideoTeamOverAllInsights, ivVideoTeamRunsGiven, ivVideoTeamRunsScored, ivVideoTop3Batsmen, ivVideoTop3Bowler, ivVideoTossInsights, ivVideoTypeOfRunsGiven, ivVideoTypeOfRunsScored, lnrCurrentFormData, lnrExtrasData, lnrExtrasNote, lnrInsightData, lnrPlayerOfTheMatchData, lnrStatsData, lnrTeamCombinationData, lnrTeamOverAllInsightsData, lnrTeamRunsGivenData, lnrTeamRunsScoredData, lnrTopBatsmanData, lnrTopBowlerData, lnrTossInsightsData, lnrTotalBoundariesData, lnrTypesOfRunsGivenData, lnrTypesOfRunsScoredData, rvExtrasStatement, rvLastMatches, rvPlayerOfTheMatch, rvStates, rvTeamCombination, rvTeamOverAllInsights, rvTopBatsman, rvTopBowler, rvTotalBoundaries, tvCurrentForm, tvCurrentFormViewAll, tvDateGround, tvExtras, tvExtrasTotalRuns, tvLost, tvLostBallFirst, tvLostBatFirst, tvLostMatches, tvLostPerc, tvLostToss, tvManOfTheMatch, tvPlayerName, tvStats, tvTeam, tvTeamCombination, tvTeamOverAllInsights, tvTeamRunsGiven, tvTeamRunsGivenXAxis, tvTeamRunsGivenYAxis, tvTeamRunsScored, tvTeamRunsScoredXAxis, tvTeamRunsScoredYAxis, tvTop3Bastmen, tvTop3Bowler, tvTossInsights, tvTossInsightsTitle, tvTotalBoundaries, tvTypesOfRunsGiven, tvTypesOfRunsGivenXAxis, tvTypesOfRunsGivenYAxis, tvTypesOfRunsScored, tvTypesOfRunsScoredXAxis, tvTypesOfRunsScoredYAxis, tvWonBallFirst, tvWonBatFirst, tvWonMatches, tvWonPerc, tvWonToss, topBatsmanLock, topBowlerLock, nestedScrollView, topBatsman, topBowler, videoCurrentForm, videoTossInsights, videoTeamCombination, videoTeamOverAllInsights, videoTeamRunsGiven, videoTeamRunsScored, videoTypeOfRunsGiven, videoTypeOfRunsScored, videoExtras, videoTop3Batsmen, videoTop3Bowler, videoManOfTheMatch, videoStat, binding_rawExtrasDivider, binding_viewCurrentFormLock, binding_viewEmpty, binding_viewExtrasLock, binding_viewPlayerOfTheMatchLock, binding_viewStatsLock, binding_viewTeamCombinationLock, binding_viewTeamOverAllInsightsLock, binding_viewTeamRunsGivenLock, binding_viewTeamRunsScoredLock, binding_viewTopBatsmanLock, binding_viewTopBowlerLock, binding_viewTossInsightsLock, binding_viewTotalBoundariesLock, binding_viewTypesOfRunsGivenLock, binding_viewTypesOfRunsScoredLock);
    }
    // Runs only after a break. id holds the last value set, which is the view that came back null.
    // getResourceName returns the full name in package:type/entry form, ending for example in
    // id/cardExtras.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly filled binding.
    // inflate passes this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
