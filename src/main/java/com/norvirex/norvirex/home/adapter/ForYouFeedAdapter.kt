/*
 * Drives a multi-type feed list in which each ForYouFeedDataModel's item type picks one of the
 * layouts registered in init. onCreateDefViewHolder runs once per holder and sets up layout
 * managers, snap helpers and click listeners for the nested lists. convert runs on every bind: it
 * fills titles and images and usually attaches a new inner adapter built from the model's lists.
 * Clicks from rows and nested lists go to the NewsfeedItemClickListener given to the constructor,
 * often with the numeric item type so the receiver can tell sections apart. Poll rows keep their
 * answer adapters on the model, so a chosen answer outlives rebinding.
 */
package com.norvirex.norvirex.home.adapter

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ablanco.zoomy.Zoomy
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.dashboard.DashboardMatchAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.ForYouFeedDataModel
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.newsfeed.FeaturedTournamentAdapterKt
import com.norvirex.norvirex.newsfeed.ForYouChallengeRequestAdapterKt
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.SuggestedPlayerAdapter
import com.norvirex.norvirex.quiz.PollAnswersAdapter
import com.norvirex.norvirex.team.YourExpenseHistoryAdapterKt
import com.orhanobut.logger.Logger

/**
 * The listener arrives typed as Any? and is cast in init, so a non-null object that does not
 * implement NewsfeedItemClickListener fails there with a ClassCastException.
 */
class ForYouFeedAdapter(newsfeedItemClickListener: Any?, data: ArrayList<ForYouFeedDataModel>?) : BaseMultiItemQuickAdapter<ForYouFeedDataModel, BaseViewHolder>(data) {

    /**
     * Holder listeners read this property when a click happens, not when the holder is created, so
     * replacing it later also affects existing rows.
     */
    var newsfeedItemClickListener: NewsfeedItemClickListener? = null
    var lifecycle: Lifecycle? = null
    var volumeIsMute = true
    /**
     * Shared by every poll row and overwritten by the most recent poll bind that has a photo.
     */
    var displayMetrics: DisplayMetrics? = null
    /**
     * Poll image height, which is 38% of the screen width with integer division: a 1080 px wide
     * screen gives 1080 * 38 / 100 = 410 px.
     */
    var height = 0
    /**
     * Loaded from assets each time a type-44 holder is created, and each load replaces the one
     * before.
     */
    private var typeface: Typeface? = null
    /**
     * Stays 0 when the user is logged out at construction, and it is never refreshed if the login
     * state changes later.
     */
    var loginUserId = 0

    /**
     * Types 10, 17, 43, 45 and 47 share one generic layout with a title, a btnMore button and a
     * nested dataViewer list. Their differences come only from the per-type code in
     * onCreateDefViewHolder and convert.
     */
    init {
        // suggested players
        addItemType(10, R.layout.raw_suggested_list_item)
        // matches
        addItemType(17, R.layout.raw_suggested_list_item)
        // media
        addItemType(30, R.layout.raw_news_feed_media)
        // quiz
        addItemType(21, R.layout.raw_for_you_feed_quiz)
        // poll
        addItemType(22, R.layout.raw_news_feed_poll_new)
        // tournaments
        addItemType(43, R.layout.raw_suggested_list_item)
        // last week performance
        addItemType(44, R.layout.raw_last_week_performance)
        // challenge requests
        addItemType(45, R.layout.raw_suggested_list_item)
        // pro tip
        addItemType(46, R.layout.raw_pro_tip)
        // pending expenses
        addItemType(47, R.layout.raw_suggested_list_item)
        // A null listener is allowed here, but several click paths below use !! on it and then
        // throw.
        this.newsfeedItemClickListener = newsfeedItemClickListener as NewsfeedItemClickListener?
        if (!NorviRex.getInstance().isLoggedOut) {
            // Reads currentUser only when the user is not logged out, so that a guest session
            // never touches it.
            loginUserId = NorviRex.getInstance().currentUser.userId
        }
    }

    /**
     * A holder is reused for many items, so listeners created here must not capture an item. They
     * look up current data at click time through the nested adapter or the holder's
     * layoutPosition.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Only layouts that contain recyclerReply get a vertical, non-nested-scrolling list. The
        // try keeps any exception here from stopping holder creation.
        try {
            val recyclerReply = baseViewHolder.getView<RecyclerView>(R.id.recyclerReply)
            if (recyclerReply != null) {
                recyclerReply.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                recyclerReply.isNestedScrollingEnabled = false
                // suppressLayout(false) lets layout passes run on the reply list again.
                recyclerReply.suppressLayout(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (viewType) {
            17 -> {
                val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
                dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                // SnapHelper.attachToRecyclerView throws IllegalStateException if an
                // OnFlingListener is already set, so the listener is cleared first.
                dataViewer.onFlingListener = null
                val snapHelperStart = GravitySnapHelper(Gravity.START, false)
                snapHelperStart.attachToRecyclerView(dataViewer)

                val btnMore = baseViewHolder.getView<View>(R.id.btnMore)
                // The matches section hides its more button when the holder is created, and
                // convert never shows it again. The click handler still reports type 17 if the
                // button is made visible.
                btnMore.visibility = View.GONE
                btnMore.setOnClickListener { handleMatchesMoreClick(this, it) }

                // The nested adapter's data is cast to NewsFeed.Match, and the !! means a null
                // listener throws on a tap.
                dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(mAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                        newsfeedItemClickListener!!.onMatchClick(mAdapter.data[position] as NewsFeed.Match)
                    }
                })
            }
            10 -> {
                val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
                dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                dataViewer.onFlingListener = null
                val snapHelperStart = GravitySnapHelper(Gravity.START, false)
                snapHelperStart.attachToRecyclerView(dataViewer)

                // Reads dataViewer.adapter at click time because convert puts a new
                // SuggestedPlayerAdapter there on every bind.
                baseViewHolder.getView<View>(R.id.btnMore).setOnClickListener { v ->
                    handleViewAllSuggestionClick(
                        dataViewer, this, v
                    )
                }
                val ivInfo = baseViewHolder.getView<ImageView>(R.id.ivInfo)
                ivInfo.visibility = View.VISIBLE
                // The info icon is reported through handleInfoClick as onMoreClick(10).
                ivInfo.setOnClickListener { v -> handleInfoClick(this, v) }

                // Child clicks inside a suggested-player card. Guests get the guest popup and
                // nothing else happens.
                dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onItemChildClick(mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.openGusetUserPopup(mContext)
                        } else {
                            val item = (mAdapter as SuggestedPlayerAdapter).getItem(position)
                            // A follow is sent only while isFollow == 0, so taps on an
                            // already-followed player do nothing. The calls pass the feed row
                            // (layoutPosition) and the card index: the third card in row 4 gives
                            // parentPosition 4 and position 2.
                            if (view.id == R.id.btnFollow && item!!.isFollow == 0) {
                                newsfeedItemClickListener!!.onFollowPlayerClick(10, item, baseViewHolder.layoutPosition, position)
                            } else if (view.id == R.id.ivCross) {
                                newsfeedItemClickListener!!.onRemovePlayerClick(10, item, baseViewHolder.layoutPosition, position)
                            }
                        }
                    }

                    // A tap on the card body opens the player, and it is skipped when no listener
                    // is set.
                    override fun onSimpleItemClick(mAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                        val suggestedPlayerAdapter = (mAdapter as SuggestedPlayerAdapter)
                        val player = suggestedPlayerAdapter.data[position] as Player
                        if (newsfeedItemClickListener != null) {
                            newsfeedItemClickListener!!.onPlayerClick(player)
                        }
                    }
                })
            }
            30 -> {
                val imageViewPager = baseViewHolder.getView<ViewPager>(R.id.imageViewPager)
            }
            // Poll answers use a vertical list without nested scrolling, so the outer feed does
            // all the scrolling.
            22 -> {
                val recycleAnswersResult = baseViewHolder.getView<RecyclerView>(R.id.recycleAnswersResult)
                baseViewHolder.getView<View>(R.id.tvViewAll).visibility = View.VISIBLE
                recycleAnswersResult.layoutManager = LinearLayoutManager(
                    mContext,
                    RecyclerView.VERTICAL, false
                )
                recycleAnswersResult.isNestedScrollingEnabled = false
                recycleAnswersResult.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                        // Reacts only while the poll's answer adapter is a PollAnswersAdapter. The
                        // item is looked up again by layoutPosition because this listener outlives
                        // any single bind.
                        if (adapter is PollAnswersAdapter) {
                            if (getItem(baseViewHolder.layoutPosition) != null && getItem(baseViewHolder.layoutPosition)!!.pollNew != null) {
                                // The selection is stored on the model's own answersAdapter, so it
                                // survives the row being rebound.
                                getItem(baseViewHolder.layoutPosition)!!.pollNew.answersAdapter.setSelectedPosition(position)
                                val h = Handler()
                                // The refresh is delayed 500 ms. Handler() with no argument posts
                                // to the looper of the thread that runs this click, and
                                // refreshAnswers reads the row's position again when it runs.
                                h.postDelayed({
                                    refreshAnswers(this@ForYouFeedAdapter, baseViewHolder)
                                }, 500)
                            }
                        }
                    }
                })
            }
            // Tournaments use a horizontal list without the snap helper used by types 10 and 17.
            // Their more button is shown and reports type 43.
            43 -> {
                val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
                baseViewHolder.getView<View>(R.id.btnMore).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { v -> handleTournamentsMoreClick(this@ForYouFeedAdapter, v) }
                }
                dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                dataViewer.onFlingListener = null
                dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(mAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                        newsfeedItemClickListener?.onTournamentClick(mAdapter.data[position] as TournamentModel)
                    }
                })
            }
            44 -> {
                typeface = Typeface.createFromAsset(mContext.assets, mContext.getString(R.string.font_sourcesans_pro_regular))
            }
            // Challenge requests pass the captured viewType (45) with the tapped team, so the
            // receiver can tell this section from pending expenses.
            45 -> {
                val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
                baseViewHolder.getView<View>(R.id.btnMore).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { v -> handleChallengesMoreClick(this@ForYouFeedAdapter, v) }
                }
                dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                dataViewer.onFlingListener = null
                dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(mAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                        newsfeedItemClickListener?.onTeamClick(viewType, mAdapter.data[position] as ArrangeMatchTeamData)
                    }
                })
            }
            // Same wiring as type 45, but onTeamClick carries 47 so the receiver can tell the two
            // team lists apart.
            47 -> {
                val dataViewer = baseViewHolder.getView<RecyclerView>(R.id.dataViewer)
                baseViewHolder.getView<View>(R.id.btnMore).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { v -> handleExpenseMoreClick(this@ForYouFeedAdapter, v) }
                }
                dataViewer.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                dataViewer.onFlingListener = null
                dataViewer.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(mAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                        newsfeedItemClickListener?.onTeamClick(viewType, mAdapter.data[position] as ArrangeMatchTeamData)
                    }
                })
            }
        }

        return baseViewHolder
    }

    /**
     * Runs on every bind. It first does analytics and view tracking for the position, then fills
     * the row for its type.
     */
    override fun convert(holder: BaseViewHolder, item: ForYouFeedDataModel?) {
        val list = ArrayList<Any>()
        try {
            // Logs at adapter positions 15, 30, 45 and so on, and position 0 is excluded. It logs
            // again each time such a row is bound again, for example after scrolling back.
            if (holder.adapterPosition > 0 && holder.adapterPosition % 15 == 0) {
                AnalyticsTracker.getInstance(mContext).logEvent("news_feed_scroll", "item_count", holder.adapterPosition.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Every row other than suggested players (10) and matches (17) reports a view, but only
        // when hosted by NewsFeedActivity. It reports on every bind, so one item can be reported
        // more than once, and the listener must be non-null here.
        if (holder.itemViewType != 10 && holder.itemViewType != 17) {
            if (mContext is NewsFeedActivity) {
                newsfeedItemClickListener!!.onFeedView(item?.id, "NEWS_FEED_VIEW", item)
            }
        }

        when (holder.itemViewType) {
            10 -> {
                holder.setText(R.id.tvTitle, mContext.getString(R.string.suggested_player_to_follow))
                // setGone(id, visible) means VISIBLE when true and GONE when false, so the bottom
                // more button is hidden and the top one is shown.
                holder.setGone(R.id.btnBottomViewMore, false)
                holder.setGone(R.id.btnMore, true)
                val dataViewer = holder.getView<RecyclerView>(R.id.dataViewer)
                if (dataViewer != null) {
                    // A new adapter is built on every bind. The full player list is given
                    // separately so that view-all can send it on later.
                    val suggestedPlayerAdapter = SuggestedPlayerAdapter(R.layout.raw_news_feed_suggested_player, mContext, item?.suggestedPlayerList, true)
                    dataViewer.adapter = suggestedPlayerAdapter
                    suggestedPlayerAdapter.setAllPlayerList(item?.suggestedPlayerListAll)
                    // Stores the new adapter on the model at this row's position, so code outside
                    // the view can reach the nested list.
                    data[holder.layoutPosition]!!.playerAdapter = suggestedPlayerAdapter
                }
            }
            17 -> {
                // Falls back to a default title when headerTitle is empty. The same pattern is
                // used for types 21, 43, 44, 45, 46 and 47.
                holder.setText(R.id.tvTitle, if (Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.matches_around_you) else item?.headerTitle)
                val dataViewer = holder.getView<RecyclerView>(R.id.dataViewer)
                if (dataViewer != null) {
                    dataViewer.adapter = DashboardMatchAdapter(mContext, item?.matchesList)
                }
            }
            21 -> {
                holder.setText(R.id.tvTitle, if (Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.title_quiz_activity) else item?.headerTitle)
                hideLikeShareCommentLayout(holder, item)
                bindCommonSection(holder, item)
                // Marks these children as clickable. Their taps go to the adapter's
                // item-child-click listener, which is set outside this class.
                holder.addOnClickListener(R.id.btnStartQuiz)
                holder.addOnClickListener(R.id.tvViewAll)
                val quiz = item?.quiz
                holder.setText(R.id.tvTitleQuiz, quiz?.title)
                // The trim removes leading and trailing characters up to and including the space,
                // which covers whitespace and control characters.
                holder.setText(R.id.tvDesc, quiz?.description?.trim { it <= ' ' })
                val ivImage = holder.getView<ImageView>(R.id.ivImage)
                if (Utils.isEmptyString(quiz?.photo)) {
                    holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(mContext, quiz?.photo, ivImage, true, true, -1, false, null, "", "survey_media/")
                    // Registers pinch-zoom on the image. The cast needs mContext to be an
                    // Activity.
                    Zoomy.Builder(mContext as Activity).target(ivImage).register()
                    val displayMetrics = mContext.resources.displayMetrics
                    // The quiz image is 60% of the screen width tall and full width: a 1080 px
                    // wide screen gives 648 px.
                    val height = displayMetrics.widthPixels * 60 / 100
                    ivImage.layoutParams.height = height
                    ivImage.layoutParams.width = displayMetrics.widthPixels
                }
            }
            22 -> {
                holder.setText(R.id.tvTitle, item?.headerTitle)
                hideLikeShareCommentLayout(holder, item)
                bindCommonSection(holder, item)
                holder.addOnClickListener(R.id.btnVoteShare)
                holder.addOnClickListener(R.id.tvViewAll)
                val quizModel = item?.pollNew
                holder.setText(R.id.tvVotes, mContext.getString(R.string.votes, quizModel?.totalVotes.toString()))
                // The dot and the time-left text are shown only when remainingTime is present.
                // Otherwise only the dot is hidden.
                if (!Utils.isEmptyString(quizModel?.remainingTime)) {
                    holder.setGone(R.id.ivDot, true)
                    holder.setText(R.id.tvLeftTIme, mContext.getString(R.string.time_left, quizModel?.remainingTime.toString()))
                } else {
                    holder.setGone(R.id.ivDot, false)
                }
                val recycleAnswersResult = holder.getView<RecyclerView>(R.id.recycleAnswersResult)
                val ivQuestion = holder.getView<ImageView>(R.id.ivQuestion)
                // isApplied == 1 selects the results view: the question image and btnVoteShare are
                // hidden, and the answers list shows pollAnswersResultAdapter. quizModel is
                // non-null inside this branch.
                if (quizModel?.isApplied == 1) {
                    ivQuestion.visibility = View.GONE
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.view_all_polLs))
                    holder.setGone(R.id.btnVoteShare, false)
                    // Only the first question of listQuestions is shown, and it is skipped when
                    // the list is null or empty.
                    if (quizModel.listQuestions != null && quizModel.listQuestions?.size ?: 0 > 0) {
                        holder.setText(R.id.tvQuestion, quizModel.listQuestions!![0].question)
                        recycleAnswersResult.adapter = quizModel.pollAnswersResultAdapter
                    }
                } else {
                    // This branch also runs when pollNew is null, and then the placeholder image
                    // is shown.
                    ivQuestion.visibility = View.VISIBLE
                    holder.setGone(R.id.btnVoteShare, true)
                    if (quizModel?.photo == null)
                        ivQuestion.setImageResource(R.drawable.ic_placeholder_player)
                    else {
                        Utils.setImageFromUrl(mContext, quizModel.photo, ivQuestion, false, false, -1, false, null, "", "question/")
                        displayMetrics = mContext.resources.displayMetrics
                        height = displayMetrics!!.widthPixels * 38 / 100
                        ivQuestion.layoutParams.height = height
                        ivQuestion.layoutParams.width = displayMetrics!!.widthPixels
                    }
                    holder.setText(R.id.btnVoteShare, mContext.getString(R.string.vote))
                    // Binds the model's own answersAdapter, which the click listener from
                    // onCreateDefViewHolder updates with the selected position.
                    if ((quizModel?.listQuestions?.size ?: 0) > 0) {
                        holder.setText(R.id.tvQuestion, quizModel?.listQuestions!![0].question)
                        recycleAnswersResult.adapter = quizModel.answersAdapter
                    }
                }
            }

            43 -> {
                holder.setText(R.id.tvTitle, if(Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.tournaments_around_you) else item?.headerTitle)
                val dataViewer = holder.getView<RecyclerView>(R.id.dataViewer)
                if (dataViewer != null) {
                    // A type-43 item must carry a non-null tournamentsList, or the !! throws
                    // during bind.
                    dataViewer.adapter = FeaturedTournamentAdapterKt(
                        R.layout.raw_featured_tournaments,
                        mContext, item?.tournamentsList!!
                    )
                }
            }

            44 -> {
                // These click ids come from a different package's R class than the rest of the
                // file.
                holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.btnViewMyPerformance)
                holder.addOnClickListener(com.norvirex.zimbabwecricket.R.id.tvShareMyPerformance)

                holder.setText(R.id.tvTitle, if(Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.last_weel_performance) else item?.headerTitle)
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    // lastFiveMatches and its statData must both be non-null for a type-44 item.
                    recyclerView.adapter = ForYouLastFiveMatchesAdapterKt(
                        R.layout.raw_last_five_matches_stats,
                        item!!.lastFiveMatches!!.statData!!
                    )
                }
            }

            45 -> {
                holder.setText(R.id.tvTitle, if(Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.challenge_requests) else item?.headerTitle)
                val dataViewer = holder.getView<RecyclerView>(R.id.dataViewer)
                if (dataViewer != null) {
                    // A type-45 item must carry a non-null challengeList.
                    dataViewer.adapter = ForYouChallengeRequestAdapterKt(
                        R.layout.raw_featured_tournaments,
                        item?.challengeList!!
                    )
                }
            }

            46 -> {
                holder.addOnClickListener(R.id.cardQuickInsights)
                holder.setText(R.id.tvTitle, if(Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.tip) else item?.headerTitle)

                val lottieInsights = holder.getView<LottieAnimationView>(R.id.lottieInsights)
                val lottieTap = holder.getView<LottieAnimationView>(R.id.lottieTap)

                // Only the first tip is shown. If the text is blank, the previous text on a
                // recycled view stays in place. A null or empty proTipsList is treated the same
                // way, so the previous text also stays.
                if (!item?.proTipsList?.firstOrNull()?.statement.isNullOrBlank()) {
                    holder.setText(
                        R.id.textSwitchesStatement,
                        Html.fromHtml(item?.proTipsList?.firstOrNull()?.statement)
                    )
                }

                // Both animations are set again on every bind of a pro-tip row.
                Utils.setLottieAnimation(
                    mContext,
                    lottieInsights,
                    "https://media.example/android_resources/insights.json"
                )
                Utils.setLottieAnimation(
                    mContext,
                    lottieTap,
                    "https://media.example/android_resources/tap.json"
                )
            }

            47 -> {
                holder.setText(R.id.tvTitle, if(Utils.isEmptyString(item?.headerTitle)) mContext.getString(R.string.pending_expense) else item?.headerTitle)
                val dataViewer = holder.getView<RecyclerView>(R.id.dataViewer)
                if (dataViewer != null) {
                    // A type-47 item must carry a non-null expenseTeamList.
                    dataViewer.adapter = YourExpenseHistoryAdapterKt(
                        R.layout.raw_for_you_expense_teams,
                        item?.expenseTeamList!!, true
                    )
                }
            }
        }
    }

    /**
     * Uses the holder's position at the moment it runs, so the refresh follows the row if it moved
     * during the delay. The null checks skip the refresh when that position holds no item or no
     * poll.
     */
    private fun refreshAnswers(adapter: ForYouFeedAdapter, holder: BaseViewHolder) {
        if (adapter.getItem(holder.layoutPosition) != null && adapter.getItem(holder.layoutPosition)!!.pollNew != null)
            adapter.getItem(holder.layoutPosition)!!.pollNew.answersAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the like, share and comment strip for quiz and poll rows; setGone with false means
     * GONE.
     */
    private fun hideLikeShareCommentLayout(holder: BaseViewHolder?, model: ForYouFeedDataModel?) {
        holder?.setGone(R.id.lnrFeedLikeShareComment, false)
    }

    private fun bindCommonSection(holder: BaseViewHolder?, model: ForYouFeedDataModel?) {
    }

    /**
     * Sends the full list set by convert through setAllPlayerList, not only the players currently
     * shown in the row.
     */
    private fun handleViewAllSuggestionClick(dataViewer: RecyclerView, feedAdapter: ForYouFeedAdapter, view: View) {
        if (dataViewer.adapter != null) {
            val suggestedPlayerAdapter = dataViewer.adapter as SuggestedPlayerAdapter?

            feedAdapter.newsfeedItemClickListener?.onViewAllSuggestion(suggestedPlayerAdapter!!.allPlayerList as ArrayList<Player>)
        }
    }

    /**
     * Logs two debug markers and reports the suggested-players type (10) through onMoreClick.
     */
    private fun handleInfoClick(feedAdapter: ForYouFeedAdapter, view: View) {
        Logger.d("click 1")
        if (feedAdapter.newsfeedItemClickListener != null) {
            Logger.d("click 1-1")
            feedAdapter.newsfeedItemClickListener?.onMoreClick(10)
        }

    }

    /**
     * Each more-button handler reports its section's type id, matching the ids registered in init.
     */
    private fun handleMatchesMoreClick(feedAdapter: ForYouFeedAdapter, view: View) {
        feedAdapter.newsfeedItemClickListener?.onMoreClick(17)
    }
    private fun handleTournamentsMoreClick(feedAdapter: ForYouFeedAdapter, view: View) {
        feedAdapter.newsfeedItemClickListener?.onMoreClick(43)
    }

    private fun handleChallengesMoreClick(feedAdapter: ForYouFeedAdapter, view: View) {
        feedAdapter.newsfeedItemClickListener?.onMoreClick(45)
    }

    private fun handleExpenseMoreClick(feedAdapter: ForYouFeedAdapter, view: View) {
        feedAdapter.newsfeedItemClickListener?.onMoreClick(47)
    }

    /**
     * Converts dp to pixels using the screen density: 16 dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, mContext.resources.displayMetrics)
    }

    /**
     * Receives feed events. itemType values are the ids registered in init, parentPosition is the
     * feed row and position is the index inside that row's nested list.
     */
    interface NewsfeedItemClickListener {
        fun onViewAllSuggestion(suggestedList: ArrayList<Player>?)
        fun onFollowPlayerClick(type: Int, player: Player?, parentPosition: Int, position: Int)
        fun onRemovePlayerClick(type: Int, player: Player?, parentPosition: Int, position: Int)
        fun onPlayerClick(player: Player?)
        fun onMoreClick(itemType: Int)
        fun onFeedView(id: String?, type: String?, item: ForYouFeedDataModel?)
        fun onMatchClick(match: NewsFeed.Match?)
        fun onNewsClick(news: NewsFeed.News?)
        fun onInfoClick(itemType: Int)
        fun onTournamentClick(tournamentModel: TournamentModel?)
        fun onFavoriteTournamentClick(tournamentModel: TournamentModel?, parentPosition: Int, position: Int)
        fun onTeamClick(itemType: Int, arrangeMatchTeamData: ArrangeMatchTeamData?)
    }
}
