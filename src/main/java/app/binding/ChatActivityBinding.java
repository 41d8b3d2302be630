/*
 * Holds direct references to the views of the activity_chat layout so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller with an already
 * inflated root can call bind directly. bind looks up twenty-six views by resource ID in a fixed
 * order and wraps the view for layoutEmptyView in its own EmptyBinding. It constructs the instance
 * only when every lookup succeeds. On the first null lookup it throws a NullPointerException
 * naming that ID, so a partly bound instance is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class ChatActivityBinding { 
  /**
   * Root of the hierarchy: the same object bind received, cast to LinearLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView btnBlockUser;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUnBlock;

  @NonNull
  public final TextView btnViewProfile;

  @NonNull
  public final EditText edtChat;

  @NonNull
  public final CircleImageView imgPlayerLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout layAcceptButtons;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final LinearLayout layChat;

  @NonNull
  public final LinearLayout layChatEdit;

  @NonNull
  public final LinearLayout layRequestView;

  @NonNull
  public final RelativeLayout layTopInfo;

  /**
   * Not a View but a nested binding, built by EmptyBinding.bind over the view found with ID
   * layoutEmptyView.
   */
  @NonNull
  public final EmptyBinding layoutEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleChat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfoDesc;

  @NonNull
  public final TextView tvTopInfoTitle;

  @NonNull
  public final TextView tvUnblockInfo;

  /**
   * Stores the given references as they are, with no lookup or null check here, so any caller
   * other than bind must supply every view itself.
   */
  public ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView btnBlockUser, @NonNull Button btnDelete, @NonNull Button btnUnBlock,
      @NonNull TextView btnViewProfile, @NonNull EditText edtChat,
      @NonNull CircleImageView imgPlayerLogo, @NonNull ImageView ivClose,
      @NonNull ImageView ivSend, @NonNull LinearLayout layAcceptButtons,
      @NonNull RelativeLayout layBottom, @NonNull LinearLayout layChat,
      @NonNull LinearLayout layChatEdit, @NonNull LinearLayout layRequestView,
      @NonNull RelativeLayout layTopInfo, @NonNull EmptyBinding layoutEmptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleChat,
      @NonNull Toolbar toolbar, @NonNull TextView tvInfo, @NonNull TextView tvLimit,
      @NonNull TextView tvPlayerName, @NonNull TextView tvTitle, @NonNull TextView tvTopInfoDesc,
      @NonNull TextView tvTopInfoTitle, @NonNull TextView tvUnblockInfo) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBlockUser = btnBlockUser;
    this.btnDelete = btnDelete;
    this.btnUnBlock = btnUnBlock;
    this.btnViewProfile = btnViewProfile;
    this.edtChat = edtChat;
    this.imgPlayerLogo = imgPlayerLogo;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.layAcceptButtons = layAcceptButtons;
    this.layBottom = layBottom;
    this.layChat = layChat;
    this.layChatEdit = layChatEdit;
    this.layRequestView = layRequestView;
    this.layTopInfo = layTopInfo;
    this.layoutEmptyView = layoutEmptyView;
    this.progressBar = progressBar;
    this.recycleChat = recycleChat;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvLimit = tvLimit;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.tvTopInfoDesc = tvTopInfoDesc;
    this.tvTopInfoTitle = tvTopInfoTitle;
    this.tvUnblockInfo = tvUnblockInfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root and nothing is attached,
   * so the caller places the returned root itself.
   */
  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns this layout's own root rather than parent. Attaching is done separately below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true flag requires a non-null parent; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every listed ID somewhere inside it. A view that has the
   * right ID but the wrong class fails with a ClassCastException at its cast, not with the
   * missing-ID error.
   */
  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks straight to the error code after it. The block ends
    // in a return, so that code runs only after a break.
    missingId: {
      // Lookups stop at the first miss. For example, with btnAccept present and btnBlockUser
      // absent, the error names btnBlockUser even if later views are missing too.
      id = R.id.btnAccept;
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnBlockUser;
      TextView btnBlockUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUnBlock;
      Button btnUnBlock = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      TextView btnViewProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.edtChat;
      EditText edtChat = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtChat == null) {
        break missingId;
      }

      id = R.id.imgPlayerLogo;
      CircleImageView imgPlayerLogo = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layAcceptButtons;
      LinearLayout layAcceptButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layAcceptButtons == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layChat;
      LinearLayout layChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.layChatEdit;
      LinearLayout layChatEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layChatEdit == null) {
        break missingId;
      }

      id = R.id.layRequestView;
      LinearLayout layRequestView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRequestView == null) {
        break missingId;
      }

      id = R.id.layTopInfo;
      RelativeLayout layTopInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layTopInfo == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      // Fetched as a plain View and only checked for presence here; EmptyBinding.bind then builds
      // the nested binding from it.
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks and is discarded if a later lookup
      // fails.
      EmptyBinding binding_layoutEmptyView = EmptyBinding.bind(layoutEmptyView);

      // This ID constant is read from a different R class than most others; only its integer value
      // is used, both for the lookup and for the error name.
      id = com.razorpay.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleChat;
      RecyclerView recycleChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleChat == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfoDesc;
      TextView tvTopInfoDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoDesc == null) {
        break missingId;
      }

      id = R.id.tvTopInfoTitle;
      TextView tvTopInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvUnblockInfo;
      TextView tvUnblockInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed.
      return new ChatActivityBinding((LinearLayout) rootView, btnAccept, btnBlockUser, btnDelete,
          btnUnBlock, btnViewProfile, edtChat, imgPlayerLogo, ivClose, ivSend, layAcceptButtons,
          layBottom, layChat, layChatEdit, layRequestView, layTopInfo, binding_layoutEmptyView,
          progressBar, recycleChat, toolbar, tvInfo, tvLimit, tvPlayerName, tvTitle, tvTopInfoDesc,
          tvTopInfoTitle, tvUnblockInfo);
    }
    // Turns the saved integer into its package:type/entry resource name, so the message ends in,
    // for example, id/tvLimit when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so every returned binding has all of its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
