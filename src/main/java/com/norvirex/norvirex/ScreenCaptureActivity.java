package com.norvirex.norvirex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens: an AppCompat activity that BaseActivity and MultiLingualBaseActivity
 * (and the screens that need neither) build on.
 */
public class ScreenCaptureActivity extends AppCompatActivity {
}
