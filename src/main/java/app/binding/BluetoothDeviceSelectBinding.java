/*
 * Binds the activity_bluetooth_device_select layout, a LinearLayout root holding one RecyclerView,
 * to typed fields. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming the id if the RecyclerView is absent.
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

import com.norvirex.norvirex.R;

public final class BluetoothDeviceSelectBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  public BluetoothDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewDevice) {
    this.rootView = rootView;
    this.recyclerViewDevice = recyclerViewDevice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static BluetoothDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would reach addView on null, so callers that attach
    // must pass a parent.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceSelectBinding bind(@NonNull View rootView) {
    // Reports the id of the child view when it is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewDevice;
      RecyclerView recyclerViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BluetoothDeviceSelectBinding((LinearLayout) rootView, recyclerViewDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
