/*
 * Shows one badge leaderboard story page built from the JSON item argument, and can share it as an
 * image. onViewCreated parses the item, fills the texts and the badge image, and maps its players
 * array to the rows of the list adapter. The heart and share taps go to the parent story fragment
 * and to shareCard. The binding lives only between onCreateView and onDestroyView, so
 * updateSaveStatus, which is called from outside, checks it first.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BadgeLeaderboard;
import com.norvirex.norvirex.story.StoryBadgeLeaderboardAdapterKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.binding.StoryBadgeLeaderboardBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * Story card of a badge leaderboard (story types 28 and 29), hosted by StoryDetailFragment2: the
 * badge, its title and the ranked players of the item JSON passed as "filter_data_list". The host
 * calls updateSaveStatus when the page is selected.
 */
public class StoryFragmentH extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is null whenever no view exists.
     */
    private StoryBadgeLeaderboardBinding binding;
    private JSONObject filterData;
    /**
     * The item's share text followed by the host's separator, built in onViewCreated.
     */
    private String shareText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StoryBadgeLeaderboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing argument parses as an empty object and malformed JSON is replaced by one,
            // so each optString below returns an empty string instead of throwing.
            filterData = new JSONObject(requireArguments().getString("filter_data_list", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            filterData = new JSONObject();
        }
        binding.tvTitle.setText(filterData.optString("title"));
        binding.tvDesc.setText(filterData.optString("description"));
        binding.viewFooter.tvHasTag.setText(filterData.optString("hash_code"));
        binding.viewFooter.tvSeeMore.setText(filterData.optString("bottom_text"));
        AppUtils.loadImage(getActivity(), filterData.optString("badge_image"), binding.ivBadge, true, false, -1, false, null, "", "");
        JSONArray players = filterData.optJSONArray("players");
        // With no players array the list is empty; otherwise Gson maps each array element to a
        // BadgeLeaderboard row.
        List<BadgeLeaderboard> list = players == null ? new ArrayList<>()
                : new Gson().fromJson(players.toString(), new TypeToken<List<BadgeLeaderboard>>() {}.getType());
        binding.recyclerViewPlayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewPlayers.setAdapter(new StoryBadgeLeaderboardAdapterKt(R.layout.raw_vertical_badge_leaderboard, list));
        // The cast requires this fragment to be hosted inside StoryDetailFragment2; any other
        // parent makes it throw.
        shareText = filterData.optString("share_text") + ((StoryDetailFragment2) getParentFragment()).getSeparator();
        // The heart only asks the host to toggle the save; this fragment keeps no save state of
        // its own.
        binding.viewFooter.heart.setOnClickListener(v -> ((StoryDetailFragment2) getParentFragment()).toggleSaveStory());
        binding.viewFooter.share.setOnClickListener(v -> shareCard());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no reference to the destroyed view.
        binding = null;
    }

    /** Shows the save state of the page at index: 1 is the filled heart. */
    public void updateSaveStatus(int index, int saveStatus) {
        // Calls that arrive while no view exists are ignored.
        if (binding == null) {
            return;
        }
        binding.viewFooter.heart.setImageResource(saveStatus == 1 ? R.drawable.ic_filled_hart_white : R.drawable.ic_hart_white);
    }

    private void shareCard() {
        try {
            // The footer is hidden so that its buttons are not drawn into the shared image. It is
            // shown again after the try even when drawing or sharing fails.
            binding.viewFooter.getRoot().setVisibility(View.GONE);
            // The bitmap takes layMain's current size. Before layout that size is 0, so
            // createBitmap throws, and the exception is only logged.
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
