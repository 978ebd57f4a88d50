/*
 * Gathers app-wide helpers: static mutable state shared between screens, which holds the fetched
 * matches, the selected team name and fixed team name strings. It also toggles progress dialogs
 * and no-internet messages and checks connectivity. The connectivity check exists both as an
 * instance method using the Context given at construction and as a static one taking a Context;
 * both test the same two networks. The message helpers show or hide a TextView and a Button
 * together.
 */
package com.selnenia.asiacupfixtures.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.models.Match;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static final String PREF_NAME = "ASIA_CUP_FIXTURES_PREF";

    private static final String TAG = "UTILS";
    private Context mContext;
    /**
     * Starts empty and is shared by every caller, so whatever one screen stores here is seen by
     * all.
     */
    public static List<Match.Data> matchesList = new ArrayList<>();
    /**
     * Starts empty until a caller assigns a team name.
     */
    public static String selectedTeamName = "";
    public static String pakistan = "Pakistan";
    public static String afghanistan = "Afghanistan";
    public static String hongKong = "Hong Kong";
    public static String bangladesh = "Bangladesh";
    public static String india = "India";
    public static String sriLanka = "Sri Lanka";

    public Utils(Context context){
        this.mContext = context;
    }


    public void showProgressDialog(ProgressDialog pDialog, String message) {

        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelable, so the back key can dismiss the spinner before hideProgressDialog is called.
        pDialog.setCancelable(true);
        pDialog.setMessage(message);
        pDialog.show();

    }


    public void hideProgressDialog(ProgressDialog pDialog) {
        // Skips null or already dismissed dialogs, so it can be called more than once.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    public boolean isInternetConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        // devices without a mobile radio (or without wifi) return null here
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True when either the mobile or the wifi network reports CONNECTED; a CONNECTING state
        // counts as offline.
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    public static boolean isInternetConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        // devices without a mobile radio (or without wifi) return null here
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    public void showNoInternetMessage(TextView textView, Button button, String message){

        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);

    }

    public void hideNoInternetMessage(TextView textView, Button button){

        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        textView.setVisibility(View.GONE);
        button.setVisibility(View.GONE);

    }

}
