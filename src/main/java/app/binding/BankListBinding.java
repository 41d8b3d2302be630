/*
 * Holds typed references to the bank-list screen's views, rooted at a NestedScrollView: a search
 * EditText inside a CardView, two AppCompatImageViews, two RecyclerViews and two TextViews. The
 * one-argument inflate delegates to the three-argument form with no parent, which inflates
 * R.layout.activity_bank_list and passes the tree to bind. bind resolves eight children in order
 * and builds the holder only when all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class BankListBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final RecyclerView recyclerViewAllBanks;

  @NonNull
  public final RecyclerView recyclerViewPopularBanks;

  @NonNull
  public final TextView tvAllBank;

  @NonNull
  public final TextView tvPopularBank;

  @NonNull
  public final CardView viewSearch;

  public BankListBinding(@NonNull NestedScrollView rootView, @NonNull EditText edtSearch,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgCross,
      @NonNull RecyclerView recyclerViewAllBanks, @NonNull RecyclerView recyclerViewPopularBanks,
      @NonNull TextView tvAllBank, @NonNull TextView tvPopularBank, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgCross = imgCross;
    this.recyclerViewAllBanks = recyclerViewAllBanks;
    this.recyclerViewPopularBanks = recyclerViewPopularBanks;
    this.tvAllBank = tvAllBank;
    this.tvPopularBank = tvPopularBank;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout parameters here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    // attachToParent true with a null parent fails at addView, which is why the one-argument
    // overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block makes each null result jump to the error path with id naming the view that
    // was not found; later IDs are never checked.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      // Both RecyclerViews are required, but bind gives neither an adapter nor a layout manager,
      // so the caller must set these before any item can appear.
      id = R.id.recyclerViewAllBanks;
      RecyclerView recyclerViewAllBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllBanks == null) {
        break missingId;
      }

      id = R.id.recyclerViewPopularBanks;
      RecyclerView recyclerViewPopularBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPopularBanks == null) {
        break missingId;
      }

      id = R.id.tvAllBank;
      TextView tvAllBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBank == null) {
        break missingId;
      }

      id = R.id.tvPopularBank;
      TextView tvPopularBank = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBank == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new BankListBinding((NestedScrollView) rootView, edtSearch, imgBack, imgCross,
          recyclerViewAllBanks, recyclerViewPopularBanks, tvAllBank, tvPopularBank, viewSearch);
    }
    // The thrown message carries the full resource name of the first absent ID, for example
    // "<package>:id/viewSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
