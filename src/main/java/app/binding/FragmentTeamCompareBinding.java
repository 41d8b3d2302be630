/*
 * Holds typed references to the views of the fragment_team_compare layout, so callers reach each
 * card, chart, list, image and label through a final field instead of a runtime lookup. inflate
 * creates the view tree from that layout, optionally adds it to a parent, and hands the root to
 * bind. bind resolves each child by resource ID in a fixed sequence, wraps the included
 * sub-layouts in their own binding objects, and passes everything by position to the constructor,
 * which only stores the references. If any ID is absent, the sequence stops at that ID and no
 * binding object is created.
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

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBindings;

public final class FragmentTeamCompareBinding {
  /**
   * Set from the view passed to bind, cast to NestedScrollView, and returned by getRoot. bind
   * passes that same object in again for nestedScrollView, so both fields point at one view.
   * Scrolling, padding or visibility changed through one field is seen through the other. Because
   * both fields hold the top of the tree rather than a child of it, neither is found by an ID
   * lookup, and neither has a null check of its own in bind.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Every field in this class is public and final and is set once in the constructor, so a binding
   * points at the same views for its whole life. To reach a newly inflated tree, build a new
   * binding with inflate or bind; fields cannot be reassigned. Field names repeat the layout IDs
   * they are read from, as R.id.cardAvgRunGiven here. The exceptions are the two scroll view
   * fields, which come from the root itself, and emptyView and selectTeamLockView, whose IDs carry
   * other names.
   */
  @NonNull
  public final CardView cardAvgRunGiven;

  @NonNull
  public final CardView cardAvgRunScored;

  @NonNull
  public final CardView cardCurrentForm;

  @NonNull
  public final CardView cardExtras;

  /**
   * cardExtras, cardExtrasTeamA and cardExtrasTeamB are three separate CardViews, each with its
   * own ID and its own null check in bind. bind does not depend on how they are nested in the
   * layout, because each lookup searches all descendants of the root by ID. A card can therefore
   * be moved deeper or shallower in the layout without any change here, as long as its ID and view
   * class stay the same.
   */
  @NonNull
  public final CardView cardExtrasTeamA;

  @NonNull
  public final CardView cardExtrasTeamB;

  @NonNull
  public final CardView cardFaceOff;

  @NonNull
  public final CardView cardHighestPartnership;

  @NonNull
  public final CardView cardOverAllInsights;

  @NonNull
  public final CardView cardStats;

  /**
   * From here the cards come in team A and team B pairs, such as cardTeamACurrentForm and
   * cardTeamBCurrentForm. Each card of a pair has its own ID and its own lookup, so the layout
   * must supply both, and one absent card stops the binding even when its partner is present. Both
   * members of a pair share the CardView type, so an accidental swap of the two in the constructor
   * call would still compile and would wire each field to the other team's card.
   */
  @NonNull
  public final CardView cardTeamACurrentForm;

  @NonNull
  public final CardView cardTeamAHighestPartnership;

  @NonNull
  public final CardView cardTeamATopBatsman;

  @NonNull
  public final CardView cardTeamATopBowler;

  @NonNull
  public final CardView cardTeamBCurrentForm;

  @NonNull
  public final CardView cardTeamBHighestPartnership;

  @NonNull
  public final CardView cardTeamBTopBatsman;

  @NonNull
  public final CardView cardTeamBTopBowler;

  @NonNull
  public final CardView cardTopBatsman;

  @NonNull
  public final CardView cardTopBowler;

  @NonNull
  public final CardView cardToss;

  @NonNull
  public final CardView cardTossInsightsTeamA;

  @NonNull
  public final CardView cardTossInsightsTeamB;

  @NonNull
  public final CardView cardTypesOfRunsGiven;

  @NonNull
  public final CardView cardTypesOfRunsScored;

  /**
   * BarChart and PieChart come from the charting library imported above. bind only checks that a
   * view of the right class exists under each ID. This class sets no data, axis, description or
   * legend on any chart, so a chart read through one of these fields stays in the state the layout
   * inflated it with until a caller configures it. Changing a chart between bar and pie means
   * changing the field type, the constructor parameter and the cast in bind together.
   */
  @NonNull
  public final BarChart chartAvgRunGiven;

  @NonNull
  public final BarChart chartAvgRunScored;

  @NonNull
  public final PieChart chartExtrasTeamA;

  /**
   * Despite the chart prefix in its name, this field is a TableLayout, not a PieChart. bind casts
   * the view under R.id.chartExtrasTeamALegend to TableLayout, so the layout must declare that ID
   * on a TableLayout or a subclass of it, or bind fails with ClassCastException before any
   * missing-ID check is reached. chartExtrasTeamBLegend follows the same rule for the second pie
   * chart, and both legends are found and stored separately from the charts they sit beside.
   */
  @NonNull
  public final TableLayout chartExtrasTeamALegend;

  @NonNull
  public final PieChart chartExtrasTeamB;

  @NonNull
  public final TableLayout chartExtrasTeamBLegend;

  @NonNull
  public final BarChart chartTypesOfRunsGiven;

  @NonNull
  public final BarChart chartTypesOfRunsScored;

  /**
   * Each image field in this class, both the img names and the iv names, has the type
   * SquaredImageView from the app's own view package. A plain ImageView placed under one of these
   * IDs in the layout would fail the cast in bind with ClassCastException. Changing the view class
   * in the layout therefore also means changing the field type, the constructor parameter type and
   * the cast, all three of which must name the same class.
   */
  @NonNull
  public final SquaredImageView imgTeamA;

  @NonNull
  public final SquaredImageView imgTeamB;

  @NonNull
  public final SquaredImageView ivArrowAvgRunGiven;

  @NonNull
  public final SquaredImageView ivArrowAvgRunScored;

  @NonNull
  public final SquaredImageView ivArrowTypesOfRunsGiven;

  @NonNull
  public final SquaredImageView ivArrowTypesOfRunsScored;

  @NonNull
  public final SquaredImageView ivAvgRunGivenLegendTeamA;

  @NonNull
  public final SquaredImageView ivAvgRunGivenLegendTeamB;

  @NonNull
  public final SquaredImageView ivAvgRunScoredLegendTeamA;

  @NonNull
  public final SquaredImageView ivAvgRunScoredLegendTeamB;

  @NonNull
  public final SquaredImageView ivFilterTypesOfRunsGiven;

  @NonNull
  public final SquaredImageView ivFilterTypesOfRunsScored;

  /**
   * The info, share, filter and arrow image fields are bound like any other view: this class
   * registers no click or touch listener on any of them. Whatever happens when one is tapped is
   * set up by code that holds this binding, or by the layout itself, and not here. Each icon has
   * its own ID, so a handler attached to ivInfoAvgRunGiven has no effect on ivInfoAvgRunScored or
   * on any other icon.
   */
  @NonNull
  public final SquaredImageView ivInfoAvgRunGiven;

  @NonNull
  public final SquaredImageView ivInfoAvgRunScored;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoExtras;

  @NonNull
  public final SquaredImageView ivInfoFaceOff;

  @NonNull
  public final SquaredImageView ivInfoHighestPartnership;

  @NonNull
  public final SquaredImageView ivInfoOverAllInsights;

  @NonNull
  public final SquaredImageView ivInfoStats;

  @NonNull
  public final SquaredImageView ivInfoTopBatsman;

  @NonNull
  public final SquaredImageView ivInfoTopBowler;

  @NonNull
  public final SquaredImageView ivInfoToss;

  @NonNull
  public final SquaredImageView ivInfoTypesOfRunsGiven;

  @NonNull
  public final SquaredImageView ivInfoTypesOfRunsScored;

  @NonNull
  public final SquaredImageView ivShareAvgRunGiven;

  @NonNull
  public final SquaredImageView ivShareAvgRunScored;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareExtras;

  @NonNull
  public final SquaredImageView ivShareFaceOff;

  @NonNull
  public final SquaredImageView ivShareHighestPartnership;

  @NonNull
  public final SquaredImageView ivShareOverAllInsights;

  @NonNull
  public final SquaredImageView ivShareStats;

  @NonNull
  public final SquaredImageView ivShareTopBatsman;

  @NonNull
  public final SquaredImageView ivShareTopBowler;

  @NonNull
  public final SquaredImageView ivShareToss;

  @NonNull
  public final SquaredImageView ivShareTypesOfRunsGiven;

  @NonNull
  public final SquaredImageView ivShareTypesOfRunsScored;

  @NonNull
  public final SquaredImageView ivTypesOfRunsGivenLegendTeamA;

  @NonNull
  public final SquaredImageView ivTypesOfRunsGivenLegendTeamB;

  @NonNull
  public final SquaredImageView ivTypesOfRunsScoredLegendTeamA;

  @NonNull
  public final SquaredImageView ivTypesOfRunsScoredLegendTeamB;

  /**
   * The LinearLayout field names mirror their IDs exactly, including small differences such as
   * lnrAvgRunScored with Run and lnrAvgRunsGiven with Runs. bind looks up these exact names, so
   * renaming an ID in the layout needs the matching R.id reference in bind to follow; otherwise
   * the lookup can no longer find the view and bind stops with the missing-ID exception.
   */
  @NonNull
  public final LinearLayout lnrAvgRunScored;

  @NonNull
  public final LinearLayout lnrAvgRunsGiven;

  @NonNull
  public final LinearLayout lnrCurrentForm;

  @NonNull
  public final LinearLayout lnrExtras;

  @NonNull
  public final LinearLayout lnrExtrasTeamANote;

  @NonNull
  public final LinearLayout lnrExtrasTeamBNote;

  @NonNull
  public final LinearLayout lnrFaceOff;

  @NonNull
  public final LinearLayout lnrHeader;

  @NonNull
  public final LinearLayout lnrHighestPartnership;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrOverAllInsights;

  @NonNull
  public final LinearLayout lnrSelectTeamB;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrTopBatsman;

  @NonNull
  public final LinearLayout lnrTopBowler;

  @NonNull
  public final LinearLayout lnrToss;

  @NonNull
  public final LinearLayout lnrTypesOfRunsGiven;

  @NonNull
  public final LinearLayout lnrTypesOfRunsScored;

  /**
   * Same instance as rootScrollView: bind casts rootView once and passes the result in both
   * positions of the constructor call. It is not a separate scroll container nested inside the
   * root, even though both fields exist side by side, and it is not looked up by any ID.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the view fields, each field whose name starts with raw and ends with Divider holds a
   * RootLinearBinding, not a View. bind finds the view under the matching ID and passes it to
   * RootLinearBinding.bind, keeping only the returned binding; code that needs the view itself
   * goes through that binding object. Each of these fields comes from a different ID, so each
   * wraps a different view even though all share one binding class.
   */
  @NonNull
  public final RootLinearBinding rawCurrentFormTeamADivider;

  @NonNull
  public final RootLinearBinding rawCurrentFormTeamBDivider;

  @NonNull
  public final RootLinearBinding rawExtrasTeamADivider;

  @NonNull
  public final RootLinearBinding rawExtrasTeamBDivider;

  @NonNull
  public final RootLinearBinding rawFaceOffDivider;

  @NonNull
  public final RootLinearBinding rawTossInsightsTeamADivider;

  @NonNull
  public final RootLinearBinding rawTossInsightsTeamBDivider;

  @NonNull
  public final RootLinearBinding rawTypesOfRunsGivenTeamADivider;

  @NonNull
  public final RootLinearBinding rawTypesOfRunsGivenTeamBDivider;

  @NonNull
  public final RootLinearBinding rawTypesOfRunsScoredTeamADivider;

  @NonNull
  public final RootLinearBinding rawTypesOfRunsScoredTeamBDivider;

  /**
   * RecyclerView fields are handed over bare. This class attaches no adapter, layout manager or
   * item decoration to any of them, so each list shows no items until a caller sets those up. The
   * team A and team B statement lists are separate views, and filling one leaves the other
   * untouched.
   */
  @NonNull
  public final RecyclerView rvCurrentFormTeamAStatement;

  @NonNull
  public final RecyclerView rvCurrentFormTeamBStatement;

  @NonNull
  public final RecyclerView rvExtrasTeamAStatement;

  @NonNull
  public final RecyclerView rvExtrasTeamBStatement;

  @NonNull
  public final RecyclerView rvFaceOff;

  @NonNull
  public final RecyclerView rvFaceOffStatement;

  @NonNull
  public final RecyclerView rvOverAllInsights;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final RecyclerView rvTeamAHighestPartnership;

  @NonNull
  public final RecyclerView rvTeamALastMatches;

  @NonNull
  public final RecyclerView rvTeamATopBatsman;

  @NonNull
  public final RecyclerView rvTeamATopBowler;

  @NonNull
  public final RecyclerView rvTeamBHighestPartnership;

  @NonNull
  public final RecyclerView rvTeamBLastMatches;

  @NonNull
  public final RecyclerView rvTeamBTopBatsman;

  @NonNull
  public final RecyclerView rvTeamBTopBowler;

  @NonNull
  public final RecyclerView rvTossInsightsTeamAStatement;

  @NonNull
  public final RecyclerView rvTossInsightsTeamBStatement;

  @NonNull
  public final RecyclerView rvTypesOfRunsGivenTeamAStatement;

  @NonNull
  public final RecyclerView rvTypesOfRunsGivenTeamBStatement;

  @NonNull
  public final RecyclerView rvTypesOfRunsScoredTeamAStatement;

  @NonNull
  public final RecyclerView rvTypesOfRunsScoredTeamBStatement;

  /**
   * TextView here is the class imported from the app's own view package, not
   * android.widget.TextView, because that is the only TextView this file imports. Every tv field
   * except the four YAxis labels uses it. A view under one of these IDs must be that class or a
   * subclass of it, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvAvgRunGiven;

  @NonNull
  public final TextView tvAvgRunGivenTeamAName;

  @NonNull
  public final TextView tvAvgRunGivenTeamBName;

  @NonNull
  public final TextView tvAvgRunGivenXaxis;

  /**
   * The four YAxis fields use VerticalTextView instead of the TextView type used for the X axis
   * labels beside them. The two axis labels of one chart are therefore bound with different
   * classes, and each ID needs the matching view class in the layout for the cast in bind to
   * succeed.
   */
  @NonNull
  public final VerticalTextView tvAvgRunGivenYAxis;

  @NonNull
  public final TextView tvAvgRunScored;

  @NonNull
  public final TextView tvAvgRunScoredTeamAName;

  @NonNull
  public final TextView tvAvgRunScoredTeamBName;

  @NonNull
  public final TextView tvAvgRunScoredXaxis;

  @NonNull
  public final VerticalTextView tvAvgRunScoredYAxis;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormTeamAName;

  @NonNull
  public final TextView tvCurrentFormTeamATotalRun;

  @NonNull
  public final TextView tvCurrentFormTeamBName;

  @NonNull
  public final TextView tvCurrentFormTeamBTotalRun;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasTeamAName;

  /**
   * tvExtrasTeamATotalRun and the next field, tvExtrasTeamATotalRuns, differ only by a final s but
   * are two separate views with two separate IDs. bind looks up each one and fails if either is
   * absent, and setting text on one never changes the other. The same near-identical pair exists
   * for team B, so these four names need care when filling the extras section.
   */
  @NonNull
  public final TextView tvExtrasTeamATotalRun;

  @NonNull
  public final TextView tvExtrasTeamATotalRuns;

  @NonNull
  public final TextView tvExtrasTeamBName;

  @NonNull
  public final TextView tvExtrasTeamBTotalRun;

  @NonNull
  public final TextView tvExtrasTeamBTotalRuns;

  @NonNull
  public final TextView tvFaceOff;

  @NonNull
  public final TextView tvFaceOffTeamA;

  @NonNull
  public final TextView tvFaceOffTeamB;

  @NonNull
  public final TextView tvHighestPartnership;

  @NonNull
  public final TextView tvHighestPartnershipTeamAName;

  @NonNull
  public final TextView tvHighestPartnershipTeamBName;

  @NonNull
  public final TextView tvLostBallFirstTeamA;

  @NonNull
  public final TextView tvLostBallFirstTeamB;

  @NonNull
  public final TextView tvLostBatFirstTeamA;

  @NonNull
  public final TextView tvLostBatFirstTeamB;

  @NonNull
  public final TextView tvLostMatchesTeamA;

  @NonNull
  public final TextView tvLostMatchesTeamB;

  @NonNull
  public final TextView tvLostPercTeamA;

  @NonNull
  public final TextView tvLostPercTeamB;

  /**
   * Most lost fields nearby have a won counterpart under the same suffix, such as tvLostTossTeamA
   * and tvWonTossTeamA, but tvLostTeamA and tvLostTeamB have none. bind and the constructor treat
   * every one of these labels as an independent TextView, so writing one value never updates
   * another.
   */
  @NonNull
  public final TextView tvLostTeamA;

  @NonNull
  public final TextView tvLostTeamB;

  @NonNull
  public final TextView tvLostTossTeamA;

  @NonNull
  public final TextView tvLostTossTeamB;

  @NonNull
  public final TextView tvOverAllInsights;

  @NonNull
  public final TextView tvOverAllInsightsTeamA;

  @NonNull
  public final TextView tvOverAllInsightsTeamB;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsTeamA;

  @NonNull
  public final TextView tvStatsTeamB;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopBatsman;

  @NonNull
  public final TextView tvTopBatsmanTeamAName;

  @NonNull
  public final TextView tvTopBatsmanTeamATotalRun;

  @NonNull
  public final TextView tvTopBatsmanTeamBName;

  @NonNull
  public final TextView tvTopBatsmanTeamBTotalRun;

  @NonNull
  public final TextView tvTopBowler;

  @NonNull
  public final TextView tvTopBowlerTeamAName;

  @NonNull
  public final TextView tvTopBowlerTeamATotalRun;

  @NonNull
  public final TextView tvTopBowlerTeamBName;

  @NonNull
  public final TextView tvTopBowlerTeamBTotalRun;

  @NonNull
  public final TextView tvToss;

  @NonNull
  public final TextView tvTossInsightsTeamAName;

  @NonNull
  public final TextView tvTossInsightsTeamBName;

  @NonNull
  public final TextView tvTypesOfRunsGiven;

  @NonNull
  public final TextView tvTypesOfRunsGivenTeamAName;

  @NonNull
  public final TextView tvTypesOfRunsGivenTeamANote;

  @NonNull
  public final TextView tvTypesOfRunsGivenTeamBName;

  @NonNull
  public final TextView tvTypesOfRunsGivenXaxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsGivenYAxis;

  @NonNull
  public final TextView tvTypesOfRunsScored;

  @NonNull
  public final TextView tvTypesOfRunsScoredTeamAName;

  @NonNull
  public final TextView tvTypesOfRunsScoredTeamANote;

  @NonNull
  public final TextView tvTypesOfRunsScoredTeamBName;

  @NonNull
  public final TextView tvTypesOfRunsScoredXaxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsScoredYAxis;

  @NonNull
  public final TextView tvWonBallFirstTeamA;

  @NonNull
  public final TextView tvWonBallFirstTeamB;

  @NonNull
  public final TextView tvWonBatFirstTeamA;

  @NonNull
  public final TextView tvWonBatFirstTeamB;

  @NonNull
  public final TextView tvWonMatchesTeamA;

  @NonNull
  public final TextView tvWonMatchesTeamB;

  @NonNull
  public final TextView tvWonPercTeamA;

  @NonNull
  public final TextView tvWonPercTeamB;

  @NonNull
  public final TextView tvWonTossTeamA;

  @NonNull
  public final TextView tvWonTossTeamB;

  /**
   * Holds a ShareAppBinding built from the view whose ID is R.id.viewEmpty, so the field name does
   * not match its ID; look for viewEmpty, not emptyView, in the layout. Content inside that
   * included view is reached through the ShareAppBinding object, not through fields of this class.
   */
  @NonNull
  public final ShareAppBinding emptyView;

  /**
   * Holds a LockProBinding built from the view under R.id.viewSelectTeamLock. As with emptyView,
   * the field name and the ID differ, and the included view is reached through the binding object
   * rather than being stored here directly.
   */
  @NonNull
  public final LockProBinding selectTeamLockView;

  /**
   * The last seven fields, from cardBattingPhases to layoutTeamBStatistics, come after the two
   * included-layout bindings rather than inside the groups of their own view types. The
   * constructor parameters, the assignments and the arguments in bind keep them in this same
   * trailing position. Adding a field means adding it at matching positions in all of those lists,
   * since the constructor call is positional.
   */
  @NonNull
  public final CardView cardBattingPhases;

  @NonNull
  public final CardView cardTypesOfWickets;

  @NonNull
  public final CardView cardBowlingPhases;

  /**
   * rvTeamOverallStatistics1 and rvTeamOverallStatistics2 are told apart only by their numeric
   * suffix. bind maps each to the ID with the same suffix, so exchanging those IDs in the layout
   * exchanges which list a caller fills through each field.
   */
  @NonNull
  public final RecyclerView rvTeamOverallStatistics1;

  @NonNull
  public final RecyclerView rvTeamOverallStatistics2;

  /**
   * Uses the layout prefix rather than lnr but holds the same LinearLayout type as the lnr fields;
   * bind looks it up and checks it in exactly the same way.
   */
  @NonNull
  public final LinearLayout layoutTeamAStatistics;

  @NonNull
  public final LinearLayout layoutTeamBStatistics;

  public FragmentTeamCompareBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull CardView cardAvgRunGiven, @NonNull CardView cardAvgRunScored,
      @NonNull CardView cardCurrentForm, @NonNull CardView cardExtras,
      @NonNull CardView cardExtrasTeamA, @NonNull CardView cardExtrasTeamB,
      @NonNull CardView cardFaceOff, @NonNull CardView cardHighestPartnership,
      @NonNull CardView cardOverAllInsights, @NonNull CardView cardStats,
      @NonNull CardView cardTeamACurrentForm, @NonNull CardView cardTeamAHighestPartnership,
      @NonNull CardView cardTeamATopBatsman, @NonNull CardView cardTeamATopBowler,
      @NonNull CardView cardTeamBCurrentForm, @NonNull CardView cardTeamBHighestPartnership,
      @NonNull CardView cardTeamBTopBatsman, @NonNull CardView cardTeamBTopBowler,
      @NonNull CardView cardTopBatsman, @NonNull CardView cardTopBowler, @NonNull CardView cardToss,
      @NonNull CardView cardTossInsightsTeamA, @NonNull CardView cardTossInsightsTeamB,
      @NonNull CardView cardTypesOfRunsGiven, @NonNull CardView cardTypesOfRunsScored,
      @NonNull BarChart chartAvgRunGiven, @NonNull BarChart chartAvgRunScored,
      @NonNull PieChart chartExtrasTeamA, @NonNull TableLayout chartExtrasTeamALegend,
      @NonNull PieChart chartExtrasTeamB, @NonNull TableLayout chartExtrasTeamBLegend,
      @NonNull BarChart chartTypesOfRunsGiven, @NonNull BarChart chartTypesOfRunsScored,
      @NonNull SquaredImageView imgTeamA, @NonNull SquaredImageView imgTeamB,
      @NonNull SquaredImageView ivArrowAvgRunGiven,
      @NonNull SquaredImageView ivArrowAvgRunScored,
      @NonNull SquaredImageView ivArrowTypesOfRunsGiven,
      @NonNull SquaredImageView ivArrowTypesOfRunsScored,
      @NonNull SquaredImageView ivAvgRunGivenLegendTeamA,
      @NonNull SquaredImageView ivAvgRunGivenLegendTeamB,
      @NonNull SquaredImageView ivAvgRunScoredLegendTeamA,
      @NonNull SquaredImageView ivAvgRunScoredLegendTeamB,
      @NonNull SquaredImageView ivFilterTypesOfRunsGiven,
      @NonNull SquaredImageView ivFilterTypesOfRunsScored,
      @NonNull SquaredImageView ivInfoAvgRunGiven, @NonNull SquaredImageView ivInfoAvgRunScored,
      @NonNull SquaredImageView ivInfoCurrentForm, @NonNull SquaredImageView ivInfoExtras,
      @NonNull SquaredImageView ivInfoFaceOff, @NonNull SquaredImageView ivInfoHighestPartnership,
      @NonNull SquaredImageView ivInfoOverAllInsights, @NonNull SquaredImageView ivInfoStats,
      @NonNull SquaredImageView ivInfoTopBatsman, @NonNull SquaredImageView ivInfoTopBowler,
      @NonNull SquaredImageView ivInfoToss, @NonNull SquaredImageView ivInfoTypesOfRunsGiven,
      @NonNull SquaredImageView ivInfoTypesOfRunsScored,
      @NonNull SquaredImageView ivShareAvgRunGiven,
      @NonNull SquaredImageView ivShareAvgRunScored, @NonNull SquaredImageView ivShareCurrentForm,
      @NonNull SquaredImageView ivShareExtras, @NonNull SquaredImageView ivShareFaceOff,
      @NonNull SquaredImageView ivShareHighestPartnership,
      @NonNull SquaredImageView ivShareOverAllInsights, @NonNull SquaredImageView ivShareStats,
      @NonNull SquaredImageView ivShareTopBatsman, @NonNull SquaredImageView ivShareTopBowler,
      @NonNull SquaredImageView ivShareToss, @NonNull SquaredImageView ivShareTypesOfRunsGiven,
      @NonNull SquaredImageView ivShareTypesOfRunsScored,
      @NonNull SquaredImageView ivTypesOfRunsGivenLegendTeamA,
      @NonNull SquaredImageView ivTypesOfRunsGivenLegendTeamB,
      @NonNull SquaredImageView ivTypesOfRunsScoredLegendTeamA,
      @NonNull SquaredImageView ivTypesOfRunsScoredLegendTeamB,
      @NonNull LinearLayout lnrAvgRunScored, @NonNull LinearLayout lnrAvgRunsGiven,
      @NonNull LinearLayout lnrCurrentForm, @NonNull LinearLayout lnrExtras,
      @NonNull LinearLayout lnrExtrasTeamANote, @NonNull LinearLayout lnrExtrasTeamBNote,
      @NonNull LinearLayout lnrFaceOff, @NonNull LinearLayout lnrHeader,
      @NonNull LinearLayout lnrHighestPartnership, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrOverAllInsights, @NonNull LinearLayout lnrSelectTeamB,
      @NonNull LinearLayout lnrStats, @NonNull LinearLayout lnrTopBatsman,
      @NonNull LinearLayout lnrTopBowler, @NonNull LinearLayout lnrToss,
      @NonNull LinearLayout lnrTypesOfRunsGiven, @NonNull LinearLayout lnrTypesOfRunsScored,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RootLinearBinding rawCurrentFormTeamADivider,
      @NonNull RootLinearBinding rawCurrentFormTeamBDivider,
      @NonNull RootLinearBinding rawExtrasTeamADivider,
      @NonNull RootLinearBinding rawExtrasTeamBDivider,
      @NonNull RootLinearBinding rawFaceOffDivider,
      @NonNull RootLinearBinding rawTossInsightsTeamADivider,
      @NonNull RootLinearBinding rawTossInsightsTeamBDivider,
      @NonNull RootLinearBinding rawTypesOfRunsGivenTeamADivider,
      @NonNull RootLinearBinding rawTypesOfRunsGivenTeamBDivider,
      @NonNull RootLinearBinding rawTypesOfRunsScoredTeamADivider,
      @NonNull RootLinearBinding rawTypesOfRunsScoredTeamBDivider,
      @NonNull RecyclerView rvCurrentFormTeamAStatement,
      @NonNull RecyclerView rvCurrentFormTeamBStatement,
      @NonNull RecyclerView rvExtrasTeamAStatement, @NonNull RecyclerView rvExtrasTeamBStatement,
      @NonNull RecyclerView rvFaceOff, @NonNull RecyclerView rvFaceOffStatement,
      @NonNull RecyclerView rvOverAllInsights, @NonNull RecyclerView rvStats,
      @NonNull RecyclerView rvTeamAHighestPartnership, @NonNull RecyclerView rvTeamALastMatches,
      @NonNull RecyclerView rvTeamATopBatsman, @NonNull RecyclerView rvTeamATopBowler,
      @NonNull RecyclerView rvTeamBHighestPartnership, @NonNull RecyclerView rvTeamBLastMatches,
      @NonNull RecyclerView rvTeamBTopBatsman, @NonNull RecyclerView rvTeamBTopBowler,
      @NonNull RecyclerView rvTossInsightsTeamAStatement,
      @NonNull RecyclerView rvTossInsightsTeamBStatement,
      @NonNull RecyclerView rvTypesOfRunsGivenTeamAStatement,
      @NonNull RecyclerView rvTypesOfRunsGivenTeamBStatement,
      @NonNull RecyclerView rvTypesOfRunsScoredTeamAStatement,
      @NonNull RecyclerView rvTypesOfRunsScoredTeamBStatement, @NonNull TextView tvAvgRunGiven,
      @NonNull TextView tvAvgRunGivenTeamAName, @NonNull TextView tvAvgRunGivenTeamBName,
      @NonNull TextView tvAvgRunGivenXaxis, @NonNull VerticalTextView tvAvgRunGivenYAxis,
      @NonNull TextView tvAvgRunScored, @NonNull TextView tvAvgRunScoredTeamAName,
      @NonNull TextView tvAvgRunScoredTeamBName, @NonNull TextView tvAvgRunScoredXaxis,
      @NonNull VerticalTextView tvAvgRunScoredYAxis, @NonNull TextView tvCurrentForm,
      @NonNull TextView tvCurrentFormTeamAName, @NonNull TextView tvCurrentFormTeamATotalRun,
      @NonNull TextView tvCurrentFormTeamBName, @NonNull TextView tvCurrentFormTeamBTotalRun,
      @NonNull TextView tvDescription, @NonNull TextView tvExtras,
      @NonNull TextView tvExtrasTeamAName, @NonNull TextView tvExtrasTeamATotalRun,
      @NonNull TextView tvExtrasTeamATotalRuns, @NonNull TextView tvExtrasTeamBName,
      @NonNull TextView tvExtrasTeamBTotalRun, @NonNull TextView tvExtrasTeamBTotalRuns,
      @NonNull TextView tvFaceOff, @NonNull TextView tvFaceOffTeamA,
      @NonNull TextView tvFaceOffTeamB, @NonNull TextView tvHighestPartnership,
      @NonNull TextView tvHighestPartnershipTeamAName,
      @NonNull TextView tvHighestPartnershipTeamBName, @NonNull TextView tvLostBallFirstTeamA,
      @NonNull TextView tvLostBallFirstTeamB, @NonNull TextView tvLostBatFirstTeamA,
      @NonNull TextView tvLostBatFirstTeamB, @NonNull TextView tvLostMatchesTeamA,
      @NonNull TextView tvLostMatchesTeamB, @NonNull TextView tvLostPercTeamA,
      @NonNull TextView tvLostPercTeamB, @NonNull TextView tvLostTeamA,
      @NonNull TextView tvLostTeamB, @NonNull TextView tvLostTossTeamA,
      @NonNull TextView tvLostTossTeamB, @NonNull TextView tvOverAllInsights,
      @NonNull TextView tvOverAllInsightsTeamA, @NonNull TextView tvOverAllInsightsTeamB,
      @NonNull TextView tvShare, @NonNull TextView tvStats, @NonNull TextView tvStatsTeamA,
      @NonNull TextView tvStatsTeamB, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTitle, @NonNull TextView tvTopBatsman,
      @NonNull TextView tvTopBatsmanTeamAName, @NonNull TextView tvTopBatsmanTeamATotalRun,
      @NonNull TextView tvTopBatsmanTeamBName, @NonNull TextView tvTopBatsmanTeamBTotalRun,
      @NonNull TextView tvTopBowler, @NonNull TextView tvTopBowlerTeamAName,
      @NonNull TextView tvTopBowlerTeamATotalRun, @NonNull TextView tvTopBowlerTeamBName,
      @NonNull TextView tvTopBowlerTeamBTotalRun, @NonNull TextView tvToss,
      @NonNull TextView tvTossInsightsTeamAName, @NonNull TextView tvTossInsightsTeamBName,
      @NonNull TextView tvTypesOfRunsGiven, @NonNull TextView tvTypesOfRunsGivenTeamAName,
      @NonNull TextView tvTypesOfRunsGivenTeamANote, @NonNull TextView tvTypesOfRunsGivenTeamBName,
      @NonNull TextView tvTypesOfRunsGivenXaxis, @NonNull VerticalTextView tvTypesOfRunsGivenYAxis,
      @NonNull TextView tvTypesOfRunsScored, @NonNull TextView tvTypesOfRunsScoredTeamAName,
      @NonNull TextView tvTypesOfRunsScoredTeamANote, @NonNull TextView tvTypesOfRunsScoredTeamBName,
      @NonNull TextView tvTypesOfRunsScoredXaxis,
      @NonNull VerticalTextView tvTypesOfRunsScoredYAxis, @NonNull TextView tvWonBallFirstTeamA,
      @NonNull TextView tvWonBallFirstTeamB, @NonNull TextView tvWonBatFirstTeamA,
      @NonNull TextView tvWonBatFirstTeamB, @NonNull TextView tvWonMatchesTeamA,
      @NonNull TextView tvWonMatchesTeamB, @NonNull TextView tvWonPercTeamA,
      @NonNull TextView tvWonPercTeamB, @NonNull TextView tvWonTossTeamA,
      @NonNull TextView tvWonTossTeamB, @NonNull ShareAppBinding emptyView,
      @NonNull LockProBinding selectTeamLockView, @NonNull CardView cardBattingPhases, @NonNull CardView cardTypesOfWickets, @NonNull CardView cardBowlingPhases, @NonNull RecyclerView rvTeamOverallStatistics1, @NonNull RecyclerView rvTeamOverallStatistics2, @NonNull LinearLayout layoutTeamAStatistics, @NonNull LinearLayout layoutTeamBStatistics) {
    // Because every field is final, Java requires each one to be assigned exactly once in this
    // constructor; adding a field without an assignment here fails at compile time rather than
    // leaving a null behind. The assignments follow the parameter order, which makes a forgotten
    // line easy to spot by comparing the two lists side by side.
    this.rootScrollView = rootScrollView;
    this.cardAvgRunGiven = cardAvgRunGiven;
    this.cardAvgRunScored = cardAvgRunScored;
    this.cardCurrentForm = cardCurrentForm;
    this.cardExtras = cardExtras;
    this.cardExtrasTeamA = cardExtrasTeamA;
    this.cardExtrasTeamB = cardExtrasTeamB;
    this.cardFaceOff = cardFaceOff;
    this.cardHighestPartnership = cardHighestPartnership;
    this.cardOverAllInsights = cardOverAllInsights;
    this.cardStats = cardStats;
    this.cardTeamACurrentForm = cardTeamACurrentForm;
    this.cardTeamAHighestPartnership = cardTeamAHighestPartnership;
    this.cardTeamATopBatsman = cardTeamATopBatsman;
    this.cardTeamATopBowler = cardTeamATopBowler;
    this.cardTeamBCurrentForm = cardTeamBCurrentForm;
    this.cardTeamBHighestPartnership = cardTeamBHighestPartnership;
    this.cardTeamBTopBatsman = cardTeamBTopBatsman;
    this.cardTeamBTopBowler = cardTeamBTopBowler;
    this.cardTopBatsman = cardTopBatsman;
    this.cardTopBowler = cardTopBowler;
    this.cardToss = cardToss;
    this.cardTossInsightsTeamA = cardTossInsightsTeamA;
    this.cardTossInsightsTeamB = cardTossInsightsTeamB;
    this.cardTypesOfRunsGiven = cardTypesOfRunsGiven;
    this.cardTypesOfRunsScored = cardTypesOfRunsScored;
    this.chartAvgRunGiven = chartAvgRunGiven;
    this.chartAvgRunScored = chartAvgRunScored;
    this.chartExtrasTeamA = chartExtrasTeamA;
    this.chartExtrasTeamALegend = chartExtrasTeamALegend;
    this.chartExtrasTeamB = chartExtrasTeamB;
    this.chartExtrasTeamBLegend = chartExtrasTeamBLegend;
    this.chartTypesOfRunsGiven = chartTypesOfRunsGiven;
    this.chartTypesOfRunsScored = chartTypesOfRunsScored;
    this.imgTeamA = imgTeamA;
    this.imgTeamB = imgTeamB;
    this.ivArrowAvgRunGiven = ivArrowAvgRunGiven;
    this.ivArrowAvgRunScored = ivArrowAvgRunScored;
    this.ivArrowTypesOfRunsGiven = ivArrowTypesOfRunsGiven;
    this.ivArrowTypesOfRunsScored = ivArrowTypesOfRunsScored;
    this.ivAvgRunGivenLegendTeamA = ivAvgRunGivenLegendTeamA;
    this.ivAvgRunGivenLegendTeamB = ivAvgRunGivenLegendTeamB;
    this.ivAvgRunScoredLegendTeamA = ivAvgRunScoredLegendTeamA;
    this.ivAvgRunScoredLegendTeamB = ivAvgRunScoredLegendTeamB;
    this.ivFilterTypesOfRunsGiven = ivFilterTypesOfRunsGiven;
    this.ivFilterTypesOfRunsScored = ivFilterTypesOfRunsScored;
    this.ivInfoAvgRunGiven = ivInfoAvgRunGiven;
    this.ivInfoAvgRunScored = ivInfoAvgRunScored;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoExtras = ivInfoExtras;
    this.ivInfoFaceOff = ivInfoFaceOff;
    this.ivInfoHighestPartnership = ivInfoHighestPartnership;
    this.ivInfoOverAllInsights = ivInfoOverAllInsights;
    this.ivInfoStats = ivInfoStats;
    this.ivInfoTopBatsman = ivInfoTopBatsman;
    this.ivInfoTopBowler = ivInfoTopBowler;
    this.ivInfoToss = ivInfoToss;
    this.ivInfoTypesOfRunsGiven = ivInfoTypesOfRunsGiven;
    this.ivInfoTypesOfRunsScored = ivInfoTypesOfRunsScored;
    this.ivShareAvgRunGiven = ivShareAvgRunGiven;
    this.ivShareAvgRunScored = ivShareAvgRunScored;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareExtras = ivShareExtras;
    this.ivShareFaceOff = ivShareFaceOff;
    this.ivShareHighestPartnership = ivShareHighestPartnership;
    this.ivShareOverAllInsights = ivShareOverAllInsights;
    this.ivShareStats = ivShareStats;
    this.ivShareTopBatsman = ivShareTopBatsman;
    this.ivShareTopBowler = ivShareTopBowler;
    this.ivShareToss = ivShareToss;
    this.ivShareTypesOfRunsGiven = ivShareTypesOfRunsGiven;
    this.ivShareTypesOfRunsScored = ivShareTypesOfRunsScored;
    this.ivTypesOfRunsGivenLegendTeamA = ivTypesOfRunsGivenLegendTeamA;
    this.ivTypesOfRunsGivenLegendTeamB = ivTypesOfRunsGivenLegendTeamB;
    this.ivTypesOfRunsScoredLegendTeamA = ivTypesOfRunsScoredLegendTeamA;
    this.ivTypesOfRunsScoredLegendTeamB = ivTypesOfRunsScoredLegendTeamB;
    this.lnrAvgRunScored = lnrAvgRunScored;
    this.lnrAvgRunsGiven = lnrAvgRunsGiven;
    this.lnrCurrentForm = lnrCurrentForm;
    this.lnrExtras = lnrExtras;
    this.lnrExtrasTeamANote = lnrExtrasTeamANote;
    this.lnrExtrasTeamBNote = lnrExtrasTeamBNote;
    this.lnrFaceOff = lnrFaceOff;
    this.lnrHeader = lnrHeader;
    this.lnrHighestPartnership = lnrHighestPartnership;
    this.lnrInsightData = lnrInsightData;
    this.lnrOverAllInsights = lnrOverAllInsights;
    this.lnrSelectTeamB = lnrSelectTeamB;
    this.lnrStats = lnrStats;
    this.lnrTopBatsman = lnrTopBatsman;
    this.lnrTopBowler = lnrTopBowler;
    this.lnrToss = lnrToss;
    this.lnrTypesOfRunsGiven = lnrTypesOfRunsGiven;
    this.lnrTypesOfRunsScored = lnrTypesOfRunsScored;
    // Receives the same object already stored in rootScrollView at the top of this constructor,
    // because bind passes its cast root in both argument positions.
    this.nestedScrollView = nestedScrollView;
    // From here the assignments store RootLinearBinding objects rather than views; the views
    // themselves were handed to RootLinearBinding.bind inside bind before this constructor ran.
    this.rawCurrentFormTeamADivider = rawCurrentFormTeamADivider;
    this.rawCurrentFormTeamBDivider = rawCurrentFormTeamBDivider;
    this.rawExtrasTeamADivider = rawExtrasTeamADivider;
    this.rawExtrasTeamBDivider = rawExtrasTeamBDivider;
    this.rawFaceOffDivider = rawFaceOffDivider;
    this.rawTossInsightsTeamADivider = rawTossInsightsTeamADivider;
    this.rawTossInsightsTeamBDivider = rawTossInsightsTeamBDivider;
    this.rawTypesOfRunsGivenTeamADivider = rawTypesOfRunsGivenTeamADivider;
    this.rawTypesOfRunsGivenTeamBDivider = rawTypesOfRunsGivenTeamBDivider;
    this.rawTypesOfRunsScoredTeamADivider = rawTypesOfRunsScoredTeamADivider;
    this.rawTypesOfRunsScoredTeamBDivider = rawTypesOfRunsScoredTeamBDivider;
    this.rvCurrentFormTeamAStatement = rvCurrentFormTeamAStatement;
    this.rvCurrentFormTeamBStatement = rvCurrentFormTeamBStatement;
    this.rvExtrasTeamAStatement = rvExtrasTeamAStatement;
    this.rvExtrasTeamBStatement = rvExtrasTeamBStatement;
    this.rvFaceOff = rvFaceOff;
    this.rvFaceOffStatement = rvFaceOffStatement;
    this.rvOverAllInsights = rvOverAllInsights;
    this.rvStats = rvStats;
    this.rvTeamAHighestPartnership = rvTeamAHighestPartnership;
    this.rvTeamALastMatches = rvTeamALastMatches;
    this.rvTeamATopBatsman = rvTeamATopBatsman;
    this.rvTeamATopBowler = rvTeamATopBowler;
    this.rvTeamBHighestPartnership = rvTeamBHighestPartnership;
    this.rvTeamBLastMatches = rvTeamBLastMatches;
    this.rvTeamBTopBatsman = rvTeamBTopBatsman;
    this.rvTeamBTopBowler = rvTeamBTopBowler;
    this.rvTossInsightsTeamAStatement = rvTossInsightsTeamAStatement;
    this.rvTossInsightsTeamBStatement = rvTossInsightsTeamBStatement;
    this.rvTypesOfRunsGivenTeamAStatement = rvTypesOfRunsGivenTeamAStatement;
    this.rvTypesOfRunsGivenTeamBStatement = rvTypesOfRunsGivenTeamBStatement;
    this.rvTypesOfRunsScoredTeamAStatement = rvTypesOfRunsScoredTeamAStatement;
    this.rvTypesOfRunsScoredTeamBStatement = rvTypesOfRunsScoredTeamBStatement;
    this.tvAvgRunGiven = tvAvgRunGiven;
    this.tvAvgRunGivenTeamAName = tvAvgRunGivenTeamAName;
    this.tvAvgRunGivenTeamBName = tvAvgRunGivenTeamBName;
    this.tvAvgRunGivenXaxis = tvAvgRunGivenXaxis;
    this.tvAvgRunGivenYAxis = tvAvgRunGivenYAxis;
    this.tvAvgRunScored = tvAvgRunScored;
    this.tvAvgRunScoredTeamAName = tvAvgRunScoredTeamAName;
    this.tvAvgRunScoredTeamBName = tvAvgRunScoredTeamBName;
    this.tvAvgRunScoredXaxis = tvAvgRunScoredXaxis;
    this.tvAvgRunScoredYAxis = tvAvgRunScoredYAxis;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormTeamAName = tvCurrentFormTeamAName;
    this.tvCurrentFormTeamATotalRun = tvCurrentFormTeamATotalRun;
    this.tvCurrentFormTeamBName = tvCurrentFormTeamBName;
    this.tvCurrentFormTeamBTotalRun = tvCurrentFormTeamBTotalRun;
    this.tvDescription = tvDescription;
    this.tvExtras = tvExtras;
    this.tvExtrasTeamAName = tvExtrasTeamAName;
    this.tvExtrasTeamATotalRun = tvExtrasTeamATotalRun;
    this.tvExtrasTeamATotalRuns = tvExtrasTeamATotalRuns;
    this.tvExtrasTeamBName = tvExtrasTeamBName;
    this.tvExtrasTeamBTotalRun = tvExtrasTeamBTotalRun;
    this.tvExtrasTeamBTotalRuns = tvExtrasTeamBTotalRuns;
    this.tvFaceOff = tvFaceOff;
    this.tvFaceOffTeamA = tvFaceOffTeamA;
    this.tvFaceOffTeamB = tvFaceOffTeamB;
    this.tvHighestPartnership = tvHighestPartnership;
    this.tvHighestPartnershipTeamAName = tvHighestPartnershipTeamAName;
    this.tvHighestPartnershipTeamBName = tvHighestPartnershipTeamBName;
    this.tvLostBallFirstTeamA = tvLostBallFirstTeamA;
    this.tvLostBallFirstTeamB = tvLostBallFirstTeamB;
    this.tvLostBatFirstTeamA = tvLostBatFirstTeamA;
    this.tvLostBatFirstTeamB = tvLostBatFirstTeamB;
    this.tvLostMatchesTeamA = tvLostMatchesTeamA;
    this.tvLostMatchesTeamB = tvLostMatchesTeamB;
    this.tvLostPercTeamA = tvLostPercTeamA;
    this.tvLostPercTeamB = tvLostPercTeamB;
    this.tvLostTeamA = tvLostTeamA;
    this.tvLostTeamB = tvLostTeamB;
    this.tvLostTossTeamA = tvLostTossTeamA;
    this.tvLostTossTeamB = tvLostTossTeamB;
    this.tvOverAllInsights = tvOverAllInsights;
    this.tvOverAllInsightsTeamA = tvOverAllInsightsTeamA;
    this.tvOverAllInsightsTeamB = tvOverAllInsightsTeamB;
    this.tvShare = tvShare;
    this.tvStats = tvStats;
    this.tvStatsTeamA = tvStatsTeamA;
    this.tvStatsTeamB = tvStatsTeamB;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitle = tvTitle;
    this.tvTopBatsman = tvTopBatsman;
    this.tvTopBatsmanTeamAName = tvTopBatsmanTeamAName;
    this.tvTopBatsmanTeamATotalRun = tvTopBatsmanTeamATotalRun;
    this.tvTopBatsmanTeamBName = tvTopBatsmanTeamBName;
    this.tvTopBatsmanTeamBTotalRun = tvTopBatsmanTeamBTotalRun;
    this.tvTopBowler = tvTopBowler;
    this.tvTopBowlerTeamAName = tvTopBowlerTeamAName;
    this.tvTopBowlerTeamATotalRun = tvTopBowlerTeamATotalRun;
    this.tvTopBowlerTeamBName = tvTopBowlerTeamBName;
    this.tvTopBowlerTeamBTotalRun = tvTopBowlerTeamBTotalRun;
    this.tvToss = tvToss;
    this.tvTossInsightsTeamAName = tvTossInsightsTeamAName;
    this.tvTossInsightsTeamBName = tvTossInsightsTeamBName;
    this.tvTypesOfRunsGiven = tvTypesOfRunsGiven;
    this.tvTypesOfRunsGivenTeamAName = tvTypesOfRunsGivenTeamAName;
    this.tvTypesOfRunsGivenTeamANote = tvTypesOfRunsGivenTeamANote;
    this.tvTypesOfRunsGivenTeamBName = tvTypesOfRunsGivenTeamBName;
    this.tvTypesOfRunsGivenXaxis = tvTypesOfRunsGivenXaxis;
    this.tvTypesOfRunsGivenYAxis = tvTypesOfRunsGivenYAxis;
    this.tvTypesOfRunsScored = tvTypesOfRunsScored;
    this.tvTypesOfRunsScoredTeamAName = tvTypesOfRunsScoredTeamAName;
    this.tvTypesOfRunsScoredTeamANote = tvTypesOfRunsScoredTeamANote;
    this.tvTypesOfRunsScoredTeamBName = tvTypesOfRunsScoredTeamBName;
    this.tvTypesOfRunsScoredXaxis = tvTypesOfRunsScoredXaxis;
    this.tvTypesOfRunsScoredYAxis = tvTypesOfRunsScoredYAxis;
    this.tvWonBallFirstTeamA = tvWonBallFirstTeamA;
    this.tvWonBallFirstTeamB = tvWonBallFirstTeamB;
    this.tvWonBatFirstTeamA = tvWonBatFirstTeamA;
    this.tvWonBatFirstTeamB = tvWonBatFirstTeamB;
    this.tvWonMatchesTeamA = tvWonMatchesTeamA;
    this.tvWonMatchesTeamB = tvWonMatchesTeamB;
    this.tvWonPercTeamA = tvWonPercTeamA;
    this.tvWonPercTeamB = tvWonPercTeamB;
    this.tvWonTossTeamA = tvWonTossTeamA;
    this.tvWonTossTeamB = tvWonTossTeamB;
    // emptyView and selectTeamLockView store binding objects for included views, as the divider
    // fields do, not the views themselves.
    this.emptyView = emptyView;
    this.selectTeamLockView = selectTeamLockView;
    // These trailing assignments match the seven parameters appended at the end of the signature;
    // keeping them last mirrors the argument order in bind.
    this.cardBattingPhases = cardBattingPhases;
    this.cardTypesOfWickets = cardTypesOfWickets;
    this.cardBowlingPhases = cardBowlingPhases;
    this.rvTeamOverallStatistics1 = rvTeamOverallStatistics1;
    this.rvTeamOverallStatistics2 = rvTeamOverallStatistics2;
    this.layoutTeamAStatistics = layoutTeamAStatistics;
    this.layoutTeamBStatistics = layoutTeamBStatistics;
  }

  /**
   * Returns rootScrollView with its concrete NestedScrollView type, so a caller can use scroll
   * methods on the root without a cast. The object is the same view that was passed to bind or
   * created by inflate, and it is also the object held in nestedScrollView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Creates the view tree from R.layout.fragment_team_compare and binds it in one step. When
   * attachToParent is true the method calls addView on parent, so a caller passing true must also
   * pass a non-null parent. With false, parent may be null and the returned tree is left
   * unattached for the caller to place. Any exception from bind reaches the caller of inflate
   * unchanged.
   */
  @NonNull
  public static FragmentTeamCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false for attaching: LayoutInflater then uses parent only to build layout
    // parameters that fit it, and returns the inflated root itself rather than the parent.
    // Attaching is done separately below, so root holds the new tree in both cases, which is what
    // bind needs to start its lookups from.
    View root = inflater.inflate(R.layout.fragment_team_compare, parent, false);
    if (attachToParent) {
      // Adds the new tree as the last child of parent before binding. If bind then throws because
      // an ID is absent, the tree has already been added to parent and stays there.
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as any view passed to bind directly, so
    // inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, for example one inflated elsewhere from
   * this layout. rootView must itself be a NestedScrollView, since it is cast where
   * nestedScrollView is set, and must contain a view of the expected class under each ID looked up
   * below. The method either returns a binding or throws; it never returns with a looked-up view
   * left null.
   */
  @NonNull
  public static FragmentTeamCompareBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one ends in an exception naming its ID.
    int id;
    // missingId labels a plain block, not a loop. Each break missingId leaves the block and
    // continues after its closing brace, where the exception is thrown. The return at the end of
    // the block is the only way out on success, so the throw is reached only after a break. The
    // label and the local String declared after the block share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after, so that at the moment of a break it still
      // holds the ID that failed. Example: if this lookup returns null, id equals
      // R.id.cardAvgRunGiven when control reaches the throw, and the message names
      // cardAvgRunGiven. Had id been updated only after a successful lookup, the message would
      // name the last view that was found instead of the absent one.
      id = R.id.cardAvgRunGiven;
      // The explicit cast separates two failures. An ID with no view under the root makes the
      // lookup return null and leads to the break below, while a view of another class under this
      // ID throws ClassCastException here, before the null check, and never produces the
      // missing-ID message. If an ID occurs more than once in the tree, the lookup takes the first
      // match it reaches and the other copy is never bound.
      CardView cardAvgRunGiven = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.cardAvgRunScored;
      CardView cardAvgRunScored = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAvgRunScored == null) {
        break missingId;
      }

      id = R.id.cardCurrentForm;
      CardView cardCurrentForm = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardExtras;
      CardView cardExtras = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardExtrasTeamA;
      CardView cardExtrasTeamA = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardExtrasTeamA == null) {
        break missingId;
      }

      id = R.id.cardExtrasTeamB;
      CardView cardExtrasTeamB = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardExtrasTeamB == null) {
        break missingId;
      }

      id = R.id.cardFaceOff;
      CardView cardFaceOff = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFaceOff == null) {
        break missingId;
      }

      id = R.id.cardHighestPartnership;
      CardView cardHighestPartnership = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardHighestPartnership == null) {
        break missingId;
      }

      id = R.id.cardOverAllInsights;
      CardView cardOverAllInsights = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOverAllInsights == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamACurrentForm;
      CardView cardTeamACurrentForm = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamACurrentForm == null) {
        break missingId;
      }

      id = R.id.cardTeamAHighestPartnership;
      CardView cardTeamAHighestPartnership = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamAHighestPartnership == null) {
        break missingId;
      }

      id = R.id.cardTeamATopBatsman;
      CardView cardTeamATopBatsman = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamATopBowler;
      CardView cardTeamATopBowler = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATopBowler == null) {
        break missingId;
      }

      id = R.id.cardTeamBCurrentForm;
      CardView cardTeamBCurrentForm = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardTeamBHighestPartnership;
      CardView cardTeamBHighestPartnership = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBHighestPartnership == null) {
        break missingId;
      }

      id = R.id.cardTeamBTopBatsman;
      CardView cardTeamBTopBatsman = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTeamBTopBowler;
      CardView cardTeamBTopBowler = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTopBowler == null) {
        break missingId;
      }

      id = R.id.cardTopBatsman;
      CardView cardTopBatsman = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTopBatsman == null) {
        break missingId;
      }

      id = R.id.cardTopBowler;
      CardView cardTopBowler = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTopBowler == null) {
        break missingId;
      }

      // Lookups run in source order and stop at the first null. If both cardToss and tvToss were
      // absent, only cardToss would be reported, since its lookup comes first; tvToss would
      // surface only after cardToss is restored and bind runs again. Absent views are therefore
      // discovered one per run, in this order.
      id = R.id.cardToss;
      CardView cardToss = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardToss == null) {
        break missingId;
      }

      id = R.id.cardTossInsightsTeamA;
      CardView cardTossInsightsTeamA = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsightsTeamA == null) {
        break missingId;
      }

      id = R.id.cardTossInsightsTeamB;
      CardView cardTossInsightsTeamB = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsightsTeamB == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRunsGiven;
      CardView cardTypesOfRunsGiven = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRunsScored;
      CardView cardTypesOfRunsScored = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.chartAvgRunGiven;
      BarChart chartAvgRunGiven = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.chartAvgRunScored;
      BarChart chartAvgRunScored = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartAvgRunScored == null) {
        break missingId;
      }

      // The two extras charts are cast to PieChart while the other charts are BarChart. Changing a
      // chart's kind in the layout means changing this cast, the field type and the constructor
      // parameter type together, or bind fails with ClassCastException here.
      id = R.id.chartExtrasTeamA;
      PieChart chartExtrasTeamA = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamA == null) {
        break missingId;
      }

      id = R.id.chartExtrasTeamALegend;
      TableLayout chartExtrasTeamALegend = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamALegend == null) {
        break missingId;
      }

      id = R.id.chartExtrasTeamB;
      PieChart chartExtrasTeamB = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamB == null) {
        break missingId;
      }

      id = R.id.chartExtrasTeamBLegend;
      TableLayout chartExtrasTeamBLegend = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasTeamBLegend == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsGiven;
      BarChart chartTypesOfRunsGiven = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRunsScored;
      BarChart chartTypesOfRunsScored = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (chartTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.imgTeamA;
      // From here the image lookups cast to SquaredImageView. The cast type, the field type and
      // the constructor parameter type must stay the same class, since bind passes this local
      // straight into the constructor slot for imgTeamA without any further conversion.
      SquaredImageView imgTeamA = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamB;
      SquaredImageView imgTeamB = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.ivArrowAvgRunGiven;
      SquaredImageView ivArrowAvgRunGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowAvgRunScored;
      SquaredImageView ivArrowAvgRunScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAvgRunScored == null) {
        break missingId;
      }

      id = R.id.ivArrowTypesOfRunsGiven;
      SquaredImageView ivArrowTypesOfRunsGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivArrowTypesOfRunsScored;
      SquaredImageView ivArrowTypesOfRunsScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivAvgRunGivenLegendTeamA;
      SquaredImageView ivAvgRunGivenLegendTeamA = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunGivenLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivAvgRunGivenLegendTeamB;
      SquaredImageView ivAvgRunGivenLegendTeamB = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunGivenLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivAvgRunScoredLegendTeamA;
      SquaredImageView ivAvgRunScoredLegendTeamA = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunScoredLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivAvgRunScoredLegendTeamB;
      SquaredImageView ivAvgRunScoredLegendTeamB = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvgRunScoredLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivFilterTypesOfRunsGiven;
      SquaredImageView ivFilterTypesOfRunsGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivFilterTypesOfRunsScored;
      SquaredImageView ivFilterTypesOfRunsScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivInfoAvgRunGiven;
      SquaredImageView ivInfoAvgRunGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoAvgRunScored;
      SquaredImageView ivInfoAvgRunScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAvgRunScored == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      SquaredImageView ivInfoExtras = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoExtras == null) {
        break missingId;
      }

      id = R.id.ivInfoFaceOff;
      SquaredImageView ivInfoFaceOff = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFaceOff == null) {
        break missingId;
      }

      id = R.id.ivInfoHighestPartnership;
      SquaredImageView ivInfoHighestPartnership = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighestPartnership == null) {
        break missingId;
      }

      id = R.id.ivInfoOverAllInsights;
      SquaredImageView ivInfoOverAllInsights = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoStats;
      SquaredImageView ivInfoStats = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStats == null) {
        break missingId;
      }

      id = R.id.ivInfoTopBatsman;
      SquaredImageView ivInfoTopBatsman = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopBatsman == null) {
        break missingId;
      }

      id = R.id.ivInfoTopBowler;
      SquaredImageView ivInfoTopBowler = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopBowler == null) {
        break missingId;
      }

      id = R.id.ivInfoToss;
      SquaredImageView ivInfoToss = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoToss == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRunsGiven;
      SquaredImageView ivInfoTypesOfRunsGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRunsScored;
      SquaredImageView ivInfoTypesOfRunsScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivShareAvgRunGiven;
      SquaredImageView ivShareAvgRunGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.ivShareAvgRunScored;
      SquaredImageView ivShareAvgRunScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareAvgRunScored == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      SquaredImageView ivShareExtras = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareExtras == null) {
        break missingId;
      }

      id = R.id.ivShareFaceOff;
      SquaredImageView ivShareFaceOff = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareFaceOff == null) {
        break missingId;
      }

      id = R.id.ivShareHighestPartnership;
      SquaredImageView ivShareHighestPartnership = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighestPartnership == null) {
        break missingId;
      }

      id = R.id.ivShareOverAllInsights;
      SquaredImageView ivShareOverAllInsights = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareOverAllInsights == null) {
        break missingId;
      }

      id = R.id.ivShareStats;
      SquaredImageView ivShareStats = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareStats == null) {
        break missingId;
      }

      id = R.id.ivShareTopBatsman;
      SquaredImageView ivShareTopBatsman = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopBatsman == null) {
        break missingId;
      }

      id = R.id.ivShareTopBowler;
      SquaredImageView ivShareTopBowler = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTopBowler == null) {
        break missingId;
      }

      id = R.id.ivShareToss;
      SquaredImageView ivShareToss = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareToss == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRunsGiven;
      SquaredImageView ivShareTypesOfRunsGiven = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRunsScored;
      SquaredImageView ivShareTypesOfRunsScored = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsGivenLegendTeamA;
      SquaredImageView ivTypesOfRunsGivenLegendTeamA = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsGivenLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsGivenLegendTeamB;
      SquaredImageView ivTypesOfRunsGivenLegendTeamB = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsGivenLegendTeamB == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsScoredLegendTeamA;
      SquaredImageView ivTypesOfRunsScoredLegendTeamA = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsScoredLegendTeamA == null) {
        break missingId;
      }

      id = R.id.ivTypesOfRunsScoredLegendTeamB;
      SquaredImageView ivTypesOfRunsScoredLegendTeamB = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypesOfRunsScoredLegendTeamB == null) {
        break missingId;
      }

      id = R.id.lnrAvgRunScored;
      LinearLayout lnrAvgRunScored = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrAvgRunScored == null) {
        break missingId;
      }

      id = R.id.lnrAvgRunsGiven;
      LinearLayout lnrAvgRunsGiven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrAvgRunsGiven == null) {
        break missingId;
      }

      id = R.id.lnrCurrentForm;
      LinearLayout lnrCurrentForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentForm == null) {
        break missingId;
      }

      id = R.id.lnrExtras;
      LinearLayout lnrExtras = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrExtras == null) {
        break missingId;
      }

      id = R.id.lnrExtrasTeamANote;
      LinearLayout lnrExtrasTeamANote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasTeamANote == null) {
        break missingId;
      }

      id = R.id.lnrExtrasTeamBNote;
      LinearLayout lnrExtrasTeamBNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasTeamBNote == null) {
        break missingId;
      }

      id = R.id.lnrFaceOff;
      LinearLayout lnrFaceOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOff == null) {
        break missingId;
      }

      id = R.id.lnrHeader;
      LinearLayout lnrHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrHeader == null) {
        break missingId;
      }

      id = R.id.lnrHighestPartnership;
      LinearLayout lnrHighestPartnership = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrHighestPartnership == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrOverAllInsights;
      LinearLayout lnrOverAllInsights = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrOverAllInsights == null) {
        break missingId;
      }

      id = R.id.lnrSelectTeamB;
      LinearLayout lnrSelectTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrSelectTeamB == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrTopBatsman;
      LinearLayout lnrTopBatsman = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBatsman == null) {
        break missingId;
      }

      id = R.id.lnrTopBowler;
      LinearLayout lnrTopBowler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTopBowler == null) {
        break missingId;
      }

      id = R.id.lnrToss;
      LinearLayout lnrToss = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrToss == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsGiven;
      LinearLayout lnrTypesOfRunsGiven = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRunsScored;
      LinearLayout lnrTypesOfRunsScored = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypesOfRunsScored == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check or id update precedes it. It sits
      // between the LinearLayout and divider lookups: with all earlier IDs present, a root that is
      // not a NestedScrollView throws ClassCastException here. With an earlier ID absent, the
      // break happens first and the missing-ID exception is the one seen instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Divider IDs are read as plain View, without a cast, because the view is not stored
      // directly; only its RootLinearBinding is kept. The null check still ends the block through
      // the same break, so an absent divider is reported like any other absent view, by its own
      // ID.
      id = R.id.rawCurrentFormTeamADivider;
      View rawCurrentFormTeamADividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormTeamADividerView == null) {
        break missingId;
      }
      // Binding happens right after the null check and before the next lookup, so this nested
      // binding is built even if a later ID turns out to be absent; in that case it is dropped
      // along with the other locals when the exception is thrown.
      RootLinearBinding rawCurrentFormTeamADivider = RootLinearBinding.bind(rawCurrentFormTeamADividerView);

      id = R.id.rawCurrentFormTeamBDivider;
      View rawCurrentFormTeamBDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawCurrentFormTeamBDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawCurrentFormTeamBDivider = RootLinearBinding.bind(rawCurrentFormTeamBDividerView);

      id = R.id.rawExtrasTeamADivider;
      View rawExtrasTeamADividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasTeamADividerView == null) {
        break missingId;
      }
      RootLinearBinding rawExtrasTeamADivider = RootLinearBinding.bind(rawExtrasTeamADividerView);

      id = R.id.rawExtrasTeamBDivider;
      View rawExtrasTeamBDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasTeamBDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawExtrasTeamBDivider = RootLinearBinding.bind(rawExtrasTeamBDividerView);

      id = R.id.rawFaceOffDivider;
      View rawFaceOffDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawFaceOffDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawFaceOffDivider = RootLinearBinding.bind(rawFaceOffDividerView);

      id = R.id.rawTossInsightsTeamADivider;
      View rawTossInsightsTeamADividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTossInsightsTeamADividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTossInsightsTeamADivider = RootLinearBinding.bind(rawTossInsightsTeamADividerView);

      id = R.id.rawTossInsightsTeamBDivider;
      View rawTossInsightsTeamBDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTossInsightsTeamBDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTossInsightsTeamBDivider = RootLinearBinding.bind(rawTossInsightsTeamBDividerView);

      id = R.id.rawTypesOfRunsGivenTeamADivider;
      View rawTypesOfRunsGivenTeamADividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsGivenTeamADividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTypesOfRunsGivenTeamADivider = RootLinearBinding.bind(rawTypesOfRunsGivenTeamADividerView);

      id = R.id.rawTypesOfRunsGivenTeamBDivider;
      View rawTypesOfRunsGivenTeamBDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsGivenTeamBDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTypesOfRunsGivenTeamBDivider = RootLinearBinding.bind(rawTypesOfRunsGivenTeamBDividerView);

      id = R.id.rawTypesOfRunsScoredTeamADivider;
      View rawTypesOfRunsScoredTeamADividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsScoredTeamADividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTypesOfRunsScoredTeamADivider = RootLinearBinding.bind(rawTypesOfRunsScoredTeamADividerView);

      id = R.id.rawTypesOfRunsScoredTeamBDivider;
      View rawTypesOfRunsScoredTeamBDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawTypesOfRunsScoredTeamBDividerView == null) {
        break missingId;
      }
      RootLinearBinding rawTypesOfRunsScoredTeamBDivider = RootLinearBinding.bind(rawTypesOfRunsScoredTeamBDividerView);

      // Statement lists for team A and team B are separate RecyclerViews with their own IDs. The
      // team A list is checked first, so when both are absent the message names the team A list.
      id = R.id.rvCurrentFormTeamAStatement;
      RecyclerView rvCurrentFormTeamAStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormTeamBStatement;
      RecyclerView rvCurrentFormTeamBStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentFormTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasTeamAStatement;
      RecyclerView rvExtrasTeamAStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasTeamBStatement;
      RecyclerView rvExtrasTeamBStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvFaceOff;
      RecyclerView rvFaceOff = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFaceOff == null) {
        break missingId;
      }

      id = R.id.rvFaceOffStatement;
      RecyclerView rvFaceOffStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFaceOffStatement == null) {
        break missingId;
      }

      id = R.id.rvOverAllInsights;
      RecyclerView rvOverAllInsights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOverAllInsights == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.rvTeamAHighestPartnership;
      RecyclerView rvTeamAHighestPartnership = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAHighestPartnership == null) {
        break missingId;
      }

      id = R.id.rvTeamALastMatches;
      RecyclerView rvTeamALastMatches = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamALastMatches == null) {
        break missingId;
      }

      id = R.id.rvTeamATopBatsman;
      RecyclerView rvTeamATopBatsman = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamATopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTeamATopBowler;
      RecyclerView rvTeamATopBowler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamATopBowler == null) {
        break missingId;
      }

      id = R.id.rvTeamBHighestPartnership;
      RecyclerView rvTeamBHighestPartnership = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBHighestPartnership == null) {
        break missingId;
      }

      id = R.id.rvTeamBLastMatches;
      RecyclerView rvTeamBLastMatches = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBLastMatches == null) {
        break missingId;
      }

      id = R.id.rvTeamBTopBatsman;
      RecyclerView rvTeamBTopBatsman = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBTopBatsman == null) {
        break missingId;
      }

      id = R.id.rvTeamBTopBowler;
      RecyclerView rvTeamBTopBowler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBTopBowler == null) {
        break missingId;
      }

      id = R.id.rvTossInsightsTeamAStatement;
      RecyclerView rvTossInsightsTeamAStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTossInsightsTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTossInsightsTeamBStatement;
      RecyclerView rvTossInsightsTeamBStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTossInsightsTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsGivenTeamAStatement;
      RecyclerView rvTypesOfRunsGivenTeamAStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsGivenTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsGivenTeamBStatement;
      RecyclerView rvTypesOfRunsGivenTeamBStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsGivenTeamBStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsScoredTeamAStatement;
      RecyclerView rvTypesOfRunsScoredTeamAStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsScoredTeamAStatement == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsScoredTeamBStatement;
      RecyclerView rvTypesOfRunsScoredTeamBStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfRunsScoredTeamBStatement == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGiven;
      // From here the text lookups cast to the TextView from the app's view package, since that is
      // the only TextView imported in this file. A plain android.widget.TextView under one of
      // these IDs would fail the cast here.
      TextView tvAvgRunGiven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGiven == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenTeamAName;
      TextView tvAvgRunGivenTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenTeamAName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenTeamBName;
      TextView tvAvgRunGivenTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenTeamBName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenXaxis;
      TextView tvAvgRunGivenXaxis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenXaxis == null) {
        break missingId;
      }

      id = R.id.tvAvgRunGivenYAxis;
      VerticalTextView tvAvgRunGivenYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScored;
      TextView tvAvgRunScored = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScored == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredTeamAName;
      TextView tvAvgRunScoredTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredTeamAName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredTeamBName;
      TextView tvAvgRunScoredTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredTeamBName == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredXaxis;
      TextView tvAvgRunScoredXaxis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredXaxis == null) {
        break missingId;
      }

      id = R.id.tvAvgRunScoredYAxis;
      VerticalTextView tvAvgRunScoredYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRunScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamAName;
      TextView tvCurrentFormTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamAName == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamATotalRun;
      TextView tvCurrentFormTeamATotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamBName;
      TextView tvCurrentFormTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamBName == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTeamBTotalRun;
      TextView tvCurrentFormTeamBTotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamAName;
      TextView tvExtrasTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamAName == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamATotalRun;
      TextView tvExtrasTeamATotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamATotalRun == null) {
        break missingId;
      }

      // Second of the near-identical pair: the ID here ends in Runs, the one just above in Run.
      // Both lookups must succeed, and exchanging the two locals in the constructor call would
      // still compile because they share a type.
      id = R.id.tvExtrasTeamATotalRuns;
      TextView tvExtrasTeamATotalRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamATotalRuns == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBName;
      TextView tvExtrasTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBName == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBTotalRun;
      TextView tvExtrasTeamBTotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvExtrasTeamBTotalRuns;
      TextView tvExtrasTeamBTotalRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTeamBTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvFaceOff;
      TextView tvFaceOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOff == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTeamA;
      TextView tvFaceOffTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTeamA == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTeamB;
      TextView tvFaceOffTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTeamB == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnership;
      TextView tvHighestPartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnership == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnershipTeamAName;
      TextView tvHighestPartnershipTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnershipTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHighestPartnershipTeamBName;
      TextView tvHighestPartnershipTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighestPartnershipTeamBName == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirstTeamA;
      TextView tvLostBallFirstTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostBallFirstTeamB;
      TextView tvLostBallFirstTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostBallFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirstTeamA;
      TextView tvLostBatFirstTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostBatFirstTeamB;
      TextView tvLostBatFirstTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostBatFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostMatchesTeamA;
      TextView tvLostMatchesTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostMatchesTeamB;
      TextView tvLostMatchesTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostPercTeamA;
      TextView tvLostPercTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostPercTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostPercTeamB;
      TextView tvLostPercTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostPercTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostTeamA;
      TextView tvLostTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostTeamB;
      TextView tvLostTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostTeamB == null) {
        break missingId;
      }

      id = R.id.tvLostTossTeamA;
      TextView tvLostTossTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostTossTeamA == null) {
        break missingId;
      }

      id = R.id.tvLostTossTeamB;
      TextView tvLostTossTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLostTossTeamB == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsights;
      TextView tvOverAllInsights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsights == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsightsTeamA;
      TextView tvOverAllInsightsTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsightsTeamA == null) {
        break missingId;
      }

      id = R.id.tvOverAllInsightsTeamB;
      TextView tvOverAllInsightsTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllInsightsTeamB == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvStatsTeamA;
      TextView tvStatsTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTeamA == null) {
        break missingId;
      }

      id = R.id.tvStatsTeamB;
      TextView tvStatsTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatsTeamB == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopBatsman;
      TextView tvTopBatsman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsman == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamAName;
      TextView tvTopBatsmanTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamATotalRun;
      TextView tvTopBatsmanTeamATotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamBName;
      TextView tvTopBatsmanTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTopBatsmanTeamBTotalRun;
      TextView tvTopBatsmanTeamBTotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBatsmanTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBowler;
      TextView tvTopBowler = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowler == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamAName;
      TextView tvTopBowlerTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamATotalRun;
      TextView tvTopBowlerTeamATotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamATotalRun == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamBName;
      TextView tvTopBowlerTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTopBowlerTeamBTotalRun;
      TextView tvTopBowlerTeamBTotalRun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBowlerTeamBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvToss;
      TextView tvToss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToss == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamAName;
      TextView tvTossInsightsTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTeamBName;
      TextView tvTossInsightsTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGiven;
      TextView tvTypesOfRunsGiven = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGiven == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenTeamAName;
      TextView tvTypesOfRunsGivenTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenTeamANote;
      TextView tvTypesOfRunsGivenTeamANote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamANote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenTeamBName;
      TextView tvTypesOfRunsGivenTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenXaxis;
      TextView tvTypesOfRunsGivenXaxis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenXaxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsGivenYAxis;
      VerticalTextView tvTypesOfRunsGivenYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsGivenYAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScored;
      TextView tvTypesOfRunsScored = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScored == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredTeamAName;
      TextView tvTypesOfRunsScoredTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredTeamANote;
      TextView tvTypesOfRunsScoredTeamANote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamANote == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredTeamBName;
      TextView tvTypesOfRunsScoredTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredXaxis;
      TextView tvTypesOfRunsScoredXaxis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredXaxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsScoredYAxis;
      VerticalTextView tvTypesOfRunsScoredYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypesOfRunsScoredYAxis == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirstTeamA;
      TextView tvWonBallFirstTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonBallFirstTeamB;
      TextView tvWonBallFirstTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonBallFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirstTeamA;
      TextView tvWonBatFirstTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirstTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonBatFirstTeamB;
      TextView tvWonBatFirstTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonBatFirstTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonMatchesTeamA;
      TextView tvWonMatchesTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonMatchesTeamB;
      TextView tvWonMatchesTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonPercTeamA;
      TextView tvWonPercTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonPercTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonPercTeamB;
      TextView tvWonPercTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonPercTeamB == null) {
        break missingId;
      }

      id = R.id.tvWonTossTeamA;
      TextView tvWonTossTeamA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonTossTeamA == null) {
        break missingId;
      }

      id = R.id.tvWonTossTeamB;
      TextView tvWonTossTeamB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWonTossTeamB == null) {
        break missingId;
      }

      // The ID read here is R.id.viewEmpty, while the field it ends up in is named emptyView. The
      // view is found as plain View because only the ShareAppBinding built from it on the next
      // step is stored.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // ShareAppBinding.bind receives the included view as its own root; the local viewEmpty is
      // not kept, so callers reach that subtree only through emptyView.
      ShareAppBinding emptyView = ShareAppBinding.bind(viewEmpty);

      // Same pattern as viewEmpty: the ID is viewSelectTeamLock, the stored field is
      // selectTeamLockView, and only the LockProBinding built from the view is kept.
      id = R.id.viewSelectTeamLock;
      View viewSelectTeamLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTeamLock == null) {
        break missingId;
      }
      LockProBinding selectTeamLockView = LockProBinding.bind(viewSelectTeamLock);

      id = R.id.cardBattingPhases;
      // No explicit cast is written for the lookups from here on. Assigning the result to CardView
      // compiles only because the lookup method's return type is inferred from the target, so the
      // type check still happens: a view of another class under this ID throws ClassCastException
      // here, the same outcome as the explicit casts above.
      CardView cardBattingPhases = ViewBindings.findChildViewById(rootView, id);
      if (cardBattingPhases == null) {
        break missingId;
      }

      id = R.id.cardTypesOfWickets;
      CardView cardTypesOfWickets = ViewBindings.findChildViewById(rootView, id);
      if (cardTypesOfWickets == null) {
        break missingId;
      }

      id = R.id.cardBowlingPhases;
      CardView cardBowlingPhases = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingPhases == null) {
        break missingId;
      }

      // The two overall statistics lists are looked up after the nested bindings and just before
      // the constructor call; their place at the end of the lookups matches their place at the end
      // of the constructor's parameter list.
      id = R.id.rvTeamOverallStatistics1;
      RecyclerView rvTeamOverallStatistics1 = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamOverallStatistics1 == null) {
        break missingId;
      }

      id = R.id.rvTeamOverallStatistics2;
      RecyclerView rvTeamOverallStatistics2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamOverallStatistics2 == null) {
        break missingId;
      }

      id = R.id.layoutTeamAStatistics;
      LinearLayout layoutTeamAStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamAStatistics == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every value the constructor needs has been found and checked,
      // and control continues to the return. A view added to the layout is not reachable through
      // this binding until a lookup like this one, plus a matching field, parameter, assignment
      // and argument, are added.
      id = R.id.layoutTeamBStatistics;
      LinearLayout layoutTeamBStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamBStatistics == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. nestedScrollView is passed twice,
      // first for rootScrollView and again in its own slot after the LinearLayouts, which is why
      // both fields hold one object. Arguments are positional, so this list has to stay in the
      // exact order of the constructor's parameters.
      return new FragmentTeamCompareBinding(nestedScrollView, cardAvgRunGiven, cardAvgRunScored,
          cardCurrentForm, cardExtras, cardExtrasTeamA, cardExtrasTeamB, cardFaceOff,
          cardHighestPartnership, cardOverAllInsights, cardStats, cardTeamACurrentForm,
          cardTeamAHighestPartnership, cardTeamATopBatsman, cardTeamATopBowler, cardTeamBCurrentForm,
          cardTeamBHighestPartnership, cardTeamBTopBatsman, cardTeamBTopBowler, cardTopBatsman,
          cardTopBowler, cardToss, cardTossInsightsTeamA, cardTossInsightsTeamB,
          cardTypesOfRunsGiven, cardTypesOfRunsScored, chartAvgRunGiven, chartAvgRunScored,
          chartExtrasTeamA, chartExtrasTeamALegend, chartExtrasTeamB, chartExtrasTeamBLegend,
          chartTypesOfRunsGiven, chartTypesOfRunsScored, imgTeamA, imgTeamB, ivArrowAvgRunGiven,
          ivArrowAvgRunScored, ivArrowTypesOfRunsGiven, ivArrowTypesOfRunsScored,
          ivAvgRunGivenLegendTeamA, ivAvgRunGivenLegendTeamB, ivAvgRunScoredLegendTeamA,
          ivAvgRunScoredLegendTeamB, ivFilterTypesOfRunsGiven, ivFilterTypesOfRunsScored,
          ivInfoAvgRunGiven, ivInfoAvgRunScored, ivInfoCurrentForm, ivInfoExtras, ivInfoFaceOff,
          ivInfoHighestPartnership, ivInfoOverAllInsights, ivInfoStats, ivInfoTopBatsman,
          ivInfoTopBowler, ivInfoToss, ivInfoTypesOfRunsGiven, ivInfoTypesOfRunsScored,
          ivShareAvgRunGiven, ivShareAvgRunScored, ivShareCurrentForm, ivShareExtras,
          ivShareFaceOff, ivShareHighestPartnership, ivShareOverAllInsights, ivShareStats,
          ivShareTopBatsman, ivShareTopBowler, ivShareToss, ivShareTypesOfRunsGiven,
          ivShareTypesOfRunsScored, ivTypesOfRunsGivenLegendTeamA, ivTypesOfRunsGivenLegendTeamB,
          ivTypesOfRunsScoredLegendTeamA, ivTypesOfRunsScoredLegendTeamB, lnrAvgRunScored,
          lnrAvgRunsGiven, lnrCurrentForm, lnrExtras, lnrExtrasTeamANote, lnrExtrasTeamBNote,
          lnrFaceOff, lnrHeader, lnrHighestPartnership, lnrInsightData, lnrOverAllInsights,
          lnrSelectTeamB, lnrStats, lnrTopBatsman, lnrTopBowler, lnrToss, lnrTypesOfRunsGiven,
          lnrTypesOfRunsScored, nestedScrollView, rawCurrentFormTeamADivider,
          rawCurrentFormTeamBDivider, rawExtrasTeamADivider, rawExtrasTeamBDivider,
          rawFaceOffDivider, rawTossInsightsTeamADivider, rawTossInsightsTeamBDivider,
          rawTypesOfRunsGivenTeamADivider, rawTypesOfRunsGivenTeamBDivider,
          rawTypesOfRunsScoredTeamADivider, rawTypesOfRunsScoredTeamBDivider,
          rvCurrentFormTeamAStatement, rvCurrentFormTeamBStatement, rvExtrasTeamAStatement,
          rvExtrasTeamBStatement, rvFaceOff, rvFaceOffStatement, rvOverAllInsights, rvStats,
          rvTeamAHighestPartnership, rvTeamALastMatches, rvTeamATopBatsman, rvTeamATopBowler,
          rvTeamBHighestPartnership, rvTeamBLastMatches, rvTeamBTopBatsman, rvTeamBTopBowler,
          rvTossInsightsTeamAStatement, rvTossInsightsTeamBStatement,
          rvTypesOfRunsGivenTeamAStatement, rvTypesOfRunsGivenTeamBStatement,
          rvTypesOfRunsScoredTeamAStatement, rvTypesOfRunsScoredTeamBStatement, tvAvgRunGiven,
          tvAvgRunGivenTeamAName, tvAvgRunGivenTeamBName, tvAvgRunGivenXaxis, tvAvgRunGivenYAxis,
          tvAvgRunScored, tvAvgRunScoredTeamAName, tvAvgRunScoredTeamBName, tvAvgRunScoredXaxis,
          tvAvgRunScoredYAxis, tvCurrentForm, tvCurrentFormTeamAName, tvCurrentFormTeamATotalRun,
          tvCurrentFormTeamBName, tvCurrentFormTeamBTotalRun, tvDescription, tvExtras,
          tvExtrasTeamAName, tvExtrasTeamATotalRun, tvExtrasTeamATotalRuns, tvExtrasTeamBName,
          tvExtrasTeamBTotalRun, tvExtrasTeamBTotalRuns, tvFaceOff, tvFaceOffTeamA, tvFaceOffTeamB,
          tvHighestPartnership, tvHighestPartnershipTeamAName, tvHighestPartnershipTeamBName,
          tvLostBallFirstTeamA, tvLostBallFirstTeamB, tvLostBatFirstTeamA, tvLostBatFirstTeamB,
          tvLostMatchesTeamA, tvLostMatchesTeamB, tvLostPercTeamA, tvLostPercTeamB, tvLostTeamA,
          tvLostTeamB, tvLostTossTeamA, tvLostTossTeamB, tvOverAllInsights,
          tvOverAllInsightsTeamA, tvOverAllInsightsTeamB, tvShare, tvStats, tvStatsTeamA,
          tvStatsTeamB, tvTeamAName, tvTeamBName, tvTitle, tvTopBatsman, tvTopBatsmanTeamAName,
          tvTopBatsmanTeamATotalRun, tvTopBatsmanTeamBName, tvTopBatsmanTeamBTotalRun, tvTopBowler,
          tvTopBowlerTeamAName, tvTopBowlerTeamATotalRun, tvTopBowlerTeamBName,
          tvTopBowlerTeamBTotalRun, tvToss, tvTossInsightsTeamAName, tvTossInsightsTeamBName,
          tvTypesOfRunsGiven, tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamANote,
          tvTypesOfRunsGivenTeamBName, tvTypesOfRunsGivenXaxis, tvTypesOfRunsGivenYAxis,
          tvTypesOfRunsScored, tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamANote,
          tvTypesOfRunsScoredTeamBName, tvTypesOfRunsScoredXaxis, tvTypesOfRunsScoredYAxis,
          tvWonBallFirstTeamA, tvWonBallFirstTeamB, tvWonBatFirstTeamA, tvWonBatFirstTeamB,
          tvWonMatchesTeamA, tvWonMatchesTeamB, tvWonPercTeamA, tvWonPercTeamB, tvWonTossTeamA,
          tvWonTossTeamB, emptyView, selectTeamLockView, cardBattingPhases, cardTypesOfWickets, cardBowlingPhases, rvTeamOverallStatistics1, rvTeamOverallStatistics2, layoutTeamAStatistics, layoutTeamBStatistics);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that integer into the full resource name in package:type/entry form.
    // Example: if R.id.tvToss was the first absent view, the name ends in id/tvToss, which points
    // to the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed text, so the message reads Missing required view
    // with ID: followed by that package:id/name string. No partial binding escapes, and callers of
    // inflate receive this same exception, since inflate ends in a call to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
