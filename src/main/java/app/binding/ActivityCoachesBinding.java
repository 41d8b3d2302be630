/*
 * Wraps one inflated screen layout as a set of final, typed view references, so callers reach each
 * child through a field instead of repeated lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves every required child by id and wraps the included
 * empty-state view in its own binding. It then either constructs the instance or throws, naming
 * the first id it could not find. Fields are set once in the constructor and never change
 * afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCoachesBinding {
  /**
   * Top-level view of the layout; bind casts whatever root it is given to RelativeLayout, so a
   * tree with a different top view type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final AppCompatImageView btnFloatingAction;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layFooter;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCoaches;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Holds the binding built for the included view found under the viewEmpty id, not the raw View;
   * reach that view's contents through this object.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  /**
   * Stores the given references as they are, with no lookups or checks of its own; bind is the
   * path that verifies each view exists first.
   */
  public ActivityCoachesBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContact,
      @NonNull AppCompatImageView btnFloatingAction, @NonNull Button btnSave,
      @NonNull Button btnSaveCancel, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout layFooter, @NonNull LinearLayout lnrBtm, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCoaches, @NonNull TextView txtTourTitle, @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnFloatingAction = btnFloatingAction;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.layBottom = layBottom;
    this.layFooter = layFooter;
    this.lnrBtm = lnrBtm;
    this.progressBar = progressBar;
    this.rvCoaches = rvCoaches;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the new tree gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent only supplies layout
    // params here, and with attach true LayoutInflater would return the parent rather than the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_coaches, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below; only a pass where every view is found returns a binding.
    missingId: {
      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnFloatingAction;
      AppCompatImageView btnFloatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingAction == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layFooter;
      RelativeLayout layFooter = ViewBindings.findChildViewById(rootView, id);
      if (layFooter == null) {
        break missingId;
      }

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      // This id is read from another library's R class rather than the app's, so the lookup
      // succeeds only if the layout's progress bar carries that same id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCoaches;
      RecyclerView rvCoaches = ViewBindings.findChildViewById(rootView, id);
      if (rvCoaches == null) {
        break missingId;
      }

      id = R.id.txtTourTitle;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included view is wrapped by EmptyBinding.bind before construction, and that result,
      // not the View, is what the binding keeps.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // All lookups run before this cast, so a missing child is reported ahead of a wrong root
      // type.
      return new ActivityCoachesBinding((RelativeLayout) rootView, btnContact, btnFloatingAction,
          btnSave, btnSaveCancel, layBottom, layFooter, lnrBtm, progressBar, rvCoaches,
          txtTourTitle, binding_viewEmpty);
    }
    // Reached only after a break; id still holds the lookup that failed, and getResourceName turns
    // it into a readable package:type/entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
