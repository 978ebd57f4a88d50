/*
 * Drives the app through Robolectric's main looper. home resets the shared Utils state and starts
 * MainActivity, and open builds an activity through its whole start-up. tap and row scroll a list
 * before they click or read a row, and next turns the intent a screen started into that screen.
 * lists, rows and title walk the view tree through collect. Each step that changes the UI ends in
 * idle, and waitFor also sleeps so other threads can deliver their results.
 */
package com.selnenia.asiacupfixtures;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.activities.MainActivity;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: start it from MainActivity, tap a row, open
 * the screen that the tap started, and read what a screen shows. Shared by the tests and
 * AppLauncher.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from its launcher, with the process-wide state of a fresh start. */
    public static MainActivity home() {
        // Picasso takes its context from this provider, and Robolectric does not create content
        // providers by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Utils statics outlive activities and tests within one process, so every start clears the
        // match cache and the selected team.
        Utils.matchesList = new ArrayList<>();
        Utils.selectedTeamName = "";
        // Matches the launcher's start: ACTION_MAIN aimed at MainActivity in the app's package.
        return open(new Intent(Intent.ACTION_MAIN).setClassName("com.selnenia.asiacupfixtures",
                MainActivity.class.getName()), MainActivity.class);
    }

    /** Opens a screen by its explicit intent, as the app's own screens start each other. */
    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent().setClassName("com.selnenia.asiacupfixtures", type.getName()), type);
    }

    /** Builds and shows the activity that an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup takes the activity through create, start, resume and becoming visible, and idle
        // then runs any work it posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the activity started last, or returns null when it started none of ours. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // There is no component when nothing was started or when the intent is implicit, such as
        // Share or a store page.
        if (intent == null || intent.getComponent() == null)
            return null;
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            return open(intent, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps row `position` of the list, scrolled into view first. */
    public static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The view of row `position`, scrolled into view and laid out. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and idled first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The lists on a screen, top to bottom. */
    public static List<RecyclerView> lists(Activity activity) {
        List<RecyclerView> found = new ArrayList<>();
        // Searching from the decor view in pre-order yields the lists in view-tree order.
        collect(activity.getWindow().getDecorView(), RecyclerView.class, found);
        return found;
    }

    /** Each row of a list as its shown texts joined with " | ", in order. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Each row is scrolled into view and its TextViews are taken in tree order. Texts "2.",
        // "X" and "Bowler" would give "2. | X | Bowler", and texts that are INVISIBLE or GONE are
        // left out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<TextView> texts = new ArrayList<>();
            collect(row(list, i), TextView.class, texts);
            StringBuilder row = new StringBuilder();
            for (TextView text : texts)
                if (text.getVisibility() == View.VISIBLE)
                    row.append(row.length() > 0 ? " | " : "").append(text.getText());
            rows.add(row.toString());
        }
        return rows;
    }

    /** Takes away every connection that Utils checks. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile, Wi-Fi and the active network are all cleared, so no check of any of them finds a
        // connection.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    public static String title(Activity activity) {
        List<Toolbar> toolbars = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Toolbar.class, toolbars);
        // Reads the first Toolbar found; a screen without one throws IndexOutOfBoundsException,
        // and a null title becomes "null".
        return String.valueOf(toolbars.get(0).getTitle());
    }

    /** Runs the main thread's due work, and lets the frame clock move so views lay out. */
    public static void idle() {
        // Advances the looper clock by 50 ms and runs every task due within that time, frame
        // callbacks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main thread until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, which is ten seconds. On timeout nothing is thrown, and the
        // caller's own assertion fails instead.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // A last idle runs whatever the main thread still has pending, even when the condition
        // held at once.
        idle();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Pre-order, depth-first: a parent comes before its children, and children come in index
        // order.
        if (type.isInstance(view))
            found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), type, found);
    }
}
