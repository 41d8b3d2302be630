/*
 * Binds the vk_fragment_country_selection layout, whose LinearLayout root must hold a RecyclerView
 * with id rvCountry. inflate creates the tree and delegates to bind. bind checks for that single
 * child and throws a NullPointerException naming it if it is absent.
 */
package com.evtetra.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evtetra.sdk.R;

/** View binding for the vk_fragment_country_selection layout. */
public final class VkFragmentCountrySelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The screen's list view; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCountry;

  private VkFragmentCountrySelectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static VkFragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkFragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.vk_fragment_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkFragmentCountrySelectionBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      return new VkFragmentCountrySelectionBinding((LinearLayout) rootView, rvCountry);
    }
    // On this path id can only hold rvCountry, the single child looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
