/*
 * Shows the same coin toss inside a dialog fragment. A tap draws a side, plays the flip sound and
 * spins the coin, but no result text follows. Setup runs in order. onCreate reads the target
 * fragment as the filter player, onCreateView clears the window background and inflates the
 * layout, and onViewCreated fills the title from the arguments and hooks up the coin tap. The
 * shared current-face field sets each spin's start face and its length, and the single sound
 * player is released before each flip and on destroy.
 */
package com.norvirex.norvirex.insights

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import kotlinx.android.synthetic.main.raw_dialog_coin_flip.*
import java.util.Random

class CoinFlipFragmentKt : DialogFragment() {
    private var filterPlayer: AnalysisFilterPlayer? = null
    internal var defaultGround: Int = 0
    var random: Random? = null
    var coinResult: Int = 0
    var mediaPlayer: MediaPlayer? = null
    internal var title: String = ""
    internal var filterType: String = ""
    /**
     * Face shown now. startFlipAnimation reads it, so flipCoin changes it only after the spin has
     * started.
     */
    private var coinImage = R.drawable.heads
    val list = ArrayList<String>()
    val spannableString = ArrayList<String>()

    companion object {

        fun newInstance(): CoinFlipFragmentKt {
            val fragment = CoinFlipFragmentKt()
            return fragment
        }

        // Handles both alert buttons the same way: either one just closes the dialog. Any other
        // button code is ignored.
        private fun dismissOnClick(di: DialogInterface, i: Int) {
            when (i) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    di.dismiss()
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    di.dismiss()
                }

            }
        }


    }


    /**
     * Same timing as the activity's spin: 110 ms per run, with 6 runs (660 ms) when quick and 7
     * runs (770 ms) otherwise. It returns the total time.
     */
    fun startFlipAnimation(quick: Boolean): Long {
        val rotation = if (coinImage == R.drawable.heads)
            Rotate3dAnimation(
                ivCoin,
                R.drawable.heads,
                R.drawable.tails,
                0f,
                180f,
                0f,
                0f,
                0f,
                0f
            )
        else
            Rotate3dAnimation(
                ivCoin, R.drawable.tails,
                R.drawable.heads,
                0f,
                180f,
                0f,
                0f,
                0f,
                0f
            )
        if (quick)
            rotation.repeatCount = 5
        else
            rotation.repeatCount = 6
        rotation.duration = 110
        rotation.interpolator = LinearInterpolator()
        ivCoin.startAnimation(rotation)
        return rotation.duration * (rotation.repeatCount + 1)
    }

    /**
     * Shows a remove-device alert with YES and NO buttons, both wired to dismissOnClick, so either
     * answer only closes the alert.
     */
    fun deleteTeamConfirmation(trackerId: Int?) {
        val deleteClickDiscard = DialogInterface.OnClickListener { di, i ->
            dismissOnClick(
                di,
                i
            )
        }
        Utils.showAlert(
            activity,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "YES",
            "NO",
            deleteClickDiscard,
            true
        )

    }

    /**
     * Stops and frees the player, then nulls the field, so flipCoin and onDestroy can both call
     * this without touching a released player.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    fun flipCoin() {
        random = Random()
        coinResult = random!!.nextInt(2)
        releasePlayer()
        mediaPlayer = MediaPlayer.create(activity, R.raw.coin_flip)
        mediaPlayer!!.start()

        // Here a draw of 0 gives tails. The quick spin is used when tails already shows, and the
        // face is set after the spin starts. The returned duration goes unused because no result
        // is posted.
        if (coinResult == 0) {
            startFlipAnimation(coinImage == R.drawable.tails)
            coinImage = R.drawable.tails
            Handler()

        } else {
            startFlipAnimation(coinImage == R.drawable.heads)
            coinImage = R.drawable.heads
            Handler()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // A null target gives null. A target that is not an AnalysisFilterPlayer fails the
            // cast, and the error is rethrown with its own message.
            filterPlayer = targetFragment as AnalysisFilterPlayer?
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement AnalysisFilter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Makes the dialog window's background transparent, leaving only the inflated layout's own
        // drawing visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.raw_dialog_coin_flip, container)
        return view
    }

    override fun onStop() {
        // Cancels any pending calls under these two names when the dialog stops.
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The title and filter fields are filled only when both dialog_title and filter_data_list
        // are present. Otherwise the layout's own title text stays.
        if (args != null){
            if (args.containsKey("dialog_title")) {

                if (args.containsKey("filter_data_list")) {
                     title = args.getString("dialog_title", null) as String
                    filterType = args.getString("filterType").toString()
                    defaultGround = args.getInt("selectedFilter")

                    tvTitle.text = title
                }
            }
        }

        ivCoin.setOnClickListener {
            flipCoin()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Commits with commitAllowingStateLoss, so showing after the host has saved its state
            // does not throw. Any other failure is printed, not raised.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
