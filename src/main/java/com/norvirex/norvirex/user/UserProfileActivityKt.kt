/*
 * Drives the signed-in player's own profile screen: personal details, a QR scan tag, connections,
 * stories, pro devices, pro pricing and account actions such as logout, data clearing and
 * deletion. onCreate runs setupViews, which fixes playerId, before loadPlayerProfile hands the
 * profile request to PlayerProfileCallback. onResume rebinds the current user, uploads a newly
 * picked photo and refreshes completion progress. Fields carry state between steps: imagePath
 * links a photo click to a later upload, insightPricingData and proContent cache server replies,
 * and dialog holds the dialog that callbacks dismiss. Requests go through ApiClient.enqueue under
 * string tags, and onStop cancels five of them.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.UserProfileBinding
import app.database.TeamMasterTable
import app.database.TeamPlayerMappingTable
import app.database.UserMasterTable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.badges.BadgesActivity
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.GoProPlansBottomSheetFragmentKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.adapter.UserProfileConnectionsAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GoProContent
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.story.StoryAvatarAdapterKt
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import com.android.billingclient.api.BillingClient
import org.json.JSONException
import org.json.JSONObject
import logging.Logger
import retrofit2.Call
import utils.AppUtils
import utils.PrefKeys
import com.norvirex.android.util.ProgressBarAnimation
import utils.SharedPrefs
import utils.ToastUtils
import camera.PhotoPickerManager
import net.glxn.qrgen.android.QRCode
import com.norvirex.android.util.CustomTypefaceSpan

/**
 * Besides running the screen, the class is the FilterSelectionListener for the logout choice
 * opened by tvLogout, and the ProPlanSelectListener whose onPlanSelect turns a chosen plan into a
 * payment request.
 */
class UserProfileActivityKt : BaseActivity(), FilterSelectionListener, ProPlanSelectListener {
    /**
     * Inflated once in onCreate. All view access in the class goes through it, so no method here
     * may run before onCreate sets it.
     */
    lateinit var binding: UserProfileBinding
    /**
     * Request code sent by hasCameraPermission. onRequestPermissionsResult matches it to resume
     * the photo flow after the user answers.
     */
    private val permissionRequestCode: Int = 1
    /**
     * Only ever set to true, either by hasCameraPermission or by a CAMERA grant in
     * onRequestPermissionsResult. Once granted, it stays true for the life of this activity.
     */
    private var isCameraPermissionGranted: Boolean = false
    /**
     * Player shown and edited here. The "playerId" extra wins; otherwise the logged-in user's id
     * is used, and it stays 0 when there is neither. It is sent with the profile fetch, the photo
     * upload and the pro-content fetch, and passed to the my-profile launches.
     */
    private var playerId: Int = 0
    /**
     * Read by openProfilePhoto and savePlayerPreferences. While it is null, the first opens the
     * picker for a fresh photo and the second returns without logging anything.
     */
    var playerData: PlayerData? = null
    /**
     * Built by applyTitleFont and shown by setupToolbarTitle only while the app bar is collapsed.
     * It is null until applyTitleFont runs.
     */
    private var spannableTitle: SpannableString? = null
    /**
     * Snapshot of the current user, taken again at each bindUserData call.
     */
    private var user: User? = null
    /**
     * Request codes checked in onActivityResult, and only for RESULT_OK. Go-pro and edit-profile
     * returns reload the profile; the delete-account return logs out of all devices.
     */
    private val goProRequestCode = 561
    private val editProfileRequestCode = 562
    private val deleteUserRequestCode = 563
    /**
     * Starts as "" rather than null, so a path already stored when the screen first resumes is
     * recorded without an upload. The photo buttons set it to null so that the next onResume
     * uploads the stored path.
     */
    private var imagePath: String? = ""
    private var selectedTab = 1
    /**
     * Completion percentage from loadPlayerProgress. updateProgressBar treats 100 as complete and
     * any value above 0 as a target to animate to.
     */
    var profileProgress = 0
    /**
     * Holds the dialog from the latest removeDevice, cancelSubscription or fetchGoProContent call.
     * Response callbacks dismiss whatever the field holds when they run, which is not always the
     * dialog their own call created.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Device list from the last successful removeDevice reply. The rvDevices child-click handler
     * indexes it by adapter position, so it must stay the same list the adapter was built from.
     */
    var devices: List<Device>? = null
    var adapter: ProDevicesAdapterKt? = null
    /**
     * Copied from the "pro_from_tag" extra in setupViews; it is "" when the extra is absent or
     * null.
     */
    var fromTag: String = ""
        private set
    /**
     * Server pricing JSON read by showPrices. Its "prices" array decides between the one-price and
     * two-price layouts.
     */
    var pricingPlanResponse: JSONObject? = null
    /**
     * Cached plan data. Once it is set, fetchProPlanData shows the plan sheet straight from it.
     * Both fetchPricingPlans and fetchProPlanData fill it.
     */
    var insightPricingData: InsightPricingPlanPaymentKt? = null
    /**
     * Cached pro-screen content. fetchGoProContent skips its request whenever this is non-null.
     */
    var proContent: GoProContent? = null
    private var proSource: String = ""
    /**
     * Set by the upgrade buttons just before fetchProPlanData and copied into tagForEvent by
     * startUpgradePayment. It therefore names whichever upgrade button was pressed last.
     */
    private var upgradeTag: String = ""
    /**
     * Parsed in loadDressingRoomConfig and read again inside the banner's click listener.
     */
    private var dressingRoomConfig: DressingRoomConfig? = null
    /**
     * Created by loadPricingPlans only when no cached product prices exist but cached plan ids do.
     */
    var billingClient: BillingClient? = null
    /**
     * Store products with prices. loadPricingPlans replaces the whole list from cached JSON, and
     * showPrices matches its entries to server plans by productId.
     */
    var inAppProducts = ArrayList<InAppProduct>()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViews must come first: it sets playerId from the intent or the current user, and
        // loadPlayerProfile sends that id.
        setupViews()
        // When offline, the profile request is not sent now; the lambda passed to setupRetryButton
        // runs loadPlayerProfile later. Click listeners and the dressing-room banner are set up in
        // both cases.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.nestedScrollView) { loadPlayerProfile() }
        } else {
            loadPlayerProfile()
        }
        setupClickListeners()
        loadDressingRoomConfig()
        // Turns off nested scrolling on the connections list so it does not pass scroll deltas to
        // the enclosing scrolling parents.
        binding.rvConnections.isNestedScrollingEnabled = false
    }

    /**
     * The home arrow finishes the activity, but the method still returns the superclass result for
     * every item rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                AppUtils.finishActivity(this@UserProfileActivityKt)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles two request codes. permissionRequestCode (1) drives the camera flow. Code 102 opens
     * the scan-tag share sheet whatever the grant results say. Any other code goes to the
     * superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Walks permissions and grantResults together, because index i of one answers
                // index i of the other. Only a granted CAMERA entry counts, and an empty result
                // array leaves the flag unchanged.
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.info("msg", "CAMERA granted")
                        isCameraPermissionGranted = true
                    }
                }
            }
            // Checks the field rather than this result alone, so a grant recorded earlier also
            // reopens the photo flow.
            if (isCameraPermissionGranted) {
                openProfilePhoto()
            }
        } else if (requestCode == 102) {
            shareProfileScan()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Writes, for example, "Version 4.1 (215)" for versionName 4.1 and versionCode 215. The lookup
     * of the app's own package is wrapped, so a failure only leaves the text unset.
     */
    @SuppressLint("SetTextI18n")
    fun showAppVersion() {
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val verCode = pInfo.versionCode
            binding.tvVersionName.text = "Version $version ($verCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads intent extras and remote config into the views before any network call, so playerId is
     * ready. setSupportActionBar must come before the supportActionBar!! calls, which throw if no
     * action bar is set.
     */
    @SuppressLint("RestrictedApi")
    fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.elevation = 0f

        // An explicit "playerId" extra takes priority and a logged-in user is the fallback. A
        // logged-out launch without the extra keeps playerId at 0.
        if (intent.hasExtra("playerId")) {
            playerId = intent.getIntExtra("playerId", 0)
        } else if (!NorviRex.getInstance().isLoggedOut) {
            // currentUser!! assumes that a user who is not logged out always has a stored current
            // user.
            val user = NorviRex.getInstance().currentUser!!
            playerId = user.userId
        }
        // A single space, the same value setupToolbarTitle restores while the bar is expanded. The
        // real title appears only when the bar is collapsed.
        binding.collapsingToolbar.title = " "
        showAppVersion()
        binding.rvDevices.layoutManager = LinearLayoutManager(this@UserProfileActivityKt, LinearLayoutManager.VERTICAL, false)

        if (intent.hasExtra("pro_from_tag")) {
            fromTag = intent.extras?.getString("pro_from_tag") ?: ""
        }

        AppUtils.loadImage(this, "https://media.sportsapp.example/android_resources/badges_section_image.png", binding.ivBadges,
            true, false, -1, false, null, "", "")
        AppUtils.loadLottieAnimation(this, binding.lottieInsights, "https://media.sportsapp.example/android_resources/insights.json")

        // Shown only when appConfig exists and its isCuratedInsightInPlayerGeneralProfile flag is
        // exactly 1. Any other value hides the card.
        binding.cardCuratedInsights.visibility = if (NorviRex.getInstance().appConfig != null && NorviRex.getInstance().appConfig.isCuratedInsightInPlayerGeneralProfile == 1)
         View.VISIBLE
        else View.GONE
        // Because of the safe calls, a missing config or entry sets null text on both views.
        binding.tvInsightsMessage.text = NorviRex.getInstance().appConfig?.curatedInsightEntryPointsData?.playerGeneralProfile?.title
        binding.btnCheckInsights.text = NorviRex.getInstance().appConfig?.curatedInsightEntryPointsData?.playerGeneralProfile?.buttonText
    }

    /**
     * Clears KEY_IMAGE_PATH first, because onResume treats any non-empty stored path as a new
     * photo to upload; without this an old path could be uploaded again. With no current photo the
     * picker opens; otherwise PhotoProcessActivity receives the existing photo's URI.
     */
    fun openProfilePhoto() {
        val w_ = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.IMAGE_PREFS)!!
        w_.putString(PrefKeys.KEY_IMAGE_PATH, "")
        if (playerData?.profilePhoto.isNullOrEmpty()) {
            PhotoPickerManager.getInstance().openPicker(this@UserProfileActivityKt)
        } else {
            val intent = Intent(this@UserProfileActivityKt, PhotoProcessActivity::class.java)
            intent.data = Uri.parse(playerData?.profilePhoto)
            startActivity(intent)
        }
    }

    /**
     * Pushes four fields of playerData to analytics user properties. Does nothing while playerData
     * is null.
     */
    fun savePlayerPreferences() {
        if (playerData == null) {
            return
        }
        try {
            AnalyticsTracker.getInstance(this).setUserProperty("PLAYING_ROLE", playerData!!.playingRole)
            AnalyticsTracker.getInstance(this).setUserProperty("BATTING_STYLE", playerData!!.battingHand)
            AnalyticsTracker.getInstance(this).setUserProperty("BOWLING_STYLE", playerData!!.bowlingStyle)
            AnalyticsTracker.getInstance(this).setUserProperty("DATE_OF_BIRTH", playerData!!.dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The local team, user and team-player tables are cleared before the branch, so local data is
     * removed even if the server sign-out later fails.
     */
    fun logOut(isFromAllDevice: Boolean) {
        val user = NorviRex.getInstance().currentUser
        NorviRex.getInstance().localStore.clearTable(TeamMasterTable.tableName)
        NorviRex.getInstance().localStore.deleteUsersExcept(NorviRex.getInstance().currentUser)
        NorviRex.getInstance().localStore.clearTable(UserMasterTable.tableName)
        NorviRex.getInstance().localStore.clearTable(TeamPlayerMappingTable.tableName)
        // With no current user there is no token to send, so the app prefs are cleared. Login then
        // starts as a new task with the existing task cleared, leaving nothing to go back to.
        if (user == null) {
            val w_ = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.APP_PREFS)!!
            w_.clear()
            val loginIntent = Intent(this@UserProfileActivityKt, LoginActivity::class.java)
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(loginIntent)
            finish()
        } else {
            val callLogOut: Call<JsonObject>
            val logoutMessage = getString(R.string.logging_out)
            val progressDialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, logoutMessage, false)
            // isFromAllDevice picks signOutAllDevices over signOut. Both send the device id and
            // the user's access token, and LogoutCallback receives the dialog and this activity.
            if (!isFromAllDevice) {
                callLogOut = NorviRex.apiService.signOut(AppUtils.getDeviceId(this), user.accessToken)
            } else {
                callLogOut = NorviRex.apiService.signOutAllDevices(AppUtils.getDeviceId(this), user.accessToken)
            }
            // Tagged "sign_out", one of the tags onStop cancels.
            ApiClient.enqueue("sign_out", callLogOut, LogoutCallback(progressDialog, this))
        }
    }

    /**
     * A null plan is ignored. Otherwise the sheet is built with the plan and 0 and shown under its
     * own tag.
     */
    fun showPricingPlanDialog(pricingPlan: InsightPricingPlanPaymentKt?) {
        if (pricingPlan == null) {
            return
        }
        val proPlanDialog = GoProPlansBottomSheetFragmentKt.newInstance(pricingPlan, 0)
        val fm = supportFragmentManager
        proPlanDialog.show(fm, proPlanDialog.tag)
    }

    /**
     * Asks the server to unregister trackerId. The reply carries PaymentDetails, whose devices
     * list replaces the field.
     */
    fun removeDevice(trackerId: Int) {
        val call = NorviRex.apiService.removeRegisteredDevice(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2, trackerId
        )
        // Stored in the shared dialog field so the callback below can dismiss it on both the error
        // and success paths.
        dialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, true)
        ApiClient.enqueue(
            "removeRegisteredDevice", call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(this@UserProfileActivityKt, error.message)
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.debug("getUserPaymentDetails $jsonObject")
                    try {
                        val paymentDetails = Gson().fromJson(jsonObject.toString(), PaymentDetails::class.java)
                        devices = paymentDetails!!.devices

                        // A successful removal marks the current user's device as valid and saves
                        // the user. btnMyInsights checks this isValidDevice == 1 value before
                        // opening insights.
                        val user = NorviRex.getInstance().currentUser
                        user.isValidDevice = 1
                        NorviRex.getInstance().saveCurrentUser(user.toJson())

                        ToastUtils.showMessage(
                            this@UserProfileActivityKt,
                            "",
                            getString(R.string.device_remove_successfully)
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The adapter is rebuilt only when devices remain. An empty list leaves the
                    // previous adapter and rows in place.
                    if (!devices!!.isEmpty()) {
                        adapter = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, this@UserProfileActivityKt)
                        binding.rvDevices.adapter = adapter
                    }
                    AppUtils.dismissDialog(dialog)
                }
            })
    }

    /**
     * Opens the photo flow only when permission is already held. Otherwise hasCameraPermission has
     * issued a request, and onRequestPermissionsResult continues the flow.
     */
    fun pickProfilePhoto() {
        if (hasCameraPermission()) {
            openProfilePhoto()
        }
    }

    /**
     * Fills the connections card from the "my_connections" object; it!! throws when the argument
     * is null. Titles and button text come from optString, which gives "" for missing keys.
     */
    @SuppressLint("SetTextI18n")
    @Throws(JSONException::class)
    fun bindConnections(it: JSONObject?) {
        binding.apply {
            val connections = it!!.optJSONObject("my_connections")
            tvConnectionTitle.text = connections.optString("title")
            tvConnectionDesc.text = connections.optString("description")
            tvAddFriends.text = connections.optString("header_button_1_text")
            val connectionList = ArrayList<Player>()
            val connectionsArray = connections.optJSONArray("data")
            if (connectionsArray != null && connectionsArray.length() > 0) {
                for (index in 0 until connectionsArray.length()) {
                    val jsonObject = connectionsArray.getJSONObject(index)
                    connectionList.add(Player(jsonObject))
                }
            }
            // Five or more connections show the horizontal list; fewer show the placeholder image
            // instead. For example, 4 entries hide rvConnections and load the default image into
            // ivNoConnections, whose click opens the connections screen.
            if (connectionList.size >= 5) {
                // reverseLayout is true, so item 0 sits at the end edge and later items run toward
                // the start. stackFromEnd is cleared explicitly.
                val mLayoutManager = LinearLayoutManager(this@UserProfileActivityKt,
                    LinearLayoutManager.HORIZONTAL, true)
                mLayoutManager.stackFromEnd = false
                // Spacing is passed as -15dp, converted to pixels through AppUtils.dpToPx,
                // together with the item count.
                val spaceItemDecoration =
                    ItemDecorator(0, 0, AppUtils.dpToPx(this@UserProfileActivityKt, -15), 0, connectionList.size)
                rvConnections.addItemDecoration(spaceItemDecoration)
                rvConnections.layoutManager = mLayoutManager
                rvConnections.adapter = UserProfileConnectionsAdapter(R.layout.raw_connection, connectionList)

                rvConnections.visibility = View.VISIBLE
                ivNoConnections.visibility = View.GONE
            } else {
                rvConnections.visibility = View.GONE
                ivNoConnections.visibility = View.VISIBLE
                AppUtils.loadImage(this@UserProfileActivityKt,
                    "https://media.sportsapp.example/android_resources/default_connections_new.png", ivNoConnections,
                    true, false, -1, false, null, "", "")
            }
        }
    }

    /**
     * Reads a cached dressing-room config from app prefs. It is skipped entirely when logged out
     * or when nothing is cached.
     */
    fun loadDressingRoomConfig() {
        if (NorviRex.getInstance().isLoggedOut) return
        val w_ = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS)
        val configData = w_.getString("key_pref_dressing_room_config_data")
        Logger.debug("configData $configData")
        if (!AppUtils.isEmptyString(configData)) {
            dressingRoomConfig = Gson().fromJson(configData, DressingRoomConfig::class.java)
            // isEnable() must equal 1. A null config, null userProfile, null flag or any other
            // value gives false, and the banner is not shown here.
            val isVisible = dressingRoomConfig?.userProfile?.isEnable()?.equals(1) ?: false

            if (isVisible) {
                binding.ivDressingRoom.visibility = View.VISIBLE
                AppUtils.loadImage(
                    this@UserProfileActivityKt,
                    dressingRoomConfig?.userProfile?.bannerImage,
                    binding.ivDressingRoom,
                    true, true, -1, false, null, "", ""
                )
                // The listener reads dressingRoomConfig again at click time, so it uses whatever
                // config the field holds then.
                binding.ivDressingRoom.setOnClickListener {
                    val config = dressingRoomConfig?.userProfile
                    val redirectLink = config?.redirectionUrl
                    AppUtils.openUrlIntent(this@UserProfileActivityKt, AppUtils.getUrlIntent(redirectLink))
                    try {
                        AnalyticsTracker.getInstance(this@UserProfileActivityKt)
                            .logEvent("dressing_room_user_profile_banner_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Chooses between two layouts from pricingPlanResponse. More than one "prices" entry fills
     * both price cards; otherwise only card 1 is shown, using the top-level "price" value.
     */
    fun showPrices() {
        val prices = pricingPlanResponse?.optJSONArray("prices")
        binding.apply {
            if (prices != null && prices.length() > 1) {
                Logger.debug("GOOGLE PLAY PLAN SIZE " + inAppProducts.size)
                // Store prices are used when products are loaded and the first plan names a
                // product_id. For example, prices
                // [{product_id:"m",unit:"month"},{product_id:"y",unit:"year"}] with products m and
                // y loaded show their productPrice texts followed by "/month" and "/year".
                if (inAppProducts.size > 0 && !AppUtils.isEmptyString(prices.optJSONObject(0).optString("product_id"))) {
                    tvGoProCardPrice1.text =
                        (inAppProducts.filter { it.productId == prices.optJSONObject(0).optString("product_id") }) [0].productPrice
                    tvGoProCardPrice2.text =
                        (inAppProducts.filter { it.productId == prices.optJSONObject(1).optString("product_id") }) [0].productPrice
                } else {
                    // Fallback: the server's own "amount" strings are shown.
                    tvGoProCardPrice1.text = prices.optJSONObject(0).optString("amount")
                    tvGoProCardPrice2.text = prices.optJSONObject(1).optString("amount")
                }
                tvGoProCardUnit1.text = "/" + prices.optJSONObject(0).optString("unit")
                tvGoProCardUnit2.text = "/" + prices.optJSONObject(1).optString("unit")

            } else {
                // With zero or one entry, or no response at all, the second price, its unit and
                // the "or" label are hidden. A null response gives null price text.
                tvOr.visibility = View.GONE
                tvGoProCardPrice2.visibility = View.GONE
                tvGoProCardUnit2.visibility = View.GONE

                tvGoProCardPrice1.text = pricingPlanResponse?.optString("price")
            }
        }
    }

    /**
     * Animates the bar from its current value to profileProgress over 1000 ms and prints the
     * value, for example from 35 to 60 with "60%". A value of 0 skips both the animation and the
     * text.
     */
    fun updateProgressBar() {
        if (profileProgress > 0) {
            val anim = ProgressBarAnimation(binding.progressBarProfile, binding.progressBarProfile.progress.toFloat(),
                profileProgress.toFloat())
            anim.duration = 1000
            binding.progressBarProfile.startAnimation(anim)
            binding.tvPercentage.text = "$profileProgress%"
        }
        // At 100, the percentage gives way to the check drawable's animation after 1 s, when the
        // bar animation ends, and the block is hidden at 3 s. The drawable must be an Animatable
        // or the cast throws.
        if (profileProgress == 100) {
            Handler().postDelayed({
                binding.tvPercentage.visibility = View.GONE
                binding.check.visibility = View.VISIBLE
                val drawable = binding.check.drawable
                (drawable as Animatable).start()
            }, 1000)
            Handler().postDelayed({
                AppUtils.hideView(binding.layProgress)
            }, 3000)
        } else {
            // Below 100, the percentage is shown again and the block is brought back if hidden,
            // undoing an earlier completed state.
            binding.tvPercentage.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            if (binding.layProgress.visibility == View.GONE) {
                AppUtils.showView(binding.layProgress)
            }
        }
    }

    /**
     * Cancels the subscription on the server. The dialog is dismissed first so that both outcomes
     * close it. Success hides the billing section and shows the server's "message" text.
     */
    fun cancelSubscription() {
        val call = NorviRex.apiService.cancelSubscription(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2
        )
        dialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, true)
        ApiClient.enqueue(
            "cancelSubscription", call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(dialog)
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(this@UserProfileActivityKt, error.message)
                        return
                    }

                    binding.layBilling.visibility = View.GONE
                    ToastUtils.showMessage(
                        this@UserProfileActivityKt,
                        "",
                        response!!.jsonObject.optString("message")
                    )
                }
            })
    }

    /**
     * Returns true when the camera can be used now. Before Android 6.0 permissions come with
     * installation, so it returns true without checking. On newer versions a missing grant
     * triggers a request with permissionRequestCode and returns false; the answer arrives in
     * onRequestPermissionsResult.
     */
    fun hasCameraPermission(): Boolean {
        val permissionStrings: MutableList<String> = ArrayList()
        /*
         * Android 6.0 (Marshmallow) and newer need permissions granted on runtime
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionStrings.add(Manifest.permission.CAMERA)
            } else {
                // A granted check also records the flag that onRequestPermissionsResult reads
                // later.
                isCameraPermissionGranted = true
            }

            if (permissionStrings.isNotEmpty()) {
                val permissionStringArray = permissionStrings.toTypedArray()
                this.requestPermissions(permissionStringArray, permissionRequestCode)
                return false
            }
        }
        return true
    }

    fun hasInsightsAccess() = "1".equals("0", true) ||
            (NorviRex.getInstance().yourAppConfig != null && NorviRex.getInstance().yourAppConfig.isHavingInsights == 1)

    /**
     * Fills inAppProducts from one of two cached sources. A cached product-and-price list is
     * parsed and shown at once. Otherwise a cached list of plan ids starts a billing connection
     * whose listener receives the ids and this activity. With both prefs empty, nothing changes.
     */
    fun loadPricingPlans() {
        val proPlansAndPrice = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getString("pref_key_pro_plan_and_price")
        Logger.debug("GOOGLE PLAY PRICING $proPlansAndPrice")
        if (!AppUtils.isEmptyString(proPlansAndPrice)) {
            inAppProducts.clear()
            // TypeToken keeps the generic element type, so Gson builds InAppProduct objects
            // instead of untyped maps.
            val listType = object : TypeToken<ArrayList<InAppProduct>>() {}.type
            inAppProducts = Gson().fromJson<ArrayList<InAppProduct>>(proPlansAndPrice, listType)
            showPrices()
        } else {
            val proPlans = SharedPrefs.getInstance(this, PrefKeys.APP_PREFS).getString("pref_google_play_pro_plan")
            if (!AppUtils.isEmptyString(proPlans)) {
                val gson = Gson()

                Logger.debug(proPlans)
                inAppProducts.clear()
                val listType = object : TypeToken<ArrayList<String>>() {}.type
                val proPlanOfferIds = gson.fromJson<ArrayList<String>>(proPlans, listType)
                // The purchase-update listener given here ignores both of its arguments.
                billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener { _, _ -> }
                    .build()
                billingClient!!.startConnection(InAppProductsBillingListener(proPlanOfferIds, this))
            }
        }
    }

    /**
     * Renders rtlQrCode into a bitmap of its current size and returns null when drawing fails, for
     * example when createBitmap rejects a zero width or height before layout. A 300x400 view costs
     * 300*400*4 = 480,000 bytes in ARGB_8888.
     */
    fun captureScanView(): Bitmap? {
        return try {
            val b = Bitmap.createBitmap(binding.rtlQrCode.width, binding.rtlQrCode.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            binding.rtlQrCode.draw(c)
            b
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the story strip. "my_year_story" entries come first, mapped by hand with typeCode -1,
     * followed by "story" entries parsed by Gson, so year stories always lead the list.
     */
    @Throws(JSONException::class)
    fun bindStories(jsonObject: JSONObject?) {
        val gson = Gson()
        val storyList = ArrayList<StoryHome>()
        val yearStories = jsonObject?.optJSONArray("my_year_story")
        if (yearStories != null && yearStories.length() > 0) {
            for (index in 0 until yearStories.length()) {
                val item = yearStories.getJSONObject(index)
                val storyHome = StoryHome()
                // Year stories reuse StoryHome fields: "value" goes into viewed and "title" into
                // type.
                storyHome.setViewed(item.optInt("value"))
                storyHome.setType(item.optString("title"))
                storyHome.setTypeCode(-1)
                storyList.add(storyHome)
            }
        }
        val stories = jsonObject?.optJSONArray("story")
        if (stories != null && stories.length() > 0) {
            for (index in 0 until stories.length()) {
                storyList.add(gson.fromJson(stories.getJSONObject(index).toString(), StoryHome::class.java))
            }
        }
        // When neither array yields a story, the whole section is hidden.
        if (storyList.size > 0) {
            binding.lnrStories.visibility = View.VISIBLE
            val storyLayoutManager = LinearLayoutManager(this@UserProfileActivityKt,
                LinearLayoutManager.HORIZONTAL, true)
            binding.rvStories.layoutManager = storyLayoutManager
            binding.rvStories.adapter = StoryAvatarAdapterKt(storyList)
            // StoryItemClickListener receives the same list as the adapter, so positions line up.
            binding.rvStories.addOnItemTouchListener(StoryItemClickListener(storyList, this))
        } else {
            binding.lnrStories.visibility = View.GONE
        }
    }

    /**
     * Shows the verify-email banner whenever it is called and wires its click; the parameter is
     * used only in the banner text. tvEditProfile later treats this banner being gone as the email
     * being verified.
     */
    fun hasVerifyEmailBanner(emailId: String?) {
        binding.lnrVerifyEmail.visibility = View.VISIBLE
        binding.lnrVerifyEmail.setOnClickListener {
            // Skips the dialog once the activity is finishing. The dialog itself cannot be
            // cancelled by the user.
            if (!isFinishing) {
                val frag = VerifyEmailDialogFragment.newInstance(1, "")
                frag.isCancelable = false
                val ft = supportFragmentManager
                frag.show(ft, "fragment_alert")
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "verify_email",
                        "source",
                        "my_profile"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // R.string.add_verify_email_msg is formatted with emailId and parsed as HTML, so markup in
        // the string resource is rendered.
        binding.tvVerifyEmail.text =
            Html.fromHtml(getString(R.string.add_verify_email_msg, emailId))
    }

    /**
     * Only the alert's action button triggers removeDevice; any other click id does nothing.
     */
    fun confirmRemoveDevice(trackerId: Int) {
        AppUtils.showAlertDialog(
            this@UserProfileActivityKt,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            View.OnClickListener {
                if (it.id == R.id.btnAction) removeDevice(trackerId)
            },
            false
        )
    }

    /**
     * Loads plan data into insightPricingData, then calls showGoProContent with the cached
     * proContent. fetchGoProContent chains into this after its own reply. This method shows no
     * dialog of its own, but its error path dismisses whatever the dialog field holds.
     */
    fun fetchPricingPlans() {
        val call = NorviRex.apiService.getPricingPlans(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2
        )

        ApiClient.enqueue(
            "getPricingPlans", call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(this@UserProfileActivityKt, error.message)
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.debug("getPricingPlans $jsonObject")
                    try {
                        insightPricingData =
                            Gson().fromJson(jsonObject.toString(), InsightPricingPlanPaymentKt::class.java)
                        showGoProContent(proContent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Wraps the name in a span that covers its full length, using the typeface named by
     * R.string.font_roboto_slab_regular. setupToolbarTitle shows the result.
     */
    fun applyTitleFont(name: String?) {
        spannableTitle = SpannableString(name)
        val customFont = getString(R.string.font_roboto_slab_regular)
        spannableTitle!!.setSpan(CustomTypefaceSpan(this, customFont), 0, spannableTitle!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Binds the cached current user, not playerData, into the detail rows and the QR card; nothing
     * happens when no user is stored. Empty role, batting, bowling, date of birth and email show
     * "-", while name and mobile are shown as stored.
     */
    @SuppressLint("SetTextI18n")
    fun bindUserData() {
        user = NorviRex.getInstance().currentUser
        if (user != null) {
            binding.tvPlayerName.text = user!!.name
            binding.tvLocation.text =
                NorviRex.getInstance().localStore.getCityName(user!!.cityId)
            binding.tvPlayingRole.text = if ((AppUtils.isEmptyString(user!!.playerRole))) "-" else user!!.playerRole

            binding.tvBattingStyle.text = if ((AppUtils.isEmptyString(user!!.battingHand))) "-" else user!!.battingHand

            binding.tvBowlingStyle.text = if ((AppUtils.isEmptyString(user!!.bowlingType))) "-" else user!!.bowlingType

            binding.tvDob.text = if ((AppUtils.isEmptyString(user!!.dob))) "-" else user!!.dob

            binding.tvMobileNumber.text = user!!.mobile

            binding.tvEmail.text = if (AppUtils.isEmptyString(user!!.email)) "-" else user!!.email

            /*QR*/
            binding.tvQrPlayerName.text = user!!.name

            // Joins the non-empty parts with ", ". For example, role "Batter", batting "Right
            // hand" and an empty bowling type give "Batter, Right hand"; all three empty give "".
            var role = ""

            if (!AppUtils.isEmptyString(user!!.playerRole)) {
                role = user!!.playerRole
            }
            if (!AppUtils.isEmptyString(user!!.battingHand)) {
                role = if (role.isNotEmpty())
                    "$role, ${user!!.battingHand}"
                else
                    user!!.battingHand
            }
            if (!AppUtils.isEmptyString(user!!.bowlingType)) {
                role = if (role.isNotEmpty())
                    "$role, ${user!!.bowlingType}"
                else
                    user!!.bowlingType
            }
            binding.tvQrPlayerRole.text = role

            // An empty photo path shows the placeholder. Otherwise loadImage fetches the photo
            // with "m" and "user_profile/".
            if (AppUtils.isEmptyString(user!!.profilePhoto)) {
                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                AppUtils.loadImage(this@UserProfileActivityKt, user!!.profilePhoto, binding.imgPlayer, false, false, -1,
                    false, null, "m", "user_profile/")
            }

            // The QR code encodes the URL from AppUtils.getQrCodeUrl for this user. A null bitmap
            // leaves the previous image in place.
            val qrImageUrl = AppUtils.getQrCodeUrl("player", user!!.userId, user!!.name)

            val qr: Bitmap? = QRCode.from(qrImageUrl).bitmap()
            if (qr != null) {
                binding.ivQrCode.setImageBitmap(qr)
            }

            // Gender codes: 0 shows male, 1 shows female, anything else shows "-".
            if (user!!.gender == 0) {
                binding.tvGender.text = getString(R.string.male)

            } else if (user!!.gender == 1) {
                binding.tvGender.text = getString(R.string.female)
            } else {
                binding.tvGender.text = "-"
            }
        }
    }

    /**
     * Only RESULT_OK matters; cancelled returns change nothing, and the returned Intent is not
     * read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == goProRequestCode) {
                loadPlayerProfile()
            } else if (requestCode == editProfileRequestCode) {
                loadPlayerProfile()
            } else if (requestCode == deleteUserRequestCode) {
                logOut(true)
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the picker or the editor closes. Each
     * time it rebinds the user, looks for a new photo and refreshes progress.
     */
    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        bindUserData()

        val w_ = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.IMAGE_PREFS)!!
        // The stored path and imagePath decide uploads together. For example, tapping ivCamera
        // sets imagePath to null, and a later resume with "/p/a.jpg" uploads and records it.
        // Resuming again with the same path uploads nothing, while a new "/p/b.jpg" uploads again.
        val filePath = w_.getString(PrefKeys.KEY_IMAGE_PATH)

        if (!filePath.equals("", true)) {
            Logger.info("filePath= $filePath")
            if (!AppUtils.isEmptyString(filePath)) {
                val file = File(filePath)

                // null means a photo button was just pressed, so any stored path counts as new.
                if (imagePath == null) {
                    Logger.info("userImagePath null= $filePath")
                    // imagePath must be set before uploadProfilePhoto, which builds the file from
                    // it.
                    imagePath = filePath
                    uploadProfilePhoto()

                    // Shows the local file in both image views right away, without waiting for the
                    // upload.
                    AppUtils.loadImage(this, "", binding.imgUserPhoto, false, false, -1, true, file, "", "")
                    AppUtils.loadImage(this, "", binding.imgPlayer, false, false, -1, true, file, "", "")
                } else if (!AppUtils.isEmptyString(imagePath) && !imagePath.equals(filePath, ignoreCase = true)) {
                    imagePath = filePath
                    uploadProfilePhoto()
                    AppUtils.loadImage(this, "", binding.imgUserPhoto, false, false, -1, true, file, "", "")
                    AppUtils.loadImage(this, "", binding.imgPlayer, false, false, -1, true, file, "", "")
                }
                // Recorded in every case, so the same path is not uploaded twice.
                imagePath = filePath
            }
        }
        // The "is_update_profile" flag is cleared before progress reloads, so it triggers exactly
        // one reload. Without the flag, the bar is redrawn only when below 100.
        val is_update_profile = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.APP_PREFS)!!
        if (is_update_profile.getBoolean("is_update_profile", false)) {
            val is_update_profile2 = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.APP_PREFS)!!
            is_update_profile2.putBoolean("is_update_profile", false)
            loadPlayerProgress(true)
        } else if (profileProgress < 100) {
            updateProgressBar()
        }
        hideTrialProViews()
    }

    /**
     * Five request tags are cancelled when the screen stops. The getGoProContent, getPricingPlans,
     * getProDrawerPlanData and cancelSubscription tags are not cancelled here.
     */
    override fun onStop() {
        ApiClient.cancel("upload_media")
        ApiClient.cancel("sign_out")
        ApiClient.cancel("get_player_profile")
        ApiClient.cancel("get_player_progress")
        ApiClient.cancel("removeRegisteredDevice")
        super.onStop()
    }

    /**
     * Hides both pro buttons for a pro user whose pref_is_trial_pro is 0. Nothing in this class
     * makes them visible again.
     */
    fun hideTrialProViews() {
        if (!(NorviRex.getInstance().currentUser == null)) {
            if (NorviRex.getInstance().currentUser.isPro == 1) {
                val w_ = SharedPrefs.getInstance(this@UserProfileActivityKt, PrefKeys.APP_PREFS)!!
                if (w_.getInt("pref_is_trial_pro") == 0) {
                    binding.btnBecomePro.visibility = View.GONE
                    binding.btnGoPro.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Ids follow the option order built in the tvLogout listener: 0 logs out this device and 1
     * logs out all devices. A null or any other id shows an error toast. Logout starts before the
     * analytics event, and an analytics failure only prints its trace.
     */
    override fun onFilterSelected(id: Int?, name: String?) {
        when(id) {
            0 -> {
                logOut(false)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt)
                        .logEvent("log_out", "item_name", "single_device")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                logOut(true)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt)
                        .logEvent("log_out", "item_name", "all_devices")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                ToastUtils.showError(this@UserProfileActivityKt, getString(R.string.error_select_logout_option))
            }
        }
    }



    /**
     * Shares a picture of the QR card. captureScanView supplies the bitmap, which is null if
     * capture failed, and the Bundle replaces the fragment's arguments after newInstance. Any
     * exception while building or showing the sheet is printed, and the sheet is not shown.
     */
    fun shareProfileScan() {
        try {
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", getString(R.string.share_player_scan_msg))
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Player Scan Tag")
            args.putString("extra_share_content_name", "")
            val shareFragment: ShareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureScanView())
            shareFragment.arguments = args
            shareFragment.show(supportFragmentManager, shareFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point used by tvShareScanTag; delegates to shareProfileScan.
     */
    fun shareScanTag() {
        shareProfileScan()
    }

    /**
     * Uses the cached proContent when present. Otherwise it fetches content for this playerId and
     * the given type, stores it, and then calls fetchPricingPlans. The cached path does not
     * refresh pricing.
     */
    fun fetchGoProContent(type: String) {
        val content = proContent
        if (content != null) {
            showGoProContent(content)
            return
        }


        val call = NorviRex.apiService.getPurchaseProScreenDataVersionFour(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2, "player", playerId, type
        )
        // Stored in the shared dialog field and dismissed in both branches of the callback before
        // pricing is requested.
        dialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, true)
        ApiClient.enqueue(
            "getGoProContent", call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(this@UserProfileActivityKt, error.message)
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.debug("getGoProContent $jsonObject")
                    try {
                        proContent =
                            Gson().fromJson(jsonObject.toString(), GoProContent::class.java)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(dialog)
                    // Runs even if parsing failed, so pricing is fetched after every reply without
                    // an error.
                    fetchPricingPlans()
                }
            }
        )
    }

    fun showGoProContent(proContent: GoProContent?) {
    }

    /**
     * Named entry point that delegates to cancelSubscription.
     */
    fun requestCancelSubscription() {
        cancelSubscription()
    }

    /**
     * Works in two 1500 ms steps: the message changes after 1.5 s, and dismissAndCloseApp closes
     * the app 1.5 s later, about 3 s in total. setCancelable(false) keeps the user from dismissing
     * the dialog in between.
     */
    fun clearAppData() {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.msg_removing_app_data))
        progressDialog.setCancelable(false)
        progressDialog.show()
        Handler().postDelayed({
            progressDialog.setMessage(getString(R.string.msg_closing_app))
            dismissAndCloseApp(progressDialog)
        }, 1500)
    }

    /**
     * Second step of clearAppData: dismisses the dialog before AppUtils.closeApp runs.
     */
    fun dismissAndCloseApp(progressDialog: ProgressDialog) {
        Handler().postDelayed({
            progressDialog.dismiss()
            AppUtils.closeApp(this@UserProfileActivityKt)
        }, 1500)
    }

    /**
     * Copies profile fields from playerData, plus "is_pro" from jsonObject (0 if missing), into
     * the current user, then saves the user to app state and to UserMasterTable. The bare
     * playerData!! throws on null and smart-casts playerData to non-null for the lines after it.
     */
    fun updateUserData(playerData: PlayerData?, jsonObject: JSONObject) {
        val user = NorviRex.getInstance().currentUser!!
        playerData!!
        user.battingHand = playerData.battingHand
        user.bowlingType = playerData.bowlingStyle
        user.pkBowlingTypeId = playerData.bowlingTypeId
        user.pkPlayingRoleId = playerData.playingRoleId
        user.playerRole = playerData.playingRole
        user.profilePhoto = playerData.profilePhoto
        user.isPro = jsonObject.optInt("is_pro")
        user.gender = playerData.gender
        user.isPrimaryLogin = playerData.isPrimaryLogin
        NorviRex.getInstance().saveCurrentUser(user.toJson())
        NorviRex.getInstance().localStore.insertRows(
            UserMasterTable.tableName,
            arrayOf(user.contentValue)
        )
    }

    /**
     * Wires every click target on the screen once, from onCreate. Most handlers start another
     * screen, apply a transition and log a "my_profile_activity" event with the tapped text;
     * analytics errors are only printed.
     */
    fun setupClickListeners() {
        val b = binding

        b.apply {
            // Relative drawables follow layout direction: the share icon sits at the start and the
            // arrows at the end.
            tvShareScanTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppUtils.getDrawableCompat(
                    R.drawable.share_green_18,
                    this@UserProfileActivityKt
                ), null, null, null
            )
            tvMyCricketProfile.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                AppUtils.getDrawableCompat(
                    R.drawable.ic_right_arrow_white,
                    this@UserProfileActivityKt
                ), null
            )
            tvNotiPref.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                AppUtils.getDrawableCompat(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )
            tvPurchaseHistory.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                AppUtils.getDrawableCompat(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )
            tvAppCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                AppUtils.getDrawableCompat(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )

            tvNotiPref.setOnClickListener {
                startActivity(
                    Intent(
                        this@UserProfileActivityKt,
                        NotificationCategoriesActivityKt::class.java
                    )
                )
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity", "buttonName",
                        tvNotiPref.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvPurchaseHistory.setOnClickListener {
                startActivity(
                    Intent(
                        this@UserProfileActivityKt,
                        PurchaseHistoryActivityKt::class.java
                    )
                )
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvPurchaseHistory.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Passes the email as verified when the verify banner is gone, since
            // hasVerifyEmailBanner is what shows it. The editor is started for a result, so an OK
            // return reloads the profile.
            tvEditProfile.setOnClickListener {
                val editIntent = Intent(this@UserProfileActivityKt, EditUserProfileActivityKt::class.java)
                editIntent.putExtra("extra_is_email_verified", binding.lnrVerifyEmail.visibility == View.GONE)
                startActivityForResult(editIntent, editProfileRequestCode)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvEditProfile.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same launch as tvEditProfile, without the analytics event.
            tvCompletedProfile.setOnClickListener {
                val editIntent = Intent(this@UserProfileActivityKt, EditUserProfileActivityKt::class.java)
                editIntent.putExtra("extra_is_email_verified", binding.lnrVerifyEmail.visibility == View.GONE)
                startActivityForResult(editIntent, editProfileRequestCode)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )
            }

            // Opens the QR view in player mode with the zoom transition, like the scan-tag entries
            // further down.
            lnrFollowing.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_zoom_in,
                    R.anim.activity_zoom_out
                )
            }

            // Opens PlayerProfileActivity for this playerId with position 7 and
            // connection_position 1.
            lnrFollowers.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", true)
                intent.putExtra("position", 7)
                intent.putExtra("connection_position", 1)
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", "Followers"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both my-profile entries open PlayerProfileActivity with only myProfile and playerId.
            btnGotoMyCricketProfile.setOnClickListener {
                val profileIntent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                profileIntent.putExtra("myProfile", true)
                profileIntent.putExtra("playerId", playerId)
                startActivity(profileIntent)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnGotoMyCricketProfile.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvMyCricketProfile.setOnClickListener {
                val intentMyProfile = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                intentMyProfile.putExtra("myProfile", true)
                intentMyProfile.putExtra("playerId", playerId)
                startActivity(intentMyProfile)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvMyCricketProfile.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // ivNoConnections, tvAddFriends, rltConnection and taps on list items all open
            // ConnectionsActivityKt from "My Profile". Each logs the tvAddFriends text as the
            // button name.
            ivNoConnections.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvAddFriends.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvAddFriends.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvAddFriends.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            rltConnection.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out
                )
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", tvAddFriends.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            rvConnections.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View,
                    position: Int
                ) {
                    val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                    intent.putExtra("isFromSource", "My Profile")
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out
                    )
                    try {
                        AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                            "my_profile_activity",
                            "buttonName", tvAddFriends.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // btnBecomePro and btnGoPro differ only in pro_from_tag. Both use goProRequestCode, so
            // a RESULT_OK return reloads the profile.
            btnBecomePro.setOnClickListener {
                val proIntent = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
                proIntent.putExtra("pro_from_tag", "PLAYER_PROFILE_BECOME_A_PRO")
                proIntent.putExtra("isProFromType", "player")
                proIntent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivityForResult(proIntent, goProRequestCode)
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnBecomePro.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            btnGoPro.setOnClickListener {
                val proIntent = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
                proIntent.putExtra("pro_from_tag", "PLAYER_PROFILE_GO_PRO")
                proIntent.putExtra("isProFromType", "player")
                proIntent.putExtra("isProFromTypeId", NorviRex.getInstance().currentUser.userId)
                startActivityForResult(proIntent, goProRequestCode)
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)

                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnGoPro.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Insights open only for a stored user whose isValidDevice is 1, the state
            // removeDevice sets. Otherwise an alert fragment is shown, unless the activity is
            // finishing.
            btnMyInsights.setOnClickListener {
                val user = NorviRex.getInstance().currentUser
                if (user != null && user.isValidDevice == 1) {
                    startActivity(
                        Intent(
                            this@UserProfileActivityKt,
                            PlayerInsighsActivity::class.java
                        ).putExtra("pro_from_tag", UserProfileActivityKt::class.java.simpleName)
                            .putExtra("playerId", user.userId)
                    )
                    AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)

                    try {
                        AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                            "my_profile_activity",
                            "buttonName", btnMyInsights.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!isFinishing) {
                    val fm = supportFragmentManager
                    val fragment = InsightsAlertFragment.newInstance()
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    fragment.isCancelable = true
                    fragment.show(fm, "fragment_alert")
                }
            }

            btnHistory.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, InsightsHistoryActivityKt::class.java))
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnHistory.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            btnClaimTShirt.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, ClaimTShirtActivityKt::class.java))
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnClaimTShirt.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Records which upgrade entry was used before calling fetchProPlanData, which shows
            // the plan sheet either from cache or after a fetch.
            tvProCardUpgrade.setOnClickListener {
                upgradeTag = "MY_PROFILE_UPGRADE"
                fetchProPlanData()
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity", "buttonName",
                        tvProCardUpgrade.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            btnTopUpgrade.setOnClickListener {
                upgradeTag = "GENERAL_PROFILE_UPGRADE"
                fetchProPlanData()
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity", "buttonName",
                        tvProCardUpgrade.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            btnUpgrade.setOnClickListener {

            }

            ivFullScreenTag.setOnClickListener {
                val i = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                i.putExtra("barcodeScanType", "player")
                startActivity(i)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", "Scan Tag"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvScanTag.setOnClickListener {
                val i = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                i.putExtra("barcodeScanType", "player")
                startActivity(i)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", "Scan Tag"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            cardQrCode.setOnClickListener {
                val i = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                i.putExtra("barcodeScanType", "player")
                startActivity(i)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", "Scan Tag"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Clearing imagePath makes the next onResume upload whatever path the photo flow
            // stores.
            ivCamera.setOnClickListener {
                imagePath = null
                pickProfilePhoto()
            }

            imgUserPhoto.setOnClickListener {
                imagePath = null
                pickProfilePhoto()
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", "Update Profile Photo"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvShareScanTag.setOnClickListener {
                shareScanTag()
            }

            // Builds the two logout options in the order onFilterSelected expects, with the first
            // one preselected.
            tvLogout.setOnClickListener {
                val list = ArrayList<FilterModel>()
                list.add(FilterModel(getString(R.string.logout_from_this_device), true))
                list.add(FilterModel(getString(R.string.logout_from_all_devices), false))
                val fab = FilterDialogFragmentKt.newInstance()
                fab.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val data = Bundle()
                data.putString("dialog_title", getString(R.string.logout_title))
                data.putString("filterType", "")
                data.putString("filterExtraNote", getString(R.string.info_logout_msg))
                data.putParcelableArrayList("filter_data", list)
                data.putInt("selectedFilter", 0)
                fab.arguments = data
                fab.isCancelable = true

                val fm = supportFragmentManager
                fab.show(fm, "fragment_alert")
            }

            // Requires confirmation: only btnAction runs clearAppData.
            tvClearData.setOnClickListener {
                AppUtils.showAlertDialog(
                    this@UserProfileActivityKt,
                    getString(R.string.clear_data_title),
                    getString(R.string.clear_data_msg),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            clearAppData()
                        }
                    },
                    false
                )
            }

            // Child clicks on btnRemove map the adapter position into devices and ask for
            // confirmation. Whole-row clicks do nothing.
            rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.btnRemove) {
                        val trackerId = devices!![position].trackerId!!
                        confirmRemoveDevice(trackerId)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View,
                    position: Int
                ) {
                }
            })

            // Fetches pro content with "en"; fetchGoProContent then chains into the pricing
            // request.
            btnRenew.setOnClickListener {
                fetchGoProContent("en")
                try {
                    AnalyticsTracker.getInstance(this@UserProfileActivityKt).logEvent(
                        "my_profile_activity",
                        "buttonName", btnRenew.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvBadges.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
            }

            btnAllBadges.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
            }

            btnProLanding.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, ProLandingScreenActivityKt::class.java))
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
            }

            tvAppCode.setOnClickListener {
                val fragment = AppLoginCodeSheet.create("")
                fragment.show(supportFragmentManager, fragment.tag)
            }

            // Started for a result: an OK return runs logOut(true).
            tvDeleteAccount.setOnClickListener {
                startActivityForResult(Intent(this@UserProfileActivityKt, DeleteUserLandingActivityKt::class.java), deleteUserRequestCode)
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
            }

            // Opens the curated-insights screen tagged "USER_PROFILE"; the card is visible only
            // when setupViews found the config flag set to 1.
            cardCuratedInsights.setOnClickListener {
                val i = Intent(this@UserProfileActivityKt, GenerateCuratedInsightsMatchDetailsActivity::class.java)
                i.putExtra("pro_from_tag", "USER_PROFILE")
                startActivity(i)
                AppUtils.applyActivityTransition(this@UserProfileActivityKt, true)
            }
        }
    }

    /**
     * Sends the profile request for playerId under "get_player_profile". PlayerProfileCallback
     * receives the dialog and this activity.
     */
    fun loadPlayerProfile() {
        val loadingDialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, true)
        val call = NorviRex.apiService.getPlayerProfile(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2, playerId
        )

        ApiClient.enqueue("get_player_profile", call, PlayerProfileCallback(loadingDialog, this@UserProfileActivityKt))
    }

    /**
     * Uploads the file at imagePath, which must already be set (onResume sets it) or imagePath!!
     * throws. The token is null when logged out, and UploadMediaCallback receives the dialog.
     */
    fun uploadProfilePhoto() {
        val imgFile = File(imagePath!!)
        val imageFile = ProgressRequestBody.createMultipartBodyPart(imgFile, null)
        val loadingDialog = AppUtils.showProgressDialog(this@UserProfileActivityKt, true)

        val call = NorviRex.apiService.uploadMedia(AppUtils.getDeviceId(this@UserProfileActivityKt),
            if (NorviRex.getInstance().isLoggedOut) null else NorviRex.getInstance().currentUser!!.accessToken,
            playerId, null, null, null, null, null, null, null, null, null, null, null, imageFile)
        ApiClient.enqueue("upload_media", call,
            UploadMediaCallback(loadingDialog, this@UserProfileActivityKt))
    }

    /**
     * Fetches completion progress for the current user's id rather than playerId; errors are only
     * logged. A positive "country_id" is written into the user and saved to both app state and
     * UserMasterTable.
     */
    fun loadPlayerProgress(isReload: Boolean) {
        val call = NorviRex.apiService.getPlayerProgress(
            AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2, NorviRex.getInstance().currentUser!!.userId
        )
        ApiClient.enqueue("get_player_progress", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.debug("err $error")
                    return
                }

                try {
                    val jsonObject = response!!.jsonObject
                    Logger.debug("player progress $jsonObject")
                    profileProgress = jsonObject.optInt("progress")
                    val countryId = jsonObject.optInt("country_id")
                    if (countryId > 0 && !NorviRex.getInstance().isLoggedOut) {
                        val user = NorviRex.getInstance().currentUser!!
                        user.countryId = countryId
                        NorviRex.getInstance().saveCurrentUser(user.toJson())
                        NorviRex.getInstance().localStore.insertRows(
                            UserMasterTable.tableName,
                            arrayOf(user.contentValue)
                        )
                    }
                    // isReload forces the bar update even at 100, so the completion animation
                    // plays after an edit. For example, isReload false with progress 100 hides the
                    // block at once, while isReload true plays the check and hides the block after
                    // 3 s.
                    if (isReload || profileProgress != 100) {
                        updateProgressBar()
                    } else {
                        binding.layProgress.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows the plan sheet from insightPricingData when it is cached. Otherwise it fetches with 0
     * and 0, caches the reply and shows it. No dialog is shown while fetching.
     */
    fun fetchProPlanData() {
        val pricingData = insightPricingData
        if (pricingData != null) {
            showPricingPlanDialog(pricingData)
            return
        }

        val call = NorviRex.apiService.getProDrawerPlanData(AppUtils.getDeviceId(this@UserProfileActivityKt),
            NorviRex.getInstance().accessToken2,
            0,0)
        ApiClient.enqueue("getProDrawerPlanData", call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(this@UserProfileActivityKt, error.message)
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.debug("getProDrawerPlanData $jsonObject")
                    try {
                        insightPricingData =
                            Gson().fromJson(jsonObject.toString(), InsightPricingPlanPaymentKt::class.java)
                        showPricingPlanDialog(insightPricingData)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Forwards the chosen plan to startUpgradePayment.
     */
    override fun onPlanSelect(proPlanItem: ProPlanItem?) {
        startUpgradePayment(proPlanItem)
    }


    /**
     * Builds an upgrade payment request and starts MakePaymentActivityKt for goProRequestCode, so
     * a successful payment reloads the profile. A null plan does nothing.
     */
    fun startUpgradePayment( proPlanItem: ProPlanItem?) {
        if (proPlanItem == null) {
            return
        }
        // Plan types containing "ANNUM_TSHIRT" become the title with each "_" turned into " + ",
        // so "ANNUM_TSHIRT" gives "ANNUM + TSHIRT". Other plans use their own title.
        var title = if (proPlanItem.planType.contains("ANNUM_TSHIRT"))
            proPlanItem.planType?.replace("_", " + ")
        else proPlanItem.title


        val paymentDetails = PaymentRequestDetails().apply {
            this.title = title
            paymentFor = "go_pro"
            planNote = proPlanItem.note
            this.planId = proPlanItem.planId
            // The discounted price is sent, and the coupon is left empty.
            this.price = proPlanItem.discountedPrice
            this.couponCode = ""
            tagForEvent = upgradeTag
            isUpgradePlan = 1

            //payment success and failure event
            paymentSuccessFullEventName = "upgrade_pro_purchase_successful"
            paymentCancelEventName = "upgrade_pro_cancel_subscription"

            //payment gateway selection event
            paymentGatewaySelectionEventName = "upgrade_payment_gateway"
        }

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentDetails)
        startActivityForResult(intent, goProRequestCode)
        AppUtils.applyActivityTransition(this, true)
    }

    // Collapses the app bar and scrolls the page to the given view
    fun scrollToView(view: View) {
        // view.top is read when the delayed task runs 700 ms later, and it is relative to the
        // view's direct parent. The scroll target is therefore correct only when the view is a
        // direct child of the scroll content.
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
            binding.nestedScrollView.smoothScrollTo(0, view.top)
        }, 700)
    }

    // Shows the player name as toolbar title once the app bar is collapsed
    fun setupToolbarTitle() {
        // The bar counts as collapsed once the offset is within one toolbar height of the full
        // range. For example, totalScrollRange 600 and toolbar height 150 give a threshold of
        // -450, so an offset of -500 shows spannableTitle and -300 shows " ". applyTitleFont must
        // run first, or the title is null.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -appBarLayout.totalScrollRange + binding.toolbar.height) {
                binding.collapsingToolbar.title = spannableTitle
                val typeface = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
            } else {
                binding.collapsingToolbar.title = " "
            }
        })
    }

}
