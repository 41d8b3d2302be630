/*
 * Shows and edits a tournament's scoring settings: wide and no-ball runs, legal-delivery switches,
 * wagon-wheel and shot-selection switches, an ignore-rule set with its overs list, and the
 * pair-cricket values used for hundred-ball matches. onCreate inflates the binding and calls
 * setupViews, which reads the tournament id, overs and match type from the intent extras, shows or
 * hides sections by match type, wires the buttons and then calls loadScoringSettings to fill the
 * form from the server. Plus and minus handlers change counter fields and copy each value into its
 * text view. saveSettings later reads mostly those text views and switches rather than the fields,
 * so the two must stay in step. A successful save finishes the activity; reset clears the main
 * controls and saves at once.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.TournamentSettingsBinding
import utils.AppUtils
import logging.Logger
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class TournamentSettingsActivityKt : BaseActivity() {
    /**
     * Replaced in setupViews by the "tournament_id" extra, or 0 when there are no extras; used as
     * the id in both API calls and as the suffix of the match-overs preference key.
     */
    private var tournamentId: Int = -1
    /**
     * Only checked in setupViews: a value above 0 shows the ignore-overs section.
     */
    private var matchOvers: Int = -1
    /**
     * Starts at 1, the same value resetSettings restores; loadScoringSettings overwrites it, and a
     * missing server key gives 0.
     */
    private var widesRuns: Int = 1
    private var noBallsRuns: Int = 1
    /**
     * Set in onCreate before setupViews runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TournamentSettingsBinding
    private var runsLoosePerWicketPair: Int = 5
    private var runsGainedPerWicketPair: Int = 0
    /**
     * A value of 0 is shown as "All" after a decrement, but is still sent as the number 0.
     */
    private var penalisedWicketsPerPlayerPair: Int = 0
    /**
     * Stays empty when the extra is absent; then no section is hidden by type and the pair fields
     * are left out of the save request.
     */
    private var matchType = ""

    /**
     * Asks for confirmation first; the dialog's click goes to onSaveConfirmed, which saves only
     * for the action button.
     */
    fun showSaveChangesDialog(view: View) {
        val onClickListener = View.OnClickListener { view -> this.onSaveConfirmed(view) }

        if (binding.btnReset.getVisibility() == View.GONE) AppUtils.showAlertDialog(
            this,
            getString(R.string.title_save_changes),
            getString(R.string.msg_save_changesp_tournament),
            "",
            true,
            3,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            onClickListener,
            false
        )
        else AppUtils.showAlertDialog(
            this,
            getString(R.string.title_save_changes),
            getString(R.string.msg_save_changesp_tournament),
            "",
            true,
            3,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            onClickListener,
            false
        )
    }

    fun onSaveConfirmed(view: View) {
        // Only a click on the view with id btnAction saves; any other view id passed in does
        // nothing.
        if (view.getId() == R.id.btnAction) {
            saveSettings()
        }
    }

    fun decrementRunsLoose(view: View?) {
        // Floors at 0: from 1 a tap gives 0, and further taps keep 0. The increment has no upper
        // bound.
        if (runsLoosePerWicketPair > 0) runsLoosePerWicketPair--
        binding.tvRunLoos.setText(runsLoosePerWicketPair.toString())
    }

    fun incrementRunsLoose(view: View?) {
        runsLoosePerWicketPair++
        binding.tvRunLoos.setText(runsLoosePerWicketPair.toString())
    }

    fun decrementPenalisedWickets(view: View?) {
        if (penalisedWicketsPerPlayerPair > 0) penalisedWicketsPerPlayerPair--
        binding.tvPenalisedWicket.setText(if (penalisedWicketsPerPlayerPair == 0) "All" else penalisedWicketsPerPlayerPair.toString())
    }

    fun incrementPenalisedWickets(view: View?) {
        penalisedWicketsPerPlayerPair++
        binding.tvPenalisedWicket.setText(penalisedWicketsPerPlayerPair.toString())
    }

    fun showOversPicker(view: View?) {
        val powerPlayOversDialogFragment = PowerPlayOversDialogFragment.newInstance()
        val bundle = Bundle()
        // Match overs come from shared preferences under MATCH_OVERS_PREFIX + "_" + tournamentId,
        // with "50" when the key is missing.
        val stringPref = SharedPrefs.getInstance(
            this,
            PrefKeys.PREFS_NAME
        )
            .getString(PrefKeys.MATCH_OVERS_PREFIX + "_" + tournamentId, "50")
        // The picker gets the current overs text so it can start from the saved selection.
        bundle.putString("overs", binding.tvSelectedOvers.getText().toString())
        bundle.putInt(
            "match_overs",
            if (stringPref.isEmpty()) 50 else stringPref.toInt()
        )
        powerPlayOversDialogFragment.setArguments(bundle)
        powerPlayOversDialogFragment.show(supportFragmentManager, powerPlayOversDialogFragment.getTag())
    }

    fun showResetDialog(view: View) {
        // Same routing as the save dialog: only the btnAction click reaches resetSettings.
        val onClickListener = View.OnClickListener { view -> this.onResetConfirmed(view) }

        AppUtils.showAlertDialog(
            this,
            getString(R.string.title_reset_settings),
            getString(R.string.msg_reset_setting),
            "",
            true,
            3,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            onClickListener,
            false
        )
    }

    fun onResetConfirmed(view: View) {
        if (view.getId() == R.id.btnAction) {
            resetSettings()
        }
    }

    fun decrementWidesRuns(view: View?) {
        // Floors at 0 like the other counters; the text view is refreshed even when the value did
        // not change.
        if (widesRuns > 0) widesRuns--
        binding.tvWideBallRuns.setText(widesRuns.toString())
    }

    fun incrementWidesRuns(view: View?) {
        widesRuns++
        binding.tvWideBallRuns.setText(widesRuns.toString())
    }

    fun decrementNoBallsRuns(view: View?) {
        // Floors at 0; saveSettings sends this text view's content, so the setText here is what
        // reaches the server.
        if (noBallsRuns > 0) noBallsRuns--
        binding.tvNoBallRuns.setText(noBallsRuns.toString())
    }

    fun incrementNoBallsRuns(view: View?) {
        noBallsRuns++
        binding.tvNoBallRuns.setText(noBallsRuns.toString())
    }

    fun decrementRunsGained(view: View?) {
        // Floors at 0; the label is updated even when already at 0.
        if (runsGainedPerWicketPair > 0) runsGainedPerWicketPair--
        binding.tvRunGain.setText(runsGainedPerWicketPair.toString())
    }

    fun incrementRunsGained(view: View?) {
        runsGainedPerWicketPair++
        binding.tvRunGain.setText(runsGainedPerWicketPair.toString())
    }

    // Comma-separated list of the checked ignore rules, "-" when none is checked
    fun buildIgnoreRules(): String {
        // Rules are appended in fixed order A, B, C, D: with A and C checked the result is
        // "wides_legal_delivery,no_balls_legal_delivery".
        var rules: String =
            if ((binding.cbRuleA.isChecked())) "wides_legal_delivery" else ""
        if (binding.cbRuleB.isChecked()) {
            rules = if ((rules.length == 0)) "wides_runs" else ("$rules," +
                    "wides_runs")
        }
        if (binding.cbRuleC.isChecked()) {
            rules = if ((rules.length == 0)) "no_balls_legal_delivery" else ("$rules," +
                    "no_balls_legal_delivery")
        }
        if (binding.cbRuleD.isChecked()) {
            rules = if ((rules.length == 0)) "no_balls_runs" else ("$rules," +
                    "no_balls_runs")
        }
        // loadScoringSettings reads "-" and empty back as "no rules", so both round-trip to all
        // boxes unchecked only when the boxes were already clear.
        return if ((rules.length == 0)) "-" else rules
    }

    private fun loadScoringSettings() {
        // Fetches the stored settings for tournamentId; the progress dialog stays up until the
        // callback dismisses it on either path.
        val apiCall = NorviRex.apiService.getTournamentScoringSettings(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(),
            tournamentId
        )

        val dialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue(
            "get-tournament-scoring-settings",
            apiCall,
            object : ApiCallback() {

                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // On error the form keeps its layout defaults and the toast shows the server
                    // message.
                    if (error != null) {
                        ToastUtils.showToast(this@TournamentSettingsActivityKt, error.getMessage())
                        Logger.debug("err $error")
                        AppUtils.dismissDialog(dialog)
                    } else {
                        // A success without an error is taken to carry a response; the !! throws
                        // if it does not.
                        val data: JSONObject = response!!.jsonObject
                        Logger.debug("get tournament settings $data")

                        try {
                            // optInt gives 0 for a missing key, so an absent flag leaves the
                            // switch unchecked.
                            binding.switchWagonDotBall.setChecked(data.optInt("wagon_wheel_disable_dot_ball") == 1)
                            binding.switchWagon123.setChecked(data.optInt("wagon_wheel_disable_small_runs") == 1)
                            binding.switchWideBall.setChecked(data.optInt("wides_legal_delivery") == 1)
                            binding.switchNoBall.setChecked(data.optInt("no_balls_legal_delivery") == 1)
                            binding.switchShotSelection.setChecked(data.optInt("disable_shot_selection") == 1)
                            // The field is set first and then copied to the text view, keeping
                            // field and label equal for saveSettings.
                            setNoBallsRuns(data.optInt("no_balls_runs"))
                            binding.tvNoBallRuns.setText(noBallsRuns.toString())
                            setWidesRuns(data.optInt("wides_runs"))
                            binding.tvWideBallRuns.setText(widesRuns.toString())
                            val selectedOvers = data.optString("wide_no_balls_ignore_for_these_overs")
                            // An empty or "-" value keeps the current text; otherwise the comma
                            // list of overs is shown as received.
                            if (!AppUtils.isEmptyString(selectedOvers) && !selectedOvers.equals("-")) {
                                binding.tvSelectedOvers.setText(selectedOvers)
                            }

                            val rules = data.optString("wide_no_balls_ignore_rules")
                            // Checkboxes change only when rules are present; each is set by exact
                            // match, so "wides_runs,no_balls_runs" checks B and D and clears A and
                            // C.
                            if (!(AppUtils.isEmptyString(rules) || rules.equals("-"))) {
                                val ruleList = rules.split(",")
                                binding.cbRuleA.setChecked(ruleList.contains("wides_legal_delivery"))
                                binding.cbRuleB.setChecked(ruleList.contains("wides_runs"))
                                binding.cbRuleC.setChecked(ruleList.contains("no_balls_legal_delivery"))
                                binding.cbRuleD.setChecked(ruleList.contains("no_balls_runs"))
                            }
                            setPenalisedWicketsPerPlayerPair(data.optInt("penalised_wickets_per_player_pair"))
                            setRunsLoosePerWicketPair(data.optInt("runs_loos_per_wicket_pair"))
                            setRunsGainedPerWicketPair(data.optInt("runs_gained_per_wicket_pair"))
                            // When the value is 0 the label is left as the layout has it, not
                            // "All".
                            if (penalisedWicketsPerPlayerPair > 0) binding.tvPenalisedWicket.setText(
                                penalisedWicketsPerPlayerPair.toString()
                            )
                            binding.tvRunGain.setText(runsGainedPerWicketPair.toString())
                            binding.tvRunLoos.setText(runsLoosePerWicketPair.toString())
                            // optString gives "" for a missing key, which empties the field.
                            binding.edtStartInningRun.setText(data.optString("innings_score_start_from_pair"))
                            binding.switchSamePairAllowInSameInning.setChecked(data.optInt("same_pair_allow_in_same_innings_pair") == 1)
                            binding.switchBonusRunsEnable.setChecked(data.optInt("enable_bonus_runs") == 1)
                            binding.switchImpactPlayer.setChecked(data.optInt("enable_impact_player_rule") == 1)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Dismissed only after every view is filled, so the form is complete when
                        // the dialog goes away.
                        AppUtils.dismissDialog(dialog)

                        // An optional extra names a section to flash once loading is done; an
                        // unknown value highlights nothing.
                        if (getIntent().hasExtra("extra_setting_type")) {
                            val settingType = getIntent().getExtras()?.getString(
                                "extra_setting_type"
                            )
                            Logger.debug("settingType $settingType")

                            // A present extra whose value is null makes the !! throw
                            // NullPointerException.
                            if (settingType?.equals("SETTING_WD")!!) {
                                animateHighlight(binding.layWDruns)
                            } else if (settingType?.equals("SETTING_NB")!!) {
                                animateHighlight(binding.layNBruns)
                            } else if (settingType?.equals("SETTING_WW")!!) {
                                animateHighlight(binding.switchWagonDotBall)
                            }
                        }
                    }
                }
            })
    }

    /**
     * ArgbEvaluator blends the two colours channel by channel over 5000 ms; the view ends plain
     * white, replacing its earlier background.
     */
    fun animateHighlight(view: View) {
        val colorFrom: Int = ContextCompat.getColor(this, R.color.orange_dark)
        val colorTo: Int = ContextCompat.getColor(this, R.color.white)
        val colorAnimation: ValueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(), colorFrom, colorTo
        )
        colorAnimation.setDuration(5000)
        colorAnimation.addUpdateListener { animator ->
            view.setBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimation.start()
    }

    private fun setupViews() {
        // The !! throws if the theme provides no support action bar.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // Bundle.getInt returns 0 for a missing key, and the elvis gives 0 when there are no
        // extras at all.
        tournamentId = getIntent().getExtras()?.getInt("tournament_id") ?: 0
        matchOvers = getIntent().getExtras()?.getInt("match_overs") ?: 0
        setTitle(getString(R.string.menu_setting))

        // Shown here only when overs are known; the match-type checks below can still hide it.
        if (matchOvers > 0) binding.layIgnoreOvers.setVisibility(View.VISIBLE)

        if (getIntent().hasExtra("match_type")) {
            matchType = getIntent().getExtras()?.getString("match_type", "") ?: ""
        }

        Logger.debug("matchType $matchType")

        // Twenty-over and test matches hide the ignore-overs and impact-player sections.
        if (!AppUtils.isEmptyString(matchType) && (AppUtils.isTwentyOver(matchType) || AppUtils.isTestMatch(
                matchType
            ))
        ) {
            binding.layIgnoreOvers.setVisibility(View.GONE)
            binding.layImpactPlayer.setVisibility(View.GONE)
        }

        // One-day and hundred-ball matches hide the wagon-wheel section.
        if (!AppUtils.isEmptyString(matchType) && (AppUtils.isOneDay(matchType) || AppUtils.isHundredBallMatch(
                matchType
            ))
        ) {
            binding.layWagonWheel.setVisibility(View.GONE)
        }

        // Runs after the checks above, so a hundred-ball match ends with the pair section shown
        // and impact player hidden.
        if (!AppUtils.isEmptyString(matchType) && AppUtils.isHundredBallMatch(matchType)) {
            binding.layPairCricket.setVisibility(View.VISIBLE)
            binding.layImpactPlayer.setVisibility(View.GONE)
        }
        binding.btnDone.setOnClickListener { view: View -> this.showSaveChangesDialog(view) }
        binding.btnReset.setOnClickListener { view: View -> this.showResetDialog(view) }
        binding.ivWideBallMinus.setOnClickListener { view: View -> this.decrementWidesRuns(view) }
        binding.ivWideBallPlus.setOnClickListener { view: View -> this.incrementWidesRuns(view) }
        binding.ivNoBallMinus.setOnClickListener { view: View -> this.decrementNoBallsRuns(view) }
        binding.ivNoBallPlus.setOnClickListener { view: View -> this.incrementNoBallsRuns(view) }
        binding.ivRunGainMinus.setOnClickListener { view: View -> this.decrementRunsGained(view) }
        binding.ivRunGainPlus.setOnClickListener { view: View -> this.incrementRunsGained(view) }
        binding.ivRunLoosMinus.setOnClickListener { view: View -> this.decrementRunsLoose(view) }
        binding.ivRunLoosPlus.setOnClickListener { view: View -> this.incrementRunsLoose(view) }
        binding.ivPenalisedWicketMinus.setOnClickListener { view: View -> this.decrementPenalisedWickets(view) }
        binding.ivPenalisedWicketPlus.setOnClickListener { view: View -> this.incrementPenalisedWickets(view) }
        binding.tvSelectedOvers.setOnClickListener { view: View -> this.showOversPicker(view) }
        // Called last, after tournamentId and matchType are set, because the request uses
        // tournamentId.
        loadScoringSettings()
    }

    /**
     * Bonus runs, impact player and the pair values are left unchanged; only the controls below
     * are cleared.
     */
    private fun resetSettings() {
        binding.switchWagonDotBall.setChecked(false)
        binding.switchWagon123.setChecked(false)
        binding.switchWideBall.setChecked(false)
        binding.switchNoBall.setChecked(false)
        binding.cbRuleA.setChecked(false)
        binding.cbRuleB.setChecked(false)
        binding.cbRuleC.setChecked(false)
        binding.cbRuleD.setChecked(false)
        binding.switchShotSelection.setChecked(false)
        // Fields and labels are both reset, since saveSettings reads the labels.
        widesRuns = 1
        noBallsRuns = 1
        binding.tvNoBallRuns.setText(noBallsRuns.toString())
        binding.tvWideBallRuns.setText(widesRuns.toString())
        // An empty overs text is sent as an empty string, not "-".
        binding.tvSelectedOvers.setText("")
        // Saves at once, so a successful reset also closes the activity.
        saveSettings()
    }

    /**
     * Replaces the overs text; saveSettings sends it unchanged.
     */
    fun setSelectedOvers(selectedOvers: String) {
        binding.tvSelectedOvers.setText(selectedOvers)
    }

    private fun saveSettings() {
        // Switches go out as 1 or 0; counters go out as the strings shown in their text views.
        val requestBody = JsonObject()
        requestBody.addProperty(
            "wagon_wheel_disable_dot_ball",
            if ((binding.switchWagonDotBall.isChecked())) 1 else 0
        )
        requestBody.addProperty(
            "wagon_wheel_disable_small_runs",
            if ((binding.switchWagon123.isChecked())) 1 else 0
        )
        requestBody.addProperty(
            "wides_legal_delivery",
            if ((binding.switchWideBall.isChecked())) 1 else 0
        )
        requestBody.addProperty("wides_runs", binding.tvWideBallRuns.getText().toString())
        requestBody.addProperty(
            "wide_no_balls_ignore_for_these_overs",
            binding.tvSelectedOvers.getText().toString()
        )
        requestBody.addProperty(
            "no_balls_legal_delivery",
            if ((binding.switchNoBall.isChecked())) 1 else 0
        )
        requestBody.addProperty("no_balls_runs", binding.tvNoBallRuns.getText().toString())
        // Sends "-" when no ignore rule is checked.
        requestBody.addProperty("wide_no_balls_ignore_rules", buildIgnoreRules())
        requestBody.addProperty(
            "disable_shot_selection",
            if ((binding.switchShotSelection.isChecked())) 1 else 0
        )

        requestBody.addProperty(
            "enable_bonus_runs",
            if ((binding.switchBonusRunsEnable.isChecked())) 1 else 0
        )

        requestBody.addProperty(
            "enable_impact_player_rule",
            if ((binding.switchImpactPlayer.isChecked())) 1 else 0
        )

        // Pair settings go out only for hundred-ball matches; other match types omit these keys.
        if (!AppUtils.isEmptyString(matchType) && AppUtils.isHundredBallMatch(matchType)) {
            requestBody.addProperty(
                "runs_gained_per_wicket_pair",
                binding.tvRunGain.getText().toString()
            )
            requestBody.addProperty(
                "runs_loos_per_wicket_pair",
                binding.tvRunLoos.getText().toString()
            )
            // Sent from the field as a number, unlike the other counters, so an "All" label sends
            // 0.
            requestBody.addProperty(
                "penalised_wickets_per_player_pair",
                penalisedWicketsPerPlayerPair
            )
            requestBody.addProperty(
                "innings_score_start_from_pair",
                binding.edtStartInningRun.getText().toString()
            )
            requestBody.addProperty(
                "same_pair_allow_in_same_innings_pair",
                if ((binding.switchSamePairAllowInSameInning.isChecked())) 1 else 0
            )
        }

        Logger.debug("match settings request $requestBody")
        // Sends the device id, access token, tournament id and the built body.
        val apiCall = NorviRex.apiService.setMatchScoringSettings(
            AppUtils.getDeviceId(this), NorviRex.getInstance()
                .getAccessToken2(), tournamentId, requestBody
        )

        val dialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue(
            "set-match-scoring-settings",
            apiCall, object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Dismissed before checking the result so the dialog closes on both paths; on
                    // error the form stays open for another try.
                    AppUtils.dismissDialog(dialog)
                    if (error != null) {
                        ToastUtils.showToast(this@TournamentSettingsActivityKt, error.getMessage())
                        Logger.debug("err $error")
                        return
                    }
                    Logger.debug("match settings saved $requestBody")
                    // The activity closes only after the server accepts the save.
                    finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews, which reads it throughout.
        binding = TournamentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            // Finishes through AppUtils but still returns the result of super.
            AppUtils.finishActivity(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The getString title from setupViews passes through this method too.
     */
    override fun setTitle(title: CharSequence) {
        if (getSupportActionBar() != null) {
            val s = SpannableString(title)
            val font = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            // TypefaceSpan(Typeface) needs API 28, so older devices get the title without the
            // font.
            if (font != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                s.setSpan(TypefaceSpan(font), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            getSupportActionBar()!!.setTitle(s)

            // Also passes the plain title text and action bar to AppUtils.setActionBarTitle.
            AppUtils.setActionBarTitle(s.toString(), getSupportActionBar(), this)
        } else super.setTitle(title)
    }

    fun getNoBallsRuns(): Int {
        return noBallsRuns
    }

    fun getPenalisedWicketsPerPlayerPair(): Int {
        return penalisedWicketsPerPlayerPair
    }

    fun getRunsGainedPerWicketPair(): Int {
        return runsGainedPerWicketPair
    }

    fun getRunsLoosePerWicketPair(): Int {
        return runsLoosePerWicketPair
    }

    fun getTournamentId(): Int {
        return tournamentId
    }

    fun getWidesRuns(): Int {
        return widesRuns
    }

    /**
     * Setters only store the value; the caller must also update the matching text view, as
     * loadScoringSettings does, or a save will send the old label.
     */
    fun setNoBallsRuns(noBallsRuns: Int) {
        this.noBallsRuns = noBallsRuns
    }

    fun setPenalisedWicketsPerPlayerPair(penalisedWicketsPerPlayerPair: Int) {
        this.penalisedWicketsPerPlayerPair = penalisedWicketsPerPlayerPair
    }

    fun setRunsGainedPerWicketPair(runsGainedPerWicketPair: Int) {
        this.runsGainedPerWicketPair = runsGainedPerWicketPair
    }

    fun setRunsLoosePerWicketPair(runsLoosePerWicketPair: Int) {
        this.runsLoosePerWicketPair = runsLoosePerWicketPair
    }

    fun setWidesRuns(widesRuns: Int) {
        this.widesRuns = widesRuns
    }
}
