package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel

// This excerpt holds the click handlers and comparison helpers of the bowling
// comparison screen: share, info, video, filter and toggle actions for the
// wickets in matches, types of runs, extras and bowling stats cards.
// The members it uses elsewhere in the class are:
// fun setupWicketsInMatchesChart(showPlayerA: Boolean, showPlayerB: Boolean)
// fun checkStoragePermissionAndShare()
// fun setCardWidth()
// fun logCardAction(view: TextView, action: String)
// fun setShareAndInfoIconsVisible(visible: Boolean)
// internal fun setShareView(shareView: View)
// fun showToolTip(view: View, msg: String, autoHideDuration: Long)
// fun populateTypesOfRuns(playerA: TypeOfRunsGraphModel?, playerB: TypeOfRunsGraphModel?, showPlayerA: Boolean, showPlayerB: Boolean)
// fun initFilters()
// fun drawWagonWheel(index: Int, wagonWheelList: List<WagonWheelDataItem>?, view: View)
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var typesOfRunsPlayerA: TypeOfRunsGraphModel? = null
    private var typesOfRunsPlayerB: TypeOfRunsGraphModel? = null

    private var extrasPlayerA: ExtraGraphModel? = null
    private var extrasPlayerB: ExtraGraphModel? = null

    private var playingPositionsPlayerA: List<PlayingPositionGraph>? = null
    private var playingPositionsPlayerB: List<PlayingPositionGraph>? = null

    private var outBetweenGraphData: List<OutBetweenGraph>? = null

    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var badgesCompareAdapter: BadgesCompareAdapter? = null

    private var typeface: Typeface? = null

    private var bowlingComparison: BowlingComparison? = null

    private var helpText: String? = null
    private var cardName: String? = null
    private var shareText: String? = null
    private var shareOrSave: Boolean? = false
    private var wagonWheelShare = false

    /**
     * Both filter-type values are fixed empty strings, so each dialog always receives an empty
     * filterType.
     */
    private val filterTypesOfRuns = ""
    private var typeOfRunsFilter: Int? = null
    private var filterModels2: ArrayList<FilterModel>? = null

    private var extrasFilter: Int? = null
    private val extrasFilterType = ""

    companion object {
        // Orders playing position entries by their 'over' value.
        fun compareByOverFirst(m1: PlayingPositionGraph, m2: PlayingPositionGraph): Int =
            m1.over.compareTo(m2.over)

        // Orders playing position entries by their 'over' value.
        fun compareByOverSecond(m1: PlayingPositionGraph, m2: PlayingPositionGraph): Int =
            m1.over.compareTo(m2.over)
    }

    private fun bindEvents() {
        view!!.findViewById<View>(R.id.ivShareWicketsInMatches).setOnClickListener {
            // Each share handler follows the same order: clear shareOrSave, hide the share and
            // info icons, pick the card to capture, copy that card's help text and name, fix the
            // card width, then ask for storage permission. The icons are hidden before the capture
            // so they do not appear in the shared image.
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            setShareView(view!!.findViewById<CardView>(R.id.cardWicketsInMatches))
            // helpText and cardName are fields rather than locals, so they hold whichever card was
            // shared last until the next share overwrites them. Any missing graphConfig in the
            // chain throws.
            helpText = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
            setCardWidth()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoWicketsInMatches).setOnClickListener {
            // Every video icon reads helpVideo from the statistics card config, not from its own
            // card's config. An empty id means nothing happens and no action is logged.
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                // Playback always starts from the beginning of the video.
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvWicketsInMatches), "video")
            }
        }

        // A player's data is shown while their name label is not struck through
        view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).setOnClickListener {
            // Tapping player A's name passes whether A's label has no paint flags, so any paint
            // flag on the label (strike-through included) hides A's series; player B is always
            // passed as shown, so this tap never hides B.
            setupWicketsInMatchesChart(
                view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerAName).paintFlags == 0,
                true
            )
        }

        view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).setOnClickListener {
            // Mirror of the player A handler: B's visibility follows B's label paint flags and A
            // is always passed as shown, so the two players are never hidden together by one tap.
            setupWicketsInMatchesChart(
                true,
                view!!.findViewById<TextView>(R.id.tvWicketsInMatchesPlayerBName).paintFlags == 0
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBowlingStats).setOnClickListener {
            // An autoHideDuration of 0L is passed for every info tooltip. Unlike the types of runs
            // and extras info icons, this one logs no card action.
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoBowlingStats),
                bowlingComparison!!.statistics!!.graphConfig!!.helpText,
                0L
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).setOnClickListener {
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns),
                bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText,
                0L
            )
            logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "info")
        }

        view!!.findViewById<View>(R.id.ivShareTypeOfRuns).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            setShareView(view!!.findViewById<CardView>(R.id.cardTypeOfRuns))
            helpText = bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            setCardWidth()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoTypeOfRuns).setOnClickListener {
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "video")
            }
        }

        view!!.findViewById<View>(R.id.ivFilterTypeOfRuns).setOnClickListener {
            initFilters()
            // initFilters runs first so filterModels2 is built before it is put into the dialog
            // arguments.
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.type_of_runs))
            bundle.putString("filterType", filterTypesOfRuns)
            // The unchecked cast is only needed because the bundle API wants a Parcelable list. If
            // filterModels2 is still null after initFilters, the cast throws, since a non-null
            // type is used as the target.
            bundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
            // typeOfRunsFilter starts as null and is unboxed with !!, so this throws unless it has
            // been assigned before the filter icon is tapped.
            bundle.putInt("selectedFilter", typeOfRunsFilter!!)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(childFragmentManager, "fragment_alert")
            logCardAction(view!!.findViewById<TextView>(R.id.tvTypeOfRuns), "filter")
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).setOnClickListener {
            // Same paint-flag rule as the wickets card. The cached typesOfRunsPlayerA/B models are
            // passed again, so this redraw uses whatever was stored last, and a null model reaches
            // populateTypesOfRuns as null.
            populateTypesOfRuns(
                typesOfRunsPlayerA,
                typesOfRunsPlayerB,
                view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags == 0,
                true
            )
        }

        view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).setOnClickListener {
            populateTypesOfRuns(
                typesOfRunsPlayerA,
                typesOfRunsPlayerB,
                true,
                view!!.findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags == 0
            )
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            showToolTip(
                view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras),
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText,
                0L
            )
            logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "info")
        }

        view!!.findViewById<View>(R.id.ivShareExtras).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            setShareView(view!!.findViewById<CardView>(R.id.cardExtras))
            helpText = bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
            setCardWidth()
            checkStoragePermissionAndShare()
        }

        view!!.findViewById<View>(R.id.ivVideoExtras).setOnClickListener {
            if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                startActivity(intent)
                logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "video")
            }
        }

        // Both filter dialogs share the tag "fragment_alert" and the one filterModels2 list. Only
        // the title, filterType and selectedFilter tell them apart.
        view!!.findViewById<View>(R.id.ivFilterExtras).setOnClickListener {
            initFilters()
            val filterDialog = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", getString(R.string.extras))
            bundle.putString("filterType", extrasFilterType)
            bundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
            // Same precondition as the types of runs filter: extrasFilter must be non-null by now
            // or the !! unboxing throws.
            bundle.putInt("selectedFilter", extrasFilter!!)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(childFragmentManager, "fragment_alert")
            logCardAction(view!!.findViewById<TextView>(R.id.tvExtras), "filter")
        }

        view!!.findViewById<View>(R.id.ivShareBowlingStats).setOnClickListener {
            shareOrSave = false
            setShareAndInfoIconsVisible(false)
            setShareView(view!!.findViewById<CardView>(R.id.cardBowlingStats))
            helpText = bowlingComparison!!.statistics!!.graphConfig!!.helpText
            cardName = bowlingComparison!!.statistics!!.graphConfig!!.name
            setCardWidth()
            checkStoragePermissionAndShare()
        }
    }

    // Listener that redraws the wagon wheel with no region selected
    private fun getWagonWheelResetListener(list: List<WagonWheelDataItem>?, rawWagonWheel: View) =
        View.OnClickListener { drawWagonWheel(-1, list, rawWagonWheel) }
}
