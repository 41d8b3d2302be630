/*
 * Shows a frameless dialog listing the videos for one ball and opens the tapped video in
 * VideoStreamingActivity. The video ids, share text and ball number arrive as arguments that
 * onCreate reads. onCreateDialog then binds the views, feeds videoIds to a BallVideoAdapter and
 * titles the dialog with the formatted ball. A row tap becomes an activity launch that carries
 * that row's id and the share text. show is overridden to add the fragment with
 * commitAllowingStateLoss.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;

import java.util.ArrayList;

import logging.Logger;
import utils.AppUtils;

public class BallVideoListFragment extends DialogFragment implements View.OnClickListener {

    public Context context;
    public View dialogView;
    /**
     * Starts empty but is replaced by the argument list when arguments are present; the adapter
     * and the click handler read the same list, so a row position indexes the matching id.
     */
    public ArrayList<String> videoIds = new ArrayList<>();
    public BallVideoAdapter adapter;
    public String shareText, overBall;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.recycleSteams)
    RecyclerView recycleSteams;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public BallVideoListFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
        if (getArguments() != null) {
            // getStringArrayList returns null when "extra_video_ids" was not put, and that null
            // replaces the empty default.
            videoIds = getArguments().getStringArrayList("extra_video_ids");
            shareText = getArguments().getString("extra_share_text");
            overBall = getArguments().getString("extra_over_ball");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_video_streams, null);
        Logger.log("onCreateDialog ");

        ButterKnife.bind(this, dialogView);
        adapter = new BallVideoAdapter(getActivity(), videoIds, R.layout.raw_video_streams);
        recycleSteams.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleSteams.setAdapter(adapter);
        ivClose.setOnClickListener(this);

        // overBall must be set by the arguments, because formatOver splits it without a null
        // check.
        tvTitle.setText(formatOver(overBall));
        this.dialogView = dialogView;
        builder.setView(dialogView);

        recycleSteams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(getActivity(), VideoStreamingActivity.class);
                i.putExtra("extra_video_url", videoIds.get(position));
                // The video screen is always opened with sharing enabled and with the share text
                // given to this dialog.
                i.putExtra("extra_is_share",true);
                i.putExtra("extra_share_text",shareText);
                startActivity(i);
                AppUtils.applyActivityTransition(getActivity(), true);
                // The dialog closes after launching, so returning from the video does not show the
                // list again.
                getDialog().dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw; any other failure is only printed.
        try {
            FragmentTransaction fragTransaction = manager.beginTransaction();
            fragTransaction.add(this, tag);
            fragTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // A ball "N.0" is shown as the last ball of the previous over.
    public final String formatOver(String over) {
        // Examples: "12.0" gives "11.6", while "12.4" and "12" are returned unchanged; a
        // non-numeric over part with ball 0 throws NumberFormatException.
        String arr[] = over.split("\\.");

        if (arr.length > 1 && arr[1].equalsIgnoreCase("0"))
            return (Integer.parseInt(arr[0]) -1) + ".6";

        return over;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
