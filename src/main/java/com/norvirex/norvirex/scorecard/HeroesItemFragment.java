/*
 * Shows one Player as a page. newInstance stores the player in the arguments under "player", and
 * onCreate reads it back into the public field. onCreateView then inflates raw_heroes and calls
 * bindViews. bindViews reads player, so it depends on onCreate having run first. Only the photo is
 * filled in here; the text views are looked up and kept in public fields.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.model.Player;
import com.norvirex.zimbabwecricket.R;

public class HeroesItemFragment extends Fragment {

    public Player player;

    public TextView tvTitle, tvTeamName, tvPlayerName, tvBatting, tvBowling, tvrunout, tvcatches, tvBatValue, tvBowlValue, tvCatchValue, tvRunOutValue, tvEndorse;
    public CircleImageView ivPlayerImage;


    /**
     * The Player must be Parcelable so it survives fragment recreation through the arguments
     * bundle.
     */
    public static HeroesItemFragment newInstance(Player item) {
        HeroesItemFragment fragmentFirst = new HeroesItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("player", item);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no null check, so a fragment created without newInstance has no arguments and
        // fails here.
        player = getArguments().getParcelable("player");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.norvirex.norvirex.R.layout.raw_heroes, container, false);

        bindViews(view);

        return view;
    }

    /**
     * View ids come from two R classes, the imported one and the fully qualified
     * com.norvirex.norvirex.R, so each id must exist in the class named on its line.
     */
    public final void bindViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTeamName = view.findViewById(R.id.tvTeamName);
        tvPlayerName = view.findViewById(R.id.tvPlayerName);
        tvBatting = view.findViewById(com.norvirex.norvirex.R.id.tvBatting);
        tvBowling = view.findViewById(com.norvirex.norvirex.R.id.tvBowling);
        tvrunout = view.findViewById(com.norvirex.norvirex.R.id.tvrunout);
        tvcatches = view.findViewById(com.norvirex.norvirex.R.id.tvcatches);
        tvBatValue = view.findViewById(com.norvirex.norvirex.R.id.tvBatValue);
        tvBowlValue = view.findViewById(com.norvirex.norvirex.R.id.tvBowlValue);
        tvCatchValue = view.findViewById(com.norvirex.norvirex.R.id.txt_catches);
        tvRunOutValue = view.findViewById(com.norvirex.norvirex.R.id.txt_runout);
        tvEndorse = view.findViewById(com.norvirex.norvirex.R.id.tvEndorse);
        ivPlayerImage = view.findViewById(com.norvirex.norvirex.R.id.ivPlayer);

        // A player with no photo string gets the bundled default_player drawable instead of a
        // network load.
        if (Utils.isEmptyString(player.getPhoto())) {
            ivPlayerImage.setImageResource(com.norvirex.norvirex.R.drawable.default_player);
        } else {
            // The photo is loaded from the "user_profile/" path with the "m" size argument.
            Utils.setImageFromUrl(getContext(), player.getPhoto(), ivPlayerImage, false, false, -1, false, null, "m", "user_profile/");
        }
    }
}
