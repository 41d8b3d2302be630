/*
 * Shows a bottom sheet that pages through promotional items parsed from a JSON array and offers
 * two buttons. newInstance stores the array and a source tag on the fragment. When the view is
 * created, initData records the show time and increments a show counter in preferences, then turns
 * the array into mediaList and wires a snapping RecyclerView to a page indicator. The go-pro
 * button logs an event with the source tag, starts the intent from Utils.goCricInsightsPro when
 * one comes back, and dismisses the sheet; the not-now button dismisses and logs its own event.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.android.view.TextView
import com.norvirex.android.viewindicator.ScrollingPagerIndicator
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.ProUnlockDialogAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.lang.reflect.Type

class RemoveAdsBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * This is held as a plain field rather than in the arguments bundle, so a fragment recreated
     * from saved state starts with null and shows no items.
     */
    internal var jsonArray: JSONArray? = null
    internal var removeAdsDialogAdapter: ProUnlockDialogAdapter? = null
    internal var mediaList = ArrayList<ProLearnMoreData>()
    /**
     * Defaults to "REMOVE_ADS" unless newInstance replaces it; sent as the "source" value of both
     * analytics events and passed on to Utils.goCricInsightsPro.
     */
    private var removeAdsTag:String="REMOVE_ADS"

    companion object {
        fun newInstance(jsonArray: JSONArray?, removeAdsTag:String): RemoveAdsBottomSheetFragmentKt {
            val fragment = RemoveAdsBottomSheetFragmentKt()
            fragment.jsonArray = jsonArray
            fragment.removeAdsTag = removeAdsTag
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog reads this style back through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs once the dialog is shown, when the sheet container exists in the dialog's view
        // tree.
        dialog.setOnShowListener { dialogInterface -> setupBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.remove_ad_go_pro_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindClickListeners()
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // design_bottom_sheet is the container the Material BottomSheetDialog wraps content in;
        // the null check skips the lookup when it is absent.
        val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (sheetInternal != null) {
            BottomSheetBehavior.from(sheetInternal)
        }
    }

    private fun bindClickListeners() {
        // requireView throws without a view, which is why this runs from onViewCreated.
        requireView().findViewById<TextView>(R.id.tvBecomePro).setOnClickListener { view -> onGoProClicked(view) }
        requireView().findViewById<TextView>(R.id.tvNotNow).setOnClickListener { view -> onNotNowClicked(view) }
    }

    private fun onGoProClicked(view: View) {
        try {
            // Logging is caught so an analytics failure cannot stop the navigation and dismiss
            // below.
            AnalyticsTracker.getInstance(context).logEvent("remove_ad_popup_go_pro", "source", removeAdsTag)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        val intent = Utils.goCricInsightsPro(
            activity,
            removeAdsTag,
            "",
            false,
            false
        )
        // On a null intent the sheet just closes.
        if (intent != null) {
            startActivity(intent)
        }
        dismiss()
    }

    private fun onNotNowClicked(view: View) {
        // Dismissing first means a failing log call cannot leave the sheet open.
        dismiss()
        try {
            AnalyticsTracker.getInstance(context).logEvent("remove_ad_popup_not_now", "source", removeAdsTag)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    private fun initData() {

        // Remember when the popup was shown and how many times it has been shown
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("key_last_pro_unlock_time", System.currentTimeMillis())
        // The counter is read and written back plus one, e.g. a stored 2 becomes 3; this runs on
        // every onViewCreated even when the array is null or empty.
        val currentPopupCount = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("key_last_pro_unlock_limit")
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("key_last_pro_unlock_limit", currentPopupCount + 1)

        // With a null or empty array no adapter is built and the list stays empty.
        if (jsonArray != null && jsonArray!!.length() > 0) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic element type that Gson needs to
            // build ProLearnMoreData items.
            val listType: Type = object : TypeToken<ArrayList<ProLearnMoreData?>?>() {}.type
            mediaList = gson.fromJson(
                jsonArray.toString(),
                listType
            )

            if (removeAdsDialogAdapter == null) {
                removeAdsDialogAdapter = ProUnlockDialogAdapter(R.layout.raw_remove_ads_dialog_items, mediaList)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = removeAdsDialogAdapter
                // An androidx SnapHelper refuses to attach when a fling listener is already set,
                // so it is cleared first.
                recyclerView.onFlingListener = null
                val snapHelper = GravitySnapHelper(Gravity.START, false)
                snapHelper.attachToRecyclerView(recyclerView)
                requireView().findViewById<ScrollingPagerIndicator>(R.id.circleIndicator).attachToRecyclerView(recyclerView)
            }


        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Allowing state loss lets show be called after the host saved its state without throwing,
        // at the cost of the sheet possibly not being restored.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
