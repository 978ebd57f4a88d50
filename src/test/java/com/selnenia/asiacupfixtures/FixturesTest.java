/*
 * Tests the Fixtures screen against FixturesServer. With served matches, the rows show the
 * server's data, each team flag is fetched from the image host, and the list is cached in
 * Utils.matchesList, so a second getData sends no second POST. With no usable answer, a stopped
 * server or no connection, the screen shows its thirteen built-in fixtures and a connection toast.
 * Each check opens Fixtures by tapping row 1 of a fresh home screen, and @After stops whatever
 * server is left running.
 */
package com.selnenia.asiacupfixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnenia.asiacupfixtures.activities.FixturesActivity;
import com.selnenia.asiacupfixtures.adapters.FixturesAdapter;
import com.selnenia.asiacupfixtures.utils.Utils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.FixturesServer;

@RunWith(RobolectricTestRunner.class)
public class FixturesTest {

    /**
     * These are the column heads of fixtures.tsv, named after the Match.Data fields. Each data row
     * must give all nine tab-separated columns, and the short row below does not.
     */
    private static final String HEADER = "tname1\ttname2\timgTname1\timgTname2\tmatchNum\tgroupName\tdate\ttime\tvenue\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FixturesServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
    }

    @Test
    public void serverMatchesShowWithTheirFlagsAndStayCachedOnTheScreen() throws Exception {
        server = new FixturesServer(new File("stubs/fixtures"));
        server.useAsProxy();
        FixturesActivity fixtures = openFixtures();
        List<String> expected = Arrays.asList(
                "India | Pakistan | 1st Match - Group A | Sep 19 2018 | 5:00 pm PKT, at Dubai",
                "Sri Lanka | Afghanistan | 2nd Match - Group B | Sep 17 2018 | 5:00 pm PKT, at Abu Dhabi",
                "Bangladesh | Hong Kong | 3rd Match - Super Four | Sep 21 2018 | 3:30 pm PKT, at Dubai");

        // Each expected row joins the visible texts with " | ": team names, match, date, then time
        // and venue.
        assertEquals(expected, Screens.rows(list(fixtures)));
        assertEquals(View.GONE, fixtures.findViewById(R.id.progressbar).getVisibility());
        assertEquals("POST " + FixturesServer.FIXTURES_PATH, server.requests.get(0));
        // Flags load on other threads, so the test waits for the third match's second flag and
        // then checks the other five were requested.
        Screens.waitFor(() -> server.requests.contains("GET /asiacup/hong_kong.png"));
        assertTrue(server.requests.containsAll(Arrays.asList("GET /asiacup/india.png", "GET /asiacup/pakistan.png",
                "GET /asiacup/srilanka.png", "GET /asiacup/afghanistan.png", "GET /asiacup/bangladesh.png")));
        // All three served matches are now cached process-wide.
        assertEquals(3, Utils.matchesList.size());

        // A second load on the same screen must reuse the cache: the rows stay equal and the log
        // still holds one POST.
        fixtures.getData();
        Screens.idle();
        assertEquals(expected, Screens.rows(list(fixtures)));
        assertEquals(1, server.requests.stream().filter(request -> request.startsWith("POST")).count());
    }

    @Test
    public void withoutUsableMatchesTheBuiltInFixturesShow() throws Exception {
        // status false (no data file), HTTP 500 (a row short of columns), an empty list
        for (String data : new String[]{null, HEADER + "India\tPakistan\n", HEADER}) {
            File dataFolder = folder.newFolder();
            if (data != null)
                Files.write(new File(dataFolder, "fixtures.tsv").toPath(), data.getBytes(StandardCharsets.UTF_8));
            server = new FixturesServer(dataFolder);
            server.useAsProxy();
            assertShowsBuiltInFixtures(openFixtures());
            server.stop();
        }
        // the proxy still names the stopped server: unreachable
        assertShowsBuiltInFixtures(openFixtures());

        server = new FixturesServer(new File("stubs/fixtures"));
        server.useAsProxy();
        // Offline is set before opening, so the screen must never reach the server, which the
        // empty request log confirms.
        Screens.offline();
        FixturesActivity fixtures = openFixtures();
        assertShowsBuiltInFixtures(fixtures);
        assertTrue(server.requests.isEmpty());

        // A FixturesAdapter made from the activity alone holds no rows, so the thirteen rows above
        // come only from what the screen gave it.
        list(fixtures).setAdapter(new FixturesAdapter(fixtures));
        assertTrue(Screens.rows(list(fixtures)).isEmpty());
    }

    private static void assertShowsBuiltInFixtures(FixturesActivity fixtures) {
        List<String> rows = Screens.rows(list(fixtures));
        // The same toast shows for every fallback, whatever caused it.
        assertEquals("check internet connection", ShadowToast.getTextOfLatestToast());
        // There are thirteen built-in rows: the first is a group B match, and the last is the
        // final, whose teams read TBA.
        assertEquals(13, rows.size());
        assertEquals("Bangladesh | Sri Lanka | 1st Match - Group B | Sep 15 2018 | 10:00 am PKT, at Dubai", rows.get(0));
        assertEquals("TBA | TBA | Final Match - Final | Sep 28 2018 | 10:00 am PKT, at Dubai", rows.get(12));
        assertEquals(View.GONE, fixtures.findViewById(R.id.progressbar).getVisibility());
    }

    private static FixturesActivity openFixtures() throws InterruptedException {
        // Cleared so that each open checks only the toast it caused.
        ShadowToast.reset();
        Activity home = Screens.home();
        // Row 1 of the home menu is Fixtures.
        Screens.tap(Screens.lists(home).get(0), 1);
        FixturesActivity fixtures = (FixturesActivity) Screens.next(home);
        // The adapter arrives only after the request succeeds or fails, so the test waits for it.
        Screens.waitFor(() -> list(fixtures).getAdapter() != null);
        return fixtures;
    }

    private static RecyclerView list(Activity fixtures) {
        return fixtures.findViewById(R.id.recycler_view);
    }
}
