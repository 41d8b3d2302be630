/*
 * Binds the auto-scheduled match preview layout. inflate builds
 * R.layout.activity_schedule_match_auto_preview and passes its root to bind. bind finds three
 * views by id and wraps a fourth, viewEmpty, in an ActionRowBinding. The result holds the root
 * cast to RelativeLayout plus those four members.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ScheduleMatchAutoPreviewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recyclerViewMatches;

  /**
   * A nested binding over the child with id viewEmpty; its views are reached through this object.
   */
  @NonNull
  public final ActionRowBinding emptyView;

  public ScheduleMatchAutoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout layData, @NonNull RecyclerView recyclerViewMatches,
      @NonNull ActionRowBinding emptyView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layData = layData;
    this.recyclerViewMatches = recyclerViewMatches;
    this.emptyView = emptyView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMatchAutoPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups run in order and the first null breaks out with its id, so only one absent view is
    // reported per call.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recyclerViewMatches;
      RecyclerView recyclerViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatches == null) {
        break missingId;
      }

      // The checked id is viewEmpty while the field is emptyView, so an absent view is reported as
      // viewEmpty.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only after the null check, so ActionRowBinding.bind always receives a real view;
      // anything it throws is not caught here.
      ActionRowBinding emptyView = ActionRowBinding.bind(viewEmpty);

      return new ScheduleMatchAutoPreviewBinding((RelativeLayout) rootView, btnDone, layData,
          recyclerViewMatches, emptyView);
    }
    // The last id tried is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
