/*
 * Checks the home menu: its title and its eight rows in order. Rows 0 to 4 each start their screen
 * and finish the menu. Rows 5 to 7 send implicit intents out of the app and keep the menu open.
 * Share goes through a chooser wrapping a plain-text SEND, with the app name as subject and the
 * store page in the text. Rate us views the app's store page and More apps a developer page. When
 * nothing can handle these intents, the taps start nothing and do not crash.
 */
package com.selnenia.asiacupfixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selnenia.asiacupfixtures.activities.FixturesActivity;
import com.selnenia.asiacupfixtures.activities.HistoryActivity;
import com.selnenia.asiacupfixtures.activities.QualifierActivity;
import com.selnenia.asiacupfixtures.activities.TeamsActivity;
import com.selnenia.asiacupfixtures.activities.VenuesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The app's own store page, which both Share and Rate us use.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.selnenia.asiacupfixtures";

    @Test
    public void startShowsTheEightMenuRows() {
        Activity home = Screens.home();

        assertEquals("Asia Cup Fixtures", Screens.title(home));
        assertEquals(Arrays.asList("Teams", "Fixtures", "Qualifiers", "Venues", "History", "Share", "Rate us",
                "More apps"), Screens.rows(Screens.lists(home).get(0)));
    }

    @Test
    public void screenRowsOpenTheirScreenAndCloseTheMenu() {
        // An entry's index in this array equals its menu row.
        Class<?>[] screens = {TeamsActivity.class, FixturesActivity.class, QualifierActivity.class,
                VenuesActivity.class, HistoryActivity.class};
        for (int row = 0; row < screens.length; row++) {
            // A fresh home screen is needed for each row, because the tap finishes the menu.
            Activity home = Screens.home();
            Screens.tap(Screens.lists(home).get(0), row);

            assertEquals(screens[row].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        Activity home = tapMenu(5);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Asia Cup Fixtures", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link must be followed by a space within the text, not just appear at its end.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE + " "));
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateUsAndMoreAppsViewTheStorePagesAndKeepTheMenu() {
        Activity home = tapMenu(6);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        Screens.tap(Screens.lists(home).get(0), 7);
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the prefix is checked; the developer id after it is not.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertFalse(home.isFinishing());
    }

    @Test
    public void outsideRowsWithNothingToHandleThemDoNotCrash() {
        // With this set, Robolectric resolves each started intent against known activities and
        // throws when none matches, so the menu must cope with that for the test to pass.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity home = Screens.home();
        RecyclerView menu = Screens.lists(home).get(0);

        for (int row = 5; row <= 7; row++)
            Screens.tap(menu, row);

        // Nothing was recorded as started.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    private static Activity tapMenu(int row) {
        Activity home = Screens.home();
        Screens.tap(Screens.lists(home).get(0), row);
        return home;
    }
}
