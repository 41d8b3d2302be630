/*
 * Binds Player records to award cards in a list, with one branch for each of three award types.
 * Each branch picks the card colours, fills a big run or wicket number, and builds HTML lines of
 * batting and bowling figures for up to two innings. Shared visibility defaults are set before the
 * branch and then changed inside it. Row clicks are only registered here; the owning screen
 * handles them. When a card is bound for the logged-in user's own award, an analytics event is
 * sent each time the row binds.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

import utils.AppUtils;

public final class MatchHeroesAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    /**
     * Set once by the constructor and read in convert; in the type 1 branch it switches the card
     * between showing the change-heroes control and the share control.
     */
    public boolean showActions = false;

    public MatchHeroesAdapter(int layoutId, List<? extends Player> list,boolean showActions) {
        // The unchecked cast lets callers pass a list of a Player subtype; the adapter only ever
        // reads the elements as Player.
        super(layoutId, (List<Player>) list);
        this.showActions=showActions;
    }

    /**
     * The library calls this each time a row is bound, including recycled rows. Every view whose
     * state differs between types therefore has to be set again here, or it keeps the state from
     * the previous player. In this library, setGone(id, true) shows a view and setGone(id, false)
     * sets it to GONE.
     */
    @Override
    public void convert(BaseViewHolder holder, Player player) {
        // Registers these child ids so that taps on them reach the adapter's child-click listener.
        // Nothing is handled inside the adapter.
        holder.addOnClickListener(R.id.rlChangeHeroes);
        holder.addOnClickListener(R.id.layEndorseRaw);
        holder.addOnClickListener(R.id.ivPlayer);
        holder.addOnClickListener(R.id.layShare);

        // The pro tag is shown only when the player's pro flag equals 1.
        holder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);

        // A player with no photo gets the bundled default image. Otherwise the remote photo is
        // loaded into the same view.
        if (AppUtils.isEmptyString(player.getPhoto())) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, player.getPhoto(), holder.getView(R.id.ivPlayer), true, true, -1, false, null, "sq", "user_profile/");
        }

        // Title and team name come from the first score record that is present, in the order bat
        // first innings, bowl first innings, bat second innings, bowl second innings. If all four
        // are null, neither text is set on this bind.
        if (player.getScoreInfoBat1st() != null) {
            holder.setText(R.id.tvTitle, player.getScoreInfoBat1st().getMatchTitle());
            holder.setText(R.id.tvTeamName, player.getScoreInfoBat1st().getTeamName());
        } else if (player.getScoreInfoBowl1st() != null) {
            holder.setText(R.id.tvTitle, player.getScoreInfoBowl1st().getMatchTitle());
            holder.setText(R.id.tvTeamName, player.getScoreInfoBowl1st().getTeamName());
        } else if (player.getScoreInfoBat2nd() != null) {
            holder.setText(R.id.tvTitle, player.getScoreInfoBat2nd().getMatchTitle());
            holder.setText(R.id.tvTeamName, player.getScoreInfoBat2nd().getTeamName());
        } else if (player.getScoreInfoBowl2nd() != null) {
            holder.setText(R.id.tvTitle, player.getScoreInfoBowl2nd().getMatchTitle());
            holder.setText(R.id.tvTeamName, player.getScoreInfoBowl2nd().getTeamName());
        }

        holder.setText(R.id.tvPlayerName, player.getPlayerName());

        // The filled like icon marks a player the user has already endorsed (flag equal to 1).
        if (player.getIsEndorsed() == 1) {
            holder.setImageResource(R.id.btnLikeRaw, R.drawable.like_white);
        } else {
            holder.setImageResource(R.id.btnLikeRaw, R.drawable.like);
        }

        // A count of 5 gives "LIKE (5)"; a count of 0 gives plain "LIKE".
        holder.setText(R.id.btnEndorseRaw,
                player.getEndorse() != 0
                        ? "LIKE (" + player.getEndorse() + ")"
                        : "LIKE");

        // Defaults for every type: the batting line and its divider start visible. The type
        // branches below then hide or keep them.
        holder.setGone(R.id.imgDividerOne, true);
        holder.setGone(R.id.tvBatValue, true);

        // Type 1 draws the red card and handles both all-rounder and bowling-only layouts. A type
        // other than 1, 2 or 3 gets no colours or figures here, so only the defaults above apply.
        if (player.getType() == 1) { // MoM
            logAwardEvent(player.getPkPlayerId(), "MoM");

            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.red_link));
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.color_a41506));
            holder.setImageResource(R.id.ivBottomVertical, R.color.red_link_light);
            // These two controls are exclusive: showActions shows the change control and hides
            // share, and the opposite when it is false.
            holder.setGone(R.id.rlChangeHeroes,  showActions);
            holder.setGone(R.id.layShare,  !showActions);
            // With no first-innings batting record, the batting line and both dividers are hidden,
            // and the big number starts blank.
            if (player.getScoreInfoBat1st() == null) {
                // Bowling display only
                holder.setGone(R.id.ivDivider, false);
                holder.setGone(R.id.tvBatValue, false);
                holder.setGone(R.id.imgDividerOne, false);
                holder.setText(R.id.tvTeamRunOrWicket, "");
                holder.setText(R.id.tvRunWicketStatus, "");

                if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {
                    // The wicket count is set only when there is no second batting record.
                    // Otherwise the big number stays blank.
                    if (player.getScoreInfoBat2nd() == null) {
                        holder.setText(R.id.tvTeamRunOrWicket, player.getScoreInfoBowl1st().getOnlyWickets());
                        holder.setText(R.id.tvRunWicketStatus, "W");
                    }

                    // Each separator is a coloured run of four non-breaking-space entities.
                    // Html.fromHtml renders it as a visible gap between figures.
                    String bowlSep = "<font color='#BA4234'>&#160&#160&#160&#160</font>";

                    // This re-shows the divider hidden just above, because bowling figures exist.
                    holder.setGone(R.id.ivDivider, true);
                    holder.setGone(R.id.tvBowlValue, true);

                    // Figures go in the order overs, maidens, runs, wickets, economy; for example
                    // 4, 0, 28, 2 and 7.0 become five values with a gap between each.
                    String bowlFirst = player.getScoreInfoBowl1st().getBowlOver() + bowlSep +
                            player.getScoreInfoBowl1st().getMaidenOvers() + bowlSep +
                            player.getScoreInfoBowl1st().getBowlRun() + bowlSep +
                            player.getScoreInfoBowl1st().getBowlWicket() + bowlSep +
                            player.getScoreInfoBowl1st().getBowlEco();

                    String bowlFinal;
                    // A second innings is appended only when its overs value is present. It joins
                    // with <br/>, so the view shows two lines.
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        String bowlSecond = player.getScoreInfoBowl2nd().getBowlOver() + bowlSep +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + bowlSep +
                                player.getScoreInfoBowl2nd().getBowlRun() + bowlSep +
                                player.getScoreInfoBowl2nd().getBowlWicket() + bowlSep +
                                player.getScoreInfoBowl2nd().getBowlEco();
                        bowlFinal = bowlFirst + "<br/>" + bowlSecond;
                    } else {
                        bowlFinal = bowlFirst;
                    }

                    holder.setText(R.id.tvBowlValue, Html.fromHtml(bowlFinal));
                } else {
                    // Without first-innings overs there are no bowling figures at all, so the
                    // bowling line and its divider are hidden.
                    holder.setGone(R.id.tvBowlValue, false);
                    holder.setGone(R.id.ivDivider, false);
                }

            } else {
                // Batting + Bowling display
                holder.setText(R.id.tvTeamRunOrWicket, player.getScoreInfoBat1st().getOnlyRuns());
                // The big number shows the first-innings runs only, marked with "R".
                // Second-innings runs are not added here, unlike in type 2.
                holder.setText(R.id.tvRunWicketStatus, "R");
                holder.setGone(R.id.tvBatValue, true);
                holder.setGone(R.id.imgDividerOne, true);

                String sep = "<font color='#BA4234'>&#160&#160&#160&#160</font>";

                String batFirst = player.getScoreInfoBat1st().getBatRun() + sep +
                        player.getScoreInfoBat1st().getBatFour() + sep +
                        player.getScoreInfoBat1st().getBatSix() + sep +
                        player.getScoreInfoBat1st().getStrikeRate();

                String batFinal;
                // Whether a second batting innings is present is decided by a non-null fours
                // value, not by runs.
                if (player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null) {
                    String batSecond = player.getScoreInfoBat2nd().getBatRun() + sep +
                            player.getScoreInfoBat2nd().getBatFour() + sep +
                            player.getScoreInfoBat2nd().getBatSix() + sep +
                            player.getScoreInfoBat2nd().getStrikeRate();
                    batFinal = batFirst + "<br/>" + batSecond;
                } else {
                    batFinal = batFirst;
                }

                holder.setText(R.id.tvBatValue, Html.fromHtml(batFinal));

                // Bowling figures are added under the batting line only when first-innings overs
                // exist; otherwise the bowling line and divider are hidden.
                if (player.getScoreInfoBowl1st() != null && player.getScoreInfoBowl1st().getBowlOver() != null) {
                    holder.setGone(R.id.tvBowlValue, true);

                    String bowlFirst = player.getScoreInfoBowl1st().getBowlOver() + sep +
                            player.getScoreInfoBowl1st().getMaidenOvers() + sep +
                            player.getScoreInfoBowl1st().getBowlRun() + sep +
                            player.getScoreInfoBowl1st().getBowlWicket() + sep +
                            player.getScoreInfoBowl1st().getBowlEco();

                    String bowlFinal;
                    if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                        String bowlSecond = player.getScoreInfoBowl2nd().getBowlOver() + sep +
                                player.getScoreInfoBowl2nd().getMaidenOvers() + sep +
                                player.getScoreInfoBowl2nd().getBowlRun() + sep +
                                player.getScoreInfoBowl2nd().getBowlWicket() + sep +
                                player.getScoreInfoBowl2nd().getBowlEco();
                        bowlFinal = bowlFirst + "<br/>" + bowlSecond;
                    } else {
                        bowlFinal = bowlFirst;
                    }

                    holder.setText(R.id.tvBowlValue, Html.fromHtml(bowlFinal));
                } else {
                    holder.setGone(R.id.tvBowlValue, false);
                    holder.setGone(R.id.ivDivider, false);
                }
            }

        } else if (player.getType() == 2) { // Best Batsman

            // Type 2 (green card) must carry a first batting record, since it is read below
            // without a null check.
            logAwardEvent(player.getPkPlayerId(), "BBat");
            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.win_team));
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.color_11aa8b));
            holder.setImageResource(R.id.ivBottomVertical, R.color.green_light);

            // The total adds second-innings runs only when that record passes the same fours check
            // used for the second line. For example, "45" and "12" give 57, and "45" with no
            // second innings gives 45.
            int totalRuns = AppUtils.toInt(player.getScoreInfoBat1st().getOnlyRuns()) +
                    ((player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null)
                            ? AppUtils.toInt(player.getScoreInfoBat2nd().getOnlyRuns()) : 0);

            holder.setText(R.id.tvTeamRunOrWicket, totalRuns + "");
            holder.setText(R.id.tvRunWicketStatus, "R");
            holder.setGone(R.id.tvBatValue, true);

            String sep = "<font color='#BA4234'>&#160&#160&#160&#160</font>";

            String batFirst = player.getScoreInfoBat1st().getBatRun() + sep +
                    player.getScoreInfoBat1st().getBatFour() + sep +
                    player.getScoreInfoBat1st().getBatSix() + sep +
                    player.getScoreInfoBat1st().getStrikeRate();

            String batFinal;
            if (player.getScoreInfoBat2nd() != null && player.getScoreInfoBat2nd().getBatFour() != null) {
                String batSecond = player.getScoreInfoBat2nd().getBatRun() + sep +
                        player.getScoreInfoBat2nd().getBatFour() + sep +
                        player.getScoreInfoBat2nd().getBatSix() + sep +
                        player.getScoreInfoBat2nd().getStrikeRate();
                batFinal = batFirst + "<br/>" + batSecond;
            } else {
                batFinal = batFirst;
            }

            holder.setText(R.id.tvBatValue, Html.fromHtml(batFinal));

            // A batting award never shows bowling figures.
            holder.setGone(R.id.tvBowlValue, false);
            holder.setGone(R.id.ivDivider, false);

        } else if (player.getType() == 3) { // Best Bowler

            // Type 3 (yellow card) must carry a first bowling record, since it is read below
            // without a null check.
            logAwardEvent(player.getPkPlayerId(), "BBow");
            holder.setBackgroundColor(R.id.rlMain, ContextCompat.getColor(mContext, R.color.yellow_count));
            holder.setBackgroundColor(R.id.llBottom, ContextCompat.getColor(mContext, R.color.yellow_light));
            holder.setImageResource(R.id.ivBottomVertical, R.color.yellow_light);
            holder.setGone(R.id.tvBowlValue, true);

            // The total adds second-innings wickets only when that record has an overs value. For
            // example, 3 and 2 give 5.
            int totalWkts = AppUtils.toInt(player.getScoreInfoBowl1st().getOnlyWickets()) +
                    ((player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null)
                            ? AppUtils.toInt(player.getScoreInfoBowl2nd().getOnlyWickets()) : 0);

            holder.setText(R.id.tvTeamRunOrWicket, totalWkts + "");
            holder.setText(R.id.tvRunWicketStatus, "W");

            String bowlSep = "<font color='#BA4234'>&#160&#160&#160&#160</font>";
            String bowlFirst = player.getScoreInfoBowl1st().getBowlOver() + bowlSep +
                    player.getScoreInfoBowl1st().getMaidenOvers() + bowlSep +
                    player.getScoreInfoBowl1st().getBowlRun() + bowlSep +
                    player.getScoreInfoBowl1st().getBowlWicket() + bowlSep +
                    player.getScoreInfoBowl1st().getBowlEco();

            String bowlFinal;
            if (player.getScoreInfoBowl2nd() != null && player.getScoreInfoBowl2nd().getBowlOver() != null) {
                String bowlSecond = player.getScoreInfoBowl2nd().getBowlOver() + bowlSep +
                        player.getScoreInfoBowl2nd().getMaidenOvers() + bowlSep +
                        player.getScoreInfoBowl2nd().getBowlRun() + bowlSep +
                        player.getScoreInfoBowl2nd().getBowlWicket() + bowlSep +
                        player.getScoreInfoBowl2nd().getBowlEco();
                bowlFinal = bowlFirst + "<br/>" + bowlSecond;
            } else {
                bowlFinal = bowlFirst;
            }

            holder.setText(R.id.tvBowlValue, Html.fromHtml(bowlFinal));

            // A bowling award hides the batting line. Its divider keeps the state set by the
            // defaults above.
            holder.setGone(R.id.tvBatValue, false);
            holder.setGone(R.id.ivDivider, false);
        }
    }

    /**
     * Sends "Latest_Awards" with the award code only when someone is logged in and their user id
     * equals this player's id. It runs on every bind of such a row, so scrolling the row back into
     * view sends the event again.
     */
    public final void logAwardEvent(int playerId, String eventname){
        // Any exception from the session or analytics calls is caught and ignored, so binding the
        // row continues.
        try {
            // This if has no braces and governs the nested id check that follows, which is only
            // reached while logged in.
            if(!NorviRex.getInstance().isLoggedOut())

                if(NorviRex.getInstance().getCurrentUser().getUserId()==playerId) {

                    AnalyticsTracker.getInstance(mContext).logEvent("Latest_Awards", eventname);

                }
        }catch (Exception e){}


    }
}
