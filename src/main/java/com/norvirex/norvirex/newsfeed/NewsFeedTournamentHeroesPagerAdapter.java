/*
 * Turns each Player in a list into one pager page, built on demand in instantiateItem and removed
 * in destroyItem. Each page gets the player's name, tournament, photo or placeholder, pro tag and
 * award title. Stat lines are then chosen by which score objects are non-null: bowling only,
 * batting plus optional bowling, fielding, or none. A final pass by player type recolors the card
 * and may override that visibility. A tap on the center card goes to the listener, feed item and
 * position stored by setClickListenr, read only at tap time.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ActionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoreInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

public class NewsFeedTournamentHeroesPagerAdapter extends PagerAdapter {

    public List<Player> players;
    public Context context;
    public int playerCount;
    public LayoutInflater inflater;
    /**
     * Overwritten on every instantiateItem call, so it holds the page built most recently, which
     * is not necessarily the one on screen.
     */
    public View currentView;
    public ActionListener listener;
    public MainNewsFeed newsFeed;
    /**
     * Set by setClickListenr and reported on every tap, whichever page was tapped; it is separate
     * from the page index parameter of instantiateItem.
     */
    public int position;
    public boolean clickEnabled = true;
    /**
     * The default of 5 is replaced in the constructor by the list size, so getCount matches the
     * number of players.
     */
    public int itemCount = 5;
    /**
     * Inserted between stat values; only the four non-breaking spaces are colored. For example, 45
     * runs, 4 fours, 2 sixes and a strike rate of 150.0 become "45", separator, "4", separator,
     * "2", separator, "150.0".
     */
    public String htmlSeparator = "<font color='#BA4234'>&#160&#160&#160&#160</font>";

    /**
     * players must be non-null, because size() is read here, and its size is taken once, so later
     * changes to the list do not change getCount.
     */
    public NewsFeedTournamentHeroesPagerAdapter(Context context, List<Player> players, boolean clickEnabled) {
        this.context = context;
        this.clickEnabled = clickEnabled;
        this.players = players;
        this.playerCount = players.size();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemCount = this.players.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The pager position is used directly as the list index, valid while 0 <= position <
        // itemCount.
        final Player player = players.get(position);

        // Not attached during inflation because the view is added explicitly just before it is
        // returned.
        currentView = inflater.inflate(R.layout.raw_news_feed_match_heroes, container, false);

        final LinearLayout layCenterCard = (LinearLayout) currentView.findViewById(R.id.layCenterCard);
        ImageView imageView = (ImageView) currentView.findViewById(R.id.ivPlayerPhoto);
        ImageView ivProTag = (ImageView) currentView.findViewById(R.id.ivProTag);
        ImageView ivDivider = (ImageView) currentView.findViewById(R.id.ivDivider);
        TextView tvPlayerName = (TextView) currentView.findViewById(R.id.tvPlayerName);
        TextView tvTeams = (TextView) currentView.findViewById(R.id.tvTeams);
        TextView tvAward = (TextView) currentView.findViewById(R.id.tvAwardName);
        TextView tvBatting = (TextView) currentView.findViewById(R.id.tvBatting);
        TextView tvBowling = (TextView) currentView.findViewById(R.id.tvBowling);

        tvPlayerName.setText(player.getPlayerName());
        tvTeams.setText(player.getTournamentName());

        if (Utils.isEmptyString(player.getPhoto())) {
            imageView.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, player.getPhoto(), imageView, true, true, -1, false, null, "sq", "user_profile/");
        }

        // The tag shows only when the flag is exactly 1; any other value hides it.
        if (player.getIsPlayerPro() == 1) {
            ivProTag.setVisibility(View.VISIBLE);
        } else {
            ivProTag.setVisibility(View.GONE);
        }

        tvAward.setText(player.getCardTitle());
        // Branches are tried in order, and the first match wins: bowling only (no first batting
        // info), first batting info present, fielding info, and finally nothing to show.
        if (player.getScoreInfoBat1st() == null && player.getScoreInfoBowl1st() != null) {
            tvBatting.setVisibility(View.GONE);

            // Without overs the bowling row and its divider are both hidden.
            if (player.getScoreInfoBowl1st().getBowlOver() != null) {
                tvBowling.setVisibility(View.VISIBLE);
                String bowlingScoreText = "";
                // Types 4, 3 and 5 build the same overs, maidens, wickets, economy text; for any
                // other type the text stays empty while the bowling row is still visible.
                if (player.getType() == 4) {
                    bowlingScoreText = player.getScoreInfoBowl1st().getBowlOver() + htmlSeparator +
                            player.getScoreInfoBowl1st().getMaidenOvers() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlWicket() +htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlEco();
                    // A second bowling line is added after a line break only when the second
                    // bowling info exists and has overs.
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlingScoreText += "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlWicket() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlEco();
                    }

                } else if (player.getType() == 3 || player.getType() == 5) {
                    bowlingScoreText = player.getScoreInfoBowl1st().getBowlOver() + htmlSeparator +
                            player.getScoreInfoBowl1st().getMaidenOvers() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlWicket() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlingScoreText += "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlWicket() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }
                // fromHtml renders the font separators and br breaks as styled text.
                tvBowling.setText(Html.fromHtml(bowlingScoreText));
            } else {
                tvBowling.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

        } else if (player.getScoreInfoBat1st() != null) {
            tvBatting.setVisibility(View.VISIBLE);
            String battingText = player.getScoreInfoBat1st().getBatRun() + htmlSeparator +
                    player.getScoreInfoBat1st().getBatFour() + htmlSeparator +
                    player.getScoreInfoBat1st().getBatSix() + htmlSeparator +
                    player.getScoreInfoBat1st().getStrikeRate();
            // The second batting line is gated on the fours value, not on runs, being non-null.
            if (player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null) {
                battingText += "<br/>" + player.getScoreInfoBat2nd().getBatRun() + htmlSeparator +
                        player.getScoreInfoBat2nd().getBatFour() + htmlSeparator +
                        player.getScoreInfoBat2nd().getBatSix() + htmlSeparator +
                        player.getScoreInfoBat2nd().getStrikeRate();

            }
            tvBatting.setText(Html.fromHtml(battingText));


            // With batting shown, bowling is added only when the first bowling info has overs;
            // otherwise the row and divider are hidden.
            if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {
                tvBowling.setVisibility(View.VISIBLE);
                String bowlingScoreText = "";
                if (player.getType() == 4) {
                    bowlingScoreText = player.getScoreInfoBowl1st().getBowlOver() + htmlSeparator +
                            player.getScoreInfoBowl1st().getMaidenOvers() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlWicket() +htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlingScoreText += "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlWicket() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlEco();
                    }

                } else if (player.getType() == 3 || player.getType() == 5) {
                    bowlingScoreText = player.getScoreInfoBowl1st().getBowlOver() + htmlSeparator +
                            player.getScoreInfoBowl1st().getMaidenOvers() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlWicket() + htmlSeparator +
                            player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlingScoreText += "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlWicket() + htmlSeparator +
                                player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }
                tvBowling.setText(Html.fromHtml(bowlingScoreText));
            } else {
                tvBowling.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }
        } else if (player.getScoreInfoField() != null) {
            // Fielding values reuse the batting row: catches, run outs, stumpings, runs saved and
            // brilliant catches, separated the same way.
            tvBatting.setVisibility(View.VISIBLE);
            tvBowling.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);
            String battingText = player.getScoreInfoField().getCathches() + htmlSeparator +
                    player.getScoreInfoField().getRunOuts()+ htmlSeparator +
                    player.getScoreInfoField().getStumpings() + htmlSeparator +
                    player.getScoreInfoField().getRunSaved() + htmlSeparator +
                    player.getScoreInfoField().getBrilliantCatches();
            tvBatting.setText(Html.fromHtml(battingText));
        } else {
            tvBatting.setVisibility(View.GONE);
            tvBowling.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);
        }


        // This styling runs after the stat branches and can override them: a type 3 player with
        // both batting and bowling ends with batting hidden, and a type 2 player always ends with
        // batting shown and bowling hidden.
        if (player.getType() == 4 || player.getType() == 5) {
            // parseColor is reached only when isValidHex accepts the title color; otherwise the
            // fixed red resource is used.
            if (player.getType() == 5 && Utils.isValidHex(player.getTitleColor()))
                layCenterCard.setBackgroundColor(Color.parseColor(player.getTitleColor()));
            else
                layCenterCard.setBackgroundResource(R.color.red_link);
            tvAward.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (player.getType() == 2) {

            tvBatting.setVisibility(View.VISIBLE);
            tvBowling.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);
            layCenterCard.setBackgroundResource(R.color.win_team);
            tvAward.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (player.getType() == 3) {

            tvBatting.setVisibility(View.GONE);
            tvBowling.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            layCenterCard.setBackgroundResource(R.color.yellow_count);
            tvAward.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        layCenterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setClickListenr has been called, or when clickEnabled
                // is false.
                if (clickEnabled && listener != null) {
                    // The qualified this is needed because instantiateItem's parameter named
                    // position would otherwise shadow the stored field.
                    listener.onFeedItemClick(layCenterCard, newsFeed, NewsFeedTournamentHeroesPagerAdapter.this.position);
                    Logger.d("feedItemListener is Not Null");
                }


            }
        });


        // Added to the container here, and the same view is returned as the key that
        // isViewFromObject and destroyItem receive.
        container.addView(currentView);
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the add.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return itemCount;
    }

    /**
     * All three values are read when a tap happens, so calling this after pages already exist
     * still applies to them.
     */
    public void setClickListenr(ActionListener listener, MainNewsFeed newsFeed, int position) {
        this.listener = listener;
        this.newsFeed = newsFeed;
        this.position = position;
    }
}
