/*
 * Shows a marketplace seller's profile to a buyer. onCreate reads the seller id from the intent
 * and fetches the profile, or defers the fetch to a retry action when offline.
 * ProfileDetailsCallback parses the reply into profileModel, fills the header views, builds the
 * collapsed title and fills the post list. Only after that does it attach the app bar offset
 * listener, which uses that title. Post taps open the post detail screen, the see-all link opens
 * this seller's post list, and onStop cancels pending requests by tag.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SellerProfileBuyerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.android.util.CustomTypefaceSpan
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient

class SellerProfileForBuyerActivityKt : BaseActivity() {
    private lateinit var binding: SellerProfileBuyerBinding

    /**
     * Only results with this code are handled here; any other code goes to the superclass.
     */
    private val REQUEST_CODE_PERMISSION = 1

    /**
     * Stays 0 when the intent has no seller_id extra, and is sent as-is to the profile API and to
     * analytics.
     */
    private var sellerId: Int = 0
    /**
     * Built by setCollapsedTitle in the success path, before addOffsetListener runs, and shown
     * only while the app bar is collapsed.
     */
    private var collapsedTitle: SpannableString? = null
    private var profileModel: MarketPlaceProfileModel? = null
    private var postAdapter: PostAdapter? = null
    /**
     * Once set to true, this flag is never reset.
     */
    private var isCameraPermissionGranted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SellerProfileBuyerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        if (!AppUtils.isNetworkAvailable(this)) {
            setupRetryButton(R.id.layoutNoInternet, R.id.container) {
                getProfileDetails()
            }
        } else {
            getProfileDetails()
        }

        binding.rvMyPost.isNestedScrollingEnabled = false

        setupListeners()
    }

    /**
     * Back in the action bar hides the keyboard before finishing, and still returns the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each permission is paired with its grant result by index, and only a granted CAMERA entry
     * sets the flag. Because the flag persists, a later result with this code also runs
     * requestCameraPermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    if (permissions[i] == "android.permission.CAMERA" && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.log("msg", "CAMERA granted")
                        isCameraPermissionGranted = true
                    }
                }
            }
            if (isCameraPermissionGranted) {
                requestCameraPermission()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.btnStartSelling.visibility = View.GONE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f

        if (intent != null && intent.hasExtra("seller_id")) {
            // The extra is read as an Int, and -1 applies only if extras come back null despite
            // hasExtra.
            sellerId = intent.extras?.getInt("seller_id") ?: -1
        }
        // A single space keeps the expanded toolbar free of a title; the offset listener swaps in
        // the real title on collapse.
        binding.collapsingToolbar.title = " "

        // An analytics failure is only printed, so toolbar setup is never interrupted.
        try {
            AnalyticsTracker.getInstance(this).logEvent("buyer_visit_seller_profile", "sellerId", sellerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        // Requests are cancelled by tag, including the profile fetch enqueued in
        // getProfileDetails.
        ApiClient.cancel("upload_media")
        ApiClient.cancel("removeMarketPlacePost")
        ApiClient.cancel("getMarketPlaceProfileDetails")
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun requestCameraPermission() {
        // Writes an empty string under the camera permission key and records a screen view; no
        // permission is requested here.
        val sharedPrefs = SharedPrefs.getInstance(this, PrefKeys.PREFS_NAME)
        sharedPrefs!!.putString(PrefKeys.CAMERA_PERMISSION_KEY, "")
        AnalyticsTracker.trackScreen(this)
    }

    //region CallBack
    class ProfileDetailsCallback(private val dialog: Dialog?, private val activity: SellerProfileForBuyerActivityKt) : ApiCallback() {
        /**
         * On error the dialog is dismissed and a toast shown, and the method returns before any
         * view is touched or the offset listener is added.
         */
        override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            if (errorResponse != null) {
                AppUtils.dismissDialog(dialog)
                Logger.debug("err $errorResponse")
                ToastUtils.showMessage(activity, errorResponse.message)
                return
            }

            val data = baseResponse!!.data as JsonObject

            // Exceptions thrown while parsing or binding are only printed, so the dialog is still
            // dismissed and the offset listener still attached afterwards.
            try {
                Logger.debug("getMarketPlaceProfileDetails ${JSONObject(data.toString())}")
                val gson = Gson()
                activity.profileModel = gson.fromJson(data.toString(), MarketPlaceProfileModel::class.java)

                activity.title = activity.profileModel!!.name
                activity.binding.tvName.text = activity.profileModel!!.name
                activity.binding.tvLocation.text = activity.profileModel!!.cityName

                // Converts an ISO-like timestamp into the day-month-year form, for example a
                // yyyy-MM-ddTHH:mm:ss value becomes dd-MMM-yyyy with a short month name.
                activity.binding.tvSinceDate.text = "Since " + AppUtils.formatDate(
                    activity.profileModel!!.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"
                )

                activity.setCollapsedTitle(activity.profileModel!!.name!!)

                // True when the photo is empty, which selects the placeholder image instead of
                // loading from the user_profile/ path.
                val isUserPhotComplete = AppUtils.isEmptyString(activity.profileModel!!.profilePhoto)
                if (isUserPhotComplete) {
                    activity.binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    AppUtils.loadImage(
                        activity,
                        activity.profileModel!!.profilePhoto,
                        activity.binding.imgPlayer,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }

                // The header uses the seller setting's title, or the active_post string if that
                // title is null. With no seller setting at all, the existing text is left
                // unchanged.
                if (activity.profileModel!!.sellerSetting != null) {
                    val activeHeaderTitle = activity.profileModel?.sellerSetting?.myActiveHeaderTitle
                    val activePostHeaderTitle: String = activeHeaderTitle ?: activity.getString(R.string.active_post)
                    activity.binding.tvMyPostTitle.text = activePostHeaderTitle
                }

                activity.updatePostList()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppUtils.dismissDialog(dialog)

            // Each successful response adds another listener, so a repeated fetch would stack
            // listeners.
            activity.addOffsetListener()
        }
    }

    private fun getProfileDetails() {

        // The callback dismisses this dialog on both the error and success paths.
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getMarketPlaceProfileDetails",
            NorviRex.apiService.getMarketPlaceProfileDetails(
                AppUtils.getDeviceId(
                    this
                ), NorviRex.getInstance().accessToken2, sellerId
            ),
            ProfileDetailsCallback(dialog, this)
        )
    }

    private fun updatePostList() {
        // A loaded profile with an empty post list shows the no-post layout instead of the list.
        if (profileModel == null || profileModel!!.myPost!!.isEmpty()) {
            binding.rvMyPost.visibility = View.GONE
            binding.lnrNoPost.visibility = View.VISIBLE

        } else {
            // The adapter and layout manager are created on the first fill only. Later fills
            // append posts to the existing adapter, leaving visibility as it was.
            if (postAdapter == null) {
                binding.rvMyPost.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                postAdapter = PostAdapter(
                    R.layout.raw_post, profileModel!!.myPost!!, "BUYER", true
                )

                binding.rvMyPost.adapter = postAdapter
                binding.rvMyPost.visibility = View.VISIBLE
                binding.lnrNoPost.visibility = View.GONE
            } else {
                postAdapter!!.addData(profileModel!!.myPost!!)
            }

            // See-all appears only when the adapter holds exactly 3 posts; 2 or 4 posts hide it.
            if (postAdapter != null && postAdapter!!.data != null && postAdapter!!.data.size == 3) {
                binding.tvMyPostSeeAll.visibility = View.VISIBLE
            } else {
                binding.tvMyPostSeeAll.visibility = View.GONE
            }
        }
    }

    private fun setCollapsedTitle(title: String) {
        collapsedTitle = SpannableString(title)
        val typefaceSpan = CustomTypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
        // The typeface span covers the whole title, from 0 to its length.
        collapsedTitle!!.setSpan(typefaceSpan, 0, collapsedTitle!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun addOffsetListener() {

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Offsets run from 0 when expanded down to -totalScrollRange. For example, with a
                // range of 400 and a toolbar height of 56, any offset of -344 or lower counts as
                // collapsed.
                val scrollRange = -appBarLayout.totalScrollRange
                if (verticalOffset <= scrollRange + binding.toolbar.height) {

                    binding.collapsingToolbar.title = collapsedTitle
                    val typeface =
                        Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)

                } else {
                    binding.collapsingToolbar.title = " "
                }
            }
        })
    }

    private fun setupListeners() {
        binding.rvMyPost.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped row's post is looked up by position in the adapter data, and its
                // marketPlaceId is passed to the detail screen.
                val post = postAdapter!!.data[position]
                val intent = Intent(
                    this@SellerProfileForBuyerActivityKt,
                    MarketPlacePostDetailActivity::class.java,
                )
                intent.putExtra("market_place_id", post?.marketPlaceId)
                startActivity(intent)
                AppUtils.applyActivityTransition(this@SellerProfileForBuyerActivityKt, true)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
            }
        })

        binding.tvMyPostSeeAll.setOnClickListener {
            val intent = Intent(this, ActivityPostListKt::class.java)
            intent.putExtra("extra_list_type", "BUYER")
            // The seller id comes from the loaded profile, so it is null if the profile never
            // loaded.
            intent.putExtra("seller_id", profileModel?.sellerId)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }
    }

    //endregion
}
