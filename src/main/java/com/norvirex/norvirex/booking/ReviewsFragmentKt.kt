/*
 * Shows the ratings and reviews for one rated entity, identified by academyId and ecosystemType,
 * inside whichever host activity embeds it. A host calls setAcademyRatingsData, which stores the
 * identifiers and runs loadRatingInformation. That request fills the summary header, the
 * rating_data list and the comment_list section, and passes the rating object to the host. On a
 * first load it then calls loadReviews for page one of the paged reviews list. Paging state is
 * shared through baseResponse, canLoadMore and isLoading and is driven by the adapter's load-more
 * callback, while write, reply, edit and delete actions open WriteReviewFragment or a confirm
 * alert.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.RatingReviewModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_reviews.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the load-more listener for the reviews adapter and implements ReviewListener, whose
 * two callbacks reload either the reviews list or the header data.
 */
class ReviewsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, ReviewListener {
    /**
     * The header fields below are assigned in createHeaderView, so they stay null until
     * onViewCreated has run; the !! uses in loadRatingInformation depend on that order.
     */
    internal var rvRatings: RecyclerView? = null
    internal var ivDelete: SquaredImageView? = null
    internal var tvRatings: TextView? = null
    internal var tvTotalRating: TextView? = null
    internal var ratingBarMain: AppCompatRatingBar? = null
    internal var tvName: TextView? = null
    internal var tvDate: TextView? = null
    internal var imgPlayer: CircleImageView? = null
    internal var viewMyReview: LinearLayout? = null
    internal var tvComment: TextView? = null
    internal var imgDivider: ImageView? = null
    internal var ratingBar: AppCompatRatingBar? = null
    internal var ivEdit: SquaredImageView? = null
    internal var rtlReply: RelativeLayout? = null
    internal var tvReplyName: TextView? = null
    internal var ivReplyDelete: SquaredImageView? = null
    internal var ivReplyEdit: SquaredImageView? = null
    internal var tvReplyComment: TextView? = null
    internal var tvReplyDate: TextView? = null
    internal var rvMyReviews: RecyclerView? = null
    /**
     * Progress dialog opened by a non-refresh loadRatingInformation; it is hidden by whichever
     * request ends the chain, usually loadReviews.
     */
    internal var dialog: Dialog? = null
    /**
     * Sent as the entity id in every request and in the "ecosystemId" dialog argument; it stays 0
     * until setAcademyRatingsData runs.
     */
    private var academyId: Int = 0
    /**
     * loadReviews sets this to false before each request. Only an error or a page with at least
     * one item sets it back to true, and onLoadMoreRequested fetches only when it is true and
     * isLoading is false.
     */
    private var canLoadMore: Boolean = false
    /**
     * Last successful loadReviews response; its page (nextPage, datetime) is the cursor for the
     * following request.
     */
    private var baseResponse: BaseResponse? = null
    private var isLoading: Boolean = false
    var ratingReviewAdapterKt: RatingReviewAdapterKt? = null
    var myRatingReviewAdapterKt: RatingReviewAdapterKt? = null
    internal var headerView: View? = null
    private var categoryName: String = ""
    private var ecosystemType: String = ""
    /**
     * Owner's user id. It is compared with the logged-in user to hide the write button and pick
     * the owner empty-state texts, and each reviews adapter receives it through setOwnerUserId.
     */
    private var createdById: Int? = 0
    /**
     * ratingList backs the rating_data adapter, reviewsList the paged reviews, and myReviewsList
     * the comment_list rows in the header.
     */
    internal var ratingList = ArrayList<RatingReviewModel>()
    internal var reviewsList = ArrayList<RatingReviewModel>()
    internal var myReviewsList = ArrayList<RatingReviewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only inflates the root; views, adapters and listeners are set up in onViewCreated.
        return inflater.inflate(R.layout.fragment_reviews, container, false)
    }

    /**
     * Called by the adapter when the list reaches its end. For example, with no request in flight
     * and baseResponse.page holding nextPage 2, it calls loadReviews(2, datetime, false) to append
     * rows. In every other case, endLoadMore runs after a 1500 ms delay.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && canLoadMore) {
            if (baseResponse != null && baseResponse?.hasPage() == true) {
                val page = baseResponse!!.page
                if (page.hasNextPage()) {
                    loadReviews(page.nextPage, page.datetime, false)
                    return
                }
            }
        }
        // The Handler is bound to the looper of the calling thread. When endLoadMore runs, it
        // closes the list only if canLoadMore is true at that moment.
        val handler = Handler()
        handler.postDelayed({ endLoadMore() }, 1500)
    }

    override fun onStop() {

        // Cancels each tag this fragment passes to ApiCallManager.enqueue; the strings must match
        // the tags used below.
        ApiCallManager.cancelCall("getRatingDetailsInformation")
        ApiCallManager.cancelCall("getRatingInformation")
        ApiCallManager.cancelCall("deleteRating")
        ApiCallManager.cancelCall("getMatchType")
        ApiCallManager.cancelCall("checkUserCanGiveRating")

        super.onStop()
    }

    override fun onSuccessfulReply() {
        // Reloads only page one of the reviews in refresh mode, which replaces the rows; the
        // header summary is not fetched again.
        loadReviews(null, null, true)
    }

    override fun onSuccessfulReview() {
        // Runs the header request again in refresh mode with the stored identifiers: no progress
        // dialog is shown, and the paged reviews list is not reloaded from this path.
        setAcademyRatingsData(academyId, createdById, categoryName, ecosystemType, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built over reviewsList before any data arrives, and the header is
        // attached to it, so the header fields exist before the first response.
        rvReviews.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ratingReviewAdapterKt = RatingReviewAdapterKt(R.layout.raw_reviews, reviewsList)
        ratingReviewAdapterKt?.setOwnerUserId(createdById)
        // createHeaderView calls requireView(), which is valid here because onCreateView has
        // already returned the root.
        ratingReviewAdapterKt?.addHeaderView(createHeaderView())
        ratingReviewAdapterKt?.setEnableLoadMore(true)
        rvReviews.adapter = ratingReviewAdapterKt
        ratingReviewAdapterKt?.setOnLoadMoreListener(this, rvReviews)
        // If the view is rebuilt after a response that had no paging info, load-more is closed at
        // once.
        if (baseResponse != null && baseResponse?.hasPage() == false) {
            ratingReviewAdapterKt?.loadMoreEnd(true)
        }
        initListeners()
    }

    /**
     * Passes the summary object, or null after an error, to the host. CricketShopDetailActivity
     * receives it through showRating, and hosts other than these four get nothing.
     */
    private fun updateHostRatings(ratingObject: JSONObject?) {
        if (activity is CoachDetailActivity) {
            (activity as CoachDetailActivity).setRatings(ratingObject)
        } else if (activity is BookGroundDetailActivity) {
            (activity as BookGroundDetailActivity).setRatings(ratingObject)
        } else if (activity is CricketShopDetailActivity) {
            (activity as CricketShopDetailActivity).showRating(ratingObject)
        } else if (activity is ServicesProfileActivity) {
            activity?.run {
                (activity as ServicesProfileActivity).setRatings(ratingObject)
            }
        }
    }

    /**
     * Entry point for hosts. Each of the four values is forced with !!, so a null argument throws
     * NullPointerException before any request. With isRefreshRating false, a progress dialog is
     * shown and page one of the reviews is loaded after the header.
     */
    fun setAcademyRatingsData(
        academyId: Int?,
        createdById: Int?,
        title: String?,
        ecosystemType: String?,
        isRefreshRating: Boolean
    ) {
        this.academyId = academyId!!
        this.createdById = createdById!!
        this.categoryName = title!!
        this.ecosystemType = ecosystemType!!
        loadRatingInformation(isRefreshRating)
    }

    private fun initListeners() {
        // Logged-out users get a warning bar instead of the review dialog.
        btnWriteReview.setOnClickListener {
            if (!NorviRex.getInstance().isLoggedOut) {
                openRatingDialog()
            } else {
                activity?.run {
                    showBottomWarningBar(resources.getString(R.string.please_login_msg))
                }
            }
        }
        btnAction.setOnClickListener {
            if (!NorviRex.getInstance().isLoggedOut) {
                // The label equals the share string only when emptyViewVisibility set it for the
                // owner inside TournamentOrganizersDetailsActivityKt; then the profile is shared
                // instead of rated. Every other case opens the rating dialog.
                if (btnAction.text == getString(R.string.share) && activity is TournamentOrganizersDetailsActivityKt) {
                    (activity as TournamentOrganizersDetailsActivityKt).shareProfile()
                } else {
                    openRatingDialog()
                }
            } else {
                activity?.run {
                    showBottomWarningBar(resources.getString(R.string.please_login_msg))
                }
            }
        }
        rvReviews.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int,
            ) {
                super.onItemChildClick(adapter, view, position)
                // Row data for the clicked position; the branches read either the review itself or
                // its replyComment.
                val data = ratingReviewAdapterKt!!.data[position]

                when (view!!.id) {
                    // Reply opens the dialog as a new reply (is_reply true, is_tournament_edit
                    // false), keyed by the review's ratingId, or -1 when that is null.
                    R.id.tvReply -> if (!NorviRex.getInstance().isLoggedOut) {
                        val writeReviewFragment =
                            WriteReviewFragment.newInstance("")
                        val args = Bundle()
                        args.putInt("ecosystemId", academyId)
                        args.putInt("ratingId", data.ratingId ?: -1)
                        args.putString("categoryName", categoryName)
                        args.putString("ecosystemType", ecosystemType)
                        args.putString("dialog_title", getString(R.string.title_reply))
                        args.putBoolean("is_tournament_edit", false)
                        args.putBoolean("is_reply", true)
                        writeReviewFragment.arguments = args
                        writeReviewFragment.isCancelable = false
                        // Sets this fragment as the dialog's target fragment; request code 0 is
                        // not read anywhere in this class.
                        writeReviewFragment.setTargetFragment(
                            this@ReviewsFragmentKt,
                            0
                        )
                        writeReviewFragment.show(
                            activity!!.supportFragmentManager,
                            "fragment_alert"
                        )
                    } else {
                        activity?.run {
                            showBottomWarningBar(
                                resources.getString(R.string.please_login_msg)
                            )
                        }
                    }
                    // Editing a reply opens the same dialog in edit mode. It is keyed by the
                    // reply's own ratingId and filled from the parcelled replyComment, and this
                    // path makes no login check.
                    R.id.ivReplyEdit -> {
                        val writeReviewFragment = WriteReviewFragment.newInstance("")
                        val args = Bundle()
                        args.putInt("ecosystemId", academyId)
                        args.putInt("ratingId", data.replyComment?.ratingId ?: -1)
                        args.putString("categoryName", categoryName)
                        args.putString("dialog_title", getString(R.string.title_reply))
                        args.putString("ecosystemType", ecosystemType)
                        args.putBoolean("is_tournament_edit", true)
                        args.putBoolean("is_reply", true)
                        args.putParcelable("extra_popup_data", data.replyComment)
                        writeReviewFragment.arguments = args
                        writeReviewFragment.isCancelable = false
                        writeReviewFragment.setTargetFragment(
                            this@ReviewsFragmentKt,
                            0
                        )
                        writeReviewFragment.show(
                            activity!!.supportFragmentManager,
                            "fragment_alert"
                        )
                    }
                    R.id.ivReplyDelete -> {
                        // isReply true means a successful delete reloads only the reviews list.
                        confirmDelete(data.replyComment?.ratingId ?: -1, true)
                    }
                    R.id.tvViewMatch -> {
                        // Does nothing when the review has no matchId.
                        data.matchId?.let { openMatchScreen(it) }
                    }
                }
            }
        })
    }

    /**
     * Opens the write dialog either directly or after checkUserCanGiveRating succeeds; both paths
     * pass the same arguments (no ratingId, not a reply, not an edit). The type test ignores case,
     * so "umpire" or "Ground" also take the checked path.
     */
    private fun openRatingDialog() {
        // These ecosystem types need a server check before a review can be written
        if (ecosystemType.toUpperCase().equals("UMPIRE", true) || ecosystemType.toUpperCase()
                .equals("SCORER", true) || ecosystemType.toUpperCase()
                .equals("COMMENTATOR", true) || ecosystemType.toUpperCase()
                .equals("GROUND", true)
        ) {
            val loadingProgress = Utils.showProgress(activity, true)
            ApiCallManager.enqueue(
                "checkUserCanGiveRating",
                NorviRex.apiService.checkUserCanGiveRating(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    -1,
                    academyId,
                    ecosystemType
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(
                        err: ErrorResponse?,
                        response: BaseResponse?,
                    ) {
                        // A response can arrive after the fragment is detached; returning early
                        // avoids getString and activity calls that need an attached fragment.
                        if (!isAdded) {
                            return
                        }

                        Utils.hideProgress(loadingProgress)
                        // Any server error is shown in an alert with the server's message, and no
                        // dialog opens.
                        if (err != null) {
                            Logger.d("checkUserCanGiveRating err $err")
                            Utils.showAlertNew(
                                activity,
                                "No matches",
                                err.message,
                                "",
                                true,
                                4,
                                getString(R.string.btn_ok),
                                "",
                                null,
                                false
                            )
                        } else {
                            try {
                                val writeReviewFragment =
                                    WriteReviewFragment.newInstance("")
                                val args = Bundle()
                                args.putInt("ecosystemId", academyId)
                                args.putString("categoryName", categoryName)
                                args.putString("ecosystemType", ecosystemType)
                                args.putString("dialog_title", getString(R.string.rate_and_review))
                                args.putBoolean("is_tournament_edit", false)
                                writeReviewFragment.arguments = args
                                writeReviewFragment.isCancelable = false
                                writeReviewFragment.setTargetFragment(
                                    this@ReviewsFragmentKt,
                                    0
                                )
                                writeReviewFragment.show(
                                    activity!!.supportFragmentManager,
                                    "fragment_alert"
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            // All other ecosystem types open the write dialog without a server check.
            val writeReviewFragment = WriteReviewFragment.newInstance("")
            val args = Bundle()
            args.putInt("ecosystemId", academyId)
            args.putString("categoryName", categoryName)
            args.putString("ecosystemType", ecosystemType)
            args.putString("dialog_title", getString(R.string.rate_and_review))
            args.putBoolean("is_tournament_edit", false)
            writeReviewFragment.arguments = args
            writeReviewFragment.isCancelable = false
            writeReviewFragment.setTargetFragment(
                this@ReviewsFragmentKt,
                0
            )
            writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * A null or negative id sends nothing, so the -1 fallback that confirmDelete passes for a
     * missing id ends here. On success, a reply deletion refreshes the reviews list and a review
     * deletion reruns setAcademyRatingsData in refresh mode.
     */
    private fun deleteRating(ratingId: Int?, isReply: Boolean) {
        if (ratingId != null && ratingId >= 0) {
            val deleteRating1 = NorviRex.apiService.deleteRating(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().accessToken2, ratingId, ecosystemType
            )
            ApiCallManager.enqueue(
                "deleteRating",
                deleteRating1,
                object : CallbackAdapter() {
                    override fun onApiResponse(
                        err: ErrorResponse?,
                        response: BaseResponse?,
                    ) {
                        if (err != null) {
                            Logger.d("err $err")
                            activity?.run {
                                showBottomErrorBar(err.message)
                            }
                        } else {
                            Logger.d("deleteRating $response")
                            try {
                                // The parsed object is not used. If data is not a JsonObject, the
                                // cast or parse throws, the catch prints it, and no reload
                                // happens.
                                JSONObject(
                                    (response!!.data as JsonObject).toString()
                                )
                                if (isReply) {
                                    loadReviews(null, null, true)
                                } else {
                                    setAcademyRatingsData(
                                        academyId,
                                        createdById,
                                        categoryName,
                                        ecosystemType,
                                        true
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    /**
     * With showEmpty false, only the data area is shown. With true, the data area is hidden,
     * btnWriteReview gives way to btnAction, and the texts depend on the viewer. A logged-in owner
     * gets the owner title, and btnAction disappears unless the host is
     * TournamentOrganizersDetailsActivityKt. Everyone else sees the generic title with msg as
     * detail.
     */
    fun emptyViewVisibility(showEmpty: Boolean, msg: String) {

        if (!showEmpty) {
            viewEmpty.visibility = View.GONE
            scrollViewViewEmpty.visibility = View.GONE
            viewData.visibility = View.VISIBLE
        } else {
            viewEmpty.visibility = View.VISIBLE
            scrollViewViewEmpty.visibility = View.VISIBLE
            viewData.visibility = View.GONE
            ivImage.visibility = View.VISIBLE
            btnAction.visibility = View.VISIBLE
            btnWriteReview.visibility = View.GONE
            // Default label; the owner branch below may replace it with the share string, which
            // the btnAction click handler checks.
            btnAction.text = getString(R.string.write_a_review)

            ivImage.setImageResource(R.drawable.rating_blankstate)

            // The owner test reads currentUser only after confirming the user is logged in.
            if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.userId == createdById) {

                if (activity is TournamentOrganizersDetailsActivityKt) {
                    btnAction.text = getString(R.string.share)
                    tvDetail.text = getString(R.string.owner_review_organiser_message)
                } else {
                    btnAction.visibility = View.GONE
                    tvDetail.text = getString(R.string.owner_review_message)
                }
                tvTitle.text = getString(R.string.owner_review_title)
            } else {
                tvTitle.text = getString(R.string.its_empty_in_here)
                tvDetail.text = msg
            }
        }
    }

    /**
     * Inflates the header with rvReviews' parent for layout parameters without attaching it; the
     * adapter attaches it through addHeaderView. It needs requireView(), so it must run after
     * onCreateView. It also binds every header field and gives both inner lists vertical layout
     * managers.
     */
    private fun createHeaderView(): View? {
        val view = layoutInflater.inflate(
            R.layout.raw_review_header,
            requireView().findViewById<RecyclerView>(R.id.rvReviews).parent as ViewGroup,
            false
        )

        headerView = view
        rvRatings = view.findViewById(R.id.rvRatings)
        tvRatings = view.findViewById(R.id.tvRatings)
        tvTotalRating = view.findViewById(R.id.tvTotalRating)
        ratingBarMain = view.findViewById(R.id.ratingBarMain)
        tvName = view.findViewById(R.id.tvName)
        tvDate = view.findViewById(R.id.tvDate)
        tvComment = view.findViewById(R.id.tvComment)
        ratingBar = view.findViewById(R.id.ratingBar)
        ivEdit = view.findViewById(R.id.ivEdit)
        ivDelete = view.findViewById(R.id.ivDelete)
        imgPlayer = view.findViewById(R.id.imgPlayer)
        viewMyReview = view.findViewById(R.id.viewMyReview)
        imgDivider = view.findViewById(R.id.imgDivider)
        rtlReply = view.findViewById(R.id.rtlReply)
        tvReplyName = view.findViewById(R.id.tvReplyName)
        ivReplyDelete = view.findViewById(R.id.ivReplyDelete)
        ivReplyEdit = view.findViewById(R.id.ivReplyEdit)
        tvReplyComment = view.findViewById(R.id.tvReplyComment)
        tvReplyDate = view.findViewById(R.id.tvReplyDate)
        rvMyReviews = view.findViewById(R.id.rvMyReview)
        rvMyReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvRatings?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Handles clicks inside the user's own review rows: edit, delete, or open the match.
        rvMyReviews?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {

            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int,
            ) {
                super.onItemChildClick(adapter, view, position)
                // Indexes myRatingReviewAdapterKt, which is set only while the last comment_list
                // had entries.
                val data = myRatingReviewAdapterKt!!.data[position]

                if (view != null && view.id == R.id.ivEdit) {
                    // Editing opens the dialog in edit mode, keyed by the review's ratingId and
                    // filled from the whole parcelled review.
                    val writeReviewFragment = WriteReviewFragment.newInstance("")
                    val args = Bundle()
                    args.putInt("ecosystemId", academyId)
                    args.putInt("ratingId", data.ratingId ?: -1)
                    args.putString("categoryName", categoryName)
                    args.putString("dialog_title", getString(R.string.rate_and_review))
                    args.putString("ecosystemType", ecosystemType)
                    args.putBoolean("is_tournament_edit", true)
                    args.putParcelable("extra_popup_data", data)
                    writeReviewFragment.arguments = args
                    writeReviewFragment.isCancelable = false
                    writeReviewFragment.setTargetFragment(
                        this@ReviewsFragmentKt,
                        0
                    )
                    writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
                } else if (view != null && view.id == R.id.ivDelete) {
                    // isReply false means a successful delete reruns setAcademyRatingsData in
                    // refresh mode.
                    confirmDelete(data.ratingId ?: -1, false)
                } else if (view != null && view.id == R.id.tvViewMatch) {
                    data.matchId?.let { openMatchScreen(it) }
                }
            }
        })
        return view
    }

    /**
     * First request of the chain. Without refresh, it shows progress, fills the header, then calls
     * loadReviews for page one, which hides the progress. With refresh, it rebuilds the header and
     * hides the progress itself.
     */
    private fun loadRatingInformation(isRefresh: Boolean) {
        val getRatingInformation = NorviRex.apiService.getRatingInformation(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, academyId, ecosystemType
        )
        if (!isRefresh)
            dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "getRatingInformation",
            getRatingInformation, object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }

                    // On error, the empty state shows the server message and the host is given
                    // null.
                    if (err != null) {
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                        emptyViewVisibility(true, err.message)
                        updateHostRatings(null)
                    } else {
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("getRatingInformation $jsonObject")
                        try {
                            val obj =
                                JSONObject(
                                    jsonObject.toString()
                                )

                            // For example, rating "4.5" and total_rating 12 show "4.5" and "(12)"
                            // and set the bar to 4.5 stars. A missing key gives an empty string
                            // from optString and NaN from optDouble.
                            tvRatings!!.text = obj.optString("rating")
                            tvTotalRating!!.text =
                                "(" + obj.optString("total_rating") + ")"
                            ratingBarMain!!.rating = obj.optDouble("rating").toFloat()

                            updateHostRatings(obj)

                            // A missing rating_data array counts as length 0 and leaves ratingList
                            // empty; in that case no new adapter is set on rvRatings.
                            val jsonArray = obj.optJSONArray("rating_data")
                            ratingList.clear()
                            for (i in 0 until (jsonArray?.length() ?: 0)) {
                                val item = jsonArray.getJSONObject(i)
                                val ratingReviewModel =
                                    RatingReviewModel(item)
                                ratingList.add(ratingReviewModel)
                            }
                            if (ratingList.isNotEmpty()) {
                                val ratingAdapter =
                                    RatingReviewAdapterKt(R.layout.raw_ratings, ratingList)
                                // The row adapter receives total_rating as its maximum; each
                                // successful response builds a new adapter.
                                ratingAdapter.maximum = obj.optInt("total_rating")
                                rvRatings!!.adapter = ratingAdapter
                            }

                            // viewMyReview is hidden on every successful response; the user's rows
                            // appear through rvMyReviews instead.
                            viewMyReview?.visibility = View.GONE
                            val userJsonArray: JSONArray? = obj.optJSONArray("comment_list")
                            myReviewsList.clear()
                            // A non-empty comment_list hides the write button. Its rows are parsed
                            // with the second constructor argument set to true, the same form used
                            // for paged reviews.
                            if (userJsonArray != null && userJsonArray.length() > 0) {
                                for (i in 0 until userJsonArray.length()) {
                                    val item = userJsonArray.optJSONObject(i)
                                    val ratingReviewModel =
                                        RatingReviewModel(item, true)
                                    myReviewsList.add(ratingReviewModel)
                                }
                                btnWriteReview.visibility = View.GONE
                                // The adapter is created on the first non-empty response. Later
                                // responses refill the list it was built with in place and redraw
                                // through notifyDataSetChanged.
                                if (myRatingReviewAdapterKt == null) {
                                    rvMyReviews!!.visibility = View.VISIBLE
                                    myRatingReviewAdapterKt =
                                        RatingReviewAdapterKt(
                                            R.layout.raw_reviews,
                                            myReviewsList
                                        )
                                    myRatingReviewAdapterKt?.setOwnerUserId(createdById)
                                    myRatingReviewAdapterKt?.setMyReviews(true)
                                    rvMyReviews?.adapter = myRatingReviewAdapterKt
                                } else {
                                    myRatingReviewAdapterKt?.notifyDataSetChanged()
                                }
                            } else {
                                // An empty comment_list hides the section and drops the adapter,
                                // so a later non-empty response builds a fresh one. The write
                                // button is shown unless the logged-in user is the owner.
                                myRatingReviewAdapterKt = null
                                rvMyReviews!!.visibility = View.GONE
                                rtlReply?.visibility = View.GONE
                                tvReplyDate?.visibility = View.GONE
                                requireView().findViewById<Button>(R.id.btnWriteReview).visibility =
                                    View.VISIBLE
                                if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.userId == createdById) {
                                    requireView().findViewById<Button>(R.id.btnWriteReview).visibility =
                                        View.GONE
                                }
                            }
                            emptyViewVisibility(false, "")
                            // Only a first load continues to the reviews page. In refresh mode,
                            // the progress dialog is hidden here instead.
                            if (!isRefresh)
                                loadReviews(null, null, false)
                            else {
                                Utils.hideProgress(dialog)
                                if (ratingReviewAdapterKt == null)
                                    requireView().findViewById<RecyclerView>(R.id.rvReviews).visibility =
                                        View.GONE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Null nextPage and datetime request page one, and 10 is the page size sent. The flags are set
     * before the request, so onLoadMoreRequested cannot start a second request meanwhile.
     */
    private fun loadReviews(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        canLoadMore = false
        isLoading = true
        val getRatingDetailsInformation = NorviRex.apiService.getRatingDetailsInformation(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, academyId, ecosystemType, nextPage, datetime, 10
        )

        ApiCallManager.enqueue(
            "getRatingDetailsInformation",
            getRatingDetailsInformation, object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    // An error reopens paging so a later scroll can retry; the rows stay
                    // unchanged.
                    if (err != null) {
                        canLoadMore = true
                        isLoading = false
                        Logger.d("err $err")
                        Utils.hideProgress(dialog)
                    } else {
                        // Stored even for an empty page, so onLoadMoreRequested always reads the
                        // latest paging info.
                        baseResponse = response
                        Logger.d("getRatingDetailsInformation JSON $response")
                        try {
                            rvReviews!!.visibility = View.VISIBLE
                            val jsonArray = response!!.jsonArray
                            // An empty page adds no rows and leaves canLoadMore false and
                            // isLoading true.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val list = ArrayList<RatingReviewModel>()
                                for (i in 0 until jsonArray.length()) {
                                    val item = jsonArray.optJSONObject(i)
                                    list.add(RatingReviewModel(item, true))
                                }

                                // set items to adapter
                                if (ratingReviewAdapterKt == null) {
                                    // If no adapter exists yet, it is built and wired the same way
                                    // as in onViewCreated.
                                    reviewsList.addAll(list)
                                    ratingReviewAdapterKt =
                                        RatingReviewAdapterKt(R.layout.raw_reviews, reviewsList)
                                    ratingReviewAdapterKt?.setOwnerUserId(createdById)
                                    ratingReviewAdapterKt?.setEnableLoadMore(true)
                                    requireView().findViewById<RecyclerView>(R.id.rvReviews).adapter =
                                        ratingReviewAdapterKt
                                    ratingReviewAdapterKt?.setOnLoadMoreListener(
                                        this@ReviewsFragmentKt,
                                        requireView().findViewById(R.id.rvReviews)
                                    )
                                    if (baseResponse != null && baseResponse?.hasPage() == false) {
                                        ratingReviewAdapterKt?.loadMoreEnd(true)
                                    }
                                } else {
                                    // Refresh replaces all rows with this page and re-enables
                                    // load-more. Otherwise the rows are appended and the footer
                                    // spinner ends.
                                    if (isRefresh) {
                                        ratingReviewAdapterKt!!.data.clear()
                                        reviewsList.clear()
                                        reviewsList.addAll(list)
                                        ratingReviewAdapterKt!!.setNewData(list)
                                        ratingReviewAdapterKt?.setEnableLoadMore(true)
                                    } else {
                                        ratingReviewAdapterKt!!.addData(list)
                                        ratingReviewAdapterKt!!.loadMoreComplete()
                                    }
                                    ratingReviewAdapterKt?.setOwnerUserId(createdById)
                                }
                                canLoadMore = true
                                isLoading = false
                            }

                            if (baseResponse != null && baseResponse?.hasPage() == true) {
                                // A nextPage of 0 marks the last page, and the footer switches to
                                // its end state. For example, nextPage 4 leaves loading open, and
                                // onLoadMoreRequested will ask for page 4.
                                if (baseResponse!!.page.nextPage == 0L) {
                                    ratingReviewAdapterKt!!.loadMoreEnd(true)
                                    ratingReviewAdapterKt!!.loadMoreComplete()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                    }
                }
            })
    }

    /**
     * Closes the list only while canLoadMore is true; it runs from onLoadMoreRequested's 1500 ms
     * delay.
     */
    private fun endLoadMore() {
        if (canLoadMore) {
            ratingReviewAdapterKt!!.loadMoreEnd(true)
        }
    }

    /**
     * Asks the server for the match's type, then opens a screen. Types 1 and 3 both open
     * ScoreBoardActivity with match_id and differ only in showHeroes (false or true). Type 2 opens
     * UpcomingMatchInfoActivityKt with matchId. Any other value opens nothing.
     */
    private fun openMatchScreen(matchId: Int) {
        ApiCallManager.enqueue(
            "getMatchType",
            NorviRex.apiService.getMatchType(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?,
                ) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("JSON match Type$jsonObject")
                        try {
                            val res =
                                JSONObject(
                                    jsonObject.toString()
                                )
                            // getInt throws JSONException when "type" is missing or not numeric;
                            // the catch below prints it, and no screen opens.
                            val matchType = res.getInt("type")

                            NorviRex.getInstance().currentUser
                            when (matchType) {

                                1 -> {
                                    val intent =
                                        Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", false)
                                    intent.putExtra(
                                        "fromMatch",
                                        true
                                    )
                                    intent.putExtra(
                                        "match_id",
                                        matchId
                                    )
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }

                                2 -> {
                                    val intent =
                                        Intent(
                                            activity,
                                            UpcomingMatchInfoActivityKt::class.java
                                        )
                                    intent.putExtra("matchId", matchId)
                                    intent.putExtra(
                                        "from_notification",
                                        true
                                    )
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }

                                3 -> {
                                    val intent =
                                        Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", true)
                                    intent.putExtra("fromMatch", true)
                                    intent.putExtra(
                                        "match_id",
                                        matchId
                                    )
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Shows a two-button alert with reply or review wording. Only a click on the view with id
     * btnAction calls deleteRating; other clicks do nothing in this listener.
     */
    private fun confirmDelete(ratingId: Int, isReply: Boolean) {
        val listener: View.OnClickListener = View.OnClickListener {
            when (it.id) {
                R.id.btnAction -> {
                    deleteRating(ratingId, isReply)
                }
            }
        }
        Utils.showAlertNew(
            activity,
            getString(if (isReply) R.string.delete else R.string.delete_review),
            getString(if (isReply) R.string.alert_msg_confirmed_delete_reply else R.string.alert_msg_confirmed_delete_review),
            "",
            false,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }
}
