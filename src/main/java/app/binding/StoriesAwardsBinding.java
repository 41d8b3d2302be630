/*
 * Gives typed access to the awards story layout: a background and a divider image, two Lottie
 * animations, a list, a note and a title, plus a header and a footer wrapped in their own
 * bindings. inflate builds the layout and calls bind. bind looks up each child by id and either
 * constructs the binding or throws, naming the first id it could not find. The container field is
 * the root itself, not a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoriesAwardsBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to fill it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewTrophy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StoryShareBinding viewFooter;

  @NonNull
  public final InningsTitleBinding viewHeader;

  /**
   * The parameters come in a different order from the fields, with container after recyclerView,
   * so a direct caller must follow this list and not the field order. Values are stored without
   * checks.
   */
  public StoriesAwardsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieViewTrophy,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container,
      @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull StoryShareBinding viewFooter, @NonNull InningsTitleBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.lottieView = lottieView;
    this.lottieViewTrophy = lottieViewTrophy;
    this.recyclerView = recyclerView;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, and the view is added before binding, so a
   * missing id throws with the root already attached.
   */
  @NonNull
  public static StoriesAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast for container throws ClassCastException once
   * the first five lookups succeed.
   */
  @NonNull
  public static StoriesAwardsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks to the error path, so with several ids missing
    // only the earliest in this order is named.
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewTrophy;
      LottieAnimationView lottieViewTrophy = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewTrophy == null) {
        break missingId;
      }

      // This id constant is read from another library's R class rather than the app's own, so the
      // lookup relies on that constant matching the recyclerView id in this layout.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // view it is given.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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
      // The footer view is wrapped in its own binding; the nested object is what the field holds.
      StoryShareBinding binding_viewFooter = StoryShareBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header is wrapped the same way as the footer, in its own binding.
      InningsTitleBinding binding_viewHeader = InningsTitleBinding.bind(viewHeader);

      // Arguments follow the constructor's parameter order, and the same root is passed both as
      // rootView and as container.
      return new StoriesAwardsBinding((RelativeLayout) rootView, imgBackground, imgDivider, lottieView,
          lottieViewTrophy, recyclerView, container, tvNote, tvTitle, binding_viewFooter, binding_viewHeader);
    }
    // Reached only through a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
