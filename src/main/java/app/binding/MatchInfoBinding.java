/*
 * Gives typed access to every view in the fragment_match_info layout, so screen code reads fields
 * instead of searching the view tree by id. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up each required child by id, casts it to the field's type,
 * and wraps five included sub-layouts in their own binding objects. It then hands everything to
 * the constructor, which stores the references in final fields that never change afterwards. If
 * any required view is absent, binding stops with a NullPointerException that names the missing
 * id, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * An immutable holder of view references for one inflated tree. Its public final fields are read
 * directly by callers, and getRoot exposes the top view. Instances normally come from bind,
 * directly or through inflate, because only bind checks that each reference was really found under
 * the root. The constructor itself accepts whatever it is given.
 */
public final class MatchInfoBinding {
  /**
   * Top of the bound tree: the same object that bind received, cast to LinearLayout. It is kept
   * here so getRoot can return it for attaching to a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button here and TextView below are the project's own view classes from the import list, not
   * the android.widget ones. bind's casts therefore fail unless the layout declares views of those
   * classes under the matching ids.
   */
  @NonNull
  public final Button btnStartScoring;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final Button btnViewMoreInsights;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  @NonNull
  public final FrameLayout frmHeadToHead;

  @NonNull
  public final FrameLayout frmShareView;

  /**
   * Unlike the other image fields, this one is typed as AppCompatImageView, and bind casts the
   * found view to that type.
   */
  @NonNull
  public final AppCompatImageView imgBallType;

  /**
   * The CircleImageView fields are a view class imported from the project's own view package. The
   * layout must use that class for these ids, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHeadToHeadTeamALogo;

  @NonNull
  public final CircleImageView imgHeadToHeadTeamBLogo;

  @NonNull
  public final CircleImageView imgShareTeamALogo;

  @NonNull
  public final CircleImageView imgShareTeamBLogo;

  @NonNull
  public final CircleImageView imgTeamALogo;

  @NonNull
  public final CircleImageView imgTeamBLogo;

  @NonNull
  public final ImageView ivGroundInsight;

  @NonNull
  public final ImageView ivHomeTeamA;

  @NonNull
  public final ImageView ivHomeTeamB;

  @NonNull
  public final ImageView ivTeamAInsights;

  @NonNull
  public final ImageView ivTeamBInsights;

  @NonNull
  public final ImageView ivTournamentInsight;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCloseOfPlay;

  /**
   * Holds a nested binding object rather than a view. bind finds the included view under
   * R.id.layGoLive and builds this object from it with GoLiveBinding.bind, so the views inside the
   * include are reached through this object's fields.
   */
  @NonNull
  public final GoLiveBinding layGoLive;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Another nested binding, built in bind by VideoPlayerBinding.bind from the view found under
   * R.id.layLiveStreamView.
   */
  @NonNull
  public final VideoPlayerBinding layLiveStreamView;

  @NonNull
  public final LinearLayout layMatchId;

  @NonNull
  public final LinearLayout layMatchNotes;

  @NonNull
  public final LinearLayout layMatchOfficial;

  @NonNull
  public final LinearLayout layScorerNotes;

  @NonNull
  public final LinearLayout lnrHeadToHead;

  @NonNull
  public final LinearLayout lnrOvers;

  @NonNull
  public final LinearLayout lnrRound;

  @NonNull
  public final LinearLayout lnrStatment;

  @NonNull
  public final LinearLayout lnrTossDetails;

  @NonNull
  public final LinearLayout lnrTournamentName;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lnrViewInsights;

  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The id used to find this view comes from another library's R class rather than the app's own
   * R. The layout must carry a view with that exact id value.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHeadToHead;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final RecyclerView rvCloseOfPlay;

  @NonNull
  public final RecyclerView rvMatchNotes;

  @NonNull
  public final RecyclerView rvMatchOfficials;

  @NonNull
  public final RecyclerView rvScorerNotes;

  /**
   * A TextSwitcher holds two child views and swaps between them. Only the switcher itself is
   * referenced here; its children are not bound as fields.
   */
  @NonNull
  public final TextSwitcher textSwitchesStatement;

  /**
   * Uses androidx.appcompat's Toolbar. Its id is read from yet another library's R class, as with
   * progressBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvCloseOfPlay;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvHeadToHeadTeamAName;

  @NonNull
  public final TextView tvHeadToHeadTeamBName;

  @NonNull
  public final TextView tvInsights;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvMatchId;

  @NonNull
  public final TextView tvMatchNotes;

  @NonNull
  public final TextView tvMatchRound;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvScorerNotes;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareMatchTypeOver;

  @NonNull
  public final TextView tvShareTeamAName;

  @NonNull
  public final TextView tvShareTeamBName;

  @NonNull
  public final TextView tvShareTournamentName;

  @NonNull
  public final TextView tvShareVs;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTitleHeadToHead;

  @NonNull
  public final TextView tvTossDetails;

  @NonNull
  public final TextView tvTossDetailsTitle;

  @NonNull
  public final TextView tvTotalMatches;

  @NonNull
  public final TextView tvTournamentName;

  @NonNull
  public final TextView tvUnlockQuickInsightsText;

  /**
   * txtError and relError are independent references. Showing or hiding one does not change the
   * other unless calling code does both.
   */
  @NonNull
  public final TextView txtError;

  /**
   * viewAd and viewAdMiddle share the AdBannerBinding type but wrap two different included views,
   * found under R.id.viewAd and R.id.viewAdMiddle. Changing one leaves the other untouched.
   */
  @NonNull
  public final AdBannerBinding viewAd;

  @NonNull
  public final AdBannerBinding viewAdMiddle;

  /**
   * A nested binding built by BannerViewBinding.bind from the view with id viewBanner. It is a
   * different view from the FrameLayout layBanner above.
   */
  @NonNull
  public final BannerViewBinding viewBanner;

  public MatchInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartScoring,
      @NonNull Button btnViewInsights, @NonNull Button btnViewMoreInsights,
      @NonNull CardView cardQuickInsights, @NonNull CardView cardViewInsights,
      @NonNull FrameLayout frmHeadToHead, @NonNull FrameLayout frmShareView,
      @NonNull AppCompatImageView imgBallType, @NonNull CircleImageView imgHeadToHeadTeamALogo,
      @NonNull CircleImageView imgHeadToHeadTeamBLogo, @NonNull CircleImageView imgShareTeamALogo,
      @NonNull CircleImageView imgShareTeamBLogo, @NonNull CircleImageView imgTeamALogo,
      @NonNull CircleImageView imgTeamBLogo, @NonNull ImageView ivGroundInsight,
      @NonNull ImageView ivHomeTeamA, @NonNull ImageView ivHomeTeamB,
      @NonNull ImageView ivTeamAInsights, @NonNull ImageView ivTeamBInsights,
      @NonNull ImageView ivTournamentInsight, @NonNull FrameLayout layBanner,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCloseOfPlay,
      @NonNull GoLiveBinding layGoLive, @NonNull LinearLayout layInsights,
      @NonNull VideoPlayerBinding layLiveStreamView, @NonNull LinearLayout layMatchId,
      @NonNull LinearLayout layMatchNotes, @NonNull LinearLayout layMatchOfficial,
      @NonNull LinearLayout layScorerNotes, @NonNull LinearLayout lnrHeadToHead,
      @NonNull LinearLayout lnrOvers, @NonNull LinearLayout lnrRound,
      @NonNull LinearLayout lnrStatment, @NonNull LinearLayout lnrTossDetails,
      @NonNull LinearLayout lnrTournamentName, @NonNull LinearLayout lnrUnlockPro,
      @NonNull LinearLayout lnrViewInsights, @NonNull LottieAnimationView lottieInsights,
      @NonNull LottieAnimationView lottieTap, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewHeadToHead,
      @NonNull RelativeLayout relError, @NonNull RecyclerView rvCloseOfPlay,
      @NonNull RecyclerView rvMatchNotes, @NonNull RecyclerView rvMatchOfficials,
      @NonNull RecyclerView rvScorerNotes, @NonNull TextSwitcher textSwitchesStatement,
      @NonNull Toolbar toolbar, @NonNull TextView tvBallType, @NonNull TextView tvCloseOfPlay,
      @NonNull TextView tvDateTime, @NonNull TextView tvGround,
      @NonNull TextView tvHeadToHeadTeamAName, @NonNull TextView tvHeadToHeadTeamBName,
      @NonNull TextView tvInsights, @NonNull TextView tvInsightsMessage,
      @NonNull TextView tvMatchId, @NonNull TextView tvMatchNotes,
      @NonNull TextView tvMatchRound, @NonNull TextView tvMatchType, @NonNull TextView tvOfficial,
      @NonNull TextView tvOvers, @NonNull TextView tvScorerNotes,
      @NonNull TextView tvShareDateTime, @NonNull TextView tvShareGroundCity,
      @NonNull TextView tvShareMatchTypeOver, @NonNull TextView tvShareTeamAName,
      @NonNull TextView tvShareTeamBName, @NonNull TextView tvShareTournamentName,
      @NonNull TextView tvShareVs, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTitleHeadToHead, @NonNull TextView tvTossDetails,
      @NonNull TextView tvTossDetailsTitle, @NonNull TextView tvTotalMatches,
      @NonNull TextView tvTournamentName, @NonNull TextView tvUnlockQuickInsightsText,
      @NonNull TextView txtError, @NonNull AdBannerBinding viewAd,
      @NonNull AdBannerBinding viewAdMiddle, @NonNull BannerViewBinding viewBanner) {
    // Every assignment simply keeps the reference; nothing is copied or inspected. The fields and
    // the views in the tree are the same objects.
    this.rootView = rootView;
    this.btnStartScoring = btnStartScoring;
    this.btnViewInsights = btnViewInsights;
    this.btnViewMoreInsights = btnViewMoreInsights;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.frmHeadToHead = frmHeadToHead;
    this.frmShareView = frmShareView;
    this.imgBallType = imgBallType;
    this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
    this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
    this.imgShareTeamALogo = imgShareTeamALogo;
    this.imgShareTeamBLogo = imgShareTeamBLogo;
    this.imgTeamALogo = imgTeamALogo;
    this.imgTeamBLogo = imgTeamBLogo;
    this.ivGroundInsight = ivGroundInsight;
    this.ivHomeTeamA = ivHomeTeamA;
    this.ivHomeTeamB = ivHomeTeamB;
    this.ivTeamAInsights = ivTeamAInsights;
    this.ivTeamBInsights = ivTeamBInsights;
    this.ivTournamentInsight = ivTournamentInsight;
    this.layBanner = layBanner;
    this.layBottom = layBottom;
    this.layCloseOfPlay = layCloseOfPlay;
    this.layGoLive = layGoLive;
    this.layInsights = layInsights;
    this.layLiveStreamView = layLiveStreamView;
    this.layMatchId = layMatchId;
    this.layMatchNotes = layMatchNotes;
    this.layMatchOfficial = layMatchOfficial;
    this.layScorerNotes = layScorerNotes;
    this.lnrHeadToHead = lnrHeadToHead;
    this.lnrOvers = lnrOvers;
    this.lnrRound = lnrRound;
    this.lnrStatment = lnrStatment;
    this.lnrTossDetails = lnrTossDetails;
    this.lnrTournamentName = lnrTournamentName;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lnrViewInsights = lnrViewInsights;
    this.lottieInsights = lottieInsights;
    this.lottieTap = lottieTap;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewHeadToHead = recyclerViewHeadToHead;
    this.relError = relError;
    this.rvCloseOfPlay = rvCloseOfPlay;
    this.rvMatchNotes = rvMatchNotes;
    this.rvMatchOfficials = rvMatchOfficials;
    this.rvScorerNotes = rvScorerNotes;
    this.textSwitchesStatement = textSwitchesStatement;
    this.toolbar = toolbar;
    this.tvBallType = tvBallType;
    this.tvCloseOfPlay = tvCloseOfPlay;
    this.tvDateTime = tvDateTime;
    this.tvGround = tvGround;
    this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
    this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
    this.tvInsights = tvInsights;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvMatchId = tvMatchId;
    this.tvMatchNotes = tvMatchNotes;
    this.tvMatchRound = tvMatchRound;
    this.tvMatchType = tvMatchType;
    this.tvOfficial = tvOfficial;
    this.tvOvers = tvOvers;
    this.tvScorerNotes = tvScorerNotes;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareMatchTypeOver = tvShareMatchTypeOver;
    this.tvShareTeamAName = tvShareTeamAName;
    this.tvShareTeamBName = tvShareTeamBName;
    this.tvShareTournamentName = tvShareTournamentName;
    this.tvShareVs = tvShareVs;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitleHeadToHead = tvTitleHeadToHead;
    this.tvTossDetails = tvTossDetails;
    this.tvTossDetailsTitle = tvTossDetailsTitle;
    this.tvTotalMatches = tvTotalMatches;
    this.tvTournamentName = tvTournamentName;
    this.tvUnlockQuickInsightsText = tvUnlockQuickInsightsText;
    this.txtError = txtError;
    this.viewAd = viewAd;
    this.viewAdMiddle = viewAdMiddle;
    this.viewBanner = viewBanner;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. Callers typically hand it to
   * setContentView or return it from a fragment's view-creation callback.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload that inflates with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build layout params for the root from a parent, so the root's layout_*
   * attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. That path never reaches parent.addView,
    // so the missing parent is harmless here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. When attachToParent is true,
   * parent must be non-null, because the method calls addView on it directly.
   */
  @NonNull
  public static MatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is always false. With attach true, LayoutInflater returns the parent instead of the
    // layout root, and bind needs the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_match_info, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout root whether or not it
    // ends up inside parent.
    if (attachToParent) {
      // The root is added with the layout params produced during inflation from parent. If root
      // already had a parent, addView would throw IllegalStateException, but a freshly inflated
      // root has none here.
      parent.addView(root);
    }
    // Inflation and lookup happen together. A layout missing any required id fails right here, not
    // later when a field is used.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. rootView must be a LinearLayout, and each
   * required id must resolve under it to a view of the expected class. Lookups run in a fixed
   * order and stop at the first one that returns null. For example, if every view through
   * frmShareView exists but imgBallType is absent, the later ids are never searched and the method
   * throws, naming imgBallType.
   */
  @NonNull
  public static MatchInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end. Every break jumps past it to
    // the exception code below, with id still holding the id whose lookup failed.
    missingId: {
      // id is assigned before the lookup, not after, so a break on the next line leaves the
      // exception code reporting this id and not the previous one.
      id = R.id.btnStartScoring;
      // findChildViewById returns null when no view with this id is found under rootView. If a
      // view exists but is of another class, the cast throws ClassCastException instead of
      // reaching the missing-id path.
      Button btnStartScoring = (Button) ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out to the error path. No binding object is built, and the views
      // found so far are simply dropped.
      if (btnStartScoring == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      Button btnViewInsights = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.btnViewMoreInsights;
      Button btnViewMoreInsights = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreInsights == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      CardView cardViewInsights = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsights == null) {
        break missingId;
      }

      id = R.id.frmHeadToHead;
      FrameLayout frmHeadToHead = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmHeadToHead == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.imgBallType;
      AppCompatImageView imgBallType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamALogo;
      CircleImageView imgHeadToHeadTeamALogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamBLogo;
      CircleImageView imgHeadToHeadTeamBLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamBLogo == null) {
        break missingId;
      }

      id = R.id.imgShareTeamALogo;
      CircleImageView imgShareTeamALogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgShareTeamBLogo;
      CircleImageView imgShareTeamBLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamBLogo == null) {
        break missingId;
      }

      id = R.id.imgTeamALogo;
      CircleImageView imgTeamALogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgTeamBLogo;
      CircleImageView imgTeamBLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivGroundInsight;
      ImageView ivGroundInsight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroundInsight == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamA;
      ImageView ivHomeTeamA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamA == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamB;
      ImageView ivHomeTeamB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamB == null) {
        break missingId;
      }

      id = R.id.ivTeamAInsights;
      ImageView ivTeamAInsights = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAInsights == null) {
        break missingId;
      }

      id = R.id.ivTeamBInsights;
      ImageView ivTeamBInsights = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBInsights == null) {
        break missingId;
      }

      id = R.id.ivTournamentInsight;
      ImageView ivTournamentInsight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentInsight == null) {
        break missingId;
      }

      // layBanner is a FrameLayout looked up by its own id. It is not the view that viewBanner's
      // nested binding is built from later.
      id = R.id.layBanner;
      FrameLayout layBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCloseOfPlay;
      LinearLayout layCloseOfPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layCloseOfPlay == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View with no cast. The nested binding class is
      // responsible for the included view's own type and children.
      id = R.id.layGoLive;
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, in the middle of the run. If a
      // later lookup fails, this object is discarded along with the rest.
      GoLiveBinding binding_layGoLive = GoLiveBinding.bind(layGoLive);

      id = R.id.layInsights;
      LinearLayout layInsights = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      // Same pattern as layGoLive: fetch the included view untyped, require it to be present, then
      // hand it to its own binding class.
      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      // Wraps the live-stream include. The constructor receives the binding object, not the raw
      // view.
      VideoPlayerBinding binding_layLiveStreamView = VideoPlayerBinding.bind(layLiveStreamView);

      id = R.id.layMatchId;
      LinearLayout layMatchId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchId == null) {
        break missingId;
      }

      id = R.id.layMatchNotes;
      LinearLayout layMatchNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchNotes == null) {
        break missingId;
      }

      id = R.id.layMatchOfficial;
      LinearLayout layMatchOfficial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMatchOfficial == null) {
        break missingId;
      }

      id = R.id.layScorerNotes;
      LinearLayout layScorerNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layScorerNotes == null) {
        break missingId;
      }

      id = R.id.lnrHeadToHead;
      LinearLayout lnrHeadToHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrHeadToHead == null) {
        break missingId;
      }

      id = R.id.lnrOvers;
      LinearLayout lnrOvers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrOvers == null) {
        break missingId;
      }

      id = R.id.lnrRound;
      LinearLayout lnrRound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrRound == null) {
        break missingId;
      }

      id = R.id.lnrStatment;
      LinearLayout lnrStatment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrStatment == null) {
        break missingId;
      }

      id = R.id.lnrTossDetails;
      LinearLayout lnrTossDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTossDetails == null) {
        break missingId;
      }

      id = R.id.lnrTournamentName;
      LinearLayout lnrTournamentName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrTournamentName == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.lnrViewInsights;
      LinearLayout lnrViewInsights = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrViewInsights == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The id constant comes from a library's R class, not the app's R. Lookup succeeds only if
      // the layout's progressBar view carries that same id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The four RecyclerView lookups that follow, together with this one, only check that the
      // view is present and is a RecyclerView. Adapters and layout managers are not set here.
      id = R.id.recyclerViewHeadToHead;
      RecyclerView recyclerViewHeadToHead = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeadToHead == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.rvCloseOfPlay;
      RecyclerView rvCloseOfPlay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.rvMatchNotes;
      RecyclerView rvMatchNotes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchNotes == null) {
        break missingId;
      }

      id = R.id.rvMatchOfficials;
      RecyclerView rvMatchOfficials = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMatchOfficials == null) {
        break missingId;
      }

      id = R.id.rvScorerNotes;
      RecyclerView rvScorerNotes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvScorerNotes == null) {
        break missingId;
      }

      // Cast to TextSwitcher. A plain TextView or another ViewGroup under this id would throw
      // ClassCastException, not the missing-view error.
      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      // As with progressBar, the id constant is borrowed from another library's R class. The
      // layout must use that id for its Toolbar.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the first of the TextView lookups, and all of them cast to the project's TextView
      // class imported above. An android.widget.TextView in the layout would fail the cast.
      id = R.id.tvBallType;
      TextView tvBallType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvCloseOfPlay;
      TextView tvCloseOfPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamAName;
      TextView tvHeadToHeadTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamBName;
      TextView tvHeadToHeadTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamBName == null) {
        break missingId;
      }

      id = R.id.tvInsights;
      TextView tvInsights = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsights == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvMatchId;
      TextView tvMatchId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.tvMatchNotes;
      TextView tvMatchNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNotes == null) {
        break missingId;
      }

      id = R.id.tvMatchRound;
      TextView tvMatchRound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRound == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvScorerNotes;
      TextView tvScorerNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScorerNotes == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareMatchTypeOver;
      TextView tvShareMatchTypeOver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareMatchTypeOver == null) {
        break missingId;
      }

      id = R.id.tvShareTeamAName;
      TextView tvShareTeamAName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamAName == null) {
        break missingId;
      }

      id = R.id.tvShareTeamBName;
      TextView tvShareTeamBName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamBName == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      id = R.id.tvShareVs;
      TextView tvShareVs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareVs == null) {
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

      id = R.id.tvTitleHeadToHead;
      TextView tvTitleHeadToHead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeadToHead == null) {
        break missingId;
      }

      id = R.id.tvTossDetails;
      TextView tvTossDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetails == null) {
        break missingId;
      }

      id = R.id.tvTossDetailsTitle;
      TextView tvTossDetailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMatches;
      TextView tvTotalMatches = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMatches == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView tvUnlockQuickInsightsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockQuickInsightsText == null) {
        break missingId;
      }

      // This is the last plain-view lookup. The three checks after it are all for included layouts
      // wrapped in nested bindings.
      id = R.id.txtError;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // viewAd and viewAdMiddle are two separate includes of the same kind. Each is looked up
      // under its own id and gets its own AdBannerBinding.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Builds the first ad binding from the view found under R.id.viewAd.
      AdBannerBinding binding_viewAd = AdBannerBinding.bind(viewAd);

      id = R.id.viewAdMiddle;
      View viewAdMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewAdMiddle == null) {
        break missingId;
      }
      // Same binding class, separate instance: it refers only to the views inside the viewAdMiddle
      // include.
      AdBannerBinding binding_viewAdMiddle = AdBannerBinding.bind(viewAdMiddle);

      id = R.id.viewBanner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // This is the final lookup. Reaching the next statement means every required view and
      // include was found.
      BannerViewBinding binding_viewBanner = BannerViewBinding.bind(viewBanner);

      // The cast of rootView to LinearLayout happens only after all lookups succeed. A root of
      // another type therefore throws ClassCastException here, even when every child was found.
      // Arguments follow the constructor's parameter order, with the five nested bindings passed
      // in place of their raw views.
      return new MatchInfoBinding((LinearLayout) rootView, btnStartScoring, btnViewInsights,
          btnViewMoreInsights, cardQuickInsights, cardViewInsights, frmHeadToHead, frmShareView,
          imgBallType, imgHeadToHeadTeamALogo, imgHeadToHeadTeamBLogo, imgShareTeamALogo,
          imgShareTeamBLogo, imgTeamALogo, imgTeamBLogo, ivGroundInsight, ivHomeTeamA, ivHomeTeamB,
          ivTeamAInsights, ivTeamBInsights, ivTournamentInsight, layBanner, layBottom,
          layCloseOfPlay, binding_layGoLive, layInsights, binding_layLiveStreamView, layMatchId,
          layMatchNotes, layMatchOfficial, layScorerNotes, lnrHeadToHead, lnrOvers, lnrRound,
          lnrStatment, lnrTossDetails, lnrTournamentName, lnrUnlockPro, lnrViewInsights,
          lottieInsights, lottieTap, nestedScrollView, progressBar, recyclerViewHeadToHead,
          relError, rvCloseOfPlay, rvMatchNotes, rvMatchOfficials, rvScorerNotes,
          textSwitchesStatement, toolbar, tvBallType, tvCloseOfPlay, tvDateTime, tvGround,
          tvHeadToHeadTeamAName, tvHeadToHeadTeamBName, tvInsights, tvInsightsMessage, tvMatchId,
          tvMatchNotes, tvMatchRound, tvMatchType, tvOfficial, tvOvers, tvScorerNotes,
          tvShareDateTime, tvShareGroundCity, tvShareMatchTypeOver, tvShareTeamAName,
          tvShareTeamBName, tvShareTournamentName, tvShareVs, tvTeamAName, tvTeamBName,
          tvTitleHeadToHead, tvTossDetails, tvTossDetailsTitle, tvTotalMatches, tvTournamentName,
          tvUnlockQuickInsightsText, txtError, binding_viewAd, binding_viewAdMiddle,
          binding_viewBanner);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // "package:type/entry" form. For example, a failed lookup of R.id.tvOvers leaves id equal to
    // that constant, and the message ends with the app package, ":id/tvOvers".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced. It reports that a
    // required view is missing from the inflated layout, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
