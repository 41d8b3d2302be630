/*
 * Holds direct references to the root and sixteen child views of the add-team-expense layout, so
 * callers can use them without repeated lookups. Callers either call inflate, which inflates
 * R.layout.activity_add_team_expense, optionally attaches it to a parent and hands the new root to
 * bind, or call bind on a tree they inflated themselves. bind looks up each child id in a fixed
 * order. Only when every lookup succeeds does it cast the root to LinearLayout and pass everything
 * to the constructor, which stores the references in public final fields. After construction the
 * binding holds no other state and never refreshes these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddTeamExpenseBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so binding a tree whose root is another
   * class fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtVPA;

  @NonNull
  public final TextInputLayout ilAmount;

  @NonNull
  public final TextInputLayout ilDate;

  @NonNull
  public final TextInputLayout ilTitle;

  @NonNull
  public final TextInputLayout ilVPA;

  @NonNull
  public final AppCompatImageView imgVerifyVPA;

  @NonNull
  public final ProgressBar progressBarVPA;

  @NonNull
  public final RelativeLayout rtlVPA;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spinPaidBy;

  @NonNull
  public final TextView tvVpaCustomerName;

  /**
   * Stores each reference as given without checking for null. The NonNull annotations are not
   * enforced here, so the non-null guarantee comes from bind, which calls this only after every
   * lookup has returned a view.
   */
  public ActivityAddTeamExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText edtAmount, @NonNull EditText edtDate, @NonNull EditText edtDescription,
      @NonNull EditText edtTitle, @NonNull EditText edtVPA, @NonNull TextInputLayout ilAmount,
      @NonNull TextInputLayout ilDate, @NonNull TextInputLayout ilTitle,
      @NonNull TextInputLayout ilVPA, @NonNull AppCompatImageView imgVerifyVPA,
      @NonNull ProgressBar progressBarVPA, @NonNull RelativeLayout rtlVPA,
      @NonNull NestedScrollView scrollView, @NonNull Spinner spinPaidBy,
      @NonNull TextView tvVpaCustomerName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtAmount = edtAmount;
    this.edtDate = edtDate;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.edtVPA = edtVPA;
    this.ilAmount = ilAmount;
    this.ilDate = ilDate;
    this.ilTitle = ilTitle;
    this.ilVPA = ilVPA;
    this.imgVerifyVPA = imgVerifyVPA;
    this.progressBarVPA = progressBarVPA;
    this.rtlVPA = rtlVPA;
    this.scrollView = scrollView;
    this.spinPaidBy = spinPaidBy;
    this.tvVpaCustomerName = tvVpaCustomerName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the return value the inflated layout root rather
    // than the parent, which LayoutInflater returns when it attaches the view itself; parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_team_expense, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in the listed order and a break skips all later lookups. If edtDate and
    // spinPaidBy are both absent, for example, the third lookup breaks out and spinPaidBy is never
    // searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edtVPA;
      EditText edtVPA = ViewBindings.findChildViewById(rootView, id);
      if (edtVPA == null) {
        break missingId;
      }

      id = R.id.ilAmount;
      TextInputLayout ilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ilAmount == null) {
        break missingId;
      }

      id = R.id.ilDate;
      TextInputLayout ilDate = ViewBindings.findChildViewById(rootView, id);
      if (ilDate == null) {
        break missingId;
      }

      id = R.id.ilTitle;
      TextInputLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.ilVPA;
      TextInputLayout ilVPA = ViewBindings.findChildViewById(rootView, id);
      if (ilVPA == null) {
        break missingId;
      }

      id = R.id.imgVerifyVPA;
      AppCompatImageView imgVerifyVPA = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyVPA == null) {
        break missingId;
      }

      id = R.id.progressBarVPA;
      ProgressBar progressBarVPA = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVPA == null) {
        break missingId;
      }

      id = R.id.rtlVPA;
      RelativeLayout rtlVPA = ViewBindings.findChildViewById(rootView, id);
      if (rtlVPA == null) {
        break missingId;
      }

      // This id comes from a different resource class than the others, so the layout must declare
      // its scroll view under that id for the lookup to succeed.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinPaidBy;
      Spinner spinPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (spinPaidBy == null) {
        break missingId;
      }

      id = R.id.tvVpaCustomerName;
      TextView tvVpaCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpaCustomerName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and this line is reached only after
      // all sixteen lookups have succeeded.
      return new ActivityAddTeamExpenseBinding((LinearLayout) rootView, btnNext, edtAmount,
          edtDate, edtDescription, edtTitle, edtVPA, ilAmount, ilDate, ilTitle, ilVPA,
          imgVerifyVPA, progressBarVPA, rtlVPA, scrollView, spinPaidBy, tvVpaCustomerName);
    }
    // getResourceName yields the full name in the form package:id/entry, for example one ending in
    // id/edtVPA, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
