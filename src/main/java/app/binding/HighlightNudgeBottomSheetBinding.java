/*
 * Binds the bottom-sheet layout, holding its root RelativeLayout and eighteen child views in typed
 * final fields, thirteen of them TextViews. inflate creates the tree from the layout resource and
 * passes its root to bind. bind resolves each child by id in declaration order and calls the
 * constructor only when every one exists. A missing view stops construction with a
 * NullPointerException naming the first absent id. Only the three-argument inflate exists here, so
 * callers always supply a parent argument and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class HighlightNudgeBottomSheetBinding {
    /**
     * Root of the hierarchy that holds all other fields' views; getRoot returns exactly this
     * object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnWatchHighlight;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final SquaredImageView ivPlayer;

    @NonNull
    public final LinearLayout layPOM;

    @NonNull
    public final LinearLayout linearLayoutGrid;

    @NonNull
    public final TextView tvAOvers;

    @NonNull
    public final TextView tvAScore;

    @NonNull
    public final TextView tvBOvers;

    @NonNull
    public final TextView tvBScore;

    @NonNull
    public final TextView tvBatingScore;

    @NonNull
    public final TextView tvBatting;

    @NonNull
    public final TextView tvBowling;

    @NonNull
    public final TextView tvBowlingScore;

    @NonNull
    public final TextView tvMatchResult;

    @NonNull
    public final TextView tvMatchStatus;

    @NonNull
    public final TextView tvTeamAName;

    @NonNull
    public final TextView tvTeamBName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores references only, with no checks; callers who bypass bind must supply views that
     * really belong to one tree, since nothing here verifies that.
     */
    public HighlightNudgeBottomSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnWatchHighlight, @NonNull ImageView imgDivider,
            @NonNull SquaredImageView ivPlayer, @NonNull LinearLayout layPOM,
            @NonNull LinearLayout linearLayoutGrid, @NonNull TextView tvAOvers,
            @NonNull TextView tvAScore, @NonNull TextView tvBOvers, @NonNull TextView tvBScore,
            @NonNull TextView tvBatingScore, @NonNull TextView tvBatting,
            @NonNull TextView tvBowling, @NonNull TextView tvBowlingScore,
            @NonNull TextView tvMatchResult, @NonNull TextView tvMatchStatus,
            @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnWatchHighlight = btnWatchHighlight;
        this.imgDivider = imgDivider;
        this.ivPlayer = ivPlayer;
        this.layPOM = layPOM;
        this.linearLayoutGrid = linearLayoutGrid;
        this.tvAOvers = tvAOvers;
        this.tvAScore = tvAScore;
        this.tvBOvers = tvBOvers;
        this.tvBScore = tvBScore;
        this.tvBatingScore = tvBatingScore;
        this.tvBatting = tvBatting;
        this.tvBowling = tvBowling;
        this.tvBowlingScore = tvBowlingScore;
        this.tvMatchResult = tvMatchResult;
        this.tvMatchStatus = tvMatchStatus;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamBName = tvTeamBName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent gives the inflater a container for building layout parameters, while the literal
     * false keeps the inflater from attaching and returning the parent. The manual addView below
     * then attaches when asked, so bind always gets the layout's own root.
     */
    @NonNull
    public static HighlightNudgeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.highlight_nudge_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so after a break it identifies the view that was not
     * found. For example, if tvMatchResult is the only absent view, the first thirteen lookups
     * succeed, id becomes R.id.tvMatchResult, and the exception names that resource. Views later
     * in the order are never looked up once one fails.
     */
    @NonNull
    public static HighlightNudgeBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnWatchHighlight;
            Button btnWatchHighlight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnWatchHighlight == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.ivPlayer;
            SquaredImageView ivPlayer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPlayer == null) {
                break missingId;
            }

            id = R.id.layPOM;
            LinearLayout layPOM = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layPOM == null) {
                break missingId;
            }

            id = R.id.linearLayoutGrid;
            LinearLayout linearLayoutGrid = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGrid == null) {
                break missingId;
            }

            id = R.id.tvAOvers;
            TextView tvAOvers = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAOvers == null) {
                break missingId;
            }

            id = R.id.tvAScore;
            TextView tvAScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAScore == null) {
                break missingId;
            }

            id = R.id.tvBOvers;
            TextView tvBOvers = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBOvers == null) {
                break missingId;
            }

            id = R.id.tvBScore;
            TextView tvBScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBScore == null) {
                break missingId;
            }

            id = R.id.tvBatingScore;
            TextView tvBatingScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBatingScore == null) {
                break missingId;
            }

            id = R.id.tvBatting;
            TextView tvBatting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBatting == null) {
                break missingId;
            }

            id = R.id.tvBowling;
            TextView tvBowling = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBowling == null) {
                break missingId;
            }

            id = R.id.tvBowlingScore;
            TextView tvBowlingScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvBowlingScore == null) {
                break missingId;
            }

            id = R.id.tvMatchResult;
            TextView tvMatchResult = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMatchResult == null) {
                break missingId;
            }

            id = R.id.tvMatchStatus;
            TextView tvMatchStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMatchStatus == null) {
                break missingId;
            }

            id = R.id.tvTeamAName;
            TextView tvTeamAName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAName == null) {
                break missingId;
            }

            id = R.id.tvTeamBName;
            TextView tvTeamBName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; another root type throws
            // ClassCastException only after all eighteen lookups succeed.
            return new HighlightNudgeBottomSheetBinding((RelativeLayout) rootView,
                    btnWatchHighlight, imgDivider, ivPlayer, layPOM, linearLayoutGrid, tvAOvers,
                    tvAScore, tvBOvers, tvBScore, tvBatingScore, tvBatting, tvBowling,
                    tvBowlingScore, tvMatchResult, tvMatchStatus, tvTeamAName, tvTeamBName, tvTitle);
        }
        // Only reachable by break, so id here is always the one whose lookup returned null.
        // getResourceName converts it to a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
