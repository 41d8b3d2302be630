/*
 * Lets the user edit one recorded delivery, received as an OverBall in the launching intent, and
 * hands the changed ball back as the activity result. onCreate fills the screen from the ball
 * through refreshBallDetails and highlightSelectedShot. It then wires the cards, the extra-type
 * buttons, the run field and the boundary box so that each change writes straight into the shared
 * ball field. The bowler card and the wagon-wheel icon open other screens for a result, and
 * onActivityResult copies their answers into the ball. Done checks bye runs, settles the final
 * no-ball code and run split, and returns the ball with the positions it was opened with.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerDetail
import com.norvirex.norvirex.scorecard.WagonWheelActivityKt
import app.binding.EditBallBinding
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

class EditBallActivity : BaseActivity(), View.OnClickListener {
    /**
     * Match id from the intent, 0 if absent. It forms part of the per-match preference keys for
     * wide and no-ball runs and is passed to the screens started from here.
     */
    private var matchId = 0
    /**
     * position and parentPosition are read from the intent and sent back unchanged in the Done
     * result, so the caller can match the result to the ball it opened. position also goes to the
     * bowler change screen.
     */
    private var position = 0
    private var parentPosition = 0
    /**
     * The delivery being edited. Every listener writes into this one object, and the same object
     * is put into the Done result, so its fields hold the latest edits.
     */
    lateinit var ball: OverBall
    /**
     * The three players are read from the local store by the ids currently in ball each time
     * refreshBallDetails runs. The batsman cards copy them back into ball in either order.
     */
    lateinit var bowler: Player
    lateinit var striker: Player
    lateinit var nonStriker: Player
    private var initialExtraTypeId = 0
    /**
     * Stays true until the first click on batsman 1 has been handled; see that branch in onClick.
     */
    private var initialBatsmanSelection = true
    /**
     * Request codes that let onActivityResult tell the bowler picker's answer from the wagon
     * wheel's.
     */
    private val bowlerRequestCode = 2
    private val wagonRequestCode = 3

    private lateinit var binding: EditBallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditBallBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Missing int extras fall back to 0. The ball extra has no fallback: the !! throws if it
        // is absent.
        matchId = intent.extras?.getInt("match_id") ?: 0
        position = intent.extras?.getInt("position") ?: 0
        parentPosition = intent.extras?.getInt("extra_parent_position") ?: 0
        ball = intent.extras?.getParcelable<OverBall>("extra_ball_statistics")!!

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_edit_ball)

        // The extra type as the ball arrived is kept apart from ball.extraTypeId, which the
        // buttons change. The buttons hidden and the first highlight follow this saved value, so
        // the choice of buttons does not move while editing.
        initialExtraTypeId = ball.extraTypeId
        // Both calls read initialExtraTypeId, so they must come after it is assigned. The run
        // watcher is attached further down, so the setText inside refreshBallDetails does not
        // reach it here.
        refreshBallDetails()
        highlightSelectedShot()

        binding.viewBatsman1.root.setOnClickListener(this)
        binding.viewBatsman2.root.setOnClickListener(this)
        binding.cardBowler.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
        binding.btnWideBall.setOnClickListener(this)
        binding.btnNoBall.setOnClickListener(this)
        binding.btnBye.setOnClickListener(this)
        binding.btnLegBye.setOnClickListener(this)
        binding.ivWagonWheel.setOnClickListener(this)

        // select the striker card initially
        binding.viewBatsman1.root.callOnClick()

        // Ticking this box is the only place a boundary is set to 1. The run watcher and Done
        // clear the flag for runs that cannot be a boundary.
        binding.cbIsBoundary.setOnCheckedChangeListener { _, isChecked ->
            ball.isBoundry = if (isChecked) 1 else 0
        }

        // Typed runs go to extraRun when any extra type is set and to run otherwise, and the other
        // field is zeroed. Example: with extraTypeId 4 (bye), typing 2 gives extraRun 2 and run 0.
        // For a no ball from the bat (2 or 10) this also lands in extraRun until Done moves it to
        // run.
        binding.edtRun.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                    val ballRun = binding.edtRun.text!!.toString().toInt()
                    if (ball.extraTypeId > 0) {
                        ball.extraRun = ballRun
                        ball.run = 0
                    } else {
                        ball.run = ballRun
                        ball.extraRun = 0
                    }
                    if (ballRun != 0) {
                        // For any no-ball type, a non-zero run shows the choice of where the runs
                        // came from: bye, leg bye or bat.
                        if (ball.extraTypeId == 2
                            || ball.extraTypeId == 6
                            || ball.extraTypeId == 7
                            || ball.extraTypeId == 10
                            || ball.extraTypeId == 11
                            || ball.extraTypeId == 12
                        ) {
                            binding.layBye.visibility = View.VISIBLE
                        }
                        // Only 4 or 6 may be a boundary. Any other value hides and unticks the box
                        // and clears the ball's flag.
                        if (ballRun == 4 || ballRun == 6) {
                            binding.cbIsBoundary.visibility = View.VISIBLE
                        } else {
                            ball.isBoundry = 0
                            binding.cbIsBoundary.visibility = View.GONE
                            binding.cbIsBoundary.isChecked = false
                        }
                    } else {
                        // Zero runs can be neither a boundary nor have a run source, so those
                        // controls are hidden and reset.
                        binding.cbIsBoundary.visibility = View.GONE
                        binding.cbIsBoundary.isChecked = false
                        ball.isBoundry = 0
                        binding.layBye.visibility = View.GONE
                        binding.cbBye.isChecked = false
                        binding.cbLegBye.isChecked = false
                        binding.cbFromBat.isChecked = false
                    }
                } else {
                    // An empty field resets the controls like zero does, but run and extraRun keep
                    // their previous values.
                    ball.isBoundry = 0
                    binding.cbIsBoundary.visibility = View.GONE
                    binding.cbIsBoundary.isChecked = false
                    binding.layBye.visibility = View.GONE
                    binding.cbBye.isChecked = false
                    binding.cbLegBye.isChecked = false
                    binding.cbFromBat.isChecked = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Fills the header, run text, boundary box, extra buttons and the three player cards from
     * ball. It runs at start and again after a new bowler is chosen. Each view it sets is
     * overwritten on every call, except the buttons it hides, which are never shown again.
     */
    private fun refreshBallDetails() {
        binding.tvBall.text = ball.ball
        val boldText = arrayListOf<String>()
        ball.bowlerName?.let { boldText.add(it) }
        ball.batsmanName?.let { boldText.add(it) }
        binding.tvBallDetail.text = AppUtils.getHighlightedText(
            this,
            getString(R.string.ball_detail, ball.bowlerName, ball.batsmanName), boldText
        )
        // For no extra or a no ball from the bat (ids 0, 2 and 10), the runs shown are the
        // batsman's run. For every other type they are extraRun.
        if (ball.extraTypeId == 0 || ball.extraTypeId == 2 || ball.extraTypeId == 10) {
            binding.tvRun.text = ball.run.toString() + " Runs"
            // On a refresh after a bowler change, the watcher is attached, so this setText runs it
            // and it splits the value between run and extraRun again.
            binding.edtRun.setText(ball.run.toString())
        } else {
            binding.tvRun.text = ball.extraRun.toString() + " Runs"
            binding.edtRun.setText(ball.extraRun.toString())
        }

        if (ball.isBoundry != null && ball.isBoundry == 1) {
            binding.cbIsBoundary.visibility = View.VISIBLE
            binding.cbIsBoundary.isChecked = true
        } else {
            binding.cbIsBoundary.visibility = View.GONE
            binding.cbIsBoundary.isChecked = false
        }

        // Deliveries that arrived as a wide or no ball keep only the wide and no-ball buttons. All
        // others keep only bye and leg bye, so an edit cannot move a ball between these two
        // groups.
        if (isExtraDelivery()) {
            binding.btnBye.visibility = View.GONE
            binding.btnLegBye.visibility = View.GONE
        } else {
            binding.btnWideBall.visibility = View.GONE
            binding.btnNoBall.visibility = View.GONE
        }
        val localStore = NorviRex.getInstance().localStore
        // Each player is looked up by the id now in ball, so after a batsman swap the cards follow
        // the swapped ids. The !! on each id throws if it is null.
        bowler = localStore.getPlayer(ball.bowlerPlayerID!!)
        binding.tvBowlerName.text = bowler.name
        // A null photo shows the placeholder; otherwise the photo is loaded into the card image.
        if (bowler.photo == null) {
            binding.ivBowler.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                this,
                bowler.photo,
                binding.ivBowler,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        striker = localStore.getPlayer(ball.sbPlayerID!!)
        binding.viewBatsman1.tvPlayerName.text = striker.name
        if (striker.photo == null) {
            binding.viewBatsman1.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                this,
                striker.photo,
                binding.viewBatsman1.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }

        nonStriker = localStore.getPlayer(ball.nsbPlayerID!!)
        binding.viewBatsman2.tvPlayerName.text = nonStriker.name
        if (nonStriker.photo == null) {
            binding.viewBatsman2.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            AppUtils.loadImage(
                this,
                nonStriker.photo,
                binding.viewBatsman2.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Every card or bowler tap marks the ball as edited, even if nothing ends up changing.
            R.id.viewBatsman1 -> {
                ball.edit = true
                selectCard(binding.viewBatsman1.root)
                deselectCard(binding.viewBatsman2.root)
                // The first click on batsman 1 is the one made in onCreate to show the starting
                // selection. It must not swap the batsmen, so the swap is skipped once through
                // initialBatsmanSelection. Later clicks put the batsmen back as they were loaded.
                if (!initialBatsmanSelection) {
                    restoreBatsmenToBall()
                }
                initialBatsmanSelection = false
            }
            R.id.viewBatsman2 -> {
                ball.edit = true
                selectCard(binding.viewBatsman2.root)
                deselectCard(binding.viewBatsman1.root)
                // Makes the loaded non-striker the striker in ball. Tapping this card again writes
                // the same order again; it does not swap back.
                syncBatsmenToBall()
            }
            R.id.cardBowler -> {
                ball.edit = true
                // The picker gets the current bowler and the other team's id. Its answer returns
                // under bowlerRequestCode.
                val bowlingPlayerInfo =
                    PlayerDetail(bowler.name, bowler.pkPlayerId)
                val bowlingChange = Intent(this, ChangesPlayerActivityKt::class.java)
                bowlingChange.putExtra("extra_player", bowlingPlayerInfo)
                bowlingChange.putExtra("teamId", ball.oppositeTeamId)
                bowlingChange.putExtra("match_id", matchId)
                bowlingChange.putExtra("extra_is_bowler_change", true)
                bowlingChange.putExtra("position", position)
                startActivityForResult(bowlingChange, bowlerRequestCode)
            }
            R.id.ivWagonWheel -> {
                // With no fielder recorded (dcPlayerId 0 or less), an empty detail with id 0 is
                // sent. The !! throws if dcPlayerId is null.
                var playerInfo = PlayerDetail("", 0)
                if (ball.dcPlayerId!! > 0) {
                    val localStore = NorviRex.getInstance().localStore
                    playerInfo = PlayerDetail(
                        localStore.getUserName(ball.dcPlayerId!!), ball.dcPlayerId!!
                    )
                }
                val wagon = Intent(this, WagonWheelActivityKt::class.java)
                wagon.putExtra("match_id", matchId)
                wagon.putExtra("striker", striker)
                // Sends extraRun as text when it is above zero, otherwise run. Example: a wide
                // with extraRun 1 sends "1"; a 4 off the bat sends "4".
                wagon.putExtra("extra_wagon_run", if (ball.extraRun > 0) "" + ball.extraRun else "" + ball.run)
                wagon.putExtra("wagon_is_boundary", ball.isBoundry != null && ball.isBoundry == 1)
                // The whole ball is sent too. The wagon values come back as separate extras and
                // are written in onActivityResult.
                wagon.putExtra("extra_ball_statistics", ball)
                wagon.putExtra("extra_player", playerInfo) //fielder selected
                wagon.putExtra("teamId", ball.oppositeTeamId)
                wagon.putExtra("extra_is_bowler_change", false)
                wagon.putExtra("extra_fielder_change", true)
                startActivityForResult(wagon, wagonRequestCode)
            }
            R.id.btnWideBall, R.id.btnNoBall, R.id.btnBye, R.id.btnLegBye -> {
                btnCommonClick(v)
            }
            R.id.btnDone -> {
                // Done is refused for a bye (4) or leg bye (3) with no runs. A toast is shown, the
                // run field gets focus and the screen stays open.
                if ((ball.extraTypeId == 4 || ball.extraTypeId == 3) && ball.extraRun == 0) {
                    val msg = getString(R.string.bye_run_non_zero)
                    ToastUtils.showToast(this, msg)
                    binding.edtRun.requestFocus()
                    binding.edtRun.isFocusable = true
                } else {
                    // For any no-ball type, the code and id are rebuilt from the run-source boxes,
                    // so a box changed after pressing the no-ball button is applied here.
                    if (ball.extraTypeId == 2
                        || ball.extraTypeId == 6
                        || ball.extraTypeId == 7
                        || ball.extraTypeId == 10
                        || ball.extraTypeId == 11
                        || ball.extraTypeId == 12
                    ) {
                        ball.extraTypeCode = computeExtraTypeCode(ball)
                        ball.extraTypeId = computeExtraTypeId(ball)
                        if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                            val ballRun = binding.edtRun.text!!.toString().toInt()
                            // After the rebuild, only a no ball from the bat (2 or 10) credits the
                            // runs to the batsman. With bye or leg bye ticked they become
                            // extraRun. Example: bye ticked, isCountBall 1, text 2 gives id 12,
                            // extraRun 2 and run 0.
                            if (ball.extraTypeId == 2 || ball.extraTypeId == 10) {
                                ball.extraRun = 0
                                ball.run = ballRun
                            } else {
                                ball.extraRun = ballRun
                                ball.run = 0
                            }

                            // Runs below 4 cannot be a boundary, so the flag is cleared even if it
                            // was ticked earlier.
                            if (ballRun < 4) {
                                ball.isBoundry = 0
                            }
                        }
                    }
                    ball.edit = true
                    // The result carries the edited ball and the two positions read at start.
                    val data = Intent()
                    data.putExtra("extra_ball_statistics", ball)
                    data.putExtra("position", position)
                    data.putExtra("extra_parent_position", parentPosition)
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * Handles the four extra-type buttons as one group. Each tap first clears all four selected
     * flags and resets the no-ball run-source group. The branch for the tapped button then sets
     * the extra fields, moves the typed runs between run and extraRun, and recolours the buttons.
     */
    private fun btnCommonClick(v: View) {
        binding.btnWideBall.isSelected = false
        binding.btnNoBall.isSelected = false
        binding.btnBye.isSelected = false
        binding.btnLegBye.isSelected = false
        binding.layBye.visibility = View.GONE
        binding.layBye.clearCheck()
        binding.cbBye.isChecked = false
        binding.cbLegBye.isChecked = false
        binding.cbFromBat.isChecked = false

        /**
         *  cancel the selection if user tap again on same selected item
         */

        when (v.id) {
            R.id.btnWideBall -> {
                // A tap on a set wide clears it only when the ball did not arrive as an extra. For
                // a ball that arrived as a wide the test fails, so the wide is set again and
                // cannot be removed.
                if (isWideType(ball.extraTypeId) && !isExtraDelivery()) {
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.run = ballRun
                        ball.extraRun = 0
                    }
                } else {
                    binding.btnWideBall.isSelected = true
                    //If wide ball is legal then set extraType code WD-L
                    // else set code WD manually
                    if (ball.isCountBall == 1 && SharedPrefs.getInstance(
                            NorviRex.getInstance().applicationContext,
                            PrefKeys.PREF_NAME
                        ).getBoolean("pref_wide_ball_legal_ball-$matchId", false)
                    ) {
                        ball.extraTypeCode = "WD-L"
                    } else {
                        ball.extraTypeCode = "WD"
                    }
                    // The id is looked up from the code in the local store, unlike bye and leg
                    // bye, which set fixed ids.
                    ball.extraTypeId =
                        NorviRex.localStore.getExtraTypeId(ball.extraTypeCode)
                    // extraTypeRun takes the per-match wide run value stored in preferences.
                    ball.extraTypeRun =
                        SharedPrefs.getInstance(
                            NorviRex.getInstance().applicationContext,
                            PrefKeys.PREF_NAME
                        )
                            .getInt("pref_wide_ball_runs-" + matchId)
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.extraRun = ballRun
                        ball.run = 0
                    }
                    // The background colour marks the chosen button; the other three are set back
                    // to the selector drawable.
                    binding.btnWideBall.setBackgroundResource(R.color.win_team)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }
            R.id.btnNoBall -> {
                // Same toggle rule as the wide: a set no ball clears only on a ball that did not
                // arrive as an extra.
                if (isNoBallType(ball.extraTypeId) && !isExtraDelivery()) {
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.run = ballRun
                        ball.extraRun = 0
                    }
                } else {
                    // With runs above zero, the run-source group is shown with From bat ticked.
                    // The other two boxes were cleared at the top of this method.
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString()) && binding.edtRun.text!!.toString()
                            .toInt() > 0
                    ) {
                        binding.layBye.visibility = View.VISIBLE
                        binding.cbFromBat.isChecked = true
                    }
                    binding.btnNoBall.isSelected = true
                    ball.extraTypeRun =
                        SharedPrefs.getInstance(
                            NorviRex.getInstance().applicationContext,
                            PrefKeys.PREF_NAME
                        ).getInt("pref_no_ball_runs-$matchId")
                    // The bye and leg-bye boxes were cleared above, so this always gives NB or
                    // NB-L (ids 2 or 10), and the when below gives the runs to the batsman. Done
                    // rebuilds both values from the boxes.
                    ball.extraTypeCode = computeExtraTypeCode(ball)
                    ball.extraTypeId = computeExtraTypeId(ball)

                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        when (ball.extraTypeId) {
                            2,
                            10
                            -> {
                                ball.extraRun = 0
                                ball.run = ballRun
                            }
                            else -> {
                                ball.extraRun = ballRun
                                ball.run = 0
                            }
                        }
                    }
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.color.win_team)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }
            R.id.btnBye -> {
                // Bye and leg bye use fixed codes and ids and no extraTypeRun. A second tap
                // returns the ball to no extra and the runs to the batsman.
                if (ball.extraTypeId == 4) {
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.run = ballRun
                        ball.extraRun = 0
                    }
                } else {
                    binding.btnBye.isSelected = true
                    ball.extraTypeCode = "B"
                    ball.extraTypeId =
                        4
                    ball.extraTypeRun = 0
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.extraRun = ballRun
                        ball.run = 0
                    }
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.color.win_team)
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                }
            }
            R.id.btnLegBye -> {
                // Mirrors the bye branch with code LB and id 3.
                if (ball.extraTypeId == 3) {
                    binding.btnLegBye.setBackgroundResource(R.drawable.score_out_selector)
                    ball.extraTypeRun = 0
                    ball.extraTypeId = 0
                    ball.extraTypeCode = ""
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.run = ballRun
                        ball.extraRun = 0
                    }
                } else {
                    binding.btnLegBye.isSelected = true
                    ball.extraTypeCode = "LB"
                    ball.extraTypeId =
                        3
                    ball.extraTypeRun = 0
                    if (!AppUtils.isEmptyString(binding.edtRun.text!!.toString())) {
                        val ballRun = binding.edtRun.text!!.toString().toInt()
                        ball.extraRun = ballRun
                        ball.run = 0
                    }
                    binding.btnWideBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnNoBall.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnBye.setBackgroundResource(R.drawable.score_out_selector)
                    binding.btnLegBye.setBackgroundResource(R.color.win_team)
                }
            }
        }
    }

    /**
     * Writes the loaded batsmen into ball in swapped order, by both id and name, so the
     * non-striker becomes the striking batsman.
     */
    private fun syncBatsmenToBall() {
        ball.sbPlayerID = nonStriker.pkPlayerId
        ball.nsbPlayerID = striker.pkPlayerId
        ball.batsmanName = nonStriker.name
        ball.batsmanBName = striker.name
    }

    /**
     * Writes the batsmen into ball in the order they were loaded.
     */
    private fun restoreBatsmenToBall() {
        ball.sbPlayerID = striker.pkPlayerId
        ball.nsbPlayerID = nonStriker.pkPlayerId
        ball.batsmanName = striker.name
        ball.batsmanBName = nonStriker.name
    }

    /**
     * Marks a card as chosen. The view must be a CardView with imgSelected and
     * cvSelectedBackground children, or the cast or the lookups fail.
     */
    fun selectCard(view: View) {
        val cardView = view as CardView
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color))
        view.findViewById<View>(R.id.imgSelected).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility =
            View.VISIBLE
        cardView.cardElevation = 10f
    }

    /**
     * Undoes selectCard: white background, hidden markers and the lower elevation.
     */
    fun deselectCard(view: View) {
        val cardView = view as CardView
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.white
            )
        )
        view.findViewById<View>(R.id.imgSelected).visibility = View.GONE
        view.findViewById<View>(R.id.cvSelectedBackground).visibility =
            View.GONE
        cardView.cardElevation = 4f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a null intent leaves the ball unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == bowlerRequestCode) {
                // Only a returned player changes the bowler, but the details are redrawn in either
                // case.
                val bowler = data.extras?.getParcelable<Player>("Selected Player")
                bowler?.let {
                    ball.bowlerPlayerID = it.pkPlayerId
                    ball.bowlerName = it.name
                }
                refreshBallDetails()
            } else if (requestCode == wagonRequestCode) {
                val range = data.extras?.getDouble("extra_wagon_angle") ?: 0.0
                val percentage = data.extras?.getDouble("extra_wagon_percentage") ?: 0.0
                val playerId = data.extras?.getInt("playerId") ?: 0
                val rsPlayerId = data.getIntExtra("rs_playerId", 0)
                val runsSaved = data.getIntExtra("runs_saved", 0)
                val rmPlayerId = data.getIntExtra("rm_playerId", 0)
                val runsMissed = data.getIntExtra("runs_missed", 0)
                var wagonPart = 0
                // The angle maps to one of eight 45-degree sectors numbered from 1, capped at 8;
                // an angle of 0 or less leaves part 0. Example: 100 degrees gives 100/45 + 1 =
                // 3.2, which becomes part 3; 360 gives 9, capped to 8.
                if (range > 0) {
                    wagonPart = (((range / 45) + 1).toInt())
                }
                if (wagonPart > 8) {
                    wagonPart = 8
                }
                // Percentage and degrees are truncated to whole numbers. Missing extras become 0,
                // so a result with no fielder sets dcPlayerId to 0.
                ball.wagonPercentage = percentage.toInt()
                ball.wagonDegrees = range.toInt()
                ball.wagonPart = wagonPart
                ball.dcPlayerId = playerId
                ball.fkRSPlayerID = rsPlayerId
                ball.fkRMPlayerID = rmPlayerId
                ball.savedRuns = runsSaved
                ball.missedRuns = runsMissed
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes without calling setResult, so the caller gets a cancelled result
        // and no edited ball.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Chooses the no-ball code from the run-source boxes, checking bye before leg bye. The -L form
     * is used when isCountBall is 1. It is called only for no-ball types.
     */
    private fun computeExtraTypeCode(ball: OverBall): String {
        return if (binding.cbBye.isChecked) {
            if (ball.isCountBall == 1) {
                "NB-B-L"
            } else {
                "NB-B"
            }
        } else {
            if (binding.cbLegBye.isChecked) {
                if (ball.isCountBall == 1) {
                    "NB-LB-L"
                } else {
                    "NB-LB"
                }
            } else {
                if (ball.isCountBall == 1) {
                    "NB-L"
                } else {
                    "NB"
                }
            }
        }
    }

    /**
     * Returns the id that matches computeExtraTypeCode for the same boxes and isCountBall, so the
     * two must change together. Example: leg bye ticked with isCountBall 0 gives NB-LB and 6.
     */
    private fun computeExtraTypeId(ball: OverBall): Int {
        return if (binding.cbBye.isChecked) {
            if (ball.isCountBall == 1) {
                12
            } else {
                7
            }
        } else {
            if (binding.cbLegBye.isChecked) {
                if (ball.isCountBall == 1) {
                    11
                } else {
                    6
                }
            } else {
                if (ball.isCountBall == 1) {
                    10
                } else {
                    2
                }
            }
        }
    }

    // Extra type ids: 1/9 wide, 2/10 no ball, 3 leg bye, 4 bye,
    // 6/11 no ball with leg byes, 7/12 no ball with byes
    private fun isExtraDelivery(): Boolean {
        // Tests the type the ball arrived with, not the current one. This keeps the hidden buttons
        // and the toggle tests in btnCommonClick fixed while editing.
        return initialExtraTypeId == 1 || initialExtraTypeId == 2 || initialExtraTypeId == 6 || initialExtraTypeId == 7 || initialExtraTypeId == 9 || initialExtraTypeId == 10 || initialExtraTypeId == 11 || initialExtraTypeId == 12
    }

    private fun isNoBallType(extraTypeId: Int): Boolean {
        // Unlike isExtraDelivery, this tests the current id passed in, so it follows button taps.
        return extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7 || extraTypeId == 10 || extraTypeId == 11 || extraTypeId == 12
    }

    private fun isWideType(extraTypeId: Int): Boolean {
        return extraTypeId == 1 || extraTypeId == 9
    }

    /**
     * Marks the starting button from initialExtraTypeId. For a no ball with runs, it also shows
     * the run-source group and ticks the matching box: leg bye for 6 or 11, bye for 7 or 12, From
     * bat for 2 or 10. Id 0 and any unlisted id mark nothing.
     */
    private fun highlightSelectedShot() {
        when (initialExtraTypeId) {
            1, 9 -> {
                binding.btnWideBall.isSelected = true
                binding.btnWideBall.setBackgroundResource(R.color.win_team)
            }
            2, 10, 6, 11, 7, 12 -> {
                binding.btnNoBall.isSelected = true
                binding.btnNoBall.setBackgroundResource(R.color.win_team)
                if (ball.run > 0 || ball.extraRun > 0) {
                    binding.layBye.visibility = View.VISIBLE
                    if (initialExtraTypeId == 6) {
                        binding.cbLegBye.isChecked = true
                    } else if (initialExtraTypeId == 7) {
                        binding.cbBye.isChecked = true
                    } else if (initialExtraTypeId == 11) {
                        binding.cbLegBye.isChecked = true
                    } else if (initialExtraTypeId == 12) {
                        binding.cbBye.isChecked = true
                    } else {
                        binding.cbFromBat.isChecked = true
                    }
                }
            }
            3 -> {
                binding.btnLegBye.isSelected = true
                binding.btnLegBye.setBackgroundResource(R.color.win_team)
            }
            4 -> {
                binding.btnBye.isSelected = true
                binding.btnBye.setBackgroundResource(R.color.win_team)
            }
        }
    }
}
