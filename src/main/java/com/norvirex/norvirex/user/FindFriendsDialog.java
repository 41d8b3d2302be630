/*
 * Shows a full-screen dialog that prompts the user to find friends, tagged with the place it was
 * opened from. Companion.newInstance builds it with a source tag, and show adds it through its own
 * transaction. Once the view exists, bindContent records the prompt in shared preferences, logs an
 * analytics event with the tag and fills the message and image. setupClickListener then wires the
 * button that dismisses the dialog and starts ConnectionsActivityKt with the same tag. The binding
 * lives from onCreateView until onDestroyView clears it, and later steps check it for null.
 */
package com.norvirex.norvirex.user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.DialogFindFriendsBinding;

import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.R;

import java.util.Objects;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public final class FindFriendsDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public DialogFindFriendsBinding binding;

    /**
     * Defaults to the empty string, so the analytics event and intent extra carry "" when
     * setSourceTag was never called.
     */
    public String sourceTag = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // requireNonNull throws NullPointerException if no dialog exists yet. The transparent
        // background lets the inflated layout's own background replace the default dialog frame.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = DialogFindFriendsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view tree;
        // bindContent and setupClickListener guard against this null.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = Objects.requireNonNull(getDialog()).getWindow();
            if (window != null) {
                // The width and height are applied in onStart, once the dialog's window is in
                // place, so the dialog fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls rely on the binding that onCreateView just inflated.
        bindContent();
        setupClickListener();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // commitAllowingStateLoss lets the dialog be added even after the host saved its
            // state, where a plain commit would throw IllegalStateException. Any exception is only
            // printed, so the dialog simply does not appear.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindContent() {
        // Runs on every view creation, recreation included, so each display stamps the current
        // time and resets the follow count to 0.
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putLong("key_last_find_friend_nudge_time", System.currentTimeMillis());
        SharedPrefs.getInstance(getActivity(), PrefKeys.PREF_FILE).putInt("key_find_friends_follow_count", 0);

        // A failure in analytics is caught here so that it cannot stop the message and image from
        // being bound.
        try {
            AnalyticsTracker.getInstance(
                            getActivity())
                    .logEvent("find_friend_dialog", "source", sourceTag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (binding != null)
            binding.tvFindFriendMessage.setText(AppUtils.getHighlightedText(getActivity(), getString(R.string.phone_contact_blank_stat), getString(R.string.name_norviRex)));

        // A null target is passed when the binding is already gone.
        AppUtils.loadImage(getActivity(), "https://cdn.example/android_resources/friends_graphic.png", binding != null ? binding.imgFindFriends : null, false, true, -1, false, null, "", "");
    }

    public final void setupClickListener() {
        if (binding != null) {
            if (binding.btnFindFriends != null) {
                binding.btnFindFriends.setOnClickListener(view -> {
                    // The dialog is dismissed first, then the activity is started with sourceTag
                    // under the extra "isFromSource".
                    dismiss();
                    Intent intent = new Intent(getActivity(), ConnectionsActivityKt.class);
                    intent.putExtra("isFromSource", sourceTag);
                    startActivity(intent);
                    AppUtils.applyActivityTransition(getActivity(), true);
                });

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FindFriendsDialog newInstance(String sourceTag) {
            // Throws for a null tag, so newInstance never stores null in sourceTag.
            Intrinsics.checkNotNullParameter(sourceTag, "sourceTag");
            FindFriendsDialog dialog = new FindFriendsDialog();
            dialog.setSourceTag(sourceTag);
            return dialog;
        }

    }
}
