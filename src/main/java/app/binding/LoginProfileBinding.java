/*
 * Binds the fragment_login_profile layout to typed fields: several text inputs, an autocomplete
 * field, three checked text views, titles, a back image, a button, three grouping layouts and a
 * nested error binding. inflate creates the tree and passes it to bind, which looks up seventeen
 * children and wraps the error view in its own binding. Construction succeeds only when every
 * lookup finds a view; the first absent id ends binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckedTextView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class LoginProfileBinding {
  /**
   * Root is a RelativeLayout here, unlike the LinearLayout roots of most other bindings, and bind
   * casts to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A custom AutoCompleteTextView class; the view under this id must be that class for the cast in
   * bind to hold.
   */
  @NonNull
  public final AutoCompleteTextView acCityName;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layDOB;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layGender;

  /**
   * The three CheckedTextView fields are separate views; this binding keeps no link between them,
   * so any exclusive checking is up to the caller.
   */
  @NonNull
  public final CheckedTextView tvFeMale;

  @NonNull
  public final CheckedTextView tvMale;

  @NonNull
  public final CheckedTextView tvNotToSay;

  @NonNull
  public final com.norvirex.android.view.TextView tvProfileSubTitle;

  @NonNull
  public final com.norvirex.android.view.TextView tvProfileTitle;

  /**
   * Stored as a nested binding object rather than the raw view found under R.id.viewError.
   */
  @NonNull
  public final ViewErrorBinding viewError;

  /**
   * Argument order must match the call in bind; several share the EditText or CheckedTextView
   * type, so a swap would still compile and bind the wrong field.
   */
  public LoginProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acCityName, @NonNull Button btnNext,
      @NonNull EditText edtDay, @NonNull EditText edtEmail,
      @NonNull EditText edtMonth, @NonNull EditText edtUserName, @NonNull EditText edtYear,
      @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layDOB, @NonNull LinearLayout layData,
      @NonNull LinearLayout layGender,
      @NonNull CheckedTextView tvFeMale, @NonNull CheckedTextView tvMale,
      @NonNull CheckedTextView tvNotToSay,
      @NonNull com.norvirex.android.view.TextView tvProfileSubTitle,
      @NonNull com.norvirex.android.view.TextView tvProfileTitle,
      @NonNull ViewErrorBinding viewError) {
    this.rootView = rootView;
    this.acCityName = acCityName;
    this.btnNext = btnNext;
    this.edtDay = edtDay;
    this.edtEmail = edtEmail;
    this.edtMonth = edtMonth;
    this.edtUserName = edtUserName;
    this.edtYear = edtYear;
    this.ivBack = ivBack;
    this.layDOB = layDOB;
    this.layData = layData;
    this.layGender = layGender;
    this.tvFeMale = tvFeMale;
    this.tvMale = tvMale;
    this.tvNotToSay = tvNotToSay;
    this.tvProfileSubTitle = tvProfileSubTitle;
    this.tvProfileTitle = tvProfileTitle;
    this.viewError = viewError;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here; pass null and false to get a detached tree.
   */
  @NonNull
  public static LoginProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, while parent supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_login_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // With seventeen lookups, order matters for diagnosis: if edtEmail and tvMale are both absent,
    // edtEmail is reported because it is checked earlier.
    missingId: {
      id = R.id.acCityName;
      AutoCompleteTextView acCityName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (acCityName == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMonth;
      EditText edtMonth = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edtYear;
      EditText edtYear = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layDOB;
      LinearLayout layDOB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDOB == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layGender;
      LinearLayout layGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layGender == null) {
        break missingId;
      }

      id = R.id.tvFeMale;
      CheckedTextView tvFeMale = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeMale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      CheckedTextView tvMale = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNotToSay;
      CheckedTextView tvNotToSay = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotToSay == null) {
        break missingId;
      }

      id = R.id.tvProfileSubTitle;
      com.norvirex.android.view.TextView tvProfileSubTitle = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      com.norvirex.android.view.TextView tvProfileTitle = (com.norvirex.android.view.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View with no cast, since it is handed to a nested binding instead of
      // stored directly.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Only reached once the view is non-null, so the nested bind never sees null; any exception
      // it throws propagates out of this method.
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      // Passes the nested binding, not the raw view, as the last argument.
      return new LoginProfileBinding((RelativeLayout) rootView, acCityName, btnNext,
          edtDay, edtEmail, edtMonth, edtUserName, edtYear, ivBack, layDOB,
          layData, layGender, tvFeMale, tvMale, tvNotToSay, tvProfileSubTitle,
          tvProfileTitle, binding_viewError);
    }
    // Maps the integer id saved at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
