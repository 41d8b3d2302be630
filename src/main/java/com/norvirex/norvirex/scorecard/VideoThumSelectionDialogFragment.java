/*
 * Builds an AlertDialog that samples five frames from a local video file, shows them in a
 * three-column grid and hands the chosen frame and the file path to a listener. newInstance puts
 * the path and a comeFrom value into the arguments, and onCreateDialog reads them, binds the
 * views, extracts the frames, and wires the adapter and both buttons. The listener is a plain
 * field set through setThumbnailSelectionListener, so it has to be set before a button is pressed
 * for the result to be delivered. A comeFrom of "videoAnalysis" changes the texts and also makes
 * Cancel report a null bitmap.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class VideoThumSelectionDialogFragment extends DialogFragment {
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tvMatchOver)
    TextView tvMatchOver;
    @BindView(R.id.tvSelectReason)
    TextView tvSelectReason;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.etVideoTitle)
    EditText etVideoTitle;
    @BindView(R.id.recycleThum)
    RecyclerView recycleThum;

    public String videoFilePath;
    public ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public ThumbnailAdapter thumbnailAdapter;
    public ThumbnailSelectionListener listener;
    public String comeFrom;

    /**
     * An empty public constructor lets the framework recreate the fragment; instances should still
     * come from newInstance, because onCreateDialog reads the arguments without a null check.
     */
    public VideoThumSelectionDialogFragment() {
    }

    /**
     * Receives the video path with the chosen frame, or with null when the dialog is discarded in
     * "videoAnalysis" mode.
     */
    public interface ThumbnailSelectionListener {
        public void onThumbnailSelected(String postVideoFilePath,Bitmap postVideoBitmap);
    }

    /**
     * Stores both values under the "filePath" and "comeFrom" keys that onCreateDialog reads back,
     * so they survive recreation with the fragment's arguments.
     */
    public static VideoThumSelectionDialogFragment newInstance(String filePath,String comeFrom) {
        VideoThumSelectionDialogFragment dialogFragment = new VideoThumSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        args.putString("comeFrom", comeFrom);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view  = getActivity().getLayoutInflater().inflate(R.layout.raw_dialog_fragment_video_thum, null);
        // Fills the @BindView fields from the inflated layout, so every view access below depends
        // on this running first.
        ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        videoFilePath = bundle.getString("filePath");
        comeFrom = bundle.getString("comeFrom");

        // Extract thumbnails from the video
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The list is a field, so without clearing, a second onCreateDialog on the same
            // instance would append another set of frames.
            thumbnails.clear();  // Clear old thumbnails
            retriever.setDataSource(videoFilePath);

            // The match ignores case, so "VideoAnalysis" takes this branch too.
            if (comeFrom.equalsIgnoreCase("videoAnalysis")){
                btnOk.setText(getString(R.string.save));
                btnCancel.setText(getString(R.string.btn_discard));
                etVideoTitle.setVisibility(View.GONE);
                tvMatchOver.setText(getString(R.string.title_save_video));
                tvMatchOver.setTextColor(getResources().getColor(R.color.red_link));
                tvSelectReason.setText(getString(R.string.select_video_thumb));
                tvSelectReason.setTextColor(getResources().getColor(R.color.pie_text));

                long duration = 15000000; // Duration in microseconds (15 sec)
                long interval = 3000000;  // 3-second intervals (5 thumbnails)

                // The loop visits 1, 4, 7, 10 and 13 seconds (1,000,000 µs stepping by 3,000,000
                // while below 15,000,000), giving five entries, and each result is appended as
                // returned.
                for (long i = 1000000; i < duration; i += interval) {
                    Bitmap thumbnail = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    thumbnails.add(thumbnail);
                }
            }else {
                // Outside "videoAnalysis" the default layout texts stay and only the reason line
                // is hidden; the frame sampling below is the same.
                tvSelectReason.setVisibility(View.GONE);

                long duration = 15000000; // Duration in microseconds (15 sec)
                long interval = 3000000;  // 3-second intervals (5 thumbnails)
                for (long i = 1000000; i < duration; i += interval) {
                    Bitmap thumbnail = retriever.getFrameAtTime(i, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    thumbnails.add(thumbnail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs on both success and failure, and its own exception is caught so it
                // cannot stop the dialog from being built.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter gets the same list instance that was filled above.
        thumbnailAdapter = new ThumbnailAdapter(getActivity(),R.layout.raw_thumbnail,thumbnails);

        // RecyclerView Adapter for Thumbnails

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        recycleThum.setLayoutManager(manager);
        recycleThum.setAdapter(thumbnailAdapter);

        // Marks the first frame as selected before any tap, so OK can be pressed straight away.
        thumbnailAdapter.setSelectedPosition(0);

        // A tap only moves the selection; nothing is reported until OK.
        recycleThum.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Handle click event

                thumbnailAdapter.setSelectedPosition(position);
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK does nothing while no bitmap is selected; otherwise it closes the dialog
                // first and then passes the path and the selected bitmap.
                if(thumbnailAdapter.selectedBitmap != null){
                    getDialog().dismiss();
                    if (listener != null) {
                        listener.onThumbnailSelected(videoFilePath, thumbnailAdapter.selectedBitmap);
                    }
                }
            }
        });

        // Cancel always closes the dialog, but only in "videoAnalysis" mode is the listener told,
        // with a null bitmap meaning discard.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                if (comeFrom.equalsIgnoreCase("videoAnalysis")){
                    if (listener != null) {
                    listener.onThumbnailSelected(videoFilePath, null);
                }
            }}
        });

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
    /**
     * The listener is not kept in the arguments, so a recreated fragment has none until this is
     * called again.
     */
    public void setThumbnailSelectionListener(ThumbnailSelectionListener listener) {
        this.listener = listener;
    }
}
