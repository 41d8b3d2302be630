/*
 * Holds references to the views of one player card whose root is itself a CardView. There is no
 * inflate method here, so the caller inflates the layout and passes the root to bind. bind casts
 * that root, looks up five child IDs in order, and throws a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerSelectionItemBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Same object as rootView: bind passes the cast root for both fields, so the card is never
     * looked up as a separate child.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final SquaredImageView cvSelectedBackground;

    @NonNull
    public final SquaredImageView imgPlayer;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvPlayerRole;

    public PlayerSelectionItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull SquaredImageView cvSelectedBackground, @NonNull SquaredImageView imgPlayer,
            @NonNull ImageView imgSelected, @NonNull TextView tvPlayerName,
            @NonNull TextView tvPlayerRole) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cvSelectedBackground = cvSelectedBackground;
        this.imgPlayer = imgPlayer;
        this.imgSelected = imgSelected;
        this.tvPlayerName = tvPlayerName;
        this.tvPlayerRole = tvPlayerRole;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * rootView must be a CardView. The cast runs before any lookup, so a root of another type
     * fails with a ClassCastException before any ID is checked.
     */
    @NonNull
    public static PlayerSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is first assigned after this cast because the cast never breaks to the error
            // path; a wrong root type throws here instead.
            CardView cardView = (CardView) rootView;

            id = R.id.cvSelectedBackground;
            SquaredImageView cvSelectedBackground = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
            if (cvSelectedBackground == null) {
                break missingId;
            }

            id = R.id.imgPlayer;
            SquaredImageView imgPlayer = (SquaredImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlayer == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.tvPlayerName;
            TextView tvPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerName == null) {
                break missingId;
            }

            id = R.id.tvPlayerRole;
            TextView tvPlayerRole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerRole == null) {
                break missingId;
            }

            return new PlayerSelectionItemBinding(cardView, cardView,
                    cvSelectedBackground, imgPlayer, imgSelected, tvPlayerName, tvPlayerRole);
        }
        // id holds the first missing ID, for example R.id.imgSelected when the two images before
        // it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
