/*
 * Binds the find-friends dialog layout. inflate builds R.layout.dialog_find_friends and passes its
 * root to bind, which looks up four children by id and builds the binding with them and the root.
 * Only the three-argument inflate exists here, so callers always state a parent and whether to
 * attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogFindFriendsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFindFriends;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final AppCompatImageView imgFindFriends;

  @NonNull
  public final RelativeLayout rtlMainContent;

  /**
   * A second reference to the root, not a separate child: bind fills it from the same cast as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvFindFriendMessage;

  public DialogFindFriendsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFindFriends,
      @NonNull TextView btnNotNow, @NonNull AppCompatImageView imgFindFriends,
      @NonNull RelativeLayout rtlMainContent, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvFindFriendMessage) {
    this.rootView = rootView;
    this.btnFindFriends = btnFindFriends;
    this.btnNotNow = btnNotNow;
    this.imgFindFriends = imgFindFriends;
    this.rtlMainContent = rtlMainContent;
    this.rootContainer = rootContainer;
    this.tvFindFriendMessage = tvFindFriendMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; when attachToParent is true
    // the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_find_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups run in declared order, so when several children are absent the error reports the
    // earliest one, for example btnNotNow before tvFindFriendMessage.
    missingId: {
      id = R.id.btnFindFriends;
      Button btnFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnFindFriends == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      TextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.imgFindFriends;
      AppCompatImageView imgFindFriends = ViewBindings.findChildViewById(rootView, id);
      if (imgFindFriends == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot leave the block; it can only throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvFindFriendMessage;
      TextView tvFindFriendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFindFriendMessage == null) {
        break missingId;
      }

      return new DialogFindFriendsBinding((RelativeLayout) rootView, btnFindFriends, btnNotNow,
          imgFindFriends, rtlMainContent, rootContainer, tvFindFriendMessage);
    }
    // The id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
