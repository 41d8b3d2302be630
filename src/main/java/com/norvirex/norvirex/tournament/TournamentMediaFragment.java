/*
 * Shows a tournament's photos and videos in a two-column grid and loads them from the server ten
 * at a time. The request goes out in loadMedia, and its callback parses the rows and passes them
 * to showMedia. The first showMedia call builds the adapter and the click and load-more hooks;
 * later calls either replace the list or append to it. The fields loading, canLoadMore and
 * response are shared between the request callback and onLoadMoreRequested, and they decide
 * whether the next page may be asked for. onStop cancels any request still running, and onResume
 * reloads if a first-page load was cut off.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ApiCallback;
import utils.AppUtils;
import utils.ToastUtils;
import logging.Logger;

public class TournamentMediaFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the host activity's intent in onCreateView; 0 if the extra is absent.
     */
    public int tournamentId;
    /**
     * True from the moment a media request is sent until its callback finishes;
     * onLoadMoreRequested refuses to start another request while it is set.
     */
    public boolean loading = false;
    /**
     * Starts false, so the first loadMedia call shows the full-screen progress bar; set back to
     * true after each callback handles a page or an error.
     */
    public boolean canLoadMore;
    /**
     * Set in onStop and consumed once in onResume.
     */
    private boolean reloadOnResume = false;
    /**
     * Last successful page response; its page info supplies the next page number and datetime for
     * load-more, and a next page of 0 ends paging.
     */
    public BaseResponse response;
    @BindView(R.id.rvTournamentMedia)
    RecyclerView recyclerView;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Allocated in onActivityCreated; the first showMedia call builds the adapter on this list.
     */
    public ArrayList<Media> mediaList;
    public MediaAdapter adapter;
    /**
     * Last slideshow opened from a photo click; later showMedia calls send it each newly loaded
     * batch.
     */
    public SlideshowDialogFragment slideshow;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Request callbacks and showMedia read this list, so it must exist before any media
        // request completes.
        mediaList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tournamennt_media, container, false);
        ButterKnife.bind(this, rootView);
        // Requires an attached activity; getActivity() is not null-checked here.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Starts on the blank state until the first load replaces it.
        updateEmptyState(true);

        // Does nothing unless the host is a TournamentMatchesActivity.
        btnTakePhoto.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity)
                ((TournamentMatchesActivity) getActivity()).takePhoto();
        });
        return rootView;
    }
    /**
     * Update view and show empty view
     */
    public final void updateEmptyState(boolean isEmpty) {
        if (!isAdded()) {
            return;
        }
        if (!isEmpty) {
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);

        } else {
            btnTakePhoto.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            // The blank state offers the take-photo action only when the host allows uploads;
            // otherwise it shows the general text and no button.
            if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).canUploadMedia)) {
                btnAction.setVisibility(View.VISIBLE);
                tvTitle.setText(AppUtils.getLocalizedString(getActivity(), R.string.media_blank_stat));
            } else {
                tvTitle.setText(R.string.media_blank_stat_general);
                btnAction.setVisibility(View.GONE);
            }

            btnAction.setText(AppUtils.getLocalizedString(getActivity(), R.string.menu_take_photo));
            tvDetail.setVisibility(View.GONE);

            // The listener is replaced each time the empty state is shown, so it is never
            // registered more than once.
            btnAction.setOnClickListener(view -> {
                if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity)) {
                    ((TournamentMatchesActivity) getActivity()).takePhoto();
                }
            });

        }
    }

    /**
     * Get tournament media from server
     */
    public void loadMedia(Long page, Long datetime, boolean isRefresh) {
        Logger.log("page" + page);

        if (!canLoadMore)
            progressBar.setVisibility(View.VISIBLE);

        // Clearing canLoadMore and setting loading before the call keeps onLoadMoreRequested from
        // sending a duplicate request while this one is pending.
        canLoadMore = false;
        loading = true;
        updateEmptyState(false);

        int PAGE_SIZE = 10;
        // The tag lets onStop cancel this request by name.
        ApiClient.enqueue("get_tournament_media", NorviRex.apiService.getTournamentMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), tournamentId, page, datetime, PAGE_SIZE), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The callback can arrive after the fragment has been removed; touching views then
                // would fail.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error, paging is re-enabled so the adapter's failed footer can retry. Items
                // already shown are kept, and the blank state appears only if nothing has loaded.
                if (err != null) {
                    canLoadMore = true;
                    loading = false;
                    Logger.log("getMedia err " + err);
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (mediaList.size() > 0)
                        return;
                    updateEmptyState(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    TournamentMediaFragment.this.response = response;
                    // Holds only this page; it shadows the field of the same name.
                    ArrayList<Media> mediaList = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) response.getData();
                    try {
                        // The Gson array is re-parsed as org.json because Media is built from a
                        // JSONObject.
                        JSONArray cast = new JSONArray(jsonArray.toString());
                        Logger.log("getMedia " + jsonArray);
                        for (int i = 0; i < cast.length(); i++) {
                            JSONObject jMedia = cast.getJSONObject(i);
                            Media media = new Media(jMedia);
                            mediaList.add(media);
                        }

                        showMedia(mediaList, isRefresh, TournamentMediaFragment.this.response);

                        canLoadMore = true;
                        // After showMedia, the field is empty only if no media has loaded, for
                        // example when the first page returns zero rows.
                        if (TournamentMediaFragment.this.mediaList.size() == 0) {
                            updateEmptyState(true);
                        }
                        loading = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Show list of media in the recycler view
     */
    public final void showMedia(ArrayList<Media> mediaList, boolean isRefresh, BaseResponse response) {
        if (adapter == null) {
            this.mediaList.addAll(mediaList);
            adapter = new MediaAdapter(R.layout.raw_media, this.mediaList);
            adapter.setEnableLoadMore(true);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    switch (view.getId()) {
                        case R.id.ivDelete:
                            // The position is taken at click time and passed on, so removeMedia
                            // deletes that index when the server replies.
                            removeMedia((Media) adapter.getData().get(position), position);
                            break;
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Media media = TournamentMediaFragment.this.adapter.getData().get(position);
                    // An isPhoto value of 0 is treated as a video and opened in the streaming
                    // activity. Any other value opens the slideshow over the adapter's whole list,
                    // starting at the clicked position.
                    if (media.getIsPhoto() == 0) {
                        Intent i = new Intent(getActivity(), VideoStreamingActivity.class);
                        i.putExtra("extra_video_url", media.getVideoUrl());
                        startActivity(i);
                        AppUtils.applyActivityTransition(getActivity(), true);
                    } // start full screen display
                    else {
                        Logger.log("ON click " + TournamentMediaFragment.this.adapter.getData().size());

                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) TournamentMediaFragment.this.adapter.getData());
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // Create and show the dialog.
                        slideshow = SlideshowDialogFragment.newInstance();
                        slideshow.setArguments(bundle);
                        slideshow.show(ft, "slideshow");
                    }
                }
            });

            // The load-more listener is registered only once, when the adapter is created.
            adapter.setOnLoadMoreListener(TournamentMediaFragment.this, recyclerView);

            // If the first response carries no page info, there is nothing to page through, so
            // load-more is ended right away.
            if (response != null && !response.hasPage())
                adapter.loadMoreEnd(true);

        } else {
            if (isRefresh) {
                adapter.getData().clear();
                this.mediaList.clear();
                // this.mediaList is refilled so the empty check in loadMedia sees the new
                // contents.
                this.mediaList.addAll(mediaList);
                adapter.setNewData(mediaList);
                adapter.setEnableLoadMore(true);
                recyclerView.scrollToPosition(0);
            } else {
                adapter.addData(mediaList);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }

            // Only the new batch is passed, not the full list.
            if (slideshow != null)
                slideshow.updateData(mediaList);

            Logger.log("ON LOAD COMPLETE " + adapter.getData().size());

            // A next page of 0 marks the last page.
            if (response != null && response.hasPage() && response.getPage().getNextPage() == 0) {
                adapter.loadMoreEnd(true);
            }
        }

        // The button becomes visible after any batch is shown, as long as the host allows uploads.
        if (getActivity() != null && (getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).canUploadMedia)) {
            btnTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remove media from server
     */
    public final void removeMedia(Media media, int position) {
        Dialog dialog = AppUtils.showProgressDialog(getActivity(), true);
        // The uploader id, media id and type identify the item to the server.
        ApiClient.enqueue("remove-match-media", NorviRex.apiService.removeMatchMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), media.getUploadedById(), media.getMediaId(), media.getType()), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (err != null) {
                    AppUtils.dismissDialog(dialog);
                    Logger.log("err " + err);
                    ToastUtils.showError(getActivity(), err.getMessage());
                } else {
                    Logger.log("remove-match-media " + response.getData());
                    try {
                        AppUtils.dismissDialog(dialog);
                        JSONObject json = new JSONObject(response.getData().toString());
                        ToastUtils.showSuccessToast(getActivity(), "", json.optString("message"));
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() == 0)
                            updateEmptyState(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A first page cancelled in onStop never calls back, so it is asked for again.
        if (reloadOnResume) {
            reloadOnResume = false;
            refreshMedia();
        }
    }

    @Override
    public void onStop() {
        // Only a first-page load shows the progress bar, so a load-more cut off here is not
        // redone. If a first page is pending with the bar visible, the flag is set and onResume
        // asks again.
        reloadOnResume = loading && progressBar != null && progressBar.getVisibility() == View.VISIBLE;
        // Cancelled requests never reach their callback, so loading stays true until a new load
        // runs.
        ApiClient.cancel("get_tournament_media");
        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {
        // The guard rejects the request when another is pending, paging is disabled, no response
        // exists yet, or there is no next page. After a rejection, load-more is ended with a
        // 1.5-second delay.
        if (loading || !canLoadMore || response == null || !response.hasPage() || !response.getPage().hasNextPage()) {
            // The Handler is bound to the calling thread's looper.
            new Handler().postDelayed(() -> adapter.loadMoreEnd(true), 1500);
            return;
        }

        Logger.log("onLoadMoreRequested");
        loadMedia(response.getPage().getNextPage(), response.getPage().getDatetime(), false);
    }

    public void refreshMedia() {
        // Showing the bar also makes onStop treat this load as a first-page load to repeat on
        // resume.
        progressBar.setVisibility(View.VISIBLE);
        // Page and datetime are null so the server returns the first page. isRefresh is true, so
        // once the adapter exists, results replace the list rather than being appended.
        loadMedia(null, null, true);
    }

    /**
     * Inserts media without a server round trip. If the adapter does not exist yet, this single
     * item seeds it.
     */
    public void addMedia(Media media) {
        Logger.log("setData");
        updateEmptyState(false);
        ArrayList<Media> mediaList = new ArrayList<>();
        if (NorviRex.getInstance().getCurrentUser() != null)
            media.setUploadedById(NorviRex.getInstance().getCurrentUser().getUserId());
        mediaList.add(media);
        showMedia(mediaList, false, response);
    }
}
