/*
 * Shows a leader card story page from the JSON item argument and can share it as an image.
 * onViewCreated parses the item, and bindCard fills every text, the profile photo, the share text
 * and the starting heart. The footer taps are then wired to the host's save toggle and to
 * shareCard. The binding exists only between onCreateView and onDestroyView, and setSaveStatus
 * checks it because the host calls that method from outside.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.FragmentStoryTableTopperChLeaderboardCardBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * Story card of a table topper / championship leaderboard leader (story types 26 and 27), hosted
 * by StoryDetailFragment2. Its item JSON comes as "filter_data_list"; the heart asks the host to
 * save or unsave the story and the host reports the new state through setSaveStatus.
 */
public class StoryTableTopperFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentStoryTableTopperChLeaderboardCardBinding binding;
    private JSONObject filterData;
    /**
     * The item's share text followed by the host's separator; it stays empty until bindCard runs.
     */
    private String shareText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoryTableTopperChLeaderboardCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing or malformed argument becomes an empty object, so bindCard shows empty
            // strings instead of failing.
            filterData = new JSONObject(requireArguments().getString("filter_data_list", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            filterData = new JSONObject();
        }
        bindCard();
        binding.viewFooter.heart.setOnClickListener(v -> ((StoryDetailFragment2) getParentFragment()).toggleSaveStory());
        binding.viewFooter.share.setOnClickListener(v -> shareCard());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no reference to the destroyed view remains.
        binding = null;
    }

    private void bindCard() {
        binding.tvTitle.setText(filterData.optString("title"));
        binding.tvDesc.setText(filterData.optString("description"));
        binding.tvName.setText(filterData.optString("name"));
        binding.tvRank.setText(filterData.optString("rank"));
        binding.tvRankType.setText(filterData.optString("rank_type"));
        binding.tvLeftText.setText(filterData.optString("left_text"));
        binding.tvLeftValue.setText(filterData.optString("left_value"));
        binding.tvRightText.setText(filterData.optString("right_text"));
        binding.tvRightValue.setText(filterData.optString("right_value"));
        binding.tvSinceDate.setText(filterData.optString("since_date"));
        binding.viewFooter.tvHasTag.setText(filterData.optString("hash_code"));
        binding.viewFooter.tvSeeMore.setText(filterData.optString("bottom_text"));
        AppUtils.loadImage(getActivity(), filterData.optString("profile_photo"), binding.ivLogo, true, true, -1, false, null, "s", "user_profile/");
        // The cast requires the parent fragment to be StoryDetailFragment2; any other parent makes
        // bindCard throw.
        shareText = filterData.optString("share_text") + ((StoryDetailFragment2) getParentFragment()).getSeparator();
        // The heart starts from is_story_save; a missing key gives 0, which shows as not saved.
        setSaveStatus(filterData.optInt("is_story_save"));
    }

    /** 1 shows the filled heart (saved); any other value the empty one. */
    public void setSaveStatus(int saveStatus) {
        // Ignored while no view exists.
        if (binding == null) {
            return;
        }
        binding.viewFooter.heart.setImageResource(saveStatus == 1 ? R.drawable.ic_filled_hart_white : R.drawable.ic_hart_white);
    }

    private void shareCard() {
        try {
            // Hides the footer so its buttons are not drawn into the shared bitmap; it is shown
            // again after the try in every case.
            binding.viewFooter.getRoot().setVisibility(View.GONE);
            // Uses layMain's measured size. A zero size before layout makes createBitmap throw,
            // and the exception is only logged.
            Bitmap bitmap = Bitmap.createBitmap(binding.layMain.getWidth(), binding.layMain.getHeight(), Bitmap.Config.ARGB_8888);
            binding.layMain.draw(new Canvas(bitmap));
            AppUtils.shareImage(getActivity(), bitmap, "image/*", "Share via", shareText, true,
                    filterData.optString("title"), filterData.optString("title"));
        } catch (Exception e) {
            Logger.error("share story " + e);
        }
        binding.viewFooter.getRoot().setVisibility(View.VISIBLE);
    }
}
