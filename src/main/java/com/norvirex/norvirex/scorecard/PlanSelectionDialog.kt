/*
 * Lets the user pick how many matches to buy for a plan, shows the total price, and hands the
 * count back to the host screen. The starting count and plan come from create. Once the view is
 * built, the number shown in tvMatchCount is the only running state, and every handler re-parses
 * it from text. The minus and plus buttons keep it between 1 and 10 and refresh the price each
 * time. Done sends the count to whichever of four landing or plan activities hosts the sheet, then
 * dismisses.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.MatchCountSteamingBottomSheetBinding
import utils.AppUtils

class PlanSelectionDialog : BottomSheetDialogFragment() {
    var plan: LiveSteamPlan? = null
    /**
     * Initial count only; updateLabels copies it into tvMatchCount, and later changes live in that
     * text, not here.
     */
    var count = 1
    var binding: MatchCountSteamingBottomSheetBinding? = null

    companion object {
        fun create(count: Int, plan: LiveSteamPlan): PlanSelectionDialog {
            val dailog = PlanSelectionDialog()
            dailog.plan = plan
            dailog.count = count
            return dailog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MatchCountSteamingBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        updateLabels()
    }

    private fun setupClickListeners() {
        binding?.run {
            tvDone.setOnClickListener {
                // Host types are checked in this order, and each falls back to 1 if the shown text
                // is not a number; with any other host nothing happens and the sheet stays open.
                if (isAdded && activity != null && activity is LiveStreamPlansActivityKt) {
                    (activity as LiveStreamPlansActivityKt).updatePurchaseButton(
                        tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKt) {
                    (activity as ScoreTickerLandingActivityKt).setMatchCount(
                        tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is LiveStreamLandingActivityKtV1) {
                    (activity as LiveStreamLandingActivityKtV1).setMatchCount(
                        tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKtV1) {
                    (activity as ScoreTickerLandingActivityKtV1).setMatchCount(
                        tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                }
            }

            imgMinus.setOnClickListener {
                val count = tvMatchCount.text.toString().toIntOrNull() ?: 1
                // Lower bound: from 2 a tap shows 1, and further taps at 1 return without change.
                if (count == 1) return@setOnClickListener

                tvMatchCount.text =
                    ((tvMatchCount.text.toString().toIntOrNull() ?: 1) - 1).toString()
                updateTotalPrice()
            }

            imgPlus.setOnClickListener {
                val count = tvMatchCount.text.toString().toIntOrNull() ?: 0
                // Upper bound: a tap at 9 still passes and shows 10; at 10 the toast appears
                // instead, so 10 is the most the sheet allows.
                if (count <= 9) {
                    tvMatchCount.text =
                        ((tvMatchCount.text.toString().toIntOrNull() ?: 0) + 1).toString()
                    updateTotalPrice()
                } else {
                    AppUtils.showToast(activity, getString(R.string.max_match_allowd_at_a_time), 1, true)
                }
            }
        }
    }

    private fun updateLabels() {
        // The header reads Live Stream only under LiveStreamLandingActivityKtV1; any other host
        // gets Score Ticker inserted into the HTML message.
        binding?.tvHeaderTitle?.text =
            Html.fromHtml(
                getString(
                    R.string.select_match_count_msg,
                    if (activity is LiveStreamLandingActivityKtV1) "Live Stream" else "Score Ticker"
                )
            )
        binding?.tvMatchCount?.text = count.toString()
        binding?.tvPriceText?.text = getString(R.string.total_price_colon)
        updateTotalPrice()
    }

    private fun updateTotalPrice() {
        // Price is planPrice parsed as a double, or 0.0 if missing or not numeric; for example,
        // planPrice 49.5 with 3 matches gives 148.5, shown as the currency followed by 148.50.
        val price = plan?.planPrice?.toDoubleOrNull() ?: 0.0
        val matchCount = binding?.tvMatchCount?.text.toString().toIntOrNull() ?: 1
        val totalPrice = price * matchCount
        binding?.tvPrice?.text = plan?.currency + String.format("%.2f", totalPrice)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with commitAllowingStateLoss so showing it after the host has saved
        // its state does not throw; such a commit can be lost if that state is later restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
