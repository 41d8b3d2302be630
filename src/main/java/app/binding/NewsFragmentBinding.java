/*
 * Binds the fragment_news layout, whose root is a RelativeLayout. inflate builds the tree, and
 * bind looks up each required child by id, failing at the first absent one with a
 * NullPointerException that names it. Two children, layoutGuestUser and viewEmpty, are included
 * sub-layouts. For them bind finds the container view and wraps it in that layout's own binding
 * class, so those fields expose nested bindings rather than plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class NewsFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final AppCompatImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Holds a GuestUserBinding built by GuestUserBinding.bind from the view found under id
   * layoutGuestUser, not that view itself.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  /**
   * Found by an id from a different package's R class than the app's own; see bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNews;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNote;

  /**
   * Holds the EmptyBinding made from the view with id viewEmpty, not the view itself.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final CardView viewSearch;

  /**
   * Receives the nested bindings, not their views, for layoutGuestUser and viewEmpty. The views
   * are assigned as given, with no checks here.
   */
  public NewsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnSkip, @NonNull EditText edtToolSearch,
      @NonNull AppCompatImageView imgToolBack, @NonNull ImageView imgToolCross,
      @NonNull LinearLayout layTop, @NonNull LinearLayout layoutBottom,
      @NonNull GuestUserBinding layoutGuestUser, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNews, @NonNull RecyclerView rvSearchResult,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvNote,
      @NonNull EmptyBinding viewEmpty, @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.edtToolSearch = edtToolSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layTop = layTop;
    this.layoutBottom = layoutBottom;
    this.layoutGuestUser = layoutGuestUser;
    this.progressBar = progressBar;
    this.recycleNews = recycleNews;
    this.rvSearchResult = rvSearchResult;
    this.swipeLayout = swipeLayout;
    this.tvNote = tvNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the new layout and not parent; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // A true flag with a null parent throws NullPointerException at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below. A missing id ends in
   * NullPointerException, and a wrong root type ends in ClassCastException at the cast.
   */
  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block: any failed lookup jumps past it with id still naming the failed lookup, and
    // only a full run returns from inside.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      AppCompatImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Fetched as a plain View because the field holds a binding class; the wrapping happens on
      // the next step.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Called only after the null check above, so it always receives the included view itself.
      // The field then holds this binding instead.
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      // Unlike the other ids, this one comes from a different package's R class, so the layout's
      // progress bar must carry that resource id for the lookup to succeed.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView recycleNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleNews == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same wrapping as for layoutGuestUser: the constructor receives this EmptyBinding rather
      // than the raw view.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of their container views; every argument is
      // non-null at this point.
      return new NewsFragmentBinding((RelativeLayout) rootView, btnNext, btnSkip, edtToolSearch,
          imgToolBack, imgToolCross, layTop, layoutBottom, binding_layoutGuestUser, progressBar,
          recycleNews, rvSearchResult, swipeLayout, tvNote, binding_viewEmpty, viewSearch);
    }
    // Each step assigns id before searching, so this is the failing lookup's id. For example, a
    // missing swipeLayout gives a message ending in id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
