/*
 * Binds the share_slot_dates_bottom_sheet layout: a calendar view, a divider image, title and
 * description text, and cancel and share buttons. inflate builds the tree from that layout
 * resource, may attach it to a parent, and then passes the layout root to bind. bind resolves each
 * required id under that root in order and hands the found views to the constructor, or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ShareSlotDatesBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final PrimeCalendarView calendarView;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ShareSlotDatesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnShare, @NonNull PrimeCalendarView calendarView,
      @NonNull AppCompatImageView imgDivider, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.calendarView = calendarView;
    this.imgDivider = imgDivider;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Stops at the first missing view; for example, if btnCancel and btnShare resolve but
   * calendarView does not, the exception names calendarView and the later ids are never looked up.
   */
  @NonNull
  public static ShareSlotDatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.calendarView;
      PrimeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ShareSlotDatesBinding((RelativeLayout) rootView, btnCancel, btnShare, calendarView,
          imgDivider, tvDescription, tvTitle);
    }
    // Converts the failing id into its full resource name so the message identifies the view by
    // name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ShareSlotDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the sheet's own root, which
    // bind needs, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.share_slot_dates_bottom_sheet, parent, false);
    // Attaching manually keeps the returned view as the layout root; letting the inflater attach
    // would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only a fully resolved binding; a missing view surfaces here as the exception thrown
    // by bind.
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
