/*
 * Holds typed references to the views of one inflated share-pin layout, so callers avoid repeated
 * lookups by id. inflate builds the view tree from R.layout.fragment_share_pin, attaches it to a
 * parent only on request, and hands the root to bind. bind looks up each required child by id,
 * fails on the first one it cannot find, and otherwise passes them all to the constructor. Every
 * field is final and set once, and getRoot returns the same root view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Class to get view using ViewBinding
 */
public final class SharePinBinding {
    /**
     * Root of the bound layout. bind casts the view it receives to RelativeLayout only after every
     * child lookup succeeds, so a root of another type fails with ClassCastException, not with the
     * missing-view error.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Each field from here down holds the descendant that bind found under the id spelled like the
     * field. Button and TextView are the imported custom view classes, not the android.widget
     * ones.
     */
    @NonNull
    public final Button btnEnablePin;

    @NonNull
    public final Button btnSharePin;

    @NonNull
    public final LinearLayout lnrMessageView;

    @NonNull
    public final RelativeLayout rltSharePinTitle;

    @NonNull
    public final SwitchCompat switchSharePin;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvPin;

    @NonNull
    public final TextView tvSharePin;

    @NonNull
    public final TextView tvSharePinNote;

    @NonNull
    public final TextView tvSharePinTitle;

    @NonNull
    public final TextView tvSwitchStatus;

    public SharePinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnablePin,
                           @NonNull Button btnSharePin, @NonNull LinearLayout lnrMessageView,
                           @NonNull RelativeLayout rltSharePinTitle,
                           @NonNull SwitchCompat switchSharePin, @NonNull TextView tvMsg,
                           @NonNull TextView tvPin, @NonNull TextView tvSharePin,
                           @NonNull TextView tvSharePinNote,
                           @NonNull TextView tvSharePinTitle,
                           @NonNull TextView tvSwitchStatus) {
        this.rootView = rootView;
        this.btnEnablePin = btnEnablePin;
        this.btnSharePin = btnSharePin;
        this.lnrMessageView = lnrMessageView;
        this.rltSharePinTitle = rltSharePinTitle;
        this.switchSharePin = switchSharePin;
        this.tvMsg = tvMsg;
        this.tvPin = tvPin;
        this.tvSharePin = tvSharePin;
        this.tvSharePinNote = tvSharePinNote;
        this.tvSharePinTitle = tvSharePinTitle;
        this.tvSwitchStatus = tvSwitchStatus;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so a given parent still supplies layout params, then
     * attaches with addView only if asked. attachToParent true therefore needs a non-null parent,
     * or addView throws NullPointerException.
     */
    @NonNull
    public static SharePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharePinBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break out of the labeled block it still
        // names the view that was absent, and the error message below uses it.
        int id;
        missingId:
        {
            // Lookups run in field order and stop at the first miss. If both btnSharePin and tvPin
            // were absent, only btnSharePin would be reported. A view with this id but another
            // type makes the cast throw ClassCastException.
            id = R.id.btnEnablePin;
            Button btnEnablePin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEnablePin == null) {
                break missingId;
            }

            id = R.id.btnSharePin;
            Button btnSharePin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSharePin == null) {
                break missingId;
            }

            id = R.id.lnrMessageView;
            LinearLayout lnrMessageView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrMessageView == null) {
                break missingId;
            }

            id = R.id.rltSharePinTitle;
            RelativeLayout rltSharePinTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rltSharePinTitle == null) {
                break missingId;
            }

            id = R.id.switchSharePin;
            SwitchCompat switchSharePin = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchSharePin == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvPin;
            TextView tvPin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPin == null) {
                break missingId;
            }

            id = R.id.tvSharePin;
            TextView tvSharePin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSharePin == null) {
                break missingId;
            }

            id = R.id.tvSharePinNote;
            TextView tvSharePinNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSharePinNote == null) {
                break missingId;
            }

            id = R.id.tvSharePinTitle;
            TextView tvSharePinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSharePinTitle == null) {
                break missingId;
            }

            id = R.id.tvSwitchStatus;
            TextView tvSwitchStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchStatus == null) {
                break missingId;
            }

            // Reached only after all eleven children were found. The root cast is the last step
            // here that can fail.
            return new SharePinBinding((RelativeLayout) rootView, btnEnablePin, btnSharePin,
                    lnrMessageView, rltSharePinTitle, switchSharePin, tvMsg, tvPin, tvSharePin,
                    tvSharePinNote, tvSharePinTitle, tvSwitchStatus);
        }
        // Turns the numeric id into its full resource name for a readable message. The failure
        // surfaces as NullPointerException; bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
