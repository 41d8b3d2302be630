/*
 * Binds the views of a mini player profile layout into a MiniPlayerProfileFragment, wires their
 * click handlers, and undoes both when unbound. The constructor looks up each view by resource id
 * under the given root, casts it to the fragment field's type and stores it on the fragment. Views
 * that also take clicks are kept in this object's own fields so their listeners can be removed
 * later. Each click listener calls a method on the fragment. unbind runs after the constructor,
 * may run only once, and clears every fragment field and listener the constructor set.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * target is non-null from construction until the first unbind, and unbind checks that state to
 * detect a repeated call.
 */
public class MiniPlayerProfileFragment_ViewBinding implements Unbinder {

    public MiniPlayerProfileFragment target;
    /**
     * Clickable views are held here as well as on the fragment because unbind still needs them to
     * detach listeners after the fragment fields are nulled; closeButton has no fragment field at
     * all.
     */
    public View playerPhotoView;
    public View playerNameView;
    public View followView;
    public View shareView;
    public View chatView;
    public View insightsButton;
    public View profileButton;
    public View battingStyleView;
    public View bowlingStyleView;
    public View awardLogoView;
    public View closeButton;

    /**
     * Each required lookup throws if the id is missing under the root, and each cast throws if the
     * view is not of the field's type; the quoted field and method names go into the error
     * message. A wrong layout therefore fails at construction instead of with a null later.
     */
    public MiniPlayerProfileFragment_ViewBinding(MiniPlayerProfileFragment miniPlayerProfileFragment, View view) {
        target = miniPlayerProfileFragment;
        playerPhotoView = Utils.findRequiredView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
        miniPlayerProfileFragment.ivPlayerPhoto = Utils.castView(playerPhotoView, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself on
        // the next main-thread pass, so a fast double tap calls ivPlayerPhoto once.
        playerPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler captures the fragment passed to the constructor, not target, so
                // clearing target in unbind does not stop it; only removing the listener does.
                miniPlayerProfileFragment.ivPlayerPhoto(view);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept in this
        // object, since unbind only has to null the fragment field.
        miniPlayerProfileFragment.ivProTag = Utils.findRequiredViewAsType(view, R.id.ivProTag, "field 'ivProTag'", ImageView.class);
        playerNameView = Utils.findRequiredView(view, R.id.tvPlayerName, "field 'tvPlayerName' and method 'ivAwardLogo'");
        // TextView here is the app's own view class imported above, not android.widget.TextView,
        // so the layout must declare that class or the cast throws.
        miniPlayerProfileFragment.tvPlayerName = Utils.castView(playerNameView, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
        playerNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.ivAwardLogo(view);
            }
        });
        miniPlayerProfileFragment.tvCity = Utils.findRequiredViewAsType(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        miniPlayerProfileFragment.tvSkills = Utils.findRequiredViewAsType(view, R.id.tvSkills, "field 'tvSkills'", TextView.class);
        // Follow, share and chat icons each route to the fragment method named in their
        // description string.
        followView = Utils.findRequiredView(view, R.id.ivFollow, "field 'ivFollow' and method 'btnFollow'");
        miniPlayerProfileFragment.ivFollow = Utils.castView(followView, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
        followView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.btnFollow(view);
            }
        });
        shareView = Utils.findRequiredView(view, R.id.ivShare, "field 'ivShare' and method 'btnShare'");
        miniPlayerProfileFragment.ivShare = Utils.castView(shareView, R.id.ivShare, "field 'ivShare'", ImageView.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.btnShare(view);
            }
        });
        chatView = Utils.findRequiredView(view, R.id.ivChat, "field 'ivChat' and method 'ivChat'");
        miniPlayerProfileFragment.ivChat = Utils.castView(chatView, R.id.ivChat, "field 'ivChat'", ImageView.class);
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.ivChat(view);
            }
        });
        miniPlayerProfileFragment.recycleStats = Utils.findRequiredViewAsType(view, R.id.recycleStats, "field 'recycleStats'", RecyclerView.class);
        insightsButton = Utils.findRequiredView(view, R.id.btnViewInsights, "field 'btnViewInsights' and method 'btnViewInsights'");
        // The insights target is bound as a LinearLayout, so its click listener sits on the whole
        // container rather than on a single button view.
        miniPlayerProfileFragment.btnViewInsights = Utils.castView(insightsButton, R.id.btnViewInsights, "field 'btnViewInsights'", LinearLayout.class);
        insightsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.btnViewInsights(view);
            }
        });
        profileButton = Utils.findRequiredView(view, R.id.btnViewProfile, "field 'btnViewProfile' and method 'btnViewProfile'");
        // Button is likewise the app's own class, and the layout must use it for this cast to
        // succeed.
        miniPlayerProfileFragment.btnViewProfile = Utils.castView(profileButton, R.id.btnViewProfile, "field 'btnViewProfile'", Button.class);
        profileButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.btnViewProfile(view);
            }
        });
        miniPlayerProfileFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        miniPlayerProfileFragment.tvAssociationTag = Utils.findRequiredViewAsType(view, R.id.tvAssociationTag, "field 'tvAssociationTag'", TextView.class);
        miniPlayerProfileFragment.layContent = Utils.findRequiredViewAsType(view, R.id.layContent, "field 'layContent'", LinearLayout.class);
        miniPlayerProfileFragment.ivBottomShadow = Utils.findRequiredViewAsType(view, R.id.ivBottomShadow, "field 'ivBottomShadow'", ImageView.class);
        // The batting and bowling style labels are text views that also take clicks, so they
        // follow the same find, cast and listen steps as the icons.
        battingStyleView = Utils.findRequiredView(view,  R.id.tvBatterStyle, "field 'tvBatterStyle' and method 'tvBatterStyle'");
        miniPlayerProfileFragment.tvBatterStyle = Utils.castView(battingStyleView, R.id.tvBatterStyle, "field 'tvBatterStyle'", TextView.class);
        battingStyleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.tvBatterStyle(view);
            }
        });
        bowlingStyleView = Utils.findRequiredView(view,  R.id.tvBowlerStyle, "field 'tvBowlerStyle' and method 'tvBowlerStyle'");
        miniPlayerProfileFragment.tvBowlerStyle = Utils.castView(bowlingStyleView, R.id.tvBowlerStyle, "field 'tvBowlerStyle'", TextView.class);
        bowlingStyleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.tvBowlerStyle(view);
            }
        });
        awardLogoView = Utils.findRequiredView(view, R.id.ivAwardLogo, "field 'ivAwardLogo' and method 'ivAwardLogo'");
        miniPlayerProfileFragment.ivAwardLogo = Utils.castView(awardLogoView, R.id.ivAwardLogo, "field 'ivAwardLogo'", AppCompatImageView.class);
        awardLogoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.ivAwardLogo(view);
            }
        });
        miniPlayerProfileFragment.layBadgeDetail = Utils.findRequiredViewAsType(view, R.id.layBadgeDetail, "field 'layBadgeDetail'", RelativeLayout.class);
        // The close button only carries a click handler, so it is looked up without a cast and
        // never stored on the fragment; its description names just the method.
        closeButton = Utils.findRequiredView(view, R.id.btnClose, "method 'btnBack'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                miniPlayerProfileFragment.btnBack(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling it before anything else makes a second call
        // throw IllegalStateException instead of touching views already released.
        MiniPlayerProfileFragment miniPlayerProfileFragment = target;
        if (miniPlayerProfileFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Nulling the fragment fields drops its references to the views; fragment code that reads
        // them after unbind sees null.
        miniPlayerProfileFragment.ivPlayerPhoto = null;
        miniPlayerProfileFragment.ivProTag = null;
        miniPlayerProfileFragment.tvPlayerName = null;
        miniPlayerProfileFragment.tvCity = null;
        miniPlayerProfileFragment.tvSkills = null;
        miniPlayerProfileFragment.ivFollow = null;
        miniPlayerProfileFragment.ivShare = null;
        miniPlayerProfileFragment.ivChat = null;
        miniPlayerProfileFragment.recycleStats = null;
        miniPlayerProfileFragment.btnViewInsights = null;
        miniPlayerProfileFragment.btnViewProfile = null;
        miniPlayerProfileFragment.progressBar = null;
        miniPlayerProfileFragment.tvAssociationTag = null;
        miniPlayerProfileFragment.layContent = null;
        miniPlayerProfileFragment.ivBottomShadow = null;
        miniPlayerProfileFragment.tvBatterStyle = null;
        miniPlayerProfileFragment.tvBowlerStyle = null;
        miniPlayerProfileFragment.ivAwardLogo = null;
        miniPlayerProfileFragment.layBadgeDetail = null;
        // Each listener is removed before its reference is dropped, because the listener holds the
        // fragment and the view would otherwise keep routing clicks to it.
        playerPhotoView.setOnClickListener(null);
        playerPhotoView = null;
        playerNameView.setOnClickListener(null);
        playerNameView = null;
        followView.setOnClickListener(null);
        followView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        insightsButton.setOnClickListener(null);
        insightsButton = null;
        profileButton.setOnClickListener(null);
        profileButton = null;
        battingStyleView.setOnClickListener(null);
        battingStyleView = null;
        bowlingStyleView.setOnClickListener(null);
        bowlingStyleView = null;
        awardLogoView.setOnClickListener(null);
        awardLogoView = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
