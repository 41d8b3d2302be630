/*
 * Shows a paged list of marketplace posts in one of three modes taken from the launching intent:
 * the seller's own posts, another seller's active posts, or saved posts. loadPosts fetches pages
 * through ApiClient and feeds both the PostAdapter and the postList field. The adapter then calls
 * onLoadMoreRequested, which asks for the next page using the cursor kept in lastResponse. Row
 * taps and a per-row popup menu open detail, edit, copy, share, delete or unbookmark actions, and
 * most of these call the server before changing the adapter. Screens started with requestCode
 * report back through onActivityResult, which sets refreshPending so the next page replaces the
 * list; resultChanged decides whether leaving returns RESULT_OK.
 */
package com.norvirex.norvirex.marketplace

import com.norvirex.android.util.checkSellerPayment
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChooseCategoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.Post
import com.google.gson.Gson
import app.api.ApiCallback
import app.api.ApiClient
import utils.AppUtils
import utils.ToastUtils
import androidx.core.content.ContextCompat
import logging.Logger
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so that, once load-more is enabled in loadPosts, the adapter
 * calls onLoadMoreRequested when the list reaches its end.
 */
class ActivityPostListKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Shared by the detail, edit and plan screens; onActivityResult reloads the list only for
     * results carrying this code.
     */
    private val requestCode = 3

    private lateinit var binding: ChooseCategoryBinding
    /**
     * Holds only the latest progress dialog from copyPost or removePost; each call replaces the
     * reference before its request is queued.
     */
    var progressDialog: Dialog? = null
        private set
    /**
     * Stays null until the first non-empty page arrives in loadPosts; the click listeners
     * dereference it with !!, which relies on a row already being shown.
     */
    var adapter: PostAdapter? = null
    /**
     * Filled from the first page and from refreshes; load-more pages are added to the adapter but
     * not here, so this field mainly serves the empty-state check after each response.
     */
    val postList = ArrayList<Post>()
    /**
     * False before the first response and while a request is in flight; it also decides whether
     * loadPosts shows the full-screen progress bar.
     */
    private var canLoadMore = false
    /**
     * The latest successful list response; its page info supplies the nextPage and datetime cursor
     * for the following request.
     */
    private var lastResponse: BaseResponse? = null
    private var loading = false
    /**
     * Set by onActivityResult so the next successful page replaces the list instead of appending;
     * cleared after every successful response.
     */
    var refreshPending = false

    /**
     * Compared ignoring case against SELLER, BUYER and SAVED_POST; any other value loads saved
     * posts, gets the non-seller menu and ignores row taps.
     */
    var listType = "SELLER"
        private set
    /**
     * When true, onBackPressed returns RESULT_OK so the caller knows the list changed.
     */
    var resultChanged = false
    /**
     * Stays 0 when the intent has no seller_id; it is sent with the seller and buyer list requests
     * and with the payment check.
     */
    private var sellerId = 0

    private var shareLink = ""

    /**
     * Sets click listeners to views
     */
    private fun setupItemClickListener() {
        // Uses a RecyclerView touch listener rather than an adapter listener; the position it
        // receives indexes adapter.data directly.
        binding.categoryList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val post = this@ActivityPostListKt.adapter!!.data[position]
                if (listType.equals("SELLER", true)) {
                    // In the seller list, a draft post or an inactive post opens the edit flow
                    // instead of the detail screen.
                    val isDraft = post?.isDraft == 1
                    val isInActive = post?.isActive == 0
                    if (isDraft || isInActive) {
                        startEditFlow(post?.marketPlaceId)
                    } else {
                        val postIntent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                        postIntent.putExtra("market_place_id", post?.marketPlaceId)
                        // Starting with requestCode means an OK result from the detail screen
                        // triggers a refresh in onActivityResult.
                        startActivityForResult(postIntent, requestCode)
                        AppUtils.applyActivityTransition(this@ActivityPostListKt, true)
                    }
                } else if (listType.equals("BUYER", true) || listType.equals("SAVED_POST", true)) {
                    val postIntent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                    postIntent.putExtra("market_place_id", post?.marketPlaceId)
                    startActivityForResult(postIntent, requestCode)
                    AppUtils.applyActivityTransition(this@ActivityPostListKt, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the menu icon inside a row is handled; other child views fall back to the
                // base behaviour.
                if (view.id == R.id.imgMenu) {
                    val post = this@ActivityPostListKt.adapter!!.data[position]
                    showPostMenu(view, post, position)
                }
            }

        })
    }


    /**
     * Shows the options menu of a post
     */
    fun showPostMenu(view: View, post: Post?, position: Int) {
        val popup = PopupMenu(this, view)
        if (post == null) return
        // One menu resource serves every case; only the items switched here change visibility.
        popup.menuInflater.inflate(R.menu.draft_post_menu, popup.menu)

        // The checks run in a fixed order: draft, then inactive, then unavailable, then active.
        // For example, a post with isDraft 0, isActive 1 and isAvailable 0 offers only Copy.
        if (listType.equals("SELLER", true)) {
            if (post.isDraft != null && post.isDraft == 1) {
                // Draft post → Resume
                popup.menu.findItem(R.id.action_resume).isVisible =
                    true
            } else if (post.isActive != null && post.isActive == 0) {
                // Inactive post → Resume
                popup.menu.findItem(R.id.action_resume).isVisible =
                    true
            } else if (post.isAvailable != null && post.isAvailable == 0) {
                // Unavailable post → Copy
                popup.menu.findItem(R.id.action_copy).isVisible =
                    true
            } else {
                // Active post → Share, edit and copy
                popup.menu.findItem(R.id.action_share).isVisible =
                    true
                popup.menu.findItem(R.id.action_edit).isVisible =
                    true
                popup.menu.findItem(R.id.action_copy).isVisible =
                    true
            }

        } else {
            // Buyer and saved lists offer unsave and share, and delete is hidden explicitly.
            popup.menu.findItem(R.id.action_unsave_post).isVisible = true
            popup.menu.findItem(R.id.action_share).isVisible = true
            popup.menu.findItem(R.id.action_delete).isVisible = false
        }

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {

                    // Edit and resume both go through startEditFlow, which checks the seller's
                    // payment state before choosing a screen.
                    R.id.action_edit, R.id.action_resume -> {
                        startEditFlow(post.marketPlaceId)
                    }
                    R.id.action_copy -> {
                        // A post without an id is passed to the copy dialog as -1.
                        showCopyDialog(post.marketPlaceId ?: -1)
                    }
                    R.id.action_share -> {
                        // The link is the marketplace base path followed by the id and the encoded
                        // title; for id 42 and title Bat it ends in /42/Bat.
                        shareLink = "https://marketplace.example/market-place/" + post.marketPlaceId + "/" +Uri.encode(post.title)
                        shareCurrentPost()
                    }
                    R.id.action_delete -> {
                        showDeleteDialog(post, position)
                    }
                    R.id.action_unsave_post -> {
                        // A logged-out user gets a login prompt toast and no request is sent.
                        if (NorviRex.getInstance().isLoggedOut) {
                            val msg = getString(R.string.please_login_msg)
                            ToastUtils.showToast(this@ActivityPostListKt, msg)
                        } else {
                            unbookmarkPost(post, position, view)
                        }
                    }
                }

                // Returns true for every item, so each click counts as handled, including ids with
                // no branch.
                return true
            }
        })

        popup.show()
    }

    /**
     * Asks for confirmation before copying; only btnAction starts copyPost, and any other button
     * just closes the dialog.
     */
    fun showCopyDialog(id: Int) {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    copyPost(id)
                }

            }
        }

        val title = getString(R.string.copy_post)
        val message = getString(R.string.copy_post_msg)


        AppUtils.showAlertDialog(
            this@ActivityPostListKt, title, message, "", true, 3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener, false
        )
    }


    /**
     * Asks the server to copy the post, then opens the edit flow for the id the server returns.
     * For example, a reply with market_place_id 57 edits post 57; if the key is missing, optInt
     * yields 0 and the flow is started with 0.
     */
    fun copyPost(id: Int) {

        val request =
            NorviRex.apiService.copyMarketPlace(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                id
            )

        // The dialog is shown before the request is queued and is dismissed on both the error and
        // the success path.
        progressDialog = AppUtils.showProgressDialog(this@ActivityPostListKt, true)
        ApiClient.enqueue("copyMarketPost", request, object : ApiCallback(){
            override fun onApiResponse(responseBody: ErrorResponse?, response: BaseResponse?) {
                // A server error is shown as an error toast, and no edit flow starts.
                if (responseBody != null) {
                    Logger.debug("err $responseBody")
                    ToastUtils.showError(this@ActivityPostListKt, responseBody.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                Logger.debug("copyMarketPost $response")
                val copyResponse = response!!.jsonObject
                if (copyResponse != null) {
                    startEditFlow(copyResponse.optInt("market_place_id"))
                }

                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    /**
     * Sends the post's id field, not its marketPlaceId, with the unbookmark action. On success it
     * removes the post from the adapter by identity.
     */
    fun unbookmarkPost(post: Post?, position: Int, view: View?) {
        ApiClient.enqueue("setMarketPlaceFeedLike",

            NorviRex.apiService.setMarketPlaceFeedBookMark(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                post?.id.toString(),
                "unbookmark"
            ), object : ApiCallback(){
                override fun onApiResponse(responseBody: ErrorResponse?, response: BaseResponse?) {

                    // Failures are only logged: no toast appears and the row stays.
                    if (responseBody != null) {
                        Logger.debug("err $responseBody")
                        return
                    }

                    try {
                        val res = response!!.jsonObject
                        if (res != null) {
                            Logger.debug("setMarketPlaceFeedLike $res")
                            // The row is looked up again when the response arrives, since earlier
                            // removals may have shifted it.
                            val index = adapter!!.data.indexOf(post)
                            Logger.debug("POSITION  $index")
                            if (index >= 0) {
                                adapter!!.data.removeAt(index)
                                // Animates the single removal while rows remain; when the list
                                // becomes empty it redraws the whole list before the empty view is
                                // shown.
                                if (adapter!!.data.size > 0) {
                                    adapter!!.notifyItemRemoved(index)
                                } else {
                                    adapter!!.notifyDataSetChanged()
                                }
                            }
                            if (adapter!!.data.size == 0) {
                                showEmptyState(true, getString(R.string.no_data))
                            }
                        }
                        // Set whenever the server answered without an error, even if the body had
                        // no JSON object.
                        resultChanged = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows Delete Dialog
     */
    fun showDeleteDialog(post: Post?, position: Int) {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> removePost(post, position)
            }
        }

        val title = getString(R.string.delete)
        // An active post (isActive 1) gets its own warning text; every other state, including
        // null, gets the general message.
        val message = if (post?.isActive != null && post.isActive == 1) {
            getString(R.string.delete_active_post_msg)
        } else {
            getString(R.string.delete_post_msg)
        }

        AppUtils.showAlertDialog(
            this@ActivityPostListKt, title, message, "",
            true, 1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * Removes post on the server and from the list
     */
    fun removePost(post: Post?, position: Int) {
        // Needs a post with a non-null marketPlaceId; the !! below throws if the id is missing.
        if (post == null) return

        val request =
            NorviRex.apiService.removeMarketPlacePost(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                post.marketPlaceId!!
            )
        progressDialog = AppUtils.showProgressDialog(this@ActivityPostListKt, true)
        ApiClient.enqueue("removeMarketPlacePost", request, object : ApiCallback(){
            override fun onApiResponse(responseBody: ErrorResponse?, response: BaseResponse?) {

                // On error the row stays, the server message is shown, and the dialog is closed.
                if (responseBody != null) {
                    Logger.debug("err $responseBody")
                    ToastUtils.showError(this@ActivityPostListKt, responseBody.message)
                    AppUtils.dismissDialog(progressDialog)
                    return
                }

                Logger.debug("removeMarketPlacePost " + response!!.data)
                // Removes the row locally only after the server confirms the deletion, and then
                // shows the server message; the row is looked up again, since earlier removals
                // may have shifted it.
                val index = adapter!!.data.indexOf(post)
                if (index >= 0) {
                    adapter!!.data.removeAt(index)
                    if (adapter!!.data.size > 0) {
                        adapter!!.notifyItemRemoved(index)
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                }
                if (adapter!!.data.size == 0) {
                    showEmptyState(true, getString(R.string.no_data))
                }
                AppUtils.dismissDialog(progressDialog)
                // optString returns an empty string when the reply has no message, so the success
                // toast may show no text.
                val respObj = response.jsonObject
                val resp = respObj.optString("message")
                ToastUtils.showSuccessToast(
                    this@ActivityPostListKt, "", resp
                )
                // Makes onBackPressed report RESULT_OK so the caller can reload.
                resultChanged = true
            }
        })
    }

    /**
     * Shows Empty View
     */
    fun showEmptyState(show: Boolean, message: String?) {
        // Stretches the empty view to fill its RelativeLayout parent with zero margins and a white
        // background, hides the detail text and button, and shows the message in the title.
        if (show) {
            val layoutParams =
                binding.emptyView.root.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.emptyView.root.layoutParams = layoutParams
            binding.emptyView.tvTitle.setPadding(
                AppUtils.dpToPx(
                    this,
                    25
                ), AppUtils.dpToPx(this, 25), AppUtils.dpToPx(this, 25), 0
            )
            binding.emptyView.root.setBackgroundResource(R.color.white)
            binding.emptyView.root.visibility = View.VISIBLE
            binding.emptyView.tvDetail.visibility = View.GONE
            binding.emptyView.btnAction.visibility = View.GONE // nothing here listens to it
            binding.emptyView.tvTitle.text = message
            binding.emptyView.tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_gray
                )
            )
            binding.emptyView.ivImage.setImageResource(R.drawable.team_insights_blank_state)

        } else {
            // Hiding only changes visibility; the layout changes made when showing remain for the
            // next time.
            binding.emptyView.root.visibility = View.GONE
        }
    }

    /**
     * Null nextPage and datetime request the first page; onLoadMoreRequested passes the cursor
     * from lastResponse. The listType chooses one of three endpoints, and only the saved-post
     * endpoint omits sellerId.
     */
    fun loadPosts(nextPage: Long?, datetime: Long?) {
        // The full-screen bar shows only when no response has arrived yet or a request is already
        // running; refreshes and load-more after a response rely on the adapter's own indicator.
        if (!canLoadMore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Clearing both flags here stops onLoadMoreRequested from queuing a second request until
        // this one answers.
        canLoadMore = false
        loading = true

        val request = if (listType.equals("SELLER", true)) {
            NorviRex.apiService.getMarketplaceWholeData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                sellerId,
                nextPage,
                datetime,
                12
            )
        } else if(listType.equals("BUYER", true)){
            NorviRex.apiService.getSellerActivePosts(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                sellerId,
                nextPage,
                datetime,
                12
            )

        }  else {
            NorviRex.apiService.getSavedMarketplacePosts(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                nextPage,
                datetime,
                12
            )
        }

        // This tag is cancelled in onStop, so a response can be dropped if the screen stops
        // mid-request.
        ApiClient.enqueue("getMyAllPost", request, object : ApiCallback(){
            override fun onApiResponse(responseBody: ErrorResponse?, response: BaseResponse?) {
                // The progress bar is hidden for both error and success responses.
                binding.progressBar.visibility = View.GONE
                // On error, load-more is ended so paging stops; the empty view with the server
                // message appears only when nothing has been loaded yet.
                if (responseBody != null) {
                    canLoadMore = true
                    loading = false
                    adapter?.loadMoreEnd(true)
                    if (postList.size > 0) {
                        return
                    }
                    showEmptyState(
                        true,
                        responseBody.message
                    )
                    return
                }
                // Stored only on success, so after an error the previous cursor stays in place.
                lastResponse = response
                Logger.debug("getMyAllPost $response")
                try {
                    val data = response!!.jsonArray
                    // On an empty page a pending refresh clears the list, and the loading flags
                    // and refreshPending are reset in both cases.
                    if (data != null && data.length() > 0) {
                        // Converts each array element to a Post by passing its JSON text through
                        // Gson.
                        val gson = Gson()
                        val postList = ArrayList<Post>()
                        val len = data.length()
                        for (i in 0 until len) {
                            postList.add(
                                gson.fromJson(
                                    data.optJSONObject(i).toString(),
                                    Post::class.java
                                )
                            )
                        }

                        // The first non-empty page creates the adapter with the local list and
                        // copies the same items into the postList field.
                        if (adapter == null) {
                            this@ActivityPostListKt.postList.addAll(postList)
                            adapter = PostAdapter(R.layout.raw_post, postList, listType, true)
                            adapter!!.setEnableLoadMore(true)
                            binding.categoryList.adapter = adapter
                            adapter!!.setOnLoadMoreListener(this@ActivityPostListKt, binding.categoryList)
                            // A response without page info is treated as the only page, so
                            // load-more ends at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // After another screen changes a post, the new page replaces both the
                            // adapter data and the postList field, and load-more is turned back
                            // on.
                            if (refreshPending) {
                                // Reload after a post was changed in another screen
                                adapter!!.data.clear()
                                this@ActivityPostListKt.postList.clear()
                                this@ActivityPostListKt.postList.addAll(postList)
                                adapter!!.setNewData(postList)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                // Load more
                                adapter!!.addData(postList)
                                adapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    } else if (adapter != null) {
                        if (refreshPending) {
                            this@ActivityPostListKt.postList.clear()
                            adapter!!.setNewData(ArrayList())
                        } else {
                            adapter!!.loadMoreComplete()
                        }
                    }
                    // Runs for every successful response, so paging may resume and a pending
                    // refresh is used up even when the page was empty.
                    canLoadMore = true
                    loading = false
                    refreshPending = false

                    // Checked again for every success, including empty pages; when the adapter is
                    // still null the safe call skips it.
                    if (lastResponse != null && lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0L) {
                            adapter?.loadMoreEnd(true)
                        }
                    }
                    // The local page list is out of scope here, so this reads the postList field:
                    // an empty page after earlier pages keeps them, and an emptied refresh shows
                    // the empty view.
                    if (postList.size == 0) {
                        showEmptyState(true, getString(R.string.no_data))
                    } else {
                        showEmptyState(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sets header and RecyclerView, reads the list type and loads the posts
     */
    fun initViews() {
        // Hides the header and bottom areas of the shared layout so only the list shows, with 10dp
        // padding on every side.
        binding.headerLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.categoryList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.categoryList.setPadding(
            AppUtils.dpToPx(
                this,
                10
            ), AppUtils.dpToPx(this, 10), AppUtils.dpToPx(this, 10), AppUtils.dpToPx(this, 10)
        )

        if (intent != null && intent.hasExtra("extra_list_type")) {
            // Falls back to SELLER when the extra holds no string.
            listType = intent.extras?.getString("extra_list_type", "SELLER") ?: "SELLER"
        }
        if (intent != null && intent.hasExtra("seller_id")) {
            // Falls back to -1 only when extras are null; getInt returns 0 if the stored value is
            // not an int.
            sellerId = intent.extras?.getInt("seller_id") ?: -1
        }

        // Without a network connection the first load waits for the retry action; with one it
        // starts at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.nestedScrollView,
                View.OnClickListener { loadPosts(null, null) })
        } else {
            loadPosts(null, null)
        }
        // Replaces the default title set in onCreate; an unknown listType keeps the my_ads title.
        if(listType.equals("SELLER", true)){
            title = getString(R.string.my_ads)
        } else if(listType.equals("BUYER", true)){
            title = getString(R.string.active_post)
        } else if(listType.equals("SAVED_POST", true)){
            title = getString(R.string.my_saved_ads)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and setupItemClickListener, since both use its
        // views.
        binding = ChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! requires the activity theme to provide an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_ads)
        initViews()
        setupItemClickListener()
    }

    /**
     * Requests the next page only when no request is running, a response has arrived, and the page
     * info says more exist. For example, nextPage 2 with datetime t calls loadPosts(2, t).
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!loading && canLoadMore && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadPosts(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
        } else {
            // Otherwise it waits 1500 ms and then ends load-more, but only if no request has
            // started in the meantime.
            Handler().postDelayed({
                if (canLoadMore) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Asks checkSellerPayment whether editing needs a payment. If is_payment_flag is true, it
     * opens the plan chooser with plan_id when positive, else -1 (plan_id 4 passes 4, plan_id 0
     * passes -1); otherwise it opens the category editor directly. Errors are ignored.
     */
    fun startEditFlow(id: Int?) {
        checkSellerPayment(sellerId, id, object : OnCallBackResponse {
            override fun doOnSuccess(o: Any?) {
                val jsonObject = (o as BaseResponse).jsonObject
                if (jsonObject!!.optBoolean("is_payment_flag")) {
                    var planId = -1
                    if (jsonObject.optInt("plan_id") > 0) {
                        planId = jsonObject.optInt("plan_id")
                    }
                    val i = Intent(
                        this@ActivityPostListKt,
                        ActivityChooseMarketPlacePlan::class.java
                    )
                    i.putExtra("market_place_id", id)
                    i.putExtra("is_plan_select_mode", true)
                    i.putExtra("is_tournament_edit", true)
                    i.putExtra("extra_plan_id", planId)
                    i.putExtra("seller_id", sellerId)
                    // Both branches use requestCode, so a finished edit or plan choice refreshes
                    // this list.
                    startActivityForResult(i, requestCode)
                    AppUtils.applyActivityTransition(this@ActivityPostListKt, true)

                } else {
                    val postIntent = Intent(this@ActivityPostListKt, ActivityChooseCategoryKt::class.java)
                    postIntent.putExtra("market_place_id", id)
                    postIntent.putExtra("is_tournament_edit", true)
                    startActivityForResult(postIntent, requestCode)
                    AppUtils.applyActivityTransition(this@ActivityPostListKt, true)
                }

            }

            override fun doOnError(o: Any?) {
            }
        })
    }

    /**
     * Routes the up button through onBackPressed so the result code is set before finishing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * An OK result from any screen started with requestCode reloads from the first page, and the
     * next response replaces the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            refreshPending = true
            loadPosts(null, null)
            resultChanged = true
        }
    }

    /**
     * Cancels the list, unbookmark and remove requests by tag when the screen stops, so their
     * callbacks do not touch the views.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getMyAllPost")
        ApiClient.cancel("setMarketPlaceFeedLike")
        ApiClient.cancel("removeMarketPlacePost")
    }

    override fun onBackPressed() {
        // RESULT_OK is set only after a change; otherwise the activity finishes without calling
        // setResult.
        if (resultChanged) setResult(Activity.RESULT_OK)
        AppUtils.finishActivity(this)
    }

     /**
      * Builds the share text from the activity's title and shareLink, leaving the link empty when
      * it is blank. It then shows the share sheet after a 50 ms delay, with the text and content
      * labels in the bundle.
      */
     fun sharePost() {
        var shareMsg = ""
        if(!AppUtils.isEmptyString(shareLink)){
            shareMsg = getString(R.string.share_market_place_post, title, shareLink)
        } else {
            shareMsg = getString(R.string.share_market_place_post, title, "")
        }
        Handler().postDelayed(
            {
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareMsg)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", getString(R.string.market_place))
                bundle.putString("extra_share_content_name", getString(R.string.market_place))
                shareBottomSheetFragment.setArguments(bundle)
                shareBottomSheetFragment.show(
                    supportFragmentManager,
                    shareBottomSheetFragment.tag
                )
            }, 50
        )
    }

    /**
     * Delegates to sharePost, which uses the shareLink stored by the share menu action.
     */
    fun shareCurrentPost() {
        sharePost()
    }
}
