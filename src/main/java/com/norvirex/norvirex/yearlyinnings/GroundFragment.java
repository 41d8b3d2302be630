/*
 * Fills the ground page of a yearly innings story from the model's ground data. Once the view has
 * been laid out, it draws the page into a JPEG in the app's external pictures folder. The host is
 * expected to call bindModel after the view exists, and can then read the saved file through
 * getStoryFile.
 */
package com.norvirex.norvirex.yearlyinnings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.model.YearlyInningsModel;
import com.norvirex.norvirex.model.YearlyInningsModelDataOne;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.binding.StoriesGroundBinding;
import logging.Logger;
import utils.AppUtils;

/**
 * The ground page of the yearly innings story: the ground the player played most at that year, with
 * its count and note. Like the other pages it saves itself as an image (getStoryFile) for sharing.
 */
public class GroundFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; every method checks it for null before use.
     */
    public StoriesGroundBinding binding;
    /**
     * Null until a save succeeds; each later save replaces it with the newer file.
     */
    public File storyFile;

    public static GroundFragment newInstance() {
        return new GroundFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StoriesGroundBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed keeps bindModel and a posted save from
        // touching a dead view.
        binding = null;
    }

    public File getStoryFile() {
        return storyFile;
    }

    public void bindModel(YearlyInningsModel model) {
        // Without a view or ground data the page stays as inflated and no image is saved.
        if (binding == null || model == null || model.getGround() == null) {
            return;
        }
        YearlyInningsModelDataOne ground = model.getGround();
        // The layout's own background stays unless the ground data carries a color string.
        if (AppUtils.isNotEmptyString(ground.getBgColor())) {
            binding.main.setBackgroundColor(Color.parseColor(ground.getBgColor()));
        }
        // The header joins the model title and the story year with a single space.
        binding.viewHeader.tvInningsOf.setText(model.getTitle() + " " + model.getStoryYear());
        binding.viewHeader.tvInningsTitle.setText(ground.getInningTypeTitle());
        binding.tvTitle.setText(ground.getTitle());
        binding.tvCountValue.setText(ground.getCountValue());
        binding.tvSubTitle.setText(ground.getSubTitle());
        binding.tvGroundName.setText(ground.getGroundName());
        binding.tvNote.setText(ground.getNote());
        // Posted to the root view so the save runs after this layout pass, when the page has a
        // real width and height to draw.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                saveStory();
            }
        });
    }

    /** Saves the page as an image in the app's pictures folder, for the share of the story. */
    public void saveStory() {
        // A zero size means the page has not been laid out yet; drawing then would make an empty
        // bitmap, so nothing is saved.
        if (binding == null || !isAdded() || binding.main.getWidth() == 0 || binding.main.getHeight() == 0) {
            return;
        }
        File dir = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                requireActivity().getPackageName() + File.separator + "InningsStory");
        // The result of mkdirs is not checked; if the folder is missing, the stream below throws
        // an IOException, which is logged.
        dir.mkdirs();
        // The current time in milliseconds in the name gives each save its own file instead of
        // overwriting the last one.
        File file = new File(dir, "innings-stories--" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(binding.main.getWidth(), binding.main.getHeight(), Bitmap.Config.ARGB_8888);
        binding.main.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 60 keeps the shared image small.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            // Set only after compress returns, so a stream failure leaves the previous file, or
            // null, in place.
            storyFile = file;
            storyFile.setReadable(true, false);
            // The media scan makes the new image visible to other apps for sharing.
            AppUtils.scanMediaFile(requireActivity(), storyFile);
        } catch (IOException e) {
            Logger.log("ground story not saved " + e);
        }
    }
}
