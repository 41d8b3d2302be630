/*
 * Holds typed references to the search field, back button and list of the
 * fragment_login_country_selection layout, whose root must be a RelativeLayout. inflate inflates
 * the layout and calls bind. bind looks up the three ids in order, throws a NullPointerException
 * naming the first one that is missing, and otherwise constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class CountrySelectionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchCountry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recycleCountry;

  public CountrySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchCountry, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView recycleCountry) {
    this.rootView = rootView;
    this.edtSearchCountry = edtSearchCountry;
    this.ivBack = ivBack;
    this.recycleCountry = recycleCountry;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_country_selection, parent, false);
    // A true flag needs a non-null parent because addView is called on it; the inflater itself
    // never attaches, since false is passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySelectionBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported when that view is missing.
    int id;
    // Any null lookup breaks out to the error report below; for example, with ivBack absent, id is
    // R.id.ivBack when the break runs.
    missingId: {
      id = R.id.edtSearchCountry;
      EditText edtSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCountry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleCountry;
      RecyclerView recycleCountry = ViewBindings.findChildViewById(rootView, id);
      if (recycleCountry == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException, but only after all three lookups have succeeded.
      return new CountrySelectionBinding((RelativeLayout) rootView, edtSearchCountry, ivBack,
          recycleCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
