/*
 * Lists team player combinations as rows with a name, a photo and a skill icon picked from the
 * skill text. convert calls setSkillIcon on each bind, and setSkillIcon is the one place that maps
 * skill text to icons. The item count comes from the list given to the constructor.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayerCombination;

import java.util.List;

import utils.AppUtils;

public class TeamCombinationAdapter extends BaseQuickAdapter<TeamPlayerCombination, BaseViewHolder> {

	public List<TeamPlayerCombination> combinations;
	public Typeface typeface;

	public TeamCombinationAdapter(Context context, int layoutResId, List<TeamPlayerCombination> data) {
		super(layoutResId, data);
		this.combinations = data;
		// The font is loaded once here and kept in the public typeface field; a missing asset
		// makes this throw.
		typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
	}

	@Override
	public void convert(BaseViewHolder holder, TeamPlayerCombination combination) {
		holder.setText(R.id.tvName, combination.getName());
		ImageView imgPlayer = (ImageView) holder.getView(R.id.ivPlayer);
		// A null photo shows default_player; any other value, an empty string included, goes to
		// loadImage.
		if (combination.getProfilePhoto() == null) {
			holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
		} else {
			AppUtils.loadImage(mContext, combination.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "m", "user_profile/");
		}
		setSkillIcon(holder, combination.getPlayerSkill());
	}

	/**
	 * Order matters because contains matches case-sensitive substrings. ALL is checked first, so
	 * "ALL-WK" gets the all-rounder icon. "BAT-WK" gets the batsman icon before the keeper check
	 * is reached, and "WK" alone gets the keeper icon. A null skill throws NullPointerException.
	 */
	public final void setSkillIcon(BaseViewHolder helper, String skill) {
		if (skill.contains("ALL")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_allrounder);
		} else if (skill.contains("BAT") && skill.contains("WK")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
		} else if (skill.contains("BOWL") && skill.contains("WK")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
		} else if (skill.contains("WK")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_wkeeper);
		} else if (skill.contains("BAT")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
		} else if (skill.contains("BOWL")) {
			helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
		} else {
			// Resource 0 leaves the icon with no drawable, so a recycled row drops any icon it
			// showed before.
			helper.setImageResource(R.id.ivIcon, 0);
		}
	}

	@Override
	public int getItemCount() {
		return combinations.size();
	}
}
