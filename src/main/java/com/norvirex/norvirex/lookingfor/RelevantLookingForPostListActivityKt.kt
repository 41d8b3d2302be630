/*
 * Shows a paged, vertically scrolling list of relevant looking-for posts, filtered by the post
 * type, city id and ground id taken from the launching intent. loadFeed asks for one page of 12
 * items. Its callback builds the LookingForAdapter on the first non-empty page, then either
 * appends later pages or replaces the data when refreshing, and keeps lookingForList and the
 * adapter data in step. The loaded, loading and refreshing flags, together with lastResponse,
 * control load-more requests and let onRestart re-issue a request that onStop cancelled. Row taps
 * lead to a comment sheet, direct contact, sharing or a profile.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.google.gson.Gson
import app.binding.ChooseCategoryBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

class RelevantLookingForPostListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    LookingForAdapter.ActionListener {

    /**
     * Stays null until the first non-empty page arrives, so the click handlers and paging code
     * check it before use.
     */
    var adapter: LookingForAdapter? = null
    /**
     * True once a response, error or parse failure has been handled. loadFeed sets it false when a
     * request starts, and load-more will not start while it is false.
     */
    private var loaded: Boolean = false
    /**
     * Latest response received, whether or not it parsed; its page supplies the nextPage and
     * datetime cursor for the following request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onRestart uses it to spot a request that onStop
     * cancelled.
     */
    private var loading: Boolean = false
    /**
     * When true, the next response replaces the list instead of extending it; each handled
     * response clears it.
     */
    var refreshing: Boolean = false
    /**
     * Set after a refresh so onBackPressed can return RESULT_OK to the caller.
     */
    private var dataChanged: Boolean = false
    private lateinit var binding: ChooseCategoryBinding
    /**
     * onActivityResult reacts only to results with this code and RESULT_OK.
     */
    private val requestCode = 3
    /**
     * Backing list given to the adapter at creation; its size decides whether the blank state
     * shows.
     */
    val lookingForList = arrayListOf<LookingFor>()
    /**
     * These filters become null when the intent has no extras, because the safe call replaces the
     * empty-string defaults.
     */
    private var postType: String? = ""
    private var cityId: String? = ""
    private var groundId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.relevent_posts)
        // Extras are read before setupView because setupView may call loadFeed straight away, and
        // loadFeed sends these filters.
        postType = intent.extras?.getString("extra_post_type")
        cityId = intent.extras?.getString("city_id")
        groundId = intent.extras?.getString("extra_ground_id")
        setupView()
        setupListeners()
    }

    private fun setupView() {
        binding.headerLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.categoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.categoryList.setPadding(
            AppUtils.dpToPx(this, 6),
            0,
            AppUtils.dpToPx(this, 6),
            AppUtils.dpToPx(this, 4)
        )
        // Without a network connection a retry layout is shown and no request is made; the retry
        // later loads the first page.
        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(
                R.id.layoutNoInternet,
                R.id.layMain
            ) { view: View -> onRetryClick(view) }
        } else {
            // Null cursor values request the first page.
            loadFeed(null, null)
        }
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light))
    }

    private fun onRetryClick(view: View) {
        loadFeed(null, null)
    }

    /**
     * Both cursor arguments come from the previous response's page, or are null for the first
     * page; the page size is fixed at 12.
     */
    fun loadFeed(nextPage: Long?, datetime: Long?) {

        // The spinner shows only when the previous request did not finish, for example on the
        // first load or after a cancelled request, and not for normal load-more pages.
        if (!loaded) binding.progressBar.visibility = View.VISIBLE

        loaded = false
        loading = true
        // onStop cancels by this same tag string, so the two must match.
        ApiClient.enqueue(
            "getReleventLookingForFeed",
            NorviRex.apiService.getRelevantLookingForFeed(
                AppUtils.getDeviceId(this@RelevantLookingForPostListActivityKt),
                NorviRex.getInstance().accessToken2,
                nextPage,
                datetime,
                12,
                postType,
                cityId.toString(),
                groundId
            ),
            object : ApiCallback() {
                override fun onApiResponse(pError: ErrorResponse?, rBaseResponse: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error the items already shown stay on screen; the error message replaces
                    // them only when the list is empty, and loadMoreEnd(true) stops further
                    // paging.
                    if (pError != null) {
                        loaded = true
                        loading = false
                        refreshing = false
                        adapter?.loadMoreEnd(true)

                        if (lookingForList.size > 0)
                            return

                        showBlankState(true, pError.message)
                        return

                    }

                    // Stored before parsing, so even a page that fails to parse moves the paging
                    // cursor on.
                    lastResponse = rBaseResponse
                    Logger.debug("getReleventLookingForFeed $rBaseResponse")
                    try {
                        val jsonArray = rBaseResponse!!.jsonArray
                        // Empty page: when refreshing, the old items are cleared first, and paging
                        // ends when the page reports nextPage 0.
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            loaded = true
                            loading = false
                            if (refreshing) {
                                adapter?.data?.clear()
                                lookingForList.clear()
                                adapter?.notifyDataSetChanged()
                                refreshing = false
                            }
                            adapter?.loadMoreComplete()
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                            if (lookingForList.size == 0) {
                                val string = getString(R.string.relevant_blank_stat_msg)
                                showBlankState(true, string)
                            } else {
                                showBlankState(false, "")
                            }
                            return
                        }
                        val gson = Gson()
                        val items: ArrayList<LookingFor> = ArrayList<LookingFor>()
                        var i = 0
                        val length = jsonArray.length()
                        while (i < length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val postFeed: LookingFor = LookingFor(jsonObject)

                            // Items whose itemType is 0 are dropped, so a page of 12 objects with
                            // 2 such entries adds 10 rows.
                            if (postFeed.itemType != 0)
                                items.add(postFeed)
                            i++
                        }
                        // First page: the adapter is created around lookingForList and registered
                        // for load-more on categoryList.
                        if (adapter == null) {
                            lookingForList.addAll(items)
                            adapter =
                                LookingForAdapter(R.layout.item_both_side_swipe, lookingForList)
                            adapter!!.setEnableLoadMore(true)
                            adapter?.setActionListener(this@RelevantLookingForPostListActivityKt)
                            binding.categoryList.adapter = adapter
                            adapter!!.setOnLoadMoreListener(
                                this@RelevantLookingForPostListActivityKt, binding.categoryList
                            )

                            // A response without page information is treated as the only page.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh clears both lists and installs the new items; otherwise
                            // the items are appended and the load-more spinner is released.
                            if (refreshing) {
                                adapter!!.data.clear()
                                lookingForList.clear()
                                lookingForList.addAll(items)
                                adapter!!.setNewData(items)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(items)
                                adapter!!.loadMoreComplete()
                            }
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        refreshing = false

                        // nextPage 0 means the server has no further page.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            adapter!!.loadMoreEnd(true)
                        }

                        if (lookingForList.size == 0) {
                            val string = getString(R.string.relevant_blank_stat_msg)
                            showBlankState(true, string)
                        } else {
                            showBlankState(false, "")
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                        loaded = true
                        loading = false
                        refreshing = false
                        adapter?.loadMoreEnd(true)
                        if (lookingForList.size == 0) {
                            showBlankState(true, getString(R.string.relevant_blank_stat_msg))
                        }
                    }
                }
            })
    }

    /**
     * The share text wraps the post's shareText in a string template together with a fixed link;
     * isFrom is not used.
     */
    override fun onShareClick(lookingFor: LookingFor, isFrom: Int) {
        AppUtils.shareImage(
            this, null, "text/plain", "Share via", getString(
                R.string.share_text_looking_post,
                lookingFor.shareText,
                "https://app.example/looking-for"
            ),
            true, lookingFor.type, lookingFor.userName
        )
    }


    /**
     * howToContact is matched ignoring case against call, whatsapp and NORVIREX DM; any other
     * value does nothing, and a null value throws.
     */
    fun contact(lf: LookingFor) {
        // A call builds a dial URI from countryCode and mobile joined together, so "+1" and
        // "5550100" give "tel:+15550100". ACTION_DIAL only opens the dialer, and a failure to
        // start it shows a toast.
        if (lf.howToContact!!.equals("call", true)) {
            try {
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lf.countryCode + lf.mobile))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ToastUtils.showError(this, getString(R.string.error_device_not_supported))
            }

        } else if (lf.howToContact!!.equals("whatsapp", true)) {
            // WhatsApp gets the same countryCode+mobile number plus a preset message.
            AppUtils.openWhatsApp(
                this, getString(R.string.looking_for_contact_text),
                lf.countryCode + lf.mobile
            )
        } else if (lf.howToContact!!.equals("NORVIREX DM", true)) {
            // DM opens the chat only when the poster's userId is known, and sends the post's own
            // contact message or the default text.
            if (lf.userId != null) {
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("playerId", lf.userId)
                intent.putExtra("isFromSource", "looking_for")

                if (lf.contactMessageText.isNullOrEmpty()) {
                    intent.putExtra(
                        "extra_message",
                        getString(R.string.looking_for_contact_text)
                    )
                } else {
                    intent.putExtra("extra_message", lf.contactMessageText)
                }

                this.startActivity(intent)
            }
        }
    }

    /**
     * Logged-out users get a login prompt and the user's own posts do nothing. Posts with a
     * non-empty comment open a bottom sheet carrying the post as a parcelable, and all other posts
     * go straight to contact.
     */
    private fun showComments(lf: LookingFor) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showLoginPrompt(this)
        } else {
            val userId = NorviRex.getInstance().currentUser.userId

            val caUserId = lf.userId
            if (caUserId == userId) {
                // Own post: nothing to do
            } else {
                Logger.debug("Comment ${lf.comment}")
                if (!AppUtils.isEmptyString(lf.comment)) {
                    val fm = supportFragmentManager
                    val editNameDialogFragment = LookingForBottomSheet.newInstance()
                    val bundle = Bundle()
                    bundle.putParcelable("extra_looking_data", lf)
                    editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    editNameDialogFragment.arguments = bundle
                    editNameDialogFragment.isCancelable = true
                    editNameDialogFragment.show(fm, "fragment_alert")
                } else {
                    contact(lf)
                }
            }
        }
    }

    /**
     * userId is force-unwrapped, and isFrom is used as the adapter position to redraw.
     */
    override fun onProfileClick(lookingFor: LookingFor, isFrom: Int) {
        AppUtils.openPlayerProfile(this@RelevantLookingForPostListActivityKt, lookingFor.userId!!, null, null)
        adapter?.notifyItemChanged(isFrom)
    }

    /**
     * A matching OK result reloads the first page in refresh mode and records that data changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            refreshing = true
            loadFeed(null, null)
            dataChanged = true
        }
    }

    /**
     * RESULT_OK is set only after a refresh happened on this screen.
     */
    override fun onBackPressed() {
        if (dataChanged) {
            setResult(Activity.RESULT_OK)
        }
        AppUtils.finishActivity(this)
    }

    /**
     * When a request is running, the last one has not finished, or the last page has no next page,
     * the spinner is ended after 1500 ms; otherwise the next page is fetched with the stored
     * cursor.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (loading || !loaded || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {
            Handler().postDelayed({ finishLoadMore() }, 1500)
        } else {
            val response = lastResponse?.page
            loadFeed(response?.nextPage, response?.datetime)
        }
    }

    /**
     * Paging is ended only once a response has been handled, so a request still in flight keeps
     * its spinner.
     */
    private fun finishLoadMore() {
        if (loaded) adapter!!.loadMoreEnd(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * loading is not cleared here, which is how onRestart knows a request was cut off.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getReleventLookingForFeed")
    }

    /**
     * A cut-off request is sent again: from the first page when no adapter exists yet or a refresh
     * was pending, otherwise from the last stored cursor.
     */
    override fun onRestart() {
        super.onRestart()
        if (loading) {
            if (adapter == null || refreshing) loadFeed(null, null)
            else loadFeed(lastResponse?.page?.nextPage, lastResponse?.page?.datetime)
        }
    }

    /**
     * Showing the blank state stretches the empty view to full height on a white background with
     * the relevant-post image; hiding it only changes its visibility.
     */
    private fun showBlankState(isshow: Boolean, t: String) {
        if (isshow) {
            // The cast requires the empty view's parent to be a RelativeLayout.
            val layoutParams = binding.emptyView.root.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.emptyView.root.layoutParams = layoutParams
            binding.emptyView.tvTitle.setPadding(
                AppUtils.dpToPx(this, 25),
                AppUtils.dpToPx(this, 25), AppUtils.dpToPx(this, 25), 0
            )
            binding.emptyView.root.setBackgroundResource(R.color.white)
            binding.emptyView.root.visibility = View.VISIBLE
            binding.emptyView.tvTitle.text = t
            binding.emptyView.btnAction.visibility = View.GONE // nothing here listens to it
            binding.emptyView.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

            binding.emptyView.ivImage.setImageResource(
                R.drawable.relevant_post_blank_stat
            )
        } else {
            binding.emptyView.root.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        binding.categoryList.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {

                // Closed posts ignore row taps; the position indexes the adapter's data list.
                if (adapter == null) return
                val lf = adapter?.data?.get(i)
                if (lf?.isClosed!!) return

                showComments(lf!!)
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                isFrom: Int
            ) {
                // Qualified because the adapter parameter hides the activity field of the same
                // name.
                if (this@RelevantLookingForPostListActivityKt.adapter == null) return
                val lf = this@RelevantLookingForPostListActivityKt.adapter?.data?.get(isFrom)
                if (lf?.isClosed!!) return

                // The child view id picks the action: the info text and the foreground open
                // comments, the share icon shares, and the player image opens the profile.
                when (view!!.id) {
                    R.id.tvTapInFo, R.id.foregroundView -> {
                        showComments(lf!!)
                    }
                    // Unlike onShareClick, this shares the raw shareText without the template or
                    // the link.
                    R.id.ivShare -> {
                        AppUtils.shareImage(
                            this@RelevantLookingForPostListActivityKt,
                            null,
                            "text/plain",
                            "Share via",
                            lf!!.shareText,
                            true, lf.type, lf.userName
                        )
                    }
                    R.id.imgPlayer -> {
                        val userId = lf?.userId
                        AppUtils.openPlayerProfile(
                            this@RelevantLookingForPostListActivityKt,
                            userId!!,
                            null,
                            null
                        )
                    }
                }
            }
        })
    }
}
