/*
 * Shows one innings of a match as a scorecard. It reads the innings number and match id from the
 * fragment arguments, loads batting, bowling, fall-of-wickets and extras from the app's local
 * store, and binds them to three recycler lists and the header text views. onCreateView must run
 * first to set the ids, then onViewCreated wires the lists and listeners and calls
 * populateScorecard. Tapping the arrow or the score header expands or collapses the detail
 * section, with a height animation, an arrow rotation and a header colour swap.
 */
package com.norvirex.norvirex.scorecardedit

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.InningBattingDetail
import com.norvirex.norvirex.model.InningBowlingDetail
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.scorecard.BattingAdapter
import com.norvirex.norvirex.scorecard.BowlingAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import kotlinx.android.synthetic.main.fragment_team_full_scorecard.*

class ScorecardFragment : Fragment(), View.OnClickListener {

    // Inflated in onViewCreated and attached as the batting list's header in populateScorecard, so
    // it must exist before that method runs.
    internal lateinit var headerBatting: View
    var matchId: Int = 0
    var inning: Int = 0
    // The three list fields are replaced wholesale by populateScorecard, not appended to.
    var listBattingData = arrayListOf<InningBattingDetail>()
    var listBowlingData = arrayListOf<InningBowlingDetail>()
    var listWicketData = arrayListOf<InningBowlingDetail>()
    private var battingAdapter: BattingAdapter? = null
    private var bowlingAdapter: BowlingAdapter? = null
    private var wicketAdapter: BowlingAdapter? = null
    // Assigned only in populateScorecard; reading it before that throws an uninitialized-property
    // exception.
    lateinit var matchScoreBat: MatchScore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_team_full_scorecard, container, false)
        // arguments!! throws if the fragment was created without a Bundle; a missing key yields 0
        // from getInt.
        inning = arguments!!.getInt("extra_match_innings")
        matchId = arguments!!.getInt("match_id")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleBatting.layoutManager = LinearLayoutManager(activity)
        recycleBowling.layoutManager = LinearLayoutManager(activity)
        recycleWkt.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is turned off on all three lists so they do not run their own nested
        // scroll handling inside the page.
        recycleBatting.isNestedScrollingEnabled = false
        recycleBowling.isNestedScrollingEnabled = false
        recycleWkt.isNestedScrollingEnabled = false

        ivArrow.setOnClickListener(this)
        rel_score_name.setOnClickListener(this)

        //add header for batting list
        headerBatting = activity!!.layoutInflater.inflate(R.layout.raw_battin_score_card_header, null)
        //show extras, hide total and to-bat rows
        relToBat.visibility = View.GONE
        rltExtras.visibility = View.VISIBLE
        rltTotal.visibility = View.GONE
        imgScoreLand.visibility = View.GONE

        // Runs last because it writes into the synthetic view references, which exist only after
        // the view is created.
        populateScorecard()
    }

    //populate scorecard data
    private fun populateScorecard() {
        val match = NorviRex.getInstance().localStore
            .getMatch(matchId)

        //get last batting score
        matchScoreBat = NorviRex.getInstance().localStore
            .getMatchScoreByInning(matchId, inning)



        // The team of the innings score is taken as the batting side; batting and fall-of-wickets
        // are both looked up by this id.
        val teamId = matchScoreBat.fkTeamId
        listBattingData = NorviRex.getInstance().localStore
            .getBattingDetails(teamId, matchId, inning)


        // The bowling side is the other team: with team A = 5, team B = 9 and batting team 9,
        // bowlers are 5. Any id other than A's falls to the else branch and picks A.
        val bowlersTeamId: Int = if (match.fkATeamID == matchScoreBat.getFkTeamId()) {
            match.fkBTeamID
        } else {
            match.fkATeamID
        }
        //bowling
        listBowlingData = NorviRex.getInstance().getLocalStore()
            .getBowlingDetails(bowlersTeamId, matchId, inning)

        //wicket
        listWicketData = NorviRex.getInstance().getLocalStore()
            .getFallOfWickets(teamId, matchId, inning)


        // Same A/B test as above, so the header name always belongs to the batting side.
        txtScoreName.text = if (match.fkATeamID == matchScoreBat.getFkTeamId()) {
            match.teamAName
        } else {
            match.teamBName
        }


        // Formats runs and wickets, e.g. 145 runs and 6 wickets gives "145/6".
        txtScore.text = matchScoreBat.getTotalRun().toString() + "/" + matchScoreBat.getTotalWicket().toString()
        txtTeamRr.text = "(" + matchScoreBat.getOversPlayed() + ")"


        //set extras
        val extraRun = NorviRex.getInstance().getLocalStore()
            .getExtrasSummary(matchScoreBat.fkTeamId, matchId, inning)
        // Index 1 is shown as the extras total and index 0 as its breakdown. A total of "0" gets a
        // fixed all-zero breakdown, while any other total uses the stored text. With an empty
        // result, txtExtras keeps its previous text.
        if (extraRun.size > 0 && extraRun[1].equals("0", ignoreCase = true)) {
            val txt = "Extras <b>" + extraRun[1] + "</b> (b 0, lb 0, nb 0, wd 0)"
            txtExtras.text = Html.fromHtml(txt)
        } else if (extraRun.size > 0 && extraRun[1] as String != "0") {
            val txt = "Extras <b>" + extraRun[1] + "</b> (" + extraRun[0] + ")"
            txtExtras.text = Html.fromHtml(txt)
        }

        // Drops the header from any adapter built by an earlier call; on the first call the
        // adapter is null and nothing happens.
        battingAdapter?.removeAllHeaderView()
        val activityCheck = activity
        // The match type comes from the host only when it is a ScoreBoardActivity; otherwise the
        // adapter gets an empty string.
        val matchType = if (activityCheck is ScoreBoardActivity) {
            activityCheck.matchType
        } else {
            ""
        }
        battingAdapter = BattingAdapter(
            R.layout.raw_score,
            listBattingData,
            activity, 0,
            false, matchType
        )

        // The header is added before the adapter is set on the list.
        battingAdapter!!.addHeaderView(headerBatting)
        headerBatting.findViewById<View>(R.id.tvMinutes) as TextView
        headerBatting.findViewById<View>(R.id.lnr_top) as LinearLayout

        recycleBatting.adapter = battingAdapter

        // Bowling and fall-of-wickets share BowlingAdapter, each with its own row layout and
        // boolean flag (true here, false for wickets).
        bowlingAdapter = BowlingAdapter(R.layout.raw_bowling, listBowlingData, activity, true)
        recycleBowling.adapter = bowlingAdapter

        //wicket
        if (listWicketData.size > 0) {
            // The wickets section is shown only when at least one fall-of-wicket row exists and is
            // hidden otherwise.
            lnrWkt.visibility = View.VISIBLE
            wicketAdapter = BowlingAdapter(R.layout.raw_wicket, listWicketData, activity, false)
            recycleWkt.adapter = wicketAdapter
        } else {
            lnrWkt.visibility = View.GONE
        }
    }

    // Each tap checks layExpand's current visibility and switches it; v!! throws if a null view is
    // passed.
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivArrow, R.id.rel_score_name -> if (layExpand.visibility == View.VISIBLE) {
                collapseView(layExpand)
            } else {
                expandView(layExpand)
            }
        }

    }

    private fun expandView(view: View) {
        // Measures at the parent's exact width with unbounded height to get the section's full
        // natural height before it is visible.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measure: Int = view.measuredHeight
        // Starts at 1 pixel so the section grows from almost nothing once it becomes visible.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Height grows in proportion to time, e.g. measure 400 at 0.5 gives 200. At the
                // end it switches to WRAP_CONTENT so later content changes can resize it.
                view.layoutParams.height =
                    if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (measure * interpolatedTime).toInt()
                view.requestLayout()
            }

            // Returning true tells the animation system that this animation changes the view's
            // bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = 200
        view.startAnimation(animation)
        // The arrow turns 0 to 180 degrees over the same 200 ms as the expansion.
        rotateArrow(200, 0, 180)

        // Expanded state shows white text on dark gray; resetHeaderStyle restores the collapsed
        // colours.
        txtScoreName.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        txtTeamRr.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        txtScore.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        tvInningName.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        rel_score_name.setBackgroundResource(R.color.dark_gray)

    }

    private fun collapseView(view: View) {
        // Uses the height from the last layout pass as the starting point for shrinking.
        val measure = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {


                // At the end the view is hidden, not left at zero height; expandView measures
                // again and sets the height itself the next time.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    // Shrinks in proportion to time, e.g. 400 at 0.25 gives 400 - 100 = 300.
                    view.layoutParams.height = measure - (measure * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = 200
        view.startAnimation(animation)
        rotateArrow(200, 180, 0)
        resetHeaderStyle()

    }

    private fun resetHeaderStyle() {

        txtScoreName.setTextColor(ContextCompat.getColor(activity!!, R.color.black_text))
        txtTeamRr.setTextColor(ContextCompat.getColor(activity!!, R.color.gray_text))
        txtScore.setTextColor(ContextCompat.getColor(activity!!, R.color.black_text))
        tvInningName.setTextColor(ContextCompat.getColor(activity!!, R.color.black_text))
        rel_score_name.setBackgroundResource(R.color.white)
    }

    private fun rotateArrow(durationMillis: Int, from: Int, to: Int) {
        // Rotates about the arrow's own centre (0.5 of its width and height).
        val rotate =
            RotateAnimation(
                from.toFloat(),
                to.toFloat(),
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        rotate.duration = durationMillis.toLong()
        // fillAfter keeps the final angle after the animation ends, so the arrow stays pointing
        // the new way until the next toggle.
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator()
        ivArrow.startAnimation(rotate)
    }
}
