/*
 * Binds the market search screen layout so its children are reached through typed, final fields.
 * inflate builds the tree from the layout resource and calls bind, which finds each required child
 * by ID in a set order, binds the included empty-state and search layouts through their own
 * classes, and passes everything to the constructor. A null from any lookup ends in an exception
 * naming that ID, so a binding returned by bind or inflate never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketSearchScreenBinding {
  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchSuggestion;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlCategories;

  @NonNull
  public final RelativeLayout rtlRecentSearch;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvRecentSearches;

  @NonNull
  public final TextView tvSearchResultFor;

  @NonNull
  public final TextView txtError;

  /**
   * Nested binding for the layout included under the viewEmpty ID.
   */
  @NonNull
  public final EmptyBinding emptyView;

  /**
   * Nested binding for the layout included under the viewSearch ID.
   */
  @NonNull
  public final SearchViewBinding searchView;

  /**
   * Copies each argument into its field unchecked; only bind verifies that the views exist.
   */
  public ActivityMarketSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchSuggestion,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlCategories, @NonNull RelativeLayout rtlRecentSearch,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDashboard,
      @NonNull RecyclerView rvRecentSearch, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvRecentSearches, @NonNull TextView tvSearchResultFor,
      @NonNull TextView txtError, @NonNull EmptyBinding emptyView,
      @NonNull SearchViewBinding searchView) {
    this.root = rootView;
    this.laySearch = laySearch;
    this.laySearchSuggestion = laySearchSuggestion;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.rtlCategories = rtlCategories;
    this.rtlRecentSearch = rtlRecentSearch;
    this.rvCategory = rvCategory;
    this.rvDashboard = rvDashboard;
    this.rvRecentSearch = rvRecentSearch;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvRecentSearches = tvRecentSearches;
    this.tvSearchResultFor = tvSearchResultFor;
    this.txtError = txtError;
    this.emptyView = emptyView;
    this.searchView = searchView;
  }

  /**
   * Looks up every required child of rootView and returns a binding, or throws on the first child
   * it cannot find.
   */
  @NonNull
  public static ActivityMarketSearchScreenBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it names the view that was not found.
    int id;
    // A break from any check lands after this block at the throw; reaching the return inside means
    // all lookups succeeded.
    missingId: {
      // Order matters for error reporting: if laySearch is present but laySearchSuggestion is
      // absent, id is left at R.id.laySearchSuggestion and that name appears in the message.
      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchSuggestion;
      LinearLayout laySearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (laySearchSuggestion == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      // Uses an ID from another package's R class, so it matches any view in this tree with that
      // same integer value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlCategories;
      RelativeLayout rtlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rtlCategories == null) {
        break missingId;
      }

      id = R.id.rtlRecentSearch;
      RelativeLayout rtlRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtlRecentSearch == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvSearchResultFor;
      TextView tvSearchResultFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultFor == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The included root is found as a plain View, and EmptyBinding.bind then resolves its inner
      // views, possibly throwing before viewSearch is checked.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyBinding emptyView = EmptyBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      SearchViewBinding searchView = SearchViewBinding.bind(viewSearch);

      // The root is cast to RelativeLayout, so a root of any other type fails with
      // ClassCastException.
      return new ActivityMarketSearchScreenBinding((RelativeLayout) rootView, laySearch,
          laySearchSuggestion, mainLayoutForTab, progressBar, rtlCategories, rtlRecentSearch,
          rvCategory, rvDashboard, rvRecentSearch, tvCategoryTitle, tvRecentSearches,
          tvSearchResultFor, txtError, emptyView, searchView);
    }
    // Converts the failing ID into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout parameters suited to it, while false keeps the
    // inflated root as the return value; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_market_search_screen, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so if a view is missing the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public final RelativeLayout root;

  /**
   * Gives back the RelativeLayout stored by the constructor, unchanged between calls.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
