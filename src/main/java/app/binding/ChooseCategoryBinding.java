/*
 * Connects the activity_choose_category layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which finds each required child by id, casts it to its
 * expected type and passes all of them to the constructor. Two children are included sub-layouts,
 * which bind wraps in their own NoInternetBinding and EmptyViewBinding objects. If any lookup
 * returns null, bind stops at the first missing view and throws a NullPointerException naming that
 * id, so a binding returned by bind has every field set.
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

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the activity_choose_category layout.
 */
public final class ChooseCategoryBinding {
  /**
   * Same object as rootContainer, because bind casts the view it was given rather than finding it
   * by id; getRoot and getRootView both return this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Alias of rootView kept as a separate field; nothing in this class treats the two differently.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Built by NoInternetBinding.bind on the included view with id layoutNoInternet, so the children
   * of that include are reached through this object.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categoryLimitText;

  @NonNull
  public final TextView titleText;

  /**
   * Built by EmptyViewBinding.bind on the included view with id viewEmpty.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Stores the views as given and checks nothing; the NonNull annotations are not enforced at
   * runtime, so only bind ensures that every argument was actually found.
   */
  public ChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull RelativeLayout rootContainer, @NonNull TextInputLayout cityLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout mainLayout,
      @NonNull NoInternetBinding noInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView categoryList, @NonNull TextView categoryLimitText,
      @NonNull TextView titleText, @NonNull EmptyViewBinding emptyView,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.rootContainer = rootContainer;
    this.cityLayout = cityLayout;
    this.bottomLayout = bottomLayout;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.progressBar = progressBar;
    this.categoryList = categoryList;
    this.categoryLimitText = categoryLimitText;
    this.titleText = titleText;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ChooseCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id keeps the one to report when it is missing.
    int id;
    // Labeled block: a missing view breaks out to the throw below while id still holds that view's
    // id, and only a full pass reaches the return.
    missingId: {
      id = R.id.atCity;
      // findChildViewById searches below rootView; the cast throws ClassCastException, not the
      // NullPointerException below, if this id sits on a view of another type.
      AutoCompleteTextView atCity = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException; that cast runs after the first three lookups, so a missing atCity is
      // still reported first.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.ilCity;
      TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error for children inside the included
      // layout.
      NoInternetBinding noInternet = NoInternetBinding.bind(layoutNoInternet);

      // Only this id comes from a library's R class instead of the app's R; the lookup is still a
      // search by that integer in this tree, so the layout must use the same id.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView categoryLimitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryLimitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      EmptyViewBinding emptyView = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewHeader;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // rootContainer is passed twice, which fills both rootView and rootContainer with the same
      // view.
      return new ChooseCategoryBinding(rootContainer, atCity, btnCancel, btnNext,
          rootContainer, cityLayout, bottomLayout, mainLayout, noInternet, progressBar,
          categoryList, categoryLimitText, titleText, emptyView, headerLayout);
    }
    // Turns the integer id into its full resource name, for example package:id/btnNext, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return
    // parent rather than the layout root that bind needs; parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    // Returns the same field as getRoot.
    return rootView;
  }
}
