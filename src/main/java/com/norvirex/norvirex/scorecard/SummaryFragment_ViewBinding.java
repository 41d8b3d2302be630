/*
 * Looks up each view of the summary screen by id under the given root, stores it in a field of
 * SummaryFragment, and wires three taps to the fragment's handlers. The constructor sets the
 * fields and listeners, and unbind undoes both. One binding object serves one view tree, and a
 * second unbind call throws. Between the two calls, the fragment's fields point into that tree and
 * the three tapped views hold listeners that reach back to the fragment.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and clicks of SummaryFragment (as the ButterKnife annotation processor writes it).
 */
public class SummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which also marks this binding as
   * spent so a repeated unbind can be caught.
   */
  private SummaryFragment target;
  /**
   * These are kept only so unbind can remove their click listeners again. tvMore, tvPinScore and
   * tvHowPlayerOfTheMatch are each both a bound field and a click target, so each is looked up
   * twice and both lookups return the same view.
   */
  private View viewtvMore;
  private View viewtvPinScore;
  private View viewtvHowPlayerOfTheMatch;

  /**
   * Must run on the main thread. Every id below has to exist under source with a matching view
   * class. The first missing or wrong one stops binding with an IllegalStateException that quotes
   * the field or method name from its description string, and the fields assigned before it stay
   * set.
   */
  @UiThread
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    // Holds each of the three click targets in turn.
    View view;
    // findRequiredViewAsType checks the view against the class passed last. The layout must hold
    // this CircleImageView, or a subclass, at img_teamA, or the lookup throws.
    target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.img_teamA, "field 'imgTeamA'", CircleImageView.class);
    // TextView here is the app's own com.norvirex.android.view.TextView, not
    // android.widget.TextView. Every text id bound with it must be inflated as that class.
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamA, "field 'txtTeamA'", TextView.class);
    target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txt_teamA_score, "field 'txtTeamAScore'", TextView.class);
    target.txtTeamARunRate = Utils.findRequiredViewAsType(source, R.id.txt_teamA_rr, "field 'txtTeamARunRate'", TextView.class);
    target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.img_teamB, "field 'imgTeamB'", CircleImageView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamB, "field 'txtTeamB'", TextView.class);
    target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txt_teamB_score, "field 'txtTeamBScore'", TextView.class);
    target.txtTeamBRunRate = Utils.findRequiredViewAsType(source, R.id.txt_teamB_rr, "field 'txtTeamBRunRate'", TextView.class);
    target.cardCommentary = Utils.findRequiredViewAsType(source, R.id.cardCommentary, "field 'cardCommentary'", LinearLayout.class);
    // btnInfo is bound as a TextView whatever its prefix suggests. The class passed, not the field
    // name, decides what the layout must contain.
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btnInfo, "field 'btnInfo'", TextView.class);
    target.recyclerViewBowler = Utils.findRequiredViewAsType(source, R.id.recyclerViewBowler, "field 'recyclerViewBowler'", RecyclerView.class);
    target.recyclerViewBatsmanLive = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatsmanLive, "field 'recyclerViewBatsmanLive'", RecyclerView.class);
    target.recyclerViewBowlerLive = Utils.findRequiredViewAsType(source, R.id.recyclerViewBowlerLive, "field 'recyclerViewBowlerLive'", RecyclerView.class);
    target.txtRunRate = Utils.findRequiredViewAsType(source, R.id.txtRunRate, "field 'txtRunRate'", TextView.class);
    target.txtWinBy = Utils.findRequiredViewAsType(source, R.id.txtWinBy, "field 'txtWinBy'", TextView.class);
    // Field and id names differ in places, for example commentaryRecyclerView reads
    // recycle_commentary, mSwipeRefreshLayout reads swipeLayout and sponsorName reads
    // txtSponsorName. Renaming a layout id means changing the R.id here, not the field.
    target.commentaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_commentary, "field 'commentaryRecyclerView'", RecyclerView.class);
    target.txtLastWkt = Utils.findRequiredViewAsType(source, R.id.txt_last_wkt, "field 'txtLastWkt'", TextView.class);
    target.txtPtnr = Utils.findRequiredViewAsType(source, R.id.txt_ptnr, "field 'txtPtnr'", TextView.class);
    target.txtMatchOver = Utils.findRequiredViewAsType(source, R.id.txt_match_over, "field 'txtMatchOver'", TextView.class);
    target.txtRecentOver = Utils.findRequiredViewAsType(source, R.id.txt_recent_over, "field 'txtRecentOver'", TextView.class);
    target.txt_tournament = Utils.findRequiredViewAsType(source, R.id.txt_tournament, "field 'txt_tournament'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtBallType = Utils.findRequiredViewAsType(source, R.id.txt_ball_type, "field 'txtBallType'", TextView.class);
    // Both header views are bound as RelativeLayout, so the layout must use that class or a
    // subclass at these ids.
    target.lnrTeamAView = Utils.findRequiredViewAsType(source, R.id.lnr_teamA_hdr, "field 'lnrTeamAView'", RelativeLayout.class);
    target.lnrTeamBView = Utils.findRequiredViewAsType(source, R.id.lnr_teamB_hdr, "field 'lnrTeamBView'", RelativeLayout.class);
    // Every lookup in this binding is required, with no optional variant. A layout without
    // progressBar or rel_error fails at bind time, not later when the view is first used.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txt_error'", TextView.class);
    target.rltTeamBDetails = Utils.findRequiredViewAsType(source, R.id.rltTeamBDetails, "field 'rltTeamBDetails'", RelativeLayout.class);
    target.lnrShareView = Utils.findRequiredViewAsType(source, R.id.lnrShareView, "field 'lnrShareView'", LinearLayout.class);
    target.ivRRDivider = Utils.findRequiredViewAsType(source, R.id.ivRRDivider, "field 'ivRRDivider'", ImageView.class);
    target.btnFullCommentary = Utils.findRequiredViewAsType(source, R.id.btnFullCommentary, "field 'btnFullCommentary'", TextView.class);
    // The card views use the androidx CardView class, so these ids must be that class or a
    // subclass in the layout.
    target.cardBestPerform = Utils.findRequiredViewAsType(source, R.id.cardBestPerform, "field 'cardBestPerform'", CardView.class);
    target.recyclerViewBatsman = Utils.findRequiredViewAsType(source, R.id.recyclerViewBatsman, "field 'recyclerViewBatsman'", RecyclerView.class);
    target.recyclerViewHighlight = Utils.findRequiredViewAsType(source, R.id.recyclerViewHighlight, "field 'recyclerViewHighlight'", RecyclerView.class);
    target.cardPlayerOfMatch = Utils.findRequiredViewAsType(source, R.id.cardPlayerOfMatch, "field 'cardPlayerOfMatch'", CardView.class);
    target.layBatBowl = Utils.findRequiredViewAsType(source, R.id.layBatBowl, "field 'layBatBowl'", LinearLayout.class);
    target.lnrRunRate = Utils.findRequiredViewAsType(source, R.id.lnrRunRate, "field 'lnrRunRate'", LinearLayout.class);
    target.layMatchDetail = Utils.findRequiredViewAsType(source, R.id.layMatchDetail, "field 'layMatchDetail'", LinearLayout.class);
    target.txtLastWktTitle = Utils.findRequiredViewAsType(source, R.id.txt_last_wkt_title, "field 'txtLastWktTitle'", TextView.class);
    target.txtPtnrTitle = Utils.findRequiredViewAsType(source, R.id.txt_ptnr_title, "field 'txtPtnrTitle'", TextView.class);
    // tvPinScore is looked up again for its click handler below. Both lookups return the same
    // view, so the field and the listener target match.
    target.tvPinScore = Utils.findRequiredViewAsType(source, R.id.tvPinScore, "field 'tvPinScore'", TextView.class);
    target.layHighlights = Utils.findRequiredViewAsType(source, R.id.layHighlights, "field 'layHighlights'", LinearLayout.class);
    target.lnrRROrProjectedScore = Utils.findRequiredViewAsType(source, R.id.lnrRROrProjectedScore, "field 'lnrRROrProjectedScore'", LinearLayout.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    target.cvMatchStatus = Utils.findRequiredViewAsType(source, R.id.cvMatchStatus, "field 'cvMatchStatus'", CardView.class);
    target.tvMatchType = Utils.findRequiredViewAsType(source, R.id.tvMatchType, "field 'tvMatchType'", TextView.class);
    target.tvTargetTitle = Utils.findRequiredViewAsType(source, R.id.tvTargetTitle, "field 'tvTargetTitle'", TextView.class);
    target.tvRROrProjectedScoreText = Utils.findRequiredViewAsType(source, R.id.tvRROrProjectedScoreText, "field 'tvRROrProjectedScoreText'", TextView.class);
    target.tvRROrProjectedScore = Utils.findRequiredViewAsType(source, R.id.tvRROrProjectedScore, "field 'tvRROrProjectedScore'", TextView.class);
    target.tvRPO = Utils.findRequiredViewAsType(source, R.id.tvRPO, "field 'tvRPO'", TextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    target.tvInsightsDescMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsDescMessage, "field 'tvInsightsDescMessage'", TextView.class);
    // Button here is the app's com.norvirex.android.view.Button, not android.widget.Button.
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.lnrViewInsights = Utils.findRequiredViewAsType(source, R.id.lnrViewInsights, "field 'lnrViewInsights'", LinearLayout.class);
    target.txtComtry = Utils.findRequiredViewAsType(source, R.id.txtComtry, "field 'txtComtry'", TextView.class);
    target.tvHowPlayerOfTheMatch = Utils.findRequiredViewAsType(source, R.id.tvHowPlayerOfTheMatch, "field 'tvHowPlayerOfTheMatch'", TextView.class);
    target.lnrBowlingHeader = Utils.findRequiredViewAsType(source, R.id.lnrBowlingHeader, "field 'lnrBowlingHeader'", LinearLayout.class);
    target.tvBowlingHeaderMaiden = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderMaiden, "field 'tvBowlingHeaderMaiden'", TextView.class);
    target.tvBowlingHeaderEconomy = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderEconomy, "field 'tvBowlingHeaderEconomy'", TextView.class);
    target.tvBowlingHeaderOver = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderOver, "field 'tvBowlingHeaderOver'", TextView.class);
    target.tvBowlingHeaderBestBowlerOver = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerOver, "field 'tvBowlingHeaderBestBowlerOver'", TextView.class);
    target.tvBowlingHeaderBestBowlerMaiden = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerMaiden, "field 'tvBowlingHeaderBestBowlerMaiden'", TextView.class);
    target.tvBowlingHeaderBestBowlerEconomy = Utils.findRequiredViewAsType(source, R.id.tvBowlingHeaderBestBowlerEconomy, "field 'tvBowlingHeaderBestBowlerEconomy'", TextView.class);
    target.sponsorName = Utils.findRequiredViewAsType(source, R.id.txtSponsorName, "field 'sponsorName'", TextView.class);
    target.recyclerSponsorSummary = Utils.findRequiredViewAsType(source, R.id.recyclerSponsorsSummary, "field 'recyclerSponsorSummary'", RecyclerView.class);
    // lnrInsights is bound as a FrameLayout, so the element at that id must be a FrameLayout or a
    // subclass.
    target.lnrInsights = Utils.findRequiredViewAsType(source, R.id.lnrInsights, "field 'lnrInsights'", FrameLayout.class);
    target.cardQuickInsights = Utils.findRequiredViewAsType(source, R.id.cardQuickInsights, "field 'cardQuickInsights'", CardView.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    // lottieInsights, lottieTap and lottieUnlockTap must each be a LottieAnimationView or a
    // subclass in the layout.
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    // Binding checks only that this is a TextSwitcher. Whatever it needs before text can be set is
    // left to the fragment.
    target.textSwitchesStatement = Utils.findRequiredViewAsType(source, R.id.textSwitchesStatement, "field 'textSwitchesStatement'", TextSwitcher.class);
    target.lottieTap = Utils.findRequiredViewAsType(source, R.id.lottieTap, "field 'lottieTap'", LottieAnimationView.class);
    target.lnrRateHere = Utils.findRequiredViewAsType(source, R.id.lnrRateHere, "field 'lnrRateHere'", LinearLayout.class);
    target.btnRateHere = Utils.findRequiredViewAsType(source, R.id.btnRateHere, "field 'btnRateHere'", Button.class);
    target.lottieUnlockTap = Utils.findRequiredViewAsType(source, R.id.lottieUnlockTap, "field 'lottieUnlockTap'", LottieAnimationView.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.layLiveViews = Utils.findRequiredViewAsType(source, R.id.layLiveViews, "field 'layLiveViews'", LinearLayout.class);
    target.tvLiveViews = Utils.findRequiredViewAsType(source, R.id.tvLiveViews, "field 'tvLiveViews'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    target.layViews = Utils.findRequiredViewAsType(source, R.id.layViews, "field 'layViews'", LinearLayout.class);
    target.tvTotalViews = Utils.findRequiredViewAsType(source, R.id.tvTotalViews, "field 'tvTotalViews'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tvCurrentPartnership = Utils.findRequiredViewAsType(source, R.id.tvCurrentPartnership, "field 'tvCurrentPartnership'", TextView.class);
    target.tvCurrentRunRate = Utils.findRequiredViewAsType(source, R.id.tvCurrentRunRate, "field 'tvCurrentRunRate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvLast5OverRR = Utils.findRequiredViewAsType(source, R.id.tvLast5OverRR, "field 'tvLast5OverRR'", TextView.class);
    target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tvTeamAName, "field 'tvTeamAName'", TextView.class);
    target.tvTeamAOver = Utils.findRequiredViewAsType(source, R.id.tvTeamAOver, "field 'tvTeamAOver'", TextView.class);
    // The fields ending in 2 are separate views at their own ids, not aliases of tvTeamAOver and
    // tvTeamAScore. The same holds for the team B pair.
    target.tvTeamAOver2 = Utils.findRequiredViewAsType(source, R.id.tvTeamAOver2, "field 'tvTeamAOver2'", TextView.class);
    target.tvTeamAScore = Utils.findRequiredViewAsType(source, R.id.tvTeamAScore, "field 'tvTeamAScore'", TextView.class);
    target.tvTeamAScore2 = Utils.findRequiredViewAsType(source, R.id.tvTeamAScore2, "field 'tvTeamAScore2'", TextView.class);
    target.tvTeamBName = Utils.findRequiredViewAsType(source, R.id.tvTeamBName, "field 'tvTeamBName'", TextView.class);
    target.tvTeamBOver = Utils.findRequiredViewAsType(source, R.id.tvTeamBOver, "field 'tvTeamBOver'", TextView.class);
    target.tvTeamBOver2 = Utils.findRequiredViewAsType(source, R.id.tvTeamBOver2, "field 'tvTeamBOver2'", TextView.class);
    target.tvTeamBScore = Utils.findRequiredViewAsType(source, R.id.tvTeamBScore, "field 'tvTeamBScore'", TextView.class);
    target.tvTeamBScore2 = Utils.findRequiredViewAsType(source, R.id.tvTeamBScore2, "field 'tvTeamBScore2'", TextView.class);
    target.tvTeamInning = Utils.findRequiredViewAsType(source, R.id.tvTeamInning, "field 'tvTeamInning'", TextView.class);
    target.tvTossDetail = Utils.findRequiredViewAsType(source, R.id.tvTossDetail, "field 'tvTossDetail'", TextView.class);
    // Unlike the lookups above, findRequiredView does no cast. Its description names the handler,
    // so a missing tvMore reports which method could not be bound.
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onMoreClicked'");
    viewtvMore = view;
    // DebouncingOnClickListener drops a tap that arrives before it has re-enabled itself after the
    // previous one. Its flag is shared by all such listeners, so quick double taps on any of these
    // three views reach a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind removes the listener.
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPinScore, "method 'onPinMatchScoreClicked'");
    viewtvPinScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onPinMatchScoreClicked();
      }
    });
    // As with tvMore, a missing tvHowPlayerOfTheMatch throws with onPlayerOfTheMatchClicked named
    // in the message.
    view = Utils.findRequiredView(source, R.id.tvHowPlayerOfTheMatch, "method 'onPlayerOfTheMatchClicked'");
    viewtvHowPlayerOfTheMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerOfTheMatchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // fragment.
    SummaryFragment target = this.target;
    // A null target means unbind has already run. Calling it twice throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment drops its references to
    // the old view tree. Code in the fragment that reads one of these fields after this point gets
    // null. A field added to the constructor needs a matching line in this list.
    target.imgTeamA = null;
    target.txtTeamA = null;
    target.txtTeamAScore = null;
    target.txtTeamARunRate = null;
    target.imgTeamB = null;
    target.txtTeamB = null;
    target.txtTeamBScore = null;
    target.txtTeamBRunRate = null;
    target.cardCommentary = null;
    target.btnInfo = null;
    target.recyclerViewBowler = null;
    target.recyclerViewBatsmanLive = null;
    target.recyclerViewBowlerLive = null;
    target.txtRunRate = null;
    target.txtWinBy = null;
    target.commentaryRecyclerView = null;
    target.txtLastWkt = null;
    target.txtPtnr = null;
    target.txtMatchOver = null;
    target.txtRecentOver = null;
    target.txt_tournament = null;
    target.mSwipeRefreshLayout = null;
    target.txtBallType = null;
    target.lnrTeamAView = null;
    target.lnrTeamBView = null;
    target.progressBar = null;
    target.relError = null;
    target.txt_error = null;
    target.rltTeamBDetails = null;
    target.lnrShareView = null;
    target.ivRRDivider = null;
    target.btnFullCommentary = null;
    target.cardBestPerform = null;
    target.recyclerViewBatsman = null;
    target.recyclerViewHighlight = null;
    target.cardPlayerOfMatch = null;
    target.layBatBowl = null;
    target.lnrRunRate = null;
    target.layMatchDetail = null;
    target.txtLastWktTitle = null;
    target.txtPtnrTitle = null;
    target.tvPinScore = null;
    target.layHighlights = null;
    target.lnrRROrProjectedScore = null;
    target.tvPowerPlay = null;
    target.cvMatchStatus = null;
    target.tvMatchType = null;
    target.tvTargetTitle = null;
    target.tvRROrProjectedScoreText = null;
    target.tvRROrProjectedScore = null;
    target.tvRPO = null;
    target.tvTarget = null;
    target.tvInsightsMessage = null;
    target.tvInsightsDescMessage = null;
    target.btnViewInsights = null;
    target.lnrViewInsights = null;
    target.txtComtry = null;
    target.tvHowPlayerOfTheMatch = null;
    target.lnrBowlingHeader = null;
    target.tvBowlingHeaderMaiden = null;
    target.tvBowlingHeaderEconomy = null;
    target.tvBowlingHeaderOver = null;
    target.tvBowlingHeaderBestBowlerOver = null;
    target.tvBowlingHeaderBestBowlerMaiden = null;
    target.tvBowlingHeaderBestBowlerEconomy = null;
    target.sponsorName = null;
    target.recyclerSponsorSummary = null;
    target.lnrInsights = null;
    target.cardQuickInsights = null;
    target.cardViewInsights = null;
    target.lottieInsights = null;
    target.textSwitchesStatement = null;
    target.lottieTap = null;
    target.lnrRateHere = null;
    target.btnRateHere = null;
    target.lottieUnlockTap = null;
    target.lnrUnlockPro = null;
    target.nestedScrollView = null;
    target.layLiveViews = null;
    target.tvLiveViews = null;
    target.tvViewAll = null;
    target.layViews = null;
    target.tvTotalViews = null;
    target.tvMore = null;
    target.tvCurrentPartnership = null;
    target.tvCurrentRunRate = null;
    target.tvInfo = null;
    target.tvLast5OverRR = null;
    target.tvTeamAName = null;
    target.tvTeamAOver = null;
    target.tvTeamAOver2 = null;
    target.tvTeamAScore = null;
    target.tvTeamAScore2 = null;
    target.tvTeamBName = null;
    target.tvTeamBOver = null;
    target.tvTeamBOver2 = null;
    target.tvTeamBScore = null;
    target.tvTeamBScore2 = null;
    target.tvTeamInning = null;
    target.tvTossDetail = null;

    // Removing the listeners cuts the references from the views back to the fragment through the
    // captured target. Clearing the view fields then leaves this object holding nothing.
    viewtvMore.setOnClickListener(null);
    viewtvMore = null;
    viewtvPinScore.setOnClickListener(null);
    viewtvPinScore = null;
    viewtvHowPlayerOfTheMatch.setOnClickListener(null);
    viewtvHowPlayerOfTheMatch = null;
  }
}
