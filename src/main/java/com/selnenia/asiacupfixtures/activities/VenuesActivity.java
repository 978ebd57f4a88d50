/*
 * Shows a fixed list of two venues in a RecyclerView and puts ads around leaving the screen.
 * onCreate sets up the toolbar, the list and a banner, then starts loading an interstitial. The
 * toolbar's up arrow and the system back key both go through goBackInterstitial, which either
 * shows the interstitial or leaves at once. Closing a shown interstitial fires its listener, which
 * calls goBack, so every exit ends by starting MainActivity and finishing this screen.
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
import com.selnenia.asiacupfixtures.adapters.VenuesAdapter;
import com.selnenia.asiacupfixtures.models.Venue;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class VenuesActivity extends AppCompatActivity {

    private static final String TAG = "VENUES_ACTIVITY";
    Toolbar toolbar;
    RecyclerView recyclerView;
    private VenuesAdapter adapter;
    private Context mContext;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Utils mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venues);

        // mContext holds this Activity, so the cast to Activity in goBack succeeds.
        mContext = VenuesActivity.this;
        mUtils = new Utils(mContext);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Venues");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow uses the same ad-gated exit as the back key.
                goBackInterstitial();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter's list is built once by getData and never changed, so the RecyclerView's
        // size never depends on its items.
        recyclerView.setHasFixedSize(true);

        adapter = new VenuesAdapter(mContext, getData());
        recyclerView.setAdapter(adapter);


        //Ads:
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner is requested even when offline; only its visibility follows the connectivity
        // check below.
        mAdView.loadAd(adRequest);

        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Once the interstitial is showing, closing it is the only way back, so goBack must run
        // here or the user stays on this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goBack();
            }
        });
    }

    private void goBack() {
        // Starts MainActivity explicitly and finishes this one, instead of popping the back stack.
        startActivity(new Intent(mContext, MainActivity.class));
        ((Activity) mContext).finish();
    }

    private void goBackInterstitial() {
        // If the interstitial has not finished loading, the user leaves without waiting for it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so back goes through the same ad gate as the up
        // arrow.
        goBackInterstitial();
    }

    // Fetching Venues data:
    private List<Venue> getData() {
        List<Venue> data = new ArrayList<>();

        int[] images = {R.drawable.venue_dubai, R.drawable.venue_abu_dhabi};
        String[] names = {"Dubai International Cricket Stadium", "Sheikh Zayed Cricket Stadium"};
        String[] cities = {"Dubai", "Abu Dhabi"};
        String[] capacities = {"25,000", "20,000"};

        // The four arrays are parallel and are read by the same index up to images.length, so they
        // must all have the same length; Venue takes the city before the name, which is not the
        // order the arrays are declared in.
        for (int i = 0; i < images.length; i++) {
            Venue venue = new Venue(images[i], cities[i], names[i], capacities[i]);
            data.add(venue);
        }
        return data;
    }
}
