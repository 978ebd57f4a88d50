/*
 * Builds the home menu. onCreate inflates the layout and installs the toolbar as the action bar
 * with the app name as its title. It then fills a vertical RecyclerView through MainAdapter, with
 * one HomeView per entry from getData. The position of a row in that list decides what a tap on it
 * does: rows 0 to 4 open screens, and rows 5 to 7 send Share, Rate us and More apps out of the
 * app.
 */
package com.selnenia.asiacupfixtures.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.adapters.MainAdapter;
import com.selnenia.asiacupfixtures.models.HomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the home menu. Every other screen comes back here by starting it again.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MAIN_ACTIVITY";
    /**
     * Set to this activity in onCreate before any view work, because both the layout manager and
     * the adapter take it.
     */
    private Context mContext;

    RecyclerView recyclerView;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        // Guards the case where no action bar is attached; the title is then simply not set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The eight menu rows never change after this point, so the list's size does not depend on
        // the adapter's content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new MainAdapter(mContext, getData()));
    }

    /**
     * The order is the one MainAdapter's switch acts on: a row's position picks its action.
     */
    private List<HomeView> getData() {
        List<HomeView> data = new ArrayList<>();
        // icons and titles are parallel arrays, and index i pairs icon i with title i. The loop
        // runs to icons.length, so titles must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException. Both arrays hold eight entries, from 0 Teams to 7 More
        // apps.
        int[] icons = {R.drawable.ic_teams, R.drawable.ic_fixtures, R.drawable.ic_qualifiers, R.drawable.ic_venues,
                R.drawable.ic_history, R.drawable.ic_share, R.drawable.ic_rate_us, R.drawable.ic_more_apps};
        String[] titles = {"Teams", "Fixtures", "Qualifiers", "Venues", "History", "Share", "Rate us", "More apps"};

        for (int i = 0; i < icons.length; i++)
            data.add(new HomeView(icons[i], titles[i]));

        return data;
    }
}
