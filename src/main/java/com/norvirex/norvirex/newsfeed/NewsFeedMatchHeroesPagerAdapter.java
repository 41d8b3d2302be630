/*
 * Builds the swipeable cards of a match-heroes feed item, one card per Player, each showing name,
 * photo, pro tag, award title, a match line and HTML rows of batting and bowling figures. The
 * constructor fixes the page count from the list size and the limited flag. ViewPager then calls
 * instantiateItem and destroyItem for each page, and uses the returned root view itself as the
 * page key. Card colour and which score rows stay visible depend on the player's type (1, 2 or 3).
 * setClickListenr supplies the listener, feed item and feed position that every card's tap
 * reports; these are read at tap time, so they can be set after pages exist.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Context;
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedMatchHeroesPagerAdapter extends PagerAdapter {

    /**
     * Number of pages; 5 is only the initial value, because the constructor always overwrites it.
     */
    int count = 5;
    private List<Player> players;
    private LayoutInflater inflater;
    Context context;
    /**
     * When true the pager shows at most five cards.
     */
    boolean limited = true;
    int totalCount;
    /**
     * Holds only the most recently inflated page; each instantiateItem call replaces it.
     */
    View currentView;
    ActionListener itemListener;
    /**
     * Position of the whole feed item in the outer feed, not of a page; every card reports this
     * same value when tapped.
     */
    int position;
    MainNewsFeed newsFeed;
    /**
     * HTML span of four non-breaking spaces in a fixed colour, placed between stat values so
     * Html.fromHtml renders them as wide gaps.
     */
    String separator = "<font color='#BA4234'>&#160&#160&#160&#160</font>";

    public NewsFeedMatchHeroesPagerAdapter(Context context, List<Player> players, boolean limited) {
        this.context = context;
        this.limited = limited;
        this.players = players;
        totalCount = players.size();

        inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Caps the pages at five only in limited mode; e.g. 8 players give 5 pages when limited
        // and 8 otherwise, while 5 or fewer players always give one page each.
        if (limited && this.players.size() > 5) {
            count = 5;
        } else {
            count = this.players.size();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's own root view as its key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // position is always below count, so in limited mode only the first five players are ever
        // bound.
        final Player player = players.get(position);

        currentView = inflater.inflate(R.layout.raw_news_feed_match_heroes, container, false);
        final LinearLayout layCenterCard = (LinearLayout) currentView.findViewById(R.id.layCenterCard);
        ImageView ivPlayerPhoto = (ImageView) currentView.findViewById(R.id.ivPlayerPhoto);
        ImageView ivProTag = (ImageView) currentView.findViewById(R.id.ivProTag);
        ImageView ivDivider = (ImageView) currentView.findViewById(R.id.ivDivider);
        TextView tvPlayerName = (TextView) currentView.findViewById(R.id.tvPlayerName);
        TextView tvTeams = (TextView) currentView.findViewById(R.id.tvTeams);
        TextView tvAwardName = (TextView) currentView.findViewById(R.id.tvAwardName);

        TextView tvBatting = (TextView) currentView.findViewById(R.id.tvBatting);
        TextView tvBowling = (TextView) currentView.findViewById(R.id.tvBowling);

        ArrayList<String> teamNames = new ArrayList<>();

        final ArrayList<String> fanTags = new ArrayList<>();

        tvPlayerName.setText(player.getPlayerName());
        // Example: teams A and B with total overs 20 give "A vs B (20 Ov.)"; the overs part is
        // dropped when that value is empty.
        String matchDesc = player.getTeamName() + " vs " + player.getOppTeamName();
        if (!Utils.isEmptyString(player.getMatchTotalOver())) {
            matchDesc = matchDesc + " (" + player.getMatchTotalOver() + " Ov.)";
        }
        // Only the player's own team name goes into the list passed to getSpanText with the match
        // text.
        teamNames.add(player.getTeamName());
        tvTeams.setText(Utils.getSpanText(context,matchDesc,teamNames));


        if (Utils.isEmptyString(player.getPhoto())) {
            ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);

        } else {
            Utils.setImageFromUrl(context, player.getPhoto(), ivPlayerPhoto, true, true, -1, false, null, "sq", "user_profile/");
        }

        if (player.getIsPlayerPro() == 1) {
            ivProTag.setVisibility(View.VISIBLE);
        } else {
            ivProTag.setVisibility(View.GONE);
        }

        tvAwardName.setText(player.getCardTitle());

        // This card has no first batting entry, so only the bowling row can show. It is hidden
        // when getScoreInfoBowl1st() is null or has no overs.
        if (player.getScoreInfoBat1st() == null) {
            tvBatting.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);
            String awardTitle = context.getString(R.string.award_title, player.getPlayerName());

            // The match title is taken from the first bowling entry when it exists, even if that
            // entry has no overs.
            if (player.getScoreInfoBowl1st() != null) {
                fanTags.add(player.getScoreInfoBowl1st().getMatchTitle());
            }
            if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {
                tvBowling.setVisibility(View.VISIBLE);
                String bowlTag = "";
                // Only types 1 and 3 build bowling text; for any other type bowlTag stays empty.
                // For type 2 the row is hidden later, in the type block.
                if (player.getType() == 1) {
                    // Each bowling line holds overs, maidens, runs, wickets and economy joined by
                    // separator; e.g. 4, 0, 28, 2 and 7.0 render as those five values with
                    // coloured gaps between them.
                    bowlTag = player.getScoreInfoBowl1st().getBowlOver() + separator + player.getScoreInfoBowl1st().getMaidenOvers() + separator + player.getScoreInfoBowl1st().getBowlRun() + separator + player.getScoreInfoBowl1st().getBowlWicket() + separator + player.getScoreInfoBowl1st().getBowlEco();
                    // The second-innings line is appended after <br/> only when that entry exists
                    // and has overs.
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlTag = bowlTag + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + separator + player.getScoreInfoBowl2nd().getMaidenOvers() + separator + player.getScoreInfoBowl2nd().getBowlRun() + separator + player.getScoreInfoBowl2nd().getBowlWicket() + separator + player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }else if(player.getType() == 3){
                    bowlTag = player.getScoreInfoBowl1st().getBowlOver() + separator + player.getScoreInfoBowl1st().getMaidenOvers() + separator + player.getScoreInfoBowl1st().getBowlRun() + separator + player.getScoreInfoBowl1st().getBowlWicket() + separator + player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlTag = bowlTag + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + separator + player.getScoreInfoBowl2nd().getMaidenOvers() + separator + player.getScoreInfoBowl2nd().getBowlRun() + separator + player.getScoreInfoBowl2nd().getBowlWicket() + separator + player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }
                tvBowling.setText(Html.fromHtml(bowlTag));
            } else {
                tvBowling.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }
        } else {
            tvBatting.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            String awardTitle = context.getString(R.string.award_title, player.getPlayerName());
            fanTags.add(player.getScoreInfoBat1st().getMatchTitle());

            // Each batting line holds runs, fours, sixes and strike rate; e.g. 45, 4, 2 and 150.0
            // become one line of four values split by separator.
            String battingTag = player.getScoreInfoBat1st().getBatRun() + separator + player.getScoreInfoBat1st().getBatFour() + separator + player.getScoreInfoBat1st().getBatSix() + separator + player.getScoreInfoBat1st().getStrikeRate();
            // The second batting line is added when its entry exists and its fours value is
            // non-null.
            if (player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null) {
                battingTag = battingTag + "<br/>" + player.getScoreInfoBat2nd().getBatRun() + separator +
                        player.getScoreInfoBat2nd().getBatFour() + separator + player.getScoreInfoBat2nd().getBatSix() + separator + player.getScoreInfoBat2nd().getStrikeRate();
            }
            tvBatting.setText(Html.fromHtml(battingTag));

            if (player.getScoreInfoBowl1st() == null || player.getScoreInfoBowl1st().getBowlOver() == null) { // No bowling data or no overs
                tvBowling.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            } else { // Bowling data is not null and has overs data
                tvBowling.setVisibility(View.VISIBLE);
                String bowlTag = "";
                if (player.getType() == 1) {
                    bowlTag = player.getScoreInfoBowl1st().getBowlOver() + separator + player.getScoreInfoBowl1st().getMaidenOvers() + separator + player.getScoreInfoBowl1st().getBowlRun() + separator + player.getScoreInfoBowl1st().getBowlWicket() + separator + player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlTag = bowlTag + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + separator + player.getScoreInfoBowl2nd().getMaidenOvers() + separator + player.getScoreInfoBowl2nd().getBowlRun() + separator + player.getScoreInfoBowl2nd().getBowlWicket() + separator + player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }else if(player.getType() == 3){
                    bowlTag = player.getScoreInfoBowl1st().getBowlOver() + separator + player.getScoreInfoBowl1st().getMaidenOvers() + separator + player.getScoreInfoBowl1st().getBowlRun() + separator + player.getScoreInfoBowl1st().getBowlWicket() + separator + player.getScoreInfoBowl1st().getBowlEco();
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        bowlTag = bowlTag + "<br/>" + player.getScoreInfoBowl2nd().getBowlOver() + separator + player.getScoreInfoBowl2nd().getMaidenOvers() + separator + player.getScoreInfoBowl2nd().getBowlRun() + separator + player.getScoreInfoBowl2nd().getBowlWicket() + separator + player.getScoreInfoBowl2nd().getBowlEco();
                    }
                }
                tvBowling.setText(Html.fromHtml(bowlTag));
            }
        }

        // This block runs after the score rows, so the type overrides their visibility. Type 1
        // keeps both rows, type 2 hides bowling, and type 3 hides batting, with the divider hidden
        // for types 2 and 3. Other types keep the background and text colours as inflated.
        if (player.getType() == 1) {
            layCenterCard.setBackgroundResource(R.color.red_link);
            tvAwardName.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));



        } else if (player.getType() == 2) {
            tvBowling.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);

            layCenterCard.setBackgroundResource(R.color.win_team);
            tvAwardName.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));

        } else if (player.getType() == 3) {
            tvBatting.setVisibility(View.GONE);
            ivDivider.setVisibility(View.GONE);
            layCenterCard.setBackgroundResource(R.color.yellow_count);
            tvAwardName.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvTeams.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvBowling.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

        fanTags.add(player.getPlayerName());
        // The tap reports the adapter-level newsFeed and position rather than this page's index.
        // It does nothing until setClickListenr has given a listener.
        layCenterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemListener != null) {
                    itemListener.onFeedItemClick(layCenterCard, newsFeed, NewsFeedMatchHeroesPagerAdapter.this.position);
                    Logger.d("feedItemListener is Not Null");
                }
            }
        });
        // The page must be added to the container here; destroyItem later removes this same view.
        container.addView(currentView);

        return currentView;
    }

    /**
     * Stores what every card's click handler reads at tap time, so it works whether it is called
     * before or after the pages are built.
     */
    public void setClickListenr(ActionListener itemListener, MainNewsFeed newsFeed, int position) {
        this.itemListener = itemListener;
        this.newsFeed = newsFeed;
        this.position = position;
    }
}
