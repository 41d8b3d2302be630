/*
 * Binds a list of QuizModel items into two card layouts. Type 1 draws a quiz card with an image, a
 * description and a start button. Type 2 draws a poll card whose nested RecyclerView shows either
 * answer choices or results. onCreateDefViewHolder runs once per new holder and wires the click
 * children and, for polls, the nested list's layout and touch listener. convert fills the views
 * each time an item is bound. Answer taps reach AnswerClickListener, which records the chosen
 * position on the item's answers adapter and redraws that adapter after a delay.
 */
package com.norvirex.norvirex.quiz

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.QuizAnswer
import com.norvirex.norvirex.model.QuizModel
import com.norvirex.norvirex.model.QuizQuestion
import logging.Logger
import utils.AppUtils
import android.os.Handler

class LanvoDexListAdapterKt(
    data: List<QuizModel>,
    private var showAsFeed: Boolean,
    private var appContext: Context
) :
    BaseMultiItemQuickAdapter<QuizModel, BaseViewHolder>(data) {
    /**
     * Screen metrics captured in init from appContext and used to size poll images; quiz cards
     * read metrics from mContext at bind time instead.
     */
    private val displayMetrics: DisplayMetrics
    override fun convert(holder: BaseViewHolder, item: QuizModel?) {
        when (holder.itemViewType) {
            1 -> {
                // With a false flag, setGone hides the view, so both card types drop the
                // like/share row and its divider.
                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                holder.setGone(R.id.tvTitleQuiz, false)

                holder.setText(R.id.tvTitle, item!!.title)
                val description = item.description
                // Leading and trailing whitespace is trimmed so it does not add blank space to the
                // card.
                holder.setText(R.id.tvDesc, description.trim())
                if (AppUtils.isEmptyString(item.photo)) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
                } else {
                    val photo = item.photo
                    AppUtils.loadImage(
                        mContext, photo,
                        holder.getView<View>(R.id.ivImage) as ImageView, true, true, -1,
                        false, null, "l", "survey_media/"
                    )
                }
                val displayMetrics = mContext.resources.displayMetrics
                // The quiz image is as wide as the screen and 60% of that tall; for example, 1080
                // px wide gives 1080 * 60 / 100 = 648 px.
                val imageHeight =
                    (displayMetrics.widthPixels * 60 / 100)
                holder.getView<ImageView>(R.id.ivImage).layoutParams.height = imageHeight
                holder.getView<ImageView>(R.id.ivImage).layoutParams.width = displayMetrics.widthPixels
                holder.setGone(R.id.ivDivider, false)
                holder.setText(R.id.tvDateTime, item.publishedDate)
            }
            2 -> {
                holder.setGone(R.id.lnrLikeShare, false)
                holder.setGone(R.id.ivDividerShare, false)
                holder.setText(R.id.tvTitle, item!!.title)
                holder.setText(R.id.tvVotes, mContext.getString(R.string.votes, item.totalVotes.toString()))
                holder.setText(R.id.tvDateTime, item.publishedDate)
                // A non-empty remaining time shows the dot separator and the time-left text;
                // otherwise the dot is hidden.
                if (!AppUtils.isEmptyString(item.remainingTime)) {
                    holder.setGone(R.id.ivDot, true)
                    holder.setText(R.id.tvLeftTIme, mContext.getString(R.string.time_left, item.remainingTime.toString()))
                } else {
                    holder.setGone(R.id.ivDot, false)
                }
                val recyclerAnswerResultView = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                val ivQuestion = holder.getView<ImageView>(R.id.ivQuestion)
                // When isApplied is 1, the card hides the question image, labels the button Share
                // and binds the results adapter; any other value shows the voting form with the
                // choices adapter.
                if (item.isApplied == 1) {
                    ivQuestion.visibility = View.GONE
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.share))
                    // Only the first entry of listQuestions is shown as the question text.
                    holder.setText(R.id.tvQuestion, (item.listQuestions[0] as QuizQuestion).question)
                    recyclerAnswerResultView.adapter = item.pollAnswersResultAdapter

                } else {
                    ivQuestion.visibility = View.VISIBLE
                    Logger.debug("question.photo " + item.photo)
                    if (item.photo == null) {
                        ivQuestion.setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        AppUtils.loadImage(mContext, item.photo, ivQuestion, false, false, -1, false, null, "", "question/")

                        // Integer arithmetic truncates; for example, a 1080 px width gives 41040 /
                        // 100 = 410 px.
                        val imageHeight =
                            (displayMetrics.widthPixels * 38 / 100)
                        Logger.debug("hhhh $imageHeight")
                        ivQuestion.layoutParams.height = imageHeight
                        ivQuestion.layoutParams.width = displayMetrics.widthPixels
                    }
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote))
                    // The question text is set only when at least one question exists; otherwise
                    // the view keeps whatever it held before.
                    if (item.listQuestions != null && item.listQuestions.size > 0) {
                        holder.setText(R.id.tvQuestion, (item.listQuestions[0] as QuizQuestion).question)
                    }
                    // The item's answersAdapter holds the selection that AnswerClickListener sets,
                    // so the choice persists with the item across rebinds.
                    recyclerAnswerResultView.adapter = item.answersAdapter
                }

            }
        }
    }

    /**
     * Attached once to each poll holder's nested list. It finds the parent item through
     * holder.layoutPosition at tap time, so it follows whatever item the recycled holder currently
     * shows.
     */
    class AnswerClickListener(
        val holder: BaseViewHolder,
        val listAdapter: LanvoDexListAdapterKt
    ) : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            Logger.debug("POS " + position + " parent pos " + holder.layoutPosition)

            // Only taps on a choices list change state; taps on a results list are only logged.
            if (adapter is PollAnswersAdapter) {
                Logger.debug("Anwer adapter " + (adapter.data[position] as QuizAnswer).answer)
                val item = listAdapter.getItem(holder.layoutPosition)
                // The selection is stored on the parent item's adapter, not on the holder, so it
                // belongs to the data item.
                item!!.answersAdapter.setSelectedPosition(position)
                // The answers are redrawn shortly after the tap so the selection shows
                Handler().postDelayed({ refreshAnswers(listAdapter, holder) }, 500)

            } else if (adapter is PollAnswersResultAdapter) {
                Logger.debug("REsult adapter ")
            }
        }

        companion object {
            /**
             * Looks the item up again by the holder's current position, because the holder may
             * show a different item after the delay; a null item or adapter is skipped through the
             * safe calls.
             */
            private fun refreshAnswers(listAdapter: LanvoDexListAdapterKt, holder: BaseViewHolder) {
                val item = listAdapter.getItem(holder.layoutPosition)
                item?.answersAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Setup done here happens once per created holder, so the nested layout manager and touch
     * listener are not added again on each bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder: BaseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        Logger.debug("viewType $viewType")
        when (viewType) {
            1 -> {
                // A registered child's taps are delivered to the adapter's child-click listener,
                // not to the row click.
                baseViewHolder.addOnClickListener(R.id.btnStartQuiz)
            }
            2 -> {
                baseViewHolder.addOnClickListener(R.id.btnVoteShare)

                val recyclerAnswerView = baseViewHolder.getView<RecyclerView>(R.id.recycleAnswersResult)
                recyclerAnswerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // The nested list does not scroll by itself, so scrolling belongs to the outer
                // list.
                recyclerAnswerView.isNestedScrollingEnabled = false
                recyclerAnswerView.addOnItemTouchListener(AnswerClickListener(baseViewHolder, this))
            }
        }
        return baseViewHolder
    }

    /**
     * The view types here must match the values QuizModel reports, because convert and
     * onCreateDefViewHolder switch on 1 and 2.
     */
    init {
        addItemType(1, R.layout.raw_news_feed_quiz)
        addItemType(2, R.layout.raw_news_feed_poll_new)
        displayMetrics = appContext.resources.displayMetrics
    }
}
