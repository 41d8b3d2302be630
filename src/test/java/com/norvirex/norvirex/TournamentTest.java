package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.norvirex.norvirex.association.AssociationActivity;
import com.norvirex.norvirex.association.AssociationFragment;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.tournament.AllRepresentativeFragment;
import com.norvirex.norvirex.tournament.RepresentativesActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.adapter.TabPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.host.ProgramHost;
import stubs.server.StandInServer;

/** Issue 10, jobs 2-4: tournament detail, running a tournament, associations. */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer server;
    File data;
    ProgramHost host = new ProgramHost();

    @Before
    public void startServer() throws Exception {
        data = TestData.copy(tmp.getRoot());
        server = TestData.server(data);
        PlayersTest.withLatency(server);
        TestData.signedIn(TestData.USER);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The Intent TournamentListFragment's row click builds (the dashboard's tournaments tab). */
    private TournamentMatchesActivity openTournament(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", id);
        TournamentMatchesActivity screen = (TournamentMatchesActivity) host.open(intent);
        host.idle(2500);
        return screen;
    }

    @Test
    public void detailShowsHeaderTeamsAndPointsTable() throws Exception {
        TestData.write(data, "tournament/get-tournament-detail/5", "{\"status\": true, \"data\": {\"tournament_id\": 5,"
                + " \"name\": \"Harare Cup\", \"from_date\": \"2026-01-01\", \"to_date\": \"2026-01-20\", \"city_name\": \"Harare\","
                + " \"teams\": [{\"team_id\": 11, \"team_name\": \"Lions\"}, {\"team_id\": 12, \"team_name\": \"Eagles\"}]}}");
        TestData.write(data, "tournament/get-tournament-standing/5", "{\"status\": true, \"data\": [{\"group\": \"Group A\","
                + " \"standing\": [{\"team_id\": 11, \"team_name\": \"Lions\", \"matches\": \"2\", \"won\": \"2\", \"lost\": \"0\","
                + " \"points\": \"4\", \"net_run_rate\": \"+1.250\"}, {\"team_id\": 12, \"team_name\": \"Eagles\", \"matches\": \"2\","
                + " \"won\": \"0\", \"lost\": \"2\", \"points\": \"0\", \"net_run_rate\": \"-1.250\"}]}]}");
        TournamentMatchesActivity screen = openTournament(5);

        assertEquals("Harare Cup", screen.tvPlayerName.getText().toString());
        assertEquals("Harare | 2026-01-01 - 2026-01-20", screen.txt_date.getText().toString());
        assertEquals(View.GONE, screen.vHide.getVisibility());
        assertEquals(2, screen.teamFragment.teamAdapter.getData().size());
        assertEquals("Eagles", screen.teamFragment.teamAdapter.getData().get(1).getName());
        // points table: the group header and its two rows
        screen.viewPager.setCurrentItem(3);
        host.idle(500);
        app.adapter.StandingsAdapter table = (app.adapter.StandingsAdapter) ((androidx.recyclerview.widget.RecyclerView)
                screen.standingsFragment.rootView.findViewById(R.id.rvStandings)).getAdapter();
        assertEquals(3, table.getItemCount());
        assertEquals("Group A", table.getData().get(0).header);
        assertEquals("Eagles", table.getData().get(2).t.getTeamName());
        assertEquals("-1.250", table.getData().get(2).t.getNetRunRate());

        // a tournament the server does not know: the error cover stays up
        TournamentMatchesActivity unknown = openTournament(6);
        assertEquals(View.VISIBLE, unknown.vHide.getVisibility());
    }

    /** Lets answers arrive and the screens' delayed loads (Handler.postDelayed) run, as time passes on a device. */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            host.idle(700);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Associations as the news feed's DISTRICT_ASSOCIATION card opens them (a search finds none); then the representatives. */
    @Test
    public void associationsListAndSearch() throws Exception {
        TestData.write(data, "association/get-associations", "{\"status\": true, \"data\": [{\"association_id\": 31,"
                + " \"name\": \"Mashonaland Cricket\", \"cities\": \"Harare\"}, {\"association_id\": 32,"
                + " \"name\": \"Matabeleland Cricket\", \"cities\": \"Bulawayo\"}]}");
        TestData.write(data, "association/get-associations-quick-search/zzz/2", "{\"status\": true, \"data\": []}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class).putExtra("position", 1);
        AssociationActivity screen = (AssociationActivity) host.open(intent);
        settle();

        AssociationFragment district = (AssociationFragment) screen.pagerAdapter.getFragment(1);
        assertEquals("category=2", server.lastCall("association/get-associations").query.replaceAll("&.*", ""));
        assertEquals(2, district.newsList.size());
        assertEquals("Matabeleland Cricket", district.newsList.get(1).getName());

        ((android.widget.EditText) district.getView().findViewById(R.id.edtToolSearch)).setText("zzz");
        host.idle(2000);
        settle();
        List<String> texts = ProgramHost.visibleTexts(district.getView());
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.no_team_found)));

        // representatives, from the side menu's item (no extras): one tab per role, each listing its people
        TestData.write(data, "association/get-association-officials/5", "{\"status\": true, \"data\": {\"officials_data\": ["
                + "{\"key\": \"Umpires\", \"values\": [{\"name\": \"Langton Rusere\", \"designation\": \"Umpire\"},"
                + " {\"name\": \"Forster Mutizwa\", \"designation\": \"Umpire\"}]},"
                + " {\"key\": \"Scorers\", \"values\": [{\"name\": \"Tatenda Chari\", \"designation\": \"Scorer\"}]}]}}");
        RepresentativesActivity officials = (RepresentativesActivity) host.open(new Intent(RuntimeEnvironment.getApplication(),
                RepresentativesActivity.class));
        settle();
        com.google.android.material.tabs.TabLayout tabs = officials.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        androidx.viewpager.widget.ViewPager pages = officials.findViewById(R.id.viewPager);
        TabPagerAdapter adapter = (TabPagerAdapter) pages.getAdapter();
        assertEquals("Scorers", adapter.getPageTitle(1).toString());
        AllRepresentativeFragment umpires = (AllRepresentativeFragment) adapter.getItem(0);
        assertEquals(2, umpires.getAdapter().getData().size());
        assertEquals("Forster Mutizwa", umpires.getAdapter().getData().get(1).getName());

    }

    /** Register a tournament, as the association detail's primary button opens the form (association_id). */
    @Test
    public void registerTournamentOpensIt() throws Exception {
        TestData.write(data, "tournament/create-tournament", "{\"status\": true, \"message\": \"Created\", \"data\": {\"tournament_id\": 9}}");
        TournamentRegistrationActivity form = (TournamentRegistrationActivity) host.open(new Intent(RuntimeEnvironment.getApplication(),
                TournamentRegistrationActivity.class).putExtra("association_id", "5"));
        // no name yet: the form says so and sends nothing
        form.btnRegister.performClick();
        assertEquals(form.getString(R.string.error_please_enter_name), String.valueOf(form.edtTournamentName.getError()));
        assertEquals(null, server.lastCall("tournament/create-tournament"));

        form.edtTournamentName.setText("Harare Cup");
        form.tvCity.performClick();
        Intent cityPick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        City city = new City();
        city.setPkCityId(3);
        city.setCityName("Harare");
        shadowOf(form).receiveResult(cityPick, Activity.RESULT_OK, new Intent().putExtra("city_id", city));
        form.tvStartDate.setText("2026-01-01"); // as the date pickers set them
        form.tvEndDate.setText("2026-01-20");
        form.edtOrganizerNumber.setText("9876543210");
        form.btnRegister.performClick();
        Activity next = host.next(5000);

        JsonObject sent = JsonParser.parseString(server.lastCall("tournament/create-tournament").body).getAsJsonObject();
        assertEquals("Harare Cup", sent.get("name").getAsString());
        assertEquals(3, sent.get("city_id").getAsInt());
        assertEquals("Tendai", sent.get("organizer_name").getAsString());
        assertEquals("5", sent.get("association_id").getAsString());
        assertTrue(next instanceof TournamentMatchesActivity);
        assertEquals(9, next.getIntent().getIntExtra("tournamentId", 0));
    }
}
