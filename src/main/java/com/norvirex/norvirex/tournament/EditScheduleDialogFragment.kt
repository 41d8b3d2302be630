/*
 * Lets the user change one auto-scheduled match's date, time and ground in a dialog, then hands
 * the result to the hosting preview activity. onViewCreated reads the preview and the tournament
 * date bounds from the arguments, fills the fields through setData and wires the click handlers.
 * The picker callbacks and the ground-search result write straight into matchPreview and update
 * the visible fields. Submit then passes the already-edited preview to
 * ScheduleMatchAutoPreviewActivity.updatePreview.
 */
package com.norvirex.norvirex.tournament

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.raw_dialog_fragment_edit_schedule.*
import java.util.Date
import java.util.Locale

class EditScheduleDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {

    internal val dialogType = 1
    var tournamentFromDate: String? = null
    var tournamentToDate: String? = null
    var dateTimePicker: DateTimePicker? = null
    var matchPreview: AutoScheduleMatchPreview? = null

    companion object {
        fun newInstance(): EditScheduleDialogFragment {
            return EditScheduleDialogFragment()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.raw_dialog_fragment_edit_schedule, container)
        view.setBackgroundResource(R.color.colordialog)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = this.arguments

        // arguments!! throws if the fragment was shown without an arguments bundle, so callers of
        // newInstance must set one; a missing key only leaves its field null.
        matchPreview = arguments!!.getParcelable("extra_match_summary")
        tournamentFromDate = arguments.getString("extra_min_date")
        tournamentToDate = arguments.getString("extra_max_date")

        dateTimePicker = DateTimePicker(activity)


        // With no preview there is nothing to edit, so the dialog is dismissed, but the listeners
        // below are still attached.
        if (matchPreview != null) {
            setData()
        } else {
            dialog?.dismiss()
        }

        btnCancel.setOnClickListener { onCancelClicked(it) }
        btnSubmit.setOnClickListener { onSubmitClicked(it) }
        tvDate.setOnClickListener { onDateFieldClicked(it) }
        tvTime.setOnClickListener { onTimeFieldClicked(it) }
        tvGround.setOnClickListener { onGroundFieldClicked(it) }

    }

    fun setData() {
        // tvDate gets a weekday-day-month-year form and tvTime a 12-hour clock with AM/PM, both
        // taken from matchStartTime. onDatePicked and onTimePicked later parse these two texts
        // back together with the pattern "EE dd, MMM yyyy hh:mm a", so the display patterns here
        // must stay in step with it.
        tvTeamNames.text = "${matchPreview?.teamAName} vs ${matchPreview?.teamBName}"
        tvDate.text =
            Utils.changeDateformate(
                matchPreview?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EE dd, MMM yyyy"
            )
        tvTime.text =
            Utils.changeDateformate(
                matchPreview?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a"
            )
        tvGround.text = matchPreview?.groundName
    }

    // Commits allowing state loss so the dialog can still be shown after the state was saved
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun onCancelClicked(view: View?) {
        dialog!!.dismiss()
    }

    fun onSubmitClicked(view: View?) {
        val activity = activity
        if (activity is ScheduleMatchAutoPreviewActivity) {
            // The start time and ground passed here already include any picker or ground edits,
            // because the callbacks write into matchPreview directly. If the host is any other
            // activity, nothing happens and the dialog stays open.
            activity.updatePreview(matchPreview, matchPreview?.matchStartTime, matchPreview?.groundName, matchPreview?.groundId)
            dialog!!.dismiss()
        }
    }

    fun onDateFieldClicked(view: View?) {
        showDatePicker()
    }

    fun onTimeFieldClicked(view: View?) {
        // The locale is switched to English before the picker opens; onTimePicked switches it back
        // to the app's guide language.
        Utils.changeLocale(Locale.ENGLISH, activity)

        // The time picker opens at the current clock time, not at the match's existing start time.
        dateTimePicker!!.showTimePicker(
            this, "hh:mm a",
            Date().time,
            true
        )
    }

    fun onGroundFieldClicked(view: View?) {
        val intent = Intent(activity, CityGroundSearchActivityKt::class.java)
        intent.putExtra("extra_is_city_search", false)
        intent.putExtra("city_id", matchPreview?.cityId)
        result.launch(intent)
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed, as AndroidX requires before the fragment is created.
     */
    var result: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onGroundResult(result)
        }

    fun onGroundResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Only a result that carries extras is used. The cast requires the "extra_ground_id"
            // extra to be a Ground, and both the label and the preview's ground name and id are
            // updated from it.
            if (result.data!!.extras != null) {
                val ground = result.data!!.extras!!
                    .getParcelable<Parcelable>("extra_ground_id") as Ground

                tvGround.text = ground.groundName
                matchPreview?.groundName = ground.groundName
                matchPreview?.groundId = ground.pkGroundId
            }
        }
    }


    fun showDatePicker() {

        Utils.changeLocale(Locale.ENGLISH, activity)

        // The tournament's from and to dates, in milliseconds, bound the selectable range, and the
        // picker opens at the match's current start time.
        val minTime: Long =
            Utils.getDateFromString(tournamentFromDate, "yyyy-MM-dd'T'HH:mm:ss").time
        val maxTime: Long =
            Utils.getDateFromString(tournamentToDate, "yyyy-MM-dd'T'HH:mm:ss").time
        dateTimePicker!!.showDatePicker(
            this, "EE dd, MMM yyyy",
            minTime,
            maxTime,
            Utils.getDateFromString(matchPreview?.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss").time
        )
    }

    override fun onDatePicked(date: String?) {
        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)
        tvDate.text = date

        // The new date text is joined with the current time text, then converted to the
        // yyyy-MM-dd'T'HH:mm:ss storage pattern by getUTCTimeZoneDate before it replaces
        // matchStartTime.
        val mergeDateTime = "${tvDate.text} ${tvTime.text}"
        val utc =
            Utils.getUTCTimeZoneDate(
                mergeDateTime,
                "EE dd, MMM yyyy hh:mm a",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        Logger.d("date time change $utc")
        matchPreview?.matchStartTime = utc
    }

    override fun onTimePicked(time: String?) {

        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)
        tvTime.text = time

        // This is the same merge as in onDatePicked, so changing either field rewrites the whole
        // start time from both displayed texts.
        val mergeDateTime = "${tvDate.text} ${tvTime.text}"
        val utc =
            Utils.getUTCTimeZoneDate(
                mergeDateTime,
                "EE dd, MMM yyyy hh:mm a",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        Logger.d("date time change $utc")
        matchPreview?.matchStartTime = utc

    }

    /**
     * This dialog never asks for a combined date-time pick; the empty body only satisfies the
     * listener interface.
     */
    override fun onDateTimePicked(dateTime: String?) {}

}
