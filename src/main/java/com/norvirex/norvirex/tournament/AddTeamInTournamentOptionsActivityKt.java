/*
 * Offers several ways to add teams to a tournament. Each option starts a child screen under the
 * one request code REQUEST_ADD_TEAM, passing the tournament id. Any RESULT_OK from a child is
 * passed on unchanged as this screen's result, and this screen then closes; a cancelled child
 * leaves it open. The WhatsApp invite builds a share text from the tournament name, an encoded
 * link and, when a PIN is set, the PIN shown on screen.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;

import app.binding.AddTeamOptionsBinding;
import utils.AppUtils;
import utils.ToastUtils;

/**
 * The ways to add teams to a tournament: search a team, pick from my teams, add a new team, scan
 * a team's QR code, or invite teams over WhatsApp (with the tournament PIN when one is set).
 * Whatever the chosen screen returns ("Selected Team", "from_search") goes back to the caller
 * (TournamentTeamFragment, request 13). Callers pass "tournament_id", "is_set_pin",
 * "is_tournament_match", "extra_tournament_name", "city_id", "association_id".
 */
public class AddTeamInTournamentOptionsActivityKt extends BaseActivity {
    /**
     * One code serves every option, so onActivityResult forwards the result without knowing which
     * option produced it.
     */
    public static final int REQUEST_ADD_TEAM = 21;
    public AddTeamOptionsBinding binding;
    public int tournamentId;
    public boolean isPinEnabled;
    public String tournamentName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTeamOptionsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.add_teams));
        // Falls back to 0 when the caller sent no "tournament_id".
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        isPinEnabled = getIntent().getBooleanExtra("is_set_pin", false);
        tournamentName = getIntent().getStringExtra("extra_tournament_name");
        // The PIN row is shown only when "is_set_pin" is true.
        binding.rtlSharePin.setVisibility(isPinEnabled ? View.VISIBLE : View.GONE);

        // Making the field non-focusable stops it from opening the keyboard, so a tap opens
        // SearchActivity instead.
        binding.viewSearch.searchField.setFocusable(false);
        binding.viewSearch.searchField.setOnClickListener(v -> searchTeam(false));
        binding.viewSearch.getRoot().setOnClickListener(v -> searchTeam(false));
        // Adding a new team reuses the team search with its add option turned on.
        binding.lnrAddNewTeams.setOnClickListener(v -> searchTeam(true));
        binding.lnrAddFromMyTeams.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonFragmentContainerActivityKt.class);
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MY_TEAMS_CRIC_PAY);
            intent.putExtra("tournament_id", tournamentId);
            startActivityForResult(intent, REQUEST_ADD_TEAM);
            AppUtils.applyActivityTransition(this, true);
        });
        binding.lnrAddViaQrCode.setOnClickListener(v -> {
            Intent intent = new Intent(this, BarcodeScannerActivityKt.class);
            intent.putExtra("barcodeScanType", "team");
            intent.putExtra("tournament_id", tournamentId);
            startActivityForResult(intent, REQUEST_ADD_TEAM);
            AppUtils.applyActivityTransition(this, true);
        });
        binding.lnrShareWhatsApp.setOnClickListener(v -> inviteTeams());
    }

    /**
     * The team search, with its add option when a new team is to be made.
     */
    public final void searchTeam(boolean addNew) {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("extra_search_type", "team");
        intent.putExtra("tournament_id", tournamentId);
        // Defaults to true when the caller did not send "is_tournament_match".
        intent.putExtra("is_tournament_match", getIntent().getBooleanExtra("is_tournament_match", true));
        intent.putExtra("isSelectTeam", true);
        intent.putExtra("hasAddOption", addNew);
        startActivityForResult(intent, REQUEST_ADD_TEAM);
        AppUtils.applyActivityTransition(this, true);
    }

    public final void inviteTeams() {
        // The tournament name is URI-encoded so that spaces or slashes in it cannot break the
        // link's path.
        String link = "https://scoreapp.example/tournament/" + tournamentId + "/" + Uri.encode(tournamentName);
        // The PIN is taken from the text on screen. An empty PIN, whether the feature is off or
        // the text is blank, adds no PIN line to the message.
        String pin = isPinEnabled ? binding.tvPin.getText().toString() : "";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package limits the share to WhatsApp; if it is not installed, startActivity
        // throws and the catch shows a toast instead.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_team_in_tournament_msg, tournamentName, link)
                + (AppUtils.isEmptyString(pin) ? "" : "\n" + getString(R.string.share_pin) + ": " + pin));
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showError(this, getString(R.string.app_not_installed_msg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TEAM && resultCode == Activity.RESULT_OK) {
            // A child that returns no data still produces a non-null empty intent for the caller.
            setResult(Activity.RESULT_OK, data != null ? data : new Intent());
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishActivity(this);
    }
}
