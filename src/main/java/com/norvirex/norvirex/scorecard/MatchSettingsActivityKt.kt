/*
 * Edits a match's scoring settings (wide and no-ball runs and legality, wagon-wheel and
 * shot-selection switches, the impact player flag and the pair-cricket wicket rules). It either
 * posts them to the scoring-settings API or, when the match id is not positive, returns them to
 * the caller as a JSON string in the result intent. setupViews reads the intent, hides sections by
 * match type, wires the steppers and dialogs, and then fills the form from a passed settings
 * string or from the API. Back and Up both go through the Save button's prompt. A
 * LocalBroadcastManager receiver, registered from onResume to onPause, reports when the LED
 * screen's Bluetooth connects.
 */
package com.norvirex.norvirex.scorecard

import kotlin.jvm.internal.Ref
import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import app.binding.ActivityMatchSettingsBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils

class MatchSettingsActivityKt : BaseActivity() {

    /**
     * Assigned in onCreate before setupViews runs; every listener and callback reaches the views
     * through it.
     */
    lateinit var binding: ActivityMatchSettingsBinding
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult, so
     * the two must stay equal.
     */
    private val requestCodeBluetooth: Int = 1
    /**
     * Holds -1 until setupViews, which reads "match_id" (0 when the intent has no extras). A value
     * of 0 or below means no server call: fetchMatchSettings returns early, and both save methods
     * return the JSON through setResult instead.
     */
    var matchId = -1
    /**
     * Only sent to the overs dialog, which receives 50 in its place whenever this is 0 or below.
     */
    private var matchOvers = -1
    /**
     * Both run counters start at 1, and resetSettings restores 1. Their minus buttons stop at 0
     * and their plus buttons have no upper limit.
     */
    var widesRuns = 1
    var noBallsRuns = 1
    /**
     * A value of 0 is shown as "All" by the minus button; the plus button shows the plain number.
     */
    var penalisedWicketsPerPlayerPair = 0
    /**
     * Defaults of 5 and 0. resetSettings does not restore them, and a fetch for a pair match
     * overwrites them, with 0 for a missing key.
     */
    var runsLostPerWicket = 5
    var runsGainedPerWicket = 0
    /**
     * Left empty when there is no "match_type" extra. In that case setupViews hides no section,
     * and fetchMatchSettings always hides the impact player section, because that section needs a
     * non-empty type.
     */
    var matchType = ""
    // Set by Back or Up, whose save prompt leaves the screen on No; the Save button's stays.
    private var leaveOnNo = false
    /**
     * The binding must be inflated and set before setupViews, because setupViews touches views and
     * listeners through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. On RESULT_OK
     * with data, it reads the picked device's name and address, shows the "connecting" text and
     * asks NorviRex to connect. The "connected" text comes later, from bluetoothReceiver. A
     * cancelled pick leaves the status unchanged.
     */
    private val bluetoothLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                Logger.debug("Bluetooth result success")

                val deviceName = result.data?.extras?.getString("extra_device_name")
                val deviceAddress = result.data?.extras?.getString("extra_device_Address")

                binding.tvBluetoothStatus.text =
                    getString(R.string.connecting_to, deviceName)
                binding.tvBluetoothStatus.visibility = View.VISIBLE
                NorviRex.getInstance().connectBluetooth(deviceName, deviceAddress)
            }
        }
    /**
     * Written only in onRequestPermissionsResult. checkBluetoothPermissions does not read it.
     */
    var bluetoothPermissionGranted = false


    /**
     * Reacts only when the status extra is true; a false or missing extra leaves the status text
     * as it was. The status text is updated first, so a failing analytics call is caught after the
     * UI has already changed.
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = intent.getBooleanExtra("extra_bluetooth_connection_status", false)
            if (isConnected) {
                showConnectedBluetooth()
                try {
                    AnalyticsTracker.getInstance(this@MatchSettingsActivityKt)
                        .logEvent("led_screen_connected", "matchId", matchId.toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Assigning title in setupViews reaches this override. It wraps the whole title in a span with
     * the Roboto Slab font, then passes the plain string to AppUtils.setActionBarTitle. Without an
     * action bar it falls back to the platform title.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            val face: Typeface? =
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            s.setSpan(face, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            AppUtils.setActionBarTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * Reads the extras first, because the visibility choices and the load both depend on matchId
     * and matchType. A "match" extra hides Reset, shows the action container and relabels Save for
     * the toss step. From then on, the hidden Reset button is the signal for the full save and for
     * loading the pair fields.
     */
    private fun setupViews() {

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        matchId = intent.extras?.getInt("match_id") ?: 0
        matchOvers = intent.extras?.getInt("match_overs") ?: 0

        title = getString(R.string.mnu_match_settings)

        if (intent.hasExtra("match")) {
            binding.btnReset.visibility = View.GONE
            binding.llActionContainer.visibility = View.VISIBLE
            binding.btnSave.setText(R.string.btn_next_toss)

            matchType = if (intent.hasExtra("match_type")) {
                intent.extras?.getString("match_type", "") ?: ""
            } else {
                ""
            }
        } else {
            matchType = if (intent.hasExtra("match_type")) {
                intent.extras?.getString("match_type", "") ?: ""
            } else {
                ""
            }
        }
        // For example, a pair type hides the powerplay and impact player sections but keeps the
        // cricket input section, unless that type is also one of the disabled types.
        if (!AppUtils.isEmptyString(matchType) && (AppUtils.isCricketInputDisabledType(matchType) || AppUtils.isImpactPlayerDisabledType(matchType))) {
            binding.cricketInputContainer.visibility = View.GONE
            binding.impactPlayerContainer.visibility = View.GONE
        }

        if (!AppUtils.isEmptyString(matchType) && (AppUtils.isPowerplayDisabledType(matchType) || AppUtils.isPairCricket(
                matchType
            ))
        ) {
            binding.powerplayContainer.visibility = View.GONE
        }

        if (!AppUtils.isEmptyString(matchType) && (AppUtils.isPairCricket(matchType))) {
            binding.powerplayContainer.visibility = View.GONE
            binding.impactPlayerContainer.visibility = View.GONE
        }
        // The switch cannot be toggled by hand; only fetchMatchSettings sets its checked state,
        // and saveMatchSettings sends it.
        binding.swImpactPlayer.isEnabled = false

        // Copies leaveOnNo and then clears it, so a later direct tap on Save answered No keeps the
        // user on the screen.
        binding.btnSave.setOnClickListener {
            val leave = leaveOnNo
            leaveOnNo = false
            val listener = View.OnClickListener {
                // The dialog calls this listener for both buttons; only btnAction saves, and No
                // after Back or Up leaves the screen without saving. A visible reset button on a
                // non-pair match saves the basic settings only. Every other case saves the full
                // set, pair fields included, and goes on to the toss callback.
                if (it.id == R.id.btnAction) {
                    if (
                        binding.btnReset.visibility != View.GONE &&
                        !AppUtils.isPairCricket(matchType)
                    ) {
                        saveMatchSettings()
                    } else
                        saveFullSettings()
                } else if (leave)
                    finish()
            }
            // Both prompts share the same listener; only the message changes, with the pair
            // cricket text used when Reset is hidden.
            if (binding.btnReset.visibility == View.GONE) {
                AppUtils.showAlertDialog(
                    this, getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes_pair_cricket),
                    "",
                    true,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    listener, false
                )
            } else {
                AppUtils.showAlertDialog(
                    this, getString(R.string.title_save_changes),
                    getString(R.string.msg_save_changes),
                    "",
                    true,
                    3,
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    listener, false
                )
            }
        }

        // Only Yes resets, and resetSettings saves at once, so a confirmed reset is also a save.
        binding.btnReset.setOnClickListener {
            AppUtils.showAlertDialog(
                this, getString(R.string.title_reset_settings),
                getString(R.string.msg_reset_setting),
                "",
                true,
                3,
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                {
                    if (it.id == R.id.btnAction) {
                        resetSettings()
                    }
                }, false
            )
        }


        // Each stepper updates its field and then writes it to its TextView. The save methods read
        // the runs from those TextViews, so both must stay in step.
        binding.ivWidesRunsMinus.setOnClickListener {
            if (widesRuns > 0)
                widesRuns--
            binding.tvWidesRunsCount.text = widesRuns.toString()
        }

        binding.ivWidesRunsPlus.setOnClickListener {
            widesRuns++
            binding.tvWidesRunsCount.text = widesRuns.toString()
        }

        binding.ivNbRunsMinus.setOnClickListener {
            if (noBallsRuns > 0)
                noBallsRuns--
            binding.tvNbRunsCount.text = noBallsRuns.toString()
        }

        binding.ivNbRunsPlus.setOnClickListener {
            noBallsRuns++
            binding.tvNbRunsCount.text = noBallsRuns.toString()
        }
        binding.ivRunsCountMinus.setOnClickListener {
            if (runsGainedPerWicket > 0)
                runsGainedPerWicket--
            binding.tvRunsCount.text = runsGainedPerWicket.toString()
        }

        binding.ivRunsCountPlus.setOnClickListener {
            runsGainedPerWicket++
            binding.tvRunsCount.text = runsGainedPerWicket.toString()
        }

        binding.ivRunsLostCountMinus.setOnClickListener {
            if (runsLostPerWicket > 0)
                runsLostPerWicket--
            binding.tvRunsLostCount.text = runsLostPerWicket.toString()
        }

        binding.ivRunsLostCountPlus.setOnClickListener {
            runsLostPerWicket++
            binding.tvRunsLostCount.text = runsLostPerWicket.toString()
        }

        // For example, from 1 a minus tap gives 0 and shows "All"; further minus taps stay at 0. A
        // plus tap from 0 shows "1".
        binding.ivWicketsCountMinus.setOnClickListener {
            if (penalisedWicketsPerPlayerPair > 0)
                penalisedWicketsPerPlayerPair--
            val value = penalisedWicketsPerPlayerPair

            binding.tvWicketsCount.text = if (value == 0) "All" else value.toString()
        }

        binding.ivWicketsCountPlus.setOnClickListener {
            penalisedWicketsPerPlayerPair++
            binding.tvWicketsCount.text = penalisedWicketsPerPlayerPair.toString()
        }

        // The dialog gets the current overs text and the match overs, with 50 when the match overs
        // are unknown or 0. setSelectedOvers writes a chosen value back into tvOvers.
        binding.tvOvers.setOnClickListener {
            val automaticOverDialog = PowerPlayOversDialogFragment.newInstance()

            val bundle = Bundle()
            bundle.putString("overs", binding.tvOvers.text.toString())
            bundle.putInt("match_overs", if (matchOvers <= 0) 50 else matchOvers)
            automaticOverDialog.arguments = bundle

            automaticOverDialog.show(supportFragmentManager, automaticOverDialog.tag)
        }

        // The picker opens here only when both permissions are already held. Otherwise the
        // permission request runs, and onRequestPermissionsResult opens the picker after both are
        // granted.
        binding.btnBluetooth.setOnClickListener {
            if (checkBluetoothPermissions()) {
                val intent = Intent(this, BluetoothDeviceSelectActivity::class.java)
                bluetoothLauncher.launch(intent)
            }
        }

        // A non-empty settings string is parsed locally with no network call. This path loads
        // neither the impact player flag nor the pair fields and never highlights a card. An
        // absent or empty string falls through to fetchMatchSettings.
        var settings: String? = ""
        if (intent.hasExtra("extra_match_settings_data")) {
            settings = intent.extras?.getString("extra_match_settings_data")

            if (!settings.isNullOrEmpty()) {
                val settingsJson = JSONObject(settings)

                // optInt and optString return 0 and "" for missing keys. So a missing flag leaves
                // its switch off, and a missing run count shows 0 rather than the default of 1.
                binding.swHideLedDots.isChecked =
                    settingsJson.optInt("wagon_wheel_disable_dot_ball") == 1
                binding.swSmall.isChecked =
                    settingsJson.optInt("wagon_wheel_disable_small_runs") == 1
                binding.swWdLegalDelivery.isChecked =
                    settingsJson.optInt("wides_legal_delivery") == 1
                binding.swNbLegalDelivery.isChecked =
                    settingsJson.optInt("no_balls_legal_delivery") == 1
                noBallsRuns = settingsJson.optInt("no_balls_runs")
                binding.tvNbRunsCount.text = noBallsRuns.toString()
                widesRuns = settingsJson.optInt("wides_runs")
                binding.tvWidesRunsCount.text = widesRuns.toString()
                val overs = settingsJson.optString("wide_no_balls_ignore_for_these_overs")
                binding.swShotSelection.isChecked =
                    settingsJson.optInt("disable_shot_selection") == 1
                binding.tvOvers.text = overs

                // "-" is how buildIgnoreRules writes an empty set. For "wides_runs,no_balls_runs",
                // only cbWdRuns and cbNbRuns end up checked. When the value is empty or "-", the
                // checkboxes keep their current state.
                val ignoreRules = settingsJson.optString("wide_no_balls_ignore_rules")
                if (!AppUtils.isEmptyString(ignoreRules) && ignoreRules != "-") {
                    val ruleList = ignoreRules.split(",")
                    binding.cbWdLegalDelivery.isChecked =
                        ruleList.contains("wides_legal_delivery")
                    binding.cbWdRuns.isChecked =
                        ruleList.contains("wides_runs")
                    binding.cbNbLegalDelivery.isChecked =
                        ruleList.contains("no_balls_legal_delivery")
                    binding.cbNbRuns.isChecked =
                        ruleList.contains("no_balls_runs")
                }

            } else {
                fetchMatchSettings()
            }

        } else {
            fetchMatchSettings()
        }

        // Shows "connected" on entry when a device name is already stored, without waiting for a
        // broadcast.
        if (!AppUtils.isEmptyString(NorviRex.bluetoothName)) {
            showConnectedBluetooth()
        }
    }

    /**
     * calling when user click on reset settings using dialog
     */
    private fun resetSettings() {
        // Resets only the five switches, the two run counters and the overs. The ignore-rule
        // checkboxes, the impact switch and the pair fields keep their values and are sent as they
        // stand. When matchId is not positive, the save that follows finishes the activity.
        binding.swHideLedDots.isChecked = false
        binding.swSmall.isChecked = false
        binding.swWdLegalDelivery.isChecked = false
        binding.swNbLegalDelivery.isChecked = false
        binding.swShotSelection.isChecked = false

        widesRuns = 1
        noBallsRuns = 1
        binding.tvNbRunsCount.text = noBallsRuns.toString()
        binding.tvWidesRunsCount.text = widesRuns.toString()
        val overs = ""
        binding.tvOvers.text = overs
        saveMatchSettings()
    }

    /**
     * show connected bluetooth and its name
     */
    private fun showConnectedBluetooth() {
        // Reads the name from NorviRex, not from the broadcast, so it shows whatever name is
        // stored there at the time.
        binding.tvBluetoothStatus.text =
            getString(R.string.connected_to, NorviRex.bluetoothName)

        binding.tvBluetoothStatus.visibility = View.VISIBLE
    }

    /**
     * set selected power play overs
     * @param selectedOvers overs
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvOvers.text = selectedOvers
    }

    /**
     * Paired with the registration in onResume, so connection broadcasts sent while the screen is
     * paused are not received here. Exceptions from super and from unregistering are both caught.
     */
    override fun onPause() {
        try {
            super.onPause()

            LocalBroadcastManager.getInstance(this).unregisterReceiver(bluetoothReceiver)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        try {
            super.onResume()
            LocalBroadcastManager.getInstance(this).registerReceiver(
                bluetoothReceiver,
                IntentFilter("intent_filter_bluetooth_data")
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * check for bluetooth permissions
     */
    private fun checkBluetoothPermissions(): Boolean {

        // Below API 31 it returns true with no check. On API 31 and up it requests only the
        // missing permissions and returns false. For example, with connect granted and scan not,
        // it requests scan alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 (API 31)+
            val connectPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            val scanPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)

            val permissionsToRequest = mutableListOf<String>()

            if (connectPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (scanPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.BLUETOOTH_SCAN)
            }

            if (permissionsToRequest.isNotEmpty()) {
                requestPermissions(permissionsToRequest.toTypedArray(), requestCodeBluetooth)
                return false
            }
        }
        return true
    }

    /**
     * The loop only logs results and may set the flag. The final decision re-checks both
     * permissions, so granting scan while denying connect leaves the flag false and the picker
     * closed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == requestCodeBluetooth) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.BLUETOOTH_CONNECT) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.info("bluetoothConnectPermissionGranted")
                        }
                    } else if (permissions[i] == Manifest.permission.BLUETOOTH_SCAN) {
                        // The flag that opens the picker is set again below from both
                        // permissions.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.info("msg", "READ granted")
                            bluetoothPermissionGranted = true

                        }
                    }

                }
            }
            bluetoothPermissionGranted =
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            if (bluetoothPermissionGranted) {
                val intent = Intent(this, BluetoothDeviceSelectActivity::class.java)
                bluetoothLauncher.launch(intent)
            }
        }
    }

    /**
     * fetch match settings
     */
    private fun fetchMatchSettings() {
        // Skips the request while matchId is not positive. Any other value is sent to the API as
        // it stands.
        if (matchId <= 0)
            return

        // A progress dialog is shown before the request is queued. On an error response, the
        // method shows the message as a toast, dismisses the dialog and stops without touching the
        // form.
        val api = NorviRex.apiService.getMatchScoringSettings(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, matchId
        )
        var loadingDialog: Dialog? = null
        loadingDialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue(
            "get-match-scoring-settings",
            api,
            object : ApiCallback() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        val message = errorResponse.message
                        ToastUtils.showError(this@MatchSettingsActivityKt, message)
                        Logger.debug("err $errorResponse")
                        AppUtils.dismissDialog(loadingDialog)
                        return
                    }
                    val data = baseResponse!!.jsonObject
                    Logger.debug("get match settings $data")
                    try {
                        binding.swHideLedDots.isChecked =
                            data.optInt("wagon_wheel_disable_dot_ball") == 1
                        binding.swSmall.isChecked =
                            data.optInt("wagon_wheel_disable_small_runs") == 1
                        binding.swWdLegalDelivery.isChecked =
                            data.optInt("wides_legal_delivery") == 1
                        binding.swNbLegalDelivery.isChecked =
                            data.optInt("no_balls_legal_delivery") == 1
                        noBallsRuns = data.optInt("no_balls_runs")
                        binding.tvNbRunsCount.text = noBallsRuns.toString()
                        widesRuns = data.optInt("wides_runs")
                        binding.tvWidesRunsCount.text = widesRuns.toString()
                        val overs = data.optString("wide_no_balls_ignore_for_these_overs")
                        binding.tvOvers.text = overs
                        binding.swShotSelection.isChecked =
                            data.optInt("disable_shot_selection") == 1

                        // The impact switch ends up checked only when the server flag is 1 and the
                        // type is non-empty, not pair and not a disabled type. Every other case
                        // unchecks it and hides its section, so the next saveMatchSettings sends
                        // 0.
                        if (data.optInt("enable_impact_player_rule") == 1 && !AppUtils.isEmptyString(matchType) && !AppUtils.isPairCricket(
                                matchType
                            ) && !AppUtils.isCricketInputDisabledType(matchType) && !AppUtils.isImpactPlayerDisabledType(matchType)) {
                            binding.swImpactPlayer.isChecked =
                                data.optInt("enable_impact_player_rule") == 1
                            binding.impactPlayerContainer.visibility = View.VISIBLE

                        } else {
                            binding.swImpactPlayer.isChecked = false
                            binding.impactPlayerContainer.visibility = View.GONE

                        }

                        val ignoreRules = data.optString("wide_no_balls_ignore_rules")
                        if (!AppUtils.isEmptyString(ignoreRules) && ignoreRules != "-") {
                            val ruleList = ignoreRules.split(",")
                            binding.cbWdLegalDelivery.isChecked =
                                ruleList.contains("wides_legal_delivery")
                            binding.cbWdRuns.isChecked =
                                ruleList.contains("wides_runs")
                            binding.cbNbLegalDelivery.isChecked =
                                ruleList.contains("no_balls_legal_delivery")
                            binding.cbNbRuns.isChecked =
                                ruleList.contains("no_balls_runs")
                        }

                        // The pair fields load for pair types or whenever Reset is hidden. A
                        // penalised count of 0 leaves tvWicketsCount with its current text, while
                        // a missing runs-lost key sets the field to 0 rather than 5.
                        if (AppUtils.isPairCricket(matchType) || binding.btnReset.visibility == View.GONE) {
                            penalisedWicketsPerPlayerPair =
                                data.optInt("penalised_wickets_per_player_pair")
                            runsLostPerWicket = data.optInt("runs_loos_per_wicket_pair")
                            runsGainedPerWicket = data.optInt("runs_gained_per_wicket_pair")
                            if (penalisedWicketsPerPlayerPair > 0)
                                binding.tvWicketsCount.text =
                                    penalisedWicketsPerPlayerPair.toString()

                            binding.tvRunsCount.text = runsGainedPerWicket.toString()
                            binding.tvRunsLostCount.text = runsLostPerWicket.toString()

                            val cricketStart = data.optString("innings_score_start_from_pair")
                            binding.tvStartFrom.text = cricketStart

                            binding.swSamePairMultipleTimes.isChecked =
                                data.optInt("same_pair_allow_in_same_innings_pair") == 1

                            binding.swAutomaticBonusRuns.isChecked =
                                data.optInt("enable_bonus_runs") == 1

                            // Within this branch, Reset is visible only on the pair-type path, so
                            // the action container shows for pair matches opened without the
                            // "match" extra.
                            if (binding.btnReset.visibility == View.VISIBLE)
                                binding.llActionContainer.visibility = View.VISIBLE

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after the parse, even when the catch was taken, so the dialog closes on
                    // every successful response.
                    AppUtils.dismissDialog(loadingDialog)

                    // Runs only after a successful fetch. SETTING_WD flashes the wides card,
                    // SETTING_NB flashes the no-ball card, and SETTING_WW flashes the three
                    // wagon-wheel and shot switches.
                    if (intent.hasExtra("extra_setting_type")) {
                        val extras = intent.extras
                        val settingType = extras?.getString("extra_setting_type")

                        Logger.debug("settingType $settingType")

                        if (settingType?.equals("SETTING_WD")!!) {
                            animateBackground(binding.wdCard)
                        } else if (settingType?.equals("SETTING_NB")!!) {
                            animateBackground(binding.nbCard)
                        } else if (settingType?.equals("SETTING_WW")!!) {
                            animateBackground(binding.swHideLedDots)
                            animateBackground(binding.swSmall)
                            animateBackground(binding.swShotSelection)
                        }
                    }
                }
            }
        )
    }

    /**
     * Each frame sets a plain background colour, so after the five seconds the view is left white,
     * whatever background it had before.
     */
    private fun animateBackground(targetView: View) {
        // Define the start and end colors for the animation
        val startColor = ContextCompat.getColor(this, R.color.orange_dark)
        val endColor = ContextCompat.getColor(this, R.color.white)

        // Create ValueAnimator to animate between the two colors
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimator.duration = 5000 // Animation duration in milliseconds
        colorAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                targetView.setBackgroundColor(animator.animatedValue as Int)
            }

        })

        // Start the animation
        colorAnimator.start()
    }

    /**
     * save match settings
     */
    private fun saveMatchSettings() {
        // Sends the flags as 0/1 ints and the run counts as the TextView strings. It includes the
        // impact player flag but no pair keys, and these are the same keys setupViews reads back
        // from "extra_match_settings_data".
        val matchSettings = JsonObject().apply {
            addProperty("wagon_wheel_disable_dot_ball", if (binding.swHideLedDots.isChecked) 1 else 0)

            addProperty("wagon_wheel_disable_small_runs", if (binding.swSmall.isChecked) 1 else 0)

            addProperty("wides_legal_delivery", if (binding.swWdLegalDelivery.isChecked) 1 else 0)

            addProperty("wides_runs", binding.tvWidesRunsCount.text.toString())

            addProperty("no_balls_legal_delivery", if (binding.swNbLegalDelivery.isChecked) 1 else 0)

            addProperty("no_balls_runs", binding.tvNbRunsCount.text.toString())

            addProperty(
                "wide_no_balls_ignore_for_these_overs",
                binding.tvOvers.text.toString()
            )
            addProperty("wide_no_balls_ignore_rules", buildIgnoreRules())
            addProperty("disable_shot_selection", if (binding.swShotSelection.isChecked) 1 else 0)
            addProperty("enable_impact_player_rule", if (binding.swImpactPlayer.isChecked) 1 else 0)
        }

        // With no positive match id, the settings return to the caller and the activity finishes;
        // no request is made.
        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", matchSettings.toString())
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        Logger.debug("match settings request $matchSettings")

        val api = NorviRex.apiService.setMatchScoringSettings(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, matchId, matchSettings
        )
        var loadingDialog: Dialog? = null
        loadingDialog = AppUtils.showProgressDialog(this, true)

        // The loading dialog is passed to the callback in a Ref.ObjectRef holder; this method does
        // not dismiss it.
        ApiClient.enqueue(
            "set-match-scoring-settings", api,
            MatchSettingsSaveCallback(Ref.ObjectRef<Dialog?>().apply { element = loadingDialog }, this)
        )
    }

    /**
     * save match settings including the pair cricket settings
     */
    private fun saveFullSettings() {
        // Adds the pair keys and omits enable_impact_player_rule. The penalised wickets come from
        // the field as an int, while the other counts are TextView strings. The request is logged
        // before the match id check, so the no-match path is logged as well.
        val matchSettings = JsonObject().apply {
            addProperty("wagon_wheel_disable_dot_ball", if (binding.swHideLedDots.isChecked) 1 else 0)

            addProperty("wagon_wheel_disable_small_runs", if (binding.swSmall.isChecked) 1 else 0)

            addProperty("wides_legal_delivery", if (binding.swWdLegalDelivery.isChecked) 1 else 0)

            addProperty("wides_runs", binding.tvWidesRunsCount.text.toString())

            addProperty("no_balls_legal_delivery", if (binding.swNbLegalDelivery.isChecked) 1 else 0)

            addProperty("no_balls_runs", binding.tvNbRunsCount.text.toString())

            addProperty("runs_gained_per_wicket_pair", binding.tvRunsCount.text.toString())

            addProperty("runs_loos_per_wicket_pair", binding.tvRunsLostCount.text.toString())

            addProperty(
                "penalised_wickets_per_player_pair",
                penalisedWicketsPerPlayerPair
            )

            addProperty("innings_score_start_from_pair", binding.tvStartFrom.text.toString())

            addProperty(
                "same_pair_allow_in_same_innings_pair",
                if (binding.swSamePairMultipleTimes.isChecked) 1 else 0
            )

            addProperty("enable_bonus_runs", if (binding.swAutomaticBonusRuns.isChecked) 1 else 0)


            addProperty(
                "wide_no_balls_ignore_for_these_overs",
                binding.tvOvers.text.toString()
            )

            addProperty("wide_no_balls_ignore_rules", buildIgnoreRules())

            addProperty("disable_shot_selection", if (binding.swShotSelection.isChecked) 1 else 0)
        }

        Logger.debug("match settings $matchSettings")

        if (matchId <= 0) {
            val intent = Intent()
            intent.putExtra("extra_match_settings_data", matchSettings.toString())
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        val api = NorviRex.apiService.setMatchScoringSettings(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2, matchId, matchSettings
        )
        var loadingDialog: Dialog? = null
        loadingDialog = AppUtils.showProgressDialog(this, true)

        // Uses a different callback from saveMatchSettings; this is the path the toss step's Save
        // takes.
        ApiClient.enqueue(
            "set-match-scoring-settings", api,
            MatchSettingsSaveAndTossCallback(Ref.ObjectRef<Dialog?>().apply { element = loadingDialog }, this)
        )
    }

    /**
     * Always lists the rules in the same order. For example, with the wides-legal and no-ball-runs
     * boxes checked it returns "wides_legal_delivery,no_balls_runs", and with none checked it
     * returns "-", which the loaders treat as empty.
     */
    fun buildIgnoreRules(): String {
        val rules = mutableListOf<String>()
        if (binding.cbWdLegalDelivery.isChecked) rules.add("wides_legal_delivery")
        if (binding.cbWdRuns.isChecked) rules.add("wides_runs")
        if (binding.cbNbLegalDelivery.isChecked) rules.add("no_balls_legal_delivery")
        if (binding.cbNbRuns.isChecked) rules.add("no_balls_runs")

        return if (rules.isEmpty()) "-" else rules.joinToString(",")
    }

    /**
     * Does not call super. The screen closes only when No calls finish or when a save returns a
     * result and finishes.
     */
    override fun onBackPressed() {
        leaveOnNo = true
        binding.btnSave.callOnClick()
    }

    /**
     * Up goes through the same save prompt, then the platform handler still runs and its result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
