/*
 * Builds one plain-view page per Gamification badge, inflating a layout in instantiateItem and
 * removing it in destroyItem, with no fragments involved. Each page shows the badge name and
 * description, then takes one of two looks. A locked badge shows only its icon, while an unlocked
 * one shows the icon in a circular view plus the earning player's photo, name and pro tag. Clicks
 * open the scoreboard for the badge's match or the player's profile. For a player with the default
 * photo, the click instead calls back to the hosting context through ImageClickListner.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.zimbabwecricket.R;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BadgesPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Gamification> badges;
    /**
     * Holds the page most recently built, which can be an off-screen neighbour rather than the
     * page in view.
     */
    public View currentView;
    public LayoutInflater inflater;
    /**
     * Set by casting the constructor's context, so that context must implement ImageClickListner
     * or construction throws ClassCastException.
     */
    public ImageClickListner imageClickListener;
    public Player player;

    public BadgesPagerAdapter(Context context, List<Gamification> gamifications, Player player) {
        this.context = context;
        imageClickListener = (ImageClickListner) context;
        this.badges = gamifications;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.player = player;
    }

    @Override
    public int getCount() {
        return badges.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Gamification gamification = badges.get(position);
        currentView = inflater.inflate(com.norvirex.norvirex.R.layout.raw_gamification_pager, container, false);

        ImageView ivBadge = (ImageView) currentView.findViewById(R.id.ivBadge);
        ImageView ivProTag = (ImageView) currentView.findViewById(R.id.ivProTag);
        CircleImageView ivUnlockedBadge = (CircleImageView) currentView.findViewById(com.norvirex.norvirex.R.id.ivUnlockedBadge);
        CircleImageView ivPlayerPhoto = (CircleImageView) currentView.findViewById(R.id.ivPlayerPhoto);
        TextView tvPlayerName = currentView.findViewById(R.id.tvPlayerName);
        TextView tvName = currentView.findViewById(R.id.tvName);
        TextView tvDesc = currentView.findViewById(R.id.tvDesc);
        Button btnViewMatch = currentView.findViewById(com.norvirex.norvirex.R.id.btnViewMatch);
        RelativeLayout layCenter = currentView.findViewById(R.id.layCenter);

        tvName.setText(gamification.getName());
        tvDesc.setText(gamification.getDescription());

        // The match button appears only when the badge carries a positive match id, so its handler
        // never sends an id of 0 or less.
        btnViewMatch.setVisibility(gamification.getMatchId() > 0 ? View.VISIBLE : View.GONE);

        btnViewMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("On MATCH CLICK");
                // Opens the scoreboard for the badge's match, with flags set as if arriving from a
                // match and from a notification.
                Intent intent = new Intent(context, ScoreBoardActivity.class);
                intent.putExtra("showHeroes", true);
                intent.putExtra("fromMatch", true);
                intent.putExtra("match_id", gamification.getMatchId());
                intent.putExtra("extra_from_notification", true);
                context.startActivity(intent);
            }
        });

        ivPlayerPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A player whose photo is the default image triggers the listener instead of
                // opening the profile; a null photo opens the profile.
                if (player != null && player.getPhoto() != null && player.getPhoto().contains("default.png")) {
                    imageClickListener.onImageClick();
                } else if (player != null) {
                    Intent intent = new Intent(context, PlayerProfileActivity.class);
                    intent.putExtra("playerId", player.getPkPlayerId());
                    context.startActivity(intent);
                }
            }
        });

        // Tapping the centre area opens the profile whenever a player is set, with no
        // default-photo check.
        layCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    Intent intent = new Intent(context, PlayerProfileActivity.class);
                    intent.putExtra("playerId", player.getPkPlayerId());
                    context.startActivity(intent);
                }
            }
        });

        // Locked: player photo, player name and pro tag are hidden, and the badge is shown through
        // ivBadge with white title text.
        if (gamification.isLocked()) {
            ivPlayerPhoto.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(context, com.norvirex.norvirex.R.color.white));
            tvPlayerName.setVisibility(View.GONE);

            ivUnlockedBadge.setVisibility(View.GONE);
            ivBadge.setVisibility(View.VISIBLE);
            // An empty icon falls back to the placeholder image instead of loading a URL.
            if (Utils.isEmptyString(gamification.getIcon())) {
                ivBadge.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }
            ivProTag.setVisibility(View.GONE);
        } else {
            // Unlocked: the icon moves to the circular ivUnlockedBadge and the title turns green.
            ivPlayerPhoto.setVisibility(View.VISIBLE);
            ivUnlockedBadge.setVisibility(View.VISIBLE);
            ivBadge.setVisibility(View.GONE);
            if (Utils.isEmptyString(gamification.getIcon())) {
                ivUnlockedBadge.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(context, gamification.getIcon(), ivUnlockedBadge, true, true, -1, false, null, "m", "gamification_icon/");
            }

            tvName.setTextColor(ContextCompat.getColor(context, com.norvirex.norvirex.R.color.green_background_color));

            // The earner's details come from the badge when it names a player; otherwise the
            // adapter's player is used. If neither is present, the photo and name views keep
            // whatever the layout gave them.
            if (!Utils.isEmptyString(gamification.getPlayerName())) {
                if (Utils.isEmptyString(gamification.getPlayerPhoto())) {
                    ivPlayerPhoto.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(context, gamification.getPlayerPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                }
                tvPlayerName.setVisibility(View.VISIBLE);
                tvPlayerName.setText(gamification.getPlayerName());

                // The pro tag shows only for a flag value of exactly 1.
                ivProTag.setVisibility(gamification.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);

            } else if (player != null) {
                if (Utils.isEmptyString(player.getPhoto())) {
                    ivPlayerPhoto.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
                } else {
                    Utils.setImageFromUrl(context, player.getPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
                }

                tvPlayerName.setVisibility(View.VISIBLE);
                tvPlayerName.setText(player.getName());

                ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            }
        }

        container.addView(currentView);
        // Tags the page by position, for example "myview3" for position 3, so it can be found in
        // the pager with findViewWithTag.
        currentView.setTag("myview" + position);
        return currentView;
    }

    public interface ImageClickListner {
        void onImageClick();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views are not reused, so a page is inflated again if the pager returns to it.
        container.removeView((View) object);
    }

}
