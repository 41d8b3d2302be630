package com.norvirex.norvirex.groundbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AddStorySettingForGround;
import com.norvirex.norvirex.model.SlotPerDayData;

import app.binding.ShareSlotDatesBinding;

/**
 * The ground owner's sheet for sharing the available slots of a ground as a story: it states what
 * will be published (the story setting's title and description) and, on Share, opens the story
 * preview for the slot day (PreviewStoryBookGroundSlotActivityKt, json_data with
 * booking_app_ground_id and slot_dates).
 */
public class SlotBookingBottomSheet extends BottomSheetDialogFragment {
    public enum ContainerContentType {
        PUBLISH_STORE
    }

    public ShareSlotDatesBinding binding;
    public SlotPerDayData slot;
    public AddStorySettingForGround storySetting;
    public ContainerContentType contentType;

    public static SlotBookingBottomSheet newInstance(SlotPerDayData slot, AddStorySettingForGround storySetting, ContainerContentType contentType) {
        SlotBookingBottomSheet sheet = new SlotBookingBottomSheet();
        sheet.slot = slot;
        sheet.storySetting = storySetting;
        sheet.contentType = contentType;
        Bundle args = new Bundle();
        args.putString("slot", new Gson().toJson(slot));
        args.putString("story_setting", new Gson().toJson(storySetting));
        args.putSerializable("content_type", contentType);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        Bundle args = getArguments();
        if (savedInstanceState != null && args != null) {
            slot = new Gson().fromJson(args.getString("slot"), SlotPerDayData.class);
            storySetting = new Gson().fromJson(args.getString("story_setting"), AddStorySettingForGround.class);
            contentType = (ContainerContentType) args.getSerializable("content_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShareSlotDatesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (storySetting != null) {
            binding.tvTitle.setText(storySetting.getTitle());
            binding.tvDescription.setText(storySetting.getDescription());
        }
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnShare.setOnClickListener(v -> openStoryPreview());
    }

    public void openStoryPreview() {
        JsonObject request = new JsonObject();
        request.addProperty("booking_app_ground_id", slot != null ? slot.getBookingAppGroundId() : -1);
        JsonArray slotDates = new JsonArray();
        slotDates.add(slot != null ? slot.getSlotDate() : "");
        request.add("slot_dates", slotDates);
        Intent intent = new Intent(requireActivity(), PreviewStoryBookGroundSlotActivityKt.class);
        intent.putExtra("json_data", request.toString());
        startActivity(intent);
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
