package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

/**
 * Asked when a player not in the squad is tapped while the match's impact-player rule is on: the
 * player joins the squad either as the impact player or as a regular squad player. The choice is
 * handed to the hosting TeamPlayerFragment (addPlayerToSquad).
 */
public class ImpactInDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    private Player player;
    private int position;

    public static final class Companion {
        public ImpactInDialog newInstance() {
            return new ImpactInDialog();
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String name = player != null ? player.getName() : "";
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.add_player)
                .setMessage(getString(R.string.add_impact_player_desc, name))
                .setPositiveButton(R.string.impact_player, (dialog, which) -> addToSquad(true))
                .setNegativeButton(R.string.add_player, (dialog, which) -> addToSquad(false))
                .create();
    }

    private void addToSquad(boolean isImpactPlayer) {
        if (player != null && getParentFragment() instanceof TeamPlayerFragment) {
            ((TeamPlayerFragment) getParentFragment()).addPlayerToSquad(player, isImpactPlayer, position);
        }
        dismiss();
    }
}
