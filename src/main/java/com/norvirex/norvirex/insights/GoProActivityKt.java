package com.norvirex.norvirex.insights;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry of the Go Pro screen that the app starts from everywhere ("pro_from_tag", "isProFromType",
 * "isProFromTypeId", "insights_promo_code", ...): opens the Go Pro plans screen
 * (GoProABTestingActivityKtV1) with the same extras, and passes its result back.
 */
public class GoProActivityKt extends AppCompatActivity {

    private static final int REQUEST_GO_PRO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, GoProABTestingActivityKtV1.class);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivityForResult(intent, REQUEST_GO_PRO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GO_PRO) {
            setResult(resultCode, data);
            finish();
        }
    }
}
