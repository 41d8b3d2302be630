/*
 * Gives typed, final references to every child view the contact-details bottom sheet needs, so
 * callers avoid repeated id lookups. A caller either calls inflate, which builds the layout and
 * passes its root to bind, or passes an already inflated view straight to bind. bind resolves
 * eighteen children by id in a fixed order. It builds the binding only when all of them are found;
 * otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances created through bind always have every field filled, because the constructor is
 * reached only after every lookup has returned a view.
 */
public final class ContactDetailsBottomSheetBinding {
  /**
   * The layout's top-level view, taken by casting the view given to bind, so that layout's root
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AutoCompleteTextView atTeamName;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final TextInputLayout ilContactNumber;

  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final RadioGroup radioGroupBallType;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTennis;

  @NonNull
  public final TextView tvBallTypeNote;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given, with no checks of its own. bind passes the views in exactly
   * this parameter order, so any reordering here must be matched in bind's constructor call.
   */
  public ContactDetailsBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull AutoCompleteTextView atTeamName, @NonNull Button btnGoBack, @NonNull Button btnNext,
      @NonNull EditText edtContactName, @NonNull EditText edtContactNumber,
      @NonNull TextInputLayout ilContactName, @NonNull TextInputLayout ilContactNumber,
      @NonNull TextInputLayout ilTeamName, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrBallType,
      @NonNull RadioGroup radioGroupBallType, @NonNull RadioButton rbLeather,
      @NonNull RadioButton rbOther, @NonNull RadioButton rbTennis, @NonNull TextView tvBallTypeNote,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.root = root;
    this.atTeamName = atTeamName;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.ilContactName = ilContactName;
    this.ilContactNumber = ilContactNumber;
    this.ilTeamName = ilTeamName;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.lnrBallType = lnrBallType;
    this.radioGroupBallType = radioGroupBallType;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.rbTennis = rbTennis;
    this.tvBallTypeNote = tvBallTypeNote;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as the root field, which is the view originally handed to bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters but returns the
    // layout's own root rather than the parent. This matters because bind must receive the bottom
    // sheet's root, not the container.
    View root = inflater.inflate(R.layout.book_ground_slot_contact_details_bottom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that has a descendant for each id below.
   * ViewBindings.findChildViewById searches beneath rootView and returns null when an id is
   * absent, which is what each check tests.
   */
  @NonNull
  public static ContactDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id for the error.
    int id;
    // Any break jumps out of this labeled block to the error path below the return. Reaching the
    // constructor call therefore means all eighteen lookups succeeded.
    missingId: {
      id = R.id.atTeamName;
      AutoCompleteTextView atTeamName = ViewBindings.findChildViewById(rootView, id);
      if (atTeamName == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      // Example: if atTeamName and btnGoBack are found but btnNext is not, this break leaves id
      // equal to R.id.btnNext. The exception message then names that id, and later ids are never
      // looked up.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.ilContactNumber;
      TextInputLayout ilContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNumber == null) {
        break missingId;
      }

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.radioGroupBallType;
      RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBallType == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      id = R.id.tvBallTypeNote;
      TextView tvBallTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTypeNote == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout. It only runs after
      // all lookups have passed.
      return new ContactDetailsBottomSheetBinding((RelativeLayout) rootView, atTeamName, btnGoBack,
          btnNext, edtContactName, edtContactNumber, ilContactName, ilContactNumber, ilTeamName,
          imgDivider, layBottom, lnrBallType, radioGroupBallType, rbLeather, rbOther, rbTennis,
          tvBallTypeNote, tvDescription, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
