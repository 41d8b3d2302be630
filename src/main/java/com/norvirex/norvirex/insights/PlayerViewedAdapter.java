/*
 * Binds a Player into a row that shows a pro badge, the name and a photo, using a placeholder
 * drawable when no photo is set.
 */
package com.norvirex.norvirex.insights;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.model.Player;
import com.norvirex.zimbabwecricket.R;

import java.util.ArrayList;

public class PlayerViewedAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    /**
     * These public flags and the selection list are kept on the adapter for callers; convert does
     * not read them.
     */
    public boolean isShowUnVerified=false;
    public boolean isSelectMultiplePlayer = false;
    public ArrayList<Player> dataSelected=new ArrayList<>();
    public PlayerViewedAdapter(int layout, ArrayList<Player> data) {
        super(layout, data);


    }


    @Override
    public void convert(BaseViewHolder helper, Player item) {
            // The pro tag is visible only when getIsPlayerPro() returns exactly 1; any other value
            // hides it.
            helper.setGone(R.id.ivProTag,item.getIsPlayerPro()==1);
            helper.setText(R.id.tvPlayerName, item.getName());
            if (item.getPhoto() == null) {
                helper.setImageResource(R.id.imgPlayer, com.norvirex.norvirex.R.drawable.ic_placeholder_player);
            } else {
                Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true,true, -1, false, null, "m", "user_profile/");

            }



    }
}
