/*
 * Resolves and holds typed references to the views of the summary_screen layout, so callers reach
 * them through fields instead of repeated lookups. inflate builds the tree from
 * R.layout.summary_screen, optionally attaches it to a parent, and hands the root to bind; bind
 * can also be called directly on a tree inflated elsewhere. bind looks up every id in a fixed
 * order and, at the first one that is absent, stops and throws a NullPointerException naming that
 * id, so a binding exists only when every view is present. The private constructor just stores the
 * found views in public final fields, and getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;

/** View binding for the summary_screen layout. */
public final class SummaryScreenBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; the summary_screen root must therefore
   * stay a LinearLayout (or subclass), otherwise bind fails with ClassCastException after all
   * child lookups have already succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SquaredImageView ivPlayer;

  /**
   * Most text fields use com.norvirex.android.view.TextView, written fully qualified because
   * android.widget.TextView is also imported for titleText and viewInsightsButton; the two types
   * are distinct, so a field cannot be moved between them without changing the layout's view
   * class.
   */
  @NonNull
  public final com.norvirex.android.view.TextView tvTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvDetail;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamNameOfPlayer;

  @NonNull
  public final com.norvirex.android.view.TextView tvWagonWheel;

  @NonNull
  public final LinearLayout layPOM;

  /**
   * Found under R.id.img_teamA: the id uses underscores while the field is camel case, so renaming
   * the layout id means changing the lookup in bind, not this field.
   */
  @NonNull
  public final CircleImageView imgTeamA;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamA;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamAScore;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamARr;

  @NonNull
  public final CircleImageView imgTeamB;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamB;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamBScore;

  @NonNull
  public final com.norvirex.android.view.TextView txtTeamBRr;

  @NonNull
  public final LinearLayout cardCommentary;

  /**
   * Typed as the library TextView although named like a button; bind accepts only a view of that
   * TextView class under R.id.btnInfo.
   */
  @NonNull
  public final com.norvirex.android.view.TextView btnInfo;

  /**
   * RecyclerView fields are only located here; no adapter or layout manager is attached by this
   * class, so the caller must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewBowler;

  @NonNull
  public final RecyclerView recyclerViewBatsmanLive;

  @NonNull
  public final RecyclerView recyclerViewBowlerLive;

  @NonNull
  public final com.norvirex.android.view.TextView txtRunRate;

  @NonNull
  public final com.norvirex.android.view.TextView txtWinBy;

  @NonNull
  public final RecyclerView recycleCommentary;

  @NonNull
  public final com.norvirex.android.view.TextView txtLastWkt;

  @NonNull
  public final com.norvirex.android.view.TextView txtPtnr;

  @NonNull
  public final com.norvirex.android.view.TextView txtMatchOver;

  @NonNull
  public final com.norvirex.android.view.TextView txtRecentOver;

  @NonNull
  public final com.norvirex.android.view.TextView txtTournament;

  /**
   * One of two SwipeRefreshLayout references; rootRefreshLayout is a separate id, and bind
   * requires both to exist in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final com.norvirex.android.view.TextView txtBallType;

  /**
   * Must be a RelativeLayout (or subclass) in the layout, as must lnrTeamBHdr, relError and
   * rltTeamBDetails; a LinearLayout under these ids fails the typed lookup.
   */
  @NonNull
  public final RelativeLayout lnrTeamAHdr;

  @NonNull
  public final RelativeLayout lnrTeamBHdr;

  /**
   * A plain ProgressBar; bind leaves its visibility and progress exactly as the layout declares
   * them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final com.norvirex.android.view.TextView txtError;

  @NonNull
  public final RelativeLayout rltTeamBDetails;

  @NonNull
  public final LinearLayout lnrShareView;

  @NonNull
  public final ImageView ivRRDivider;

  @NonNull
  public final com.norvirex.android.view.TextView btnFullCommentary;

  /**
   * CardView comes from androidx.cardview, so the layout must use that class (or a subclass) under
   * this id rather than a different card widget.
   */
  @NonNull
  public final CardView cardBestPerform;

  @NonNull
  public final RecyclerView recyclerViewBatsman;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final CardView cardPlayerOfMatch;

  @NonNull
  public final LinearLayout layBatBowl;

  @NonNull
  public final LinearLayout lnrRunRate;

  @NonNull
  public final LinearLayout layMatchDetail;

  @NonNull
  public final com.norvirex.android.view.TextView txtLastWktTitle;

  @NonNull
  public final com.norvirex.android.view.TextView txtPtnrTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvPinScore;

  @NonNull
  public final LinearLayout layHighlights;

  @NonNull
  public final LinearLayout lnrRROrProjectedScore;

  @NonNull
  public final com.norvirex.android.view.TextView tvPowerPlay;

  @NonNull
  public final CardView cvMatchStatus;

  @NonNull
  public final com.norvirex.android.view.TextView tvMatchType;

  @NonNull
  public final com.norvirex.android.view.TextView tvTargetTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvRROrProjectedScoreText;

  @NonNull
  public final com.norvirex.android.view.TextView tvRROrProjectedScore;

  @NonNull
  public final com.norvirex.android.view.TextView tvRPO;

  @NonNull
  public final com.norvirex.android.view.TextView tvTarget;

  @NonNull
  public final com.norvirex.android.view.TextView tvInsightsMessage;

  @NonNull
  public final com.norvirex.android.view.TextView tvInsightsDescMessage;

  /**
   * The library Button type; btnInfoText further down is an android.widget.Button, so the two
   * button fields are not the same type and need different handling if cast or replaced.
   */
  @NonNull
  public final com.norvirex.android.view.Button btnViewInsights;

  @NonNull
  public final LinearLayout lnrViewInsights;

  @NonNull
  public final com.norvirex.android.view.TextView txtComtry;

  @NonNull
  public final com.norvirex.android.view.TextView tvHowPlayerOfTheMatch;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderMaiden;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderEconomy;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderOver;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden;

  @NonNull
  public final com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy;

  @NonNull
  public final com.norvirex.android.view.TextView txtSponsorName;

  @NonNull
  public final RecyclerView recyclerSponsorsSummary;

  /**
   * Must be a FrameLayout in the layout, whatever its prefix suggests; the lookup in bind is typed
   * to FrameLayout.
   */
  @NonNull
  public final FrameLayout lnrInsights;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  /**
   * Lottie views are only located; bind does not load, start or loop any animation, so that is
   * left to the caller.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  /**
   * A TextSwitcher needs its child views or a view factory before text can be set on it; bind only
   * checks that the switcher exists.
   */
  @NonNull
  public final TextSwitcher textSwitchesStatement;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final LinearLayout lnrRateHere;

  @NonNull
  public final com.norvirex.android.view.Button btnRateHere;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  /**
   * The scroll container is required like every other view; if the layout ever drops it, bind
   * throws instead of leaving this field null.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout layLiveViews;

  @NonNull
  public final com.norvirex.android.view.TextView tvLiveViews;

  @NonNull
  public final com.norvirex.android.view.TextView tvViewAll;

  @NonNull
  public final LinearLayout layViews;

  @NonNull
  public final com.norvirex.android.view.TextView tvTotalViews;

  @NonNull
  public final com.norvirex.android.view.TextView tvMore;

  @NonNull
  public final com.norvirex.android.view.TextView tvCurrentPartnership;

  @NonNull
  public final com.norvirex.android.view.TextView tvCurrentRunRate;

  @NonNull
  public final com.norvirex.android.view.TextView tvInfo;

  @NonNull
  public final com.norvirex.android.view.TextView tvLast5OverRR;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAName;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAOver;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAOver2;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAScore;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamAScore2;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBName;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBOver;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBOver2;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBScore;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamBScore2;

  @NonNull
  public final com.norvirex.android.view.TextView tvTeamInning;

  @NonNull
  public final com.norvirex.android.view.TextView tvTossDetail;

  /**
   * Typed as plain View, as are viewInsightsCard, viewsLayout, headerLayout and
   * viewInningInsightsText: any view class under these ids passes bind, and callers must cast to
   * reach anything beyond View methods.
   */
  @NonNull
  public final View closeMiddleAdImage;

  @NonNull
  public final View viewInsightsCard;

  @NonNull
  public final View viewsLayout;

  /**
   * AppCompatImageView, so the layout must supply that class or a subclass; a plain ImageView
   * under R.id.ivPlay would fail the typed lookup.
   */
  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final View headerLayout;

  /**
   * Second SwipeRefreshLayout, independent of swipeLayout; both are stored and neither is
   * configured here.
   */
  @NonNull
  public final SwipeRefreshLayout rootRefreshLayout;

  /**
   * android.widget.TextView rather than the library TextView used by most fields; any
   * android.widget.TextView subclass under R.id.titleText is accepted.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewInningInsightsText;

  /**
   * Also android.widget.TextView although named like a button; only TextView methods are reachable
   * without a cast.
   */
  @NonNull
  public final TextView viewInsightsButton;

  /**
   * android.widget.Button, unlike btnViewInsights and btnRateHere, which use the library Button
   * class.
   */
  @NonNull
  public final Button btnInfoText;

  /**
   * Private, so instances come only from bind, directly or through inflate, which guarantees every
   * argument is non-null. The call in bind passes arguments positionally and many neighbouring
   * parameters share a type, so adding, removing or reordering a parameter here must be mirrored
   * there exactly; a swap between two TextViews would still compile and silently bind the wrong
   * view.
   */
  private SummaryScreenBinding(@NonNull LinearLayout rootView, @NonNull SquaredImageView ivPlayer, @NonNull com.norvirex.android.view.TextView tvTitle, @NonNull com.norvirex.android.view.TextView tvDetail, @NonNull com.norvirex.android.view.TextView tvTeamNameOfPlayer, @NonNull com.norvirex.android.view.TextView tvWagonWheel, @NonNull LinearLayout layPOM, @NonNull CircleImageView imgTeamA, @NonNull com.norvirex.android.view.TextView txtTeamA, @NonNull com.norvirex.android.view.TextView txtTeamAScore, @NonNull com.norvirex.android.view.TextView txtTeamARr, @NonNull CircleImageView imgTeamB, @NonNull com.norvirex.android.view.TextView txtTeamB, @NonNull com.norvirex.android.view.TextView txtTeamBScore, @NonNull com.norvirex.android.view.TextView txtTeamBRr, @NonNull LinearLayout cardCommentary, @NonNull com.norvirex.android.view.TextView btnInfo, @NonNull RecyclerView recyclerViewBowler, @NonNull RecyclerView recyclerViewBatsmanLive, @NonNull RecyclerView recyclerViewBowlerLive, @NonNull com.norvirex.android.view.TextView txtRunRate, @NonNull com.norvirex.android.view.TextView txtWinBy, @NonNull RecyclerView recycleCommentary, @NonNull com.norvirex.android.view.TextView txtLastWkt, @NonNull com.norvirex.android.view.TextView txtPtnr, @NonNull com.norvirex.android.view.TextView txtMatchOver, @NonNull com.norvirex.android.view.TextView txtRecentOver, @NonNull com.norvirex.android.view.TextView txtTournament, @NonNull SwipeRefreshLayout swipeLayout, @NonNull com.norvirex.android.view.TextView txtBallType, @NonNull RelativeLayout lnrTeamAHdr, @NonNull RelativeLayout lnrTeamBHdr, @NonNull ProgressBar progressBar, @NonNull RelativeLayout relError, @NonNull com.norvirex.android.view.TextView txtError, @NonNull RelativeLayout rltTeamBDetails, @NonNull LinearLayout lnrShareView, @NonNull ImageView ivRRDivider, @NonNull com.norvirex.android.view.TextView btnFullCommentary, @NonNull CardView cardBestPerform, @NonNull RecyclerView recyclerViewBatsman, @NonNull RecyclerView recyclerViewHighlight, @NonNull CardView cardPlayerOfMatch, @NonNull LinearLayout layBatBowl, @NonNull LinearLayout lnrRunRate, @NonNull LinearLayout layMatchDetail, @NonNull com.norvirex.android.view.TextView txtLastWktTitle, @NonNull com.norvirex.android.view.TextView txtPtnrTitle, @NonNull com.norvirex.android.view.TextView tvPinScore, @NonNull LinearLayout layHighlights, @NonNull LinearLayout lnrRROrProjectedScore, @NonNull com.norvirex.android.view.TextView tvPowerPlay, @NonNull CardView cvMatchStatus, @NonNull com.norvirex.android.view.TextView tvMatchType, @NonNull com.norvirex.android.view.TextView tvTargetTitle, @NonNull com.norvirex.android.view.TextView tvRROrProjectedScoreText, @NonNull com.norvirex.android.view.TextView tvRROrProjectedScore, @NonNull com.norvirex.android.view.TextView tvRPO, @NonNull com.norvirex.android.view.TextView tvTarget, @NonNull com.norvirex.android.view.TextView tvInsightsMessage, @NonNull com.norvirex.android.view.TextView tvInsightsDescMessage, @NonNull com.norvirex.android.view.Button btnViewInsights, @NonNull LinearLayout lnrViewInsights, @NonNull com.norvirex.android.view.TextView txtComtry, @NonNull com.norvirex.android.view.TextView tvHowPlayerOfTheMatch, @NonNull LinearLayout lnrBowlingHeader, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderMaiden, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderEconomy, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderOver, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden, @NonNull com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy, @NonNull com.norvirex.android.view.TextView txtSponsorName, @NonNull RecyclerView recyclerSponsorsSummary, @NonNull FrameLayout lnrInsights, @NonNull CardView cardQuickInsights, @NonNull CardView cardViewInsights, @NonNull LottieAnimationView lottieInsights, @NonNull TextSwitcher textSwitchesStatement, @NonNull LottieAnimationView lottieTap, @NonNull LinearLayout lnrRateHere, @NonNull com.norvirex.android.view.Button btnRateHere, @NonNull LottieAnimationView lottieUnlockTap, @NonNull LinearLayout lnrUnlockPro, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout layLiveViews, @NonNull com.norvirex.android.view.TextView tvLiveViews, @NonNull com.norvirex.android.view.TextView tvViewAll, @NonNull LinearLayout layViews, @NonNull com.norvirex.android.view.TextView tvTotalViews, @NonNull com.norvirex.android.view.TextView tvMore, @NonNull com.norvirex.android.view.TextView tvCurrentPartnership, @NonNull com.norvirex.android.view.TextView tvCurrentRunRate, @NonNull com.norvirex.android.view.TextView tvInfo, @NonNull com.norvirex.android.view.TextView tvLast5OverRR, @NonNull com.norvirex.android.view.TextView tvTeamAName, @NonNull com.norvirex.android.view.TextView tvTeamAOver, @NonNull com.norvirex.android.view.TextView tvTeamAOver2, @NonNull com.norvirex.android.view.TextView tvTeamAScore, @NonNull com.norvirex.android.view.TextView tvTeamAScore2, @NonNull com.norvirex.android.view.TextView tvTeamBName, @NonNull com.norvirex.android.view.TextView tvTeamBOver, @NonNull com.norvirex.android.view.TextView tvTeamBOver2, @NonNull com.norvirex.android.view.TextView tvTeamBScore, @NonNull com.norvirex.android.view.TextView tvTeamBScore2, @NonNull com.norvirex.android.view.TextView tvTeamInning, @NonNull com.norvirex.android.view.TextView tvTossDetail, @NonNull View closeMiddleAdImage, @NonNull View viewInsightsCard, @NonNull View viewsLayout, @NonNull AppCompatImageView ivPlay, @NonNull View headerLayout, @NonNull SwipeRefreshLayout rootRefreshLayout, @NonNull TextView titleText, @NonNull View viewInningInsightsText, @NonNull TextView viewInsightsButton, @NonNull Button btnInfoText) {
    // Plain assignments with no copying or checks; the fields refer to the live views in the
    // inflated tree, so later changes made through a field show on screen.
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.tvTitle = tvTitle;
    this.tvDetail = tvDetail;
    this.tvTeamNameOfPlayer = tvTeamNameOfPlayer;
    this.tvWagonWheel = tvWagonWheel;
    this.layPOM = layPOM;
    this.imgTeamA = imgTeamA;
    this.txtTeamA = txtTeamA;
    this.txtTeamAScore = txtTeamAScore;
    this.txtTeamARr = txtTeamARr;
    this.imgTeamB = imgTeamB;
    this.txtTeamB = txtTeamB;
    this.txtTeamBScore = txtTeamBScore;
    this.txtTeamBRr = txtTeamBRr;
    this.cardCommentary = cardCommentary;
    this.btnInfo = btnInfo;
    this.recyclerViewBowler = recyclerViewBowler;
    this.recyclerViewBatsmanLive = recyclerViewBatsmanLive;
    this.recyclerViewBowlerLive = recyclerViewBowlerLive;
    this.txtRunRate = txtRunRate;
    this.txtWinBy = txtWinBy;
    this.recycleCommentary = recycleCommentary;
    this.txtLastWkt = txtLastWkt;
    this.txtPtnr = txtPtnr;
    this.txtMatchOver = txtMatchOver;
    this.txtRecentOver = txtRecentOver;
    this.txtTournament = txtTournament;
    this.swipeLayout = swipeLayout;
    this.txtBallType = txtBallType;
    this.lnrTeamAHdr = lnrTeamAHdr;
    this.lnrTeamBHdr = lnrTeamBHdr;
    this.progressBar = progressBar;
    this.relError = relError;
    this.txtError = txtError;
    this.rltTeamBDetails = rltTeamBDetails;
    this.lnrShareView = lnrShareView;
    this.ivRRDivider = ivRRDivider;
    this.btnFullCommentary = btnFullCommentary;
    this.cardBestPerform = cardBestPerform;
    this.recyclerViewBatsman = recyclerViewBatsman;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.cardPlayerOfMatch = cardPlayerOfMatch;
    this.layBatBowl = layBatBowl;
    this.lnrRunRate = lnrRunRate;
    this.layMatchDetail = layMatchDetail;
    this.txtLastWktTitle = txtLastWktTitle;
    this.txtPtnrTitle = txtPtnrTitle;
    this.tvPinScore = tvPinScore;
    this.layHighlights = layHighlights;
    this.lnrRROrProjectedScore = lnrRROrProjectedScore;
    this.tvPowerPlay = tvPowerPlay;
    this.cvMatchStatus = cvMatchStatus;
    this.tvMatchType = tvMatchType;
    this.tvTargetTitle = tvTargetTitle;
    this.tvRROrProjectedScoreText = tvRROrProjectedScoreText;
    this.tvRROrProjectedScore = tvRROrProjectedScore;
    this.tvRPO = tvRPO;
    this.tvTarget = tvTarget;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvInsightsDescMessage = tvInsightsDescMessage;
    this.btnViewInsights = btnViewInsights;
    this.lnrViewInsights = lnrViewInsights;
    this.txtComtry = txtComtry;
    this.tvHowPlayerOfTheMatch = tvHowPlayerOfTheMatch;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.tvBowlingHeaderMaiden = tvBowlingHeaderMaiden;
    this.tvBowlingHeaderEconomy = tvBowlingHeaderEconomy;
    this.tvBowlingHeaderOver = tvBowlingHeaderOver;
    this.tvBowlingHeaderBestBowlerOver = tvBowlingHeaderBestBowlerOver;
    this.tvBowlingHeaderBestBowlerMaiden = tvBowlingHeaderBestBowlerMaiden;
    this.tvBowlingHeaderBestBowlerEconomy = tvBowlingHeaderBestBowlerEconomy;
    this.txtSponsorName = txtSponsorName;
    this.recyclerSponsorsSummary = recyclerSponsorsSummary;
    this.lnrInsights = lnrInsights;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.lottieInsights = lottieInsights;
    this.textSwitchesStatement = textSwitchesStatement;
    this.lottieTap = lottieTap;
    this.lnrRateHere = lnrRateHere;
    this.btnRateHere = btnRateHere;
    this.lottieUnlockTap = lottieUnlockTap;
    this.lnrUnlockPro = lnrUnlockPro;
    this.nestedScrollView = nestedScrollView;
    this.layLiveViews = layLiveViews;
    this.tvLiveViews = tvLiveViews;
    this.tvViewAll = tvViewAll;
    this.layViews = layViews;
    this.tvTotalViews = tvTotalViews;
    this.tvMore = tvMore;
    this.tvCurrentPartnership = tvCurrentPartnership;
    this.tvCurrentRunRate = tvCurrentRunRate;
    this.tvInfo = tvInfo;
    this.tvLast5OverRR = tvLast5OverRR;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOver = tvTeamAOver;
    this.tvTeamAOver2 = tvTeamAOver2;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamAScore2 = tvTeamAScore2;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOver = tvTeamBOver;
    this.tvTeamBOver2 = tvTeamBOver2;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamBScore2 = tvTeamBScore2;
    this.tvTeamInning = tvTeamInning;
    this.tvTossDetail = tvTossDetail;
    this.closeMiddleAdImage = closeMiddleAdImage;
    this.viewInsightsCard = viewInsightsCard;
    this.viewsLayout = viewsLayout;
    this.ivPlay = ivPlay;
    this.headerLayout = headerLayout;
    this.rootRefreshLayout = rootRefreshLayout;
    this.titleText = titleText;
    this.viewInningInsightsText = viewInningInsightsText;
    this.viewInsightsButton = viewInsightsButton;
    this.btnInfoText = btnInfoText;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return; it is the same root that was cast
   * in bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root is not attached anywhere, and the XML layout
   * parameters of the root are not resolved against any container.
   */
  @NonNull
  public static SummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch below is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root rather than the parent;
    // attaching is done separately below, so bind always receives the LinearLayout root. A
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.summary_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup searches the tree under rootView on its own, so binding costs one search per view;
   * bind once per inflated tree and keep the returned object rather than calling bind repeatedly.
   */
  @NonNull
  public static SummaryScreenBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id being looked up; reaching the end of the block means every lookup
    // succeeded, and the method returns from inside it.
    missingId: {
      // Lookups run in field order, and only the first missing view is reported: if both ivPlayer
      // and tvTitle were absent, the message would name ivPlayer's id and tvTitle would never be
      // checked.
      id = R.id.ivPlayer;
      // The generic return type is taken from the local's declared type, so a view of another
      // class under this id throws ClassCastException here rather than reaching the
      // NullPointerException path.
      SquaredImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      com.norvirex.android.view.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      com.norvirex.android.view.TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTeamNameOfPlayer;
      com.norvirex.android.view.TextView tvTeamNameOfPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameOfPlayer == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      com.norvirex.android.view.TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.layPOM;
      LinearLayout layPOM = ViewBindings.findChildViewById(rootView, id);
      if (layPOM == null) {
        break missingId;
      }

      // Ids in this stretch use underscores (img_teamA, txt_teamA_score) while fields are camel
      // case; renaming an id in the layout means updating this lookup while the field name can
      // stay.
      id = R.id.img_teamA;
      CircleImageView imgTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamA == null) {
        break missingId;
      }

      id = R.id.txt_teamA;
      com.norvirex.android.view.TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.txt_teamA_score;
      com.norvirex.android.view.TextView txtTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAScore == null) {
        break missingId;
      }

      id = R.id.txt_teamA_rr;
      com.norvirex.android.view.TextView txtTeamARr = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamARr == null) {
        break missingId;
      }

      id = R.id.img_teamB;
      CircleImageView imgTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamB == null) {
        break missingId;
      }

      id = R.id.txt_teamB;
      com.norvirex.android.view.TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.txt_teamB_score;
      com.norvirex.android.view.TextView txtTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBScore == null) {
        break missingId;
      }

      id = R.id.txt_teamB_rr;
      com.norvirex.android.view.TextView txtTeamBRr = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamBRr == null) {
        break missingId;
      }

      id = R.id.cardCommentary;
      LinearLayout cardCommentary = ViewBindings.findChildViewById(rootView, id);
      if (cardCommentary == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      com.norvirex.android.view.TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // Three bowler and batsman RecyclerViews are looked up separately (recyclerViewBowler,
      // recyclerViewBatsmanLive, recyclerViewBowlerLive, plus recyclerViewBatsman later), and each
      // id must exist even if a screen state leaves some empty.
      id = R.id.recyclerViewBowler;
      RecyclerView recyclerViewBowler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowler == null) {
        break missingId;
      }

      id = R.id.recyclerViewBatsmanLive;
      RecyclerView recyclerViewBatsmanLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatsmanLive == null) {
        break missingId;
      }

      id = R.id.recyclerViewBowlerLive;
      RecyclerView recyclerViewBowlerLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowlerLive == null) {
        break missingId;
      }

      id = R.id.txtRunRate;
      com.norvirex.android.view.TextView txtRunRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRunRate == null) {
        break missingId;
      }

      id = R.id.txtWinBy;
      com.norvirex.android.view.TextView txtWinBy = ViewBindings.findChildViewById(rootView, id);
      if (txtWinBy == null) {
        break missingId;
      }

      // The id is recycle_commentary while the field is recycleCommentary; both spellings must
      // stay in step with the layout.
      id = R.id.recycle_commentary;
      RecyclerView recycleCommentary = ViewBindings.findChildViewById(rootView, id);
      if (recycleCommentary == null) {
        break missingId;
      }

      id = R.id.txt_last_wkt;
      com.norvirex.android.view.TextView txtLastWkt = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWkt == null) {
        break missingId;
      }

      id = R.id.txt_ptnr;
      com.norvirex.android.view.TextView txtPtnr = ViewBindings.findChildViewById(rootView, id);
      if (txtPtnr == null) {
        break missingId;
      }

      id = R.id.txt_match_over;
      com.norvirex.android.view.TextView txtMatchOver = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchOver == null) {
        break missingId;
      }

      id = R.id.txt_recent_over;
      com.norvirex.android.view.TextView txtRecentOver = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentOver == null) {
        break missingId;
      }

      id = R.id.txt_tournament;
      com.norvirex.android.view.TextView txtTournament = ViewBindings.findChildViewById(rootView, id);
      if (txtTournament == null) {
        break missingId;
      }

      // Found by id anywhere under the root, not necessarily as a direct child, so moving this
      // view deeper in the hierarchy does not break bind.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.txt_ball_type;
      com.norvirex.android.view.TextView txtBallType = ViewBindings.findChildViewById(rootView, id);
      if (txtBallType == null) {
        break missingId;
      }

      // Typed to RelativeLayout; changing this container to another layout class in the XML
      // requires changing the local and the field together.
      id = R.id.lnr_teamA_hdr;
      RelativeLayout lnrTeamAHdr = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamAHdr == null) {
        break missingId;
      }

      id = R.id.lnr_teamB_hdr;
      RelativeLayout lnrTeamBHdr = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamBHdr == null) {
        break missingId;
      }

      // Every lookup, including this one, is mandatory: nothing in bind treats a view as optional,
      // so a variant of the layout that omits any id cannot be bound with this class.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rel_error and txt_error are looked up one after the other; if the container is missing,
      // the message names rel_error and txt_error is not checked.
      id = R.id.rel_error;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.txt_error;
      com.norvirex.android.view.TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.rltTeamBDetails;
      RelativeLayout rltTeamBDetails = ViewBindings.findChildViewById(rootView, id);
      if (rltTeamBDetails == null) {
        break missingId;
      }

      id = R.id.lnrShareView;
      LinearLayout lnrShareView = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareView == null) {
        break missingId;
      }

      id = R.id.ivRRDivider;
      ImageView ivRRDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRRDivider == null) {
        break missingId;
      }

      id = R.id.btnFullCommentary;
      com.norvirex.android.view.TextView btnFullCommentary = ViewBindings.findChildViewById(rootView, id);
      if (btnFullCommentary == null) {
        break missingId;
      }

      // Typed to the androidx CardView; the same requirement holds for cardPlayerOfMatch,
      // cvMatchStatus, cardQuickInsights and cardViewInsights below.
      id = R.id.cardBestPerform;
      CardView cardBestPerform = ViewBindings.findChildViewById(rootView, id);
      if (cardBestPerform == null) {
        break missingId;
      }

      id = R.id.recyclerViewBatsman;
      RecyclerView recyclerViewBatsman = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatsman == null) {
        break missingId;
      }

      id = R.id.recyclerViewHighlight;
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      id = R.id.cardPlayerOfMatch;
      CardView cardPlayerOfMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerOfMatch == null) {
        break missingId;
      }

      id = R.id.layBatBowl;
      LinearLayout layBatBowl = ViewBindings.findChildViewById(rootView, id);
      if (layBatBowl == null) {
        break missingId;
      }

      id = R.id.lnrRunRate;
      LinearLayout lnrRunRate = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunRate == null) {
        break missingId;
      }

      id = R.id.layMatchDetail;
      LinearLayout layMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMatchDetail == null) {
        break missingId;
      }

      // The title views for last wicket and partnership have ids of their own, separate from
      // txt_last_wkt and txt_ptnr, so all four must be present.
      id = R.id.txt_last_wkt_title;
      com.norvirex.android.view.TextView txtLastWktTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWktTitle == null) {
        break missingId;
      }

      id = R.id.txt_ptnr_title;
      com.norvirex.android.view.TextView txtPtnrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPtnrTitle == null) {
        break missingId;
      }

      id = R.id.tvPinScore;
      com.norvirex.android.view.TextView tvPinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPinScore == null) {
        break missingId;
      }

      id = R.id.layHighlights;
      LinearLayout layHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layHighlights == null) {
        break missingId;
      }

      id = R.id.lnrRROrProjectedScore;
      LinearLayout lnrRROrProjectedScore = ViewBindings.findChildViewById(rootView, id);
      if (lnrRROrProjectedScore == null) {
        break missingId;
      }

      id = R.id.tvPowerPlay;
      com.norvirex.android.view.TextView tvPowerPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPlay == null) {
        break missingId;
      }

      id = R.id.cvMatchStatus;
      CardView cvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      com.norvirex.android.view.TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      com.norvirex.android.view.TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.tvRROrProjectedScoreText;
      com.norvirex.android.view.TextView tvRROrProjectedScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvRROrProjectedScoreText == null) {
        break missingId;
      }

      id = R.id.tvRROrProjectedScore;
      com.norvirex.android.view.TextView tvRROrProjectedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRROrProjectedScore == null) {
        break missingId;
      }

      id = R.id.tvRPO;
      com.norvirex.android.view.TextView tvRPO = ViewBindings.findChildViewById(rootView, id);
      if (tvRPO == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      com.norvirex.android.view.TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      com.norvirex.android.view.TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvInsightsDescMessage;
      com.norvirex.android.view.TextView tvInsightsDescMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsDescMessage == null) {
        break missingId;
      }

      // The library Button type is required here; an android.widget.Button under
      // R.id.btnViewInsights fails the typed lookup.
      id = R.id.btnViewInsights;
      com.norvirex.android.view.Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.lnrViewInsights;
      LinearLayout lnrViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewInsights == null) {
        break missingId;
      }

      id = R.id.txtComtry;
      com.norvirex.android.view.TextView txtComtry = ViewBindings.findChildViewById(rootView, id);
      if (txtComtry == null) {
        break missingId;
      }

      id = R.id.tvHowPlayerOfTheMatch;
      com.norvirex.android.view.TextView tvHowPlayerOfTheMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvHowPlayerOfTheMatch == null) {
        break missingId;
      }

      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderMaiden;
      com.norvirex.android.view.TextView tvBowlingHeaderMaiden = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderEconomy;
      com.norvirex.android.view.TextView tvBowlingHeaderEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderEconomy == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderOver;
      com.norvirex.android.view.TextView tvBowlingHeaderOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderOver == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerOver;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerOver == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerMaiden;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerMaiden = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderBestBowlerEconomy;
      com.norvirex.android.view.TextView tvBowlingHeaderBestBowlerEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderBestBowlerEconomy == null) {
        break missingId;
      }

      id = R.id.txtSponsorName;
      com.norvirex.android.view.TextView txtSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsorName == null) {
        break missingId;
      }

      id = R.id.recyclerSponsorsSummary;
      RecyclerView recyclerSponsorsSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSponsorsSummary == null) {
        break missingId;
      }

      // The local is a FrameLayout, so the layout must declare this id on a FrameLayout or
      // subclass even though other lnr ids are LinearLayouts or RelativeLayouts.
      id = R.id.lnrInsights;
      FrameLayout lnrInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsights == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      CardView cardViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsights == null) {
        break missingId;
      }

      // Three Lottie views (lottieInsights, lottieTap, lottieUnlockTap) are looked up; each needs
      // its own id, and none is given an animation here.
      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      // Found as a TextSwitcher only; the switcher's children are not checked, so a switcher
      // without children still binds.
      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.lnrRateHere;
      LinearLayout lnrRateHere = ViewBindings.findChildViewById(rootView, id);
      if (lnrRateHere == null) {
        break missingId;
      }

      id = R.id.btnRateHere;
      com.norvirex.android.view.Button btnRateHere = ViewBindings.findChildViewById(rootView, id);
      if (btnRateHere == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      // The NestedScrollView is found by id like any other child; bind makes no assumption about
      // which views sit inside it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.layLiveViews;
      LinearLayout layLiveViews = ViewBindings.findChildViewById(rootView, id);
      if (layLiveViews == null) {
        break missingId;
      }

      id = R.id.tvLiveViews;
      com.norvirex.android.view.TextView tvLiveViews = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveViews == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      com.norvirex.android.view.TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.layViews;
      LinearLayout layViews = ViewBindings.findChildViewById(rootView, id);
      if (layViews == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      com.norvirex.android.view.TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.tvMore;
      com.norvirex.android.view.TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvCurrentPartnership;
      com.norvirex.android.view.TextView tvCurrentPartnership = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPartnership == null) {
        break missingId;
      }

      id = R.id.tvCurrentRunRate;
      com.norvirex.android.view.TextView tvCurrentRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRunRate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      com.norvirex.android.view.TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLast5OverRR;
      com.norvirex.android.view.TextView tvLast5OverRR = ViewBindings.findChildViewById(rootView, id);
      if (tvLast5OverRR == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      com.norvirex.android.view.TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOver;
      com.norvirex.android.view.TextView tvTeamAOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOver == null) {
        break missingId;
      }

      // The second over and score views for each team (tvTeamAOver2, tvTeamAScore2 and the B
      // counterparts) have ids of their own and are each required, alongside the first ones.
      id = R.id.tvTeamAOver2;
      com.norvirex.android.view.TextView tvTeamAOver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOver2 == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      com.norvirex.android.view.TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore2;
      com.norvirex.android.view.TextView tvTeamAScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore2 == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      com.norvirex.android.view.TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBOver;
      com.norvirex.android.view.TextView tvTeamBOver = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOver == null) {
        break missingId;
      }

      id = R.id.tvTeamBOver2;
      com.norvirex.android.view.TextView tvTeamBOver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOver2 == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      com.norvirex.android.view.TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore2;
      com.norvirex.android.view.TextView tvTeamBScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore2 == null) {
        break missingId;
      }

      id = R.id.tvTeamInning;
      com.norvirex.android.view.TextView tvTeamInning = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInning == null) {
        break missingId;
      }

      id = R.id.tvTossDetail;
      com.norvirex.android.view.TextView tvTossDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetail == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under this id is accepted and no
      // ClassCastException can occur for it.
      id = R.id.closeMiddleAdImage;
      View closeMiddleAdImage = ViewBindings.findChildViewById(rootView, id);
      if (closeMiddleAdImage == null) {
        break missingId;
      }

      id = R.id.viewInsightsCard;
      View viewInsightsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewInsightsCard == null) {
        break missingId;
      }

      id = R.id.viewsLayout;
      View viewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewsLayout == null) {
        break missingId;
      }

      // Needs AppCompatImageView or a subclass; this is the only lookup typed to that class.
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // A second, distinct SwipeRefreshLayout id; bind does not relate it to swipeLayout in any
      // way.
      id = R.id.rootRefreshLayout;
      SwipeRefreshLayout rootRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootRefreshLayout == null) {
        break missingId;
      }

      // Typed to android.widget.TextView, so any subclass of it under R.id.titleText is accepted.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewInningInsightsText;
      View viewInningInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (viewInningInsightsText == null) {
        break missingId;
      }

      // Also android.widget.TextView, even though the id reads like a button; only TextView
      // methods are available on the field.
      id = R.id.viewInsightsButton;
      TextView viewInsightsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInsightsButton == null) {
        break missingId;
      }

      // The last required lookup; android.widget.Button, distinct from the library Button used by
      // btnViewInsights and btnRateHere.
      id = R.id.btnInfoText;
      Button btnInfoText = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoText == null) {
        break missingId;
      }

      // Only reached when every local is non-null. The root is cast to LinearLayout here, so a
      // root of another class throws ClassCastException even after all children were found, and
      // the argument list must follow the constructor's parameter order exactly.
      return new SummaryScreenBinding((LinearLayout) rootView, ivPlayer, tvTitle, tvDetail, tvTeamNameOfPlayer, tvWagonWheel, layPOM, imgTeamA, txtTeamA, txtTeamAScore, txtTeamARr, imgTeamB, txtTeamB, txtTeamBScore, txtTeamBRr, cardCommentary, btnInfo, recyclerViewBowler, recyclerViewBatsmanLive, recyclerViewBowlerLive, txtRunRate, txtWinBy, recycleCommentary, txtLastWkt, txtPtnr, txtMatchOver, txtRecentOver, txtTournament, swipeLayout, txtBallType, lnrTeamAHdr, lnrTeamBHdr, progressBar, relError, txtError, rltTeamBDetails, lnrShareView, ivRRDivider, btnFullCommentary, cardBestPerform, recyclerViewBatsman, recyclerViewHighlight, cardPlayerOfMatch, layBatBowl, lnrRunRate, layMatchDetail, txtLastWktTitle, txtPtnrTitle, tvPinScore, layHighlights, lnrRROrProjectedScore, tvPowerPlay, cvMatchStatus, tvMatchType, tvTargetTitle, tvRROrProjectedScoreText, tvRROrProjectedScore, tvRPO, tvTarget, tvInsightsMessage, tvInsightsDescMessage, btnViewInsights, lnrViewInsights, txtComtry, tvHowPlayerOfTheMatch, lnrBowlingHeader, tvBowlingHeaderMaiden, tvBowlingHeaderEconomy, tvBowlingHeaderOver, tvBowlingHeaderBestBowlerOver, tvBowlingHeaderBestBowlerMaiden, tvBowlingHeaderBestBowlerEconomy, txtSponsorName, recyclerSponsorsSummary, lnrInsights, cardQuickInsights, cardViewInsights, lottieInsights, textSwitchesStatement, lottieTap, lnrRateHere, btnRateHere, lottieUnlockTap, lnrUnlockPro, nestedScrollView, layLiveViews, tvLiveViews, tvViewAll, layViews, tvTotalViews, tvMore, tvCurrentPartnership, tvCurrentRunRate, tvInfo, tvLast5OverRR, tvTeamAName, tvTeamAOver, tvTeamAOver2, tvTeamAScore, tvTeamAScore2, tvTeamBName, tvTeamBOver, tvTeamBOver2, tvTeamBScore, tvTeamBScore2, tvTeamInning, tvTossDetail, closeMiddleAdImage, viewInsightsCard, viewsLayout, ivPlay, headerLayout, rootRefreshLayout, titleText, viewInningInsightsText, viewInsightsButton, btnInfoText);
    }
    // Only reached through a break, with id holding the first missing view's id; getResourceName
    // turns it into the package:type/entry form used in the message, and itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
