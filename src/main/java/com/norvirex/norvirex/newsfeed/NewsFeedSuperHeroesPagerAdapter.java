/*
 * Shows one card per gamification award in a feed item, with the player's name, photo, pro tag,
 * award name, description and badge icon. The constructor makes one page per list entry. When a
 * user is logged in, it also keeps their user id, so instantiateItem shows an action strip only on
 * cards that belong to that user. Card taps go to the listener's onFeedItemClick and action-strip
 * taps to onFeedChildClick. Both pass the feed item and position given by setClickListenr, read at
 * tap time.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import java.util.List;

public class NewsFeedSuperHeroesPagerAdapter extends PagerAdapter {

    int count = 5;
    private List<Gamification> gamifications;
    private LayoutInflater inflater;
    Context context;
    /**
     * Receives the constructor's limited argument; the page count does not depend on it.
     */
    boolean enabled = true;
    int totalCount;
    View currentView;
    ActionListener itemListener;
    int position;
    /**
     * Keeps its default 0 while the user is logged out.
     */
    int currentUserId;
    MainNewsFeed newsFeed;
    final String separator = "<font color='#BA4234'>&#160&#160&#160&#160</font>";


    public NewsFeedSuperHeroesPagerAdapter(Context context, List<Gamification> gamifications, boolean limited) {
        this.context = context;
        this.enabled = limited;
        this.gamifications = gamifications;
        totalCount = gamifications.size();

        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // There is no five-page cap here, so every entry gets a page.
        count = this.gamifications.size();
        // The current user is read only when logged in. Otherwise currentUserId stays 0, so the
        // action strip shows only on a card whose player id is 0.
        if (!NorviRex.getInstance().isLoggedOut()) {
            currentUserId = NorviRex.getInstance().getCurrentUser().getUserId();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Gamification supeHeroesMatch = gamifications.get(position);
        Logger.d("Page position " + position + "  Name " + supeHeroesMatch.getName());

        currentView = inflater.inflate(R.layout.raw_news_feed_super_heroes_match, container, false);
        final RelativeLayout layCenterCard = (RelativeLayout) currentView.findViewById(R.id.layCenterCard);
        final LinearLayout layAction = (LinearLayout) currentView.findViewById(R.id.layAction);
        ImageView ivPlayerPhoto = (ImageView) currentView.findViewById(R.id.ivPlayerPhoto);
        ImageView ivUnlockedBadge = (ImageView) currentView.findViewById(R.id.ivUnlockedBadge);
        ImageView ivProTag = (ImageView) currentView.findViewById(R.id.ivProTag);
        TextView tvPlayerName = (TextView) currentView.findViewById(R.id.tvPlayerName);
        TextView tvName = (TextView) currentView.findViewById(R.id.tvName);
        TextView tvDesc = (TextView) currentView.findViewById(R.id.tvDesc);

        /*Data binding*/
        tvPlayerName.setText(supeHeroesMatch.getPlayerName());
        tvName.setText(supeHeroesMatch.getName());
        tvDesc.setText(supeHeroesMatch.getDescription());


        if (Utils.isEmptyString(supeHeroesMatch.getPlayerPhoto())) {
            ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, supeHeroesMatch.getPlayerPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
        }

        // An empty badge icon falls back to the player placeholder drawable; icons load from
        // "gamification_icon/" with size token "m".
        if (Utils.isEmptyString(supeHeroesMatch.getIcon())) {
            ivUnlockedBadge.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, supeHeroesMatch.getIcon(), ivUnlockedBadge, true, true, -1, false, null, "m", "gamification_icon/");
        }

        if (supeHeroesMatch.getIsPlayerPro() == 1) {
            ivProTag.setVisibility(View.VISIBLE);
        } else {
            ivProTag.setVisibility(View.GONE);
        }

        /*display for current user */
        if (currentUserId == supeHeroesMatch.getPlayerId()) {
            // The strip and its click handler exist only on the current user's own cards, and a
            // tap on the strip goes to onFeedChildClick rather than onFeedItemClick.
            layAction.setVisibility(View.VISIBLE);
            layAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onFeedChildClick(layAction, newsFeed, NewsFeedSuperHeroesPagerAdapter.this.position);
                        Logger.d("feedItemListener is Not Null");
                    }
                }
            });
        } else {
            layAction.setVisibility(View.GONE);
        }

        // Every card reports the same adapter-level position, and taps do nothing until
        // setClickListenr has given a listener.
        layCenterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onFeedItemClick(layCenterCard, newsFeed, NewsFeedSuperHeroesPagerAdapter.this.position);
                    Logger.d("feedItemListener is Not Null");
                }
            }
        });
        container.addView(currentView);

        return currentView;
    }

    /**
     * Stores what both click handlers read when tapped, so each tap reports the feed item most
     * recently set here.
     */
    public void setClickListenr(ActionListener itemListener, MainNewsFeed newsFeed, int position) {
        this.itemListener = itemListener;
        this.newsFeed = newsFeed;
        this.position = position;
    }
}
