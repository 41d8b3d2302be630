/*
 * Shows a two-column grid of match or team photos and videos, fetched page by page from the API,
 * with pull-to-refresh, load-more paging, deletion and, on tap, in-app viewing or sharing. Three
 * loaders (match, filtered and team) post requests, and their callbacks turn the JSON into Media
 * objects for showMediaList. showMediaList builds the adapter on first use and later appends to or
 * replaces its data. Shared state is mediaList, the adapter, the last matchResponse or
 * teamResponse (whose page info drives the next request) and the loaded flag, which is false while
 * a request is in flight. onCreateView must run first, because it binds the views and creates
 * mediaList.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * Acts as its own listener for button clicks, swipe refresh and adapter load-more requests. The
 * upload-progress callback only logs the percentage.
 */
public class MediaFragment extends Fragment implements ProgressRequestBody.UploadCallbacks,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    public View rootView;
    /**
     * Read from the "match_id" intent extra, with 0 when absent, and sent with every match-media
     * request.
     */
    public int matchId;

    /**
     * Set from intent extras in onCreateView. fromShare switches item taps from viewing to sharing
     * and makes the adapter editable with its media icon hidden.
     */
    public boolean fromVideo;
    public boolean fromShare;
    public TabLayout tabLayout;
    /**
     * Chooses between loadMatchMedia and loadFilteredMedia when refreshing or paging, and changes
     * the empty-state wording in showEmptyView.
     */
    public boolean matchMode = false;
    public MediaAdapter adapter;
    /**
     * Backing list given to the adapter when it is first created. The team loader's response
     * handler declares a local list with the same name, so it reaches this field through
     * MediaFragment.this.
     */
    public ArrayList<Media> mediaList;
    /**
     * Filter values saved by the reload methods and sent again on every later filtered or team
     * request, including load-more pages.
     */
    public int filterType;
    public String teamId;
    public String matchFormat;
    public String tournamentId;
    public String groundId;
    public String division;
    public String year, seriesId, sortOrder;
    /**
     * Controls whether the take-photo button appears. updateEmptyState also forces it to true when
     * streaming is on.
     */
    public boolean isMatchPlayer;
    public boolean pendingLoad = false;
    public RecyclerView recyclerView;
    /**
     * When true, onActivityCreated loads match media. Otherwise the fragment shows only a list
     * passed in through the "mediaList" intent extra.
     */
    public boolean showMedia;
    /**
     * Last successful response from the match or filtered loader. Its page cursor feeds the next
     * load-more request, and a non-null value tells onRefresh which loader to repeat.
     */
    public BaseResponse matchResponse;
    public BaseResponse teamResponse;
    /**
     * Set to false when a request starts and back to true when its callback finishes.
     * onLoadMoreRequested checks it so a page request never overlaps one already in flight.
     */
    public boolean loaded;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_no_media)
    View layoutNoMedia;

    /**
     * Called from onCreateView with the host activity's streaming flag. true enables the photo
     * actions, and false shows the plain no-media text.
     */
    public void updateEmptyState(boolean result) {
        if (!result) {
            showMedia = false;
            tvTitle.setText(R.string.no_photo_video_message);
            tvDetail.setText("");
        } else {
            showMedia = true;
            isMatchPlayer = true;
            // When the grid already has items, the smaller take-photo button is shown. When it is
            // empty, the blank-state action button is shown instead.
            if (adapter != null && adapter.getData().size() > 0) {
                btnTakePhoto.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.GONE);
            } else {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
            }
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
            tvTitle.setText(R.string.no_media_title);
            tvDetail.setText(R.string.no_media_message);
            // Reports the streaming state back to the host only when the host is a
            // ScoreBoardActivity.
            if (getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).setStreamingState(true);
            }

        }


    }

    public final void removeMedia(final Media media, final int position) {
        // The dialog is dismissed in both callback branches. On success it is dismissed inside the
        // try, before the response is parsed.
        final Dialog progressDialog = AppUtils.showProgressDialog(getActivity(), true);
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    AppUtils.dismissDialog(progressDialog);
                    Logger.log("err " + errorResponse);
                    ToastUtils.showError(getActivity(), errorResponse.getMessage());

                } else {
                    Logger.log("remove-match-media " + baseResponse.getData());
                    try {
                        AppUtils.dismissDialog(progressDialog);
                        // The success payload is re-parsed as an org.json object so that its
                        // "message" text can be shown. A parse failure is only printed, so the
                        // item stays in the list.
                        JSONObject responseJson = new JSONObject(baseResponse.getData().toString());
                        ToastUtils.showSuccessToast(getActivity(), "", responseJson.optString("message"));
                        // Removes by the position captured at click time, then refreshes the whole
                        // grid instead of animating a single removal.
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Sends the uploader id, media id and type, together with the device id and access token.
        // The "remove-match-media" tag lets onStop cancel the call.
        ApiClient.enqueue("remove-match-media", NorviRex.apiService.removeMatchMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), media.getUploadedById(), media.getMediaId(), media.getType()), mApiCallback);
    }

    public final void showEmptyView(boolean isEmpty) {
        // Callbacks can arrive after the fragment is detached. Touching views or getString then
        // would fail, so the method returns early.
        if (!isAdded()) {
            return;
        }
        if (!isEmpty) {
            viewEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            recyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            viewEmpty.setVisibility(View.VISIBLE);
            // A failed decode of the blank-state drawable is caught, so the empty view still shows
            // its text even without the image.
            try {
                ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            tvDetail.setText("");
            if (matchMode) {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_take_photo));
                tvTitle.setText(R.string.no_media_title);
                // Uses the non-short-circuit |, so both operands are evaluated. The general match
                // message appears if the user is not a match player or is logged out. Otherwise
                // the take-photo action and its hint are shown.
                if (!isMatchPlayer | NorviRex.getInstance().isLoggedOut()) {
                    tvTitle.setText(R.string.media_blank_stat_general_match);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.media_blank_stat);
                }
            } else {
                tvTitle.setText(R.string.no_photo_video_message);
                tvDetail.setText("");
            }

        }
    }


    /**
     * Returns the temp_image directory path, not the file path. The caller appends "norvirex.jpg"
     * itself. The download is only queued here, so the file is not ready when this method returns.
     */
    public String downloadMedia(String imageUrl) {
        String videoPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp_image";
        File direct = new File(videoPath);

        if (!direct.exists()) {
            direct.mkdirs();
        }
        // Deletes any earlier copy at the fixed file name before the new download is queued, so
        // the shared path belongs to this image.
        new File(direct, "norvirex.jpg").delete();

        DownloadManager mgr = (DownloadManager) getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);

        Uri downloadUri = Uri.parse(imageUrl);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);

        // Allows Wi-Fi or mobile data but not roaming. The destination is the same
        // temp_image/norvirex.jpg in the app's external pictures directory.
        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Share")
                .setDescription("Something useful. No, really.")
                .setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_PICTURES, "temp_image/norvirex.jpg");

        mgr.enqueue(request);
        return videoPath;
    }

    /**
     * Setting the mode starts a fresh first-page match load at once, with no page cursor.
     */
    public void setMatchMode(boolean matchMode) {
        this.matchMode = matchMode;
        loadMatchMedia(null, null, false);
    }

    /**
     * A null nextPage and dateTime request the first page. On later pages both come from
     * matchResponse's page info. showOnlyNew is true only when called from onRefresh, and it makes
     * showMediaList replace the list instead of appending.
     */
    public void loadMatchMedia(final Long nextPage, final Long dateTime, final boolean showOnlyNew) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // A refresh already shows the swipe spinner, so the centre progress bar is hidden for it.
        if (showOnlyNew) {
            progressBar.setVisibility(View.GONE);
        }
        loaded = false;
        showEmptyView(false);
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback may arrive after the fragment is removed, so every view access is
                // skipped in that case.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loaded = true;
                    Logger.log("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // If some items are already showing, a failed page leaves them in place. The
                    // empty view appears only when nothing has loaded.
                    if (mediaList.size() > 0) {
                        return;
                    }
                    showEmptyView(true);
                    layoutNoMedia.setVisibility(View.GONE);
                } else {
                    Logger.log("response " + baseResponse);
                    matchResponse = baseResponse;
                    JSONArray playerHistoryArray;
                    // The API payload is a Gson JsonArray. It is converted to text and parsed
                    // again as an org.json JSONArray, because Media is built from org.json
                    // objects.
                    JsonArray names = (JsonArray) baseResponse.getData();
                    try {
                        playerHistoryArray = new JSONArray(names.toString());
                        addMediaFromJson(playerHistoryArray, showOnlyNew);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        };

        ApiClient.enqueue("get_match_media", NorviRex.apiService.getMatchMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId, nextPage, dateTime), mApiCallback);
    }

    /**
     * Saves all nine filter values, then clears the grid after a 400 ms delay and loads the first
     * filtered page. The saved values are reused on later load-more calls.
     */
    public void reloadMatchMedia(int filterType, String teamId, String matchFormat, String tournamentId, String groundId, String divisionId, String year, String seriesId, String sortOrder) {
        this.filterType = filterType;
        this.teamId = teamId;
        this.matchFormat = matchFormat;
        this.tournamentId = tournamentId;
        this.groundId = groundId;
        this.division = divisionId;
        this.year = year;
        this.seriesId = seriesId;
        this.sortOrder = sortOrder;

        progressBar.setVisibility(View.VISIBLE);
        // Setting adapter to null makes the next showMediaList build a new adapter over the
        // cleared mediaList, instead of appending to the old data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                showEmptyView(false);
                adapter = null;
                mediaList.clear();
                loadFilteredMedia(null, null, false);
            }
        }, 400);

    }

    /**
     * Same reset as reloadMatchMedia but for team media, without filterType or sortOrder.
     */
    public void reloadTeamMedia(String teamId, String matchFormat, String tournamentId, String groundId, String divisionId, String year, String seriesId) {
        this.teamId = teamId;
        this.matchFormat = matchFormat;
        this.tournamentId = tournamentId;
        this.groundId = groundId;
        this.division = divisionId;
        this.year = year;
        this.seriesId = seriesId;

        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    recyclerView.getRecycledViewPool().clear();
                }
                showEmptyView(false);
                adapter = null;
                mediaList.clear();
                loadTeamMedia(null, null, false);
            }
        }, 400);

    }

    /**
     * Shares the "get_match_media" tag with loadMatchMedia, so onStop's cancel covers both. Its
     * response is stored in matchResponse too, which makes paging and refresh treat it like the
     * match feed.
     */
    public final void loadFilteredMedia(final Long nextPage, final Long dateTime, final boolean showOnlyNew) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        showEmptyView(false);
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loaded = true;
                    Logger.log("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (mediaList.size() > 0) {
                        return;
                    }
                    showEmptyView(true);
                    layoutNoMedia.setVisibility(View.GONE);
                } else {
                    Logger.log("response " + baseResponse);
                    matchResponse = baseResponse;
                    JSONArray playerHistoryArray;
                    JsonArray names = (JsonArray) baseResponse.getData();
                    try {
                        playerHistoryArray = new JSONArray(names.toString());
                        addMediaFromJson(playerHistoryArray, showOnlyNew);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        };

        // Adds the child association ids from the app config and the saved sort order to the
        // filter values. The page cursor arguments go last, before seriesId.
        ApiClient.enqueue("get_match_media", NorviRex.apiService.getFilteredMatchMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), String.valueOf(filterType), teamId, matchFormat,
                tournamentId, groundId, division, year, NorviRex.getInstance().getYourAppConfig().getChildAssociationIds(), sortOrder, nextPage, dateTime, seriesId), mApiCallback);
    }

    /**
     * Unlike the other two loaders, this one parses the response inline and passes teamResponse to
     * showMediaList, so team paging follows the team response's page info.
     */
    public final void loadTeamMedia(final Long nextPage, final Long dateTime, final boolean showOnlyNew) {
        if (!loaded) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loaded = false;
        showEmptyView(false);
        ApiCallback mApiCallback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loaded = true;
                    Logger.log("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    if (mediaList.size() > 0) {
                        return;
                    }
                    showEmptyView(true);
                    layoutNoMedia.setVisibility(View.GONE);
                } else {
                    Logger.log("response " + baseResponse);
                    teamResponse = baseResponse;
                    JSONArray playerHistoryArray;
                    JsonArray names = (JsonArray) baseResponse.getData();
                    try {
                        playerHistoryArray = new JSONArray(names.toString());

                        // This local list holds only the items from this response. The field it
                        // shadows keeps everything already shown.
                        ArrayList<Media> mediaList = new ArrayList<>();

                        if (playerHistoryArray.length() > 0) {
                            showEmptyView(false);
                            if (isMatchPlayer) {
                                btnTakePhoto.setVisibility(View.VISIBLE);
                            }

                            try {
                                for (int i = 0; i < playerHistoryArray.length(); i++) {
                                    JSONObject json = playerHistoryArray.getJSONObject(i);
                                    Media media = new Media(json);
                                    mediaList.add(media);
                                }
                                showMediaList(mediaList, showOnlyNew, teamResponse);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // An empty page counts as a blank state only when nothing has been
                            // loaded before. In every case, load-more is told that the end has
                            // been reached.
                            if (MediaFragment.this.mediaList.size() == 0) {
                                showEmptyView(true);
                            }
                            if (adapter != null) {
                                adapter.loadMoreEnd(true);
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

            }
        };

        // teamId is parsed with Integer.parseInt, so a null or non-numeric teamId throws here
        // before any request is sent.
        ApiClient.enqueue("get_team_media", NorviRex.apiService.getTeamMedia(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), Integer.parseInt(teamId),
                matchFormat, tournamentId, groundId, division, year, seriesId, nextPage, dateTime), mApiCallback);
    }

    /**
     * The isScroll parameter receives the loaders' showOnlyNew or refresh flag. When true and an
     * adapter exists, the current items are replaced instead of appended.
     */
    public final void showMediaList(ArrayList<Media> mediaList, boolean isScroll, BaseResponse response
    ) {
        if (adapter == null) {
            showEmptyView(false);
            if (isMatchPlayer) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
            // On first build the new items are copied into the field list, and the adapter is
            // constructed over that same field list.
            this.mediaList.addAll(mediaList);

            adapter = new MediaAdapter(R.layout.raw_media, this.mediaList);
            // In share mode, items are made editable and their media icon is hidden.
            if (fromShare) {
                adapter.isEditable = true;
                adapter.hideMediaIcon = true;
            }

            adapter.setEnableLoadMore(true);

            recyclerView.setAdapter(adapter);

            if (adapter != null) {
                // A touch listener is registered each time a new adapter is built here. A
                // delete-icon tap removes that item through the API.
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        int i = view.getId();
                        if (i == R.id.ivDelete) {
                            removeMedia((Media) adapter.getData().get(position), position);
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Logger.log("adapter.getData().size() " + adapter.getData().size());
                        Logger.log("mediaAdapter.getData().size() " + MediaFragment.this.adapter.getData().size());
                        // A share tap queues the image download, builds an ACTION_SEND intent for
                        // the downloaded file, and opens the chooser only after a
                        // download-complete broadcast arrives. Other taps open a video player or
                        // the photo slideshow.
                        if (adapter.getData().size() > 0) {
                            if (fromShare) {
                                if (AppUtils.isEmulator()) {
                                    ToastUtils.showError(getActivity(), "You can not check in emulator this functionality");
                                } else {
                                    Intent shareIntent = new Intent(
                                            android.content.Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");

                                    String videoUrl = downloadMedia(
                                            ((ArrayList<Media>) adapter.getData()).get(position).getMediaUrl());
                                    File sharefile = new File(videoUrl, "norvirex.jpg");

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        shareIntent.putExtra(Intent.EXTRA_STREAM,
                                                FileProvider.getUriForFile(
                                                        getContext(), getContext().getApplicationContext().getPackageName() + ".provider", sharefile));

                                    } else {
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sharefile));
                                    }

                                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text));

                                    final Context appContext = getActivity().getApplicationContext();
                                    // Registered on the application context so it outlives the
                                    // fragment's own context. It unregisters on the first
                                    // download-complete broadcast it receives and starts the
                                    // chooser only if the fragment is still attached.
                                    appContext.registerReceiver(new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            appContext.unregisterReceiver(this);
                                            if (isAdded()) {
                                                startActivity(Intent.createChooser(shareIntent, "Share via"));
                                            }
                                        }
                                    }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                    // Any failure in analytics logging is caught, so it cannot
                                    // stop the share.
                                    try {
                                        AnalyticsTracker.getInstance(getActivity())
                                                .logEvent("share", "item_name", ((ArrayList<Media>) adapter.getData()).get(position).getTitle(), "value", "Match moment share");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                Media video = MediaFragment.this.adapter.getData().get(position);
                                // getIsPhoto() == 0 marks a video, whose URL is handed to
                                // VideoStreamingActivity. Any other value opens the slideshow over
                                // the adapter's whole list, starting at the tapped position.
                                if (video.getIsPhoto() == 0) {
                                    Intent videoStreamingActivity = new Intent(getActivity(), VideoStreamingActivity.class);
                                    videoStreamingActivity.putExtra("extra_video_url", video.getVideoUrl());
                                    startActivity(videoStreamingActivity);
                                    AppUtils.applyActivityTransition(getActivity(), true);

                                } else {
                                    Bundle bundle = new Bundle();
                                    // The adapter's data list is cast to a Parcelable list, which
                                    // relies on Media being Parcelable and on the data being an
                                    // ArrayList.
                                    bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) MediaFragment.this.adapter.getData());
                                    bundle.putInt("position", position);
                                    FragmentTransaction ft = getActivity()
                                            .getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment newFragment = SlideshowDialogFragment
                                            .newInstance();
                                    newFragment.setArguments(bundle);
                                    newFragment.show(ft, "slideshow");
                                }
                            }
                        }
                    }
                });
            }

            adapter.setOnLoadMoreListener(this, recyclerView);

            // On first build, a response without page info means there is nothing more to load, so
            // load-more is closed at once.
            if (response != null && !response.hasPage()) {
                adapter.loadMoreEnd(true);
            }
        } else {

            // Refresh path: the adapter's list and the field list are emptied, the field list is
            // refilled, and the fresh list is handed to setNewData. Load-more is then re-enabled,
            // since an earlier end may have closed it.
            if (isScroll) {
                adapter.getData().clear();
                this.mediaList.clear();
                this.mediaList.addAll(mediaList);
                adapter.setNewData(mediaList);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(mediaList);
                adapter.loadMoreComplete();
            }
            // A nextPage of 0 in the response's page info marks the last page. Example: page info
            // with nextPage 0 calls loadMoreEnd(true), while nextPage 3 leaves load-more open.
            if (response != null && response.hasPage()) {
                if (response.getPage().getNextPage() == 0)
                    adapter.loadMoreEnd(true);
            }
        }

        // Reached only after a response has been shown, which lets onLoadMoreRequested start the
        // next page.
        loaded = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Repeats whichever feed last answered. matchResponse takes priority over teamResponse. If
        // neither has loaded yet there is nothing to refresh, so the spinner is stopped.
        if (matchResponse != null) {
            if (matchMode) {
                loadMatchMedia(null, null, true);
            } else {
                loadFilteredMedia(null, null, true);
            }
        } else if (teamResponse != null) {
            loadTeamMedia(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }


    }

    /**
     * Builds Media objects from the parsed array for the match and filtered loaders and passes
     * them on with matchResponse. An empty or null array ends paging and shows the blank state
     * only if nothing has been shown yet.
     */
    public void addMediaFromJson(JSONArray playerHistoryArray, boolean refresh) {
        ArrayList<Media> mediaList = new ArrayList<>();

        if (playerHistoryArray == null || playerHistoryArray.length() <= 0) {
            if (this.mediaList.size() == 0) {
                showEmptyView(true);
            }
            if (adapter != null) {
                adapter.loadMoreEnd(true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        showEmptyView(false);
        // Shows the take-photo button as soon as a non-empty page arrives, but only for match
        // players.
        if (isMatchPlayer) {
            btnTakePhoto.setVisibility(View.VISIBLE);
        }

        try {
            for (int i = 0; i < playerHistoryArray.length(); i++) {
                JSONObject json = playerHistoryArray.getJSONObject(i);
                Media media = new Media(json);
                mediaList.add(media);
            }
            showMediaList(mediaList, refresh, matchResponse);

        } catch (JSONException e) {
            e.printStackTrace();
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Stamps the current user as uploader, when one is signed in, so that this user can remove the
     * item later. The single item is then appended to the grid through the non-refresh path.
     */
    public void addUploadedMedia(Media media) {
        ArrayList<Media> mediaList = new ArrayList<>();

        if (NorviRex.getInstance().getCurrentUser() != null) {
            media.setUploadedById(NorviRex.getInstance().getCurrentUser().getUserId());
        }

        mediaList.add(media);
        showMediaList(mediaList, false, matchResponse);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // showMedia comes from the "media_show" argument or from updateEmptyState. When it is off,
        // the grid is filled only from a list passed in the intent, and pull-to-refresh is
        // disabled.
        if (showMedia) {
            loadMatchMedia(null, null, false);
        } else {

            if (getActivity().getIntent().hasExtra("mediaList")) {
                mSwipeRefreshLayout.setEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                // showMediaList appends the given items to mediaList itself
                showMediaList(getActivity().getIntent().getParcelableArrayListExtra("mediaList"), false, matchResponse);
            }
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Both the blank-state button and the take-photo button open the camera, but only when the
        // host is a ScoreBoardActivity.
        if (i == R.id.btnAction || i == R.id.btnTakePhoto) {
            if (getActivity() instanceof ScoreBoardActivity)
                ((ScoreBoardActivity) getActivity()).openCameraScore();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before anything touches the @BindView fields. mediaList is created
        // here, so every loader and showMediaList depend on this method having run.
        rootView = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, rootView);
        AnalyticsTracker.getInstance(getActivity());

        if (getArguments() != null) {

            showMedia = getArguments().getBoolean("media_show", false);
        }

        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabLayout);
        recyclerView = rootView.findViewById(R.id.rvTeams);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        mediaList = new ArrayList<>();

        // Media is laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        fromShare = getActivity().getIntent().getBooleanExtra("FromShare", false);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        fromVideo = getActivity().getIntent().getBooleanExtra("FromVideo", false);
        isMatchPlayer = getActivity().getIntent().getBooleanExtra("is_match_player", false);
        if (isMatchPlayer) {
            btnTakePhoto.setVisibility(View.VISIBLE);
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
        } else {
            btnTakePhoto.setVisibility(View.GONE);
        }
        // The streaming state is applied only for logged-in users inside a ScoreBoardActivity.
        // Otherwise the button setup above stays as it is.
        if (!NorviRex.getInstance().isLoggedOut())
            if (getActivity() instanceof ScoreBoardActivity) {
                ScoreBoardActivity activity = (ScoreBoardActivity) getActivity();
                updateEmptyState(activity.isStreaming);

            }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both the match/filtered branch and the team branch are checked on every request. Whichever
     * branch has a response but no next page posts a delayed loadMoreEnd, which runs only if no load is in flight
     * by then. The loaded check also stops a second page request while one is pending.
     */
    @Override
    public void onLoadMoreRequested() {

        // Passes the previous response's nextPage and datetime as the cursor for the next request.
        if (loaded && matchResponse != null && matchResponse.hasPage() && matchResponse.getPage().hasNextPage()) {
            if (matchMode) {
                loadMatchMedia(matchResponse.getPage().getNextPage(), matchResponse.getPage().getDatetime(), false);
            } else {
                loadFilteredMedia(matchResponse.getPage().getNextPage(), matchResponse.getPage().getDatetime(), false);
            }
        } else if (matchResponse != null) {
            // With no next page for the match feed, load-more is closed after 1.5 s, provided no
            // request has started in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loaded)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }

        // Checked independently of the match branch above, so one load-more event can act on both
        // feeds if both responses exist.
        if (loaded && teamResponse != null && teamResponse.hasPage() && teamResponse.getPage().hasNextPage()) {
            loadTeamMedia(teamResponse.getPage().getNextPage(), teamResponse.getPage().getDatetime(), false);
        } else if (teamResponse != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loaded)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        Logger.log("percentage " + percentage);
    }

    /**
     * Cancels the tagged requests so their callbacks do not run once the fragment is stopped.
     */
    @Override
    public void onStop() {
        ApiClient.cancel("get_match_media");
        ApiClient.cancel("upload_match_media");
        ApiClient.cancel("check_media_button");
        ApiClient.cancel("remove-match-media");
        super.onStop();
    }
}
