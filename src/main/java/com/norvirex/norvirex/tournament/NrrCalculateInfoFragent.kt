/*
 * Shows a dialog that spells out how a team's standing figure is worked out, from a
 * StandingMoreInfo object and a team name passed in the fragment arguments. The boolean argument
 * "TournamentInning" picks between two forms. The quotient form rewrites the formula and title
 * labels and joins the batting and bowling terms with the divider string. The NRR form reveals an
 * extra bottom block and joins the terms with " - ". In both forms the result is a string already
 * held by info, and the close button dismisses the dialog.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StandingMoreInfo

class NrrCalculateInfoFragent : DialogFragment() {

    /**
     * Set only in onViewCreated when arguments exist; reading it before then, or when no arguments
     * were given, throws UninitializedPropertyAccessException.
     */
    internal lateinit var info: StandingMoreInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Assumes the fragment is shown as a dialog, so dialog is non-null here; the transparent
        // window lets only the layout's own background show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The two-argument inflate attaches to container only when it is non-null; for a shown
        // dialog it is null, so the inflated layout itself is returned.
        return inflater.inflate(
            R.layout.raw_dialog_nrr_calculation_info,
            container
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments every label keeps its layout text and only the close button is wired
        // below.
        if (arguments != null) {
            val TournamentInning = requireArguments().getBoolean("TournamentInning")
            // The !! throws if the caller did not put this parcelable under the key.
            info = requireArguments().getParcelable("extra_standing_more_info")!!
            if (TournamentInning) {
                requireView().findViewById<TextView>(R.id.tvFormula).text =
                    getString(R.string.quotient_division)
                requireView().findViewById<TextView>(R.id.tvNrrTitle).text =
                    getString(R.string.quotient)
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    requireArguments().getString("team_name") + " QUOTIENT"
                // For example, devision1 = 120 and devidor1 = 20 render as "((120) <divider>
                // (20))", where <divider> is the R.string.divider text.
                requireView().findViewById<TextView>(R.id.tvDivisionDivider1).text =
                    "(" + "(" + info.devision1 + ") " + this@NrrCalculateInfoFragent.getString(R.string.divider) + " (" + info.devidor1 + ")" + ")"
                // Only this branch overwrites tvMinus and tvMinus1; the NRR branch leaves their
                // layout text.
                requireView().findViewById<TextView>(R.id.tvMinus).text =
                    getString(R.string.divider)
                requireView().findViewById<TextView>(R.id.tvMinus1).text =
                    getString(R.string.divider)

                requireView().findViewById<TextView>(R.id.tvDivisionDivider2).text =
                    "(" + "(" + info.devision2 + ") " + this@NrrCalculateInfoFragent.getString(R.string.divider) + " (" + info.devidor2 + ")" + ")"
                // The two bracketed terms are joined by the divider string, with no space before
                // the second term's opening bracket.
                requireView().findViewById<TextView>(R.id.tvBattingBowlingValue).text =
                    "(" + "(" + info.battingDevision + ") " + this@NrrCalculateInfoFragent.getString(
                        R.string.divider
                    ) + " (" + info.battingDevidor + "))" + " " + this@NrrCalculateInfoFragent.getString(
                        R.string.divider
                    ) + "(" + "(" + info.bowlingDevision + ") " + this@NrrCalculateInfoFragent.getString(
                        R.string.divider
                    ) + " (" + info.bowlingDevidor + ")" + ")"
                requireView().findViewById<TextView>(R.id.tvResult).text =
                    info.quotient

            } else {
                // These views are made visible only in the NRR branch; in the quotient branch they
                // keep the visibility set in the layout.
                requireView().findViewById<View>(R.id.viewDivider).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llBottomData).visibility =
                    View.VISIBLE


                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    requireArguments().getString("team_name") + " NRR"
                requireView().findViewById<TextView>(R.id.tvDivisionDivider1).text =
                    "(" + "(" + info.devision1 + ") " + this@NrrCalculateInfoFragent.getString(R.string.divider) + " (" + info.devidor1 + ")" + ")"
                requireView().findViewById<TextView>(R.id.tvDivisionDivider2).text =
                    "(" + "(" + info.devision2 + ") " + this@NrrCalculateInfoFragent.getString(R.string.divider) + " (" + info.devidor2 + ")" + ")"
                // For example, batting 150 over 20 and bowling 140 over 20 render as "((150)
                // <divider> (20)) - ((140) <divider> (20))".
                requireView().findViewById<TextView>(R.id.tvBattingBowlingValue).text =
                    "(" + "(" + info.battingDevision + ") " + this@NrrCalculateInfoFragent.getString(
                        R.string.divider
                    ) + " (" + info.battingDevidor + "))" + " - " + "(" + "(" + info.bowlingDevision + ") " + this@NrrCalculateInfoFragent.getString(
                        R.string.divider
                    ) + " (" + info.bowlingDevidor + ")" + ")"
                // netRr is shown as given; no arithmetic is done here.
                requireView().findViewById<TextView>(R.id.tvResult).text = info.netRr
            }
        }


        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * commitAllowingStateLoss avoids the IllegalStateException thrown after the host's state is
     * saved, at the cost of the dialog possibly not being restored; any exception is printed and
     * swallowed, so the caller gets no signal.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The instance has no arguments; the caller must set them before showing, or the labels
         * stay blank.
         */
        fun newInstance(): NrrCalculateInfoFragent {
            return NrrCalculateInfoFragent()
        }

    }
}
