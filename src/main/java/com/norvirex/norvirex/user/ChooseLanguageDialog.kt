/*
 * Shows a language picker as a two-column grid dialog and reports the chosen grid position back to
 * a host that implements InsightsFilter. onCreate resolves that host, and onViewCreated reads the
 * title, language list and preselected position from the arguments before setupList builds the
 * adapter, so setupList must run after those reads. Tapping a row previews the button and title
 * text in that row's language. Apply, cancel and close each dismiss the dialog, and each can show
 * a help toast once, controlled by a shared preference flag.
 */
package com.norvirex.norvirex.user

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
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.user.adapter.ChooseLanguageAdapter
import app.binding.DialogFilterGraphDataBinding
import logging.Logger
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import app.api.ApiClient
import java.util.Locale

class ChooseLanguageDialog : DialogFragment() {

    /**
     * Row selected when the stored device default language matches the current language code; a
     * negative value leaves the grid with no preselection.
     */
    var selectedFilter: Int = 0
    var filterCallback: InsightsFilter? = null

    private var binding: DialogFilterGraphDataBinding? = null
    /**
     * Replaced by the parcelable list from the arguments; while it is null, setupList builds no
     * adapter.
     */
    var filterList: ArrayList<FilterModel>? = ArrayList()
    private var adapter: ChooseLanguageAdapter? = null
    var dialogTitle: String = ""
    /**
     * Passed back unchanged as the second argument of onApplyFilter.
     */
    var filterType: String = ""

    companion object {

        fun newInstance(): ChooseLanguageDialog {
            val f = ChooseLanguageDialog()
            return f
        }
    }

    /**
     * The help toast appears only while the flag is still true (its default when unset), and the
     * flag is then set false, so it shows at most once. Analytics errors are caught so the dialog
     * is still dismissed.
     */
    fun onBackButtonClick(view: View?) {
        if (SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
            .getBoolean("pref_key_is_show_change_lang_message", true)
        ) {
            activity?.let {
                ToastUtils.showToast(it, getString(R.string.change_language_from_side_menu_help))
            }
            SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                .putBoolean("pref_key_is_show_change_lang_message", false)
        }
        try {
            AnalyticsTracker.getInstance(activity).logEvent("cancel_change_language")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog!!.dismiss()
    }

    /**
     * Behaves the same as onBackButtonClick and logs the same cancel event, so both close paths
     * count as a cancelled language change.
     */
    fun onCloseClick(view: View?) {
        if (SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
            .getBoolean("pref_key_is_show_change_lang_message", true)
        ) {
            activity?.let {
                ToastUtils.showToast(it, getString(R.string.change_language_from_side_menu_help))
            }
            SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                .putBoolean("pref_key_is_show_change_lang_message", false)
        }
        try {
            AnalyticsTracker.getInstance(activity).logEvent("cancel_change_language")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog!!.dismiss()
    }

    /**
     * The callback fires only when the chosen language differs from the current one. For example,
     * if the current code equals getLanguageCode(2) and row 2 is selected, nothing is sent but the
     * dialog still closes. The comparison uses 0 when selectedPosition is null, while the callback
     * receives the raw value.
     */
    fun onApplyClick(view: View?) {

        // Adapter stays null when setupList never ran, for example when the required arguments
        // were missing.
        if (filterCallback != null && adapter != null) {

            if (AppUtils.getCurrentLanguageCode(activity)
                != AppUtils.getLanguageCode(adapter?.selectedPosition ?: 0)
            ) {
                filterCallback?.onApplyFilter(
                    adapter?.selectedPosition,
                    filterType
                )
            }
        }
        if (SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
            .getBoolean("pref_key_is_show_change_lang_message", true)
        ) {
            AppUtils.showToast(
                activity,
                getString(R.string.change_language_from_side_menu_help),
                2,
                true
            )
            SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                .putBoolean("pref_key_is_show_change_lang_message", false)
        }

        dialog!!.dismiss()
    }

    /**
     * Builds the grid from filterList and chooses the initial selection; it does nothing until
     * both an activity and a list are present.
     */
    private fun setupList() {
        if (activity != null && filterList != null) {
            binding?.rvFilters?.apply { layoutManager = GridLayoutManager(activity, 2) }
            adapter = ChooseLanguageAdapter(R.layout.raw_choose_language, filterList!!)
            binding?.rvFilters?.adapter = adapter
            // The comparison is case-sensitive. When the stored default matches the current code,
            // the caller's selectedFilter is used; otherwise the row is looked up from the stored
            // language code through getLanguagePosition.
            if ((SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                    .getString("pref_key_device_default_language")
                    .equals(AppUtils.getCurrentLanguageCode(activity), false))
            ) {
                if (selectedFilter >= 0)
                    adapter?.selectItem(selectedFilter)
            } else {
                adapter?.selectItem(
                    AppUtils.getLanguagePosition(
                        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                            .getString("pref_key_device_default_language")
                    )
                )
            }
        }
        Logger.debug("current lang ---- ${SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
            .getString("pref_key_device_default_language")}")
        Logger.debug("current lang ---- ${Locale.getDefault().language}  ${AppUtils.getCurrentLanguageCode(activity)}")
    }

    /**
     * Picks the callback in priority order: target fragment, then parent fragment, then activity.
     * The first non-null host must implement InsightsFilter, or the cast error is rethrown with a
     * clearer message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            filterCallback = if (targetFragment != null) {
                targetFragment as InsightsFilter
            } else if (parentFragment != null) {
                parentFragment as InsightsFilter
            } else {
                activity as InsightsFilter
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's own background so that only the inflated layout draws the dialog's
        // shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFilterGraphDataBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so that the destroyed view is not retained; this is why later
        // code reaches views through binding?.
        binding = null
    }

    override fun onStop() {
        // Cancels two tagged requests in ApiClient before the fragment stops.
        ApiClient.cancel("getUserPaymentDetails")
        ApiClient.cancel("removeRegisteredDevice")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar is never shown in this dialog, so it is hidden straight away.
        binding?.progressBar!!.visibility = View.GONE
        /* Check required condition */
        if (arguments != null
            && requireArguments().containsKey("dialog_title")
            && requireArguments().containsKey("filter_data")
        ) {

            // Runs only when both the title and the list are supplied; otherwise the defaults
            // remain and setupList is never called.
            dialogTitle = requireArguments().getString("dialog_title", "")

            filterList = requireArguments().getParcelableArrayList("filter_data")
            filterType = requireArguments().getString("filterType").toString()
            // Bundle.getInt returns 0 when the key is absent, which preselects the first row.
            selectedFilter = requireArguments().getInt("selectedFilter")


            binding?.apply {
                tvTitle.text = dialogTitle
                setupList()
                // The extra note is shown only when it is present and non-empty; otherwise its
                // view is collapsed.
                if (requireArguments().containsKey("filterExtraNote")
                    && !AppUtils.isEmptyString(requireArguments().getString("filterExtraNote", ""))
                ) {

                    tvInfoMsg.visibility = View.VISIBLE
                    tvInfoMsg.text =
                        requireArguments().getString("filterExtraNote", "")
                } else {
                    tvInfoMsg.visibility = View.GONE
                }

                if (arguments != null && requireArguments().containsKey("step_popup_desc") && !AppUtils.isEmptyString(
                        requireArguments().getString(
                            "step_popup_desc",
                            ""
                        )
                    )
                ) {
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = requireArguments().getString("step_popup_desc", "")
                    // When a step description is given, the button and title texts are localized
                    // to the stored device default language rather than the current app language.
                    btnCancel.text = AppUtils.getLocalizedString(
                        activity,
                        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                            .getString("pref_key_device_default_language"), R.string.btn_cancel
                    )
                    btnDone.text = AppUtils.getLocalizedString(
                        activity,
                        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                            .getString("pref_key_device_default_language"), R.string.apply
                    )

                    tvTitle.text = AppUtils.getLocalizedString(
                        activity,
                        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                            .getString("pref_key_device_default_language"), R.string.change_language
                    )


                } else {
                    tvDesc.visibility = View.GONE
                }
            }
        }

        // Selecting a row previews the buttons and title in that row's language before apply. For
        // example, tapping position 1 relabels them with getLanguageCode(1). The outer adapter
        // field is used, not adapter1.
        binding?.rvFilters!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter1: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                adapter!!.selectItem(position)

                binding?.btnCancel?.text = AppUtils.getLocalizedString(
                    activity,
                    AppUtils.getLanguageCode(position), R.string.btn_cancel
                )
                binding?.btnDone?.text = AppUtils.getLocalizedString(
                    activity, AppUtils.getLanguageCode(position),
                    R.string.apply
                )

                binding?.tvTitle?.text = AppUtils.getLocalizedString(
                    activity, AppUtils.getLanguageCode(position),
                    R.string.change_language
                )
            }
        })

        // Each button delegates to its handler, and every handler ends by dismissing the dialog.
        binding?.btnCancel?.setOnClickListener {
            onBackButtonClick(it)
        }
        binding?.btnClose?.setOnClickListener {
            onCloseClick(it)
        }
        binding?.btnDone?.setOnClickListener {
            onApplyClick(it)
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host's state was saved
     * does not throw. Any other exception is printed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft =
                manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
