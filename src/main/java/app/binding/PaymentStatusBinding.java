/*
 * Binds an already inflated layout with a LinearLayout root and four required children into final
 * fields. No inflate method is offered, so callers supply the view. bind looks up each child in
 * order and either builds the binding or throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class PaymentStatusBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitlePayment;

  public PaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView ivPaymentStatus, @NonNull TextView tvMessage,
      @NonNull TextView tvTitlePayment) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvMessage = tvMessage;
    this.tvTitlePayment = tvTitlePayment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for the report: if both tvMessage and tvTitlePayment are absent, the break after
   * tvMessage leaves id as R.id.tvMessage, so only that one is named.
   */
  @NonNull
  public static PaymentStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivPaymentStatus;
      ImageView ivPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitlePayment;
      TextView tvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout fails here with a
      // ClassCastException after all children were found.
      return new PaymentStatusBinding((LinearLayout) rootView, btnAction, ivPaymentStatus, tvMessage,
          tvTitlePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
