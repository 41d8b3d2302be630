/*
 * Gives typed access to the views of the raw_dialog_fragment_team_otp_verify layout, whose root is
 * a RelativeLayout holding, among others, two player lists, a timer text, verify and resend
 * buttons and an included PIN entry. inflate creates the tree and forwards its root to bind. bind
 * either collects all twenty-two required children and passes them to the constructor or throws a
 * NullPointerException naming the first absent id. There is no one-argument inflate here, so
 * callers always pass a parent, possibly null, and the attach flag. The binding only holds
 * references; nothing here fills the lists, starts the timer or sets listeners.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import androidx.viewbinding.ViewBindings;

public final class RawDialogTeamOtpVerifyBinding {
    /**
     * The dialog's top view, the same object passed to bind, typed as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnResendCode;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final AppCompatImageView imgClear;

    @NonNull
    public final AppCompatImageView imgDivider;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout layNumber;

    @NonNull
    public final LinearLayout layResend;

    @NonNull
    public final RelativeLayout lnrMain;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Binding of the included PIN entry layout, found under the id raw_pin_view; the snake_case id
     * and the camelCase field name refer to the same view.
     */
    @NonNull
    public final PinEntryBinding rawPinView;

    /**
     * Both player lists are only located here; adapters and layout managers are not set by this
     * class, so a caller must attach them before any items show.
     */
    @NonNull
    public final RecyclerView recycleTeamAPlayers;

    @NonNull
    public final RecyclerView recycleTeamBPlayers;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvSelectedPlayerInfo;

    @NonNull
    public final TextView tvTeamAName;

    @NonNull
    public final TextView tvTeamBName;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CardView viewSearch;

    /**
     * Stores the references exactly as given, with no checks, which is why bind is the normal way
     * to build an instance.
     */
    public RawDialogTeamOtpVerifyBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText edtSearch,
            @NonNull AppCompatImageView imgClear, @NonNull AppCompatImageView imgDivider,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
            @NonNull LinearLayout layNumber, @NonNull LinearLayout layResend,
            @NonNull RelativeLayout lnrMain, @NonNull NestedScrollView nestedScrollView,
            @NonNull PinEntryBinding rawPinView,
            @NonNull RecyclerView recycleTeamAPlayers,
            @NonNull RecyclerView recycleTeamBPlayers, @NonNull TextView tvDesc,
            @NonNull TextView tvNote, @NonNull TextView tvSelectedPlayerInfo,
            @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTimer,
            @NonNull TextView tvTitle, @NonNull CardView viewSearch) {
        this.rootView = rootView;
        this.btnResendCode = btnResendCode;
        this.btnVerify = btnVerify;
        this.edtSearch = edtSearch;
        this.imgClear = imgClear;
        this.imgDivider = imgDivider;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.layNumber = layNumber;
        this.layResend = layResend;
        this.lnrMain = lnrMain;
        this.nestedScrollView = nestedScrollView;
        this.rawPinView = rawPinView;
        this.recycleTeamAPlayers = recycleTeamAPlayers;
        this.recycleTeamBPlayers = recycleTeamBPlayers;
        this.tvDesc = tvDesc;
        this.tvNote = tvNote;
        this.tvSelectedPlayerInfo = tvSelectedPlayerInfo;
        this.tvTeamAName = tvTeamAName;
        this.tvTeamBName = tvTeamBName;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.viewSearch = viewSearch;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RawDialogTeamOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the inflated dialog root itself; passing
        // true would return parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.raw_dialog_fragment_team_otp_verify, parent, false);
        // A true flag adds the root to parent only after inflation, so it needs a non-null parent;
        // with a null parent and false, the root gets no container layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView in a fixed sequence; the root itself never matches
     * because findChildViewById skips it. A lookup that returns null stops the walk, so later ids
     * go unchecked: for instance, a layout missing both tvTimer and viewSearch is reported as
     * missing tvTimer only.
     */
    @NonNull
    public static RawDialogTeamOtpVerifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Leaving this labelled block by break is the sole route to the throw below, and it leaves
        // id set to the lookup that failed.
        missingId: {
            id = R.id.btnResendCode;
            Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgClear;
            AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layNumber;
            LinearLayout layNumber = ViewBindings.findChildViewById(rootView, id);
            if (layNumber == null) {
                break missingId;
            }

            id = R.id.layResend;
            LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
            if (layResend == null) {
                break missingId;
            }

            // lnrMain is a second RelativeLayout nested inside the root, not the root again.
            id = R.id.lnrMain;
            RelativeLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
            if (lnrMain == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // The PIN entry is resolved as an untyped View and then given to PinEntryBinding.bind,
            // so its inner widgets come from that nested binding.
            id = R.id.raw_pin_view;
            View rawPinView = ViewBindings.findChildViewById(rootView, id);
            if (rawPinView == null) {
                break missingId;
            }
            PinEntryBinding binding_rawPinView = PinEntryBinding.bind(rawPinView);

            id = R.id.recycleTeamAPlayers;
            RecyclerView recycleTeamAPlayers = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamAPlayers == null) {
                break missingId;
            }

            id = R.id.recycleTeamBPlayers;
            RecyclerView recycleTeamBPlayers = ViewBindings.findChildViewById(rootView, id);
            if (recycleTeamBPlayers == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvSelectedPlayerInfo;
            TextView tvSelectedPlayerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPlayerInfo == null) {
                break missingId;
            }

            id = R.id.tvTeamAName;
            TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamAName == null) {
                break missingId;
            }

            id = R.id.tvTeamBName;
            TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamBName == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; an instance is created only after it succeeds, so a binding never
            // exists with some views unresolved.
            id = R.id.viewSearch;
            CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, and several adjacent
            // parameters share a type, such as the four AppCompatImageView and seven TextView
            // ones, so swapping two would still compile but wire the wrong views. The root cast
            // fails with ClassCastException if the top of the tree is not a RelativeLayout.
            return new RawDialogTeamOtpVerifyBinding((RelativeLayout) rootView, btnResendCode,
                    btnVerify, edtSearch, imgClear, imgDivider, ivBack, ivClose, layNumber,
                    layResend, lnrMain, nestedScrollView, binding_rawPinView, recycleTeamAPlayers,
                    recycleTeamBPlayers, tvDesc, tvNote, tvSelectedPlayerInfo, tvTeamAName,
                    tvTeamBName, tvTimer, tvTitle, viewSearch);
        }
        // getResourceName maps the numeric id back to its package:id/entry name, for example
        // <package>:id/raw_pin_view when the PIN entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins that name to a fixed prefix; the exception is unchecked, so it
        // surfaces at bind time unless a caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
