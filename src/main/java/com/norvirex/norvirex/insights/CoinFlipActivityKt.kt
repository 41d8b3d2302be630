/*
 * Runs a coin toss screen. A tap on the coin draws heads or tails at random, plays a flip sound
 * and spins the coin image. Once the spin ends, it shows the drawn face's text along with the
 * result views. The flip method ties this together through shared state: the face now shown, which
 * sets up the next spin; the one live sound player; and a handler that holds at most one pending
 * result post. The player is released before each new sound and when the screen is destroyed.
 */
package com.norvirex.norvirex.insights

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Rotate3dAnimation
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import kotlinx.android.synthetic.main.raw_dialog_coin_flip.*
import java.util.Random

class CoinFlipActivityKt : MultiLingualBaseActivity() {
    var random: Random? = null
    var coinResult: Int = 0
    var mediaPlayer: MediaPlayer? = null
    internal var filterType: String = ""
    /**
     * Face the coin shows now. It sets the spin's start and end images and whether the next spin
     * is the short one, so it must be updated only after the spin has started.
     */
    private var coinImage = R.drawable.heads
    private val resultHandler = Handler()
    val list = ArrayList<String>()
    val spannableString = ArrayList<String>()

    /**
     * Spins the coin from the current face to the other at 110 ms per run and returns the total
     * time. Quick gives 6 runs (660 ms) and otherwise 7 runs (770 ms), so the count of 180° passes
     * is even when the face stays and odd when it changes.
     */
    fun startFlipAnimation(quick: Boolean): Long {

        val rotation: Rotate3dAnimation
        if (coinImage == R.drawable.heads) {
            rotation = Rotate3dAnimation(ivCoin, R.drawable.heads, R.drawable.tails, 0f, 180f, 0f, 0f, 0f, 0f)
        } else {
            rotation = Rotate3dAnimation(ivCoin, R.drawable.tails, R.drawable.heads, 0f, 180f, 0f, 0f, 0f, 0f)
        }
        if (quick)
            rotation.repeatCount = 5
        else
            rotation.repeatCount = 6
        rotation.duration = 110
        rotation.interpolator = LinearInterpolator()
        ivCoin.startAnimation(rotation)
        return (rotation.duration * (rotation.repeatCount + 1))
    }

    fun flipCoin() {
        try {
            // A failure to log the event is printed and swallowed, so the flip still goes ahead.
            AnalyticsTracker.getInstance(this).logEvent("virtual_coin_flip")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tvTitle.text = ""
        // Clears the old result text and hides the result views before the new spin starts.
        updateResultViews(false)
        random = Random()
        coinResult = random!!.nextInt(2)
        releasePlayer()
        mediaPlayer = MediaPlayer.create(this, R.raw.coin_flip)
        mediaPlayer?.start()

        // A result still pending from an earlier tap is dropped, so only this flip's result shows.
        resultHandler.removeCallbacksAndMessages(null)
        // A draw of 0 means heads. If heads already shows, the quick spin is used (660 ms), and
        // the result text is posted 100 ms after the spin ends, at 760 ms.
        if (coinResult == 0) {
            val animDuration = startFlipAnimation(coinImage == R.drawable.heads)
            coinImage = R.drawable.heads
            resultHandler.postDelayed({ showHeadResult() }, animDuration + 100)

        } else {
            val animDuration = startFlipAnimation(coinImage == R.drawable.tails)
            coinImage = R.drawable.tails
            resultHandler.postDelayed({ showTailResult() }, animDuration + 100)
        }


    }

    private fun showTailResult() {
        tvTitle.text = getString(R.string.it_s_tail)
        updateResultViews(true)
    }

    private fun showHeadResult() {
        tvTitle.text = getString(R.string.it_s_head)
        updateResultViews(true)
    }

    /**
     * Shows or hides the divider, the try-again text and the close button together. They stay
     * hidden from creation until a result is posted.
     */
    private fun updateResultViews(show: Boolean) {
        ivLine.visibility = if (show) View.VISIBLE else View.GONE
        tvTryAgain.visibility = if (show) View.VISIBLE else View.GONE
        btnPositive.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Stops and frees the current player, then clears the field, so a later call or onDestroy does
     * nothing further.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.raw_dialog_coin_flip)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.toss)
        updateResultViews(false)

        ivCoin.setOnClickListener {
            flipCoin()
        }
        btnPositive.setOnClickListener {
            Utils.finishActivitySlide(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun newInstance(): CoinFlipActivityKt {
            val fragment = CoinFlipActivityKt()
            return fragment
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }
}
