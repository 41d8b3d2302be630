/*
 * Shows a swipe-refreshable, paged list of match challenges that the user's team either sent or
 * received, and lets the user accept, reject, cancel or phone from each row.
 * loadArrangeMatchHistory fetches one page for the current filter, builds the adapter on the first
 * non-empty response and afterwards replaces or appends rows. onRefresh, setFilterType and
 * onLoadMoreRequested all drive that loader, gated by the shared loading and loaded flags and by
 * the paging cursor kept in lastResponse. Row buttons open confirmation dialogs or the team
 * profile screen, whose result returns through onActivityResult to the accept dialog. The accept,
 * reject and cancel calls then edit the adapter's rows in place and refresh the empty-state view.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own swipe-refresh and load-more listener, so both gestures end up in
 * loadArrangeMatchHistory. The host activity must be ArrangeMatchActivityKt, because the action
 * button casts to it.
 */
class ChallengesListFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first response that has at least one row, so every use checks for null
     * or follows a successful load.
     */
    internal var challengesAdapterKt: ChallengesAdapterKt? = null
    val QUIZ_POLL = 7
    /**
     * True once a history request has finished, whether it succeeded or failed; a new request sets
     * it back to false. While it is false the full-screen progress bar is shown and paging is
     * refused.
     */
    private var loaded: Boolean = false
    // Last history response, used for paging
    private var lastResponse: BaseResponse? = null
    /**
     * True only while a history request is in flight; onRefresh and onLoadMoreRequested do nothing
     * while it is set.
     */
    private var loading: Boolean = false
    var isRefresh: Boolean = false
    /**
     * The list the adapter is first built from. It is cleared and refilled on a replacing load,
     * and its size decides whether a failed or empty response shows the empty view.
     */
    internal var dataSet: ArrayList<ChallengesKt> = ArrayList()
    /**
     * Selects which history is fetched: true asks for "YOUR_CHALLENGES" and false for
     * "CHALLENGES_FOR_YOU". It also selects the empty-state message and the analytics event name.
     */
    private var isYourChallenges = true
    private var title = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_matches_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvMatches).setBackgroundColor(
                ContextCompat.getColor(
                        activity!!,
                        R.color.background_color_old
                )
        )
        // Hands pull-to-refresh to onRefresh, which reloads the first page and replaces the list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(this@ChallengesListFragmentKt)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
        )
        requireView().findViewById<RecyclerView>(R.id.rvMatches).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Only child-view clicks are handled, and they are dispatched on the clicked view's id and
        // the row's status string. Plain row taps do nothing.
        requireView().findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The adapter here is the one set in loadArrangeMatchHistory, so its rows are
                // ChallengesKt and the position indexes straight into them.
                val item = adapter!!.data[position] as ChallengesKt
                if (view!!.id == R.id.btnAccept) {
                    // After a challenge has been accepted, the accept button turns into a dial
                    // action. acceptChallengeRequest sets the status to "CALL" for exactly this
                    // case.
                    if (item.status.equals("CALL", true)) {
                        try {
                            val callIntent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + item.mobile)
                            )
                            // The dial intent is wrapped in try because a device with no dialer
                            // makes startActivity throw; the user then sees an error bar instead
                            // of a crash.
                            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(callIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (activity != null)
                                activity!!.showBottomErrorBar(getString(R.string.error_device_not_supported))
                        }
                    } else if (item.status.equals("ACCEPT", true)) {
                        val i = Intent(activity, TeamDetailProfileActivity::class.java)
                        i.putExtra("arrangeMatchId", item.arrangeMatchId)
                        i.putExtra("teamId", item.teamId.toString())
                        i.putExtra("isArrangeMatch", true)
                        // The team's Challenge hands this challenge back to be accepted here
                        i.putExtra("acceptChallenge", true)
                        // Request code 0 is never checked on return. onActivityResult finds the
                        // row by the returned arrangeMatchId instead.
                        startActivityForResult(i, 0)
                    }
                } else if (view.id == R.id.btnIgnore) {
                    // The same ignore button either rejects a received challenge ("ACCEPT") or
                    // withdraws a sent one ("SEND"); other statuses do nothing.
                    if (item.status.equals("ACCEPT", true)) {
                        confirmRejectChallenge(position)
                    } else if (item.status.equals("SEND", true)) {
                        confirmCancelChallenge(position)
                    }
                } else if (view.id == R.id.tvMag) {
                    // Opens the same profile screen without acceptChallenge and without waiting
                    // for a result, so it only shows information.
                    val i = Intent(activity, TeamDetailProfileActivity::class.java)
                    i.putExtra("arrangeMatchId", item.arrangeMatchId)
                    i.putExtra("teamId", item.teamId.toString())
                    i.putExtra("isArrangeMatch", true)
                    startActivity(i)
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }
        })

        // This button sits in the empty-state view. It moves the host's pager to its first page
        // and logs which filter the user came from; an analytics failure is only printed.
        requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
            (activity as ArrangeMatchActivityKt).findViewById<ViewPager>(R.id.pager).currentItem = 0
            try {
                AnalyticsTracker.getInstance(activity).logEvent(if (isYourChallenges) "find_team_sent" else "find_team_received")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the accept or send confirmation on the shared dialog_send_challenge layout and shows
     * the user's own number in it. When there is no current user, nothing is shown.
     */
    fun showSendAcceptChallengeDialog(isSendOrAccept: Boolean, title: String, message: SpannableString, position: Int) {
        val mAlertDialog = androidx.appcompat.app.AlertDialog.Builder(activity!!, R.style.DialogStyle)
        val factory = LayoutInflater.from(activity)
        val alertDialogView = factory.inflate(R.layout.dialog_send_challenge, null)
        mAlertDialog.setView(alertDialogView)
        val dialog = mAlertDialog.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        val user = NorviRex.getInstance().currentUser

        if (user != null) {

            val tvTitle = alertDialogView.findViewById<TextView>(R.id.tvTitle)
            val tvMsg = alertDialogView.findViewById<TextView>(R.id.tvMsg)
            val tvNote = alertDialogView.findViewById<TextView>(R.id.tvNote)
            val tvMobile = alertDialogView.findViewById<TextView>(R.id.tvMobile)
            val btnPositive = alertDialogView.findViewById<com.norvirex.android.view.Button>(R.id.btnPositive)
            val btnNegative = alertDialogView.findViewById<com.norvirex.android.view.Button>(R.id.btnNegative)
            tvTitle.text = title
            tvMsg.text = message
            tvMobile.text = user.countryCode + " " + user.mobile

            // When true, only the send button and the note appear. When false, yes and "not now"
            // buttons appear and the note is hidden.
            if (isSendOrAccept) {
                btnPositive.text = getString(R.string.btn_sure_send_challenge)
                btnNegative.visibility = View.GONE
                tvNote.visibility = View.VISIBLE
            } else {
                btnPositive.text = getString(R.string.btn_yes)
                btnNegative.text = getString(R.string.not_now)
                btnNegative.visibility = View.VISIBLE
                tvNote.visibility = View.GONE
            }
            tvMsg.movementMethod = ScrollingMovementMethod()
            // In both modes the positive button goes on to acceptChallengeRequest for the same row
            // position.
            btnPositive.setOnClickListener {
                dialog.dismiss()
                acceptChallengeRequest(position)
            }
            btnNegative.setOnClickListener {
                dialog.dismiss()
            }
            val btnClose = alertDialogView.findViewById<ImageButton>(R.id.btnClose)
            btnClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    /**
     * Asks before rejecting a received challenge. Only a click on the view with id btnAction
     * reaches rejectChallengeRequest.
     */
    fun confirmRejectChallenge(position: Int) {
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                rejectChallengeRequest(position)
            }
        }
        // The team name is put into the message with "'s" added, for example a team "Falcons"
        // reads as "Falcons's".
        Utils.showAlertNew(
                activity, getString(R.string.reject_challenge_msg),
                getString(R.string.reject_challenge_msg, challengesAdapterKt!!.data[position].teamName + "'s"), "", false,
                3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
        )
    }

    /**
     * Asks before withdrawing a sent challenge. As with rejecting, only the btnAction click goes
     * on to the network call.
     */
    fun confirmCancelChallenge(position: Int) {
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                cancelChallengeRequest(position)
            }
        }
        Utils.showAlertNew(
                activity, getString(R.string.cancel_challenge),
                getString(R.string.cancel_challenge_msg, challengesAdapterKt!!.data[position].teamName), "", false,
                3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
        )
    }

    /**
     * Switching filter always starts a replacing load from the first page, but only when a network
     * is available; otherwise the old rows stay.
     */
    fun setFilterType(isYourChallenges: Boolean) {
        this.isYourChallenges = isYourChallenges
        if (Utils.isNetworkAvailable(activity))
            loadArrangeMatchHistory(null, null, true)
    }


    /**
     * Accepts the challenge at the given adapter position. Nothing happens when the adapter is
     * missing or the row's arrangeMatchId is -1.
     */
    fun acceptChallengeRequest(position: Int) {
        if (challengesAdapterKt != null) {
            if (challengesAdapterKt!!.data[position].arrangeMatchId!! != -1) {
                val progressDialog = Utils.showProgress(activity, true)
                val apiInterface = NorviRex.apiService
                val call =
                        apiInterface.acceptChallenge(
                                Utils.udid(activity), NorviRex.getInstance().currentUser!!.accessToken,
                                challengesAdapterKt!!.data[position].arrangeMatchId!!
                        )
                // All three action calls follow the same pattern: hide the progress dialog, show
                // the server error in a bar, or parse the data object and change the row.
                ApiCallManager.enqueue("acceptChallenge", call, object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (err != null) {
                            Logger.d("acceptChallenge err $err")
                            if (activity != null) {
                                activity!!.showBottomErrorBar(err.message)
                            }
                        } else {
                            val jsonObject = response!!.data as JsonObject
                            Logger.d("acceptChallenge $jsonObject")
                            try {
                                val data = JSONObject(jsonObject.toString())
                                // An is_expired value of 1 means the challenge can no longer be
                                // accepted. The row is removed and the server's message is shown
                                // as a warning.
                                if (data.optInt("is_expired") == 1) {
                                    if (activity != null)
                                        activity!!.showBottomWarningBar(data.optString("message"))
                                    challengesAdapterKt!!.data.removeAt(position)
                                    challengesAdapterKt!!.notifyDataSetChanged()
                                    updateEmptyView()
                                } else {
                                    // On success, the opponent's contact dialog opens. The row
                                    // switches to "CALL" so its button dials on the next tap.
                                    challengeAcceptedDialog(data)
                                    challengesAdapterKt!!.data[position].status = "CALL"
                                    challengesAdapterKt!!.notifyItemChanged(position)
                                }
                            } catch (e1: JSONException) {
                                e1.printStackTrace()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Rejects a received challenge. On success the row is dropped from the adapter and the server
     * message is shown as a success bar.
     */
    fun rejectChallengeRequest(position: Int) {
        if (challengesAdapterKt != null) {
            if (challengesAdapterKt!!.data[position].arrangeMatchId!! != -1) {
                val progressDialog = Utils.showProgress(activity, true)
                val apiInterface = NorviRex.apiService
                val call =
                        apiInterface.rejectChallenge(
                                Utils.udid(activity), NorviRex.getInstance().currentUser!!.accessToken,
                                challengesAdapterKt!!.data[position].arrangeMatchId!!
                        )
                ApiCallManager.enqueue("rejectChallenge", call, object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (err != null) {
                            Logger.d("rejectChallenge err $err")
                            if (activity != null) {
                                activity!!.showBottomErrorBar(err.message)
                            }
                        } else {
                            val jsonObject = response!!.data as JsonObject
                            Logger.d("rejectChallenge $jsonObject")
                            try {
                                val data = JSONObject(jsonObject.toString())
                                if (activity != null)
                                    activity!!.showBottomSuccessBar("", data.optString("message"))
                                // Rows are removed from the adapter's data, not from dataSet, so
                                // updateEmptyView checks the adapter's size.
                                challengesAdapterKt!!.data.removeAt(position)
                                challengesAdapterKt!!.notifyDataSetChanged()
                                updateEmptyView()
                            } catch (e1: JSONException) {
                                e1.printStackTrace()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Withdraws a sent challenge with the same guards and the same row removal as
     * rejectChallengeRequest.
     */
    fun cancelChallengeRequest(position: Int) {
        if (challengesAdapterKt != null) {

            if (challengesAdapterKt!!.data[position].arrangeMatchId!! != -1) {

                val progressDialog = Utils.showProgress(activity, true)
                val apiInterface = NorviRex.apiService
                val call =
                        apiInterface.cancelChallenge(
                                Utils.udid(activity), NorviRex.getInstance().currentUser!!.accessToken,
                                challengesAdapterKt!!.data[position].arrangeMatchId!!
                        )
                ApiCallManager.enqueue("cancelChallenge", call, object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (err != null) {
                            Logger.d("cancelChallenge err $err")
                            if (activity != null) {
                                activity!!.showBottomErrorBar(err.message)
                            }
                        } else {
                            val jsonObject = response!!.data as JsonObject
                            Logger.d("cancelChallenge $jsonObject")
                            try {
                                val data = JSONObject(jsonObject.toString())
                                if (activity != null)
                                    activity!!.showBottomSuccessBar("", data.optString("message"))

                                challengesAdapterKt!!.data.removeAt(position)
                                challengesAdapterKt!!.notifyDataSetChanged()
                                updateEmptyView()
                            } catch (e1: JSONException) {
                                e1.printStackTrace()
                            }
                        }
                    }
                })

            }
        }

    }

    /**
     * Continues the accept flow started by the btnAccept click for "ACCEPT" rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Challenge on the team of a challenge received: its acceptance is asked for
        val position = challengesAdapterKt?.data?.indexOfFirst { it.arrangeMatchId == data?.getIntExtra("arrangeMatchId", -1) } ?: -1
        if (resultCode == android.app.Activity.RESULT_OK && position >= 0) {
            showSendAcceptChallengeDialog(false, getString(R.string.accept), SpannableString(challengesAdapterKt!!.data[position].statement), position)
        }
    }

    /**
     * Reuses dialog_send_challenge to show who accepted. The user's own number is hidden, and the
     * opponent grid is filled from the response's player_name, country_code, mobile and logo.
     */
    fun challengeAcceptedDialog(json: JSONObject) {
        val mAlertDialog = androidx.appcompat.app.AlertDialog.Builder(activity!!, R.style.DialogStyle)
        val factory = LayoutInflater.from(activity)
        val alertDialogView = factory.inflate(R.layout.dialog_send_challenge, null)
        mAlertDialog.setView(alertDialogView)
        val dialog = mAlertDialog.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)

        val user = NorviRex.getInstance().currentUser
        if (user != null) {

            val tvTitle = alertDialogView.findViewById<TextView>(R.id.tvTitle)
            val tvMsg = alertDialogView.findViewById<TextView>(R.id.tvMsg)
            val tvNote = alertDialogView.findViewById<TextView>(R.id.tvNote)
            val tvMobile = alertDialogView.findViewById<TextView>(R.id.tvMobile)
            val tvNumber = alertDialogView.findViewById<TextView>(R.id.tvNumber)
            val tvPlayerName = alertDialogView.findViewById<TextView>(R.id.tvPlayerName)
            val ivPlayer = alertDialogView.findViewById<CircleImageView>(R.id.imgPlayer)
            val linearLayoutGrid = alertDialogView.findViewById<LinearLayout>(R.id.linearLayoutGrid)
            val btnPositive = alertDialogView.findViewById<com.norvirex.android.view.Button>(R.id.btnPositive)
            val btnNegative = alertDialogView.findViewById<com.norvirex.android.view.Button>(R.id.btnNegative)

            tvTitle.text = getString(R.string.alert_title_accepted)
            // The statement is treated as HTML, so markup from the server is rendered as styled
            // text.
            tvMsg.text = Html.fromHtml(json.optString("statement"))
            tvMobile.visibility = View.GONE
            linearLayoutGrid.visibility = View.VISIBLE
            btnPositive.text = getString(R.string.call)
            btnNegative.text = getString(R.string.btn_later)
            btnNegative.visibility = View.VISIBLE
            tvNote.visibility = View.GONE
            tvMsg.movementMethod = ScrollingMovementMethod()

            tvPlayerName.text = json.optString("player_name")
            tvNumber.text = json.optString("country_code") + " " + json.optString("mobile")

            // The logo is loaded only when the response has a non-empty URL; otherwise the image
            // view keeps its default from the layout.
            if (!Utils.isEmptyString(json.optString("logo")))
                Utils.setImageFromUrl(
                        context,
                        json.optString("logo"),
                        ivPlayer,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "s",
                        "user_profile/"
                )
            // The call button dials the mobile number from the response, not the row's number. It
            // uses the same dialer-missing fallback as the row button.
            btnPositive.setOnClickListener {
                dialog.dismiss()
                try {
                    val callIntent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:" + json.optString("mobile"))
                    )
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (activity != null)
                        activity!!.showBottomErrorBar(getString(R.string.error_device_not_supported))
                }
            }
            btnNegative.setOnClickListener {
                dialog.dismiss()

            }
            val btnClose = alertDialogView.findViewById<ImageButton>(R.id.btnClose)
            btnClose.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

    }

    /**
     * Only the history request is cancelled, by the same tag used in loadArrangeMatchHistory.
     * Accept, reject and cancel calls keep running.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getArrangeMatchHistory")
    }

    /**
     * nextPage and datetime are the paging cursor; both are null for the first page. When add is
     * true the response replaces the rows, and when false it is appended as the next page.
     */
    fun loadArrangeMatchHistory(nextPage: Long?, datetime: Long?, add: Boolean) {
        // The full-screen spinner appears only for the very first load or when no earlier load has
        // finished. Refreshes rely on the swipe indicator instead.
        if (!loaded) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        val call =
                NorviRex.apiService.getArrangeMatchHistory(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,
                        if (isYourChallenges) "YOUR_CHALLENGES" else "CHALLENGES_FOR_YOU",
                        nextPage,
                        datetime
                )
        // The response may arrive after the view is gone. requireView then throws, which the try
        // blocks below absorb.
        ApiCallManager.enqueue("getArrangeMatchHistory", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                try {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On failure, paging is closed. Rows already shown stay on screen; only an empty
                // list turns into the empty view with the server's message.
                if (err != null) {
                    loaded = true
                    loading = false
                    if (challengesAdapterKt != null)
                        challengesAdapterKt!!.loadMoreEnd(true)
                    if (dataSet.size > 0)
                        return
                    emptyViewVisibility(true, err.message)
                } else {
                    // Stored before parsing, because onLoadMoreRequested reads the next page and
                    // datetime from it.
                    lastResponse = response
                    Logger.d("getArrangeMatchHistory $response")
                    try {
                        val jsonArray = response!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val items = ArrayList<ChallengesKt>()
                            val recordsCount = jsonArray.length()
                            for (i in 0 until recordsCount) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val item = ChallengesKt(jsonObject)
                                items.add(item)
                            }

                            // The first non-empty response creates the adapter over dataSet and
                            // registers this fragment for load-more. If the response has no page
                            // info, further paging is closed at once.
                            if (challengesAdapterKt == null) {
                                dataSet.addAll(items)
                                challengesAdapterKt = ChallengesAdapterKt(activity!!, dataSet)
                                challengesAdapterKt!!.setEnableLoadMore(true)
                                requireView().findViewById<RecyclerView>(R.id.rvMatches).adapter = challengesAdapterKt

                                challengesAdapterKt!!.setOnLoadMoreListener(
                                        this@ChallengesListFragmentKt,
                                        requireView().findViewById<RecyclerView>(R.id.rvMatches)
                                )
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    challengesAdapterKt!!.loadMoreEnd(true)
                                }
                            } else {
                                // A replacing load clears both the adapter data and dataSet,
                                // refills dataSet, then gives the adapter the new page.
                                // setEnableLoadMore(true) reopens paging that an earlier end had
                                // closed.
                                if (add) {
                                    challengesAdapterKt!!.data.clear()
                                    dataSet.clear()
                                    dataSet.addAll(items)
                                    challengesAdapterKt!!.setNewData(items)
                                    challengesAdapterKt!!.setEnableLoadMore(true)
                                } else {
                                    // An appended page goes only to the adapter. loadMoreComplete
                                    // lets the adapter ask for the next page again.
                                    challengesAdapterKt!!.addData(items)
                                    challengesAdapterKt!!.loadMoreComplete()

                                }
                                // A nextPage of 0 marks the last page, so the load-more footer is
                                // switched to its end state.
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    challengesAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                            loaded = true
                            loading = false
                            // The generic empty message is used here; the branch below, for an
                            // empty response, uses the filter-specific message.
                            if (dataSet.size == 0)
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            else
                                emptyViewVisibility(false, "")
                        } else {
                            // An empty first page or refresh clears the old rows. An empty
                            // appended page leaves them alone.
                            if (add) {
                                dataSet.clear()
                                challengesAdapterKt?.setNewData(ArrayList())
                            }
                            loaded = true
                            loading = false
                            if (dataSet.size == 0)
                                emptyViewVisibility(true, if (isYourChallenges) getString(R.string.error_msg_your_challenges) else getString(R.string.error_msg_challenge_for_you))
                        }
                        // Repeated outside the non-empty branch so an empty final page still
                        // closes paging. The adapter may not exist yet when the very first
                        // response is empty, so it is skipped then.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            challengesAdapterKt?.loadMoreEnd(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Parse errors and any other failure, including view lookups inside the
                        // try, end the same way through onHistoryParseFailed.
                        onHistoryParseFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onHistoryParseFailed()
                    }
                }
            }
        })
    }

    /**
     * Resets the flags so a later refresh or page can start, and marks the current load-more as
     * failed.
     */
    private fun onHistoryParseFailed() {
        loaded = true
        loading = false
        challengesAdapterKt?.loadMoreFail()
        // isAdded is checked first because getString needs the fragment to be attached.
        if (isAdded && dataSet.size == 0)
            emptyViewVisibility(true, getString(R.string.error_book_ground))
    }

    /**
     * Called by the adapter when the user scrolls to the end of the list.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Paging is refused while a load runs, before anything has loaded, or when the last
        // response has no further page.
        if (loading || !loaded ||
                lastResponse == null || !lastResponse!!.hasPage() ||
                !lastResponse!!.page.hasNextPage()
        ) {
            // The end state is set after 1.5 seconds and only if a load has finished by then. This
            // keeps the footer of a load still in flight from being closed.
            Handler().postDelayed({ if (loaded) challengesAdapterKt!!.loadMoreEnd(true) }, 1500)
            return
        }
        // The next page is fetched with the cursor from lastResponse and appended, not replaced.
        loadArrangeMatchHistory(
                lastResponse!!.page.nextPage,
                lastResponse!!.page.datetime,
                false
        )
    }

    /**
     * A pull while a load is running is ignored. The swipe indicator is then cleared by the
     * response of the load already in flight.
     */
    override fun onRefresh() {
        if (loading)
            return
        loadArrangeMatchHistory(null, null, true)
    }

    /**
     * Every call re-centers viewEmpty with zero margins before hiding or showing it. Showing it
     * also sets the icon and message, hides the detail text and turns the action button into "find
     * a team".
     */
    fun emptyViewVisibility(visibility: Boolean, message: String) {
        try {
            // Returns before any view lookup when the fragment is detached, for example when a
            // late response arrives.
            if (!isAdded)
                return
            val layoutParams = requireView().findViewById<View>(R.id.viewEmpty).layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.setMargins(0, 0, 0, 0)
            requireView().findViewById<View>(R.id.viewEmpty).layoutParams = layoutParams

            if (!visibility) {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.arrange_a_match_blank_state_icon)
                requireView().findViewById<TextView>(R.id.tvTitle).text = message
                requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnAction).text = getString(R.string.find_a_team)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides from the adapter's rows, so it must run only after the adapter exists, as it does
     * after a row is removed.
     */
    fun updateEmptyView() {
        if (challengesAdapterKt!!.data.size == 0) {
            emptyViewVisibility(true, if (isYourChallenges) getString(R.string.error_msg_your_challenges) else getString(R.string.error_msg_challenge_for_you))
        } else
            emptyViewVisibility(false, "")
    }
}
