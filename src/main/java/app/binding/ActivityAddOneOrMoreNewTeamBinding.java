/*
 * Wraps the team-entry form layout so callers reach its root and eighteen child views through
 * typed final fields. Each inflate method builds the view tree from the layout resource and passes
 * its root to bind. bind looks up every child by id in a fixed order and calls the constructor
 * only when all of them are found. Otherwise it throws a NullPointerException that names the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddOneOrMoreNewTeamBinding {
    /**
     * Root of the inflated tree, stored by reference; every other field points at a descendant of
     * this same view, so all fields describe one hierarchy.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView atCityTown;

    @NonNull
    public final Button btnAddOneMore;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CardView cardAddTeam;

    @NonNull
    public final EditText etCaptainName;

    @NonNull
    public final EditText etCaptainPhoneNumber;

    @NonNull
    public final EditText etTeamName;

    @NonNull
    public final SquaredFrameLayout flAddLogo;

    @NonNull
    public final TextInputLayout ilCaptainName;

    @NonNull
    public final TextInputLayout ilCaptainPhoneNumber;

    @NonNull
    public final TextInputLayout ilLocation;

    @NonNull
    public final TextInputLayout ilTeamName;

    @NonNull
    public final CircleImageView imgVTeamProfilePicture;

    @NonNull
    public final AppCompatImageView ivPickFromContact;

    @NonNull
    public final RelativeLayout layoutPhoneNumber;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCaptainCountryCode;

    @NonNull
    public final TextView tvCircleOverlayButton;

    /**
     * Only stores the given references, with no lookup or null check of its own; the non-null
     * guarantee comes from bind, which reaches this constructor only after every lookup has
     * succeeded.
     */
    public ActivityAddOneOrMoreNewTeamBinding(@NonNull LinearLayout rootView,
            @NonNull AutoCompleteTextView atCityTown, @NonNull Button btnAddOneMore,
            @NonNull Button btnDone, @NonNull CardView cardAddTeam,
            @NonNull EditText etCaptainName, @NonNull EditText etCaptainPhoneNumber,
            @NonNull EditText etTeamName, @NonNull SquaredFrameLayout flAddLogo,
            @NonNull TextInputLayout ilCaptainName, @NonNull TextInputLayout ilCaptainPhoneNumber,
            @NonNull TextInputLayout ilLocation, @NonNull TextInputLayout ilTeamName,
            @NonNull CircleImageView imgVTeamProfilePicture,
            @NonNull AppCompatImageView ivPickFromContact,
            @NonNull RelativeLayout layoutPhoneNumber, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCaptainCountryCode, @NonNull TextView tvCircleOverlayButton) {
        this.rootView = rootView;
        this.atCityTown = atCityTown;
        this.btnAddOneMore = btnAddOneMore;
        this.btnDone = btnDone;
        this.cardAddTeam = cardAddTeam;
        this.etCaptainName = etCaptainName;
        this.etCaptainPhoneNumber = etCaptainPhoneNumber;
        this.etTeamName = etTeamName;
        this.flAddLogo = flAddLogo;
        this.ilCaptainName = ilCaptainName;
        this.ilCaptainPhoneNumber = ilCaptainPhoneNumber;
        this.ilLocation = ilLocation;
        this.ilTeamName = ilTeamName;
        this.imgVTeamProfilePicture = imgVTeamProfilePicture;
        this.ivPickFromContact = ivPickFromContact;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.recyclerView = recyclerView;
        this.tvCaptainCountryCode = tvCaptainCountryCode;
        this.tvCircleOverlayButton = tvCircleOverlayButton;
    }

    /**
     * Returns the LinearLayout passed in at construction, not a new or copied view.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters derived
     * from a container.
     */
    @NonNull
    public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so the inflater can build layout parameters suited to that container.
     * The literal false below stops the inflater from attaching, because attaching there would
     * make it return the parent instead of the layout's own root. Attachment is done by hand
     * afterwards, so bind always receives the layout root.
     */
    @NonNull
    public static ActivityAddOneOrMoreNewTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_one_or_more_new_team, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException
            // before any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup, so when a lookup returns null and break leaves the
     * labelled block, id still holds the failing id. For example, if btnDone is absent, id equals
     * R.id.btnDone when the block is left. Lookups run top to bottom, so only the first absent
     * view is reported even when several are missing.
     */
    @NonNull
    public static ActivityAddOneOrMoreNewTeamBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.atCityTown;
            // findChildViewById searches the children of rootView, and returns null when rootView
            // is not a ViewGroup, so in that case the first lookup already fails.
            AutoCompleteTextView atCityTown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (atCityTown == null) {
                break missingId;
            }

            id = R.id.btnAddOneMore;
            Button btnAddOneMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnAddOneMore == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cardAddTeam;
            CardView cardAddTeam = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardAddTeam == null) {
                break missingId;
            }

            id = R.id.etCaptainName;
            EditText etCaptainName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCaptainName == null) {
                break missingId;
            }

            id = R.id.etCaptainPhoneNumber;
            EditText etCaptainPhoneNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCaptainPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etTeamName;
            EditText etTeamName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etTeamName == null) {
                break missingId;
            }

            id = R.id.flAddLogo;
            SquaredFrameLayout flAddLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flAddLogo == null) {
                break missingId;
            }

            id = R.id.ilCaptainName;
            TextInputLayout ilCaptainName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ilCaptainName == null) {
                break missingId;
            }

            id = R.id.ilCaptainPhoneNumber;
            TextInputLayout ilCaptainPhoneNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ilCaptainPhoneNumber == null) {
                break missingId;
            }

            id = R.id.ilLocation;
            TextInputLayout ilLocation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ilLocation == null) {
                break missingId;
            }

            id = R.id.ilTeamName;
            TextInputLayout ilTeamName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ilTeamName == null) {
                break missingId;
            }

            id = R.id.imgVTeamProfilePicture;
            CircleImageView imgVTeamProfilePicture = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imgVTeamProfilePicture == null) {
                break missingId;
            }

            id = R.id.ivPickFromContact;
            AppCompatImageView ivPickFromContact = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPickFromContact == null) {
                break missingId;
            }

            id = R.id.layoutPhoneNumber;
            RelativeLayout layoutPhoneNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }

            // Unlike every other lookup in this method, this id is read from another package's R
            // class instead of the app's own.
            id = com.luck.picture.lib.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvCaptainCountryCode;
            TextView tvCaptainCountryCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCaptainCountryCode == null) {
                break missingId;
            }

            id = R.id.tvCircleOverlayButton;
            TextView tvCircleOverlayButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCircleOverlayButton == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException, and that happens only after all eighteen lookups have succeeded.
            return new ActivityAddOneOrMoreNewTeamBinding((LinearLayout) rootView, atCityTown,
                    btnAddOneMore, btnDone, cardAddTeam, etCaptainName, etCaptainPhoneNumber, etTeamName,
                    flAddLogo, ilCaptainName, ilCaptainPhoneNumber, ilLocation, ilTeamName,
                    imgVTeamProfilePicture, ivPickFromContact, layoutPhoneNumber, recyclerView,
                    tvCaptainCountryCode, tvCircleOverlayButton);
        }
        // Reached only through a break. getResourceName turns the failing integer id into its full
        // package:type/entry name, so the message reads like "Missing required view with ID:
        // <package>:id/btnDone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
