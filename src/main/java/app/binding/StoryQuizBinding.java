/*
 * Gives typed access to the views of the story quiz card layout, either by inflating it or by
 * binding an existing tree. bind checks six plain child views in order, then wraps the view with
 * id viewFooter in a GalleryItemBinding, so a failure inside that nested bind also stops this one.
 * A missing view is reported by resource name; the root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class StoryQuizBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView quizBgImage;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView quizDescText;

  @NonNull
  public final TextView quizTitleText;

  /**
   * Holds the nested binding produced from the view with id viewFooter, not the raw View.
   */
  @NonNull
  public final GalleryItemBinding footerView;

  public StoryQuizBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ImageView quizBgImage, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView quizDescText,
      @NonNull TextView quizTitleText, @NonNull GalleryItemBinding footerView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.quizBgImage = quizBgImage;
    this.centerLayout = centerLayout;
    this.mainLayout = mainLayout;
    this.quizDescText = quizDescText;
    this.quizTitleText = quizTitleText;
    this.footerView = footerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the card's top view. When attachToParent is true it
    // is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_story_quiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryQuizBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the return and leaves id holding the first lookup that came back null. For
    // example, with both ivBanner and tvQuizTitle absent, ivBanner is the one named.
    missingId: {
      id = R.id.ivBanner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivQuizBgImage;
      ImageView quizBgImage = ViewBindings.findChildViewById(rootView, id);
      if (quizBgImage == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvQuizDesc;
      TextView quizDescText = ViewBindings.findChildViewById(rootView, id);
      if (quizDescText == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextView quizTitleText = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleText == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Any exception from GalleryItemBinding.bind passes straight out, since nothing here catches
      // it.
      GalleryItemBinding binding_footerView = GalleryItemBinding.bind(footerView);

      // Reached only when all lookups and the nested bind succeeded. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new StoryQuizBinding((LinearLayout) rootView, bannerImage, quizBgImage, centerLayout,
          mainLayout, quizDescText, quizTitleText, binding_footerView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
