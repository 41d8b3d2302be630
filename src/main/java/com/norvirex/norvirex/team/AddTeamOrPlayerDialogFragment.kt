/*
 * Shows a confirmation dialog for one player or one team. It fetches the profile by id from the
 * API, shows its name and image, and on confirmation returns the selected Player, or a one-element
 * Team list, to the host activity as an OK result, then finishes that activity. onViewCreated
 * reads the mode and id from the arguments and starts the matching load. Each load hides the
 * content behind a spinner and fills selectedPlayer or selectedTeam, which onPositiveClick reads
 * later. onStop cancels both calls by tag and notes whether the spinner was still visible, so that
 * onStart can restart the interrupted load.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class AddTeamOrPlayerDialogFragment : DialogFragment() {

    /**
     * Holds the player id in player mode and the team id in team mode. Both loaders pass it with
     * !!, so the loaders must not run while it is null.
     */
    private var playerId: Int? = 0
    internal var photo: String? = null
    internal var team: Team? = null
    internal var selectedPlayer: Player? = null
    internal var selectedTeam: Team? = null
    internal var isPlayerOrTeam: String? = null
    /**
     * Read from the "isFinishActivity" argument. When true, the negative button also finishes the
     * host activity.
     */
    internal var isFinishOnClose = false
    /**
     * Set in onStop and cleared when onStart uses it, so each interrupted load is retried once per
     * restart.
     */
    private var isReloadOnStart = false

    private fun closeDialog(view: View) {
        val dialog = requireDialog()
        dialog.dismiss()
        // Dismissing alone leaves the activity running; it is finished only when the flag was
        // passed in.
        if (isFinishOnClose) {
            requireActivity().finish()
        }
    }

    private fun onPositiveClick(view: View) {
        val resultIntent = Intent()
        // The comparison is case-sensitive, so a mode of "Player" matches neither branch and the
        // click does nothing. If the profile has not loaded yet, the elvis return leaves before
        // any result is set and the dialog stays open.
        if (isPlayerOrTeam.equals("player", ignoreCase = false)) {
            resultIntent.putExtra("Selected Player", selectedPlayer ?: return)
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            requireActivity().finish()
        } else if (isPlayerOrTeam.equals("team", ignoreCase = false)) {
            // The team goes back wrapped in an ArrayList under "Selected Team". The player goes
            // back on its own under "Selected Player".
            val teamList = ArrayList<Team>()
            teamList.add(selectedTeam ?: return)
            resultIntent.putExtra("Selected Team", teamList)
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            requireActivity().finish()
        }
    }

    /**
     * requireView throws before the view exists, so this must run from onViewCreated or later;
     * onViewCreated calls it last.
     */
    fun setupButtonListeners() {
        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener { view -> closeDialog(view) }
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener { view -> onPositiveClick(view) }
    }

    fun loadPlayerProfile() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layContent).visibility = View.GONE
        // The tag "get_player_profile_mini" is the same one onStop cancels, so a stopped dialog
        // drops this call.
        ApiCallManager.enqueue("get_player_profile_mini", NorviRex.apiService.getPlayerProfileMini(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!, NorviRex.getInstance().yourAppConfig?.childAssociationIds), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached or its view is destroyed,
                // and requireView would then throw, so the callback returns early.
                if (!this@AddTeamOrPlayerDialogFragment.isAdded || this@AddTeamOrPlayerDialogFragment.view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layContent).visibility = View.VISIBLE
                // On error the spinner is hidden and a toast is shown, and the content keeps its
                // layout defaults.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("getPlayerProfileApi $jsonObject")
                    selectedPlayer = Player(jsonObject)
                    // For the name "Sam", the title reads "Add Sam?  " with two trailing spaces.
                    requireView().findViewById<TextView>(R.id.tvTitle).text = "Add " + jsonObject.optString("name") + "?  "
                    // Falls back to the word "Team" when no "team_name" parcel was passed in the
                    // arguments.
                    val teamName = if (team?.name != null) team!!.name else  "Team"
                    requireView().findViewById<TextView>(R.id.tvMsg).text = Utils.getSpanTextSingle(activity,
                            getString(R.string.add_player_to_team_msg, jsonObject.optString("name"), teamName),
                            jsonObject.optString("name"))
                    requireView().findViewById<TextView>(R.id.tvPlayerName).text = jsonObject.optString("name")
                    photo = jsonObject.optString("profile_photo")

                    //update is_pro and is_valid_device in user detail
                    if (!NorviRex.getInstance().isLoggedOut) {
                        val user = NorviRex.getInstance().currentUser
                        user.isPro = jsonObject.optInt("is_pro")
                        user.isValidDevice = jsonObject.optInt("is_valid_device")
                        NorviRex.getInstance().saveCurrentUser(user.toJson())
                    }

                    // A null or empty photo URL shows the placeholder instead of loading an image.
                    if (!Utils.isEmptyString(photo)) {
                        Utils.setImageFromUrl(activity, photo, requireView().findViewById<CircleImageView>(R.id.ivPlayerIcon), true, true, -1, false, null, "s", "user_profile/")
                    } else {
                        requireView().findViewById<CircleImageView>(R.id.ivPlayerIcon).setImageResource(R.drawable.ic_placeholder_player)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun loadTeamProfile() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layContent).visibility = View.GONE
        // The team id goes to the API as a string, under the tag "getTeamProfileInfo" that onStop
        // cancels.
        ApiCallManager.enqueue("getTeamProfileInfo", NorviRex.apiService.getTeamProfileInfo(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!.toString(), -1), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!this@AddTeamOrPlayerDialogFragment.isAdded || this@AddTeamOrPlayerDialogFragment.view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layContent).visibility = View.VISIBLE
                if (err != null) {
                    Logger.d("err $err")
                    Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("getTeamProfileInfo $jsonObject")
                    selectedTeam = Team(jsonObject)
                    // The title becomes "Select <name>?", and the message line is hidden. The
                    // image comes from the team logo URL, with the player placeholder used when
                    // that URL is empty.
                    selectedTeam?.let {
                        requireView().findViewById<TextView>(R.id.tvTitle).text = "Select " + it.name + "?"
                        val teamName = if (team?.name != null) team!!.name else  "Team"
                        requireView().findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvPlayerName).text = it.name
                    photo = selectedTeam!!.teamLogoUrl

                    if (!Utils.isEmptyString(photo)) {
                        Utils.setImageFromUrl(activity, photo, requireView().findViewById<CircleImageView>(R.id.ivPlayerIcon), true, true, -1, false, null, "s", "team_logo/")
                    } else {
                        requireView().findViewById<CircleImageView>(R.id.ivPlayerIcon).setImageResource(R.drawable.ic_placeholder_player)
                    }
                }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * setStyle must run here, before the dialog is built, for the no-title style to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ColorDrawable(0) is fully transparent, so only the inflated layout draws the visible
        // dialog.
        requireDialog().window!!.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(R.layout.dialog_add_player, container)
    }

    override fun onStart() {
        super.onStart()
        // A load that onStop cut off while its spinner showed is restarted here, for whichever
        // mode is set.
        if (isReloadOnStart) {
            isReloadOnStart = false
            if (isPlayerOrTeam.equals("player", ignoreCase = false)) {
                loadPlayerProfile()
            } else if (isPlayerOrTeam.equals("team", ignoreCase = false)) {
                loadTeamProfile()
            }
        }
    }

    override fun onStop() {
        // The flag is computed before the calls are cancelled. A cancelled load leaves the spinner
        // visible, and that visibility is exactly what this records.
        isReloadOnStart = view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility == View.VISIBLE
        ApiCallManager.cancelCall("get_player_profile_mini")
        ApiCallManager.cancelCall("getTeamProfileInfo")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments were set. An id of 0, which is also the default
        // for a missing key, dismisses the dialog at once instead of loading.
        isPlayerOrTeam = requireArguments().getString("isPlayerOrTeam")
        if (isPlayerOrTeam.equals("player", ignoreCase = false)) {
            playerId = requireArguments().getInt("playerId", 0)
            if (requireArguments().containsKey("team_name"))
                team = requireArguments().getParcelable("team_name")
            if (playerId == null || playerId != 0) {
                loadPlayerProfile()
            } else {
                requireDialog().dismiss()
            }
        } else if (isPlayerOrTeam.equals("team", ignoreCase = false)) {
            playerId = requireArguments().getInt("teamId", 0)
            if (playerId != 0) {
                loadTeamProfile()
            } else {
                requireDialog().dismiss()
            }
        }

        // Without the key, the flag keeps its current value, which defaults to false.
        if (requireArguments().containsKey("isFinishActivity"))
            isFinishOnClose = requireArguments().getBoolean("isFinishActivity", false)

        setupButtonListeners()
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the activity has saved its state,
     * where a plain commit would throw. Any other failure is printed, and the dialog is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The instance has no arguments, so the caller must set them before showing it, because
         * onViewCreated calls requireArguments.
         */
        fun newInstance(): AddTeamOrPlayerDialogFragment {
            return AddTeamOrPlayerDialogFragment()
        }
    }
}
