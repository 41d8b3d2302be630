/*
 * Shows a paged list of either quizzes or polls of one type, fetched from the lanvo-dex list
 * endpoint. Signed-in users can open a quiz, cast a poll vote, or share a poll they already voted
 * on as an image. configure sets the type and mode and starts the first load. loadQuizzes or
 * loadPolls turn each response into QuizModel rows: the first non-empty page creates the adapter,
 * and later pages either replace the rows (when refreshing) or append them. The flags loaded,
 * loading and refreshing, together with the last response's page data, decide when refresh and
 * load-more may fire. Row taps go through one touch listener that starts QuizActivity for a
 * result, calls submitVote, or renders the card through createShareBitmap into a share sheet.
 */
package app.lanvodex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.PlayerMatchesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.norvirex.norvirex.quiz.AllLanvoDexActivityKt
import com.norvirex.norvirex.quiz.PollAnswersAdapter
import com.norvirex.norvirex.quiz.QuizActivity
import com.norvirex.norvirex.quiz.LanvoDexListAdapterKt
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants

/**
 * Implements both listener interfaces, so a swipe refresh and the adapter's load-more callback
 * both land in this class and share the same loading flags.
 */
class LanvoDexFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * False while a request is in flight and true once its callback has handled the result. The
     * load methods show the progress bar only when a load starts with this still false, and
     * onLoadMoreRequested pages only when it is true.
     */
    private var loaded: Boolean = false
    /**
     * Stays null until the first non-empty page arrives, so the response handlers use it as the
     * signal to create and wire the adapter rather than append to it.
     */
    var adapter: LanvoDexListAdapterKt? = null
    /**
     * Newest list response, stored before parsing. Its page data (hasPage, nextPage, datetime)
     * drives both the end-of-list checks and the arguments of the next load-more request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set when a list request is enqueued and cleared in the callback. While true, onRefresh does
     * nothing and onLoadMoreRequested takes its delayed branch instead of loading.
     */
    private var loading: Boolean = false
    /**
     * Read when a non-empty page arrives: true clears and replaces the rows, false appends them.
     * Each non-empty or empty page resets it to false.
     */
    var refreshing: Boolean = false
    private var pollUrl: String? = null
    /**
     * First question's text of the poll being shared. It fills both the share text and the content
     * name in showShareSheet.
     */
    private var pollTitle: String? = null
    /**
     * Card view of the poll row being shared. setShareButtonVisible searches inside it for the
     * share button.
     */
    private var shareView: View? = null
    /**
     * Link appended to the share text. A share click replaces it with the row's own entry from
     * shareUrls when that entry exists.
     */
    private var shareUrl: String? = null
    /**
     * Maps a poll's typeId to the share_url of its JSON row. It is filled only by loadPolls and
     * read when a voted poll is shared.
     */
    private val shareUrls = HashMap<Int, String>()
    private var binding: PlayerMatchesBinding? = null
    /**
     * Request code passed to startActivityForResult when a quiz opens. onActivityResult acts only
     * on results that carry this value.
     */
    val requestCode = 7
    /**
     * Rows passed to the adapter when it is created. The click handlers index into this list by
     * adapter position to find the tapped model.
     */
    var quizItems: ArrayList<QuizModel> = ArrayList()
    /**
     * True lists quizzes and false lists polls. It picks the load method, the blank-state image,
     * and whether a plain row tap opens a quiz.
     */
    private var quizMode = true
    /**
     * Category filter forwarded to the list endpoint. configure sets it before the first load.
     */
    private var type = ""

    /**
     * Shows or hides the empty-state panel. When shown, the message becomes its title and the
     * detail line is always hidden. The isAdded guard and the catch keep it harmless when the
     * fragment is detached or the view is gone.
     */
    private fun showEmptyState(isShow: Boolean, message: String) {
        try {
            if (!isAdded) return;

            if (!isShow) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                val image = binding?.viewEmpty?.ivImage
                // The blank-state picture follows the current mode, so an error in poll mode shows
                // the poll artwork.
                if (quizMode) {
                    image?.setImageResource(R.drawable.quiz_blank_state)
                } else {
                    image?.setImageResource(R.drawable.poll_blank_state)
                }
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Loads one page of polls, 12 items at a time. Null nextPage and dateTime ask for the first
     * page; load-more passes the values taken from lastResponse.page.
     */
    private fun loadPolls(nextPage: Long?, dateTime: Long?) {
        // The spinner appears only for a load that follows an unfinished one, such as the very
        // first load. Paging and refreshing after a completed load rely on the list's own
        // indicators instead.
        if (!loaded) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        ApiClient.enqueue(
            "getAllLanvoDexData",
            NorviRex.apiService.getAllLanvoDexData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                "poll",
                type,
                ApiConstants.ASSOCIATION_ID,
                nextPage,
                dateTime,
                12
            ),
            object : ApiCallback() {
                // Runs when the enqueued call completes, either with an error or with a response
                // whose JSON array holds the poll rows.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Once the fragment is detached, both binding and getString would be unusable,
                    // so the whole response is dropped.
                    if (!isAdded) return
                    try {
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    // On error the flags are released so later refreshes or load-more can retry.
                    // The server message is shown in the empty-state panel even when rows are
                    // already listed.
                    if (err != null) {
                        loaded = true
                        loading = false
                        val error = err.message
                        showEmptyState(true, error)
                        return
                    }

                    lastResponse = response
                    Logger.debug("getAllLanvoDexData $response")

                    try {
                        // The array is read from a response the code assumes is non-null when err
                        // is null; any throw here lands in the catch blocks below.
                        val jsonArray = response!!.getJsonArray()

                        if (jsonArray != null && jsonArray.length() > 0) {
                            val quizModel = ArrayList<QuizModel>()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                // The true flag parses the row as a poll, and itemType 2 lets the
                                // list adapter draw a poll layout. loadQuizzes uses false and 1
                                // instead.
                                val analyticModel = QuizModel(jsonObject, true, activity)
                                // poll item type
                                analyticModel.itemType = 2
                                // optString gives an empty string when the row has no share_url
                                // key, so every parsed poll gets an entry in the map.
                                shareUrls[analyticModel.typeId] = jsonObject.optString("share_url")
                                quizModel.add(analyticModel)
                            }
                            // First non-empty page: the adapter is built around quizItems and
                            // load-more is attached to the recycler view. A response without page
                            // data ends load-more at once, since no next page can be requested.
                            if (adapter == null) {
                                quizItems.addAll(quizModel)
                                adapter = LanvoDexListAdapterKt(quizItems, quizMode, activity!!)
                                adapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = adapter
                                adapter!!.setOnLoadMoreListener(this@LanvoDexFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // Refresh path: both the adapter's data and quizItems are emptied
                                // and refilled with this page only. Load-more is then re-enabled,
                                // in case an earlier last page had ended it.
                                if (refreshing) {
                                    adapter!!.data.clear()
                                    quizItems.clear()
                                    quizItems.addAll(quizModel)
                                    adapter!!.setNewData(quizModel)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    // Append path: loadMoreComplete returns the footer to idle, so
                                    // scrolling to the end can request the following page.
                                    adapter!!.addData(quizModel)
                                    adapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 marks the last page. For example, after page 3
                                // returns nextPage 0, loadMoreEnd(true) stops further load-more
                                // calls.
                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            }

                            // Fallback share link for a row whose own share_url is not known.
                            shareUrl = jsonArray.getJSONObject(0).optString("share_url")
                            // Flags are reset only after the adapter is updated. This keeps
                            // onRefresh and onLoadMoreRequested from starting a second request
                            // while rows are still being applied.
                            loaded = true
                            loading = false
                            refreshing = false

                            // The blank state depends on the total row count, not on this page, so
                            // an appended page keeps the list visible.
                            if (quizItems.size == 0) {
                                showEmptyState(
                                    true,
                                    getString(R.string.error_book_ground)
                                )
                            } else {
                                showEmptyState(false, "")
                            }
                        } else {
                            // An empty or missing array adds no rows. It still releases the flags
                            // and the footer, and shows the blank state only if nothing was listed
                            // before.
                            loaded = true
                            loading = false
                            refreshing = false
                            adapter?.loadMoreComplete()
                            if (quizItems.size == 0) {
                                showEmptyState(true, getString(R.string.error_book_ground))
                            }
                        }

                        // This end-of-list check also covers the first-page and empty-array paths,
                        // which do not reach the check inside the append branch.
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Quiz counterpart of loadPolls. It sends "quiz" as the content kind and builds rows with the
     * false flag and itemType 1. It records no share links, because only polls are shared.
     */
    private fun loadQuizzes(nextPage: Long?, dateTime: Long?) {
        if (!loaded) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        ApiClient.enqueue(
            "getAllLanvoDexData",
            NorviRex.apiService.getAllLanvoDexData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                "quiz",
                type,
                ApiConstants.ASSOCIATION_ID,
                nextPage,
                dateTime,
                12
            ),
            object : ApiCallback() {
                // The steps match the poll callback: detach guard, spinner off, error state,
                // lastResponse update, then create, replace or append rows.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    try {
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (err != null) {
                        loaded = true
                        loading = false
                        val error = err.message
                        showEmptyState(true, error)
                        return
                    }

                    lastResponse = response
                    Logger.debug("getAllLanvoDexData $response")

                    try {
                        val jsonArray = response!!.getJsonArray()

                        if (jsonArray != null && jsonArray.length() > 0) {
                            val analyticModel = ArrayList<QuizModel>()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                // The false flag parses the row as a quiz. itemType 1 picks the
                                // quiz row layout in the list adapter.
                                val quizModel = QuizModel(jsonObject, false, activity)
                                // quiz item type
                                quizModel.itemType = 1
                                analyticModel.add(quizModel)
                            }
                            // On the first non-empty page, quizItems becomes the adapter's backing
                            // list, so later position lookups in the click handlers match the
                            // adapter's rows.
                            if (adapter == null) {
                                quizItems.addAll(analyticModel)
                                adapter = LanvoDexListAdapterKt(quizItems, quizMode, activity!!)
                                adapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = adapter
                                adapter!!.setOnLoadMoreListener(this@LanvoDexFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh swaps in only this page, so rows from earlier pages
                                // are dropped.
                                if (refreshing) {
                                    adapter!!.data.clear()
                                    quizItems.clear()
                                    quizItems.addAll(analyticModel)
                                    adapter!!.setNewData(analyticModel)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter!!.addData(analyticModel)
                                    adapter!!.loadMoreComplete()
                                }

                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    if (lastResponse!!.page.nextPage == 0L) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            }

                            // Flags are released here, after the adapter is updated, exactly as in
                            // loadPolls.
                            loaded = true
                            loading = false
                            refreshing = false

                            if (quizItems.size == 0) {
                                showEmptyState(
                                    true,
                                    getString(R.string.error_book_ground)
                                )
                            } else {
                                showEmptyState(false, "")
                            }
                        } else {
                            // No quiz rows came back: the flags and footer are released, and the
                            // blank state appears only if the list is still empty.
                            loaded = true
                            loading = false
                            refreshing = false
                            adapter?.loadMoreComplete()
                            if (quizItems.size == 0) {
                                showEmptyState(true, getString(R.string.error_book_ground))
                            }
                        }

                        // nextPage 0 ends load-more on every non-error path, including the first
                        // page and empty pages.
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Reloads from the first page (null page and datetime) in the current mode. A swipe while a
     * request is in flight does nothing.
     */
    override fun onRefresh() {
        if (!loading) {
            if (quizMode) {
                loadQuizzes(null, null)
            } else {
                loadPolls(null, null)
            }
        }
    }

    /**
     * Acts only on an OK result that carries this fragment's code 7 and an "attempted" extra set
     * to true. The host is then cast to AllLanvoDexActivityKt so it can reload its pager; a
     * different host would make the cast throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            if (data != null && data.hasExtra("attempted")) {
                val attempted = data.getBooleanExtra("attempted", false)
                if (attempted) {
                    (activity as AllLanvoDexActivityKt).reloadPager()
                    return
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept so that later callbacks can reach the list, progress bar and
        // empty-state views.
        binding = PlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references after the view is destroyed. Code that
        // still runs later then sees null through the binding?. calls.
        binding = null
    }

    /**
     * Loads the next page only when idle, the last load finished, and the last response reports a
     * further page. It passes that response's nextPage and datetime so the server continues the
     * same listing.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!loading && loaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            if (quizMode) {
                loadQuizzes(lastResponse!!.page.getNextPage(), lastResponse!!.page.getDatetime())
            } else {
                loadPolls(lastResponse!!.page.getNextPage(), lastResponse!!.page.getDatetime())
            }
        } else {
            // Otherwise, after 1500 ms on the current thread's looper, load-more is ended if no
            // load is pending. While a load is still running, the footer is left for that load's
            // callback to settle.
            Handler().postDelayed({
                if (loaded) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onStop() {
        super.onStop()
        // The tags must equal the strings given to ApiClient.enqueue in submitVote and the two
        // load methods, or the requests are not cancelled on stop.
        ApiClient.cancel("submit-quiz_data")
        ApiClient.cancel("getAllLanvoDexData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up a vertical list with no item animator. The decorator adds dp_10 spacing, and a
        // touch listener handles both button taps and row taps.
        binding?.rvMatches?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))
        binding?.rvMatches?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvMatches?.itemAnimator = null
        val space = resources.getDimensionPixelOffset(R.dimen.dp_10)
        binding?.rvMatches?.addItemDecoration(ItemDecorator(0, 0, 0, space, space))
        binding?.rvMatches?.addOnItemTouchListener(object :
            OnItemClickListener() {
            // Handles taps on child views inside a row. The start-quiz button opens the quiz. The
            // vote/share button shares the card if the user already voted, and otherwise submits
            // the selected answer.
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.btnStartQuiz) {
                    // Signed-out users get a login prompt instead of any action. The same check
                    // guards the share button and the plain row tap.
                    if (NorviRex.getInstance().isLoggedOut) {
                        if (activity != null) {
                            ToastUtils.showToast(
                                activity!!,
                                getString(R.string.please_login_msg)
                            )
                        }
                    } else {
                        val intent = Intent(activity, QuizActivity::class.java)
                        // QuizActivity receives the row's typeId as the quiz id, its title, and an
                        // empty news-feed id.
                        intent.putExtra("extra_quiz_id", quizItems[position].typeId)
                        intent.putExtra("activity_title", quizItems[position].getTitle())
                        intent.putExtra("extra_news_feed_id", "")
                        // Using this fragment's requestCode lets onActivityResult spot the return
                        // and reload the pager after an attempt.
                        startActivityForResult(intent, requestCode)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                } else if (view.id == R.id.btnVoteShare) {
                    if (NorviRex.getInstance().isLoggedOut) {
                        if (activity != null) {
                            ToastUtils.showToast(
                                activity!!,
                                getString(R.string.please_login_msg)
                            )
                        }
                    } else {
                        val quizModel = quizItems[position]
                        // getIsApplied of 1 means the user already voted on this poll, so the
                        // button shares the card. Any other value treats the tap as casting a
                        // vote.
                        if (quizModel.getIsApplied() == 1) {
                            pollUrl =
                                "https://polls.example/association-poll" + quizModel.feedId
                            // The poll's first question supplies the title used in the share text.
                            pollTitle = (quizModel.listQuestions[0] as QuizQuestion).getQuestion()
                            // The row's own link from shareUrls is preferred. The fallback is the
                            // value last stored in shareUrl, taken from the first row of the
                            // latest poll page or from an earlier share.
                            shareUrl = shareUrls[quizModel.typeId] ?: shareUrl
                            pollUrl = pollUrl!!.replace(" ", "-")
                            // Finds the row's card view. getViewByPosition returns null when that
                            // row is not currently laid out, and then no sheet is shown.
                            shareView = adapter!!.getViewByPosition(
                                binding?.rvMatches,
                                position,
                                R.id.layCenterCard
                            )
                            // The share button is hidden before the card is drawn so it does not
                            // appear in the image. showShareSheet makes it visible again on both
                            // success and failure.
                            setShareButtonVisible(false)

                            if (shareView != null)
                                shareView(shareView!!)

                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent("poll_share_button")
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            // Unvoted poll: the row's nested answers list is looked up so the
                            // chosen option can be read from its adapter.
                            val recycleView: RecyclerView? = if (adapter != null) {
                                adapter.getViewByPosition(
                                    binding?.rvMatches,
                                    position,
                                    R.id.recycleAnswersResult
                                ) as RecyclerView?
                            } else {
                                null
                            }
                            val pollAnswersAdapter = recycleView!!.adapter as PollAnswersAdapter?
                            if (pollAnswersAdapter != null) {
                                // selectedPosition -1 means no option is selected yet. The user
                                // sees an error and nothing is sent.
                                if (pollAnswersAdapter.selectedPosition == -1) {
                                    if (activity != null) {
                                        ToastUtils.showError(
                                            activity!!,
                                            getString(R.string.error_select_answer_poll)
                                        )
                                    }
                                    return
                                }
                            }
                            if (pollAnswersAdapter != null) {
                                // Marks only the chosen answer as answered: isAnswered is 1 for it
                                // and 0 for every other answer. submitVote reads these flags to
                                // pick the answer_id it sends.
                                val ans = (quizModel.listQuestions[0] as QuizQuestion).listAnswers[pollAnswersAdapter.selectedPosition] as QuizAnswer
                                val answers = (quizModel.listQuestions[0] as QuizQuestion).listAnswers
                                for (i in 0 until answers.size) {
                                    (answers[i] as QuizAnswer).isAnswered = 0
                                }
                                ans.isAnswered = 1
                                submitVote(quizModel, position)
                            }
                        }
                    }
                }
            }

            // A plain row tap opens a quiz only in quiz mode. In poll mode, signed-in users get no
            // action from the row itself.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getInstance().isLoggedOut) {
                    if (activity != null) {
                        ToastUtils.showToast(
                            activity!!,
                            getString(R.string.please_login_msg)
                        )
                    }
                } else {
                    if (quizMode) {
                        val intent = Intent(activity, QuizActivity::class.java)
                        intent.putExtra("extra_quiz_id", quizItems[position].typeId)
                        intent.putExtra("activity_title", quizItems[position].getTitle())
                        intent.putExtra("extra_news_feed_id", "")
                        startActivityForResult(intent, requestCode)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                }
            }
        })
    }

    /**
     * Sets the type and mode, then starts the first load, but only when the network is up;
     * offline, no request or blank state follows. Call it once the view exists, since the load
     * methods force-unwrap binding's progress bar.
     */
    fun configure(type: String, isShowQuiz: Boolean) {
        this.type = type
        this.quizMode = isShowQuiz
        if (AppUtils.isNetworkAvailable(activity)) {
            if (quizMode) {
                loadQuizzes(null, null)
            } else {
                loadPolls(null, null)
            }
        }
    }

    private fun shareView(view: View) {
        showShareSheet(view)
    }

    /**
     * Renders the card into a bitmap and hands it to a share bottom sheet. The sheet is set to
     * share an image, and its text is the formatted poll title, a newline, then shareUrl. Any
     * exception is printed, and in both outcomes the share button is made visible again.
     */
    fun showShareSheet(view: View) {
        try {
            // createShareBitmap returns null on failure, and that null goes to newInstance
            // unchanged.
            val shareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(createShareBitmap(view))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString(
                "extra_share_text",
                getString(R.string.poll_share_msg, pollTitle) + "\n" + shareUrl
            )
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Poll share")
            bundle.putString("extra_share_content_name", pollTitle)
            shareBottomSheetFragment.arguments = bundle

            shareBottomSheetFragment.show(
                requireActivity().supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            setShareButtonVisible(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareButtonVisible(true)
        }
    }

    /**
     * The result stacks four parts. Example with a 100 px logo: the logo at y=10, the 65dp title
     * strip at y=120, the card below that strip, and the 30dp footer after the card. Total height
     * is card + 65dp + logo + 30dp + 20 px, so the footer ends at the bitmap's bottom edge.
     * Returns null on any failure, such as a card with zero width.
     */
    fun createShareBitmap(view: View): Bitmap? {
        try {
            // The card is first drawn into a bitmap of its current laid-out size. A zero width or
            // height makes createBitmap throw, which is caught and leads to a null result.
            val returnedBitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(returnedBitmap)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Drawing the view renders its current on-screen state, including the vote results,
            // into the card bitmap.
            view.draw(canvas)

            // Title strip: as wide as the card and 65dp tall. For example, at a density of 2 it is
            // 130 px.
            val bitmapPaddingAfterQuestion = Bitmap.createBitmap(
                canvas.width,
                AppUtils.dpToPx(activity, 65),
                Bitmap.Config.ARGB_8888
            )

            val canvasPaddingQuestion = Canvas(bitmapPaddingAfterQuestion)

            val cricPollText =
                Typeface.createFromAsset(
                    requireActivity().assets,
                    getString(R.string.font_pacifico_regular)
                )
            val cricPollPaint = Paint()
            cricPollPaint.color =
                ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
            cricPollPaint.textAlign = Paint.Align.CENTER
            cricPollPaint.typeface = cricPollText
            cricPollPaint.textSize = AppUtils.dpToPx(activity, 36).toFloat()
            canvasPaddingQuestion.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.background_color
                )
            )
            // The title text is centred horizontally, with its baseline 45dp down the 65dp strip.
            canvasPaddingQuestion.drawText(
                getString(R.string.cric_poll),
                canvasPaddingQuestion.width / 2f,
                AppUtils.dpToPx(activity, 45).toFloat(),
                cricPollPaint
            )

            // Footer strip: 30dp tall and as wide as the card, holding the website text with its
            // baseline at 15dp.
            val bitmapPaddingLastOption = Bitmap.createBitmap(
                returnedBitmap.width,
                AppUtils.dpToPx(activity, 30),
                Bitmap.Config.ARGB_8888
            )

            val canvasPaddingLastOption = Canvas(bitmapPaddingLastOption)

            val websiteLinkTypeFace =
                Typeface.createFromAsset(
                    activity?.assets,
                    getString(R.string.font_sourcesans_pro_regular)
                )
            val websiteLinkPaint = Paint()
            websiteLinkPaint.color =
                ContextCompat.getColor(requireActivity(), R.color.color_72797f)
            websiteLinkPaint.textAlign = Paint.Align.CENTER
            websiteLinkPaint.typeface = websiteLinkTypeFace
            websiteLinkPaint.textSize = AppUtils.dpToPx(activity, 14).toFloat()
            canvasPaddingLastOption.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.background_color_old
                )
            )
            canvasPaddingLastOption.drawText(
                getString(R.string.website_link),
                canvasPaddingLastOption.width / 2f,
                AppUtils.dpToPx(activity, 15).toFloat(),
                websiteLinkPaint
            )

            // Example at density 2 with a 600×400 px card and a 100 px logo: the height is 400 +
            // 130 + 100 + 60 + 20 = 710. The footer starts at 100 + 400 + 130 + 20 = 650 and ends
            // at 710.
            val mergedBitmap = Bitmap.createBitmap(
                returnedBitmap.width,
                returnedBitmap.height + bitmapPaddingAfterQuestion.height + logo.height +
                        bitmapPaddingLastOption.height + 20,
                Bitmap.Config.ARGB_8888
            )
            val mergedCavas = Canvas(mergedBitmap)
            // The white fill shows in the 10 px gaps above the logo and between the logo and the
            // title strip.
            mergedCavas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))

            // The logo is centred on the card width. For example, a 600 px card and a 100 px logo
            // give x = 300 − 50 = 250.
            mergedCavas.drawBitmap(
                logo,
                (returnedBitmap.width / 2 - logo.width / 2).toFloat(),
                10F,
                null
            )
            mergedCavas.drawBitmap(
                bitmapPaddingAfterQuestion,
                0F,
                (logo.height + 20).toFloat(),
                null
            )
            mergedCavas.drawBitmap(
                returnedBitmap,
                0F,
                (logo.height + bitmapPaddingAfterQuestion.height + 20).toFloat(),
                null
            )

            mergedCavas.drawBitmap(
                bitmapPaddingLastOption,
                0F,
                (logo.height + returnedBitmap.height + bitmapPaddingAfterQuestion.height + 20).toFloat(),
                null
            )

            return mergedBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Shows or hides the share button inside shareView. It needs shareView to be set, because the
     * !! throws when it is null.
     */
    private fun setShareButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.VISIBLE
        } else {
            shareView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.GONE
        }
    }

    /**
     * Sends the user's poll vote. The payload holds the survey id, type POLL, the chosen
     * answer_id, the question id, and a one-item array describing the question with every answer
     * and its isAnswered flag. On success, the row at position is replaced with the poll returned
     * by the server.
     */
    private fun submitVote(quizModel: QuizModel, position: Int) {
        binding?.progressBar?.visibility = View.VISIBLE
        val surveyAnswerJsonObject = JSONObject()//main
        val surveyJsonArray = JSONArray()//main array
        // Stays 0 if no answer carries isAnswered 1. The click handler sets exactly one flag
        // before calling this.
        var surveyAnswerId = 0
        try {
            val sl =
                quizModel.listQuestions[0] as QuizQuestion

            //json for survey array
            val surveyJsonObject = JSONObject()
            surveyJsonObject.put(
                "question_id",
                sl.questionId
            )
            surveyJsonObject.put("question", sl.question)
            surveyJsonObject.put("photo", sl.photo)

            //json for survey array->answers array
            val canArray = JSONArray()
            // Each answer entry repeats the question fields along with its own text, id, and
            // correct and answered flags.
            for (i in 0 until sl.listAnswers.size) {
                val answerJsonObject = JSONObject()
                val answer = sl.listAnswers[i] as QuizAnswer
                answerJsonObject.put("question_id", sl.questionId)
                answerJsonObject.put("question", sl.question)
                answerJsonObject.put("photo", sl.photo)
                answerJsonObject.put("answer", answer.answer)
                answerJsonObject.put("answer_id", answer.answerId)
                answerJsonObject.put("isCorrect", answer.isCorrect)
                answerJsonObject.put("isAnswered", answer.isAnswered)
                if (answer.isAnswered == 1) {
                    surveyAnswerId = answer.answerId
                }
                canArray.put(answerJsonObject)
            }

            //adding answers arrays to question
            surveyJsonObject.put("answers", canArray)

            //adding surveyJsonObject to main array
            surveyJsonArray.put(surveyJsonObject)

            //adding main array to surveyObject
            surveyAnswerJsonObject.put("user_survey_id", quizModel.userEngagementId)
            surveyAnswerJsonObject.put("type", "POLL")
            surveyAnswerJsonObject.put("answer_id", surveyAnswerId)
            surveyAnswerJsonObject.put("question_id", sl.questionId)
            surveyAnswerJsonObject.put("answers", surveyJsonArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The org.json payload is reparsed as a Gson JsonObject, the body type that submitQuizData
        // takes.
        Logger.json(surveyAnswerJsonObject.toString())
        val gson = GsonBuilder().create()
        val jsonObject = gson.fromJson(surveyAnswerJsonObject.toString(), JsonObject::class.java)
        // Tagged "submit-quiz_data" so that onStop can cancel it.
        ApiClient.enqueue(
            "submit-quiz_data",
            NorviRex.apiService.submitQuizData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                jsonObject
            ), object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    // Errors are only logged. The progress bar is already hidden and the row keeps
                    // its unvoted state.
                    if (err != null) {
                        Logger.debug("err $err")
                        return
                    }
                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.debug("jsonObject $jsonObject")
                        if (jsonObject == null) {
                            return
                        }
                        // The response object is parsed as a poll (true flag, itemType 2). It
                        // replaces the row at the tapped position, and notifyItemChanged redraws
                        // only that row with the results.
                        val analyticModel = QuizModel(jsonObject, true, activity)
                        // poll item type
                        analyticModel.itemType = 2
                        adapter!!.data[position] = analyticModel
                        adapter!!.notifyItemChanged(position)
                        try {
                            AnalyticsTracker.getInstance(activity).logEvent("poll_vote_button")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                }
            })
    }
}
