/*
 * Gives typed access to the views of one inflated screen layout, with three included sub-layouts
 * exposed as binding objects of their own. Either inflate overload inflates the layout and calls
 * bind on its root. bind checks nineteen required children in a fixed order, building each nested
 * binding as soon as its include root is found, and aborts at the first absent id with an
 * exception that names it. On success the constructor sets every field once, and none is
 * reassigned afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class MyMatchBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddOrSearch;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final RelativeLayout layoutEmptyView;

  /**
   * One of three fields that hold a nested binding rather than a view. Reach the included widgets
   * through it.
   */
  @NonNull
  public final GuestUserBinding layoutGuestUser;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final RecyclerView rvTeamsSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMsgEmpty;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final EmptyViewBinding viewEmpty;

  @NonNull
  public final SearchViewBinding viewSearch;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Parameter order must match the argument list in bind. Four Buttons, two RecyclerViews, three
   * TextViews and two RelativeLayouts sit side by side, so swapping any two of the same type still
   * compiles and silently binds the wrong view.
   */
  public MyMatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddOrSearch, @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull LinearLayout layBottom, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout layoutEmptyView, @NonNull GuestUserBinding layoutGuestUser,
      @NonNull RelativeLayout layoutTeamData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTeams, @NonNull RecyclerView rvTeamsSearch,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvError,
      @NonNull TextView tvMsgEmpty, @NonNull TextView tvNote, @NonNull EmptyViewBinding viewEmpty,
      @NonNull SearchViewBinding viewSearch, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddOrSearch = btnAddOrSearch;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layBottom = layBottom;
    this.layContainer = layContainer;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutGuestUser = layoutGuestUser;
    this.layoutTeamData = layoutTeamData;
    this.progressBar = progressBar;
    this.rvTeams = rvTeams;
    this.rvTeamsSearch = rvTeamsSearch;
    this.swipeLayout = swipeLayout;
    this.tvError = tvError;
    this.tvMsgEmpty = tvMsgEmpty;
    this.tvNote = tvNote;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind requires. A non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_match, parent, false);
    // Attaching is done separately. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddOrSearch;
      Button btnAddOrSearch = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrSearch == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      RelativeLayout layoutEmptyView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Fetched as a plain View and null-checked before it is wrapped, so a missing include is
      // reported under this id.
      View layoutGuestUser = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Exceptions from GuestUserBinding.bind are not caught. They stop bind before the remaining
      // lookups run and reach the caller unchanged.
      GuestUserBinding binding_layoutGuestUser = GuestUserBinding.bind(layoutGuestUser);

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      // This id constant is read from a library's R class instead of the app's. Both the lookup
      // and any error name use whatever value it holds.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      // rvTeamsSearch is a separate list from rvTeams. Both must exist even if only one is shown
      // at a time.
      id = R.id.rvTeamsSearch;
      RecyclerView rvTeamsSearch = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTeamsSearch == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMsgEmpty;
      TextView tvMsgEmpty = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEmpty == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern as the guest-user include: the wrapper is built only after the null check
      // passes.
      EmptyViewBinding binding_viewEmpty = EmptyViewBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Built from the plain View found just above. Any failure inside SearchViewBinding.bind
      // propagates as it is.
      SearchViewBinding binding_viewSearch = SearchViewBinding.bind(viewSearch);

      id = R.id.viewTop;
      LinearLayout viewTop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new MyMatchBinding((RelativeLayout) rootView, btnAdd, btnAddOrSearch, btnCancel,
          btnDone, layBottom, layContainer, layoutEmptyView, binding_layoutGuestUser,
          layoutTeamData, progressBar, rvTeams, rvTeamsSearch, swipeLayout, tvError, tvMsgEmpty,
          tvNote, binding_viewEmpty, binding_viewSearch, viewTop);
    }
    // Reached only by a break, so id is the first missing id in lookup order. For example, if all
    // buttons exist but layBottom is missing, the message names layBottom, and nothing after it is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
