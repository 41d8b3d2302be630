/*
 * Runs a virtual coin toss screen: tapping the coin picks heads or tails at random, plays a flip
 * sound and spins the coin image. When the spin ends, it shows the outcome along with a try-again
 * line and a button that closes the screen. flipCoin drives each toss: it uses animateFlip for the
 * spin and its length, then has a Handler post showHeadResult or showTailResult after that time.
 * currentFace carries the side shown from one toss to the next and sets the spin's direction and
 * repeat count. The MediaPlayer is replaced on each toss and released on destroy. binding is set
 * in onCreate, and every later view access depends on it.
 */
package com.norvirex.norvirex.matches;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.ActionBar;

import com.norvirex.android.view.Rotate3dAnimation;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;

import app.binding.CoinFlipBinding;

import java.util.ArrayList;
import java.util.Random;

import utils.AppUtils;

public final class CoinFlipActivityKt extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public CoinFlipBinding binding;
    public String statusText = "";
    /**
     * Side the coin shows now; flipCoin reads it for the spin before overwriting it with the new
     * outcome, and it starts as heads.
     */
    public int currentFace = R.drawable.heads;
    public int result;
    public Random random;
    public MediaPlayer mediaPlayer;

    public final ArrayList<String> choiceHistory = new ArrayList<>();
    public final ArrayList<String> choiceQueue = new ArrayList<>();
    private final Handler resultHandler = new Handler();

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoinFlipBinding inflate = CoinFlipBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        CoinFlipBinding coinFlipBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setElevation(0.0f);
        ActionBar supportActionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.toss));

        // The result line, try-again text and close button stay hidden until a toss finishes.
        setControlsVisible(false);

        CoinFlipBinding coinFlipBinding2 = binding;
        if (coinFlipBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coinFlipBinding2 = null;
        }
        // Each tap on the coin starts a new toss, even while a spin is still running.
        coinFlipBinding2.ivCoin.setOnClickListener(v -> onFlipClick(this, v));


        CoinFlipBinding coinFlipBinding3 = binding;
        if (coinFlipBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coinFlipBinding = coinFlipBinding3;
        }
        // The positive button becomes visible only after a result and closes the screen.
        coinFlipBinding.btnPositive.setOnClickListener(v -> onBackClick(this, v));



    }

    public static final void onFlipClick(CoinFlipActivityKt coinFlipActivityKt, View view) {
        Intrinsics.checkNotNullParameter(coinFlipActivityKt, "this$0");

        coinFlipActivityKt.flipCoin();
    }

    public static final void onBackClick(CoinFlipActivityKt coinFlipActivityKt, View view) {
        Intrinsics.checkNotNullParameter(coinFlipActivityKt, "this$0");

        AppUtils.finishActivity(coinFlipActivityKt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back key; the super call still runs and its result is
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setControlsVisible(boolean show) {
        CoinFlipBinding coinFlipBinding = null;

        CoinFlipBinding coinFlipBinding2 = binding;
        if (coinFlipBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coinFlipBinding2 = null;
        }
        // The three controls always change together.
        coinFlipBinding2.ivLine.setVisibility(show ? View.VISIBLE : View.GONE);

        CoinFlipBinding coinFlipBinding3 = binding;
        if (coinFlipBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coinFlipBinding3 = null;
        }
        coinFlipBinding3.tvTryAgain.setVisibility(show ? View.VISIBLE : View.GONE);

        CoinFlipBinding coinFlipBinding4 = binding;
        if (coinFlipBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coinFlipBinding = coinFlipBinding4;
        }
        coinFlipBinding.btnPositive.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void flipCoin() {
        try {
            // Analytics failures are printed and ignored, so logging can't stop the toss.
            AnalyticsTracker.getInstance(this).logEvent("virtual_coin_flip");
        } catch (Exception e) {
            e.printStackTrace();
        }

        CoinFlipBinding coinFlipBinding = binding;
        if (coinFlipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            coinFlipBinding = null;
        }
        coinFlipBinding.tvTitle.setText("");
        setControlsVisible(false);
        random = new Random();
        Random random2 = random;
        Intrinsics.checkNotNull(random2);
        // nextInt(2) gives 0 or 1 with equal odds; 0 leads to heads below.
        result = random2.nextInt(2);
        // Any player left from an earlier toss is stopped and released before a new one is
        // created, so quick taps don't stack sounds.
        releaseMediaPlayer();

        mediaPlayer = MediaPlayer.create(this, R.raw.coin_flip);
        // MediaPlayer.create returns null when the sound can't be prepared, and the toss then
        // continues silently.
        if (mediaPlayer != null) mediaPlayer.start();

        // Drops a result still pending from an earlier toss, so tapping during a spin shows only
        // the newest outcome.
        resultHandler.removeCallbacksAndMessages(null);
        if (result == 0) {
            // animateFlip must run before currentFace is updated, since it picks the animation
            // from the old face; its argument is true when the face changes. Heads after tails
            // gives 660 ms with the result posted at 760 ms, while heads after heads gives 770 ms,
            // posted at 870 ms.
            long duration = animateFlip(currentFace == R.drawable.tails);
            currentFace = R.drawable.heads;
            resultHandler.postDelayed(() -> showHeadResult(this), duration + 100);
        } else {
            long duration = animateFlip(currentFace == R.drawable.heads);
            currentFace = R.drawable.tails;
            resultHandler.postDelayed(() -> showTailResult(this), duration + 100);
        }
    }

    public static final void showHeadResult(CoinFlipActivityKt coinFlipActivityKt) {
        Intrinsics.checkNotNullParameter(coinFlipActivityKt, "this$0");
        CoinFlipBinding coinFlipBinding = null;

        CoinFlipBinding coinFlipBinding2 = coinFlipActivityKt.binding;
        if (coinFlipBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coinFlipBinding = coinFlipBinding2;
        }
        // Sets the heads text and reveals the three result controls together.
        coinFlipBinding.tvTitle.setText(coinFlipActivityKt.getString(R.string.it_s_head));
        coinFlipActivityKt.setControlsVisible(true);

    }

    public static final void showTailResult(CoinFlipActivityKt coinFlipActivityKt) {
        Intrinsics.checkNotNullParameter(coinFlipActivityKt, "this$0");
        CoinFlipBinding coinFlipBinding = null;

        CoinFlipBinding coinFlipBinding2 = coinFlipActivityKt.binding;
        if (coinFlipBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coinFlipBinding = coinFlipBinding2;
        }
        // Same as showHeadResult, with the tails text.
        coinFlipBinding.tvTitle.setText(coinFlipActivityKt.getString(R.string.it_s_tail));
        coinFlipActivityKt.setControlsVisible(true);

    }

    // Starts the flip animation and returns its total running time in milliseconds
    public final long animateFlip(boolean showTail) {

        // The drawables passed follow the current face: heads gives (tails, heads), otherwise
        // (heads, tails), each for a 0 to 180 degree turn.
        Rotate3dAnimation flipAnimation = currentFace == R.drawable.heads
                ? new Rotate3dAnimation(binding.ivCoin, R.drawable.tails, R.drawable.heads, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                : new Rotate3dAnimation(binding.ivCoin, R.drawable.heads, R.drawable.tails, 0.0f, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        // true, meaning the face changes, gives 5 repeats, so 6 runs; false gives 6 repeats, so 7
        // runs.
        if (showTail) {
            flipAnimation.setRepeatCount(5);
        } else {
            flipAnimation.setRepeatCount(6);
        }

        flipAnimation.setDuration(110L);
        flipAnimation.setInterpolator(new LinearInterpolator());
        binding.ivCoin.startAnimation(flipAnimation);
        // Runs times one run's length: 110 × (5 + 1) = 660 ms or 110 × (6 + 1) = 770 ms.
        return flipAnimation.getDuration() * (flipAnimation.getRepeatCount() + 1);
    }

    /**
     * Does nothing when no player exists, so it can be called on every toss and again in
     * onDestroy.
     */
    public final void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer != null) mediaPlayer.stop();
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the sound player when the screen is destroyed.
        releaseMediaPlayer();
        super.onDestroy();
    }
}
