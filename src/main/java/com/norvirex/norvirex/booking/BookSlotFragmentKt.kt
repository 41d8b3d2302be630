/*
 * Fragment that collects contact details for booking a ground slot, or a whole day of slots, and
 * hands the request to a preview screen. onViewCreated runs setupView before bindClickListeners,
 * so the intent data, price, typeface and phone-length limits are set before any click can use
 * them. The slotPrice field is set in setupView, changed by the full-slot checkbox and read by
 * submitBooking. submitBooking turns the form into a JSON string and opens the preview for a
 * result. An OK result from the preview closes the host activity with OK.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_book_slot.*

import java.text.SimpleDateFormat

class BookSlotFragmentKt : Fragment(), Tooltip.Callback {
    var userBookingId = 0
    var perDayData: SlotPerDayData? = null
    var bookingDetails: BookingDetails? = null
    var ground: BookGroundModel? = null
    var slotData: SlotData? = null
    var isAllDayBook = false
    private var typeface: Typeface? = null
    private var dateFormat: SimpleDateFormat? = null
    internal var maxLength = 10
    internal var minLength = 10
    var countryCode: String = ""
    var paymentMode = arrayOf<String>()
    var isTeamA = true
    var slotPrice = "0"

    /**
     * Any request code counts here, so an OK from the preview started in submitBooking closes the
     * host activity and passes OK back to its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_book_slot, container, false)
    }

    override fun onStop() {
        // The calls are cancelled by their tag names, so no request started under these tags runs
        // on once the fragment stops.
        ApiCallManager.cancelCall("getBookingDetails")
        ApiCallManager.cancelCall("bookSlot")
        ApiCallManager.cancelCall("cancelBooking")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindClickListeners()
    }

    /**
     * Set layout
     */
    fun setupView() {
        // showToolTip later reads this typeface, so tooltips depend on setupView having run first.
        typeface = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
        dateFormat = SimpleDateFormat("yyyy-MM-dd")

        val intent = activity?.intent
        val bundle = intent?.extras
        // Each extra is read only if the intent has it, so a missing extra keeps the field's
        // default (null, or false for the all-day flag).
        if (intent != null && intent.hasExtra("extra_all_slot_data")) {
            perDayData = bundle?.get("extra_all_slot_data") as SlotPerDayData?
        }

        if (intent != null && intent.hasExtra("extra_slot_data")) {
            slotData = bundle?.get("extra_slot_data") as SlotData?
        }

        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = bundle?.get("extra_ground_details") as BookGroundModel?
        }

        if (intent != null && intent.hasExtra("extra_is_all_day_book")) {
            // The value is cast to a non-null Boolean, so this extra must hold a Boolean when it
            // is present.
            isAllDayBook = bundle?.get("extra_is_all_day_book") as Boolean
        }

        if (isAllDayBook) {
            activity?.setTitle(StringBuilder().append(getString(R.string.book_entire_day)).append(" (").append(ground?.name).append(")").toString())
            tvBookingInfo.text = StringBuilder().append(perDayData?.slotDate).append(", ").append(perDayData?.dayName).toString()
            // In all-day mode the price is the sum over every slot of the day, from
            // calculateTotalPrice.
            slotPrice = calculateTotalPrice() ?: "0"
            // The booking id comes from the first slot of the day, and is -1 when the day has no
            // slots.
            userBookingId = perDayData?.slotData?.firstOrNull()?.userBookingId ?: -1
            cbBookFullSlot.isChecked = true
        } else {
            tvBookingInfo.text = StringBuilder().append(slotData?.slotStartTime).append(", ").append(perDayData?.slotDate).append(", ").append(perDayData?.dayName).toString()
            activity?.setTitle(StringBuilder().append(getString(R.string.book_slot)).append(" (").append(ground?.name).append(")").toString())
            // A single slot starts at half its price, using integer division: "1200" gives "600"
            // and "1201" also gives "600". updateSlotPrice changes it when the full-slot box is
            // toggled.
            slotPrice = (slotData?.slotPrice?.toInt()?.div(2)).toString()
            userBookingId = slotData?.userBookingId ?: -1
        }

        // With no signed-in user the code falls back to country code "+91" and country id 1. If
        // the local store has no entry for that country, both length limits stay at 10.
        countryCode = if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.getCountryCode() else "+91"
        val country = NorviRex.getInstance().localStore.getMobileMaxLengthBaseOnCountry(if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryId else 1)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }
        val filterArray = arrayOfNulls<InputFilter>(1)
        // The length filter stops the field from taking more than maxLength characters.
        // validateForm still checks the minLength bound itself.
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        edtContactNumber.filters = filterArray

        // The full-slot option is shown only for a single-slot booking by team A, so
        // updateSlotPrice never runs in all-day mode.
        lnrBookFullSlot.visibility = if (isAllDayBook || !isTeamA) View.GONE else View.VISIBLE

        // These lines leave the fields empty when no user is signed in, like the lines above.
        edtContactName.setText(NorviRex.getInstance().currentUser?.getName())
        edtContactNumber.setText(NorviRex.getInstance().currentUser?.getMobile())
    }


    /**
     * Set view click listeners
     */
    fun bindClickListeners() {
        btnDone.setOnClickListener {
            if (validateForm(true))
                submitBooking()
        }
        btnCancel.setOnClickListener { onBackPressed() }
        // Toggling the box tells the host, which must be a BookSlotActivityMainKt, to disable or
        // enable team 2, then recalculates the price.
        cbBookFullSlot.setOnCheckedChangeListener { _, isChecked ->
            (activity as BookSlotActivityMainKt).disableTeam2(isChecked)
            updateSlotPrice(isChecked)
        }
        ivInfoBookFullSlot.setOnClickListener {
            var msg = getString(R.string.info_book_full_slot_msg)

            showToolTip(ivInfoBookFullSlot, msg, 0)
        }
    }

    /**
     * Calculate total slot price
     *
     * @return Total amount
     */
    fun calculateTotalPrice(): String? {
        var sum = 0
        if (!perDayData?.slotData.isNullOrEmpty()) {
            // Prices are summed as integers and blank prices are skipped. For example "500", ""
            // and "700" give "1200", and a day with no slots gives "0".
            val size = perDayData!!.slotData?.size!!
            for (i in 0 until size) {
                var data = perDayData!!.slotData?.get(i)
                if (!data!!.slotPrice.isNullOrBlank())
                    sum += data.slotPrice!!.toInt()
            }
        }
        return sum.toString()
    }

    /**
     * Method used to validate the booking contact form
     *
     * @return true/false base on form validation
     */
    fun validateForm(showErrorToast: Boolean): Boolean {
        // Checks run in a fixed order and stop at the first failure. When showErrorToast is true,
        // the failing field is focused, scrolled into view and named in the bottom error bar.
        // Either way the method returns false.
        Utils.hideSoftKeyboard(activity)
        if (!Utils.isEmpty(edtContactName)) {
            if (showErrorToast) {
                edtContactName.requestFocus()
                scrollToView(edtContactName)
                activity?.showBottomErrorBar(getString(R.string.error_please_enter_name))
            }
            return false
        }
        if (!Utils.isNameValid(edtContactName.text.toString().trim { it <= ' ' })) {
            if (showErrorToast) {
                edtContactName.requestFocus()
                scrollToView(edtContactName)
                activity?.showBottomErrorBar(getString(R.string.error_please_valid_name))
            }
            return false
        }
        if (!Utils.isEmpty(edtContactNumber)) {
            if (showErrorToast) {
                edtContactNumber.requestFocus()
                scrollToView(edtContactNumber)
                activity?.showBottomErrorBar(getString(R.string.error_enter_number))
            }
            return false
        } else if (edtContactNumber.text!!.toString().trim { it <= ' ' }.length > maxLength || edtContactNumber.text!!.toString().trim { it <= ' ' }.length < minLength) {
            if (showErrorToast) {
                edtContactNumber.requestFocus()
                scrollToView(edtContactNumber)
                activity?.showBottomErrorBar(getString(R.string.error_enter_number))
            }
            return false
        } else if (countryCode.equals("+91", true)) {
            // For "+91" the number must be ten digits with a first digit from 3 to 9: "9876543210"
            // passes and "1234567890" fails.
            val pattern = "^[3-9][0-9]{9}+"
            if (!edtContactNumber.text!!.toString().trim { it <= ' ' }.matches(pattern.toRegex())) {
                if (showErrorToast) {
                    edtContactNumber.requestFocus()
                    scrollToView(edtContactNumber)
                    activity?.showBottomErrorBar(getString(R.string.error_please_enter_valid__phone_number))
                }
                return false
            }
        }
        return true
    }


    /**
     * Scroll to view
     *
     * @param v selected view
     */
    fun scrollToView(v: View) {
        // The scroll is posted so that it runs after the pending focus and layout work. The target
        // is the view's top offset within its parent.
        scrollView.post { scrollView.scrollTo(0, v.top) }
    }

    /**
     * Submit booking request
     */
    fun submitBooking() {
        var user = NorviRex.getInstance().currentUser
        var data = JsonObject()
        // Missing ground or day data is sent as -1 rather than being left out of the request.
        data.addProperty("ground_id", ground?.bookingAppGroundId ?: -1)
        data.addProperty("slot_config_id", perDayData?.slotConfigId ?: -1)
        data.addProperty("slot_day_config_id", perDayData?.slotDayConfigId ?: -1)
        // A whole-day booking has no single price configuration, so -1 is sent whatever slot data
        // is present.
        data.addProperty("slot_day_price_config_id", if (isAllDayBook) -1 else slotData?.slotDayPriceConfigId ?: -1)

        // The price goes in as a string, taken from whichever of setupView or updateSlotPrice
        // wrote it last.
        data.addProperty("slot_price", slotPrice)

        data.addProperty("team_name", edtNameOfTeam.text.toString())

        data.addProperty("contact_name", edtContactName.text.toString())
        data.addProperty("country_code", if (user != null) user?.countryCode ?: "+91" else "+91")
        data.addProperty("country_id", if (user != null) user?.countryId else 1)
        data.addProperty("mobile", edtContactNumber.text.toString())
        // With no bookingDetails, both booking ids go as 0.
        data.addProperty("slot_book_user_id", bookingDetails?.userBookingId ?: 0)
        data.addProperty("user_booking_payment_id", bookingDetails?.userBookingPaymentId ?: 0)
        data.addProperty("is_full_slot_book", if (cbBookFullSlot.isChecked) 1 else 0)
        data.addProperty("note", edtNotes.text.toString())
        // The tag records which team is booking, following isTeamA.
        data.addProperty("tag", if (isTeamA) "TEAMA" else "TEAMB")
        data.addProperty("deposit_amount", 0)
        data.addProperty("payment_mode", "Online")

        Logger.d("bookSlot request $data")

        var intent = Intent(activity, BookGroundPreviewActivity::class.java)
        intent.putExtra("extra_request_data", data.toString())
        intent.putExtra("extra_slot_name", tvBookingInfo.text.toString())
        intent.putExtra("extra_ground_details", ground)
        // Request code 9 opens the preview, and onActivityResult handles what it returns.
        startActivityForResult(intent, 9)
    }

    /**
     * Handle back button press
     */
    fun onBackPressed() {
        Utils.hideSoftKeyboard(activity)
        Utils.finishActivitySlide(activity)
    }

    /**
     * Show tooltip
     *
     * @param view            anchor view on which tooltip will appear
     * @param msg             message to display
     * @param autoHideDuration auto hide time duration
     */
    fun showToolTip(view: View?, msg: String?, autoHideDuration: Long) {
        // The tooltip uses id 101, sits below the anchor with an arrow and closes on any touch,
        // which the tooltip also consumes. The click listener passes 0 as autoHideDuration.
        val tooltip = Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        val toolTipView = Tooltip.make(activity, tooltip)
        toolTipView.show()
    }

    /**
     * The fragment registers itself as the tooltip callback, and all four callback methods are
     * empty.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    fun updateSlotPrice(isFullBook: Boolean) {
        // A full-slot booking pays the whole slot price and a shared one pays half: "1200" gives
        // "1200" when the box is checked and "600" when it is not.
        slotPrice = slotData?.slotPrice?.toInt()?.div(if (isFullBook) 1 else 2).toString()
    }

}
