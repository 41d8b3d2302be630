/*
 * Shows a read-only preview of a ground booking that an earlier screen prepared, and submits it
 * once the user confirms. onCreate reads the ground model, the request JSON string and the slot
 * label from intent extras, then setData fills the views from them. Done opens a confirmation
 * alert whose action button calls bookSlot, which posts the same JSON to the bookSlot endpoint
 * behind a progress dialog. On success a server-worded alert is shown; its action button opens
 * ViewGroundBookingActivity, sets RESULT_OK and closes this screen. Cancel, back and the home
 * arrow only finish.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookGroundModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BookGroundPreviewActivity : BaseActivity() {
    /**
     * Drives the image and name views and is forwarded unchanged to ViewGroundBookingActivity
     * after a successful booking.
     */
    var ground: BookGroundModel? = null
    /**
     * Raw JSON object string for the booking request, parsed twice: with org.json in setData for
     * display and with Gson in bookSlot for the request body.
     */
    var requestData: String? = null
    var slotDetail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_ground_preview)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.btn_preview)
        if (intent != null && intent.hasExtra("extra_ground_details"))
            // The nullable cast turns an absent or null extra into a null ground, which the views
            // then receive as null.
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        val extras = intent.extras
        requestData = extras?.getString("extra_request_data")
        slotDetail = extras?.getString("extra_slot_name")
        setData()

        findViewById<Button>(R.id.btnDone).setOnClickListener { onDoneClick() }
        findViewById<Button>(R.id.btnCancel).setOnClickListener { onBackPressed() }

    }

    fun bookSlot() {
        val g = Gson()
        // Parsing into a Gson JsonObject sends the prepared request as the body exactly as it was
        // previewed.
        val requestBody: JsonObject = g.fromJson(requestData, JsonObject::class.java)
        Logger.d("bookSlot request $requestBody")
        // The progress dialog is hidden first thing in the callback, so it closes on both the
        // error and the success path.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("bookSlot",
            NorviRex.apiService.bookSlot(Utils.udid(this), NorviRex.getInstance().accessToken2, requestBody),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error only a toast is shown and the screen stays open, so the user can
                    // confirm again.
                    if (err != null) {
                        Logger.d("bookSlot err ${err.getMessage()}")
                        Utils.showToast(
                            this@BookGroundPreviewActivity,
                            err.getMessage(),
                            1,
                            false
                        )
                    } else {
                        // optString yields an empty string for a missing key, and a null response
                        // leaves all three texts null.
                        val jsonObject = response?.jsonObject
                        Logger.d("bookSlot Response $jsonObject")
                        Utils.showAlertNew(
                            this@BookGroundPreviewActivity,
                            jsonObject?.optString("title"), jsonObject?.optString("detail"),
                            jsonObject?.optString("info_text"),
                            false,
                            2,
                            getString(com.norvirex.norvirex.R.string.btn_ok),
                            "",
                            ::openGroundBooking,
                            false
                        )

                    }
                }

                // Only the alert's btnAction is handled; any other button id does nothing here.
                private fun openGroundBooking(view: View) {
                    when(view.id){
                        com.norvirex.zimbabwecricket.R.id.btnAction -> {
                            startActivity(Intent(this@BookGroundPreviewActivity,ViewGroundBookingActivity::class.java).putExtra("extra_ground_details",ground))
                            // RESULT_OK is set before finish so the launching screen can tell that
                            // a booking was made.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
            })
    }


    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes the screen but still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    fun setData() {
        // Missing keys read through optString come back as empty strings, so a row shows an empty
        // value rather than failing.
        val jsonRequest = JSONObject(requestData)
        Utils.setImageFromUrl(
            this,
            ground?.media,
            findViewById<ImageView>(R.id.ivImage),
            true,
            true,
            -1,
            false,
            null,
            "l",
            "ground_media/"
        )
        findViewById<TextView>(R.id.tvGroundName).text = ground?.name


        // getSpanTextSingle receives the full formatted line and, separately, the value substring
        // inside it.
        findViewById<TextView>(R.id.tvSlotName).text = Utils.getSpanTextSingle(this, getString(R.string.slot_data, slotDetail), slotDetail)

        findViewById<TextView>(R.id.tvTeamName).text = Utils.getSpanTextSingle(this, getString(R.string.team_data, jsonRequest.optString("team_name")), jsonRequest.optString("team_name"))

        findViewById<TextView>(R.id.tvContactName).text = Utils.getSpanTextSingle(this, getString(R.string.contact_name_data, jsonRequest.optString("contact_name")), jsonRequest.optString("contact_name"))
        findViewById<TextView>(R.id.tvContactNumber).text = Utils.getSpanTextSingle(this, getString(R.string.contact_number_data, jsonRequest.optString("mobile")), jsonRequest.optString("mobile"))
        // The note shows only when is_full_slot_book equals 1; a missing key gives optInt 0, so
        // the note is hidden.
        findViewById<TextView>(R.id.tvBookForBothTeam).visibility = if(jsonRequest.optInt("is_full_slot_book") == 1) View.VISIBLE else View.GONE
    }

    fun onDoneClick() {
        // The confirmation alert passes the clicked button's view to onConfirmClick.
        Utils.showAlertNew(this,
            getString(R.string.title_confirtm_book_ground),
            "",
            getString(R.string.info_book_ground),
            false,
            3,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            ::onConfirmClick,
            false)
    }


    /**
     * Only btnAction starts the booking; the No button falls through with no action.
     */
    private fun onConfirmClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                bookSlot()
            }
        }
    }
}
