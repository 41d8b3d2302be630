/*
 * Binds the story poll card layout, whose LinearLayout root holds two images, a main container, a
 * title text and an included footer. inflate builds the tree detached, optionally attaches it, and
 * calls bind. bind looks up each child in order, wraps the footer view in its own
 * ViewFooterBinding, and throws a NullPointerException naming the first id it cannot find.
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

public final class StoryPollCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPollBgImage;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvPollTitle;

  @NonNull
  public final ViewFooterBinding viewFooter;

  /**
   * Stores the references without checks; bind is what guarantees they are non-null.
   */
  public StoryPollCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivPollBgImage, @NonNull LinearLayout layMain,
      @NonNull TextView tvPollTitle, @NonNull ViewFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivPollBgImage = ivPollBgImage;
    this.layMain = layMain;
    this.tvPollTitle = tvPollTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating, so a non-null parent only supplies layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_poll_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPollCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPollBgImage;
      ImageView ivPollBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPollBgImage == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // The field tvPollTitle is bound through the id constant tvPollitle, so the layout must
      // declare that id.
      id = R.id.tvPollitle;
      TextView tvPollTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Exceptions from the footer's own bind propagate unchanged, so a missing footer child is
      // reported by that binding, not by this method.
      ViewFooterBinding binding_viewFooter = ViewFooterBinding.bind(viewFooter);

      // The root is cast only after all lookups succeed, so a wrong root type gives a
      // ClassCastException here.
      return new StoryPollCardBinding((LinearLayout) rootView, ivBanner, ivPollBgImage, layMain,
          tvPollTitle, binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
