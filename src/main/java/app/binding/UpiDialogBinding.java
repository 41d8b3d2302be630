/*
 * Wraps an inflated dialog_upi view tree with typed references to its root LinearLayout, the UPI
 * ID text field and the verify button. Both inflate overloads end in bind, which looks up each
 * child by ID and either builds the binding or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** View binding for the dialog_upi layout. */
public final class UpiDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etUpiId;

  @NonNull
  public final Button btnVerify;

  private UpiDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etUpiId, @NonNull Button btnVerify) {
    this.rootView = rootView;
    this.etUpiId = etUpiId;
    this.btnVerify = btnVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the value passed to bind is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiDialogBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID.
    // The text field is checked first, so if both views are missing, only the text field is named.
    missingId: {
      id = R.id.etUpiId;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UpiDialogBinding((LinearLayout) rootView, etUpiId, btnVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
