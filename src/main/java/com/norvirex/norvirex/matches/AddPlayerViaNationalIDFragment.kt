/*
 * Fragment screen that registers a new player from a name plus one identifier, optionally attaches
 * a cropped profile photo, and hands the created player back to the hosting activity as its
 * result. onViewCreated picks one of two form layouts from the build's application id and wires
 * radio groups that collapse and expand the matching input fields. Tapping the add button runs
 * validate, then addPlayer posts the request, stores the returned player in local tables, and
 * either finishes at once or first calls uploadProfilePic when a cropped image path was kept.
 * Image picking runs from the chooser, through the camera permission check or the gallery, into
 * ImageFileSelector and then ImageCropper, whose result sets the imagePath that addPlayer later
 * reads; onStop cancels both queued calls by their tags.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.ButterKnife

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BuildConfig
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import app.api.ApiConstants
import com.norvirex.norvirex.api.request.CreatePlayerViaNationalIdRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageCropper.CropperResult
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.android.synthetic.main.fragment_add_player_via_nationalid.*

import org.json.JSONException
import org.json.JSONObject

/**
 * The spinner-selection and upload-progress callbacks have empty bodies, as do the multi-photo and
 * video choices of OnPhotoSelect; only clicks, the photo sources, permissions and activity results
 * carry behaviour.
 */
class AddPlayerViaNationalIDFragment : Fragment(), AdapterView.OnItemSelectedListener, View.OnClickListener, ProgressRequestBody.UploadCallbacks, OnPhotoSelect {
    /**
     * Path of the last successful crop. When it is non-null, addPlayer uploads it after creating
     * the player. Tapping the picture clears it, so a cancelled re-pick drops the earlier photo.
     */
    private var imagePath: String? = null
    private var imageSelector: ImageFileSelector? = null
    private var imageCropper: ImageCropper? = null
    /**
     * Holds the selected source file only between selection and the crop callback, which resets it
     * to null whatever the outcome.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Read from the hosting activity's intent; it supplies the team key sent with the request and
     * used for the local roster row.
     */
    private var team: Team? = null
    private var schoolIdInput = ""

    /**
     * Request code for the camera permission; onRequestPermissionsResult passes any other code on
     * to the image selector.
     */
    private val cameraPermissionRequestCode = 23

    /**
     * Runs after onCreateView, so the synthetic view references used here already resolve against
     * the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        btnAdd.setOnClickListener(this)
        imgVPlayerProfilePicture.setOnClickListener(this)
        // Needs the fragment attached because of activity!!. A missing extra leaves team null: the
        // configurable-id branch of addPlayer then sends key 0, while the unique-id branch reads
        // it with !!.
        team = activity!!.intent.getParcelableExtra("team_name")

        // Created here so the selector and cropper exist before any click or activity result can
        // reach them.
        initImageSelector()

        // Compares the build's application id without regard to case. A match shows the
        // mobile-or-unique-id form; any other build shows the configurable id form.
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            layoutNationalId.visibility = View.GONE
            llUniqueId.visibility = View.VISIBLE
            tvWeWillSendSms.text = getString(R.string.inform_add_player_twenty)
            edtCountryCode.setText(NorviRex.getInstance().currentUser.countryCode)

            // Choosing mobile expands the number row only if it is hidden, collapsing the
            // unique-id field first. Choosing player id collapses the number row and expands the
            // unique-id field unconditionally.
            rgAddViaUniqueId.setOnCheckedChangeListener { group, _ ->
                if (group.checkedRadioButtonId == rbMobile.id) {
                    if (llNumber.visibility == View.GONE) {
                        if (tilUniqueId!!.visibility == View.VISIBLE) {
                            Utils.collapse(tilUniqueId)
                        }
                        Utils.expand(llNumber)
                    }
                } else if (group.checkedRadioButtonId == rbPlayerId.id) {
                    Utils.collapse(llNumber)
                    Utils.expand(tilUniqueId)
                }
            }

        } else {
            layoutNationalId.visibility = View.VISIBLE
            llUniqueId.visibility = View.GONE

            tvWeWillSendSms.text =
                getString(R.string.inform_player_while_add_srilanka, getString(R.string.app_name), getIdLabel())
            // Each choice collapses the other id fields that are visible and expands its own.
            // validate later decides by these visibilities, while getSelectedIdValue decides by
            // the checked radio button.
            rgAddViaId.setOnCheckedChangeListener { group, _ ->

                if (group.checkedRadioButtonId == rbSchoolId.id) {
                    if (tilSchoolId.visibility == View.GONE) {
                        if(tilNationalId.visibility == View.VISIBLE){
                            Utils.collapse(tilNationalId)
                        }
                        if(tilAssociationId.visibility == View.VISIBLE){
                            Utils.collapse(tilAssociationId)
                        }
                        Utils.expand(tilSchoolId)
                        schoolIdInput = etSchoolId.text.toString().trim()
                    }
                } else if (group.checkedRadioButtonId == rbNationalId.id) {
                    if (tilSchoolId.visibility == View.VISIBLE) {
                        Utils.collapse(tilSchoolId)
                    }
                    if(tilAssociationId.visibility == View.VISIBLE){
                        Utils.collapse(tilAssociationId)
                    }
                    Utils.expand(tilNationalId)
                } else if (group.checkedRadioButtonId == rbAssociationId.id) {
                    if (tilNationalId.visibility == View.VISIBLE) {
                        Utils.collapse(tilNationalId)
                    }
                    if (tilSchoolId.visibility == View.VISIBLE) {
                        Utils.collapse(tilSchoolId)
                    }
                    Utils.expand(tilAssociationId)
                }
            }

            // Without a loaded app config, none of the three id options is adjusted, so
            // visibility, labels and checked state stay as the layout defines them.
            if (NorviRex.getInstance().yourAppConfig != null) {
                // A flag counts as enabled only when it is non-null and equals 1; any other value
                // hides that radio button.
                rbSchoolId.visibility = if (NorviRex.getInstance().yourAppConfig.isSchoolId != null && NorviRex.getInstance().yourAppConfig.isSchoolId == 1) View.VISIBLE else View.GONE
                rbNationalId.visibility = if (NorviRex.getInstance().yourAppConfig.isNationalid != null && NorviRex.getInstance().yourAppConfig.isNationalid == 1) View.VISIBLE else View.GONE
                rbAssociationId.visibility = if (NorviRex.getInstance().yourAppConfig.isAssociationId != null && NorviRex.getInstance().yourAppConfig.isAssociationId == 1) View.VISIBLE else View.GONE

                rbSchoolId.text = NorviRex.getInstance().yourAppConfig.schoolIdTitleText
                rbNationalId.text = NorviRex.getInstance().yourAppConfig.nationalIdTitleText
                rbAssociationId.text = NorviRex.getInstance().yourAppConfig.associationIdTitleText

                // Each hint formats the same string resource with that id type's title text from
                // the config.
                tilSchoolId.hint = getString(R.string.hint_enter_player_id, NorviRex.getInstance().yourAppConfig.schoolIdTitleText)
                tilNationalId.hint = getString(R.string.hint_enter_player_id, NorviRex.getInstance().yourAppConfig.nationalIdTitleText)
                tilAssociationId.hint = getString(R.string.hint_enter_player_id, NorviRex.getInstance().yourAppConfig.associationIdTitleText)

                // Pre-select the first visible id type
                rbSchoolId.isChecked = rbSchoolId.visibility == View.VISIBLE
                // The order of preference is school, then national, then association. For example,
                // with school hidden and national visible, only national is checked. Checking a
                // button fires the group listener above, which expands the matching field.
                rbNationalId.isChecked = rbSchoolId.visibility == View.GONE && rbNationalId.visibility == View.VISIBLE
                rbAssociationId.isChecked = rbSchoolId.visibility == View.GONE && rbNationalId.visibility == View.GONE && rbAssociationId.visibility == View.VISIBLE
            }
        }
    }

    /**
     * Inflates the layout without attaching it and binds ButterKnife to the returned view; the
     * field wiring happens in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_player_via_nationalid, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Builds the selector and cropper as a chain: a successful selection feeds the file straight
     * into the cropper, and the cropper's callback is forwarded to onCropResult.
     */
    private fun initImageSelector() {
        imageSelector = ImageFileSelector(activity)
        imageSelector!!.setCallback(object : com.norvirex.imagefileselector.ImageFileSelector.Callback {
            override fun onError() {
                activity.showBottomErrorBar("select image file error")
            }

            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    // Requests an 800 by 800 square output with scaling. The selector was already
                    // limited to 1000 by 1000 by onGalleryClick or takePicture.
                    imageCropper!!.setOutPut(800, 800)
                    imageCropper!!.setOutPutAspect(1, 1)
                    imageCropper!!.setScale(true)
                    imageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    activity.showBottomErrorBar("select image file error")
                }
            }
        })

        // onActivityResult forwards every OK result that is not a player search to both the
        // selector and this cropper.
        imageCropper = ImageCropper(this)
        imageCropper!!.setCallback { result, inputFile, outputFile, outPutUri -> onCropResult(result, inputFile, outputFile, outPutUri) }
    }

    /**
     * Only a success with a non-empty output URI records imagePath and shows the image. A success
     * without one shows the placeholder background and leaves imagePath as it was, which after a
     * picture tap is null.
     */
    private fun onCropResult(result: CropperResult, inputFile: File?, outputFile: File?, outPutUri: Uri?) {
        mCurrentSelectFile = null
        when (result) {
            CropperResult.success -> {
                if (outPutUri != null && !Utils.isEmptyString(outPutUri.toString())) {
                    // Keeps only the URI's path component; uploadProfilePic later opens it as a
                    // File.
                    imagePath = outPutUri.path
                    Logger.e("imagePath", "= ${imagePath!!}")
                    imgVPlayerProfilePicture.visibility = View.VISIBLE
                    Utils.setImageFromUri(activity, outPutUri, imgVPlayerProfilePicture, true, true)

                } else {
                    imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            }
            CropperResult.error_illegal_input_file -> {
                activity.showBottomErrorBar("input file error")

            }
            CropperResult.error_illegal_out_file -> {
                activity.showBottomErrorBar("output file error")
            }
            // A cancelled crop shows nothing, and imagePath stays as onClick left it.
            CropperResult.canceled -> {
            }
        }
    }

    /**
     * Limits selected images to 1000 by 1000 before the cropper receives them.
     */
    override fun onGalleryClick() {
        imageSelector!!.setOutPutImageSize(1000, 1000)
        imageSelector!!.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    /**
     * The camera path goes through the permission check first; the gallery path does not.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {

    }


    /**
     * Ignores clicks once the fragment is detached, since both branches use the activity.
     */
    override fun onClick(v: View) {
        if (!isAdded) {
            return
        }

        when (v.id) {
            R.id.btnAdd -> {
                if (validate()) {
                    Utils.hideKeyboard(activity, v)
                    // Reached only when validate returns true; the keyboard is hidden before
                    // addPlayer opens its progress dialog.
                    addPlayer()
                }
            }
            R.id.imgVPlayerProfilePicture -> {
                // Clearing the path first means a cancelled or failed pick leaves the new player
                // without a photo.
                imagePath = null
                pickProfileImage()
            }
        }

    }

    /**
     * Cancels by the same tags that addPlayer and uploadProfilePic pass to ApiCallManager.enqueue.
     * A player inserted locally before the upload is cancelled stays in the local tables.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("add_player_registration")
        super.onStop()
    }

    /**
     * Request code that onActivityResult checks for a player chosen on a search screen; that
     * result is passed straight back to this activity's caller.
     */
    val REQUEST_CODE_SELECT_PLAYER = 4
    /**
     * Fills the name field from a "search" extra when one is present, moves the cursor to the end,
     * hides and then reshows the keyboard on that field, and shows the add button.
     */
    fun onAddNewItemClick(data: Intent?) {
        if (data != null && data.hasExtra("search")) {
            etSearchName.setText(data?.extras!!.getString("search"))
        }
        etSearchName.requestFocus()
        etSearchName.setSelection(etSearchName.text!!.length)
        Utils.hideKeyboard(activity, etSearchName)
        Utils.showKeyboard(activity, etSearchName)
        Logger.d("name " + etSearchName.text!!)
        btnAdd!!.visibility = View.VISIBLE
    }

    /**
     * Empty; selection events change nothing on this screen.
     */
    override fun onItemSelected(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {

    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {

    }

    /**
     * Empty; uploadProfilePic builds its body with a null callback, so no progress is shown beyond
     * the dialog.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Any result other than RESULT_OK is ignored, including cancelled image picks. For OK results,
     * the player-search code is handled here and every other code goes to the image helpers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PLAYER) {
                if (data!!.hasExtra("Selected Player")) {
                    val player = data.extras!!.getParcelable<Player>("Selected Player")
                    btnAdd.visibility = View.GONE
                    layoutAddNewplayer.visibility = View.GONE
                    btnAdd.text = getString(R.string.btn_title_add)
                    if (player != null) {
                        // Reuses the incoming intent as this activity's result, so the caller gets
                        // the same "Selected Player" key that finishWithPlayer uses, plus the
                        // from_search flag.
                        data.putExtra("from_search", true)
                        activity!!.setResult(Activity.RESULT_OK, data)
                        activity!!.finish()
                    }
                }
            } else {
                Logger.e("call ", "on ac")
                if (imageSelector != null) {
                    imageSelector!!.onActivityResult(requestCode, resultCode, data)
                    imageCropper!!.onActivityResult(requestCode, resultCode, data)
                } else {
                    // If the selector was lost, it is rebuilt, but the result that arrived now is
                    // not passed to it.
                    initImageSelector()
                }

            }

        }
    }

    /**
     * Passes this fragment, which implements OnPhotoSelect, to the chooser together with the title
     * string.
     */
    private fun pickProfileImage() {
        Utils.selectImage(activity, this, false, getString(R.string.title_select_photo))
    }

    /**
     * Builds the create request from whichever form is active and posts it under the
     * "add_player_registration" tag. On success it parses the returned player and writes it to the
     * user table, and to the team roster table when a team is known. It then either uploads the
     * photo or finishes.
     */
    private fun addPlayer() {
        val udid = Utils.udid(activity)

        // substring(1) drops the first character of the user's country code, so the code must be
        // non-empty. For example, "+1" becomes "1", giving "1-5550100".
        Logger.d("Main Value" + NorviRex.getInstance().currentUser.countryCode.substring(1)+ "-" + edtMobileNumber.text)
        var request:CreatePlayerViaNationalIdRequestKt
        if (BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)) {
            // Choosing mobile sends the prefixed number as the id; otherwise the trimmed unique id
            // is sent. The last two arguments turn on the mobile choice, so exactly one of them is
            // 1.
            val uniqueId = if(isMobileSelected()){
                (NorviRex.getInstance().currentUser.countryCode.substring(1)+ '-' + edtMobileNumber.text.toString().trim())
            }else{
                (edtUniqueId.text.toString().trim())
            }
            // Both flags in the middle are fixed at 0 here, and the team key is read with !!.
            request = CreatePlayerViaNationalIdRequestKt(
                uniqueId,
                etSearchName.text!!.toString().trim(),
                ApiConstants.ASSOCIATION_ID,
                0,
                0,
                team!!.pk_teamID, if (isMobileSelected()) 1 else 0, if (!isMobileSelected()) 1 else 0)
        }else{
            // Sends the untrimmed text of the checked id field, the untrimmed name, and one 1/0
            // flag per radio button. The seventh argument is always 0 here, and a missing team
            // becomes key 0.
            request = CreatePlayerViaNationalIdRequestKt(
                getSelectedIdValue(),
                etSearchName.text.toString(),
                ApiConstants.ASSOCIATION_ID,
                if(rbSchoolId.isChecked) 1 else 0,
                if(rbNationalId.isChecked) 1 else 0,
                team?.pk_teamID ?: 0, 0,if(rbAssociationId.isChecked) 1 else 0)
        }

        // The dialog is hidden at the start of the callback on both the error and success paths.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("add_player_registration", NorviRex.apiService.createPlayerViaNationalId(udid, NorviRex.getInstance().accessToken2, request), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // An error only shows its message; no local rows are written and the screen stays
                // open.
                if (error != null) {
                    Logger.d("err " + error)
                    activity.showBottomErrorBar(error.message)
                } else {
                    // Converts the Gson object to an org.json object because Player is built from
                    // a JSONObject. A parse failure is only printed, leaving the dialog closed and
                    // the screen open.
                    val result = baseResponse!!.data as JsonObject
                    Logger.d("JSON $result")
                    val p: Player
                    try {
                        val jsonObject = JSONObject(result.toString())
                        p = Player(jsonObject, true)


                        // The user row is inserted before the roster row. The roster mapping marks
                        // the player with 1 when the new player's id equals the signed-in user's
                        // id.
                        NorviRex.getInstance().localStore.insertRows(NorviRexContract.UserMaster.TABLE, arrayOf(p.contentValue))

                        //add new player in team roster list
                        if (team != null) NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, arrayOf(TeamPlayerMapping(team!!.pk_teamID, p.pkPlayerId, if (NorviRex.getInstance().currentUser!!.userId == p.pkPlayerId) 1 else 0, p.playerSkill).contentValue))

                        // The upload runs only after the player exists, because it is addressed by
                        // the new player's id.
                        if (imagePath != null) {
                            uploadProfilePic(p)
                        } else
                            finishWithPlayer(p, false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Returns the untrimmed text of the field that matches the checked radio button, or an empty
     * string when no button in the group is checked.
     */
    private fun getSelectedIdValue(): String?{
        return when (rgAddViaId.checkedRadioButtonId) {
            R.id.rbNationalId -> {
                etNationalId.text.toString()
            }
            R.id.rbSchoolId -> {
                etSchoolId.text.toString()
            }
            R.id.rbAssociationId ->{
                etAssociationId.text.toString()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Uploads the cropped file as a multipart part for the new player id, sending the access token
     * only while the user is not logged out. On success it copies the returned "url" into
     * player.photo and finishes with that player.
     */
    private fun uploadProfilePic(player: Player) {
        // imagePath!! holds here because addPlayer calls this only after checking that imagePath
        // is non-null.
        val fileBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath!!), null)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("upload_media", NorviRex.apiService.uploadMedia(
                Utils.udid(activity),
                if (!NorviRex.getInstance().isLoggedOut) NorviRex.getInstance().accessToken2 else null,
                player.pkPlayerId, null, null, null, null,
                null, null, null, null, null,
                null, null,
                fileBody), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On an upload error, the player already stored locally stays stored, and the
                // screen stays open with an error bar.
                if (error != null) {
                    Logger.d("err " + error)
                    activity.showBottomErrorBar(error.message)
                } else {
                    val result = baseResponse!!.data as JsonObject
                    Logger.d("JSON $result")
                    try {
                        val jsonObject = JSONObject(result.toString())
                        // optString yields an empty string when the response has no "url" key.
                        player.photo = jsonObject.optString("url")

                        finishWithPlayer(player, false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Returns the player under "Selected Player", the same key the search path uses, so the caller
     * reads one key for both paths. It returns silently when the fragment is detached.
     */
    private fun finishWithPlayer(player: Player?, fromSearch: Boolean) {
        if (activity == null) {
            return
        }
        val data = Intent()
        data.putExtra("Selected Player", player)
        if (fromSearch) {
            data.putExtra("from_search", true)
        }
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
    }

    /**
     * Only the camera code is handled here; a grant needs exactly one result equal to
     * PERMISSION_GRANTED. Every other code goes to imageSelector.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                activity.showBottomErrorBar("You need to grant camera permission to use camera")
            }
        } else {
            imageSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Clears all six error fields first. It then stops at the first failure, sets that field's
     * error, focuses its input and returns false. Name checks apply to every build, and the id
     * checks follow the build branch and field visibility.
     */
    private fun validate(): Boolean {
        ilName!!.error = null
        tilSchoolId.error = null
        tilNationalId.error = null
        tilAssociationId.error = null
        tilMobile.error = null
        tilUniqueId.error = null

        // The empty check uses the untrimmed text, so a name of only spaces passes it and is then
        // judged by isNameValid on the trimmed text.
        if (etSearchName.text.toString().isEmpty()) {
            ilName!!.error = getString(R.string.error_please_enter_name)
            etSearchName.requestFocus()
            return false
        } else if (!Utils.isNameValid(etSearchName.text!!.toString().trim())) {
            ilName!!.error = getString(R.string.error_please_valid_name)
            etSearchName.requestFocus()
            return false
        }
        else if(BuildConfig.APPLICATION_ID.equals("com.norvirex.ttcc", true)){
            // The unique-id field is checked only if this number-row condition is false.
            if(llNumber.visibility == View.VISIBLE && edtMobileNumber.text.toString().isEmpty()){
                tilMobile.error = getString(R.string.error_enter_unique_id)
                edtMobileNumber.requestFocus()
                return false
            }else if (tilUniqueId.visibility == View.VISIBLE && edtUniqueId.text.toString().isEmpty()) {
                tilUniqueId.error = getString(R.string.error_enter_unique_id)
                edtUniqueId.requestFocus()
                return false
            }
        }else if(tilNationalId.visibility == View.VISIBLE && etNationalId.text.toString().isEmpty()){
            tilNationalId.error = getString(R.string.error_enter_player_id, rbNationalId.text.toString())
            etNationalId.requestFocus()
            return false
        }else if(tilSchoolId.visibility == View.VISIBLE && etSchoolId.text.toString().isEmpty()){
            tilSchoolId.error = getString(R.string.error_enter_player_id, rbSchoolId.text.toString())
            etSchoolId.requestFocus()
            return false
        }else if(tilAssociationId.visibility == View.VISIBLE && etAssociationId.text.toString().isEmpty()){
            tilAssociationId.error = getString(R.string.error_enter_player_id, rbAssociationId.text.toString())
            etAssociationId.requestFocus()
            return false
        }
        return true
    }

    /**
     * Without the permission, it shows a rationale dialog instead of requesting directly; the
     * system request follows only from the dialog's action button.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale()
        } else {
            takePicture()
        }
    }

    /**
     * Reads the radio group that belongs only to the unique-id build form.
     */
    private fun isMobileSelected(): Boolean {
        return rgAddViaUniqueId.checkedRadioButtonId == R.id.rbMobile
    }

    private fun showCameraPermissionRationale() {
        val onClickListener = View.OnClickListener { v -> onCameraPermissionClick(v) }
        Utils.showNewPermission(activity, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), onClickListener, false)
    }

    /**
     * Only the action button's id leads to requestPermissions; any other view id does nothing.
     */
    private fun onCameraPermissionClick(v: View) {
        if (v.id == R.id.btnAction) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionRequestCode)
        }
    }

    /**
     * Uses the same 1000 by 1000 limit as the gallery path. It is reached directly when permission
     * is already held, or after a grant.
     */
    internal fun takePicture() {
        imageSelector!!.setOutPutImageSize(1000, 1000)
        imageSelector!!.takePhoto(this)
    }

    /**
     * Joins the titles of the enabled id types with "/" in school, national, association order.
     * For example, school off and the other two on gives "<national>/<association>". With no
     * config it returns an empty label.
     */
    private fun getIdLabel(): String? {
        var label = ""

        if (NorviRex.getInstance().yourAppConfig != null) {
            if (NorviRex.getInstance().yourAppConfig.isSchoolId != null && NorviRex.getInstance().yourAppConfig.isSchoolId == 1)
                label += NorviRex.getInstance().yourAppConfig.schoolIdTitleText

            if (NorviRex.getInstance().yourAppConfig.isNationalid != null && NorviRex.getInstance().yourAppConfig.isNationalid == 1)
                label += (if (label.isBlank()) "" else "/") + NorviRex.getInstance().yourAppConfig.nationalIdTitleText

            if (NorviRex.getInstance().yourAppConfig.isAssociationId != null && NorviRex.getInstance().yourAppConfig.isAssociationId == 1)
                label += (if (label.isBlank()) "" else "/") +NorviRex.getInstance().yourAppConfig.associationIdTitleText

        }
        return label
    }

}
