/*
 * Screen where the user picks a profile photo, previews it, then moves on to ProfileActivity. It
 * passes along the phone number it was started with. One PhotoChooser, created in onCreate, drives
 * the choice and receives the activity and permission results that the activity forwards to it.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;

import utils.AppUtils;
import s6.PhotoChooser;

public class ChoosePhotoActivity extends ScreenCaptureActivity {


    @BindView(R.id.imgVProfilePicture)
    ImageView imgProfilePhoto;
    public PhotoChooser photoChooser;

    /**
     * Carries the "phone_no" extra forward unchanged and does not finish, so Back returns here.
     */
    public void btnDoneClick(View view) {

        Intent intent = new Intent(ChoosePhotoActivity.this, ProfileActivity.class);
        intent.putExtra("phone_no", getIntent().getStringExtra("phone_no"));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_photo);
        ButterKnife.bind(this);
        // Created after binding; the photo button and both result callbacks use it, so it must
        // exist before any of them run.
        photoChooser = new PhotoChooser(this);
    }

    public void btnChoosePhotoFromCameraorGallery(View view) {
        photoChooser.choosePhoto(new PhotoChooser.PhotoChosenListener() {
            @Override
            public void onPhotoChosen(Uri uri, String path) {
                // The chosen photo's file path is loaded into the preview image.
                AppUtils.loadImage(path, imgProfilePhoto);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to photoChooser, which sorts out its own request codes.
        photoChooser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        photoChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
