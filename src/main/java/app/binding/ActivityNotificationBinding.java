/*
 * Gives typed, final references to every required view of one screen layout, including two
 * included sub-layouts held as their own bindings. inflate creates the tree and hands its root to
 * bind. bind walks a fixed list of ids in order and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it builds the binding in one constructor call.
 * Several field names differ from the ids they come from, and two ids come from other libraries' R
 * classes, so a renamed id in the layout means editing the matching line in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNotificationBinding {
  /**
   * Root of the layout; bind casts its argument to LinearLayout, so this binding only fits a tree
   * whose top view is one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from the underscored id btn_contact, not btnContact; the field name does not follow
   * the id.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final CircleImageView ivDot;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layReplay;

  /**
   * Binding of the sub-tree found under the layoutEmptyView id; the field is named viewEmpty
   * although the id is not.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  /**
   * Binding of the sub-tree found under layoutNoInternet, kept as NoInternetBinding rather than a
   * plain View.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  /**
   * Resolved from the id lnr_btm.
   */
  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNotification;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView recyclerViewAutoComment;

  @NonNull
  public final RecyclerView rvRelatedFeed;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvReceiveNotification;

  @NonNull
  public final TextView tvReplyTo;

  /**
   * Resolved from the id txt_tour_title.
   */
  @NonNull
  public final TextView txtTourTitle;

  /**
   * Takes 26 references in the same order bind passes them. Parameters that share a type, such as
   * the four RecyclerViews, four LinearLayouts or seven TextViews, can be swapped without any
   * compile error, so keep this order in step with the call in bind.
   */
  public ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContact,
      @NonNull Button btnDone, @NonNull EditText edtChat, @NonNull CircleImageView ivDot,
      @NonNull ImageView ivSend, @NonNull LinearLayout layChat, @NonNull LinearLayout layReplay,
      @NonNull EmptyBinding viewEmpty, @NonNull NoInternetBinding noInternet,
      @NonNull LinearLayout lnrBtm, @NonNull ViewPager pager, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNotification, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView recyclerViewAutoComment, @NonNull RecyclerView rvRelatedFeed,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCancel, @NonNull TextView tvDescription,
      @NonNull TextView tvLimit, @NonNull TextView tvReceiveNotification,
      @NonNull TextView tvReplyTo, @NonNull TextView txtTourTitle) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnDone = btnDone;
    this.edtChat = edtChat;
    this.ivDot = ivDot;
    this.ivSend = ivSend;
    this.layChat = layChat;
    this.layReplay = layReplay;
    this.viewEmpty = viewEmpty;
    this.noInternet = noInternet;
    this.lnrBtm = lnrBtm;
    this.pager = pager;
    this.progressBar = progressBar;
    this.recycleNotification = recycleNotification;
    this.recyclePlayer = recyclePlayer;
    this.recyclerViewAutoComment = recyclerViewAutoComment;
    this.rvRelatedFeed = rvRelatedFeed;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvLimit = tvLimit;
    this.tvReceiveNotification = tvReceiveNotification;
    this.tvReplyTo = tvReplyTo;
    this.txtTourTitle = txtTourTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true LayoutInflater would return the parent;
    // attaching is done below so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, so control reaches the
    // throw only when a view is missing.
    missingId: {
      // Order matters for diagnostics: when several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.ivDot;
      CircleImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layReplay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped right away, so the binding stores
      // EmptyBinding rather than the View.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.layoutNoInternet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // Same pattern as the empty view: the included View is wrapped, and only the wrapper is
      // passed to the constructor.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The id comes from another library's R class, so the lookup works only if the layout's
      // progress bar uses that same id value.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNotification;
      RecyclerView recycleNotification = ViewBindings.findChildViewById(rootView, id);
      if (recycleNotification == null) {
        break missingId;
      }

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAutoComment;
      RecyclerView recyclerViewAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAutoComment == null) {
        break missingId;
      }

      id = R.id.rvRelatedFeed;
      RecyclerView rvRelatedFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedFeed == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Also taken from another library's R class; the layout's toolbar must carry that id for
      // this lookup to succeed.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvReceiveNotification;
      TextView tvReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNotification == null) {
        break missingId;
      }

      id = R.id.tvReplyTo;
      TextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new ActivityNotificationBinding((LinearLayout) rootView, btnContact, btnDone, edtChat,
          ivDot, ivSend, layChat, layReplay, binding_viewEmpty, binding_noInternet, lnrBtm, pager,
          progressBar, recycleNotification, recyclePlayer, recyclerViewAutoComment, rvRelatedFeed,
          swipeLayout, tabLayout, toolbar, tvCancel, tvDescription, tvLimit,
          tvReceiveNotification, tvReplyTo, txtTourTitle);
    }
    // id still holds the lookup that failed; getResourceName gives its full package:type/entry
    // name for the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
