/*
 * Gives typed access to the views of the fragment_story_badge_leaderbord layout, whose root must
 * be a FrameLayout. inflate creates the layout and passes the root to bind. bind finds ten
 * children by id in order, wraps the one under viewFooter in a GalleryItemBinding, and builds the
 * instance. If an id is absent it stops there and throws a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class StoryBadgeLeaderboardBinding {
  /**
   * Root of the layout; bind casts the root to FrameLayout, so a layout whose root has another
   * type fails there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMain;

  /**
   * A child LinearLayout found by id under the root, a different view from rootView.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built by GalleryItemBinding.bind from the view found under R.id.viewFooter;
   * that view's own children are reached through it.
   */
  @NonNull
  public final GalleryItemBinding viewFooter;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores each argument unchecked; only bind ensures they were all found under the root.
   */
  public StoryBadgeLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivBadge, @NonNull ImageView ivBall, @NonNull LinearLayout layHeader,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layRoot,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull GalleryItemBinding viewFooter, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.layHeader = layHeader;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewKonfetti = viewKonfetti;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBadgeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_badge_leaderbord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryBadgeLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBadge;
      CircleImageView ivBadge = ViewBindings.findChildViewById(rootView, R.id.ivBadge);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, R.id.ivBall);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, R.id.layHeader);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, R.id.layMain);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, R.id.layRoot);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayers;
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, R.id.recyclerViewPlayers);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, R.id.viewFooter);
      if (viewFooter == null) {
        break missingId;
      }
      // Only the binding is kept; an exception thrown by GalleryItemBinding.bind leaves this
      // method here, before viewKonfetti is looked up.
      GalleryItemBinding binding_viewFooter = GalleryItemBinding.bind(viewFooter);

      id = R.id.viewKonfetti;
      // The view under this id must be a KonfettiView or a subclass of it, or the assignment
      // throws a ClassCastException.
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, R.id.viewKonfetti);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Cast to FrameLayout to match the rootView field; any other root type throws a
      // ClassCastException.
      return new StoryBadgeLeaderboardBinding((FrameLayout) rootView, ivBadge, ivBall, layHeader,
          layMain, layRoot, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter, viewKonfetti);
    }
    // Reached only by a break, so id is the first missing view's id, for example viewKonfetti's
    // when only that view is absent; getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
