/*
 * Shows the match list for the fixtures screen, either from live data or from a hard-coded
 * fallback. getData reuses the static Utils.matchesList when it is non-empty. If the list is empty
 * it calls hitAllMatchesAPI, which fetches matches asynchronously through ApiService and stores
 * them back into that shared list. Offline, and on every failed, empty or false-status response,
 * the screen shows the 13 entries built by setOfflineData instead. Leaving by the toolbar arrow or
 * the back key goes through goBackInterstitial: it shows a preloaded interstitial ad if one is
 * ready and calls goBack when that ad closes. goBack clears the shared list, so the next visit
 * fetches again.
 */
package com.selnenia.asiacupfixtures.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.adapters.FixturesAdapter;
import com.selnenia.asiacupfixtures.adapters.MatchesAdapter;
import com.selnenia.asiacupfixtures.models.Fixture;
import com.selnenia.asiacupfixtures.models.Match;
import com.selnenia.asiacupfixtures.services.ApiService;
import com.selnenia.asiacupfixtures.services.ApiUtils;
import com.selnenia.asiacupfixtures.utils.Constants;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixturesActivity extends AppCompatActivity {

    /**
     * Log tag for the response and failure details written by hitAllMatchesAPI.
     */
    private static final String TAG = "FIXTURES_ACTIVITY";
    private Context mContext;
    private ApiService mApiService;
    private MatchesAdapter mAdapter;
    /**
     * Helper used here for connectivity checks and for hiding the no-internet message.
     */
    private Utils mUtils;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    Button buttonRetry;
    RecyclerView recyclerView;
    Toolbar toolbar;
    TextView textViewNoInternet;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixtures);

        // The activity is its own context, and goBack casts it back to Activity to finish it.
        mContext = this;
        mUtils = new Utils(mContext);
        mApiService = ApiUtils.getApiService();

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recycler_view);
        textViewNoInternet = findViewById(R.id.tv_no_internet);
        buttonRetry = findViewById(R.id.btn_retry);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Fixtures");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The up arrow takes the same ad-then-leave path as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackInterstitial();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        // Must run after the views and mApiService are assigned above, because every branch of
        // getData uses them.
        getData();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Visibility is decided once, from connectivity at creation time; the ad is requested
        // either way.
        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // Loaded early so that isLoaded can already be true when the user leaves.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The navigation is deferred to here, so goBack runs only after the user dismisses the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goBack();
            }
        });
    }

    /**
     * Clearing the shared list makes the next getData see size 0 and call the API again instead of
     * reusing stale matches.
     */
    private void goBack() {
        Utils.matchesList.clear();
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * If the ad is ready, showing it hands the exit to onAdClosed; otherwise the screen leaves at
     * once.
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
     * Picks one of three sources. Online with a cached list, it shows the cache without a network
     * call. Online with an empty list, it fetches. Offline, it toasts and shows the fallback
     * fixtures.
     */
    public void getData() {
        mUtils.hideNoInternetMessage(textViewNoInternet, buttonRetry);
        if (mUtils.isInternetConnected()) {
            if (Utils.matchesList.size() > 0) {
                mAdapter = new MatchesAdapter(mContext, Utils.matchesList);
                recyclerView.setAdapter(mAdapter);
            } else {
                hitAllMatchesAPI();
            }
        } else {
            Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
            FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds one Fixture per index from parallel arrays, so every array must be at least as long
     * as Images1, the loop bound. For example, i = 0 pairs flag_bangladesh and Utils.bangladesh
     * against flag_srilanka and Utils.sriLanka, in "Group B", "1st Match", at "Dubai".
     */
    public List<Fixture> setOfflineData() {
        List<Fixture> fixtures = new ArrayList<>();

        // Entries 6 to 12 use the placeholder flag, matching the "TBA" names for later rounds
        // whose teams are not yet fixed.
        int[] Images1 = {R.drawable.flag_bangladesh, R.drawable.flag_pakistan, R.drawable.flag_afghanistan,
                R.drawable.flag_india, R.drawable.flag_india, R.drawable.flag_afghanistan, R.drawable.flag_placeholder,
                R.drawable.flag_placeholder, R.drawable.flag_placeholder, R.drawable.flag_placeholder,
                R.drawable.flag_placeholder, R.drawable.flag_placeholder, R.drawable.flag_placeholder};

        int[] Images2 = {R.drawable.flag_srilanka, R.drawable.flag_hong_kong, R.drawable.flag_srilanka,
                R.drawable.flag_hong_kong, R.drawable.flag_pakistan, R.drawable.flag_bangladesh,  R.drawable.flag_placeholder,
                R.drawable.flag_placeholder, R.drawable.flag_placeholder, R.drawable.flag_placeholder,
                R.drawable.flag_placeholder, R.drawable.flag_placeholder, R.drawable.flag_placeholder};

        String[] names1 = {Utils.bangladesh, Utils.pakistan, Utils.afghanistan, Utils.india, Utils.india,
                Utils.afghanistan, "TBA", "TBA", "TBA", "TBA", "TBA", "TBA", "TBA"};

        String[] names2 = {Utils.sriLanka, Utils.hongKong, Utils.sriLanka, Utils.hongKong, Utils.pakistan,
                Utils.bangladesh, "TBA", "TBA", "TBA", "TBA", "TBA", "TBA", "TBA"};

        // Six group rows, then six "Super Four" rows, then one "Final" row, index-aligned with the
        // team arrays.
        String[] groups = {"Group B", "Group A", "Group B", "Group A", "Group A", "Group B",
                "Super Four", "Super Four", "Super Four", "Super Four", "Super Four", "Super Four", "Final"};

        // Numbering restarts at "1st Match" for the Super Four rows, so the group column tells the
        // two stages apart.
        String[] matches = {"1st Match", "2nd Match", "3rd Match", "4th Match", "5th Match", "6th Match",
                "1st Match", "2nd Match", "3rd Match", "4th Match", "5th Match", "6th Match", "Final Match"};

        String[] dates = {"Sep 15 2018", "Sep 16 2018", "Sep 17 2018", "Sep 18 2018", "Sep 19 2018",
                "Sep 20 2018", "Sep 21 2018", "Sep 21 2018", "Sep 23 2018", "Sep 23 2018", "Sep 25 2018",
                "Sep 26 2018", "Sep 28 2018"};

        String[] venues = {"Dubai", "Dubai", "Abu Dhabi", "Dubai", "Dubai", "Abu Dhabi", "Dubai", "Abu Dhabi",
                "Dubai", "Abu Dhabi", "Dubai", "Abu Dhabi", "Dubai"};

        for (int i = 0; i < Images1.length; i++) {
            Fixture fixture = new Fixture();
            fixture.setFlagTeam1(Images1[i]);
            fixture.setFlagTeam2(Images2[i]);
            fixture.setNameTeam1(names1[i]);
            fixture.setNameTeam2(names2[i]);
            fixture.setGroupName(groups[i]);
            fixture.setMatchNumber(matches[i]);
            fixture.setDate(dates[i]);
            fixture.setVenue(venues[i]);
            // Every fixture gets the same fixed time text.
            fixture.setTime("10:00 am PKT");

            fixtures.add(fixture);
        }

        return fixtures;
    }

    /**
     * Shows the progress bar, then queues the request off the main thread; Retrofit on Android
     * delivers the callbacks back on the main thread. Every callback branch hides the bar and
     * installs an adapter, so the screen never stays blank or spinning.
     */
    private void hitAllMatchesAPI() {
        progressBar.setVisibility(View.VISIBLE);
        mApiService.getAllMatches().enqueue(new Callback<Match>() {
            @Override
            public void onResponse(@NonNull Call<Match> call, @NonNull Response<Match> response) {
                // A non-2xx response normally has no parsed body, so it usually lands in the outer
                // else branch rather than the isSuccessful check.
                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            // Stored in the shared static list so that a later getData can reuse
                            // it until goBack clears it.
                            Utils.matchesList = response.body().getData();

                            Log.d(TAG, "matchesList.size() = " + Utils.matchesList.size());
                            // An empty data list gets the same fallback as a failed call.
                            if (Utils.matchesList.size() != 0) {
                                mAdapter = new MatchesAdapter(mContext, Utils.matchesList);
                                recyclerView.setAdapter(mAdapter);
                            } else {
                                Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
                                FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
                                recyclerView.setAdapter(adapter);
                            }

                            progressBar.setVisibility(View.GONE);
                        } else {
                            // The server reported a false status; the offline fixtures are shown
                            // instead.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
                            FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        Log.d(TAG, "responseCode: " + response.code());

                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
                        FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    Log.d(TAG, "code: " + response.code());
                    Log.d(TAG, "error: " + response.errorBody());
                    Log.d(TAG, "message: " + response.message());

                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
                    FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Match> call, @NonNull Throwable t) {
                // Transport-level failures, such as no connection or an unparseable body, get the
                // same fallback as a bad response.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(mContext, Constants.CHECK_INTERNET_CONNECTION, Toast.LENGTH_SHORT).show();
                FixturesAdapter adapter = new FixturesAdapter(mContext, setOfflineData());
                recyclerView.setAdapter(adapter);


                if (t != null) {
                    Log.d(TAG, "getMessage: " + t.getMessage());
                }
                Log.d(TAG, "getLocalizedMessage: " + t.getLocalizedMessage());
                Log.d(TAG, "getCause: " + t.getCause());
                Log.d(TAG, "getStackTrace: " + t.getStackTrace());
            }
        });
    }

}
