/*
 * Hosts a barcode reader child fragment and turns each detected code into navigation inside the
 * app. onViewCreated reads the scan type, team and team id from the hosting activity's intent and
 * hides parts of the reused team-selection layout. It then registers this fragment as the reader's
 * listener and adds the reader. onBarcodeDetected tests the raw text against a fixed series of
 * link prefixes. It hands a match to the matching AppUtils opener, starts the news feed for team
 * invitations, or shows a toast when nothing matches. The intent values read at setup are
 * forwarded to those openers together with the scanned text.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.MyMatchTeamSelectionBinding
import com.norvirex.android.barcodescanner.BarcodeReaderFragment
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.gms.vision.barcode.Barcode
import logging.Logger
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.barcodescanner.ScanMode

class BarcodeScannerFragment : Fragment(), BarcodeReaderFragment.BarcodeReaderListener {

    private var binding: MyMatchTeamSelectionBinding? = null
    /**
     * Mode and flags are fixed here and are only passed to BarcodeReaderFragment.newInstance.
     */
    private var scanMode: ScanMode = ScanMode.SINGLE_AUTO
    private var scanFlags: Int = 0
    /**
     * Only the player-profile route receives this team.
     */
    private var team: Team? = null
    /**
     * Stays "globalScan" when the intent has no barcodeScanType extra, and becomes "" when the
     * extra is present but null.
     */
    private var scanType = "globalScan"
    /**
     * Stays 0 unless the intent carries teamId; only the team-profile route uses it.
     */
    private var teamId = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = MyMatchTeamSelectionBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home finishes the activity, and the call still falls through to super, whose
                // result is returned.
                AppUtils.finishActivity(requireActivity())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        val barcodeFragment = BarcodeReaderFragment
                .newInstance(
                    scanMode,
                    CameraSourcePreview.ScaleType
                        .FIT_CENTER,
                    scanFlags
                )
        if (requireActivity().intent.hasExtra("barcodeScanType")) {
            scanType=requireActivity().intent.extras?.getString(
                "barcodeScanType"
            ) ?: ""
        }
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("team_name")) {
            team = requireActivity().intent.getParcelableExtra("team_name")
        }
        if (requireActivity().intent != null && requireActivity().intent.hasExtra("teamId")) {
           teamId =requireActivity().intent.getIntExtra("teamId",0)
        }
        // The layout is shared with team selection, so its create-team button and no-internet view
        // are hidden here.
        binding?.btnCreateTeam!!.visibility = View.GONE
        binding?.layoutNoInternet?.rootView?.visibility = View.GONE
        // The listener is set before the transaction so the reader reports to this fragment from
        // its first detection. Because commit is asynchronous, the reader attaches only after this
        // method returns.
        barcodeFragment.setListener(this)
        childFragmentManager.beginTransaction().add(R.id.fragment_container, barcodeFragment)
                .commit()

    }

    override fun onBarcodeDetected(barcode: Barcode?) {
        // rawValue is read through !! here, so a null barcode throws before any check runs.
        Logger.debug("Barcode  detected fragment! ${barcode!!.rawValue}")
        // A null or empty raw value is ignored with no feedback to the user.
        if(barcode.rawValue!=null && !AppUtils.isEmptyString(barcode.rawValue.toString())) {
            // Checks run in order and the first match wins. Matching uses contains, so a prefix
            // appearing anywhere in the text counts. For example, text holding the player-profile
            // prefix goes to openPlayerProfile even if a later check would also match.
            if (barcode.rawValue.toString()
                            .contains(
                                "https://scoreapp.example/player-profile/"
                            ) || barcode.rawValue.toString()
                            .contains("https://scoreapp.example/player-profile/")
            ) {
                AppUtils.openPlayerProfile(
                    activity as AppCompatActivity,
                    barcode.rawValue,
                    scanType,
                    team,
                        true
                )
            } else if (barcode.rawValue.toString()
                            .contains(
                                "https://scoreapp.example/team-profile/"
                            ) || barcode.rawValue.toString()
                            .contains("https://scoreapp.example/team-profile/")
            ) {
                // Team-profile scans pass teamId rather than the Team object.
                AppUtils.openTeamProfile(
                    activity as AppCompatActivity,
                    barcode.rawValue,
                    scanType,
                    teamId,
                        true
                )
            } else if (barcode.rawValue.toString()
                            .contains(
                                "https://scoreapp.example/tournament/"
                            ) || barcode.rawValue.toString()
                            .contains("https://scoreapp.example/tournament/")
            ) {
                // Tournament, ground-booking and match-resume scans pass only the raw text and
                // scanType.
                AppUtils.openTournament(
                    activity as AppCompatActivity,
                    barcode.rawValue,
                    scanType,
                        true
                )
            } else if (barcode.rawValue.toString()
                            .contains("https://scoreapp.example/ground-booking")) {
                // This prefix has no trailing slash, so any text containing the ground-booking
                // segment matches, including longer path names.
                AppUtils.openGroundBooking(
                    activity as AppCompatActivity,
                    barcode.rawValue,
                    scanType,
                        true
                )
            } else if (barcode.rawValue.toString()
                            .contains("https://scoreapp.example/match-resume/")) {
                AppUtils.openMatchResume(
                    activity as AppCompatActivity,
                    barcode.rawValue,
                    scanType,
                        true
                )
            } else if (barcode.rawValue.toString()
                            .contains("https://scoreapp.example/invite-team/")) {
                // Team invitations bypass AppUtils: the raw text becomes the data URI for
                // NewsFeedActivity, with parent position 0.
                val i = Intent(activity, NewsFeedActivity::class.java)
                i.data = Uri.parse(barcode.rawValue)
                i.putExtra("extra_parent_position", 0)
                startActivity(i)
                // The activity has already been started, so a failing analytics call is only
                // printed and does not affect navigation.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                            "added_player_in_team", "source", "Team Invitation QR",
                            "count", "1")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // When the fragment is detached, activity is null and no toast is shown.
                activity?.let {
                    ToastUtils.showToast(it, getString(R.string.barcode_not_found))
                }
            }

        }
    }

    override fun onBarcodesFound(barcodes: List<Barcode>?) {
        // Multi-barcode results are only logged and never routed.
        Logger.debug("BARCODE-SCANNER","gots in scanner")
    }

    /**
     * Scan failures are ignored, so nothing is shown to the user and no retry is started.
     */
    override fun onScanFailed(reason: String) {
    }
}
