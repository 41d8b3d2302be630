/*
 * Collects typed references to the views of the tournament insights layout so callers can reach
 * them without repeated id lookups. inflate builds the tree from
 * R.layout.fragment_tournament_insigts, adds it to a parent if asked, and passes the root to bind.
 * bind looks up each required id under that root in a fixed order, turns a few found views into
 * nested binding objects, and hands everything to the constructor. The first id that cannot be
 * found stops binding and raises a NullPointerException naming it, so an instance exists only when
 * every lookup succeeded. After construction the references never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final and is set only by the constructor, so an instance is a fixed
 * snapshot of one inflated tree. Binding a different tree means making a new instance through
 * inflate or bind. The class keeps no other state, so instances made for different trees do not
 * affect each other, and nothing here changes visibility, text or any other property of the views
 * it holds.
 */
public final class TournamentInsightsBinding {
  /**
   * Root of the bound tree and the value getRoot returns. For an instance made by bind it is the
   * very View passed in, cast to NestedScrollView, and scrollContent refers to that same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The Button type here is the one imported from com.norvirex.android.view, not
   * android.widget.Button, and bind casts to that same class. A plain framework Button under
   * R.id.btnSave therefore fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Looked up right after btnSave, so when both ids are absent from the layout only R.id.btnSave
   * appears in the error message.
   */
  @NonNull
  public final Button btnShare;

  /**
   * The CardView fields are the first group bind looks up after the two buttons, and each field
   * name matches its id exactly; for example cardExtras comes from R.id.cardExtras.
   */
  @NonNull
  public final CardView cardExtras;

  @NonNull
  public final CardView cardHighlights;

  @NonNull
  public final CardView cardLastMatches;

  @NonNull
  public final CardView cardScoreOnGround;

  @NonNull
  public final CardView cardSpinVsPace;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardTeamAnalysis;

  @NonNull
  public final CardView cardTotalBoundaries;

  @NonNull
  public final CardView cardTypeOfWickets;

  /**
   * A separate card from cardTypeOfWickets with its own id; the two are looked up and null-checked
   * independently, so a layout that has one of them but not the other still fails to bind.
   */
  @NonNull
  public final CardView cardTypeOfWicketsPaceVsSpin;

  @NonNull
  public final CardView cardWinningCount;

  /**
   * Three PieChart fields, for Extras, TypeOfWickets and WinningCount, each pair with a
   * TableLayout field whose name adds Legend, and bind looks up each chart immediately before its
   * legend. This class sets no chart data; it only stores the chart views.
   */
  @NonNull
  public final PieChart chartExtras;

  /**
   * TableLayout paired with chartExtras. It is a distinct view with its own id and is checked
   * separately, so a layout that has the chart but lacks this legend still fails to bind.
   */
  @NonNull
  public final TableLayout chartExtrasLegend;

  @NonNull
  public final PieChart chartTypeOfWickets;

  @NonNull
  public final TableLayout chartTypeOfWicketsLegend;

  @NonNull
  public final PieChart chartWinningCount;

  @NonNull
  public final TableLayout chartWinningCountLegend;

  /**
   * bind does not look this up by id; it fills it by casting the root itself, so scrollContent and
   * rootView are the same object for every instance made by bind. Code that treats them as two
   * different scroll containers acts on one view twice.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The SquaredImageView fields are grouped by the prefixes filter, info, share and video, and
   * their ids do not match the field names: each id starts with iv and drops the Image suffix, as
   * filterExtraImage comes from R.id.ivFilterExtra. Renaming an id means finding its field by that
   * pattern, not by identical text.
   */
  @NonNull
  public final com.norvirex.android.view.SquaredImageView filterExtraImage;

  /**
   * Comes from R.id.ivFilterTypeOfWickets. Extras and TypeOfWickets are the only sections with a
   * filter image field in this class.
   */
  @NonNull
  public final com.norvirex.android.view.SquaredImageView filterTypeOfWicketsImage;

  /**
   * Info images exist for ten sections but not for TeamAnalysis, which still has card, share,
   * video and lock fields. Code that walks the sections by name must not assume every prefix is
   * present for every section.
   */
  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoExtrasImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoHighlightsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoLastMatchesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoScoreOnGroundImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoSpinVsPaceImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoStatsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoTotalBoundariesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoTypeOfWicketsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoTypeOfWicketsPaceVsSpinImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView infoWinningCountImage;

  /**
   * Share images cover all eleven names that have a card field, TeamAnalysis included; each comes
   * from R.id.ivShare followed by the section name, so shareStatsImage is found under
   * R.id.ivShareStats.
   */
  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareExtrasImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareHighlightsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareLastMatchesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareScoreOnGroundImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareSpinVsPaceImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareStatsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareTeamAnalysisImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareTotalBoundariesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareTypeOfWicketsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareTypeOfWicketsPaceVsSpinImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView shareWinningCountImage;

  /**
   * Video images follow the same eleven names as the share images, with ids of the form
   * R.id.ivVideo plus the name; videoWinningCountImage, for instance, is found under
   * R.id.ivVideoWinningCount.
   */
  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoExtrasImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoHighlightsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoLastMatchesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoScoreOnGroundImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoSpinVsPaceImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoStatsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoTeamAnalysisImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoTotalBoundariesImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoTypeOfWicketsImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoTypeOfWicketsPaceVsSpinImage;

  @NonNull
  public final com.norvirex.android.view.SquaredImageView videoWinningCountImage;

  /**
   * LinearLayout found under R.id.layBottom; its lookup is the first of the LinearLayout group,
   * which bind runs after every image lookup.
   */
  @NonNull
  public final LinearLayout layBottom;

  /**
   * The LinearLayout fields mostly come as a Data variant per section, but not uniformly: Note
   * variants exist only for Extras, TypeOfWickets and WinningCount, and ScoreOnGround, Stats,
   * TeamAnalysis and TypeOfWicketsPaceVsSpin also have a container named after the section alone.
   */
  @NonNull
  public final LinearLayout lnrExtrasData;

  @NonNull
  public final LinearLayout lnrExtrasNote;

  @NonNull
  public final LinearLayout lnrHighlightsData;

  /**
   * Found under R.id.lnrInsightData; unlike the other LinearLayout fields its name carries no
   * section, yet bind requires it just as strictly.
   */
  @NonNull
  public final LinearLayout lnrInsightData;

  @NonNull
  public final LinearLayout lnrLastMatchesData;

  @NonNull
  public final LinearLayout lnrScoreOnGround;

  @NonNull
  public final LinearLayout lnrScoreOnGroundData;

  @NonNull
  public final LinearLayout lnrSpinVsPaceData;

  @NonNull
  public final LinearLayout lnrStats;

  @NonNull
  public final LinearLayout lnrStatsData;

  @NonNull
  public final LinearLayout lnrTeamAnalysis;

  @NonNull
  public final LinearLayout lnrTeamAnalysisData;

  @NonNull
  public final LinearLayout lnrTotalBoundariesData;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsData;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsNote;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsPaceVsSpin;

  @NonNull
  public final LinearLayout lnrTypeOfWicketsPaceVsSpinData;

  @NonNull
  public final LinearLayout lnrWinningCountData;

  @NonNull
  public final LinearLayout lnrWinningCountNote;

  /**
   * The only field whose id constant comes from a different R class than the rest, so the layout
   * must declare a view carrying that exact id, or bind stops at this lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stored as a DividerBinding, not as a View: bind finds the view under R.id.rawBoundariesDivider
   * and passes it to DividerBinding.bind, and the object that call returns is what this field
   * holds.
   */
  @NonNull
  public final DividerBinding rawBoundariesDivider;

  /**
   * Built the same way as rawBoundariesDivider but from R.id.rawExtrasDivider; the two are
   * separate objects even though they share a type.
   */
  @NonNull
  public final DividerBinding rawExtrasDivider;

  /**
   * The RecyclerView fields are stored as found; this class sets no adapter on any of them, so
   * whatever uses the binding supplies that before items can appear.
   */
  @NonNull
  public final RecyclerView rvBoundariesStatement;

  @NonNull
  public final RecyclerView rvExtrasStatement;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final RecyclerView rvLastMatches;

  @NonNull
  public final RecyclerView rvScoreOnGround;

  @NonNull
  public final RecyclerView rvSpinVsPace;

  @NonNull
  public final RecyclerView rvStats;

  @NonNull
  public final RecyclerView rvTeamAnalysis;

  @NonNull
  public final RecyclerView rvTotalBoundaries;

  @NonNull
  public final RecyclerView rvTypeOfWicketsPaceVsSpin;

  /**
   * The TextView type is the one imported from com.norvirex.android.view, not
   * android.widget.TextView, and bind casts to it, so a framework TextView under one of these ids
   * fails the cast with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExtras;

  /**
   * Sits beside tvExtras under its own id; tvTypeOfWicketsTotalWickets and
   * tvWinningCountTotalMatches follow the same pairing with their section TextViews, and each of
   * the pair is checked on its own.
   */
  @NonNull
  public final TextView tvExtrasTotalRuns;

  @NonNull
  public final TextView tvHighlights;

  @NonNull
  public final TextView tvLastMatches;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScoreOnGround;

  @NonNull
  public final TextView tvSpinVsPace;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTeamAnalysis;

  @NonNull
  public final TextView tvTossWonBy;

  @NonNull
  public final TextView tvTotalBoundaries;

  @NonNull
  public final TextView tvTypeOfWickets;

  @NonNull
  public final TextView tvTypeOfWicketsPaceVsSpin;

  @NonNull
  public final TextView tvTypeOfWicketsTotalWickets;

  @NonNull
  public final TextView tvWinningCount;

  @NonNull
  public final TextView tvWinningCountTotalMatches;

  @NonNull
  public final TextView txtError;

  /**
   * Nested binding returned by EmptyViewBinding.bind for the view found under R.id.viewEmpty; bind
   * only checks that view exists before handing it over.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  /**
   * The lock fields have type FaceOffLockView but are not obtained by a cast: bind passes the
   * plain View found under each lock id to the static FaceOffLockView.bind and stores what it
   * returns.
   */
  @NonNull
  public final FaceOffLockView viewExtrasLock;

  @NonNull
  public final FaceOffLockView viewHighlightsLock;

  @NonNull
  public final FaceOffLockView viewLastMatchesLock;

  @NonNull
  public final FaceOffLockView viewScoreOnGroundLock;

  @NonNull
  public final FaceOffLockView viewSpinVsPaceLock;

  @NonNull
  public final FaceOffLockView viewStatsLock;

  @NonNull
  public final FaceOffLockView viewTeamAnalysisLock;

  @NonNull
  public final FaceOffLockView viewTotalBoundariesLock;

  @NonNull
  public final FaceOffLockView viewTypeOfWicketsLock;

  @NonNull
  public final FaceOffLockView viewTypeOfWicketsPaceVsSpinLock;

  /**
   * A new field needs a constructor parameter, an assignment and a lookup in bind, and the
   * argument list of bind's final constructor call must follow the parameter order, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  @NonNull
  public final FaceOffLockView viewWinningCountLock;

  public TournamentInsightsBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull CardView cardExtras, @NonNull CardView cardHighlights,
      @NonNull CardView cardLastMatches, @NonNull CardView cardScoreOnGround,
      @NonNull CardView cardSpinVsPace, @NonNull CardView cardStats,
      @NonNull CardView cardTeamAnalysis, @NonNull CardView cardTotalBoundaries,
      @NonNull CardView cardTypeOfWickets, @NonNull CardView cardTypeOfWicketsPaceVsSpin,
      @NonNull CardView cardWinningCount, @NonNull PieChart chartExtras,
      @NonNull TableLayout chartExtrasLegend, @NonNull PieChart chartTypeOfWickets,
      @NonNull TableLayout chartTypeOfWicketsLegend, @NonNull PieChart chartWinningCount,
      @NonNull TableLayout chartWinningCountLegend, @NonNull NestedScrollView scrollContent,
      @NonNull com.norvirex.android.view.SquaredImageView filterExtraImage,
      @NonNull com.norvirex.android.view.SquaredImageView filterTypeOfWicketsImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoExtrasImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoHighlightsImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoLastMatchesImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoScoreOnGroundImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoSpinVsPaceImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoStatsImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoTotalBoundariesImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoTypeOfWicketsImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoTypeOfWicketsPaceVsSpinImage,
      @NonNull com.norvirex.android.view.SquaredImageView infoWinningCountImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareExtrasImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareHighlightsImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareLastMatchesImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareScoreOnGroundImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareSpinVsPaceImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareStatsImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareTeamAnalysisImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareTotalBoundariesImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareTypeOfWicketsImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareTypeOfWicketsPaceVsSpinImage,
      @NonNull com.norvirex.android.view.SquaredImageView shareWinningCountImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoExtrasImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoHighlightsImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoLastMatchesImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoScoreOnGroundImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoSpinVsPaceImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoStatsImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoTeamAnalysisImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoTotalBoundariesImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoTypeOfWicketsImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoTypeOfWicketsPaceVsSpinImage,
      @NonNull com.norvirex.android.view.SquaredImageView videoWinningCountImage,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrExtrasData,
      @NonNull LinearLayout lnrExtrasNote, @NonNull LinearLayout lnrHighlightsData,
      @NonNull LinearLayout lnrInsightData, @NonNull LinearLayout lnrLastMatchesData,
      @NonNull LinearLayout lnrScoreOnGround, @NonNull LinearLayout lnrScoreOnGroundData,
      @NonNull LinearLayout lnrSpinVsPaceData, @NonNull LinearLayout lnrStats,
      @NonNull LinearLayout lnrStatsData, @NonNull LinearLayout lnrTeamAnalysis,
      @NonNull LinearLayout lnrTeamAnalysisData, @NonNull LinearLayout lnrTotalBoundariesData,
      @NonNull LinearLayout lnrTypeOfWicketsData, @NonNull LinearLayout lnrTypeOfWicketsNote,
      @NonNull LinearLayout lnrTypeOfWicketsPaceVsSpin,
      @NonNull LinearLayout lnrTypeOfWicketsPaceVsSpinData,
      @NonNull LinearLayout lnrWinningCountData, @NonNull LinearLayout lnrWinningCountNote,
      @NonNull ProgressBar progressBar, @NonNull DividerBinding rawBoundariesDivider,
      @NonNull DividerBinding rawExtrasDivider, @NonNull RecyclerView rvBoundariesStatement,
      @NonNull RecyclerView rvExtrasStatement, @NonNull RecyclerView rvHighlights,
      @NonNull RecyclerView rvLastMatches, @NonNull RecyclerView rvScoreOnGround,
      @NonNull RecyclerView rvSpinVsPace, @NonNull RecyclerView rvStats,
      @NonNull RecyclerView rvTeamAnalysis, @NonNull RecyclerView rvTotalBoundaries,
      @NonNull RecyclerView rvTypeOfWicketsPaceVsSpin, @NonNull TextView tvDate,
      @NonNull TextView tvExtras, @NonNull TextView tvExtrasTotalRuns, @NonNull TextView tvHighlights,
      @NonNull TextView tvLastMatches, @NonNull TextView tvMatch, @NonNull TextView tvOvers,
      @NonNull TextView tvResult, @NonNull TextView tvScoreOnGround, @NonNull TextView tvSpinVsPace,
      @NonNull TextView tvStats, @NonNull TextView tvTeamAnalysis, @NonNull TextView tvTossWonBy,
      @NonNull TextView tvTotalBoundaries, @NonNull TextView tvTypeOfWickets,
      @NonNull TextView tvTypeOfWicketsPaceVsSpin,
      @NonNull TextView tvTypeOfWicketsTotalWickets, @NonNull TextView tvWinningCount,
      @NonNull TextView tvWinningCountTotalMatches, @NonNull TextView txtError,
      @NonNull EmptyViewBinding viewEmpty, @NonNull FaceOffLockView viewExtrasLock,
      @NonNull FaceOffLockView viewHighlightsLock, @NonNull FaceOffLockView viewLastMatchesLock,
      @NonNull FaceOffLockView viewScoreOnGroundLock, @NonNull FaceOffLockView viewSpinVsPaceLock,
      @NonNull FaceOffLockView viewStatsLock, @NonNull FaceOffLockView viewTeamAnalysisLock,
      @NonNull FaceOffLockView viewTotalBoundariesLock,
      @NonNull FaceOffLockView viewTypeOfWicketsLock,
      @NonNull FaceOffLockView viewTypeOfWicketsPaceVsSpinLock,
      @NonNull FaceOffLockView viewWinningCountLock) {
    // Each argument is stored as the same reference it was given, in the same order as the
    // parameter list; no view is copied or wrapped here.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardExtras = cardExtras;
    this.cardHighlights = cardHighlights;
    this.cardLastMatches = cardLastMatches;
    this.cardScoreOnGround = cardScoreOnGround;
    this.cardSpinVsPace = cardSpinVsPace;
    this.cardStats = cardStats;
    this.cardTeamAnalysis = cardTeamAnalysis;
    this.cardTotalBoundaries = cardTotalBoundaries;
    this.cardTypeOfWickets = cardTypeOfWickets;
    this.cardTypeOfWicketsPaceVsSpin = cardTypeOfWicketsPaceVsSpin;
    this.cardWinningCount = cardWinningCount;
    this.chartExtras = chartExtras;
    this.chartExtrasLegend = chartExtrasLegend;
    this.chartTypeOfWickets = chartTypeOfWickets;
    this.chartTypeOfWicketsLegend = chartTypeOfWicketsLegend;
    this.chartWinningCount = chartWinningCount;
    this.chartWinningCountLegend = chartWinningCountLegend;
    // Assigned like any other field; when the call comes from bind this argument is the same
    // object as rootView.
    this.scrollContent = scrollContent;
    this.filterExtraImage = filterExtraImage;
    this.filterTypeOfWicketsImage = filterTypeOfWicketsImage;
    this.infoExtrasImage = infoExtrasImage;
    this.infoHighlightsImage = infoHighlightsImage;
    this.infoLastMatchesImage = infoLastMatchesImage;
    this.infoScoreOnGroundImage = infoScoreOnGroundImage;
    this.infoSpinVsPaceImage = infoSpinVsPaceImage;
    this.infoStatsImage = infoStatsImage;
    this.infoTotalBoundariesImage = infoTotalBoundariesImage;
    this.infoTypeOfWicketsImage = infoTypeOfWicketsImage;
    this.infoTypeOfWicketsPaceVsSpinImage = infoTypeOfWicketsPaceVsSpinImage;
    this.infoWinningCountImage = infoWinningCountImage;
    this.shareExtrasImage = shareExtrasImage;
    this.shareHighlightsImage = shareHighlightsImage;
    this.shareLastMatchesImage = shareLastMatchesImage;
    this.shareScoreOnGroundImage = shareScoreOnGroundImage;
    this.shareSpinVsPaceImage = shareSpinVsPaceImage;
    this.shareStatsImage = shareStatsImage;
    this.shareTeamAnalysisImage = shareTeamAnalysisImage;
    this.shareTotalBoundariesImage = shareTotalBoundariesImage;
    this.shareTypeOfWicketsImage = shareTypeOfWicketsImage;
    this.shareTypeOfWicketsPaceVsSpinImage = shareTypeOfWicketsPaceVsSpinImage;
    this.shareWinningCountImage = shareWinningCountImage;
    this.videoExtrasImage = videoExtrasImage;
    this.videoHighlightsImage = videoHighlightsImage;
    this.videoLastMatchesImage = videoLastMatchesImage;
    this.videoScoreOnGroundImage = videoScoreOnGroundImage;
    this.videoSpinVsPaceImage = videoSpinVsPaceImage;
    this.videoStatsImage = videoStatsImage;
    this.videoTeamAnalysisImage = videoTeamAnalysisImage;
    this.videoTotalBoundariesImage = videoTotalBoundariesImage;
    this.videoTypeOfWicketsImage = videoTypeOfWicketsImage;
    this.videoTypeOfWicketsPaceVsSpinImage = videoTypeOfWicketsPaceVsSpinImage;
    this.videoWinningCountImage = videoWinningCountImage;
    this.layBottom = layBottom;
    this.lnrExtrasData = lnrExtrasData;
    this.lnrExtrasNote = lnrExtrasNote;
    this.lnrHighlightsData = lnrHighlightsData;
    this.lnrInsightData = lnrInsightData;
    this.lnrLastMatchesData = lnrLastMatchesData;
    this.lnrScoreOnGround = lnrScoreOnGround;
    this.lnrScoreOnGroundData = lnrScoreOnGroundData;
    this.lnrSpinVsPaceData = lnrSpinVsPaceData;
    this.lnrStats = lnrStats;
    this.lnrStatsData = lnrStatsData;
    this.lnrTeamAnalysis = lnrTeamAnalysis;
    this.lnrTeamAnalysisData = lnrTeamAnalysisData;
    this.lnrTotalBoundariesData = lnrTotalBoundariesData;
    this.lnrTypeOfWicketsData = lnrTypeOfWicketsData;
    this.lnrTypeOfWicketsNote = lnrTypeOfWicketsNote;
    this.lnrTypeOfWicketsPaceVsSpin = lnrTypeOfWicketsPaceVsSpin;
    this.lnrTypeOfWicketsPaceVsSpinData = lnrTypeOfWicketsPaceVsSpinData;
    this.lnrWinningCountData = lnrWinningCountData;
    this.lnrWinningCountNote = lnrWinningCountNote;
    this.progressBar = progressBar;
    this.rawBoundariesDivider = rawBoundariesDivider;
    this.rawExtrasDivider = rawExtrasDivider;
    this.rvBoundariesStatement = rvBoundariesStatement;
    this.rvExtrasStatement = rvExtrasStatement;
    this.rvHighlights = rvHighlights;
    this.rvLastMatches = rvLastMatches;
    this.rvScoreOnGround = rvScoreOnGround;
    this.rvSpinVsPace = rvSpinVsPace;
    this.rvStats = rvStats;
    this.rvTeamAnalysis = rvTeamAnalysis;
    this.rvTotalBoundaries = rvTotalBoundaries;
    this.rvTypeOfWicketsPaceVsSpin = rvTypeOfWicketsPaceVsSpin;
    this.tvDate = tvDate;
    this.tvExtras = tvExtras;
    this.tvExtrasTotalRuns = tvExtrasTotalRuns;
    this.tvHighlights = tvHighlights;
    this.tvLastMatches = tvLastMatches;
    this.tvMatch = tvMatch;
    this.tvOvers = tvOvers;
    this.tvResult = tvResult;
    this.tvScoreOnGround = tvScoreOnGround;
    this.tvSpinVsPace = tvSpinVsPace;
    this.tvStats = tvStats;
    this.tvTeamAnalysis = tvTeamAnalysis;
    this.tvTossWonBy = tvTossWonBy;
    this.tvTotalBoundaries = tvTotalBoundaries;
    this.tvTypeOfWickets = tvTypeOfWickets;
    this.tvTypeOfWicketsPaceVsSpin = tvTypeOfWicketsPaceVsSpin;
    this.tvTypeOfWicketsTotalWickets = tvTypeOfWicketsTotalWickets;
    this.tvWinningCount = tvWinningCount;
    this.tvWinningCountTotalMatches = tvWinningCountTotalMatches;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewExtrasLock = viewExtrasLock;
    this.viewHighlightsLock = viewHighlightsLock;
    this.viewLastMatchesLock = viewLastMatchesLock;
    this.viewScoreOnGroundLock = viewScoreOnGroundLock;
    this.viewSpinVsPaceLock = viewSpinVsPaceLock;
    this.viewStatsLock = viewStatsLock;
    this.viewTeamAnalysisLock = viewTeamAnalysisLock;
    this.viewTotalBoundariesLock = viewTotalBoundariesLock;
    this.viewTypeOfWicketsLock = viewTypeOfWicketsLock;
    this.viewTypeOfWicketsPaceVsSpinLock = viewTypeOfWicketsPaceVsSpinLock;
    this.viewWinningCountLock = viewWinningCountLock;
  }

  /**
   * Returns the root given to the constructor, typed as NestedScrollView so callers can use
   * scrolling methods without a cast; repeated calls return the same object.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching, then attaches if asked, then binds. parent may be null only
   * when attachToParent is false, because with true the method calls addView on it.
   */
  @NonNull
  public static TournamentInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // that suit parent while leaving the tree detached; with a null parent the layout params
    // declared on the XML root are not applied.
    View root = inflater.inflate(R.layout.fragment_tournament_insigts, parent, false);
    // Attaching happens before bind runs, so if a required view is missing the root is already a
    // child of parent when the NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no checks of its own; its failures are those of addView and of bind, and a
    // successful call returns the instance bind built.
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a NestedScrollView. Every call repeats all
   * the lookups and nested bind calls, so callers keep the returned instance instead of calling
   * bind again for each access.
   */
  @NonNull
  public static TournamentInsightsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block so that its id can be reported.
    int id;
    // The last statement in this block returns, so control reaches the code after the block only
    // through a break, and at that point id always holds the id whose lookup returned null.
    missingId: {
      // Each step writes id before its lookup; that order is what lets the code after the block
      // name the right view. Moving an assignment below its lookup would make a failure report the
      // previous id instead.
      id = R.id.btnSave;
      // Each lookup goes through ViewBindings.findChildViewById and casts the result. A view of the wrong class under the
      // right id throws ClassCastException, not the missing-view error. null passes the cast and
      // is then reported as missing.
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      // break leaves the whole block at once and skips all later lookups, so only the first
      // missing id in this order is reported. With both R.id.cardStats and R.id.tvDate absent, the
      // message names cardStats, because cards are looked up before text views.
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The card lookups start here; each repeats the same three steps of setting id, looking up
      // and casting, and breaking on null.
      id = R.id.cardExtras;
      CardView cardExtras = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardExtras == null) {
        break missingId;
      }

      id = R.id.cardHighlights;
      CardView cardHighlights = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardHighlights == null) {
        break missingId;
      }

      id = R.id.cardLastMatches;
      CardView cardLastMatches = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLastMatches == null) {
        break missingId;
      }

      id = R.id.cardScoreOnGround;
      CardView cardScoreOnGround = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardScoreOnGround == null) {
        break missingId;
      }

      id = R.id.cardSpinVsPace;
      CardView cardSpinVsPace = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSpinVsPace == null) {
        break missingId;
      }

      id = R.id.cardStats;
      CardView cardStats = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardTeamAnalysis;
      CardView cardTeamAnalysis = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.cardTotalBoundaries;
      CardView cardTotalBoundaries = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWickets;
      CardView cardTypeOfWickets = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.cardTypeOfWicketsPaceVsSpin;
      CardView cardTypeOfWicketsPaceVsSpin = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.cardWinningCount;
      CardView cardWinningCount = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardWinningCount == null) {
        break missingId;
      }

      // The lookup casts to the imported PieChart class; any other view class under this id throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.chartExtras;
      PieChart chartExtras = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartExtras == null) {
        break missingId;
      }

      // Looked up right after its chart, so when both chart and legend are absent only
      // R.id.chartExtras is named.
      id = R.id.chartExtrasLegend;
      TableLayout chartExtrasLegend = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartExtrasLegend == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWickets;
      PieChart chartTypeOfWickets = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketsLegend;
      TableLayout chartTypeOfWicketsLegend = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketsLegend == null) {
        break missingId;
      }

      // Last chart and legend pair; after it bind takes scrollContent from the root and moves on
      // to the image lookups.
      id = R.id.chartWinningCount;
      PieChart chartWinningCount = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chartWinningCount == null) {
        break missingId;
      }

      id = R.id.chartWinningCountLegend;
      TableLayout chartWinningCountLegend = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartWinningCountLegend == null) {
        break missingId;
      }

      // No lookup and no change to id here, since the root itself is used. The cast throws
      // ClassCastException when the given root is not a NestedScrollView, and it does so before
      // any later lookup runs.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      // The image lookups run in the same filter, info, share, video order as the fields, so among
      // several missing images a filter id is reported before any info, share or video id.
      id = R.id.ivFilterExtra;
      com.norvirex.android.view.SquaredImageView filterExtraImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterExtraImage == null) {
        break missingId;
      }

      id = R.id.ivFilterTypeOfWickets;
      com.norvirex.android.view.SquaredImageView filterTypeOfWicketsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterTypeOfWicketsImage == null) {
        break missingId;
      }

      id = R.id.ivInfoExtras;
      com.norvirex.android.view.SquaredImageView infoExtrasImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoExtrasImage == null) {
        break missingId;
      }

      id = R.id.ivInfoHighlights;
      com.norvirex.android.view.SquaredImageView infoHighlightsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoHighlightsImage == null) {
        break missingId;
      }

      id = R.id.ivInfoLastMatches;
      com.norvirex.android.view.SquaredImageView infoLastMatchesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoLastMatchesImage == null) {
        break missingId;
      }

      id = R.id.ivInfoScoreOnGround;
      com.norvirex.android.view.SquaredImageView infoScoreOnGroundImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoScoreOnGroundImage == null) {
        break missingId;
      }

      id = R.id.ivInfoSpinVsPace;
      com.norvirex.android.view.SquaredImageView infoSpinVsPaceImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoSpinVsPaceImage == null) {
        break missingId;
      }

      id = R.id.ivInfoStats;
      com.norvirex.android.view.SquaredImageView infoStatsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoStatsImage == null) {
        break missingId;
      }

      id = R.id.ivInfoTotalBoundaries;
      com.norvirex.android.view.SquaredImageView infoTotalBoundariesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoTotalBoundariesImage == null) {
        break missingId;
      }

      id = R.id.ivInfoTypeOfWickets;
      com.norvirex.android.view.SquaredImageView infoTypeOfWicketsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoTypeOfWicketsImage == null) {
        break missingId;
      }

      // Distinct from R.id.ivInfoTypeOfWickets, looked up one step earlier; a layout carrying only
      // the plain TypeOfWickets id passes that step and stops here.
      id = R.id.ivInfoTypeOfWicketsPaceVsSpin;
      com.norvirex.android.view.SquaredImageView infoTypeOfWicketsPaceVsSpinImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoTypeOfWicketsPaceVsSpinImage == null) {
        break missingId;
      }

      id = R.id.ivInfoWinningCount;
      com.norvirex.android.view.SquaredImageView infoWinningCountImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoWinningCountImage == null) {
        break missingId;
      }

      id = R.id.ivShareExtras;
      com.norvirex.android.view.SquaredImageView shareExtrasImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareExtrasImage == null) {
        break missingId;
      }

      id = R.id.ivShareHighlights;
      com.norvirex.android.view.SquaredImageView shareHighlightsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareHighlightsImage == null) {
        break missingId;
      }

      id = R.id.ivShareLastMatches;
      com.norvirex.android.view.SquaredImageView shareLastMatchesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareLastMatchesImage == null) {
        break missingId;
      }

      id = R.id.ivShareScoreOnGround;
      com.norvirex.android.view.SquaredImageView shareScoreOnGroundImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareScoreOnGroundImage == null) {
        break missingId;
      }

      id = R.id.ivShareSpinVsPace;
      com.norvirex.android.view.SquaredImageView shareSpinVsPaceImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareSpinVsPaceImage == null) {
        break missingId;
      }

      id = R.id.ivShareStats;
      com.norvirex.android.view.SquaredImageView shareStatsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareStatsImage == null) {
        break missingId;
      }

      // R.id.ivShareTeamAnalysis is required even though no info image exists for that section; a
      // layout without it stops binding at this step.
      id = R.id.ivShareTeamAnalysis;
      com.norvirex.android.view.SquaredImageView shareTeamAnalysisImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTeamAnalysisImage == null) {
        break missingId;
      }

      id = R.id.ivShareTotalBoundaries;
      com.norvirex.android.view.SquaredImageView shareTotalBoundariesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTotalBoundariesImage == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWickets;
      com.norvirex.android.view.SquaredImageView shareTypeOfWicketsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTypeOfWicketsImage == null) {
        break missingId;
      }

      id = R.id.ivShareTypeOfWicketsPaceVsSpin;
      com.norvirex.android.view.SquaredImageView shareTypeOfWicketsPaceVsSpinImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareTypeOfWicketsPaceVsSpinImage == null) {
        break missingId;
      }

      id = R.id.ivShareWinningCount;
      com.norvirex.android.view.SquaredImageView shareWinningCountImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareWinningCountImage == null) {
        break missingId;
      }

      // The video lookups mirror the share lookups name for name, so when a section has its share
      // image but not its video image, the error names the video id.
      id = R.id.ivVideoExtras;
      com.norvirex.android.view.SquaredImageView videoExtrasImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoExtrasImage == null) {
        break missingId;
      }

      id = R.id.ivVideoHighlights;
      com.norvirex.android.view.SquaredImageView videoHighlightsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoHighlightsImage == null) {
        break missingId;
      }

      id = R.id.ivVideoLastMatches;
      com.norvirex.android.view.SquaredImageView videoLastMatchesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoLastMatchesImage == null) {
        break missingId;
      }

      id = R.id.ivVideoScoreOnGround;
      com.norvirex.android.view.SquaredImageView videoScoreOnGroundImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoScoreOnGroundImage == null) {
        break missingId;
      }

      id = R.id.ivVideoSpinVsPace;
      com.norvirex.android.view.SquaredImageView videoSpinVsPaceImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoSpinVsPaceImage == null) {
        break missingId;
      }

      id = R.id.ivVideoStats;
      com.norvirex.android.view.SquaredImageView videoStatsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoStatsImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTeamAnalysis;
      com.norvirex.android.view.SquaredImageView videoTeamAnalysisImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoTeamAnalysisImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTotalBoundaries;
      com.norvirex.android.view.SquaredImageView videoTotalBoundariesImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoTotalBoundariesImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWickets;
      com.norvirex.android.view.SquaredImageView videoTypeOfWicketsImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoTypeOfWicketsImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTypeOfWicketsPaceVsSpin;
      com.norvirex.android.view.SquaredImageView videoTypeOfWicketsPaceVsSpinImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoTypeOfWicketsPaceVsSpinImage == null) {
        break missingId;
      }

      id = R.id.ivVideoWinningCount;
      com.norvirex.android.view.SquaredImageView videoWinningCountImage = (com.norvirex.android.view.SquaredImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoWinningCountImage == null) {
        break missingId;
      }

      // The LinearLayout lookups begin here. The cast is to android.widget.LinearLayout, so a
      // subclass of it under the id passes, while any other ViewGroup fails the cast.
      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrExtrasData;
      LinearLayout lnrExtrasData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasData == null) {
        break missingId;
      }

      id = R.id.lnrExtrasNote;
      LinearLayout lnrExtrasNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrExtrasNote == null) {
        break missingId;
      }

      id = R.id.lnrHighlightsData;
      LinearLayout lnrHighlightsData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrHighlightsData == null) {
        break missingId;
      }

      // R.id.lnrInsightData is required like every section container; a layout variant without it
      // cannot be bound at all.
      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrLastMatchesData;
      LinearLayout lnrLastMatchesData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrLastMatchesData == null) {
        break missingId;
      }

      id = R.id.lnrScoreOnGround;
      LinearLayout lnrScoreOnGround = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrScoreOnGround == null) {
        break missingId;
      }

      id = R.id.lnrScoreOnGroundData;
      LinearLayout lnrScoreOnGroundData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrScoreOnGroundData == null) {
        break missingId;
      }

      id = R.id.lnrSpinVsPaceData;
      LinearLayout lnrSpinVsPaceData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrSpinVsPaceData == null) {
        break missingId;
      }

      id = R.id.lnrStats;
      LinearLayout lnrStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStats == null) {
        break missingId;
      }

      id = R.id.lnrStatsData;
      LinearLayout lnrStatsData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStatsData == null) {
        break missingId;
      }

      id = R.id.lnrTeamAnalysis;
      LinearLayout lnrTeamAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.lnrTeamAnalysisData;
      LinearLayout lnrTeamAnalysisData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamAnalysisData == null) {
        break missingId;
      }

      id = R.id.lnrTotalBoundariesData;
      LinearLayout lnrTotalBoundariesData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTotalBoundariesData == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsData;
      LinearLayout lnrTypeOfWicketsData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsData == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsNote;
      LinearLayout lnrTypeOfWicketsNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsNote == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsPaceVsSpin;
      LinearLayout lnrTypeOfWicketsPaceVsSpin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketsPaceVsSpinData;
      LinearLayout lnrTypeOfWicketsPaceVsSpinData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketsPaceVsSpinData == null) {
        break missingId;
      }

      id = R.id.lnrWinningCountData;
      LinearLayout lnrWinningCountData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrWinningCountData == null) {
        break missingId;
      }

      id = R.id.lnrWinningCountNote;
      LinearLayout lnrWinningCountNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrWinningCountNote == null) {
        break missingId;
      }

      // Found under rootView like every other view; only the R class supplying the constant
      // differs, so the same break and message apply if the layout lacks it.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Divider views are found as plain View without a cast, and the null check comes before
      // DividerBinding.bind, so this method never hands that call a null view.
      id = R.id.rawBoundariesDivider;
      View rawBoundariesDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawBoundariesDividerView == null) {
        break missingId;
      }
      // DividerBinding.bind runs in the middle of the lookup sequence; if it throws, the remaining
      // lookups do not run and the missing-view message below is not produced.
      DividerBinding rawBoundariesDivider = DividerBinding.bind(rawBoundariesDividerView);

      id = R.id.rawExtrasDivider;
      View rawExtrasDividerView = ViewBindings.findChildViewById(rootView, id);
      if (rawExtrasDividerView == null) {
        break missingId;
      }
      // Built from the view under R.id.rawExtrasDivider, only after that view was checked to
      // exist, following the same steps as rawBoundariesDivider.
      DividerBinding rawExtrasDivider = DividerBinding.bind(rawExtrasDividerView);

      // The RecyclerView lookups check only that a view exists under each id and that it is a
      // RecyclerView; nothing about adapters or content is checked.
      id = R.id.rvBoundariesStatement;
      RecyclerView rvBoundariesStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBoundariesStatement == null) {
        break missingId;
      }

      id = R.id.rvExtrasStatement;
      RecyclerView rvExtrasStatement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExtrasStatement == null) {
        break missingId;
      }

      id = R.id.rvHighlights;
      RecyclerView rvHighlights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = R.id.rvLastMatches;
      RecyclerView rvLastMatches = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLastMatches == null) {
        break missingId;
      }

      id = R.id.rvScoreOnGround;
      RecyclerView rvScoreOnGround = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScoreOnGround == null) {
        break missingId;
      }

      id = R.id.rvSpinVsPace;
      RecyclerView rvSpinVsPace = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSpinVsPace == null) {
        break missingId;
      }

      id = R.id.rvStats;
      RecyclerView rvStats = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStats == null) {
        break missingId;
      }

      id = R.id.rvTeamAnalysis;
      RecyclerView rvTeamAnalysis = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAnalysis == null) {
        break missingId;
      }

      id = R.id.rvTotalBoundaries;
      RecyclerView rvTotalBoundaries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.rvTypeOfWicketsPaceVsSpin;
      RecyclerView rvTypeOfWicketsPaceVsSpin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      // The text view lookups begin here and run in the fields' order, each cast to the imported
      // TextView class.
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExtras;
      TextView tvExtras = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtras == null) {
        break missingId;
      }

      id = R.id.tvExtrasTotalRuns;
      TextView tvExtrasTotalRuns = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtrasTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvHighlights;
      TextView tvHighlights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighlights == null) {
        break missingId;
      }

      id = R.id.tvLastMatches;
      TextView tvLastMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastMatches == null) {
        break missingId;
      }

      id = R.id.tvMatch;
      TextView tvMatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvScoreOnGround;
      TextView tvScoreOnGround = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOnGround == null) {
        break missingId;
      }

      id = R.id.tvSpinVsPace;
      TextView tvSpinVsPace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpinVsPace == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tvTeamAnalysis;
      TextView tvTeamAnalysis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnalysis == null) {
        break missingId;
      }

      // A plain id lookup like its neighbours; its place after tvTeamAnalysis and before
      // tvTotalBoundaries decides which of them is reported when several are absent.
      id = R.id.tvTossWonBy;
      TextView tvTossWonBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTossWonBy == null) {
        break missingId;
      }

      id = R.id.tvTotalBoundaries;
      TextView tvTotalBoundaries = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBoundaries == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWickets;
      TextView tvTypeOfWickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWickets == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketsPaceVsSpin;
      TextView tvTypeOfWicketsPaceVsSpin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketsPaceVsSpin == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketsTotalWickets;
      TextView tvTypeOfWicketsTotalWickets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketsTotalWickets == null) {
        break missingId;
      }

      id = R.id.tvWinningCount;
      TextView tvWinningCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningCount == null) {
        break missingId;
      }

      id = R.id.tvWinningCountTotalMatches;
      TextView tvWinningCountTotalMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinningCountTotalMatches == null) {
        break missingId;
      }

      // Last of the text view lookups; every step after it turns a found view into a nested
      // binding instead of casting it.
      id = R.id.txtError;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Found as a plain View and null-checked first, like the dividers, before
      // EmptyViewBinding.bind receives it.
      id = R.id.viewEmpty;
      View viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) {
        break missingId;
      }
      EmptyViewBinding viewEmpty = EmptyViewBinding.bind(viewEmptyView);

      // From here to the end, each of the eleven lock ids is found and its view passed to
      // FaceOffLockView.bind, one for each name that also has a card field.
      id = R.id.viewExtrasLock;
      View viewExtrasLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewExtrasLockView == null) {
        break missingId;
      }
      // The returned object, not the found View, becomes the argument for the constructor; the
      // View itself is not kept anywhere else in this class.
      FaceOffLockView viewExtrasLock = FaceOffLockView.bind(viewExtrasLockView);

      id = R.id.viewHighlightsLock;
      View viewHighlightsLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightsLockView == null) {
        break missingId;
      }
      FaceOffLockView viewHighlightsLock = FaceOffLockView.bind(viewHighlightsLockView);

      id = R.id.viewLastMatchesLock;
      View viewLastMatchesLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewLastMatchesLockView == null) {
        break missingId;
      }
      FaceOffLockView viewLastMatchesLock = FaceOffLockView.bind(viewLastMatchesLockView);

      id = R.id.viewScoreOnGroundLock;
      View viewScoreOnGroundLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewScoreOnGroundLockView == null) {
        break missingId;
      }
      FaceOffLockView viewScoreOnGroundLock = FaceOffLockView.bind(viewScoreOnGroundLockView);

      id = R.id.viewSpinVsPaceLock;
      View viewSpinVsPaceLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinVsPaceLockView == null) {
        break missingId;
      }
      FaceOffLockView viewSpinVsPaceLock = FaceOffLockView.bind(viewSpinVsPaceLockView);

      id = R.id.viewStatsLock;
      View viewStatsLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewStatsLockView == null) {
        break missingId;
      }
      FaceOffLockView viewStatsLock = FaceOffLockView.bind(viewStatsLockView);

      id = R.id.viewTeamAnalysisLock;
      View viewTeamAnalysisLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamAnalysisLockView == null) {
        break missingId;
      }
      FaceOffLockView viewTeamAnalysisLock = FaceOffLockView.bind(viewTeamAnalysisLockView);

      id = R.id.viewTotalBoundariesLock;
      View viewTotalBoundariesLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBoundariesLockView == null) {
        break missingId;
      }
      FaceOffLockView viewTotalBoundariesLock = FaceOffLockView.bind(viewTotalBoundariesLockView);

      id = R.id.viewTypeOfWicketsLock;
      View viewTypeOfWicketsLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfWicketsLockView == null) {
        break missingId;
      }
      FaceOffLockView viewTypeOfWicketsLock = FaceOffLockView.bind(viewTypeOfWicketsLockView);

      id = R.id.viewTypeOfWicketsPaceVsSpinLock;
      View viewTypeOfWicketsPaceVsSpinLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOfWicketsPaceVsSpinLockView == null) {
        break missingId;
      }
      FaceOffLockView viewTypeOfWicketsPaceVsSpinLock = FaceOffLockView.bind(viewTypeOfWicketsPaceVsSpinLockView);

      // Final lookup. If it fails, the nested bind calls for the dividers, the empty view and the
      // other ten lock views have already run on their views.
      id = R.id.viewWinningCountLock;
      View viewWinningCountLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewWinningCountLockView == null) {
        break missingId;
      }
      FaceOffLockView viewWinningCountLock = FaceOffLockView.bind(viewWinningCountLockView);

      // Reached only when every lookup succeeded. rootView is cast again for the first parameter,
      // and scrollContent came from the same object, so both fields hold one view. The arguments
      // follow the constructor's order exactly; because many neighbours share a type, a swap would
      // compile and store views in the wrong fields.
      return new TournamentInsightsBinding((NestedScrollView) rootView, btnSave, btnShare,
          cardExtras, cardHighlights, cardLastMatches, cardScoreOnGround, cardSpinVsPace,
          cardStats, cardTeamAnalysis, cardTotalBoundaries, cardTypeOfWickets,
          cardTypeOfWicketsPaceVsSpin, cardWinningCount, chartExtras, chartExtrasLegend,
          chartTypeOfWickets, chartTypeOfWicketsLegend, chartWinningCount, chartWinningCountLegend,
          scrollContent, filterExtraImage, filterTypeOfWicketsImage, infoExtrasImage,
          infoHighlightsImage, infoLastMatchesImage, infoScoreOnGroundImage, infoSpinVsPaceImage,
          infoStatsImage, infoTotalBoundariesImage, infoTypeOfWicketsImage,
          infoTypeOfWicketsPaceVsSpinImage, infoWinningCountImage, shareExtrasImage,
          shareHighlightsImage, shareLastMatchesImage, shareScoreOnGroundImage,
          shareSpinVsPaceImage, shareStatsImage, shareTeamAnalysisImage, shareTotalBoundariesImage,
          shareTypeOfWicketsImage, shareTypeOfWicketsPaceVsSpinImage, shareWinningCountImage,
          videoExtrasImage, videoHighlightsImage, videoLastMatchesImage, videoScoreOnGroundImage,
          videoSpinVsPaceImage, videoStatsImage, videoTeamAnalysisImage,
          videoTotalBoundariesImage, videoTypeOfWicketsImage, videoTypeOfWicketsPaceVsSpinImage,
          videoWinningCountImage, layBottom, lnrExtrasData, lnrExtrasNote, lnrHighlightsData,
          lnrInsightData, lnrLastMatchesData, lnrScoreOnGround, lnrScoreOnGroundData,
          lnrSpinVsPaceData, lnrStats, lnrStatsData, lnrTeamAnalysis, lnrTeamAnalysisData,
          lnrTotalBoundariesData, lnrTypeOfWicketsData, lnrTypeOfWicketsNote,
          lnrTypeOfWicketsPaceVsSpin, lnrTypeOfWicketsPaceVsSpinData, lnrWinningCountData,
          lnrWinningCountNote, progressBar, rawBoundariesDivider, rawExtrasDivider,
          rvBoundariesStatement, rvExtrasStatement, rvHighlights, rvLastMatches,
          rvScoreOnGround, rvSpinVsPace, rvStats, rvTeamAnalysis, rvTotalBoundaries,
          rvTypeOfWicketsPaceVsSpin, tvDate, tvExtras, tvExtrasTotalRuns, tvHighlights,
          tvLastMatches, tvMatch, tvOvers, tvResult, tvScoreOnGround, tvSpinVsPace, tvStats,
          tvTeamAnalysis, tvTossWonBy, tvTotalBoundaries, tvTypeOfWickets,
          tvTypeOfWicketsPaceVsSpin, tvTypeOfWicketsTotalWickets, tvWinningCount,
          tvWinningCountTotalMatches, txtError, viewEmpty, viewExtrasLock, viewHighlightsLock,
          viewLastMatchesLock, viewScoreOnGroundLock, viewSpinVsPaceLock, viewStatsLock,
          viewTeamAnalysisLock, viewTotalBoundariesLock, viewTypeOfWicketsLock,
          viewTypeOfWicketsPaceVsSpinLock, viewWinningCountLock);
    }
    // Reached only through a break, so id is the first missing id in lookup order. getResourceName
    // turns it into text of the form package:type/name, such as the form package:id/tvDate for
    // R.id.tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers catching other exception types do not
    // intercept it; the message is the fixed prefix joined with the resource name, and no partial
    // binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
