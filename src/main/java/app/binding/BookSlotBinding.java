/*
 * Binds a layout whose root is a NestedScrollView and exposes its two buttons, a checkbox, four
 * text inputs, an info image, a linear layout and a text view as typed fields. inflate inflates
 * the layout resource and passes the root to bind, which finds each child by id in a fixed order.
 * bind also stores the root a second time under a separate field. Any absent child makes bind
 * throw a NullPointerException that names the first missing id, so no partially filled instance is
 * ever created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class BookSlotBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox bookFullSlotCheck;

  @NonNull
  public final EditText contactNameEdit;

  @NonNull
  public final EditText contactNumberEdit;

  @NonNull
  public final EditText teamNameEdit;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final SquaredImageView infoImage;

  @NonNull
  public final LinearLayout bookFullSlotLayout;

  /**
   * This is the same object as rootView, because bind passes the root cast to NestedScrollView
   * into both constructor slots.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView bookingInfoText;

  /**
   * Assigns each reference without checking it. bind is the only shown caller, and it passes a
   * non-null value for every view.
   */
  public BookSlotBinding(@NonNull NestedScrollView rootView, @NonNull Button cancelButton,
      @NonNull Button doneButton, @NonNull CheckBox bookFullSlotCheck,
      @NonNull EditText contactNameEdit, @NonNull EditText contactNumberEdit,
      @NonNull EditText teamNameEdit, @NonNull EditText notesEdit,
      @NonNull SquaredImageView infoImage, @NonNull LinearLayout bookFullSlotLayout,
      @NonNull NestedScrollView scrollContent, @NonNull TextView bookingInfoText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.bookFullSlotCheck = bookFullSlotCheck;
    this.contactNameEdit = contactNameEdit;
    this.contactNumberEdit = contactNumberEdit;
    this.teamNameEdit = teamNameEdit;
    this.notesEdit = notesEdit;
    this.infoImage = infoImage;
    this.bookFullSlotLayout = bookFullSlotLayout;
    this.scrollContent = scrollContent;
    this.bookingInfoText = bookingInfoText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the return value as the inflated root instead of the parent, so bind
    // works on the NestedScrollView itself.
    View root = inflater.inflate(R.layout.fragment_book_slot, parent, false);
    // If attachToParent is true, a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSlotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves the failing id in place for the
      // exception message. The first absent view in this order is the one reported.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cbBookFullSlot;
      CheckBox bookFullSlotCheck = ViewBindings.findChildViewById(rootView, id);
      if (bookFullSlotCheck == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      EditText contactNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactNameEdit == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText contactNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberEdit == null) {
        break missingId;
      }

      id = R.id.edtNameOfTeam;
      EditText teamNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (teamNameEdit == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText notesEdit = ViewBindings.findChildViewById(rootView, id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.ivInfoBookFullSlot;
      SquaredImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.lnrBookFullSlot;
      LinearLayout bookFullSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookFullSlotLayout == null) {
        break missingId;
      }

      // Casts the root itself here, between two lookups. If the root is not a NestedScrollView,
      // ClassCastException is thrown at this point, even when tvBookingInfo is also absent.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      id = R.id.tvBookingInfo;
      TextView bookingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoText == null) {
        break missingId;
      }

      // The root is cast again for rootView, which yields the same object as scrollContent, so
      // both fields refer to one view.
      return new BookSlotBinding((NestedScrollView) rootView, cancelButton, doneButton,
          bookFullSlotCheck, contactNameEdit, contactNumberEdit, teamNameEdit, notesEdit,
          infoImage, bookFullSlotLayout, scrollContent, bookingInfoText);
    }
    // Converts the remembered id into its "package:id/name" form so the message names the layout
    // entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
