/*
 * Shows three premium-feature banner cards and opens the premium feature screen for whichever card
 * is tapped. onCreateView inflates the layout, binds the views and click handlers through
 * ButterKnife, then loads each banner image from a remote address into its ImageView. Each card
 * handler starts PremiumFeatureActivity with a "PREMIUM_FEATURE_TYPE" extra naming the card, then
 * applies the activity transition. onDestroyView releases the binding so the image fields and card
 * listeners do not outlive the view.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.premium.PremiumFeatureActivity;

import utils.AppUtils;

public class PremiumFragment extends Fragment {
    @BindView(R.id.imgPower)
    ImageView imgPower;
    @BindView(R.id.imgSuper)
    ImageView imgSuper;
    @BindView(R.id.imgWhite)
    ImageView imgWhite;
    /**
     * Holds the binding made in onCreateView; it is null before the view exists and again after
     * onDestroyView clears it.
     */
    private Unbinder unbinder;

    @OnClick(R.id.cardPower)
    public void cardPower(View view) {
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        // This extra value is the only thing that differs among the three card handlers.
        intent.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE");
        startActivity(intent);
        // Runs after startActivity, with the same boolean argument for every card.
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    @OnClick(R.id.cardSuper)
    public void cardSuper(View view) {
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR");
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    @OnClick(R.id.cardWhite)
    public void cardWhite(View view) {
        Intent intent = new Intent(getActivity(), PremiumFeatureActivity.class);
        intent.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP");
        startActivity(intent);
        AppUtils.applyActivityTransition(getActivity(), true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_premium, container, false);
        // Binding must come before the loadImage calls, because imgPower, imgSuper and imgWhite
        // stay null until it runs.
        unbinder = ButterKnife.bind(this, view);

        AppUtils.loadImage(getActivity(), "https://media.app.example/android_resources/power_promote_banner.png", imgPower, false, false, -1, false, null, "", "");
        AppUtils.loadImage(getActivity(), "https://media.app.example/android_resources/super_sponsor_banner.png", imgSuper, false, false, -1, false, null, "", "");
        AppUtils.loadImage(getActivity(), "https://media.app.example/android_resources/your_app_banner.png", imgWhite, false, false, -1, false, null, "", "");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset keeps a second onDestroyView from calling unbind again, which
        // the binding class rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
