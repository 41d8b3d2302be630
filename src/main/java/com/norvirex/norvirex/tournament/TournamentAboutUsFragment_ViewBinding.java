/*
 * Binds the view fields of TournamentAboutUsFragment to views looked up in an inflated layout, in
 * ButterKnife's generated style, and clears them again in unbind. The constructor finds each view
 * by id in source and assigns it to the matching field on the fragment, checking the view's type.
 * unbind sets every one of those fields to null, so the fragment stops referencing views it no
 * longer owns. Create one instance per inflated layout and call unbind exactly once; a second call
 * throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentAboutUsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    public TournamentAboutUsFragment target;

    @UiThread
    public TournamentAboutUsFragment_ViewBinding(TournamentAboutUsFragment target, View source) {
        this.target = target;

        // The web field is bound to id tvAboutUs, not an id named after the field, so the layout
        // must hold a WebView under tvAboutUs.
        target.web = Utils.findRequiredViewAsType(source, R.id.tvAboutUs, "field 'web'", WebView.class);
        target.cardAbout = Utils.findRequiredViewAsType(source, R.id.cardAbout, "field 'cardAbout'", CardView.class);
        // This id and several below come from the fully qualified second R class rather than the
        // imported one, so those views must exist under that class's ids. viewEmpty is the one
        // field bound as a plain View, with no type check.
        target.viewEmpty = Utils.findRequiredView(source, com.norvirex.zimbabwecricket.R.id.viewEmpty, "field 'viewEmpty'");
        // TextView here is the imported com.norvirex.android.view class, not
        // android.widget.TextView, so these layout views must be that class or a subclass of it.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAboutUsShare = Utils.findRequiredViewAsType(source, R.id.tvAboutUsShare, "field 'tvAboutUsShare'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvOrganizerName = Utils.findRequiredViewAsType(source, R.id.tvOrganizerName, "field 'tvOrganizerName'", TextView.class);
        target.tvOrganizerLocation = Utils.findRequiredViewAsType(source, R.id.tvOrganizerLocation, "field 'tvOrganizerLocation'", TextView.class);
        target.tvOrganizerTournamentCount = Utils.findRequiredViewAsType(source, R.id.tvOrganizerTournamentCount, "field 'tvOrganizerTournamentCount'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.ivAddOvelay = Utils.findRequiredViewAsType(source, R.id.ivAddOvelay, "field 'ivAddOvelay'", ImageView.class);
        target.tvCircleOverlayButton = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvCircleOverlayButton, "field 'tvCircleOverlayButton'", TextView.class);
        target.cardOrganizer = Utils.findRequiredViewAsType(source, R.id.cardOrganizer, "field 'cardOrganizer'", CardView.class);
        target.layOrganizerDetail = Utils.findRequiredViewAsType(source, R.id.layOrganizerDetail, "field 'layOrganizerDetail'", LinearLayout.class);
        target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
        target.cardShare = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.cardShare, "field 'cardShare'", CardView.class);
        target.cardFindEcosystem = Utils.findRequiredViewAsType(source, R.id.cardFindEcosystem, "field 'cardFindEcosystem'", CardView.class);
        target.layTournamentDetail = Utils.findRequiredViewAsType(source, R.id.layTournamentDetail, "field 'layTournamentDetail'", LinearLayout.class);
        target.lnrRating = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.lnrRating, "field 'lnrRating'", LinearLayout.class);
        target.tvRatings = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvRatings, "field 'tvRatings'", TextView.class);
        target.tvTotalRatings = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.tvTotalRatings, "field 'tvTotalRatings'", TextView.class);
        target.layAssociations = Utils.findRequiredViewAsType(source, R.id.layAssociations, "field 'layAssociations'", LinearLayout.class);
        target.cardAssociation = Utils.findRequiredViewAsType(source, R.id.cardAssociation, "field 'cardAssociation'", CardView.class);
        target.ivWhatsApp = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivWhatsApp, "field 'ivWhatsApp'", ImageView.class);
        target.ivFacebook = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivFacebook, "field 'ivFacebook'", ImageView.class);
        target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.ivTwitter, "field 'ivTwitter'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivMore, "field 'ivMore'", ImageView.class);
        // Button is likewise the app's own view class from the imported package, so a plain
        // platform button under this id fails the type check.
        target.btnFindEcosystem = Utils.findRequiredViewAsType(source, R.id.btnFindEcosystem, "field 'btnFindEcosystem'", Button.class);
        target.imgOrganiserArrow = Utils.findRequiredViewAsType(source, R.id.imgOrganiserArrow, "field 'imgOrganiserArrow'", ImageView.class);
        target.cardQrCode = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.cardQrCode, "field 'cardQrCode'", CardView.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, com.norvirex.zimbabwecricket.R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TournamentAboutUsFragment target = this.target;
        // A second unbind call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the fragment
        // once unbind returns.
        this.target = null;

        // Each field assigned in the constructor is nulled here. Any field added to or removed
        // from one list must change in the other too, or the fragment keeps a reference to a
        // detached view.
        target.web = null;
        target.cardAbout = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvAboutUsShare = null;
        target.tvDetail = null;
        target.tvOrganizerName = null;
        target.tvOrganizerLocation = null;
        target.tvOrganizerTournamentCount = null;
        target.ivImage = null;
        target.ivAddOvelay = null;
        target.tvCircleOverlayButton = null;
        target.cardOrganizer = null;
        target.layOrganizerDetail = null;
        target.cardTournament = null;
        target.cardShare = null;
        target.cardFindEcosystem = null;
        target.layTournamentDetail = null;
        target.lnrRating = null;
        target.tvRatings = null;
        target.tvTotalRatings = null;
        target.layAssociations = null;
        target.cardAssociation = null;
        target.ivWhatsApp = null;
        target.ivFacebook = null;
        target.ivTwitter = null;
        target.ivMore = null;
        target.btnFindEcosystem = null;
        target.imgOrganiserArrow = null;
        target.cardQrCode = null;
        target.ivFullScreen = null;
        target.ivShare = null;
        target.ivQrCode = null;
    }
}
