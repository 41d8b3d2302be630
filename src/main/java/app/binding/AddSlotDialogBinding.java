/*
 * Wraps the views of the add-slot dialog layout, rooted at a CardView, in a holder of final fields
 * so callers reach each child without repeated lookups. inflate builds the tree from
 * R.layout.add_slot_dialog and hands it to bind. bind resolves eleven children by ID and
 * constructs the holder only once all of them are found, so it never returns a partly filled
 * holder. Fields are set once in the constructor and never reassigned, which keeps a holder tied
 * to the tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddSlotDialogBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLangChange;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already resolved and does no lookup or null check of its own, so a
   * direct caller must pass the real children of rootView.
   */
  public AddSlotDialogBinding(@NonNull CardView rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull EditText edtPrice, @NonNull LinearLayout layDetail,
      @NonNull TextView tvEndTime, @NonNull TextView tvError, @NonNull TextView tvLangChange,
      @NonNull TextView tvMsg, @NonNull TextView tvNote, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtPrice = edtPrice;
    this.layDetail = layDetail;
    this.tvEndTime = tvEndTime;
    this.tvError = tvError;
    this.tvLangChange = tvLangChange;
    this.tvMsg = tvMsg;
    this.tvNote = tvNote;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSlotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view; the view is added below only when asked.
    View root = inflater.inflate(R.layout.add_slot_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSlotDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block straight past the constructor call, and
    // id still holds the ID whose lookup just failed.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLangChange;
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a CardView raises
      // ClassCastException rather than the missing-view error.
      return new AddSlotDialogBinding((CardView) rootView, btnNegative, btnPositive, edtPrice,
          layDetail, tvEndTime, tvError, tvLangChange, tvMsg, tvNote, tvStartTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/tvError" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
