/*
 * Binds the raw_dialog_boost layout: a RelativeLayout root with positive and negative buttons, an
 * image view, and title and detail text views. Only the three-argument inflate exists, so callers
 * pass a parent (or null) and choose whether to attach; bind resolves all five ids and throws on
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogBoostBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public RawDialogBoostBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ImageView ivCenter, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCenter = ivCenter;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RawDialogBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned for bind; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.raw_dialog_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogBoostBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order; a null result breaks out with id on the failing view. For
    // example, a missing ivCenter yields a message ending in id/ivCenter and skips the tvDetail
    // and tvTitle lookups.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RawDialogBoostBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          ivCenter, tvDetail, tvTitle);
    }
    // Resolves the stored id to its full resource name, so the message identifies the layout entry
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
