package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.norvirex.android.util.AppConstants;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import retrofit2.Call;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * "Select from our gallery": the server's default images (extra "galleryType", e.g. "logo") for a
 * team or a tournament (extra "galleryFor"). Tapping an image downloads it and returns its local
 * file path as AppConstants.KEY_PROFILE_IMAGE_PATH, the same result the device picker gives.
 */
public class SelectTournamentGalleryKt extends BaseActivity {
    private final ArrayList<String> imageUrls = new ArrayList<>();
    private ProgressBar progressBar;
    private RecyclerView rvGallery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tournament_gallery);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.select_from_our_gallery));
        progressBar = findViewById(R.id.progressBar);
        rvGallery = findViewById(R.id.rvGallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        rvGallery.setAdapter(new GalleryAdapter());
        loadGallery();
    }

    private void loadGallery() {
        String type = getIntent().getStringExtra(AppConstants.EXTRA_GALLERY_TYPE);
        String galleryFor = getIntent().getStringExtra(AppConstants.EXTRA_GALLERY_FOR);
        String token = NorviRex.getInstance().isLoggedOut() ? null : NorviRex.getInstance().getAccessToken2();
        Call<JsonObject> call = "team".equals(galleryFor)
                ? NorviRex.apiService.getTeamGallery(AppUtils.getDeviceId(this), token, type)
                : NorviRex.apiService.getTournamentGallery(AppUtils.getDeviceId(this), token, type);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.enqueue("get_gallery", call, new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    ToastUtils.showError(SelectTournamentGalleryKt.this, errorResponse.getMessage());
                    return;
                }
                try {
                    JSONArray array = new JSONArray(baseResponse.getData().toString());
                    for (int i = 0; i < array.length(); i++) {
                        Object item = array.get(i);
                        String url = item instanceof JSONObject
                                ? ((JSONObject) item).optString("media", ((JSONObject) item).optString("url"))
                                : String.valueOf(item);
                        if (!AppUtils.isEmptyString(url)) imageUrls.add(url);
                    }
                    rvGallery.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Downloads the picked image on a background thread and returns its file path. */
    private void selectImage(final String url) {
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            File file = null;
            try {
                file = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final File result = file;
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                if (result == null) {
                    ToastUtils.showError(SelectTournamentGalleryKt.this, getString(R.string.something_wrong));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(AppConstants.KEY_PROFILE_IMAGE_PATH, result.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            });
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String url = imageUrls.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView).load(url).into(imageView);
            imageView.setOnClickListener(v -> selectImage(url));
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }
    }
}
