/*
 * Binds the views of the activity_add_photos_status layout to typed final fields, so callers can
 * use them without looking each one up. Both inflate methods end in bind, and a root inflated
 * elsewhere can be passed to bind directly. bind looks up each required child by id in a fixed
 * order and stops at the first one missing. It turns that id into a resource name for the thrown
 * exception. An instance keeps only the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;

public final class AddPhotosStatusBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardCaption;

  /**
   * bind does not look this one up by id; it fills it with the root itself, so container and
   * rootView refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView imgAddIcon;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Holds the binding of the child with id layoutNoInternet, not the raw view; bind builds it by
   * passing that child to NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final ViewPager viewPagerImages;

  public AddPhotosStatusBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull CardView cardCaption, @NonNull RelativeLayout container,
      @NonNull CircleImageView imgAddIcon, @NonNull LinearLayout layBottom,
      @NonNull NoInternetBinding noInternet, @NonNull RecyclerView recyclerViewImages,
      @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cardCaption = cardCaption;
    this.container = container;
    this.imgAddIcon = imgAddIcon;
    this.layBottom = layBottom;
    this.noInternet = noInternet;
    this.recyclerViewImages = recyclerViewImages;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's own layout params from the XML are not applied until
    // some caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so bind always gets the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_photos_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotosStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardCaption;
      CardView cardCaption = ViewBindings.findChildViewById(rootView, id);
      if (cardCaption == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when imgAddIcon or a later view is missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgAddIcon;
      CircleImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      return new AddPhotosStatusBinding((RelativeLayout) rootView, btnCancel, btnNext, cardCaption,
          container, imgAddIcon, layBottom, binding_noInternet, recyclerViewImages,
          viewPagerImages);
    }
    // id keeps the last value set before the break: if btnCancel is found but btnNext is not, the
    // message ends with the resource name of R.id.btnNext in package:id/btnNext form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
