/*
 * Binds the fragment_stories_batting_stats layout to typed fields. inflate inflates the layout
 * unattached, optionally adds it to parent, and calls bind. bind checks each required child in
 * order and reports the first missing id through a NullPointerException; otherwise it builds the
 * object. The header and footer are included sub-layouts, stored as InningsTitleBinding and
 * StoryShareBinding. layContainer is the root itself rather than a searched child.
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

public final class FragmentStoriesBattingStatsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgFooter;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Resolved with an id from com.luck.picture.lib.R rather than the app's R class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same view as rootView; bind fills it from the cast root.
   */
  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRuns;

  /**
   * Binding for the included footer layout, built from the view under the id viewFooter; it is
   * separate from the imgFooter image view.
   */
  @NonNull
  public final StoryShareBinding viewFooter;

  /**
   * Binding for the included header layout, built from the view under the id viewHeader.
   */
  @NonNull
  public final InningsTitleBinding viewHeader;

  /**
   * Stores its sixteen arguments unchanged, relying on bind to have null-checked each one.
   */
  public FragmentStoriesBattingStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull AppCompatImageView imgFooter, @NonNull AppCompatImageView imgLeftArrow,
      @NonNull AppCompatImageView imgRightArrow, @NonNull LottieAnimationView lottieView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout layContainer,
      @NonNull TextView tvNote, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalRuns,
      @NonNull StoryShareBinding viewFooter, @NonNull InningsTitleBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.imgFooter = imgFooter;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.layContainer = layContainer;
    this.tvNote = tvNote;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTotalRuns = tvTotalRuns;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_batting_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      // The five image lookups come first, so if several views are absent, the earliest one in
      // this list is reported.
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

      id = R.id.imgFooter;
      AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // This id is read from com.luck.picture.lib.R; the lookup still searches inside rootView
      // like all the others.
      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs no null check because it is the root cast to RelativeLayout; id keeps
      // R.id.recyclerView until the tvNote step.
      RelativeLayout layContainer = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRuns;
      TextView tvTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRuns == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Found as a plain View, since StoryShareBinding.bind takes the include's root; the null
      // check runs first so that call never sees null.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      StoryShareBinding binding_viewFooter = StoryShareBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // InningsTitleBinding wraps the header include, and the field then exposes that binding.
      InningsTitleBinding binding_viewHeader = InningsTitleBinding.bind(viewHeader);

      // The root is passed twice, as rootView and as layContainer. Many arguments share the
      // AppCompatImageView or TextView type, so a swapped order would compile and bind the wrong
      // views.
      return new FragmentStoriesBattingStatsBinding((RelativeLayout) rootView, imgBackground,
          imgDivider, imgFooter, imgLeftArrow, imgRightArrow, lottieView, recyclerView, layContainer,
          tvNote, tvSubTitle, tvTag, tvTitle, tvTotalRuns, binding_viewFooter, binding_viewHeader);
    }
    // Converts the last stored id into its resource name for the message; for example, if tvTag
    // were the first missing view, its name would appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
