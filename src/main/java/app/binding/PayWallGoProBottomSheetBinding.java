/*
 * Binds the views of the go-pro paywall bottom sheet layout to typed fields. inflate always
 * inflates the layout detached and attaches it by hand only if asked. Both inflate and direct
 * callers go through bind, which checks six required children in a fixed order. It throws a
 * NullPointerException naming the first missing id, so a binding is only built when every field is
 * found.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PayWallGoProBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContinueWithPlan;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlanWiseNote;

  @NonNull
  public final TextView tvTitle;

  public PayWallGoProBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinueWithPlan, @NonNull AppCompatImageView imgDivider,
      @NonNull RecyclerView recyclerViewPlan, @NonNull TextView tvDescription,
      @NonNull TextView tvPlanWiseNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinueWithPlan = btnContinueWithPlan;
    this.imgDivider = imgDivider;
    this.recyclerViewPlan = recyclerViewPlan;
    this.tvDescription = tvDescription;
    this.tvPlanWiseNote = tvPlanWiseNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWallGoProBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists, so callers must state a parent and whether to
    // attach. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_wall_go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWallGoProBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On a break, id still holds the lookup that failed. If both tvDescription and tvTitle are
    // missing, tvDescription is reported because it is checked first.
    missingId: {
      id = R.id.btnContinueWithPlan;
      Button btnContinueWithPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithPlan == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      // The result is cast to AppCompatImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanWiseNote;
      TextView tvPlanWiseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWiseNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all six lookups pass, so a root of another type
      // surfaces here as ClassCastException.
      return new PayWallGoProBottomSheetBinding((RelativeLayout) rootView, btnContinueWithPlan,
          imgDivider, recyclerViewPlan, tvDescription, tvPlanWiseNote, tvTitle);
    }
    // The message uses the package:type/entry name of the missing id. An id absent from the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
