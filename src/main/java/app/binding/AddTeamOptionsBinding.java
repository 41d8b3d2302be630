/*
 * Binds the views of an options layout whose root is a ScrollView into final fields, so callers
 * reach seventeen child views and one nested search-bar binding without looking them up
 * themselves. Data flows from inflate, which builds the view tree from the layout resource, into
 * bind, which finds each child by ID in a fixed order, and then into the constructor. bind stops
 * at the first child absent from the tree and throws a NullPointerException naming that resource.
 * The binding holds no state beyond the references set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class AddTeamOptionsBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull public final Button btnMoreOption;
    @NonNull public final AppCompatImageView imgDivider;
    @NonNull public final AppCompatImageView imgSharePin;
    @NonNull public final LinearLayout lnrAddFromMyTeams;
    @NonNull public final LinearLayout lnrAddNewTeams;
    @NonNull public final LinearLayout lnrAddViaQrCode;
    @NonNull public final LinearLayout lnrMessageView;
    @NonNull public final LinearLayout lnrShareWhatsApp;
    @NonNull public final RelativeLayout rltSharePinTitle;
    @NonNull public final RelativeLayout rtlSharePin;
    @NonNull public final SwitchCompat switchSharePin;
    @NonNull public final TextView tvMsg;
    @NonNull public final TextView tvPin;
    @NonNull public final TextView tvShare;
    @NonNull public final TextView tvSharePin;
    @NonNull public final TextView tvSharePinNote;
    @NonNull public final TextView tvSwitchStatus;
    /**
     * Not a raw view: the included search bar is wrapped in its own binding class, so its inner
     * views are reached through this object and not through this class.
     */
    @NonNull public final ToolSearchBarBinding viewSearch;

    /**
     * Only stores references and does no lookup or checking, so code that calls it directly must
     * pass views from one tree for the fields to match getRoot.
     */
    public AddTeamOptionsBinding(@NonNull ScrollView rootView, @NonNull Button btnMoreOption, @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgSharePin, @NonNull LinearLayout lnrAddFromMyTeams, @NonNull LinearLayout lnrAddNewTeams, @NonNull LinearLayout lnrAddViaQrCode, @NonNull LinearLayout lnrMessageView, @NonNull LinearLayout lnrShareWhatsApp, @NonNull RelativeLayout rltSharePinTitle, @NonNull RelativeLayout rtlSharePin, @NonNull SwitchCompat switchSharePin, @NonNull TextView tvMsg, @NonNull TextView tvPin, @NonNull TextView tvShare, @NonNull TextView tvSharePin, @NonNull TextView tvSharePinNote, @NonNull TextView tvSwitchStatus, @NonNull ToolSearchBarBinding viewSearch) {
        this.rootView = rootView;
        this.btnMoreOption = btnMoreOption;
        this.imgDivider = imgDivider;
        this.imgSharePin = imgSharePin;
        this.lnrAddFromMyTeams = lnrAddFromMyTeams;
        this.lnrAddNewTeams = lnrAddNewTeams;
        this.lnrAddViaQrCode = lnrAddViaQrCode;
        this.lnrMessageView = lnrMessageView;
        this.lnrShareWhatsApp = lnrShareWhatsApp;
        this.rltSharePinTitle = rltSharePinTitle;
        this.rtlSharePin = rtlSharePin;
        this.switchSharePin = switchSharePin;
        this.tvMsg = tvMsg;
        this.tvPin = tvPin;
        this.tvShare = tvShare;
        this.tvSharePin = tvSharePin;
        this.tvSharePinNote = tvSharePinNote;
        this.tvSwitchStatus = tvSwitchStatus;
        this.viewSearch = viewSearch;
    }

    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddTeamOptionsBinding bind(@NonNull View rootView) {
        // Lookups begin with btnMoreOption and follow the order of the fields. id always holds the
        // ID of the current lookup, and the throw at the end reports that ID if the lookup returns
        // null.
        int id = R.id.btnMoreOption;
        Button btnMoreOption = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnMoreOption != null) {
            id = R.id.imgDivider;
            AppCompatImageView imgDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgDivider != null) {
                id = R.id.imgSharePin;
                AppCompatImageView imgSharePin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgSharePin != null) {
                    id = R.id.lnrAddFromMyTeams;
                    LinearLayout lnrAddFromMyTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (lnrAddFromMyTeams != null) {
                        id = R.id.lnrAddNewTeams;
                        LinearLayout lnrAddNewTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (lnrAddNewTeams != null) {
                            id = R.id.lnrAddViaQrCode;
                            LinearLayout lnrAddViaQrCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (lnrAddViaQrCode != null) {
                                id = R.id.lnrMessageView;
                                LinearLayout lnrMessageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (lnrMessageView != null) {
                                    id = R.id.lnrShareWhatsApp;
                                    LinearLayout lnrShareWhatsApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (lnrShareWhatsApp != null) {
                                        id = R.id.rltSharePinTitle;
                                        RelativeLayout rltSharePinTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rltSharePinTitle != null) {
                                            id = R.id.rtlSharePin;
                                            RelativeLayout rtlSharePin = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (rtlSharePin != null) {
                                                id = R.id.switchSharePin;
                                                SwitchCompat switchSharePin = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                if (switchSharePin != null) {
                                                    id = R.id.tvMsg;
                                                    TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvMsg != null) {
                                                        id = R.id.tvPin;
                                                        TextView tvPin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvPin != null) {
                                                            id = R.id.tvShare;
                                                            TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvShare != null) {
                                                                id = R.id.tvSharePin;
                                                                TextView tvSharePin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSharePin != null) {
                                                                    id = R.id.tvSharePinNote;
                                                                    TextView tvSharePinNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSharePinNote != null) {
                                                                        id = R.id.tvSwitchStatus;
                                                                        TextView tvSwitchStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSwitchStatus != null) {
                                                                            id = R.id.viewSearch;
                                                                            // The search bar is fetched as a plain View because
                                                                            // it is the root of an included layout. Only after
                                                                            // it is found is it passed to
                                                                            // ToolSearchBarBinding.bind to build the nested
                                                                            // binding.
                                                                            View viewSearch = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewSearch != null) {
                                                                                ToolSearchBarBinding bindSearch = ToolSearchBarBinding.bind(viewSearch);
                                                                                // Reached only when all eighteen lookups succeed;
                                                                                // the cast requires rootView to be a ScrollView,
                                                                                // otherwise ClassCastException is thrown instead of
                                                                                // the missing-view error.
                                                                                return new AddTeamOptionsBinding((ScrollView) rootView, btnMoreOption, imgDivider, imgSharePin, lnrAddFromMyTeams, lnrAddNewTeams, lnrAddViaQrCode, lnrMessageView, lnrShareWhatsApp, rltSharePinTitle, rtlSharePin, switchSharePin, tvMsg, tvPin, tvShare, tvSharePin, tvSharePinNote, tvSwitchStatus, bindSearch);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup first returned null, since no branch after that is
        // entered. getResourceName turns the integer in id into its resource name, so the message
        // names the view instead of showing a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AddTeamOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root, not parent. parent is still passed so the root gets layout parameters suited
        // to that parent.
        View root = inflater.inflate(R.layout.activity_add_team_in_tournament_options, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        // The one-argument overload passes null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AddTeamOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root is never attached, and with no parent to build layout
        // parameters, the root's layout width and height attributes are not turned into layout
        // params, so the caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }
}
