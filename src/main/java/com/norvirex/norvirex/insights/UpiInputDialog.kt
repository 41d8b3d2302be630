/*
 * Collects a UPI id in a bottom sheet, checks it and, once accepted, hands it to the hosting
 * payment activity so payment continues. The Razorpay instance is supplied through newInstance.
 * Pressing verify calls isValidVpa, and its callback decides with AppUtils.isValidUpiId on the
 * entered text, not on the returned payload. On success the sheet dismisses itself and calls into
 * MakePaymentActivityKt or MakePaymentAlternatePaymentActivityKt. A failed call or rejected id
 * shows a toast and leaves the sheet open.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.razorpay.Razorpay
import com.razorpay.ValidateVpaCallback
import app.binding.UpiDialogBinding
import utils.AppUtils
import org.json.JSONObject

class UpiInputDialog : BottomSheetDialogFragment() {
    /**
     * When this is null, pressing verify does nothing, because isValidVpa is reached through a
     * safe call.
     */
    var razorpay: Razorpay? = null
    private var binding: UpiDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // On show, the sheet is forced to the expanded state so the whole form is visible
            // instead of opening at peek height.
            setOnShowListener {
                val sheet =
                    (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let { s ->
                    BottomSheetBehavior.from(s).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpiDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun onValidateClick(view: View) {
        // The entered text is read once here and reused when the validation answers
        val upiId = binding?.etUpiId?.text.toString()
        razorpay?.isValidVpa(
            upiId,
            object : ValidateVpaCallback {
                override fun onResponse(payload: JSONObject?) {
                    // A validation answer can arrive after the sheet has gone. It is then ignored,
                    // so no toast or activity call is made.
                    if (!isAdded) return
                    if (AppUtils.isValidUpiId(upiId)) {
                        dismiss()
                        // If the host is neither payment activity, the sheet just dismisses and
                        // nothing further happens.
                        if (activity is MakePaymentActivityKt) {
                            (activity as MakePaymentActivityKt).setUpiId(upiId)
                            (activity as MakePaymentActivityKt).onPaymentMethodSelected("upi")
                            (activity as MakePaymentActivityKt).startPayment()
                        } else if (activity is MakePaymentAlternatePaymentActivityKt) {
                            (activity as MakePaymentAlternatePaymentActivityKt).errorText = upiId
                            (activity as MakePaymentAlternatePaymentActivityKt).onPaymentMethodSelected("upi")
                            (activity as MakePaymentAlternatePaymentActivityKt).handlePaymentFor()
                        }
                    } else {
                        AppUtils.showToast(
                            activity,
                            getString(R.string.enter_valid_upi),
                            Toast.LENGTH_LONG,
                            false
                        )
                    }

                }

                // A failed validation call shows the same message as a rejected id.
                override fun onFailure() {
                    if (!isAdded) return
                    AppUtils.showToast(
                        activity,
                        getString(R.string.enter_valid_upi),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
            })

    }


    /**
     * The sheet is added with commitAllowingStateLoss, so showing it after the host's state was
     * saved does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun setupListeners() {
        // The keyboard is opened for the UPI field each time the view is created.
        AppUtils.showKeyboard(activity, binding?.etUpiId)
        binding?.btnVerify?.setOnClickListener {
            v -> onValidateClick(v)
        }
    }

    companion object {
        /**
         * razorpay is set only here, so a sheet made with the plain constructor cannot validate
         * anything.
         */
        fun newInstance(razorpay: Razorpay?) = UpiInputDialog().apply {
            this.razorpay = razorpay
        }
    }
}
