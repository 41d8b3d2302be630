/*
 * Holds typed references to the views of the add-player fragment layout, so callers need no
 * repeated ID lookups. inflate builds the view tree from R.layout.fragment_add_player and passes
 * it to bind. bind resolves nineteen child IDs and wraps them, with the root, in one object of
 * final fields. bind returns an instance only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. The root must be a LinearLayout,
 * because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddPlayerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnAddFromContact;

  @NonNull
  public final Button btnAddOneMore;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout lnrAddFromContacts;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrEmptyView;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrOr;

  @NonNull
  public final LinearLayout lnrPlayerListView;

  @NonNull
  public final RecyclerView rvNewPlayerList;

  @NonNull
  public final RecyclerView rvPlayerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddContactNote;

  @NonNull
  public final TextView tvNoteOne;

  @NonNull
  public final TextView tvNoteTwo;

  @NonNull
  public final TextView tvWeWillSendSms;

  /**
   * Filled from the ID txt_why_phone, whose name differs from the field's. The view must be of the
   * imported Button type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button txtWhyPhone;

  /**
   * Stores the given views without checking them. Only bind guarantees that each one was actually
   * found in the layout.
   */
  public AddPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAll,
      @NonNull Button btnAddFromContact, @NonNull Button btnAddOneMore, @NonNull Button btnFind,
      @NonNull EditText edtNumber, @NonNull LinearLayout lnrAddFromContacts,
      @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrEmptyView,
      @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrOr,
      @NonNull LinearLayout lnrPlayerListView, @NonNull RecyclerView rvNewPlayerList,
      @NonNull RecyclerView rvPlayerList, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddContactNote, @NonNull TextView tvNoteOne, @NonNull TextView tvNoteTwo,
      @NonNull TextView tvWeWillSendSms, @NonNull Button txtWhyPhone) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnAddFromContact = btnAddFromContact;
    this.btnAddOneMore = btnAddOneMore;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.lnrAddFromContacts = lnrAddFromContacts;
    this.lnrBottom = lnrBottom;
    this.lnrEmptyView = lnrEmptyView;
    this.lnrMainContent = lnrMainContent;
    this.lnrOr = lnrOr;
    this.lnrPlayerListView = lnrPlayerListView;
    this.rvNewPlayerList = rvNewPlayerList;
    this.rvPlayerList = rvPlayerList;
    this.scrollView = scrollView;
    this.tvAddContactNote = tvAddContactNote;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteTwo = tvNoteTwo;
    this.tvWeWillSendSms = tvWeWillSendSms;
    this.txtWhyPhone = txtWhyPhone;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break.
    int id;
    missingId: {
      id = R.id.btnAddAll;
      // The generic result is cast to the imported Button type on assignment. A layout element of
      // an unrelated class throws a ClassCastException here rather than yielding null.
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnAddFromContact;
      Button btnAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromContact == null) {
        break missingId;
      }

      id = R.id.btnAddOneMore;
      Button btnAddOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.lnrAddFromContacts;
      LinearLayout lnrAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromContacts == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrEmptyView;
      LinearLayout lnrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmptyView == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrOr;
      LinearLayout lnrOr = ViewBindings.findChildViewById(rootView, id);
      if (lnrOr == null) {
        break missingId;
      }

      id = R.id.lnrPlayerListView;
      LinearLayout lnrPlayerListView = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerListView == null) {
        break missingId;
      }

      id = R.id.rvNewPlayerList;
      RecyclerView rvNewPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPlayerList == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      // This ID comes from com.lanbeto.R rather than the app's R. It must match the scrollView ID
      // in the layout, or the lookup returns null.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddContactNote;
      TextView tvAddContactNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactNote == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      id = R.id.tvNoteTwo;
      TextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTwo == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView tvWeWillSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillSendSms == null) {
        break missingId;
      }

      id = R.id.txt_why_phone;
      Button txtWhyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtWhyPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws a
      // ClassCastException.
      return new AddPlayerBinding((LinearLayout) rootView, btnAddAll, btnAddFromContact,
          btnAddOneMore, btnFind, edtNumber, lnrAddFromContacts, lnrBottom, lnrEmptyView,
          lnrMainContent, lnrOr, lnrPlayerListView, rvNewPlayerList, rvPlayerList, scrollView,
          tvAddContactNote, tvNoteOne, tvNoteTwo, tvWeWillSendSms, txtWhyPhone);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The check runs at bind time, so a layout that lacks any required ID fails at once instead of
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
