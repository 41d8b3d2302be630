/*
 * Gives typed access to the views of the R.layout.activity_video_player layout, so other code can
 * use fields instead of calling findViewById again and again. A caller either calls an inflate
 * method, which inflates that layout and passes its root to bind, or calls bind directly on a view
 * tree that already exists. bind looks up each child by its resource id in a fixed order and casts
 * it to the declared field type. It throws a NullPointerException naming the first id it cannot
 * find. When every lookup succeeds, the constructor stores the views in final fields, so a binding
 * keeps the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance is a plain holder of the views handed to its constructor. An instance built
 * through bind has every field non-null, because bind only reaches the constructor after each
 * lookup has passed its null check. The class has no mutable state, so one instance can be read
 * from anywhere that may touch these views.
 */
public final class ActivityVideoPlayerBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same RelativeLayout object for
   * this field and for layRoot, so when built through bind the two fields always refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as the imported custom Button class, not android.widget.Button. bind casts the view
   * found under R.id.btnSubscribe to this type, so the layout must declare this class or a
   * subclass under that id, or bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final Button btnSubscribe;

  /**
   * Declared as AppCompatImageView, so the view the layout holds under this id must be that class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView imgBatsmanScorePlayerProfile;

  /**
   * The imgClose fields share one type and appear in the same order here, in bind's lookups and in
   * the constructor's parameters. Because the constructor is positional and many parameters share
   * a type, swapping two arguments still compiles but binds each view to the other's field, so any
   * new field must go in at matching positions in all three places.
   */
  @NonNull
  public final AppCompatImageView imgCloseBatsmanCareer;

  @NonNull
  public final AppCompatImageView imgCloseBatsmanScore;

  @NonNull
  public final AppCompatImageView imgCloseBowlingScorecard;

  @NonNull
  public final AppCompatImageView imgCloseMatchPreview;

  @NonNull
  public final AppCompatImageView imgCloseMatchSummary;

  @NonNull
  public final AppCompatImageView imgClosePartnership;

  @NonNull
  public final AppCompatImageView imgClosePlayingXI;

  @NonNull
  public final AppCompatImageView imgCloseScorecard;

  @NonNull
  public final AppCompatImageView imgPlayerProfile;

  /**
   * Typed as the imported SquaredImageView. bind casts to exactly this class, so swapping the
   * layout element for another image view type makes bind throw ClassCastException.
   */
  @NonNull
  public final SquaredImageView ivBannerView;

  /**
   * Both team logo fields use the imported CircleImageView. The two ids are looked up separately,
   * so the layout must contain both views even if only one is shown.
   */
  @NonNull
  public final CircleImageView ivMatchPreviewTeamALogo;

  @NonNull
  public final CircleImageView ivMatchPreviewTeamBLogo;

  /**
   * The ivScoreCard, ivSettings, ivShare, ivSwitch and ivYoutube image views are each looked up by
   * their own id. All five are required, so removing any of them from the layout makes bind fail,
   * not just leave that field null.
   */
  @NonNull
  public final AppCompatImageView ivScoreCard;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView ivYoutube;

  /**
   * RelativeLayout containers like this one are bound only as references. bind does not change
   * their visibility or children, so any showing or hiding of these panels is done by other code
   * through these fields.
   */
  @NonNull
  public final RelativeLayout layBatsmanCareer;

  @NonNull
  public final RelativeLayout layBatsmanScore;

  @NonNull
  public final RelativeLayout layBowlingScorecard;

  /**
   * A LinearLayout, unlike most containers here. The cast in bind makes the layout's element type
   * part of the contract.
   */
  @NonNull
  public final LinearLayout layDummy;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * as rootView, and the layout's root element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final RelativeLayout layMatchPreview;

  @NonNull
  public final RelativeLayout layMatchSummary;

  @NonNull
  public final LinearLayout layMatchSummaryTeamA;

  @NonNull
  public final LinearLayout layMatchSummaryTeamB;

  /**
   * Both overlay containers are separate required views with their own ids. Neither is derived
   * from the other in this class.
   */
  @NonNull
  public final RelativeLayout layOverlay;

  @NonNull
  public final RelativeLayout layOverlayOptions;

  @NonNull
  public final RelativeLayout layPartnership;

  @NonNull
  public final RelativeLayout layPlayingXI;

  @NonNull
  public final RelativeLayout layScorecard;

  /**
   * A LinearLayout, so a different container type under R.id.lnrWatchOnYoutube fails the cast in
   * bind.
   */
  @NonNull
  public final LinearLayout lnrWatchOnYoutube;

  /**
   * The RecyclerView fields are only located and stored. No adapter or layout manager is set here,
   * so a list shows no rows until other code attaches those to the field.
   */
  @NonNull
  public final RecyclerView recyclerBatsmen;

  @NonNull
  public final RecyclerView recyclerBowlers;

  @NonNull
  public final RecyclerView recyclerFallOfWickets;

  @NonNull
  public final RecyclerView recyclerNextBatsman;

  @NonNull
  public final RecyclerView recyclerPartnership;

  /**
   * Required like every other RecyclerView here. bind only checks that the view exists and has the
   * right class, not whether it has items.
   */
  @NonNull
  public final RecyclerView recyclerViewOverlayOptions;

  @NonNull
  public final RecyclerView recyclerViewPlayingXITeamA;

  @NonNull
  public final RecyclerView recyclerViewPlayingXITeamB;

  /**
   * Four RecyclerView fields, one for each pairing of team A or B with batting or bowling. Each
   * pairing has its own id and view, so data meant for one must be given to the matching field.
   */
  @NonNull
  public final RecyclerView rvMatchSummaryTeamABatting;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamABowling;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamBBatting;

  @NonNull
  public final RecyclerView rvMatchSummaryTeamBBowling;

  /**
   * TextView throughout this class is the imported custom class, not android.widget.TextView. A
   * plain platform TextView in the layout under any of these ids fails the cast in bind.
   */
  @NonNull
  public final TextView tvActionButton;

  /**
   * Label fields and the matching tvBatsmanCareerPlayer fields are distinct views with distinct
   * ids. Setting a player value never touches its label, and both kinds must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvBatsmanCareerLabelAverage;

  @NonNull
  public final TextView tvBatsmanCareerLabelFifties;

  @NonNull
  public final TextView tvBatsmanCareerLabelHighestRuns;

  @NonNull
  public final TextView tvBatsmanCareerLabelHundreds;

  @NonNull
  public final TextView tvBatsmanCareerLabelRuns;

  @NonNull
  public final TextView tvBatsmanCareerLabelStrikeRate;

  @NonNull
  public final TextView tvBatsmanCareerPlayerAverage;

  @NonNull
  public final TextView tvBatsmanCareerPlayerFifties;

  @NonNull
  public final TextView tvBatsmanCareerPlayerHighestRuns;

  @NonNull
  public final TextView tvBatsmanCareerPlayerHundreds;

  @NonNull
  public final TextView tvBatsmanCareerPlayerInnings;

  @NonNull
  public final TextView tvBatsmanCareerPlayerMatches;

  @NonNull
  public final TextView tvBatsmanCareerPlayerName;

  @NonNull
  public final TextView tvBatsmanCareerPlayerRole;

  @NonNull
  public final TextView tvBatsmanCareerPlayerRuns;

  @NonNull
  public final TextView tvBatsmanCareerPlayerStrikeRate;

  /**
   * These text views are separate from the tvBatsmanCareer set, even where the suffixes look
   * alike, such as StrikeRate in both. Writing to one set leaves the other unchanged.
   */
  @NonNull
  public final TextView tvBatsmanScorePlayerBalls;

  @NonNull
  public final TextView tvBatsmanScorePlayerFours;

  @NonNull
  public final TextView tvBatsmanScorePlayerName;

  @NonNull
  public final TextView tvBatsmanScorePlayerRuns;

  @NonNull
  public final TextView tvBatsmanScorePlayerScore;

  @NonNull
  public final TextView tvBatsmanScorePlayerSix;

  @NonNull
  public final TextView tvBatsmanScorePlayerStrikeRate;

  /**
   * tvBattingScoreCardOversText and tvBowlingOversText are independent views. Each one needs its
   * own id in the layout.
   */
  @NonNull
  public final TextView tvBattingScoreCardOversText;

  @NonNull
  public final TextView tvBowlingOversText;

  /**
   * tvExtras, tvExtrasBowling and tvExtrasPartnership are three distinct views with three ids. The
   * same holds for the Inning, Overs, Score and TeamName groups below, so updating one view of a
   * group never updates its siblings.
   */
  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvExtrasBowling;

  @NonNull
  public final TextView tvExtrasPartnership;

  @NonNull
  public final TextView tvInning;

  @NonNull
  public final TextView tvInningBowling;

  @NonNull
  public final TextView tvInningPartnership;

  /**
   * Match preview text fields. All five are required, so the layout must include every one of
   * them, even where a match has no value to show.
   */
  @NonNull
  public final TextView tvMatchPreviewGroundAndCity;

  @NonNull
  public final TextView tvMatchPreviewOvers;

  @NonNull
  public final TextView tvMatchPreviewTeamAName;

  @NonNull
  public final TextView tvMatchPreviewTeamBName;

  @NonNull
  public final TextView tvMatchPreviewTournamentName;

  /**
   * The team A and team B summary fields mirror each other one for one: name, over and score. Team
   * A views are always looked up before team B views in bind.
   */
  @NonNull
  public final TextView tvMatchSummaryTeamAName;

  @NonNull
  public final TextView tvMatchSummaryTeamAOver;

  @NonNull
  public final TextView tvMatchSummaryTeamAScore;

  @NonNull
  public final TextView tvMatchSummaryTeamBName;

  @NonNull
  public final TextView tvMatchSummaryTeamBOver;

  @NonNull
  public final TextView tvMatchSummaryTeamBScore;

  @NonNull
  public final TextView tvMatchSummaryTournamentName;

  @NonNull
  public final TextView tvMatchSummaryWonBy;

  /**
   * tvOversPartnershipText is a separate view from tvOversPartnership. Both must be present, and
   * both are cast to the custom TextView.
   */
  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvOversBowling;

  @NonNull
  public final TextView tvOversPartnership;

  @NonNull
  public final TextView tvOversPartnershipText;

  /**
   * The three PlayingXI text views are bound alongside the two PlayingXI RecyclerView fields. This
   * class does nothing to link them, so any link between them is made by the code that fills them.
   */
  @NonNull
  public final TextView tvPlayingXITeamAName;

  @NonNull
  public final TextView tvPlayingXITeamBName;

  @NonNull
  public final TextView tvPlayingXITournamentName;

  /**
   * This view and the two fields after it form one of the groups described above. Each is required
   * and bound on its own.
   */
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreBowling;

  @NonNull
  public final TextView tvScorePartnership;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNameBowling;

  @NonNull
  public final TextView tvTeamNamePartnership;

  /**
   * This is the only text view here whose name refers to the recyclerNextBatsman list. The binding
   * stores it and the list separately and does not link them.
   */
  @NonNull
  public final TextView tvTitleNextBatsman;

  /**
   * A view from the androidyoutubeplayer library. The binding only stores the reference; setting
   * up or releasing the player is not done here. It is the last lookup in bind, so a failure on it
   * means every earlier id was found.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubscribe,
      @NonNull AppCompatImageView imgBatsmanScorePlayerProfile,
      @NonNull AppCompatImageView imgCloseBatsmanCareer,
      @NonNull AppCompatImageView imgCloseBatsmanScore,
      @NonNull AppCompatImageView imgCloseBowlingScorecard,
      @NonNull AppCompatImageView imgCloseMatchPreview,
      @NonNull AppCompatImageView imgCloseMatchSummary,
      @NonNull AppCompatImageView imgClosePartnership,
      @NonNull AppCompatImageView imgClosePlayingXI,
      @NonNull AppCompatImageView imgCloseScorecard,
      @NonNull AppCompatImageView imgPlayerProfile, @NonNull SquaredImageView ivBannerView,
      @NonNull CircleImageView ivMatchPreviewTeamALogo,
      @NonNull CircleImageView ivMatchPreviewTeamBLogo, @NonNull AppCompatImageView ivScoreCard,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView ivYoutube,
      @NonNull RelativeLayout layBatsmanCareer, @NonNull RelativeLayout layBatsmanScore,
      @NonNull RelativeLayout layBowlingScorecard, @NonNull LinearLayout layDummy,
      @NonNull RelativeLayout layRoot,
      @NonNull RelativeLayout layMatchPreview, @NonNull RelativeLayout layMatchSummary,
      @NonNull LinearLayout layMatchSummaryTeamA, @NonNull LinearLayout layMatchSummaryTeamB,
      @NonNull RelativeLayout layOverlay, @NonNull RelativeLayout layOverlayOptions,
      @NonNull RelativeLayout layPartnership, @NonNull RelativeLayout layPlayingXI,
      @NonNull RelativeLayout layScorecard, @NonNull LinearLayout lnrWatchOnYoutube,
      @NonNull RecyclerView recyclerBatsmen, @NonNull RecyclerView recyclerBowlers,
      @NonNull RecyclerView recyclerFallOfWickets, @NonNull RecyclerView recyclerNextBatsman,
      @NonNull RecyclerView recyclerPartnership,
      @NonNull RecyclerView recyclerViewOverlayOptions,
      @NonNull RecyclerView recyclerViewPlayingXITeamA,
      @NonNull RecyclerView recyclerViewPlayingXITeamB,
      @NonNull RecyclerView rvMatchSummaryTeamABatting,
      @NonNull RecyclerView rvMatchSummaryTeamABowling,
      @NonNull RecyclerView rvMatchSummaryTeamBBatting,
      @NonNull RecyclerView rvMatchSummaryTeamBBowling, @NonNull TextView tvActionButton,
      @NonNull TextView tvBatsmanCareerLabelAverage,
      @NonNull TextView tvBatsmanCareerLabelFifties,
      @NonNull TextView tvBatsmanCareerLabelHighestRuns,
      @NonNull TextView tvBatsmanCareerLabelHundreds,
      @NonNull TextView tvBatsmanCareerLabelRuns,
      @NonNull TextView tvBatsmanCareerLabelStrikeRate,
      @NonNull TextView tvBatsmanCareerPlayerAverage,
      @NonNull TextView tvBatsmanCareerPlayerFifties,
      @NonNull TextView tvBatsmanCareerPlayerHighestRuns,
      @NonNull TextView tvBatsmanCareerPlayerHundreds,
      @NonNull TextView tvBatsmanCareerPlayerInnings,
      @NonNull TextView tvBatsmanCareerPlayerMatches,
      @NonNull TextView tvBatsmanCareerPlayerName, @NonNull TextView tvBatsmanCareerPlayerRole,
      @NonNull TextView tvBatsmanCareerPlayerRuns,
      @NonNull TextView tvBatsmanCareerPlayerStrikeRate,
      @NonNull TextView tvBatsmanScorePlayerBalls, @NonNull TextView tvBatsmanScorePlayerFours,
      @NonNull TextView tvBatsmanScorePlayerName, @NonNull TextView tvBatsmanScorePlayerRuns,
      @NonNull TextView tvBatsmanScorePlayerScore, @NonNull TextView tvBatsmanScorePlayerSix,
      @NonNull TextView tvBatsmanScorePlayerStrikeRate,
      @NonNull TextView tvBattingScoreCardOversText, @NonNull TextView tvBowlingOversText,
      @NonNull TextView tvExtras, @NonNull TextView tvExtrasBowling,
      @NonNull TextView tvExtrasPartnership, @NonNull TextView tvInning,
      @NonNull TextView tvInningBowling, @NonNull TextView tvInningPartnership,
      @NonNull TextView tvMatchPreviewGroundAndCity, @NonNull TextView tvMatchPreviewOvers,
      @NonNull TextView tvMatchPreviewTeamAName, @NonNull TextView tvMatchPreviewTeamBName,
      @NonNull TextView tvMatchPreviewTournamentName, @NonNull TextView tvMatchSummaryTeamAName,
      @NonNull TextView tvMatchSummaryTeamAOver, @NonNull TextView tvMatchSummaryTeamAScore,
      @NonNull TextView tvMatchSummaryTeamBName, @NonNull TextView tvMatchSummaryTeamBOver,
      @NonNull TextView tvMatchSummaryTeamBScore,
      @NonNull TextView tvMatchSummaryTournamentName, @NonNull TextView tvMatchSummaryWonBy,
      @NonNull TextView tvOvers, @NonNull TextView tvOversBowling,
      @NonNull TextView tvOversPartnership, @NonNull TextView tvOversPartnershipText,
      @NonNull TextView tvPlayingXITeamAName, @NonNull TextView tvPlayingXITeamBName,
      @NonNull TextView tvPlayingXITournamentName, @NonNull TextView tvScore,
      @NonNull TextView tvScoreBowling, @NonNull TextView tvScorePartnership,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNameBowling,
      @NonNull TextView tvTeamNamePartnership, @NonNull TextView tvTitleNextBatsman,
      @NonNull YouTubePlayerView youTubePlayerView) {
    // Each assignment copies one parameter into the final field of the same name. Since the fields
    // are final, this constructor is the only place any of them is ever set.
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgBatsmanScorePlayerProfile = imgBatsmanScorePlayerProfile;
    this.imgCloseBatsmanCareer = imgCloseBatsmanCareer;
    this.imgCloseBatsmanScore = imgCloseBatsmanScore;
    this.imgCloseBowlingScorecard = imgCloseBowlingScorecard;
    this.imgCloseMatchPreview = imgCloseMatchPreview;
    this.imgCloseMatchSummary = imgCloseMatchSummary;
    this.imgClosePartnership = imgClosePartnership;
    this.imgClosePlayingXI = imgClosePlayingXI;
    this.imgCloseScorecard = imgCloseScorecard;
    this.imgPlayerProfile = imgPlayerProfile;
    this.ivBannerView = ivBannerView;
    this.ivMatchPreviewTeamALogo = ivMatchPreviewTeamALogo;
    this.ivMatchPreviewTeamBLogo = ivMatchPreviewTeamBLogo;
    this.ivScoreCard = ivScoreCard;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.ivYoutube = ivYoutube;
    this.layBatsmanCareer = layBatsmanCareer;
    this.layBatsmanScore = layBatsmanScore;
    this.layBowlingScorecard = layBowlingScorecard;
    this.layDummy = layDummy;
    // Receives the same object that bind also passed as rootView, so after construction rootView
    // and layRoot are identical.
    this.layRoot = layRoot;
    this.layMatchPreview = layMatchPreview;
    this.layMatchSummary = layMatchSummary;
    this.layMatchSummaryTeamA = layMatchSummaryTeamA;
    this.layMatchSummaryTeamB = layMatchSummaryTeamB;
    this.layOverlay = layOverlay;
    this.layOverlayOptions = layOverlayOptions;
    this.layPartnership = layPartnership;
    this.layPlayingXI = layPlayingXI;
    this.layScorecard = layScorecard;
    this.lnrWatchOnYoutube = lnrWatchOnYoutube;
    this.recyclerBatsmen = recyclerBatsmen;
    this.recyclerBowlers = recyclerBowlers;
    this.recyclerFallOfWickets = recyclerFallOfWickets;
    this.recyclerNextBatsman = recyclerNextBatsman;
    this.recyclerPartnership = recyclerPartnership;
    this.recyclerViewOverlayOptions = recyclerViewOverlayOptions;
    this.recyclerViewPlayingXITeamA = recyclerViewPlayingXITeamA;
    this.recyclerViewPlayingXITeamB = recyclerViewPlayingXITeamB;
    this.rvMatchSummaryTeamABatting = rvMatchSummaryTeamABatting;
    this.rvMatchSummaryTeamABowling = rvMatchSummaryTeamABowling;
    this.rvMatchSummaryTeamBBatting = rvMatchSummaryTeamBBatting;
    this.rvMatchSummaryTeamBBowling = rvMatchSummaryTeamBBowling;
    // Assignments continue in declaration order. The order carries no meaning here, because each
    // line names its own field; only the argument order at the call in bind matters.
    this.tvActionButton = tvActionButton;
    this.tvBatsmanCareerLabelAverage = tvBatsmanCareerLabelAverage;
    this.tvBatsmanCareerLabelFifties = tvBatsmanCareerLabelFifties;
    this.tvBatsmanCareerLabelHighestRuns = tvBatsmanCareerLabelHighestRuns;
    this.tvBatsmanCareerLabelHundreds = tvBatsmanCareerLabelHundreds;
    this.tvBatsmanCareerLabelRuns = tvBatsmanCareerLabelRuns;
    this.tvBatsmanCareerLabelStrikeRate = tvBatsmanCareerLabelStrikeRate;
    this.tvBatsmanCareerPlayerAverage = tvBatsmanCareerPlayerAverage;
    this.tvBatsmanCareerPlayerFifties = tvBatsmanCareerPlayerFifties;
    this.tvBatsmanCareerPlayerHighestRuns = tvBatsmanCareerPlayerHighestRuns;
    this.tvBatsmanCareerPlayerHundreds = tvBatsmanCareerPlayerHundreds;
    this.tvBatsmanCareerPlayerInnings = tvBatsmanCareerPlayerInnings;
    this.tvBatsmanCareerPlayerMatches = tvBatsmanCareerPlayerMatches;
    this.tvBatsmanCareerPlayerName = tvBatsmanCareerPlayerName;
    this.tvBatsmanCareerPlayerRole = tvBatsmanCareerPlayerRole;
    this.tvBatsmanCareerPlayerRuns = tvBatsmanCareerPlayerRuns;
    this.tvBatsmanCareerPlayerStrikeRate = tvBatsmanCareerPlayerStrikeRate;
    this.tvBatsmanScorePlayerBalls = tvBatsmanScorePlayerBalls;
    this.tvBatsmanScorePlayerFours = tvBatsmanScorePlayerFours;
    this.tvBatsmanScorePlayerName = tvBatsmanScorePlayerName;
    this.tvBatsmanScorePlayerRuns = tvBatsmanScorePlayerRuns;
    this.tvBatsmanScorePlayerScore = tvBatsmanScorePlayerScore;
    this.tvBatsmanScorePlayerSix = tvBatsmanScorePlayerSix;
    this.tvBatsmanScorePlayerStrikeRate = tvBatsmanScorePlayerStrikeRate;
    this.tvBattingScoreCardOversText = tvBattingScoreCardOversText;
    this.tvBowlingOversText = tvBowlingOversText;
    this.tvExtras = tvExtras;
    this.tvExtrasBowling = tvExtrasBowling;
    this.tvExtrasPartnership = tvExtrasPartnership;
    this.tvInning = tvInning;
    this.tvInningBowling = tvInningBowling;
    this.tvInningPartnership = tvInningPartnership;
    this.tvMatchPreviewGroundAndCity = tvMatchPreviewGroundAndCity;
    this.tvMatchPreviewOvers = tvMatchPreviewOvers;
    this.tvMatchPreviewTeamAName = tvMatchPreviewTeamAName;
    this.tvMatchPreviewTeamBName = tvMatchPreviewTeamBName;
    this.tvMatchPreviewTournamentName = tvMatchPreviewTournamentName;
    this.tvMatchSummaryTeamAName = tvMatchSummaryTeamAName;
    this.tvMatchSummaryTeamAOver = tvMatchSummaryTeamAOver;
    this.tvMatchSummaryTeamAScore = tvMatchSummaryTeamAScore;
    this.tvMatchSummaryTeamBName = tvMatchSummaryTeamBName;
    this.tvMatchSummaryTeamBOver = tvMatchSummaryTeamBOver;
    this.tvMatchSummaryTeamBScore = tvMatchSummaryTeamBScore;
    this.tvMatchSummaryTournamentName = tvMatchSummaryTournamentName;
    this.tvMatchSummaryWonBy = tvMatchSummaryWonBy;
    this.tvOvers = tvOvers;
    this.tvOversBowling = tvOversBowling;
    this.tvOversPartnership = tvOversPartnership;
    this.tvOversPartnershipText = tvOversPartnershipText;
    this.tvPlayingXITeamAName = tvPlayingXITeamAName;
    this.tvPlayingXITeamBName = tvPlayingXITeamBName;
    this.tvPlayingXITournamentName = tvPlayingXITournamentName;
    this.tvScore = tvScore;
    this.tvScoreBowling = tvScoreBowling;
    this.tvScorePartnership = tvScorePartnership;
    this.tvTeamName = tvTeamName;
    this.tvTeamNameBowling = tvTeamNameBowling;
    this.tvTeamNamePartnership = tvTeamNamePartnership;
    this.tvTitleNextBatsman = tvTitleNextBatsman;
    // After this last assignment every field is set, and nothing in the class reassigns them.
    this.youTubePlayerView = youTubePlayerView;
  }

  /**
   * Returns the root stored at construction, and repeated calls always give the same instance. The
   * return type is RelativeLayout because bind casts the root to that type before constructing.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a tree with no parent: it passes a null parent and false. LayoutInflater then has no
   * parent to generate layout params from, so the root's layout_ attributes from the XML are not
   * applied, and the returned view is detached.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it. With a non-null parent, the root still gets layout params built for that parent's type.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated root, but bind needs
    // the layout's own root. Passing parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // Attaching happens before bind runs. If a required id is missing, the new view has already
    // been added to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so every lookup runs within this layout's own
    // tree.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout that contains all the required ids.
   * inflate delegates here, and it can also be called on a tree inflated elsewhere. Each call
   * builds a new binding; nothing is cached between calls.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported after the block.
    int id;
    // A labeled block used to jump out: any failed lookup breaks out of it and skips the return at
    // its end. Control then falls through to the error code after the block, with id still holding
    // the id that failed.
    missingId: {
      // id is assigned before each lookup, not after. At the moment of a break it names the view
      // that was just not found. For example, if btnSubscribe is found but
      // imgBatsmanScorePlayerProfile is not, id equals R.id.imgBatsmanScorePlayerProfile when the
      // block exits.
      id = R.id.btnSubscribe;
      // findChildViewById returns null when no view with the id is found. A null reference passes
      // through the cast and is caught by the check below. A view of the wrong class makes the
      // cast throw ClassCastException here, so it is not reported as a missing id.
      Button btnSubscribe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        // Breaking on the first miss means one call reports only one missing id. If several are
        // absent, restoring the first one lets the next one show up on a later run.
        break missingId;
      }

      id = R.id.imgBatsmanScorePlayerProfile;
      AppCompatImageView imgBatsmanScorePlayerProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBatsmanScorePlayerProfile == null) {
        break missingId;
      }

      id = R.id.imgCloseBatsmanCareer;
      AppCompatImageView imgCloseBatsmanCareer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBatsmanCareer == null) {
        break missingId;
      }

      id = R.id.imgCloseBatsmanScore;
      AppCompatImageView imgCloseBatsmanScore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBatsmanScore == null) {
        break missingId;
      }

      id = R.id.imgCloseBowlingScorecard;
      AppCompatImageView imgCloseBowlingScorecard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBowlingScorecard == null) {
        break missingId;
      }

      id = R.id.imgCloseMatchPreview;
      AppCompatImageView imgCloseMatchPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMatchPreview == null) {
        break missingId;
      }

      id = R.id.imgCloseMatchSummary;
      AppCompatImageView imgCloseMatchSummary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMatchSummary == null) {
        break missingId;
      }

      id = R.id.imgClosePartnership;
      AppCompatImageView imgClosePartnership = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClosePartnership == null) {
        break missingId;
      }

      id = R.id.imgClosePlayingXI;
      AppCompatImageView imgClosePlayingXI = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClosePlayingXI == null) {
        break missingId;
      }

      id = R.id.imgCloseScorecard;
      AppCompatImageView imgCloseScorecard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseScorecard == null) {
        break missingId;
      }

      id = R.id.imgPlayerProfile;
      AppCompatImageView imgPlayerProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerProfile == null) {
        break missingId;
      }

      // Same pattern as before, with a custom target class. A view that exists under this id but
      // is not a SquaredImageView ends bind with ClassCastException, not with the missing-id
      // message.
      id = R.id.ivBannerView;
      SquaredImageView ivBannerView = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      id = R.id.ivMatchPreviewTeamALogo;
      CircleImageView ivMatchPreviewTeamALogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPreviewTeamALogo == null) {
        break missingId;
      }

      id = R.id.ivMatchPreviewTeamBLogo;
      CircleImageView ivMatchPreviewTeamBLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPreviewTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      AppCompatImageView ivScoreCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.layBatsmanCareer;
      RelativeLayout layBatsmanCareer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBatsmanCareer == null) {
        break missingId;
      }

      id = R.id.layBatsmanScore;
      RelativeLayout layBatsmanScore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBatsmanScore == null) {
        break missingId;
      }

      id = R.id.layBowlingScorecard;
      RelativeLayout layBowlingScorecard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBowlingScorecard == null) {
        break missingId;
      }

      // This is the last id looked up before the root is cast. Every lookup above it must already
      // have succeeded for control to reach the cast.
      id = R.id.layDummy;
      LinearLayout layDummy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDummy == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, and it gets no null check. The
      // cast requires rootView itself to be a RelativeLayout; otherwise it throws
      // ClassCastException here, after all earlier lookups have succeeded.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      // Lookups resume in the same order as the constructor parameters. The order only decides
      // which id is reported when several are missing; it does not change the binding that
      // results.
      id = R.id.layMatchPreview;
      RelativeLayout layMatchPreview = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchPreview == null) {
        break missingId;
      }

      id = R.id.layMatchSummary;
      RelativeLayout layMatchSummary = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummary == null) {
        break missingId;
      }

      id = R.id.layMatchSummaryTeamA;
      LinearLayout layMatchSummaryTeamA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummaryTeamA == null) {
        break missingId;
      }

      id = R.id.layMatchSummaryTeamB;
      LinearLayout layMatchSummaryTeamB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchSummaryTeamB == null) {
        break missingId;
      }

      id = R.id.layOverlay;
      RelativeLayout layOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layOverlay == null) {
        break missingId;
      }

      id = R.id.layOverlayOptions;
      RelativeLayout layOverlayOptions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layOverlayOptions == null) {
        break missingId;
      }

      id = R.id.layPartnership;
      RelativeLayout layPartnership = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layPartnership == null) {
        break missingId;
      }

      id = R.id.layPlayingXI;
      RelativeLayout layPlayingXI = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layPlayingXI == null) {
        break missingId;
      }

      id = R.id.layScorecard;
      RelativeLayout layScorecard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layScorecard == null) {
        break missingId;
      }

      id = R.id.lnrWatchOnYoutube;
      LinearLayout lnrWatchOnYoutube = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrWatchOnYoutube == null) {
        break missingId;
      }

      // From here on the RecyclerView fields are looked up. bind only checks that each one exists
      // and casts it; an empty list with no adapter still counts as present.
      id = R.id.recyclerBatsmen;
      RecyclerView recyclerBatsmen = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBatsmen == null) {
        break missingId;
      }

      id = R.id.recyclerBowlers;
      RecyclerView recyclerBowlers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBowlers == null) {
        break missingId;
      }

      id = R.id.recyclerFallOfWickets;
      RecyclerView recyclerFallOfWickets = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFallOfWickets == null) {
        break missingId;
      }

      id = R.id.recyclerNextBatsman;
      RecyclerView recyclerNextBatsman = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerNextBatsman == null) {
        break missingId;
      }

      id = R.id.recyclerPartnership;
      RecyclerView recyclerPartnership = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPartnership == null) {
        break missingId;
      }

      id = R.id.recyclerViewOverlayOptions;
      RecyclerView recyclerViewOverlayOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOverlayOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayingXITeamA;
      RecyclerView recyclerViewPlayingXITeamA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayingXITeamA == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayingXITeamB;
      RecyclerView recyclerViewPlayingXITeamB = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayingXITeamB == null) {
        break missingId;
      }

      // The four summary RecyclerView lookups run team A batting, team A bowling, team B batting,
      // team B bowling. If more than one is missing, the first in that order is the one reported.
      id = R.id.rvMatchSummaryTeamABatting;
      RecyclerView rvMatchSummaryTeamABatting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamABatting == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamABowling;
      RecyclerView rvMatchSummaryTeamABowling = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamABowling == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamBBatting;
      RecyclerView rvMatchSummaryTeamBBatting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamBBatting == null) {
        break missingId;
      }

      id = R.id.rvMatchSummaryTeamBBowling;
      RecyclerView rvMatchSummaryTeamBBowling = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchSummaryTeamBBowling == null) {
        break missingId;
      }

      // The text views make up the longest run of lookups. bind never reads or checks their text,
      // only that each view exists and is the custom TextView class.
      id = R.id.tvActionButton;
      TextView tvActionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelAverage;
      TextView tvBatsmanCareerLabelAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelAverage == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelFifties;
      TextView tvBatsmanCareerLabelFifties = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelFifties == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelHighestRuns;
      TextView tvBatsmanCareerLabelHighestRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelHighestRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelHundreds;
      TextView tvBatsmanCareerLabelHundreds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelHundreds == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelRuns;
      TextView tvBatsmanCareerLabelRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerLabelStrikeRate;
      TextView tvBatsmanCareerLabelStrikeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerLabelStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerAverage;
      TextView tvBatsmanCareerPlayerAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerAverage == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerFifties;
      TextView tvBatsmanCareerPlayerFifties = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerFifties == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerHighestRuns;
      TextView tvBatsmanCareerPlayerHighestRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerHighestRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerHundreds;
      TextView tvBatsmanCareerPlayerHundreds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerHundreds == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerInnings;
      TextView tvBatsmanCareerPlayerInnings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerInnings == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerMatches;
      TextView tvBatsmanCareerPlayerMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerMatches == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerName;
      TextView tvBatsmanCareerPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerName == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerRole;
      TextView tvBatsmanCareerPlayerRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerRole == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerRuns;
      TextView tvBatsmanCareerPlayerRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanCareerPlayerStrikeRate;
      TextView tvBatsmanCareerPlayerStrikeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanCareerPlayerStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerBalls;
      TextView tvBatsmanScorePlayerBalls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerBalls == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerFours;
      TextView tvBatsmanScorePlayerFours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerFours == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerName;
      TextView tvBatsmanScorePlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerName == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerRuns;
      TextView tvBatsmanScorePlayerRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerRuns == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerScore;
      TextView tvBatsmanScorePlayerScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerScore == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerSix;
      TextView tvBatsmanScorePlayerSix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerSix == null) {
        break missingId;
      }

      id = R.id.tvBatsmanScorePlayerStrikeRate;
      TextView tvBatsmanScorePlayerStrikeRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmanScorePlayerStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvBattingScoreCardOversText;
      TextView tvBattingScoreCardOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBattingScoreCardOversText == null) {
        break missingId;
      }

      id = R.id.tvBowlingOversText;
      TextView tvBowlingOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingOversText == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasBowling;
      TextView tvExtrasBowling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasBowling == null) {
        break missingId;
      }

      id = R.id.tvExtrasPartnership;
      TextView tvExtrasPartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasPartnership == null) {
        break missingId;
      }

      // The Inning, Extras, Overs, Score and TeamName groups are each looked up one id at a time.
      // No id is shared between the plain, Bowling and Partnership forms, so each form needs its
      // own element in the layout.
      id = R.id.tvInning;
      TextView tvInning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInning == null) {
        break missingId;
      }

      id = R.id.tvInningBowling;
      TextView tvInningBowling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInningBowling == null) {
        break missingId;
      }

      id = R.id.tvInningPartnership;
      TextView tvInningPartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInningPartnership == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewGroundAndCity;
      TextView tvMatchPreviewGroundAndCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewGroundAndCity == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewOvers;
      TextView tvMatchPreviewOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewOvers == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTeamAName;
      TextView tvMatchPreviewTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTeamAName == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTeamBName;
      TextView tvMatchPreviewTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTeamBName == null) {
        break missingId;
      }

      id = R.id.tvMatchPreviewTournamentName;
      TextView tvMatchPreviewTournamentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPreviewTournamentName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAName;
      TextView tvMatchSummaryTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAOver;
      TextView tvMatchSummaryTeamAOver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAOver == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamAScore;
      TextView tvMatchSummaryTeamAScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBName;
      TextView tvMatchSummaryTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBOver;
      TextView tvMatchSummaryTeamBOver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBOver == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTeamBScore;
      TextView tvMatchSummaryTeamBScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryTournamentName;
      TextView tvMatchSummaryTournamentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryTournamentName == null) {
        break missingId;
      }

      id = R.id.tvMatchSummaryWonBy;
      TextView tvMatchSummaryWonBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummaryWonBy == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvOversBowling;
      TextView tvOversBowling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOversBowling == null) {
        break missingId;
      }

      id = R.id.tvOversPartnership;
      TextView tvOversPartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOversPartnership == null) {
        break missingId;
      }

      id = R.id.tvOversPartnershipText;
      TextView tvOversPartnershipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOversPartnershipText == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITeamAName;
      TextView tvPlayingXITeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITeamAName == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITeamBName;
      TextView tvPlayingXITeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITeamBName == null) {
        break missingId;
      }

      id = R.id.tvPlayingXITournamentName;
      TextView tvPlayingXITournamentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingXITournamentName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreBowling;
      TextView tvScoreBowling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreBowling == null) {
        break missingId;
      }

      id = R.id.tvScorePartnership;
      TextView tvScorePartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScorePartnership == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNameBowling;
      TextView tvTeamNameBowling = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameBowling == null) {
        break missingId;
      }

      id = R.id.tvTeamNamePartnership;
      TextView tvTeamNamePartnership = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNamePartnership == null) {
        break missingId;
      }

      id = R.id.tvTitleNextBatsman;
      TextView tvTitleNextBatsman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNextBatsman == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every earlier null check passed, so a
      // binding built by bind never holds a null field.
      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. layRoot is passed
      // twice, first as rootView and again for the layRoot parameter, which is why those two
      // fields share one object.
      return new ActivityVideoPlayerBinding(layRoot, btnSubscribe,
          imgBatsmanScorePlayerProfile, imgCloseBatsmanCareer, imgCloseBatsmanScore,
          imgCloseBowlingScorecard, imgCloseMatchPreview, imgCloseMatchSummary, imgClosePartnership,
          imgClosePlayingXI, imgCloseScorecard, imgPlayerProfile, ivBannerView,
          ivMatchPreviewTeamALogo, ivMatchPreviewTeamBLogo, ivScoreCard, ivSettings, ivShare,
          ivSwitch, ivYoutube, layBatsmanCareer, layBatsmanScore, layBowlingScorecard, layDummy,
          layRoot, layMatchPreview, layMatchSummary, layMatchSummaryTeamA, layMatchSummaryTeamB,
          layOverlay, layOverlayOptions, layPartnership, layPlayingXI, layScorecard,
          lnrWatchOnYoutube, recyclerBatsmen, recyclerBowlers, recyclerFallOfWickets,
          recyclerNextBatsman, recyclerPartnership, recyclerViewOverlayOptions,
          recyclerViewPlayingXITeamA, recyclerViewPlayingXITeamB, rvMatchSummaryTeamABatting,
          rvMatchSummaryTeamABowling, rvMatchSummaryTeamBBatting, rvMatchSummaryTeamBBowling,
          tvActionButton, tvBatsmanCareerLabelAverage, tvBatsmanCareerLabelFifties,
          tvBatsmanCareerLabelHighestRuns, tvBatsmanCareerLabelHundreds,
          tvBatsmanCareerLabelRuns, tvBatsmanCareerLabelStrikeRate,
          tvBatsmanCareerPlayerAverage, tvBatsmanCareerPlayerFifties, tvBatsmanCareerPlayerHighestRuns,
          tvBatsmanCareerPlayerHundreds, tvBatsmanCareerPlayerInnings, tvBatsmanCareerPlayerMatches,
          tvBatsmanCareerPlayerName, tvBatsmanCareerPlayerRole, tvBatsmanCareerPlayerRuns,
          tvBatsmanCareerPlayerStrikeRate, tvBatsmanScorePlayerBalls, tvBatsmanScorePlayerFours,
          tvBatsmanScorePlayerName, tvBatsmanScorePlayerRuns, tvBatsmanScorePlayerScore,
          tvBatsmanScorePlayerSix, tvBatsmanScorePlayerStrikeRate, tvBattingScoreCardOversText,
          tvBowlingOversText, tvExtras, tvExtrasBowling, tvExtrasPartnership, tvInning,
          tvInningBowling, tvInningPartnership, tvMatchPreviewGroundAndCity, tvMatchPreviewOvers,
          tvMatchPreviewTeamAName, tvMatchPreviewTeamBName, tvMatchPreviewTournamentName,
          tvMatchSummaryTeamAName, tvMatchSummaryTeamAOver, tvMatchSummaryTeamAScore,
          tvMatchSummaryTeamBName, tvMatchSummaryTeamBOver, tvMatchSummaryTeamBScore,
          tvMatchSummaryTournamentName, tvMatchSummaryWonBy, tvOvers, tvOversBowling,
          tvOversPartnership, tvOversPartnershipText, tvPlayingXITeamAName, tvPlayingXITeamBName,
          tvPlayingXITournamentName, tvScore, tvScoreBowling, tvScorePartnership, tvTeamName,
          tvTeamNameBowling, tvTeamNamePartnership, tvTitleNextBatsman, youTubePlayerView);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its resource name, of the form package:type/entry, so the message names the
    // view instead of a bare integer. That call would throw Resources.NotFoundException for an id
    // unknown to the resources, but every id here comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not made to catch it.
    // A missing view therefore shows up as a runtime failure at binding time, and the message
    // names the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
