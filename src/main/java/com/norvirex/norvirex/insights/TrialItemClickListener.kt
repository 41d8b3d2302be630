/*
 * Handles taps on rows of the trial insight tournament list, which StrikeChangeFragment attaches
 * when the trial loader builds its adapter. A row tap checks login and then the current user's pro
 * and device flags, then opens the insights screen, shows an alert dialog, or opens the upgrade
 * screen. A child-view tap asks the fragment to toggle the tournament's favourite state. The
 * tapped row is read by position from the fragment's adapter, so that adapter must exist before
 * taps arrive.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel
import utils.AppUtils
import utils.ToastUtils

class TrialItemClickListener(private val fragment: StrikeChangeFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps are ignored when the adapter is null or empty or the position is negative, so the
        // adapter lookups below have a row to read.
        if (adapter != null && adapter.data.isNotEmpty() && position >= 0) {
            if (NorviRex.getInstance().isLoggedOut) {
                fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.please_login_msg)) }
            } else {
                val user = NorviRex.getInstance().currentUser
                if (user.isPro == 1) {
                    // Pro users whose device flag is anything other than 1 see the alert dialog,
                    // attached to the fragment's child fragment manager.
                    if (user.isValidDevice == 1) {
                        val intent = Intent(fragment.activity, TournamentInsightsActivityKt::class.java)
                        intent.putExtra("tournament_id", (fragment.tournamentAdapter?.data?.get(position) as TournamentModel).tournamentId)
                        intent.putExtra("title", (fragment.tournamentAdapter?.data?.get(position) as TournamentModel).name)
                        intent.putExtra("pro_from_tag", "InsightsHistory")
                        fragment.startActivity(intent)
                    } else {
                        val ft = fragment.childFragmentManager
                        val dl = InsightsAlertFragment.newInstance()
                        dl.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        dl.isCancelable = true
                        dl.show(ft, "fragment_alert")
                    }
                } else {
                    // Any isPro value other than 1 goes to the upgrade screen, carrying the tapped
                    // tournament's id as the source of the request.
                    val intent = Intent(fragment.activity, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "TOURNAMENT_DETAILS_PRO")
                    intent.putExtra("isProFromType", "tournament")
                    intent.putExtra("isProFromTypeId", (fragment.tournamentAdapter?.data?.get(position) as TournamentModel).tournamentId)
                    fragment.startActivity(intent)
                    AppUtils.applyAlternateOpenTransition(fragment.activity, true)
                }
            }
        }
    }

    /**
     * Unlike row taps, the position is not checked here; toggleFavourite uses it directly as an
     * index into the adapter data.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int) {
        if (NorviRex.getInstance().isLoggedOut) {
            fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.please_login_msg)) }
        } else {
            fragment.toggleFavourite(pos)
        }
    }
}
