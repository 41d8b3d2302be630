/*
 * Lists contacts from the app-wide NorviRex config in a RecyclerView and lets the user call, email
 * or WhatsApp each one. onCreateView inflates the binding, and onViewCreated builds the adapter
 * from the config list, attaches it, then registers a touch listener that routes icon taps by view
 * id. The adapter fills each row and sets up the icons. The listener reads the tapped contact back
 * through getAdapter, so it relies on the adapter field that onViewCreated sets first.
 */
package com.norvirex.norvirex.association;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YourAppContactUsData;

import app.binding.YourAppContactBinding;

import java.util.List;

import utils.AppUtils;

public final class YourAppContactUsFragment extends Fragment {

    public YourAppContactBinding binding;
    public YourAppAdapterKt adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YourAppContactBinding.inflate(inflater, container, false);
        // Returning null here leaves the fragment without a view; onViewCreated is not called in
        // that case.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is gone keeps the fragment from holding view
        // references while its view is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<YourAppContactUsData> contactUsData = NorviRex.getInstance().getYourAppConfig().getContactUsData();
        // With no contact list in the config the adapter stays null, and the RecyclerView gets a
        // null adapter, showing no rows.
        adapter = contactUsData != null
                ? new YourAppAdapterKt(R.layout.raw_your_app_contact, contactUsData)
                : null;
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(adapter);
        }

        setupClickListeners();
    }

    public void setupClickListeners() {
        // Both guards are needed because the listener attaches to the RecyclerView held by the
        // binding.
        if (binding == null || binding.recyclerView == null) {
            return;
        }
        // Only child-view clicks are handled; the library reports them for the ids that convert
        // registers with addOnClickListener.
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Not used
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view != null && view.getId() == R.id.ivCall) {
                    YourAppContactUsData item = contactAt(position);
                    // Country code and number are joined with no separator, so "+44" and "7000"
                    // dial "+447000".
                    dialFrom(YourAppContactUsFragment.this, (item != null ? item.getCountryCode() : null) + "" + (item != null ? item.getMobile() : null));
                } else if (view != null && view.getId() == R.id.ivMail) {
                    YourAppContactUsData item = contactAt(position);
                    String email = item != null ? item.getEmail() : null;
                    // No email intent is started when the contact has no address.
                    if (email != null) {
                        emailFrom(YourAppContactUsFragment.this, email);
                    }
                } else if (view != null && view.getId() == R.id.ivWhatsApp) {
                    YourAppContactUsData item = contactAt(position);
                    // WhatsApp gets the same code-plus-number join as the call button, but uses
                    // the contact's WhatsApp number.
                    AppUtils.openWhatsApp(YourAppContactUsFragment.this.getActivity(), "", (item != null ? item.getCountryCode() : null) + "" + (item != null ? item.getWhatsappMobile() : null));
                }
            }

            // Contact at the given position, or null when the adapter or its data is missing
            private YourAppContactUsData contactAt(int position) {
                YourAppAdapterKt contactAdapter = YourAppContactUsFragment.this.getAdapter();
                List<YourAppContactUsData> items = contactAdapter != null ? contactAdapter.getData() : null;
                // The tapped position indexes the adapter's current list directly.
                return items != null ? items.get(position) : null;
            }
        });
    }

    // ---------------- Adapter ----------------

    public static final class YourAppAdapterKt extends BaseQuickAdapter<YourAppContactUsData, BaseViewHolder> {

        public YourAppAdapterKt(int layoutResId, List<YourAppContactUsData> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, YourAppContactUsData data) {
            // Name and role are set as text before the visibility flags below are applied.
            holder.setText(R.id.tvPersonName, data != null ? data.getName() : null);
            holder.setText(R.id.tvDesignation, data != null ? data.getRole() : null);

            String role = data != null ? data.getRole() : null;
            // Each setGone flag is true only when its field has non-whitespace text, so " " counts
            // as empty.
            holder.setGone(R.id.tvDesignation, !(role == null || role.trim().isEmpty()));
            String mobile = data != null ? data.getMobile() : null;
            holder.setGone(R.id.ivCall, !(mobile == null || mobile.trim().isEmpty()));
            String email = data != null ? data.getEmail() : null;
            holder.setGone(R.id.ivMail, !(email == null || email.trim().isEmpty()));
            String whatsappMobile = data != null ? data.getWhatsappMobile() : null;
            holder.setGone(R.id.ivWhatsApp, !(whatsappMobile == null || whatsappMobile.trim().isEmpty()));

            // Registering these ids is what lets onItemChildClick receive taps on the three icons.
            holder.addOnClickListener(R.id.ivCall);
            holder.addOnClickListener(R.id.ivMail);
            holder.addOnClickListener(R.id.ivWhatsApp);
        }
    }

    // ---------------- Helper Functions ----------------

    public static void dialFrom(YourAppContactUsFragment ctx, String mobile) {
        // Static helpers that forward to the instance methods, called from the anonymous listener
        // with the outer fragment.
        ctx.dialPhone(mobile);
    }

    public static void emailFrom(YourAppContactUsFragment ctx, String email) {
        ctx.sendEmail(email);
    }

    public void dialPhone(String mobile) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to start the dialer, such as no app handling it, ends in a toast instead
            // of a crash.
            AppUtils.showToast(getActivity(), getString(R.string.error_device_not_supported), 1, true);
        }
    }

    public void sendEmail(String email) {
        try {
            // The message/rfc822 type narrows the chooser to mail apps; subject and body start
            // empty. requireActivity throws when the fragment is detached, and that exception is
            // swallowed below.
            ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("message/rfc822")
                    .addEmailTo(email)
                    .setSubject("")
                    .setText("")
                    .setChooserTitle("Email")
                    .startChooser();
        } catch (Exception ignored) {
        }
    }

    /**
     * contactAt reads the tapped contact through this getter.
     */
    public YourAppAdapterKt getAdapter() {
        return adapter;
    }
}
