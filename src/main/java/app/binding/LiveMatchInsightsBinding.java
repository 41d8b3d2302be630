/*
 * Holds typed references to every child view of the activity_live_match_insights layout, so
 * callers use fields instead of repeated ID lookups. Data moves one way: inflate turns the layout
 * resource into a view tree, bind searches that tree for each required ID and casts each hit to
 * its declared type, and the constructor stores the full set in public final fields. Six children
 * are kept as LockProBinding objects built from the found views rather than as raw views. No other
 * state exists, the stored references never change after construction, and getRoot returns the
 * top-level LinearLayout of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is public and final and there are no setters, so an instance is a fixed snapshot of
 * the views found when bind ran. If the view tree is later changed at runtime, for example by
 * removing a child, the matching field still points at the old object.
 */
public final class LiveMatchInsightsBinding {
  /**
   * The same object that was passed to bind as rootView, narrowed to LinearLayout. That cast
   * happens only in the final construction step, so a layout whose top element is another type
   * runs every child lookup first and then fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Found under R.id.batsmanAnalysisTabLayout, and bowlerAnalysisTabs under
   * R.id.bowlerAnalysisTabLayout. The field names drop the Layout suffix, so searching the code by
   * field name will not find the ID, and the reverse is also true.
   */
  @NonNull
  public final TabLayout batsmanAnalysisTabs;

  @NonNull
  public final TabLayout bowlerAnalysisTabs;

  /**
   * First of the CardView fields. Each is looked up by an ID of the same name except
   * cardOverComparison, whose ID is spelt cardOverComparision. Renaming a Java field leaves the
   * lookup unchanged, but the ID string must keep the spelling used in the layout resources.
   */
  @NonNull
  public final CardView cardBatsmanAnalysis;

  @NonNull
  public final CardView cardBattingOrder;

  @NonNull
  public final CardView cardBowlerAnalysis;

  @NonNull
  public final CardView cardBowlingOrder;

  @NonNull
  public final CardView cardFightingTotal;

  @NonNull
  public final CardView cardMatchDetail;

  @NonNull
  public final CardView cardOverComparison;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardTargetScore;

  /**
   * Bound from R.id.cardTop as a CardView. It is a separate view from topCardLayout, a
   * LinearLayout bound from R.id.topCard. Because their types differ, pointing either lookup at
   * the other's ID would compile but throw ClassCastException when bind runs.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CardView cardTopBowling;

  /**
   * An MPAndroidChart LineChart bound from R.id.chartOverComparision. The binding only holds the
   * reference, so data sets, axes and styling are left for the caller to apply after bind returns.
   */
  @NonNull
  public final LineChart overComparisonChart;

  /**
   * Typed as the EditText from com.norvirex.android.view, not android.widget.EditText. The layout
   * element under R.id.edtTargetScore must therefore inflate to that class or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final EditText targetScoreInput;

  /**
   * The SquaredImageView fields from here on fall into filter, info, overComparisonLegend, share,
   * swap and video groups. Each is bound from an ID with the iv prefix, for example
   * ivFilterFightingTotal. bind casts every one to SquaredImageView, so a plain ImageView under
   * any of these IDs makes bind throw.
   */
  @NonNull
  public final SquaredImageView filterFightingTotalImage;

  @NonNull
  public final SquaredImageView filterQuickInsightsImage;

  @NonNull
  public final SquaredImageView infoBatsmanAnalysisImage;

  @NonNull
  public final SquaredImageView infoBattingOrderImage;

  @NonNull
  public final SquaredImageView infoBowlerAnalysisImage;

  @NonNull
  public final SquaredImageView infoBowlingOrderImage;

  @NonNull
  public final SquaredImageView infoFightingTotalImage;

  @NonNull
  public final SquaredImageView infoOverComparisonImage;

  @NonNull
  public final SquaredImageView infoQuickInsightsImage;

  @NonNull
  public final SquaredImageView infoTargetScoreImage;

  /**
   * The two legend images come from ivOverComparisionLegendTeamA and ivOverComparisionLegendTeamB,
   * with the same OverComparision spelling as the other IDs of that group.
   */
  @NonNull
  public final SquaredImageView overComparisonLegendTeamAImage;

  @NonNull
  public final SquaredImageView overComparisonLegendTeamBImage;

  /**
   * First of eight share images, each bound from an ivShare ID that repeats the field's section
   * name. Neither bind nor the constructor sets a click listener on these or on any other view, so
   * a tap does nothing until a caller wires one.
   */
  @NonNull
  public final SquaredImageView shareBatsmanAnalysisImage;

  @NonNull
  public final SquaredImageView shareBattingOrderImage;

  @NonNull
  public final SquaredImageView shareBowlerAnalysisImage;

  @NonNull
  public final SquaredImageView shareBowlingOrderImage;

  @NonNull
  public final SquaredImageView shareFightingTotalImage;

  @NonNull
  public final SquaredImageView shareOverComparisonImage;

  @NonNull
  public final SquaredImageView shareQuickInsightsImage;

  @NonNull
  public final SquaredImageView shareTargetScoreImage;

  /**
   * The only swap image, bound from ivSwapBattingOrder. The two video images after it come from
   * ivVideoBatsmanAnalysis and ivVideoBowlerAnalysis.
   */
  @NonNull
  public final SquaredImageView swapBattingOrderImage;

  @NonNull
  public final SquaredImageView videoBatsmanAnalysisImage;

  @NonNull
  public final SquaredImageView videoBowlerAnalysisImage;

  /**
   * The seven fields ending in Layout without Data map to IDs with the lay prefix, such as
   * layBatsmanAnalysis. They are distinct views from the lnr-prefixed data layouts bound next, and
   * both sets are required.
   */
  @NonNull
  public final LinearLayout batsmanAnalysisLayout;

  @NonNull
  public final LinearLayout battingOrderLayout;

  @NonNull
  public final LinearLayout bowlerAnalysisLayout;

  @NonNull
  public final LinearLayout bowlingOrderLayout;

  @NonNull
  public final LinearLayout fightingTotalLayout;

  @NonNull
  public final LinearLayout quickInsightsLayout;

  @NonNull
  public final LinearLayout targetScoreLayout;

  /**
   * The data layouts come from IDs with the lnr prefix and a Data suffix, for example
   * lnrBatsmanAnalysisData. The field names replace lnr with a DataLayout ending.
   */
  @NonNull
  public final LinearLayout batsmanAnalysisDataLayout;

  @NonNull
  public final LinearLayout battingOrderDataLayout;

  @NonNull
  public final LinearLayout bowlerAnalysisDataLayout;

  @NonNull
  public final LinearLayout bowlingOrderDataLayout;

  @NonNull
  public final LinearLayout fightingTotalDataLayout;

  /**
   * Bound from lnrInsightData. Its name follows no section name used by the other data layouts,
   * while overComparisonDataLayout comes from lnrOverComparisionData.
   */
  @NonNull
  public final LinearLayout insightDataLayout;

  @NonNull
  public final LinearLayout overComparisonDataLayout;

  /**
   * Bound from R.id.nestedScrollView and found below root like every other child. It is therefore
   * not the root, and getRoot returns the LinearLayout that contains it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The first of three RecyclerViews, bound from recycleFightingTotal. The other two use IDs with
   * a Statement infix, recycleStatementOverComparision and recycleStatementQuickInsights, which
   * their field names omit. The binding sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView fightingTotalRecycler;

  @NonNull
  public final RecyclerView overComparisonRecycler;

  @NonNull
  public final RecyclerView quickInsightsRecycler;

  /**
   * Bound from R.id.topBowlingTabLayout. The field name drops the Layout suffix, as the other tab
   * fields do.
   */
  @NonNull
  public final TabLayout topBowlingTabs;

  @NonNull
  public final LinearLayout topCardLayout;

  @NonNull
  public final LinearLayout topCardBowlingLayout;

  /**
   * Bound from R.id.topTabLayout. It is a separate TabLayout from topBowlingTabs and from the two
   * analysis tab strips.
   */
  @NonNull
  public final TabLayout topTabs;

  /**
   * Every text field except overComparisonYAxisText uses the TextView imported from
   * com.norvirex.android.view in place of android.widget.TextView. The layout elements under these
   * IDs must inflate to that class or a subclass.
   */
  @NonNull
  public final TextView batsmanAnalysisTitleText;

  @NonNull
  public final TextView battingOrderText;

  @NonNull
  public final TextView bowlerAnalysisTitleText;

  @NonNull
  public final TextView bowlingOrderText;

  @NonNull
  public final TextView cityDateOverText;

  @NonNull
  public final TextView fightingTotalText;

  /**
   * Bound from R.id.tvMatchSummury. The field and the ID are spelt differently, so the lookup must
   * keep the ID spelling while the field name can change freely.
   */
  @NonNull
  public final TextView matchSummaryText;

  /**
   * The over comparison texts come from IDs spelt OverComparision: tvOverComparision,
   * tvOverComparisionTeamAName, tvOverComparisionTeamBName and tvOverComparisionXAxis, with the Y
   * axis handled separately below.
   */
  @NonNull
  public final TextView overComparisonText;

  @NonNull
  public final TextView overComparisonTeamANameText;

  @NonNull
  public final TextView overComparisonTeamBNameText;

  @NonNull
  public final TextView overComparisonXAxisText;

  /**
   * The only text field typed VerticalTextView. bind casts the view under
   * R.id.tvOverComparisionYAxis to exactly that class, so the layout element must be a
   * VerticalTextView or a subclass of it.
   */
  @NonNull
  public final VerticalTextView overComparisonYAxisText;

  @NonNull
  public final TextView quickInsightsTitleText;

  /**
   * The target score texts come from IDs beginning tvTargetScore. The IDs write CRR and RRR in
   * capitals, while the fields write Crr and Rrr, so matching by exact case will miss them.
   */
  @NonNull
  public final TextView targetScoreText;

  @NonNull
  public final TextView targetScoreCrrText;

  @NonNull
  public final TextView targetScoreOverPlayedText;

  @NonNull
  public final TextView targetScoreOversText;

  @NonNull
  public final TextView targetScoreRrrText;

  @NonNull
  public final TextView targetScoreRunText;

  /**
   * Name, overs and score texts for team A, followed by the same three for team B, bound from
   * tvTeamA and tvTeamB IDs. The binding writes no text into them, so they show whatever the
   * layout sets until a caller changes it.
   */
  @NonNull
  public final TextView teamANameText;

  @NonNull
  public final TextView teamAOversText;

  @NonNull
  public final TextView teamAScoreText;

  @NonNull
  public final TextView teamBNameText;

  @NonNull
  public final TextView teamBOversText;

  @NonNull
  public final TextView teamBScoreText;

  @NonNull
  public final TextView tournamentNameText;

  /**
   * The fielder texts are the only text fields bound from IDs with a txt prefix, txtFielder1,
   * txtFielder1Bowling, txtFielder2 and txtFielder2Bowling, instead of tv.
   */
  @NonNull
  public final TextView fielder1Text;

  @NonNull
  public final TextView fielder1BowlingText;

  @NonNull
  public final TextView fielder2Text;

  @NonNull
  public final TextView fielder2BowlingText;

  /**
   * Holds a LockProBinding, not a View. bind finds the view under R.id.viewBatsmanAnalysisLock,
   * passes it to LockProBinding.bind and stores the returned object here. The five lock fields
   * after this one follow the same pattern, each with its own view ID.
   */
  @NonNull
  public final LockProBinding batsmanAnalysisLock;

  @NonNull
  public final LockProBinding battingOrderLock;

  @NonNull
  public final LockProBinding bowlerAnalysisLock;

  @NonNull
  public final LockProBinding bowlingOrderLock;

  @NonNull
  public final LockProBinding fightingTotalLock;

  @NonNull
  public final LockProBinding overComparisonLock;

  /**
   * The first of four WrapContentViewPager fields. viewPager comes from R.id.viewPager, and the
   * other three come from viewPagerBatsmanAnalysis, viewPagerBowlerAnalysis and viewPagerBowling.
   * No adapter is set on any of them here.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  @NonNull
  public final WrapContentViewPager batsmanAnalysisViewPager;

  @NonNull
  public final WrapContentViewPager bowlerAnalysisViewPager;

  @NonNull
  public final WrapContentViewPager bowlingViewPager;

  /**
   * A positional constructor that bind calls once every view is resolved, so the arguments must
   * follow this parameter order exactly. Many neighbouring parameters share a type, such as the
   * long run of SquaredImageView and TextView ones. Two swapped arguments of the same type
   * therefore compile and run, but leave fields pointing at the wrong views.
   */
  public LiveMatchInsightsBinding(@NonNull LinearLayout root, @NonNull TabLayout batsmanAnalysisTabs,
      @NonNull TabLayout bowlerAnalysisTabs, @NonNull CardView cardBatsmanAnalysis,
      @NonNull CardView cardBattingOrder, @NonNull CardView cardBowlerAnalysis,
      @NonNull CardView cardBowlingOrder, @NonNull CardView cardFightingTotal,
      @NonNull CardView cardMatchDetail, @NonNull CardView cardOverComparison,
      @NonNull CardView cardQuickInsights, @NonNull CardView cardTargetScore, @NonNull CardView cardTop,
      @NonNull CardView cardTopBowling, @NonNull LineChart overComparisonChart,
      @NonNull EditText targetScoreInput, @NonNull SquaredImageView filterFightingTotalImage,
      @NonNull SquaredImageView filterQuickInsightsImage,
      @NonNull SquaredImageView infoBatsmanAnalysisImage,
      @NonNull SquaredImageView infoBattingOrderImage,
      @NonNull SquaredImageView infoBowlerAnalysisImage,
      @NonNull SquaredImageView infoBowlingOrderImage,
      @NonNull SquaredImageView infoFightingTotalImage,
      @NonNull SquaredImageView infoOverComparisonImage,
      @NonNull SquaredImageView infoQuickInsightsImage,
      @NonNull SquaredImageView infoTargetScoreImage,
      @NonNull SquaredImageView overComparisonLegendTeamAImage,
      @NonNull SquaredImageView overComparisonLegendTeamBImage,
      @NonNull SquaredImageView shareBatsmanAnalysisImage,
      @NonNull SquaredImageView shareBattingOrderImage,
      @NonNull SquaredImageView shareBowlerAnalysisImage,
      @NonNull SquaredImageView shareBowlingOrderImage,
      @NonNull SquaredImageView shareFightingTotalImage,
      @NonNull SquaredImageView shareOverComparisonImage,
      @NonNull SquaredImageView shareQuickInsightsImage,
      @NonNull SquaredImageView shareTargetScoreImage,
      @NonNull SquaredImageView swapBattingOrderImage,
      @NonNull SquaredImageView videoBatsmanAnalysisImage,
      @NonNull SquaredImageView videoBowlerAnalysisImage,
      @NonNull LinearLayout batsmanAnalysisLayout, @NonNull LinearLayout battingOrderLayout,
      @NonNull LinearLayout bowlerAnalysisLayout, @NonNull LinearLayout bowlingOrderLayout,
      @NonNull LinearLayout fightingTotalLayout, @NonNull LinearLayout quickInsightsLayout,
      @NonNull LinearLayout targetScoreLayout, @NonNull LinearLayout batsmanAnalysisDataLayout,
      @NonNull LinearLayout battingOrderDataLayout,
      @NonNull LinearLayout bowlerAnalysisDataLayout,
      @NonNull LinearLayout bowlingOrderDataLayout,
      @NonNull LinearLayout fightingTotalDataLayout, @NonNull LinearLayout insightDataLayout,
      @NonNull LinearLayout overComparisonDataLayout, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView fightingTotalRecycler, @NonNull RecyclerView overComparisonRecycler,
      @NonNull RecyclerView quickInsightsRecycler, @NonNull TabLayout topBowlingTabs,
      @NonNull LinearLayout topCardLayout, @NonNull LinearLayout topCardBowlingLayout,
      @NonNull TabLayout topTabs, @NonNull TextView batsmanAnalysisTitleText,
      @NonNull TextView battingOrderText, @NonNull TextView bowlerAnalysisTitleText,
      @NonNull TextView bowlingOrderText, @NonNull TextView cityDateOverText,
      @NonNull TextView fightingTotalText, @NonNull TextView matchSummaryText,
      @NonNull TextView overComparisonText, @NonNull TextView overComparisonTeamANameText,
      @NonNull TextView overComparisonTeamBNameText, @NonNull TextView overComparisonXAxisText,
      @NonNull VerticalTextView overComparisonYAxisText,
      @NonNull TextView quickInsightsTitleText,
      @NonNull TextView targetScoreText,
      @NonNull TextView targetScoreCrrText,
      @NonNull TextView targetScoreOverPlayedText,
      @NonNull TextView targetScoreOversText, @NonNull TextView targetScoreRrrText,
      @NonNull TextView targetScoreRunText,
      @NonNull TextView teamANameText, @NonNull TextView teamAOversText,
      @NonNull TextView teamAScoreText,
      @NonNull TextView teamBNameText, @NonNull TextView teamBOversText,
      @NonNull TextView teamBScoreText,
      @NonNull TextView tournamentNameText,
      @NonNull TextView fielder1Text, @NonNull TextView fielder1BowlingText,
      @NonNull TextView fielder2Text, @NonNull TextView fielder2BowlingText,
      @NonNull LockProBinding batsmanAnalysisLock, @NonNull LockProBinding battingOrderLock,
      @NonNull LockProBinding bowlerAnalysisLock, @NonNull LockProBinding bowlingOrderLock,
      @NonNull LockProBinding fightingTotalLock,
      @NonNull LockProBinding overComparisonLock,
      @NonNull WrapContentViewPager viewPager,
      @NonNull WrapContentViewPager batsmanAnalysisViewPager,
      @NonNull WrapContentViewPager bowlerAnalysisViewPager,
      @NonNull WrapContentViewPager bowlingViewPager) {
    // Each parameter is stored unchanged in the field of the same name. No null checks run here,
    // so the @NonNull promise depends on the caller. bind keeps it by leaving before construction
    // whenever a lookup returns null.
    this.root = root;
    this.batsmanAnalysisTabs = batsmanAnalysisTabs;
    this.bowlerAnalysisTabs = bowlerAnalysisTabs;
    this.cardBatsmanAnalysis = cardBatsmanAnalysis;
    this.cardBattingOrder = cardBattingOrder;
    this.cardBowlerAnalysis = cardBowlerAnalysis;
    this.cardBowlingOrder = cardBowlingOrder;
    this.cardFightingTotal = cardFightingTotal;
    this.cardMatchDetail = cardMatchDetail;
    this.cardOverComparison = cardOverComparison;
    this.cardQuickInsights = cardQuickInsights;
    this.cardTargetScore = cardTargetScore;
    this.cardTop = cardTop;
    this.cardTopBowling = cardTopBowling;
    this.overComparisonChart = overComparisonChart;
    this.targetScoreInput = targetScoreInput;
    this.filterFightingTotalImage = filterFightingTotalImage;
    this.filterQuickInsightsImage = filterQuickInsightsImage;
    this.infoBatsmanAnalysisImage = infoBatsmanAnalysisImage;
    this.infoBattingOrderImage = infoBattingOrderImage;
    this.infoBowlerAnalysisImage = infoBowlerAnalysisImage;
    this.infoBowlingOrderImage = infoBowlingOrderImage;
    this.infoFightingTotalImage = infoFightingTotalImage;
    this.infoOverComparisonImage = infoOverComparisonImage;
    this.infoQuickInsightsImage = infoQuickInsightsImage;
    this.infoTargetScoreImage = infoTargetScoreImage;
    this.overComparisonLegendTeamAImage = overComparisonLegendTeamAImage;
    this.overComparisonLegendTeamBImage = overComparisonLegendTeamBImage;
    this.shareBatsmanAnalysisImage = shareBatsmanAnalysisImage;
    this.shareBattingOrderImage = shareBattingOrderImage;
    this.shareBowlerAnalysisImage = shareBowlerAnalysisImage;
    this.shareBowlingOrderImage = shareBowlingOrderImage;
    this.shareFightingTotalImage = shareFightingTotalImage;
    this.shareOverComparisonImage = shareOverComparisonImage;
    this.shareQuickInsightsImage = shareQuickInsightsImage;
    this.shareTargetScoreImage = shareTargetScoreImage;
    this.swapBattingOrderImage = swapBattingOrderImage;
    this.videoBatsmanAnalysisImage = videoBatsmanAnalysisImage;
    this.videoBowlerAnalysisImage = videoBowlerAnalysisImage;
    this.batsmanAnalysisLayout = batsmanAnalysisLayout;
    this.battingOrderLayout = battingOrderLayout;
    this.bowlerAnalysisLayout = bowlerAnalysisLayout;
    this.bowlingOrderLayout = bowlingOrderLayout;
    this.fightingTotalLayout = fightingTotalLayout;
    this.quickInsightsLayout = quickInsightsLayout;
    this.targetScoreLayout = targetScoreLayout;
    this.batsmanAnalysisDataLayout = batsmanAnalysisDataLayout;
    this.battingOrderDataLayout = battingOrderDataLayout;
    this.bowlerAnalysisDataLayout = bowlerAnalysisDataLayout;
    this.bowlingOrderDataLayout = bowlingOrderDataLayout;
    this.fightingTotalDataLayout = fightingTotalDataLayout;
    this.insightDataLayout = insightDataLayout;
    this.overComparisonDataLayout = overComparisonDataLayout;
    this.scrollView = scrollView;
    this.fightingTotalRecycler = fightingTotalRecycler;
    this.overComparisonRecycler = overComparisonRecycler;
    this.quickInsightsRecycler = quickInsightsRecycler;
    this.topBowlingTabs = topBowlingTabs;
    this.topCardLayout = topCardLayout;
    this.topCardBowlingLayout = topCardBowlingLayout;
    this.topTabs = topTabs;
    this.batsmanAnalysisTitleText = batsmanAnalysisTitleText;
    this.battingOrderText = battingOrderText;
    this.bowlerAnalysisTitleText = bowlerAnalysisTitleText;
    this.bowlingOrderText = bowlingOrderText;
    this.cityDateOverText = cityDateOverText;
    this.fightingTotalText = fightingTotalText;
    this.matchSummaryText = matchSummaryText;
    this.overComparisonText = overComparisonText;
    this.overComparisonTeamANameText = overComparisonTeamANameText;
    this.overComparisonTeamBNameText = overComparisonTeamBNameText;
    this.overComparisonXAxisText = overComparisonXAxisText;
    this.overComparisonYAxisText = overComparisonYAxisText;
    this.quickInsightsTitleText = quickInsightsTitleText;
    this.targetScoreText = targetScoreText;
    this.targetScoreCrrText = targetScoreCrrText;
    this.targetScoreOverPlayedText = targetScoreOverPlayedText;
    this.targetScoreOversText = targetScoreOversText;
    this.targetScoreRrrText = targetScoreRrrText;
    this.targetScoreRunText = targetScoreRunText;
    this.teamANameText = teamANameText;
    this.teamAOversText = teamAOversText;
    this.teamAScoreText = teamAScoreText;
    this.teamBNameText = teamBNameText;
    this.teamBOversText = teamBOversText;
    this.teamBScoreText = teamBScoreText;
    this.tournamentNameText = tournamentNameText;
    this.fielder1Text = fielder1Text;
    this.fielder1BowlingText = fielder1BowlingText;
    this.fielder2Text = fielder2Text;
    this.fielder2BowlingText = fielder2BowlingText;
    // The lock fields receive the bindings built in bind. The raw lock views are not stored, so
    // callers reach them only through these objects.
    this.batsmanAnalysisLock = batsmanAnalysisLock;
    this.battingOrderLock = battingOrderLock;
    this.bowlerAnalysisLock = bowlerAnalysisLock;
    this.bowlingOrderLock = bowlingOrderLock;
    this.fightingTotalLock = fightingTotalLock;
    this.overComparisonLock = overComparisonLock;
    this.viewPager = viewPager;
    this.batsmanAnalysisViewPager = batsmanAnalysisViewPager;
    this.bowlerAnalysisViewPager = bowlerAnalysisViewPager;
    this.bowlingViewPager = bowlingViewPager;
  }

  /**
   * Returns the LinearLayout stored at construction. Every view field is a descendant of it,
   * because bind found each one by searching below this view.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater has nothing to
   * build layout parameters against, so layout_ attributes on the root element of the layout are
   * ignored until a caller adds the view to a container.
   */
  @NonNull
  public static LiveMatchInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_live_match_insights and binds the result. When attachToParent is true,
   * parent must not be null because it receives addView. When attachToParent is false, parent may
   * be null and only shapes the root's layout parameters.
   */
  @NonNull
  public static LiveMatchInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. With attachToRoot set,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout's own root. Passing parent here still lets the inflater generate matching layout
    // parameters for that root.
    View root = inflater.inflate(com.norvirex.norvirex.R.layout.activity_live_match_insights, parent, false);
    // Attaching happens here, before bind. If bind then throws for a missing view, the inflated
    // tree has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so every ID search stays inside this
    // layout's own tree.
    return bind(root);
  }

  /**
   * Resolves each required child by ID, casts it to its field type and builds the binding. The
   * final step casts rootView itself to LinearLayout and stores it as root. Passing a container
   * that only holds this layout would either fail that cast or make root the wrong view.
   */
  @NonNull
  public static LiveMatchInsightsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends in an exception naming its ID.
    int id;
    // id is set before each lookup and read after the labeled block, so when a break fires it
    // still holds the ID that was not found. The block ends in a return that runs only after every
    // check passes, so the code after the block is reached only through a break. The label and the
    // later String local share the name missingId, which Java allows because labels and variables
    // use separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if the layout
      // has no cardTop, the eleven lookups before it succeed, id is set to R.id.cardTop, the
      // lookup returns null and the break fires. The message then names cardTop even if later
      // views are also missing.
      id = com.norvirex.norvirex.R.id.batsmanAnalysisTabLayout;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. The cast then narrows the result, so a view of another type under this ID throws
      // ClassCastException here before the null check. If the ID appears more than once below the
      // root, whichever view the search meets first is bound.
      TabLayout batsmanAnalysisTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisTabs == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.bowlerAnalysisTabLayout;
      TabLayout bowlerAnalysisTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisTabs == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardBatsmanAnalysis;
      CardView cardBatsmanAnalysis = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBatsmanAnalysis == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardBattingOrder;
      CardView cardBattingOrder = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBattingOrder == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardBowlerAnalysis;
      CardView cardBowlerAnalysis = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBowlerAnalysis == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardBowlingOrder;
      CardView cardBowlingOrder = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBowlingOrder == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardFightingTotal;
      CardView cardFightingTotal = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFightingTotal == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardMatchDetail;
      CardView cardMatchDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMatchDetail == null) {
        break missingId;
      }

      // The ID is spelt cardOverComparision while the field is cardOverComparison. The lookup must
      // match the layout's spelling, and every OverComparision ID below uses the same spelling.
      id = com.norvirex.norvirex.R.id.cardOverComparision;
      CardView cardOverComparison = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardOverComparison == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardQuickInsights;
      CardView cardQuickInsights = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardTargetScore;
      CardView cardTargetScore = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTargetScore == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardTop;
      CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.cardTopBowling;
      CardView cardTopBowling = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTopBowling == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.chartOverComparision;
      LineChart overComparisonChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonChart == null) {
        break missingId;
      }

      // The EditText is bound from edtTargetScore into targetScoreInput, and the cast targets the
      // imported com.norvirex.android.view class, not the platform one.
      id = com.norvirex.norvirex.R.id.edtTargetScore;
      EditText targetScoreInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreInput == null) {
        break missingId;
      }

      // The image lookups that follow all cast to SquaredImageView. A missing image and a wrongly
      // typed image fail differently: the first reaches the break and the ID message, the second
      // throws ClassCastException on the cast line.
      id = com.norvirex.norvirex.R.id.ivFilterFightingTotal;
      SquaredImageView filterFightingTotalImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterFightingTotalImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivFilterQuickInsights;
      SquaredImageView filterQuickInsightsImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterQuickInsightsImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoBatsmanAnalysis;
      SquaredImageView infoBatsmanAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBatsmanAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoBattingOrder;
      SquaredImageView infoBattingOrderImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBattingOrderImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoBowlerAnalysis;
      SquaredImageView infoBowlerAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBowlerAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoBowlingOrder;
      SquaredImageView infoBowlingOrderImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBowlingOrderImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoFightingTotal;
      SquaredImageView infoFightingTotalImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoFightingTotalImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoOverComparision;
      SquaredImageView infoOverComparisonImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoOverComparisonImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoQuickInsights;
      SquaredImageView infoQuickInsightsImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoQuickInsightsImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivInfoTargetScore;
      SquaredImageView infoTargetScoreImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoTargetScoreImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivOverComparisionLegendTeamA;
      SquaredImageView overComparisonLegendTeamAImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonLegendTeamAImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivOverComparisionLegendTeamB;
      SquaredImageView overComparisonLegendTeamBImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonLegendTeamBImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareBatsmanAnalysis;
      SquaredImageView shareBatsmanAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBatsmanAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareBattingOrder;
      SquaredImageView shareBattingOrderImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBattingOrderImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareBowlerAnalysis;
      SquaredImageView shareBowlerAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBowlerAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareBowlingOrder;
      SquaredImageView shareBowlingOrderImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBowlingOrderImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareFightingTotal;
      SquaredImageView shareFightingTotalImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareFightingTotalImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareOverComparision;
      SquaredImageView shareOverComparisonImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareOverComparisonImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareQuickInsights;
      SquaredImageView shareQuickInsightsImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareQuickInsightsImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivShareTargetScore;
      SquaredImageView shareTargetScoreImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTargetScoreImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivSwapBattingOrder;
      SquaredImageView swapBattingOrderImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (swapBattingOrderImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivVideoBatsmanAnalysis;
      SquaredImageView videoBatsmanAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoBatsmanAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.ivVideoBowlerAnalysis;
      SquaredImageView videoBowlerAnalysisImage = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoBowlerAnalysisImage == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layBatsmanAnalysis;
      LinearLayout batsmanAnalysisLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layBattingOrder;
      LinearLayout battingOrderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (battingOrderLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layBowlerAnalysis;
      LinearLayout bowlerAnalysisLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layBowlingOrder;
      LinearLayout bowlingOrderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bowlingOrderLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layFightingTotal;
      LinearLayout fightingTotalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fightingTotalLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layQuickInsights;
      LinearLayout quickInsightsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (quickInsightsLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.layTargetScore;
      LinearLayout targetScoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrBatsmanAnalysisData;
      LinearLayout batsmanAnalysisDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrBattingOrderData;
      LinearLayout battingOrderDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (battingOrderDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrBowlerAnalysisData;
      LinearLayout bowlerAnalysisDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrBowlingOrderData;
      LinearLayout bowlingOrderDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bowlingOrderDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrFightingTotalData;
      LinearLayout fightingTotalDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fightingTotalDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrInsightData;
      LinearLayout insightDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (insightDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.lnrOverComparisionData;
      LinearLayout overComparisonDataLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonDataLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.nestedScrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recycleFightingTotal;
      RecyclerView fightingTotalRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fightingTotalRecycler == null) {
        break missingId;
      }

      // The over comparison list comes from recycleStatementOverComparision. Both this ID and the
      // quick insights one after it carry a Statement infix that the fields lack.
      id = com.norvirex.norvirex.R.id.recycleStatementOverComparision;
      RecyclerView overComparisonRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonRecycler == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.recycleStatementQuickInsights;
      RecyclerView quickInsightsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (quickInsightsRecycler == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.topBowlingTabLayout;
      TabLayout topBowlingTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBowlingTabs == null) {
        break missingId;
      }

      // R.id.topCard resolves to a LinearLayout stored as topCardLayout. It is a different view
      // from cardTop, the CardView found earlier from R.id.cardTop.
      id = com.norvirex.norvirex.R.id.topCard;
      LinearLayout topCardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topCardLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.topCardBowling;
      LinearLayout topCardBowlingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topCardBowlingLayout == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.topTabLayout;
      TabLayout topTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (topTabs == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvBatsmanAnalysisTitle;
      TextView batsmanAnalysisTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisTitleText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvBattingOrder;
      TextView battingOrderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (battingOrderText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvBowlerAnalysisTitle;
      TextView bowlerAnalysisTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisTitleText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvBowlingOrder;
      TextView bowlingOrderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bowlingOrderText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvCityDateOver;
      TextView cityDateOverText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityDateOverText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvFightingTotal;
      TextView fightingTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fightingTotalText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvMatchSummury;
      TextView matchSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (matchSummaryText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvOverComparision;
      TextView overComparisonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvOverComparisionTeamAName;
      TextView overComparisonTeamANameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonTeamANameText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvOverComparisionTeamBName;
      TextView overComparisonTeamBNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonTeamBNameText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvOverComparisionXAxis;
      TextView overComparisonXAxisText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonXAxisText == null) {
        break missingId;
      }

      // The only lookup cast to VerticalTextView, so this is the one text view whose layout
      // element must be that class rather than the imported TextView.
      id = com.norvirex.norvirex.R.id.tvOverComparisionYAxis;
      VerticalTextView overComparisonYAxisText = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
      if (overComparisonYAxisText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvQuickInsightsTitle;
      TextView quickInsightsTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quickInsightsTitleText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScore;
      TextView targetScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScoreCRR;
      TextView targetScoreCrrText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreCrrText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScoreOverPlayed;
      TextView targetScoreOverPlayedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreOverPlayedText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScoreOvers;
      TextView targetScoreOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreOversText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScoreRRR;
      TextView targetScoreRrrText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreRrrText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTargetScoreRun;
      TextView targetScoreRunText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (targetScoreRunText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamAName;
      TextView teamANameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamANameText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamAOvers;
      TextView teamAOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamAOversText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamAScore;
      TextView teamAScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamAScoreText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamBName;
      TextView teamBNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamBNameText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamBOvers;
      TextView teamBOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamBOversText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTeamBScore;
      TextView teamBScoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamBScoreText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.tvTournamentName;
      TextView tournamentNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tournamentNameText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.txtFielder1;
      TextView fielder1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fielder1Text == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.txtFielder1Bowling;
      TextView fielder1BowlingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fielder1BowlingText == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.txtFielder2;
      TextView fielder2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fielder2Text == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.txtFielder2Bowling;
      TextView fielder2BowlingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fielder2BowlingText == null) {
        break missingId;
      }

      // Lock views are fetched as plain View with no cast, because the only use is as the root
      // handed to LockProBinding.bind. The null check still applies, so a missing lock view
      // reports its own ID like any other child.
      id = com.norvirex.norvirex.R.id.viewBatsmanAnalysisLock;
      View batsmanAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisLock == null) {
        break missingId;
      }
      // Binding happens straight after each lock lookup, before the next ID is tried. Any
      // exception raised by LockProBinding.bind ends bind here, and the later lookups are never
      // attempted.
      LockProBinding binding_batsmanAnalysisLock = LockProBinding.bind(batsmanAnalysisLock);

      id = com.norvirex.norvirex.R.id.viewBattingOrderLock;
      View battingOrderLock = ViewBindings.findChildViewById(rootView, id);
      if (battingOrderLock == null) {
        break missingId;
      }
      LockProBinding binding_battingOrderLock = LockProBinding.bind(battingOrderLock);

      id = com.norvirex.norvirex.R.id.viewBowlerAnalysisLock;
      View bowlerAnalysisLock = ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisLock == null) {
        break missingId;
      }
      LockProBinding binding_bowlerAnalysisLock = LockProBinding.bind(bowlerAnalysisLock);

      id = com.norvirex.norvirex.R.id.viewBowlingOrderLock;
      View bowlingOrderLock = ViewBindings.findChildViewById(rootView, id);
      if (bowlingOrderLock == null) {
        break missingId;
      }
      LockProBinding binding_bowlingOrderLock = LockProBinding.bind(bowlingOrderLock);

      id = com.norvirex.norvirex.R.id.viewFightingTotalLock;
      View fightingTotalLock = ViewBindings.findChildViewById(rootView, id);
      if (fightingTotalLock == null) {
        break missingId;
      }
      LockProBinding binding_fightingTotalLock = LockProBinding.bind(fightingTotalLock);

      id = com.norvirex.norvirex.R.id.viewOverComparisionLock;
      View overComparisonLock = ViewBindings.findChildViewById(rootView, id);
      if (overComparisonLock == null) {
        break missingId;
      }
      LockProBinding binding_overComparisonLock = LockProBinding.bind(overComparisonLock);

      // The pager lookups are the last checks. Once viewPagerBowling is found, every required
      // child is present and control falls through to construction.
      id = com.norvirex.norvirex.R.id.viewPager;
      WrapContentViewPager viewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewPagerBatsmanAnalysis;
      WrapContentViewPager batsmanAnalysisViewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (batsmanAnalysisViewPager == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewPagerBowlerAnalysis;
      WrapContentViewPager bowlerAnalysisViewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bowlerAnalysisViewPager == null) {
        break missingId;
      }

      id = com.norvirex.norvirex.R.id.viewPagerBowling;
      WrapContentViewPager bowlingViewPager = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bowlingViewPager == null) {
        break missingId;
      }

      // Reached only when no lookup failed. rootView is cast to LinearLayout here, after all child
      // searches. The arguments must line up with the constructor's parameter order, and the lock
      // arguments are the binding_ locals, not the raw lock views.
      return new LiveMatchInsightsBinding((LinearLayout) rootView, batsmanAnalysisTabs,
          bowlerAnalysisTabs, cardBatsmanAnalysis, cardBattingOrder, cardBowlerAnalysis,
          cardBowlingOrder, cardFightingTotal, cardMatchDetail, cardOverComparison,
          cardQuickInsights, cardTargetScore, cardTop, cardTopBowling, overComparisonChart,
          targetScoreInput, filterFightingTotalImage, filterQuickInsightsImage,
          infoBatsmanAnalysisImage, infoBattingOrderImage, infoBowlerAnalysisImage,
          infoBowlingOrderImage, infoFightingTotalImage, infoOverComparisonImage,
          infoQuickInsightsImage, infoTargetScoreImage, overComparisonLegendTeamAImage,
          overComparisonLegendTeamBImage, shareBatsmanAnalysisImage, shareBattingOrderImage,
          shareBowlerAnalysisImage, shareBowlingOrderImage, shareFightingTotalImage,
          shareOverComparisonImage, shareQuickInsightsImage, shareTargetScoreImage,
          swapBattingOrderImage, videoBatsmanAnalysisImage, videoBowlerAnalysisImage,
          batsmanAnalysisLayout, battingOrderLayout, bowlerAnalysisLayout, bowlingOrderLayout,
          fightingTotalLayout, quickInsightsLayout, targetScoreLayout, batsmanAnalysisDataLayout,
          battingOrderDataLayout, bowlerAnalysisDataLayout, bowlingOrderDataLayout,
          fightingTotalDataLayout, insightDataLayout, overComparisonDataLayout, scrollView,
          fightingTotalRecycler, overComparisonRecycler, quickInsightsRecycler, topBowlingTabs,
          topCardLayout, topCardBowlingLayout, topTabs, batsmanAnalysisTitleText, battingOrderText,
          bowlerAnalysisTitleText, bowlingOrderText, cityDateOverText, fightingTotalText,
          matchSummaryText, overComparisonText, overComparisonTeamANameText,
          overComparisonTeamBNameText, overComparisonXAxisText, overComparisonYAxisText,
          quickInsightsTitleText, targetScoreText, targetScoreCrrText,
          targetScoreOverPlayedText, targetScoreOversText, targetScoreRrrText,
          targetScoreRunText, teamANameText, teamAOversText, teamAScoreText, teamBNameText,
          teamBOversText, teamBScoreText, tournamentNameText, fielder1Text, fielder1BowlingText,
          fielder2Text, fielder2BowlingText, binding_batsmanAnalysisLock, binding_battingOrderLock,
          binding_bowlerAnalysisLock, binding_bowlingOrderLock, binding_fightingTotalLock,
          binding_overComparisonLock, viewPager, batsmanAnalysisViewPager, bowlerAnalysisViewPager,
          bowlingViewPager);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name in
    // the form package:type/entry, so a missing cardTop gives a message ending in :id/cardTop. If
    // the ID cannot be resolved in these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though no null was dereferenced. A
    // caller that wants to handle it must catch this type, and the message names only the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
