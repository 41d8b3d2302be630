/*
 * Lets the user write a text story over a colored background and publish it. onCreate inflates the
 * binding, then setupViews reads the slot data and ground setting from the intent extras, fills
 * the chip cloud with default captions and paints the first color. setupListeners wires color
 * cycling, the caption counter, chip selection and publishing. captionIndex is shared between the
 * color button and applyColor, and the circle color that applyColor sets is the value postStory
 * sends. The request is enqueued under the tag "bmgStoryWithText", which onStop cancels.
 */
package com.norvirex.norvirex.addstory;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.binding.AddTextStoryBinding;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AddStorySettingForGround;
import com.norvirex.norvirex.model.SlotPerDayData;
import com.google.gson.JsonObject;


import androidx.core.content.ContextCompat;

import views.ViewVisibilityUtils;

import logging.Logger;

import utils.AppUtils;
import utils.ToastUtils;

import com.norvirex.android.chipcloud.ChipSelectionListener;

import animation.AnimationUtils2;

import org.json.JSONObject;

public final class ActivityAddTextStatusKt extends BaseActivity {
    public AddTextStoryBinding binding;
    /**
     * Despite its name this indexes the ground setting's color code list; starting at 0 means the
     * first color is applied when the screen opens.
     */
    public int captionIndex = 0;
    public SlotPerDayData slotData;
    public AddStorySettingForGround groundSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTextStoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        setupListeners();
    }


    /**
     * Setup initial views and toolbar
     */
    public final void setupViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.update_status));
        // When this extra is absent slotData stays null and postStory sends a null ground id.
        if (getIntent().hasExtra("extra_all_slot_data")) {
            slotData = (SlotPerDayData) getIntent().getExtras().get("extra_all_slot_data");
        }
        // The chips and the first color are only set up when this extra is present; without it the
        // background and circle keep their layout defaults.
        if (getIntent().hasExtra("market_place_setting_data")) {
            groundSetting = (AddStorySettingForGround) getIntent().getExtras().get("market_place_setting_data");

            // Null is passed to addChips when the setting or its caption list is missing, and the
            // chip order matches the caption list so onChipSelected can index it directly.
            binding.chipCloud.addChips(groundSetting!=null && groundSetting.getDefaultCaptionList()!=null? groundSetting.getDefaultCaptionList().toArray(new String[0]):null);
            applyColor(captionIndex);
        }
    }

    /**
     * Apply selected background color to UI
     *
     * @param colorCodeIndex Index of the selected color
     */
    public final void applyColor(int colorCodeIndex) {
        // Returns without change when the setting is null or its color list is null or empty;
        // colorCodeIndex must be below the list size, which the color button's wrap-around keeps.
        if (!(groundSetting == null || (groundSetting.getColorCodeList() == null || groundSetting.getColorCodeList().isEmpty()))) {
            if (AppUtils.isValidColor(groundSetting != null ? groundSetting.getColorCodeList().get(colorCodeIndex) : null)) {
                binding.rtlBg.setBackgroundColor(Color.parseColor(groundSetting != null ? groundSetting.getColorCodeList().get(colorCodeIndex) : null));
                // The circle color is set only when isValidColor accepts the entry; postStory
                // later reads this circle color back as the story background.
                binding.imgChangeColor.setCircleBackgroundColor(Color.parseColor(groundSetting != null ? groundSetting.getColorCodeList().get(colorCodeIndex) : null));
            }
        }
    }

    /**
     * Setup listeners for UI components like buttons, text changes, etc.
     */
    public final void setupListeners() {
        // Each tap moves to the next color and wraps: with 3 colors the index goes 1, 2, then 3
        // equals the size and resets to 0.
        binding.imgChangeColor.setOnClickListener(view -> {
            captionIndex++;
            if (groundSetting != null && groundSetting.getColorCodeList() != null && captionIndex == groundSetting.getColorCodeList().size()) {
                captionIndex = 0;
            }
            applyColor(captionIndex);
        });

        binding.edtCaption.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Not required
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Not required
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The caption chips are shown only while the caption has text.
                if ((binding.edtCaption.getText() != null ? binding.edtCaption.getText().length() : 0) > 0) {
                    ViewVisibilityUtils.show(binding.chipCloud);
                } else {
                    ViewVisibilityUtils.hide(binding.chipCloud);
                }

                // The counter shows current length over the setting's caption limit, for example
                // "12 / 100".
                binding.tvDescriptionCharacterLimit.setText((binding.edtCaption.getText() != null ? Integer.valueOf(binding.edtCaption.getText().length()) : null) + " / " + (getGroundSetting() != null ? getGroundSetting().getCaptionLimit() : null));
                // The warning color and shake fire only when the length exactly equals the limit;
                // any other length restores white.
                if(getGroundSetting()!=null && Integer.valueOf(binding.edtCaption.getText().length()).equals(getGroundSetting().getCaptionLimit())){
                    binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(ActivityAddTextStatusKt.this,R.color.yellow));
                    AnimationUtils2.startAnimation(binding.tvDescriptionCharacterLimit, "ATTENTION_SHAKE", 500L, null);

                }else{
                    binding.tvDescriptionCharacterLimit.setTextColor(ContextCompat.getColor(ActivityAddTextStatusKt.this,R.color.white));
                }
            }
        });
        binding.chipCloud.setChipListener(new ChipSelectionListener() {
            @Override
            public void onChipSelected(int index) {
                // The chip index is used as a position in the same default caption list the chips
                // were built from.
                binding.edtCaption.setText(groundSetting!=null && groundSetting.getDefaultCaptionList()!=null?groundSetting.getDefaultCaptionList().get(index):null);
                if(binding.edtCaption.getText()!=null) {
                    // Moves the cursor to the end so typing continues after the chosen caption.
                    int cursorPosition = binding.edtCaption.getText().length();
                    binding.edtCaption.setSelection(cursorPosition);
                }
            }

            @Override
            public void onChipSelectionLimitReached() {
                //Not required
            }

            @Override
            public void onChipDeselected(int index) {
                //Not required
            }
        });

        binding.btnCancel.setOnClickListener(view -> onBackPressed());

        binding.btnPublish.setOnClickListener(view -> {
            // A null caption counts as empty, so the user gets a prompt toast instead of a
            // request.
            if(binding.edtCaption.getText()!=null?binding.edtCaption.getText().length()==0:true){
                ToastUtils.showToast(ActivityAddTextStatusKt.this,getString(R.string.share_ground_updates));
            }else{
                postStory();
            }
        });
    }

    /**
     * Sends the caption and the chosen background color as a new story
     */
    public final void postStory() {
        AppUtils.hideKeyboard(this, binding.edtCaption);

        JsonObject object = new JsonObject();
        object.addProperty("booking_app_ground_id",slotData!=null?slotData.getBookingAppGroundId():null);
        object.addProperty("story_text",String.valueOf(binding.edtCaption.getText()));
        // The color is sent as "#" plus the ARGB int in hex, so opaque red 0xFFFF0000 becomes
        // "#ffff0000".
        object.addProperty("back_ground_color","#"+Integer.toHexString(binding.imgChangeColor.getCircleBackgroundColor()));
        Logger.log(object);
        ApiCallback apiCallback=new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse reponse) {
                try {
                    // On error the response is only logged and the screen stays open, so the user
                    // can publish again.
                    if (errorResponse != null) {
                        Logger.error( "err " + errorResponse);
                        return;
                    }
                    JSONObject responseJson = reponse != null ? reponse.getJsonObject() : null;
                    if (responseJson != null) {
                        AppUtils.showToast(ActivityAddTextStatusKt.this, responseJson.optString("message"), 2, true);
                    }

                    // Success returns RESULT_OK to the caller and closes the screen, after showing
                    // the server's message if the body has one.
                    setResult(RESULT_OK);
                    finish();
                } catch (Throwable throwable) {
                    // The generic cast in rethrowUnchecked lets a checked throwable leave
                    // onApiResponse without being declared or wrapped.
                    throw rethrowUnchecked(throwable);
                }
            }

            // Rethrows the original throwable without wrapping it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // The tag given here is the one onStop cancels; the device id and the app's access token
        // are sent together with the JSON body.
        ApiClient.enqueue("bmgStoryWithText", NorviRex.apiService.createStory(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), object),apiCallback);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the request postStory enqueued under the same tag once the screen is no longer
        // visible.
        ApiClient.cancel("bmgStoryWithText");
    }

    public final AddStorySettingForGround getGroundSetting() {
        return groundSetting;
    }

}
