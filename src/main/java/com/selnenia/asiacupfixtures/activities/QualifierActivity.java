/*
 * Shows the six qualifying teams, built locally and shown with TeamsAdapter, each labelled
 * "Qualifier". The banner ad is made visible only if the device is online at creation. Leaving by
 * the toolbar arrow or the back key shows a preloaded interstitial when it is ready and returns to
 * MainActivity when it closes, otherwise it returns directly.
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
import com.selnenia.asiacupfixtures.adapters.TeamsAdapter;
import com.selnenia.asiacupfixtures.models.Team;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class QualifierActivity extends AppCompatActivity {

    private static final String TAG = "QUALIFIER_ACTIVITY";
    private Context mContext;
    private Utils mUtils;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    RecyclerView recyclerView;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualifier);

        mContext = this;
        mUtils = new Utils(mContext);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Qualifiers");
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
        // Unlike the other list screens, nested scrolling is left at its default here.
        recyclerView.setHasFixedSize(true);

        TeamsAdapter adapter = new TeamsAdapter(mContext, getData());
        recyclerView.setAdapter(adapter);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Connectivity is checked once at creation to choose the banner's visibility.
        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Closing the interstitial completes the exit started by goBackInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goBack();
            }
        });
    }

    /**
     * Opens a fresh MainActivity and finishes this one, so this screen is not left on the back
     * stack.
     */
    private void goBack() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * Defers leaving to onAdClosed when an ad is ready; otherwise goes back at once.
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
     * Pairs flags[i] with names[i], bounded by flags.length, and gives every team the same
     * "Qualifier" label. For example, i = 4 pairs flag_malaya with "Malaysia", so the two arrays
     * must stay in matching order.
     */
    public List<Team> getData() {
        List<Team> data = new ArrayList<>();
        int[] flags = { R.drawable.flag_hong_kong, R.drawable.flag_uae, R.drawable.flag_oman, R.drawable.flag_nepal,
                R.drawable.flag_malaya, R.drawable.flag_singapore };
        String[] names = { "Hong Kong", "United Arab Emirates", "Oman", "Nepal", "Malaysia", "Singapore" };

        for (int i = 0; i < flags.length; i++)
            data.add(new Team(flags[i], names[i], "Qualifier"));

        return data;
    }
}
