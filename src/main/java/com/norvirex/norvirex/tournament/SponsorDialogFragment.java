/*
 * Shows the sponsors in a pager inside a title-less dialog with a transparent window, opening on a
 * given page, with left/right arrows and a visit-site button. All input comes from the arguments
 * bundle read in onCreateView: the sponsor list, start position, tournament id, city id and a
 * premium flag. Each page change updates the arrows and the visit button. Tapping visit reports
 * the visit to the server through trackVisit, then opens the sponsor's site. show adds the dialog
 * with commitAllowingStateLoss, so it can be shown even after state has been saved.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.SponsorModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;



import utils.AppUtils;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;

public class SponsorDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    public SponsorPagerAdapter pagerAdapter;
    @BindView(R.id.viewPagerBadge)
    ViewPager viewPagerBadge;
    @BindView(R.id.ivLeft)
    ImageButton ivLeft;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.btnVisitSite)
    Button btnVisitSite;

    /**
     * Defaults to 0 when the bundle has no "position" entry.
     */
    public int startPosition;
    public int tournamentId;
    public int cityId;
    public boolean isPremiumExtra;
    /**
     * Replaced by the list from the arguments in onCreateView; every later read uses that list.
     */
    public ArrayList<SponsorModel> sponsors = new ArrayList<>();

    public static SponsorDialogFragment newInstance() {
        SponsorDialogFragment fragment = new SponsorDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that it is applied to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog rather
        // than embedded in a layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_sponsors, container);
        ButterKnife.bind(this, view);
        // The list must hold at least one sponsor and the start position must index into it,
        // because the lines below call get on the current item.
        sponsors = getArguments().getParcelableArrayList("sponsor_list");
        startPosition = getArguments().getInt("position", 0);
        tournamentId = getArguments().getInt("tournament_id");
        cityId = getArguments().getInt("extra_match_city_id");
        isPremiumExtra = getArguments().getBoolean("is_extra_premium");

        pagerAdapter = new SponsorPagerAdapter(getActivity(), sponsors);
        viewPagerBadge.setAdapter(pagerAdapter);
        viewPagerBadge.addOnPageChangeListener(this);
        viewPagerBadge.setCurrentItem(startPosition);

        // Example: with 3 sponsors and start position 2, the left arrow shows and the right hides;
        // with a single sponsor, both arrows hide.
        ivLeft.setVisibility(startPosition == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(startPosition == sponsors.size() - 1 ? View.GONE : View.VISIBLE);
        // Only the visible case is set here; for an empty URL the button keeps the visibility it
        // has from the layout.
        if (!TextUtils.isEmpty(sponsors.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        }
        btnVisitSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sponsor is read when the button is clicked, not taken from the start
                // position, so tracking and opening both use the page currently shown.
                final SponsorModel sponsorModel = sponsors.get(viewPagerBadge.getCurrentItem());
                // The tracking request is sent first, and opening the site does not wait for its
                // result.
                trackVisit(sponsorModel);
                AppUtils.openUrl(getActivity(), sponsorModel.getSiteUrl());
            }
        });
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same rules as the initial setup: with 4 sponsors, position 0 hides the left arrow, 3
        // hides the right one, and 1 or 2 show both.
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(position == sponsors.size() - 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(sponsors.get(viewPagerBadge.getCurrentItem()).getSiteUrl())) {
            btnVisitSite.setVisibility(View.VISIBLE);
        } else {
            btnVisitSite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.btnClose)
    public void btnBack(View view) {
        getDialog().dismiss();
    }

    @OnClick(R.id.ivLeft)
    public void ivLeft(View view) {
        // Moves one page left; the resulting onPageSelected call then refreshes the arrows and the
        // visit button.
        viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
    }

    @OnClick(R.id.ivRight)
    public void ivRight(View view) {
        viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
    }

    /**
     * Premium visits send the tournament id with type "premium-visit". Other visits send the
     * tournament id when it is positive and otherwise the city id, with type "visit". For example,
     * tournamentId 0 and cityId 12 give city_id 12, the sponsor id and type "visit".
     */
    public final void trackVisit(SponsorModel sponsorModel) {
        JsonObject request = new JsonObject();
        if (isPremiumExtra) {
            request.addProperty("tournament_id", tournamentId);
            request.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
            request.addProperty("type", "premium-visit");
        } else {
            if (tournamentId > 0) {
                request.addProperty("tournament_id", tournamentId);
            } else {
                request.addProperty("city_id", cityId);
            }
            request.addProperty("ad_sponsor_id", sponsorModel.getSponsorId());
            request.addProperty("type", "visit");
        }

        Logger.log(request);

        // Only failures are logged; a successful response is ignored, and the user is not told
        // either way.
        ApiCallback apiCallbackSponsor = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    Logger.log("getSponsorsList err " + err);
                }
            }
        };
        ApiClient.enqueue("get-tournament-sponsor-detail", NorviRex
                .apiService.trackSponsor(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), request), apiCallbackSponsor);
    }
}
