/*
 * Binds the activity_changes_player layout into a holder that exposes its done button, players
 * RecyclerView and top title as typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each id in turn and returns a full holder, or throws
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class ChangesPlayerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclePlayers;

  @NonNull
  public final TextView tvTopTitle;

  public ChangesPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView recyclePlayers, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclePlayers = recyclePlayers;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params while
    // the add step stays below; parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_changes_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangesPlayerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclePlayers;
      RecyclerView recyclePlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayers == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type passes all
      // three lookups and then fails here with ClassCastException.
      return new ChangesPlayerBinding((LinearLayout) rootView, btnDone, recyclePlayers, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
