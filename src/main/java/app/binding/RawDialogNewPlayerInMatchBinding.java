/*
 * Binds the card-rooted layout raw_dialog_new_player_in_match. Its children include a player
 * photo, name and style texts, two RecyclerViews, footer rows, a StoriesProgressView, and an
 * included divider wrapped in a RootLinearBinding. The single inflate overload takes a parent and
 * an attach flag, builds the tree and calls bind. bind finds sixteen children by id in a fixed
 * order and returns an instance only when all of them are present; otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class RawDialogNewPlayerInMatchBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Declared as a TextView, so whatever view holds R.id.btnViewInsights must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView btnViewInsights;

    @NonNull
    public final ImageView ivGraphics;

    @NonNull
    public final CircleImageView ivPlayerPhoto;

    @NonNull
    public final RelativeLayout layBadgeDetail;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final LinearLayout layFooter1;

    @NonNull
    public final LinearLayout layFooter2;

    /**
     * Holds the RootLinearBinding built from the included divider, not the divider view itself.
     */
    @NonNull
    public final RootLinearBinding rawCurrentFormDivider;

    @NonNull
    public final RecyclerView recyclePlayerStats;

    @NonNull
    public final RecyclerView rvCurrentFormStatement;

    @NonNull
    public final StoriesProgressView stories;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvFooter1;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvStyle;

    @NonNull
    public final TextView tvTitle;

    public RawDialogNewPlayerInMatchBinding(@NonNull CardView rootView,
            @NonNull TextView btnViewInsights, @NonNull ImageView ivGraphics,
            @NonNull CircleImageView ivPlayerPhoto, @NonNull RelativeLayout layBadgeDetail,
            @NonNull LinearLayout layContent, @NonNull LinearLayout layFooter1,
            @NonNull LinearLayout layFooter2, @NonNull RootLinearBinding rawCurrentFormDivider,
            @NonNull RecyclerView recyclePlayerStats, @NonNull RecyclerView rvCurrentFormStatement,
            @NonNull StoriesProgressView stories, @NonNull TextView tvFooter,
            @NonNull TextView tvFooter1, @NonNull TextView tvPlayerName, @NonNull TextView tvStyle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnViewInsights = btnViewInsights;
        this.ivGraphics = ivGraphics;
        this.ivPlayerPhoto = ivPlayerPhoto;
        this.layBadgeDetail = layBadgeDetail;
        this.layContent = layContent;
        this.layFooter1 = layFooter1;
        this.layFooter2 = layFooter2;
        this.rawCurrentFormDivider = rawCurrentFormDivider;
        this.recyclePlayerStats = recyclePlayerStats;
        this.rvCurrentFormStatement = rvCurrentFormStatement;
        this.stories = stories;
        this.tvFooter = tvFooter;
        this.tvFooter1 = tvFooter1;
        this.tvPlayerName = tvPlayerName;
        this.tvStyle = tvStyle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public CardView getRoot() {
        // Returns the same view that bind received, cast to CardView.
        return rootView;
    }

    @NonNull
    public static RawDialogNewPlayerInMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater make layout params for the root without attaching it. When
        // attachToParent is true, parent must not be null, because addView is then called on it.
        View root = inflater.inflate(R.layout.raw_dialog_new_player_in_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws, the card has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static RawDialogNewPlayerInMatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnViewInsights;
            // findChildViewById returns a generic type, so a view of a different class under this
            // id throws a ClassCastException on assignment instead of taking the missing-view
            // path.
            TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
            if (btnViewInsights == null) {
                break missingId;
            }

            id = R.id.ivGraphics;
            ImageView ivGraphics = ViewBindings.findChildViewById(rootView, id);
            if (ivGraphics == null) {
                break missingId;
            }

            id = R.id.ivPlayerPhoto;
            CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerPhoto == null) {
                break missingId;
            }

            id = R.id.layBadgeDetail;
            RelativeLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
            if (layBadgeDetail == null) {
                break missingId;
            }

            id = R.id.layContent;
            LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.layFooter1;
            LinearLayout layFooter1 = ViewBindings.findChildViewById(rootView, id);
            if (layFooter1 == null) {
                break missingId;
            }

            id = R.id.layFooter2;
            LinearLayout layFooter2 = ViewBindings.findChildViewById(rootView, id);
            if (layFooter2 == null) {
                break missingId;
            }

            id = R.id.rawCurrentFormDivider;
            // Found as a plain View and then wrapped. The wrapping happens before the RecyclerView
            // lookups, so if RootLinearBinding.bind throws, those lookups never run.
            View rawCurrentFormDivider = ViewBindings.findChildViewById(rootView, id);
            if (rawCurrentFormDivider == null) {
                break missingId;
            }
            RootLinearBinding binding_rawCurrentFormDivider = RootLinearBinding.bind(rawCurrentFormDivider);

            id = R.id.recyclePlayerStats;
            RecyclerView recyclePlayerStats = ViewBindings.findChildViewById(rootView, id);
            if (recyclePlayerStats == null) {
                break missingId;
            }

            id = R.id.rvCurrentFormStatement;
            RecyclerView rvCurrentFormStatement = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrentFormStatement == null) {
                break missingId;
            }

            id = R.id.stories;
            StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
            if (stories == null) {
                break missingId;
            }

            id = R.id.tvFooter;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.id.tvFooter1;
            TextView tvFooter1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter1 == null) {
                break missingId;
            }

            id = R.id.tvPlayerName;
            TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tvStyle;
            TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvStyle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a CardView root. Any other root throws a ClassCastException here,
            // even though every child was found.
            return new RawDialogNewPlayerInMatchBinding((CardView) rootView, btnViewInsights,
                    ivGraphics, ivPlayerPhoto, layBadgeDetail, layContent, layFooter1, layFooter2,
                    binding_rawCurrentFormDivider, recyclePlayerStats, rvCurrentFormStatement,
                    stories, tvFooter, tvFooter1, tvPlayerName, tvStyle, tvTitle);
        }
        // Reached only through a break, with id set to the first lookup that failed. If tvStyle
        // and tvTitle are both absent, for example, the message names only tvStyle, because it is
        // looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
