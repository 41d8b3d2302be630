package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.Button
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that displays available pro plan options for selection.
 *
 * Three-tier host discovery: targetFragment -> parentFragment -> activity,
 * so [ProPlanSelectListener] can be implemented by any of those contexts.
 *
 * A Done click dismisses the sheet and passes the selected plan to the listener.
 */
class GoProPlansBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Resolved in onCreate from the target fragment, parent fragment or activity.
     */
    internal var proPlanSelectListener: ProPlanSelectListener? = null
    internal var planAdapter: ProPlanAdapter? = null

    /** [InsightPricingPlanPaymentKt] set through [newInstance] */
    internal var insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    /**
     * newInstance always overwrites this value. A null planId becomes 0.
     */
    var planId: Int = 2

    companion object {
        /**
         * Factory method for creating a new instance with the required arguments.
         *
         * @param pricingPlan The insight pricing plan payment details.
         * @param planId      The currently selected plan ID.
         */
        fun newInstance(
            pricingPlan: InsightPricingPlanPaymentKt?,
            planId: Int?
        ): GoProPlansBottomSheetFragmentKt =
            GoProPlansBottomSheetFragmentKt().apply {
                this.insightPricingPlanPaymentKt = pricingPlan
                // If no plan has this id, findSelectedPlanIndex falls back to the first plan.
                this.planId = planId ?: 0
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Host discovery: targetFragment -> parentFragment -> activity
        try {
            // The first non-null host wins. A host that does not implement ProPlanSelectListener
            // makes the cast throw, and the exception is rethrown with a message.
            proPlanSelectListener = when {
                targetFragment != null -> targetFragment as ProPlanSelectListener?
                parentFragment != null -> parentFragment as ProPlanSelectListener?
                else -> activity as ProPlanSelectListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    /**
     * Expands the bottom sheet to [BottomSheetBehavior.STATE_EXPANDED] state on show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet is expanded on show so the whole plan list appears without dragging.
            setOnShowListener { di ->
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(
                    R.id.design_bottom_sheet
                )
                // If the design_bottom_sheet view is absent, the sheet keeps its default state.
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.go_pro_plans_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the adapter exists. The Done click reads planAdapter only
        // when tapped, so it sees the adapter built by populatePlans.
        bindListeners()
        populatePlans()
    }

    /**
     * Adds this sheet in a transaction committed with state loss allowed,
     * so showing it after the state is saved does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss avoids an exception after the state is saved. However, the sheet may
        // then be missing after a restore.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Registers the Done button click and the [OnItemClickListener] for plan card selection.
     */
    fun bindListeners() {
        requireView().findViewById<Button>(R.id.tvDone).setOnClickListener {
            // The sheet is dismissed first, then the plan at selectedPos is reported. If there is
            // no adapter, null is passed.
            dismiss()
            proPlanSelectListener?.onPlanSelect(
                if (planAdapter != null) {
                    planAdapter?.data?.get(planAdapter!!.selectedPos) as ProPlanItem?
                } else null
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlans).addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // A card tap only moves the selection. Nothing is reported until Done is
                    // clicked.
                    planAdapter?.onPlanSelect(position)
                }
            }
        )
    }

    /**
     * Builds the upgrade description followed by each entry of
     * [InsightPricingPlanPaymentKt.upgradeFeatures] formatted with the `bullet_dot` string resource.
     */
    fun getDescription(): String {
        // upgradeFeatures must be non-null. For example, "Go Pro" with features [A, B] gives "Go
        // Pro\n", then a bullet for A, two spaces, a bullet for B, and two spaces.
        var description = insightPricingPlanPaymentKt?.upgradeDescription+"\n"
        for (i in insightPricingPlanPaymentKt?.upgradeFeatures?.indices!!) {
            description = description + getString(R.string.bullet_dot, insightPricingPlanPaymentKt?.upgradeFeatures!![i]) + "  "
        }
        return description
    }


    /**
     * Populates the plan list from [insightPricingPlanPaymentKt].
     * If [InsightPricingPlanPaymentKt.isUpgrade] == 1, shows the upgrade banner.
     * The adapter is passed the [ArrayList<ProPlanItem>] from the model and pre-selected
     * to match [planId] via [findSelectedPlanIndex].
     */
    fun populatePlans() {
        // Upgrade texts are filled and shown only when isUpgrade is 1. Otherwise lnrUpgradeUI
        // keeps its layout visibility.
        if (insightPricingPlanPaymentKt?.isUpgrade == 1) {
            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvUpgradeTitle).text = insightPricingPlanPaymentKt?.upgradeTitle
            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvUpgradeDescription).text = getDescription()
            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvUpgradeNote).text = Html.fromHtml(insightPricingPlanPaymentKt?.upgradeNote)
            requireView().findViewById<Button>(R.id.tvDone).text = insightPricingPlanPaymentKt?.upgradeButtonText
            requireView().findViewById<LinearLayout>(R.id.lnrUpgradeUI).visibility = View.VISIBLE
        }
        // plans must be non-null or the !! throws.
        val adapter = ProPlanAdapter(R.layout.raw_pro_plan_drawer, insightPricingPlanPaymentKt?.plans!!, false)
        planAdapter = adapter
        // The selection is set before the adapter is attached, so the first draw already marks the
        // chosen plan.
        adapter.selectedPos = findSelectedPlanIndex()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPlans).adapter = adapter
    }

    /**
     * Returns the index within [InsightPricingPlanPaymentKt.plans] whose plan_id matches [planId].
     * Defaults to 0 if no match is found.
     */
    fun findSelectedPlanIndex(): Int {
        // The first plan whose id matches wins. An empty list, or no match, returns 0.
        for (i in insightPricingPlanPaymentKt?.plans?.indices!!) {
            if (insightPricingPlanPaymentKt?.plans?.get(i)?.planId == planId) return i
        }
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
