/*
 * Collects typed references to every required view of the full team-scorecard layout, including a
 * nested EmptyBinding built from the viewEmpty child. inflate builds
 * R.layout.fragment_team_full_scorecard, attaches it to the parent only on request, and passes the
 * root to bind. bind walks the required ids in a fixed order, exits at the first one with no
 * matching descendant and reports it by resource name. Otherwise it builds the holder, storing the
 * root twice, as rootView and as rootLayout, and wrapping the viewEmpty child with
 * EmptyBinding.bind. All fields are final, so the holder never changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Class to get view using ViewBinding
 */
public final class TeamScorecardBinding {
    /**
     * The inflated root. It is the very same object as rootLayout, because bind passes the cast
     * root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The fields from here on are the descendants that bind located by the id of the same name.
     * rootLayout and viewEmpty are the exceptions and are set up differently.
     */
    @NonNull
    public final LinearLayout cardBowl;

    @NonNull
    public final LinearLayout cardTop;

    @NonNull
    public final AppCompatImageView divider;

    @NonNull
    public final AppCompatImageView imgScoreLand;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivRaw;

    @NonNull
    public final RelativeLayout layData;

    @NonNull
    public final RelativeLayout layExpand;

    @NonNull
    public final LinearLayout lnrBall;

    @NonNull
    public final LinearLayout lnrBowlingHeader;

    @NonNull
    public final LinearLayout lnrWkt;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recycleBatting;

    @NonNull
    public final RecyclerView recycleBowling;

    @NonNull
    public final RecyclerView recycleWkt;

    @NonNull
    public final RelativeLayout relScoreName;

    /**
     * Declared as LinearLayout, and bind casts to that declared type, so the view with this id
     * must be a LinearLayout even though other rel-prefixed fields are RelativeLayouts.
     */
    @NonNull
    public final LinearLayout relToBat;

    @NonNull
    public final RelativeLayout rltExtras;

    @NonNull
    public final RelativeLayout rltTotal;

    /**
     * Not looked up by id: it is rootView cast to LinearLayout, so it can never be missing.
     * Changing the view through either field affects the same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvEconomyText;

    @NonNull
    public final TextView tvInningName;

    @NonNull
    public final TextView tvMaidenText;

    @NonNull
    public final TextView tvOversText;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtExtras;

    @NonNull
    public final TextView txtPenaltyRun;

    @NonNull
    public final TextView txtRunRate;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtScoreName;

    @NonNull
    public final TextView txtTeamRr;

    @NonNull
    public final TextView txtToBat;

    /**
     * A nested holder rather than a raw view. It wraps the child found under the viewEmpty id, and
     * whatever EmptyBinding exposes is reached through it.
     */
    @NonNull
    public final EmptyBinding viewEmpty;

    public TeamScorecardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBowl,
                                @NonNull LinearLayout cardTop, @NonNull AppCompatImageView divider,
                                @NonNull AppCompatImageView imgScoreLand,
                                @NonNull AppCompatImageView ivArrow,
                                @NonNull AppCompatImageView ivRaw, @NonNull RelativeLayout layData,
                                @NonNull RelativeLayout layExpand, @NonNull LinearLayout lnrBall,
                                @NonNull LinearLayout lnrBowlingHeader, @NonNull LinearLayout lnrWkt,
                                @NonNull ProgressBar progressBar,
                                @NonNull RecyclerView recycleBatting,
                                @NonNull RecyclerView recycleBowling,
                                @NonNull RecyclerView recycleWkt,
                                @NonNull RelativeLayout relScoreName, @NonNull LinearLayout relToBat,
                                @NonNull RelativeLayout rltExtras, @NonNull RelativeLayout rltTotal,
                                @NonNull LinearLayout rootLayout,
                                @NonNull TextView tvEconomyText, @NonNull TextView tvInningName,
                                @NonNull TextView tvMaidenText,
                                @NonNull TextView tvOversText, @NonNull TextView txtError,
                                @NonNull TextView txtExtras,
                                @NonNull TextView txtPenaltyRun,
                                @NonNull TextView txtRunRate,
                                @NonNull TextView txtScore, @NonNull TextView txtScoreName,
                                @NonNull TextView txtTeamRr,
                                @NonNull TextView txtToBat, @NonNull EmptyBinding viewEmpty) {
        this.rootView = rootView;
        this.cardBowl = cardBowl;
        this.cardTop = cardTop;
        this.divider = divider;
        this.imgScoreLand = imgScoreLand;
        this.ivArrow = ivArrow;
        this.ivRaw = ivRaw;
        this.layData = layData;
        this.layExpand = layExpand;
        this.lnrBall = lnrBall;
        this.lnrBowlingHeader = lnrBowlingHeader;
        this.lnrWkt = lnrWkt;
        this.progressBar = progressBar;
        this.recycleBatting = recycleBatting;
        this.recycleBowling = recycleBowling;
        this.recycleWkt = recycleWkt;
        this.relScoreName = relScoreName;
        this.relToBat = relToBat;
        this.rltExtras = rltExtras;
        this.rltTotal = rltTotal;
        this.rootLayout = rootLayout;
        this.tvEconomyText = tvEconomyText;
        this.tvInningName = tvInningName;
        this.tvMaidenText = tvMaidenText;
        this.tvOversText = tvOversText;
        this.txtError = txtError;
        this.txtExtras = txtExtras;
        this.txtPenaltyRun = txtPenaltyRun;
        this.txtRunRate = txtRunRate;
        this.txtScore = txtScore;
        this.txtScoreName = txtScoreName;
        this.txtTeamRr = txtTeamRr;
        this.txtToBat = txtToBat;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Returns the root LinearLayout, the same object held in rootLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to inflate keeps the layout params derived from the parent without attaching.
     * addView then attaches only when attachToParent is true, which requires a non-null parent or
     * addView throws NullPointerException. The result always comes from bind, so a layout lacking
     * a required id fails here as well.
     */
    @NonNull
    public static TeamScorecardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_team_full_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamScorecardBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the id left in it after a break is the one that failed.
        // The rootLayout step and the EmptyBinding.bind call do not change it.
        int id;
        missingId:
        {
            // Lookups follow field order and the first miss wins. With both cardTop and txtToBat
            // absent, the error names cardTop, because the block exits at the second check.
            id = R.id.cardBowl;
            LinearLayout cardBowl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardBowl == null) {
                break missingId;
            }

            id = R.id.cardTop;
            LinearLayout cardTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardTop == null) {
                break missingId;
            }

            id = R.id.divider;
            AppCompatImageView divider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgScoreLand;
            AppCompatImageView imgScoreLand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgScoreLand == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivRaw;
            AppCompatImageView ivRaw = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRaw == null) {
                break missingId;
            }

            id = R.id.layData;
            RelativeLayout layData = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layData == null) {
                break missingId;
            }

            id = R.id.layExpand;
            RelativeLayout layExpand = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layExpand == null) {
                break missingId;
            }

            id = R.id.lnrBall;
            LinearLayout lnrBall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrBall == null) {
                break missingId;
            }

            id = R.id.lnrBowlingHeader;
            LinearLayout lnrBowlingHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrBowlingHeader == null) {
                break missingId;
            }

            id = R.id.lnrWkt;
            LinearLayout lnrWkt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrWkt == null) {
                break missingId;
            }

            // This id constant comes from a different package's R class rather than the app's own
            // R. The lookup matches whichever descendant carries that integer id.
            id = com.razorpay.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycleBatting;
            RecyclerView recycleBatting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleBatting == null) {
                break missingId;
            }

            id = R.id.recycleBowling;
            RecyclerView recycleBowling = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleBowling == null) {
                break missingId;
            }

            id = R.id.recycleWkt;
            RecyclerView recycleWkt = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleWkt == null) {
                break missingId;
            }

            id = R.id.relScoreName;
            RelativeLayout relScoreName = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relScoreName == null) {
                break missingId;
            }

            id = R.id.relToBat;
            LinearLayout relToBat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (relToBat == null) {
                break missingId;
            }

            id = R.id.rltExtras;
            RelativeLayout rltExtras = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltExtras == null) {
                break missingId;
            }

            id = R.id.rltTotal;
            RelativeLayout rltTotal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltTotal == null) {
                break missingId;
            }

            // The root itself, cast without a lookup or null check. A root of another type throws
            // ClassCastException here, after the first nineteen lookups have already succeeded.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvEconomyText;
            TextView tvEconomyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEconomyText == null) {
                break missingId;
            }

            id = R.id.tvInningName;
            TextView tvInningName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInningName == null) {
                break missingId;
            }

            id = R.id.tvMaidenText;
            TextView tvMaidenText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaidenText == null) {
                break missingId;
            }

            id = R.id.tvOversText;
            TextView tvOversText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOversText == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txtExtras;
            TextView txtExtras = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtExtras == null) {
                break missingId;
            }

            id = R.id.txtPenaltyRun;
            TextView txtPenaltyRun = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtPenaltyRun == null) {
                break missingId;
            }

            id = R.id.txtRunRate;
            TextView txtRunRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtRunRate == null) {
                break missingId;
            }

            id = R.id.txtScore;
            TextView txtScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txtScoreName;
            TextView txtScoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtScoreName == null) {
                break missingId;
            }

            id = R.id.txtTeamRr;
            TextView txtTeamRr = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTeamRr == null) {
                break missingId;
            }

            id = R.id.txtToBat;
            TextView txtToBat = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtToBat == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            // Kept as a plain View, because its concrete type is not needed here. Only its
            // presence is checked before it is handed to EmptyBinding.bind.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Whatever EmptyBinding.bind throws propagates unchanged out of this method, since no
            // try surrounds this call.
            EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

            // Reached only after all thirty-two id lookups have succeeded. rootLayout fills both
            // the rootView and the rootLayout arguments.
            return new TeamScorecardBinding(rootLayout, cardBowl, cardTop, divider,
                    imgScoreLand, ivArrow, ivRaw, layData, layExpand, lnrBall, lnrBowlingHeader,
                    lnrWkt, progressBar, recycleBatting, recycleBowling, recycleWkt, relScoreName,
                    relToBat, rltExtras, rltTotal, rootLayout, tvEconomyText, tvInningName,
                    tvMaidenText, tvOversText, txtError, txtExtras, txtPenaltyRun, txtRunRate,
                    txtScore, txtScoreName, txtTeamRr, txtToBat, binding_viewEmpty);
        }
        // Converts the failing id to its full resource name, of the form package:id/cardTop, and
        // reports it as a NullPointerException instead of returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
