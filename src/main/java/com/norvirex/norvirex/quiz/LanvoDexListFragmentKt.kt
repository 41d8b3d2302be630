/*
 * Shows a paged list of quizzes or polls from getAllLanvoDexData and lets a signed-in user open a
 * quiz, vote in a poll, or share an answered poll card as an image. setFilterType picks the mode
 * and loads the first page. loadQuizzes and loadPolls share loadFinished, requestInFlight,
 * lastResponse and isRefresh, which keep one list request at a time and decide whether load-more
 * goes on. The first non-empty response creates the adapter, and later pages are appended or
 * replace the rows. A vote marks the chosen answer, submitVote posts it, and the returned model
 * replaces that row.
 */
package com.norvirex.norvirex.quiz

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import app.api.ApiConstants
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import com.norvirex.zimbabwecricket.R
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_player_matches.view.*
import kotlinx.android.synthetic.main.include_empty_view.view.ivImage
import kotlinx.android.synthetic.main.include_empty_view.view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.view.tvTitle

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the adapter's load-more listener, registered when the first non-empty page creates the
 * adapter, and as a swipe-refresh listener. Both callbacks start a request only when
 * requestInFlight is false.
 */
class LanvoDexListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until a list response has at least one row, so code that may run before then uses
     * safe calls on it.
     */
    internal var quizListAdapterKt: LanvoDexListAdapterKt? = null
    /**
     * False while a list request is pending and true once its response is handled. It also gates
     * the spinner: loadQuizzes and loadPolls show the progress bar only while this is false, which
     * covers the very first load.
     */
    private var loadFinished: Boolean = false
    /**
     * The last list response, kept even when its array is empty. Its page supplies nextPage and
     * datetime for the next load-more request and tells whether paging has ended.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a list request is queued until its response is handled. onRefresh and
     * onLoadMoreRequested both check it to avoid overlapping loads.
     */
    private var requestInFlight: Boolean = false
    /**
     * When true, the next non-empty list response replaces the rows instead of appending them.
     * Each handled list response resets it to false, so it must be set again before every refresh.
     */
    var isRefresh: Boolean = false
    private var pollShareLink: String? = null
    /**
     * Question text of the poll being shared. It goes into the share message and the share content
     * name.
     */
    private var pollQuestion: String? = null
    /**
     * The card view of the poll being shared. It must be set before setShareButtonVisible or the
     * permission callback runs, since both dereference it with !!.
     */
    private var selectedCardView: View? = null
    /**
     * Fallback share link. loadPolls sets it from the first row of each non-empty page, and a
     * share click overrides it with that row's own link when one is stored.
     */
    private var shareUrl: String? = null
    /**
     * Maps a poll's typeId to the share_url of its JSON row. A row without share_url stores an
     * empty string, and a later page with the same typeId overwrites the entry.
     */
    private val shareUrls = HashMap<Int, String>()
    /**
     * Request code for QuizActivity. onActivityResult handles only this code.
     */
    val QUIZ_POLL = 7
    /**
     * Rows looked up by adapter position on clicks. It is passed to the adapter when the adapter
     * is created and on refresh.
     */
    internal var dataSet: ArrayList<QuizModel> = ArrayList()
    /**
     * Chooses the loader, the row model flags, the empty-state image and whether a plain row tap
     * opens a quiz.
     */
    private var isQuizMode = true
    /**
     * Filter sent with every list request. It is changed only through setFilterType.
     */
    private var filterType: String = ""

    /**
     * The inflated layout supplies rvMatches, progressBar and viewEmpty, which the rest of the
     * fragment reaches through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_matches, container, false)
    }

    /**
     * Sets up the list and one touch listener for row and child clicks. No data is requested here;
     * the first load starts with setFilterType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().rvMatches.apply {
            // Requires the fragment to be attached, since activity is forced non-null.
            setBackgroundColor(ContextCompat.getColor(activity!!, R.color.background_color_old))
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // With no item animator, the notifyItemChanged after a vote swaps the row without a
            // change animation.
            itemAnimator = null
            val padding = this@LanvoDexListFragmentKt.resources.getDimensionPixelOffset(R.dimen.dp_10)
            addItemDecoration(ItemDecorator(0, 0, 0, padding, padding))

            // One listener handles both whole-row taps and clicks on child views inside a row.
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // A logged-out user only sees a warning bar; nothing is started.
                    if (NorviRex.getInstance().isLoggedOut) {
                        activity?.run {
                            this.showBottomWarningBar(
                                getString(R.string.please_login_msg)
                            )
                        }
                    } else {
                        // In poll mode a row tap does nothing, so polls act only through their
                        // buttons.
                        if (isQuizMode) {
                            // The quiz id is the row's typeId and the news feed id is empty. The
                            // result comes back to onActivityResult under QUIZ_POLL.
                            val intent = Intent(activity, QuizActivity::class.java)
                            intent.putExtra(
                                "extra_quiz_id",
                                dataSet[position].typeId
                            )
                            intent.putExtra("activity_title", dataSet[position].title)
                            intent.putExtra("extra_news_feed_id", "")
                            startActivityForResult(intent, QUIZ_POLL)
                            // The slide transition runs after the activity has been started.
                            Utils.activityChangeAnimationSlide(activity, true)
                        }
                    }
                }

                // Only btnStartQuiz and btnVoteShare are handled; clicks on other child views fall
                // through the when with no effect.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // The clicked view is assumed to be non-null.
                    when (view!!.id) {
                        // Opens the quiz in the same way as a row tap, but without checking
                        // isQuizMode.
                        R.id.btnStartQuiz -> {
                            if (NorviRex.getInstance().isLoggedOut) {
                                activity?.run {
                                    this.showBottomWarningBar(
                                        getString(R.string.please_login_msg)
                                    )
                                }
                            } else {
                                val intent = Intent(activity, QuizActivity::class.java)
                                intent.putExtra(
                                    "extra_quiz_id",
                                    dataSet[position].typeId
                                )
                                intent.putExtra("activity_title", dataSet[position].title)
                                intent.putExtra("extra_news_feed_id", "")
                                startActivityForResult(intent, QUIZ_POLL)
                                Utils.activityChangeAnimationSlide(activity, true)
                            }
                        }

                        // One button does two jobs: for a poll already answered (isApplied == 1)
                        // it shares the card, and otherwise it submits the selected answer.
                        R.id.btnVoteShare -> {
                            if (NorviRex.getInstance().isLoggedOut) {
                                activity?.run {
                                    this.showBottomWarningBar(
                                        getString(R.string.please_login_msg)
                                    )
                                }
                            } else {

                                val model = dataSet[position]
                                if (model.isApplied == 1) {
                                    pollShareLink =
                                        "https://polls.example/association-poll" + model.feedId
                                    // Only the first question is read, so every poll row is
                                    // expected to hold at least one question at index 0.
                                    pollQuestion =
                                        (model.listQuestions[0] as QuizQuestion).question
                                    // Uses this row's stored link if there is one and otherwise
                                    // keeps the current fallback. For example, a typeId with a
                                    // stored entry gives that entry, and an unmapped typeId leaves
                                    // shareUrl as it was.
                                    shareUrl = shareUrls[model.typeId] ?: shareUrl
                                    pollShareLink = pollShareLink!!.replace(" ", "-")
                                    // The adapter can find layCenterCard only for a row that is
                                    // currently bound to a view in rvMatches.
                                    selectedCardView = adapter!!.getViewByPosition(
                                        requireView().rvMatches,
                                        position,
                                        R.id.layCenterCard
                                    )

                                    // The share button is hidden before the card is captured, so
                                    // it does not appear in the image. shareBitmap, a cancelled
                                    // permission prompt or a denied permission shows it again.
                                    setShareButtonVisible(false)
                                    selectedCardView?.run {
                                        shareWithPermission(this)
                                    }

                                    // Analytics failures are logged and ignored, so they never
                                    // stop the share.
                                    try {
                                        AnalyticsTracker.getInstance(activity)
                                            .logEvent("poll_share_button")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // This poll is not answered yet, so the pick is read from the
                                    // row's nested answers list.
                                    val recyclerView: RecyclerView =
                                        adapter?.getViewByPosition(
                                            requireView().rvMatches,
                                            position,
                                            R.id.recycleAnswersResult
                                        ) as RecyclerView
                                    val pollAnswersAdapter =
                                        recyclerView.adapter as PollAnswersAdapter?
                                    if (pollAnswersAdapter?.selectedPosition == -1) {
                                        activity?.run {
                                            this.showBottomErrorBar(
                                                getString(R.string.error_select_answer_poll)
                                            )
                                        }
                                        return
                                    }
                                    // The chosen answer is flagged with isAnswered = 1 so
                                    // submitVote can find its id while building the request;
                                    // flags from an earlier unsent vote are cleared first.
                                    pollAnswersAdapter?.run {
                                        for (answer in (model.listQuestions[0] as QuizQuestion).listAnswers) {
                                            answer.isAnswered = 0
                                        }
                                        (model.listQuestions[0] as QuizQuestion).listAnswers[pollAnswersAdapter.selectedPosition].isAnswered =
                                            1
                                        // Runs only when the nested adapter exists, after exactly
                                        // one answer has been flagged.
                                        submitVote(model, position)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Renders the card view and stacks it, top to bottom, under the logo and a title strip, with a
     * website strip at the bottom, all on a white bitmap as wide as the card. Any exception, such
     * as a card measured at zero width or height, which Bitmap.createBitmap rejects, is logged and
     * gives null.
     */
    private fun createShareBitmap(view: View): Bitmap? {
        try {
            val viewWidth = view.width
            var viewHeight = view.height

            // Sized to the card's current measured size, so the view must already be laid out.
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            // The logo's pixel size comes from the decoded resource at the device density, and it
            // feeds the total height below.
            val norvirexLogoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Draws the view's current state, including the hidden share button.
            view.draw(c)

            //top Bitmap draw
            val topBitmap = Bitmap.createBitmap(c.width, Utils.convertDp2Pixels(activity, 65), Bitmap.Config.ARGB_8888)

            // Title strip 65 dp tall with centred text on the background colour.
            val topLabelCanvas = Canvas(topBitmap)
            val typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_pacifico_regular))
            val paint1 = Paint()
            paint1.color = ContextCompat.getColor(activity!!, R.color.dark_bold_text)
            paint1.textAlign = Paint.Align.CENTER
            paint1.typeface = typeface
            // A 36 dp text size, turned into pixels for the current density.
            paint1.textSize = Utils.convertDp2Pixels(activity, 36).toFloat()

            topLabelCanvas.drawColor(ContextCompat.getColor(activity!!, R.color.background_color))
            // With Align.CENTER, this x is the horizontal centre of the text, not its left edge.
            val xPosBox1 = topLabelCanvas.width / 2f
            // The text baseline sits 45 dp down inside the 65 dp strip.
            val yPosBox1 = 45
            topLabelCanvas.drawText(
                getString(R.string.cric_poll),
                xPosBox1,
                Utils.convertDp2Pixels(activity, yPosBox1).toFloat(),
                paint1
            )

            //bootom bitmap draw
            val bottomBitmap = Bitmap.createBitmap(bitmap.width, Utils.convertDp2Pixels(activity, 30), Bitmap.Config.ARGB_8888)
            // Bottom strip 30 dp tall, as wide as the card, showing the website text.
            val bottomLabelCanvas = Canvas(bottomBitmap)

            val fontTypefaceRegular = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))
            val paint3 = Paint()
            paint3.color = ContextCompat.getColor(activity!!, R.color.color_72797f)
            paint3.textAlign = Paint.Align.CENTER
            paint3.typeface = fontTypefaceRegular
            paint3.textSize = Utils.convertDp2Pixels(activity, 14).toFloat()
            bottomLabelCanvas.drawColor(ContextCompat.getColor(activity!!, R.color.background_color_old))

            val xPosBox3 = bottomLabelCanvas.width / 2f
            // The text baseline sits 15 dp down inside the 30 dp strip, with 14 dp text.
            val yPosBox3 = 15
            bottomLabelCanvas.drawText(
                getString(R.string.website_link),
                xPosBox3,
                Utils.convertDp2Pixels(activity, yPosBox3).toFloat(),
                paint3
            )

            // Total height is the sum of the four parts plus 20 px; for example a 400 px card,
            // 65 dp and 30 dp strips and a 60 px logo at density 2 give
            // 400 + 130 + 60 + 60 + 20 = 670 px.
            val finalHeight: Int
            finalHeight =
                bitmap.height + bottomBitmap.height + topBitmap.height + norvirexLogoBitmap.height + 20
            // The final bitmap keeps the card's width but uses the summed height.
            viewHeight = finalHeight

            val finalBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            // White shows through in the 10 px margin above the logo and between the logo and the
            // title strip.
            canvas.drawColor(ContextCompat.getColor(activity!!, R.color.white))

            // The logo is centred horizontally and drawn 10 px from the top; each later part sits
            // 20 px below the logo's height, so the website strip ends at the bitmap's bottom
            // edge.
            canvas.drawBitmap(
                norvirexLogoBitmap,
                (bitmap.width / 2 - norvirexLogoBitmap.width / 2).toFloat(),
                10f,
                null
            )
            // With a 60 px logo the title strip starts at 80 px, leaving 10 px between the logo's
            // bottom at 70 px and the strip.
            canvas.drawBitmap(topBitmap, 0F, (norvirexLogoBitmap.height + 20).toFloat(), null)
            canvas.drawBitmap(
                bitmap,
                0F,
                (norvirexLogoBitmap.height + topBitmap.height + 20).toFloat(),
                null
            )
            // Continuing that example (130 px title strip, 400 px card), the card sits at 210 px
            // and this strip starts at 610 px. With a 60 px strip it ends at 670 px, the full
            // height.
            canvas.drawBitmap(
                bottomBitmap,
                0F,
                (norvirexLogoBitmap.height + topBitmap.height + bitmap.height + 20).toFloat(),
                null
            )


            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Below API 23 there is no runtime permission check, so sharing starts at once. Otherwise it
     * shares if write permission is already granted, or shows a custom prompt whose OK button asks
     * for permission and whose cancel button only restores the share button.
     */
    private fun shareWithPermission(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareBitmap(view)
        } else if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareBitmap(view)
        } else {
            Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title),
                getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                View.OnClickListener {
                    when (it.id) {
                        R.id.btnAction -> {
                            // Request code 102 must match the case handled in
                            // onRequestPermissionsResult.
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102
                            )
                        }
                        R.id.btnCancel -> {
                            setShareButtonVisible(true)
                        }
                    }
                }, false
            )
        }
    }

    /**
     * Builds the image, which may be null, and opens the share sheet with its type, title and
     * text. The text is the formatted poll message, a line break and shareUrl. The share button is
     * restored whether showing the sheet succeeds or throws.
     */
    fun shareBitmap(rowView: View) {
        val path: Bitmap? = createShareBitmap(rowView)
        try {
            val b = Bundle()
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(path)
            b.putString("extra_share_type", "image/*")
            b.putString("dialog_title", "Share via")
            b.putString(
                "extra_share_text",
                getString(R.string.poll_share_msg, pollQuestion) + "\n" + shareUrl
            )
            b.putBoolean("extra_is_share", true)
            b.putString("extra_share_content_type", "Poll share")
            b.putString("extra_share_content_name", pollQuestion)

            shareBottomSheetFragment.arguments = b
            // Needs an attached activity, since the sheet is shown on its fragment manager.
            shareBottomSheetFragment.show(
                activity!!.supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            setShareButtonVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareButtonVisible(true)
        }
    }

    /**
     * Changes only btnVoteShare inside selectedCardView. Calling this before selectedCardView is
     * set throws.
     */
    private fun setShareButtonVisible(visible: Boolean) {
        if (visible) {
            selectedCardView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.VISIBLE
        } else {
            selectedCardView!!.findViewById<View>(R.id.btnVoteShare).visibility = View.GONE
        }
    }

    /**
     * Only request code 102 is handled. Permission is checked again instead of reading
     * grantResults; if granted, the stored card is shared, and otherwise an error is shown and the
     * share button comes back.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    shareBitmap(selectedCardView!!)
                } else {
                    activity?.run {
                        this.showBottomErrorBar(
                            getString(R.string.permission_not_granted)
                        )
                    }
                    setShareButtonVisible(true)
                }
            }
        }
    }

    /**
     * Builds the vote body: type POLL, the user_survey_id, the question_id, and answer_id, taken
     * from the answer flagged with isAnswered = 1. Answers holds one question object that lists
     * every answer with its flags. The body is posted, and a successful reply replaces this row.
     */
    private fun submitVote(model: QuizModel, adapterPosition: Int) {
        // Shown here and hidden in the callback once the fragment is still added.
        requireView().progressBar.visibility = View.VISIBLE

        val rootObject = JSONObject()
        val questionsJSONArray = JSONArray()
        try {
            // Stays 0 if no answer is flagged. For example, with answer ids 11, 12 and 13 and only
            // the second flagged, answer_id becomes 12.
            var answerIdSelected = 0
            val answerObject = model.listQuestions[0] as QuizQuestion
            val question = JSONObject()
            question.put("question_id", answerObject.questionId)
            question.put("question", answerObject.question)
            question.put("photo", answerObject.photo)

            val answerArray = JSONArray()
            for (i in 0 until answerObject.listAnswers.size) {
                val choice = answerObject.listAnswers[i]
                val object1 = JSONObject()
                object1.put("question_id", answerObject.questionId)
                object1.put("question", answerObject.question)
                object1.put("photo", answerObject.photo)
                object1.put("answer", choice.answer)
                object1.put("answer_id", choice.answerId)
                object1.put("isCorrect", choice.isCorrect)
                object1.put("isAnswered", choice.isAnswered)
                if (choice.isAnswered == 1) {
                    answerIdSelected = choice.answerId
                }
                answerArray.put(object1)
            }
            question.put("answers", answerArray)

            questionsJSONArray.put(question)
            // The model's userEngagementId is sent under the key user_survey_id.
            rootObject.put("user_survey_id", model.userEngagementId)
            rootObject.put("type", "POLL")
            rootObject.put("answer_id", answerIdSelected)
            rootObject.put("question_id", answerObject.questionId)

            rootObject.put("answers", questionsJSONArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Logger.json(rootObject.toString())
        // The org.json tree is parsed again into a Gson JsonObject, the type that submitQuizData
        // takes.
        val gsonObject = GsonBuilder().create().fromJson(rootObject.toString(), JsonObject::class.java)
        // Queued under the name submit-quiz_data, which onStop cancels.
        ApiCallManager.enqueue("submit-quiz_data", NorviRex.apiService.submitQuizData(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, gsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A reply that arrives after the fragment is detached is dropped before any
                    // view is touched.
                    if (!this@LanvoDexListFragmentKt.isAdded) return
                    if (requireView().progressBar != null) {
                        requireView().progressBar.visibility = View.GONE
                    }
                    // An error is only logged. The row keeps its local isAnswered flags and stays
                    // unanswered on screen.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.d("jsonObject $jsonObject")
                        if (jsonObject == null) return
                        val index = quizListAdapterKt?.data?.indexOf(model) ?: -1
                        // The reply is built with the poll flag and item type 2, the same as the
                        // rows from loadPolls.
                        val model = QuizModel(jsonObject, true, activity)
                        model.itemType = 2
                        // The row is looked up by its model when the response arrives, since the
                        // list may have changed since the click.
                        if (index >= 0) {
                            // Swapping in the new model and refreshing that one row shows the
                            // answered state.
                            quizListAdapterKt?.data!![index] = model
                            quizListAdapterKt?.notifyItemChanged(index)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        return
                    }

                    try {
                        // As with sharing, analytics failures are caught and only logged.
                        AnalyticsTracker.getInstance(activity).logEvent("poll_vote_button")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Only a QUIZ_POLL result is acted on; any other request code goes only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // An attempted quiz makes the host activity reset
            // its fragments; the host is assumed to be AllLanvoDexActivityKt.
            QUIZ_POLL -> if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("attempted")
                && data.getBooleanExtra("attempted", false)
            ) {
                (activity as AllLanvoDexActivityKt).reloadPager()
            }
        }
    }

    /**
     * Skips the request while a load is pending, when no response has arrived yet, or when the
     * last page reports no next page. In those cases finishLoadMore runs after 1500 ms; it ends
     * the footer only if loadFinished is by then true, and otherwise the pending response settles
     * the adapter.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (requestInFlight || !loadFinished || lastResponse == null || !lastResponse!!.hasPage() ||
            !lastResponse!!.page.hasNextPage()
        ) {
            Handler().postDelayed({ finishLoadMore() }, 1500)
            return
        }
        // Passes the last response's nextPage and datetime, so each page continues from the
        // previous one.
        if (isQuizMode) {
            loadQuizzes(lastResponse?.page?.nextPage, lastResponse?.page?.datetime)
        } else {
            loadPolls(lastResponse?.page?.nextPage, lastResponse?.page?.datetime)
        }
    }

    /**
     * Asks the adapter to mark load-more as ended; nothing happens while a load is still pending.
     */
    private fun finishLoadMore() {
        if (loadFinished) {
            quizListAdapterKt!!.loadMoreEnd(true)
        }
    }

    /**
     * Reloads the first page, with null page and datetime, unless a request is pending. A
     * non-empty first page replaces the rows only when isRefresh has been set; otherwise it is
     * appended.
     */
    override fun onRefresh() {
        if (!requestInFlight) {
            if (isQuizMode) {
                loadQuizzes(null, null)
            } else {
                loadPolls(null, null)
            }
        }
    }

    /**
     * The entry point that starts loading: it stores the filter and mode, then fetches the first
     * page only when the network is available. The adapter gets isQuizMode only once, when it is
     * created.
     */
    fun setFilterType(filter: String, isQuiz: Boolean) {
        filterType = filter
        isQuizMode = isQuiz

        if (Utils.isNetworkAvailable(activity)) {
            if (isQuiz) {
                loadQuizzes(null, null)
            } else {
                loadPolls(null, null)
            }
        }
    }

    /**
     * Fetches one page of quizzes, or the first page when page and datetime are null, and merges
     * it into the list.
     */
    private fun loadQuizzes(page: Long?, datetime: Long?) {
        if (!loadFinished) {
            requireView().progressBar.visibility = View.VISIBLE
        }
        // Both flags are set before the call is queued, so a second trigger sees a load in
        // progress.
        loadFinished = false
        // Set before the call so onRefresh and onLoadMoreRequested skip overlapping requests;
        // cleared once the response is handled.
        requestInFlight = true

        // Requests quiz items with the current filter, the association id, and the paging values
        // from the last response.
        val call =
            NorviRex.apiService.getAllLanvoDexData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                "quiz", filterType, ApiConstants.ASSOCIATION_ID, page, datetime, 12
            )
        // Quiz and poll loads share this call name, so onStop cancels whichever is pending.
        ApiCallManager.enqueue("getAllLanvoDexData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!this@LanvoDexListFragmentKt.isAdded) {
                    return
                }
                // Hiding the spinner is wrapped in a try block so a missing view cannot stop the
                // response from being handled.
                try {
                    requireView().progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On an error the load state is cleared and the empty view shows the error
                // message, drawn over any rows already loaded.
                if (err != null) {
                    loadFinished = true
                    requestInFlight = false
                    emptyViewVisibility(true, err.message!!)
                    return
                }
                // Stored before parsing, so an empty page still updates the paging state used by
                // onLoadMoreRequested.
                lastResponse = response
                Logger.d("getAllLanvoDexData $response")
                try {
                    val jsonArray = response!!.jsonArray
                    // An empty or missing array ends the load too (else branch below), so later
                    // onLoadMoreRequested and onRefresh calls can run.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val data = ArrayList<QuizModel>()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            // Quiz rows are built with the poll flag false and item type 1.
                            val model = QuizModel(jsonObject, false, activity)
                            model.itemType = 1
                            data.add(model)
                        }
                        // The first non-empty page creates the adapter, attaches it, and registers
                        // this fragment for load-more. A response without page info ends load-more
                        // at once.
                        if (quizListAdapterKt == null) {
                            dataSet.addAll(data)
                            quizListAdapterKt =
                                LanvoDexListAdapterKt(
                                    dataSet, isQuizMode,
                                    activity!!
                                )
                            quizListAdapterKt!!.setEnableLoadMore(true)
                            requireView().rvMatches.adapter = quizListAdapterKt
                            quizListAdapterKt!!.setOnLoadMoreListener(this@LanvoDexListFragmentKt, requireView().rvMatches)

                            if (lastResponse?.hasPage() != true) {
                                quizListAdapterKt?.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh replaces every row and turns load-more back on. Otherwise
                            // the page is appended and the footer is marked complete.
                            if (isRefresh) {
                                quizListAdapterKt?.data?.clear()
                                dataSet.clear()
                                dataSet.addAll(data)
                                quizListAdapterKt?.setNewData(dataSet)
                                quizListAdapterKt?.setEnableLoadMore(true)

                            } else {
                                quizListAdapterKt?.addData(data)
                                quizListAdapterKt?.loadMoreComplete()
                            }
                            if (lastResponse?.hasPage() == true) {
                                // A nextPage of 0 is treated as the last page and ends load-more.
                                if (lastResponse?.page?.nextPage == 0L) {
                                    quizListAdapterKt?.loadMoreEnd(true)
                                }
                            }
                        }

                        // The load state is cleared only after the adapter has been updated.
                        loadFinished = true
                        requestInFlight = false
                        isRefresh = false

                        // The empty view follows dataSet, so a non-empty list hides an earlier
                        // error or empty state.
                        if (dataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } else {
                        // An empty first page (page == null) clears the rows, while an empty later
                        // page keeps the rows already shown.
                        loadFinished = true
                        requestInFlight = false
                        isRefresh = false
                        quizListAdapterKt?.loadMoreComplete()
                        if (page == null) {
                            dataSet.clear()
                            quizListAdapterKt?.notifyDataSetChanged()
                        }
                        if (dataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        }
                    }
                    // This last-page check runs for empty and non-empty responses alike.
                    if (lastResponse?.hasPage() == true) {
                        if (lastResponse?.page?.nextPage == 0L) {
                            quizListAdapterKt?.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as loadQuizzes, but for polls. Rows get the poll flag and item type 2, each row's
     * share_url is recorded, and shareUrl takes the first row's link.
     */
    private fun loadPolls(page: Long?, datetime: Long?) {
        if (!loadFinished) {
            requireView().progressBar.visibility = View.VISIBLE
        }
        loadFinished = false
        // Guards against overlapping loads in the same way as loadQuizzes.
        requestInFlight = true

        val call =
            NorviRex.apiService.getAllLanvoDexData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                "poll", filterType, ApiConstants.ASSOCIATION_ID, page, datetime, 12
            )
        ApiCallManager.enqueue("getAllLanvoDexData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!this@LanvoDexListFragmentKt.isAdded) {
                    return
                }
                try {
                    requireView().progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (err != null) {
                    loadFinished = true
                    requestInFlight = false
                    emptyViewVisibility(true, err.message!!)
                    return
                }
                lastResponse = response
                Logger.d("getAllLanvoDexData $response")
                try {
                    val jsonArray = response!!.jsonArray
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val data = ArrayList<QuizModel>()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            // Poll rows are built with the poll flag true and item type 2, the
                            // same as the model that replaces a row after a vote.
                            val model = QuizModel(jsonObject, true, activity)
                            model.itemType = 2
                            // optString gives an empty string when share_url is absent, and that
                            // empty value is still stored.
                            shareUrls[model.typeId] = jsonObject.optString("share_url")
                            data.add(model)
                        }
                        if (quizListAdapterKt == null) {
                            dataSet.addAll(data)
                            quizListAdapterKt =
                                LanvoDexListAdapterKt(
                                    dataSet, isQuizMode,
                                    activity!!
                                )
                            quizListAdapterKt!!.setEnableLoadMore(true)
                            requireView().rvMatches.adapter = quizListAdapterKt
                            quizListAdapterKt!!.setOnLoadMoreListener(this@LanvoDexListFragmentKt, requireView().rvMatches)

                            if (lastResponse?.hasPage() != true) {
                                quizListAdapterKt?.loadMoreEnd(true)
                            }
                        } else {
                            if (isRefresh) {
                                quizListAdapterKt?.data?.clear()
                                dataSet.clear()
                                dataSet.addAll(data)
                                quizListAdapterKt?.setNewData(dataSet)
                                quizListAdapterKt?.setEnableLoadMore(true)

                            } else {
                                quizListAdapterKt?.addData(data)
                                quizListAdapterKt?.loadMoreComplete()
                            }
                            if (lastResponse?.hasPage() == true) {
                                if (lastResponse?.page?.nextPage == 0L) {
                                    quizListAdapterKt?.loadMoreEnd(true)
                                }
                            }
                        }

                        // Fallback share link for a row whose own share_url is not known.
                        shareUrl = jsonArray.getJSONObject(0).optString("share_url")
                        loadFinished = true
                        requestInFlight = false
                        isRefresh = false

                        if (dataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } else {
                        // As with quizzes, an empty first page clears the rows and an empty later
                        // page keeps them.
                        loadFinished = true
                        requestInFlight = false
                        isRefresh = false
                        quizListAdapterKt?.loadMoreComplete()
                        if (page == null) {
                            dataSet.clear()
                            quizListAdapterKt?.notifyDataSetChanged()
                        }
                        if (dataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        }
                    }
                    if (lastResponse?.hasPage() == true) {
                        if (lastResponse?.page?.nextPage == 0L) {
                            quizListAdapterKt?.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows or hides the empty view; when shown, it picks the image by mode, sets the title and
     * hides the detail text. It does nothing once the fragment is detached, and any exception is
     * logged and ignored.
     */
    fun emptyViewVisibility(show: Boolean, title: String) {
        try {
            if (!isAdded) return

            if (!show) {
                requireView().viewEmpty.visibility = View.GONE
            } else {
                requireView().viewEmpty.visibility = View.VISIBLE
                if (isQuizMode) {
                    requireView().ivImage.setImageResource(R.drawable.quiz_blank_state)

                } else {
                    requireView().ivImage.setImageResource(R.drawable.poll_blank_state)
                }
                requireView().tvTitle.text = title
                requireView().tvDetail.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels pending list and vote requests whenever the fragment stops. Loading starts again
     * only through setFilterType, onRefresh or load-more.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("submit-quiz_data")
        ApiCallManager.cancelCall("getAllLanvoDexData")
    }
}
