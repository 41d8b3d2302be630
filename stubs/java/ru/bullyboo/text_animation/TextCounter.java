// Stand-in for ru.bullyboo.text_animation.TextCounter: only the members the app calls.
package ru.bullyboo.text_animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

/** Counts a number up (or down) in a TextView from one value to another, fps times a second, over a duration. */
public class TextCounter {
    private final Builder builder;

    private TextCounter(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void start() {
        final TextView textView = builder.textView;
        if (textView == null) {
            return;
        }
        final long frameMillis = 1000L / Math.max(1, builder.fps);
        final long startTime = SystemClock.uptimeMillis();
        final Handler handler = new Handler(Looper.getMainLooper());
        textView.setText(String.valueOf(builder.from));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float fraction = builder.duration <= 0 ? 1f : Math.min(1f, elapsed / (float) builder.duration);
                int value = builder.from + Math.round((builder.to - builder.from) * fraction);
                textView.setText(String.valueOf(value));
                if (fraction < 1f) {
                    handler.postDelayed(this, frameMillis);
                }
            }
        }, frameMillis);
    }

    public static class Builder {
        private TextView textView;
        /**
         * This stub stores type and mode but never reads them, so every count here is a linear
         * whole-number count, unlike the library, where they pick the number type and the easing.
         */
        private int type;
        private int mode;
        private int fps = 24;
        private int from;
        private int to;
        private long duration = 1000;

        public Builder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setFPS(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder from(int from) {
            this.from = from;
            return this;
        }

        public Builder to(int to) {
            this.to = to;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public TextCounter build() {
            return new TextCounter(this);
        }
    }
}
