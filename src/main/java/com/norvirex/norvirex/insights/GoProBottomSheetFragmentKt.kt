/*
 * Shows the go-pro layout as a Material bottom sheet that opens fully expanded and wires a single
 * become-pro button. Callers create it with newInstance so that a source tag is kept and later
 * passed to GoProActivityKt as the "pro_from_tag" extra. A click shows a login warning for
 * logged-out users, and otherwise it starts the pro screen and logs analytics. The sheet dismisses
 * itself after the click in every case.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.Button
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * This stays empty unless newInstance assigns it, because it is a plain property and is not
     * stored in the fragment arguments.
     */
    var sourceTag=""
    companion object {
        /**
         * Create a new instance with the given source tag
         */
        fun newInstance(sourceTag: String): GoProBottomSheetFragmentKt {
            val fragment = GoProBottomSheetFragmentKt()
            fragment.sourceTag = sourceTag

            return fragment
        }
    }
    /**
     * This gets its view argument from the click listener but never reads it.
     */
    private fun onBecomeProClick(view: View) {
        //Go pro click event
        if(NorviRex.getInstance().isLoggedOut)
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        else
        {
            // If the fragment is no longer attached to an activity, nothing is started and no
            // event is logged, but the sheet is still dismissed below.
            activity?.let{
                var intent=Intent(it,GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag",sourceTag)
                intent.putExtra("isProFromType","player")
                intent.putExtra("pay_wall_go_pro_default_landing_payment", true)
                // The current user's id is passed together with the fixed "player" type so the pro
                // screen knows where the request came from.
                intent.putExtra("isProFromTypeId",NorviRex.getInstance().currentUser.userId);
                startActivity(intent)
                try {
                    AnalyticsTracker.getInstance(it).logEvent("my_performance_pro_dialog_button_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * The dialog uses the theme set in onCreate, and its show listener forces the sheet to expand
     * once it is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(), theme
        )
        dialog.setOnShowListener(DialogInterface.OnShowListener {
                dialogInterface -> expandBottomSheet(dialogInterface)
        })
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.go_pro_bottom_sheet_dialog, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBecomeProButton()
    }
    /**
     * Committing with state loss allowed means show does not throw if it is called after the host
     * has saved its state, although the sheet may then be lost on recreation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the Material container view, and if it is not found the sheet
        // stays in its default state.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * This needs the fragment's view to exist, which onViewCreated guarantees by calling it there.
     */
    private fun bindBecomeProButton() {
        view!!.findViewById<Button>(R.id.btnBecomePro)
            .setOnClickListener { btnBecomeProNavigatedNext ->
                onBecomeProClick(btnBecomeProNavigatedNext)
            }
    }
}
