/*
 * Binds the fragment_story_century_fifty_fifer_card layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree and calls bind. bind finds seven children by id in order, reuses
 * the root itself as container, and wraps the viewFooter child with ViewFooterBinding.bind. A
 * missing child ends binding with a NullPointerException naming its id.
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

public final class FragmentStoryCenturyFiftyFiferCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the binding returned by ViewFooterBinding.bind for the viewFooter child, not the child
   * view itself.
   */
  @NonNull
  public final ViewFooterBinding viewFooter;

  public FragmentStoryCenturyFiftyFiferCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBall, @NonNull LinearLayout layMain,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerViewPlayers,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull ViewFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.layMain = layMain;
    this.container = container;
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
  public static FragmentStoryCenturyFiftyFiferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; the optional attach happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_story_century_fifty_fifer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCenturyFiftyFiferCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups, so a root that is not a LinearLayout
      // throws ClassCastException at this line even if recyclerViewPlayers or a later view is also
      // missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerViewPlayers;
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Reached only when viewFooter was found, so ViewFooterBinding.bind never receives null from
      // this method.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      return new FragmentStoryCenturyFiftyFiferCardBinding((LinearLayout) rootView, ivBadge, ivBall,
          layMain, container, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter);
    }
    // Example: with ivBadge, ivBall, layMain and recyclerViewPlayers found but tvDesc absent, id
    // still holds R.id.tvDesc here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
