/*
 * Shows a popup that explains how a team's standing figure was worked out, either as a quotient or
 * as a net run rate. The caller builds it with Companion.newInstance, puts "TournamentInning",
 * "extra_standing_more_info" and "team_name" into its arguments, then calls show. onCreate picks a
 * title-less style, onCreateView makes the window transparent and inflates the binding, and
 * onViewCreated copies the arguments into info, writes the formula texts and wires the close
 * button. onDestroyView drops the binding, so the binding only lives between those two callbacks.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingMoreInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

import app.binding.NrrCalculationInfoBinding;

public final class StandingMoreInfoDialog extends DialogFragment {
    /**
     * The factory returns an instance with no arguments, so the caller must set them before show,
     * or onViewCreated leaves the layout texts untouched.
     */
    public static final StandingMoreInfoDialog.Companion Companion = new StandingMoreInfoDialog.Companion();
    /**
     * Non-null only from onCreateView until onDestroyView, which is why each use below checks it
     * for null first.
     */
    public NrrCalculationInfoBinding binding;
    /**
     * Filled from the parcelable argument in onViewCreated and null until then, so getInfo is only
     * usable after that point.
     */
    public StandingMoreInfo info;

    /**
     * requireNonNull throws a NullPointerException when the fragment has no dialog, for example
     * when it was added as a plain fragment.
     */
    public static final void onCloseClick(StandingMoreInfoDialog fragment, View view) {
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();
    }

    public final StandingMoreInfo getInfo() {
        return this.info;
    }

    public final void setInfo(StandingMoreInfo standingMoreInfo) {
        this.info = standingMoreInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, so it sits in onCreate rather than in a
        // later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        // Throws if the fragment was added without a dialog.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // ARGB 0 is fully transparent, so only the inflated layout's own background shows behind
        // the content.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // attachToParent is false because the fragment returns the root and the framework attaches
        // it to the container.
        NrrCalculationInfoBinding inflate = NrrCalculationInfoBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops the fragment from holding the destroyed view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no text is written, but the close button below is still wired.
        if (getArguments() != null) {
            // true shows the quotient calculation, false the net run rate
            boolean isLiveInning = this.requireArguments().getBoolean("TournamentInning");
            Parcelable parcelable = this.requireArguments().getParcelable("extra_standing_more_info");
            // A missing parcelable throws here rather than failing later in getInfo calls.
            Objects.requireNonNull(parcelable);
            this.setInfo((StandingMoreInfo) parcelable);
            NrrCalculationInfoBinding nrrCalculationInfoBinding = this.binding;
            if (nrrCalculationInfoBinding != null) {
                if (isLiveInning) {
                    // Quotient mode also turns tvMinus and tvMinus1 into the divider text, so
                    // batting and bowling are divided rather than subtracted. With divider text D,
                    // batting 150 and 20 and bowling 120 and 20 read "((150) D (20)) D((120) D
                    // (20))".
                    nrrCalculationInfoBinding.tvFormula.setText(this.getString(R.string.quotient_division));
                    nrrCalculationInfoBinding.tvNrrTitle.setText(this.getString(R.string.quotient));
                    nrrCalculationInfoBinding.tvTitle.setText(this.requireArguments().getString("team_name") + " QUOTIENT");
                    nrrCalculationInfoBinding.tvDivisionDivider1.setText("((" + this.getInfo().getDevision1() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getDevidor1() + "))");
                    nrrCalculationInfoBinding.tvMinus.setText(this.getString(R.string.divider));
                    nrrCalculationInfoBinding.tvMinus1.setText(this.getString(R.string.divider));
                    nrrCalculationInfoBinding.tvDivisionDivider2.setText("((" + this.getInfo().getDevision2() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getDevidor2() + "))");
                    nrrCalculationInfoBinding.tvBattingBowlingValue.setText("((" + this.getInfo().getBattingDevision() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getBattingDevidor() + ")) " + this.getString(R.string.divider) + "((" + this.getInfo().getBowlingDevision() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getBowlingDevidor() + "))");
                    nrrCalculationInfoBinding.tvResult.setText(this.getInfo().getQuotient());
                } else {
                    // The bottom section is shown only in NRR mode.
                    nrrCalculationInfoBinding.viewDivider.setVisibility(View.VISIBLE);
                    // In quotient mode these two views keep whatever visibility the layout gives
                    // them.
                    nrrCalculationInfoBinding.llBottomData.setVisibility(View.VISIBLE);
                    nrrCalculationInfoBinding.tvTitle.setText(this.requireArguments().getString("team_name") + " NRR");
                    nrrCalculationInfoBinding.tvDivisionDivider1.setText("((" + this.getInfo().getDevision1() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getDevidor1() + "))");
                    nrrCalculationInfoBinding.tvDivisionDivider2.setText("((" + this.getInfo().getDevision2() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getDevidor2() + "))");
                    // Same inputs as the quotient example, but joined with a minus: "((150) D
                    // (20)) - ((120) D (20))". tvFormula and tvNrrTitle keep their layout text in
                    // this mode.
                    nrrCalculationInfoBinding.tvBattingBowlingValue.setText("((" + this.getInfo().getBattingDevision() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getBattingDevidor() + ")) - ((" + this.getInfo().getBowlingDevision() + ") " + this.getString(R.string.divider) + " (" + this.getInfo().getBowlingDevidor() + "))");
                    nrrCalculationInfoBinding.tvResult.setText(this.getInfo().getNetRr());
                }
            }
        }
        // Runs whether or not arguments were present, so the dialog can always be closed.
        NrrCalculationInfoBinding nrrCalculationInfoBinding2 = this.binding;
        if (nrrCalculationInfoBinding2 != null) {
            View btnClose = nrrCalculationInfoBinding2.btnClose;
            if (btnClose != null) {
                btnClose.setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        StandingMoreInfoDialog.onCloseClick(StandingMoreInfoDialog.this, view);
                    }
                });
            }
        }
    }

    /**
     * Replaces the base show with a bare add-and-commit transaction.
     */
    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        // Commits allowing state loss so showing after onSaveInstanceState does not crash
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal and the dialog simply does not
            // appear.
            e.printStackTrace();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final StandingMoreInfoDialog newInstance() {
            return new StandingMoreInfoDialog();
        }
    }
}
