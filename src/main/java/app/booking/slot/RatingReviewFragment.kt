/*
 * Shows an entity's ratings and reviews in three parts: a summary header with the average and a
 * per-rating breakdown, a header list of comments from comment_list, and a paged list of all
 * reviews. A caller starts it through setEcosystemAndReload. That runs loadRatingInformation to
 * fill the header and, on a non-refresh load, chains loadRatingDetails for the first page of ten
 * reviews. Later pages come through onLoadMoreRequested, which reads the page cursor kept in
 * lastResponse. Writing, replying and editing all open WriteReviewFragment with this fragment as
 * its target, and that dialog reports back through onSuccessfulReview or onSuccessfulReply, which
 * trigger a reload. Every request is enqueued under a tag so that onStop can cancel it, and the
 * flags loadingMore and canLoadMore keep paging requests from overlapping.
 */
package app.booking.slot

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
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.RatingReviewAdapterKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.booking.WriteReviewFragment
import com.norvirex.norvirex.model.RatingReviewModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonObject
import app.binding.FragmentReviewsBinding
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Acts as the load-more listener of the all-reviews adapter and as the ReviewListener that the
 * write-review dialog calls back.
 */
class RatingReviewFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, ReviewListener {


    /**
     * True while a details request is in flight. loadRatingDetails sets it before enqueuing and
     * clears it on every response, including errors.
     */
    private var loadingMore: Boolean = false
    /**
     * Holds the latest details response. Its page supplies nextPage and datetime as the cursor for
     * the next request, and its hasPage result decides whether the footer ends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Stays false until the first details response arrives and goes false again while any later
     * request is running. While it is false, neither a page fetch nor the delayed footer reset
     * happens.
     */
    private var canLoadMore: Boolean = false

    /**
     * The adapter calls this when the list reaches its footer. The next page is fetched only if no
     * request is running, a previous one has finished, and the server reported a next page.
     * Passing false makes the results append rather than replace.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!loadingMore && canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadRatingDetails(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
            return
        }
        // When no page can be fetched, the footer is ended after a 1.5-second delay instead of at
        // once. The delay is skipped entirely if a request has started in the meantime, because
        // resetLoadMore checks canLoadMore.
        Handler().postDelayed({ resetLoadMore() }, 1500)
    }

    /**
     * Ends the footer only when no request is pending. Otherwise the response of the running
     * request decides the footer state itself.
     */
    private fun resetLoadMore() {
        if (canLoadMore) {
            allReviewAdapter!!.loadMoreEnd(true)
        }
    }

    /**
     * With show false, the review list is revealed and the blank state is hidden. With show true,
     * the blank state replaces the list, and its text depends on the viewer. Example: a signed-in
     * user with id 42 viewing an entity whose ownerUserId is 42 gets the owner title. Inside the
     * organiser activity they also get a Share button and the organiser message; in any other host
     * the action button is hidden. Everyone else sees the generic title and the given description.
     */
    private fun updateEmptyState(show: Boolean, description: String) {
        // The binding is null after onDestroyView, and responses can still arrive later, so the
        // method returns without touching views.
        binding ?: return
        if (!show) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.viewData?.visibility = View.GONE
            binding?.layoutReviewList?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewData?.visibility = View.VISIBLE
            binding?.layoutReviewList?.visibility = View.GONE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.btnWriteReview?.visibility = View.GONE
            // This is the default label. onShareOrRateClicked compares the button text with the
            // share string to decide what a tap does, so both places must use the same resources.
            binding?.viewEmpty?.btnAction?.text = getString(R.string.write_a_review)
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.rating_blankstate)

            if (!NorviRex.getInstance().isLoggedOut()) {
                val userId = NorviRex.getInstance().currentUser.userId
                // ownerUserId starts at 0 and only holds the real owner after
                // setEcosystemAndReload. Before that, no signed-in user matches unless their id is
                // 0.
                if (ownerUserId != null && userId == ownerUserId) {
                    if (activity is TournamentOrganizersDetailsActivityKt) {
                        binding?.viewEmpty?.btnAction?.text = getString(R.string.share)
                        binding?.viewEmpty?.tvDetail?.text = getString(R.string.owner_review_organiser_message)
                    } else {
                        binding?.viewEmpty?.btnAction?.visibility = View.GONE
                        binding?.viewEmpty?.tvDetail?.text = getString(R.string.owner_review_message)
                    }
                    binding?.viewEmpty?.tvTitle?.text = getString(R.string.owner_review_title)

                } else {
                    binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)
                    binding?.viewEmpty?.tvDetail?.text = description
                }
            } else {
                binding?.viewEmpty?.tvTitle?.text = getString(R.string.its_empty_in_here)
                binding?.viewEmpty?.tvDetail?.text = description
            }
        }
    }

    override fun onStop() {
        // Pending calls are cancelled by tag so no callback updates views after the fragment
        // stops. Match-type lookups are made under the tag "get_match_type", which is cancelled
        // below and asked again on start.
        ApiClient.cancel("getRatingDetailsInformation")
        ApiClient.cancel("getRatingInformation")
        ApiClient.cancel("deleteRating")
        ApiClient.cancel("get_match_type")
        ApiClient.cancel("checkUserCanGiveRating")

        super.onStop()
    }

    /**
     * A match-type lookup that onStop cancelled leaves pendingMatchId set, because only a response
     * clears it. The lookup is therefore issued again here.
     */
    override fun onStart() {
        super.onStart()
        pendingMatchId?.let { openMatchScreen(it) }
    }

    // The match whose type lookup has not answered yet.
    private var pendingMatchId: Int? = null
    private var divider: ImageView? = null
    /**
     * Container of the header's own-review block; every summary load hides it.
     */
    var myReviewContainer: LinearLayout? = null
    var replyLayout: RelativeLayout? = null
    private var replyName: TextView? = null
    private var replyDeleteButton: SquaredImageView? = null
    private var replyEditButton: SquaredImageView? = null

    private var replyComment: TextView? = null
    var replyDate: TextView? = null
    /**
     * Header list that shows replyList through replyAdapter.
     */
    var myReviewList: RecyclerView? = null
    private var binding: FragmentReviewsBinding? = null
    var progressDialog: Dialog? = null
    /**
     * Stays 0 until setEcosystemAndReload assigns it. It is sent with every request and passed to
     * every write-review dialog.
     */
    private var ecosystemId: Int = 0
    /**
     * Created in onViewCreated around allReviewList. loadRatingDetails builds one itself if it is
     * still null when a page arrives.
     */
    var allReviewAdapter: RatingReviewAdapterKt? = null
    /**
     * Set to null whenever comment_list comes back empty, so the next non-empty load builds a
     * fresh adapter.
     */
    var replyAdapter: RatingReviewAdapterKt? = null
    private var headerView: View? = null
    /**
     * Header list that shows the rating_data breakdown.
     */
    var ratingsListt: RecyclerView? = null
    var ratingt: TextView? = null
    var mainRatingBar: AppCompatRatingBar? = null
    var totalRatingText: TextView? = null
    private var reviewerNameText: TextView? = null
    private var reviewerDateText: TextView? = null
    private var reviewerCommentText: TextView? = null
    private var reviewerRatingBar: AppCompatRatingBar? = null
    private var edit_button: SquaredImageView? = null
    private var delete_button: SquaredImageView? = null
    private var playerImage: CircleImageView? = null
    private var categoryName = ""
    private var ecosystemType = ""
    /**
     * Compared with the signed-in user's id to hide the write card and to choose the blank-state
     * text. The adapters also receive it.
     */
    private var ownerUserId: Int? = 0
    /**
     * Rebuilt from rating_data on each summary load.
     */
    var ratingList: ArrayList<RatingReviewModel> = ArrayList()
    /**
     * Backing list of the all-reviews adapter. It is appended to or replaced by loadRatingDetails.
     */
    var allReviewList: ArrayList<RatingReviewModel> = ArrayList()
    /**
     * Cleared and refilled from comment_list on each summary load.
     */
    var replyList: ArrayList<RatingReviewModel> = ArrayList()

    /**
     * Inflates the layout without attaching it to the container. The binding is kept so that later
     * callbacks can reach views through null-safe calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReviewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding makes updateEmptyState and the null-safe view calls do nothing once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Builds the all-reviews list with the summary header and load-more enabled. The adapter wraps
     * allReviewList, so reviews loaded before a view recreation appear again at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvReviews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        allReviewAdapter = RatingReviewAdapterKt(R.layout.raw_reviews, allReviewList)
        allReviewAdapter!!.setOwnerUserId(ownerUserId)
        // The header must be created after the binding exists, because createReviewHeader takes
        // rvReviews' parent as the inflation parent.
        allReviewAdapter!!.addHeaderView(createReviewHeader())
        allReviewAdapter!!.setEnableLoadMore(true)
        binding?.rvReviews?.adapter = allReviewAdapter
        allReviewAdapter!!.setOnLoadMoreListener(this, binding?.rvReviews)
        // If the view is recreated after a details response that carried no page info, the new
        // adapter ends its footer at once so it does not wait for more pages.
        lastResponse?.let {
            if (!it.hasPage()) {
                allReviewAdapter!!.loadMoreEnd(true)
            }
        }

        setupListeners()
    }

    /**
     * Handles taps on child views of review rows: reply, edit reply, delete reply and view match.
     * The tapped review is read from the all-reviews adapter's data by position.
     */
    fun setupListeners() {
        binding?.cardWriteReview?.setOnClickListener { onAddReviewClicked(it) }
        binding?.viewEmpty?.btnAction?.setOnClickListener { onShareOrRateClicked(it) }
        binding?.rvReviews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val model = allReviewAdapter?.getData()!![position]
                when (view!!.id) {
                    // Opens the dialog in reply mode with the id of the review being answered. A
                    // missing id is sent as -1.
                    R.id.tvReply -> {
                        if (!NorviRex.getInstance().isLoggedOut()) {
                            val writeReviewFragment = WriteReviewFragment.newInstance("")
                            val args = Bundle()
                            args.putInt("ecosystemId", ecosystemId)
                            args.putInt("ratingId", model.ratingId ?: -1)
                            args.putString("categoryName", categoryName)
                            args.putString("ecosystemType", ecosystemType)
                            args.putString("dialog_title", getString(R.string.title_reply))
                            args.putBoolean("is_tournament_edit", false)
                            args.putBoolean("is_reply", true)
                            writeReviewFragment.arguments = args
                            writeReviewFragment.isCancelable = false
                            writeReviewFragment.setTargetFragment(this@RatingReviewFragment, 0)
                            writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
                        } else {
                            activity?.let { ToastUtils.showToast(it, resources.getString(R.string.please_login_msg)) }
                        }
                    }
                    // Edits an existing reply. It sends the reply's own rating id, not the
                    // review's, sets is_tournament_edit to true and passes the reply object as
                    // extra_popup_data.
                    R.id.ivReplyEdit -> {
                        val writeReviewFragment = WriteReviewFragment.newInstance("")
                        val args = Bundle()
                        args.putInt("ecosystemId", ecosystemId)
                        args.putInt("ratingId", model.replyComment?.ratingId ?: -1)
                        args.putString("categoryName", categoryName)
                        args.putString("dialog_title", getString(R.string.title_reply))
                        args.putString("ecosystemType", ecosystemType)
                        args.putBoolean("is_tournament_edit", true)
                        args.putBoolean("is_reply", true)
                        args.putParcelable("extra_popup_data", model.replyComment)
                        writeReviewFragment.arguments = args
                        writeReviewFragment.isCancelable = false
                        writeReviewFragment.setTargetFragment(this@RatingReviewFragment, 0)
                        writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
                    }
                    R.id.ivReplyDelete -> {
                        // With no reply, the id falls back to -1. The confirmation still appears,
                        // but deleteRating ignores negative ids, so nothing is sent.
                        val ratingId = model?.replyComment?.ratingId ?: -1
                        showDeleteConfirmation(ratingId, true)
                    }
                    // The match id is converted with toInt() before the type lookup.
                    R.id.tvViewMatch -> model.matchId?.let { openMatchScreen(it.toInt()) }
                }
            }
        })
    }

    /**
     * Opens the write dialog for a signed-in user; a signed-out user only gets a toast.
     */
    private fun onAddReviewClicked(view: View) {
        if (!NorviRex.getInstance().isLoggedOut()) {
            showWriteReviewDialog()
        } else {
            activity?.let { ToastUtils.showToast(it, resources.getString(R.string.please_login_msg)) }
        }
    }

    /**
     * Shares the organiser profile only when the blank-state button carries the share label and
     * the host is the organiser activity. Otherwise it behaves like the write-review card.
     */
    private fun onShareOrRateClicked(view: View) {
        if (!NorviRex.getInstance().isLoggedOut()) {
            if (binding?.viewEmpty?.btnAction?.text!!.equals(getString(R.string.share))
                && activity is TournamentOrganizersDetailsActivityKt
            ) {
                (activity as TournamentOrganizersDetailsActivityKt).shareProfile()
            } else {
                showWriteReviewDialog()
            }
        } else {
            activity?.let { ToastUtils.showToast(it, resources.getString(R.string.please_login_msg)) }
        }
    }

    /**
     * Example: ecosystemType "ground" becomes "GROUND" and matches, so the user sees a progress
     * dialog and the write dialog opens only if checkUserCanGiveRating returns no error. An error
     * shows an alert with the server's message instead. Any other type opens the dialog directly.
     */
    private fun showWriteReviewDialog() {
        // These ecosystem types need a server check before the user may rate
        if (ecosystemType.toUpperCase().equals("UMPIRE", ignoreCase = true) ||
            ecosystemType.toUpperCase().equals("SCORER", ignoreCase = true) ||
            ecosystemType.toUpperCase().equals("COMMENTATOR", ignoreCase = true) ||
            ecosystemType.toUpperCase().equals("GROUND", ignoreCase = true)
        ) {
            val dialog = AppUtils.showProgressDialog(activity, true)
            val call = NorviRex.apiService
                .checkUserCanGiveRating(AppUtils.getDeviceId(activity), NorviRex.getInstance().getAccessToken2(), -1, ecosystemId, ecosystemType)
            ApiClient.enqueue("checkUserCanGiveRating", call, object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, successResponse: BaseResponse?) {
                    // A response that arrives after the fragment is detached is dropped, because
                    // getString and the activity's fragment manager need an attached fragment.
                    if (!isAdded) {
                        return
                    }
                    AppUtils.dismissDialog(dialog)
                    if (err != null) {
                        Logger.debug("checkUserCanGiveRating err $err")
                        AppUtils.showAlertDialog(activity, "No matches", err.message, "", true, 4, getString(R.string.btn_ok), "", null, false)
                        return
                    }
                    try {
                        val writeReviewFragment = WriteReviewFragment.newInstance("")
                        val args = Bundle()
                        args.putInt("ecosystemId", ecosystemId)
                        args.putString("categoryName", categoryName)
                        args.putString("ecosystemType", ecosystemType)
                        args.putString("dialog_title", getString(R.string.rate_and_review))
                        args.putBoolean("is_tournament_edit", false)
                        writeReviewFragment.arguments = args
                        writeReviewFragment.isCancelable = false
                        // Setting this fragment as the target lets the dialog call
                        // onSuccessfulReview or onSuccessfulReply, which reload the data.
                        writeReviewFragment.setTargetFragment(this@RatingReviewFragment, 0)
                        writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            val writeReviewFragment = WriteReviewFragment.newInstance("")
            val args = Bundle()
            args.putInt("ecosystemId", ecosystemId)
            args.putString("categoryName", categoryName)
            args.putString("ecosystemType", ecosystemType)
            args.putString("dialog_title", getString(R.string.rate_and_review))
            args.putBoolean("is_tournament_edit", false)
            writeReviewFragment.arguments = args
            writeReviewFragment.isCancelable = false
            writeReviewFragment.setTargetFragment(this, 0)
            writeReviewFragment.show(requireActivity().supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * Inflates the summary header against rvReviews' parent, without attaching it, and caches its
     * views in fields. loadRatingInformation later fills those fields. Row taps in the header list
     * read replyAdapter's data, so that adapter must exist before a tap can resolve.
     */
    private fun createReviewHeader(): View? {
        headerView = layoutInflater.inflate(R.layout.raw_review_header, binding?.rvReviews?.parent as ViewGroup, false)

        ratingsListt = headerView!!.findViewById(R.id.rvRatings)
        ratingt = headerView!!.findViewById(R.id.tvRatings)
        totalRatingText = headerView!!.findViewById(R.id.tvTotalRating)
        mainRatingBar = headerView!!.findViewById(R.id.ratingBarMain)
        reviewerNameText = headerView!!.findViewById(R.id.tvName)
        reviewerDateText = headerView!!.findViewById(R.id.tvDate)
        reviewerCommentText = headerView!!.findViewById(R.id.tvComment)
        reviewerRatingBar = headerView!!.findViewById(R.id.ratingBar)
        edit_button = headerView!!.findViewById(R.id.ivEdit)
        delete_button = headerView!!.findViewById(R.id.ivDelete)
        playerImage = headerView!!.findViewById(R.id.imgPlayer)
        myReviewContainer = headerView!!.findViewById(R.id.viewMyReview)
        divider = headerView!!.findViewById(R.id.imgDivider)
        replyLayout = headerView!!.findViewById(R.id.rtlReply)
        replyName = headerView!!.findViewById(R.id.tvReplyName)
        replyDeleteButton = headerView!!.findViewById(R.id.ivReplyDelete)
        replyEditButton = headerView!!.findViewById(R.id.ivReplyEdit)

        replyComment = headerView!!.findViewById(R.id.tvReplyComment)
        replyDate = headerView!!.findViewById(R.id.tvReplyDate)
        myReviewList = headerView!!.findViewById(R.id.rvMyReview)

        myReviewList?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        ratingsListt?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        myReviewList?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {}

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The position indexes replyAdapter's data, which is replyList, and not the
                // all-reviews list.
                val model = replyAdapter?.getData()!![position]
                when (view?.id) {
                    // Opens the dialog in edit mode with the tapped review as extra_popup_data and
                    // its id as ratingId.
                    R.id.ivEdit -> {
                        val writeReviewFragment = WriteReviewFragment.newInstance("")
                        val args = Bundle()
                        args.putInt("ecosystemId", ecosystemId)
                        args.putInt("ratingId", model.ratingId ?: -1)
                        args.putString("categoryName", categoryName)
                        args.putString("dialog_title", getString(R.string.rate_and_review))
                        args.putString("ecosystemType", ecosystemType)
                        args.putBoolean("is_tournament_edit", true)
                        args.putParcelable("extra_popup_data", model)
                        writeReviewFragment.arguments = args
                        writeReviewFragment.isCancelable = false
                        writeReviewFragment.setTargetFragment(this@RatingReviewFragment, 0)
                        writeReviewFragment.show(activity!!.supportFragmentManager, "fragment_alert")
                    }
                    // Deleting a review here passes false, so after success the whole summary
                    // reloads instead of only the review list.
                    R.id.ivDelete -> {
                        showDeleteConfirmation(model?.ratingId ?: -1, false)
                    }
                    R.id.tvViewMatch -> model.matchId?.let { openMatchScreen(it.toInt()) }
                }
            }
        })
        return headerView
    }


    /**
     * Picks the title and message by whether a reply or a review is being removed. The delete runs
     * only when the clicked view has the id btnAction; any other button just closes the alert.
     */
    private fun showDeleteConfirmation(ratingId: Int, isReply: Boolean) {
        AppUtils.showAlertDialog(
            activity, getString(if (isReply) R.string.delete else R.string.delete_review),
            getString(if (isReply) R.string.alert_msg_confirmed_delete_reply else R.string.alert_msg_confirmed_delete_review), "",
            false, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), View.OnClickListener { v -> if (v.id == R.id.btnAction) deleteRating(ratingId, isReply) }, false
        )
    }

    /**
     * Returns early for null or negative ids, which covers the -1 fallbacks used by callers. On
     * success, a removed reply refetches the first page of reviews and replaces the list. A
     * removed review reloads the summary with refresh set to true.
     */
    private fun deleteRating(ratingId: Int?, isReplyRemove: Boolean) {
        if (ratingId == null || ratingId < 0) {
            return
        }
        val call = NorviRex.apiService
            .deleteRating(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, ratingId, ecosystemType)
        ApiClient.enqueue("deleteRating", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                if (err != null) {
                    Logger.debug("err $err")
                    activity?.let { ToastUtils.showError(it, err.message) }
                    return
                }
                Logger.debug("deleteRating $jsonResponse")
                try {
                    // The data must be a JsonObject. A failed cast or parse is caught below, and
                    // then no reload happens.
                    val jsonObject = JSONObject((jsonResponse!!.data as JsonObject).toString())

                    if (isReplyRemove)
                        loadRatingDetails(null, null, true)
                    else
                        setEcosystemAndReload(ecosystemId, ownerUserId, categoryName, ecosystemType, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Asks the server for the match's type and opens the matching screen. The id is stored before
     * enqueuing so that onStart can retry a lookup that onStop cancelled.
     */
    private fun openMatchScreen(matchId: Int) {
        val call = NorviRex.apiService.getMatchType(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, matchId)
        pendingMatchId = matchId
        ApiClient.enqueue("get_match_type", call, object : ApiCallback() {

            override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                // Cleared before the isAdded check so that a response after detaching, or a
                // failure, does not trigger a retry on the next start.
                pendingMatchId = null
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.debug("err $err")
                    return
                }

                val json = jsonResponse!!.data as JsonObject
                Logger.debug("JSON match Type$json")
                try {
                    // getInt throws if "type" is missing. That is caught below, and then no screen
                    // opens; types other than 1, 2 and 3 also open nothing.
                    val matchType = JSONObject(json.toString()).getInt("type")
                    val currentUser = NorviRex.getInstance().currentUser
                    when (matchType) {
                        // Types 1 and 3 both open ScoreBoardActivity and differ only in the
                        // showHeroes extra.
                        1 -> {
                            val i2 = Intent(activity, ScoreBoardActivity::class.java)
                            i2.putExtra("showHeroes", false)
                            i2.putExtra("fromMatch", true)
                            i2.putExtra("match_id", matchId)
                            i2.putExtra("extra_from_notification", true)
                            startActivity(i2)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                        // This screen reads its id from the key "matchId", while the scoreboard
                        // uses "match_id".
                        2 -> {
                            val upcomingInfoActIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                            upcomingInfoActIntent.putExtra("matchId", matchId)
                            upcomingInfoActIntent.putExtra("from_notification", true)
                            startActivity(upcomingInfoActIntent)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                        3 -> {
                            val i = Intent(activity, ScoreBoardActivity::class.java)
                            i.putExtra("showHeroes", true)
                            i.putExtra("fromMatch", true)
                            i.putExtra("match_id", matchId)
                            i.putExtra("extra_from_notification", true)
                            startActivity(i)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * This is the public entry point for the host. Each argument is forced with !!, so a null
     * throws before any field changes. With refresh false, it also shows a progress dialog and
     * loads the first page of reviews.
     */
    fun setEcosystemAndReload(ecosystemId: Int?, ownerUserId: Int?, categoryName: String?, ecosystemType: String?, refresh: Boolean) {
        this@RatingReviewFragment.ecosystemId = ecosystemId!!
        this@RatingReviewFragment.ownerUserId = ownerUserId!!
        this@RatingReviewFragment.categoryName = categoryName!!
        this@RatingReviewFragment.ecosystemType = ecosystemType!!
        this@RatingReviewFragment.loadRatingInformation(refresh)
    }

    /**
     * Called by the dialog after a new or edited review. Because refresh is true, only the summary
     * and header lists are fetched again, not the all-reviews list.
     */
    override fun onSuccessfulReview() {
        setEcosystemAndReload(ecosystemId, ownerUserId, categoryName, ecosystemType, true)
    }

    /**
     * Called after a reply is posted or edited. It refetches the first page and replaces the
     * review list.
     */
    override fun onSuccessfulReply() {
        loadRatingDetails(null, null, true)
    }

    /**
     * Fills the header from the summary response, tells the host activity, and rebuilds both
     * header lists. On a non-refresh load it then chains the first details page, whose response
     * closes the progress dialog. On a refresh it closes the dialog itself.
     */
    private fun loadRatingInformation(refresh: Boolean) {
        val call = NorviRex.apiService
            .getRatingInformation(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, ecosystemId, ecosystemType)
        if (!refresh)
            progressDialog = AppUtils.showProgressDialog(activity, true)
        ApiClient.enqueue("getRatingInformation", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.debug("err $err")
                    AppUtils.dismissDialog(progressDialog)
                    // On error, the blank state shows the server's message and the host receives
                    // null instead of rating data.
                    updateEmptyState(true, err.message)
                    notifyParentActivity(null)
                    return
                }
                val jsonObject = jsonResponse!!.data as JsonObject
                Logger.debug("getRatingInformation $jsonObject")
                try {
                    val response = JSONObject(jsonObject.toString())
                    ratingt!!.text = response.optString("rating")
                    // The total is wrapped in parentheses, so a total_rating of 12 shows as
                    // "(12)".
                    totalRatingText!!.text = "(" + response.optString("total_rating") + ")"
                    mainRatingBar!!.rating = response.optDouble("rating").toFloat()
                    notifyParentActivity(response)

                    val ratingData = response.optJSONArray("rating_data")
                    ratingList.clear()
                    for (j in 0 until ratingData.length()) {
                        val jo = ratingData.getJSONObject(j)
                        val model = RatingReviewModel(jo)
                        ratingList.add(model)
                    }

                    // Each load builds a new breakdown adapter, giving it total_rating as its
                    // maximum. An empty rating_data leaves the previous adapter in place.
                    if (ratingList.isNotEmpty()) {

                        val adapterRatings = RatingReviewAdapterKt(R.layout.raw_ratings, ratingList)
                        adapterRatings.maximum = response.optInt("total_rating")
                        ratingsListt!!.adapter = adapterRatings
                    }

                    myReviewContainer?.visibility = View.GONE

                    val commentList = response.optJSONArray("comment_list")
                    replyList.clear()
                    // A non-empty comment_list hides the write card. An existing adapter is only
                    // notified, which relies on it reading the replyList instance that was just
                    // refilled.
                    if (commentList != null && commentList.length() > 0) {
                        for (j in 0 until commentList.length()) {
                            val jo = commentList.optJSONObject(j)
                            val model = RatingReviewModel(jo, true)
                            replyList.add(model)
                        }
                        binding?.cardWriteReview?.visibility = View.GONE

                        if (replyAdapter == null) {
                            myReviewList!!.visibility = View.VISIBLE
                            replyAdapter = RatingReviewAdapterKt(R.layout.raw_reviews, replyList)
                            replyAdapter?.setOwnerUserId(ownerUserId)
                            replyAdapter?.setMyReviews(true)
                            myReviewList?.adapter = replyAdapter
                        } else {
                            replyAdapter?.notifyDataSetChanged()
                        }
                    } else
                    {
                        // With no comments, the adapter is dropped and the reply views are hidden.
                        // The write card is shown again unless the signed-in user is the owner.
                        replyAdapter = null
                        myReviewList!!.visibility = View.GONE
                        replyLayout?.visibility = View.GONE
                        replyDate?.visibility = View.GONE
                        binding?.cardWriteReview?.visibility = View.VISIBLE
                        if (!NorviRex.getInstance().isLoggedOut()) {
                            val userId = NorviRex.getInstance().currentUser.userId
                            if (ownerUserId != null && userId == ownerUserId) {
                                binding?.cardWriteReview?.visibility = View.GONE
                            }
                        }
                    }


                    // Reached only when parsing succeeds, so a JSON error leaves the previous
                    // visibility unchanged.
                    updateEmptyState(false, "")
                    if (!refresh) {
                        loadRatingDetails(null, null, false)
                    } else {
                        AppUtils.dismissDialog(progressDialog)
                        // On a refresh, an adapter that was never created means no review list
                        // exists to show, so the list stays hidden.
                        if (allReviewAdapter == null) {

                            binding?.rvReviews?.visibility = View.GONE
                        }
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }

            }
        })
    }

    /**
     * Forwards the summary JSON, or null on error, to whichever of the four known host activities
     * holds this fragment. Any other host receives nothing.
     */
    private fun notifyParentActivity(ratingJson: JSONObject?) {
        if (activity is CoachDetailActivity) {
            (activity as CoachDetailActivity).updateRatingData(ratingJson)
        } else if (activity is BookGroundDetailActivity) {
            (activity as BookGroundDetailActivity).updateRatingData(ratingJson)
        } else if (activity is CricketShopDetailActivity)
            (activity as CricketShopDetailActivity).showRating(ratingJson)
        else if (activity is ServicesProfileActivity)
            (activity as ServicesProfileActivity).updateRatingData(ratingJson)
    }

    // Loads one page of reviews; when loadMore is true the current list is replaced instead of appended to
    private fun loadRatingDetails(page: Long?, datetime: Long?, loadMore: Boolean) {
        // Both flags are set before enqueuing so that onLoadMoreRequested cannot start a second
        // request while this one runs. A null page and datetime request the first page, ten items
        // at a time.
        canLoadMore = false
        loadingMore = true
        val call = NorviRex.apiService
            .getRatingDetailsInformation(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, ecosystemId, ecosystemType, page, datetime, 10)

        ApiClient.enqueue("getRatingDetailsInformation", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                // An error leaves the list untouched and restores the flags so that the next
                // scroll can try again.
                if (err != null) {
                    canLoadMore = true
                    loadingMore = false
                    Logger.debug("err $err")
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                // Stored before parsing, so the paging cursor advances even if building the rows
                // fails below.
                lastResponse = jsonResponse
                Logger.debug("getRatingDetailsInformation JSON $jsonResponse")
                try {
                    binding?.rvReviews?.visibility = View.VISIBLE
                    val ratingArray = jsonResponse!!.jsonArray
                    if (ratingArray != null && ratingArray.length() > 0) {
                        val allReviewTemp = ArrayList<RatingReviewModel>()
                        for (i in 0 until ratingArray.length()) {
                            val jo = ratingArray.optJSONObject(i)
                            allReviewTemp.add(RatingReviewModel(jo, true))
                        }

                        // Used when no adapter exists yet. It builds and wires one exactly as
                        // onViewCreated does, ending the footer if the response has no page info.
                        if (allReviewAdapter == null) {
                            allReviewList.addAll(allReviewTemp)
                            allReviewAdapter = RatingReviewAdapterKt(R.layout.raw_reviews, allReviewList)
                            allReviewAdapter?.setOwnerUserId(ownerUserId)
                            allReviewAdapter!!.setEnableLoadMore(true)
                            binding?.rvReviews?.adapter = allReviewAdapter
                            allReviewAdapter!!.setOnLoadMoreListener(this@RatingReviewFragment, binding?.rvReviews)
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                allReviewAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Replace mode clears the old rows and sets this page as the adapter's
                            // data. Load-more is enabled again because an earlier loadMoreEnd may
                            // have turned it off.
                            if (loadMore) {
                                allReviewAdapter!!.data.clear()
                                allReviewList.clear()
                                allReviewList.addAll(allReviewTemp)
                                allReviewAdapter!!.setNewData(allReviewTemp)
                                allReviewAdapter!!.setEnableLoadMore(true)
                            } else {
                                // Append mode adds the page and resets the footer so that a later
                                // scroll can request the next page.
                                allReviewAdapter!!.addData(allReviewTemp)
                                allReviewAdapter!!.loadMoreComplete()
                            }
                            allReviewAdapter?.setOwnerUserId(ownerUserId)
                        }

                    } else {
                        // An empty page has nothing more to load, so the footer is ended.
                        allReviewAdapter?.loadMoreEnd(true)
                    }

                    // A nextPage of 0 ends the footer. For example, nextPage 3 leaves it open, and
                    // the next scroll requests page 3 with that response's datetime.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        allReviewAdapter!!.loadMoreEnd(true)
                        allReviewAdapter!!.loadMoreComplete()
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    // Failures still complete the footer so that it does not stay in its loading
                    // state.
                    allReviewAdapter?.loadMoreComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    allReviewAdapter?.loadMoreComplete()
                }
                // The flags are restored after every response, so paging can continue.
                canLoadMore = true
                loadingMore = false
                // Closes the progress dialog that a non-refresh summary load opened before
                // chaining this request.
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }
}
