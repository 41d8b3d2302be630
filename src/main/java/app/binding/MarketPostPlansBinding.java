/*
 * Binds the activity_market_post_plans layout: two buttons, two linear layouts, a plans list and a
 * note text view, plus the root. Both inflate overloads finish in bind, which checks each required
 * id in order and throws on the first absent one, so a returned binding has every field non-null.
 * mainLayout is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MarketPostPlansBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrPayment;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView rvPostPlans;

  @NonNull
  public final TextView tvNote;

  public MarketPostPlansBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrPayment,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView rvPostPlans,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.layBottom = layBottom;
    this.lnrPayment = lnrPayment;
    this.mainLayout = mainLayout;
    this.rvPostPlans = rvPostPlans;
    this.tvNote = tvNote;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MarketPostPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPostPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back for bind; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_market_post_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPostPlansBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still holding the id just searched, so the throw below
    // names that view; for example, a missing lnrPayment yields a message ending in id/lnrPayment.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new MarketPostPlansBinding((RelativeLayout) rootView, btnCancel, btnNext, layBottom,
          lnrPayment, mainLayout, rvPostPlans, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
