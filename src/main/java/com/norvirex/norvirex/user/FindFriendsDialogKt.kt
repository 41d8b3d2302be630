/*
 * Shows a full-screen nudge that sends the user to the connections screen. onViewCreated first
 * runs showNudge, which stores the nudge time, resets the follow counter, logs an analytics event
 * and fills the message and image. It then wires the single button. A tap closes the dialog and
 * starts the connections activity with the source tag as an extra.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R

class FindFriendsDialogKt : DialogFragment() {

    /**
     * Used for the analytics event and passed as the isFromSource extra; it stays empty unless
     * newInstance sets it.
     */
    var sourceTag: String = ""

    fun onFindFriendsClick(view: View) {
        // The dialog is dismissed before the activity starts, so the later calls still rely on the
        // activity reference being present.
        dismiss()
        startActivity(
            Intent(activity, ConnectionsActivityKt::class.java).putExtra(
                "isFromSource",
                sourceTag
            )
        )
        Utils.activityChangeAnimationSlide(activity, true)
    }

    fun setupClickListeners() {
        requireView().findViewById<Button>(R.id.btnFindFriends).setOnClickListener(::onFindFriendsClick)
    }

    /**
     * Runs on every view creation, so each time the view is recreated the timestamp is written
     * again and the counter goes back to 0.
     */
    fun showNudge(){
        // Remember when the nudge was shown and reset the follow counter
        PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putLong("key_last_find_friend_nudge_time",System.currentTimeMillis())
        PreferenceUtil.getInstance(activity,AppConstants.APP_PREF).putInteger("key_find_friends_follow_count",0)

        try {
            AnalyticsTracker
                .getInstance(activity)
                .logEvent("find_friend_dialog","source",sourceTag)
        }catch (e:Exception){
            e.printStackTrace()
        }

        // The message is built by the span utility from two string resources.
        requireView().findViewById<TextView>(R.id.tvFindFriendMessage).text = Utils.getSpanTextSingle(activity,getString(R.string.phone_contact_blank_stat),getString(R.string.name_norviRex))

        // Loads a remote graphic into imgFindFriends; the remaining arguments are passed through
        // to the utility unchanged.
        Utils.setImageFromUrl(
            activity,
            "https://media.example/android_resources/friends_graphic.png",
            requireView().findViewById<AppCompatImageView>(R.id.imgFindFriends),
            false,
            true,
            -1,
            false,
            null,
            "",
            ""
        )

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set before the dialog is created, as in the paywall dialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_find_friends, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showNudge()
        setupClickListeners()
    }

    /**
     * isFrom becomes the fragment tag, and a commit after the host has saved its state is allowed
     * rather than thrown.
     */
    override fun show(manager: FragmentManager, isFrom: String?) {
        try {
            val t = manager.beginTransaction()
            t.add(this, isFrom)
            t.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(sourceTag: String) =
            FindFriendsDialogKt().apply {
                this.sourceTag = sourceTag
            }
    }
}
