/*
 * Walks the app according to the menu and pick properties. run starts FixturesServer as the proxy
 * and shows the home screen. Then, for each property it is given, it taps the first row whose text
 * contains that value and shows the screen the tap leads to. show waits until every list on the
 * screen has an adapter before it prints. tapRowShowing finds the row and logs any intent that
 * leaves the app, and describe turns such an intent into one line.
 */
package com.selnenia.asiacupfixtures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.FixturesServer;

/**
 * The app's start here, where Robolectric is its host (the README's start command):
 * mvn -B -q test -Dtest=AppLauncher [-Dmenu="<menu title>" [-Dpick="<text of a row>"]]
 * Starts MainActivity as the launcher would, taps the menu row titled `menu`, then the first row
 * of the next screen that shows `pick`, and prints each screen: its title and its rows, or the
 * toast, or what a tap started outside the app. The fixtures stand-in (stubs/) serves the
 * Fixtures screen. Its name keeps surefire from running it with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        FixturesServer server = new FixturesServer(new File("stubs/fixtures"));
        server.useAsProxy();
        // The finally block stops the server whether the walk ends early, finishes or throws.
        try {
            Activity screen = show(Screens.home());
            // The properties are taken in order, menu first and then pick. A missing property ends
            // the walk, so pick without menu does nothing. A null screen also ends it, which
            // happens when no row matched or the tap left the app.
            for (String wanted : new String[]{System.getProperty("menu"), System.getProperty("pick")}) {
                if (wanted == null || screen == null)
                    return;
                screen = show(tapRowShowing(screen, wanted));
            }
        } finally {
            server.stop();
        }
    }

    private static Activity tapRowShowing(Activity screen, String wanted) {
        for (RecyclerView list : Screens.lists(screen)) {
            List<String> rows = Screens.rows(list);
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).contains(wanted)) {
                    Screens.tap(list, i);
                    // peek leaves the intent queued, so Screens.next can still take it below. A
                    // null component marks an implicit intent, such as Share or a store page.
                    Intent started = shadowOf(screen).peekNextStartedActivity();
                    if (started != null && started.getComponent() == null)
                        System.out.println("started: " + describe(started));
                    // Returns null for an intent without a component, which ends the walk in run.
                    return Screens.next(screen);
                }
            }
        }
        System.out.println("no row shows \"" + wanted + "\"");
        return null;
    }

    private static Activity show(Activity screen) throws InterruptedException {
        if (screen == null)
            return null;
        // Waits up to ten seconds for every list to have its adapter, because a screen may set it
        // late, as Fixtures does after its request.
        Screens.waitFor(() -> Screens.lists(screen).stream().allMatch(list -> list.getAdapter() != null));
        System.out.println("== " + Screens.title(screen));
        // This is the latest toast of the whole process, such as the Fixtures screen's connection
        // message.
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // The numbers run on across all lists on the screen. On Teams, for example, group B's
        // first row prints as [4] after group A's three rows.
        int number = 1;
        for (RecyclerView list : Screens.lists(screen))
            for (String row : Screens.rows(list))
                System.out.println("  [" + number++ + "] " + row);
        return screen;
    }

    private static String describe(Intent intent) {
        // A chooser carries the real intent in EXTRA_INTENT, so Share prints as the CHOOSER action
        // of a text/plain SEND with its subject and text. Any other intent prints its action and
        // data URI.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null)
            return intent.getAction() + " of " + inner.getAction() + " " + inner.getType()
                    + ", subject \"" + inner.getStringExtra(Intent.EXTRA_SUBJECT)
                    + "\", text \"" + inner.getStringExtra(Intent.EXTRA_TEXT).trim() + "\"";
        return intent.getAction() + " " + intent.getData();
    }
}
