/*
 * Checks, for each screen the menu leads to, that the back key and the toolbar's up arrow both
 * start the previous screen and finish the current one. Squad goes back to Teams, and every other
 * screen goes back to MainActivity. It also checks that the ad banner is VISIBLE while online and
 * GONE offline. Each screen is opened directly with a one-item match cache and India selected, so
 * Fixtures has data without a request and Squad has a team to show.
 */
package com.selnenia.asiacupfixtures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.selnenia.asiacupfixtures.activities.FixturesActivity;
import com.selnenia.asiacupfixtures.activities.HistoryActivity;
import com.selnenia.asiacupfixtures.activities.MainActivity;
import com.selnenia.asiacupfixtures.activities.QualifierActivity;
import com.selnenia.asiacupfixtures.activities.SquadActivity;
import com.selnenia.asiacupfixtures.activities.TeamsActivity;
import com.selnenia.asiacupfixtures.activities.VenuesActivity;
import com.selnenia.asiacupfixtures.models.Match;
import com.selnenia.asiacupfixtures.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Leaving every screen (no interstitial ever loads here) and its banner by connection. */
@RunWith(RobolectricTestRunner.class)
public class LeavingAndBannerTest {

    /**
     * Each type here is opened fresh, so the order only sets the order of failures.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(TeamsActivity.class,
            SquadActivity.class, FixturesActivity.class, QualifierActivity.class, VenuesActivity.class,
            HistoryActivity.class);

    @Before
    public void startApp() {
        Screens.home();
        // home() clears the selected team, so India is set again afterwards for Squad to have a
        // squad.
        Utils.selectedTeamName = Utils.india;
    }

    @Test
    public void backKeyAndToolbarArrowLeaveForTheScreenBefore() {
        for (Class<? extends Activity> type : SCREENS) {
            // The expected target is Teams for Squad and the home menu for everything else.
            String back = (type == SquadActivity.class ? TeamsActivity.class : MainActivity.class).getName();

            Activity byKey = openWithCachedMatch(type);
            // An activity acts on the back key when it is released, so both the press and the
            // release are dispatched.
            byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            byKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(back, shadowOf(byKey).getNextStartedActivity().getComponent().getClassName());
            assertTrue(type.getSimpleName(), byKey.isFinishing());

            Activity byArrow = openWithCachedMatch(type);
            // The first touchable view in the toolbar is taken to be its navigation arrow.
            ImageButton arrow = (ImageButton) ((View) byArrow.findViewById(R.id.toolbar)).getTouchables().get(0);
            arrow.performClick();
            assertEquals(back, shadowOf(byArrow).getNextStartedActivity().getComponent().getClassName());
            assertTrue(type.getSimpleName(), byArrow.isFinishing());
            // After leaving, the cache is empty only when the screen was Fixtures; leaving any
            // other screen keeps the single cached match.
            assertEquals(type != FixturesActivity.class, !Utils.matchesList.isEmpty());
        }
    }

    @Test
    public void bannerShowsOnlineAndCollapsesOffline() {
        for (Class<? extends Activity> type : SCREENS)
            assertEquals(type.getSimpleName(), View.VISIBLE, openWithCachedMatch(type).findViewById(R.id.adView).getVisibility());
        // Offline stays in effect for every screen opened after this point in the test.
        Screens.offline();
        for (Class<? extends Activity> type : SCREENS)
            assertEquals(type.getSimpleName(), View.GONE, openWithCachedMatch(type).findViewById(R.id.adView).getVisibility());
    }

    /** Online, Fixtures shows the cached list and asks no server. */
    private static Activity openWithCachedMatch(Class<? extends Activity> type) {
        // A new mutable list is made each time because leaving Fixtures empties the cache; its one
        // Data has every field null.
        Utils.matchesList = new ArrayList<>(Arrays.asList(new Match.Data()));
        return Screens.open(type);
    }
}
