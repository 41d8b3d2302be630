/*
 * Keeps references to the two text views of an innings title row under a LinearLayout root. There
 * is no inflate method, so callers inflate the layout elsewhere and pass its root to bind, which
 * resolves both ids and builds the binding, or throws NullPointerException naming the first id not
 * found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class InningsTitleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInningsOf;

  @NonNull
  public final TextView tvInningsTitle;

  public InningsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInningsOf,
      @NonNull TextView tvInningsTitle) {
    this.rootView = rootView;
    this.tvInningsOf = tvInningsOf;
    this.tvInningsTitle = tvInningsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InningsTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tvInningsOf is checked first, so if both views are missing the message names tvInningsOf.
    missingId: {
      id = R.id.tvInningsOf;
      TextView tvInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsOf == null) {
        break missingId;
      }

      id = R.id.tvInningsTitle;
      TextView tvInningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsTitle == null) {
        break missingId;
      }

      return new InningsTitleBinding((LinearLayout) rootView, tvInningsOf, tvInningsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
