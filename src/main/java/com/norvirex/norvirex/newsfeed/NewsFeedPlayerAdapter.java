/*
 * Binds each Player into a raw_player card with name, photo, follow button and pro badge. In
 * viewAllMode every card is narrowed to a fixed share of the screen width, and positions from
 * index 10 on show a "view all" tile instead of player data. The signed-in user is read once in
 * the constructor and compared against each player, so the follow button is hidden on the user's
 * own card. A click listener on the follow button is registered only for players not yet followed.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;

import java.util.List;

import utils.AppUtils;

public class NewsFeedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public List<Player> players;
    public Context context;
    public int cardWidth;
    public boolean viewAllMode;
    public final User currentUser;

    public NewsFeedPlayerAdapter(Context context, List<Player> players, boolean viewAllMode) {
        super(R.layout.raw_player, players);
        this.players = players;
        this.context = context;
        // The width is 30% of the screen width in pixels, using integer math with the multiply
        // done before the divide, so a 1080 px screen gives 32400 / 100 = 324. It is only applied
        // in viewAllMode.
        cardWidth = (30 * context.getResources().getDisplayMetrics().widthPixels) / 100;
        this.viewAllMode = viewAllMode;
        // This is captured once, so a later change of signed-in user is not reflected until a new
        // adapter is built.
        currentUser = NorviRex.getInstance().getCurrentUser();
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {

        // Outside viewAllMode the card keeps the width from the layout.
        if (viewAllMode) {
            CardView cardView = helper.getView(R.id.card_view);
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            params.width = cardWidth;
        }

        SquaredImageView imageView = helper.getView(R.id.ivPlayer);
        // From the 11th item on, the card turns into a "view all" tile
        if (helper.getLayoutPosition() >= 10 && viewAllMode) {
            helper.setText(R.id.tvName, context.getString(R.string.view_all));
            imageView.setImageResource(R.drawable.add_icon_square);
            helper.getView(R.id.btnFollow).setVisibility(View.GONE);
            // BaseQuickAdapter.setGone(id, visible) hides the view when passed false, so this
            // removes the pro badge from the tile.
            helper.setGone(R.id.ivProTag, false);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, item.getName());
            // The user id is compared with the player key. INVISIBLE keeps the button's space, so
            // the card's layout matches other cards and does not shift.
            if (currentUser != null && currentUser.getUserId() == item.getPkPlayerId()) {
                helper.getView(R.id.btnFollow).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
            }
            // A missing photo falls back to the bundled default image, and no load is attempted.
            if (item.getPhoto() == null) {
                imageView.setImageResource(R.drawable.default_player);
            } else {
                AppUtils.loadImage(context, item.getPhoto(), imageView, false, false, -1, false, null, "m", "user_profile/");
            }

            // A value of 1 means the user already follows this player. No click listener is added
            // here, so only the "follow" branch reports taps on the button.
            if (item.getIsFollow() == 1) {
                helper.setText(R.id.btnFollow, context.getString(R.string.following));
                helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
                helper.setBackgroundRes(R.id.btnFollow, com.norvirex.norvirex.R.drawable.ripple_btn_from_gallary_corner);
            } else {
                // Taps on the button reach the host through the base adapter's child-click
                // callback.
                helper.addOnClickListener(R.id.btnFollow);
                helper.setText(R.id.btnFollow, context.getString(com.norvirex.norvirex.R.string.follow));
                helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.btnFollow, com.norvirex.norvirex.R.drawable.ripple_btn_save_corner);
            }

            // Passing true shows the badge and false removes it from the layout.
            if (item.getIsPlayerPro() == 1) {
                helper.setGone(R.id.ivProTag, true);
            } else {
                helper.setGone(R.id.ivProTag, false);
            }
        }
    }

}
