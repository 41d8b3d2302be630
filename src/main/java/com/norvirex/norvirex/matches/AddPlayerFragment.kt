/*
 * Lets the user find existing players, or scorers when the "isAddScorer" extra is set, by mobile
 * number or email, and collect them into a list that is returned to the host activity. A number
 * typed, scanned or picked from contacts goes through validateSearchNumber and then
 * searchPlayerByMobile. A found profile goes to selectedPlayers through addSelectedPlayer; one
 * particular error code instead stages a blank entry in newPlayers through addNewPlayer. A staged
 * row needs a name and may get a cropped photo from ImageFileSelector then ImageCropper, keyed by
 * selectedPosition, before its add button sends it to checkPlayerExists. The country code and the
 * length bounds start from the current user's country and are switched by
 * getMobileNumberAndCountryCode when a contact number carries another country's code.
 */
package com.norvirex.norvirex.matches

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.CheckPlayerExistRequest
import com.norvirex.norvirex.api.request.CreatePlayerRequest
import com.norvirex.norvirex.api.request.CreateUserRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.team.AddPlayerViaPhoneNumberActivityKt
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.norvirex.zimbabwecricket.R
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException

/**
 * The fragment is its own click, upload-progress, photo-source and tooltip listener, so every
 * callback below lands on this instance and reads the same list and country state.
 */
class AddPlayerFragment : Fragment(), AdapterView.OnItemSelectedListener,
        View.OnClickListener, ProgressRequestBody.UploadCallbacks, OnPhotoSelect, Tooltip.Callback {

    /**
     * Loaded from assets in initializeViews and handed to every tooltip; it is null until the view
     * has been created.
     */
    private var typeface: Typeface? = null

    /**
     * The current user's country from the local store. An isEmailLoginEnabled value of 0 puts the
     * whole screen in phone mode, and null is treated like email mode.
     * getMobileNumberAndCountryCode never replaces this field, only countryId, countryCode and the
     * length bounds.
     */
    private var country: Country? = null
    internal var team: Team? = null
    /**
     * Read from the "city_id" extra only in scorer mode; createScorer replaces any value of 0 or
     * below with the current user's city.
     */
    private var cityId: Int = 0
    internal var addPlayerAdapter: AddPlayerAdapter? = null
    internal var addNewPlayerAdapter: AddNewPlayerAdapter? = null
    internal var addScorer: Boolean = false
    private var imageFileSelector: ImageFileSelector? = null
    private var imageCropper: ImageCropper? = null
    /**
     * Holds the picked image only between selector success and the cropper result, which clears it
     * whatever the outcome.
     */
    private var selectedFile: File? = null

    /**
     * This same list instance is given to AddPlayerAdapter, so changing it and notifying the
     * adapter updates the rows. It is also the list returned as "player_list".
     */
    private val selectedPlayers = ArrayList<Player>()
    /**
     * Backs AddNewPlayerAdapter and holds searched entries that had no profile. A row's index here
     * is the position that the click listeners and the cropper callback use.
     */
    private val newPlayers = ArrayList<Player>()
    /**
     * Local path of the photo for the row being added. It is cleared when a new photo pick starts
     * and set from the row's imageUri when that row's add button is tapped.
     */
    internal var imagePath: String? = ""
    internal var countries: ArrayList<Country>? = arrayListOf()
    internal var countryNameArray: ArrayList<String>? = arrayListOf()

    private var countryId = 1
    /**
     * Inclusive bounds on the trimmed length of a phone search. Both stay 10 unless phone mode or
     * a matched contact country replaces them.
     */
    internal var minLength = 10
    internal var maxLength = 10
    /**
     * Sent with every search and copied onto staged entries. It is the empty string until
     * initializeViews replaces it.
     */
    private var countryCode: String? = ""
    /**
     * A name passed in through the "from_search" extra. While it is non-blank it changes the hint
     * and the Find label and names the next staged entry. A failed search clears it.
     */
    private var searchName: String? = ""
    /**
     * Index into newPlayers of the row whose add or photo button was tapped last. It stays -1
     * until a row is tapped.
     */
    internal var selectedPosition = -1
    /**
     * Opens the shared picker prompt and passes this fragment, which implements OnPhotoSelect, as
     * the listener.
     */
    private fun pickProfileImage() {
        Utils.selectImage(activity, this, false, getString(R.string.title_select_photo))
    }

    /**
     * The label is singular for 0 or 1 selected entries and plural for 2 or more. For example, one
     * selected scorer shows add_scorer_title and three show add_scorers_title.
     */
    private fun updateAddAllButtonText() {
        // update the add-all button text for players or scorers
        if (addScorer) {
            if (selectedPlayers.size < 2) {
                requireView().findViewById<Button>(R.id.btnAddAll).text = getString(R.string.add_scorer_title)
            } else {
                requireView().findViewById<Button>(R.id.btnAddAll).text = getString(R.string.add_scorers_title)
            }
        } else {
            if (selectedPlayers.size < 2) {
                requireView().findViewById<Button>(R.id.btnAddAll).text = getString(R.string.add_in_team)
            } else {
                requireView().findViewById<Button>(R.id.btnAddAll).text = getString(R.string.add_them_in_team)
            }
        }
    }

    // show a tooltip anchored below the given view
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // The tooltip sits below the anchor and closes on any touch, consuming that touch. The
        // hide delay is passed on unchanged, and tooltip events come back to this fragment's
        // Tooltip.Callback methods.
        val builder: Tooltip.Builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
            .fitToScreen(true).text(msg)
            .withCallback(this)
            .withOverlay(false).withArrow(
                true
            ).typeface(typeface)
        val tooltip = builder.build()
        Tooltip.make(
            requireActivity(), tooltip
        ).show()
    }

    /**
     * The output size is set before each selection. The chosen file arrives in the
     * ImageFileSelector callback from initImageSelector, which then starts the crop.
     */
    override fun onGalleryClick() {
        imageFileSelector?.setOutPutImageSize(1000, 1000)
        imageFileSelector?.selectImage(this)
    }

    /**
     * The camera is opened only after the CAMERA permission check, possibly after a rationale
     * prompt and a permission request.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * Multi-photo and video choices are not handled here.
     */
    override fun onMultiPhotoClick() {
    }

    override fun onVideoClick() {
    }


    /**
     * Every view lookup here needs requireView, so setup runs after onCreateView has returned.
     * initializeViews goes first because it sets addScorer, the country and the search bounds that
     * the listeners read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        initImageSelector()
        setUpListeners()
    }

    /**
     * ButterKnife binds any annotated members, while the code in this class looks its views up
     * with findViewById each time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_player, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    private fun initializeViews() {
        // With no logged-in user, the code falls back to "+91" and country id 1, and that id picks
        // the country below.
        countryCode = if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryCode else "+91"
        countryId = if (NorviRex.getInstance().currentUser != null) NorviRex.getInstance().currentUser.countryId else 1
        country = NorviRex.getInstance().localStore.getCountry(countryId)
        // Must be read before any label is set, because every text branch below forks on player
        // versus scorer mode.
        addScorer = activity?.intent?.extras?.getBoolean("isAddScorer", false) ?: false
        typeface = Typeface.createFromAsset(
                requireActivity().assets, getString(R.string.font_sourcesans_pro_regular)
        )
        // In player mode the note texts follow the country's login type, and a missing country
        // uses the email texts.
        if (!addScorer) {
            requireView().findViewById<TextView>(R.id.tvAddContactNote)
                    .text = Utils.getLocaleString(activity, R.string.add_player_from_contacts_or_link)

            if (country != null) {
                if (country!!.isEmailLoginEnabled == 0) {
                    requireView().findViewById<TextView>(R.id.tvNoteOne)
                        .text = Utils.getLocaleString(activity, R.string.add_player_note_phone)
                    requireView().findViewById<TextView>(R.id.tvNoteTwo)
                            .text = getString(R.string.add_more_player_note_phone)
                } else {
                    requireView().findViewById<TextView>(R.id.tvNoteOne)
                        .text = Utils.getLocaleString(activity, R.string.add_player_note_email)
                    requireView().findViewById<TextView>(R.id.tvNoteTwo)
                            .text = getString(R.string.add_more_player_note_email)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvNoteOne)
                    .text = Utils.getLocaleString(activity, R.string.add_player_note_email)
                requireView().findViewById<TextView>(R.id.tvNoteTwo)
                        .text = getString(R.string.add_more_player_note_email)
            }

            // Only player mode reads the search name and the team, so in scorer mode team stays
            // null.
            searchName = activity?.intent?.extras?.getString("from_search", "")
            team = activity?.intent?.getParcelableExtra("team_name")

            requireView().findViewById<Button>(R.id.btnFind).text = Utils.getLocaleString(activity, R.string.find)
            // When a name came in from a search, Find is relabelled as add, while the search it
            // triggers stays the same.
            if (!searchName.isNullOrBlank()) {
                requireView().findViewById<Button>(R.id.btnFind).text = getString(R.string.btn_title_add)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvAddContactNote)
                    .text = Utils.getLocaleString(activity, R.string.add_scorer_from_contacts)
            // A missing extra gives 0, which createScorer later swaps for the user's own city.
            cityId = activity?.intent?.getIntExtra("city_id", 0) ?: 0
            if (country != null) {
                if (country!!.isEmailLoginEnabled == 0) {
                    requireView().findViewById<TextView>(R.id.tvNoteOne)
                        .text = Utils.getLocaleString(activity, R.string.add_scorer_note_phone)
                    requireView().findViewById<TextView>(R.id.tvNoteTwo)
                            .text = getString(R.string.add_more_scorer_note_phone)
                } else {
                    requireView().findViewById<TextView>(R.id.tvNoteOne)
                        .text = Utils.getLocaleString(activity, R.string.add_scorer_note_email)
                    requireView().findViewById<TextView>(R.id.tvNoteTwo)
                            .text = getString(R.string.add_more_scorer_note_email)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvNoteOne)
                    .text = Utils.getLocaleString(activity, R.string.add_scorer_note_email)
                requireView().findViewById<TextView>(R.id.tvNoteTwo)
                        .text = getString(R.string.add_more_scorer_note_email)
            }
            requireView().findViewById<TextView>(R.id.tvWeWillSendSms).text = getString(R.string.sms_msg)
            requireView().findViewById<Button>(R.id.btnFind).text = Utils.getLocaleString(activity, R.string.find)
        }

        // The hint names the person when searchName is set, for example "<valid_mobile_number> of
        // Sam".
        if (country != null && country!!.isEmailLoginEnabled == 0) {
            requireView().findViewById<EditText>(R.id.edtNumber).hint = Utils.getLocaleString(activity,
                    R.string.valid_mobile_number_phone) + if (!searchName.isNullOrBlank()) " of $searchName" else ""
        } else {
            requireView().findViewById<EditText>(R.id.edtNumber).hint = Utils.getLocaleString(activity,
                    R.string.valid_mobile_number) + if (!searchName.isNullOrBlank()) " of $searchName" else ""
        }


        //region Country Data
        // get country data
        var position = 0
        // countryNameArray is filled in the same order as countries. The `!!` on the indices below
        // throws if the store returns null.
        countries = NorviRex.getInstance().localStore.activeCountries
        countries?.size
        countryNameArray = arrayListOf()
        for (i in countries?.indices!!) {
            countryNameArray?.add(countries!![i].countryName)
            if (countries!![i].pk_CountryId == countryId) {
                position = i
            }
        }

        // Only phone mode limits input length and switches to a numeric keyboard, with the filter
        // at the country's mobileMaxLength. Email mode keeps free text and the default bounds of
        // 10, which validateSearchNumber never checks in that mode.
        val filterArray = arrayOfNulls<InputFilter>(1)
        if (country != null) {
            if (country!!.isEmailLoginEnabled == 0) {
                maxLength = country!!.mobileMaxLength
                minLength = country!!.mobileMinLength
                filterArray[0] = InputFilter.LengthFilter(maxLength)
                requireView().findViewById<EditText>(R.id.edtNumber).filters = filterArray
                requireView().findViewById<EditText>(R.id.edtNumber).inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                requireView().findViewById<EditText>(R.id.edtNumber).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            }
        } else {
            requireView().findViewById<EditText>(R.id.edtNumber).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        //endregion


        requireView().findViewById<RecyclerView>(R.id.rvPlayerList)
                .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList)
                .layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The selected-players section stays hidden until addSelectedPlayer shows it.
        requireView().findViewById<LinearLayout>(R.id.lnrPlayerListView).visibility = View.GONE

        // Under this host activity the contacts option, the "or" divider and the first note are
        // hidden, leaving only number entry.
        if (activity is AddPlayerViaPhoneNumberActivityKt) {
            requireView().findViewById<LinearLayout>(R.id.lnrAddFromContacts).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrOr).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvNoteOne).visibility = View.GONE
        }

        // Focusing the field and showing the keyboard right away lets the user start typing a
        // number at once.
        requireView().findViewById<EditText>(R.id.edtNumber).requestFocus()
        Utils.showKeyboard(activity, requireView().findViewById<EditText>(R.id.edtNumber))
    }

    private fun setUpListeners() {
        requireView().findViewById<Button>(R.id.txt_why_phone).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnAddFromContact).setOnClickListener(this)
        // The Find button and the keyboard's search action share the same validate-then-search
        // path.
        requireView().findViewById<Button>(R.id.btnFind).setOnClickListener {
            if (validateSearchNumber()) {
                searchPlayerByMobile()
            }
        }
        // Returning true only for IME_ACTION_SEARCH consumes that action; any other action is left
        // to the default handling.
        requireView().findViewById<EditText>(R.id.edtNumber).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (validateSearchNumber()) {
                    searchPlayerByMobile()
                }
                true
            } else {
                false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvPlayerList).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Removing the last selected entry hides the whole section without notifying the
                // adapter. The adapter is kept and fully refreshed by the next addSelectedPlayer.
                if (view?.id == R.id.tvRemove && addPlayerAdapter != null) {
                    selectedPlayers.removeAt(position)
                    if (selectedPlayers.size == 0) {
                        requireView().findViewById<LinearLayout>(R.id.lnrPlayerListView).visibility = View.GONE
                    } else {
                        addPlayerAdapter?.notifyItemRemoved(position)
                    }
                    updateAddAllButtonText()
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Rows in the new-player list expose three targets: close removes the row, add
                // checks and creates the entry, and the picture starts a photo pick for that row.
                if (view?.id == R.id.btnClose) {
                    removeNewPlayer(position)
                } else if (view?.id == R.id.btnAdd) {
                    if (validateNewPlayerName(position)) {
                        val name = addNewPlayerAdapter?.getViewByPosition(
                            requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList), position, R.id.etPlayerName
                        ) as EditText
                        // Recorded so the checkPlayerExists callbacks and the cropper can tell
                        // which row this request belongs to.
                        selectedPosition = position
                        // Only a row that has a photo sets imagePath; otherwise imagePath keeps
                        // whatever it held.
                        if (newPlayers[position].imageUri != null
                                && !Utils.isEmptyString(newPlayers[position].imageUri.toString())) {
                            imagePath = newPlayers[position].imageUri.path
                        }
                        // The row's country code is the one captured when it was searched, which
                        // may differ from the current countryCode.
                        checkPlayerExists(
                            newPlayers[position].countryCode,
                            newPlayers[position].mobile,
                            newPlayers[position].email,
                            name.text.toString()
                        )
                        // The typed name has already been copied into the request, so clearing the
                        // field does not change what is sent.
                        name.setText("")
                    }
                } else if (view?.id == R.id.imgVPlayerProfilePicture) {
                    // The typed name is saved into newPlayers before notifyDataSetChanged rebinds
                    // the rows.
                    val name = addNewPlayerAdapter?.getViewByPosition(
                        requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList), position, R.id.etPlayerName
                    ) as EditText
                    imagePath = null
                    pickProfileImage()
                    // Set after the picker is opened but before any result can come back, so the
                    // cropper callback writes the photo onto this row.
                    selectedPosition = position
                    newPlayers[selectedPosition].name = name.text.toString()
                    addNewPlayerAdapter?.notifyDataSetChanged()
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
        requireView().findViewById<Button>(R.id.btnAddAll).setOnClickListener {
            // The list is returned only when no staged entries remain. Otherwise the user is
            // scrolled to the staged list and pointed at its first row's add button.
            if (newPlayers.isEmpty()) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("player_list", selectedPlayers)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                // new players are still pending: point the user to the first one's add button
                requireView().findViewById<NestedScrollView>(R.id.scrollView)
                        .smoothScrollTo(0, requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList).top)
                // getViewByPosition can give null when row 0 is not laid out, and then no tooltip
                // is shown.
                val addButton = addNewPlayerAdapter?.getViewByPosition(
                    requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList), 0, R.id.btnAdd
                )
                if (addButton != null) {
                    val msg = getString(R.string.add_new_player_first, if (addScorer) "scorer" else "player")
                    showToolTip(addButton, msg, 0L)
                }
            }
        }
    }

    /**
     * Ignores negative positions, a detached fragment and a missing adapter. When the last row
     * goes, the list is hidden instead of the adapter being notified.
     */
    internal fun removeNewPlayer(position: Int) {
        if (position >= 0 && isAdded && addNewPlayerAdapter != null) {
            newPlayers.removeAt(position)
            if (newPlayers.size == 0) {
                requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList).visibility = View.GONE
            } else {
                addNewPlayerAdapter?.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Photos pass through two stages: the selector returns a file, the cropper makes an 800 by 800
     * square of it, and the result's uri is stored on newPlayers[selectedPosition].
     */
    private fun initImageSelector() {
        imageFileSelector = ImageFileSelector(activity)
        imageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onError() {
                activity.showBottomErrorBar("select image file error")
            }

            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    selectedFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $selectedFile")
                    // imageCropper is assigned further down in this method, and the selector
                    // callback reads it only when a file arrives, by which time it is set.
                    imageCropper?.setOutPut(800, 800)
                    imageCropper?.setOutPutAspect(1, 1)
                    imageCropper?.setScale(true)
                    imageCropper?.cropImage(selectedFile)
                } else {
                    activity.showBottomErrorBar("select image file error")
                }
            }
        })

        imageCropper = ImageCropper(this)
        imageCropper?.setCallback { result, _, outputFile, fileUri ->
            selectedFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (fileUri != null && !Utils.isEmptyString(fileUri.toString())) {
                    // The bounds check skips the write when rows were removed during the crop, for
                    // example selectedPosition 2 with only 2 rows left.
                    if (selectedPosition < newPlayers.size && newPlayers.size > 0) {
                        newPlayers[selectedPosition].imageUri = fileUri
                        addNewPlayerAdapter?.notifyDataSetChanged()
                    }
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                activity.showBottomErrorBar("input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                activity.showBottomErrorBar("output file error")
            }
        }
    }

    override fun onStop() {
        // Calls are cancelled by the tags they were enqueued under. The search call is not
        // cancelled here; its callback returns early when the fragment is no longer added.
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("check_player_exist")
        ApiCallManager.cancelCall("create_player")
        ApiCallManager.cancelCall("create_user")
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. The request code picks the scanner, contact or
        // image branch, and image results are any code not matched above.
        if (resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            if (requestCode == REQUEST_SEARCH_PLAYER) {
                // A scanned player is passed to the host unchanged, plus a from_search flag, and
                // the screen closes without going through the lists.
                if (data != null && data.hasExtra("Selected Player")) {
                    val player: Player? = data.extras?.getParcelable("Selected Player")
                    if (player != null) {
                        data.putExtra("from_search", true)
                        activity?.setResult(Activity.RESULT_OK, data)
                        activity?.finish()
                    }
                }
            } else if (requestCode == REQUEST_PICK_CONTACT) {
                val uri: Uri? = data?.data
                Logger.d("Uri $uri")

                // Only the number, the display name and the row id are read from the picked phone
                // row.
                val projection = arrayOf(
                        Phone.NUMBER,
                        Phone.DISPLAY_NAME,
                        Phone._ID
                )

                if (uri != null) {
                    cursor = activity?.contentResolver?.query(
                            uri, projection, null, null,
                            null
                    )
                }
                // Only the first row is read, because the picker returns a single phone entry.
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    // Spaces, dashes and brackets are stripped, so "+91 (987) 654-3210" becomes
                    // "+919876543210".
                    val fullNumber = cursor.getString(
                            cursor.getColumnIndex(Phone.NUMBER)
                    ).trim().replace(" ", "").replace("-", "").replace("(", "").replace(")", "")
                    if (isValidNumberForCountry(fullNumber)) {
                        // After the number is validated, this strips the country prefix and a
                        // leading zero and switches countryId, countryCode and the length bounds
                        // to the matched country.
                        val mobileNumber = getMobileNumberAndCountryCode(fullNumber)
                        val name = cursor.getString(
                                cursor.getColumnIndex(Phone.DISPLAY_NAME)
                        ).trim()
                        // The contact id is only logged.
                        val contactId = cursor.getString(cursor.getColumnIndex(Phone._ID))
                        Logger.d("contactId $contactId")
                        // Fills the search field and runs the same Find path as a typed number.
                        onAddFromContacts(name, mobileNumber)
                    } else {
                        activity.showBottomErrorBar(
                            getString(R.string.error_phone_number_not_valid)
                        )
                    }
                }
                // The cursor is closed whether it had rows or not.
                cursor?.close()
            } else {
                Logger.e("call ", "on ac")
                // The selector and the cropper both receive the same result. If the selector is
                // missing it is recreated instead, and this result is not forwarded.
                if (imageFileSelector != null) {
                    imageFileSelector?.onActivityResult(requestCode, resultCode, data)
                    imageCropper?.onActivityResult(requestCode, resultCode, data)
                } else {
                    initImageSelector()
                }
            }
        }
    }


    /**
     * Only moves focus back to the number field.
     */
    fun onAddNewItemClick(data: Intent?) {
        if (requireView().findViewById<EditText>(R.id.edtNumber) != null) {
            requireView().findViewById<EditText>(R.id.edtNumber).requestFocus()

        }
    }

    fun onAddFromContacts(name: String, number: String) {

        // populate the number field and search for it
        if (!Utils.isEmptyString(name)) {

        }
        // callOnClick runs the Find listener, so a contact number is validated and searched just
        // like a typed one.
        requireView().findViewById<EditText>(R.id.edtNumber).setText(number)
        requireView().findViewById<Button>(R.id.btnFind).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnFind).callOnClick()
    }

    /**
     * Without the CAMERA permission the rationale prompt is shown, and the camera opens later from
     * onRequestPermissionsResult.
     */
    internal fun checkCameraPermission() {
        // Check camera permission
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraPermissionRationale()
        } else {
            takePicture()
        }
    }

    internal fun takePicture() {
        // The output size is set again because the camera path skips onGalleryClick.
        imageFileSelector?.setOutPutImageSize(1000, 1000)
        imageFileSelector?.takePhoto(this)
    }

    private fun showCameraPermissionRationale() {
        // Camera permission has not been granted yet: show the prompt that requests it
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                // The user's answer comes back in onRequestPermissionsResult under
                // REQUEST_CAMERA_PERMISSION.
                requestPermissions(
                        arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION
                )
            }
        }

        Utils.showNewPermission(
            activity, R.drawable.camera_graphic,
            getString(R.string.permission_title), getString(R.string.camera_permission_msg)
            , getString(R.string.im_ok), getString(R.string.not_now), listener, false
        )
    }


    override fun onClick(v: View) {
        // Clicks that arrive after the fragment is detached are ignored.
        if (!isAdded) return
        when (v.id) {
            R.id.btnAddFromContact -> checkContactsPermission()
            R.id.btnScanCode -> {
                // The scanner gets the team when the host intent has one. Its result comes back
                // under REQUEST_SEARCH_PLAYER and is handled like a search result.
                val i = Intent(activity, BarcodeScannerActivityKt::class.java)
                i.putExtra("barcodeScanType", "addPlayer")
                if (activity?.intent != null) {
                    if (activity?.intent!!.hasExtra("team_name")) {
                        team = activity?.intent!!.getParcelableExtra("team_name")
                        i.putExtra("team_name", team)
                    }
                }

                startActivityForResult(i, REQUEST_SEARCH_PLAYER)

                activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)

            }

            R.id.txt_why_phone -> {
                showWhyPhoneNumberDialog()
            }
        }
    }

    private fun showWhyPhoneNumberDialog() {
        val positiveButtonListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
            }
        }
        // A single OK button that closes the dialog; the empty second label is passed as given.
        Utils.showAlert(
            activity,
            "Why phone number?",
            getString(R.string.why_need_user_number),
            "OK",
            "",
            positiveButtonListener,
            true
        )
    }

    /**
     * The spinner callbacks are required by the interface and do nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * The keyboard is hidden first, and an empty field always fails. In phone mode the trimmed
     * length must lie between minLength and maxLength, both inclusive: with bounds 10 and 10,
     * "98765" fails and "9876543210" passes. In email mode any non-empty text passes.
     */
    private fun validateSearchNumber(): Boolean {

        Utils.hideKeyboard(activity, requireView().findViewById<EditText>(R.id.edtNumber))
        // check the search field is not empty
        if (Utils.isEmptyString(requireView().findViewById<EditText>(R.id.edtNumber).text.toString())) {
            val msg = getString(R.string.search_validation)
            activity.showBottomErrorBar(msg)
            return false
        }
        if (country != null && country!!.isEmailLoginEnabled == 0) { // phone

            if (requireView().findViewById<EditText>(R.id.edtNumber).text.toString().trim().length <= maxLength && requireView().findViewById<EditText>(
                            R.id.edtNumber
                    ).text.toString().trim().length >= minLength
            ) {
                return true
            }
            requireView().findViewById<EditText>(R.id.edtNumber).requestFocus()
            val msg = getString(R.string.error_please_enter_valid__phone_number)
            activity.showBottomErrorBar(msg)
            return false

        } else {
            return true
        }

    }

    /**
     * The first active country whose code prefixes the number decides the result. With "+91" and
     * bounds 10 and 10, "+919876543210" leaves "9876543210", which passes. A number that matches
     * no code, such as a local "09876543210", is accepted as it is.
     */
    private fun isValidNumberForCountry(phone: String): Boolean {
        if (countries == null || countries?.size == 0) {
            countries = NorviRex.getInstance().localStore.activeCountries
        }
        for (i in countries?.indices!!) {
            if (phone.startsWith(countries!![i].countryCode)) {
                val number = phone.replace(countries!![i].countryCode, "")
                if (number.trim().length > countries!![i].mobileMaxLength) {
                    return false
                }
                return number.trim().length >= countries!![i].mobileMinLength
            }
        }

        return true
    }

    /**
     * Besides returning the local number, this switches countryId, countryCode, minLength and
     * maxLength to the matched country, so later validation, search and createPlayer/createScorer
     * use that country. Only one leading zero is dropped, so "09876543210" becomes "9876543210".
     */
    fun getMobileNumberAndCountryCode(number: String): String {
        var hints = number
        // The country list is reloaded when empty, because this can run from a contact result
        // before initializeViews has filled it.
        if (countries == null || countries?.size == 0) {
            countries = NorviRex.getInstance().localStore.activeCountries
        }
        for (i in countries?.indices!!) {
            val hintCode = countries!![i].countryCode
            val hint = hints.startsWith(hintCode)
            // The first country in the list whose code prefixes the number wins, and the loop
            // stops there. With no match, the country state is left unchanged.
            if (hint) {
                hints = hints.replace(countries!![i].countryCode, "")
                countryId = countries!![i].pk_CountryId
                countryCode = countries!![i].countryCode
                maxLength = countries!![i].mobileMaxLength
                minLength = countries!![i].mobileMinLength
                break
            }
        }

        // drop a leading zero
        if (hints.startsWith("0")) {
            hints = hints.substring(1)
        }

        return hints

    }

    // searchPlayerByMobile
    private fun searchPlayerByMobile() {
        // The search sends the current countryCode and the trimmed field text, and the server
        // treats that text as a mobile number or an email.
        var hints = requireView().findViewById<EditText>(R.id.edtNumber).text.toString()
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getPlayerProfileByMobile",
                NorviRex.apiService.getPlayerProfileByMobileOrEmail(Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,
                        countryCode,
                        hints.trim()), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The fragment may be detached by the time the response arrives, and every line
                // below touches its views.
                if (!isAdded) return

                // Whatever the outcome, the field reverts to the phone hint and Find becomes "add
                // more", which drops any searchName wording.
                requireView().findViewById<EditText>(R.id.edtNumber).hint = getString(R.string.valid_mobile_number_phone)
                requireView().findViewById<Button>(R.id.btnFind).text = getString(R.string.add_more)

                Utils.hideProgress(dialog)
                if (err == null) {
                    val json = response?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $json")
                    if (json != null) {
                        try {
                            // A profile that cannot be parsed is only logged, so nothing is added
                            // and no error is shown.
                            val player = Player(json, true)
                            addSelectedPlayer(player)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    Logger.d("getPlayerProfileByMobile err $err")
                    // no existing player found: add it to the new player list
                    if (err.code == 19051) {
                        val player = Player()
                        if (!searchName.isNullOrBlank()) {
                            player.name = searchName
                        }
                        // The field is read again at response time: digits only are stored as
                        // mobile, anything else as email.
                        if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.edtNumber).text.toString())) {
                            player.mobile = requireView().findViewById<EditText>(R.id.edtNumber).text.toString()
                        } else {
                            player.email = requireView().findViewById<EditText>(R.id.edtNumber).text.toString()
                        }
                        player.countryCode = countryCode
                        addNewPlayer(player)
                    } else {
                        val msg = err.message
                        activity.showBottomErrorBar(msg)
                    }


                    // The passed-in name is used at most once and is cleared after a failed
                    // search. A successful search leaves it set.
                    searchName = ""
                }
            }
        })
    }

    /**
     * contains relies on Player equality to skip duplicates, but the field is still cleared. The
     * adapter is created on the first call and only notified after that.
     */
    fun addSelectedPlayer(player: Player?) {
        if (player == null || activity == null) {
            return
        }
        if (!selectedPlayers.contains(player)) {
            selectedPlayers.add(player)
        }

        requireView().findViewById<LinearLayout>(R.id.lnrPlayerListView).visibility = View.VISIBLE

        if (addPlayerAdapter == null) {
            addPlayerAdapter = AddPlayerAdapter(R.layout.raw_add_player_list_item, selectedPlayers)
            requireView().findViewById<RecyclerView>(R.id.rvPlayerList).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvPlayerList).adapter = addPlayerAdapter
        } else {
            addPlayerAdapter!!.notifyDataSetChanged()
        }

        requireView().findViewById<EditText>(R.id.edtNumber).setText("")
        updateAddAllButtonText()
    }

    private fun addNewPlayer(player: Player?) {
        if (player == null) {
            return
        }
        // Staged entries are not checked for duplicates, so searching the same unknown number
        // twice stages two rows.
        newPlayers.add(player)

        // The adapter is created on first use with the scorer flag, so it can show the matching
        // labels.
        requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList).visibility = View.VISIBLE

        if (addNewPlayerAdapter == null) {
            addNewPlayerAdapter =
                    AddNewPlayerAdapter(R.layout.raw_add_new_player_list_item, newPlayers, addScorer)
            requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList).adapter =
                    addNewPlayerAdapter
        } else {
            addNewPlayerAdapter!!.notifyDataSetChanged()
        }
        requireView().findViewById<EditText>(R.id.edtNumber).setText("")
    }

    /**
     * Upload progress is not shown.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    // upload the selected profile picture for the given player
    fun uploadPlayerProfilePic(player: Player) {
        // imagePath must be set before this is called, or the `!!` throws. The access token is
        // sent only while logged in, and the response is handled by UploadPlayerProfilePicCallback
        // together with the dialog and the player.
        val part = ProgressRequestBody.createMultipartBodyPart(File(imagePath!!), null)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("upload_media", NorviRex.apiService.uploadMedia(
            Utils.udid(activity),
            if (!NorviRex.getInstance().isLoggedOut) NorviRex.getInstance().accessToken2 else null,
            player.pkPlayerId, null, null, null, null, null, null, null, null, null, null,
            null, part
        ), UploadPlayerProfilePicCallback(dialog, this, player))
    }

    private fun checkPlayerExists(
        countryCode: String?,
        mobile: String?,
        email: String?,
        name: String?
    ) {
        // The fragment and the row's details go to CheckPlayerExistCallback, and the call uses the
        // "check_player_exist" tag that onStop cancels.
        val checkPlayerExistRequest = CheckPlayerExistRequest(countryCode, mobile, email, name)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("check_player_exist", NorviRex.apiService.checkPlayerExist(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, checkPlayerExistRequest
        ), CheckPlayerExistCallback(dialog, this, countryCode, mobile, name, email))

    }

    // create new player
    fun createPlayer(name: String?, mobile: String?, email: String?, nickname: String?) {
        // Uses the fragment's countryId, which getMobileNumberAndCountryCode may have switched,
        // and the team from the intent. With no team, the team field becomes the text "null".
        val createPlayerRequest = CreatePlayerRequest(
                name, countryId.toString(), mobile, email, team?.pk_teamID.toString(), nickname
        )
        Logger.d("create_player request $createPlayerRequest")

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_player",
            NorviRex.apiService.createPlayer(Utils.udid(activity), NorviRex.getInstance().accessToken2, createPlayerRequest), CreatePlayerCallback(
                        dialog,
                        this
                ))

    }

    // create scorer
    fun createScorer(name: String?, mobile: String?, email: String?, nickname: String?) {
        // A city of 0 or below falls back to the logged-in user's city, which requires a current
        // user.
        if (cityId <= 0) {
            cityId = NorviRex.getInstance().currentUser.cityId
        }
        val createUserRequest =
            CreateUserRequest(name, countryId.toString(), mobile, email, cityId.toString(), nickname)
        Logger.d("request $createUserRequest")

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_user", NorviRex.apiService.createUser(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, createUserRequest
        ), CreateScorerCallback(dialog, this))
    }

    /**
     * An empty name and an invalid name each put an error on the row's input layout and focus it.
     * When no adapter exists, the check passes.
     */
    private fun validateNewPlayerName(position: Int): Boolean {
        Utils.hideSoftKeyboard(activity)
        if (addNewPlayerAdapter != null) {
            val name = addNewPlayerAdapter?.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList), position, R.id.etPlayerName) as EditText
            val ilname = addNewPlayerAdapter?.getViewByPosition(requireView().findViewById<RecyclerView>(R.id.rvNewPlayerList), position, R.id.ilName) as TextInputLayout
            if (TextUtils.isEmpty(name.text.toString().trim())) {
                ilname.error = getString(R.string.error_please_enter_name)
                name.requestFocus()
                return false
            } else {
                if (!Utils.isNameValid(name.text.toString().trim())) {
                    ilname.error = getString(R.string.error_please_valid_name)
                    name.requestFocus()
                    return false
                }
                return true
            }
        }

        return true
    }


    // get contacts intent
    private fun pickContact() {
        // Picking with the phone content type returns the uri of a single phone row, which
        // onActivityResult then queries under REQUEST_PICK_CONTACT.
        try {
            val uri = Uri.parse("content://contacts")
            val intent = Intent(Intent.ACTION_PICK, uri)
            intent.type = Phone.CONTENT_TYPE
            startActivityForResult(intent, REQUEST_PICK_CONTACT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tooltip lifecycle callbacks are required by Tooltip.Callback and do nothing here.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The selector and cropper state is saved only once the selector exists, so a pick or crop
        // in progress can continue after the fragment is recreated.
        if (imageFileSelector != null) {
            imageFileSelector?.onSaveInstanceState(outState)
            imageCropper?.onSaveInstanceState(outState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A recreated fragment may have no selector yet, so one is built instead of restoring into
        // null.
        if (imageFileSelector != null) {
            imageFileSelector?.onRestoreInstanceState(savedInstanceState)
        } else {
            initImageSelector()
        }

        imageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // check permission result
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Received permission result for camera permission.  Check if the permission has been granted
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                activity.showBottomErrorBar("You need to grant camera permission to use camera")
            }
        } else if (requestCode == REQUEST_CONTACTS_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact()
            } else {
                activity.showBottomErrorBar("You need to grant contacts permission to pick contacts")
            }
        } else {
            // Any other request code belongs to the image selector's own permission requests.
            imageFileSelector?.onRequestPermissionsResult(
                    requestCode, permissions, grantResults
            )
        }
    }


    private fun checkContactsPermission() {
        // Below API 23 permissions are granted at install, so the picker opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check permission is granted or not
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //show rationale for permission
                val listener = View.OnClickListener { view ->
                    if (view.id == R.id.btnAction && isAdded) {
                        // isAdded is checked because the prompt can outlive the fragment. The
                        // result arrives under REQUEST_CONTACTS_PERMISSION.
                        requestPermissions(
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                REQUEST_CONTACTS_PERMISSION
                        )
                    }
                }

                Utils.showNewPermission(
                        activity, R.drawable.contact_graphic,
                        getString(R.string.permission_title), getString(R.string.contact_permission_msg)
                        , getString(R.string.im_ok),
                        getString(R.string.not_now), listener, false
                )


            } else {
                // permission is granted
                pickContact()
            }
        } else {
            pickContact()
        }
    }

    companion object {
        /**
         * These request codes tell activity and permission results apart in the handlers above, so
         * each value must stay distinct.
         */
        private const val REQUEST_PICK_CONTACT = 15
        private const val REQUEST_SEARCH_PLAYER = 5
        private const val REQUEST_CAMERA_PERMISSION = 23
        private const val REQUEST_CONTACTS_PERMISSION = 12
    }
}
