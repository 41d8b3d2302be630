/*
 * Wraps the activity_add_player_options layout in an object holding one typed reference per
 * required child view, so callers reach each view through a field instead of repeated lookups.
 * Views enter through inflate, which builds the tree, optionally attaches it to a parent and hands
 * the root to bind. bind resolves every id in a fixed order and either calls the constructor with
 * all results or throws, naming the first id it could not find. The root must be a ScrollView, and
 * the included search layout is exposed as a nested SearchViewBinding rather than a plain view.
 * The fields are final, so a binding keeps the same views for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AddPlayerOptionsBinding {
    /**
     * Top of the bound tree: the view bind was given, cast to ScrollView, and the one to place on
     * screen or in a parent.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button btnMoreOption;

    @NonNull
    public final AppCompatImageView imgCopy;

    @NonNull
    public final SquaredImageView ivShareTeamLink;

    @NonNull
    public final SquaredImageView ivShareTeamLinkQR;

    @NonNull
    public final SquaredImageView ivTeamLinkQrCode;

    @NonNull
    public final LinearLayout lnrAddFromContact;

    @NonNull
    public final LinearLayout lnrAddPlayerInBulk;

    @NonNull
    public final LinearLayout lnrAddViaPhoneNumber;

    @NonNull
    public final LinearLayout lnrAddViaQrCode;

    @NonNull
    public final LinearLayout lnrAddViaTeamLink;

    @NonNull
    public final LinearLayout lnrShareWhatsApp;

    @NonNull
    public final LinearLayout lnrTeamLink;

    /**
     * Not a view but the binding of an included layout; that layout's own child views are reached
     * through this object.
     */
    @NonNull
    public final SearchViewBinding searchView;

    @NonNull
    public final TextView tvAddViewPhoneNumber;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvTeamLinkQrNote;

    @NonNull
    public final TextView tvTeamLinkQrTitle;

    @NonNull
    public final TextView tvTeamLinkTitle;

    /**
     * Only stores its arguments and checks nothing, so a caller other than bind must pass views
     * that really belong to one tree under rootView.
     */
    public AddPlayerOptionsBinding(@NonNull ScrollView rootView, @NonNull Button btnMoreOption,
            @NonNull AppCompatImageView imgCopy, @NonNull SquaredImageView ivShareTeamLink,
            @NonNull SquaredImageView ivShareTeamLinkQR,
            @NonNull SquaredImageView ivTeamLinkQrCode, @NonNull LinearLayout lnrAddFromContact,
            @NonNull LinearLayout lnrAddPlayerInBulk,
            @NonNull LinearLayout lnrAddViaPhoneNumber,
            @NonNull LinearLayout lnrAddViaQrCode,
            @NonNull LinearLayout lnrAddViaTeamLink,
            @NonNull LinearLayout lnrShareWhatsApp,
            @NonNull LinearLayout lnrTeamLink,
            @NonNull SearchViewBinding searchView,
            @NonNull TextView tvAddViewPhoneNumber,
            @NonNull TextView tvLink,
            @NonNull TextView tvTeamLinkQrNote,
            @NonNull TextView tvTeamLinkQrTitle,
            @NonNull TextView tvTeamLinkTitle) {
        this.rootView = rootView;
        this.btnMoreOption = btnMoreOption;
        this.imgCopy = imgCopy;
        this.ivShareTeamLink = ivShareTeamLink;
        this.ivShareTeamLinkQR = ivShareTeamLinkQR;
        this.ivTeamLinkQrCode = ivTeamLinkQrCode;
        this.lnrAddFromContact = lnrAddFromContact;
        this.lnrAddPlayerInBulk = lnrAddPlayerInBulk;
        this.lnrAddViaPhoneNumber = lnrAddViaPhoneNumber;
        this.lnrAddViaQrCode = lnrAddViaQrCode;
        this.lnrAddViaTeamLink = lnrAddViaTeamLink;
        this.lnrShareWhatsApp = lnrShareWhatsApp;
        this.lnrTeamLink = lnrTeamLink;
        this.searchView = searchView;
        this.tvAddViewPhoneNumber = tvAddViewPhoneNumber;
        this.tvLink = tvLink;
        this.tvTeamLinkQrNote = tvTeamLinkQrNote;
        this.tvTeamLinkQrTitle = tvTeamLinkQrTitle;
        this.tvTeamLinkTitle = tvTeamLinkTitle;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: no layout params are taken from a container and the
     * root is left detached, so the caller must add getRootView() somewhere itself.
     */
    @NonNull
    public static AddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPlayerOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the new layout root
        // rather than parent; that root is what bind needs, and parent still supplies layout
        // params when it is non-null.
        View root = inflater.inflate(R.layout.activity_add_player_options, parent, false);
        // Attaching is done by hand after inflation, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree by finding each required descendant by id;
     * the root itself is excluded because findChildViewById skips it. Lookups run in declaration
     * order and stop at the first miss, so if both imgCopy and tvLink were absent the error would
     * name imgCopy and tvLink would never be checked.
     */
    @NonNull
    public static AddPlayerOptionsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Every miss breaks out of this block to the shared throw below, while full success
        // returns from inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.btnMoreOption;
            Button btnMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreOption == null) {
                break missingId;
            }

            id = R.id.imgCopy;
            AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
            if (imgCopy == null) {
                break missingId;
            }

            id = R.id.ivShareTeamLink;
            SquaredImageView ivShareTeamLink = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTeamLink == null) {
                break missingId;
            }

            id = R.id.ivShareTeamLinkQR;
            SquaredImageView ivShareTeamLinkQR = ViewBindings.findChildViewById(rootView, id);
            if (ivShareTeamLinkQR == null) {
                break missingId;
            }

            id = R.id.ivTeamLinkQrCode;
            SquaredImageView ivTeamLinkQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivTeamLinkQrCode == null) {
                break missingId;
            }

            id = R.id.lnrAddFromContact;
            LinearLayout lnrAddFromContact = ViewBindings.findChildViewById(rootView, id);
            if (lnrAddFromContact == null) {
                break missingId;
            }

            id = R.id.lnrAddPlayerInBulk;
            LinearLayout lnrAddPlayerInBulk = ViewBindings.findChildViewById(rootView, id);
            if (lnrAddPlayerInBulk == null) {
                break missingId;
            }

            id = R.id.lnrAddViaPhoneNumber;
            LinearLayout lnrAddViaPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (lnrAddViaPhoneNumber == null) {
                break missingId;
            }

            id = R.id.lnrAddViaQrCode;
            LinearLayout lnrAddViaQrCode = ViewBindings.findChildViewById(rootView, id);
            if (lnrAddViaQrCode == null) {
                break missingId;
            }

            id = R.id.lnrAddViaTeamLink;
            LinearLayout lnrAddViaTeamLink = ViewBindings.findChildViewById(rootView, id);
            if (lnrAddViaTeamLink == null) {
                break missingId;
            }

            id = R.id.lnrShareWhatsApp;
            LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (lnrShareWhatsApp == null) {
                break missingId;
            }

            id = R.id.lnrTeamLink;
            LinearLayout lnrTeamLink = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamLink == null) {
                break missingId;
            }

            // The search entry is looked up as a plain View and then passed to
            // SearchViewBinding.bind, which is why the field holds a binding instead of a widget.
            id = R.id.searchView;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

            id = R.id.tvAddViewPhoneNumber;
            TextView tvAddViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAddViewPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tvTeamLinkQrNote;
            TextView tvTeamLinkQrNote = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamLinkQrNote == null) {
                break missingId;
            }

            id = R.id.tvTeamLinkQrTitle;
            TextView tvTeamLinkQrTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamLinkQrTitle == null) {
                break missingId;
            }

            id = R.id.tvTeamLinkTitle;
            TextView tvTeamLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamLinkTitle == null) {
                break missingId;
            }

            // The cast expects the root to be a ScrollView; a tree that has every id but a
            // different root type fails here with ClassCastException rather than with the
            // missing-view error.
            return new AddPlayerOptionsBinding((ScrollView) rootView, btnMoreOption, imgCopy,
                    ivShareTeamLink, ivShareTeamLinkQR, ivTeamLinkQrCode, lnrAddFromContact,
                    lnrAddPlayerInBulk, lnrAddViaPhoneNumber, lnrAddViaQrCode, lnrAddViaTeamLink,
                    lnrShareWhatsApp, lnrTeamLink, binding_searchView, tvAddViewPhoneNumber, tvLink,
                    tvTeamLinkQrNote, tvTeamLinkQrTitle, tvTeamLinkTitle);
        }
        // Turns the failing id back into its full resource name, in the form package:id/entry, so
        // the message reads like Missing required view with ID: <package>:id/tvLink.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so no caller is forced to handle it, and
        // a layout that lacks a view fails at bind time rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
