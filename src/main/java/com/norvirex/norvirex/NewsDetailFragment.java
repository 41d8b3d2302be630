/*
 * Shows one news article in the layout that news list rows use. onViewCreated reads "newsId" from
 * the arguments, requests that article, and fills in title, text, date and banner when the reply
 * arrives. No request is made when the id is missing or 0. The reply is dropped if the fragment is
 * no longer attached by then, and errors are only logged, so the page stays blank.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * A page of NewsDetailPagerAdapter: one news article (banner, title, date and text). The article
 * is the "newsId" argument; without it the page stays empty.
 */
public class NewsDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_news_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // List rows use the read-more label, but a detail page already shows the full text, so the
        // label is hidden.
        view.findViewById(R.id.tvReadMore).setVisibility(View.GONE);
        // Missing arguments and a missing key both give 0, which stops the method on the next
        // check.
        int newsId = getArguments() != null ? getArguments().getInt("newsId", 0) : 0;
        if (newsId == 0) {
            return;
        }
        // The tag includes the article id, so each article's request has its own tag.
        ApiClient.enqueue("get_news_detail_" + newsId, NorviRex.apiService.getLocalNewsDetail(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), newsId), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // The reply can arrive after the user has swiped away or left the screen. Touching
                // views then would fail, so the reply is dropped.
                if (!isAdded() || getView() == null) {
                    return;
                }
                if (err != null) {
                    Logger.error("err " + err);
                    return;
                }
                try {
                    JSONObject news = response.getJsonObject();
                    ((TextView) getView().findViewById(R.id.tvName)).setText(news.optString("title"));
                    ((TextView) getView().findViewById(R.id.tvDescription)).setText(news.optString("description"));
                    ((TextView) getView().findViewById(R.id.tvDate)).setText(AppUtils.formatDate(news.optString("news_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy"));
                    AppUtils.loadImage(getActivity(), news.optString("media_url"), (ImageView) getView().findViewById(R.id.imgBanner), false, false, -1, false, null, "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
