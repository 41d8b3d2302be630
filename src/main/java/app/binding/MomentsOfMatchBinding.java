/*
 * Binds the activity_moments_of_match layout. inflate builds the tree and passes its root to bind,
 * which finds the done button and the container frame by id and stores them with the root. If
 * either child is missing, bind throws a NullPointerException naming the first absent id; the root
 * itself is cast to RelativeLayout, not looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Holds the views of the activity_moments_of_match layout.
 */
public final class MomentsOfMatchBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final FrameLayout containerLayout;

  public MomentsOfMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static MomentsOfMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id keeps the one to report when it is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed, so a root of another type
      // fails with ClassCastException rather than a missing-view error.
      return new MomentsOfMatchBinding((RelativeLayout) rootView, doneButton, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not parent; attaching is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_moments_of_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as getRootView.
    return rootView;
  }
}
