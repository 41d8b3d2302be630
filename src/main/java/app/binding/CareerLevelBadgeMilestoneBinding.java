/*
 * Holds typed references to every view of a milestone card layout: player photo, badge, name,
 * title, description, stat rows, a footer sub-layout and a confetti view. Screen code can then
 * fill these views without searching the hierarchy itself. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and then hands the root to bind. bind looks up
 * each required view in field order and wraps the footer in its own binding. It returns only when
 * every lookup succeeds; otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class CareerLevelBadgeMilestoneBinding {
  /**
   * The root cast from the view passed to bind. It must be a FrameLayout, and it is a different
   * object from contentRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView badgeImage;

  @NonNull
  public final ImageView ballImage;

  @NonNull
  public final ImageView dividerImage;

  @NonNull
  public final SquaredImageView playerPhoto;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout main;

  /**
   * A child found under R.id.layRoot, not the binding root. It cannot be the same object as
   * rootView, because one is a FrameLayout and this is a LinearLayout.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout strip;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView playerName;

  /**
   * Value and label views come in pairs (runsWickets with runsWicketsLabel, and stats1, stats2 and
   * stats3 with their labels), and each view is looked up by its own id.
   */
  @NonNull
  public final TextView runsWickets;

  @NonNull
  public final TextView runsWicketsLabel;

  @NonNull
  public final TextView stats1;

  @NonNull
  public final TextView stats1Label;

  @NonNull
  public final TextView stats2;

  @NonNull
  public final TextView stats2Label;

  @NonNull
  public final TextView stats3;

  @NonNull
  public final TextView stats3Label;

  @NonNull
  public final TextView title;

  /**
   * A binding object rather than a view, built from the view found at R.id.viewFooter.
   */
  @NonNull
  public final ViewFooterBinding footer;

  @NonNull
  public final KonfettiView konfettiView;

  public CareerLevelBadgeMilestoneBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView badgeImage, @NonNull ImageView ballImage,
      @NonNull ImageView dividerImage, @NonNull SquaredImageView playerPhoto,
      @NonNull LinearLayout header, @NonNull RelativeLayout main,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout strip, @NonNull TextView description,
      @NonNull TextView playerName, @NonNull TextView runsWickets,
      @NonNull TextView runsWicketsLabel, @NonNull TextView stats1, @NonNull TextView stats1Label,
      @NonNull TextView stats2, @NonNull TextView stats2Label, @NonNull TextView stats3,
      @NonNull TextView stats3Label, @NonNull TextView title, @NonNull ViewFooterBinding footer,
      @NonNull KonfettiView konfettiView) {
    // Stores the references with no checks; bind is what guarantees that none of them is null.
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.ballImage = ballImage;
    this.dividerImage = dividerImage;
    this.playerPhoto = playerPhoto;
    this.header = header;
    this.main = main;
    this.contentRoot = contentRoot;
    this.strip = strip;
    this.description = description;
    this.playerName = playerName;
    this.runsWickets = runsWickets;
    this.runsWicketsLabel = runsWicketsLabel;
    this.stats1 = stats1;
    this.stats1Label = stats1Label;
    this.stats2 = stats2;
    this.stats2Label = stats2Label;
    this.stats3 = stats3;
    this.stats3Label = stats3Label;
    this.title = title;
    this.footer = footer;
    this.konfettiView = konfettiView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists. Passing false to the inflater keeps its return value
   * the layout root, while attachToParent decides separately whether that root is added to parent.
   */
  @NonNull
  public static CareerLevelBadgeMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_career_level_badge_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, starting with ivBadge. With ivBall and tvTitle both missing, the
   * message names ivBall, because it is checked first.
   */
  @NonNull
  public static CareerLevelBadgeMilestoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBadge;
      CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ballImage = ViewBindings.findChildViewById(rootView, id);
      if (ballImage == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      SquaredImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.layStrip;
      LinearLayout strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.tvRunsWickets;
      TextView runsWickets = ViewBindings.findChildViewById(rootView, id);
      if (runsWickets == null) {
        break missingId;
      }

      id = R.id.tvRunsWicketsLabel;
      TextView runsWicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (runsWicketsLabel == null) {
        break missingId;
      }

      id = R.id.tvStats1;
      TextView stats1 = ViewBindings.findChildViewById(rootView, id);
      if (stats1 == null) {
        break missingId;
      }

      // The label ids are spelled with a lowercase "label" (tvStats1label), while the fields are
      // named stats1Label; only the id has to match the layout.
      id = R.id.tvStats1label;
      TextView stats1Label = ViewBindings.findChildViewById(rootView, id);
      if (stats1Label == null) {
        break missingId;
      }

      id = R.id.tvStats2;
      TextView stats2 = ViewBindings.findChildViewById(rootView, id);
      if (stats2 == null) {
        break missingId;
      }

      id = R.id.tvStats2label;
      TextView stats2Label = ViewBindings.findChildViewById(rootView, id);
      if (stats2Label == null) {
        break missingId;
      }

      id = R.id.tvStats3;
      TextView stats3 = ViewBindings.findChildViewById(rootView, id);
      if (stats3 == null) {
        break missingId;
      }

      id = R.id.tvStats3label;
      TextView stats3Label = ViewBindings.findChildViewById(rootView, id);
      if (stats3Label == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Checked as a plain View; it is passed to ViewFooterBinding.bind only after it has been
      // found.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      ViewFooterBinding footer = ViewFooterBinding.bind(viewFooter);

      id = R.id.viewKonfetti;
      // The last lookup. If it succeeds, every local is non-null and the constructor receives them
      // in field order.
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException when the layout root is not a FrameLayout,
      // even if every child was found.
      return new CareerLevelBadgeMilestoneBinding((FrameLayout) rootView, badgeImage, ballImage, dividerImage, playerPhoto, header, main,
          contentRoot, strip, description, playerName, runsWickets, runsWicketsLabel, stats1, stats1Label, stats2, stats2Label, stats3,
          stats3Label, title, footer, konfettiView);
    }
    // Only a break reaches this line, with id still holding the failed lookup; the id is turned
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
