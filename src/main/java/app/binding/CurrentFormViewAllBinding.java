/*
 * Binds the activity_current_form_view_all layout, looking up a list, a progress bar, an included
 * empty layout and a LinearLayout container under a LinearLayout root. inflate creates the root
 * and hands it to bind, and bind can also wrap a root inflated elsewhere. A lookup that finds
 * nothing stops the binding and throws, so a returned holder always has all four children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the activity_current_form_view_all layout. */
public final class CurrentFormViewAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as EmptyViewBinding, the binding of the included layout, not the included view itself.
   */
  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrViewData;

  private CurrentFormViewAllBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull ProgressBar progressBar, @NonNull EmptyViewBinding viewEmpty, @NonNull LinearLayout lnrViewData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
    this.lnrViewData = lnrViewData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentFormViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters, and the root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentFormViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only supplies layout parameters, and attaching happens
    // below, which keeps the returned root the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_current_form_view_all, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentFormViewAllBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    // id is reassigned before each search, so it always names the view being looked for when a
    // break fires.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include is bound only once its view is found, so whatever EmptyViewBinding.bind
      // requires is checked before lnrViewData is searched.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CurrentFormViewAllBinding((LinearLayout) rootView, rvList, progressBar, binding_viewEmpty, lnrViewData);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing id
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
