/*
 * Binds the reviews layout, which holds a write-review card, a main rating bar, a review list, a
 * data container and an included empty-state view inside a nested scroll view. inflate builds the
 * layout and defers to bind. bind resolves eight children in a fixed order and aborts at the first
 * missing id with a NullPointerException naming that id. The empty-state include is found as a
 * plain View and wrapped in EmptyViewBinding, so it is exposed as a nested binding rather than a
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentReviewsBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the project TextView although its id names a button. bind looks it up with that type.
   */
  @NonNull
  public final TextView btnWriteReview;

  @NonNull
  public final CardView cardWriteReview;

  @NonNull
  public final AppCompatRatingBar ratingBarMain;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final NestedScrollView scrollViewViewEmpty;

  @NonNull
  public final LinearLayout viewData;

  /**
   * Nested binding for the included empty-state layout, built from the view found under the
   * viewEmpty id.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final LinearLayout layoutReviewList;

  public FragmentReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWriteReview, @NonNull CardView cardWriteReview,
      @NonNull AppCompatRatingBar ratingBarMain, @NonNull RecyclerView rvReviews,
      @NonNull NestedScrollView scrollViewViewEmpty, @NonNull LinearLayout viewData,
      @NonNull EmptyViewBinding viewEmpty, @NonNull LinearLayout layoutReviewList) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.cardWriteReview = cardWriteReview;
    this.ratingBarMain = ratingBarMain;
    this.rvReviews = rvReviews;
    this.scrollViewViewEmpty = scrollViewViewEmpty;
    this.viewData = viewData;
    this.viewEmpty = viewEmpty;
    this.layoutReviewList = layoutReviewList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnWriteReview;
      TextView btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.cardWriteReview;
      CardView cardWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (cardWriteReview == null) {
        break missingId;
      }

      id = R.id.ratingBarMain;
      AppCompatRatingBar ratingBarMain = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarMain == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.scrollViewViewEmpty;
      NestedScrollView scrollViewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewViewEmpty == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs before layoutReviewList is checked. If that last view is missing,
      // this binding has already been built and is dropped when the exception is thrown.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.layoutReviewList;
      LinearLayout layoutReviewList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It runs only after all eight
      // lookups and the nested bind succeeded.
      return new FragmentReviewsBinding((RelativeLayout) rootView, btnWriteReview, cardWriteReview,
          ratingBarMain, rvReviews, scrollViewViewEmpty, viewData, binding_viewEmpty, layoutReviewList);
    }
    // For example, if only layoutReviewList were missing, every earlier lookup and the nested bind
    // would succeed, and the message would carry layoutReviewList's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
