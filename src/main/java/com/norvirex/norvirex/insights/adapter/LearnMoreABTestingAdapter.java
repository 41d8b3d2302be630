/*
 * Builds a vertical list of promotional sections, each with a title, two buttons and a
 * horizontally snapping carousel of cards from its own StatementAdapter. Section backgrounds
 * alternate by position, and both buttons report clicks through the base adapter's child click
 * mechanism. The public context field must be assigned before the first bind, because each
 * StatementAdapter reads it when computing card width and loading the animation.
 */
package com.norvirex.norvirex.insights.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Card;
import com.norvirex.norvirex.model.ProLearnMoreData;

import java.util.List;

import utils.AppUtils;

public final class LearnMoreABTestingAdapter extends BaseQuickAdapter<ProLearnMoreData, BaseViewHolder> {
    /**
     * Must be set by the owner; the inner adapter reads this field, not the base adapter's
     * mContext.
     */
    public Context context;

    protected LearnMoreABTestingAdapter() {
        super(R.layout.raw_learnmore_main_ab_testing);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProLearnMoreData proLearnMoreData) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(proLearnMoreData, "item");
        baseViewHolder.setText(R.id.tvTitle, proLearnMoreData.getTitle());
        baseViewHolder.setText(R.id.btnSample, proLearnMoreData.getSecondaryButtonText());
        baseViewHolder.setText(R.id.btnGoPro, proLearnMoreData.getPrimaryButtonText());
        baseViewHolder.addOnClickListener(R.id.btnSample);
        baseViewHolder.addOnClickListener(R.id.btnGoPro);

        // Position 0 and every even position get a white root and the gallery-corner button, while
        // odd positions get the older background color and the white-corner button. Each branch
        // sets both views so recycled rows don't keep the wrong style.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setBackgroundRes(R.id.layRoot, R.color.white);
            baseViewHolder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner);
        } else if (baseViewHolder.getLayoutPosition() % 2 == 0) {
            baseViewHolder.setBackgroundRes(R.id.layRoot, R.color.white);
            baseViewHolder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_from_gallary_corner);
        } else {
            baseViewHolder.setBackgroundRes(R.id.btnSample, R.drawable.ripple_btn_corner_white);
            baseViewHolder.setBackgroundRes(R.id.layRoot, R.color.background_color_old);

        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A recycled row's RecyclerView still has the fling listener from the previous bind's snap
        // helper, and a SnapHelper refuses to attach while one is set, so it is cleared first.
        recyclerView.setOnFlingListener(null);
        new GravitySnapHelper(Gravity.START, false).attachToRecyclerView(recyclerView);
        // A new adapter is made on each bind, so the carousel always shows this section's cards.
        StatementAdapter adapter = new StatementAdapter(R.layout.raw_learnmore_child_ab_testing, proLearnMoreData.getCards());
        recyclerView.setAdapter(adapter);
    }

    /**
     * A non-static inner class, so it can read the outer context field.
     */
    public final class StatementAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
        public StatementAdapter(int layoutResId, List<Card> data) {
            super(layoutResId, data);
            Intrinsics.checkNotNullParameter(data, "data");
        }

        /**
         * 90% of screen width in integer math, so 1080 px gives 972 px; it is computed once, when
         * the adapter is constructed.
         */
        public int cardWidth = ((context.getResources().getDisplayMetrics().widthPixels) * 90 / 100);

        @Override
        public void convert(BaseViewHolder baseViewHolder, Card statement) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            CardView cardView = baseViewHolder.getView(R.id.cardView);
            cardView.getLayoutParams().width = cardWidth;
            baseViewHolder.setText(R.id.tvStatement, Html.fromHtml(statement != null ? statement.getTitle() : null));
            baseViewHolder.setText(R.id.tvNote, Html.fromHtml(statement != null ? statement.getDescription() : null));
            LottieAnimationView lottieAnimationView = baseViewHolder.getView(R.id.animationView);
            // Visibility of the swipe animation depends on whether the carousel holds more than
            // one card.
            baseViewHolder.setGone(R.id.animationView, getData().size() > 1);
            // Any exception while loading the animation is ignored, so the card still binds.
            try {
                AppUtils.loadLottieAnimation(context, lottieAnimationView, "https://media.norvirex.in/android_resources/swipe_hand_right_to_left.json");
            } catch (Exception e) {
            }
        }
    }

}
