/*
 * Wraps the views of the team invitation sheet under a RelativeLayout root: a join button, a
 * divider, the team picture, a member list and three texts. inflate builds the tree from its
 * layout resource, attaches it to the parent if asked, and then calls bind. bind looks up the
 * seven children in order and throws a NullPointerException naming the first absent id, so a
 * binding it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import androidx.viewbinding.ViewBindings;

public final class TeamInvitationBottomSheetBinding {
  /**
   * bind casts the root view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button joinTeamButton;

  @NonNull
  public final ImageView dividerImage;

  /**
   * This field is typed as CircleImageView, so the view with id imgTeam must be of that class for
   * the assignment in bind to hold.
   */
  @NonNull
  public final CircleImageView teamImage;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final TextView captainNameText;

  @NonNull
  public final TextView memberTitleText;

  @NonNull
  public final TextView teamNameText;

  public TeamInvitationBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull Button joinTeamButton, @NonNull ImageView dividerImage,
      @NonNull CircleImageView teamImage, @NonNull RecyclerView membersRecycler,
      @NonNull TextView captainNameText, @NonNull TextView memberTitleText,
      @NonNull TextView teamNameText) {
    this.root = root;
    this.joinTeamButton = joinTeamButton;
    this.dividerImage = dividerImage;
    this.teamImage = teamImage;
    this.membersRecycler = membersRecycler;
    this.captainNameText = captainNameText;
    this.memberTitleText = memberTitleText;
    this.teamNameText = teamNameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamInvitationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below decides whether the root joins the
    // parent. A given parent only provides layout params, and it must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.team_invitaion_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnJoinTeam first and tvTeamName last. For instance, a missing recycleMembers stops
   * bind at the fourth lookup, and none of the three text views is searched.
   */
  @NonNull
  public static TeamInvitationBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnJoinTeam;
      Button joinTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamButton == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.recycleMembers;
      RecyclerView membersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (membersRecycler == null) {
        break missingId;
      }

      id = R.id.tvCaptainName;
      TextView captainNameText = ViewBindings.findChildViewById(rootView, id);
      if (captainNameText == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView memberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleText == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast to RelativeLayout is
      // unchecked.
      return new TeamInvitationBottomSheetBinding((RelativeLayout) rootView, joinTeamButton,
          dividerImage, teamImage, membersRecycler, captainNameText, memberTitleText,
          teamNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
