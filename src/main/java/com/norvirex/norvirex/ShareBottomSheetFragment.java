/*
 * Lists the apps able to receive an ACTION_SEND share of the given MIME type, in a four-column
 * grid inside a bottom sheet. findShareApps asks PackageManager for those targets, and
 * ShareAppAdapter draws each one as an icon and label. Tapping an entry passes its package name to
 * shareTo. shareTo hands the bitmap and the argument values to Utils.startShareOnsocialMedia, then
 * closes the sheet. All text values come from the fragment arguments through getArg.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the apps that can take the share (the ACTION_SEND targets of the share
 * type). A tap shares the image and text straight to that app. Its arguments: extra_share_type,
 * dialog_title, extra_share_text, extra_is_share, extra_share_content_type and
 * extra_share_content_name (the event name and value of the share).
 */
public class ShareBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Kept only in this field and not in the arguments. A fragment that the framework re-creates
     * therefore has a null bitmap.
     */
    private Bitmap bitmap;

    /**
     * Sets no arguments. The caller adds them with setArguments, and without them every text is
     * empty, the type becomes text/plain, and isShare is true.
     */
    public static ShareBottomSheetFragment newInstance(@Nullable Bitmap bitmap) {
        ShareBottomSheetFragment fragment = new ShareBottomSheetFragment();
        fragment.bitmap = bitmap;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_bottom_sheet, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        RecyclerView rvShareApps = view.findViewById(R.id.rvShareApps);
        tvTitle.setText(getArg("dialog_title"));
        rvShareApps.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvShareApps.setAdapter(new ShareAppAdapter(findShareApps()));
        return view;
    }

    private String getArg(String key) {
        // Gives "" for missing arguments or a missing key, so callers never get null.
        return getArguments() != null ? getArguments().getString(key, "") : "";
    }

    private String shareType() {
        String type = getArg("extra_share_type");
        // An empty type falls back to plain text.
        return Utils.isEmptyString(type) ? "text/plain" : type;
    }

    private List<ResolveInfo> findShareApps() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(shareType());
        PackageManager pm = requireContext().getPackageManager();
        // Each ResolveInfo is one activity. An app with two share targets appears twice, and both
        // entries share to the same package.
        return new ArrayList<>(pm.queryIntentActivities(intent, 0));
    }

    private void shareTo(String packageName) {
        Context context = getActivity();
        // isShare is true when there are no arguments at all, and also when the key is absent.
        boolean isShare = getArguments() == null || getArguments().getBoolean("extra_is_share", true);
        Utils.startShareOnsocialMedia(context, bitmap, shareType(), getArg("dialog_title"), getArg("extra_share_text"), isShare,
                getArg("extra_share_content_type"), getArg("extra_share_content_name"), packageName);
        // Allowing state loss lets the sheet close even after the activity has saved its state,
        // for example once the target app has come to the front.
        dismissAllowingStateLoss();
    }

    private class ShareAppAdapter extends RecyclerView.Adapter<ShareAppAdapter.Holder> {
        private final List<ResolveInfo> apps;

        ShareAppAdapter(List<ResolveInfo> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_share_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ResolveInfo app = apps.get(position);
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            holder.ivAppIcon.setImageDrawable(app.loadIcon(pm));
            holder.tvAppName.setText(app.loadLabel(pm));
            // The listener is set on every bind because holders are recycled. Each listener
            // captures the app of its own row.
            holder.itemView.setOnClickListener(v -> shareTo(app.activityInfo.packageName));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivAppIcon;
            final TextView tvAppName;

            Holder(View itemView) {
                super(itemView);
                ivAppIcon = itemView.findViewById(R.id.ivAppIcon);
                tvAppName = itemView.findViewById(R.id.tvAppName);
            }
        }
    }
}
