/*
 * Binds the split-expense screen: it inflates its layout, finds each named child below a
 * RelativeLayout root and exposes them as final fields, with the empty-state container wrapped in
 * an EmptyViewBinding. Both inflate overloads end in bind, whose checked lookups must all succeed
 * before the constructor runs, so a returned instance never holds a null field. The first absent
 * view, in lookup order, aborts binding with a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class SplitExpenseBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spSplitBy;

  /**
   * Typed as the app's CheckBox class, not a TextView.
   */
  @NonNull
  public final CheckBox tvSelectAll;

  @NonNull
  public final TextView txtError;

  /**
   * Wrapper returned by EmptyViewBinding.bind over the empty-state container, not the container
   * view itself.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Fields are filled in parameter order with no checks. Several parameters share a type (two
   * Buttons, two AppCompatImageViews, two LinearLayouts), so a swapped argument would compile and
   * bind the wrong view.
   */
  public SplitExpenseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddTeam,
      @NonNull Button btnCancel, @NonNull EditText edtSearch, @NonNull AppCompatImageView imgClear,
      @NonNull AppCompatImageView imgToolBack, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrViewData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spSplitBy,
      @NonNull CheckBox tvSelectAll, @NonNull TextView txtError, @NonNull EmptyViewBinding viewEmpty,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.imgToolBack = imgToolBack;
    this.layBottom = layBottom;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spSplitBy = spSplitBy;
    this.tvSelectAll = tvSelectAll;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static SplitExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the root is added by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_split_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitExpenseBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the block is left at once and id still holds that lookup's ID. Example:
    // with imgClear missing, btnAddTeam, btnCancel and edtSearch are found, id becomes
    // R.id.imgClear, and the error names that entry.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAddTeam);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtSearch);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageView imgClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgClear);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgToolBack);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layBottom);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnrViewData);
      if (lnrViewData == null) {
        break missingId;
      }

      // progressBar and recyclerView take their ID constants from library packages' R classes
      // instead of the app's, and the error path reports through those same constants.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, com.luck.picture.lib.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spSplitBy;
      AppCompatSpinner spSplitBy = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.spSplitBy);
      if (spSplitBy == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      CheckBox tvSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.tvSelectAll);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtError);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, R.id.viewEmpty);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs before viewSearch is looked up, so an exception from
      // EmptyViewBinding.bind is raised even when viewSearch is also missing.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = (CardView) ViewBindings.findChildViewById(rootView, R.id.viewSearch);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, after all children are found; a root of another
      // class causes ClassCastException.
      return new SplitExpenseBinding((RelativeLayout) rootView, btnAddTeam, btnCancel, edtSearch,
          imgClear, imgToolBack, layBottom, lnrViewData, progressBar, recyclerView, spSplitBy,
          tvSelectAll, txtError, binding_viewEmpty, viewSearch);
    }
    // Converts the stored numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
