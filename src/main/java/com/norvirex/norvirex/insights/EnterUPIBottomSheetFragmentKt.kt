/*
 * Shows a bottom sheet where the user types a UPI address, checks it first with Razorpay's
 * `isValidVpa` and then with `Utils.validateUPI`, and on success passes it to the hosting
 * `MakePaymentActivityKt` to start the payment. A `Razorpay` instance must be supplied through
 * `newInstance` before the view is created, because the pay button's click handler depends on it.
 * On show, the dialog forces its sheet fully open. `show` is overridden so the sheet can still be
 * added after the host has saved its state.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import kotlinx.android.synthetic.main.enter_upi_bottom_sheet_dialog.*
import org.json.JSONObject

class EnterUPIBottomSheetFragmentKt : BottomSheetDialogFragment() {


    /**
     * Set only by `newInstance`; if it is null, the safe call in the click listener skips
     * validation entirely and tapping the button does nothing.
     */
    var razorpay: Razorpay? = null

    fun setupViews() {
        Utils.openKeyBoard(edtUPI, activity)
        btnMakePayment.setOnClickListener {

            razorpay?.isValidVpa(
                edtUPI.text.toString(),
                object : ValidateVpaCallback {
                    override fun onFailure() {
                        // The callback can arrive after the fragment is detached or its view
                        // destroyed, and returning early avoids calling `getString` or reading
                        // `edtUPI` in that state.
                        if (!isAdded || view == null) return
                        Utils.showToast(
                            activity,
                            getString(R.string.enter_valid_upi),
                            Toast.LENGTH_LONG,
                            false
                        )
                    }

                    override fun onResponse(p0: JSONObject?) {
                        if (!isAdded || view == null) return
                        // Razorpay accepted the address, but the local format check must also pass
                        // before payment continues.
                        if (Utils.validateUPI(edtUPI.text.toString())) {
                            // The sheet is dismissed first. The entered address is then stored in
                            // `otherVPA` before `upi` is selected and pay-now is triggered, so
                            // both calls run with it already set.
                            dismiss()
                            // Under any other host activity, the sheet only dismisses and nothing
                            // is forwarded.
                            if (activity is MakePaymentActivityKt) {
                                (activity as MakePaymentActivityKt).otherVPA =
                                    edtUPI.text.toString()
                                (activity as MakePaymentActivityKt).onPaymentMethodSelected("upi")
                                (activity as MakePaymentActivityKt).onPayNowClick()
                            }
                        } else
                            Utils.showToast(
                                activity,
                                getString(R.string.enter_valid_upi),
                                Toast.LENGTH_LONG,
                                false
                            )
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val dialog2 = dialog1 as BottomSheetDialog

            // `design_bottom_sheet` is the Material dialog's sheet container, and setting
            // `STATE_EXPANDED` makes it open fully instead of at its peek height.
            val bottomSheet: View? = dialog2.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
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
        return inflater.inflate(R.layout.enter_upi_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the sheet with the given `Razorpay` attached, which is the way `razorpay` gets a
         * value.
         */
        fun newInstance(razorpay: Razorpay?): EnterUPIBottomSheetFragmentKt {
            val instance = EnterUPIBottomSheetFragmentKt()

            instance.razorpay = razorpay
            return instance
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Unlike `commit`, this does not throw when called after the host saved its instance
        // state, but the transaction may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
