/*
 * Gives typed access to the views of the activity_preview_scoreboard layout: back and publish
 * buttons, four frame containers, a button bar, a changes list and a nested scroll view. Callers
 * inflate through either inflate overload or pass an existing root to bind. bind looks up the nine
 * child ids in order and returns a binding only if all are found; otherwise it throws with the
 * name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class PreviewScoreboardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FrameLayout lay1stInn;

  @NonNull
  public final FrameLayout lay2ndInn;

  @NonNull
  public final FrameLayout lay3rdInn;

  @NonNull
  public final FrameLayout lay4thInn;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final RecyclerView recycleChanges;

  @NonNull
  public final NestedScrollView scrollView;

  public PreviewScoreboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPublish, @NonNull FrameLayout lay1stInn, @NonNull FrameLayout lay2ndInn,
      @NonNull FrameLayout lay3rdInn, @NonNull FrameLayout lay4thInn,
      @NonNull LinearLayout layoutButtonSaveOrNext, @NonNull RecyclerView recycleChanges,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.lay1stInn = lay1stInn;
    this.lay2ndInn = lay2ndInn;
    this.lay3rdInn = lay3rdInn;
    this.lay4thInn = lay4thInn;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.recycleChanges = recycleChanges;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned standalone and its XML layout params are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root; the manual addView below then
    // attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id naming the view not found.
    // For example, if lay1stInn and lay2ndInn are present but lay3rdInn is not, the exception
    // reports lay3rdInn's resource name and the remaining lookups never run.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.lay1stInn;
      FrameLayout lay1stInn = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lay1stInn == null) {
        break missingId;
      }

      id = R.id.lay2ndInn;
      FrameLayout lay2ndInn = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lay2ndInn == null) {
        break missingId;
      }

      id = R.id.lay3rdInn;
      FrameLayout lay3rdInn = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lay3rdInn == null) {
        break missingId;
      }

      id = R.id.lay4thInn;
      FrameLayout lay4thInn = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lay4thInn == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.recycleChanges;
      RecyclerView recycleChanges = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycleChanges == null) {
        break missingId;
      }

      // Unlike the others, this id is read from a different package's R class; it must match the
      // id the layout gives its scroll view for the lookup to succeed.
      id = com.lanbeto.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new PreviewScoreboardBinding((RelativeLayout) rootView, btnBack, btnPublish,
          lay1stInn, lay2ndInn, lay3rdInn, lay4thInn, layoutButtonSaveOrNext, recycleChanges,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
