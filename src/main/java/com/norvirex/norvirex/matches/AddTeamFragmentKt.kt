/*
 * Creates a team from a typed name and a city picked from a local city list, optionally with a
 * logo, and then sends the user on to a team profile, a playing squad, or back to the caller.
 * Pressing add runs validate and then addTeam, which posts the team. On success the team is either
 * passed to uploadTeamLogo, whose TeamLogoUploadCallback stores it, or stored directly; after
 * that, either addPlayersToTeam adds the current user or openNextScreen runs. onActivityResult
 * chains the child screens by the companion's request codes and keeps the chosen team in the
 * shared lastSelectedTeam, which TeamAdminCheckCallback also reads. When the local city table is
 * empty, a meta data service is started, and SyncReceiver rebuilds the city autocomplete once that
 * service broadcasts.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.FilterQueryProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest
import com.norvirex.norvirex.api.request.AddTeamRequest
import com.norvirex.norvirex.api.request.CheckUserCreateMatchRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Calendar
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_add_team.*

import org.json.JSONException
import org.json.JSONObject

class AddTeamFragmentKt : Fragment(), View.OnClickListener, OnPhotoSelect {
    private var tournamentName: String? = null
    /**
     * True when the host intent carries "MainActivity" set to true. openNextScreen then opens the
     * team profile under REQ_PLAYER_LIST and goes back, instead of using RESULT_MATCH.
     */
    internal var callerActivity = false
    /**
     * Local path of the chosen logo, set by the cropper callback or by a gallery result. addTeam
     * uploads it only when it is non-empty and logoChanged is true.
     */
    private var logoImagePath: String? = null
    /**
     * City id sent with the new team; 0 means no known city and stops addTeam.
     * SimilarTeamExistsCallback also reads it.
     */
    var cityId = 0
    private var imageFileSelector: ImageFileSelector? = null
    private var imageCropper: ImageCropper? = null
    /**
     * File returned by the image selector and handed to the cropper; it is cleared whenever the
     * cropper reports back.
     */
    private var currentSelectFile: File? = null
    /**
     * Team id from the host intent. When it is non-zero, a team picked under REQ_SELECT_TEAM goes
     * through the server check in checkUserCreateMatch before the squad opens.
     */
    var teamId = 0
    /**
     * Taken from the intent, or else from a MyMatchTeamSelection host, and stays 0 when neither
     * gives one. It is sent as a string in AddTeamRequest and encrypted into the invite link.
     */
    var tournamentId = 0
    /**
     * When true, results from team pickers are passed unchanged to the host, which is then
     * finished, instead of opening a playing squad.
     */
    var isTournamentMatch = false
    /**
     * Starts true, and each new crop or gallery pick sets it true again.
     */
    private var logoChanged = true
    /**
     * Team that addPlayersToTeam and saveTeamPlayers attach players to. Both read it with !!, so
     * it must be set before either runs.
     */
    internal var mTeam: Team? = null
    /**
     * Progress dialog of addTeam. It is created only when null, and it is hidden by addTeam's
     * callback or by SimilarTeamExistsCallback.
     */
    var dialog: Dialog? = null
    /**
     * Shown while city meta data loads; SyncReceiver or onResume dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null only while registered. onPause unregisters it and sets it to null, and onResume
     * treats null as the sign to check again.
     */
    internal var receiver: SyncReceiver? = null
    companion object {
        /**
         * Used as the request code for the team profile that openNextScreen opens when
         * callerActivity is false.
         */
        val RESULT_MATCH = 1001

        const val REQ_GALLERY_IMAGE = 3
        val REQ_SEARCH = 4
        const val REQ_PLAYER_LIST = 10
        const val REQ_PLAYING_SQUAD = 12
        const val REQ_SELECT_TEAM = 15
        const val REQ_SIMILAR_TEAM = 16
        const val REQ_CAMERA_PERMISSION = 23

        /**
         * Team picked or created last, kept while the child screens run. It is attached as
         * "Selected Team" when the playing squad returns, and TeamAdminCheckCallback reads it.
         */
        var lastSelectedTeam: Team? = null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_team, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCompo()
        initImageSelectors()

        // Done on the city keyboard hides the keyboard and consumes the event. Other actions
        // return false, so default handling goes on.
        atCityTown.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(activity!!)
                true
            } else
                false
        }
    }

    /**
     * Sends the logo file as a multipart part with the new team's id; the access token is null
     * when the user is logged out. It is only called when logoImagePath is non-empty, and
     * TeamLogoUploadCallback closes the dialog, stores the team and takes the next step.
     */
    private fun uploadTeamLogo(team: Team) {
        val logoPart = ProgressRequestBody.createMultipartBodyPart(File(logoImagePath!!), null)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("upload_media", NorviRex.apiService.uploadMedia(
                Utils.udid(activity),
                if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance().currentUser.accessToken,
                null,
                team.pk_teamID,
                null, null, null, null,
                null,
                null,
                null,
                null,
                null, null,
                logoPart),
            TeamLogoUploadCallback(dialog, this, team)
        )
    }

    /**
     * Posts the player ids for mTeam, then keeps for local storage only the players the server
     * accepted or already had. The response lists rejected ids in "not_added_players" and existing
     * members in "already_added_players". On an error response, the next screen still opens when
     * add-myself is checked.
     */
    fun addPlayersToTeam(players: ArrayList<Player>) {
        val ids = JsonArray()
        for (i in players.indices) {
            ids.add(players[i].pkPlayerId)
        }

        Logger.d("PLAYER IDS $ids")
        val addPlayerToTeamRequest = AddPlayerToTeamRequest(ids, mTeam!!.pk_teamID.toString())

        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiService.addPlayerToTeam(Utils.udid(activity),
            NorviRex.getInstance().accessToken2, addPlayerToTeamRequest), object : CallbackAdapter() {
            override fun onApiResponse(throwError: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, and the views read below
                // need it attached.
                if (!isAdded) {
                    return
                }
                if (throwError != null) {
                    Logger.d("err $throwError")
                    if (cbAddMySelf.isChecked)
                        openNextScreen(mTeam!!)

                    activity?.showBottomErrorBar(throwError.message)
                    return
                }

                // The data object is converted to org.json to read the message and the two id
                // arrays.
                val json = baseResponse!!.data as JsonObject
                Logger.d("JSON $json")
                try {
                    val jsonObject = JSONObject(json.toString())
                    activity?.showBottomSuccessBar("", jsonObject.optString("message"))

                    // check which players added and which not
                    val notAdded = jsonObject.optJSONArray("not_added_players")
                    val alreadyTeamMember = jsonObject.optJSONArray("already_added_players")

                    val teamPlayers = ArrayList<Player>()
                    // Example: players 1, 2 and 3 with not_added [2] leave 1 and 3. If
                    // already_added is [3] as well, 3 is already kept by this pass and the next
                    // pass adds nothing.
                    if (notAdded.length() > 0 || alreadyTeamMember.length() > 0) {
                        // keep players which the server did not reject
                        for (i in players.indices) {
                            var isFound = false
                            for (j in 0 until notAdded.length()) {
                                if (notAdded.optInt(j) == players[i].pkPlayerId) {
                                    isFound = true
                                    break
                                }
                            }
                            if (!isFound) {
                                teamPlayers.add(players[i])
                            }
                        }
                    }

                    // Adds already-member players that the first pass did not keep.
                    if (alreadyTeamMember.length() > 0) {
                        // keep players which are already members of the team
                        for (i in players.indices) {
                            var isFound = false
                            for (j in 0 until alreadyTeamMember.length()) {
                                if (alreadyTeamMember.optInt(j) == players[i].pkPlayerId) {
                                    isFound = true
                                    break
                                }
                            }
                            if (isFound && !teamPlayers.contains(players[i])) {
                                teamPlayers.add(players[i])
                            }
                        }
                    }

                    // nothing rejected and nothing already added: keep all players
                    if (alreadyTeamMember.length() == 0 && notAdded.length() == 0) {
                        teamPlayers.addAll(players)
                    }
                    // Mapping rows are stored, and the next-screen step taken, in saveTeamPlayers.
                    saveTeamPlayers(teamPlayers)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Creates the team from the typed name, the city found by its typed name, and tournamentId.
     * The city id is looked up again here, so an id picked in the autocomplete is replaced by this
     * lookup.
     */
    fun addTeam() {
        ilName.error = null
        cityId = NorviRex.getInstance().localStore.getCityIdByName(atCityTown.text.toString())
        // 0 means the local store has no city with that name.
        if (cityId == 0) {
            val addTeam = getString(R.string.city_no_available)
            activity?.showBottomErrorBar(addTeam)
            return
        }
        val addTeam: AddTeamRequest
        // Trims every character at or below the space character from both ends.
        val teamName = etSearchName.text.toString().trim { it <= ' ' }

        addTeam = AddTeamRequest(teamName, cityId.toString(), tournamentId.toString())
        // An existing dialog is reused rather than a second one being stacked.
        if (dialog == null) {
            dialog = Utils.showProgress(activity, true)
        }
        ApiCallManager.enqueue("add_team", NorviRex.apiService.addTeam(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, com.google.gson.Gson().toJsonTree(addTeam).asJsonObject
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(throwError: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    Utils.hideProgress(dialog)
                    if (throwError != null) {
                        Logger.d("err $throwError")
                        try {
                            // Any error is shown as a name-already-exists message. The name,
                            // stripped of its XI/11/Eleven suffix, fills all five format
                            // arguments.
                            ilName.error= getString(R.string.team_name_already_exist,getTeamNameWithoutSuffix(),getTeamNameWithoutSuffix(),getTeamNameWithoutSuffix(),getTeamNameWithoutSuffix(),getTeamNameWithoutSuffix())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        return
                    }

                    Logger.d("SearchActivity", "response: $baseResponse")
                    val json = baseResponse?.jsonObject
                    Logger.d("JSON $json")
                    if (json != null) {
                        try {
                            // The team is built from the response and marked as created by the
                            // current user before it is stored.
                            val team = Team(json)
                            team.fk_createdBy = NorviRex.getInstance().currentUser.userId
                            // With a fresh logo, TeamLogoUploadCallback stores the team after the
                            // upload. Otherwise the team is stored here and the same add-myself or
                            // next-screen choice follows.
                            if (!TextUtils.isEmpty(logoImagePath) && logoChanged) {
                                uploadTeamLogo(team)
                            } else {
                                NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamMaster.TABLE, arrayOf(team.getContentValue()))
                                // The view can be gone between request and response, and the
                                // checkbox is read next.
                                if (activity != null && view != null) {

                                    if (cbAddMySelf.isChecked) {
                                        mTeam = team
                                        addPlayersToTeam(arrayListOf(Player(NorviRex.getInstance().currentUser.userId, NorviRex.getInstance().currentUser.name)))
                                    } else {
                                        openNextScreen(team)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                }
            })
    }

    /**
     * Does nothing once the fragment is detached. A tournament match returns RESULT_OK with an
     * empty intent and finishes the host. Otherwise the team profile opens, with the typed name
     * and city cleared first.
     */
    fun openNextScreen(team: Team) {
        if (isAdded) {
            if (isTournamentMatch) {
                val data = Intent()
                activity?.setResult(RESULT_OK, data)
                activity?.finish()
            } else {
                if (callerActivity) {
                    val intent = Intent(activity, TeamProfileActivity::class.java)
                    clearData()
                    mTeam = team
                    intent.putExtra("team_name", team)
                    intent.putExtra("new_team_added", true)
                    intent.putExtra("player_ids", "")
                    // The REQ_PLAYER_LIST result later adds the returned players to mTeam; the
                    // fragment goes back right after starting the profile.
                    startActivityForResult(intent, REQ_PLAYER_LIST)
                    activity?.onBackPressed()
                } else {
                    val intent = Intent(activity, TeamProfileActivity::class.java)
                    // Passes on the host's own "FromStartMatch" flag, which is false when absent.
                    intent.putExtra("FromStartMatch", activity!!.intent.getBooleanExtra("FromStartMatch", false))
                    clearData()
                    intent.putExtra("team_name", team)
                    startActivityForResult(intent, RESULT_MATCH)
                }

            }
        }

    }

    /**
     * The dialog row labelled as upload from device opens the device image picker. The fragment
     * and view arguments are not used.
     */
    fun onGalleryOptionClick(dialog: Dialog, fragment: AddTeamFragmentKt, view: View) {
        dialog.dismiss()
        onGalleryClick()
    }

    /**
     * Opens the gallery activity for a team logo; the chosen path comes back under
     * REQ_GALLERY_IMAGE.
     */
    fun onTournamentGalleryOptionClick(dialog: Dialog, fragment: AddTeamFragmentKt, view: View) {
        dialog.dismiss()


        val intent = Intent(activity, SelectTournamentGalleryKt::class.java)
        intent.putExtra("galleryType", "logo")
        intent.putExtra("galleryFor", "team")
        startActivityForResult(intent, REQ_GALLERY_IMAGE)
    }

    /**
     * Without the camera permission, a rationale dialog is shown first. The grant arrives in
     * onRequestPermissionsResult, which then calls takePicture.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale()
        } else {
            takePicture()
        }
    }

    private fun showCameraPermissionRationale() {
        Utils.showNewPermission(activity, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                // Only the action button requests the permission.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQ_CAMERA_PERMISSION)
            }
        }, false)
    }

    /**
     * Builds a two-choice dialog: the camera row goes to onGalleryOptionClick and the gallery row
     * goes to onTournamentGalleryOptionClick.
     */
    fun selectImage(title: String) {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)

        val tv = dialog.findViewById<TextView>(R.id.txt_title)
        val tvCamera = dialog.findViewById<TextView>(R.id.tvCamera)
        val imgPhoto = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val tvGallery = dialog.findViewById<TextView>(R.id.tvGallery)
        tvCamera.text = getString(R.string.upload_from_your_device)
        tvGallery.text = getString(R.string.select_from_our_gallery)
        tv.text = title

        dialog.findViewById<RelativeLayout>(R.id.rel_camera)
            .setOnClickListener { view -> onGalleryOptionClick(dialog, this, view) }

        val layVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)
        dialog.findViewById<RelativeLayout>(R.id.rel_gallery)
            .setOnClickListener { view -> onTournamentGalleryOptionClick(dialog, this, view) }


        dialog.show()
    }

    internal fun takePicture() {
        // Photos are requested at 1000 by 1000, and the selector's callback then crops them to 800
        // by 800.
        imageFileSelector!!.setOutPutImageSize(1000, 1000)
        imageFileSelector!!.takePhoto(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        imageFileSelector!!.setOutPutImageSize(1000, 1000)
        imageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {

    }

    override fun onMultiPhotoClick() {

    }

    /**
     * btnAdd validates and then creates the team. btnCancel hides both buttons, which are shown
     * after a search result with no selected team.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.btnAdd -> {
                if (!validate()) {
                    return
                }
                Logger.d(callerActivity)
                // Tells a MyMatchTeamSelection host that a team was added before the request is
                // sent.
                if (activity is MyMatchTeamSelection)
                    (activity as MyMatchTeamSelection).isTeamAdded = true
                addTeam()
            }

            R.id.btnCancel -> {
                btnCancel.visibility = View.GONE
                btnAdd.visibility = View.GONE
            }

            R.id.imgVTeamProfilePicture -> {
                val add_team_logo = getString(R.string.add_team_logo)
                selectImage(add_team_logo)
            }
            R.id.btnInviteViaLink -> {

                // If encryption throws, the id part of the link stays empty.
                var encypt = ""
                try {
                    encypt = AESUtils.encrypt(tournamentId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Milliseconds since the epoch, which do not depend on the GMT zone chosen for the
                // calendar.
                val timeStamp = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time

                Logger.d("encypt str $encypt")
                Logger.d("timeStamp str $timeStamp")
                Logger.d("encypt str $encypt")
                val shareUrl = "https://app.example/invite-tournament/" + encypt + "/" + timeStamp
                val shareMsg = getString(R.string.invite_team_in_tournament_msg, tournamentName, shareUrl)
                // The share sheet gets a plain-text message that names the tournament and carries
                // the invite link.
                val bottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "text/plain")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareMsg)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", "Team Invitation")
                bundle.putString("extra_share_content_name", tournamentName)
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(activity!!.supportFragmentManager, bottomSheetFragment.tag)


            }
        }

    }

    fun clearData() {
        atCityTown.setText("")
        etSearchName.setText("")
    }

    /**
     * The callback hides this method's own dialog and, on success, opens the playing squad for
     * lastSelectedTeam.
     */
    private fun checkUserCreateMatch(teamId: Int, otherTeamId: Int, tournamentId: Int) {
        val dialog = Utils.showProgress(activity, true)
        val adminCheckRequest = CheckUserCreateMatchRequest(teamId, otherTeamId, tournamentId)
        ApiCallManager.enqueue("check_user_create_match", NorviRex.apiService.checkUserCreateMatch(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, adminCheckRequest
        ), TeamAdminCheckCallback(dialog, this)

        )
    }

    /**
     * When the name ends in XI, 11 or Eleven, ignoring case, every occurrence of all three is
     * removed from anywhere in the name. For example, "Tigers XI" becomes "Tigers " with the space
     * kept.
     */
    private fun getTeamNameWithoutSuffix(): String {
        var teamName = etSearchName.text.toString()
        if (teamName.endsWith("XI", true) || teamName.endsWith("11", true) || teamName.endsWith("Eleven", true))
            teamName = teamName.replace("XI", "", true).replace("11", "", true).replace("Eleven", "", true)

        return teamName
    }

    /**
     * The selector result feeds the cropper, and the cropper result sets logoImagePath and the
     * preview. A device image is therefore cropped to 800 by 800 at 1:1 before use.
     */
    private fun initImageSelectors() {
        imageFileSelector = ImageFileSelector(activity)
        imageFileSelector?.let {
            it.setCallback(object : ImageFileSelector.Callback {
                override fun onError() {
                    if (activity != null) {
                        activity?.showBottomErrorBar("select image file error")
                    }
                }

                override fun onSuccess(file: String?) {
                    // An empty path or a detached fragment is handled as a failed pick.
                    if (!TextUtils.isEmpty(file) && activity != null) {
                        currentSelectFile = File(file)
                        Logger.e("mCurrentSelectFile ", "- $currentSelectFile")
                        imageCropper?.setOutPut(800, 800)
                        imageCropper?.setOutPutAspect(1, 1)
                        imageCropper?.setScale(true)
                        imageCropper?.cropImage(currentSelectFile)

                    } else {
                        if (activity != null) {
                            activity?.showBottomErrorBar("select image file error")
                        }
                    }
                }
            })
        }

        imageCropper = ImageCropper(this)
        imageCropper?.let {
            it.setCallback { result, inputFile, outputFile, uri ->
                currentSelectFile = null
                if (result === ImageCropper.CropperResult.success) {
                    if (uri != null && !Utils.isEmptyString(uri.toString())) {
                        val outputFilePath = uri.path
                        logoImagePath = outputFilePath
                        // Marks the new crop for upload by addTeam.
                        logoChanged = true

                        Logger.e("logoImagePath", "= $logoImagePath")

                        imgVTeamProfilePicture.visibility = View.VISIBLE
                        tvCircleOverlayButton.text = getString(R.string.btn_edit)
                        Utils.setImageFromUri(activity, uri, imgVTeamProfilePicture, true, true)
                    } else {
                        // A success without a usable uri leaves logoImagePath unchanged and shows
                        // the placeholder.
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                    }

                } else if (result === ImageCropper.CropperResult.error_illegal_input_file) {
                    if (activity != null) {
                        activity?.showBottomErrorBar("input file error")
                    }
                } else if (result === ImageCropper.CropperResult.error_illegal_out_file) {
                    if (activity != null) {
                        activity?.showBottomErrorBar("output file error")
                    }
                }
            }

        }
    }

    /**
     * Reads from the host intent: teamId, tournament_id (or else a MyMatchTeamSelection host's
     * id), is_tournament_match, the tournament name and the MainActivity flag. The city starts as
     * the logged-in user's city, or as the stored preference when logged out, and a city_id extra
     * overrides both.
     */
    fun initCompo() {
        // The add-myself box is hidden here; its checked state still decides the add-player step
        // after creation.
        cbAddMySelf.visibility = View.GONE
        if (activity!!.intent != null) {
            if (activity!!.intent.hasExtra("teamId")) {
                teamId = activity!!.intent.extras!!.getInt("teamId")
            }
        }
        if (activity!!.intent != null && activity!!.intent.hasExtra("tournament_id")) {
            tournamentId = activity!!.intent.extras!!.getInt("tournament_id")
        } else {
            if (activity is MyMatchTeamSelection) {
                tournamentId = (activity as MyMatchTeamSelection).tournamentId
            }
        }
        if (activity!!.intent != null) {
            if (activity!!.intent.hasExtra("is_tournament_match")) {
                isTournamentMatch = activity!!.intent.extras!!.getBoolean("is_tournament_match")
            }
        }
        if (activity!!.intent != null) {
            if (activity!!.intent.hasExtra("extra_tournament_name")) {
                tournamentName = activity!!.intent.extras!!.getString("extra_tournament_name")
            }
        }
        imgVTeamProfilePicture.setOnClickListener(this)
        callerActivity = activity!!.intent.getBooleanExtra("MainActivity", false)
        if (callerActivity) {
            activity!!.title = getString(R.string.create_your_team)
        }

        btnAdd.setOnClickListener(this)

        btnCancel.setOnClickListener(this)

        btnInviteViaLink.setOnClickListener(this)

        cityId = if (!NorviRex.getInstance().isLoggedOut) {
            NorviRex.getInstance().currentUser.getCityId()
        } else {
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("pref_city_id")
        }

        if (activity!!.intent.hasExtra("city_id")) {
            cityId = activity!!.intent.extras!!.getInt("city_id")
        }
        setCityTextFromId()
        setupCityAutoComplete()
        cbAddMySelf.text=Utils.getLocaleString(activity,R.string.add_myself)
        tvAddTeamLogoText.text=Utils.getLocaleString(activity,R.string.team_photo)
        ilName.hint=Utils.getLocaleString(activity,R.string.hint_team_name)
        ilLocation.hint=Utils.getLocaleString(activity,R.string.hint_city_or_town)
    }

    /**
     * Cancels pending calls by the tags they were enqueued under.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("add_player_to_team")
        ApiCallManager.cancelCall("add_team")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("get-tournaments-by-scorer")
        ApiCallManager.cancelCall("check_user_create_match")

        super.onStop()
    }

    /**
     * initialize objects with city auto lookup
     */
    private fun setupCityAutoComplete() {
        //Setup the cursor adapter to show city auto complete.
        //Check for available data, if not start loading meta data service
        val cursor = NorviRex.localStore.cityCursor
        // A missing or empty city table starts a meta data reload. The adapter is not set up until
        // SyncReceiver or onResume calls this method again.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            var preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            // The stored sync time is reset to 0 before the meta data service starts.
            preferenceUtil.putLong("sync_date_time", 0)
            val refreshIntent = Intent(activity, MetaDataIntentService::class.java)
            // From Android O on, starting a service from the background needs
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity?.startForegroundService(refreshIntent)
            } else {
                activity?.startService(refreshIntent)
            }

            progressDialog = Utils.showProgress(activity, getString(R.string.loadin_meta_data), false)

            // Registered only once; it is unregistered in onPause and set up again in
            // onResume.
            if (receiver == null) {
                receiver = SyncReceiver()
                val filter = IntentFilter("intent_action_metadata_sync")
                activity?.registerReceiver(receiver, filter)
            }
            return
        }
        //Set adapter consisting of all cities with city id.
        atCityTown!!.threshold = 2//suggestions start from the second character
        val cityAdapter = SimpleCursorAdapter(activity,
            android.R.layout.simple_list_item_1, cursor,
            arrayOf("cityName"), intArrayOf(android.R.id.text1))
        cityAdapter.setCursorToStringConverter { cursor ->
            cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME))
        }
        //query city
        cityAdapter.filterQueryProvider = FilterQueryProvider { constraint ->
            Logger.d("Query has ----$constraint")
            // For each typed constraint, the cursor returned here replaces the adapter's current
            // one.
            NorviRex.localStore.searchCities(constraint.toString(), 0)
        }
        //when any of the suggested city clicked, to store that city id
        atCityTown!!.setAdapter(cityAdapter)
        // addTeam replaces the id stored here when it looks the city up by its typed name.
        atCityTown!!.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, l ->
            Utils.hideSoftKeyboard(activity)
            val cursor = cityAdapter.getItem(position) as Cursor?
            if (cursor != null) {
                // Moving to the clicked row before reading _id so the id comes from the selected
                // city.
                cursor.moveToPosition(position)
                cityId = cursor.getInt(cursor.getColumnIndex("_id"))
            }
        }

    }

    /**
     * Method to set city autocompletetextview text to city name
     * on screen load
     */
    private fun setCityTextFromId() {
        //Get city based on city id. If already exists.
        val city = NorviRex.getInstance().localStore.getCityName(cityId)
        // An unknown city id leaves the field as it was.
        if (!Utils.isEmptyString(city)) {
            atCityTown!!.setText(city)
        }
    }

    /**
     * Only RESULT_OK results are handled. Request codes not listed below, including those of the
     * image selector and cropper, are passed on at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Team profile result for a start where callerActivity is false. The returned team
            // becomes lastSelectedTeam and the playing squad opens; when it returns,
            // REQ_PLAYING_SQUAD finishes the host with that team.
            if (requestCode == RESULT_MATCH) {
                if (!callerActivity) {
                    val extras = data!!.extras
                    if (extras != null) {
                        mTeam = extras.getParcelable("team_name")
                    }

                    lastSelectedTeam = mTeam
                    if (lastSelectedTeam == null)
                        return
                    val intent = Intent(activity, PlayingSquadActivityNew::class.java)
                    intent.putExtra("selected_team_name", lastSelectedTeam)
                    startActivityForResult(intent, REQ_PLAYING_SQUAD)
                } else {
                    activity?.finish()
                }
            } else if (requestCode == REQ_SELECT_TEAM) {
                if (data != null && data.hasExtra("Selected Team")) {
                    if (isTournamentMatch && activity != null) {
                        activity?.setResult(RESULT_OK, data)
                        activity?.finish()
                    } else {
                        // Only the first returned team is used. When the intent gave a teamId, the
                        // server is asked whether a match between the two teams may be created
                        // before the squad opens.
                        val teams = data.extras!!.getParcelableArrayList<Team>("Selected Team")
                        if (teams != null && teams.size > 0) {
                            lastSelectedTeam = teams[0]
                            if (lastSelectedTeam == null)
                                return
                            if (teamId != 0) {
                                checkUserCreateMatch(teamId, lastSelectedTeam!!.pk_teamID, tournamentId)
                            } else {
                                val intent = Intent(activity, PlayingSquadActivityNew::class.java)
                                intent.putExtra("selected_team_name", lastSelectedTeam)
                                intent.putExtra("from_search", true)
                                startActivityForResult(intent, REQ_PLAYING_SQUAD)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }

                        }
                    }

                }
            } else if (requestCode == REQ_SEARCH) {

                if (resultCode == RESULT_OK) {

                    // A selected team is handled as in REQ_SELECT_TEAM but without the server
                    // check. Without one, the search text fills the name field and the add and
                    // cancel buttons appear.
                    if (data != null && data.hasExtra("Selected Team")) {
                        if (isTournamentMatch && activity != null) {
                            activity?.setResult(RESULT_OK, data)
                            activity?.finish()
                        } else {
                            val intent = Intent(activity, PlayingSquadActivityNew::class.java)
                            lastSelectedTeam = data.extras!!.getParcelable("Selected Team")
                            intent.putExtra("selected_team_name", lastSelectedTeam)
                            intent.putExtra("from_search", true)
                            startActivityForResult(intent, REQ_PLAYING_SQUAD)
                        }
                    } else {
                        if (data != null && data.hasExtra("search")) {
                            etSearchName!!.setText(data.extras?.getString("search"))
                            etSearchName!!.requestFocus()
                            etSearchName!!.setSelection(etSearchName!!.text!!.length)
                            Utils.showKeyboard(activity, etSearchName)
                        }
                        btnAdd!!.visibility = View.VISIBLE
                        btnCancel!!.visibility = View.VISIBLE
                    }
                }
            } else if (requestCode == REQ_PLAYER_LIST) {
                // Players returned from the team profile are added to mTeam, which openNextScreen
                // set.
                activity?.onBackPressed()
                if (data != null && data.hasExtra("player_list")) {
                    val list = data.getParcelableArrayListExtra<Player>("player_list")!!
                    addPlayersToTeam(list)
                }

            } else if (requestCode == REQ_PLAYING_SQUAD) {
                // Returns the playing squad's data with lastSelectedTeam added as "Selected Team".
                data!!.putExtra("Selected Team", lastSelectedTeam)
                activity?.setResult(RESULT_OK, data)
                activity?.finish()
            } else if (requestCode == REQ_GALLERY_IMAGE) {
                // The gallery returns a path rather than a uri, so the preview is loaded from the
                // file.
                if (data!!.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) logoChanged = true
                logoImagePath = data.extras!!.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

                tvCircleOverlayButton.text = getString(R.string.btn_edit)
                Utils.setImageFromUrl(activity, "", imgVTeamProfilePicture, true, true, -1, true, File(logoImagePath), "", "")

            } else if (requestCode == REQ_SIMILAR_TEAM) {
                // Similar-team screen: a chosen team is used like a search result; when none is
                // chosen, the new team is created anyway.
                if (resultCode == RESULT_OK) {

                    if (data != null && data.hasExtra("Selected Team")) {
                        if (isTournamentMatch && activity != null) {
                            activity?.setResult(RESULT_OK, data)
                            activity?.finish()
                        } else {
                            val intent = Intent(activity, PlayingSquadActivityNew::class.java)
                            lastSelectedTeam = data.extras!!.getParcelable("Selected Team")
                            intent.putExtra("selected_team_name", lastSelectedTeam)
                            intent.putExtra("from_search", true)
                            startActivityForResult(intent, REQ_PLAYING_SQUAD)
                        }
                    } else {
                        addTeam()
                    }
                }
            } else {
                // Results for the image selector and cropper arrive here and are handed to both.
                imageFileSelector?.onActivityResult(requestCode, resultCode, data)
                imageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Selector and cropper write their own state into the same bundle and read it back in
        // onViewStateRestored.
        imageFileSelector?.onSaveInstanceState(outState)
        imageCropper?.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        //image picker
        super.onViewStateRestored(savedInstanceState)

        imageFileSelector?.onRestoreInstanceState(savedInstanceState)
        imageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Only after onPause dropped the receiver: the sync may have ended meanwhile, so re-check.
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            setupCityAutoComplete()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        //image picker
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_CAMERA_PERMISSION) {
            // Only a single granted result counts; a denied or empty result shows an error bar.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                activity?.showBottomErrorBar("You need to grant camera permission to use camera")
            }
        } else {
            // Other request codes are passed to the image selector.
            imageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Fills the name field and puts the cursor at its end. A null name or a detached fragment is
     * ignored.
     */
    fun onAddTeamClick(addTeamName: String?) {
        if (addTeamName == null)
            return
        if (isAdded) {
            etSearchName!!.setText(addTeamName)
            etSearchName!!.requestFocus()
            etSearchName.setSelection(etSearchName.text!!.length)
            Utils.hideKeyboard(activity, etSearchName)
        }
    }

    /**
     * Checks for a non-blank name that Utils.isNameValid accepts, then for a non-blank city. The
     * first failure sets its error and focus and returns false. Whether the city exists is only
     * checked later, in addTeam.
     */
    fun validate(): Boolean {
        var name: CharSequence = etSearchName.text!!.toString()
        if (TextUtils.isEmpty(name.toString().trim({ it <= ' ' }))) {
            ilName.error = getString(R.string.error_please_enter_name)
            etSearchName.requestFocus()
            return false
        } else {
            name = etSearchName.text!!.toString().trim({ it <= ' ' })

            if (!Utils.isNameValid(name.toString())) {
                ilName.error = getString(R.string.error_please_valid_name)
                etSearchName.requestFocus()
                return false
            }
        }
        name = atCityTown.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name.toString())) {
            ilLocation.error = getString(R.string.error_please_enter_location)
            atCityTown.requestFocus()
            return false
        }
        return true
    }

    /**
     * A null or empty locality is ignored; an unknown name sets cityId to 0.
     */
    fun setCurrentLocation(currentLocality: String?) {
        if (atCityTown != null && currentLocality != null && !currentLocality.equals("", ignoreCase = true)) {
            atCityTown.setText(currentLocality)
            cityId = NorviRex.getInstance().localStore.getCityIdByName(currentLocality)
        }

    }

    /**
     * Writes one team-player mapping row per player for mTeam, flagging the current user with 1
     * and others with 0. It then opens the next screen when add-myself is checked.
     */
    private fun saveTeamPlayers(players: ArrayList<Player>) {

        // save team player mapping for the players of the team
        val teamPlayerMappings = arrayOfNulls<ContentValues>(players.size)
        for (i in players.indices) {

            val isCurrentUser = if (NorviRex.getInstance().currentUser.userId == players[i].pkPlayerId) 1 else 0
            val teamPlayerMapping = TeamPlayerMapping(mTeam!!.pk_teamID, players[i].pkPlayerId, isCurrentUser, players[i].playerSkill)
            teamPlayerMappings[i] = teamPlayerMapping.contentValue
        }
        NorviRex.getInstance().localStore.insertRows(NorviRexContract.TeamPlayerMapping.TABLE, teamPlayerMappings)
        if (cbAddMySelf.isChecked) {
            openNextScreen(mTeam!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in setupCityAutoComplete. Setting the field to null lets
        // onResume tell that a reload may have finished while the fragment was paused.
        if (receiver != null) {
            activity?.unregisterReceiver(receiver)
            receiver = null
        }
    }

    /**
     * Listens for the meta data sync broadcast. While the fragment is attached, it closes the
     * loading dialog and retries the city setup, which starts another sync if the table is still
     * empty.
     */
    internal inner class SyncReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded) {
                progressDialog?.dismiss()
                setupCityAutoComplete()
            }
        }
    }

}
