/*
 * Binds the slot details screen's layout. inflate builds the tree from the layout resource, and
 * bind looks up nine children, wrapping the no-data view in a nested EmptyViewBinding. The private
 * constructor then stores everything in final fields, so every returned instance has all fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** View binding for the activity_range_wise_slot_details layout. */
public final class ActivityRangeWiseSlotDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built in bind, not the raw view found under this id.
   */
  @NonNull
  public final EmptyViewBinding layoutNoData;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * rvSlots and rvLegends are two RecyclerViews found by separate ids. This class sets no adapter
   * or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as plain View, so any view under this id passes the lookup, and Toolbar methods would
   * need a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final TextView tvClearDate;

  private ActivityRangeWiseSlotDetailsBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding layoutNoData, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFooter, @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView rvSlots, @NonNull TextView tvDate, @NonNull View toolbar, @NonNull RecyclerView rvLegends, @NonNull TextView tvClearDate) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.swipeLayout = swipeLayout;
    this.rvSlots = rvSlots;
    this.tvDate = tvDate;
    this.toolbar = toolbar;
    this.rvLegends = rvLegends;
    this.tvClearDate = tvClearDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_range_wise_slot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, before layoutContent is searched. Its result,
      // not the raw view, is what the constructor receives.
      EmptyViewBinding binding_layoutNoData = EmptyViewBinding.bind(layoutNoData);

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.tvClearDate;
      TextView tvClearDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new ActivityRangeWiseSlotDetailsBinding((LinearLayout) rootView, binding_layoutNoData, layoutContent, layoutFooter, swipeLayout, rvSlots, tvDate, toolbar, rvLegends, tvClearDate);
    }
    // Names the first missing id only. For example, a tree with the seven earlier ids but without
    // rvLegends reports rvLegends, and tvClearDate is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
