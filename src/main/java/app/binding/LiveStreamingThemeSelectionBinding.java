/*
 * Binds the views of the live-streaming theme selection activity layout into one object of final
 * fields. The one-argument inflate delegates with no parent. The three-argument inflate builds the
 * tree from R.layout.activity_live_streaming_theme_selection and hands it to bind. bind resolves
 * four child IDs and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class LiveStreamingThemeSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recycleThemes;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollData;

  public LiveStreamingThemeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout layData, @NonNull RecyclerView recycleThemes,
      @NonNull LinearLayout rootLayout, @NonNull NestedScrollView scrollData) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layData = layData;
    this.recycleThemes = recycleThemes;
    this.rootLayout = rootLayout;
    this.scrollData = scrollData;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent. attachToParent false keeps
    // addView from being called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_streaming_theme_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingThemeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, the earliest one here is the
      // one reported.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recycleThemes;
      RecyclerView recycleThemes = ViewBindings.findChildViewById(rootView, id);
      if (recycleThemes == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing and needs no
      // break check. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollData;
      NestedScrollView scrollData = ViewBindings.findChildViewById(rootView, id);
      if (scrollData == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new LiveStreamingThemeSelectionBinding((LinearLayout) rootView, btnNext, layData,
          recycleThemes, rootLayout, scrollData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
