/*
 * Binds the language-list layout, with its apply and cancel buttons, to typed fields in the same
 * inflate-then-bind flow. bind looks up four required children in order and stops at the first
 * missing one, reporting it by resource name. When all four are found, it wraps them together with
 * the LinearLayout root.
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
import com.norvirex.norvirex.R;

public final class MultiLanguageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView rvLanguage;

  public MultiLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter,
      @NonNull Button btnCancel, @NonNull LinearLayout layBottom, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnCancel = btnCancel;
    this.layBottom = layBottom;
    this.rvLanguage = rvLanguage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_multi_language_whitelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiLanguageBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The field rvLanguage is filled from the id spelled rvLanguege. The field can be renamed
      // freely, but this id must match the one declared in the layout, or the lookup breaks out
      // and reports it.
      id = R.id.rvLanguege;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast requires the layout's top
      // element to be a LinearLayout.
      return new MultiLanguageBinding((LinearLayout) rootView, btnApplyFilter, btnCancel, layBottom,
          rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
