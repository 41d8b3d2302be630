/*
 * Binds the views of activity_edit_match_scorecard_notification, whose root is a LinearLayout, to
 * typed final fields. Either inflate overload builds the tree and passes it to bind. bind looks up
 * three child ids in order, reuses the root as rootLayout, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class EditMatchScorecardNotificationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Same object as rootView when built by bind; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recycleChanges;

  @NonNull
  public final TextView tvNote;

  public EditMatchScorecardNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recycleChanges, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.rootLayout = rootLayout;
    this.recycleChanges = recycleChanges;
    this.tvNote = tvNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMatchScorecardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMatchScorecardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent is honoured by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_match_scorecard_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMatchScorecardNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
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

      // A cast rather than a lookup, so it can never take the missing-id path. A root that is not
      // a LinearLayout throws ClassCastException here, before recycleChanges and tvNote are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.recycleChanges;
      RecyclerView recycleChanges = ViewBindings.findChildViewById(rootView, id);
      if (recycleChanges == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new EditMatchScorecardNotificationBinding((LinearLayout) rootView, btnCancel, btnDone,
          rootLayout, recycleChanges, tvNote);
    }
    // id still holds the constant of the failed lookup, for example R.id.tvNote if only that one
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
