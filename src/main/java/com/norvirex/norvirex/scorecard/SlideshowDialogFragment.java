/*
 * Shows a full-screen dialog that pages through a list of Media items and lets the user share the
 * current photo. onCreateView reads the "images", "position" and "isShare" arguments, builds the
 * adapter and jumps to the start page. The share icon is shown or hidden on the first page and
 * again on every page change, using the same rule. A tap on the icon checks storage permission,
 * then a BitmapDownloadTask fetches the image off the main thread, and shareBitmap opens a share
 * sheet with text taken from the host ScoreBoardActivity; if permission must be asked for first,
 * the permission result restarts the download.
 */
package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.HackyViewPager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

public class SlideshowDialogFragment extends DialogFragment {
    private HackyViewPager viewPager;
    private ImageSlideAdapter adapter;
    /**
     * Same list handed to the adapter; the page listener and share code index it by the pager's
     * current item, so it must cover every page index.
     */
    private ArrayList<Media> images;
    private int position = 0;
    /**
     * When true the share icon stays hidden on every page, whatever the media type.
     */
    private boolean isShare = false;
    private ImageView shareImage;

    public SlideshowDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Returns an instance with no arguments; the caller must set a Bundle with "images" and
     * "position" (and optionally "isShare") before showing, since onCreateView reads the list
     * without checking for a null Bundle.
     */
    public static SlideshowDialogFragment newInstance() {
        SlideshowDialogFragment f = new SlideshowDialogFragment();
        return f;
    }

    private void setPage(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Creates a temp_image folder under external storage, queues a DownloadManager request that
     * saves into the public temp_image directory, and returns the expected file path. The download
     * runs asynchronously, so the file may not exist yet when this returns.
     */
    public String file_download(String uRl) {
        String folderPath = "";
        try {
            folderPath = Environment.getExternalStorageDirectory() + "/temp_image";
            File direct = new File(folderPath);
            if (!direct.exists()) {
                direct.mkdirs();
            }

            DownloadManager mgr = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

            Uri downloadUri = Uri.parse(uRl);
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);
            // The millisecond timestamp prefix keeps names distinct between calls made in
            // different milliseconds.
            String fileName = System.currentTimeMillis() + "matchmedia.jpg";
            request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle("Share")
                    .setDescription("Something useful. No, really.")
                    .setDestinationInExternalPublicDir("/temp_image", fileName);

            mgr.enqueue(request);
            folderPath = folderPath + "/" + fileName;
        } catch (Exception e) {
            e.printStackTrace();
            // Reset so any failure, even one after the folder path was built, returns an empty
            // string.
            folderPath = "";
        }
        return folderPath;
    }


    /**
     * Picks one of four share texts by which of title and groundName are non-empty (both, neither,
     * only ground, only title), then opens the share sheet with the bitmap; it returns null on
     * every path.
     */
    private String shareBitmap(Bitmap bitmap) {
        try {
            String title = "";
            String groundName = "";
            String shareTxt = "";

            // For any other host activity both strings stay empty, so the no-parameter text is
            // used.
            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                title = ((ScoreBoardActivity) getActivity()).title;
                groundName = ((ScoreBoardActivity) getActivity()).groundName;
            }

            if (!title.equalsIgnoreCase("") && !groundName.equalsIgnoreCase("")) {
                shareTxt = getString(R.string.share_match_media, title, groundName);
            } else if (title.equalsIgnoreCase("") && groundName.equalsIgnoreCase("")) {
                shareTxt = getString(R.string.share_match_media_no_para);
            } else if (title.equalsIgnoreCase("")) {
                shareTxt = getString(R.string.share_match_media_ground, groundName);
            } else if (groundName.equalsIgnoreCase("")) {
                shareTxt = getString(R.string.share_match_media_match, title);
            }

            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(bitmap);
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            args.putString("extra_share_text", shareTxt);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Media share");
            args.putString("extra_share_content_name", "");

            shareBottomSheetFragment.setArguments(args);
            // Shown through the activity's fragment manager, so the sheet is not a child of this
            // dialog.
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns true at once when the permission is held or the SDK is below 23; otherwise it fires
     * request code 1 and returns false, leaving the download to onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Logger.v("SlideshowDialogFragment", "Permission is granted");
                return true;
            } else {

                Logger.v("SlideshowDialogFragment", "Permission is revoked");
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Logger.v("SlideshowDialogFragment", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // shareImage is already set because onCreateView runs before onActivityCreated.
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty-URL check is skipped when permission must first be requested, because
                // the && stops after the false result.
                if (isStoragePermissionGranted() && !Utils.isEmptyString(images.get(viewPager.getCurrentItem()).getMediaUrl())) {
                    new BitmapDownloadTask().execute(images.get(viewPager.getCurrentItem()).getMediaUrl());
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen theme with no title bar for the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        // Lets the activity rotate freely while the slideshow is open.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        viewPager = (HackyViewPager) v.findViewById(R.id.viewpager);
        if (getArguments() != null) {
            isShare = getArguments().getBoolean("isShare");
        }
        shareImage = v.findViewById(R.id.img_share);
        // The null check above guards only isShare; these reads assume the arguments exist.
        images = getArguments().getParcelableArrayList("images");
        position = getArguments().getInt("position");
        adapter = new ImageSlideAdapter(getActivity(), images);

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {

                // position is the page's offset from the centre: 0 for the centred page gives no
                // tilt, and a page half off to the right (0.5) turns -15 degrees.
                page.setRotationY(position * -30);

            }

        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        setPage(position);
        adapter.notifyDataSetChanged();

        // An empty list skips the check; a non-empty one assumes position is a valid index.
        if (images.size() > 0) {
            if (images.get(position).getIsPhoto() == 0 || isShare) {
                shareImage.setVisibility(View.GONE);
            } else {
                shareImage.setVisibility(View.VISIBLE);
            }
        }
        return v;
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Same rule as the first page: hide the icon for media whose getIsPhoto is 0 or when
            // isShare is set.
            if (images.get(position).getIsPhoto() == 0 || isShare) {
                shareImage.setVisibility(View.GONE);
            } else {
                shareImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in isStoragePermissionGranted; only the first result is
        // read because only one permission is asked for.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Restarts the share download for the page now showing, without the empty-URL
                // check the click handler makes.
                new BitmapDownloadTask().execute(images.get(viewPager.getCurrentItem()).getMediaUrl());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes the back key and dismisses the dialog; any other key returns false
                    // so default handling continues.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager,String tag){
        // Commits with commitAllowingStateLoss so showing still works after the activity has saved
        // its state, at the cost of the dialog being lost if that state is restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Non-static inner task, so it holds the fragment; the bitmap is passed from the background
     * step to onPostExecute through the field, not through the result value.
     */
    class BitmapDownloadTask extends AsyncTask<String, String, String> {
        Bitmap bitmap;

        @Override
        protected String doInBackground(String... strings) {
            bitmap = Utils.getBitmapfromUrl(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A failed fetch leaves bitmap null and nothing is shown.
            if (bitmap != null) {
                shareBitmap(bitmap);
            }
        }
    }

    /**
     * Does nothing until onCreateView has created the adapter. Only the adapter gets the new list;
     * the images field used by the page listener and share handlers keeps the list from the
     * arguments, and the log prints that old list's size. Any exception is swallowed.
     */
    public void updateData(ArrayList<Media> images) {
        if (adapter != null) {
            try {
                Logger.d("images " + this.images.size());
                adapter.updateData(images);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }
}
