/*
 * Shows details about becoming a verified team, filled in from a server call. onCreate inflates
 * the binding, sets the up arrow and title, starts fetchVerifiedTeamDetails and wires both
 * buttons. The request's VerifiedTeamDetailsCallback later writes the heading, button labels,
 * animation and steps into this activity's binding, so binding must be assigned before the fetch
 * starts. Each button opens another screen and finishes this one.
 */
package com.norvirex.norvirex.team;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.sidemenu.TableToppersActivityKt;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import app.binding.BecomeCertifiedUmpireBinding;

import androidx.core.content.res.ResourcesCompat;

import utils.AppUtils;

import app.api.ApiClient;

public final class BecomeVerifiedTeamActivityKt extends BaseActivity {
    /**
     * Public so VerifiedTeamDetailsCallback can fill the views once the response arrives.
     */
    public BecomeCertifiedUmpireBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BecomeCertifiedUmpireBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.norvirex_verified_team));
        // Called after binding is assigned, since the callback writes into binding when the call
        // completes.
        fetchVerifiedTeamDetails();

        binding.btnSecondary.setOnClickListener(view -> {
            // The secondary button opens the table toppers screen with a transition and closes
            // this screen.
            startActivity(new Intent(BecomeVerifiedTeamActivityKt.this, TableToppersActivityKt.class));
            AppUtils.applyActivityTransition(BecomeVerifiedTeamActivityKt.this, true);
            finish();
        });

        binding.btnPrimary.setOnClickListener(view -> {
            Intent intent = new Intent(BecomeVerifiedTeamActivityKt.this, NewsFeedActivity.class);
            // The primary button hands a fixed URI to NewsFeedActivity as intent data rather than
            // as an extra.
            intent.setData(Uri.parse("https://teamapp.example/my-cricket/my-teams"));
            startActivity(intent);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With an action bar, the title is wrapped in a SpannableString over its whole length and
        // passed both to the action bar and, as plain text, to AppUtils.setActionBarTitle. Without
        // an action bar, the default activity title handling is used.
        if (getSupportActionBar() != null) {
            SpannableString ss = new SpannableString(title);
            ss.setSpan(ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_slab_regular), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(ss);

            AppUtils.setActionBarTitle(ss.toString(), getSupportActionBar(), BecomeVerifiedTeamActivityKt.this);
        } else {
            super.setTitle(title);
        }
    }

    public final void fetchVerifiedTeamDetails() {
        // The progress dialog is handed to the callback, which dismisses it when the response or
        // error arrives. The device id is passed as both the first and the third argument of the
        // request.
        Dialog dialog = AppUtils.showProgressDialog(this, true);

        ApiClient.enqueue("getNorviRexVerifiedTeamDetails", NorviRex.apiService.getVerifiedTeamDetails(AppUtils.getDeviceId(this), NorviRex.getInstance().getAccessToken2(), AppUtils.getDeviceId(this)), new VerifiedTeamDetailsCallback(dialog, this));
    }
}
