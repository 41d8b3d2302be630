/*
 * Binds a dialog layout that holds a title, a message text, one input field, a divider image and
 * cancel and done buttons. inflate builds the tree and calls bind. bind finds the six children
 * below the root in field order and passes them to the constructor, or throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RunDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final TextView tvFiveOrSevenRunMsg;

  @NonNull
  public final TextView tvTitle;

  public RunDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull EditText etRun, @NonNull ImageView imgDivider,
      @NonNull TextView tvFiveOrSevenRunMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etRun = etRun;
    this.imgDivider = imgDivider;
    this.tvFiveOrSevenRunMsg = tvFiveOrSevenRunMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // needs. Attaching, when asked for, is done next with addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.five_seven_run_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id still naming the
    // missing view. After the first miss, the remaining views are not looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etRun;
      // The field type is inferred for the lookup, so a view of another class under etRun fails
      // with ClassCastException rather than the missing-id message.
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvFiveOrSevenRunMsg;
      TextView tvFiveOrSevenRunMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveOrSevenRunMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding only fits a tree whose top view is of
      // that type.
      return new RunDialogBinding((RelativeLayout) rootView, btnCancel, btnDone, etRun, imgDivider,
          tvFiveOrSevenRunMsg, tvTitle);
    }
    // For example, if etRun is absent, getResourceName yields its full name and the message ends
    // in id/etRun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
