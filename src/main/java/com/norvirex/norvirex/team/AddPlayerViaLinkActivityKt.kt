/*
 * Builds a team invite link from the Team passed in the launching intent and lets the user share
 * or copy it. onCreate inflates the binding, calls initViews to read the team and fill tvLink,
 * then setClickListeners to wire the three actions. Each action reads the link back from tvLink's
 * text, so initViews must run before any click is handled.
 */
package com.norvirex.norvirex.team

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.binding.AddPlayerViaLinkBinding
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.model.Team
import utils.AppUtils
import util.CryptoUtils
import utils.ToastUtils
import java.util.Calendar
import java.util.TimeZone

class AddPlayerViaLinkActivityKt : BaseActivity() {

    lateinit var binding: AddPlayerViaLinkBinding
    var team: Team? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPlayerViaLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setClickListeners()
    }

    private fun shareInviteText(view: View) {
        // The string resource is formatted with the team name and the shown link as its two
        // arguments; if no team was passed, the name argument is null.
        val shareText = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
        AppUtils.shareText(this, null, shareText)
    }

    private fun shareViaBottomSheet(view: View) {
        val shareText = getString(R.string.invite_in_team_msg, team?.name, binding.tvLink.text)
        val fragment = ShareBottomSheetFragment.newInstance(null)
        val bundle = Bundle().apply {
            putString("extra_share_type", "text/plain")
            putString("dialog_title", "Share via")
            putString("extra_share_text", shareText)
            putBoolean("extra_is_share", true)
            putString("extra_share_content_type", "Team Invitation")
            putString("extra_share_content_name", team?.name)
        }
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun copyLinkToClipboard(view: View) {
        try {
            // The toast follows setPrimaryClip, so if the cast or the clip call throws, nothing is
            // copied and no toast appears.
            val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Copied", binding.tvLink.text.toString())
            clipboardManager.setPrimaryClip(clipData)

            ToastUtils.showToast(this, "", "Copied")
        } catch (ignore: Exception) {

        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // The multilang item is hidden, so the action_multilang branch below cannot be picked from
        // this menu.
        menu.findItem(R.id.action_multilang).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_multilang -> {
                AppUtils.toggleGuideLanguage(this)
            }
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    fun setClickListeners() {
        binding.lnrShareWhatsApp.setOnClickListener { shareInviteText(it) }
        binding.btnMoreOption.setOnClickListener { shareViaBottomSheet(it) }
        binding.imgCopy.setOnClickListener { copyLinkToClipboard(it) }
    }

    fun initViews() {
        // If the "team_name" extra is absent, team stays null and team?.pk_teamID.toString()
        // yields the string "null", which is then encrypted.
        team = intent.getParcelableExtra("team_name")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_via_team_link)

        // If encryption throws, this empty default stays, leaving an empty id segment in the link
        // ("invite-team//" followed by the time).
        var encryptedTeamId = ""
        try {
            encryptedTeamId = CryptoUtils.encrypt(team?.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Invite link: encrypted team id followed by the current GMT time in milliseconds
        val timeInMilliSeconds = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time
        // The GMT zone does not change the number, because Date.time is milliseconds since the
        // epoch whatever the calendar's zone.
        binding.tvLink.text =
            "https://team-app.example/invite-team/" + encryptedTeamId + "/" + timeInMilliSeconds
    }
}
