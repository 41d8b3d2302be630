/*
 * Runs an Android screen that creates a coach record for an academy, or edits one passed in
 * through the intent, and can attach a cropped profile photo. Photo picking runs from
 * launchPhotoSelector through the OnPhotoSelect callbacks to ImageFileSelector. The picked file
 * goes on to ImageCropper, and a successful crop stores its path in currentFilePath. Saving
 * validates the form, then calls either the add or the update service; once that succeeds, any
 * cropped photo is uploaded against the record id before the screen finishes with RESULT_OK. Both
 * helpers must be created in onCreate before any picker, permission or state callback runs, since
 * those callbacks dereference them with !!.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat

import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TeamPlayers

import app.binding.ActivityAddCoachBinding

import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector

import logging.Logger

import com.google.gson.JsonObject

import java.io.File

import utils.AppUtils
import utils.ToastUtils

import app.api.ApiCallback
import app.api.ApiClient

class AddCoachActivityKt : BaseActivity(), OnPhotoSelect {

    /**
     * Created in setupImagePicker; it picks or shoots the image, then hands the file on to the
     * cropper.
     */
    var imagePicker : ImageFileSelector? = null
    private var imageCropper : ImageCropper? = null
    /**
     * Holds the raw picked file only between selection and the crop result, which clears it.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Path of the last successful crop; a non-empty value is what makes create and update go on to
     * uploadMedia.
     */
    private var currentFilePath: String? = null
    lateinit var binding: ActivityAddCoachBinding
    /**
     * Read from the intent extras, 0 when absent, and sent with every add or update request, as is
     * cityId.
     */
    private var academyId = 0
    private var cityId = 0
    /**
     * Non-null only when editing; set from the "extra_coaches" parcelable.
     */
    private var coach: TeamPlayers? = null
    /**
     * Id returned by a successful create; once non-zero, a later save goes to updateCoach instead
     * of creating the coach again.
     */
    private var createdServiceId = 0
    private var players: ArrayList<TeamPlayers> = arrayListOf()
    private val cameraPermissionRequestCode = 23
    /**
     * Defaults used when no country matches; onCreate replaces both with the country's limits
     * before the length filter is built.
     */
    private var mobileMaxLength = 10
    private var mobileMinLength = 10


    /**
     * Called by the cropper's callback. The raw file is dropped whatever the outcome; only a
     * success with a non-empty URI updates currentFilePath and the preview, so a failed crop keeps
     * any earlier photo. Result codes other than the three checked here are ignored without a
     * message.
     */
    private fun handleCropResult(resultCode: ImageCropper.CropperResult, originalFile: File?, croppedFile: File?, croppedUri: Uri?) {
        mCurrentSelectFile = null
        if (resultCode == ImageCropper.CropperResult.success) {
            if (croppedUri != null) {
                if (!AppUtils.isEmptyString(croppedUri.toString())) {
                    currentFilePath = croppedUri.path
                    AppUtils.loadImageFromUri(this, croppedUri, binding.imgVPlayerProfilePicture, true, true)
                }
            }
        } else if (resultCode == ImageCropper.CropperResult.error_illegal_input_file) {
            ToastUtils.showToast(this, "input file error")
        } else if (resultCode == ImageCropper.CropperResult.error_illegal_out_file) {
            ToastUtils.showToast(this, "output file error")
        }
    }

    /**
     * Both the add-photo label and the picture itself open the same chooser.
     */
    fun onUploadPhotoClick(view: View) {
        launchPhotoSelector()
    }

    fun onSelectPhotoClick(view: View) {
        launchPhotoSelector()
    }

    /**
     * Create runs only for a fresh screen: no coach passed in and no id from an earlier create.
     * Example: create returns service_id 57 but the upload fails; the screen stays open with
     * createdServiceId 57, so the next tap updates record 57.
     */
    fun onSaveClick(view: View) {
        if (validateInput()) {
            if (coach == null && createdServiceId == 0) {
                createCoach()
            } else {
                updateCoach()
            }
        }
    }

    fun onCancelClick(view: View) {
        finish()
    }

    /**
     * Only the dialog's btnAction button asks for the permission; a click on any other view makes
     * no request.
     */
    private fun onPermissionDialogClick(view: View) {
        if(view.id == R.id.btnAction){
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

     /**
      * Opens the camera at once when permission is granted; otherwise the rationale dialog comes
      * first, and the camera opens later from onRequestPermissionsResult.
      */
     private fun checkCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale()
        } else {
            openCamera()
        }
    }

     /**
      * The picker callback uses imageCropper, which is assigned after it; this works because the
      * callback runs only once a picked image comes back. Every picked image is cropped to a
      * square 800 by 800 output with scaling on.
      */
     private fun setupImagePicker() {
        imagePicker = ImageFileSelector(this)
        imagePicker!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!AppUtils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.log("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    imageCropper!!.setOutPut(800, 800)
                    imageCropper!!.setOutPutAspect(1, 1);
                    imageCropper!!.setScale(true)

                    imageCropper!!.cropImage(mCurrentSelectFile);

                } else ToastUtils.showToast(this@AddCoachActivityKt, "select image file error")
            }

            override fun onError() {
                ToastUtils.showToast(this@AddCoachActivityKt, "select image file error")
            }
        })

        imageCropper = ImageCropper(this);
        imageCropper!!.setCallback { resultCode, originalFile, croppedFile, croppedUri ->

            handleCropResult(resultCode, originalFile, croppedFile, croppedUri)

        }
    }


    /**
     * The dialog's positive button is routed to onPermissionDialogClick; the other arguments are
     * passed straight to AppUtils.
     */
    private fun showCameraPermissionRationale() {
        val yesOnClickListener = View.OnClickListener { onPermissionDialogClick(it) }
        AppUtils.showPermissionDialog(
            this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            yesOnClickListener,
            false
        )
    }

    /**
     * Needs coach to be set; onCreate calls it only after reading the parcelable. The stored photo
     * stays on screen unless a new crop succeeds.
     */
    fun populateCoachDetails() {
        binding.edtPlayerName.setText(coach!!.name)
        binding.etPhoneNumber.setText(coach!!.mobile)
        binding.edtAboutCoach.setText(coach!!.playerSkills)
        val photoUrl = coach!!.profilePhoto
        AppUtils.loadImage(this, photoUrl, binding.imgVPlayerProfilePicture, true, true,-1,false,null,"m","services_media/")

    }

    /**
     * Camera and gallery both request a 1000 by 1000 picked image, which the cropper then outputs
     * at 800 by 800.
     */
    private fun openCamera() {
        imagePicker!!.setOutPutImageSize(1000, 1000)
        imagePicker!!.takePhoto(this)
    }

    /**
     * Sends the same form fields as createCoach but to updateServicesDetail, with the id taken
     * from the passed coach or, failing that, from the earlier create.
     */
    private fun updateCoach() {
        val name = binding.edtPlayerName.text.toString()
        val city = cityId
        val serviceId = coach?.playerId ?: createdServiceId
        val academyId = academyId

        val mobile = binding.etPhoneNumber.text.toString()
        val skill = binding.edtAboutCoach.text.toString()
        val addAcademy = AddCoachToAcademyRequest(name, city, academyId, serviceId, mobile, skill)

        val progressBarStatus = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("create_tournament_registration", NorviRex.apiService.updateServicesDetail(
            AppUtils.getDeviceId(this), NorviRex.getInstance()
                .getAccessToken2(), addAcademy
        ), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Dismissing first closes the progress dialog on both success and error; an error
                // leaves the screen open for another try.
                AppUtils.dismissDialog(progressBarStatus)

                if (errorResponse != null) {
                    ToastUtils.showToast(this@AddCoachActivityKt, errorResponse.message)
                } else {
                    val responseData = baseResponse!!.jsonObject
                    Logger.log("Response" + responseData)
                    AppUtils.showToast(
                        this@AddCoachActivityKt,
                        responseData.optString("message"),
                        2,
                        false
                    )

                    // With no cropped photo the flow ends here; otherwise finishing waits for the
                    // upload.
                    if (AppUtils.isEmptyString(currentFilePath)) {

                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // Edits upload the photo against the existing id, not any id
                        // returned by the update response.
                        uploadMedia(serviceId)
                    }
                }
            }
        })
    }

    /**
     * Builds a multipart part from the cropped file and passes the record id in the upload call's
     * id slot; every other optional field goes as null.
     */
    private fun uploadMedia(id: Int) {

        val filePart = File(currentFilePath)
        val body = ProgressRequestBody.createMultipartBodyPart(filePart, null)
        val progressBarStatus = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("upload_media", NorviRex.apiService.uploadMedia(
            AppUtils.getDeviceId(this),
            if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance()
                .getCurrentUser()!!.accessToken, null, null,
            null, null, null, id, null, null, null,
            null, null, null, body
        ), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                AppUtils.dismissDialog(progressBarStatus)

                // On error the screen stays open and currentFilePath is kept, so saving again runs
                // updateCoach and then retries the upload.
                if (errorResponse != null) {
                    Logger.log("err $errorResponse")
                    ToastUtils.showToast(this@AddCoachActivityKt, errorResponse.message)
                } else {
                    val responseData = baseResponse?.data as JsonObject
                    Logger.log("JSON " + responseData)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, putting the error on that field and
     * focusing it: empty name, invalid name, then the phone number.
     */
    private fun validateInput(): Boolean {
        // The trim drops every character up to and including the space, so a name made only of
        // spaces counts as empty.
        if (TextUtils.isEmpty(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        }
        // The phone must pass isValidMobile on its raw text and have a trimmed length within
        // mobileMinLength to mobileMaxLength. With both limits at 10, "98765" fails the length
        // check and "9876543210" passes it.
        if (!AppUtils.isValidName(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        } else if (!AppUtils.isValidMobile(binding.etPhoneNumber.text.toString())
            // the number's length must lie within the country's limits
            || !(binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length <= mobileMaxLength && binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length >= mobileMinLength)) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
        return true
    }

    /**
     * Gallery choice from the chooser; the picked image returns through onActivityResult to the
     * picker.
     */
    override fun onGalleryClick() {
        imagePicker!!.setOutPutImageSize(1000, 1000)
        imagePicker!!.selectImage(this);
    }

    /**
     * Cancelled or failed results reach neither helper; each successful result goes to both the
     * picker and the cropper, in that order.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            imagePicker!!.onActivityResult(requestCode, resultCode, data)
            imageCropper!!.onActivityResult(requestCode, resultCode, data);


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityAddCoachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        title = getString(R.string.title_add_coach)
        // With no signed-in user, country id 1 supplies the phone limits; an unknown country keeps
        // the defaults of 10.
        val countryId: Int

        countryId = if (NorviRex.getInstance().currentUser != null) {
            NorviRex.getInstance().currentUser!!.countryId
        } else {
            1
        }
        val country = NorviRex.getInstance().localStore.getCountryById(countryId)
        if (country != null) {
            mobileMaxLength = country.mobileMaxLength
            mobileMinLength = country.mobileMinLength
        }

        // Missing extras give 0 for both ids.
        academyId = intent.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?: 0
        // The presence of this extra switches the screen into edit mode.
        if (intent.hasExtra("extra_coaches")) {
            coach = intent.getParcelableExtra("extra_coaches")
            populateCoachDetails()
        }


        // Built after the country limits are read, so typing stops at mobileMaxLength; it is
        // installed after populateCoachDetails has already filled the field.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(mobileMaxLength)
        binding.etPhoneNumber.filters = fArray
        // Must run before any photo action, since every picker and cropper call uses !!.
        setupImagePicker()
        binding.tvAddPhoto.setOnClickListener {
            onUploadPhotoClick(it)
        }
        binding.imgVPlayerProfilePicture.setOnClickListener {
            onSelectPhotoClick(it)
        }
        binding.btnDone.setOnClickListener {
            onSaveClick(it)
        }
        // This button closes the screen through onCancelClick without saving.
        binding.btnSaveAndAdd.setOnClickListener {
            onCancelClick(it)
        }
    }

    /**
     * Home hides the keyboard and finishes, yet still returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the camera request code is handled here. A grant opens the camera; a denial or an
     * unexpected result count shows a toast. Other codes go to the picker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == cameraPermissionRequestCode){
            if (grantResults.size != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(this, "You need to grant camera permission to use camera")
            } else {
                openCamera()
            }
        } else {
            imagePicker!!.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Hands the saved bundle back to both helpers, which wrote into it in onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        imagePicker!!.onRestoreInstanceState(savedInstanceState);
        imageCropper!!.onRestoreInstanceState(savedInstanceState);
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePicker!!.onSaveInstanceState(outState);
        imageCropper!!.onSaveInstanceState(outState)
    }

    /**
     * Sends service id 0 for a new record. The response id is stored in createdServiceId before
     * any upload starts, so a failed upload does not lead to a second create.
     */
    private fun createCoach() {
        val name = binding.edtPlayerName.text.toString()
        val city = cityId
        val serviceId = 0;
        val academy = academyId

        val mobile = binding.etPhoneNumber.text.toString()
        val skill = binding.edtAboutCoach.text.toString()
        val addAcademy = AddCoachToAcademyRequest(name, city, academy, serviceId, mobile, skill)


        val progressBarStatus = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("create_tournament_registration", NorviRex.apiService.addServices(
            AppUtils.getDeviceId(this), NorviRex.getInstance()
                .getAccessToken2(), addAcademy
        ), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                AppUtils.dismissDialog(progressBarStatus)

                if (errorResponse != null) {

                    ToastUtils.showToast(this@AddCoachActivityKt, errorResponse.message)
                } else {
                    val responseData = baseResponse!!.jsonObject
                    Logger.log("Response" + responseData)
                    // The new record's id, used both for the photo upload and for later saves.
                    val tournamentId = responseData.optInt("service_id")
                    createdServiceId = tournamentId
                    if (AppUtils.isEmptyString(currentFilePath)) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        uploadMedia(tournamentId)
                    }
                }
            }
        })
    }

    override fun onMultiPhotoClick() {

    }

    /**
     * Passes this activity as the OnPhotoSelect listener, so the chooser's choices return to
     * onGalleryClick and onCameraClick.
     */
    private fun launchPhotoSelector() {
        AppUtils.showImagePicker(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    /**
     * A camera choice goes through the permission check first.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {

    }

}
