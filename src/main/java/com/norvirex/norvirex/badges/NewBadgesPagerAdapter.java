/*
 * Builds one plain-view page per newly earned badge, showing the badge icon, name and description
 * alongside the adapter's player's photo and a "new badge" line formatted with the player's name.
 * Each page built also records the badge name as an analytics user property. animateConfittie is
 * separate from page building: a caller passes it a KonfettiView to start a particle stream near
 * that view's horizontal centre.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.zimbabwecricket.R;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class NewBadgesPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Gamification> badges;
    public View currentView;
    public LayoutInflater inflater;
    /**
     * Dereferenced without a null check in instantiateItem, so it must be set before the pager
     * builds a page.
     */
    public Player player;

    public NewBadgesPagerAdapter(Context context, List<Gamification> gamifications, Player player) {
        this.context = context;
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
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Gamification gamification = badges.get(position);
        currentView = inflater.inflate(com.norvirex.norvirex.R.layout.raw_new_badge_pager, container, false);

        ImageView ivBadge = (ImageView) currentView.findViewById(R.id.ivBadge);
        KonfettiView viewKonfetti = currentView.findViewById(com.norvirex.norvirex.R.id.viewKonfetti);
        CircleImageView ivPlayerPhoto = (CircleImageView) currentView.findViewById(R.id.ivPlayerPhoto);
        TextView tvPlayerName = currentView.findViewById(R.id.tvPlayerName);
        TextView tvName = currentView.findViewById(R.id.tvName);
        TextView tvDesc = currentView.findViewById(R.id.tvDesc);

        tvName.setText(gamification.getName());
        tvDesc.setText(gamification.getDescription());

        if (Utils.isEmptyString(gamification.getIcon())) {
            ivBadge.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, gamification.getIcon(), ivBadge, true, true, -1, false, null, "m", "gamification_icon/");
        }

        if (Utils.isEmptyString(player.getPhoto())) {
            ivPlayerPhoto.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, player.getPhoto(), ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/");
        }

        tvPlayerName.setText(context.getString(com.norvirex.norvirex.R.string.new_badge_got, player.getName()));

        container.addView(currentView);
        currentView.setTag("myview" + position);
        // Analytics failures are swallowed so the page is still returned. Because neighbouring
        // pages are also built, the property ends up holding the last badge instantiated, not
        // necessarily the one on screen.
        try {
            AnalyticsTracker.getInstance(context).setUserProperty("Latest_Badges",
                gamification.getName());
        }catch (Exception e){}
        return currentView;
    }

    public void animateConfittie(final KonfettiView konfettiView) {
        // Posting defers the size reads until the current message on this thread's looper has
        // finished, giving a just-added view a chance to be laid out. If the sizes were read
        // before layout, both would be 0 and the burst would start at the top-left corner.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final int scrWidth = konfettiView.getWidth()/2;
                // Integer division happens first: a height of 1001 gives 1001 / 5 = 200, then 400,
                // placing the origin about two fifths down.
                int y = konfettiView.getHeight() / 5 * 2;

                // Emits 500 particles per second for 60 seconds in directions from 0 to 359
                // degrees, each living up to 10 seconds and fading out.
                konfettiView.build()
                        .addColors(Color.parseColor("#f99f0d"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(5f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10000L)
                        .addShapes(Shape.RECT)
                        .addSizes(new Size(7, 2f))
                        .setPosition(scrWidth, y)
                        .stream(500, 60000L);
            }
        });
    }

    public interface ImageClickListner {
        void onImageClick();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are discarded rather than reused.
        container.removeView((View) object);
    }

}
