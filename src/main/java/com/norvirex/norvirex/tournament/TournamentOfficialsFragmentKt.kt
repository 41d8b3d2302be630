/*
 * Shows the officials of one service type for a tournament in a three-column grid, and lets the
 * user add, remove or pick them. onViewCreated runs initViews, which reads intent extras and the
 * "official_type" argument, and then loadOfficials fetches the list into the shared officials
 * list. setupAdapter puts a placeholder tile at index 0 before binding the grid. Search screens
 * reply through onActivityResult, which either appends the result locally or posts it through
 * addOfficial, and removeOfficial deletes on the server before trimming the same list. In
 * selection mode, a tapped or newly added official is sent back to the host activity, which then
 * finishes.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.search.SearchLiveStreamerActivity
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_reviews.*

import org.json.JSONArray
import org.json.JSONException

class TournamentOfficialsFragmentKt : Fragment() {

    /**
     * Null until setupAdapter binds a grid, and set back to null in removeOfficial when only the
     * placeholder is left. Callers test it to choose between setupAdapter and
     * notifyDataSetChanged.
     */
    internal var tournamentOfficialAdapterKt: TournamentOfficialAdapterKt? = null
    /**
     * Zero until initViews copies the "tournament_id" extra. The fetch, the officials search
     * intent and the create request all send this value.
     */
    private var tournamentId: Int = 0
    /**
     * Read from the "scorerId" extra and handed to the adapter as its scorerKey string.
     */
    var creatorId = 0
    /**
     * Read from the "extra_select_tournament" extra. When true, tapping a real official, adding an
     * umpire or adding a live streamer returns that official to the calling activity instead of
     * staying here.
     */
    var isSelectOfficial = false
    /**
     * Backing list for the adapter: loading, adding and removing all edit it in place and then
     * refresh the adapter. Once the grid is bound while the user is logged in, index 0 holds the
     * placeholder entry built in setupAdapter.
     */
    private val officials = ArrayList<MatchOfficials>()
    /**
     * Read from the "official_type" argument. Going by the labels chosen below, 1 is umpire, 2
     * scorer, 3 commentator and 7 live streamer, and -1 remains when no argument is set.
     */
    internal var serviceType = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reviews, container, false)
        // Reset here because initViews runs later, in onViewCreated, and replaces it only when the
        // host intent carries "tournament_id".
        tournamentId = 0
        return view
    }

      companion object {
          /**
           * Request codes that tell onActivityResult which search screen replied.
           */
          private const val REQUEST_SEARCH_OFFICIAL = 2
          private const val REQUEST_SEARCH_LIVE_STREAMER = 3

          /**
           * Stores the type under "official_type", the key that initViews reads back into
           * serviceType.
           */
          fun newInstance(serviceType: Int): TournamentOfficialsFragmentKt {
            val fragment = TournamentOfficialsFragmentKt()
            val bundle = Bundle()
            bundle.putInt("official_type", serviceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initViews must fill tournamentId and serviceType before loadOfficials
        // puts them into the request.
        initViews()
        loadOfficials()
        setupListeners()
    }

    private fun setupListeners() {
        // The button is hidden but still serves as a shared trigger, since the add button and the
        // placeholder tile call callOnClick on it to open the search screen.
        btnWriteReview.visibility = View.GONE
        btnWriteReview.setOnClickListener {
            openSearchActivity(it)
        }

        btnAction.setOnClickListener {
            logAddButtonClick(it)
        }

        btnActionSecondary.setOnClickListener {
            openEcosystemListing(it)
        }

        // Positions here index the adapter's data, which is officials, so they include the
        // placeholder at index 0.
        rvReviews.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.btnDelete -> {
                        // Asks for confirmation first. The position is captured now and used for
                        // the removal after the server replies.
                        val official = adapter!!.data[position] as MatchOfficials
                        deleteTeamConfirmation(official, position)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Index 0 is the placeholder tile from setupAdapter, so tapping it opens the
                // search screen just as the add button does.
                if (position == 0) {
                    btnWriteReview.callOnClick()
                } else {
                    // Outside selection mode, tapping a real official does nothing.
                    if (isSelectOfficial) {
                        val returnIntent = Intent()
                        val officials = adapter.data[position] as MatchOfficials
                        returnIntent.putExtra("selected_official", officials)
                        returnIntent.putExtra("from_add", false)
                        returnIntent.putExtra("official_type", serviceType)
                        // position and match_official_id are copied only when the host intent had
                        // them, so the caller gets back the slot it asked to fill.
                        if (activity!!.intent.hasExtra("position")) {
                            returnIntent.putExtra("position", activity?.intent?.getIntExtra("position", 0))
                        }
                        if (activity!!.intent.hasExtra("match_official_id")) {
                            returnIntent.putExtra("match_official_id", activity?.intent?.getIntExtra("match_official_id", 0))
                        }
                        activity?.setResult(Activity.RESULT_OK, returnIntent)
                        activity?.finish()
                        Utils.activityChangeAnimationSlide(activity, false)
                    }
                }
            }
        })
    }

    private fun logAddButtonClick(view: View) {
        // Opens the search screen first and then logs. Type 7 and any other value leave eventName
        // empty, so nothing is logged for them.
        btnWriteReview.callOnClick()
        var eventName = ""
        when (serviceType) {
            1 -> {
                eventName = "add_umpire_button_click"
            }
            2 -> {
                eventName = "add_scorer_button_click"
            }
            3 -> {
                eventName = "add_commentators_button_click"
            }
        }

        // A failing analytics call is caught and printed, so it cannot break the click.
        try {
            if (!Utils.isEmptyString(eventName)) {
                AnalyticsTracker.getInstance(activity).logEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openEcosystemListing(view: View) {
        // Starts the listing screen without a request code, so nothing comes back from it to
        // onActivityResult.
        startActivity(Intent(activity, EcosystemListingActivityKt::class.java))
        Utils.activityChangeAnimationSlide(activity, true)
    }

    private fun openSearchActivity(view: View) {
        // Live streamers use their own search screen and request code. Only the officials search
        // receives tournament_id.
        if (serviceType == 7) {
            val intent = Intent(activity, SearchLiveStreamerActivity::class.java)
                    .putExtra("official_type", 7)
            // association_id is forwarded only when the host intent has it, with -1 as the read
            // default.
            if (activity!=null && activity!!.intent.hasExtra("association_id")) {
                intent.putExtra("association_id", activity?.intent?.getIntExtra("association_id", -1))
            }
            startActivityForResult(intent, REQUEST_SEARCH_LIVE_STREAMER)
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            val intent = Intent(activity, SearchMatchOfficialsActivity::class.java)
                    .putExtra("official_type", serviceType)
                    .putExtra("tournament_id", tournamentId)
            if (activity!=null && activity!!.intent.hasExtra("association_id")) {
                intent.putExtra("association_id", activity?.intent?.getIntExtra("association_id", -1))
            }
            startActivityForResult(intent, REQUEST_SEARCH_OFFICIAL)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    private fun onDeleteClick(official: MatchOfficials?, position: Int, view: View) {
        // Only a click on a view whose id is btnAction removes the official; any other id passed
        // to the listener does nothing.
        when (view.id) {
            R.id.btnAction -> removeOfficial(official, position)
        }
    }

    fun deleteTeamConfirmation(official: MatchOfficials?, position: Int) {
        val onclickListener = View.OnClickListener { view ->
            onDeleteClick(official, position, view)
        }

        // The confirmation text has the official's name filled in.
        Utils.showAlertNew(activity, getString(R.string.remove), getString(R.string.remove_city_confirmation, official?.name), "", true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel), onclickListener, false)
    }

    fun emptyViewVisibility(b: Boolean, msg: String) {
        // Called from network callbacks, so it returns before touching any view once the fragment
        // is no longer attached.
        if (!isAdded) {
            return
        }

        if (b) {
            viewEmpty.visibility = View.VISIBLE
            scrollViewViewEmpty.visibility = View.VISIBLE
            viewData.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            btnAction.visibility = View.VISIBLE
            btnActionSecondary.visibility = if (isSelectOfficial || "1".equals("1", true)) View.GONE else View.VISIBLE
            btnActionSecondary.setBackgroundResource(R.drawable.ripple_btn_from_gallary_corner)
            btnActionSecondary.setTextColor(ContextCompat.getColor(activity!!, R.color.pie_text))
            btnWriteReview.visibility = View.GONE
            if (serviceType == 7) {
                btnActionSecondary.visibility = View.GONE
            }
            // Labels and the blank-state image follow serviceType. For example, type 2 gives
            // add_scorer, find_scorer and rating_blankstate, while an unknown type falls back to
            // the generic add label, "Find" and the same image.
            btnAction.text = when (serviceType) {
                1 -> getString(R.string.title_add_umpire)
                2 -> getString(R.string.add_scorer)
                3 -> getString(R.string.title_add_commentator)
                7 -> getString(R.string.add_live_streamer)
                else -> {
                    getString(R.string.btn_title_add)
                }
            }

            btnActionSecondary.text = when (serviceType) {
                1 -> getString(R.string.find_umpire)
                2 -> getString(R.string.find_scorer)
                3 -> getString(R.string.find_commentator)
                7 -> getString(R.string.find_live_streamer)
                else -> {
                    "Find"
                }
            }

            ivImage.setImageResource(when (serviceType) {
                1 -> R.drawable.ic_umpire_blank_stat
                2 -> R.drawable.rating_blankstate
                3 -> R.drawable.ic_commentator_blank_stat
                7 -> R.drawable.ic_live_streamer_blankstate
                else -> {
                    R.drawable.rating_blankstate
                }
            })

            tvTitle.text = getString(R.string.its_empty_in_here)
            tvDetail.text = msg
        } else {
            // Leaving the empty state only swaps the containers, so btnAction and the other
            // buttons keep whatever visibility they had.
            viewEmpty.visibility = View.GONE
            scrollViewViewEmpty.visibility = View.GONE
            viewData.visibility = View.VISIBLE
        }
    }

    private fun loadOfficials() {
        //call api to get the tournament officials
        val progress = Utils.showProgress(activity, true)
        // Enqueued under the tag "getTournamentOfficials", the same tag onStop uses to cancel it.
        ApiCallManager.enqueue("getTournamentOfficials", NorviRex.apiService.getTournamentOfficials(Utils.udid(activity), NorviRex.getInstance().accessToken2,
                tournamentId, serviceType, Utils.getAppGuideLanguage(activity)), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives after the fragment is detached is dropped.
                if (!isAdded) return
                if (err != null) {
                    Utils.hideProgress(progress)
                    Logger.d("err $err")
                    // An error shows the empty state with the server's message instead of a list.
                    emptyViewVisibility(true, err.message)
                    return
                }
                Utils.hideProgress(progress)
                val jsonObject = response!!.jsonArray

                Logger.d("getTournamentOfficials $jsonObject")

                try {
                    // Clearing first means each load replaces the list instead of appending to it.
                    officials.clear()
                    // The response array is re-parsed from its string form, and each element
                    // becomes one MatchOfficials in order. An empty array leaves officials empty,
                    // so setupAdapter shows the empty view.
                    val jsonTeamArray = JSONArray(jsonObject.toString())
                    if (jsonTeamArray.length() > 0) {
                        val resultNum = jsonTeamArray.length()
                        for (i in 0 until resultNum) {
                            val matchOfficial = MatchOfficials(jsonTeamArray.optJSONObject(i))
                            officials.add(matchOfficial)
                        }
                    }
                    setupAdapter()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A parse failure also ends in the empty state, with the generic no_data text.
                    emptyViewVisibility(true, getString(R.string.no_data))
                }
            }
        })
    }

    private fun initViews() {
        // These extras come from the host activity's intent; only official_type comes from the
        // fragment arguments.
        if (activity!!.intent.hasExtra("tournament_id")) {
            tournamentId = activity!!.intent.extras?.getInt("tournament_id")!!
        }

        if (activity!!.intent.hasExtra("scorerId")) {
            // The value is cast to Int, so the extra must have been stored as an Int.
            creatorId = activity!!.intent.extras?.get("scorerId") as Int
        }

        if (this.arguments != null && this.arguments!!.containsKey("official_type")) {
            serviceType = this.arguments!!.getInt("official_type")
        }
        if (activity!!.intent.hasExtra("extra_select_tournament")) {
            isSelectOfficial = activity!!.intent!!.getBooleanExtra("extra_select_tournament", false)
        }

        // Three columns, laid out vertically.
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rvReviews.layoutManager = layoutManager
        // Type 7 has no case here and gets the generic add label.
        btnWriteReview.text = when (serviceType) {
            1 -> getString(R.string.title_add_umpire)
            2 -> getString(R.string.add_scorer)
            3 -> getString(R.string.title_add_commentator)
            else -> {
                getString(R.string.btn_title_add)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SEARCH_OFFICIAL) {
                if (data!!.hasExtra("selected_official")) {
                    val official = data.extras!!.getParcelable("selected_official") as MatchOfficials?
                    val position = data.getIntExtra("position", 1)
                    val matchOfficialId = data.getIntExtra("match_official_id", 0)
                    val officialType = data.getIntExtra("official_type", 1)
                    // When from_add is true, the official is only appended locally and no request
                    // is sent. contains relies on MatchOfficials equality, so an equal entry is
                    // not added twice.
                    if (data.getBooleanExtra("from_add", false)) {
                        if (!officials.contains(official) && official != null) {
                            officials.add(official)
                        }
                        if (tournamentOfficialAdapterKt == null) {
                            setupAdapter()
                        } else {
                            tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                        }
                        return
                    }
                    // Otherwise the pick goes to addOfficial, which posts only when
                    // matchOfficialId is 0.
                    if (official != null) {
                        addOfficial(official, officialType, position, matchOfficialId)
                    }
                }
            } else if (requestCode == REQUEST_SEARCH_LIVE_STREAMER) {
                if (data!!.hasExtra("selected_official")) {
                    val official = data.extras!!.getParcelable("selected_official") as MatchOfficials?
                    val matchOfficialId = data.getIntExtra("match_official_id", 0)

                    // Live-streamer picks always go through addOfficial with type 7 and position
                    // 1, so a successful add returns the pick and finishes.
                    addOfficial(official!!, 7, 1, matchOfficialId)
                }
            }
        }
    }

    private fun removeOfficial(official: MatchOfficials?, position: Int) {
        // A null official makes the whole removal a no-op.
        if (official == null) {
            return
        }

        // The server identifies the row by tournamentOfficialId, not by list position.
        val call = NorviRex.apiService.removeOfficialFromTournament(Utils.udid(activity), NorviRex.getInstance().accessToken2, official.tournamentOfficialId)
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("removeOfficialFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error, the list is left unchanged and only a bottom error bar is shown.
                if (err != null) {
                    Logger.d("err $err")
                    activity?.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("removeOfficialFromTournament ${response?.jsonObject}")
                // The local list is edited only when a grid is bound and position is in range.
                // Because position counts the placeholder, a list of the placeholder plus two
                // officials uses position 2 to remove the second real official.
                if (tournamentOfficialAdapterKt != null) {
                    if (officials.size > position) {
                        officials.removeAt(position)
                        tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                    }
                }

                // After the last real official is removed, the empty view replaces the grid. A
                // lone remaining placeholder is cleared first so that size 0 is reached.
                if (officials.size == 1 && officials[0].name == getString(R.string.add_new).toUpperCase()) {
                    officials.clear()
                    tournamentOfficialAdapterKt?.notifyDataSetChanged()
                    tournamentOfficialAdapterKt = null
                }
                // Reached either directly or after the placeholder was cleared above.
                if (officials.size == 0) {
                    emptyViewVisibility(true, getString(R.string.no_data))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    private fun addOfficial(official: MatchOfficials, officialType: Int, position: Int, matchOfficialId: Int) {
        // A non-zero matchOfficialId ends the call here, so nothing is posted and no result is
        // returned.
        if (matchOfficialId != 0) {
            return
        }
        val params = JsonObject()
        params.addProperty("tournament_id", tournamentId)
        // The request uses the fragment's serviceType; officialType only decides the return branch
        // below.
        params.addProperty("type", serviceType)
        params.addProperty("service_user_id", official.serviceId)
        // Every create sent from here has -1 as tournament_official_id.
        params.addProperty("tournament_official_id", -1)

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("create_official", NorviRex.apiService.setTournamentMatchOfficial(Utils.udid(activity), NorviRex.getInstance().accessToken2, params), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives after detachment is dropped.
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    activity?.showBottomErrorBar(err.message)
                    return
                }
                // Returned officials are appended after the existing entries, so the placeholder
                // stays at index 0.
                val jsonObject = response?.jsonArray
                Logger.d("JSON SET OFFICIAL $jsonObject")
                try {
                    if (jsonObject != null && jsonObject.length() > 0) {
                        val resultNum = jsonObject.length()
                        for (i in 0 until resultNum) {
                            val matchOfficial = MatchOfficials(jsonObject.optJSONObject(i))
                            officials.add(matchOfficial)
                        }
                    }

                    // When no adapter is bound, setupAdapter runs and adds a placeholder at index
                    // 0 if the user is logged in.
                    if (tournamentOfficialAdapterKt == null) {
                        setupAdapter()
                    } else {
                        tournamentOfficialAdapterKt!!.notifyDataSetChanged()
                    }
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }

                // Local copy, so the branches below work on one value.
                val activity = activity
                // Umpires in selection mode and live streamers both return the picked official,
                // with from_add false and the host's position and match_official_id, and then
                // finish. The returned parcel is the official chosen in search, not the entries
                // parsed from the reply.
                if (serviceType == 1 && isSelectOfficial) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("selected_official", official)
                    returnIntent.putExtra("from_add", false)
                    returnIntent.putExtra("official_type", serviceType)
                    if (activity!!.intent.hasExtra("position")) {
                        returnIntent.putExtra("position", activity.intent.getIntExtra("position", 0))
                    }
                    if (activity.intent.hasExtra("match_official_id")) {
                        returnIntent.putExtra("match_official_id", activity.intent.getIntExtra("match_official_id", 0))
                    }
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                    Utils.activityChangeAnimationSlide(activity, false)
                } else if (officialType == 7) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("selected_official", official)
                    returnIntent.putExtra("from_add", false)
                    returnIntent.putExtra("official_type", serviceType)
                    if (activity!!.intent.hasExtra("position")) {
                        returnIntent.putExtra("position", activity.intent.getIntExtra("position", 0))
                    }
                    if (activity.intent.hasExtra("match_official_id")) {
                        returnIntent.putExtra("match_official_id", activity.intent.getIntExtra("match_official_id", 0))
                    }
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                    Utils.activityChangeAnimationSlide(activity, false)
                }
            }
        })
    }

    private fun setupAdapter() {
        // The placeholder is added only when the user is logged in and at least one official
        // exists. For example, two loaded officials become a list of three, with the placeholder
        // at index 0.
        if (!NorviRex.getInstance().isLoggedOut && officials.size > 0) {
            val official = MatchOfficials()
            official.name = getString(R.string.add_new).toUpperCase()
            official.profilePhoto = ""
            officials.add(0, official)
        }

        // An empty list shows the empty state and binds no adapter, leaving
        // tournamentOfficialAdapterKt unchanged.
        if (officials.size == 0) {
            emptyViewVisibility(true, getString(R.string.no_data))
        } else {
            emptyViewVisibility(false, "")
            // Each run builds a new adapter over the same officials list.
            tournamentOfficialAdapterKt = TournamentOfficialAdapterKt(R.layout.raw_team_data_grid_activity, officials, activity!!, true)
            // The creator id and the current user's id are handed to the adapter as strings.
            tournamentOfficialAdapterKt!!.scorerKey = creatorId.toString()
            tournamentOfficialAdapterKt!!.loggedInKey = NorviRex.getInstance().currentUser.userId.toString()
            rvReviews.adapter = tournamentOfficialAdapterKt
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels by the tags used when enqueuing. The create call is not cancelled here; its
        // callback returns early through its isAdded check instead.
        ApiCallManager.cancelCall("getTournamentOfficials")
        ApiCallManager.cancelCall("removeOfficialFromTournament")
    }
}
