/*
 * Shows a dialog with a two-column grid of languages taken from fragment arguments and marks a
 * starting choice. Tapping a language relabels the title and buttons in that language, and Done
 * sends the chosen index and filter type to a host that implements InsightsFilter. onCreate finds
 * that host, and onViewCreated reads the arguments, calls setupLanguageList and wires the
 * listeners. Cancel, close and Done share one preference flag, so the help hint about changing
 * language from the side menu appears only on the first dismissal.
 */
package com.norvirex.norvirex.user

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.user.adapter.ChooseLanguageAdapter
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.dialog_filter_graph_data.*

import java.util.ArrayList
import java.util.Locale

class ChooseLanguageDialogFragmentKt : DialogFragment() {
    var languageAdapter: ChooseLanguageAdapter? = null
    /**
     * Index read from "selectedFilter". It is applied only when the stored language matches the
     * app guide language, and a negative value leaves nothing selected.
     */
    internal var defaultSelection = 0

    var insightsFilter: InsightsFilter? = null

    /**
     * Replaced by the "filter_data" list in onViewCreated. If that list comes back null,
     * setupLanguageList builds no grid.
     */
    var filterItems: ArrayList<FilterModel>? = ArrayList()

    internal var title = ""

    internal var filterType = ""

    /**
     * Both alert buttons only dismiss the alert, and the trackerId argument is not read.
     */
    fun deleteTeamConfirmation(trackerId: Int?) {
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> dialog.dismiss()
                DialogInterface
                    .BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }
        Utils.showAlert(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES",
            "NO",
            dialogClickListener,
            true
        )
    }

    /**
     * Uses rvFilters, so it must run after the view is inflated; onViewCreated calls it.
     */
    fun setupLanguageList() {
        if (activity != null && filterItems != null) {
            rvFilters.layoutManager = GridLayoutManager(activity, 2)
            languageAdapter = ChooseLanguageAdapter(R.layout.raw_choose_language, filterItems!!)
            rvFilters.adapter = languageAdapter

            val defaultLanguage = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language");

            // The comparison is case-sensitive. If the stored code equals the guide language, the
            // argument index defaultSelection is highlighted. Otherwise the index that Utils
            // derives from the stored code is highlighted instead.
            if (defaultLanguage.equals(Utils.getAppGuideLanguage(activity), false)) {
                if (defaultSelection >= 0) {
                    languageAdapter?.selectItem(defaultSelection)
                }
            } else {
                languageAdapter?.selectItem(Utils.getSelectedLanguageIndex(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language")))
            }
        }

        // These log lines run even when the grid was not built.
        Logger.d("current lang ---- ${PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language")}")
        Logger.d("current lang ---- ${Locale.getDefault().language} " + " ${Utils.getAppGuideLanguage(activity)}")

    }

    companion object {
        /**
         * Sets no arguments, so the caller must supply "dialog_title" and "filter_data" before
         * showing, or the grid stays empty.
         */
        fun newInstance(): ChooseLanguageDialogFragmentKt {
            return ChooseLanguageDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog object is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

        try {
            // Hosts are tried in order: target fragment, then parent fragment, then activity. The
            // first non-null one must implement InsightsFilter, otherwise a ClassCastException
            // with a clearer message is thrown.
            insightsFilter = when {
                targetFragment != null -> {
                    targetFragment as InsightsFilter
                }
                parentFragment != null -> {
                    parentFragment as InsightsFilter
                }
                else -> {
                    activity as InsightsFilter
                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the inflated layout's own background define the
        // dialog's visible shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.dialog_filter_graph_data, container)
    }

    override fun onStop() {
        // Pending calls registered under these two names are cancelled whenever the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing loads in this dialog, so the progress bar is hidden at once.
        progressBar!!.visibility = View.GONE

        // Both "dialog_title" and "filter_data" are required. Without them the title, list and
        // notes are left unset, but the button listeners below are still attached.
        if (arguments != null && requireArguments().containsKey("dialog_title") && requireArguments().containsKey("filter_data")) {
            title = requireArguments().getString("dialog_title", "")
            filterItems = requireArguments().getParcelableArrayList("filter_data")
            // If "filterType" is missing, the null result becomes the text "null" through
            // toString.
            filterType = requireArguments().getString("filterType").toString()

            // getInt returns 0 when "selectedFilter" is absent, so the first language becomes the
            // default.
            defaultSelection = requireArguments().getInt("selectedFilter")
            tvTitle.text = title
            setupLanguageList()

            if (requireArguments().containsKey("filterExtraNote") && !Utils.isEmptyString(requireArguments().getString("filterExtraNote", ""))) {
                tvInfoMsg.visibility = View.VISIBLE
                tvInfoMsg.text = requireArguments().getString("filterExtraNote", "")
            } else {
                tvInfoMsg.visibility = View.GONE
            }

            // A non-empty "step_popup_desc" also switches the title and both buttons to the stored
            // language. This overwrites the title set from "dialog_title".
            if (arguments != null && requireArguments().containsKey("step_popup_desc")
                    && !Utils.isEmptyString(requireArguments().getString("step_popup_desc", ""))) {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = requireArguments().getString("step_popup_desc", "")

                btnCancel.text = Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.btn_cancel)
                btnDone.text = Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.apply)
                tvTitle.text = Utils.getLocaleString(activity, PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_device_default_language"), R.string.change_language)
            } else {
                tvDesc.visibility = View.GONE
            }
        }

        // A tap highlights the item and relabels the title and buttons with strings for that
        // position's language code. For example, tapping position 1 shows the labels for
        // getSelectedLanguageCode(1) before anything is applied.
        rvFilters!!.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                languageAdapter!!.selectItem(position)

                btnCancel.text = Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.btn_cancel)
                btnDone.text = Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.apply)
                tvTitle.text = Utils.getLocaleString(activity, Utils.getSelectedLanguageCode(position), R.string.change_language)
            }
        })


        btnCancel.setOnClickListener {
            // The flag defaults to true, so the first dismissal shows the hint and then stores
            // false, and later dismissals skip it.
            if(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)){
                activity?.let {
                    it.showBottomSuccessBar(getString(R.string.change_language_from_side_menu_help))
                }
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            // An analytics failure is caught so the dialog still closes.
            try{
                AnalyticsTracker.getInstance(activity).logEvent("cancel_change_language")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            dialog!!.dismiss()
        }

        // The close button follows exactly the same path as cancel.
        btnClose.setOnClickListener {
            if(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)){
                activity?.let {
                    it.showBottomSuccessBar(getString(R.string.change_language_from_side_menu_help))
                }
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            try{
                AnalyticsTracker.getInstance(activity).logEvent("cancel_change_language")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            dialog!!.dismiss()
        }
        btnDone.setOnClickListener {
            // Passes the adapter's selectedPosition together with filterType; the host decides
            // what applying the language means.
            if (insightsFilter != null && languageAdapter != null) {
                insightsFilter?.onApplyFilter(languageAdapter?.selectedPosition, filterType)
            }

            if(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_key_is_show_change_lang_message",true)){
                // Done shows the same hint as a toast instead of a bottom bar, and it clears the
                // same flag that cancel and close check.
                Utils.showToast(activity, getString(R.string.change_language_from_side_menu_help), 2, true)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_is_show_change_lang_message",false)
            }
            dialog!!.dismiss()
        }


    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host's state is
     * saved does not throw. Any other exception is printed instead of propagating.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@ChooseLanguageDialogFragmentKt, tag)
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
