/*
 * Holds typed references to the views of one inflated layout, including a nested binding object
 * for an included sub-layout. inflate inflates the layout and passes its root to bind. bind looks
 * up ten children by id in a fixed order and builds the nested binding once its include root is
 * found. It aborts at the first absent id, and otherwise constructs the object from the root and
 * the views it found. Only the three-argument inflate exists, so callers always state a parent,
 * which may be null, and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FilterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar filterProgressBar;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final AppCompatImageView imgToolCross;

  @NonNull
  public final IndexFastScrollRecyclerView recycleFilter;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtFilterError;

  @NonNull
  public final TextView txtNote;

  /**
   * Holds the binding of the included sub-layout, not the included view itself.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Argument order must match the call in bind. Pairs of the same type, such as imgToolBack and
   * imgToolCross or txtFilterError and txtNote, would still compile if swapped and would bind the
   * wrong views.
   */
  public FilterBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ProgressBar filterProgressBar, @NonNull AppCompatImageView imgToolBack,
      @NonNull AppCompatImageView imgToolCross, @NonNull IndexFastScrollRecyclerView recycleFilter,
      @NonNull RelativeLayout relTop, @NonNull TextView txtFilterError,
      @NonNull TextView txtNote, @NonNull EmptyBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.filterProgressBar = filterProgressBar;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.recycleFilter = recycleFilter;
    this.relTop = relTop;
    this.txtFilterError = txtFilterError;
    this.txtNote = txtNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, not parent. A given parent is
    // used only to produce the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The resource name differs from the field name. A missing view here is reported with a name
      // ending in filter_progressBar, not filterProgressBar.
      id = R.id.filter_progressBar;
      ProgressBar filterProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterProgressBar == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      AppCompatImageView imgToolCross = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.recycleFilter;
      IndexFastScrollRecyclerView recycleFilter =
          (IndexFastScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_filter_error;
      TextView txtFilterError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFilterError == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because the field stores a binding for it. The null check comes
      // before EmptyBinding.bind so a missing include is reported under this id.
      View viewEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Exceptions from EmptyBinding.bind are not caught here. They reach the caller as they are,
      // not as this method's missing-id message.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FilterBinding((RelativeLayout) rootView, edtSearch, filterProgressBar,
          imgToolBack, imgToolCross, recycleFilter, relTop, txtFilterError, txtNote,
          binding_viewEmpty, viewSearch);
    }
    // For example, if edtSearch is found but filter_progressBar is not, id still holds
    // R.id.filter_progressBar, the later lookups are skipped, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
