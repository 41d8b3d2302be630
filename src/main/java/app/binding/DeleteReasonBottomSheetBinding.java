/*
 * Gives typed access to the views of the delete_reason_bottom_sheet_dialog layout, whose root is a
 * NestedScrollView holding buttons, a comments field, a list, a progress bar and several text and
 * container views. Callers create it either through inflate, which builds the tree and passes its
 * root on, or by calling bind directly on an already inflated tree. bind checks sixteen child ids
 * one at a time in a fixed order and returns a binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final and set once, so
 * a binding always points at the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DeleteReasonBottomSheetBinding {
  /**
   * Root of the inflated tree. bind requires it to be a NestedScrollView, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Typed as the imported EditText class, so the layout must declare that class or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final EditText etComments;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrContact;

  /**
   * ProgressBar and RecyclerView are the platform and AndroidX types, unlike the imported Button,
   * EditText and TextView classes used for the other widgets.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvContactFooterNote;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus the sixteen children in the order bind finds them, and stores each as
   * given without checking it.
   */
  public DeleteReasonBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etComments,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBadgeDetail,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull LinearLayout lnrContact, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvContactFooterNote,
      @NonNull TextView tvContactNumber, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrContact = lnrContact;
    this.progressBar = progressBar;
    this.rvFilters = rvFilters;
    this.tvContactFooterNote = tvContactFooterNote;
    this.tvContactNumber = tvContactNumber;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvInfoMsg = tvInfoMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; the explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.delete_reason_bottom_sheet_dialog, parent, false);
    // A null parent is allowed only when attachToParent is false, since this branch calls addView
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReasonBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches beneath rootView, so the root's own id never satisfies a
      // lookup. The result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tvContactFooterNote;
      TextView tvContactFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFooterNote == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a different root type fails
      // here even when all sixteen children were found.
      return new DeleteReasonBottomSheetBinding((NestedScrollView) rootView, btnCancel, btnDone,
          etComments, imgDivider, layBadgeDetail, layBottom, layContent, lnrContact, progressBar,
          rvFilters, tvContactFooterNote, tvContactNumber, tvDesc, tvInfo, tvInfoMsg, tvTitle);
    }
    // If every view up to tvInfo is present but tvInfoMsg is not, id was last set to
    // R.id.tvInfoMsg, so the message ends with a name like package:id/tvInfoMsg; tvTitle is never
    // looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
