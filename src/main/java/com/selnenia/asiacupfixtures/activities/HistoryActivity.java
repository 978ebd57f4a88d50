/*
 * Shows a fixed list of 13 past tournament winners, built locally in getData and shown with
 * HistoryAdapter, with no network data involved. Like the other screens, it loads a banner ad
 * shown only when connected at creation. It also preloads an interstitial: leaving by the toolbar
 * arrow or the back key shows that ad if ready and returns to MainActivity once it closes, or at
 * once if not ready.
 */
package com.selnenia.asiacupfixtures.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.adapters.HistoryAdapter;
import com.selnenia.asiacupfixtures.models.History;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {

    private static final String TAG = "WINNERS_ACTIVITY";
    private Context mContext;
    private Utils mUtils;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    RecyclerView recyclerView;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        mContext = this;
        mUtils = new Utils(mContext);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Asia Cup Winners");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackInterstitial();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Built synchronously from local arrays, so the list appears without a progress indicator.
        HistoryAdapter adapter = new HistoryAdapter(mContext, getData());
        recyclerView.setAdapter(adapter);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Visibility is decided from connectivity at creation only; the banner is requested
        // regardless.
        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Returning to the main screen waits until the user dismisses the interstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goBack();
            }
        });
    }

    /**
     * Starts MainActivity and finishes this screen; unlike the fixtures screen, it leaves the
     * shared match cache untouched.
     */
    private void goBack() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * Only a loaded ad is shown; otherwise the screen leaves immediately.
     */
    private void goBackInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        goBackInterstitial();
    }

    /**
     * Zips five parallel arrays by index into History objects, with the loop bounded by
     * flag.length, so each array needs at least as many entries as flag. For example, i = 3 yields
     * the India flag, team "India", host "India" and title "Asia Cup".
     */
    private List<History> getData() {
        List<History> data = new ArrayList<>();
        // Each flag must correspond to the team name at the same index.
        int[] flag = { R.drawable.flag_india, R.drawable.flag_srilanka, R.drawable.flag_india, R.drawable.flag_india,
                R.drawable.flag_india, R.drawable.flag_srilanka, R.drawable.flag_pakistan, R.drawable.flag_srilanka,
                R.drawable.flag_srilanka, R.drawable.flag_india, R.drawable.flag_pakistan, R.drawable.flag_srilanka,
                R.drawable.flag_india };
        String[] team = { "India", "Sri Lanka", "India", "India", "India", "Sri Lanka", "Pakistan", "Sri Lanka",
                "Sri Lanka", "India", "Pakistan", "Sri Lanka", "India" };
        String[] host = { "UAE", "Sri Lanka", "Bangladesh", "India", "UAE", "Sri Lanka", "Bangladesh", "Sri Lanka",
                "Pakistan", "Sri Lanka", "Bangladesh", "Bangladesh", "Bangladesh" };
        String[] tourney = { "Rothmans Asia Cup", "John Player Gold Leaf Trophy (Asia Cup)", "Wills Asia Cup",
                "Asia Cup", "Pepsi Asia Cup", "Pepsi Asia Cup", "Asia Cup", "Asia Cup", "Asia Cup", "Asia Cup",
                "Asia Cup", "Asia Cup", "Asia Cup" };
        String[] season = { "1983/84", "1985/86", "1988/89", "1990/91", "1994/95", "1997", "2000", "2004", "2008",
                "2010", "2011/12", "2013/14", "2015/16" };

        for (int i = 0; i < flag.length; i++)
            data.add(new History(flag[i], team[i], host[i], tourney[i], season[i]));

        return data;
    }

}
