/*
 * Fetches a match's MVP player ranking page by page from the API and shows it in a RecyclerView
 * with expandable rows; it can also render the list into a shareable bitmap. loadMvpPlayers
 * enqueues a tagged request. Its callback maps the JSON rows with Gson, builds the adapter on the
 * first result, and afterwards replaces or appends rows. pageResponse, isLoaded and isLoadingMore
 * carry paging state into onLoadMoreRequested, which asks for the next page. Errors hide the list
 * and show a message; its help link opens when the error or calculation text is tapped. onStop
 * cancels the request by its tag.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.api.ApiCallback;
import app.api.ApiClient;
import androidx.core.content.ContextCompat;
import logging.Logger;
import utils.AppUtils;

public class MatchMVPFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycle_MVPPlayer)
    RecyclerView recycleMVPPlayer;
    @BindView(R.id.tvMvpError)
    TextView tvMvpError;
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    @BindView(R.id.layMvpTitle)
    LinearLayout layMvpTitle;
    /**
     * Last known host activity. It is set on attach and refreshed by getContext, so callers still
     * get an Activity after getActivity starts returning null.
     */
    public Activity activity;
    public String matchNote = "";
    /**
     * Rows currently shown; buildShareBitmap reads its size to decide how many rows to draw.
     */
    public ArrayList<MVPPLayerModel> players = new ArrayList<>();
    public MatchMVPPlayerAdapter adapter;
    public int matchId;
    /**
     * isLoaded turns true once any response or parse error has been handled. onLoadMoreRequested
     * needs it true, and isLoadingMore false, before it fetches.
     */
    public boolean isLoaded, isLoadingMore = false;
    /**
     * Last successful response; its page data supplies the next page number and datetime for the
     * following request.
     */
    public BaseResponse pageResponse;
    /**
     * Help link from the latest response or error; onClick opens it when it is not empty.
     */
    public String helpLink;

    /**
     * Temporarily lays the view out at width×height from (0,0) and paints its background, or white
     * when it has none, into a new ARGB bitmap. It then draws the view on top and restores the old
     * bounds, so the on-screen layout is unchanged.
     */
    public static Bitmap captureView(View view, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas bigcanvas = new Canvas(bm);
        int left = view.getLeft(), top = view.getTop(), right = view.getRight(), bottom = view.getBottom();
        view.layout(0, 0, width, height);
        Drawable d = view.getBackground();
        if (d != null)
            d.draw(bigcanvas);
        else
            bigcanvas.drawColor(Color.WHITE);
        view.draw(bigcanvas);
        view.layout(left, top, right, bottom);
        return bm;
    }

    /**
     * Returns an Activity instead of a plain Context: the current one when attached, otherwise the
     * cached one, which is null if the fragment was never attached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Requests one page of players. nextPage and datetime come from the previous page's data.
     * isLoadingFirstTime chooses replacing over appending once an adapter exists.
     */
    public void loadMvpPlayers(Long nextPage, Long datetime, boolean isLoadingFirstTime) {

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.log("get_mvp_player_data err " + errorResponse);
                    Logger.log("Link " + errorResponse.getHelpLink());
                    isLoaded = true;
                    isLoadingMore = false;
                    // Failure: hides the list and header and shows the server message parsed as
                    // HTML. Storing helpLink lets a tap on the error text open it.
                    recycleMVPPlayer.setVisibility(View.GONE);
                    layHeader.setVisibility(View.GONE);
                    tvMvpError.setVisibility(View.VISIBLE);
                    tvMvpError.setText(Html.fromHtml(errorResponse.getMessage()));
                    helpLink = errorResponse.getHelpLink();
                } else {
                    pageResponse = baseResponse;
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.log("get_mvp_player_data " + jsonArray);
                        Logger.log("Link " + baseResponse.getHelpLink());
                        Gson processor = new Gson();
                        helpLink = baseResponse.getHelpLink();
                        ArrayList<MVPPLayerModel> playersList = new ArrayList<>();
                        // Each array element is turned back into a JSON string and mapped by Gson
                        // onto one row model, keeping server order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final MVPPLayerModel model = processor.fromJson(jsonArray.getJSONObject(i).toString(), MVPPLayerModel.class);
                            playersList.add(model);
                        }
                        recycleMVPPlayer.setVisibility(View.VISIBLE);
                        tvMvpError.setVisibility(View.GONE);
                        // First result: fills players and builds the adapter on that list with
                        // clickable true, so only the photo, not the whole card, reports child
                        // clicks.
                        if (adapter == null) {
                            players.clear();
                            players.addAll(playersList);
                            adapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, players, getActivity(), true);

                            adapter.setEnableLoadMore(true);
                            recycleMVPPlayer.setAdapter(adapter);
                            recycleMVPPlayer.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Taps toggle the row's detail panel only when the host is
                                    // ScoreBoardActivity. Rows are bound with the panel gone, so
                                    // an expanded row collapses again whenever it is rebound.
                                    if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                                        if (MatchMVPFragment.this.adapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail).getVisibility() == View.GONE) {
                                            AppUtils.expand(MatchMVPFragment.this.adapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        } else {
                                            AppUtils.collapse(MatchMVPFragment.this.adapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        }
                                    }
                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.img_player:
                                            // A photo tap opens the profile of the player at that
                                            // adapter position.
                                            AppUtils.openPlayerProfile((AppCompatActivity) getActivity(), MatchMVPFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                            break;
                                    }
                                }

                            });
                            adapter.setOnLoadMoreListener(MatchMVPFragment.this, recycleMVPPlayer);
                            // A response without page data means there is nothing more to load, so
                            // the load-more footer ends at once.
                            if (pageResponse != null && !pageResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // Refresh: drops the old rows and hands the new page to the adapter
                            // with load-more re-enabled. players also receives the new rows so
                            // buildShareBitmap counts them.
                            if (isLoadingFirstTime) {
                                adapter.getData().clear();
                                players.clear();
                                players.addAll(playersList);
                                adapter.setNewData(playersList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Next page: appends the rows and releases the load-more spinner.
                                adapter.addData(playersList);
                                adapter.loadMoreComplete();
                            }

                            // A next page number of 0 marks the last page; for example, page 3 of
                            // 3 returning nextPage 0 stops further requests.
                            if (pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                        isLoaded = true;
                        isLoadingMore = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isLoaded = true;
                        isLoadingMore = false;
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        } else {
                            recycleMVPPlayer.setVisibility(View.GONE);
                            layHeader.setVisibility(View.GONE);
                            tvMvpError.setVisibility(View.VISIBLE);
                            tvMvpError.setText(R.string.something_wrong);
                        }
                    }
                }
            }
        };

        // The tag matches the one onStop cancels. 20 is the page size, sent with the device id,
        // access token and match id.
        ApiClient.enqueue("get_mvp_player_data", NorviRex.apiService.getMvpPlayerData(AppUtils.getDeviceId(getActivity()), NorviRex.getInstance().getAccessToken2(), matchId, nextPage, datetime, 20), callback);
    }

    /**
     * Stacks an "MVP" title strip, the match note strip and a capture of up to ten list rows into
     * one bitmap for sharing. Any exception is logged and yields null, for example an empty list
     * with no first child, or a host that is not ScoreBoardActivity.
     */
    @Nullable
    public Bitmap buildShareBitmap() {
        try {
            matchNote = ((ScoreBoardActivity) getActivity()).matchNote;
            int visibility = View.VISIBLE;
            // Row height is taken from the first visible row and used for every row.
            View itemView = recycleMVPPlayer.getChildAt(0);
            int itemViewHeight = itemView.getHeight();
            int recyclerViewTotalRecord = players.size();
            // Caps the rows at ten: 15 players give 10, 7 give 7.
            int itemCount = recyclerViewTotalRecord > 9 ? 10 : recyclerViewTotalRecord;

            // The title strip is the list's width and 25 dp tall, filled with the background
            // colour, with centred bold text whose baseline sits 12 dp down.
            Bitmap bitmapWithTeamName = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), AppUtils.dpToPx(getActivity(), 25), Config.ARGB_8888);
            Canvas canvasWithTeamName = new Canvas(bitmapWithTeamName);
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));

            Paint textTeamName = new Paint();
            textTeamName.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            textTeamName.setTextAlign(Align.CENTER);
            textTeamName.setTypeface(tf);
            textTeamName.setTextSize(AppUtils.dpToPx(getActivity(), 16));

            canvasWithTeamName.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvasWithTeamName.drawText("MVP", canvasWithTeamName.getWidth() / 2, AppUtils.dpToPx(getActivity(), 12), textTeamName);

            //PLAYER NOTE
            Bitmap bitmapNote = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), AppUtils.dpToPx(getActivity(), 14), Config.ARGB_8888);
            // The note strip is 14 dp tall, with matchNote centred in 11 dp italic text whose
            // baseline is at the 11 dp mark.
            Canvas canvasNote = new Canvas(bitmapNote);
            tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));

            Paint textNote = new Paint();
            textNote.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            textNote.setTextAlign(Align.CENTER);
            textNote.setTypeface(tf);
            textNote.setTextSize(AppUtils.dpToPx(getActivity(), 11));
            canvasNote.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvasNote.drawText(matchNote, canvasNote.getWidth() / 2, AppUtils.dpToPx(getActivity(), 11), textNote);

            // Lay the list out at the height of at most ten rows and draw it into a bitmap.
            Bitmap b = captureView(recycleMVPPlayer, recycleMVPPlayer.getWidth(), itemViewHeight * itemCount);
            Canvas c = new Canvas(b);
            recycleMVPPlayer.draw(c);

            // Leaves the list visible after the capture, whatever its visibility was before.
            recycleMVPPlayer.setVisibility(visibility);

            // Height is the sum of the three parts plus the list's 20 px offset; the title drawn at
            // y 20 and the list drawn 20 lower make the pieces overlap rather than stack exactly.
            Bitmap topBitmap = Bitmap.createBitmap(b.getWidth(), bitmapWithTeamName.getHeight() + bitmapNote.getHeight() + b.getHeight() + 20, Config.ARGB_8888);
            Canvas comboImage = new Canvas(topBitmap);
            comboImage.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            // Every strip is created at the list's width, so midPoint works out to 0; for example,
            // 1080/2 - 1080/2.
            int midPoint = b.getWidth() / 2 - bitmapWithTeamName.getWidth() / 2;

            comboImage.drawBitmap(bitmapWithTeamName, midPoint, 20, null);
            // At density 2 the title strip (50 px) starts at y 20, the note at 50 - 10 = 40, and
            // the list at 50 + 28 + 20 = 98.
            comboImage.drawBitmap(bitmapNote, 0, bitmapWithTeamName.getHeight() - 10, null);
            comboImage.drawBitmap(b, 0, bitmapWithTeamName.getHeight() + bitmapNote.getHeight() + 20, null);

            // The list capture has already been copied into topBitmap, so its pixel memory can be
            // released.
            b.recycle();
            return topBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Refreshes the cached activity once the host activity has been created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.match_mvp_frag, container, false);
        ButterKnife.bind(this, v);

        // The match id comes from the host activity's intent extra and defaults to 0 when absent.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        recycleMVPPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));

        layMvpTitle.setOnClickListener(this);
        tvMvpCalculation.setOnClickListener(this);
        tvMvpError.setOnClickListener(this);

        return v;
    }

    @Override
    public void onStop() {

        // Cancels any request enqueued under the MVP tag before the fragment stops.
        ApiClient.cancel("get_mvp_player_data");
        super.onStop();
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested");

        // Fetches the next page only when no load is running, a response has arrived, and its page
        // data reports a next page. Otherwise, 1.5 s later, the footer is ended if loading has
        // finished.
        if (!isLoadingMore && isLoaded && pageResponse != null && pageResponse.hasPage() && pageResponse.getPage().hasNextPage()) {
            loadMvpPlayers(pageResponse.getPage().getNextPage(), pageResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLoaded) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onClick(View view) {
        // Both the error text and the calculation text open helpLink when the last response
        // supplied one.
        switch (view.getId()) {
            case R.id.tvMvpError:
            case R.id.tvMvpCalculation:
                if (!AppUtils.isEmptyString(helpLink)) {
                    AppUtils.openUrl(getActivity(), helpLink);
                }
                break;

        }
    }
}
