/*
 * Shows a tournament's officials of one type in a three-column grid, and lets the user add them
 * through a search screen or remove them after confirming. The official type comes from the
 * fragment arguments and the tournament id from the host activity's intent; onViewCreated reads
 * them, loads the list from the server and then wires the listeners. The officials list is the
 * state shared by loading, adding, removing and the adapter. When the user is logged in, a
 * placeholder entry sits at index 0 and acts as an add tile. Search screens answer through
 * onActivityResult, which either adds the pick locally or creates it on the server, and in select
 * mode the pick is returned to the calling activity, which then finishes. When the list ends up
 * empty, an empty-state view replaces the grid, with labels and image chosen by official type.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity.RESULT_OK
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
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.search.SearchLiveStreamerActivity
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity
import com.google.gson.JsonObject
import app.binding.FragmentReviewsBinding
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import java.util.Locale

class TournamentOfficialsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after the view is gone change nothing on screen.
     */
    private var binding: FragmentReviewsBinding?=null
    private var tournamentId = 0
    /**
     * Backing data for the grid: rebuilt by fetchOfficials, appended to by createOfficial and
     * onActivityResult, shortened by removeOfficial, and given a leading placeholder by
     * setupAdapter when the user is logged in.
     */
    private val officials = ArrayList<MatchOfficials>()
    /**
     * Null until setupAdapter runs with a non-empty list; removeOfficial sets it back to null when
     * the list empties, so the next addition goes through setupAdapter again and re-inserts the
     * placeholder.
     */
    var adapter: TournamentOfficialAdapterKt? = null
    /**
     * Read from the official_type argument in initViews; -1 means none was given. Values 1, 2, 3
     * and 7 get their own labels, and 7 routes the search to the live-streamer screen.
     */
    var officialType = -1
    /**
     * Taken from the host intent's scorerId extra and handed to the adapter as a string key; stays
     * 0 when the extra is absent.
     */
    private var scorerId = 0
    /**
     * True when the host intent carries extra_select_tournament set to true; tapping a real entry,
     * or creating a type 1 official, then returns that official as the activity result.
     */
    var selectTournament = false

    companion object {
        /**
         * The only path by which the official type reaches the fragment; initViews reads it back
         * from the arguments.
         */
        fun newInstance(officialType: Int): TournamentOfficialsFragment {
            val fragment = TournamentOfficialsFragment()
            val bundle = Bundle()
            bundle.putInt("official_type", officialType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Request codes passed to startActivityForResult in openSearch, so onActivityResult can
         * tell which search screen answered.
         */
        private const val requestSearchOfficial = 2
        private const val requestSearchLiveStreamer = 3
    }

    /**
     * Loads the officials for tournamentId and officialType, so initViews must have run first. On
     * success the list is replaced, not merged, and setupAdapter chooses between the grid and the
     * empty state; an empty array leads to the empty state with no placeholder. A failure or an
     * unparsable body shows the empty state with the error message or no_data.
     */
    private fun fetchOfficials() {
        val pd = AppUtils.showProgressDialog(activity, true)
        val tournamentOfficials =
            NorviRex.apiService.getTournamentOfficials(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId,
                officialType,
                AppUtils.getCurrentLanguageCode(activity)
            )

        ApiClient.enqueue(
            "getTournamentOfficials",
            tournamentOfficials,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Stops when the fragment is no longer attached, since getString and
                    // setEmptyState need a host.
                    if (!isAdded) return
                    if (error != null) {
                        AppUtils.dismissDialog(pd)
                        Logger.debug("err " + error)
                        val msg: String = error.getMessage()
                        setEmptyState(true, msg)
                        return
                    } else {
                        AppUtils.dismissDialog(pd)
                        val jsonArray = baseResponse!!.jsonArray
                        Logger.debug("getTournamentOfficials " + baseResponse.jsonArray)
                        try {
                            // Clearing first drops earlier entries, including any placeholder, so
                            // a reload never duplicates them.
                            officials.clear()
                            // Re-parses the response's string form as an org.json JSONArray so
                            // each item can be read with optJSONObject.
                            val jSONArray = JSONArray(jsonArray.toString())
                            if (jSONArray.length() > 0) {
                                for (i in 0 until jSONArray.length()) {
                                    // optJSONObject returns null for an entry that is not an
                                    // object, and that null is passed to MatchOfficials as is.
                                    val official = MatchOfficials(jSONArray.optJSONObject(i))
                                    officials.add(official)
                                }
                            }
                            setupAdapter()
                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                            setEmptyState(true, getString(R.string.no_data))
                        }
                    }
                }
            })
    }

    /**
     * Must run before fetchOfficials, which sends the tournamentId and officialType read here.
     * Tournament id, scorer id and select mode come from the host activity's intent, the type from
     * this fragment's arguments; each keeps its default when its extra is absent.
     */
    private fun initViews() {
        if (requireActivity().intent.hasExtra("tournament_id")) {
            tournamentId = requireActivity().intent.extras!!.getInt("tournament_id")
        }
        if (requireActivity().intent.hasExtra("scorerId")) {
            // The extra is read untyped and cast to Int, so the caller must have put it as an Int.
            scorerId = requireActivity().intent.extras?.get("scorerId") as Int
        }
        if (arguments?.containsKey("official_type") == true) {
            officialType = requireArguments().getInt("official_type")
        }

        if (requireActivity().intent.hasExtra("extra_select_tournament")) {
            selectTournament = requireActivity().intent.getBooleanExtra("extra_select_tournament", false)
        }
        // Three columns, scrolling vertically.
        val sglm = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding?.rvReviews?.layoutManager = sglm
        // Types 1, 2 and 3 have their own strings and anything else uses btn_title_add; type 7 has
        // no case here, unlike in setEmptyState.
        binding?.btnWriteReview?.text = when (officialType) {
            1 -> {
                getString(R.string.title_add_umpire)
            }
            2 -> {
                getString(R.string.add_scorer)
            }
            3 -> {
                getString(R.string.title_add_commentator)
            }
            else -> {
                getString(R.string.btn_title_add)
            }
        }
    }

    /**
     * Deletes the entry on the server by its tournamentOfficialId, then drops it locally at the
     * clicked position. The position is used directly as an index into officials; removal is
     * skipped when there is no adapter or the position is past the end of the list.
     */
    private fun removeOfficial(matchOfficials: MatchOfficials?, position: Int) {
        if(matchOfficials==null){return}
        val call: Call<JsonObject> = NorviRex.apiService.removeOfficialFromTournament(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().getAccessToken2(),
            matchOfficials.tournamentOfficialId
        )

        val pd = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue(
            "removeOfficialFromTournament",
            call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    if (error != null) {
                        Logger.debug("err " + error)
                        // An error leaves the list unchanged and only shows a toast.
                        activity?.let { ToastUtils.showMessage(it, error.getMessage()) }
                        AppUtils.dismissDialog(pd)
                        return
                    } else {
                        Logger.debug("removeOfficialFromTournament " + baseResponse?.jsonObject)
                        if (adapter != null && officials.size > position) {
                            officials.removeAt(position)
                            adapter!!.notifyDataSetChanged()
                        }
                        // Reaching zero means no placeholder was present, for example when logged
                        // out. When logged in, a single remaining entry is the placeholder. Either
                        // way the empty state is shown.
                        if (officials.size == 0 || (officials.size == 1 && !NorviRex.getInstance().isLoggedOut)) {
                            officials.clear()
                            adapter?.notifyDataSetChanged()
                            // Dropping the adapter makes the next addition call setupAdapter,
                            // which builds a fresh grid and puts the placeholder back.
                            adapter = null
                            val msg: String = getString(R.string.no_data)
                            setEmptyState(true, msg)
                        }
                        AppUtils.dismissDialog(pd)
                    }
                }
            })
    }

   /**
    * btnWriteReview stays hidden, but its click listener is the single entry point to the search
    * screen: the empty-state button and the placeholder tile both trigger it with callOnClick,
    * which runs the listener even while the view is GONE.
    */
   private fun setupListeners() {
        binding?.btnWriteReview?.visibility = View.GONE
        binding?.btnWriteReview?.setOnClickListener{
            openSearch(it)
        }

        //click listener for button empty list from xml
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            onEmptyActionClick(it)
        }
        binding?.viewEmpty?.btnActionSecondary?.setOnClickListener {
            openEcosystemListing(it)
        }

        // Child clicks handle the delete icon; plain item clicks handle the placeholder tile and
        // selection.
        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.btnDelete -> {
                        // The item is read from the adapter's data at the clicked position, and
                        // that same position is later used to remove from officials.
                        val selectedOfficial = adapter!!.data[position] as MatchOfficials
                        confirmRemove(selectedOfficial, position)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                // Index 0 is where setupAdapter puts the placeholder, so a tap there acts as the
                // add tile.
                if (position == 0) {
                    binding?.btnWriteReview?.callOnClick()
                } else {
                    // Outside select mode, tapping a real official does nothing.
                    if (selectTournament) {
                        val mathIntent = Intent()
                        var selectedOfficial = adapter.data[position] as MatchOfficials
                        mathIntent.putExtra("selected_official", selectedOfficial)
                        mathIntent.putExtra("from_add", false)
                        mathIntent.putExtra("official_type", officialType)
                        // position and match_official_id are echoed back only when the caller
                        // supplied them, so the caller can match the result to the slot it asked
                        // about.
                        if (activity!!.intent.hasExtra("position")) {
                            mathIntent.putExtra(
                                "position",
                                activity?.intent?.getIntExtra("position", 0)
                            )
                        }
                        if (activity!!.intent.hasExtra("match_official_id")) {
                            mathIntent.putExtra(
                                "match_official_id",
                                activity?.intent?.getIntExtra("match_official_id", 0)
                            )
                        }
                        // Finishing here hands the chosen official back to whoever started the
                        // host activity for a result.
                        activity?.setResult(RESULT_OK, mathIntent)
                        activity?.finish()
                        AppUtils.applyActivityTransition(activity, false)
                    }
                }
            }
        })
    }

    /**
     * Opens the search through btnWriteReview's listener, then logs an analytics event for types
     * 1, 2 and 3. Other types log nothing, because eventName stays empty. Tracking errors are
     * caught so they cannot break the click.
     */
    private fun onEmptyActionClick(view: View) {
        binding?.btnWriteReview?.callOnClick()
        var eventName = ""
        when (officialType) {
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
        try {
            if (!AppUtils.isEmptyString(eventName)) {
                AnalyticsTracker.getInstance(activity).logEvent(eventName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the ecosystem listing screen with no extras and expects no result.
     */
    private fun openEcosystemListing(view: View) {
        val intent = Intent(activity, EcosystemListingActivityKt::class.java)
        startActivity(intent)
        AppUtils.applyActivityTransition(activity, true)
    }

    /**
     * Asks before deleting. The dialog callback receives the clicked view, and onDeleteConfirmed
     * removes only when that view is btnAction, so any other button leaves the list as is.
     */
    private fun confirmRemove(tournament: MatchOfficials?, position: Int) {
        AppUtils.showAlertDialog(
            activity,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, tournament?.name),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            { view -> onDeleteConfirmed(tournament, position, view) },
            false
        )
    }

    private fun onDeleteConfirmed(officials: MatchOfficials?, position: Int, view: View) {
        when (view.id) {
            R.id.btnAction -> {
                removeOfficial(officials, position)
            }
        }
    }

    /**
     * Switches between the grid and the empty-state view; msg is shown as the detail text, and
     * only in the empty branch. Returns early when detached, because the empty branch reads
     * resources and calls requireActivity.
     */
    private fun setEmptyState(empty: Boolean, msg: String) {
        if (!isAdded) {
            return
        }
        if (!empty) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.scrollViewViewEmpty?.visibility = View.GONE
            binding?.viewData?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.scrollViewViewEmpty?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.GONE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnActionSecondary?.visibility =
                if (selectTournament || "1".equals("1", ignoreCase = true)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding?.viewEmpty?.btnActionSecondary?.setBackgroundResource(R.drawable.ripple_btn_from_gallary_corner)
            binding?.viewEmpty?.btnActionSecondary?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.pie_text
                )
            )
            // Hidden again here so that btnAction in the empty state is the only visible add
            // control.
            binding?.btnWriteReview?.visibility = View.GONE
            // Type 7 has a label here but not in initViews; unknown types fall back to
            // btn_title_add.
            binding?.viewEmpty?.btnAction?.text = when (officialType) {
                1 -> {
                    getString(R.string.title_add_umpire)
                }
                2 -> {
                    getString(R.string.add_scorer)
                }
                3 -> {
                    getString(R.string.title_add_commentator)
                }
                7 -> {
                    getString(R.string.add_live_streamer)
                }
                else -> {
                    getString(R.string.btn_title_add)
                }
            }

            binding?.viewEmpty?.btnActionSecondary?.text = when (officialType) {
                1 -> {
                    getString(R.string.find_umpire)
                }
                2 -> {
                    getString(R.string.find_scorer)
                }
                3 -> {
                    getString(R.string.find_commentator)
                }
                7 -> {
                    getString(R.string.find_live_streamer)
                }
                else -> {
                    "Find"
                }
            }

            // Only types 1, 3 and 7 have their own image; type 2 and any other value use
            // rating_blankstate.
            binding?.viewEmpty?.ivImage?.setImageResource(
                when (officialType) {
                    1 -> {
                        R.drawable.ic_umpire_blank_stat
                    }
                    3 -> {
                        R.drawable.ic_commentator_blank_stat
                    }
                    7 -> {
                        R.drawable.ic_live_streamer_blankstate
                    }
                    else -> {
                        R.drawable.rating_blankstate
                    }
                }
            )
            binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)
            binding?.viewEmpty?.tvDetail?.text = msg
        }
    }

    /**
     * Registers the picked official for this tournament on the server and appends the rows the
     * server returns. The body's type is the fragment's officialType; the type parameter only
     * decides whether a result is returned afterwards, and position is not read. The request is
     * sent only when matchOfficialId is 0.
     */
    private fun createOfficial(official: MatchOfficials, type: Int, position: Int, matchOfficialId: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("type", officialType)
        jsonObject.addProperty("service_user_id", official.serviceId)
        // Sent as -1 on every create request.
        jsonObject.addProperty("tournament_official_id", -1)
        if (matchOfficialId == 0) {
            val pd = AppUtils.showProgressDialog(activity, true)
            ApiClient.enqueue(
                "create_official",
                NorviRex.apiService.createMatchOfficial(
                    AppUtils.getDeviceId(activity),
                    NorviRex.getInstance().getAccessToken2(),
                    jsonObject
                ), object : ApiCallback() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        // The dialog is dismissed before the attachment check, so it does not stay
                        // up after the fragment has left.
                        AppUtils.dismissDialog(pd)
                        if (!isAdded) return

                        if (error != null) {
                            Logger.debug("err " + error)
                            activity?.let { ToastUtils.showMessage(it, error.getMessage()) }
                            return
                        } else {
                            val response = baseResponse?.jsonArray
                            Logger.debug("JSON SET OFFICIAL $response")
                            try {
                                // Each returned row is appended after the existing entries, and so
                                // after the placeholder when one is present.
                                if (response != null && response.length() > 0) {
                                    for (i in 0 until response.length()) {
                                        val official = MatchOfficials(response.optJSONObject(i))
                                        officials.add(
                                            official
                                        )
                                    }
                                }
                                // With no adapter yet, setupAdapter builds the grid and inserts
                                // the placeholder at index 0; otherwise the list already has it
                                // and a refresh is enough.
                                if (adapter == null) {
                                    setupAdapter()
                                } else {
                                    adapter?.notifyDataSetChanged()
                                }
                                // Both branches return the official passed in, not the rows parsed
                                // from the response, because the loop's official is scoped to the
                                // loop. Type 1 returns only in select mode, while type 7 always
                                // returns: a pick from the live-streamer search finishes the
                                // activity even when selectTournament is false.
                                if ((officialType == 1) && selectTournament) {
                                    val mathIntent = Intent()
                                    mathIntent.putExtra("selected_official", official)
                                    mathIntent.putExtra("from_add", false)
                                    mathIntent.putExtra("official_type", officialType)
                                    if (activity!!.intent.hasExtra("position")) {
                                        mathIntent.putExtra(
                                            "position",
                                            activity?.intent?.getIntExtra("position", 0)
                                        )
                                    }
                                    if (activity!!.intent.hasExtra("match_official_id")) {
                                        mathIntent.putExtra(
                                            "match_official_id",
                                            activity?.intent?.getIntExtra("match_official_id", 0)
                                        )
                                    }
                                    activity?.setResult(RESULT_OK, mathIntent)
                                    activity?.finish()
                                    AppUtils.applyActivityTransition(activity, false)
                                } else if (type == 7) {
                                    val mathIntent = Intent()
                                    mathIntent.putExtra("selected_official", official)
                                    mathIntent.putExtra("from_add", false)
                                    mathIntent.putExtra("official_type", officialType)
                                    if (activity!!.intent.hasExtra("position")) {
                                        mathIntent.putExtra(
                                            "position",
                                            activity?.intent?.getIntExtra("position", 0)
                                        )
                                    }
                                    if (activity!!.intent.hasExtra("match_official_id")) {
                                        mathIntent.putExtra(
                                            "match_official_id",
                                            activity?.intent?.getIntExtra("match_official_id", 0)
                                        )
                                    }
                                    activity?.setResult(RESULT_OK, mathIntent)
                                    activity?.finish()
                                    AppUtils.applyActivityTransition(activity, false)
                                }
                            } catch (ex: JSONException) {
                                ex.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Builds the grid from officials, or shows the empty state when nothing is there. The
     * placeholder is added only for a logged-in user and only when real entries exist, so an empty
     * result never becomes a one-tile grid. Each call creates a new adapter, which is why the add
     * paths call it only while adapter is null.
     */
    private fun setupAdapter() {
        if (!NorviRex.getInstance().isLoggedOut) {
            if (officials.isNotEmpty()) {
                val option = MatchOfficials()
                option.name = getString(R.string.add_new).uppercase(Locale.getDefault())
                option.profilePhoto = ""
                // The placeholder is written into the shared officials list, so its size counts
                // the placeholder. With one real official the size is 2; after deleting that one,
                // the size is 1 and removeOfficial treats that as empty.
                officials.add(0, option)
            }
        }
        if (officials.size == 0) {
            val msg = getString(R.string.no_data)
            setEmptyState(true, msg)
        } else {
            setEmptyState(false, "")
            adapter =
                TournamentOfficialAdapterKt(R.layout.raw_team_data_grid_activity, officials, requireActivity(), true)
            // Both keys are passed as strings; scorerId is 0 when the host intent had no scorerId.
            adapter!!.scorerKey = scorerId.toString()
            adapter!!.loggedInKey = NorviRex.getInstance().currentUser.userId.toString()
            binding?.rvReviews?.adapter = adapter
        }
    }

    /**
     * Only RESULT_OK is handled. From the officials search, from_add true adds the pick locally
     * without a server call and skips it when it is already in the list; otherwise the pick is
     * created on the server with the returned type and match_official_id. From the live-streamer
     * search, the pick is always created as type 7.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestSearchOfficial) {
                if (data!!.hasExtra("selected_official")) {
                    val selectedOfficial =
                        data.extras!!.getParcelable<MatchOfficials>("selected_official")
                    // Defaults to 1 when the screen sent no position; createOfficial does not read
                    // it.
                    val position=data.getIntExtra("position",1)
                    val matchOfficialId=data.getIntExtra("match_official_id",0)
                    // This local officialType shadows the field. It only reaches createOfficial's
                    // type parameter and defaults to 1 when missing.
                    val officialType=data.getIntExtra("official_type",1)
                    if (data.getBooleanExtra("from_add", false)) {
                        if(!officials.contains(selectedOfficial) && selectedOfficial != null) {
                            officials.add(selectedOfficial)
                        }
                        if (adapter == null) {
                            setupAdapter()
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                    } else if (selectedOfficial != null) {
                        createOfficial(selectedOfficial, officialType, position, matchOfficialId)
                    }
                }
            }
            else if(requestCode== requestSearchLiveStreamer) {
                if (data!!.hasExtra("selected_official")) {
                    val selectedOfficial =
                        data.extras!!.getParcelable<MatchOfficials>("selected_official")
                    val matchOfficialId = data.getIntExtra("match_official_id", 0)
                    // Type is fixed at 7 and position at 1, so after a successful create the pick
                    // is returned as the result and the activity finishes.
                    createOfficial(selectedOfficial!!, 7, 1, matchOfficialId)
                }
            }
        }
    }
    /**
     * Type 7 opens the live-streamer search with request code 3. Every other type opens the
     * officials search with code 2, passing the type and tournament id. Both forward
     * association_id from the host intent when present, defaulting to -1.
     */
    private fun openSearch(view: View) {
        if (officialType == 7) {
            val mathIntent = Intent(activity, SearchLiveStreamerActivity::class.java)
            mathIntent.putExtra("official_type", 7)
            if (activity != null) {
                if (requireActivity().intent.hasExtra("association_id")) {
                    val associationId = activity?.intent?.getIntExtra("association_id", -1)
                    mathIntent.putExtra("association_id", associationId)
                }
            }
            startActivityForResult(mathIntent, requestSearchLiveStreamer)
            AppUtils.applyActivityTransition(activity, true)
        }
        else{
            val mathIntent = Intent(activity, SearchMatchOfficialsActivity::class.java)
            mathIntent.putExtra("official_type", officialType)
            mathIntent.putExtra("tournament_id", tournamentId)
            if (activity != null) {
                if (requireActivity().intent.hasExtra("association_id")) {
                    val associationId = activity?.intent?.getIntExtra("association_id", -1)
                    mathIntent.putExtra("association_id", associationId)
                }
            }
            startActivityForResult(mathIntent, requestSearchOfficial)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Order matters here: initViews fills in the ids that fetchOfficials sends, and setupListeners
     * wires the views of the binding created in onCreateView. The fetch result arrives
     * asynchronously, so the listeners are in place before the list shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        fetchOfficials()
        setupListeners()
    }

    /**
     * Clearing the binding makes late network callbacks skip view updates through the safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }

    /**
     * Uses the same tag strings that were passed to ApiClient.enqueue for the load and remove
     * requests.
     */
    override fun onStop() {
        super.onStop()

        ApiClient.cancel("getTournamentOfficials")
        ApiClient.cancel("removeOfficialFromTournament")
    }
}
