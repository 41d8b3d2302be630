/*
 * Gives typed, final references to the views of the bye_legbye_run_dialog layout, so callers never
 * look them up by id themselves. inflate creates the view tree and hands its root to bind, and
 * callers that already hold a tree call bind directly. bind resolves ten child ids in a fixed
 * order. It either returns a binding whose fields are all non-null or throws on the first id it
 * cannot find. The fields never change after construction, so one binding stays tied to one view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ByeLegbyeRunDialogBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout only after all ten lookups
   * succeed, so a root of another type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBoundary;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivWK;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given with no checks; the non-null guarantee comes from bind.
   */
  public ByeLegbyeRunDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull EditText etRun,
      @NonNull ImageView imgDivider, @NonNull ImageView ivWK,
      @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper,
      @NonNull TextView tvKeeperName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBoundary = cbBoundary;
    this.etRun = etRun;
    this.imgDivider = imgDivider;
    this.ivWK = ivWK;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvKeeperName = tvKeeperName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByeLegbyeRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.bye_legbye_run_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByeLegbyeRunDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if btnCancel is found and btnDone is not, id is R.id.btnDone when control
    // leaves the block.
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

      id = R.id.cbBoundary;
      CheckBox cbBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.ivWK;
      ImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeeper == null) {
        break missingId;
      }

      id = R.id.tvKeeperName;
      TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ByeLegbyeRunDialogBinding((RelativeLayout) rootView, btnCancel, btnDone, cbBoundary,
          etRun, imgDivider, ivWK, recyclerviewRuns, tvChangeKeeper, tvKeeperName, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
