/*
 * Lets the user edit an existing team player's name, registration ID and photo. The form is filled
 * from the "team_name" and "Selected Player" intent extras. A save click runs validateInputs and
 * then updatePlayer, which sends the update; EditPlayerRegistrationCallback stores the reply and
 * calls uploadPlayerPhoto when a crop has set imagePath, or finishWithPlayer otherwise. Photos
 * come from ImageFileSelector through ImageCropper into imagePath. The callbacks read team, player
 * and imagePath and write playerName, and initViews, updatePlayer and validateInputs repeat one
 * fixed-string test to choose between a mobile/unique-ID form and a school/national/association ID
 * form.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import butterknife.ButterKnife
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdatePlayerViaNationalIdRequest
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import app.binding.AddPlayerViaNationalIdBinding
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import androidx.core.content.ContextCompat
import java.io.File
import logging.Logger
import com.norvirex.android.util.CustomTypefaceSpan
import utils.AppUtils
import utils.ToastUtils
import app.api.ApiClient
import app.api.ApiConstants

class EditPlayerProfileViaNationalIdActivity : ScreenCaptureActivity(), View.OnClickListener,
    OnPhotoSelect {
    /**
     * Assigned in onCreate before anything else touches a view, and every method reaches the
     * layout only through this binding.
     */
    private lateinit var binding: AddPlayerViaNationalIdBinding
    /**
     * Holds the file the picker returned until it is handed to the cropper; the cropper callback
     * resets it to null on every result, whether success, error or cancel.
     */
    var currentSelectFile: File? = null
    /**
     * Path of the last successful crop. When it is non-null, EditPlayerRegistrationCallback
     * uploads it after the update. Cancels and errors never clear it, so an earlier crop still
     * counts.
     */
    var imagePath: String? = null
    var team: Team? = null
    var player: TeamPlayers? = null
    /**
     * Starts empty; initViews overwrites it with the player's registration ID, and the school-ID
     * radio handler overwrites it with the school field's text.
     */
    private var registrationId: String = ""
    var imagePicker: ImageFileSelector? = null
    var imageCropper: ImageCropper? = null
    /**
     * Assigned only by EditPlayerRegistrationCallback after a successful update, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerName: String
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results under any
     * other request code are forwarded to imagePicker.
     */
    private val REQUEST_CODE_CAMERA = 23

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            AddPlayerViaNationalIdBinding.inflate(
                layoutInflater
            )
        setContentView(binding.rootView)
        title = getString(R.string.edit_player_profile)
        ButterKnife.bind(this)

        // initViews reads the views, the action bar and the intent extras, so it must run after
        // setContentView has attached the binding's root.
        initViews()
        setupImagePicker()
    }

    private fun setupImagePicker() {
        // The picker's callback uses imageCropper, which is only created further down; this works
        // because onSuccess only fires after a pick, long after this method has returned.
        imagePicker = ImageFileSelector(this)
        imagePicker!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {

                // Only a non-empty path goes to cropping; an empty path gets the same error toast
                // as onError.
                if (!AppUtils.isEmptyString(file)) {
                    currentSelectFile = File(file)

                    Logger.info("mCurrentSelectFile ", "- " + currentSelectFile!!)
                    // crop the selected image
                    imageCropper!!.setOutPut(800, 800)
                    imageCropper!!.setOutPutAspect(1, 1)
                    imageCropper!!.setScale(true)
                    imageCropper!!.cropImage(currentSelectFile)
                } else {
                    ToastUtils.showToast(this@EditPlayerProfileViaNationalIdActivity, "select image file error")
                }
            }

            override fun onError() {
                ToastUtils.showToast(this@EditPlayerProfileViaNationalIdActivity, "select image file error")
            }
        })

        imageCropper = ImageCropper(this)

        // Receives every crop outcome. Only a success with a non-empty uri changes imagePath, and
        // that path is what uploadPlayerPhoto later opens as a File.
        imageCropper!!.setCallback { resultCode, inputFile, outputFile, uri ->
            currentSelectFile = null
            when (resultCode) {
                // uri.path is stored rather than the uri itself, because uploadPlayerPhoto builds
                // a File from the string.
                ImageCropper.CropperResult.success -> if (uri != null && !AppUtils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    Logger.info("imagePath", "= ${imagePath!!}")
                    binding.playerProfileImage.visibility = View.VISIBLE
                    AppUtils.loadImageFromUri(
                        this@EditPlayerProfileViaNationalIdActivity,
                        uri,
                        binding.playerProfileImage,
                        true,
                        true
                    )
                } else {
                    // A success code with an empty uri leaves imagePath as it was, so no new
                    // photo is uploaded. Only the placeholder background is set.
                    binding.playerProfileImage.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
                ImageCropper.CropperResult.error_illegal_input_file -> ToastUtils.showToast(
                    this@EditPlayerProfileViaNationalIdActivity,
                    "input file error"
                )
                ImageCropper.CropperResult.error_illegal_out_file -> ToastUtils.showToast(
                    this@EditPlayerProfileViaNationalIdActivity,
                    "output file error"
                )
                // A cancelled crop changes nothing, so an image cropped earlier is still uploaded
                // on save.
                ImageCropper.CropperResult.canceled -> {}
            }
        }
    }

    /**
     * onCreate's assignment to title arrives here. With an action bar, the whole title text gets a
     * typeface span built from the font string resource; without one, the default title handling
     * is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val t = SpannableString(title)
            t.setSpan(
                CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, t.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.setTitle(t)
            AppUtils.setActionBarTitle(t.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    private fun initViews() {
        // Assumes the theme supplies an action bar; the !! throws if it is missing.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.addPlayerTitleText.visibility = View.GONE
        binding.addButton.text = getString(R.string.title_update)

        // The team is read under the "team_name" key and the player under "Selected Player". The
        // !! on player a few lines down means the screen cannot open without that extra.
        team = intent.getParcelableExtra("team_name")
        player = intent.getParcelableExtra("Selected Player")

        Logger.debug("Player Name:${player?.userRegistrationId}")

        binding.addButton.setOnClickListener(this)
        binding.playerProfileImage.setOnClickListener(this)

        // The stored photo is shown only when the player already has one; otherwise the view keeps
        // its layout default until a crop succeeds.
        if (!AppUtils.isEmptyString(player!!.profilePhoto)) {
            AppUtils.loadImage(
                this@EditPlayerProfileViaNationalIdActivity,
                player!!.profilePhoto,
                binding.playerProfileImage,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        // This fixed-string test selects the form shown, and updatePlayer and validateInputs
        // repeat the same test, so the three always agree on which fields exist.
        if ("com.norvirex.zimbabwecricket".equals("com.norvirex.ttcc", ignoreCase = true)) {
            binding.nationalIdLayout.visibility = View.GONE
            binding.uniqueIdLayout.visibility = View.VISIBLE
            binding.weWillSendSmsText.text =
                getString(R.string.inform_add_player_twenty)

            binding.countryCodeEdit.setText(NorviRex.getInstance().currentUser.countryCode)

            // For a mobile-registered player the ID has the form "<code>-<number>" built in
            // updatePlayer; split("-")[1] takes the number part and throws if the ID contains no
            // dash. The mobile field is disabled so that number cannot be changed here.
            if (player != null && player?.mobileId == 1) {
                binding.playerIdRadio.visibility = View.GONE

                AppUtils.showView(binding.numberLayout)
                AppUtils.hideView(binding.uniqueIdInputLayout)

                binding.mobileRadio.isChecked = true
                binding.mobileNumberEdit.isEnabled = false
                binding.mobileNumberEdit.setText(player!!.registrationId.split("-")[1])
            } else {
                binding.mobileRadio.visibility = View.GONE
                AppUtils.showView(binding.uniqueIdInputLayout)
                AppUtils.hideView(binding.numberLayout)
                binding.playerIdRadio.visibility = View.VISIBLE
                binding.playerIdRadio.isChecked = true
                binding.uniqueIdEdit.setText(player!!.registrationId)
            }

            // Switching to mobile only swaps layouts when the number layout is hidden, so
            // reselecting the same radio does nothing; switching to unique ID always hides the
            // number layout and shows the ID input.
            binding.addViaUniqueIdGroup.setOnCheckedChangeListener { group, _ ->
                group?.run {
                    if (this.checkedRadioButtonId == binding.mobileRadio.id) {
                        if (binding.numberLayout.visibility == View.GONE) {
                            if (binding.uniqueIdInputLayout.visibility == View.VISIBLE) {
                                AppUtils.hideView(binding.uniqueIdInputLayout)
                            }
                            AppUtils.showView(binding.numberLayout)
                        }
                    } else if (this.checkedRadioButtonId == binding.playerIdRadio.id) {
                        AppUtils.hideView(binding.numberLayout)
                        AppUtils.showView(binding.uniqueIdInputLayout)
                    }
                }
            }

        } else {
            binding.nationalIdLayout.visibility = View.VISIBLE
            binding.uniqueIdLayout.visibility = View.GONE
            binding.weWillSendSmsText.text =
                getString(
                    R.string.inform_player_while_add_srilanka,
                    getString(R.string.app_name),
                    getIdTitleLabel()
                )

            // Each case hides the other two ID inputs and shows its own. The school case only runs
            // when the school layout is hidden, and it also copies the school field's trimmed text
            // into registrationId.
            binding.addViaIdGroup.setOnCheckedChangeListener { group, _ ->
                group?.checkedRadioButtonId?.let {
                    when (it) {
                        binding.schoolIdRadio.id -> {
                            if (binding.schoolIdLayout.visibility == View.GONE) {
                                if (binding.nationalIdInputLayout.visibility == View.VISIBLE)
                                    AppUtils.hideView(binding.nationalIdInputLayout)
                                if (binding.associationIdLayout.visibility == View.VISIBLE)
                                    AppUtils.hideView(binding.associationIdLayout)

                                AppUtils.showView(binding.schoolIdLayout)
                                registrationId =
                                    binding.schoolIdEdit.text.toString().trim()
                            }
                        }
                        binding.nationalIdRadio.id -> {
                            if (binding.schoolIdLayout.visibility == View.VISIBLE)
                                AppUtils.hideView(binding.schoolIdLayout)
                            if (binding.associationIdLayout.visibility == View.VISIBLE)
                                AppUtils.hideView(binding.associationIdLayout)

                            AppUtils.showView(binding.nationalIdInputLayout)
                        }
                        binding.associationIdRadio.id -> {
                            if (binding.nationalIdInputLayout.visibility == View.VISIBLE)
                                AppUtils.hideView(binding.nationalIdInputLayout)
                            if (binding.schoolIdLayout.visibility == View.VISIBLE)
                                AppUtils.hideView(binding.schoolIdLayout)
                            AppUtils.showView(binding.associationIdLayout)
                        }
                    }
                }
            }
        }
        // A radio is shown only when its config flag equals 1, and its label and hint both take
        // the same config title. If the config is null, the radios keep their layout defaults.
        NorviRex.getInstance().yourAppConfig?.let {
            binding.schoolIdRadio.visibility = if (it.isSchoolId == 1)
                View.VISIBLE else View.GONE

            binding.nationalIdRadio.visibility = if (it.isNationalid == 1)
                View.VISIBLE else View.GONE

            binding.associationIdRadio.visibility =
                if (it.isAssociationId == 1) View.VISIBLE else View.GONE

            binding.schoolIdRadio.text = it.schoolIdTitleText
            binding.nationalIdRadio.text = it.nationalIdTitleText
            binding.associationIdRadio.text = it.associationIdTitleText

            binding.schoolIdLayout.hint =
                getString(R.string.hint_enter_player_id, it.schoolIdTitleText)
            binding.nationalIdInputLayout.hint =
                getString(R.string.hint_enter_player_id, it.nationalIdTitleText)
            binding.associationIdLayout.hint =
                getString(R.string.hint_enter_player_id, it.associationIdTitleText)
        }
        // Fills the name and the ID fields from the player, so the form starts from the stored
        // values.
        player?.let {
            binding.searchNameEdit.setText(it.name)
            registrationId = it.registrationId
            if (!AppUtils.isEmptyString(registrationId)) {
                // The group listener is already attached, so checking a radio here fires it and
                // shows that radio's input. If several flags are 1, the later radio in this order
                // stays checked, because a RadioGroup keeps only one radio checked.
                binding.schoolIdRadio.isChecked =
                    (player != null && player?.schoolId == 1)
                binding.nationalIdRadio.isChecked =
                    (player != null && player?.nationalId == 1)
                binding.associationIdRadio.isChecked =
                    (player != null && player?.associationId == 1)

                // The same ID goes into all three fields, so whichever radio is checked, its field
                // shows the current ID.
                binding.schoolIdEdit.setText(it.registrationId)
                binding.nationalIdEdit.setText(it.registrationId)
                binding.associationIdEdit.setText(it.registrationId)
            }
        }
    }

    /**
     * With the permission already granted the camera opens at once; otherwise the explanation
     * dialog comes first.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Show permission dialogs
            requestCameraPermission()
        } else {
            openCamera()
        }
    }

    private fun requestCameraPermission() {
        // Only the dialog's btnAction button requests the permission; any other button id does
        // nothing in this listener.
        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA
                )
                else -> {
                }
            }
        }
        AppUtils.showPermissionDialog(
            this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            clickListener,
            false
        )
    }

    private fun openCamera() {
        // Same output size as the gallery path; the cropper later brings the image down to
        // 800x800.
        imagePicker!!.setOutPutImageSize(1000, 1000)
        imagePicker!!.takePhoto(this)
    }

    /**
     * Builds the update request from the form according to the same branch test as initViews. The
     * string in playerId becomes the player's registration ID, and the response goes to
     * EditPlayerRegistrationCallback.
     */
    private fun updatePlayer() {

        val playerId: String
        val request: UpdatePlayerViaNationalIdRequest

        val countryCode = NorviRex.getInstance().currentUser.countryCode
        if ("com.norvirex.zimbabwecricket".equals("com.norvirex.ttcc", ignoreCase = true)) {
            // substring(1) drops the country code's first character. For example, "+44" and the
            // number "7700" give "44-7700", the same shape that initViews splits on "-".
            playerId = if (isMobileSelected()) {
                countryCode.substring(1).plus(
                    "-",
                ).plus(binding.mobileNumberEdit.text.toString().trim())
            } else {
                binding.uniqueIdEdit.text.toString().trim()
            }
            // This branch needs non-null player and team (the !! throws otherwise). The two flags
            // built from isMobileSelected are always one 1 and one 0, and the school and national
            // flags are sent as 0.
            request = UpdatePlayerViaNationalIdRequest(
                player!!.userRegistrationId,
                player!!.playerId,
                playerId,
                binding.searchNameEdit.text.toString().trim(),
                ApiConstants.ASSOCIATION_ID,
                0,
                0,
                team!!.pk_teamID,
                if (isMobileSelected()) 1 else 0,
                if (!isMobileSelected()) 1 else 0
            )
        } else {
            // Takes the text of whichever ID field's radio is checked, or "" when none is checked.
            playerId = getSelectedIdValue()

            // Null player or team fall back to 0 here. The school, national and association flags
            // mirror the radios' checked state, the other flag is 0, and the name is sent without
            // trimming.
            request = UpdatePlayerViaNationalIdRequest(
                player?.userRegistrationId ?: 0L,
                player?.playerId ?: 0,
                playerId,
                binding.searchNameEdit.text.toString(),
                ApiConstants.ASSOCIATION_ID,
                if (binding.schoolIdRadio.isChecked) 1 else 0,
                if (binding.nationalIdRadio.isChecked) 1 else 0,
                team?.pk_teamID ?: 0,
                0,
                if (binding.associationIdRadio.isChecked) 1 else 0
            )
        }
        // The dialog is handed to the callback, which dismisses it before doing anything else with
        // the response.
        val dialog = AppUtils.showProgressDialog(this, true)

        val call = NorviRex.apiService.updatePlayerViaNationalId(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            request
        )
        // The tag is the one onStop cancels, tying the request to this screen being visible.
        ApiClient.enqueue("edit_player_registration", call, EditPlayerRegistrationCallback(dialog, this))
    }

    override fun onBackPressed() {
        AppUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // imagePath is kept, so a pick that is abandoned or fails leaves the shown photo to
            // upload.
            R.id.imgVPlayerProfilePicture -> {
                openPhotoPicker()
            }

            // A failed validation returns before any request is built or any dialog is shown.
            R.id.btnAdd -> {
                if (!validateInputs()) return
                updatePlayer()
            }

        }
    }

    /**
     * Passing this as OnPhotoSelect routes the user's choice back to onCameraClick or
     * onGalleryClick.
     */
    private fun openPhotoPicker() {
        AppUtils.showImagePicker(
            this, this, false,
            getString(R.string.title_select_photo)
        )
    }

    /**
     * Only the camera path goes through the permission check; the gallery path calls the picker
     * directly.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        imagePicker!!.setOutPutImageSize(1000, 1000)
        imagePicker!!.selectImage(this)
    }

    override fun onMultiPhotoClick() {
    }

    override fun onVideoClick() {
    }

    /**
     * Only RESULT_OK results are forwarded, and both the picker and the cropper receive the same
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            imagePicker!!.onActivityResult(requestCode, resultCode, data)
            imageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The picker and cropper write their own state into the bundle, and onRestoreInstanceState
     * hands it back to them, so a pick or crop started before recreation can still complete.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        imagePicker!!.onSaveInstanceState(outState)
        imageCropper!!.onSaveInstanceState(outState)
    }

    /**
     * Cancels the update and the photo upload by the tags they were enqueued under.
     */
    override fun onStop() {
        ApiClient.cancel("edit_player_registration")
        ApiClient.cancel("upload_media")
        super.onStop()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        imagePicker!!.onRestoreInstanceState(savedInstanceState)
        imageCropper!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The camera opens only when exactly one result came back and it is a grant; a denial or an
     * empty result shows a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_CAMERA -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                ToastUtils.showToast(this, "You need to grant camera permission to use camera")
            }
            else -> imagePicker!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Up closes the screen without setting a result; super is still called for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the TeamPlayers object read from the intent, not the Player parsed from the server
     * reply, under the same "Selected Player" key, with RESULT_OK.
     */
    fun finishWithPlayer() {
        val resultIntent = Intent()
        resultIntent.putExtra("Selected Player", player)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Called only by EditPlayerRegistrationCallback, and only when imagePath is non-null, which
     * File(imagePath) relies on. The photo goes to the server player's pkPlayerId, and the access
     * token is sent only while the user is not logged out.
     */
    fun uploadPlayerPhoto(player: Player) {
        val media = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val dialog = AppUtils.showProgressDialog(this, true)

        val call = NorviRex.apiService.uploadMedia(
            AppUtils.getDeviceId(this),
            if (!NorviRex.getInstance().isLoggedOut) NorviRex.getInstance().accessToken2 else null,
            player.pkPlayerId.toLong(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            media
        )

        // Tagged "upload_media" so onStop can cancel it. The returned url is handled by
        // UploadPlayerPhotoCallback.
        ApiClient.enqueue("upload_media", call, UploadPlayerPhotoCallback(dialog, this, player))
    }

    /**
     * Checks the name, then only the ID inputs that are visible, so text in hidden fields is
     * ignored. The first failure sets the error on its layout, focuses its field and returns
     * false.
     */
    private fun validateInputs(): Boolean {
        // Emptiness is tested on the raw text, while the validity check uses the trimmed text.
        if (binding.searchNameEdit.text.toString().isEmpty()) {
            binding.nameLayout.error = getString(R.string.error_please_enter_name)
            binding.searchNameEdit.requestFocus()
            return false
        }
        if (!AppUtils.isValidName(binding.searchNameEdit.text.toString().trim())) {
            binding.nameLayout.error = getString(R.string.error_please_valid_name)
            binding.searchNameEdit.requestFocus()
            return false
        }
        // Uses the same branch test as initViews, so only the fields of the form that is actually
        // shown are checked.
        if ("com.norvirex.zimbabwecricket".equals("com.norvirex.ttcc", ignoreCase = true)) {
            if (binding.numberLayout.visibility == View.VISIBLE && binding.mobileNumberEdit.text.toString()
                    .isEmpty()
            ) {
                binding.mobileLayout.error = getString(R.string.error_enter_unique_id)
                binding.mobileNumberEdit.requestFocus()
                return false
            }
            if (binding.uniqueIdInputLayout.visibility == View.VISIBLE && binding.uniqueIdEdit.text.toString()
                    .isEmpty()
            ) {
                binding.uniqueIdInputLayout.error =
                    getString(R.string.error_enter_unique_id)
                binding.uniqueIdEdit.requestFocus()
                return false
            }
        } else {
            if (binding.associationIdLayout.visibility == View.VISIBLE && binding.associationIdEdit.text.toString().isEmpty()) {
                binding.associationIdLayout.error =
                    getString(R.string.error_enter_player_id, binding.associationIdRadio.text.toString())
                binding.associationIdEdit.requestFocus()
                return false
            }
            if (binding.nationalIdInputLayout.visibility == View.VISIBLE && binding.nationalIdEdit.text.toString().isEmpty()) {
                binding.nationalIdInputLayout.error =
                    getString(R.string.error_enter_player_id)
                binding.nationalIdEdit.requestFocus()
                return false
            }
            if (binding.schoolIdLayout.visibility == View.VISIBLE && binding.schoolIdEdit.text.toString().isEmpty()) {
                binding.schoolIdLayout.error = getString(R.string.error_enter_school_id)
                binding.schoolIdEdit.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Maps the checked radio to its field's text, untrimmed; returns "" when no radio in the group
     * is checked.
     */
    private fun getSelectedIdValue(): String {
        return when (binding.addViaIdGroup.checkedRadioButtonId) {
            R.id.rbSchoolId -> {
                binding.schoolIdEdit.text.toString()
            }
            R.id.rbNationalId -> {
                binding.nationalIdEdit.text.toString()
            }
            R.id.rbAssociationId -> {
                binding.associationIdEdit.text.toString()
            }
            else -> ""
        }
    }

    /**
     * Joins the enabled ID titles with "/" in school, national, association order. For example,
     * with school and association enabled and titled "A" and "B", the result is "A/B". Returns ""
     * when the config is null or no ID type is enabled.
     */
    private fun getIdTitleLabel(): String {
        var label = ""
        NorviRex.getInstance().yourAppConfig?.let {
            if (it.isSchoolId == 1) {
                label += NorviRex.getInstance().yourAppConfig.schoolIdTitleText
            }
            if (NorviRex.getInstance().yourAppConfig.isNationalid == 1) {
                label = label
                    .plus(if (label.isBlank()) "" else "/")
                    .plus(NorviRex.getInstance().yourAppConfig.nationalIdTitleText)
            }
            if (NorviRex.getInstance().yourAppConfig.isAssociationId == 1) {
                label = label
                    .plus(if (label.isBlank()) "" else "/")
                    .plus(NorviRex.getInstance().yourAppConfig.associationIdTitleText)
            }
        }
        return label
    }

    /**
     * True only when the rbMobile radio is checked; in initViews, that radio is checked only for
     * players with mobileId 1.
     */
    private fun isMobileSelected(): Boolean {
        return binding.addViaUniqueIdGroup.checkedRadioButtonId == R.id.rbMobile
    }
}
