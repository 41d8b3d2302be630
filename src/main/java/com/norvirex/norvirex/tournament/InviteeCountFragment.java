/*
 * Shows a dialog with an invite count and a campaign detail taken from the fragment's arguments.
 * onCreateView binds the text views and picks one of two texts: a count above zero gets the
 * success title with the count and the detail highlighted, while zero or less gets the other title
 * with only the detail highlighted. Both buttons only dismiss the dialog.
 */
package com.norvirex.norvirex.tournament;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

import utils.AppUtils;

public class InviteeCountFragment extends DialogFragment {

    //region Butter Knife
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    //endregion Butter Knife

    //region Members
    public int inviteCount = 0;
    public String campaignDetail;

    //endregion Members
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent so only the inflated layout is drawn, not the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.raw_dialog_invite_count, container);
        // Arguments must be set before the dialog is shown, as they are read without a null check;
        // a missing count key yields 0 and so leads to the no-invite branch.
        inviteCount = getArguments().getInt("extra_count_invite", 0);
        campaignDetail = getArguments().getString("campaign_detail");
        // Binding has to run before any setText below, because the view fields stay null until it
        // does.
        ButterKnife.bind(this, view);

        tvCount.setText(AppUtils.formatNumber(inviteCount));
        if (inviteCount > 0) {
            tvTitle.setText(getString(R.string.awesome));
            // The same formatted count and detail go into both the message and the list, so the
            // highlighter finds exactly the substrings it should mark.
            String inviteMsg = getString(R.string.invite_msg, AppUtils.formatNumber(inviteCount), campaignDetail);
            ArrayList<String> list = new ArrayList<>();
            list.add(AppUtils.formatNumber(inviteCount));
            list.add(campaignDetail);
            SpannableStringBuilder spanDesa = AppUtils.getHighlightedText(getActivity(), inviteMsg, list);
            tvDetail.setText(spanDesa);
            tvInfo.setText(getString(R.string.invite_info_msg));
        } else {
            tvTitle.setText(getString(R.string.opps));
            tvDetail.setText(AppUtils.getHighlightedText(getActivity(), getString(R.string.invite_non_msg, campaignDetail), campaignDetail));
            tvInfo.setText(getString(R.string.invite_info_msg1));
        }

        return view;
    }


    public static InviteeCountFragment newInstance() {
        return new InviteeCountFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btnClose)
    public void btnClose(View view) {
        getDialog().dismiss();
    }

    @OnClick(R.id.btnDone)
    public void btnDone(View view) {
        getDialog().dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the dialog appear even after the host has saved
        // its state, though it is then not restored; any exception is only printed, so callers
        // never see a failure.
        try {
            FragmentTransaction trans = manager.beginTransaction();
            trans.add(this, tag);
            trans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
