/*
 * Shows a paywall bottom sheet that loads its content from the API and hands the chosen plan to a
 * payment screen. When the view is created it wires the listeners, requests the paywall data with
 * sourceTag, and dismisses itself at once for a signed-in pro user. The response callback parses
 * the JSON into payWallModel, fills the title and description, builds planAdapter and preselects a
 * plan through bindPlan. Tapping a plan moves the selection and rebinds the note and button text.
 * Continue builds a PaymentRequestDetails from the selected plan and starts one of two payment
 * activities.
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
import androidx.fragment.app.FragmentTransaction
import app.binding.PayWallGoProBottomSheetBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.user.adapter.GoProV3PlanAdapterKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import logging.Logger
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import app.api.ApiCallback
import app.api.ApiClient
import java.util.Locale

class InsightsDialogFragment : BottomSheetDialogFragment() {
    /**
     * Stays null until a response with at least one plan arrives, so a Continue tap before then
     * finds no selected plan and does nothing.
     */
    var planAdapter: GoProV3PlanAdapterKt? = null
    /**
     * Valid only between onCreateView and onDestroyView; every use goes through safe calls, so a
     * late API response just skips its view updates.
     */
    private var binding: PayWallGoProBottomSheetBinding? = null
    /**
     * Starts as an empty model and is replaced wholesale by the parsed response.
     */
    var payWallModel: ProLandingV3Model? = ProLandingV3Model()
    /**
     * Sent with the paywall request and, uppercased with Locale.ROOT, used as the payment event
     * tag; newInstance sets it before the sheet is shown.
     */
    var sourceTag = ""

    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
     * where a plain commit would throw.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog, where theme then returns this style for the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(),
            theme
        )
        // Expands once the dialog is shown, so the sheet opens at full height instead of its peek
        // height.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PayWallGoProBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // The request goes out before the pro check below, so it is still sent when the sheet then
        // dismisses itself.
        fetchPayWallData()
        // A signed-in pro member has nothing to buy here
        if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
            dismiss()
        }
    }

    private fun setupListeners() {
        binding?.btnContinueWithPlan?.setOnClickListener { onContinueClicked(it) }

        binding?.recyclerViewPlan?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The adapter selection is updated first so the highlighted row and the bound note
                // and button text refer to the same index.
                planAdapter?.setSelectedPositionAndRefresh(position)
                bindPlan(position)
            }
        })
    }

    private fun fetchPayWallData() {
        ApiClient.enqueue(
            "getPayWallScreenData", NorviRex.apiService.getPayWallScreenData(
                AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, sourceTag
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // On error the failure is only logged and the sheet keeps its layout's default
                    // texts.
                    if (err != null) {
                        Logger.log("getPayWallScreenData err $err")
                    } else {
                        try {
                            Logger.log("getPayWallScreenData ${response?.jsonObject}")
                            val gson = Gson()
                            // If parsing or binding throws, the catch below prints it and
                            // payWallModel keeps its previous value.
                            payWallModel = gson.fromJson(
                                response?.jsonObject.toString(),
                                ProLandingV3Model::class.java
                            )
                            binding?.tvTitle?.text = payWallModel?.title
                            binding?.tvDescription?.text = payWallModel?.description
                            val plans = payWallModel?.plans
                            if (plans?.isNotEmpty()!!) {
                                // Preselect the second plan when there is more than one
                                val defaultPlan = if (plans!!.size > 1) 1 else 0
                                planAdapter = GoProV3PlanAdapterKt(
                                    R.layout.raw_pay_wall_go_pro_item,
                                    plans,
                                    false
                                )
                                // Set before the adapter is attached so the first layout already
                                // highlights the default plan.
                                planAdapter?.selectedPosition = defaultPlan
                                binding?.recyclerViewPlan?.adapter = planAdapter
                                bindPlan(defaultPlan)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Joins the plan's features with R.string.bullet padded by two spaces: ["A", "B"] gives "A
     * <bullet>  B", an empty list gives "". The plan at position must exist and have a non-null
     * feature list.
     */
    private fun bindPlan(position: Int) {
        val plan = payWallModel?.plans?.get(position)
        val features = plan?.features
        var planWiseNote = ""
        for (i in features!!.indices) {
            planWiseNote =
                if (i == 0) features[i] else "$planWiseNote  ${getString(R.string.bullet)}  ${features[i]}"
        }

        binding?.tvPlanWiseNote?.text = planWiseNote
        binding?.btnContinueWithPlan?.text = payWallModel?.plans?.get(position)?.buttonText
    }

    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            ?.let {
                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
    }

    private fun onContinueClicked(view: View) {
        val selectedPlan =
            planAdapter?.selectedPosition?.let { planAdapter?.data?.get(it) }
        startPayment(selectedPlan)
    }

    fun startPayment(plan: ProLandingV3Plan?) {
        // A null plan means no plan list has loaded yet, so no payment screen starts.
        if (plan == null) return
        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = plan.title
        paymentDetails.paymentFor = "go_pro"
        paymentDetails.planNote = plan.note
        paymentDetails.planId = plan.planId
        paymentDetails.price = plan.price
        paymentDetails.currency = plan.currency
        paymentDetails.couponCode = ""
        paymentDetails.tagForEvent = sourceTag.uppercase(Locale.ROOT)
        paymentDetails.productId = plan.productId
        paymentDetails.productDescription = plan.productDescription
        paymentDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"

        // A stored flag decides between alternate billing and Google Play billing
        val i =
            if (SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).getInt("key_pref_alternate_billing_enabled") == 1)
                Intent(activity, MakePaymentAlternatePaymentActivityKt::class.java)
            else
                Intent(activity, MakePaymentGooglePlayActivityKt::class.java)
        i.putExtra("extra_payment_details", paymentDetails)
        startActivityForResult(i, 1)
        AppUtils.applyActivityTransition(activity, true)
        activity?.finish()
    }
    companion object {
        /**
         * Creates the sheet with sourceTag set before show, so fetchPayWallData sends it.
         */
        fun newInstance(sourceTag: String): InsightsDialogFragment {
            return InsightsDialogFragment().apply {
                this.sourceTag = sourceTag
            }
        }
    }
}
