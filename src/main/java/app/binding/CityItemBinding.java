/*
 * Binds a list-item layout whose root is itself a CardView, exposes that root under two fields,
 * and looks up one TextView by ID, throwing if it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class CityItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCity;

  public CityItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCity = tvCity;
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // The root itself is the card; only the city label has to be looked up.
    int id;
    missingId: {
      // The cast runs before the lookup, so a non-CardView root fails with ClassCastException
      // first; cardView and rootView end up as the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new CityItemBinding((CardView) rootView, cardView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
