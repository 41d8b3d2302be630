/*
 * Binds a match summary card layout: a LinearLayout root holding two team logos, a card, a
 * separator image, two inner LinearLayouts, eleven text views, and a footer that is itself bound
 * through GalleryItemBinding. inflate inflates R.layout.fragment_story_match_summary_card,
 * optionally adds it to a parent and passes the root to bind. bind resolves the eighteen ids in
 * order and wraps the footer view in its own binding. Only then does it construct this object,
 * whose final fields keep those references for the life of the binding. A missing id stops the
 * lookups at that point and raises NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoryMatchSummaryCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeamALogo;

  @NonNull
  public final CircleImageView civTeamBLogo;

  @NonNull
  public final CardView cvOpponent;

  @NonNull
  public final ImageView ivSaperator;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRoundName;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOvers;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTournamentName;

  /**
   * Unlike the other fields, this is a nested binding rather than a view; the footer's own child
   * views are reached through it, and it is built from the view found under R.id.viewFooter.
   */
  @NonNull
  public final GalleryItemBinding viewFooter;

  /**
   * Stores references only and validates nothing, so a caller building the binding without bind
   * must supply a real object for every parameter, including the footer binding.
   */
  public StoryMatchSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeamALogo, @NonNull CircleImageView civTeamBLogo,
      @NonNull CardView cvOpponent, @NonNull ImageView ivSaperator, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layTop, @NonNull TextView tvGroundName, @NonNull TextView tvResult,
      @NonNull TextView tvRoundName, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAOvers,
      @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOvers,
      @NonNull TextView tvTeamBScore, @NonNull TextView tvTeamName,
      @NonNull TextView tvTournamentName, @NonNull GalleryItemBinding viewFooter) {
    this.rootView = rootView;
    this.civTeamALogo = civTeamALogo;
    this.civTeamBLogo = civTeamBLogo;
    this.cvOpponent = cvOpponent;
    this.ivSaperator = ivSaperator;
    this.layMain = layMain;
    this.layTop = layTop;
    this.tvGroundName = tvGroundName;
    this.tvResult = tvResult;
    this.tvRoundName = tvRoundName;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamName = tvTeamName;
    this.tvTournamentName = tvTournamentName;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryMatchSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the layout root, not the parent, so inflation never attaches; addView runs only
    // when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_match_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryMatchSummaryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A tree lacking both ivSaperator and tvResult, for example, breaks out at the fourth lookup,
    // so the error names ivSaperator and the views after it are never searched.
    missingId: {
      id = R.id.civTeamALogo;
      CircleImageView civTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamALogo == null) {
        break missingId;
      }

      id = R.id.civTeamBLogo;
      CircleImageView civTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamBLogo == null) {
        break missingId;
      }

      id = R.id.cvOpponent;
      CardView cvOpponent = ViewBindings.findChildViewById(rootView, id);
      if (cvOpponent == null) {
        break missingId;
      }

      id = R.id.ivSaperator;
      ImageView ivSaperator = ViewBindings.findChildViewById(rootView, id);
      if (ivSaperator == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvRoundName;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBOvers;
      TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside the footer are resolved by the nested bind call below.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Runs only after every lookup in this method has succeeded. If GalleryItemBinding.bind
      // throws, the exception propagates straight from that call and is not caught here, so the
      // message is whatever that class produces rather than this method's message.
      GalleryItemBinding binding_viewFooter = GalleryItemBinding.bind(viewFooter);

      // The root cast expects a LinearLayout; a root of a different class throws
      // ClassCastException even though every child lookup passed.
      return new StoryMatchSummaryCardBinding((LinearLayout) rootView, civTeamALogo, civTeamBLogo,
          cvOpponent, ivSaperator, layMain, layTop, tvGroundName, tvResult, tvRoundName, tvTeamAName,
          tvTeamAOvers, tvTeamAScore, tvTeamBName, tvTeamBOvers, tvTeamBScore, tvTeamName,
          tvTournamentName, binding_viewFooter);
    }
    // Throwing here instead of returning null means callers never get a partial binding: every
    // field of a returned binding is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
