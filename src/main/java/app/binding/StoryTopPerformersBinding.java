/*
 * Binds the top performers card layout to typed fields: an image, a main layout, a player list,
 * title and description texts, and a nested footer binding. inflate builds
 * fragment_story_top_performers_card and passes the root to bind. bind finds six children, reuses
 * the root itself as container, and wraps the footer view in its own binding before constructing
 * the result; the first absent id stops it with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoryTopPerformersBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final com.norvirex.android.view.TextView tvDesc;

  @NonNull
  public final com.norvirex.android.view.TextView tvTitle;

  @NonNull
  public final ViewFooterBinding viewFooter;

  /**
   * Parameter order differs from field order, with container after layMain; bind's call follows
   * this signature, so keep the two in step.
   */
  public StoryTopPerformersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBall, @NonNull LinearLayout layMain, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull com.norvirex.android.view.TextView tvDesc,
      @NonNull com.norvirex.android.view.TextView tvTitle, @NonNull ViewFooterBinding viewFooter) {
    this.rootView = rootView;
    this.container = container;
    this.ivBall = ivBall;
    this.layMain = layMain;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTopPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_story_top_performers_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTopPerformersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivBall;
      ImageView ivBall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // No lookup or null check: the root doubles as container, so this step can never break out,
      // and id keeps R.id.layMain until the next assignment.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerViewPlayers;
      RecyclerView recyclerViewPlayers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      com.norvirex.android.view.TextView tvDesc = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      com.norvirex.android.view.TextView tvTitle = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Fetched as a plain View because it is handed to ViewFooterBinding.bind rather than cast.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Runs only after the null check; any exception thrown by the nested bind leaves this method
      // directly.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      // rootView is cast twice, once above for container and once here, so both fields refer to
      // one LinearLayout.
      return new StoryTopPerformersBinding((LinearLayout) rootView, ivBall, layMain, container,
          recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter);
    }
    // Maps the integer id saved at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
