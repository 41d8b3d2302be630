/*
 * Gives typed access to each view with an id in the dialog_filter_graph_data layout, so callers
 * can reach them without their own lookups. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind finds each required child by id in a fixed order and passes
 * them all to the constructor. Once built, the object is only a set of final fields, with no other
 * state and no later work. A layout without one of the expected ids makes bind throw instead of
 * returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogFilterGraphDataBinding {
  /**
   * Top of the inflated tree; bind casts the view it gets to RelativeLayout, so the layout's root
   * element must be of that type or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final LinearLayout moreFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBatsman;

  @NonNull
  public final RecyclerView rvBowler;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final MaterialSpinner spinnerInnings;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvListOne;

  @NonNull
  public final TextView tvListTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are and checks nothing; bind is the path that makes sure each
   * argument was actually found under rootView.
   */
  public DialogFilterGraphDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnDone, @NonNull EditText etComments,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layContent, @NonNull LinearLayout lnrContact,
      @NonNull LinearLayout moreFilter, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBatsman, @NonNull RecyclerView rvBowler,
      @NonNull RecyclerView rvFilters, @NonNull MaterialSpinner spinnerInnings,
      @NonNull TextView tvDesc, @NonNull TextView tvInfo, @NonNull TextView tvInfoMsg,
      @NonNull TextView tvListOne, @NonNull TextView tvListTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrContact = lnrContact;
    this.moreFilter = moreFilter;
    this.progressBar = progressBar;
    this.rvBatsman = rvBatsman;
    this.rvBowler = rvBowler;
    this.rvFilters = rvFilters;
    this.spinnerInnings = spinnerInnings;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvInfoMsg = tvInfoMsg;
    this.tvListOne = tvListOne;
    this.tvListTwo = tvListTwo;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root field unchanged; this is the view to place in a window or container, and
   * every other field points into its subtree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload is declared for this binding, so callers must always pass parent
   * and attachToParent themselves.
   */
  @NonNull
  public static DialogFilterGraphDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters and the returned view is the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_filter_graph_data, parent, false);
    // Attaching is done by hand afterwards; parent may be null only when attachToParent is false,
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty required children of rootView one at a time; the first one not found stops
   * the search and is reported by name, and later ids are never tried.
   */
  @NonNull
  public static DialogFilterGraphDataBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break out of this labelled block skips the return below and falls through to the error
    // path, so each lookup needs only one null check.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the cast throws ClassCastException if a view with the id exists but is of another
      // class.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = R.id.moreFilter;
      LinearLayout moreFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreFilter == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other ids, so the layout must
      // give its progress bar that exact resource id for the lookup to succeed.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBatsman;
      RecyclerView rvBatsman = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBatsman == null) {
        break missingId;
      }

      id = R.id.rvBowler;
      RecyclerView rvBowler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBowler == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.spinnerInnings;
      MaterialSpinner spinnerInnings = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerInnings == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvListOne;
      TextView tvListOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListOne == null) {
        break missingId;
      }

      id = R.id.tvListTwo;
      TextView tvListTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so every NonNull field is
      // really filled.
      return new DialogFilterGraphDataBinding((RelativeLayout) rootView, btnCancel, btnClose,
          btnDone, etComments, layBadgeDetail, layBottom, layContent, lnrContact, moreFilter,
          progressBar, rvBatsman, rvBowler, rvFilters, spinnerInnings, tvDesc, tvInfo, tvInfoMsg,
          tvListOne, tvListTwo, tvTitle);
    }
    // If, for example, tvInfo is absent, id still holds R.id.tvInfo, and getResourceName turns it
    // into its full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
