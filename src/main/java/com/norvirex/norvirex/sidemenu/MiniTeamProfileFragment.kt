/*
 * Shows a team's mini profile as a dialog, built from the fragment arguments, and lets the user
 * follow, challenge, share or open the full profile. Once the view is laid out, loadTeamProfile
 * fetches the profile and fills the header, follow state and stats grid. The follow and unfollow
 * paths share followStatus: toggleFollow picks the request from it and flips it only after a
 * successful reply, and updateFollowIcon redraws the icon from it. Sharing hides the share icon,
 * builds shareUrl and checks the storage permission. It then captures layContent into a branded
 * bitmap for ShareBottomSheetFragment, and every outcome it handles shows the icon again.
 */
package com.norvirex.norvirex.sidemenu

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.ButterKnife
import butterknife.OnClick

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.zimbabwecricket.R
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.raw_dialog_mini_player_profile.*
import kotlinx.android.synthetic.main.raw_dialog_mini_player_profile.view.*

import org.json.JSONException

import retrofit2.Call

class MiniTeamProfileFragment : DialogFragment() {
    /**
     * Team being shown; 0 means no team was passed, and onCreateView then dismisses the dialog
     * without loading anything.
     */
    private var teamId: Int = 0
    /**
     * 1 means the user follows the team and 0 means they do not; set from the profile reply and
     * flipped only after a successful follow or unfollow call.
     */
    private var followStatus: Int = 0
    private var statsAdapter: StatesAdapter? = null
    var assoiciationId: String? = null
    var associationYearId: String? = null
    /**
     * Backing list handed to StatesAdapter in setupStatsList; entries are appended once for each
     * profile reply.
     */
    private val stateModels: MutableList<StatesModel> = ArrayList()
    /**
     * When true, closing through btnBack or cancelling the dialog also finishes the host activity.
     */
    var isFinishOnClose: Boolean = false
    var photo: String? = null
    /**
     * Built in btnShare just before sharing; shareBitmap falls back to the text without a link
     * when it is empty.
     */
    private var shareUrl: String? = null
    private var teamName = ""

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog after the host has saved its
     * state does not throw IllegalStateException; any other failure is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style set here applies to the dialog created after onCreate, so it must come before
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.raw_dialog_mini_player_profile, container)

        ButterKnife.bind(this, rootView)
        // Arguments must be set before the dialog is shown, since every read here dereferences
        // them with !!; newInstance sets none.
        teamId = arguments!!.getInt("teamId", 0)
        if (arguments!!.containsKey("association_id")) {
            assoiciationId = arguments!!.getString("association_id", null)
        }
        if (arguments!!.containsKey("associations_years")) {
            associationYearId = arguments!!.getString("associations_years", null)
        }
        // Keys that are absent leave the fields at their earlier values, so a caller may set them
        // directly instead.
        if (arguments!!.containsKey("isFinishActivity")) {
            isFinishOnClose = arguments!!.getBoolean("isFinishActivity", false)
        }

        rootView.btnViewInsights.visibility = View.GONE
        if ("1".equals("1", ignoreCase = true)) {
            rootView.btnChallengeTeam.visibility = View.GONE
        } else {
            rootView.btnChallengeTeam.visibility = View.VISIBLE
        }

        if (teamId != 0) {
            // Guests get no follow icon; btnFollow also does nothing for them.
            if (NorviRex.getInstance().isLoggedOut) { // hide for guest user
                rootView.ivFollow.visibility = View.GONE
            }

            // Posting defers the request until the view is attached; the view check skips loading
            // if the fragment's view is already gone by then.
            rootView.post { if (view != null) loadTeamProfile() }

        } else {
            dialog!!.dismiss()
        }
        return rootView

    }

    @OnClick(R.id.btnBack)
    fun btnBack(view: View?) {
        dialog!!.dismiss()

        // Backing out of this dialog also closes the screen that opened it when the caller asked
        // for that.
        if (isFinishOnClose) {
            requireActivity().finish()
        }
    }

    @OnClick(R.id.btnViewProfile)
    fun btnViewProfile(view: View?) {
        dialog!!.dismiss()
        val intent = Intent(activity, TeamDetailProfileActivity::class.java)
        // Only non-empty association values are forwarded, so the profile activity sees the same
        // extras this dialog received.
        if (!Utils.isEmptyString(assoiciationId)) {
            intent.putExtra("association_id", assoiciationId)
        }
        if (!Utils.isEmptyString(associationYearId)) {
            intent.putExtra("associations_years", associationYearId)
        }
        // The team id is sent as a String extra, not as the Int this dialog reads, so the
        // receiving activity must read a string.
        intent.putExtra("teamId", teamId.toString())
        startActivity(intent)

        Utils.activityChangeAnimationSlide(activity, true)

        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_mini_profile_activity", "actionType", requireView().btnViewProfile.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.btnChallengeTeam)
    fun btnChallengeTeam(view: View?) {
        // Guests only get a toast; logged-in users must confirm in an alert before the player
        // selection opens.
        if (NorviRex.getInstance().isLoggedOut) {
            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
        } else {
            Utils.showAlertNew(activity, getString(R.string.challenge), getString(R.string.challenge_request_msg, teamName), "", false, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener { view ->
                if (view.id == R.id.btnAction) {
                    val intent = Intent(activity, SelectPlayerActivity::class.java)
                    intent.putExtra("isSelectTeam", true)
                    intent.putExtra("team_name", teamName)
                    // Started from the host activity, so the result for this request code goes to
                    // the activity's onActivityResult, not to this fragment.
                    requireActivity().startActivityForResult(intent, 502)

                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("challenge_team_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }, false)
        }
        // The click is logged whether or not the user is logged in or later confirms.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_mini_profile_activity", "actionType", "Challenge Team")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.btnFollow)
    fun btnFollow(view: View?) {
        // Nothing happens for a missing team or a guest user.
        if (teamId != 0)
            if (!NorviRex.getInstance().isLoggedOut) {
                // Unfollowing asks for confirmation first, naming the team from the header;
                // following goes straight to the request.
                if (followStatus == 1) {
                    Utils.showAlertNew(activity, getString(R.string.following), getString(R.string.alert_msg_unfollow, requireView().tvPlayerName.text.toString()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), View.OnClickListener { view ->
                        if (view.id == R.id.btnAction) {
                            toggleFollow()

                            try {
                                AnalyticsTracker.getInstance(activity).logEvent("team_mini_profile_activity", "actionType", "UnFollow")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }, false)
                } else {
                    toggleFollow()

                    try {
                        AnalyticsTracker.getInstance(activity).logEvent("team_mini_profile_activity", "actionType", "Follow")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    @OnClick(R.id.btnShare)
    fun btnShare(view: View?) {
        // The share icon stays hidden while sharing is in progress; each exit path below calls
        // setShareVisible(true) to bring it back.
        setShareVisible(false)

        shareUrl = "https://sports-app.example/team-profile/" + teamId + "/" + requireView().tvPlayerName.text
        // Spaces in the team name become hyphens in the link, e.g. "Red Lions" becomes
        // "Red-Lions".
        shareUrl = shareUrl!!.replace(" ", "-")
        shareWithPermissionCheck()

        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_mini_profile_activity", "actionType", "Share")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateFollowIcon() {
        if (NorviRex.getInstance().isLoggedOut || "1".equals("1", ignoreCase = true)) { // hide for guest user
            requireView().ivFollow.visibility = View.GONE
        }
        // The drawable is chosen from followStatus even when the icon is hidden, so it is correct
        // if the icon is shown again.
        if (followStatus == 1) {
            requireView().ivFollow.setImageResource(R.drawable.ic_following_circle)
        } else {
            requireView().ivFollow.setImageResource(R.drawable.ic_follow_circle)
        }
    }

    /**
     * Sends 1 to follow when followStatus is 0 and 0 to unfollow otherwise; the local state is not
     * changed until the server answers.
     */
    private fun toggleFollow() {
        val call: Call<JsonObject>

        if (followStatus == 0) {
            //Follow
            call = NorviRex.apiService.followUnfollowTeam(Utils.udid(activity), NorviRex.getInstance().accessToken2, teamId, 1)

            try {
                AnalyticsTracker.getInstance(activity).logEvent("global_follow_click", "destination", "team", "destinationId", teamId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            //Unfollow
            call = NorviRex.apiService.followUnfollowTeam(Utils.udid(activity), NorviRex.getInstance().accessToken2, teamId, 0)
        }

        // This call is not cancelled in onStop, so the isAdded check below keeps a late reply from
        // touching a detached fragment.
        ApiCallManager.enqueue("follow-team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // On error followStatus and the icon stay as they were, so the user can try again.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = response!!.data as JsonObject
                Logger.d("jsonObject $jsonObject")
                // Flips the state, e.g. 0 becomes 1 after a successful follow, and the follow
                // toast is shown only in that direction.
                followStatus = if (followStatus == 1) 0 else 1
                if (followStatus == 1) {//is follow
                    Utils.showToast(activity, getString(R.string.follow_team_msg), 2, true)
                }
                updateFollowIcon()
            }
        })
    }

    /**
     * Sends the app config's child association ids with the team id; yourAppConfig must already be
     * loaded or the !! throws.
     */
    private fun loadTeamProfile() {
        requireView().progressBar.visibility = View.VISIBLE
        val call = NorviRex.apiService.getTeamProfileMini(Utils.udid(activity), NorviRex.getInstance().accessToken2, teamId, NorviRex.getInstance().yourAppConfig!!.childAssociationIds)
        ApiCallManager.enqueue("get_team_profile_mini", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                requireView().progressBar.visibility = View.GONE
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(activity, err.message, 1, false)
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("getTeamProfileApi $jsonObject")
                    // The name is kept in teamName for the challenge alert and intent, and also
                    // read back from tvPlayerName for sharing and unfollowing.
                    teamName = jsonObject.optString("name")

                    requireView().tvPlayerName.text = teamName
                    // A city is wrapped in parentheses, e.g. "Northfield" shows as "(Northfield)";
                    // a missing city leaves the line blank.
                    if (Utils.isEmptyString(jsonObject.optString("city_name"))) {
                        requireView().tvCity.text = ""
                    } else {
                        requireView().tvCity.text = "(" + jsonObject.optString("city_name") + ")"
                    }

                    // A reply without is_follow counts as not following.
                    followStatus = jsonObject.optInt("is_follow", 0)
                    updateFollowIcon()
                    if (jsonObject.optInt("is_verified") == 1) {
                        requireView().ivProTag.visibility = View.VISIBLE
                        requireView().ivProTag.setImageResource(R.drawable.ic_verified_tag)
                    } else {
                        requireView().ivProTag.visibility = View.GONE
                    }

                    // The association tag is always hidden and cleared for teams.
                    requireView().tvAssociationTag.visibility = View.GONE
                    requireView().tvAssociationTag.text = ""
                    photo = jsonObject.optString("profile_photo")
                    // An empty photo gets the placeholder and also makes ivPlayerPhoto clicks do
                    // nothing.
                    if (Utils.isEmptyString(photo)) {
                        requireView().ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
                    }

                    val statisticsArray = jsonObject.optJSONArray("statistics")

                    // A missing or empty statistics array hides the grid instead of showing an
                    // empty one.
                    if (statisticsArray != null && statisticsArray.length() > 0) {
                        requireView().recycleStats.visibility = View.VISIBLE
                        var model: StatesModel
                        for (index in 0 until statisticsArray.length()) {

                            // A malformed entry is skipped alone, so the other statistics still
                            // appear.
                            try {
                                model = StatesModel(statisticsArray.getJSONObject(index))
                                stateModels.add(model)

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        }
                        // Runs once after the loop, so the adapter is given the full list.
                        setupStatsList()
                    } else {
                        requireView().recycleStats.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onStop() {
        // Cancels the profile request by its tag so a reply does not arrive after the dialog
        // stops.
        ApiCallManager.cancelCall("get_team_profile_mini")
        super.onStop()
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, so it must already be laid out;
     * a zero width or height makes createBitmap throw, which is caught below.
     */
    fun shareBitmap(rowView: View?) {
        try {
            val bitmap = Bitmap.createBitmap(rowView!!.width, rowView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            rowView.draw(canvas)
            val norvirexLogo = getLogoBitmap(bitmap)

            var shareContent: String
            // The deep-link text is used only when btnShare has built a link; otherwise the plain
            // profile text is sent.
            if (!Utils.isEmptyString(shareUrl)) {
                shareContent = getString(R.string.share_player_profile_deep_link, requireView().tvPlayerName.text.toString(), shareUrl)
                shareContent += getString(R.string.share_via_app)
            } else {
                shareContent = getString(R.string.share_player_profile, requireView().tvPlayerName.text.toString())
                shareContent += getString(R.string.share_via_app)
            }

            // The sheet gets the merged image from getLogoBitmap, which may be null if building it
            // failed.
            val shareFragment = ShareBottomSheetFragment.newInstance(norvirexLogo)
            val argument = Bundle()
            argument.putString("extra_share_type", "image/*")
            argument.putString("dialog_title", "Share via")
            argument.putString("extra_share_text", shareContent)
            argument.putBoolean("extra_is_share", true)
            argument.putString("extra_share_content_type", "Team Min Profile share")
            argument.putString("extra_share_content_name", requireView().tvPlayerName.text.toString())
            shareFragment.arguments = argument

            shareFragment.show(requireActivity().supportFragmentManager, shareFragment.tag)
            // The icon is shown again right after the sheet opens, not when the sheet closes.
            setShareVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareVisible(true)
        }
    }

    /**
     * Stacks the logo, the captured view and a 100 px strip with the website text into one image
     * with the captured view's width.
     */
    fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // The strip has a fixed height of 100 px, whatever the captured view's size.
            val linkBitmap = Bitmap.createBitmap(bitmap.width, 100, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(linkBitmap)

            val typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint()
            paint.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f

            linkCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
            // Text is centred across the width with its baseline 45 px down the strip.
            linkCanvas.drawText(getString(R.string.website_link), (linkCanvas.width / 2).toFloat(), 45f, paint)

            // Height is logo plus capture plus strip, e.g. 120 + 800 + 100 = 1020 px.
            val mergedBitmap = Bitmap.createBitmap(bitmap.width, bitmapLogo.height + bitmap.height + linkBitmap.height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(mergedBitmap)
            mCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // The logo is centred, e.g. a 1080 px capture and 300 px logo give x = 540 - 150 =
            // 390, and sits 10 px from the top.
            mCanvas.drawBitmap(bitmapLogo, ((bitmap.width / 2) - (bitmapLogo.width / 2)).toFloat(), 0f + 10, null)
            // The capture starts 20 px below the logo's height and the strip 35 px below the
            // capture's end; with the numbers above that is y = 140 and y = 955.
            mCanvas.drawBitmap(bitmap, 0f, (bitmapLogo.height + 20).toFloat(), null)
            mCanvas.drawBitmap(linkBitmap, 0f, (bitmapLogo.height + bitmap.height + 35).toFloat(), null)

            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the share icon even though shareBitmap then goes on to share with a null
            // image.
            setShareVisible(true)
            return null
        }
    }

    private fun setupStatsList() {
        // Stats are laid out three per row.
        requireView().recycleStats.layoutManager = GridLayoutManager(activity, 3)
        statsAdapter = StatesAdapter(activity, R.layout.raw_player_states, stateModels)
        requireView().recycleStats.adapter = statsAdapter
    }

    private fun setShareVisible(isVisible: Boolean) {
        requireView().ivShare.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Cancelling by back press or an outside touch closes the host activity just as btnBack does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        if (isFinishOnClose) {
            requireActivity().finish()
        }
    }

    @OnClick(R.id.ivPlayerPhoto)
    fun ivPlayerPhoto(view: View?) {
        if (!Utils.isEmptyString(photo)) {
            Utils.showFullImage(activity, photo)
        }
    }

    /**
     * Checks the permission again instead of reading grantResults, then either shares or restores
     * the share icon with a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Logger.d("requestCode $requestCode")
        when (requestCode) {
            RC_WRITE_EXTERNAL_STORAGE -> {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareBitmap(requireView().layContent)
                } else {
                    setShareVisible(true)
                    Utils.showToast(activity, getString(R.string.permission_not_granted), 1, false)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun shareWithPermissionCheck() {
        // Below Marshmallow the storage permission is granted at install, so sharing goes ahead
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //Pre-Marshmallow
            shareBitmap(requireView().layContent)
        } else {
            //Marshmallow+
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                shareBitmap(requireView().layContent)
            } else {
                // An explanation dialog is shown first; only its action button makes the system
                // request, whose answer comes back in onRequestPermissionsResult.
                Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title), getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { v ->
                    if (v.id == R.id.btnAction) {
                        requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), RC_WRITE_EXTERNAL_STORAGE)
                    } else if (v.id == R.id.btnCancel) {
                        setShareVisible(true)
                    }
                }, false)
            }
        }
    }

    companion object {

        /**
         * Request code matched in onRequestPermissionsResult to resume sharing after the
         * permission answer.
         */
        private val RC_WRITE_EXTERNAL_STORAGE = 102

        /**
         * Returns a fragment without arguments; the caller must attach a Bundle with at least
         * teamId before showing it.
         */
        fun newInstance(): MiniTeamProfileFragment {
            return MiniTeamProfileFragment()
        }
    }


}
