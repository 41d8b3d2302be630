/*
 * Lets the signed-in user edit their profile. It fills a form from the app's current user, and the
 * form offers name, city (autocomplete), playing role, bowling type, batting style, gender and
 * birth date. Saving posts the form to the edit-profile API, and UpdateProfileCallback writes the
 * result back into the current user, preferences and the local user table before closing with
 * RESULT_OK. A photo change goes through the camera permission check, then the picker or
 * PhotoProcessActivity; the chosen path comes back through temp preferences, and onResume reads it
 * and uploads it. A pin change opens either a set-pin sheet or a confirm dialog that resends an
 * OTP and opens VerificationActivity, whose OK result also closes this screen. If no cities are
 * cached, a metadata service is started and the city list is built when its broadcast arrives.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import camera.PhotoPickerManager
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.login.SetResetPinBottomSheetFragmentKt
import com.norvirex.norvirex.model.BowlingType
import com.norvirex.norvirex.model.PlayingRole
import com.norvirex.norvirex.model.User
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.gson.JsonObject
import app.database.UserMasterTable
import app.binding.RawMyProfileInfoBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import utils.AppUtils
import util.CryptoUtils
import com.norvirex.android.util.DateTimePicker
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.io.File
import java.util.Date

class EditUserProfileActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {

    /**
     * Copy of the app's current user, taken in populateFields; updateProfile sends nothing while
     * it is null, and UploadPhotoCallback replaces it after a photo upload.
     */
    var user: User? = null

    /**
     * Bowling type name from the user, matched case-insensitively against the local store's list
     * to preselect the bowling spinner.
     */
    private var bowlingType: String? = null

    /**
     * Role name from the user, matched the same way to preselect the playing-role spinner.
     */
    private var playerRole: String? = null
    private var datePicker: DateTimePicker? = null
    /**
     * Starts as "LHB" and is overwritten with the user's value in populateFields; updateProfile
     * sets it again from the spinner position (0 gives "LHB", any other position "RHB") just
     * before sending.
     */
    var battingHand: String? = "LHB"
        private set
    /**
     * Selected bowling type id as a string; while empty, updateProfile leaves bowling_type_id out
     * and the success callback stores 0.
     */
    var bowlingTypeId: String = ""
    var playingRoleId: String = ""
    /**
     * Starts at 1, takes the user's city, then any autocomplete pick, and finally the id looked up
     * from the typed name in updateProfile.
     */
    private var cityId: Int = 1
    private var battingStyles = arrayOf<String>()
    /**
     * Holds the last temp image path that onResume has handled; onPhotoClick sets it to null so
     * the next path is always uploaded.
     */
    private var userImagePath: String? = ""

    /**
     * Request code that ties the permission result in onRequestPermissionsResult to the photo
     * flow.
     */
    private val cameraRequestCode = 1
    /**
     * Request code for VerificationActivity; an OK result under it closes this screen.
     */
    private val verifyRequestCode = 2
    /**
     * Only ever set to true, either when the permission is already held or when the request result
     * grants it.
     */
    private var cameraPermissionGranted = false
    private var userId = 0
    /**
     * Non-null exactly while the receiver is registered; onPause and onResume use null as the "not
     * registered" flag.
     */
    private var syncReceiver: MetaDataSyncReceiver? = null
    private var metaDataDialog: ProgressDialog? = null
    /**
     * Read from the launching intent; it only chooses the Change or Verify label for the email
     * button.
     */
    private var isEmailVerified = false
    private lateinit var binding: RawMyProfileInfoBinding
    /**
     * Defaults used when the user's country is not found in the local store; the maximum becomes
     * an input length filter on the mobile field.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10

    /**
     * This method will be called when user clicks on the photo to update
     */
    fun onPhotoClick(view: View) {
        // With the path cleared, onResume treats the next picked file as new and uploads it, even
        // if it has the same path as before.
        userImagePath = null
        requestProfilePhoto()
    }

    /**
     * This method is executed when user clicks on Save button
     */
    fun onSaveClick(view: View) {
        // validateInput shows its own toast on failure, so nothing more is done here.
        if (validateInput()) {
            updateProfile()
        }
    }

    /**
     * This method is executed when user clicks on update mobile number button
     */
    fun onChangeNumberClick(view: View) {
        val intentChange = Intent(this, ChangeNumberActivity::class.java)
        startActivity(intentChange)
    }

    /**
     * This method is executed when user clicks on the change email button
     */
    fun onVerifyEmailClick(view: View) {
        val emailDialog = VerifyEmailDialogFragment.newInstance(1, "")
        emailDialog.isCancelable = false
        emailDialog.show(supportFragmentManager, "fragment_alert")
        // Analytics errors are caught so they cannot undo the dialog already on screen.
        try {
            AnalyticsTracker.getInstance(this).logEvent("verify_email", "source", "edit_profile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * This method is executed when user clicks on update pin number button
     */
    fun onChangePinClick(view: View) {
        // Logged in with a pin set, or logged out, leads to the OTP reset dialog; logged in
        // without a pin opens the set-pin sheet instead.
        if (!NorviRex.getInstance().isLoggedOut) {
            val prefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
            if (prefs.getBoolean("pref_is_set_pin", false))
                showConfirmContactDialog()
            else
                showPinVerification()
        } else
            showConfirmContactDialog()
    }

    /**
     * A method scroll to a focused view.
     */
    private fun scrollToView(view: View) {
        // Uses the view's bottom edge, measured in its parent, as the vertical scroll offset.
        binding.scrollView.scrollTo(0, view.bottom)
    }

    /**
     * a method that scrolls to the focused view.
     */
    private fun scrollToFocusedView(view: View) {
        // Posting waits until pending layout has run, so the view's bottom coordinate is current
        // when the scroll happens.
        binding.scrollView.post { scrollToView(view) }
    }

    /**
     * a method that set up click listeners
     */
    private fun setupClickListeners() {
        binding.imgVPlayerProfilePicture.setOnClickListener { onPhotoClick(it) }
        binding.btnUpdate.setOnClickListener { onSaveClick(it) }
        binding.tvChangeMobile.setOnClickListener { onChangeNumberClick(it) }
        binding.tvChangeEmail.setOnClickListener { onVerifyEmailClick(it) }
        binding.tvChangePin.setOnClickListener { onChangePinClick(it) }
    }

    /**
     * This method is executed when user clicks on the date of birth field
     */
    fun onDobClick(view: View) {
        showDatePicker()
    }

    /**
     * This method is executed when user clicks over to cross button at date picker layout.
     * It will clear the date picker field
     */
    fun clearNameField(view: View) {
        // Clears the birth-date field, so updateProfile will send dob as an empty string.
        binding.tvDOB.setText("")
    }

    /**
     * Returns true when no runtime request is needed (below Android M) or when the camera
     * permission is already held; otherwise it requests the permission and returns false, and the
     * flow continues in onRequestPermissionsResult.
     */
    private fun checkCameraPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
            val listPermissionsNeeded = ArrayList<String>()
            if (cameraPermission != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            else
                cameraPermissionGranted = true

            if (!listPermissionsNeeded.isEmpty()) {
                requestPermissions(listPermissionsNeeded.toTypedArray(),
                        cameraRequestCode)
                return false
            }
        }
        return true
    }


    /**
     * Populates the UI fields with data of the current user
     */
    private fun populateFields() {
        user = NorviRex.getInstance().currentUser
        if (user != null) {
            // The extra is read only when present; otherwise isEmailVerified keeps its previous
            // value.
            if (intent != null && intent.hasExtra("extra_is_email_verified")) {
                val bundle = intent.extras
                isEmailVerified = bundle!!.getBoolean("extra_is_email_verified", false)
            }

            binding.rltProfilePhoto.visibility = View.VISIBLE
            userId = user!!.userId
            // Trims characters up to and including space from both ends, then puts the cursor
            // after the last character.
            binding.edtName.setText(user!!.name.trim { it <= ' ' })
            binding.edtName.setSelection("${binding.edtName.text}".length)

            binding.edtEmail.setText(user!!.email)


            binding.edtMobile.setText(user!!.mobile)
            binding.edtPin.isFocusable = false
            binding.edtPin.isEnabled = false

            // When isPrimaryLogin is 0, both fields are locked, and the email button reads Add
            // with no email, Change when verified, or Verify otherwise; in the other branch the
            // mobile label is blanked and a country-based length filter is set.
            if (user != null && user!!.isPrimaryLogin == 0) {
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false
                binding.tvChangeEmail.text = if (user?.email.isNullOrEmpty()) getString(R.string.btn_title_add) else {
                    if (isEmailVerified) getString(R.string.change) else getString(R.string.verify)
                }
            } else {
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.tvChangeMobile.text = ""

                // apply the country's max length to the mobile number field
                val countryId =
                    if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryId.toString() else "1"
                val filterArray: Array<InputFilter?>
                val country = NorviRex.localStore.getCountry(countryId.toInt())
                if (country != null) {
                    mobileMaxLength = country.mobileMaxLength
                    mobileMinLength = country.mobileMinLength
                }
                // Replaces all existing filters on the mobile field with this one length filter.
                filterArray = arrayOfNulls<InputFilter>(1)
                filterArray[0] = InputFilter.LengthFilter(mobileMaxLength)
                binding.edtMobile.filters = filterArray
            }


            // The "****" mask and the Change label appear when a pin is recorded as set; the
            // logged-out path shows them without checking.
            if (!NorviRex.getInstance().isLoggedOut) {
                val prefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                if (!prefs.getBoolean("pref_is_set_pin", false)) {
                    binding.tvChangePin.text = getText(R.string.set_pin)
                } else {
                    binding.tvChangePin.text = getText(R.string.change)
                    binding.edtPin.setText("****")
                }
            } else {
                binding.tvChangePin.text = getText(R.string.change)
                binding.edtPin.setText("****")
            }

            binding.tvDOB.setText(user!!.dob)
            playerRole = user?.playerRole
            bowlingType = user?.bowlingType
            battingHand = user?.battingHand

            cityId = user!!.cityId
            // Gender codes 0, 1 and 2 map to the three radios; any other value leaves none
            // checked, and updateProfile would then send -1.
            if (user!!.gender == 0)
                binding.radioMale.isChecked = true
            else if (user!!.gender == 1)
                binding.radioFemale.isChecked = true
            else if (user!!.gender == 2)
                binding.radioNotToSay.isChecked = true
            // Shows the placeholder when there is no photo URL; otherwise the remote photo is
            // loaded into the same view.
            if (AppUtils.isEmptyString(user!!.profilePhoto))
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            else {

                AppUtils.loadImage(this@EditUserProfileActivityKt, user!!.profilePhoto, binding.imgVPlayerProfilePicture, false, false,
                        -1, false, null, "m", "user_profile/")


            }
        }
        // setupCityList may return early to wait for metadata; roles and bowling types are still
        // set up from the local store.
        setupCityList()

        setupPlayingRoles()
        setupBowlingTypes()
        // Initializing date picker (i.e EditText)
        binding.tvDOB.setFocusable(false)

        // Handling click event on date picker layout
        binding.tvDOB.setOnClickListener { onDobClick(it) }
        binding.ivClear.setOnClickListener { clearNameField(it) }

        // Position 0 of this array must be the left-hand entry, because both this method and
        // updateProfile treat position 0 as "LHB".
        battingStyles = resources.getStringArray(R.array.arrayBattingStyle)

        val adapter = ArrayAdapter(this,
                R.layout.raw_spinner_item, R.id.tvName,
                battingStyles)

        binding.spinBatingStyle.adapter = adapter
        // Example: "lhb" selects position 0, while null or "RHB" selects position 1.
        if (battingHand != null && battingHand.equals("LHB", true)) {
            binding.spinBatingStyle.setSelection(0)
        } else {
            binding.spinBatingStyle.setSelection(1)
        }
    }

    /**
     *  This method validates the input details
     */
    private fun validateInput(): Boolean {
        // Checks run in order: network, empty name, name format, email format (only when an email
        // is typed), and a location that resolves to a city id; the first failure shows a toast
        // and returns false.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.alert_no_internet_found))

            return false
        }

        if (AppUtils.isEmptyString(binding.edtName.text.toString())) {
            ToastUtils.showToast(this, getString(R.string.error_please_enter_name))

            return false
        } else if (!AppUtils.isValidName(binding.edtName.getText().toString())) {
            scrollToFocusedView(binding.edtName)
            binding.edtName.requestFocus()
            ToastUtils.showToast(this, getString(R.string.error_please_valid_name))

            return false
        } else if (!AppUtils.isEmptyString("${binding.edtEmail.text}")) {
            if (!AppUtils.isValidEmail("${binding.edtEmail.text}")) {

                ToastUtils.showToast(this, getString(R.string.error_please_enter_valid_email))
                return false
            }
        }

        // The typed text is looked up by name; a result of 0 means no match, so a half-typed city
        // like "Mum" is rejected.
        return if (AppUtils.isEmptyString(binding.edtLocation.text.toString()) ||
                NorviRex.getInstance().localStore.getCityIdByName(binding.edtLocation.text.toString()) == 0) {
            ToastUtils.showToast(this, getString(R.string.error_please_enter_valid_location))

            false
        } else
            true
    }

    /**
     * Open photo picker for to select Profile Photo for Palyer
     */
    private fun pickProfilePhoto() {

        // Clears the temp path before picking, so onResume only sees a path written by this new
        // pick.
        val prefs = SharedPrefs.getInstance(this, PrefKeys.TEMP_PREF_NAME)
        prefs.putString(PrefKeys.TEMP_IMAGE_PATH, "")

        // With no current photo the picker opens; otherwise the existing photo URL is handed to
        // PhotoProcessActivity.
        if (user?.profilePhoto.isNullOrEmpty())
            PhotoPickerManager.getInstance().openPicker(this)
        else {
            val intent = Intent(this, PhotoProcessActivity::class.java)
            intent.data = Uri.parse(user?.profilePhoto)
            startActivity(intent)
        }

    }

    /**
     * Method to handle UI for photo upload.
     * If permission granted then it will open the photo picker else it will request permission
     * and continue in the permission result
     */
    private fun requestProfilePhoto() {

        // When this is false, the photo flow resumes from onRequestPermissionsResult once the user
        // answers.
        if (checkCameraPermission())
            pickProfilePhoto()
    }

    /**
     * Dismisses the progress dialog first in every case. On success it reads "url" from the
     * response into the current user, saves the user to preferences and the local user table, and
     * refreshes the activity's user.
     */
    private class UploadPhotoCallback internal constructor(private val dialog: Dialog, private val activity: EditUserProfileActivityKt?) : ApiCallback() {

        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.error("err $error")
                ToastUtils.showToast(activity, error.message)
                return
            }
            val json = baseResponse!!.data as JsonObject
            Logger.error("uploadPlayerProfilePic $json")
            try {
                val user = NorviRex.getInstance().currentUser
                val jsonObj = JSONObject(json.toString())
                // optString returns an empty string when "url" is missing, so the stored photo
                // would become empty.
                user?.profilePhoto = jsonObj.optString("url")
                NorviRex.getInstance().currentUser.profilePhoto =
                        jsonObj.optString("url")
                NorviRex.getInstance().saveCurrentUser(user?.toJson())

                val localStore = NorviRex.getInstance().localStore
                localStore.insertRows(UserMasterTable.tableName, arrayOf(user!!.contentValue))
                activity?.user = NorviRex.getInstance().currentUser
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When isPrimaryLogin is 0, the country code and mobile go to resendOtpV2; otherwise the
     * country code and email go to resendEmailOtp. Keys and values are encrypted, and if
     * encryption throws, that property is skipped and the request is still sent.
     */
    private fun resendOtp(user: User) {
        var call: Call<JsonObject>
        if (user.isPrimaryLogin == 0) {

            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(user.countryCode))
                jsonObject.addProperty(CryptoUtils.encrypt("mobile"), CryptoUtils.encrypt(user.mobile))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiService.resendOtpV2(AppUtils.getDeviceId(this), jsonObject)
        } else {
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty(CryptoUtils.encrypt("country_code"), CryptoUtils.encrypt(user.countryCode))
                jsonObject.addProperty(CryptoUtils.encrypt("email"), CryptoUtils.encrypt(user.email))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiService.resendEmailOtp(AppUtils.getDeviceId(this), jsonObject)
        }

        // Queued under the tag "resend_otp", which onStop does not cancel, so the response can
        // still open verification.
        ApiClient.enqueue("resend_otp", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.error("ERROR $error")
                    ToastUtils.showToast(this@EditUserProfileActivityKt, error.message)
                    return
                }

                Logger.error("otp response: %s$response")
                val data = response!!.data as JsonObject
                val mesg = data["message"].asString

                val intent = Intent(this@EditUserProfileActivityKt, VerificationActivity::class.java)
                intent.putExtra("extra_is_reset_flow", true)
                // The message is searched for a run of five digits; for example "Code 48213 sent"
                // yields "48213", which is passed on as otp_from_api_response.
                val otp = AppUtils.extractMatch(mesg, "\\d{5}")
                if (otp != null) {
                    intent.putExtra("otp_from_api_response", otp)
                }

                // The result comes back in onActivityResult, where RESULT_OK under
                // verifyRequestCode finishes this screen as well.
                startActivityForResult(intent, verifyRequestCode)
            }
        })
    }

    /**
     * Click target for the confirm dialog's Cancel button; the view argument is not used.
     */
    fun dismissDialog(dialogPhoneNumber: Dialog, view: View) {
        dialogPhoneNumber.dismiss()
    }

    /**
     * Closes the dialog before the request, then resends the OTP for the user captured when the
     * dialog was built.
     */
    fun onSendCodeClick(dialogPhoneNumber: Dialog, user: User, view: View) {
        dialogPhoneNumber.dismiss()
        resendOtp(user)
    }

    /**
     * This method sets up the city list
     */
    private fun setupCityList() {
        // With no cached cities, it starts the metadata service, shows a non-cancelable progress
        // dialog and returns; the receiver calls this method again once the sync broadcast
        // arrives.
        val cities = NorviRex.getInstance().localStore.activeCities
        if (cities.size == 0) {
            //start intent service to fetch metadata
            val prefs = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
            prefs.putLong("sync_date_time", 0L)

            val metaDataService = Intent(this, MetaDataIntentService::class.java)

            // From Android O, startForegroundService is used, which requires the started service
            // to move itself to the foreground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(metaDataService)
            } else {
                startService(metaDataService)
            }

            metaDataDialog = AppUtils.showProgressDialog(this,
                    getString(R.string.loadin_meta_data), false)

            // Registered once here. The receiver is unregistered in onPause and registered again in
            // onResume while the metadata dialog is still showing.
            if (syncReceiver == null) {
                syncReceiver = MetaDataSyncReceiver()
                registerReceiver(syncReceiver, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        // Names are stored in the same order as cities, and the user's current city is written
        // into the field with the cursor at the end.
        val autocompleteItemName = Array(cities.size) { "" }
        for (i in cities.indices) {
            autocompleteItemName[i] = cities[i].cityName
            if (cities[i].pkCityId == cityId) {
                binding.edtLocation.setText(cities[i].cityName)
                cityId = cities[i].pkCityId
                binding.edtLocation.setSelection(cities[i].cityName.length)
            }
        }
        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, autocompleteItemName)
        // Suggestions appear only after two characters are typed.
        binding.edtLocation.threshold = 2
        binding.edtLocation.setAdapter(adapter)
        // itemIndex refers to the filtered suggestion list, not cities, so the clicked name is
        // matched against every city case-insensitively; with duplicate names the last match wins.
        binding.edtLocation.onItemClickListener = AdapterView.OnItemClickListener { _,_,itemIndex,id ->
                for (city in cities) {
                    val item = adapter.getItem(itemIndex)!!
                    if (item.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                    }
                }
            }
    }

    /**
     * Fills the bowling spinner from the local store and preselects the user's type; with no match
     * it selects the last entry, so with four types index 3 is chosen and bowlingTypeId stays "".
     */
    private fun setupBowlingTypes() {
        val types = NorviRex.getInstance().localStore.getBowlingTypes(true)
        val autocompleteItemName = Array(types.size) { "" }
        var index = types.size - 1
        for (i in types.indices) {
            autocompleteItemName[i] = types[i].type
            if (bowlingType != null) {
                if (bowlingType!!.equals(types[i].type, true)) {
                    bowlingTypeId = "" + types[i].pkBowlingTypeId
                    index = i
                }
            }
        }

        val adapter = ArrayAdapter(this,
                R.layout.raw_spinner_item, R.id.tvName,
                autocompleteItemName)

        binding.spinBowlingStyle.adapter = adapter
        binding.spinBowlingStyle.setSelection(index)
        binding.spinBowlingStyle.onItemSelectedListener = BowlingTypeSelectedListener(types, this)
    }

    /**
     * Creates a new picker on each tap, and the chosen date arrives in onDatePicked.
     */
    private fun showDatePicker() {

        datePicker = DateTimePicker(this)

        val date = AppUtils.parseDate("${binding.tvDOB.text}", "yyyy-MM-dd")

        // The picker allows dates up to now; a minimum of 0 sets none, so the picker's own lower
        // bound applies. It starts at the current DOB, or today if the field does not parse as
        // yyyy-MM-dd.
        datePicker?.showDatePicker(this, "yyyy-MM-dd", 0, Date().time, date?.time
                ?: Date().time)
    }

    /**
     * This method setup the playing roles spinner
     */
    private fun setupPlayingRoles() {
        // Same pattern as setupBowlingTypes: with no role match the last entry is selected and
        // playingRoleId stays "".
        val roles = NorviRex.getInstance().localStore.playingRoles
        val autocompleteItemName = Array(roles.size) { "" }
        var index = roles.size - 1
        for (i in roles.indices) {
            autocompleteItemName[i] = roles[i].role
            if (playerRole != null) {
                if (playerRole!!.equals(roles[i].role, true)) {
                    playingRoleId = "" + roles[i].pkPlayingRoleId
                    index = i
                }
            }
        }

        val adapter = ArrayAdapter(this,
                R.layout.raw_spinner_item, R.id.tvName,
                autocompleteItemName)

        binding.spinPlayingRole.adapter = adapter
        binding.spinPlayingRole.setSelection(index)
        binding.spinPlayingRole.onItemSelectedListener = PlayingRoleSelectedListener(roles, this)
    }

    /**
     * Only dates are requested from the picker, so time results are ignored.
     */
    override fun onTimePicked(time: String) {

    }

    /**
     * Combined date-time results are ignored for the same reason.
     */
    override fun onDateTimePicked(dateTime: String) {

    }

    /**
     * The picker was asked for yyyy-MM-dd, the same pattern showDatePicker parses back when it is
     * opened again.
     */
    override fun onDatePicked(date: String?) {
        binding.tvDOB.setText(date)
    }

    /**
     * Ignores the position and compares the selected item's text with each role name,
     * case-insensitively; the last match sets playingRoleId.
     */
    private class PlayingRoleSelectedListener internal constructor(private val list: ArrayList<PlayingRole>,
                                                                   private val activity: EditUserProfileActivityKt) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?,
                                    position: Int, id: Long) {
            for (role in list) {
                if (activity.binding.spinPlayingRole.selectedItem.toString().equals(role.role, true)) {
                    activity.playingRoleId = "" + role.pkPlayingRoleId
                }
            }
        }

        override fun onNothingSelected(arg0: AdapterView<*>) {
        }

    }

    /**
     * The sheet cannot be dismissed by tapping outside; its tag is the localized "verify" string.
     */
    private fun showPinVerification() {
        val dialog = SetResetPinBottomSheetFragmentKt.newInstance()
        dialog.setCancelable(false)

        dialog.show(supportFragmentManager, getString(R.string.verify))
    }


    /**
     * Shows where the reset code will go: the country code and mobile number when isPrimaryLogin
     * is 0, otherwise the email. The user is read from the app singleton, not from the activity's
     * field.
     */
    private fun showConfirmContactDialog() {
        val user = NorviRex.getInstance().currentUser
        val dialogPhoneNumber = Dialog(this)
        dialogPhoneNumber.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogPhoneNumber.setContentView(R.layout.dialog_confirm_contact)
        val txtPhone = dialogPhoneNumber.findViewById<TextView>(R.id.txt_phone)
        val txtDesc = dialogPhoneNumber.findViewById<TextView>(R.id.txt_mesg)

        if (user.isPrimaryLogin == 0) {
            val mobileNo = getString(R.string.phone_number_with_country_code, user.countryCode, user.mobile)
            txtPhone.text = mobileNo
            txtDesc.text = getString(R.string.rest_pin_confirm_msg)
        } else {
            txtPhone.text = user.email
            txtDesc.text = getString(R.string.rest_pin_confirm_msg_email)
        }

        val btnDialogCancel = dialogPhoneNumber.findViewById<TextView>(R.id.dialog_txt_edit)
        btnDialogCancel.text = getString(R.string.btn_cancel)
        btnDialogCancel.setOnClickListener { view -> dismissDialog(dialogPhoneNumber, view) }

        val btnDialogYes = dialogPhoneNumber.findViewById<TextView>(R.id.dialog_txt_yes)
        btnDialogYes.text = getString(R.string.btn_send_code)
        btnDialogYes.setOnClickListener { view -> onSendCodeClick(dialogPhoneNumber, user, view) }

        dialogPhoneNumber.show()
    }


    /**
     * The city id is looked up again from the typed text, because the user may have edited it
     * after clicking a suggestion; validateInput has already rejected names that give 0.
     */
    private fun updateProfile() {
        AnalyticsTracker.getInstance(this).logEvent("City", binding.edtLocation.text.toString())
        battingHand = if (binding.spinBatingStyle.selectedItemPosition == 0) "LHB" else "RHB"
        if (user != null) {
            cityId = NorviRex.getInstance().localStore.getCityIdByName(binding.edtLocation.text.toString())

            // gender check the selected gender from group
            var gender = -1

            if (binding.radioMale.isChecked) {
                gender = 0
            } else if (binding.radioFemale.isChecked) {
                gender = 1
            } else if (binding.radioNotToSay.isChecked) {
                gender = 2
            }

            val jsonObject = JsonObject()
            try {
                // Only the user_id key and value are encrypted; all other fields are sent as plain
                // values.
                jsonObject.addProperty(CryptoUtils.encrypt("user_id"), CryptoUtils.encrypt("${user!!.userId}"))
                // The name is trimmed unless it is empty.
                jsonObject.addProperty("name", if (!TextUtils.isEmpty("${binding.edtName.text}")) "${binding.edtName.text}".trim { it <= ' ' } else "${binding.edtName.text}")
                jsonObject.addProperty("city_id", cityId)
                jsonObject.addProperty("gender", gender)
                jsonObject.addProperty("email", "${binding.edtEmail.text}")
                // Role, batting hand and bowling type are left out when no value is set.
                if (playingRoleId.isNotEmpty())
                    jsonObject.addProperty("playing_role_id", playingRoleId)
                if (!battingHand.isNullOrEmpty())
                    jsonObject.addProperty("batting_hand", battingHand)
                if (bowlingTypeId.isNotEmpty())
                    jsonObject.addProperty("bowling_type_id", bowlingTypeId)

                jsonObject.addProperty("dob", "${binding.tvDOB.text}")

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // UpdateProfileCallback dismisses this dialog whatever the outcome.
            val dialog = AppUtils.showProgressDialog(this, true)
            ApiClient.enqueue("update_user",
                    NorviRex.apiService.editProfile(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, jsonObject),
                    UpdateProfileCallback(dialog, this))
        }
    }

    /**
     * Copies name, email, dob, mobile, ids, batting hand and city from the form, and takes role
     * name, bowling type name, pro flag, device flag and gender from the response. For example,
     * playingRoleId "3" is stored as pkPlayingRoleId 3, and "" is stored as 0.
     */
    private class UpdateProfileCallback internal constructor(private val dialog: Dialog, private val activity: EditUserProfileActivityKt?) : ApiCallback() {

        override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (error != null) {
                Logger.error("err $error")
                ToastUtils.showToast(activity, error.message)
                return
            }
            val json = baseResponse!!.data as JsonObject
            Logger.error("JSON $json")
            try {
                val jsonObject = JSONObject(json.toString())
                val user = activity?.user!!
                user?.name = if (!TextUtils.isEmpty("${activity?.binding?.edtName?.text}")) "${activity?.binding?.edtName?.text}".trim { it <= ' ' } else "${activity?.binding?.edtName?.text}"
                user?.email = "${activity?.binding?.edtEmail?.text}"
                user?.dob = "${activity?.binding?.tvDOB?.text}"
                user?.mobile = "${activity?.binding?.edtMobile?.text}"
                user?.playerRole = jsonObject.optString("player_role")
                user?.pkPlayingRoleId = if (AppUtils.isEmptyString(activity?.playingRoleId)) 0 else activity?.playingRoleId?.toInt() ?: 0
                user?.battingHand = activity?.battingHand
                user?.bowlingType = jsonObject.optString("bowling_type")
                user?.pkBowlingTypeId = if (AppUtils.isEmptyString(activity?.bowlingTypeId)) 0 else activity?.bowlingTypeId?.toInt() ?: 0
                user?.cityId = activity?.cityId ?: 0
                user?.isPro = jsonObject.optInt("is_pro")
                user?.isValidDevice = jsonObject.optInt("is_valid_device")
                user?.gender = jsonObject.optInt("gender")
                // The user is saved to preferences and the local table before is_update_profile is
                // set and the screen closes with RESULT_OK.
                NorviRex.getInstance().saveCurrentUser(user?.toJson())

                val localStore = NorviRex.getInstance().localStore
                localStore.insertRows(UserMasterTable.tableName, arrayOf(user!!.contentValue))

                AppUtils.showToast(activity, "Your profile successfully updated.", 2, false)
                val prefs = SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
                prefs.putBoolean("is_update_profile", true)
                activity?.setResult(Activity.RESULT_OK)

                activity?.finish()

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uploads the file at userImagePath as a multipart part; the access token is null when logged
     * out, and userId is 0 unless populateFields found a user. The "upload_media" tag lets onStop
     * cancel it.
     */
    private fun uploadProfilePhoto() {
        val file = File(userImagePath)
        val part = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(this), if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance().currentUser.accessToken, userId,
                null, null, null,
                null, null, null, null,
                null, null, null, null, part),
                UploadPhotoCallback(dialog, this))
    }

    /**
     * Only the verification result is handled here; a picked photo comes back through temp
     * preferences in onResume instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == verifyRequestCode) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * binding must be inflated and set before populateFields, since every field access goes
     * through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RawMyProfileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0.0f
        title = getString(R.string.edit_profile)
        populateFields()
        setupClickListeners()
    }

    /**
     * Home hides the keyboard and finishes, and the event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Setting the field to null marks the receiver as unregistered, which lets onResume register
     * it again.
     */
    override fun onPause() {
        super.onPause()
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver)
            syncReceiver = null
        }
    }

    /**
     * When the camera grant is found, the photo picker opens; if the request is denied, nothing
     * further happens. Other request codes go to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.info("msg", "CAMERA granted")
                            cameraPermissionGranted = true
                        }
                    }
                }
            }

            if (cameraPermissionGranted)
                pickProfilePhoto()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A non-empty temp path is uploaded when userImagePath is null, or when it is non-empty and
     * different. Example: after a photo click, "/x/a.jpg" is uploaded and remembered, and a later
     * resume with the same path uploads nothing.
     */
    override fun onResume() {
        super.onResume()

        val prefs = SharedPrefs.getInstance(this, PrefKeys.TEMP_PREF_NAME)
        val filePath = prefs.getString(PrefKeys.TEMP_IMAGE_PATH)
        if (!filePath.equals("", true)) {
            Logger.info("filePath", "= $filePath")
            if (!AppUtils.isEmptyString(filePath)) {
                val file = File(filePath!!)
                if (userImagePath == null) {
                    Logger.info("userImagePath null", "= $filePath")
                    userImagePath = filePath
                    uploadProfilePhoto()
                    AppUtils.loadImage(this, "", binding.imgVPlayerProfilePicture, false, false,
                            -1, true, file, "", "")

                } else {
                    if (!AppUtils.isEmptyString(userImagePath) && !userImagePath.equals(filePath, true)) {
                        userImagePath = filePath
                        uploadProfilePhoto()
                        AppUtils.loadImage(this, "", binding.imgVPlayerProfilePicture, false, false,
                                -1, true, file, "", "")

                    }
                }
                userImagePath = filePath
            }
        }

        // If the metadata dialog is still up after a pause, cities that arrived in the meantime
        // are used right away; otherwise the receiver is registered again to wait for the
        // broadcast.
        if (metaDataDialog?.isShowing == true && syncReceiver == null) {
            if (NorviRex.getInstance().localStore.activeCities.size > 0) {
                metaDataDialog?.dismiss()
                setupCityList()
            } else {
                syncReceiver = MetaDataSyncReceiver()
                registerReceiver(syncReceiver, IntentFilter("intent_action_metadata_sync"))
            }
        }
    }


    /**
     * Cancels queued requests by tag; "update_user" and "resend_otp" are not among them, so their
     * callbacks can still run.
     */
    override fun onStop() {
        ApiClient.cancel("get_team_profile")
        ApiClient.cancel("upload_media")
        super.onStop()
    }

    /**
     * An inner class so it can reach the dialog and setupCityList; it ignores the intent's
     * contents and does nothing while the activity is finishing.
     */
    private inner class MetaDataSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing)
                return
            metaDataDialog?.dismiss()
            setupCityList()
        }
    }

    /**
     * Mirrors PlayingRoleSelectedListener: it matches the selected text against each bowling type,
     * case-insensitively, and the last match sets bowlingTypeId.
     */
    private class BowlingTypeSelectedListener internal constructor(private val list: ArrayList<BowlingType>,
                                                                   private val activity: EditUserProfileActivityKt) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?,
                                    position: Int, id: Long) {
            for (type in list) {
                if (activity.binding.spinBowlingStyle.selectedItem.toString().equals(type.type, true)) {
                    activity.bowlingTypeId = "" + type.pkBowlingTypeId
                }
            }
        }

        override fun onNothingSelected(arg0: AdapterView<*>) {
        }

    }


}
