/*
 * Holds typed references to every view that the activity_upcoming_match_insights layout must
 * provide, so screen code can reach them without repeated lookups. The root comes from either
 * inflate overload, both of which end in bind, or an existing root is passed to bind directly.
 * bind searches the root's descendants for each required id in a fixed order and wraps each
 * included lock section in a LockProBinding. It then hands everything to the private constructor.
 * If any view is absent, it stops at the first gap and throws a NullPointerException naming that
 * id, so an instance either has every field set or does not exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;

/** View binding for the activity_upcoming_match_insights layout. */
public final class UpcomingMatchInsightsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the object that getRoot returns. bind accepts only a
   * LinearLayout here, and every other field refers to a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.progressBarLastFiveMatches. Like every field in this class, it is assigned
   * once by the private constructor, which only bind calls after its null checks, so it is never
   * null on a built instance.
   */
  @NonNull
  public final ProgressBar progressBarLastFiveMatches;

  /**
   * One of several LinearLayout sections. bind looks each of them up by its own id, so their
   * nesting in the XML can change without touching this class as long as each id stays somewhere
   * beneath the root.
   */
  @NonNull
  public final LinearLayout layLastFiveMatches;

  @NonNull
  public final ProgressBar progressBarLastMatchPlayingXI;

  /**
   * CardView here is the androidx.cardview class. The element at this id must be an instance of
   * it, or the assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final CardView cardLastMatchPlayingXI;

  @NonNull
  public final LinearLayout lnrLastMatchPlayingXIData;

  /**
   * The group and the two RadioButton fields after it are found by three independent searches over
   * the whole tree, not through the group's own children. Each button is therefore required in its
   * own right, even if the group is present.
   */
  @NonNull
  public final RadioGroup radioGroupLastMatchPlayingXI;

  @NonNull
  public final RadioButton radioLastMatchPlayingXITeamA;

  @NonNull
  public final RadioButton radioLastMatchPlayingXITeamB;

  /**
   * Typed with the app's own TextView class, written with its package because
   * android.widget.TextView is imported under the short name. bind requires the element at this id
   * to be an instance of this custom class, not merely of the platform one.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvLastMatchPlayingXITitle;

  @NonNull
  public final ImageView ivVideoLastMatchPlayingXI;

  /**
   * Only located by bind. This class sets no adapter or layout manager on any RecyclerView, so the
   * list shows nothing until the code using the binding attaches them.
   */
  @NonNull
  public final RecyclerView rvLastMatchPlayingXI;

  /**
   * A nested binding rather than a view. bind finds the included root under
   * R.id.viewLastMatchPlayingXILock and passes it to LockProBinding.bind, so the lock's own
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final LockProBinding viewLastMatchPlayingXILock;

  @NonNull
  public final ImageView ivInfoHighestScores;

  @NonNull
  public final LockProBinding viewHighestScoresLock;

  @NonNull
  public final CardView cardHighestScores;

  @NonNull
  public final ImageView ivInfoLastFiveMatches;

  @NonNull
  public final LockProBinding viewLastFiveMatchesLock;

  @NonNull
  public final CardView cardLastFiveMatches;

  @NonNull
  public final ImageView ivInfoLastMatchPlayingXI;

  @NonNull
  public final RecyclerView rvLastFiveMatchesTeamA;

  /**
   * The arrow image and the list above it are separate lookups with separate ids. Nothing in this
   * class ties one to the other, so any link between them is made by the code that uses the
   * binding.
   */
  @NonNull
  public final ImageView imgLastFiveMatchesArrowTeamA;

  @NonNull
  public final RecyclerView rvLastFiveMatchesTeamB;

  @NonNull
  public final ImageView imgLastFiveMatchesArrowTeamB;

  @NonNull
  public final RecyclerView rvLastFiveMatchesHeadToHead;

  @NonNull
  public final ImageView imgLastFiveMatchesArrowHeadToHead;

  /**
   * Uses the longer recyclerView prefix where most lists here use rv. The field simply mirrors the
   * id R.id.recyclerViewAnalyseBattersPlayers that bind searches for, and the name has no effect
   * on the lookup.
   */
  @NonNull
  public final RecyclerView recyclerViewAnalyseBattersPlayers;

  @NonNull
  public final RecyclerView recyclerViewAnalyseBowlersPlayers;

  @NonNull
  public final ImageView ivInfoGroundInsights;

  @NonNull
  public final LockProBinding viewGroundInsightsLock;

  @NonNull
  public final CardView cardGroundInsights;

  /**
   * A plain android.widget.TextView, unlike the section titles typed with the custom class.
   * Changing the element type in the layout means changing this declaration, the constructor
   * parameter and the local in bind together.
   */
  @NonNull
  public final TextView tvInsightsTitle;

  /**
   * Progress indicator bound under R.id.progressTossInsights. The binding only holds it and never
   * changes its visibility, so any showing or hiding is left to the caller.
   */
  @NonNull
  public final ProgressBar progressTossInsights;

  /**
   * layTossInsights and lnrTossInsightsData are two separate LinearLayout lookups. bind does not
   * check how they are nested, only that both ids exist somewhere under the root with the right
   * type.
   */
  @NonNull
  public final LinearLayout layTossInsights;

  @NonNull
  public final LinearLayout lnrTossInsightsData;

  @NonNull
  public final com.norvirex.android.view.TextView tvTossInsightsTitle;

  @NonNull
  public final TextView tvGroundTitle;

  @NonNull
  public final TextView tvGroundBatFirstWon;

  @NonNull
  public final TextView tvGroundBowlFirstWon;

  /**
   * A ProgressBar bound beside the text fields above it. This class sets no progress value or
   * maximum, so whatever the layout declares stays in force until the caller changes it.
   */
  @NonNull
  public final ProgressBar progressGroundBatFirstWon;

  @NonNull
  public final TextView tvTeamATitle;

  @NonNull
  public final TextView tvTeamABatFirstWon;

  @NonNull
  public final TextView tvTeamABowlFirstWon;

  @NonNull
  public final ProgressBar progressTeamABatFirstWon;

  @NonNull
  public final TextView tvTeamBTitle;

  @NonNull
  public final TextView tvTeamBBatFirstWon;

  @NonNull
  public final TextView tvTeamBBowlFirstWon;

  @NonNull
  public final ProgressBar progressTeamBBatFirstWon;

  /**
   * Nested LockProBinding for the toss section's include. bind builds it right after the include's
   * root is found and before the next lookup runs.
   */
  @NonNull
  public final LockProBinding viewTossInsightsLock;

  /**
   * Bound under R.id.layContent. The element must be a LinearLayout or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final CardView cardBatters;

  @NonNull
  public final CardView cardBowlers;

  @NonNull
  public final CardView cardLastMatches;

  /**
   * The only FrameLayout field here. bind applies the same rule to it as to every other field:
   * present and of this type, or the whole bind fails.
   */
  @NonNull
  public final FrameLayout layFooter;

  @NonNull
  public final CardView cardPlayerPreview;

  /**
   * LottieAnimationView comes from the Lottie library. bind neither starts nor configures any of
   * these animation views, so whether they play depends on their layout attributes and on calls
   * made by the code holding the binding.
   */
  @NonNull
  public final LottieAnimationView lottieSummary;

  @NonNull
  public final LottieAnimationView lottieBatters;

  @NonNull
  public final LottieAnimationView lottieBowlers;

  @NonNull
  public final LottieAnimationView lottieLastMatches;

  @NonNull
  public final LottieAnimationView lottieHighestScores;

  @NonNull
  public final LottieAnimationView lottiePlayerPreview;

  @NonNull
  public final LottieAnimationView lottieHeadToHead;

  /**
   * rvBatters and rvBowlers are bound the same way as the other RecyclerView fields, with no
   * adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rvBatters;

  @NonNull
  public final RecyclerView rvBowlers;

  /**
   * Only the team A button of the batters and bowlers sets has a field. Views in the layout that
   * have no field in this class cannot be reached through the binding and need their own lookup on
   * the root.
   */
  @NonNull
  public final RadioButton rbBattersTeamA;

  /**
   * An empty-state text and the data layout after it are bound side by side but independently.
   * Switching between them is up to the caller, since this class changes no visibility.
   */
  @NonNull
  public final TextView tvBattersEmpty;

  @NonNull
  public final LinearLayout layBattersData;

  @NonNull
  public final RadioButton rbBowlersTeamA;

  @NonNull
  public final TextView tvBowlersEmpty;

  @NonNull
  public final LinearLayout layBowlersData;

  @NonNull
  public final TextView tvDateTimeLocation;

  /**
   * Custom TextView for the team name. The fully qualified type keeps it apart from the
   * android.widget.TextView fields, such as tvDateTimeLocation just above it.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAName;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBName;

  /**
   * CircleImageView comes from com.norvirex.android.view. bind only requires the element at
   * R.id.ivTeamALogo to be an instance of it, and ivTeamBLogo is held to the same rule.
   */
  @NonNull
  public final CircleImageView ivTeamALogo;

  @NonNull
  public final CircleImageView ivTeamBLogo;

  /**
   * Each analyse section pairs a ProgressBar with a CardView, and both are looked up separately. A
   * missing card is still reported even when its progress bar was found.
   */
  @NonNull
  public final ProgressBar progressBarAnalyseBatters;

  @NonNull
  public final CardView cardAnalyseBatters;

  @NonNull
  public final ProgressBar progressBarAnalyseBowlers;

  @NonNull
  public final CardView cardAnalyseBowlers;

  @NonNull
  public final LinearLayout lnrAnalyseBowlersData;

  @NonNull
  public final RadioButton radioAnalyseBowlersTeamA;

  @NonNull
  public final RadioButton radioAnalyseBowlersTeamB;

  @NonNull
  public final com.norvirex.android.view.TextView tvAnalyseBowlersTitle;

  @NonNull
  public final ImageView ivVideoAnalyseBowlers;

  /**
   * Nested binding for the bowlers analysis lock. bind constructs it from the included root as
   * soon as that root is found.
   */
  @NonNull
  public final LockProBinding viewAnalyseBowlersLock;

  @NonNull
  public final ProgressBar progressBarGroundInsights;

  @NonNull
  public final LinearLayout lnrGroundInsightsData;

  @NonNull
  public final com.norvirex.android.view.TextView tvGroundInsightsTitle;

  @NonNull
  public final ImageView ivVideoGroundInsights;

  @NonNull
  public final TextView tvGroundInsightsGroundName;

  @NonNull
  public final TextView tvGroundInsightsOverAll;

  @NonNull
  public final TextView tvGroundInsightsBestSuitedFor;

  @NonNull
  public final TextView tvGroundInsightsFirstInningAvgScore;

  @NonNull
  public final TextView tvGroundInsightsHighestScoreChased;

  @NonNull
  public final TextView tvGroundInsightsPacePer;

  @NonNull
  public final TextView tvGroundInsightsSpinPer;

  /**
   * Bound from the plain R.id.progressBar id. Ids live in one shared R class, so the same constant
   * also names the progress bar in UpcomingMatchInfoBinding. Each binding searches only beneath
   * its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imgGroundInsightsLocation;

  /**
   * Like the other lists, it gets no adapter from this class. Without a layout manager, set either
   * by the caller or through a layout attribute, a RecyclerView lays out no rows.
   */
  @NonNull
  public final RecyclerView rvGroundInsightsStatement;

  @NonNull
  public final ProgressBar progressBarHighestScores;

  @NonNull
  public final LinearLayout lnrHighestScoresData;

  @NonNull
  public final com.norvirex.android.view.TextView tvHighestScoresTitle;

  @NonNull
  public final ImageView ivVideoHighestScores;

  /**
   * The team names in this card are plain android.widget.TextView fields, while the card title
   * above them uses the custom class. Both kinds come from the same generic lookup in bind, typed
   * by the local variable they are assigned to.
   */
  @NonNull
  public final TextView tvHighestScoresTeamAName;

  @NonNull
  public final TextView tvHighestScoresTeamAGroundName;

  @NonNull
  public final TextView tvHighestScoresTeamAFirstInning;

  @NonNull
  public final TextView tvHighestScoresTeamAScoreChased;

  @NonNull
  public final TextView tvHighestScoresTeamBName;

  @NonNull
  public final TextView tvHighestScoresTeamBGroundName;

  @NonNull
  public final TextView tvHighestScoresTeamBFirstInning;

  @NonNull
  public final TextView tvHighestScoresTeamBScoreChased;

  /**
   * The NestedScrollView is bound like any other child, so the caller can scroll the content
   * through this reference. bind does not touch its scroll position.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout lnrAnalyseBattersData;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesData;

  /**
   * Typed as SquaredImageView, while the other ivInfo fields are ImageView. If the layout changes
   * this element to an ordinary ImageView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquaredImageView ivInfoTossInsights;

  @NonNull
  public final CardView cardTossInsights;

  @NonNull
  public final ImageView ivInfoAnalyseBatters;

  @NonNull
  public final LockProBinding viewAnalyseBattersLock;

  @NonNull
  public final ImageView ivInfoAnalyseBowlers;

  /**
   * Named without the iv prefix used by the other image fields. The field name matches its id,
   * R.id.tossInsightsHelpVideo, which is all bind relies on.
   */
  @NonNull
  public final ImageView tossInsightsHelpVideo;

  @NonNull
  public final CardView cardAnalyseBowlersHighlights;

  @NonNull
  public final ImageView ivLastFiveMatchesHelpVideo;

  /**
   * The ivShare fields are plain ImageViews. The binding registers no click listeners, so any tap
   * handling must come from the caller or from the layout.
   */
  @NonNull
  public final ImageView ivShareAnalyseBatters;

  @NonNull
  public final ImageView ivShareAnalyseBowlers;

  @NonNull
  public final ImageView ivShareGroundInsights;

  @NonNull
  public final ImageView ivShareHighestScores;

  @NonNull
  public final ImageView ivShareLastFiveMatches;

  @NonNull
  public final ImageView ivShareLastMatchPlayingXI;

  @NonNull
  public final ImageView ivShareTossInsights;

  /**
   * The ivVideo fields declared here and earlier are all typed ImageView, so any ImageView
   * subclass in the layout satisfies the assignment in bind.
   */
  @NonNull
  public final ImageView ivVideoAnalyseBatters;

  @NonNull
  public final ImageView ivVideoLastFiveMatches;

  @NonNull
  public final ImageView ivVideoTossInsights;

  /**
   * layoutHighlights and the rvHighlights list further down are separate lookups. The binding only
   * requires both to exist and does not relate one to the other.
   */
  @NonNull
  public final LinearLayout layoutHighlights;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesHeadToHead;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesResultTeamA;

  @NonNull
  public final LinearLayout lnrLastFiveMatchesResultTeamB;

  @NonNull
  public final RadioButton radioAnalyseBattersTeamA;

  @NonNull
  public final RadioButton radioAnalyseBattersTeamB;

  /**
   * bind searches for radioGroupAnalyseBatters after its two buttons. The order makes no
   * difference to the result, since each lookup walks the tree on its own.
   */
  @NonNull
  public final RadioGroup radioGroupAnalyseBatters;

  @NonNull
  public final RadioGroup radioGroupAnalyseBowlers;

  @NonNull
  public final RecyclerView rvAnalyseBattersHighlights;

  @NonNull
  public final RecyclerView rvAnalyseBowlersHighlights;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final RecyclerView rvTeamAResults;

  @NonNull
  public final RecyclerView rvTeamBResults;

  @NonNull
  public final com.norvirex.android.view.TextView tvAnalyseBattersTitle;

  /**
   * From here to the end, bind fills the fields in the same order as these declarations, each from
   * the id with the same name. Keeping that order makes the constructor call easy to check.
   */
  @NonNull
  public final TextView tvAnalyseBowlersBatterName;

  @NonNull
  public final TextView tvAnalyseBowlersBatterStyle;

  @NonNull
  public final TextView tvAnalyseBowlersConcedesMostRuns;

  @NonNull
  public final TextView tvAnalyseBowlersGoodOptionVs;

  @NonNull
  public final TextView tvAnalyseBowlersLastMatchesData;

  @NonNull
  public final TextView tvAnalyseBowlersLastMatchesTitle;

  @NonNull
  public final TextView tvAnalyseBowlersMostEffective;

  @NonNull
  public final TextView tvAnalyseBowlersStrongAgainst;

  @NonNull
  public final TextView tvBatterCategory;

  @NonNull
  public final TextView tvBatterName;

  @NonNull
  public final TextView tvBatterStats;

  @NonNull
  public final TextView tvBestBowlingOption;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvHeadToHeadScore;

  @NonNull
  public final TextView tvHeadToHeadTeamA;

  @NonNull
  public final TextView tvHeadToHeadTeamB;

  /**
   * Section title typed with the custom TextView class, like the other section titles. An element
   * of another class at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvLastFiveMatchesTitle;

  @NonNull
  public final TextView tvLastMatchesCount;

  @NonNull
  public final TextView tvMostProductiveShot;

  @NonNull
  public final TextView tvSrAgainstPace;

  @NonNull
  public final TextView tvSrAgainstSpin;

  @NonNull
  public final TextView tvTeamALastFiveName;

  @NonNull
  public final TextView tvTeamBLastFiveName;

  /**
   * Last field. It is also the last constructor parameter and the last lookup in bind, so a view
   * added after it must be added in all three places.
   */
  @NonNull
  public final TextView tvWeakAgainst;

  /**
   * Private, so instances come only from bind, which has already found every argument. Many
   * neighbouring parameters share a type, so a swapped pair in the call inside bind would still
   * compile and would silently put a view in the wrong field. This order must match that call
   * exactly.
   */
  private UpcomingMatchInsightsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBarLastFiveMatches, @NonNull LinearLayout layLastFiveMatches, @NonNull ProgressBar progressBarLastMatchPlayingXI, @NonNull CardView cardLastMatchPlayingXI, @NonNull LinearLayout lnrLastMatchPlayingXIData, @NonNull RadioGroup radioGroupLastMatchPlayingXI, @NonNull RadioButton radioLastMatchPlayingXITeamA, @NonNull RadioButton radioLastMatchPlayingXITeamB, @NonNull com.norvirex.android.view.TextView tvLastMatchPlayingXITitle, @NonNull ImageView ivVideoLastMatchPlayingXI, @NonNull RecyclerView rvLastMatchPlayingXI, @NonNull LockProBinding viewLastMatchPlayingXILock, @NonNull ImageView ivInfoHighestScores, @NonNull LockProBinding viewHighestScoresLock, @NonNull CardView cardHighestScores, @NonNull ImageView ivInfoLastFiveMatches, @NonNull LockProBinding viewLastFiveMatchesLock, @NonNull CardView cardLastFiveMatches, @NonNull ImageView ivInfoLastMatchPlayingXI, @NonNull RecyclerView rvLastFiveMatchesTeamA, @NonNull ImageView imgLastFiveMatchesArrowTeamA, @NonNull RecyclerView rvLastFiveMatchesTeamB, @NonNull ImageView imgLastFiveMatchesArrowTeamB, @NonNull RecyclerView rvLastFiveMatchesHeadToHead, @NonNull ImageView imgLastFiveMatchesArrowHeadToHead, @NonNull RecyclerView recyclerViewAnalyseBattersPlayers, @NonNull RecyclerView recyclerViewAnalyseBowlersPlayers, @NonNull ImageView ivInfoGroundInsights, @NonNull LockProBinding viewGroundInsightsLock, @NonNull CardView cardGroundInsights, @NonNull TextView tvInsightsTitle, @NonNull ProgressBar progressTossInsights, @NonNull LinearLayout layTossInsights, @NonNull LinearLayout lnrTossInsightsData, @NonNull com.norvirex.android.view.TextView tvTossInsightsTitle, @NonNull TextView tvGroundTitle, @NonNull TextView tvGroundBatFirstWon, @NonNull TextView tvGroundBowlFirstWon, @NonNull ProgressBar progressGroundBatFirstWon, @NonNull TextView tvTeamATitle, @NonNull TextView tvTeamABatFirstWon, @NonNull TextView tvTeamABowlFirstWon, @NonNull ProgressBar progressTeamABatFirstWon, @NonNull TextView tvTeamBTitle, @NonNull TextView tvTeamBBatFirstWon, @NonNull TextView tvTeamBBowlFirstWon, @NonNull ProgressBar progressTeamBBatFirstWon, @NonNull LockProBinding viewTossInsightsLock, @NonNull LinearLayout layContent, @NonNull CardView cardSummary, @NonNull CardView cardBatters, @NonNull CardView cardBowlers, @NonNull CardView cardLastMatches, @NonNull FrameLayout layFooter, @NonNull CardView cardPlayerPreview, @NonNull LottieAnimationView lottieSummary, @NonNull LottieAnimationView lottieBatters, @NonNull LottieAnimationView lottieBowlers, @NonNull LottieAnimationView lottieLastMatches, @NonNull LottieAnimationView lottieHighestScores, @NonNull LottieAnimationView lottiePlayerPreview, @NonNull LottieAnimationView lottieHeadToHead, @NonNull RecyclerView rvBatters, @NonNull RecyclerView rvBowlers, @NonNull RadioButton rbBattersTeamA, @NonNull TextView tvBattersEmpty, @NonNull LinearLayout layBattersData, @NonNull RadioButton rbBowlersTeamA, @NonNull TextView tvBowlersEmpty, @NonNull LinearLayout layBowlersData, @NonNull TextView tvDateTimeLocation, @NonNull com.norvirex.android.view.TextView tvTeamAName, @NonNull com.norvirex.android.view.TextView tvTeamBName, @NonNull CircleImageView ivTeamALogo, @NonNull CircleImageView ivTeamBLogo, @NonNull ProgressBar progressBarAnalyseBatters, @NonNull CardView cardAnalyseBatters, @NonNull ProgressBar progressBarAnalyseBowlers, @NonNull CardView cardAnalyseBowlers, @NonNull LinearLayout lnrAnalyseBowlersData, @NonNull RadioButton radioAnalyseBowlersTeamA, @NonNull RadioButton radioAnalyseBowlersTeamB, @NonNull com.norvirex.android.view.TextView tvAnalyseBowlersTitle, @NonNull ImageView ivVideoAnalyseBowlers, @NonNull LockProBinding viewAnalyseBowlersLock, @NonNull ProgressBar progressBarGroundInsights, @NonNull LinearLayout lnrGroundInsightsData, @NonNull com.norvirex.android.view.TextView tvGroundInsightsTitle, @NonNull ImageView ivVideoGroundInsights, @NonNull TextView tvGroundInsightsGroundName, @NonNull TextView tvGroundInsightsOverAll, @NonNull TextView tvGroundInsightsBestSuitedFor, @NonNull TextView tvGroundInsightsFirstInningAvgScore, @NonNull TextView tvGroundInsightsHighestScoreChased, @NonNull TextView tvGroundInsightsPacePer, @NonNull TextView tvGroundInsightsSpinPer, @NonNull ProgressBar progressBar, @NonNull ImageView imgGroundInsightsLocation, @NonNull RecyclerView rvGroundInsightsStatement, @NonNull ProgressBar progressBarHighestScores, @NonNull LinearLayout lnrHighestScoresData, @NonNull com.norvirex.android.view.TextView tvHighestScoresTitle, @NonNull ImageView ivVideoHighestScores, @NonNull TextView tvHighestScoresTeamAName, @NonNull TextView tvHighestScoresTeamAGroundName, @NonNull TextView tvHighestScoresTeamAFirstInning, @NonNull TextView tvHighestScoresTeamAScoreChased, @NonNull TextView tvHighestScoresTeamBName, @NonNull TextView tvHighestScoresTeamBGroundName, @NonNull TextView tvHighestScoresTeamBFirstInning, @NonNull TextView tvHighestScoresTeamBScoreChased, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout lnrAnalyseBattersData, @NonNull LinearLayout lnrLastFiveMatchesData, @NonNull SquaredImageView ivInfoTossInsights, @NonNull CardView cardTossInsights, @NonNull ImageView ivInfoAnalyseBatters, @NonNull LockProBinding viewAnalyseBattersLock, @NonNull ImageView ivInfoAnalyseBowlers, @NonNull ImageView tossInsightsHelpVideo, @NonNull CardView cardAnalyseBowlersHighlights, @NonNull ImageView ivLastFiveMatchesHelpVideo, @NonNull ImageView ivShareAnalyseBatters, @NonNull ImageView ivShareAnalyseBowlers, @NonNull ImageView ivShareGroundInsights, @NonNull ImageView ivShareHighestScores, @NonNull ImageView ivShareLastFiveMatches, @NonNull ImageView ivShareLastMatchPlayingXI, @NonNull ImageView ivShareTossInsights, @NonNull ImageView ivVideoAnalyseBatters, @NonNull ImageView ivVideoLastFiveMatches, @NonNull ImageView ivVideoTossInsights, @NonNull LinearLayout layoutHighlights, @NonNull LinearLayout lnrLastFiveMatchesHeadToHead, @NonNull LinearLayout lnrLastFiveMatchesResultTeamA, @NonNull LinearLayout lnrLastFiveMatchesResultTeamB, @NonNull RadioButton radioAnalyseBattersTeamA, @NonNull RadioButton radioAnalyseBattersTeamB, @NonNull RadioGroup radioGroupAnalyseBatters, @NonNull RadioGroup radioGroupAnalyseBowlers, @NonNull RecyclerView rvAnalyseBattersHighlights, @NonNull RecyclerView rvAnalyseBowlersHighlights, @NonNull RecyclerView rvHighlights, @NonNull RecyclerView rvTeamAResults, @NonNull RecyclerView rvTeamBResults, @NonNull com.norvirex.android.view.TextView tvAnalyseBattersTitle, @NonNull TextView tvAnalyseBowlersBatterName, @NonNull TextView tvAnalyseBowlersBatterStyle, @NonNull TextView tvAnalyseBowlersConcedesMostRuns, @NonNull TextView tvAnalyseBowlersGoodOptionVs, @NonNull TextView tvAnalyseBowlersLastMatchesData, @NonNull TextView tvAnalyseBowlersLastMatchesTitle, @NonNull TextView tvAnalyseBowlersMostEffective, @NonNull TextView tvAnalyseBowlersStrongAgainst, @NonNull TextView tvBatterCategory, @NonNull TextView tvBatterName, @NonNull TextView tvBatterStats, @NonNull TextView tvBestBowlingOption, @NonNull TextView tvDateTime, @NonNull TextView tvHeadToHeadScore, @NonNull TextView tvHeadToHeadTeamA, @NonNull TextView tvHeadToHeadTeamB, @NonNull com.norvirex.android.view.TextView tvLastFiveMatchesTitle, @NonNull TextView tvLastMatchesCount, @NonNull TextView tvMostProductiveShot, @NonNull TextView tvSrAgainstPace, @NonNull TextView tvSrAgainstSpin, @NonNull TextView tvTeamALastFiveName, @NonNull TextView tvTeamBLastFiveName, @NonNull TextView tvWeakAgainst) {
    // Plain assignments: nothing is validated or configured. The @NonNull annotations are not
    // checked at run time, so the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.progressBarLastFiveMatches = progressBarLastFiveMatches;
    this.layLastFiveMatches = layLastFiveMatches;
    this.progressBarLastMatchPlayingXI = progressBarLastMatchPlayingXI;
    this.cardLastMatchPlayingXI = cardLastMatchPlayingXI;
    this.lnrLastMatchPlayingXIData = lnrLastMatchPlayingXIData;
    this.radioGroupLastMatchPlayingXI = radioGroupLastMatchPlayingXI;
    this.radioLastMatchPlayingXITeamA = radioLastMatchPlayingXITeamA;
    this.radioLastMatchPlayingXITeamB = radioLastMatchPlayingXITeamB;
    this.tvLastMatchPlayingXITitle = tvLastMatchPlayingXITitle;
    this.ivVideoLastMatchPlayingXI = ivVideoLastMatchPlayingXI;
    this.rvLastMatchPlayingXI = rvLastMatchPlayingXI;
    this.viewLastMatchPlayingXILock = viewLastMatchPlayingXILock;
    this.ivInfoHighestScores = ivInfoHighestScores;
    this.viewHighestScoresLock = viewHighestScoresLock;
    this.cardHighestScores = cardHighestScores;
    this.ivInfoLastFiveMatches = ivInfoLastFiveMatches;
    this.viewLastFiveMatchesLock = viewLastFiveMatchesLock;
    this.cardLastFiveMatches = cardLastFiveMatches;
    this.ivInfoLastMatchPlayingXI = ivInfoLastMatchPlayingXI;
    this.rvLastFiveMatchesTeamA = rvLastFiveMatchesTeamA;
    this.imgLastFiveMatchesArrowTeamA = imgLastFiveMatchesArrowTeamA;
    this.rvLastFiveMatchesTeamB = rvLastFiveMatchesTeamB;
    this.imgLastFiveMatchesArrowTeamB = imgLastFiveMatchesArrowTeamB;
    this.rvLastFiveMatchesHeadToHead = rvLastFiveMatchesHeadToHead;
    this.imgLastFiveMatchesArrowHeadToHead = imgLastFiveMatchesArrowHeadToHead;
    this.recyclerViewAnalyseBattersPlayers = recyclerViewAnalyseBattersPlayers;
    this.recyclerViewAnalyseBowlersPlayers = recyclerViewAnalyseBowlersPlayers;
    this.ivInfoGroundInsights = ivInfoGroundInsights;
    this.viewGroundInsightsLock = viewGroundInsightsLock;
    this.cardGroundInsights = cardGroundInsights;
    this.tvInsightsTitle = tvInsightsTitle;
    this.progressTossInsights = progressTossInsights;
    this.layTossInsights = layTossInsights;
    this.lnrTossInsightsData = lnrTossInsightsData;
    this.tvTossInsightsTitle = tvTossInsightsTitle;
    this.tvGroundTitle = tvGroundTitle;
    this.tvGroundBatFirstWon = tvGroundBatFirstWon;
    this.tvGroundBowlFirstWon = tvGroundBowlFirstWon;
    this.progressGroundBatFirstWon = progressGroundBatFirstWon;
    this.tvTeamATitle = tvTeamATitle;
    this.tvTeamABatFirstWon = tvTeamABatFirstWon;
    this.tvTeamABowlFirstWon = tvTeamABowlFirstWon;
    this.progressTeamABatFirstWon = progressTeamABatFirstWon;
    this.tvTeamBTitle = tvTeamBTitle;
    this.tvTeamBBatFirstWon = tvTeamBBatFirstWon;
    this.tvTeamBBowlFirstWon = tvTeamBBowlFirstWon;
    this.progressTeamBBatFirstWon = progressTeamBBatFirstWon;
    // The lock sections are stored as LockProBinding objects, not as views, so code using this
    // class goes through them to reach a lock's contents.
    this.viewTossInsightsLock = viewTossInsightsLock;
    this.layContent = layContent;
    this.cardSummary = cardSummary;
    this.cardBatters = cardBatters;
    this.cardBowlers = cardBowlers;
    this.cardLastMatches = cardLastMatches;
    this.layFooter = layFooter;
    this.cardPlayerPreview = cardPlayerPreview;
    this.lottieSummary = lottieSummary;
    this.lottieBatters = lottieBatters;
    this.lottieBowlers = lottieBowlers;
    this.lottieLastMatches = lottieLastMatches;
    this.lottieHighestScores = lottieHighestScores;
    this.lottiePlayerPreview = lottiePlayerPreview;
    this.lottieHeadToHead = lottieHeadToHead;
    this.rvBatters = rvBatters;
    this.rvBowlers = rvBowlers;
    this.rbBattersTeamA = rbBattersTeamA;
    this.tvBattersEmpty = tvBattersEmpty;
    this.layBattersData = layBattersData;
    this.rbBowlersTeamA = rbBowlersTeamA;
    this.tvBowlersEmpty = tvBowlersEmpty;
    this.layBowlersData = layBowlersData;
    this.tvDateTimeLocation = tvDateTimeLocation;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.ivTeamALogo = ivTeamALogo;
    this.ivTeamBLogo = ivTeamBLogo;
    this.progressBarAnalyseBatters = progressBarAnalyseBatters;
    this.cardAnalyseBatters = cardAnalyseBatters;
    this.progressBarAnalyseBowlers = progressBarAnalyseBowlers;
    this.cardAnalyseBowlers = cardAnalyseBowlers;
    this.lnrAnalyseBowlersData = lnrAnalyseBowlersData;
    this.radioAnalyseBowlersTeamA = radioAnalyseBowlersTeamA;
    this.radioAnalyseBowlersTeamB = radioAnalyseBowlersTeamB;
    this.tvAnalyseBowlersTitle = tvAnalyseBowlersTitle;
    this.ivVideoAnalyseBowlers = ivVideoAnalyseBowlers;
    this.viewAnalyseBowlersLock = viewAnalyseBowlersLock;
    this.progressBarGroundInsights = progressBarGroundInsights;
    this.lnrGroundInsightsData = lnrGroundInsightsData;
    this.tvGroundInsightsTitle = tvGroundInsightsTitle;
    this.ivVideoGroundInsights = ivVideoGroundInsights;
    this.tvGroundInsightsGroundName = tvGroundInsightsGroundName;
    this.tvGroundInsightsOverAll = tvGroundInsightsOverAll;
    this.tvGroundInsightsBestSuitedFor = tvGroundInsightsBestSuitedFor;
    this.tvGroundInsightsFirstInningAvgScore = tvGroundInsightsFirstInningAvgScore;
    this.tvGroundInsightsHighestScoreChased = tvGroundInsightsHighestScoreChased;
    this.tvGroundInsightsPacePer = tvGroundInsightsPacePer;
    this.tvGroundInsightsSpinPer = tvGroundInsightsSpinPer;
    this.progressBar = progressBar;
    this.imgGroundInsightsLocation = imgGroundInsightsLocation;
    this.rvGroundInsightsStatement = rvGroundInsightsStatement;
    this.progressBarHighestScores = progressBarHighestScores;
    this.lnrHighestScoresData = lnrHighestScoresData;
    this.tvHighestScoresTitle = tvHighestScoresTitle;
    this.ivVideoHighestScores = ivVideoHighestScores;
    this.tvHighestScoresTeamAName = tvHighestScoresTeamAName;
    this.tvHighestScoresTeamAGroundName = tvHighestScoresTeamAGroundName;
    this.tvHighestScoresTeamAFirstInning = tvHighestScoresTeamAFirstInning;
    this.tvHighestScoresTeamAScoreChased = tvHighestScoresTeamAScoreChased;
    this.tvHighestScoresTeamBName = tvHighestScoresTeamBName;
    this.tvHighestScoresTeamBGroundName = tvHighestScoresTeamBGroundName;
    this.tvHighestScoresTeamBFirstInning = tvHighestScoresTeamBFirstInning;
    this.tvHighestScoresTeamBScoreChased = tvHighestScoresTeamBScoreChased;
    this.nestedScrollView = nestedScrollView;
    this.lnrAnalyseBattersData = lnrAnalyseBattersData;
    this.lnrLastFiveMatchesData = lnrLastFiveMatchesData;
    this.ivInfoTossInsights = ivInfoTossInsights;
    this.cardTossInsights = cardTossInsights;
    this.ivInfoAnalyseBatters = ivInfoAnalyseBatters;
    this.viewAnalyseBattersLock = viewAnalyseBattersLock;
    this.ivInfoAnalyseBowlers = ivInfoAnalyseBowlers;
    this.tossInsightsHelpVideo = tossInsightsHelpVideo;
    this.cardAnalyseBowlersHighlights = cardAnalyseBowlersHighlights;
    this.ivLastFiveMatchesHelpVideo = ivLastFiveMatchesHelpVideo;
    this.ivShareAnalyseBatters = ivShareAnalyseBatters;
    this.ivShareAnalyseBowlers = ivShareAnalyseBowlers;
    this.ivShareGroundInsights = ivShareGroundInsights;
    this.ivShareHighestScores = ivShareHighestScores;
    this.ivShareLastFiveMatches = ivShareLastFiveMatches;
    this.ivShareLastMatchPlayingXI = ivShareLastMatchPlayingXI;
    this.ivShareTossInsights = ivShareTossInsights;
    this.ivVideoAnalyseBatters = ivVideoAnalyseBatters;
    this.ivVideoLastFiveMatches = ivVideoLastFiveMatches;
    this.ivVideoTossInsights = ivVideoTossInsights;
    this.layoutHighlights = layoutHighlights;
    this.lnrLastFiveMatchesHeadToHead = lnrLastFiveMatchesHeadToHead;
    this.lnrLastFiveMatchesResultTeamA = lnrLastFiveMatchesResultTeamA;
    this.lnrLastFiveMatchesResultTeamB = lnrLastFiveMatchesResultTeamB;
    this.radioAnalyseBattersTeamA = radioAnalyseBattersTeamA;
    this.radioAnalyseBattersTeamB = radioAnalyseBattersTeamB;
    this.radioGroupAnalyseBatters = radioGroupAnalyseBatters;
    this.radioGroupAnalyseBowlers = radioGroupAnalyseBowlers;
    this.rvAnalyseBattersHighlights = rvAnalyseBattersHighlights;
    this.rvAnalyseBowlersHighlights = rvAnalyseBowlersHighlights;
    this.rvHighlights = rvHighlights;
    this.rvTeamAResults = rvTeamAResults;
    this.rvTeamBResults = rvTeamBResults;
    this.tvAnalyseBattersTitle = tvAnalyseBattersTitle;
    this.tvAnalyseBowlersBatterName = tvAnalyseBowlersBatterName;
    this.tvAnalyseBowlersBatterStyle = tvAnalyseBowlersBatterStyle;
    this.tvAnalyseBowlersConcedesMostRuns = tvAnalyseBowlersConcedesMostRuns;
    this.tvAnalyseBowlersGoodOptionVs = tvAnalyseBowlersGoodOptionVs;
    this.tvAnalyseBowlersLastMatchesData = tvAnalyseBowlersLastMatchesData;
    this.tvAnalyseBowlersLastMatchesTitle = tvAnalyseBowlersLastMatchesTitle;
    this.tvAnalyseBowlersMostEffective = tvAnalyseBowlersMostEffective;
    this.tvAnalyseBowlersStrongAgainst = tvAnalyseBowlersStrongAgainst;
    this.tvBatterCategory = tvBatterCategory;
    this.tvBatterName = tvBatterName;
    this.tvBatterStats = tvBatterStats;
    this.tvBestBowlingOption = tvBestBowlingOption;
    this.tvDateTime = tvDateTime;
    this.tvHeadToHeadScore = tvHeadToHeadScore;
    this.tvHeadToHeadTeamA = tvHeadToHeadTeamA;
    this.tvHeadToHeadTeamB = tvHeadToHeadTeamB;
    this.tvLastFiveMatchesTitle = tvLastFiveMatchesTitle;
    this.tvLastMatchesCount = tvLastMatchesCount;
    this.tvMostProductiveShot = tvMostProductiveShot;
    this.tvSrAgainstPace = tvSrAgainstPace;
    this.tvSrAgainstSpin = tvSrAgainstSpin;
    this.tvTeamALastFiveName = tvTeamALastFiveName;
    this.tvTeamBLastFiveName = tvTeamBLastFiveName;
    // After the last assignment, the binding keeps no listeners or state of its own beyond these
    // final references.
    this.tvWeakAgainst = tvWeakAgainst;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant LinearLayout return type, so callers get the
   * concrete root without casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingMatchInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root then gets no layout parameters
    // from a container, and the caller must add it to a hierarchy itself, for example by passing
    // getRoot() to Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingMatchInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout parameters for the root from it. Not attaching here
    // keeps the return value as the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_upcoming_match_insights, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if a child is missing, bind
    // throws after the root is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // In both branches bind receives the layout's own root, so attaching does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView and returns the filled binding, or throws
   * NullPointerException naming the first id that is absent. rootView must be this layout's
   * LinearLayout root. Every lookup is a separate search of the tree, so the cost grows with both
   * the number of fields and the size of the layout.
   */
  @NonNull
  public static UpcomingMatchInsightsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // The labeled block works like a single exit: every failed lookup breaks out of it to the
    // throw below, while the success path returns from inside. The code after the block therefore
    // runs only on failure.
    missingId: {
      id = R.id.progressBarLastFiveMatches;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. An element of another type throws ClassCastException here instead of being
      // reported as missing. The search covers the descendants of rootView, not rootView itself.
      ProgressBar progressBarLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLastFiveMatches == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both R.id.layLastFiveMatches and R.id.cardLastMatchPlayingXI are absent, only
      // layLastFiveMatches appears in the message, because it is searched first.
      id = R.id.layLastFiveMatches;
      LinearLayout layLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (layLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.progressBarLastMatchPlayingXI;
      ProgressBar progressBarLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.cardLastMatchPlayingXI;
      CardView cardLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (cardLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.lnrLastMatchPlayingXIData;
      LinearLayout lnrLastMatchPlayingXIData = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastMatchPlayingXIData == null) {
        break missingId;
      }

      // The group is required even though its buttons are looked up separately below. Removing the
      // group from the layout fails here, before either button is checked.
      id = R.id.radioGroupLastMatchPlayingXI;
      RadioGroup radioGroupLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLastMatchPlayingXI == null) {
        break missingId;
      }

      // Found by its own id anywhere under the root. It does not have to sit inside the group just
      // found for this lookup to succeed.
      id = R.id.radioLastMatchPlayingXITeamA;
      RadioButton radioLastMatchPlayingXITeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioLastMatchPlayingXITeamA == null) {
        break missingId;
      }

      id = R.id.radioLastMatchPlayingXITeamB;
      RadioButton radioLastMatchPlayingXITeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioLastMatchPlayingXITeamB == null) {
        break missingId;
      }

      // The local is typed with the custom TextView class, so the implicit cast checks the layout
      // element against that class, not against android.widget.TextView.
      id = R.id.tvLastMatchPlayingXITitle;
      com.norvirex.android.view.TextView tvLastMatchPlayingXITitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMatchPlayingXITitle == null) {
        break missingId;
      }

      id = R.id.ivVideoLastMatchPlayingXI;
      ImageView ivVideoLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.rvLastMatchPlayingXI;
      RecyclerView rvLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatchPlayingXI == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because its concrete type matters only to
      // LockProBinding. This method checks only that the root exists; its contents are resolved by
      // LockProBinding.bind.
      id = R.id.viewLastMatchPlayingXILock;
      View viewLastMatchPlayingXILock = ViewBindings.findChildViewById(rootView, id);
      if (viewLastMatchPlayingXILock == null) {
        break missingId;
      }
      // Built right after the null check and before the next lookup. If LockProBinding.bind
      // throws, the remaining lookups never run and this method's own missing-id message is not
      // produced.
      LockProBinding binding_viewLastMatchPlayingXILock = LockProBinding.bind(viewLastMatchPlayingXILock);

      id = R.id.ivInfoHighestScores;
      ImageView ivInfoHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHighestScores == null) {
        break missingId;
      }

      id = R.id.viewHighestScoresLock;
      View viewHighestScoresLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHighestScoresLock == null) {
        break missingId;
      }
      // Same pattern for the highest scores lock: the include's root must exist, then its binding
      // is built in place and kept for the constructor.
      LockProBinding binding_viewHighestScoresLock = LockProBinding.bind(viewHighestScoresLock);

      id = R.id.cardHighestScores;
      CardView cardHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (cardHighestScores == null) {
        break missingId;
      }

      id = R.id.ivInfoLastFiveMatches;
      ImageView ivInfoLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.viewLastFiveMatchesLock;
      View viewLastFiveMatchesLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLastFiveMatchesLock == null) {
        break missingId;
      }
      // Third lock section, handled exactly like the two before it. The nested binding, not the
      // raw view, is what the constructor receives.
      LockProBinding binding_viewLastFiveMatchesLock = LockProBinding.bind(viewLastFiveMatchesLock);

      id = R.id.cardLastFiveMatches;
      CardView cardLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivInfoLastMatchPlayingXI;
      ImageView ivInfoLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLastMatchPlayingXI == null) {
        break missingId;
      }

      // The three last-five-matches lists are each found by their own id. None is derived from
      // another, so each must be present in the layout.
      id = R.id.rvLastFiveMatchesTeamA;
      RecyclerView rvLastFiveMatchesTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesTeamA == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowTeamA;
      ImageView imgLastFiveMatchesArrowTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowTeamA == null) {
        break missingId;
      }

      id = R.id.rvLastFiveMatchesTeamB;
      RecyclerView rvLastFiveMatchesTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesTeamB == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowTeamB;
      ImageView imgLastFiveMatchesArrowTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowTeamB == null) {
        break missingId;
      }

      // The head-to-head list is checked before its arrow image. If both are missing, this id is
      // the one reported.
      id = R.id.rvLastFiveMatchesHeadToHead;
      RecyclerView rvLastFiveMatchesHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (rvLastFiveMatchesHeadToHead == null) {
        break missingId;
      }

      id = R.id.imgLastFiveMatchesArrowHeadToHead;
      ImageView imgLastFiveMatchesArrowHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (imgLastFiveMatchesArrowHeadToHead == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnalyseBattersPlayers;
      RecyclerView recyclerViewAnalyseBattersPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnalyseBattersPlayers == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnalyseBowlersPlayers;
      RecyclerView recyclerViewAnalyseBowlersPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnalyseBowlersPlayers == null) {
        break missingId;
      }

      id = R.id.ivInfoGroundInsights;
      ImageView ivInfoGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoGroundInsights == null) {
        break missingId;
      }

      id = R.id.viewGroundInsightsLock;
      View viewGroundInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewGroundInsightsLock == null) {
        break missingId;
      }
      // The ground insights lock follows the same two steps: find the include's root, then wrap
      // it. A null root breaks out before any wrapping is attempted.
      LockProBinding binding_viewGroundInsightsLock = LockProBinding.bind(viewGroundInsightsLock);

      id = R.id.cardGroundInsights;
      CardView cardGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardGroundInsights == null) {
        break missingId;
      }

      // Assigned to an android.widget.TextView local, the short-named import, so the custom
      // subclass requirement used for the section titles does not apply here.
      id = R.id.tvInsightsTitle;
      TextView tvInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsTitle == null) {
        break missingId;
      }

      id = R.id.progressTossInsights;
      ProgressBar progressTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (progressTossInsights == null) {
        break missingId;
      }

      id = R.id.layTossInsights;
      LinearLayout layTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (layTossInsights == null) {
        break missingId;
      }

      id = R.id.lnrTossInsightsData;
      LinearLayout lnrTossInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossInsightsData == null) {
        break missingId;
      }

      id = R.id.tvTossInsightsTitle;
      com.norvirex.android.view.TextView tvTossInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvGroundTitle;
      TextView tvGroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundTitle == null) {
        break missingId;
      }

      id = R.id.tvGroundBatFirstWon;
      TextView tvGroundBatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundBatFirstWon == null) {
        break missingId;
      }

      id = R.id.tvGroundBowlFirstWon;
      TextView tvGroundBowlFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundBowlFirstWon == null) {
        break missingId;
      }

      // A missing bar here is reported even if all the ground text fields before it were found.
      // Each view in this block is checked on its own.
      id = R.id.progressGroundBatFirstWon;
      ProgressBar progressGroundBatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (progressGroundBatFirstWon == null) {
        break missingId;
      }

      // If tvTeamATitle and tvTeamBTitle were both missing, only R.id.tvTeamATitle would reach the
      // message, since team A's fields are searched first.
      id = R.id.tvTeamATitle;
      TextView tvTeamATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATitle == null) {
        break missingId;
      }

      id = R.id.tvTeamABatFirstWon;
      TextView tvTeamABatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamABatFirstWon == null) {
        break missingId;
      }

      id = R.id.tvTeamABowlFirstWon;
      TextView tvTeamABowlFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamABowlFirstWon == null) {
        break missingId;
      }

      id = R.id.progressTeamABatFirstWon;
      ProgressBar progressTeamABatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (progressTeamABatFirstWon == null) {
        break missingId;
      }

      id = R.id.tvTeamBTitle;
      TextView tvTeamBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamBBatFirstWon;
      TextView tvTeamBBatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBBatFirstWon == null) {
        break missingId;
      }

      id = R.id.tvTeamBBowlFirstWon;
      TextView tvTeamBBowlFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBBowlFirstWon == null) {
        break missingId;
      }

      id = R.id.progressTeamBBatFirstWon;
      ProgressBar progressTeamBBatFirstWon = ViewBindings.findChildViewById(rootView, id);
      if (progressTeamBBatFirstWon == null) {
        break missingId;
      }

      id = R.id.viewTossInsightsLock;
      View viewTossInsightsLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTossInsightsLock == null) {
        break missingId;
      }
      // Toss lock binding, created before layContent is searched. A failure inside the nested bind
      // therefore stops the lookups that follow.
      LockProBinding binding_viewTossInsightsLock = LockProBinding.bind(viewTossInsightsLock);

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.cardBatters;
      CardView cardBatters = ViewBindings.findChildViewById(rootView, id);
      if (cardBatters == null) {
        break missingId;
      }

      id = R.id.cardBowlers;
      CardView cardBowlers = ViewBindings.findChildViewById(rootView, id);
      if (cardBowlers == null) {
        break missingId;
      }

      id = R.id.cardLastMatches;
      CardView cardLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (cardLastMatches == null) {
        break missingId;
      }

      id = R.id.layFooter;
      FrameLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.cardPlayerPreview;
      CardView cardPlayerPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerPreview == null) {
        break missingId;
      }

      // Each animation view is only found, never started. A layout element that is not a
      // LottieAnimationView fails the implicit cast on this assignment.
      id = R.id.lottieSummary;
      LottieAnimationView lottieSummary = ViewBindings.findChildViewById(rootView, id);
      if (lottieSummary == null) {
        break missingId;
      }

      id = R.id.lottieBatters;
      LottieAnimationView lottieBatters = ViewBindings.findChildViewById(rootView, id);
      if (lottieBatters == null) {
        break missingId;
      }

      id = R.id.lottieBowlers;
      LottieAnimationView lottieBowlers = ViewBindings.findChildViewById(rootView, id);
      if (lottieBowlers == null) {
        break missingId;
      }

      id = R.id.lottieLastMatches;
      LottieAnimationView lottieLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (lottieLastMatches == null) {
        break missingId;
      }

      id = R.id.lottieHighestScores;
      LottieAnimationView lottieHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (lottieHighestScores == null) {
        break missingId;
      }

      id = R.id.lottiePlayerPreview;
      LottieAnimationView lottiePlayerPreview = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlayerPreview == null) {
        break missingId;
      }

      id = R.id.lottieHeadToHead;
      LottieAnimationView lottieHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeadToHead == null) {
        break missingId;
      }

      id = R.id.rvBatters;
      RecyclerView rvBatters = ViewBindings.findChildViewById(rootView, id);
      if (rvBatters == null) {
        break missingId;
      }

      id = R.id.rvBowlers;
      RecyclerView rvBowlers = ViewBindings.findChildViewById(rootView, id);
      if (rvBowlers == null) {
        break missingId;
      }

      // The team A button is looked up without its group. The binding holds no group for this set,
      // so checking or clearing buttons here is left to the caller.
      id = R.id.rbBattersTeamA;
      RadioButton rbBattersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rbBattersTeamA == null) {
        break missingId;
      }

      id = R.id.tvBattersEmpty;
      TextView tvBattersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBattersEmpty == null) {
        break missingId;
      }

      id = R.id.layBattersData;
      LinearLayout layBattersData = ViewBindings.findChildViewById(rootView, id);
      if (layBattersData == null) {
        break missingId;
      }

      id = R.id.rbBowlersTeamA;
      RadioButton rbBowlersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rbBowlersTeamA == null) {
        break missingId;
      }

      id = R.id.tvBowlersEmpty;
      TextView tvBowlersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlersEmpty == null) {
        break missingId;
      }

      id = R.id.layBowlersData;
      LinearLayout layBowlersData = ViewBindings.findChildViewById(rootView, id);
      if (layBowlersData == null) {
        break missingId;
      }

      id = R.id.tvDateTimeLocation;
      TextView tvDateTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeLocation == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      com.norvirex.android.view.TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      com.norvirex.android.view.TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      // The local type is CircleImageView, so the element at R.id.ivTeamALogo must be that class
      // or a subclass of it; a plain ImageView would fail the cast.
      id = R.id.ivTeamALogo;
      CircleImageView ivTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamALogo == null) {
        break missingId;
      }

      id = R.id.ivTeamBLogo;
      CircleImageView ivTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBLogo == null) {
        break missingId;
      }

      id = R.id.progressBarAnalyseBatters;
      ProgressBar progressBarAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBatters;
      CardView cardAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.progressBarAnalyseBowlers;
      ProgressBar progressBarAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBowlers;
      CardView cardAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBowlersData;
      LinearLayout lnrAnalyseBowlersData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBowlersData == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBowlersTeamA;
      RadioButton radioAnalyseBowlersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBowlersTeamA == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBowlersTeamB;
      RadioButton radioAnalyseBowlersTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBowlersTeamB == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersTitle;
      com.norvirex.android.view.TextView tvAnalyseBowlersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersTitle == null) {
        break missingId;
      }

      id = R.id.ivVideoAnalyseBowlers;
      ImageView ivVideoAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.viewAnalyseBowlersLock;
      View viewAnalyseBowlersLock = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyseBowlersLock == null) {
        break missingId;
      }
      // Bowlers analysis lock, wrapped immediately after its root is found, like every other lock
      // include in this method.
      LockProBinding binding_viewAnalyseBowlersLock = LockProBinding.bind(viewAnalyseBowlersLock);

      id = R.id.progressBarGroundInsights;
      ProgressBar progressBarGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGroundInsights == null) {
        break missingId;
      }

      id = R.id.lnrGroundInsightsData;
      LinearLayout lnrGroundInsightsData = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundInsightsData == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsTitle;
      com.norvirex.android.view.TextView tvGroundInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsTitle == null) {
        break missingId;
      }

      id = R.id.ivVideoGroundInsights;
      ImageView ivVideoGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGroundInsights == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsGroundName;
      TextView tvGroundInsightsGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsGroundName == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsOverAll;
      TextView tvGroundInsightsOverAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsOverAll == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsBestSuitedFor;
      TextView tvGroundInsightsBestSuitedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsBestSuitedFor == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsFirstInningAvgScore;
      TextView tvGroundInsightsFirstInningAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsFirstInningAvgScore == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsHighestScoreChased;
      TextView tvGroundInsightsHighestScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsHighestScoreChased == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsPacePer;
      TextView tvGroundInsightsPacePer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsPacePer == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsSpinPer;
      TextView tvGroundInsightsSpinPer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsSpinPer == null) {
        break missingId;
      }

      // Searches only beneath this layout's root. The shared R.id.progressBar constant cannot pick
      // up a view from another screen unless that view has been placed inside this tree.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.imgGroundInsightsLocation;
      ImageView imgGroundInsightsLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgGroundInsightsLocation == null) {
        break missingId;
      }

      id = R.id.rvGroundInsightsStatement;
      RecyclerView rvGroundInsightsStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvGroundInsightsStatement == null) {
        break missingId;
      }

      id = R.id.progressBarHighestScores;
      ProgressBar progressBarHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHighestScores == null) {
        break missingId;
      }

      id = R.id.lnrHighestScoresData;
      LinearLayout lnrHighestScoresData = ViewBindings.findChildViewById(rootView, id);
      if (lnrHighestScoresData == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTitle;
      com.norvirex.android.view.TextView tvHighestScoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTitle == null) {
        break missingId;
      }

      id = R.id.ivVideoHighestScores;
      ImageView ivVideoHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoHighestScores == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAName;
      TextView tvHighestScoresTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAGroundName;
      TextView tvHighestScoresTeamAGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAGroundName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAFirstInning;
      TextView tvHighestScoresTeamAFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAFirstInning == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamAScoreChased;
      TextView tvHighestScoresTeamAScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamAScoreChased == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBName;
      TextView tvHighestScoresTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBGroundName;
      TextView tvHighestScoresTeamBGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBGroundName == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBFirstInning;
      TextView tvHighestScoresTeamBFirstInning = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBFirstInning == null) {
        break missingId;
      }

      id = R.id.tvHighestScoresTeamBScoreChased;
      TextView tvHighestScoresTeamBScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestScoresTeamBScoreChased == null) {
        break missingId;
      }

      // The scroll view is found like any leaf view. Views nested inside it are still found by the
      // lookups above, because each search walks every descendant of rootView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.lnrAnalyseBattersData;
      LinearLayout lnrAnalyseBattersData = ViewBindings.findChildViewById(rootView, id);
      if (lnrAnalyseBattersData == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesData;
      LinearLayout lnrLastFiveMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesData == null) {
        break missingId;
      }

      // The local is typed SquaredImageView, so the cast on assignment requires that class. This
      // is the only ivInfo lookup that demands more than ImageView.
      id = R.id.ivInfoTossInsights;
      SquaredImageView ivInfoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTossInsights == null) {
        break missingId;
      }

      id = R.id.cardTossInsights;
      CardView cardTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTossInsights == null) {
        break missingId;
      }

      id = R.id.ivInfoAnalyseBatters;
      ImageView ivInfoAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.viewAnalyseBattersLock;
      View viewAnalyseBattersLock = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyseBattersLock == null) {
        break missingId;
      }
      // Batters analysis lock. Its binding is created here, although the matching field was
      // declared much earlier; only the constructor call decides where it is stored.
      LockProBinding binding_viewAnalyseBattersLock = LockProBinding.bind(viewAnalyseBattersLock);

      id = R.id.ivInfoAnalyseBowlers;
      ImageView ivInfoAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAnalyseBowlers == null) {
        break missingId;
      }

      // The id name has no iv prefix. The local, the field and the id must all use this same name
      // for the code to compile and bind.
      id = R.id.tossInsightsHelpVideo;
      ImageView tossInsightsHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (tossInsightsHelpVideo == null) {
        break missingId;
      }

      id = R.id.cardAnalyseBowlersHighlights;
      CardView cardAnalyseBowlersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyseBowlersHighlights == null) {
        break missingId;
      }

      id = R.id.ivLastFiveMatchesHelpVideo;
      ImageView ivLastFiveMatchesHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLastFiveMatchesHelpVideo == null) {
        break missingId;
      }

      id = R.id.ivShareAnalyseBatters;
      ImageView ivShareAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.ivShareAnalyseBowlers;
      ImageView ivShareAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.ivShareGroundInsights;
      ImageView ivShareGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGroundInsights == null) {
        break missingId;
      }

      id = R.id.ivShareHighestScores;
      ImageView ivShareHighestScores = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHighestScores == null) {
        break missingId;
      }

      id = R.id.ivShareLastFiveMatches;
      ImageView ivShareLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivShareLastMatchPlayingXI;
      ImageView ivShareLastMatchPlayingXI = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLastMatchPlayingXI == null) {
        break missingId;
      }

      id = R.id.ivShareTossInsights;
      ImageView ivShareTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTossInsights == null) {
        break missingId;
      }

      id = R.id.ivVideoAnalyseBatters;
      ImageView ivVideoAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.ivVideoLastFiveMatches;
      ImageView ivVideoLastFiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLastFiveMatches == null) {
        break missingId;
      }

      id = R.id.ivVideoTossInsights;
      ImageView ivVideoTossInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTossInsights == null) {
        break missingId;
      }

      id = R.id.layoutHighlights;
      LinearLayout layoutHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlights == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesHeadToHead;
      LinearLayout lnrLastFiveMatchesHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesHeadToHead == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesResultTeamA;
      LinearLayout lnrLastFiveMatchesResultTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesResultTeamA == null) {
        break missingId;
      }

      id = R.id.lnrLastFiveMatchesResultTeamB;
      LinearLayout lnrLastFiveMatchesResultTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrLastFiveMatchesResultTeamB == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBattersTeamA;
      RadioButton radioAnalyseBattersTeamA = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBattersTeamA == null) {
        break missingId;
      }

      id = R.id.radioAnalyseBattersTeamB;
      RadioButton radioAnalyseBattersTeamB = ViewBindings.findChildViewById(rootView, id);
      if (radioAnalyseBattersTeamB == null) {
        break missingId;
      }

      // Both radio groups are searched after the buttons they may contain. Each lookup walks the
      // tree again from rootView, so this order has no effect on the result.
      id = R.id.radioGroupAnalyseBatters;
      RadioGroup radioGroupAnalyseBatters = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnalyseBatters == null) {
        break missingId;
      }

      id = R.id.radioGroupAnalyseBowlers;
      RadioGroup radioGroupAnalyseBowlers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAnalyseBowlers == null) {
        break missingId;
      }

      id = R.id.rvAnalyseBattersHighlights;
      RecyclerView rvAnalyseBattersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseBattersHighlights == null) {
        break missingId;
      }

      id = R.id.rvAnalyseBowlersHighlights;
      RecyclerView rvAnalyseBowlersHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyseBowlersHighlights == null) {
        break missingId;
      }

      id = R.id.rvHighlights;
      RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = R.id.rvTeamAResults;
      RecyclerView rvTeamAResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAResults == null) {
        break missingId;
      }

      id = R.id.rvTeamBResults;
      RecyclerView rvTeamBResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBResults == null) {
        break missingId;
      }

      // The batters analysis title is checked only after the highlights lists. Its absence is
      // reported only if every earlier view was found.
      id = R.id.tvAnalyseBattersTitle;
      com.norvirex.android.view.TextView tvAnalyseBattersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBattersTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersBatterName;
      TextView tvAnalyseBowlersBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersBatterName == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersBatterStyle;
      TextView tvAnalyseBowlersBatterStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersBatterStyle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersConcedesMostRuns;
      TextView tvAnalyseBowlersConcedesMostRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersConcedesMostRuns == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersGoodOptionVs;
      TextView tvAnalyseBowlersGoodOptionVs = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersGoodOptionVs == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersLastMatchesData;
      TextView tvAnalyseBowlersLastMatchesData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersLastMatchesData == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersLastMatchesTitle;
      TextView tvAnalyseBowlersLastMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersLastMatchesTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersMostEffective;
      TextView tvAnalyseBowlersMostEffective = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersMostEffective == null) {
        break missingId;
      }

      id = R.id.tvAnalyseBowlersStrongAgainst;
      TextView tvAnalyseBowlersStrongAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBowlersStrongAgainst == null) {
        break missingId;
      }

      id = R.id.tvBatterCategory;
      TextView tvBatterCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterCategory == null) {
        break missingId;
      }

      id = R.id.tvBatterName;
      TextView tvBatterName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterName == null) {
        break missingId;
      }

      id = R.id.tvBatterStats;
      TextView tvBatterStats = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterStats == null) {
        break missingId;
      }

      id = R.id.tvBestBowlingOption;
      TextView tvBestBowlingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBowlingOption == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadScore;
      TextView tvHeadToHeadScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadScore == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamA;
      TextView tvHeadToHeadTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamA == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamB;
      TextView tvHeadToHeadTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamB == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatchesTitle;
      com.norvirex.android.view.TextView tvLastFiveMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatchesTitle == null) {
        break missingId;
      }

      id = R.id.tvLastMatchesCount;
      TextView tvLastMatchesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMatchesCount == null) {
        break missingId;
      }

      id = R.id.tvMostProductiveShot;
      TextView tvMostProductiveShot = ViewBindings.findChildViewById(rootView, id);
      if (tvMostProductiveShot == null) {
        break missingId;
      }

      id = R.id.tvSrAgainstPace;
      TextView tvSrAgainstPace = ViewBindings.findChildViewById(rootView, id);
      if (tvSrAgainstPace == null) {
        break missingId;
      }

      id = R.id.tvSrAgainstSpin;
      TextView tvSrAgainstSpin = ViewBindings.findChildViewById(rootView, id);
      if (tvSrAgainstSpin == null) {
        break missingId;
      }

      id = R.id.tvTeamALastFiveName;
      TextView tvTeamALastFiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamALastFiveName == null) {
        break missingId;
      }

      id = R.id.tvTeamBLastFiveName;
      TextView tvTeamBLastFiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBLastFiveName == null) {
        break missingId;
      }

      // Final lookup. Reaching past this check means every required view exists with the expected
      // type, so nothing after it can fail for a missing view.
      id = R.id.tvWeakAgainst;
      TextView tvWeakAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakAgainst == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups have passed, so a root of
      // another type throws ClassCastException here, not the missing-view exception. Each argument
      // lines up by position with the private constructor's parameters.
      return new UpcomingMatchInsightsBinding((LinearLayout) rootView, progressBarLastFiveMatches, layLastFiveMatches, progressBarLastMatchPlayingXI, cardLastMatchPlayingXI, lnrLastMatchPlayingXIData, radioGroupLastMatchPlayingXI, radioLastMatchPlayingXITeamA, radioLastMatchPlayingXITeamB, tvLastMatchPlayingXITitle, ivVideoLastMatchPlayingXI, rvLastMatchPlayingXI, binding_viewLastMatchPlayingXILock, ivInfoHighestScores, binding_viewHighestScoresLock, cardHighestScores, ivInfoLastFiveMatches, binding_viewLastFiveMatchesLock, cardLastFiveMatches, ivInfoLastMatchPlayingXI, rvLastFiveMatchesTeamA, imgLastFiveMatchesArrowTeamA, rvLastFiveMatchesTeamB, imgLastFiveMatchesArrowTeamB, rvLastFiveMatchesHeadToHead, imgLastFiveMatchesArrowHeadToHead, recyclerViewAnalyseBattersPlayers, recyclerViewAnalyseBowlersPlayers, ivInfoGroundInsights, binding_viewGroundInsightsLock, cardGroundInsights, tvInsightsTitle, progressTossInsights, layTossInsights, lnrTossInsightsData, tvTossInsightsTitle, tvGroundTitle, tvGroundBatFirstWon, tvGroundBowlFirstWon, progressGroundBatFirstWon, tvTeamATitle, tvTeamABatFirstWon, tvTeamABowlFirstWon, progressTeamABatFirstWon, tvTeamBTitle, tvTeamBBatFirstWon, tvTeamBBowlFirstWon, progressTeamBBatFirstWon, binding_viewTossInsightsLock, layContent, cardSummary, cardBatters, cardBowlers, cardLastMatches, layFooter, cardPlayerPreview, lottieSummary, lottieBatters, lottieBowlers, lottieLastMatches, lottieHighestScores, lottiePlayerPreview, lottieHeadToHead, rvBatters, rvBowlers, rbBattersTeamA, tvBattersEmpty, layBattersData, rbBowlersTeamA, tvBowlersEmpty, layBowlersData, tvDateTimeLocation, tvTeamAName, tvTeamBName, ivTeamALogo, ivTeamBLogo, progressBarAnalyseBatters, cardAnalyseBatters, progressBarAnalyseBowlers, cardAnalyseBowlers, lnrAnalyseBowlersData, radioAnalyseBowlersTeamA, radioAnalyseBowlersTeamB, tvAnalyseBowlersTitle, ivVideoAnalyseBowlers, binding_viewAnalyseBowlersLock, progressBarGroundInsights, lnrGroundInsightsData, tvGroundInsightsTitle, ivVideoGroundInsights, tvGroundInsightsGroundName, tvGroundInsightsOverAll, tvGroundInsightsBestSuitedFor, tvGroundInsightsFirstInningAvgScore, tvGroundInsightsHighestScoreChased, tvGroundInsightsPacePer, tvGroundInsightsSpinPer, progressBar, imgGroundInsightsLocation, rvGroundInsightsStatement, progressBarHighestScores, lnrHighestScoresData, tvHighestScoresTitle, ivVideoHighestScores, tvHighestScoresTeamAName, tvHighestScoresTeamAGroundName, tvHighestScoresTeamAFirstInning, tvHighestScoresTeamAScoreChased, tvHighestScoresTeamBName, tvHighestScoresTeamBGroundName, tvHighestScoresTeamBFirstInning, tvHighestScoresTeamBScoreChased, nestedScrollView, lnrAnalyseBattersData, lnrLastFiveMatchesData, ivInfoTossInsights, cardTossInsights, ivInfoAnalyseBatters, binding_viewAnalyseBattersLock, ivInfoAnalyseBowlers, tossInsightsHelpVideo, cardAnalyseBowlersHighlights, ivLastFiveMatchesHelpVideo, ivShareAnalyseBatters, ivShareAnalyseBowlers, ivShareGroundInsights, ivShareHighestScores, ivShareLastFiveMatches, ivShareLastMatchPlayingXI, ivShareTossInsights, ivVideoAnalyseBatters, ivVideoLastFiveMatches, ivVideoTossInsights, layoutHighlights, lnrLastFiveMatchesHeadToHead, lnrLastFiveMatchesResultTeamA, lnrLastFiveMatchesResultTeamB, radioAnalyseBattersTeamA, radioAnalyseBattersTeamB, radioGroupAnalyseBatters, radioGroupAnalyseBowlers, rvAnalyseBattersHighlights, rvAnalyseBowlersHighlights, rvHighlights, rvTeamAResults, rvTeamBResults, tvAnalyseBattersTitle, tvAnalyseBowlersBatterName, tvAnalyseBowlersBatterStyle, tvAnalyseBowlersConcedesMostRuns, tvAnalyseBowlersGoodOptionVs, tvAnalyseBowlersLastMatchesData, tvAnalyseBowlersLastMatchesTitle, tvAnalyseBowlersMostEffective, tvAnalyseBowlersStrongAgainst, tvBatterCategory, tvBatterName, tvBatterStats, tvBestBowlingOption, tvDateTime, tvHeadToHeadScore, tvHeadToHeadTeamA, tvHeadToHeadTeamB, tvLastFiveMatchesTitle, tvLastMatchesCount, tvMostProductiveShot, tvSrAgainstPace, tvSrAgainstSpin, tvTeamALastFiveName, tvTeamBLastFiveName, tvWeakAgainst);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes straight to whoever called bind or inflate. No partly built binding is
    // ever returned, so callers need not check fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
