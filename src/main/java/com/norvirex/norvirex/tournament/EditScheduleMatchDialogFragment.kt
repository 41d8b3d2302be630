/*
 * Shows a dialog for editing one auto-scheduled match's start date, start time and ground, then
 * passes the edited values back to the hosting ScheduleMatchAutoPreviewActivity. onViewCreated
 * reads the match preview and date bounds from the arguments, fills the labels and connects each
 * label and button to a handler. The date and time pickers report back through the
 * DateTimePickerListener callbacks. Each callback rebuilds a UTC timestamp from both labels and
 * stores it in selectedDate. The ground picker's result fills groundName and groundId, and on
 * confirm any value left unset falls back to the match's original one.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.EditScheduleDialogBinding
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import logging.Logger
import utils.AppUtils
import com.norvirex.android.util.DateTimePicker
import java.util.Date
import java.util.Locale

class EditScheduleMatchDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {

    private var dateTimePicker: DateTimePicker? = null
    private val style = 1
    private var binding: EditScheduleDialogBinding? = null
    private var minDate: String? = null
    private var maxDate: String? = null
    private var matchSummary: AutoScheduleMatchPreview? = null
    /**
     * An empty string or a zero id means the value was not changed, and onConfirmClicked then uses
     * the preview's own value instead.
     */
    private var selectedDate = ""
    private var groundName = ""
    private var groundId = 0

    companion object {
        fun create(): EditScheduleMatchDialogFragment {
            return EditScheduleMatchDialogFragment()
        }
    }

    fun onCancelClicked(v: View) {
        dialog!!.dismiss()
    }

    /**
     * This only acts when the host is ScheduleMatchAutoPreviewActivity; under any other activity
     * the dialog stays open.
     */
    fun onConfirmClicked(v: View) {
        if (activity is ScheduleMatchAutoPreviewActivity) {
            Logger.log("date blank $selectedDate  -- ${selectedDate.isBlank()}")
            // fall back to the original schedule values when nothing was picked
            val date = if (selectedDate.isBlank()) {
                matchSummary!!.matchStartTime
            } else {
                selectedDate
            }

            val name = if (groundName.isBlank()) {
                matchSummary!!.groundName
            } else {
                groundName
            }
            // A ground id of 0 counts as not picked, so the match keeps its original ground id.
            val ground_id = if (groundId == 0) {
                matchSummary!!.groundId
            } else {
                groundId
            }
            (activity as ScheduleMatchAutoPreviewActivity)
                .updatePreview(matchSummary, date, name, ground_id)
            dialog!!.dismiss()
        }
    }

    fun onPickDateClicked(v: View) {
        openDatePicker()
    }

    fun onPickTimeClicked(v: View) {
        // The app locale is switched to English before the picker opens, and onTimePicked switches
        // it back to the current language.
        AppUtils.setAppLocale(Locale.ENGLISH, activity)
        // The "hh:mm a" format matches the tvTime format set in bindMatchSummary and the time part
        // of the pattern that onTimePicked parses.
        dateTimePicker!!.showTimePicker(
            this,
            "hh:mm a",
            Date().time,
            true
        )
    }

    /**
     * The search is limited to grounds rather than cities, within the match's city, and the result
     * arrives in onGroundResult through groundPickerLauncher.
     */
    fun onPickGroundClicked(view: View) {
        val intent = Intent(activity, CityGroundSearchActivityKt::class.java)
        intent.putExtra("extra_is_city_search", false)
        intent.putExtra("city_id", matchSummary?.cityId)
        groundPickerLauncher.launch(intent)
    }

    /**
     * Cancelled results and results without extras are ignored; otherwise the returned Ground's
     * name is shown, and its name and id are kept for onConfirmClicked.
     */
    fun onGroundResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent = result.data!!
            if (data.extras != null) {
                val ground = data.extras!!.getParcelable<Ground>("extra_ground_id")
                binding?.tvGround?.text = ground!!.groundName
                groundName = ground?.groundName!!
                groundId = ground?.pkGroundId!!
            }
        }
    }

    /**
     * This is registered as a property initializer so it exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private val groundPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGroundResult(result)
        }

    /**
     * The new time is joined with the current date label and parsed as "EE dd, MMM yyyy hh:mm a",
     * so picking only a time still keeps the shown date in the UTC result.
     */
    override fun onTimePicked(dateString: String) {
        AppUtils.setAppLocale(Locale(AppUtils.getCurrentLanguageCode(activity)), activity)
        binding?.tvTime?.text = dateString
        var utcDate = AppUtils.getUtcDate(
            "${binding?.tvDate?.text} ${binding?.tvTime?.text}",
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        Logger.log("date time change $utcDate")
        selectedDate = utcDate
    }

    /**
     * This mirrors onTimePicked: the date label is joined with the current time label, so the
     * shown time carries over after a date change.
     */
    override fun onDatePicked(dateString: String) {
        AppUtils.setAppLocale(Locale(AppUtils.getCurrentLanguageCode(activity)), activity)
        binding?.tvDate?.text = dateString
        var utcDate = AppUtils.getUtcDate(
            "${binding?.tvDate?.text} ${binding?.tvTime?.text}",
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        Logger.log("date time change $utcDate")
        selectedDate = utcDate
    }

    override fun onDateTimePicked(dateString: String) {

    }

    /**
     * The calendar is limited to the range from minDate to maxDate and opens on the match's
     * current start time. All three values use the same zone-less ISO pattern.
     */
    fun openDatePicker() {
        AppUtils.setAppLocale(Locale.ENGLISH, activity)
        val startDate = AppUtils.parseDate(minDate, "yyyy-MM-dd'T'HH:mm:ss").time
        val endDate = AppUtils.parseDate(maxDate, "yyyy-MM-dd'T'HH:mm:ss").time
        val current = AppUtils.parseDate(matchSummary?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss").time
        // The "EE dd, MMM yyyy" display format matches tvDate's format, so onDatePicked can parse
        // the joined labels.
        dateTimePicker!!.showDatePicker(this, "EE dd, MMM yyyy", startDate, endDate, current)
    }

    /**
     * The preview's start time is split into a date label and a time label using the same patterns
     * that the pickers and the UTC parse expect.
     */
    private fun bindMatchSummary() {
        binding?.apply {
            tvTeamNames.text = "${matchSummary?.teamAName} vs ${matchSummary?.teamBName}"

            tvDate.text = AppUtils.formatDate(
                matchSummary?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EE dd, MMM yyyy"
            )
            tvTime.text = AppUtils.formatDate(
                matchSummary?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a"
            )
            tvGround.text = matchSummary?.groundName
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = EditScheduleDialogBinding.inflate(inflater, container, false)
        val v = binding?.root
        v?.setBackgroundResource(R.color.colordialog)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so it does not outlive the view, and every handler reaches it
        // through safe calls.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are required here. If the match summary is missing the dialog is dismissed,
        // but the listeners below are still set.
        val data = arguments!!
        matchSummary = data.getParcelable("extra_match_summary")
        minDate = data.getString("extra_min_date")
        maxDate = data.getString("extra_max_date")
        // The picker is created here, so the date and time handlers depend on onViewCreated having
        // run first.
        dateTimePicker = DateTimePicker(activity)

        if (matchSummary != null) {
            bindMatchSummary()
        } else {
            dialog?.dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            onCancelClicked(it)
        }

        binding?.btnSubmit?.setOnClickListener {
            onConfirmClicked(it)
        }

        binding?.tvDate?.setOnClickListener {
            onPickDateClicked(it)
        }

        binding?.tvTime?.setOnClickListener {
            onPickTimeClicked(it)
        }

        binding?.tvGround?.setOnClickListener {
            onPickGroundClicked(it)
        }

    }

    /**
     * Committing with state loss allowed lets the dialog be shown after the host has saved its
     * state, where a plain commit would throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
