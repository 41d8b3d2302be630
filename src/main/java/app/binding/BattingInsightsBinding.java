/*
 * Holds a direct reference to every view in the fragment_batting_insights layout, so callers reach
 * them through fields instead of repeated lookups. inflate builds the view tree from that layout
 * resource and hands its root to bind. bind finds each required child by id, wraps included
 * sub-layouts in their own binding objects, and passes everything to the constructor in one call.
 * The constructor only copies its arguments into final fields, so a binding's references never
 * change after it is built. If any lookup fails, bind throws a NullPointerException that names the
 * failing resource, so it never returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import androidx.viewbinding.ViewBindings;

/**
 * Every public final field refers into the single view tree rooted at root, and the holder keeps
 * all of those views reachable for as long as the holder itself is referenced.
 */
public final class BattingInsightsBinding {
  /**
   * Typed as NestedScrollView because bind casts rootView to that type before building the
   * binding. getRoot returns this same reference, and scrollContent holds the same object.
   */
  @NonNull
  public final NestedScrollView root;

  /**
   * bind finds this view by the id animationViewPerformanceByMatchInning, which carries an extra
   * word compared with the field name. Renaming that id in the layout means editing bind's lookup,
   * not this field.
   */
  @NonNull
  public final LottieAnimationView animationPerformanceByMatchInning;

  /**
   * Like the field above, this is looked up under the id animationViewStatsYearByYear rather than
   * under an id spelled exactly like the field.
   */
  @NonNull
  public final LottieAnimationView animationStatsYearByYear;

  /**
   * Declared with the Button class imported from the custom view package, not
   * android.widget.Button. The cast in bind fails with ClassCastException if the layout puts any
   * other button type under this id.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Same custom Button type as btnSave. The two are told apart only by their ids btnSave and
   * btnShare, because both constructor parameters have the same type.
   */
  @NonNull
  public final Button btnShare;

  /**
   * First of twelve CardView fields. cardCurrentForm is the one card-named field that has a
   * different type.
   */
  @NonNull
  public final CardView cardBattingPosition;

  /**
   * Unlike the other card fields this is a LinearLayout, and bind casts it to LinearLayout.
   * Turning it into a CardView in the layout requires changing this type, the constructor
   * parameter and the cast together.
   */
  @NonNull
  public final LinearLayout cardCurrentForm;

  @NonNull
  public final CardView cardOutType;

  @NonNull
  public final CardView cardPerformanceAgainst;

  @NonNull
  public final CardView cardPerformanceAgainstBowlingType;

  @NonNull
  public final CardView cardPerformanceByMatchInning;

  @NonNull
  public final CardView cardPlayingStyle;

  @NonNull
  public final CardView cardShotAnalysis;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStatsYearByYear;

  @NonNull
  public final CardView cardTopFivePartnerShip;

  @NonNull
  public final CardView cardTypesOfRuns;

  @NonNull
  public final CardView cardWagonWheel;

  /**
   * An MPAndroidChart PieChart. bind casts the view found under chartOutType to PieChart, so the
   * layout must use that exact chart class or a subclass.
   */
  @NonNull
  public final PieChart chartOutType;

  /**
   * Despite the chart prefix, this is a plain TableLayout and not a chart view. bind looks it up
   * separately from chartOutType.
   */
  @NonNull
  public final TableLayout chartOutTypeLegend;

  /**
   * The only LineChart in the binding. The other line-free charts are one PieChart and five
   * BarCharts.
   */
  @NonNull
  public final LineChart chartPlayingStyle;

  /**
   * First of five BarChart fields. They share a type, so a mix-up between them in the constructor
   * call would still compile.
   */
  @NonNull
  public final BarChart chartStatsYearByYearGraph;

  @NonNull
  public final BarChart chartStrikeRate;

  @NonNull
  public final BarChart chartTotalMatches;

  @NonNull
  public final BarChart chartTotalRuns;

  @NonNull
  public final BarChart chartTypesOfRuns;

  /**
   * Not a view but the binding object of an included layout. bind creates it by passing the child
   * found under emptyViewPerformanceByMatchInning to ItemImageTextBinding.bind, so views inside it
   * are reached through this object's own fields.
   */
  @NonNull
  public final ItemImageTextBinding emptyViewPerformanceByMatchInning;

  /**
   * Another ItemImageTextBinding, built the same way from the child with id emptyViewShotAnalysis.
   */
  @NonNull
  public final ItemImageTextBinding emptyViewShotAnalysis;

  /**
   * Third and last ItemImageTextBinding, built from the child with id emptyViewTopFivePartnerShip.
   */
  @NonNull
  public final ItemImageTextBinding emptyViewTopFivePartnerShip;

  /**
   * One of two HorizontalScrollView fields. bind casts the child under this id directly to
   * HorizontalScrollView.
   */
  @NonNull
  public final HorizontalScrollView hsvPerformanceByMatchInning;

  @NonNull
  public final HorizontalScrollView hsvStatsYearByYear;

  /**
   * First of twelve ivInfo fields. All are SquaredImageView instances found under ids spelled like
   * the field names, and the constructor takes them as a run of adjacent same-typed parameters.
   */
  @NonNull
  public final SquaredImageView ivInfoBattingPosition;

  @NonNull
  public final SquaredImageView ivInfoCurrentForm;

  @NonNull
  public final SquaredImageView ivInfoOutType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivInfoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivInfoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivInfoPlayingStyle;

  @NonNull
  public final SquaredImageView ivInfoShotAnalysis;

  @NonNull
  public final SquaredImageView ivInfoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivInfoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivInfoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  /**
   * First of thirteen ivShare fields. This group has one more entry than ivInfo because it also
   * includes ivShareStat.
   */
  @NonNull
  public final SquaredImageView ivShareBattingPosition;

  @NonNull
  public final SquaredImageView ivShareCurrentForm;

  @NonNull
  public final SquaredImageView ivShareOutType;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainst;

  @NonNull
  public final SquaredImageView ivSharePerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivSharePerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivSharePlayingStyle;

  @NonNull
  public final SquaredImageView ivShareShotAnalysis;

  /**
   * The share icon with the shortest suffix. It is paired by name with ivVideoStat, and neither
   * name has an ivInfo counterpart.
   */
  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareStatsYearByYear;

  @NonNull
  public final SquaredImageView ivShareTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivShareTypesOfRuns;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  /**
   * The only image field typed as AppCompatImageView instead of SquaredImageView. The cast in bind
   * uses this type.
   */
  @NonNull
  public final AppCompatImageView ivSwitchViewStatsYearByYear;

  /**
   * First of thirteen ivVideo fields, matching the thirteen ivShare names one for one.
   */
  @NonNull
  public final SquaredImageView ivVideoBattingPosition;

  @NonNull
  public final SquaredImageView ivVideoCurrentForm;

  @NonNull
  public final SquaredImageView ivVideoOutType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainst;

  @NonNull
  public final SquaredImageView ivVideoPerformanceAgainstBowlingType;

  @NonNull
  public final SquaredImageView ivVideoPerformanceByMatchInning;

  @NonNull
  public final SquaredImageView ivVideoPlayingStyle;

  @NonNull
  public final SquaredImageView ivVideoShotAnalysis;

  /**
   * Video counterpart of ivShareStat. Like the rest of the group, it is a required
   * SquaredImageView.
   */
  @NonNull
  public final SquaredImageView ivVideoStat;

  @NonNull
  public final SquaredImageView ivVideoStatsYearByYear;

  @NonNull
  public final SquaredImageView ivVideoTopFivePartnerShip;

  @NonNull
  public final SquaredImageView ivVideoTypesOfRuns;

  @NonNull
  public final SquaredImageView ivVideoWagonWheel;

  /**
   * First of thirteen lay-prefixed LinearLayout fields. Each one is required, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout layBattingPositionData;

  /**
   * The one lay field whose name does not end in Data. Its type and lookup are the same as the
   * others.
   */
  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCurrentFormData;

  @NonNull
  public final LinearLayout layOutTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstBowlingTypeData;

  @NonNull
  public final LinearLayout layPerformanceAgainstData;

  @NonNull
  public final LinearLayout layPlayingStyleData;

  @NonNull
  public final LinearLayout layStatsData;

  @NonNull
  public final LinearLayout layStatsPerformanceByMatchInningData;

  @NonNull
  public final LinearLayout layStatsYearByYearData;

  /**
   * bind fills this field from the id layTopFivePartnerShip, which has no Data suffix. Editing
   * that id in the layout affects this field even though the names differ.
   */
  @NonNull
  public final LinearLayout layTopFivePartnerShipData;

  @NonNull
  public final LinearLayout layTypesOfRunData;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * First of sixteen lnr-prefixed LinearLayout fields. Their names overlap the lay and card
   * groups, but each is a separate view with its own id.
   */
  @NonNull
  public final LinearLayout lnrBattingPosition;

  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrOutType;

  @NonNull
  public final LinearLayout lnrOutTypeNote;

  @NonNull
  public final LinearLayout lnrPerformanceAgainst;

  @NonNull
  public final LinearLayout lnrPerformanceAgainstBowlingType;

  @NonNull
  public final LinearLayout lnrPerformanceByMatchInning;

  @NonNull
  public final LinearLayout lnrPlayingStyle;

  @NonNull
  public final LinearLayout lnrShotAnalysis;

  @NonNull
  public final LinearLayout lnrShotAnalysisData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsYearByYear;

  @NonNull
  public final LinearLayout lnrStatsYearByYearGraph;

  @NonNull
  public final LinearLayout lnrTopFivePartnerShip;

  @NonNull
  public final LinearLayout lnrTypesOfRuns;

  @NonNull
  public final LinearLayout lnrWagonWheel;

  /**
   * Refers to the same object as root. bind sets it by casting rootView instead of searching for a
   * child, so no separate scroll view exists in the tree for it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * bind finds this bar with an id taken from a different package's R class than every other
   * lookup, so the layout must use that exact id for the lookup to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RadioGroup that contains the two shot-analysis radio buttons below. All three are looked
   * up independently by id, so each must be present.
   */
  @NonNull
  public final RadioGroup radioGroupShotAnalysis;

  /**
   * Typed with the RadioButton class imported from the custom view package. The cast in bind fails
   * if the layout uses the platform RadioButton here.
   */
  @NonNull
  public final RadioButton radioShotAnalysisOuts;

  @NonNull
  public final RadioButton radioShotAnalysisRuns;

  /**
   * First of eight DividerBinding fields. Each wraps an included divider layout, built by
   * DividerBinding.bind from the child found under the same-named id.
   */
  @NonNull
  public final DividerBinding rawBattingPositionDivider;

  @NonNull
  public final DividerBinding rawCurrentFormDivider;

  @NonNull
  public final DividerBinding rawOutTypeDivider;

  @NonNull
  public final DividerBinding rawPerformanceByMatchInningDivider;

  @NonNull
  public final DividerBinding rawPlayingStyleDivider;

  @NonNull
  public final DividerBinding rawStatsYearByYearDivider;

  @NonNull
  public final DividerBinding rawTypesOfRunsDivider;

  /**
   * The only RawWagonWheelBinding. Its included layout's views are reached through this object,
   * and it is built the same way as the dividers but with its own binding class.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final DividerBinding rawWagonWheelDivider;

  /**
   * First of seventeen RecyclerView fields. Each is found and cast individually, so their adapters
   * and layout managers are still unset when the binding is returned.
   */
  @NonNull
  public final RecyclerView rvBattingPositionStatement;

  @NonNull
  public final RecyclerView rvCurrentFormStatement;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvOutTypeStatement;

  @NonNull
  public final RecyclerView rvPerformanceAgainst;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBowlingType;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInning;

  @NonNull
  public final RecyclerView rvPerformanceByMatchInningStatement;

  @NonNull
  public final RecyclerView rvPlayingStyleStatement;

  @NonNull
  public final RecyclerView rvShotAnalysis;

  @NonNull
  public final RecyclerView rvShotAnalysisMore;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final RecyclerView rvStatsYearByYear;

  @NonNull
  public final RecyclerView rvStatsYearByYearStatement;

  @NonNull
  public final RecyclerView rvTopFivePartnerShip;

  @NonNull
  public final RecyclerView rvTypesOfRunsStatement;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  /**
   * First of fourteen SmartMaterialSpinner fields from the smartmaterialspinner library. They
   * share a type, so their order in the constructor call is the only thing that keeps them apart.
   */
  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerBattingPositionOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerOutTypeBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerPerformanceByMatchInningOvers;

  @NonNull
  public final SmartMaterialSpinner spinnerPlayingStyleInnings;

  @NonNull
  public final SmartMaterialSpinner spinnerStatsYearByYearGraph;

  @NonNull
  public final SmartMaterialSpinner spinnerTopFivePartnerShipTeams;

  @NonNull
  public final SmartMaterialSpinner spinnerTypesOfRunsBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonBowlingType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonMatchType;

  @NonNull
  public final SmartMaterialSpinner spinnerWagonOvers;

  /**
   * Typed with the TextView class imported from the custom view package, as are all plain text
   * fields here. The cast in bind fails for a platform TextView under this id.
   */
  @NonNull
  public final TextView tvBattingPosition;

  /**
   * First of six VerticalTextView fields. The others are tvBattingPositionRuns,
   * tvBattingPositionStrikeRate and the three YAxis labels.
   */
  @NonNull
  public final VerticalTextView tvBattingPositionMatches;

  @NonNull
  public final VerticalTextView tvBattingPositionRuns;

  @NonNull
  public final VerticalTextView tvBattingPositionStrikeRate;

  @NonNull
  public final TextView tvBattingPositionXAxis;

  /**
   * First of seven tvColumn fields. bind looks them up in alphabetical order of their names, Five
   * through Two, not in numeric order.
   */
  @NonNull
  public final TextView tvColumnFive;

  @NonNull
  public final TextView tvColumnFour;

  @NonNull
  public final TextView tvColumnOne;

  @NonNull
  public final TextView tvColumnSeven;

  @NonNull
  public final TextView tvColumnSix;

  @NonNull
  public final TextView tvColumnThree;

  @NonNull
  public final TextView tvColumnTwo;

  @NonNull
  public final TextView tvCurrentForm;

  @NonNull
  public final TextView tvCurrentFormInnings;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeTotalOuts;

  @NonNull
  public final TextView tvPerformanceAgainst;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingType;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeAvgSortBy;

  @NonNull
  public final TextView tvPerformanceAgainstBowlingTypeSrSortBy;

  @NonNull
  public final TextView tvPerformanceByMatchInning;

  @NonNull
  public final TextView tvPlayingStyle;

  @NonNull
  public final TextView tvPlayingStyleXAxis;

  @NonNull
  public final VerticalTextView tvPlayingStyleYAxis;

  @NonNull
  public final TextView tvShotAnalysis;

  @NonNull
  public final TextView tvShotAnalysisInfo;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvStatsYearByYear;

  @NonNull
  public final TextView tvStatsYearByYearAvgSortBy;

  @NonNull
  public final TextView tvStatsYearByYearGraphXAxis;

  @NonNull
  public final VerticalTextView tvStatsYearByYearGraphYAxis;

  @NonNull
  public final TextView tvStatsYearByYearSrSortBy;

  @NonNull
  public final TextView tvTopFivePartnerShip;

  @NonNull
  public final TextView tvTypesOfRuns;

  @NonNull
  public final TextView tvTypesOfRunsXAxis;

  @NonNull
  public final VerticalTextView tvTypesOfRunsYAxis;

  @NonNull
  public final TextView tvWagonInfo;

  @NonNull
  public final TextView tvWagonWheel;

  /**
   * Named with a txt prefix unlike the tv fields, but it is the same imported TextView type and is
   * found by the id txtError.
   */
  @NonNull
  public final TextView txtError;

  /**
   * Not a view: FaceOffLockView here is the type returned by FaceOffLockView.bind, called on the
   * child found under viewBattingPositionLock. There are thirteen fields of this type.
   */
  @NonNull
  public final FaceOffLockView viewBattingPositionLock;

  @NonNull
  public final FaceOffLockView viewCurrentFormLock;

  /**
   * The only EmptyViewBinding, built by EmptyViewBinding.bind from the child with id viewEmpty.
   * Its type differs from the ItemImageTextBinding empty views above.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final FaceOffLockView viewOutTypeLock;

  @NonNull
  public final FaceOffLockView viewPerformanceAgainstBowlLock;

  @NonNull
  public final FaceOffLockView viewPerformanceAgainstLock;

  @NonNull
  public final FaceOffLockView viewPerformanceByMatchInningLock;

  @NonNull
  public final FaceOffLockView viewPlayingStyleLock;

  @NonNull
  public final FaceOffLockView viewShotAnalysisLock;

  @NonNull
  public final FaceOffLockView viewStatsLock;

  @NonNull
  public final FaceOffLockView viewStatsYearByYearLock;

  /**
   * Holds a FaceOffLockView like the Lock-suffixed fields, even though its name has no Lock
   * suffix. bind fills it from the id viewTopFivePartnerShip.
   */
  @NonNull
  public final FaceOffLockView viewTopFivePartnerShip;

  @NonNull
  public final FaceOffLockView viewTypesOfRunLock;

  @NonNull
  public final FaceOffLockView viewWagonWheelLock;

  public BattingInsightsBinding(@NonNull NestedScrollView root,
      @NonNull LottieAnimationView animationPerformanceByMatchInning,
      @NonNull LottieAnimationView animationStatsYearByYear, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardBattingPosition,
      @NonNull LinearLayout cardCurrentForm, @NonNull CardView cardOutType,
      @NonNull CardView cardPerformanceAgainst, @NonNull CardView cardPerformanceAgainstBowlingType,
      @NonNull CardView cardPerformanceByMatchInning, @NonNull CardView cardPlayingStyle,
      @NonNull CardView cardShotAnalysis, @NonNull CardView cardStats,
      @NonNull CardView cardStatsYearByYear, @NonNull CardView cardTopFivePartnerShip,
      @NonNull CardView cardTypesOfRuns, @NonNull CardView cardWagonWheel,
      @NonNull PieChart chartOutType, @NonNull TableLayout chartOutTypeLegend,
      @NonNull LineChart chartPlayingStyle, @NonNull BarChart chartStatsYearByYearGraph,
      @NonNull BarChart chartStrikeRate, @NonNull BarChart chartTotalMatches,
      @NonNull BarChart chartTotalRuns, @NonNull BarChart chartTypesOfRuns,
      @NonNull ItemImageTextBinding emptyViewPerformanceByMatchInning,
      @NonNull ItemImageTextBinding emptyViewShotAnalysis,
      @NonNull ItemImageTextBinding emptyViewTopFivePartnerShip,
      @NonNull HorizontalScrollView hsvPerformanceByMatchInning,
      @NonNull HorizontalScrollView hsvStatsYearByYear,
      @NonNull SquaredImageView ivInfoBattingPosition, @NonNull SquaredImageView ivInfoCurrentForm,
      @NonNull SquaredImageView ivInfoOutType, @NonNull SquaredImageView ivInfoPerformanceAgainst,
      @NonNull SquaredImageView ivInfoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivInfoPerformanceByMatchInning,
      @NonNull SquaredImageView ivInfoPlayingStyle, @NonNull SquaredImageView ivInfoShotAnalysis,
      @NonNull SquaredImageView ivInfoStatsYearByYear,
      @NonNull SquaredImageView ivInfoTopFivePartnerShip,
      @NonNull SquaredImageView ivInfoTypesOfRuns, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareBattingPosition, @NonNull SquaredImageView ivShareCurrentForm,
      @NonNull SquaredImageView ivShareOutType,
      @NonNull SquaredImageView ivSharePerformanceAgainst,
      @NonNull SquaredImageView ivSharePerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivSharePerformanceByMatchInning,
      @NonNull SquaredImageView ivSharePlayingStyle,
      @NonNull SquaredImageView ivShareShotAnalysis, @NonNull SquaredImageView ivShareStat,
      @NonNull SquaredImageView ivShareStatsYearByYear,
      @NonNull SquaredImageView ivShareTopFivePartnerShip,
      @NonNull SquaredImageView ivShareTypesOfRuns, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull AppCompatImageView ivSwitchViewStatsYearByYear,
      @NonNull SquaredImageView ivVideoBattingPosition,
      @NonNull SquaredImageView ivVideoCurrentForm, @NonNull SquaredImageView ivVideoOutType,
      @NonNull SquaredImageView ivVideoPerformanceAgainst,
      @NonNull SquaredImageView ivVideoPerformanceAgainstBowlingType,
      @NonNull SquaredImageView ivVideoPerformanceByMatchInning,
      @NonNull SquaredImageView ivVideoPlayingStyle, @NonNull SquaredImageView ivVideoShotAnalysis,
      @NonNull SquaredImageView ivVideoStat, @NonNull SquaredImageView ivVideoStatsYearByYear,
      @NonNull SquaredImageView ivVideoTopFivePartnerShip,
      @NonNull SquaredImageView ivVideoTypesOfRuns, @NonNull SquaredImageView ivVideoWagonWheel,
      @NonNull LinearLayout layBattingPositionData, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layCurrentFormData, @NonNull LinearLayout layOutTypeData,
      @NonNull LinearLayout layPerformanceAgainstBowlingTypeData,
      @NonNull LinearLayout layPerformanceAgainstData,
      @NonNull LinearLayout layPlayingStyleData, @NonNull LinearLayout layStatsData,
      @NonNull LinearLayout layStatsPerformanceByMatchInningData,
      @NonNull LinearLayout layStatsYearByYearData,
      @NonNull LinearLayout layTopFivePartnerShipData,
      @NonNull LinearLayout layTypesOfRunData, @NonNull LinearLayout layWagonWheelData,
      @NonNull LinearLayout lnrBattingPosition, @NonNull LinearLayout lnrInsightData,
      @NonNull LinearLayout lnrOutType, @NonNull LinearLayout lnrOutTypeNote,
      @NonNull LinearLayout lnrPerformanceAgainst,
      @NonNull LinearLayout lnrPerformanceAgainstBowlingType,
      @NonNull LinearLayout lnrPerformanceByMatchInning,
      @NonNull LinearLayout lnrPlayingStyle, @NonNull LinearLayout lnrShotAnalysis,
      @NonNull LinearLayout lnrShotAnalysisData, @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsYearByYear, @NonNull LinearLayout lnrStatsYearByYearGraph,
      @NonNull LinearLayout lnrTopFivePartnerShip, @NonNull LinearLayout lnrTypesOfRuns,
      @NonNull LinearLayout lnrWagonWheel, @NonNull NestedScrollView scrollContent,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroupShotAnalysis,
      @NonNull RadioButton radioShotAnalysisOuts, @NonNull RadioButton radioShotAnalysisRuns,
      @NonNull DividerBinding rawBattingPositionDivider, @NonNull DividerBinding rawCurrentFormDivider,
      @NonNull DividerBinding rawOutTypeDivider, @NonNull DividerBinding rawPerformanceByMatchInningDivider,
      @NonNull DividerBinding rawPlayingStyleDivider, @NonNull DividerBinding rawStatsYearByYearDivider,
      @NonNull DividerBinding rawTypesOfRunsDivider, @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull DividerBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvBattingPositionStatement,
      @NonNull RecyclerView rvCurrentFormStatement, @NonNull RecyclerView rvLastMatches,
      @NonNull RecyclerView rvOutTypeStatement, @NonNull RecyclerView rvPerformanceAgainst,
      @NonNull RecyclerView rvPerformanceAgainstBowlingType,
      @NonNull RecyclerView rvPerformanceByMatchInning,
      @NonNull RecyclerView rvPerformanceByMatchInningStatement,
      @NonNull RecyclerView rvPlayingStyleStatement, @NonNull RecyclerView rvShotAnalysis,
      @NonNull RecyclerView rvShotAnalysisMore, @NonNull RecyclerView rvStates,
      @NonNull RecyclerView rvStatsYearByYear, @NonNull RecyclerView rvStatsYearByYearStatement,
      @NonNull RecyclerView rvTopFivePartnerShip, @NonNull RecyclerView rvTypesOfRunsStatement,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull SmartMaterialSpinner spinnerBattingPositionInnings,
      @NonNull SmartMaterialSpinner spinnerBattingPositionMatchType,
      @NonNull SmartMaterialSpinner spinnerBattingPositionOvers,
      @NonNull SmartMaterialSpinner spinnerOutTypeBowlingType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType,
      @NonNull SmartMaterialSpinner spinnerPerformanceByMatchInningOvers,
      @NonNull SmartMaterialSpinner spinnerPlayingStyleInnings,
      @NonNull SmartMaterialSpinner spinnerStatsYearByYearGraph,
      @NonNull SmartMaterialSpinner spinnerTopFivePartnerShipTeams,
      @NonNull SmartMaterialSpinner spinnerTypesOfRunsBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonBallType,
      @NonNull SmartMaterialSpinner spinnerWagonBowlingType,
      @NonNull SmartMaterialSpinner spinnerWagonMatchType,
      @NonNull SmartMaterialSpinner spinnerWagonOvers, @NonNull TextView tvBattingPosition,
      @NonNull VerticalTextView tvBattingPositionMatches,
      @NonNull VerticalTextView tvBattingPositionRuns,
      @NonNull VerticalTextView tvBattingPositionStrikeRate,
      @NonNull TextView tvBattingPositionXAxis, @NonNull TextView tvColumnFive,
      @NonNull TextView tvColumnFour, @NonNull TextView tvColumnOne, @NonNull TextView tvColumnSeven,
      @NonNull TextView tvColumnSix, @NonNull TextView tvColumnThree, @NonNull TextView tvColumnTwo,
      @NonNull TextView tvCurrentForm, @NonNull TextView tvCurrentFormInnings,
      @NonNull TextView tvCurrentFormViewAll, @NonNull TextView tvOutType,
      @NonNull TextView tvOutTypeTotalOuts, @NonNull TextView tvPerformanceAgainst,
      @NonNull TextView tvPerformanceAgainstBowlingType,
      @NonNull TextView tvPerformanceAgainstBowlingTypeAvgSortBy,
      @NonNull TextView tvPerformanceAgainstBowlingTypeSrSortBy,
      @NonNull TextView tvPerformanceByMatchInning, @NonNull TextView tvPlayingStyle,
      @NonNull TextView tvPlayingStyleXAxis, @NonNull VerticalTextView tvPlayingStyleYAxis,
      @NonNull TextView tvShotAnalysis, @NonNull TextView tvShotAnalysisInfo,
      @NonNull TextView tvShowMore, @NonNull TextView tvStats,
      @NonNull TextView tvStatsYearByYear, @NonNull TextView tvStatsYearByYearAvgSortBy,
      @NonNull TextView tvStatsYearByYearGraphXAxis,
      @NonNull VerticalTextView tvStatsYearByYearGraphYAxis,
      @NonNull TextView tvStatsYearByYearSrSortBy, @NonNull TextView tvTopFivePartnerShip,
      @NonNull TextView tvTypesOfRuns, @NonNull TextView tvTypesOfRunsXAxis,
      @NonNull VerticalTextView tvTypesOfRunsYAxis, @NonNull TextView tvWagonInfo,
      @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
      @NonNull FaceOffLockView viewBattingPositionLock,
      @NonNull FaceOffLockView viewCurrentFormLock, @NonNull EmptyViewBinding viewEmpty,
      @NonNull FaceOffLockView viewOutTypeLock,
      @NonNull FaceOffLockView viewPerformanceAgainstBowlLock,
      @NonNull FaceOffLockView viewPerformanceAgainstLock,
      @NonNull FaceOffLockView viewPerformanceByMatchInningLock,
      @NonNull FaceOffLockView viewPlayingStyleLock,
      @NonNull FaceOffLockView viewShotAnalysisLock, @NonNull FaceOffLockView viewStatsLock,
      @NonNull FaceOffLockView viewStatsYearByYearLock,
      @NonNull FaceOffLockView viewTopFivePartnerShip,
      @NonNull FaceOffLockView viewTypesOfRunLock, @NonNull FaceOffLockView viewWagonWheelLock) {
    // root and scrollContent receive the same object when the binding comes from bind, because
    // both arguments are the cast rootView.
    this.root = root;
    this.animationPerformanceByMatchInning = animationPerformanceByMatchInning;
    this.animationStatsYearByYear = animationStatsYearByYear;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBattingPosition = cardBattingPosition;
    // Assigned from a LinearLayout parameter. It is the one card field that does not hold a
    // CardView.
    this.cardCurrentForm = cardCurrentForm;
    this.cardOutType = cardOutType;
    this.cardPerformanceAgainst = cardPerformanceAgainst;
    this.cardPerformanceAgainstBowlingType = cardPerformanceAgainstBowlingType;
    this.cardPerformanceByMatchInning = cardPerformanceByMatchInning;
    this.cardPlayingStyle = cardPlayingStyle;
    this.cardShotAnalysis = cardShotAnalysis;
    this.cardStats = cardStats;
    this.cardStatsYearByYear = cardStatsYearByYear;
    this.cardTopFivePartnerShip = cardTopFivePartnerShip;
    this.cardTypesOfRuns = cardTypesOfRuns;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOutType = chartOutType;
    this.chartOutTypeLegend = chartOutTypeLegend;
    this.chartPlayingStyle = chartPlayingStyle;
    this.chartStatsYearByYearGraph = chartStatsYearByYearGraph;
    this.chartStrikeRate = chartStrikeRate;
    this.chartTotalMatches = chartTotalMatches;
    this.chartTotalRuns = chartTotalRuns;
    this.chartTypesOfRuns = chartTypesOfRuns;
    // The three empty-view fields store binding objects, not View instances, so callers go through
    // their fields to reach the included views.
    this.emptyViewPerformanceByMatchInning = emptyViewPerformanceByMatchInning;
    this.emptyViewShotAnalysis = emptyViewShotAnalysis;
    this.emptyViewTopFivePartnerShip = emptyViewTopFivePartnerShip;
    this.hsvPerformanceByMatchInning = hsvPerformanceByMatchInning;
    this.hsvStatsYearByYear = hsvStatsYearByYear;
    this.ivInfoBattingPosition = ivInfoBattingPosition;
    this.ivInfoCurrentForm = ivInfoCurrentForm;
    this.ivInfoOutType = ivInfoOutType;
    this.ivInfoPerformanceAgainst = ivInfoPerformanceAgainst;
    this.ivInfoPerformanceAgainstBowlingType = ivInfoPerformanceAgainstBowlingType;
    this.ivInfoPerformanceByMatchInning = ivInfoPerformanceByMatchInning;
    this.ivInfoPlayingStyle = ivInfoPlayingStyle;
    this.ivInfoShotAnalysis = ivInfoShotAnalysis;
    this.ivInfoStatsYearByYear = ivInfoStatsYearByYear;
    this.ivInfoTopFivePartnerShip = ivInfoTopFivePartnerShip;
    this.ivInfoTypesOfRuns = ivInfoTypesOfRuns;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareBattingPosition = ivShareBattingPosition;
    this.ivShareCurrentForm = ivShareCurrentForm;
    this.ivShareOutType = ivShareOutType;
    this.ivSharePerformanceAgainst = ivSharePerformanceAgainst;
    this.ivSharePerformanceAgainstBowlingType = ivSharePerformanceAgainstBowlingType;
    this.ivSharePerformanceByMatchInning = ivSharePerformanceByMatchInning;
    this.ivSharePlayingStyle = ivSharePlayingStyle;
    this.ivShareShotAnalysis = ivShareShotAnalysis;
    this.ivShareStat = ivShareStat;
    this.ivShareStatsYearByYear = ivShareStatsYearByYear;
    this.ivShareTopFivePartnerShip = ivShareTopFivePartnerShip;
    this.ivShareTypesOfRuns = ivShareTypesOfRuns;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivSwitchViewStatsYearByYear = ivSwitchViewStatsYearByYear;
    this.ivVideoBattingPosition = ivVideoBattingPosition;
    this.ivVideoCurrentForm = ivVideoCurrentForm;
    this.ivVideoOutType = ivVideoOutType;
    this.ivVideoPerformanceAgainst = ivVideoPerformanceAgainst;
    this.ivVideoPerformanceAgainstBowlingType = ivVideoPerformanceAgainstBowlingType;
    this.ivVideoPerformanceByMatchInning = ivVideoPerformanceByMatchInning;
    this.ivVideoPlayingStyle = ivVideoPlayingStyle;
    this.ivVideoShotAnalysis = ivVideoShotAnalysis;
    this.ivVideoStat = ivVideoStat;
    this.ivVideoStatsYearByYear = ivVideoStatsYearByYear;
    this.ivVideoTopFivePartnerShip = ivVideoTopFivePartnerShip;
    this.ivVideoTypesOfRuns = ivVideoTypesOfRuns;
    this.ivVideoWagonWheel = ivVideoWagonWheel;
    this.layBattingPositionData = layBattingPositionData;
    this.layBottom = layBottom;
    this.layCurrentFormData = layCurrentFormData;
    this.layOutTypeData = layOutTypeData;
    this.layPerformanceAgainstBowlingTypeData = layPerformanceAgainstBowlingTypeData;
    this.layPerformanceAgainstData = layPerformanceAgainstData;
    this.layPlayingStyleData = layPlayingStyleData;
    this.layStatsData = layStatsData;
    this.layStatsPerformanceByMatchInningData = layStatsPerformanceByMatchInningData;
    this.layStatsYearByYearData = layStatsYearByYearData;
    this.layTopFivePartnerShipData = layTopFivePartnerShipData;
    this.layTypesOfRunData = layTypesOfRunData;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrBattingPosition = lnrBattingPosition;
    this.lnrInsightData = lnrInsightData;
    this.lnrOutType = lnrOutType;
    this.lnrOutTypeNote = lnrOutTypeNote;
    this.lnrPerformanceAgainst = lnrPerformanceAgainst;
    this.lnrPerformanceAgainstBowlingType = lnrPerformanceAgainstBowlingType;
    this.lnrPerformanceByMatchInning = lnrPerformanceByMatchInning;
    this.lnrPlayingStyle = lnrPlayingStyle;
    this.lnrShotAnalysis = lnrShotAnalysis;
    this.lnrShotAnalysisData = lnrShotAnalysisData;
    this.lnrStats = lnrStats;
    this.lnrStatsYearByYear = lnrStatsYearByYear;
    this.lnrStatsYearByYearGraph = lnrStatsYearByYearGraph;
    this.lnrTopFivePartnerShip = lnrTopFivePartnerShip;
    this.lnrTypesOfRuns = lnrTypesOfRuns;
    this.lnrWagonWheel = lnrWagonWheel;
    // Stores the second reference to the root passed by bind. Changing one of root and
    // scrollContent in this constructor does not change the other field.
    this.scrollContent = scrollContent;
    this.progressBar = progressBar;
    this.radioGroupShotAnalysis = radioGroupShotAnalysis;
    this.radioShotAnalysisOuts = radioShotAnalysisOuts;
    this.radioShotAnalysisRuns = radioShotAnalysisRuns;
    // The next nine assignments store binding objects for included layouts. They hold eight
    // DividerBinding instances and the single RawWagonWheelBinding.
    this.rawBattingPositionDivider = rawBattingPositionDivider;
    this.rawCurrentFormDivider = rawCurrentFormDivider;
    this.rawOutTypeDivider = rawOutTypeDivider;
    this.rawPerformanceByMatchInningDivider = rawPerformanceByMatchInningDivider;
    this.rawPlayingStyleDivider = rawPlayingStyleDivider;
    this.rawStatsYearByYearDivider = rawStatsYearByYearDivider;
    this.rawTypesOfRunsDivider = rawTypesOfRunsDivider;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvBattingPositionStatement = rvBattingPositionStatement;
    this.rvCurrentFormStatement = rvCurrentFormStatement;
    this.rvLastMatches = rvLastMatches;
    this.rvOutTypeStatement = rvOutTypeStatement;
    this.rvPerformanceAgainst = rvPerformanceAgainst;
    this.rvPerformanceAgainstBowlingType = rvPerformanceAgainstBowlingType;
    this.rvPerformanceByMatchInning = rvPerformanceByMatchInning;
    this.rvPerformanceByMatchInningStatement = rvPerformanceByMatchInningStatement;
    this.rvPlayingStyleStatement = rvPlayingStyleStatement;
    this.rvShotAnalysis = rvShotAnalysis;
    this.rvShotAnalysisMore = rvShotAnalysisMore;
    this.rvStates = rvStates;
    this.rvStatsYearByYear = rvStatsYearByYear;
    this.rvStatsYearByYearStatement = rvStatsYearByYearStatement;
    this.rvTopFivePartnerShip = rvTopFivePartnerShip;
    this.rvTypesOfRunsStatement = rvTypesOfRunsStatement;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.spinnerBattingPositionInnings = spinnerBattingPositionInnings;
    this.spinnerBattingPositionMatchType = spinnerBattingPositionMatchType;
    this.spinnerBattingPositionOvers = spinnerBattingPositionOvers;
    this.spinnerOutTypeBowlingType = spinnerOutTypeBowlingType;
    this.spinnerPerformanceByMatchInningMatchType = spinnerPerformanceByMatchInningMatchType;
    this.spinnerPerformanceByMatchInningOvers = spinnerPerformanceByMatchInningOvers;
    this.spinnerPlayingStyleInnings = spinnerPlayingStyleInnings;
    this.spinnerStatsYearByYearGraph = spinnerStatsYearByYearGraph;
    this.spinnerTopFivePartnerShipTeams = spinnerTopFivePartnerShipTeams;
    this.spinnerTypesOfRunsBowlingType = spinnerTypesOfRunsBowlingType;
    this.spinnerWagonBallType = spinnerWagonBallType;
    this.spinnerWagonBowlingType = spinnerWagonBowlingType;
    this.spinnerWagonMatchType = spinnerWagonMatchType;
    this.spinnerWagonOvers = spinnerWagonOvers;
    this.tvBattingPosition = tvBattingPosition;
    this.tvBattingPositionMatches = tvBattingPositionMatches;
    this.tvBattingPositionRuns = tvBattingPositionRuns;
    this.tvBattingPositionStrikeRate = tvBattingPositionStrikeRate;
    this.tvBattingPositionXAxis = tvBattingPositionXAxis;
    this.tvColumnFive = tvColumnFive;
    this.tvColumnFour = tvColumnFour;
    this.tvColumnOne = tvColumnOne;
    this.tvColumnSeven = tvColumnSeven;
    this.tvColumnSix = tvColumnSix;
    this.tvColumnThree = tvColumnThree;
    this.tvColumnTwo = tvColumnTwo;
    this.tvCurrentForm = tvCurrentForm;
    this.tvCurrentFormInnings = tvCurrentFormInnings;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
    this.tvOutType = tvOutType;
    this.tvOutTypeTotalOuts = tvOutTypeTotalOuts;
    this.tvPerformanceAgainst = tvPerformanceAgainst;
    this.tvPerformanceAgainstBowlingType = tvPerformanceAgainstBowlingType;
    this.tvPerformanceAgainstBowlingTypeAvgSortBy = tvPerformanceAgainstBowlingTypeAvgSortBy;
    this.tvPerformanceAgainstBowlingTypeSrSortBy = tvPerformanceAgainstBowlingTypeSrSortBy;
    this.tvPerformanceByMatchInning = tvPerformanceByMatchInning;
    this.tvPlayingStyle = tvPlayingStyle;
    this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
    this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
    this.tvShotAnalysis = tvShotAnalysis;
    this.tvShotAnalysisInfo = tvShotAnalysisInfo;
    this.tvShowMore = tvShowMore;
    this.tvStats = tvStats;
    this.tvStatsYearByYear = tvStatsYearByYear;
    this.tvStatsYearByYearAvgSortBy = tvStatsYearByYearAvgSortBy;
    this.tvStatsYearByYearGraphXAxis = tvStatsYearByYearGraphXAxis;
    this.tvStatsYearByYearGraphYAxis = tvStatsYearByYearGraphYAxis;
    this.tvStatsYearByYearSrSortBy = tvStatsYearByYearSrSortBy;
    this.tvTopFivePartnerShip = tvTopFivePartnerShip;
    this.tvTypesOfRuns = tvTypesOfRuns;
    this.tvTypesOfRunsXAxis = tvTypesOfRunsXAxis;
    this.tvTypesOfRunsYAxis = tvTypesOfRunsYAxis;
    this.tvWagonInfo = tvWagonInfo;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    // From here, all fields except viewEmpty store FaceOffLockView objects that bind produced
    // through FaceOffLockView.bind.
    this.viewBattingPositionLock = viewBattingPositionLock;
    this.viewCurrentFormLock = viewCurrentFormLock;
    // viewEmpty sits in alphabetical order among the lock fields, but its type is
    // EmptyViewBinding.
    this.viewEmpty = viewEmpty;
    this.viewOutTypeLock = viewOutTypeLock;
    this.viewPerformanceAgainstBowlLock = viewPerformanceAgainstBowlLock;
    this.viewPerformanceAgainstLock = viewPerformanceAgainstLock;
    this.viewPerformanceByMatchInningLock = viewPerformanceByMatchInningLock;
    this.viewPlayingStyleLock = viewPlayingStyleLock;
    this.viewShotAnalysisLock = viewShotAnalysisLock;
    this.viewStatsLock = viewStatsLock;
    this.viewStatsYearByYearLock = viewStatsYearByYearLock;
    // Assigned from the parameter of the same name, which has no Lock suffix, like the field.
    this.viewTopFivePartnerShip = viewTopFivePartnerShip;
    this.viewTypesOfRunLock = viewTypesOfRunLock;
    // Last assignment. After it, every field refers to whatever bind or another caller passed in,
    // with no further setup.
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  /**
   * Returns the stored root field, so repeated calls give the same NestedScrollView instance. The
   * return type is the concrete class, not View.
   */
  @NonNull
  public NestedScrollView getRoot() {
    // No lookup happens here. The value was fixed when the binding was constructed.
    return root;
  }

  /**
   * Creates a new view tree for fragment_batting_insights and returns its binding. A layout
   * missing any required id makes this method fail with bind's NullPointerException.
   */
  @NonNull
  public static BattingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build layout
    // parameters and returns the inflated view itself. With true it would return parent, and bind
    // would then be searching the wrong root.
    View root = inflater.inflate(com.norvirex.norvirex.R.layout.fragment_batting_insights, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only together with
    // attachToParent false.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the new view is already attached
      // to parent.
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind. The cast to NestedScrollView inside bind holds only
    // if the layout's top element is a NestedScrollView.
    return bind(root);
  }

  /**
   * Expects rootView to be the top NestedScrollView of this layout, and the casts inside throw
   * ClassCastException otherwise. It either returns a binding with every field set or throws; it
   * never returns null.
   */
  @NonNull
  public static BattingInsightsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // With this labeled block, any failed lookup jumps past the return with break missingId. Code
    // after the block therefore runs only when some required view was not found.
    missingId: {
      // id is written before the search so that it still holds the failing id at the break. For
      // example, if btnSave were absent, id would equal R.id.btnSave when the break runs, and the
      // message would name btnSave.
      id = R.id.animationViewPerformanceByMatchInning;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when no view has the id. If a view has the id but a different type, this cast throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView animationViewPerformanceByMatchInning = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationViewPerformanceByMatchInning);
      // A null result stops all further lookups. Views listed after this one are never searched,
      // and the error reports only this id.
      if (animationViewPerformanceByMatchInning == null) {
        break missingId;
      }

      // The id stored and the id searched are written separately on these two lines. They must
      // name the same resource, or a failure would be reported under the wrong name.
      id = R.id.animationViewStatsYearByYear;
      LottieAnimationView animationViewStatsYearByYear = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animationViewStatsYearByYear);
      if (animationViewStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // Casts to the imported custom Button type. A plain android.widget.Button under this id
      // would pass the null check and then fail at the cast.
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, R.id.btnShare);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBattingPosition;
      // First CardView lookup. The cast succeeds for CardView or any subclass of it.
      CardView cardBattingPosition = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardBattingPosition);
      if (cardBattingPosition == null) {
        break missingId;
      }

      id = R.id.cardCurrentForm;
      // Cast to LinearLayout, matching the cardCurrentForm field's type. A CardView under this id
      // would not pass this cast.
      LinearLayout cardCurrentForm = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardCurrentForm);
      if (cardCurrentForm == null) {
        break missingId;
      }

      id = R.id.cardOutType;
      // Each card lookup is independent, so a layout that keeps some cards and drops others still
      // fails at the first card that is missing.
      CardView cardOutType = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardOutType);
      if (cardOutType == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainst;
      CardView cardPerformanceAgainst = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardPerformanceAgainst);
      if (cardPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.cardPerformanceAgainstBowlingType;
      CardView cardPerformanceAgainstBowlingType = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardPerformanceAgainstBowlingType);
      if (cardPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.cardPerformanceByMatchInning;
      CardView cardPerformanceByMatchInning = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardPerformanceByMatchInning);
      if (cardPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.cardPlayingStyle;
      CardView cardPlayingStyle = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardPlayingStyle);
      if (cardPlayingStyle == null) {
        break missingId;
      }

      id = R.id.cardShotAnalysis;
      CardView cardShotAnalysis = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardShotAnalysis);
      if (cardShotAnalysis == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardStats);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardStatsYearByYear;
      CardView cardStatsYearByYear = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardStatsYearByYear);
      if (cardStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.cardTopFivePartnerShip;
      CardView cardTopFivePartnerShip = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardTopFivePartnerShip);
      if (cardTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.cardTypesOfRuns;
      CardView cardTypesOfRuns = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardTypesOfRuns);
      if (cardTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardWagonWheel);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.chartOutType;
      // Cast to PieChart from MPAndroidChart. Replacing the chart type in the layout requires
      // changing this cast as well.
      PieChart chartOutType = (PieChart) ViewBindings.findChildViewById(rootView, R.id.chartOutType);
      if (chartOutType == null) {
        break missingId;
      }

      id = R.id.chartOutTypeLegend;
      // Cast to TableLayout, even though the id starts with chart.
      TableLayout chartOutTypeLegend = (TableLayout) ViewBindings.findChildViewById(rootView, R.id.chartOutTypeLegend);
      if (chartOutTypeLegend == null) {
        break missingId;
      }

      id = R.id.chartPlayingStyle;
      // The single LineChart lookup. Its failure path is the same as every other lookup.
      LineChart chartPlayingStyle = (LineChart) ViewBindings.findChildViewById(rootView, R.id.chartPlayingStyle);
      if (chartPlayingStyle == null) {
        break missingId;
      }

      id = R.id.chartStatsYearByYearGraph;
      // First of five consecutive BarChart lookups. Each has its own id, so the charts are
      // distinguished only by the ids in the layout.
      BarChart chartStatsYearByYearGraph = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chartStatsYearByYearGraph);
      if (chartStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.chartStrikeRate;
      BarChart chartStrikeRate = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chartStrikeRate);
      if (chartStrikeRate == null) {
        break missingId;
      }

      id = R.id.chartTotalMatches;
      BarChart chartTotalMatches = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chartTotalMatches);
      if (chartTotalMatches == null) {
        break missingId;
      }

      id = R.id.chartTotalRuns;
      BarChart chartTotalRuns = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chartTotalRuns);
      if (chartTotalRuns == null) {
        break missingId;
      }

      id = R.id.chartTypesOfRuns;
      BarChart chartTypesOfRuns = (BarChart) ViewBindings.findChildViewById(rootView, R.id.chartTypesOfRuns);
      if (chartTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.emptyViewPerformanceByMatchInning;
      // Left as a plain View because it is only used as the root for ItemImageTextBinding.bind
      // below, which receives a View.
      View emptyViewPerformanceByMatchInning = ViewBindings.findChildViewById(rootView, R.id.emptyViewPerformanceByMatchInning);
      if (emptyViewPerformanceByMatchInning == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception from ItemImageTextBinding.bind leaves
      // this method unchanged, since nothing here catches it, and the remaining lookups are
      // skipped.
      ItemImageTextBinding binding_emptyViewPerformanceByMatchInning = ItemImageTextBinding.bind(emptyViewPerformanceByMatchInning);

      id = R.id.emptyViewShotAnalysis;
      View emptyViewShotAnalysis = ViewBindings.findChildViewById(rootView, R.id.emptyViewShotAnalysis);
      if (emptyViewShotAnalysis == null) {
        break missingId;
      }
      // Second included empty view, wrapped the same way. Its id is already recorded in id if the
      // nested bind call throws.
      ItemImageTextBinding binding_emptyViewShotAnalysis = ItemImageTextBinding.bind(emptyViewShotAnalysis);

      id = R.id.emptyViewTopFivePartnerShip;
      View emptyViewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, R.id.emptyViewTopFivePartnerShip);
      if (emptyViewTopFivePartnerShip == null) {
        break missingId;
      }
      // Last ItemImageTextBinding wrap. From here until the dividers, results are stored as views
      // rather than as binding objects.
      ItemImageTextBinding binding_emptyViewTopFivePartnerShip = ItemImageTextBinding.bind(emptyViewTopFivePartnerShip);

      id = R.id.hsvPerformanceByMatchInning;
      // Cast to HorizontalScrollView. The two horizontal scroll views are looked up by separate
      // ids.
      HorizontalScrollView hsvPerformanceByMatchInning = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hsvPerformanceByMatchInning);
      if (hsvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.hsvStatsYearByYear;
      HorizontalScrollView hsvStatsYearByYear = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.hsvStatsYearByYear);
      if (hsvStatsYearByYear == null) {
        break missingId;
      }

      // Start of twelve ivInfo lookups, all cast to SquaredImageView. In the failure message, only
      // the id name tells them apart.
      id = R.id.ivInfoBattingPosition;
      SquaredImageView ivInfoBattingPosition = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoBattingPosition);
      if (ivInfoBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivInfoCurrentForm;
      SquaredImageView ivInfoCurrentForm = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoCurrentForm);
      if (ivInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivInfoOutType;
      SquaredImageView ivInfoOutType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoOutType);
      if (ivInfoOutType == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainst;
      SquaredImageView ivInfoPerformanceAgainst = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoPerformanceAgainst);
      if (ivInfoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceAgainstBowlingType;
      SquaredImageView ivInfoPerformanceAgainstBowlingType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoPerformanceAgainstBowlingType);
      if (ivInfoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivInfoPerformanceByMatchInning;
      SquaredImageView ivInfoPerformanceByMatchInning = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoPerformanceByMatchInning);
      if (ivInfoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivInfoPlayingStyle;
      SquaredImageView ivInfoPlayingStyle = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoPlayingStyle);
      if (ivInfoPlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivInfoShotAnalysis;
      SquaredImageView ivInfoShotAnalysis = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoShotAnalysis);
      if (ivInfoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivInfoStatsYearByYear;
      SquaredImageView ivInfoStatsYearByYear = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoStatsYearByYear);
      if (ivInfoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivInfoTopFivePartnerShip;
      SquaredImageView ivInfoTopFivePartnerShip = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoTopFivePartnerShip);
      if (ivInfoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivInfoTypesOfRuns;
      SquaredImageView ivInfoTypesOfRuns = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoTypesOfRuns);
      if (ivInfoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivInfoWagonWheel);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      // Start of thirteen ivShare lookups, using the same cast and the same null handling as the
      // ivInfo group.
      id = R.id.ivShareBattingPosition;
      SquaredImageView ivShareBattingPosition = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareBattingPosition);
      if (ivShareBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivShareCurrentForm;
      SquaredImageView ivShareCurrentForm = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareCurrentForm);
      if (ivShareCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivShareOutType;
      SquaredImageView ivShareOutType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareOutType);
      if (ivShareOutType == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainst;
      SquaredImageView ivSharePerformanceAgainst = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivSharePerformanceAgainst);
      if (ivSharePerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceAgainstBowlingType;
      SquaredImageView ivSharePerformanceAgainstBowlingType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivSharePerformanceAgainstBowlingType);
      if (ivSharePerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivSharePerformanceByMatchInning;
      SquaredImageView ivSharePerformanceByMatchInning = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivSharePerformanceByMatchInning);
      if (ivSharePerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivSharePlayingStyle;
      SquaredImageView ivSharePlayingStyle = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivSharePlayingStyle);
      if (ivSharePlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivShareShotAnalysis;
      SquaredImageView ivShareShotAnalysis = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareShotAnalysis);
      if (ivShareShotAnalysis == null) {
        break missingId;
      }

      // ivShareStat is searched between the ShotAnalysis and StatsYearByYear share icons,
      // following the alphabetical order of the id names.
      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareStat);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareStatsYearByYear;
      SquaredImageView ivShareStatsYearByYear = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareStatsYearByYear);
      if (ivShareStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivShareTopFivePartnerShip;
      SquaredImageView ivShareTopFivePartnerShip = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareTopFivePartnerShip);
      if (ivShareTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivShareTypesOfRuns;
      SquaredImageView ivShareTypesOfRuns = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareTypesOfRuns);
      if (ivShareTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivShareWagonWheel);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivSwitchViewStatsYearByYear;
      // The only AppCompatImageView cast. A SquaredImageView placed under this id passes only if
      // it is itself an AppCompatImageView subclass.
      AppCompatImageView ivSwitchViewStatsYearByYear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSwitchViewStatsYearByYear);
      if (ivSwitchViewStatsYearByYear == null) {
        break missingId;
      }

      // Start of thirteen ivVideo lookups, in the same name order as the share icons.
      id = R.id.ivVideoBattingPosition;
      SquaredImageView ivVideoBattingPosition = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoBattingPosition);
      if (ivVideoBattingPosition == null) {
        break missingId;
      }

      id = R.id.ivVideoCurrentForm;
      SquaredImageView ivVideoCurrentForm = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoCurrentForm);
      if (ivVideoCurrentForm == null) {
        break missingId;
      }

      id = R.id.ivVideoOutType;
      SquaredImageView ivVideoOutType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoOutType);
      if (ivVideoOutType == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainst;
      SquaredImageView ivVideoPerformanceAgainst = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoPerformanceAgainst);
      if (ivVideoPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceAgainstBowlingType;
      SquaredImageView ivVideoPerformanceAgainstBowlingType = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoPerformanceAgainstBowlingType);
      if (ivVideoPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.ivVideoPerformanceByMatchInning;
      SquaredImageView ivVideoPerformanceByMatchInning = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoPerformanceByMatchInning);
      if (ivVideoPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.ivVideoPlayingStyle;
      SquaredImageView ivVideoPlayingStyle = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoPlayingStyle);
      if (ivVideoPlayingStyle == null) {
        break missingId;
      }

      id = R.id.ivVideoShotAnalysis;
      SquaredImageView ivVideoShotAnalysis = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoShotAnalysis);
      if (ivVideoShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivVideoStat;
      SquaredImageView ivVideoStat = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoStat);
      if (ivVideoStat == null) {
        break missingId;
      }

      id = R.id.ivVideoStatsYearByYear;
      SquaredImageView ivVideoStatsYearByYear = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoStatsYearByYear);
      if (ivVideoStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.ivVideoTopFivePartnerShip;
      SquaredImageView ivVideoTopFivePartnerShip = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoTopFivePartnerShip);
      if (ivVideoTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.ivVideoTypesOfRuns;
      SquaredImageView ivVideoTypesOfRuns = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoTypesOfRuns);
      if (ivVideoTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.ivVideoWagonWheel;
      SquaredImageView ivVideoWagonWheel = (SquaredImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoWagonWheel);
      if (ivVideoWagonWheel == null) {
        break missingId;
      }

      // Start of the lay LinearLayout lookups. Each is cast to LinearLayout, so a different
      // container type under any of these ids fails at its cast.
      id = R.id.layBattingPositionData;
      LinearLayout layBattingPositionData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layBattingPositionData);
      if (layBattingPositionData == null) {
        break missingId;
      }

      id = R.id.layBottom;
      // layBottom follows layBattingPositionData in alphabetical order, even though it has no Data
      // suffix.
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layBottom);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layCurrentFormData);
      if (layCurrentFormData == null) {
        break missingId;
      }

      id = R.id.layOutTypeData;
      LinearLayout layOutTypeData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layOutTypeData);
      if (layOutTypeData == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstBowlingTypeData;
      LinearLayout layPerformanceAgainstBowlingTypeData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layPerformanceAgainstBowlingTypeData);
      if (layPerformanceAgainstBowlingTypeData == null) {
        break missingId;
      }

      id = R.id.layPerformanceAgainstData;
      LinearLayout layPerformanceAgainstData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layPerformanceAgainstData);
      if (layPerformanceAgainstData == null) {
        break missingId;
      }

      id = R.id.layPlayingStyleData;
      LinearLayout layPlayingStyleData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layPlayingStyleData);
      if (layPlayingStyleData == null) {
        break missingId;
      }

      id = R.id.layStatsData;
      LinearLayout layStatsData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layStatsData);
      if (layStatsData == null) {
        break missingId;
      }

      id = R.id.layStatsPerformanceByMatchInningData;
      LinearLayout layStatsPerformanceByMatchInningData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layStatsPerformanceByMatchInningData);
      if (layStatsPerformanceByMatchInningData == null) {
        break missingId;
      }

      id = R.id.layStatsYearByYearData;
      LinearLayout layStatsYearByYearData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layStatsYearByYearData);
      if (layStatsYearByYearData == null) {
        break missingId;
      }

      // The id recorded and searched here is layTopFivePartnerShip, while the result goes into
      // layTopFivePartnerShipData. A failure message names the id without Data.
      id = R.id.layTopFivePartnerShip;
      LinearLayout layTopFivePartnerShipData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layTopFivePartnerShip);
      if (layTopFivePartnerShipData == null) {
        break missingId;
      }

      id = R.id.layTypesOfRunData;
      LinearLayout layTypesOfRunData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layTypesOfRunData);
      if (layTypesOfRunData == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layWagonWheelData);
      if (layWagonWheelData == null) {
        break missingId;
      }

      // Start of sixteen lnr LinearLayout lookups, running alphabetically from lnrBattingPosition
      // to lnrWagonWheel.
      id = R.id.lnrBattingPosition;
      LinearLayout lnrBattingPosition = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrBattingPosition);
      if (lnrBattingPosition == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrInsightData);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrOutType;
      LinearLayout lnrOutType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrOutType);
      if (lnrOutType == null) {
        break missingId;
      }

      id = R.id.lnrOutTypeNote;
      LinearLayout lnrOutTypeNote = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrOutTypeNote);
      if (lnrOutTypeNote == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainst;
      LinearLayout lnrPerformanceAgainst = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrPerformanceAgainst);
      if (lnrPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceAgainstBowlingType;
      LinearLayout lnrPerformanceAgainstBowlingType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrPerformanceAgainstBowlingType);
      if (lnrPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.lnrPerformanceByMatchInning;
      LinearLayout lnrPerformanceByMatchInning = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrPerformanceByMatchInning);
      if (lnrPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.lnrPlayingStyle;
      LinearLayout lnrPlayingStyle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrPlayingStyle);
      if (lnrPlayingStyle == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysis;
      LinearLayout lnrShotAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrShotAnalysis);
      if (lnrShotAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrShotAnalysisData;
      LinearLayout lnrShotAnalysisData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrShotAnalysisData);
      if (lnrShotAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrStats);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYear;
      LinearLayout lnrStatsYearByYear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrStatsYearByYear);
      if (lnrStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.lnrStatsYearByYearGraph;
      LinearLayout lnrStatsYearByYearGraph = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrStatsYearByYearGraph);
      if (lnrStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.lnrTopFivePartnerShip;
      LinearLayout lnrTopFivePartnerShip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrTopFivePartnerShip);
      if (lnrTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.lnrTypesOfRuns;
      LinearLayout lnrTypesOfRuns = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrTypesOfRuns);
      if (lnrTypesOfRuns == null) {
        break missingId;
      }

      // Last lookup before the root cast. Everything found so far is held only in local variables
      // until the constructor call at the end.
      id = R.id.lnrWagonWheel;
      LinearLayout lnrWagonWheel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrWagonWheel);
      if (lnrWagonWheel == null) {
        break missingId;
      }

      // No search and no id update: the root itself is used, so scrollContent is the same object
      // as root. This cast runs before the remaining lookups and throws ClassCastException if
      // rootView is not a NestedScrollView.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      // The id comes from a different package's R class than every other lookup here, and the same
      // id is written into id so that a failure still names it.
      id = com.razorpay.R.id.progressBar;
      // Searched under that same external id. Any ProgressBar subclass under this id passes the
      // cast.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroupShotAnalysis;
      // RadioGroup lookup. Its two buttons are found separately below rather than through the
      // group.
      RadioGroup radioGroupShotAnalysis = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radioGroupShotAnalysis);
      if (radioGroupShotAnalysis == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisOuts;
      // Cast to the imported RadioButton type. The radio-button lookups follow the group only
      // because of alphabetical order, not because they depend on it.
      RadioButton radioShotAnalysisOuts = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioShotAnalysisOuts);
      if (radioShotAnalysisOuts == null) {
        break missingId;
      }

      id = R.id.radioShotAnalysisRuns;
      RadioButton radioShotAnalysisRuns = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radioShotAnalysisRuns);
      if (radioShotAnalysisRuns == null) {
        break missingId;
      }

      id = R.id.rawBattingPositionDivider;
      // Kept as a plain View and then wrapped. This begins the divider section, which holds eight
      // divider wraps plus the wagon-wheel layout.
      View rawBattingPositionDivider = ViewBindings.findChildViewById(rootView, R.id.rawBattingPositionDivider);
      if (rawBattingPositionDivider == null) {
        break missingId;
      }
      // DividerBinding.bind receives the included layout's root. The resulting binding, not the
      // raw view, is passed to the constructor.
      DividerBinding binding_rawBattingPositionDivider = DividerBinding.bind(rawBattingPositionDivider);

      id = R.id.rawCurrentFormDivider;
      View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, R.id.rawCurrentFormDivider);
      if (rawCurrentFormDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawCurrentFormDivider = DividerBinding.bind(rawCurrentFormDivider);

      id = R.id.rawOutTypeDivider;
      View rawOutTypeDivider = ViewBindings.findChildViewById(rootView, R.id.rawOutTypeDivider);
      if (rawOutTypeDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawOutTypeDivider = DividerBinding.bind(rawOutTypeDivider);

      id = R.id.rawPerformanceByMatchInningDivider;
      View rawPerformanceByMatchInningDivider = ViewBindings.findChildViewById(rootView, R.id.rawPerformanceByMatchInningDivider);
      if (rawPerformanceByMatchInningDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawPerformanceByMatchInningDivider = DividerBinding.bind(rawPerformanceByMatchInningDivider);

      id = R.id.rawPlayingStyleDivider;
      View rawPlayingStyleDivider = ViewBindings.findChildViewById(rootView, R.id.rawPlayingStyleDivider);
      if (rawPlayingStyleDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawPlayingStyleDivider = DividerBinding.bind(rawPlayingStyleDivider);

      id = R.id.rawStatsYearByYearDivider;
      View rawStatsYearByYearDivider = ViewBindings.findChildViewById(rootView, R.id.rawStatsYearByYearDivider);
      if (rawStatsYearByYearDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawStatsYearByYearDivider = DividerBinding.bind(rawStatsYearByYearDivider);

      id = R.id.rawTypesOfRunsDivider;
      View rawTypesOfRunsDivider = ViewBindings.findChildViewById(rootView, R.id.rawTypesOfRunsDivider);
      if (rawTypesOfRunsDivider == null) {
        break missingId;
      }
      DividerBinding binding_rawTypesOfRunsDivider = DividerBinding.bind(rawTypesOfRunsDivider);

      id = R.id.rawWagonWheel;
      // Found as a plain View and wrapped by RawWagonWheelBinding.bind next, like the dividers but
      // with its own binding class.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, R.id.rawWagonWheel);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Any exception from RawWagonWheelBinding.bind leaves this method unchanged, and the lookups
      // after it do not run.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, R.id.rawWagonWheelDivider);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      // Last divider wrap. The wagon-wheel divider comes after rawWagonWheel because of the
      // alphabetical order of the names.
      DividerBinding binding_rawWagonWheelDivider = DividerBinding.bind(rawWagonWheelDivider);

      id = R.id.rvBattingPositionStatement;
      // Start of seventeen RecyclerView lookups. They are only located and cast; no adapter or
      // layout manager is attached here.
      RecyclerView rvBattingPositionStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBattingPositionStatement);
      if (rvBattingPositionStatement == null) {
        break missingId;
      }

      id = R.id.rvCurrentFormStatement;
      RecyclerView rvCurrentFormStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCurrentFormStatement);
      if (rvCurrentFormStatement == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvLastMatches);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvOutTypeStatement;
      RecyclerView rvOutTypeStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvOutTypeStatement);
      if (rvOutTypeStatement == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainst;
      RecyclerView rvPerformanceAgainst = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPerformanceAgainst);
      if (rvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBowlingType;
      RecyclerView rvPerformanceAgainstBowlingType = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPerformanceAgainstBowlingType);
      if (rvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInning;
      RecyclerView rvPerformanceByMatchInning = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPerformanceByMatchInning);
      if (rvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.rvPerformanceByMatchInningStatement;
      RecyclerView rvPerformanceByMatchInningStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPerformanceByMatchInningStatement);
      if (rvPerformanceByMatchInningStatement == null) {
        break missingId;
      }

      id = R.id.rvPlayingStyleStatement;
      RecyclerView rvPlayingStyleStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvPlayingStyleStatement);
      if (rvPlayingStyleStatement == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysis;
      RecyclerView rvShotAnalysis = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvShotAnalysis);
      if (rvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.rvShotAnalysisMore;
      RecyclerView rvShotAnalysisMore = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvShotAnalysisMore);
      if (rvShotAnalysisMore == null) {
        break missingId;
      }

      id = R.id.rvStates;
      // rvStates is required like every other RecyclerView, so a layout without it fails even if
      // the other statement lists are present.
      RecyclerView rvStates = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStates);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYear;
      RecyclerView rvStatsYearByYear = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStatsYearByYear);
      if (rvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.rvStatsYearByYearStatement;
      RecyclerView rvStatsYearByYearStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvStatsYearByYearStatement);
      if (rvStatsYearByYearStatement == null) {
        break missingId;
      }

      id = R.id.rvTopFivePartnerShip;
      RecyclerView rvTopFivePartnerShip = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTopFivePartnerShip);
      if (rvTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.rvTypesOfRunsStatement;
      RecyclerView rvTypesOfRunsStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTypesOfRunsStatement);
      if (rvTypesOfRunsStatement == null) {
        break missingId;
      }

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvWagonWheelStatement);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionInnings;
      // Start of fourteen SmartMaterialSpinner lookups. Each cast needs that spinner class or a
      // subclass under the id.
      SmartMaterialSpinner spinnerBattingPositionInnings = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerBattingPositionInnings);
      if (spinnerBattingPositionInnings == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionMatchType;
      SmartMaterialSpinner spinnerBattingPositionMatchType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerBattingPositionMatchType);
      if (spinnerBattingPositionMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerBattingPositionOvers;
      SmartMaterialSpinner spinnerBattingPositionOvers = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerBattingPositionOvers);
      if (spinnerBattingPositionOvers == null) {
        break missingId;
      }

      id = R.id.spinnerOutTypeBowlingType;
      SmartMaterialSpinner spinnerOutTypeBowlingType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerOutTypeBowlingType);
      if (spinnerOutTypeBowlingType == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningMatchType;
      SmartMaterialSpinner spinnerPerformanceByMatchInningMatchType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerPerformanceByMatchInningMatchType);
      if (spinnerPerformanceByMatchInningMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerPerformanceByMatchInningOvers;
      SmartMaterialSpinner spinnerPerformanceByMatchInningOvers = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerPerformanceByMatchInningOvers);
      if (spinnerPerformanceByMatchInningOvers == null) {
        break missingId;
      }

      id = R.id.spinnerPlayingStyleInnings;
      SmartMaterialSpinner spinnerPlayingStyleInnings = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerPlayingStyleInnings);
      if (spinnerPlayingStyleInnings == null) {
        break missingId;
      }

      id = R.id.spinnerStatsYearByYearGraph;
      SmartMaterialSpinner spinnerStatsYearByYearGraph = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerStatsYearByYearGraph);
      if (spinnerStatsYearByYearGraph == null) {
        break missingId;
      }

      id = R.id.spinnerTopFivePartnerShipTeams;
      SmartMaterialSpinner spinnerTopFivePartnerShipTeams = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerTopFivePartnerShipTeams);
      if (spinnerTopFivePartnerShipTeams == null) {
        break missingId;
      }

      id = R.id.spinnerTypesOfRunsBowlingType;
      SmartMaterialSpinner spinnerTypesOfRunsBowlingType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerTypesOfRunsBowlingType);
      if (spinnerTypesOfRunsBowlingType == null) {
        break missingId;
      }

      // The four wagon spinners are looked up as BallType, BowlingType, MatchType, Overs, which is
      // also their order in the constructor call.
      id = R.id.spinnerWagonBallType;
      SmartMaterialSpinner spinnerWagonBallType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerWagonBallType);
      if (spinnerWagonBallType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonBowlingType;
      SmartMaterialSpinner spinnerWagonBowlingType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerWagonBowlingType);
      if (spinnerWagonBowlingType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonMatchType;
      SmartMaterialSpinner spinnerWagonMatchType = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerWagonMatchType);
      if (spinnerWagonMatchType == null) {
        break missingId;
      }

      id = R.id.spinnerWagonOvers;
      SmartMaterialSpinner spinnerWagonOvers = (SmartMaterialSpinner) ViewBindings.findChildViewById(rootView, R.id.spinnerWagonOvers);
      if (spinnerWagonOvers == null) {
        break missingId;
      }

      id = R.id.tvBattingPosition;
      // Start of the text lookups. Each is cast to the imported TextView class, so a platform
      // TextView under any of these ids fails at the cast.
      TextView tvBattingPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBattingPosition);
      if (tvBattingPosition == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionMatches;
      // First VerticalTextView cast. It is interleaved with plain TextView lookups because the
      // order follows the names, not the types.
      VerticalTextView tvBattingPositionMatches = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvBattingPositionMatches);
      if (tvBattingPositionMatches == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionRuns;
      VerticalTextView tvBattingPositionRuns = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvBattingPositionRuns);
      if (tvBattingPositionRuns == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionStrikeRate;
      VerticalTextView tvBattingPositionStrikeRate = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvBattingPositionStrikeRate);
      if (tvBattingPositionStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBattingPositionXAxis;
      TextView tvBattingPositionXAxis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBattingPositionXAxis);
      if (tvBattingPositionXAxis == null) {
        break missingId;
      }

      id = R.id.tvColumnFive;
      // The tvColumn ids are searched as Five, Four, One, Seven, Six, Three, Two. If several are
      // missing, the one earliest in this sequence is reported, not the lowest-numbered.
      TextView tvColumnFive = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnFive);
      if (tvColumnFive == null) {
        break missingId;
      }

      id = R.id.tvColumnFour;
      TextView tvColumnFour = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnFour);
      if (tvColumnFour == null) {
        break missingId;
      }

      id = R.id.tvColumnOne;
      TextView tvColumnOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnOne);
      if (tvColumnOne == null) {
        break missingId;
      }

      id = R.id.tvColumnSeven;
      TextView tvColumnSeven = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnSeven);
      if (tvColumnSeven == null) {
        break missingId;
      }

      id = R.id.tvColumnSix;
      TextView tvColumnSix = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnSix);
      if (tvColumnSix == null) {
        break missingId;
      }

      id = R.id.tvColumnThree;
      TextView tvColumnThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnThree);
      if (tvColumnThree == null) {
        break missingId;
      }

      id = R.id.tvColumnTwo;
      TextView tvColumnTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColumnTwo);
      if (tvColumnTwo == null) {
        break missingId;
      }

      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrentForm);
      if (tvCurrentForm == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormInnings;
      TextView tvCurrentFormInnings = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrentFormInnings);
      if (tvCurrentFormInnings == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCurrentFormViewAll);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      id = R.id.tvOutType;
      TextView tvOutType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOutType);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeTotalOuts;
      TextView tvOutTypeTotalOuts = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOutTypeTotalOuts);
      if (tvOutTypeTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainst;
      TextView tvPerformanceAgainst = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPerformanceAgainst);
      if (tvPerformanceAgainst == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingType;
      TextView tvPerformanceAgainstBowlingType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPerformanceAgainstBowlingType);
      if (tvPerformanceAgainstBowlingType == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingTypeAvgSortBy;
      TextView tvPerformanceAgainstBowlingTypeAvgSortBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPerformanceAgainstBowlingTypeAvgSortBy);
      if (tvPerformanceAgainstBowlingTypeAvgSortBy == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAgainstBowlingTypeSrSortBy;
      TextView tvPerformanceAgainstBowlingTypeSrSortBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPerformanceAgainstBowlingTypeSrSortBy);
      if (tvPerformanceAgainstBowlingTypeSrSortBy == null) {
        break missingId;
      }

      id = R.id.tvPerformanceByMatchInning;
      TextView tvPerformanceByMatchInning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPerformanceByMatchInning);
      if (tvPerformanceByMatchInning == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyle;
      TextView tvPlayingStyle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPlayingStyle);
      if (tvPlayingStyle == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleXAxis;
      TextView tvPlayingStyleXAxis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPlayingStyleXAxis);
      if (tvPlayingStyleXAxis == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleYAxis;
      // VerticalTextView cast for a y-axis label. The x-axis label just above it is a plain
      // TextView.
      VerticalTextView tvPlayingStyleYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvPlayingStyleYAxis);
      if (tvPlayingStyleYAxis == null) {
        break missingId;
      }

      id = R.id.tvShotAnalysis;
      TextView tvShotAnalysis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShotAnalysis);
      if (tvShotAnalysis == null) {
        break missingId;
      }

      id = R.id.tvShotAnalysisInfo;
      TextView tvShotAnalysisInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShotAnalysisInfo);
      if (tvShotAnalysisInfo == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShowMore);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStats);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYear;
      TextView tvStatsYearByYear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatsYearByYear);
      if (tvStatsYearByYear == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearAvgSortBy;
      TextView tvStatsYearByYearAvgSortBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatsYearByYearAvgSortBy);
      if (tvStatsYearByYearAvgSortBy == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphXAxis;
      TextView tvStatsYearByYearGraphXAxis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatsYearByYearGraphXAxis);
      if (tvStatsYearByYearGraphXAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearGraphYAxis;
      VerticalTextView tvStatsYearByYearGraphYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvStatsYearByYearGraphYAxis);
      if (tvStatsYearByYearGraphYAxis == null) {
        break missingId;
      }

      id = R.id.tvStatsYearByYearSrSortBy;
      TextView tvStatsYearByYearSrSortBy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatsYearByYearSrSortBy);
      if (tvStatsYearByYearSrSortBy == null) {
        break missingId;
      }

      id = R.id.tvTopFivePartnerShip;
      TextView tvTopFivePartnerShip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTopFivePartnerShip);
      if (tvTopFivePartnerShip == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRuns;
      TextView tvTypesOfRuns = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTypesOfRuns);
      if (tvTypesOfRuns == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsXAxis;
      TextView tvTypesOfRunsXAxis = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTypesOfRunsXAxis);
      if (tvTypesOfRunsXAxis == null) {
        break missingId;
      }

      id = R.id.tvTypesOfRunsYAxis;
      VerticalTextView tvTypesOfRunsYAxis = (VerticalTextView) ViewBindings.findChildViewById(rootView, R.id.tvTypesOfRunsYAxis);
      if (tvTypesOfRunsYAxis == null) {
        break missingId;
      }

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWagonInfo);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWagonWheel);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.txtError;
      // txtError sorts after every tv name, so it is the last text lookup before the lock views.
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtError);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewBattingPositionLock;
      // Start of the lock section. Each child is kept as a View only long enough to pass it to
      // FaceOffLockView.bind.
      View viewBattingPositionLock = ViewBindings.findChildViewById(rootView, R.id.viewBattingPositionLock);
      if (viewBattingPositionLock == null) {
        break missingId;
      }
      // The value passed to the constructor is whatever FaceOffLockView.bind returns, which has
      // the type FaceOffLockView.
      FaceOffLockView binding_viewBattingPositionLock = FaceOffLockView.bind(viewBattingPositionLock);

      id = R.id.viewCurrentFormLock;
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, R.id.viewCurrentFormLock);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewCurrentFormLock = FaceOffLockView.bind(viewCurrentFormLock);

      id = R.id.viewEmpty;
      // viewEmpty sits among the lock lookups in alphabetical order, but it is wrapped with a
      // different binding class.
      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.viewEmpty);
      if (viewEmpty == null) {
        break missingId;
      }
      // EmptyViewBinding.bind wraps the view found under viewEmpty, and its result fills the
      // viewEmpty field.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewOutTypeLock;
      View viewOutTypeLock = ViewBindings.findChildViewById(rootView, R.id.viewOutTypeLock);
      if (viewOutTypeLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewOutTypeLock = FaceOffLockView.bind(viewOutTypeLock);

      id = R.id.viewPerformanceAgainstBowlLock;
      View viewPerformanceAgainstBowlLock = ViewBindings.findChildViewById(rootView, R.id.viewPerformanceAgainstBowlLock);
      if (viewPerformanceAgainstBowlLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewPerformanceAgainstBowlLock = FaceOffLockView.bind(viewPerformanceAgainstBowlLock);

      id = R.id.viewPerformanceAgainstLock;
      View viewPerformanceAgainstLock = ViewBindings.findChildViewById(rootView, R.id.viewPerformanceAgainstLock);
      if (viewPerformanceAgainstLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewPerformanceAgainstLock = FaceOffLockView.bind(viewPerformanceAgainstLock);

      id = R.id.viewPerformanceByMatchInningLock;
      View viewPerformanceByMatchInningLock = ViewBindings.findChildViewById(rootView, R.id.viewPerformanceByMatchInningLock);
      if (viewPerformanceByMatchInningLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewPerformanceByMatchInningLock = FaceOffLockView.bind(viewPerformanceByMatchInningLock);

      id = R.id.viewPlayingStyleLock;
      View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, R.id.viewPlayingStyleLock);
      if (viewPlayingStyleLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewPlayingStyleLock = FaceOffLockView.bind(viewPlayingStyleLock);

      id = R.id.viewShotAnalysisLock;
      View viewShotAnalysisLock = ViewBindings.findChildViewById(rootView, R.id.viewShotAnalysisLock);
      if (viewShotAnalysisLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewShotAnalysisLock = FaceOffLockView.bind(viewShotAnalysisLock);

      id = R.id.viewStatsLock;
      View viewStatsLock = ViewBindings.findChildViewById(rootView, R.id.viewStatsLock);
      if (viewStatsLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewStatsLock = FaceOffLockView.bind(viewStatsLock);

      id = R.id.viewStatsYearByYearLock;
      View viewStatsYearByYearLock = ViewBindings.findChildViewById(rootView, R.id.viewStatsYearByYearLock);
      if (viewStatsYearByYearLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewStatsYearByYearLock = FaceOffLockView.bind(viewStatsYearByYearLock);

      id = R.id.viewTopFivePartnerShip;
      // Searched under the id viewTopFivePartnerShip, which has no Lock suffix, and then wrapped
      // like the other lock views.
      View viewTopFivePartnerShip = ViewBindings.findChildViewById(rootView, R.id.viewTopFivePartnerShip);
      if (viewTopFivePartnerShip == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTopFivePartnerShip = FaceOffLockView.bind(viewTopFivePartnerShip);

      id = R.id.viewTypesOfRunLock;
      View viewTypesOfRunLock = ViewBindings.findChildViewById(rootView, R.id.viewTypesOfRunLock);
      if (viewTypesOfRunLock == null) {
        break missingId;
      }
      FaceOffLockView binding_viewTypesOfRunLock = FaceOffLockView.bind(viewTypesOfRunLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, R.id.viewWagonWheelLock);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      // Final lookup. Reaching the next statement means every required child was found and wrapped
      // without error.
      FaceOffLockView binding_viewWagonWheelLock = FaceOffLockView.bind(viewWagonWheelLock);

      // The argument order must match the constructor's parameter order exactly. Wrapped binding
      // objects stand in place of their raw views, and rootView is cast again for root, giving the
      // same object as scrollContent.
      return new BattingInsightsBinding((NestedScrollView) rootView, animationViewPerformanceByMatchInning,
          animationViewStatsYearByYear, btnSave, btnShare, cardBattingPosition, cardCurrentForm,
          cardOutType, cardPerformanceAgainst, cardPerformanceAgainstBowlingType,
          cardPerformanceByMatchInning, cardPlayingStyle, cardShotAnalysis, cardStats,
          cardStatsYearByYear, cardTopFivePartnerShip, cardTypesOfRuns, cardWagonWheel,
          chartOutType, chartOutTypeLegend, chartPlayingStyle, chartStatsYearByYearGraph,
          chartStrikeRate, chartTotalMatches, chartTotalRuns, chartTypesOfRuns,
          binding_emptyViewPerformanceByMatchInning, binding_emptyViewShotAnalysis,
          binding_emptyViewTopFivePartnerShip, hsvPerformanceByMatchInning, hsvStatsYearByYear,
          ivInfoBattingPosition, ivInfoCurrentForm, ivInfoOutType, ivInfoPerformanceAgainst,
          ivInfoPerformanceAgainstBowlingType, ivInfoPerformanceByMatchInning,
          ivInfoPlayingStyle, ivInfoShotAnalysis, ivInfoStatsYearByYear,
          ivInfoTopFivePartnerShip, ivInfoTypesOfRuns, ivInfoWagonWheel,
          ivShareBattingPosition, ivShareCurrentForm, ivShareOutType,
          ivSharePerformanceAgainst, ivSharePerformanceAgainstBowlingType,
          ivSharePerformanceByMatchInning, ivSharePlayingStyle, ivShareShotAnalysis,
          ivShareStat, ivShareStatsYearByYear, ivShareTopFivePartnerShip, ivShareTypesOfRuns,
          ivShareWagonWheel, ivSwitchViewStatsYearByYear, ivVideoBattingPosition,
          ivVideoCurrentForm, ivVideoOutType, ivVideoPerformanceAgainst,
          ivVideoPerformanceAgainstBowlingType, ivVideoPerformanceByMatchInning,
          ivVideoPlayingStyle, ivVideoShotAnalysis, ivVideoStat, ivVideoStatsYearByYear,
          ivVideoTopFivePartnerShip, ivVideoTypesOfRuns, ivVideoWagonWheel,
          layBattingPositionData, layBottom, layCurrentFormData, layOutTypeData,
          layPerformanceAgainstBowlingTypeData, layPerformanceAgainstData,
          layPlayingStyleData, layStatsData, layStatsPerformanceByMatchInningData,
          layStatsYearByYearData, layTopFivePartnerShipData, layTypesOfRunData,
          layWagonWheelData, lnrBattingPosition, lnrInsightData, lnrOutType, lnrOutTypeNote,
          lnrPerformanceAgainst, lnrPerformanceAgainstBowlingType, lnrPerformanceByMatchInning,
          lnrPlayingStyle, lnrShotAnalysis, lnrShotAnalysisData, lnrStats, lnrStatsYearByYear,
          lnrStatsYearByYearGraph, lnrTopFivePartnerShip, lnrTypesOfRuns, lnrWagonWheel,
          scrollContent, progressBar, radioGroupShotAnalysis, radioShotAnalysisOuts,
          radioShotAnalysisRuns, binding_rawBattingPositionDivider, binding_rawCurrentFormDivider,
          binding_rawOutTypeDivider, binding_rawPerformanceByMatchInningDivider, binding_rawPlayingStyleDivider,
          binding_rawStatsYearByYearDivider, binding_rawTypesOfRunsDivider, binding_rawWagonWheel,
          binding_rawWagonWheelDivider, rvBattingPositionStatement, rvCurrentFormStatement,
          rvLastMatches, rvOutTypeStatement, rvPerformanceAgainst,
          rvPerformanceAgainstBowlingType, rvPerformanceByMatchInning,
          rvPerformanceByMatchInningStatement, rvPlayingStyleStatement, rvShotAnalysis,
          rvShotAnalysisMore, rvStates, rvStatsYearByYear, rvStatsYearByYearStatement,
          rvTopFivePartnerShip, rvTypesOfRunsStatement, rvWagonWheelStatement,
          spinnerBattingPositionInnings, spinnerBattingPositionMatchType,
          spinnerBattingPositionOvers, spinnerOutTypeBowlingType,
          spinnerPerformanceByMatchInningMatchType, spinnerPerformanceByMatchInningOvers,
          spinnerPlayingStyleInnings, spinnerStatsYearByYearGraph,
          spinnerTopFivePartnerShipTeams, spinnerTypesOfRunsBowlingType, spinnerWagonBallType,
          spinnerWagonBowlingType, spinnerWagonMatchType, spinnerWagonOvers, tvBattingPosition,
          tvBattingPositionMatches, tvBattingPositionRuns, tvBattingPositionStrikeRate,
          tvBattingPositionXAxis, tvColumnFive, tvColumnFour, tvColumnOne, tvColumnSeven,
          tvColumnSix, tvColumnThree, tvColumnTwo, tvCurrentForm, tvCurrentFormInnings,
          tvCurrentFormViewAll, tvOutType, tvOutTypeTotalOuts, tvPerformanceAgainst,
          tvPerformanceAgainstBowlingType, tvPerformanceAgainstBowlingTypeAvgSortBy,
          tvPerformanceAgainstBowlingTypeSrSortBy, tvPerformanceByMatchInning, tvPlayingStyle,
          tvPlayingStyleXAxis, tvPlayingStyleYAxis, tvShotAnalysis, tvShotAnalysisInfo,
          tvShowMore, tvStats, tvStatsYearByYear, tvStatsYearByYearAvgSortBy,
          tvStatsYearByYearGraphXAxis, tvStatsYearByYearGraphYAxis, tvStatsYearByYearSrSortBy,
          tvTopFivePartnerShip, tvTypesOfRuns, tvTypesOfRunsXAxis, tvTypesOfRunsYAxis,
          tvWagonInfo, tvWagonWheel, txtError, binding_viewBattingPositionLock,
          binding_viewCurrentFormLock, binding_viewEmpty, binding_viewOutTypeLock,
          binding_viewPerformanceAgainstBowlLock, binding_viewPerformanceAgainstLock,
          binding_viewPerformanceByMatchInningLock, binding_viewPlayingStyleLock,
          binding_viewShotAnalysisLock, binding_viewStatsLock, binding_viewStatsYearByYearLock,
          binding_viewTopFivePartnerShip, binding_viewTypesOfRunLock, binding_viewWagonWheelLock);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string that ends, for example, in id/btnSave, and it throws Resources.NotFoundException
    // instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with some
    // fields unset. Only the first missing view is named, even if others are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
