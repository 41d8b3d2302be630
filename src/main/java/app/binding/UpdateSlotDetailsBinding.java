/*
 * Gives typed access to the views of the activity_update_slot_details layout. The layout has
 * mirrored TeamA and TeamB groups of text inputs, input wrappers, spinners, tab cards and detail
 * sections, plus radio groups, radio buttons and two buttons. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which resolves all 37 child views in a fixed order and then calls the constructor. If any child
 * is missing or has the wrong class, bind throws and nothing is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class UpdateSlotDetailsBinding {
    /**
     * The layout root, obtained by casting the view handed to bind, so that view must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is com.norvirex.android.view.Button, as is btnGoBack. A platform android.widget.Button
     * with this id would fail the cast in bind.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final Button btnGoBack;

    @NonNull
    public final CardView cardSlotStatus;

    @NonNull
    public final CardView cardTeamATab;

    @NonNull
    public final CardView cardTeamBTab;

    /**
     * Typed as com.norvirex.android.view.RadioButton, like cbBookHalfSlot, rbLeather, rbOther and
     * rbTennis. bind declares the same type, so the layout must use that class for this id.
     */
    @NonNull
    public final RadioButton cbBookFullSlot;

    @NonNull
    public final RadioButton cbBookHalfSlot;

    /**
     * The six et fields come in TeamA/TeamB pairs, each matched by name to an il wrapper. bind
     * resolves every one by its own id, so the pairing rests on names alone and is never checked.
     */
    @NonNull
    public final AutoCompleteTextView etAmountReceivedTeamA;

    @NonNull
    public final AutoCompleteTextView etAmountReceivedTeamB;

    @NonNull
    public final AutoCompleteTextView etContactNameTeamA;

    @NonNull
    public final AutoCompleteTextView etContactNameTeamB;

    @NonNull
    public final AutoCompleteTextView etContactNumberTeamA;

    @NonNull
    public final AutoCompleteTextView etContactNumberTeamB;

    /**
     * This wrapper and etAmountReceivedTeamA are both exposed, because bind finds each by a
     * separate id and neither field is derived from the other.
     */
    @NonNull
    public final TextInputLayout ilAmountReceivedTeamA;

    @NonNull
    public final TextInputLayout ilAmountReceivedTeamB;

    @NonNull
    public final TextInputLayout ilContactNameTeamA;

    @NonNull
    public final TextInputLayout ilContactNameTeamB;

    @NonNull
    public final TextInputLayout ilContactNumberTeamA;

    @NonNull
    public final TextInputLayout ilContactNumberTeamB;

    /**
     * The six lnr sections are held only as references. bind checks that each exists, not where it
     * sits in the tree or whether it is visible.
     */
    @NonNull
    public final LinearLayout lnrBallType;

    @NonNull
    public final LinearLayout lnrBookingDetails;

    @NonNull
    public final LinearLayout lnrBottom;

    @NonNull
    public final LinearLayout lnrTab;

    @NonNull
    public final LinearLayout lnrTeamADetails;

    @NonNull
    public final LinearLayout lnrTeamBDetails;

    /**
     * The two RadioGroups and the three rb buttons are independent fields. bind does not check
     * that rbLeather, rbOther and rbTennis sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroupBallType;

    @NonNull
    public final RadioGroup radioGroupSlotStatus;

    @NonNull
    public final RadioButton rbLeather;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbTennis;

    /**
     * A SmartMaterialSpinner, one per team. The binding holds it only and sets no adapter or
     * items, so callers must fill it before use.
     */
    @NonNull
    public final SmartMaterialSpinner spinnerPaymentModeTeamA;

    @NonNull
    public final SmartMaterialSpinner spinnerPaymentModeTeamB;

    /**
     * The five tv fields use com.norvirex.android.view.TextView, not the platform class, so the
     * layout must declare that class for these ids.
     */
    @NonNull
    public final TextView tvGroundName;

    @NonNull
    public final TextView tvSlotDetails;

    @NonNull
    public final TextView tvSlotStatus;

    @NonNull
    public final TextView tvTeamATabTitle;

    @NonNull
    public final TextView tvTeamBTabTitle;

    public UpdateSlotDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnGoBack, @NonNull CardView cardSlotStatus, @NonNull CardView cardTeamATab, @NonNull CardView cardTeamBTab, @NonNull RadioButton cbBookFullSlot, @NonNull RadioButton cbBookHalfSlot, @NonNull AutoCompleteTextView etAmountReceivedTeamA, @NonNull AutoCompleteTextView etAmountReceivedTeamB, @NonNull AutoCompleteTextView etContactNameTeamA, @NonNull AutoCompleteTextView etContactNameTeamB, @NonNull AutoCompleteTextView etContactNumberTeamA, @NonNull AutoCompleteTextView etContactNumberTeamB, @NonNull TextInputLayout ilAmountReceivedTeamA, @NonNull TextInputLayout ilAmountReceivedTeamB, @NonNull TextInputLayout ilContactNameTeamA, @NonNull TextInputLayout ilContactNameTeamB, @NonNull TextInputLayout ilContactNumberTeamA, @NonNull TextInputLayout ilContactNumberTeamB, @NonNull LinearLayout lnrBallType, @NonNull LinearLayout lnrBookingDetails, @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrTab, @NonNull LinearLayout lnrTeamADetails, @NonNull LinearLayout lnrTeamBDetails, @NonNull RadioGroup radioGroupBallType, @NonNull RadioGroup radioGroupSlotStatus, @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther, @NonNull RadioButton rbTennis, @NonNull SmartMaterialSpinner spinnerPaymentModeTeamA, @NonNull SmartMaterialSpinner spinnerPaymentModeTeamB, @NonNull TextView tvGroundName, @NonNull TextView tvSlotDetails, @NonNull TextView tvSlotStatus, @NonNull TextView tvTeamATabTitle, @NonNull TextView tvTeamBTabTitle) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnGoBack = btnGoBack;
        this.cardSlotStatus = cardSlotStatus;
        this.cardTeamATab = cardTeamATab;
        this.cardTeamBTab = cardTeamBTab;
        this.cbBookFullSlot = cbBookFullSlot;
        this.cbBookHalfSlot = cbBookHalfSlot;
        this.etAmountReceivedTeamA = etAmountReceivedTeamA;
        this.etAmountReceivedTeamB = etAmountReceivedTeamB;
        this.etContactNameTeamA = etContactNameTeamA;
        this.etContactNameTeamB = etContactNameTeamB;
        this.etContactNumberTeamA = etContactNumberTeamA;
        this.etContactNumberTeamB = etContactNumberTeamB;
        this.ilAmountReceivedTeamA = ilAmountReceivedTeamA;
        this.ilAmountReceivedTeamB = ilAmountReceivedTeamB;
        this.ilContactNameTeamA = ilContactNameTeamA;
        this.ilContactNameTeamB = ilContactNameTeamB;
        this.ilContactNumberTeamA = ilContactNumberTeamA;
        this.ilContactNumberTeamB = ilContactNumberTeamB;
        this.lnrBallType = lnrBallType;
        this.lnrBookingDetails = lnrBookingDetails;
        this.lnrBottom = lnrBottom;
        this.lnrTab = lnrTab;
        this.lnrTeamADetails = lnrTeamADetails;
        this.lnrTeamBDetails = lnrTeamBDetails;
        this.radioGroupBallType = radioGroupBallType;
        this.radioGroupSlotStatus = radioGroupSlotStatus;
        this.rbLeather = rbLeather;
        this.rbOther = rbOther;
        this.rbTennis = rbTennis;
        this.spinnerPaymentModeTeamA = spinnerPaymentModeTeamA;
        this.spinnerPaymentModeTeamB = spinnerPaymentModeTeamB;
        this.tvGroundName = tvGroundName;
        this.tvSlotDetails = tvSlotDetails;
        this.tvSlotStatus = tvSlotStatus;
        this.tvTeamATabTitle = tvTeamATabTitle;
        this.tvTeamBTabTitle = tvTeamBTabTitle;
    }

    /**
     * Returns the same LinearLayout the constructor received. This is the view to hand to
     * setContentView or add to a container.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that passes no parent and no attaching. The inflater then has no parent to derive
     * layout params from, and because attachToParent is false, addView is never reached with the
     * null parent.
     */
    @NonNull
    public static UpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when a parent is given. The parent still supplies layout params,
        // and adding the view stays a separate, explicit step.
        View root = inflater.inflate(R.layout.activity_update_slot_details, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, before
        // any lookup happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so inflated roots and roots bound directly go through
        // identical lookups and checks.
        return bind(root);
    }

    @NonNull
    public static UpdateSlotDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out on null. After a break, id holds
        // exactly the id that failed, which is what the code after the block reports.
        missingId: {
            id = R.id.btnDone;
            // findChildViewById is generic, and the result is cast to the declared local type on
            // assignment. A view with this id but another class throws ClassCastException here,
            // not the missing-id exception.
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnGoBack;
            Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (btnGoBack == null) {
                break missingId;
            }

            id = R.id.cardSlotStatus;
            CardView cardSlotStatus = ViewBindings.findChildViewById(rootView, id);
            if (cardSlotStatus == null) {
                break missingId;
            }

            id = R.id.cardTeamATab;
            CardView cardTeamATab = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamATab == null) {
                break missingId;
            }

            id = R.id.cardTeamBTab;
            CardView cardTeamBTab = ViewBindings.findChildViewById(rootView, id);
            if (cardTeamBTab == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If cbBookHalfSlot and tvGroundName were both absent,
            // only cbBookHalfSlot would appear in the exception, because it is checked earlier.
            id = R.id.cbBookFullSlot;
            RadioButton cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
            if (cbBookFullSlot == null) {
                break missingId;
            }

            id = R.id.cbBookHalfSlot;
            RadioButton cbBookHalfSlot = ViewBindings.findChildViewById(rootView, id);
            if (cbBookHalfSlot == null) {
                break missingId;
            }

            // The et lookups run TeamA then TeamB for each of amount, name and number. A layout
            // missing only etContactNameTeamB fails on the fourth et lookup.
            id = R.id.etAmountReceivedTeamA;
            AutoCompleteTextView etAmountReceivedTeamA = ViewBindings.findChildViewById(rootView, id);
            if (etAmountReceivedTeamA == null) {
                break missingId;
            }

            id = R.id.etAmountReceivedTeamB;
            AutoCompleteTextView etAmountReceivedTeamB = ViewBindings.findChildViewById(rootView, id);
            if (etAmountReceivedTeamB == null) {
                break missingId;
            }

            id = R.id.etContactNameTeamA;
            AutoCompleteTextView etContactNameTeamA = ViewBindings.findChildViewById(rootView, id);
            if (etContactNameTeamA == null) {
                break missingId;
            }

            id = R.id.etContactNameTeamB;
            AutoCompleteTextView etContactNameTeamB = ViewBindings.findChildViewById(rootView, id);
            if (etContactNameTeamB == null) {
                break missingId;
            }

            id = R.id.etContactNumberTeamA;
            AutoCompleteTextView etContactNumberTeamA = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumberTeamA == null) {
                break missingId;
            }

            id = R.id.etContactNumberTeamB;
            AutoCompleteTextView etContactNumberTeamB = ViewBindings.findChildViewById(rootView, id);
            if (etContactNumberTeamB == null) {
                break missingId;
            }

            // The il wrappers are looked up only after all six et fields. A layout missing both
            // etContactNumberTeamA and ilContactNumberTeamA reports the et id.
            id = R.id.ilAmountReceivedTeamA;
            TextInputLayout ilAmountReceivedTeamA = ViewBindings.findChildViewById(rootView, id);
            if (ilAmountReceivedTeamA == null) {
                break missingId;
            }

            id = R.id.ilAmountReceivedTeamB;
            TextInputLayout ilAmountReceivedTeamB = ViewBindings.findChildViewById(rootView, id);
            if (ilAmountReceivedTeamB == null) {
                break missingId;
            }

            id = R.id.ilContactNameTeamA;
            TextInputLayout ilContactNameTeamA = ViewBindings.findChildViewById(rootView, id);
            if (ilContactNameTeamA == null) {
                break missingId;
            }

            id = R.id.ilContactNameTeamB;
            TextInputLayout ilContactNameTeamB = ViewBindings.findChildViewById(rootView, id);
            if (ilContactNameTeamB == null) {
                break missingId;
            }

            id = R.id.ilContactNumberTeamA;
            TextInputLayout ilContactNumberTeamA = ViewBindings.findChildViewById(rootView, id);
            if (ilContactNumberTeamA == null) {
                break missingId;
            }

            id = R.id.ilContactNumberTeamB;
            TextInputLayout ilContactNumberTeamB = ViewBindings.findChildViewById(rootView, id);
            if (ilContactNumberTeamB == null) {
                break missingId;
            }

            // The six lnr sections come next. A failure here means all 19 earlier views, the
            // buttons, cards, radio buttons, et fields and il wrappers, were already found.
            id = R.id.lnrBallType;
            LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
            if (lnrBallType == null) {
                break missingId;
            }

            id = R.id.lnrBookingDetails;
            LinearLayout lnrBookingDetails = ViewBindings.findChildViewById(rootView, id);
            if (lnrBookingDetails == null) {
                break missingId;
            }

            id = R.id.lnrBottom;
            LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
            if (lnrBottom == null) {
                break missingId;
            }

            id = R.id.lnrTab;
            LinearLayout lnrTab = ViewBindings.findChildViewById(rootView, id);
            if (lnrTab == null) {
                break missingId;
            }

            id = R.id.lnrTeamADetails;
            LinearLayout lnrTeamADetails = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamADetails == null) {
                break missingId;
            }

            id = R.id.lnrTeamBDetails;
            LinearLayout lnrTeamBDetails = ViewBindings.findChildViewById(rootView, id);
            if (lnrTeamBDetails == null) {
                break missingId;
            }

            // radioGroupBallType and radioGroupSlotStatus are searched as separate ids. Finding
            // the buttons later does not depend on these groups being present.
            id = R.id.radioGroupBallType;
            RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBallType == null) {
                break missingId;
            }

            id = R.id.radioGroupSlotStatus;
            RadioGroup radioGroupSlotStatus = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSlotStatus == null) {
                break missingId;
            }

            // The three ball-type buttons are resolved in the order rbLeather, rbOther, rbTennis,
            // which decides which id is reported if more than one is missing.
            id = R.id.rbLeather;
            RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
            if (rbLeather == null) {
                break missingId;
            }

            id = R.id.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break missingId;
            }

            id = R.id.rbTennis;
            RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
            if (rbTennis == null) {
                break missingId;
            }

            // A spinner declared in the layout as another class with this id throws
            // ClassCastException on this assignment, not the missing-id exception.
            id = R.id.spinnerPaymentModeTeamA;
            SmartMaterialSpinner spinnerPaymentModeTeamA = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaymentModeTeamA == null) {
                break missingId;
            }

            id = R.id.spinnerPaymentModeTeamB;
            SmartMaterialSpinner spinnerPaymentModeTeamB = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPaymentModeTeamB == null) {
                break missingId;
            }

            id = R.id.tvGroundName;
            TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroundName == null) {
                break missingId;
            }

            id = R.id.tvSlotDetails;
            TextView tvSlotDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSlotDetails == null) {
                break missingId;
            }

            id = R.id.tvSlotStatus;
            TextView tvSlotStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSlotStatus == null) {
                break missingId;
            }

            id = R.id.tvTeamATabTitle;
            TextView tvTeamATabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamATabTitle == null) {
                break missingId;
            }

            // This is the last check; getting past it means all 37 child views were found.
            id = R.id.tvTeamBTabTitle;
            TextView tvTeamBTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBTabTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Many
            // neighbouring arguments share a type, so swapping a TeamA/TeamB pair would still
            // compile but store the wrong views. The root cast throws ClassCastException for a
            // non-LinearLayout root.
            return new UpdateSlotDetailsBinding((LinearLayout) rootView, btnDone, btnGoBack,
                    cardSlotStatus, cardTeamATab, cardTeamBTab, cbBookFullSlot, cbBookHalfSlot,
                    etAmountReceivedTeamA, etAmountReceivedTeamB, etContactNameTeamA,
                    etContactNameTeamB, etContactNumberTeamA, etContactNumberTeamB,
                    ilAmountReceivedTeamA, ilAmountReceivedTeamB, ilContactNameTeamA,
                    ilContactNameTeamB, ilContactNumberTeamA, ilContactNumberTeamB, lnrBallType,
                    lnrBookingDetails, lnrBottom, lnrTab, lnrTeamADetails, lnrTeamBDetails,
                    radioGroupBallType, radioGroupSlotStatus, rbLeather, rbOther, rbTennis,
                    spinnerPaymentModeTeamA, spinnerPaymentModeTeamB, tvGroundName, tvSlotDetails,
                    tvSlotStatus, tvTeamATabTitle, tvTeamBTabTitle);
        }
        // If tvSlotStatus were the first missing view, id would still hold R.id.tvSlotStatus. The
        // message would then end with its full name in the package:id/tvSlotStatus form returned
        // by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any object exists, so a layout that does not match this binding never
        // yields a partly filled instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
