/*
 * Shows the booking form for one slot or a whole day of a ground, and sends the filled-in request
 * to a preview screen rather than to the server. On view creation, setupViews reads the slot, day
 * and ground data from the host activity's intent, works out the price and booking id, and fills
 * the contact fields from the current user; setupListeners then attaches the button and checkbox
 * handlers. The Done button runs validateInputs and then submitBooking, which packs the form and
 * the stored state into JSON for BookGroundPreviewActivity. When that screen returns RESULT_OK,
 * onActivityResult closes the host with the same result.
 */
package app.booking.slot

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.ApiClient
import app.binding.BookSlotBinding
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.BookSlotActivityMainKt
import com.norvirex.norvirex.groundbooking.BookGroundPreviewActivity
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import utils.ToastUtils

class BookSlotFragment : Fragment(), Tooltip.Callback {

    // Services & formatters
    private var dateFormat: SimpleDateFormat? = null

    /**
     * Set in setupViews to the booking id of the single slot, or of the day's first slot for an
     * all-day booking, or -1 when it is absent; sent as slot_book_user_id.
     */
    private var userBookingId: Int = 0
    /**
     * Both default to 10 and are replaced by the user's country record when one is found; the max
     * value is used as the input length filter and as the upper bound in validateInputs.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10
    /**
     * Only decides whether validateInputs applies the extra Indian mobile pattern.
     */
    private var countryCode: String = ""

    private var slotPerDay: SlotPerDayData? = null
    private var bookingDetails: BookingDetails? = null
    private var ground: BookGroundModel? = null
    private var slotData: SlotData? = null
    /**
     * Chooses the branch in setupViews and makes submitBooking send -1 as
     * slot_day_price_config_id.
     */
    private var allDayBook = false

    private var typeface: Typeface? = null
    private var binding: BookSlotBinding? = null
    /**
     * Sent as a string exactly as stored, so a value of "null" from setupViews or the checkbox
     * handler is sent as it is.
     */
    private var slotPrice: String = "0"
    private var emptyArray: Array<String> = emptyArray()

    /**
     * Read at two different times: setupViews uses it for the full-slot row's visibility, and
     * submitBooking uses it for the tag, so a change made after the view exists only affects the
     * tag.
     */
    private var teamA = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BookSlotBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All view access goes through binding?., so after this point the handlers and posted
        // scrolls do nothing instead of touching released views.
        binding = null
    }

    override fun onStop() {
        ApiClient.cancel("getBookingDetails")
        ApiClient.cancel("bookSlot")
        ApiClient.cancel("cancelBooking")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews must run first: it sets bookFullSlotCheck to checked before the listener
        // exists, so the listener does not overwrite the all-day total with a single-slot price.
        setupViews()
        setupListeners()
    }

    // --------------------------
    // UI SETUP
    // --------------------------

    private fun setupViews() {
        typeface = Typeface.createFromAsset(activity?.assets, getString(com.tenbis.library.R.string.font_sourcesans_pro_regular))
        dateFormat = SimpleDateFormat("yyyy-MM-dd")

        activity?.intent?.run {
            // The Boolean extra below is cast with a non-null cast, so a null value stored under
            // that key would throw here.
            if (hasExtra("extra_all_slot_data")) slotPerDay = extras?.get("extra_all_slot_data") as SlotPerDayData?
            if (hasExtra("extra_slot_data")) slotData = extras?.get("extra_slot_data") as SlotData?
            if (hasExtra("extra_ground_details")) ground = extras?.get("extra_ground_details") as BookGroundModel?
            if (hasExtra("extra_is_all_day_book")) allDayBook = extras?.get("extra_is_all_day_book") as Boolean
        }

        if (allDayBook) {
            activity?.title = "${getString(R.string.book_entire_day)} (${ground?.name})"
            binding?.bookingInfoText?.text = "${slotPerDay?.slotDate}, ${slotPerDay?.name}"
            // The whole day is priced at the full sum of its slots and is not halved like a single
            // slot.
            slotPrice = sumSlotPrices()
            userBookingId = slotPerDay?.slotData?.get(0)?.userBookingId ?: -1
            binding?.bookFullSlotCheck?.isChecked = true
        } else {
            binding?.bookingInfoText?.text = "${slotData?.slotStartTime}, ${slotPerDay?.slotDate}, ${slotPerDay?.name}"
            activity?.title = "${getString(R.string.book_slot)} (${ground?.name})"
            // A single slot is priced at half its listed price by default, as one team's share;
            // integer division drops any odd remainder, so "1501" becomes "750". A null price
            // gives the string "null", and so does a blank or non-integer one.
            slotPrice = (slotData?.slotPrice?.toIntOrNull()?.div(2)).toString()
            userBookingId = slotData?.userBookingId ?: -1
        }

        // Falls back to "+91" when nobody is signed in, so the Indian pattern check then applies.
        countryCode = if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryCode else "+91"

        // Country id 1 is used without a user; if the store returns no country, the limits stay at
        // 10 and 10.
        NorviRex.getInstance().localStore.getCountry(NorviRex.getInstance().currentUser?.countryId ?: 1)?.let {
            mobileMaxLength = it.mobileMaxLength
            mobileMinLength = it.mobileMinLength
        }
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mobileMaxLength))

        binding?.contactNumberEdit?.filters = filters
        // The option to book the full slot is offered only for a single-slot booking by team A.
        binding?.bookFullSlotLayout?.visibility = if (allDayBook || !teamA) View.GONE else View.VISIBLE

        binding?.contactNameEdit?.setText(NorviRex.getInstance().currentUser?.name)
        binding?.contactNumberEdit?.setText(NorviRex.getInstance().currentUser?.mobile)
    }

    private fun setupListeners() {

        binding?.doneButton?.setOnClickListener {
            if (validateInputs(true)) {
                submitBooking()
            }
        }

        binding?.cancelButton?.setOnClickListener {
            hideKeyboard()
        }

        binding?.bookFullSlotCheck?.setOnCheckedChangeListener { _, isChecked ->
            (activity as BookSlotActivityMainKt).setFullSlotBooked(isChecked)
            // The host must be a BookSlotActivityMainKt or the cast throws. Checked means full
            // price and unchecked means half, so "1500" becomes "1500" or "750".
            slotPrice = (slotData?.slotPrice?.toIntOrNull()?.div(if (isChecked) 1 else 2)).toString()
        }

        binding?.infoImage?.setOnClickListener {
            showTooltip(binding?.infoImage, getString(R.string.info_book_full_slot_msg), 0)
        }
    }

    // --------------------------
    // VALIDATION + Submisson
    // --------------------------

    private fun hideKeyboard() {
        // Besides hiding the keyboard, this also finishes the host activity, so Cancel closes the
        // screen.
        AppUtils.hideKeyboard(activity)
        AppUtils.finishActivity(activity)
    }

    private fun showTooltip(view: View?, message: String, duration: Long) {
        Tooltip.make(
            activity, Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                .withArrow(true).text(message).withOverlay(false)
                .withCallback(this)
                .fitToScreen(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    /**
     * Sends nothing over the network itself; the preview screen receives the request as a JSON
     * string, and its result comes back through onActivityResult with request code 9.
     */
    private fun submitBooking() {
        val userObject = NorviRex.getInstance().currentUser

        val bookJsonObj = JsonObject().apply {
            addProperty("ground_id", ground?.bookingAppGroundId ?: -1)
            addProperty("slot_config_id", slotPerDay?.slotConfigId ?: -1)
            addProperty("slot_day_config_id", slotPerDay?.slotDayConfigId ?: -1)

            // For an all-day booking no single price config applies, so -1 is sent even if a slot
            // is present.
            val priceConfigId = (if (!allDayBook) slotData?.slotDayPriceConfigId else null) ?: -1
            addProperty("slot_day_price_config_id", priceConfigId)
            addProperty("slot_price", slotPrice)
            addProperty("team_name", binding?.teamNameEdit?.text.toString())
            addProperty("contact_name", binding?.contactNameEdit?.text.toString())
            addProperty("country_code", userObject?.countryCode ?: "+91")
            addProperty("country_id", userObject?.countryId ?: 1)
            addProperty("mobile", binding?.contactNumberEdit?.text.toString())
            // The slot's booking id, worked out in setupViews; the payment id comes from
            // bookingDetails, which nothing here assigns, so it is sent as 0.
            addProperty("slot_book_user_id", userBookingId)
            addProperty("user_booking_payment_id", bookingDetails?.userBookingPaymentId ?: 0)
            // Always 1 for an all-day booking, because setupViews checks the box and hides it.
            addProperty("is_full_slot_book", if (binding?.bookFullSlotCheck?.isChecked == true) 1 else 0)
            addProperty("note", binding?.notesEdit?.text.toString())
            addProperty("tag", if (teamA) "TEAMA" else "TEAMB")
            addProperty("deposit_amount", 0)
            addProperty("payment_mode", "Online")
        }


        Logger.debug("bookSlot request $bookJsonObj")

        val intent = Intent(activity, BookGroundPreviewActivity::class.java)
        intent.putExtra("extra_request_data", bookJsonObj.toString())
        intent.putExtra("extra_slot_name", binding?.bookingInfoText?.text.toString())
        intent.putExtra("extra_ground_details", ground)
        startActivityForResult(intent, 9)
    }

    private fun scrollToView(view: View?) {
        // Posted so the scroll runs after pending layout, when the field's top is known.
        binding?.scrollContent?.post {
            view?.let {
                val top = it.top
                binding?.scrollContent?.scrollTo(0, top)
            }
        }
    }

    /**
     * Checks run in a fixed order: name present, name valid, number present, number length, then
     * the Indian pattern. The first failure returns false and, when showMessage is set, focuses
     * and scrolls to that field and shows a toast. The keyboard is hidden in every case.
     */
    private fun validateInputs(showMessage: Boolean): Boolean {
        AppUtils.hideKeyboard(activity)

        if (!AppUtils.isNotEmpty(binding?.contactNameEdit)) {
            if (showMessage) {
                binding?.contactNameEdit?.requestFocus()
                scrollToView(binding?.contactNameEdit)
                activity?.let {
                    ToastUtils.showToast(it, getString(R.string.error_please_enter_name))
                }
            }
            return false
        }

        if (!AppUtils.isValidName(binding?.contactNameEdit?.text.toString().trim { it <= ' ' })) {
            if (showMessage) {
                binding?.contactNameEdit?.requestFocus()
                scrollToView(binding?.contactNameEdit)
                activity?.let {
                    ToastUtils.showToast(it, getString(R.string.error_please_valid_name))
                }
            }
            return false
        }

        if (!AppUtils.isNotEmpty(binding?.contactNumberEdit)) {
            if (showMessage) {
                binding?.contactNumberEdit?.requestFocus()
                scrollToView(binding?.contactNumberEdit)
                activity?.let {
                    ToastUtils.showToast(it, getString(R.string.error_enter_number))
                }
            }
            return false
        }

        // Check length after trimming whitespace
        val trimmedMobile = binding?.contactNumberEdit?.text!!.toString().trim { it <= ' ' }
        // Only leading and trailing characters are trimmed. With the default limits of 10 and 10,
        // "9876543210" passes and "987654321" fails.
        if (trimmedMobile.length > mobileMaxLength || trimmedMobile.length < mobileMinLength) {
            if (showMessage) {
                binding?.contactNumberEdit?.requestFocus()
                scrollToView(binding?.contactNumberEdit)
                activity?.let {
                    ToastUtils.showToast(it, getString(R.string.error_enter_number))
                }
            }
            return false
        }

        if (countryCode.toString().equals("+91", true)) {
            // The whole trimmed number must be one digit from 3 to 9 followed by exactly nine
            // digits: "9876543210" matches and "2876543210" does not.
            val pattern: Regex = Regex("^[3-9][0-9]{9}+")
            if (!pattern.matches(binding?.contactNumberEdit?.text!!.toString().trim { it <= ' ' })) {
                if (showMessage) {
                    binding?.contactNumberEdit?.requestFocus()
                    scrollToView(binding?.contactNumberEdit)
                    activity?.let {
                        ToastUtils.showToast(it, getString(R.string.error_please_enter_valid__phone_number))
                    }
                }
                return false
            }
        }

        return true
    }

    override fun onTooltipShown(tooltipChartEvent: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(tooltipChartEvent: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(roidTooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(tooltipChartEvent: Tooltip.TooltipView?) {
    }

    /**
     * The request code is not checked, so any RESULT_OK that reaches this fragment closes the
     * host; other results leave the form open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Pass the result on and close this screen
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Must be called before onViewCreated to affect whether the full-slot row is shown.
     */
    fun setTeamA(teamA: Boolean) {
        this.teamA = teamA
    }

    private fun sumSlotPrices(): String {
        // Null or blank prices count as 0, and any other price must parse as an integer or toInt
        // throws. For example, prices "1500", "" and null give "1500".
        val total =
            slotPerDay?.slotData?.sumOf { it.slotPrice?.takeIf { p -> !p.isBlank() }?.toInt() ?: 0 } ?: 0
        return total.toString()
    }

}
