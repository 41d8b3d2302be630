/*
 * Fills one story page from the JSON item argument and picks between its text layout and its photo
 * layout. An empty or missing media value marks a text story: the text layout is shown and no
 * image is loaded. Otherwise the photo layout shows the media image with its caption.
 */
package app.story;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.StoryBookGroundCardBinding;
import utils.AppUtils;

/**
 * Story card of a ground, photo or text story (story types 30, 32 and 33), hosted by
 * StoryDetailFragment2: the item JSON passed as "filter_data_list" gives its title, city, media and
 * caption or text.
 */
public class StoryFragmentR extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private StoryBookGroundCardBinding binding;
    private JSONObject filterData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StoryBookGroundCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Missing or malformed JSON falls back to an empty object, so the views below show
            // empty strings.
            filterData = new JSONObject(requireArguments().getString("filter_data_list", "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            filterData = new JSONObject();
        }
        binding.tvTitle.setText(filterData.optString("title"));
        binding.tvCityName.setText(filterData.optString("city_name"));
        binding.viewFooter.tvHasTag.setText(filterData.optString("hash_code"));
        binding.viewFooter.tvSeeMore.setText(filterData.optString("bottom_text"));
        String media = filterData.optString("media");
        // media "" (also the value optString gives for a missing key) makes a text story; any
        // non-empty value makes a photo story.
        boolean textStory = AppUtils.isEmptyString(media);
        binding.rtlTextStory.setVisibility(textStory ? View.VISIBLE : View.GONE);
        binding.rtlPhotoStory.setVisibility(textStory ? View.GONE : View.VISIBLE);
        // Both texts are set whichever type it is; only the visible layout shows its own.
        binding.tvTextStoryText.setText(filterData.optString("text"));
        binding.tvPhotoStoryCaption.setText(filterData.optString("caption"));
        if (!textStory) {
            AppUtils.loadImage(getActivity(), media, binding.imgPhotoStoryMedia, false, false, -1, false, null, "", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no reference to the destroyed view remains.
        binding = null;
    }
}
