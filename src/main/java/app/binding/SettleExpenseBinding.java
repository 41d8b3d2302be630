/*
 * Gives typed, non-null access to the views of one layout whose root is a LinearLayout. The
 * one-argument inflate builds it detached, the three-argument form can attach it to a parent, and
 * both pass the root to bind. bind looks up seven views by id in a fixed order. It throws with the
 * first missing id and otherwise builds one immutable instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class SettleExpenseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ChipCloud chipPaymentMethod;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtPaidOn;

  @NonNull
  public final TextInputLayout ilDate;

  /**
   * This is a child found by id, not the root; the root is the LinearLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNote;

  /**
   * Assigns the references without checks; only bind verifies that each is non-null.
   */
  public SettleExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ChipCloud chipPaymentMethod, @NonNull EditText edtNote, @NonNull EditText edtPaidOn,
      @NonNull TextInputLayout ilDate, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipPaymentMethod = chipPaymentMethod;
    this.edtNote = edtNote;
    this.edtPaidOn = edtPaidOn;
    this.ilDate = ilDate;
    this.scrollView = scrollView;
    this.tvNote = tvNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind requires.
    // When attachment is requested, it is done by addView.
    View root = inflater.inflate(R.layout.activity_settle_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleExpenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // This block is left only by a break, which leaves id set to the missing view's id. For
    // example, a missing edtNote leaves id equal to R.id.edtNote.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipPaymentMethod;
      ChipCloud chipPaymentMethod = (ChipCloud) ViewBindings.findChildViewById(rootView, id);
      if (chipPaymentMethod == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edtPaidOn;
      EditText edtPaidOn = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPaidOn == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilDate == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others, so the layout must give
      // the scroll view that same id value.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new SettleExpenseBinding((LinearLayout) rootView, btnNext, chipPaymentMethod, edtNote,
          edtPaidOn, ilDate, scrollView, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
