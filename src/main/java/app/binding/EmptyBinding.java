/*
 * Wraps an already inflated view tree whose root is a RelativeLayout and gives named access to its
 * image, text and action views. bind looks up each required id under the given root, in a fixed
 * order, and either builds the immutable binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id, and callers must cast
   * to reach anything beyond View methods.
   */
  @NonNull
  public final View btnMore;

  @NonNull
  public final View layoutRefresh;

  @NonNull
  public final View clAction;

  public EmptyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAction,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle, @NonNull View btnMore, @NonNull View layoutRefresh,
      @NonNull View clAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.btnMore = btnMore;
    this.layoutRefresh = layoutRefresh;
    this.clAction = clAction;
  }

  /**
   * The caller supplies a root that is already inflated; this class only resolves ids inside it.
   */
  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnMore;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      View layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.clAction;
      View clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new EmptyBinding((RelativeLayout) rootView, ivAction, ivImage, tvDetail, tvTitle, btnMore,
          layoutRefresh, clAction);
    }
    // The id still holds the lookup that failed, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
