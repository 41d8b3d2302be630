/*
 * Binds the add-brand custom ad screen, rooted at a RelativeLayout, to typed fields for its
 * buttons, banner card and image, category list, position spinner, titles, progress bar and scroll
 * view. inflate loads the activity_add_brand_custom_ad layout and hands the new view to bind. bind
 * looks up the children one by one and wraps the two included layouts in RetryBinding and
 * ShareAppBinding. A missing child stops binding with a NullPointerException that names it, so an
 * instance exists only when every view was found. The fields are final and set once in the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddBrandCustomAdBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelectBanner;

  @NonNull
  public final CardView cardBannerImage;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgBannerImage;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Holds the nested binding of the included no-internet layout, not the included View itself.
   */
  @NonNull
  public final RetryBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialSpinner spinnerPosition;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvCategoriesTitle;

  @NonNull
  public final TextView tvCategoryLimit;

  @NonNull
  public final TextView tvPositionTitle;

  /**
   * Also a nested binding, built over the included layout found by the id viewEmpty.
   */
  @NonNull
  public final ShareAppBinding viewEmpty;

  public AddBrandCustomAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnSelectBanner, @NonNull CardView cardBannerImage,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView imgBannerImage,
      @NonNull LinearLayout layBottom, @NonNull RetryBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategory,
      @NonNull ScrollView scrollView, @NonNull MaterialSpinner spinnerPosition,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvCategoriesTitle,
      @NonNull TextView tvCategoryLimit, @NonNull TextView tvPositionTitle,
      @NonNull ShareAppBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSelectBanner = btnSelectBanner;
    this.cardBannerImage = cardBannerImage;
    this.rootLayout = rootLayout;
    this.imgBannerImage = imgBannerImage;
    this.layBottom = layBottom;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.scrollView = scrollView;
    this.spinnerPosition = spinnerPosition;
    this.tvBannerTitle = tvBannerTitle;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvCategoryLimit = tvCategoryLimit;
    this.tvPositionTitle = tvPositionTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the new root rather than the parent, and the
    // root is then added by hand. Passing parent still lets the inflater build layout params from
    // it. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_add_brand_custom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AddBrandCustomAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and is reported by its resource name.
    int id;
    // On success the block returns from inside. Control reaches the lines after it only through a
    // break, with id still holding the resource that was not found.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelectBanner;
      Button btnSelectBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBanner == null) {
        break missingId;
      }

      id = R.id.cardBannerImage;
      CardView cardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerImage == null) {
        break missingId;
      }

      // No lookup here because findChildViewById searches only the root's descendants, so the root
      // is taken by a cast instead. A root that is not a RelativeLayout throws ClassCastException
      // at this point, after the first four children were already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.imgBannerImage;
      AppCompatImageView imgBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include's view is wrapped as soon as it is found, so the constructor receives the
      // nested binding rather than the raw View.
      RetryBinding binding_layoutNoInternet = RetryBinding.bind(layoutNoInternet);

      // This id comes from a different package's R class than the ids around it. The lookup and
      // the missing-view handling work the same way.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = com.lanbeto.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerPosition;
      MaterialSpinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView tvCategoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The second include is wrapped the same way. It is the last lookup, so a missing viewEmpty
      // is reported only after all earlier views were found.
      ShareAppBinding binding_viewEmpty = ShareAppBinding.bind(viewEmpty);

      return new AddBrandCustomAdBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnSelectBanner, cardBannerImage, rootLayout, imgBannerImage, layBottom,
          binding_layoutNoInternet, progressBar, rvCategory, scrollView, spinnerPosition,
          tvBannerTitle, tvCategoriesTitle, tvCategoryLimit, tvPositionTitle, binding_viewEmpty);
    }
    // Turns the numeric id into its package:id/name resource string, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
