/*
 * Shows the squad of the team named by the static Utils.selectedTeamName as one RecyclerView row
 * per player, or a no-squad message when that name matches none of the six switch cases. getData
 * resets the squadList field and calls one per-team method, which appends Squad objects built from
 * three parallel arrays of drawable ids, names and roles. A banner ad is requested on creation.
 * The toolbar up arrow and the back key both go through goBackInterstitial, which shows a loaded
 * interstitial first and then opens TeamsActivity and finishes this screen.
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
import android.widget.TextView;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.adapters.SquadAdapter;
import com.selnenia.asiacupfixtures.models.Squad;
import com.selnenia.asiacupfixtures.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SquadActivity extends AppCompatActivity {

    private static final String TAG = "SQUAD_ACTIVITY";

    /**
     * Set to this activity in onCreate; goBack casts it back to Activity to call finish, so it
     * must hold an Activity.
     */
    private Context mContext;
    private Utils mUtils;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Replaced by a fresh list on each getData call; the set...Squad methods only append to it, so
     * they rely on getData having allocated an empty list just before.
     */
    private List<Squad> squadList;
    RecyclerView recyclerView;
    TextView textViewNoSquad;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad);

        mContext = this;
        mUtils = new Utils(mContext);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        textViewNoSquad = findViewById(R.id.tv_no_squad);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The title is built from the shared static team name, so "India" gives "India Squad".
            getSupportActionBar().setTitle(Utils.selectedTeamName + " Squad");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Up navigation takes the same interstitial-then-return path as the back key instead of
        // the action bar's default parent handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBackInterstitial();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // getData runs twice here, and each call allocates a new squadList, so the size check and
        // the adapter see separate but equal lists. An unrecognised team name gives size 0 and
        // shows the no-squad text, and no adapter is set.
        if (!(getData().size() == 0)) {
            SquadAdapter adapter = new SquadAdapter(mContext, getData());
            recyclerView.setAdapter(adapter);
        } else {
            textViewNoSquad.setVisibility(View.VISIBLE);
        }

        // The banner request is sent whatever the connectivity; the connection check, made once at
        // creation, only decides whether the view is shown or removed from layout with GONE.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (mUtils.isInternetConnected()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        // The interstitial starts loading now so it can be ready when the user leaves; once a
        // shown ad is closed, navigation continues only through onAdClosed.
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
     * Starts a new TeamsActivity rather than resuming an earlier one, then finishes this screen so
     * it is not left on the back stack under it.
     */
    private void goBack() {
        Intent intent = new Intent(mContext, TeamsActivity.class);
        startActivity(intent);
        ((Activity) mContext).finish();
    }

    /**
     * If the interstitial has not loaded, navigation happens at once. Otherwise the ad is shown,
     * and goBack waits for onAdClosed.
     */
    private void goBackInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            goBack();
        }
    }

    /**
     * Replaces the default finish so the system back key also passes through the interstitial and
     * ends on a newly started TeamsActivity.
     */
    @Override
    public void onBackPressed() {
        goBackInterstitial();
    }

    /**
     * Picks the squad by an exact, case-sensitive match of Utils.selectedTeamName against six
     * literals. A switch on a null String throws NullPointerException, so the name must be set
     * before this screen is created.
     */
    public List<Squad> getData() {
        squadList = new ArrayList<>();
        switch (Utils.selectedTeamName) {
            case "Pakistan":
                setPakistanSquad();
                break;
            case "India":
                setIndiaSquad();
                break;
            case "Sri Lanka":
                setSriLankaSquad();
                break;
            case "Bangladesh":
                setBangladeshSquad();
                break;
            case "Afghanistan":
                setAfghanistanSquad();
                break;
            case "Hong Kong":
                setHongKongSquad();
                break;
            // Any other name leaves squadList empty, which onCreate turns into the no-squad
            // message.
            default:
                break;
        }
        return squadList;
    }

    /**
     * Each per-team method pairs index i of its three arrays into one Squad tagged with that
     * team's Utils constant, so index 0 here gives the first name, its drawable and the role
     * "Captain / Wicketkeeper". The loop is bounded by the image array's length, so the names and
     * roles arrays must be at least that long or an ArrayIndexOutOfBoundsException is thrown; list
     * order follows array order.
     */
    private void setPakistanSquad() {
        int playersImages[] = {R.drawable.pak_sarfraz_ahmed, R.drawable.pak_fakhar_zaman, R.drawable.pak_shoaib_malik,
                R.drawable.pak_mohammad_amir, R.drawable.pak_shadab_khan, R.drawable.pak_imam_ul_haq,
                R.drawable.pak_shan_masood, R.drawable.pak_babar_azam, R.drawable.pak_asif_ali,
                R.drawable.pak_haris_sohail, R.drawable.pak_mohammad_nawaz, R.drawable.pak_faheem_ashraf,
                R.drawable.pak_hasan_ali, R.drawable.pak_junaid_khan, R.drawable.pak_usman_shinwari,
                R.drawable.pak_shaheen_afridi};
        String[] playersNames = new String[]{"Sarfraz Ahmed", "Fakhar Zaman", "Shoaib Malik", "Mohammad Amir",
                "Shadab Khan", "Imam ul Haq", "Shan Masood", "Babar Azam", "Asif Ali", "Haris Sohail", "Mohammad Nawaz",
                "Faheem Ashraf", "Hasan Ali", "Junaid Khan", "Usman Shinwari", "Shaheen Afridi"};
        String[] playersRoles = new String[]{"Captain / Wicketkeeper", "Batsman", "Allrounder", "Bowler", "Bowler",
                "Batsman", "Batsman", "Batsman", "Allrounder", "Batsman", "Allrounder", "Allrounder", "Bowler",
                "Bowler", "Bowler", "Bowler"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.pakistan);
            squadList.add(current);
        }
    }

    private void setIndiaSquad() {
        // R.drawable.player_placeholder sits at index 2, so the third name in the list is shown
        // with the shared placeholder image.
        int playersImages[] = {R.drawable.ind_rohit_sharma, R.drawable.ind_shikhar_dhawan, R.drawable.player_placeholder,
                R.drawable.ind_jasprit_bumrah, R.drawable.ind_yuzvendra_chahal, R.drawable.ind_ms_dhoni,
                R.drawable.ind_kedar_jadhav, R.drawable.ind_dinesh_karthik, R.drawable.ind_kuldeep_yadav,
                R.drawable.ind_bhuvneshwar_kumar, R.drawable.ind_manish_pandey, R.drawable.ind_hardik_pandya,
                R.drawable.ind_axar_patel, R.drawable.ind_lokesh_rahul, R.drawable.ind_ambati_rayudu,
                R.drawable.ind_shardul_thakur};
        String[] playersNames = new String[]{"Rohit Sharma", "Shikhar Dhawan", "Khaleel Ahmed", "Jasprit Bumrah",
                "Yuzvendra Chahal", "MS Dhoni", "Kedar Jadhav", "Dinesh Karthik", "Kuldeep Yadav",
                "Bhuvneshwar Kumar", "Manish Pandey", "Hardik Pandya", "Axar Patel", "Lokesh Rahul",
                "Ambati Rayudu", "Shardul Thakur"};
        String[] playersRoles = new String[]{"Captain", "Batsman", "Bowler", "Bowler", "Bowler", "Wicketkeeper",
                "Allrounder", "Batsman", "Bowler", "Bowler", "Batsman", "Allrounder", "Allrounder", "Batsman",
                "Batsman", "Bowler"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.india);
            squadList.add(current);
        }
    }

    private void setSriLankaSquad() {
        int playersImages[] = {R.drawable.sl_angelo_mathews, R.drawable.sl_amila_aponso, R.drawable.sl_dushmantha_chameera,
                R.drawable.sl_dinesh_chandimal, R.drawable.sl_akila_dananjaya, R.drawable.sl_dhananjaya_de_silva,
                R.drawable.sl_danushka_gunathilaka, R.drawable.sl_suranga_lakmal, R.drawable.sl_lasith_malinga,
                R.drawable.sl_kusal_mendis, R.drawable.sl_dilruwan_perera, R.drawable.sl_kusal_perera,
                R.drawable.sl_thisara_perera, R.drawable.sl_kasun_rajitha, R.drawable.sl_dasun_shanaka,
                R.drawable.sl_upul_tharanga};
        String[] playersNames = new String[]{"Angelo Mathews", "Amila Aponso", "Dushmantha Chameera", "Dinesh Chandimal",
                "Akila Dananjaya", "Dhananjaya de Silva", "Danushka Gunathilaka", "Suranga Lakmal", "Lasith Malinga",
                "Kusal Mendis", "Dilruwan Perera", "Kusal Perera", "Thisara Perera", "Kasun Rajitha",
                "Dasun Shanaka", "Upul Tharanga"};
        String[] playersRoles = new String[]{"Captain", "Bowler", "Bowler", "Batsman", "Allrounder", "Allrounder",
                "Allrounder", "Bowler", "Bowler", "Batsman", "Allrounder", "Wicketkeeper", "Allrounder", "Bowler",
                "Allrounder", "Batsman"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.sriLanka);
            squadList.add(current);
        }
    }

    /**
     * All three Bangladesh arrays hold 15 entries, so this list has one row fewer than the
     * 16-entry squads.
     */
    private void setBangladeshSquad() {
        int playersImages[] = {R.drawable.bd_mashrafe_mortaza, R.drawable.bd_shakib_al_hasan, R.drawable.bd_abu_hider,
                R.drawable.bd_ariful_haque, R.drawable.bd_liton_das, R.drawable.bd_mahmudullah,
                R.drawable.bd_mehidy_hasan, R.drawable.bd_mohammad_mithun, R.drawable.bd_mosaddek_hossain,
                R.drawable.bd_mushfiqur_rahim, R.drawable.bd_mustafizur_rahman, R.drawable.bd_nazmul_hossain_shanto,
                R.drawable.bd_nazmul_islam, R.drawable.bd_rubel_hossain, R.drawable.bd_tamim_iqbal};
        String[] playersNames = new String[]{"Mashrafe Mortaza", "Shakib Al Hasan", "Abu Hider", "Ariful Haque",
                "Liton Das", "Mahmudullah", "Mehidy Hasan", "Mohammad Mithun", "Mosaddek Hossain",
                "Mushfiqur Rahim", "Mustafizur Rahman", "Nazmul Hossain Shanto", "Nazmul Islam", "Rubel Hossain",
                "Tamim Iqbal"};
        String[] playersRoles = new String[]{"Captain", "Allrounder", "Bowler", "Allrounder", "Batsman",
                "Allrounder", "Allrounder", "Batsman", "Batsman", "Wicketkeeper", "Bowler", "Batsman", "Bowler",
                "Bowler", "Batsman"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.bangladesh);
            squadList.add(current);
        }
    }

    private void setAfghanistanSquad() {
        int playersImages[] = {R.drawable.afg_asghar_afghan, R.drawable.afg_aftab_alam, R.drawable.afg_gulbadin_naib,
                R.drawable.afg_hashmatullah_shahidi, R.drawable.afg_ihsanullah, R.drawable.afg_javed_ahmadi,
                R.drawable.afg_mohammad_nabi, R.drawable.afg_mohammad_shahzad, R.drawable.afg_mujeeb_ur_rahman,
                R.drawable.afg_munir_ahmad, R.drawable.afg_najibullah_zadran, R.drawable.afg_rahmat_shah,
                R.drawable.afg_rashid_khan, R.drawable.afg_samiullah_shenwari, R.drawable.afg_sayed_shirzad,
                R.drawable.afg_wafadar_momand};
        String[] playersNames = new String[]{"Asghar Afghan", "Aftab Alam", "Gulbadin Naib", "Hashmatullah Shahidi",
                "Ihsanullah", "Javed Ahmadi", "Mohammad Nabi", "Mohammad Shahzad", "Mujeeb Ur Rahman",
                "Munir Ahmad", "Najibullah Zadran", "Rahmat Shah", "Rashid Khan", "Samiullah Shenwari",
                "Sayed Shirzad", "Wafadar Momand"};
        String[] playersRoles = new String[]{"Captain", "Bowler", "Bowler", "Batsman", "Batsman", "Batsman",
                "Allrounder", "Wicketkeeper", "Bowler", "Batsman", "Batsman", "Batsman", "Bowler", "Allrounder",
                "Bowler", "Bowler"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.afghanistan);
            squadList.add(current);
        }
    }

    private void setHongKongSquad() {
        // Indices 2, 7 and 12 use the shared placeholder drawable and pair with the names at those
        // positions; each of the three arrays holds 15 entries.
        int playersImages[] = {R.drawable.hk_anshy_rath, R.drawable.hk_aizaz_khan, R.drawable.player_placeholder,
                R.drawable.hk_babar_hayat, R.drawable.hk_christopher_carter, R.drawable.hk_ehsan_khan,
                R.drawable.hk_ehsan_nawaz, R.drawable.player_placeholder, R.drawable.hk_scott_mckechnie,
                R.drawable.hk_nadeem_ahmed, R.drawable.hk_nizakat_khan, R.drawable.hk_kinchit_shah,
                R.drawable.player_placeholder, R.drawable.hk_tanwir_afzal, R.drawable.hk_waqas_khan};
        String[] playersNames = new String[]{"Anshy Rath", "Aizaz Khan", "Arshad Mohammad", "Babar Hayat",
                "Christopher Carter", "Ehsan Khan", "Ehsan Nawaz", "Cameron McAuslan", "Scott McKechnie",
                "Nadeem Ahmed", "Nizakat Khan", "Kinchit Shah", "Jhatavedh Subramanyan", "Tanwir Afzal",
                "Waqas Khan"};
        String[] playersRoles = new String[]{"Captain", "Allrounder", "Batsman", "Batsman", "Batsman", "Bowler",
                "Bowler", "Batsman", "Wicketkeeper", "Bowler", "Allrounder", "Batsman", "Batsman", "Allrounder",
                "Batsman"};

        for (int i = 0; i < playersImages.length; i++) {
            Squad current = new Squad(playersImages[i], playersNames[i], playersRoles[i], Utils.hongKong);
            squadList.add(current);
        }
    }
}
