/*
 * Binds a search bar layout whose root is a CardView and exposes eight children: a TextView, a
 * TextSwitcher, two plain ImageViews, two AppCompat image views and two edit fields, one a
 * platform EditText and one the app's own EditText subclass. bind resolves each by id in field
 * order and throws a NullPointerException naming the first missing id, so a returned binding has
 * no null fields. getRoot returns the CardView type so callers can use card properties without
 * casting.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the include_search_view layout. */
public final class SearchViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package shown here, the root is a CardView, so bind casts
   * the passed view to CardView rather than to LinearLayout.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView searchField;

  /**
   * Written with its full class name because the platform EditText is imported under the short
   * name for etSearch; the two fields are separate views under different ids.
   */
  @NonNull
  public final com.norvirex.android.view.EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final TextSwitcher tsHint;

  @NonNull
  public final ImageView crossButton;

  private SearchViewBinding(@NonNull CardView rootView, @NonNull TextView searchField, @NonNull com.norvirex.android.view.EditText edtSearch, @NonNull ImageView ivSearch, @NonNull AppCompatImageView ivBack, @NonNull EditText etSearch, @NonNull AppCompatImageView imgClear, @NonNull TextSwitcher tsHint, @NonNull ImageView crossButton) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.imgClear = imgClear;
    this.tsHint = tsHint;
    this.crossButton = crossButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.searchField;
      TextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      com.norvirex.android.view.EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.tsHint;
      // Kept as the TextSwitcher itself rather than one of its children, so callers switch text
      // through it; this class sets neither a factory nor any text.
      TextSwitcher tsHint = ViewBindings.findChildViewById(rootView, id);
      if (tsHint == null) {
        break missingId;
      }

      id = R.id.crossButton;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      // The cast to CardView happens only after all eight lookups succeed, so a wrong root type
      // shows up as a ClassCastException rather than as a missing-id error.
      return new SearchViewBinding((CardView) rootView, searchField, edtSearch, ivSearch, ivBack, etSearch, imgClear, tsHint, crossButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
