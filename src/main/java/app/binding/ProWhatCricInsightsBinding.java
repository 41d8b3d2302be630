/*
 * Wraps the view tree of the activity_pro_what_cric_insights layout in one object of typed, final
 * references. The one-argument inflate inflates with no parent, and the three-argument form can
 * attach the result to a parent; both end in bind. bind looks up ten child ids in order and
 * throws, naming the first one that is missing. Unlike the other lookups, the viewEmpty child is
 * not stored as a view but handed to EmptyViewBinding.bind, and that nested binding is kept in
 * emptyView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ProWhatCricInsightsBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView txtError;

  /**
   * Holds a binding for the child found under R.id.viewEmpty rather than a View, so that child's
   * own views are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Accepts the root, nine direct child views and the nested binding, and stores each as given.
   */
  public ProWhatCricInsightsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPrimaryAction, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrViewData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvList, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvLastUpdate, @NonNull TextView txtError, @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrimaryAction = btnPrimaryAction;
    this.layBottom = layBottom;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.txtError = txtError;
    this.emptyView = emptyView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied and whatever later adds the view must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_pro_what_cric_insights, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProWhatCricInsightsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because only its subtree is needed; a missing viewEmpty is
      // reported like any other id.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This call runs only after viewEmpty was found, so EmptyViewBinding.bind is never handed
      // null from here.
      EmptyViewBinding emptyView = EmptyViewBinding.bind(viewEmpty);

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ProWhatCricInsightsBinding((RelativeLayout) rootView, btnCancel, btnPrimaryAction,
          layBottom, lnrViewData, progressBar, rvList, tvHeaderTitle, tvLastUpdate, txtError,
          emptyView);
    }
    // If only txtError were missing, id would equal R.id.txtError here, and the message would end
    // with package:id/txtError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
