/*
 * Binds a layout whose root is a LinearLayout and exposes a done button, three RecyclerViews and
 * an info text view as typed fields. inflate either takes no parent or takes a parent and an
 * attach flag, and it then passes the inflated root to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class PowerPlaySelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView powerPlayList1;

  @NonNull
  public final RecyclerView powerPlayList2;

  @NonNull
  public final RecyclerView powerPlayList3;

  @NonNull
  public final TextView infoText;

  public PowerPlaySelectionBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull RecyclerView powerPlayList1, @NonNull RecyclerView powerPlayList2,
      @NonNull RecyclerView powerPlayList3, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.powerPlayList1 = powerPlayList1;
    this.powerPlayList2 = powerPlayList2;
    this.powerPlayList3 = powerPlayList3;
    this.infoText = infoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's parent-dependent layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the LinearLayout root, which bind needs. An attach
    // request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_power_play_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerPlaySelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets a break carry the failing id out of the block. The
      // lookup order decides which id is reported when several are missing.
      id = R.id.btnDone;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay1;
      RecyclerView powerPlayList1 = ViewBindings.findChildViewById(rootView, id);
      if (powerPlayList1 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay2;
      RecyclerView powerPlayList2 = ViewBindings.findChildViewById(rootView, id);
      if (powerPlayList2 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay3;
      RecyclerView powerPlayList3 = ViewBindings.findChildViewById(rootView, id);
      if (powerPlayList3 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException here.
      return new PowerPlaySelectionBinding((LinearLayout) rootView, doneButton, powerPlayList1,
          powerPlayList2, powerPlayList3, infoText);
    }
    // The message ends with the resource name of the first absent child, in "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
