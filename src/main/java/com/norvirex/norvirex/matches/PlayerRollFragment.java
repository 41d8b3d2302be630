/*
 * Dialog for changing a player's roles in a team (wicket keeper, captain, 12th man), removing the
 * player from the squad, or opening the player's profile. newInstance packs the player, team,
 * flags, list position and match id into arguments, and onCreate reads them back into fields.
 * onCreateDialog inflates the layout, binds the views with ButterKnife, and sets the starting
 * check states and which options are visible. Role taps only change the checkboxes until Done,
 * which writes them into the Player and passes it to the parent TeamPlayerFragment. Removal also
 * goes through that parent.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableImageView;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.zimbabwecricket.R;

public class PlayerRollFragment extends DialogFragment implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreateDialog fills these views, so they are null before the dialog is
     * built.
     */
    @BindView(R.id.tvVerify)
    public TextView tvVerify;
    @BindView(R.id.tvViewProfile)
    public TextView tvViewProfile;
    @BindView(R.id.tvRemove)
    public TextView tvRemove;
    /**
     * Each role has a pair: a CheckableLinearLayout frame (fm...) and a CheckableImageView
     * (tv...). The code always sets both together so they stay in step.
     */
    @BindView(R.id.fmCbKeeper)
    public CheckableLinearLayout fmCbKeeper;
    @BindView(R.id.fmCbCaptain)
    public CheckableLinearLayout fmCbCaptain;
    @BindView(R.id.fmCbAdmin)
    public CheckableLinearLayout fmCbAdmin;
    @BindView(com.norvirex.norvirex.R.id.fmCb12thMan)
    public CheckableLinearLayout fmCb12thMan;
    @BindView(R.id.tvCbKeeper)
    public CheckableImageView tvCbKeeper;
    @BindView(R.id.tvCbCaptain)
    public CheckableImageView tvCbCaptain;
    @BindView(R.id.tvCbAdmin)
    public CheckableImageView tvCbAdmin;
    @BindView(com.norvirex.norvirex.R.id.tvCb12thMan)
    public CheckableImageView tvCb12thMan;
    @BindView(R.id.btnCancel)
    public Button btnCancel;
    @BindView(R.id.btnDone)
    public Button btnDone;
    @BindView(R.id.ivVerify)
    public ImageView ivVerify;
    @BindView(R.id.ivRemove)
    public ImageView ivRemove;
    @BindView(R.id.imgPlayer)
    public CircleImageView imgPlayer;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvPlayerName)
    public TextView tvPlayerName;
    @BindView(R.id.layTop)
    public LinearLayout layTop;

    public boolean isVerified;
    /**
     * When false, toggleCheckbox returns at once, so role taps change nothing.
     */
    public boolean isAdmin;
    public Player player;
    /**
     * This is the player's index in the parent's list, handed back on remove and on Done.
     */
    public int position;
    public Team team;
    public Context context;

    public int matchId;

    /**
     * These keys must match the ones read in onCreate.
     */
    public static PlayerRollFragment newInstance(Player player, boolean isVerified, boolean isAdmin, Team team, int pos, int matchId) {
        PlayerRollFragment playerRollFragment = new PlayerRollFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Selected Player", player);
        bundle.putBoolean("extra_is_verified", isVerified);
        bundle.putBoolean("extra_is_admin", isAdmin);
        bundle.putParcelable("team_A", team);
        bundle.putInt("position", pos);
        bundle.putInt("match_id", matchId);
        playerRollFragment.setArguments(bundle);

        return playerRollFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework keeps the arguments bundle when the fragment is recreated, so reading it
        // here restores the fields after recreation as well.
        if (getArguments() != null) {
            player = getArguments().getParcelable("Selected Player");
            team = getArguments().getParcelable("team_A");
            isVerified = getArguments().getBoolean("extra_is_verified");
            isAdmin = getArguments().getBoolean("extra_is_admin");
            position = getArguments().getInt("position");
            matchId = getArguments().getInt("match_id");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(com.norvirex.norvirex.R.layout.raw_dialog_fragment_playerskill, null);
        // Binding must happen before any listener or visibility call below, which use the bound
        // fields.
        ButterKnife.bind(this, view);

        btnCancel.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        tvCbAdmin.setOnClickListener(this);
        tvCbCaptain.setOnClickListener(this);
        tvCbKeeper.setOnClickListener(this);
        tvCb12thMan.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The top bar, the admin role and (further down) the verify row are always hidden. The
        // 12th-man row starts visible and may be hidden by the rules below.
        layTop.setVisibility(View.GONE);
        fmCbAdmin.setVisibility(View.GONE);
        fmCb12thMan.setVisibility(View.VISIBLE);

        if (player != null) {
            // Role flags on Player are ints where 1 means set, while the substitute flag is a
            // boolean.
            tvCbKeeper.setChecked(player.getIsWicketKeeper() == 1);
            fmCbKeeper.setChecked(player.getIsWicketKeeper() == 1);
            tvCbCaptain.setChecked(player.getIsCaptain() == 1);
            fmCbCaptain.setChecked(player.getIsCaptain() == 1);
            tvCb12thMan.setChecked(player.isSubstitute());
            fmCb12thMan.setChecked(player.isSubstitute());
        }

        tvPlayerName.setText(player.getName());

        if (!Utils.isEmptyString(player.getPhoto())) {
            Utils.setImageFromUrl(getContext(), player.getPhoto(), imgPlayer, true, true,
                    -1, false, null, "m", "user_profile/");
        }

        // Remove is shown only for a squad player who is not secured. For example, isInSquad 1
        // with isSecured 0 shows it, and isSecured 1 hides it.
        if (player.getIsInSquad() == 1 && player.getIsSecured() == 0) {
            tvRemove.setVisibility(View.VISIBLE);
            ivRemove.setVisibility(View.VISIBLE);
        } else {
            tvRemove.setVisibility(View.GONE);
            ivRemove.setVisibility(View.GONE);
        }
        // These checks run after the ones above and override them. A secured player or a captain
        // loses the 12th-man option, and a substitute loses the captain and keeper options and the
        // remove text.
        if (player.getIsSecured() == 1 || player.getIsCaptain() == 1) {
            fmCb12thMan.setVisibility(View.GONE);
        }
        if (player.isSubstitute()) {
            fmCbCaptain.setVisibility(View.GONE);
            fmCbKeeper.setVisibility(View.GONE);
            tvRemove.setVisibility(View.GONE);
        }

        tvVerify.setVisibility(View.GONE);
        ivVerify.setVisibility(View.GONE);

        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getParentFragment() instanceof TeamPlayerFragment) {
                    // The local store is queried with the team id, the match id and this player's
                    // id as a string. Removal goes ahead only when it returns more than one squad
                    // player; otherwise an error bar is shown. A captain is never removed here and
                    // gets a separate error instead.
                    if (NorviRex.getInstance().localStore.getSquadPlayers(team.getPk_teamID(), matchId, String.valueOf(player.getPkPlayerId())).size() > 1) {
                        if (player.getIsCaptain() == 1) {
                            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(com.norvirex.norvirex.R.string.remove_captain_playing_squad_error));
                        } else {
                            TeamPlayerFragment teamPlayerFragment = (TeamPlayerFragment) getParentFragment();
                            teamPlayerFragment.removePlayer(player, team.getPk_teamID(), matchId, position);
                            // The dialog closes only after the parent has been asked to remove the
                            // player. The error paths leave it open.
                            getDialog().dismiss();
                        }
                    } else {
                        CommonUtilsKt.showBottomErrorBar(getActivity(), getString(com.norvirex.norvirex.R.string.remove_player_playing_squad_error));
                    }
                }
            }
        });

        tvViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlayerProfileActivity.class);
                // The false flag and the player's id open this player's profile rather than the
                // user's own.
                intent.putExtra("myProfile", false);
                intent.putExtra("playerId", player.getPkPlayerId());

                getActivity().startActivity(intent);
                getDialog().dismiss();
            }
        });

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
            case R.id.ivClose:
                getDialog().dismiss();
                break;
            // A tap on the captain box is ignored when the player is already captain. Otherwise
            // there is no break, so it falls through to toggleCheckbox like the 12th-man and
            // keeper taps.
            case R.id.tvCbCaptain:
                if (player.getIsCaptain() == 1) {
                    return;
                }
            case com.norvirex.norvirex.R.id.tvCb12thMan:
            case R.id.tvCbKeeper:
                toggleCheckbox(view);
                break;
            case R.id.btnDone:
                // If the dialog is not hosted by a TeamPlayerFragment, Done does nothing and the
                // dialog stays open.
                if (getParentFragment() instanceof TeamPlayerFragment) {
                    // The checkbox states are written into the Player taken from the arguments, as
                    // 1 or 0 for the int flags. The parent then receives it with the team id and
                    // position.
                    player.setSubstitute(tvCb12thMan.isChecked());
                    player.setIsCaptain(tvCbCaptain.isChecked() ? 1 : 0);
                    player.setIsWicketKeeper(tvCbKeeper.isChecked() ? 1 : 0);
                    getDialog().dismiss();
                    TeamPlayerFragment teamPlayerFragment = (TeamPlayerFragment) getParentFragment();
                    teamPlayerFragment.setPlayerStatus(player, team.getPk_teamID(), position);
                }
                break;
            default:
                break;
        }
    }

    public final void toggleCheckbox(View v) {
        // Non-admins cannot change any role, even though the boxes still receive taps.
        if(!isAdmin){
            return;
        }
        switch (v.getId()) {
            case R.id.tvCbKeeper:
                if (tvCbKeeper.isChecked()) {
                    tvCbKeeper.setChecked(false);
                    fmCbKeeper.setChecked(false);
                } else {
                    tvCbKeeper.setChecked(true);
                    fmCbKeeper.setChecked(true);
                }
                break;
            case R.id.tvCbCaptain:
                // This repeats onClick's guard, so a player who is already captain cannot have the
                // captain box cleared.
                if (tvCbCaptain.isChecked() && player.getIsCaptain() == 1) {
                    return;
                } else {
                    if (tvCbCaptain.isChecked()) {
                        tvCbCaptain.setChecked(false);
                        fmCbCaptain.setChecked(false);
                    } else {
                        tvCbCaptain.setChecked(true);
                        fmCbCaptain.setChecked(true);
                    }
                }
                break;
            case com.norvirex.norvirex.R.id.tvCb12thMan:
                if (tvCb12thMan.isChecked()) {
                    tvCb12thMan.setChecked(false);
                    fmCb12thMan.setChecked(false);
                } else {
                    // Checking 12th man also clears captain and keeper, so a substitute never
                    // carries those roles when Done is pressed. For example, with keeper checked,
                    // a tap on 12th man turns it on and keeper off. Unchecking 12th man leaves the
                    // other roles as they are.
                    tvCb12thMan.setChecked(true);
                    fmCb12thMan.setChecked(true);
                    tvCbCaptain.setChecked(false);
                    fmCbCaptain.setChecked(false);
                    tvCbKeeper.setChecked(false);
                    fmCbKeeper.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Committing with commitAllowingStateLoss means showing the dialog after the activity has
     * saved its state does not throw. The trade-off is that this addition can be lost if that
     * state is later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
