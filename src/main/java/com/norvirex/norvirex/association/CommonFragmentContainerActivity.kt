/*
 * Shows one content screen, picked by the ContentType the launching intent passes, and sets the
 * screen title to match. onCreate inflates the layout and calls setupContent once, which reads
 * that extra and sends control to a show method. Each show method swaps its fragment into the
 * binding's container through showFragment. Most of them then wait 500 ms and call a setup method
 * on the fragment only if it is attached by then. The about-us path instead fetches the
 * association detail over the API and binds the reply into its fragment. Back presses and the
 * action bar's up button share one exit path.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.adapter.MediaFragment2
import app.adapter.TournamentAboutFragment
import app.api.ApiCallback
import app.api.ApiClient
import app.api.ApiConstants
import app.binding.MomentsOfMatchBinding
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.tournament.MyTeamsFragmentKt
import com.norvirex.norvirex.tournament.AssociationToursFragment
import com.norvirex.norvirex.tournament.TournamentNewsFragment
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class CommonFragmentContainerActivityKt : BaseActivity() {
    /**
     * Holds the ABOUT_US default only until setupContent overwrites it from the intent.
     */
    private var contentType = ContentType.ABOUT_US
    private lateinit var binding : MomentsOfMatchBinding

    enum class ContentType {
        CHILD_ASSOCIATION,
        NEWS,
        ABOUT_US,
        CONTACT_US,
        TOURS,
        MY_TEAMS_CRIC_PAY,
        MEDIA
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0.0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupContent()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.finishActivity(this)
    }

    private fun setupContent() {
        val extras = intent.extras
        // The launching intent must put a ContentType under the exact key "Content Type". A
        // missing extra gives null, and casting null to the non-null ContentType throws, so the
        // screen cannot open.
        contentType = (extras?.get("Content Type")) as ContentType

        when (contentType) {
            ContentType.CHILD_ASSOCIATION -> {
                // The league label from the app config is used whenever that config is loaded.
                // Otherwise the title falls back to the string resource.
                if ("1".equals("1", ignoreCase = true) && NorviRex.getInstance().yourAppConfig != null) {
                    title = NorviRex.getInstance().yourAppConfig.leaguesOptionText
                } else {
                    title = getString(R.string.tab_title_child_association)
                }
                showAssociationContent()
            }

            ContentType.NEWS -> {
                title = getString(R.string.cricket_news)
                showNewsContent()
            }

            ContentType.CONTACT_US -> {
                title = getString(R.string.contact_us)
                showContactUsContent()
            }

            ContentType.ABOUT_US -> {
                title = getString(R.string.tab_title_about_us)
                showAboutUsContent()

            }
            ContentType.TOURS->{
                title = getString(R.string.tours)
                showTours()
            }
            ContentType.MEDIA -> {
                title = getString(R.string.gallery)
                showMedia()
            }
            ContentType.MY_TEAMS_CRIC_PAY -> {
                title = getString(R.string.title_activity_select_team)
                showMyTeams()
            }
        }
    }

    private fun showMyTeams(){
        val myTeamsFragment = MyTeamsFragmentKt()
        showFragment(myTeamsFragment)
        // commit() runs later, not at once, so the fragment may not be attached yet. The call
        // waits 500 ms and runs only if isAdded is then true; otherwise it is skipped and never
        // retried.
        Handler().postDelayed({
            if(myTeamsFragment.isAdded) {
                myTeamsFragment.loadMyTeams(null, null, true)
            }
        }, 500)
    }
    private fun showMedia() {

        val mediaFragment: MediaFragment2 = MediaFragment2()
        showFragment(mediaFragment)
        Handler().postDelayed({
            if(mediaFragment.isAdded) {
                mediaFragment.setInitialTab(0)
            }
        }, 500)
    }

    private fun showAboutUsContent() {
        val fragment = TournamentAboutFragment()
        showFragment(fragment)
        fetchAssociationDetail(fragment)
    }

    private fun showContactUsContent() {
        val fragment = YourAppContactUsFragment()
        showFragment(fragment)
    }

    private fun showAssociationContent() {
        val fragment = AssociationFragment()
        showFragment(fragment)
        Handler().postDelayed({
            if(fragment.isAdded)
            fragment.setFilter(true, ApiConstants.ASSOCIATION_ID.toString())
        }, 500)
    }

    private fun showNewsContent() {
        val fragment = TournamentNewsFragment()
        showFragment(fragment)
        Handler().postDelayed({
            if (fragment.isAdded)
                fragment.switchNewsSource(true)
        }, 500)
    }

    /**
     * A null fragment does nothing. Replace removes whatever fragment the container held before,
     * and the fragment's simple class name becomes its tag.
     */
    private fun showFragment(fragment: Fragment?) {
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(binding.containerLayout.id, fragment, fragment.javaClass.simpleName).commit()
        }
    }

    private fun showTours() {
        val toursFragment = AssociationToursFragment()
        showFragment(toursFragment)
        Handler().postDelayed({
            if(toursFragment.isAdded)
            toursFragment.updateFilter(ApiConstants.ASSOCIATION_ID.toString(),null)
        }, 500)
    }

    /**
     * Home is sent to onBackPressed, but the method still returns super's result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a progress dialog and enqueues the detail request under the tag
     * "get_association_detail", passing the device id, accessToken2 and the association id. Unlike
     * the delayed show methods, it binds into the fragment whenever the reply arrives.
     */
    private fun fetchAssociationDetail(fragmentAboutUs: TournamentAboutFragment) {
        val dialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("get_association_detail",
            NorviRex.apiService.getAssociationDetail(
            AppUtils.getDeviceId(this),
            NorviRex.getInstance().accessToken2,
            ApiConstants.ASSOCIATION_ID.toString()
        ), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The dialog is dismissed before checking the result, so it closes on both the
                // error path and the success path.
                AppUtils.dismissDialog(dialog)
                if (error != null) {
                    Logger.log("err $error")
                    ToastUtils.showToast(this@CommonFragmentContainerActivityKt, error.message)
                    return
                }

                // On success, response must be non-null and its data must be a Gson JsonObject.
                // Otherwise the !! or the cast throws.
                val res = (response!!.data as JsonObject)
                Logger.log("getAssociationDetail $res")
                try {
                    // The Gson object is turned into an org.json JSONObject by serialising it to
                    // text and parsing it again, because bindTournament takes JSONObject. A parse
                    // failure is only printed and leaves the fragment unbound.
                    val jsonObject = JSONObject(res.toString())
                    fragmentAboutUs?.bindTournament(
                        jsonObject,
                        resources.getString(R.string.association_about_blank_stat)
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

}
