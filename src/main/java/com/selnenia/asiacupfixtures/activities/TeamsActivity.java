/*
 * Lists six teams in two RecyclerViews, Group A and Group B, each built from a fixed pair of
 * parallel arrays of flag drawables and Utils team-name constants and shown through TeamsAdapter.
 * A banner ad loads on creation and is visible only if the connection check passes at that moment.
 * The toolbar up arrow and the back key both call goBackInterstitial. It shows the interstitial
 * when one has loaded, and then returns to a new MainActivity, at once or after the ad closes,
 * finishing this screen.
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

public class TeamsActivity extends AppCompatActivity {

    private static final String TAG = "TEAMS_ACTIVITY";

    private Context mContext;
    private Utils mUtils;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    RecyclerView recyclerViewGroupA, recyclerViewGroupB;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);

        mContext = this;
        mUtils = new Utils(mContext);

        toolbar = findViewById(R.id.toolbar);
        recyclerViewGroupA = findViewById(R.id.recycler_view_group_a);
        recyclerViewGroupB = findViewById(R.id.recycler_view_group_b);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Teams");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackInterstitial();
            }
        });

        // Both lists get the same setup: nested scrolling is off on each, and setHasFixedSize
        // tells RecyclerView that adapter changes won't change its own size.
        recyclerViewGroupA.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGroupA.setNestedScrollingEnabled(false);
        recyclerViewGroupA.setHasFixedSize(true);
        recyclerViewGroupB.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGroupB.setNestedScrollingEnabled(false);
        recyclerViewGroupB.setHasFixedSize(true);
        TeamsAdapter adapterGroupA = new TeamsAdapter(mContext, getDataGroupA());
        recyclerViewGroupA.setAdapter(adapterGroupA);
        TeamsAdapter adapterGroupB = new TeamsAdapter(mContext, getDataGroupB());
        recyclerViewGroupB.setAdapter(adapterGroupB);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // Loaded at creation; if it has loaded by the time the user leaves, it is shown, and
        // onAdClosed completes the return to MainActivity.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goBack();
            }
        });
    }

    /**
     * Opens a new MainActivity and finishes this screen, the same pattern SquadActivity uses to
     * return here.
     */
    private void goBack() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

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
     * Builds three Team rows by pairing flags[i] with teamNames[i] and the literal group label, so
     * i = 2 gives the Hong Kong flag with Utils.hongKong in "Group A". The loop is bounded by
     * flags.length, so both arrays must keep the same length and order.
     */
    public List<Team> getDataGroupA() {
        List<Team> teams = new ArrayList<>();
        int[] flags = {R.drawable.flag_pakistan, R.drawable.flag_india, R.drawable.flag_hong_kong};
        String[] teamNames = new String[]{Utils.pakistan, Utils.india, Utils.hongKong};

        for (int i = 0; i < flags.length; i++) {
            Team current = new Team(flags[i], teamNames[i], "Group A");
            teams.add(current);
        }
        return teams;
    }

    /**
     * Same construction as getDataGroupA for the other three teams, each labelled "Group B".
     */
    public List<Team> getDataGroupB() {
        List<Team> teams = new ArrayList<>();
        int[] flags = {R.drawable.flag_srilanka, R.drawable.flag_bangladesh, R.drawable.flag_afghanistan};
        String[] teamNames = new String[]{Utils.sriLanka, Utils.bangladesh, Utils.afghanistan};

        for (int i = 0; i < flags.length; i++) {
            Team current = new Team(flags[i], teamNames[i], "Group B");
            teams.add(current);
        }
        return teams;
    }

}
