/*
 * Collects the contact name, mobile number, optional team and ball type for booking a ground slot,
 * shown as a bottom sheet. The caller fills the slot, date, team list and any saved details
 * through newInstance before showing; onViewCreated fills the views from these and the current
 * user, then attaches the listeners. Next runs local checks, logs an analytics event and asks the
 * server to check the mobile. On success it builds a JSON of the entered details, hands it to the
 * hosting activity and dismisses. teamId is shared by the team picker, the team text watcher and
 * that JSON.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ContactDetailsBottomSheetBinding
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import animation.AnimationUtils2

/**
 * Every input arrives as a plain property set by newInstance, and the result leaves through the
 * hosting activity, so no listener is passed in.
 */
class BookGroundContactDialog : BottomSheetDialogFragment() {

    var slotPerDayData: SlotPerDayData? = null
    var slotData: SlotData? = null
    var date: String? = null
    var savedDetailsJson: String? = null
    private var binding: ContactDetailsBottomSheetBinding? = null
    var myTeams: ArrayList<Team> = arrayListOf()
    /**
     * Stays -1 unless a Team is picked from the suggestion list; any edit of the team text sets it
     * back to -1.
     */
    var teamId: Int = -1
    /**
     * Both limits start at 10 and are replaced by the user's country limits in populateViews; the
     * maximum feeds the input length filter and both bound the check in validateInputs.
     */
    private var maxMobileLength = 10
    private var minMobileLength = 10

    companion object {
        /**
         * Assigns the values straight to the new fragment's properties rather than to an arguments
         * Bundle.
         */
        fun newInstance(
            slotPerDayData: SlotPerDayData?,
            slotData: SlotData?,
            date: String?,
            myTeams: ArrayList<Team>,
            savedDetailsJson: String?
        ): BookGroundContactDialog {

            return BookGroundContactDialog().apply {
                this.slotPerDayData = slotPerDayData
                this.slotData = slotData
                this.date = date
                this.myTeams = myTeams
                this.savedDetailsJson = savedDetailsJson
            }
        }
    }

    /**
     * Only a Team item changes teamId; any other item type in the adapter is ignored and the id is
     * left as it was.
     */
    private fun onTeamSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val team = parent.getItemAtPosition(position)
        if (team is Team) {
            Logger.log("here found --- ${team.pk_teamID}")
            teamId = team.pk_teamID
        }
    }

    /**
     * The server mobile check runs only after every local check in validateInputs passes.
     */
    private fun onNextClicked(view: View) {
        if (validateInputs()) {
            validateMobileAndProceed()
        }
    }

    /**
     * Analytics runs after dismiss, inside its own try, so a logging failure cannot stop the sheet
     * closing.
     */
    private fun onCancelClicked(view: View) {
        AppUtils.hideKeyboard(activity, binding?.atTeamName)
        dismiss()

        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "slot_booking_contact_details_cancel",
                (arrayOf<String?>(
                    "ground_id", slotPerDayData?.groundId.toString(),
                    "slot_time", slotData?.slotStartTime,
                    "team_id", teamId.toString(),
                ))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forces the sheet fully open on show; if the Material sheet container is not found it returns
     * and leaves the default state.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val d = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Must run after populateViews: the watcher added here would otherwise reset the teamId that
     * populateViews restores from saved details when it sets the team text.
     */
    fun setupListeners() {
        binding?.atTeamName?.setOnItemClickListener { parent, view, position, id ->
            onTeamSelected(parent, view, position, id)
        }
        binding?.atTeamName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Any typed change clears the id so free text is never sent with the id of an earlier
            // picked team.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                teamId = -1
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding?.btnNext?.setOnClickListener { onNextClicked(it) }
        binding?.btnGoBack?.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Logs the analytics event, sends the typed mobile with the user's country code for server
     * checking, and only on a reply without an error builds the booking details and passes them
     * on.
     */
    fun validateMobileAndProceed() {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "slot_booking_contact_details_next",
                (arrayOf<String?>(
                    "ground_id", slotPerDayData?.groundId.toString(),
                    "slot_time", slotData?.slotStartTime,
                    "team_id", teamId.toString(),
                ))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val call = NorviRex.apiService.checkMobileIsValid(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            NorviRex.getInstance().currentUser.countryCode,
            binding?.edtContactNumber?.text.toString()
        )

        // Dismissed first in the callback, so it closes on success, on error and when the fragment
        // is no longer attached.
        val progressDialog = AppUtils.showProgressDialog(activity, true)

        ApiClient.enqueue("checkMobileIsValidOrNot",
            call, object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(progressDialog)
                    // Once detached, the binding and activity may be gone, so nothing else is
                    // touched.
                    if (!isAdded) return
                    // On an error the server message is shown and the sheet stays open so the user
                    // can correct the number.
                    if (error != null) {
                        Logger.log("checkMobileIsValidOrNot err $error")
                        AppUtils.showToast(activity, error.message, 1, false)
                        return
                    }

                    Logger.log("checkMobileIsValidOrNot ${response?.jsonObject}")

                    // team_id is -1 when no listed team was picked, and team_name holds whatever
                    // text is in the field. The same JSON goes to whichever host is present: the
                    // list activity opens the review step, while the review screen takes it as new
                    // request data and rebinds.
                    val json = JsonObject().apply {
                        addProperty("contact_name", binding?.edtContactName?.text.toString())
                        addProperty("country_id", NorviRex.getInstance().currentUser.countryId)
                        addProperty("country_code", NorviRex.getInstance().currentUser.countryCode)
                        addProperty("mobile", binding?.edtContactNumber?.text.toString())
                        addProperty("team_id", teamId)
                        addProperty("team_name", binding?.atTeamName?.text.toString())
                        addProperty("ball_type", getSelectedBallType())
                        addProperty("tag", slotData?.slotTag)
                    }

                    (activity as? BookAGroundListActivityKt)?.openReviewBooking(slotPerDayData, slotData, json)

                    (activity as? ReviewBookGroundDetailsActivity)?.let {
                        it.setRequestData(json.toString())
                        it.bindSlotViews()
                    }
                    dismiss()
                }
            })
    }

    /**
     * Falls back to OTHER whenever neither tennis nor leather is checked; validateInputs rejects
     * the case where no button is checked before this is reached.
     */
    private fun getSelectedBallType():String {
        return when {
            binding?.rbTennis?.isChecked == true -> "TENNIS"
            binding?.rbLeather?.isChecked == true -> "LEATHER"
            else -> "OTHER"  // Default to OTHER if no selection
        }
    }

    /**
     * Fills values in layers: current user defaults first, then the slot's fixed ball type, then
     * saved details, which override both.
     */
    fun populateViews() {

        binding?.apply {
            // date is parsed as yyyy-MM-dd and shown as weekday, day-month-year and slot start
            // time, separated by bars.
            tvDescription.text =
                "${DateFormat.format("EEEE | dd-MM-yyyy", AppUtils.parseDate(date, "yyyy-MM-dd"))} | ${slotData?.slotStartTime}"

            if (NorviRex.getInstance().currentUser != null) {
                edtContactName.setText(NorviRex.getInstance().currentUser?.name)
                edtContactNumber.setText(NorviRex.getInstance().currentUser?.mobile)
            }

            // A value of 1 hides the team field, and validateInputs then skips the team name check
            // because it only checks a visible field.
            val teamsHidden = slotPerDayData?.isEnableForDefaultFullBooking == 1
            ilTeamName.visibility = if (teamsHidden)
                View.GONE
            else
                View.VISIBLE

            val adapter =
                ArrayAdapter(requireActivity(), R.layout.raw_autocomplete_city_item, myTeams)
            // Suggestions appear only after at least two characters are typed.
            atTeamName.threshold = 2
            atTeamName.setAdapter(adapter)


            /*Get max minimum character that can add for mobile no*/
            val country =
                NorviRex.getInstance().localStore.getCountryById(NorviRex.getInstance().currentUser?.countryId ?: 1)
            // If no country is found, the default limits of 10 and 10 stay in force.
            if (country != null) {
                maxMobileLength = country.mobileMaxLength
                minMobileLength = country.mobileMinLength
            }

            // The filter caps typing at the maximum length; the minimum is only enforced when Next
            // is pressed.
            edtContactNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxMobileLength))

            // Each ball type button shows only if the slot's list names it; a null list hides all
            // three.
            rbTennis.visibility = if (slotPerDayData?.ballTypeList?.contains("TENNIS") == true) View.VISIBLE else View.GONE
            rbLeather.visibility = if (slotPerDayData?.ballTypeList?.contains("LEATHER") == true) View.VISIBLE else View.GONE
            rbOther.visibility = if (slotPerDayData?.ballTypeList?.contains("OTHER") == true) View.VISIBLE else View.GONE


            // equals on a null ball type returns false, so a slot without a ball type leaves every
            // button unchecked and the note hidden.
            if (slotData?.ballType.equals("TENNIS")) {
                rbTennis.isChecked = true
                tvBallTypeNote.text = getString(R.string.book_ground_ball_type_added_notice,"TENNIS".lowercase())
                tvBallTypeNote.visibility = View.VISIBLE
            } else if (slotData?.ballType.equals("LEATHER")) {
                rbLeather.isChecked = true
                tvBallTypeNote.text = getString(R.string.book_ground_ball_type_added_notice,"LEATHER".lowercase())
                tvBallTypeNote.visibility = View.VISIBLE
            } else if (slotData?.ballType.equals("OTHER")) {
                rbOther.isChecked = true
                tvBallTypeNote.text = getString(R.string.book_ground_ball_type_added_notice,"OTHER".lowercase())
                tvBallTypeNote.visibility = View.VISIBLE
            }

            // Present when editing earlier details; the Next button is relabelled and the stored
            // values replace the user defaults.
            if(!savedDetailsJson.isNullOrEmpty()){
                val json = JSONObject(savedDetailsJson)
                edtContactName.setText(json.optString("contact_name"))
                edtContactNumber.setText(json.optString("mobile"))
                atTeamName.setText(json.optString("team_name"))
                btnNext.text = getString(R.string.change)
                // optInt returns 0 when the key is missing, so older saved data gives 0 rather
                // than -1.
                teamId = json.optInt("team_id")
                // A saved ball type is checked after the slot's, so it can change the slot's
                // preselection.
                if(json.optString("ball_type").equals("TENNIS")){
                    rbTennis.isChecked = true
                }else if(json.optString("ball_type").equals("LEATHER")){
                    rbLeather.isChecked = true
                }else if(json.optString("ball_type").equals("OTHER")){
                    rbOther.isChecked = true
                }
            }

            // Draws attention to the ball type group whenever the slot has fixed a ball type.
            if (!slotData?.ballType.isNullOrEmpty()){
                ToastUtils.highlight(radioGroupBallType)
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet theme that onCreateDialog passes on through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create a new instance of our dialog class
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event because the sheet container view is not available
        // before then.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared in onDestroyView; while it is null, validateInputs passes and the populate and
        // listener steps do nothing.
        binding = ContactDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        setupListeners()
    }

    /**
     * Commits while allowing state loss, so showing after the host has saved its state does not
     * throw, though the sheet may not be restored afterward.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Checks fields in order and stops at the first failure, setting that field's error and focus;
     * a null binding counts as valid.
     */
    fun validateInputs(): Boolean {
        val binding = binding ?: return true

        // Clears earlier errors so only the current failure is shown.
        binding.ilTeamName.error = null
        binding.ilContactName.error = null
        binding.ilContactNumber.error = null
        // Team name validation
        if (binding.ilTeamName.visibility == View.VISIBLE && binding.atTeamName.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilTeamName.error = getString(R.string.enter_team_name)
            binding.atTeamName.requestFocus()
            return false
        }

        // Contact name validation
        if (binding.edtContactName.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilContactName.error = getString(R.string.error_please_enter_full_name)
            binding.edtContactName.requestFocus()
            return false
        }

        // Contact number validation
        if (binding.edtContactNumber.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.edtContactNumber.requestFocus()
            return false
        }

        // The format check runs before the length check, and both failures give the same message.
        if (!AppUtils.isValidMobile(binding.edtContactNumber.text.toString())) {
            binding.ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.edtContactNumber.requestFocus()
            return false
        }

        val userMobile = binding.edtContactNumber.text.toString().trim { it <= ' ' }
        // With a minimum of 10 and a maximum of 10, a 9-digit number fails here even though the
        // format check passed.
        if (userMobile.length > maxMobileLength || userMobile.length < minMobileLength) {
            binding.ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.edtContactNumber.requestFocus()
            return false
        }

        // Ball type selection validation
        if (!binding.rbTennis.isChecked && !binding.rbLeather.isChecked && !binding.rbOther.isChecked) {
             AppUtils.showToast(requireActivity(),getString(R.string.select_ball_type_msg),1,true)

            val backgroundColor = ContextCompat.getColor(requireActivity(), R.color.orange_dark)
            val textColor = ContextCompat.getColor(requireActivity(), R.color.white)

            AppUtils.setColors(
                binding.lnrBallType,
                backgroundColor,
                textColor
            )

            // After the toast and the recolouring, the ball type row shakes for 500 ms to point
            // the user to the missing choice.
            AnimationUtils2.startAnimation(binding.lnrBallType,"ATTENTION_SHAKE",500L,null)
            return false
        }

        return true
    }
}
