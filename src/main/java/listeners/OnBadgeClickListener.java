package listeners;

import android.view.View;

import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.model.PlayerBadgesModel;

/** A tap on one badge of a badges card (PlayerBadgesMainAdapter). */
public interface OnBadgeClickListener {
    void onBadgeClick(View view, PlayerBadgesModel badgesModel, PlayerBadgeData playerBadgeData);
}
