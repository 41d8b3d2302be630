/*
 * Looks up each view the child fragment uses in an inflated layout, stores it in the fragment's
 * fields, and clears those fields again when unbind is called. The constructor needs a view tree
 * that contains every listed id, because each lookup is a required one. Unbind can succeed only
 * once per binding, since it nulls the stored target and a second call throws. Between the two
 * calls, the fragment's fields point at views of that one tree.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Keeps the fragment so that unbind can reach the same fields the constructor filled; callers can
 * hold it only as an Unbinder.
 */
public class BoundaryTrackerChildFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards, which is how unbind
     * detects a repeat call.
     */
    public BoundaryTrackerChildFragment target;

    /**
     * Each lookup searches source by id, and ButterKnife's required lookup throws
     * IllegalStateException, naming the quoted field, if the id is absent or the view has the
     * wrong class. A layout change that drops or retypes one of these ids therefore fails here
     * rather than leaving a null field.
     */
    public BoundaryTrackerChildFragment_ViewBinding(BoundaryTrackerChildFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty and rawIncludeDiscoveredPro are fetched as plain View with no type check, so
        // any widget under these ids is accepted.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tv6sDigit1 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit1, "field 'tv6sDigit1'", TextView.class);
        target.tv6sDigit2 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit2, "field 'tv6sDigit2'", TextView.class);
        target.tv6sDigit3 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit3, "field 'tv6sDigit3'", TextView.class);
        target.tv6sDigit4 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit4, "field 'tv6sDigit4'", TextView.class);
        target.tv6sDigit5 = Utils.findRequiredViewAsType(source, R.id.tv6sDigit5, "field 'tv6sDigit5'", TextView.class);
        target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
        target.layLastSix = Utils.findRequiredViewAsType(source, R.id.layLastSix, "field 'layLastSix'", LinearLayout.class);
        // ivPlayerSix must be the app's CircleImageView, whereas ivImage above accepts any
        // ImageView.
        target.ivPlayerSix = Utils.findRequiredViewAsType(source, R.id.ivPlayerSix, "field 'ivPlayerSix'", CircleImageView.class);
        target.tvPlayerNameSix = Utils.findRequiredViewAsType(source, R.id.tvPlayerNameSix, "field 'tvPlayerNameSix'", TextView.class);
        target.tvTeamNameSix = Utils.findRequiredViewAsType(source, R.id.tvTeamNameSix, "field 'tvTeamNameSix'", TextView.class);
        target.recycle_6s = Utils.findRequiredViewAsType(source, R.id.recycle_6s, "field 'recycle_6s'", RecyclerView.class);
        target.recycle_teams = Utils.findRequiredViewAsType(source, R.id.recycle_teams, "field 'recycle_teams'", RecyclerView.class);
        target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.llMainSix = Utils.findRequiredViewAsType(source, R.id.llMainSix, "field 'llMainSix'", LinearLayout.class);
        // ll6Leaderboard must be an instance of the app's own TextView class, the same type the
        // other text fields require.
        target.ll6Leaderboard = Utils.findRequiredViewAsType(source, R.id.ll6Leaderboard, "field 'll6Leaderboard'", TextView.class);
        target.llTeam = Utils.findRequiredViewAsType(source, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
        target.llSixCount = Utils.findRequiredViewAsType(source, R.id.llSixCount, "field 'llSixCount'", LinearLayout.class);
        target.rawIncludeDiscoveredPro = Utils.findRequiredView(source, R.id.rawIncludeDiscoveredPro, "field 'rawIncludeDiscoveredPro'");
        // btnGoPro and btnWatchAd require the app's own Button class, so a stock android Button
        // under these ids fails the type check.
        target.btnGoPro = Utils.findRequiredViewAsType(source, R.id.btnGoPro, "field 'btnGoPro'", Button.class);
        target.btnWatchAd = Utils.findRequiredViewAsType(source, R.id.btnWatchAd, "field 'btnWatchAd'", Button.class);
        target.tvDiscoveredProMessage = Utils.findRequiredViewAsType(source, R.id.tvDiscoveredProMessage, "field 'tvDiscoveredProMessage'", TextView.class);
        target.tvLangChange = Utils.findRequiredViewAsType(source, R.id.tvLangChange, "field 'tvLangChange'", TextView.class);
        target.tvHeaderTextOne = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextOne, "field 'tvHeaderTextOne'", TextView.class);
        target.tvHeaderTextTwo = Utils.findRequiredViewAsType(source, R.id.tvHeaderTextTwo, "field 'tvHeaderTextTwo'", TextView.class);
        target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must still call this version, or the
     * fields stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be nulled first while the views are still
        // cleared through the local.
        BoundaryTrackerChildFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree, so those views
        // can be released while the fragment itself lives on. Fragment code that reads these
        // fields after this point gets null.
        target.progressBar = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.tv6sDigit1 = null;
        target.tv6sDigit2 = null;
        target.tv6sDigit3 = null;
        target.tv6sDigit4 = null;
        target.tv6sDigit5 = null;
        target.laySix = null;
        target.layLastSix = null;
        target.ivPlayerSix = null;
        target.tvPlayerNameSix = null;
        target.tvTeamNameSix = null;
        target.recycle_6s = null;
        target.recycle_teams = null;
        target.layData = null;
        target.nestedScrollView = null;
        target.llMainSix = null;
        target.ll6Leaderboard = null;
        target.llTeam = null;
        target.llSixCount = null;
        target.rawIncludeDiscoveredPro = null;
        target.btnGoPro = null;
        target.btnWatchAd = null;
        target.tvDiscoveredProMessage = null;
        target.tvLangChange = null;
        target.tvHeaderTextOne = null;
        target.tvHeaderTextTwo = null;
        target.cardMain = null;
    }
}
