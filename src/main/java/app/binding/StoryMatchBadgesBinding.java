/*
 * Binds the fragment_story_match_badges_card layout: a LinearLayout root with a container, a
 * RecyclerView, a title and an included footer. inflate builds the tree and passes it to bind.
 * bind looks each id up in order and throws NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class StoryMatchBadgesBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RecyclerView recyclerViewBadges;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a ViewFooterBinding made from the child with id viewFooter; the field name and the id
   * differ.
   */
  @NonNull
  public final ViewFooterBinding footerLayout;

  public StoryMatchBadgesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layMain,
      @NonNull RecyclerView recyclerViewBadges, @NonNull TextView tvTitle,
      @NonNull ViewFooterBinding footerLayout) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.recyclerViewBadges = recyclerViewBadges;
    this.tvTitle = tvTitle;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryMatchBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root, not parent, is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_match_badges_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryMatchBadgesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: a null lookup jumps past it with id left at the failed value.
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.recyclerViewBadges;
      RecyclerView recyclerViewBadges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBadges == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Found as a plain View, because the field stores a binding class rather than the view.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Called only after the null check above, so it always receives the included footer view.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      return new StoryMatchBadgesBinding((LinearLayout) rootView, layMain, recyclerViewBadges,
          tvTitle, binding_viewFooter);
    }
    // For example, if the footer is missing, id is R.id.viewFooter and the message ends in
    // id/viewFooter, not footerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
