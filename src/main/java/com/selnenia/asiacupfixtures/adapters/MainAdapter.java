/*
 * Builds the home menu from HomeView items and turns a tap on a row into navigation. The row's
 * position chooses the action. Positions 0 to 4 open a screen and finish the current Activity.
 * Positions 5 to 7 hand off to other apps through a share intent or a view intent and leave this
 * screen open. Which item sits at which position comes from the order of the caller's list, so
 * reordering that list changes what each tap does. Navigation casts the context to Activity, so it
 * must be one.
 */
package com.selnenia.asiacupfixtures.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.activities.FixturesActivity;
import com.selnenia.asiacupfixtures.activities.HistoryActivity;
import com.selnenia.asiacupfixtures.activities.QualifierActivity;
import com.selnenia.asiacupfixtures.activities.TeamsActivity;
import com.selnenia.asiacupfixtures.activities.VenuesActivity;
import com.selnenia.asiacupfixtures.models.HomeView;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    private static final String TAG = "MAIN_ADAPTER";
    private Context mContext;
    private List<HomeView> myList;

    public MainAdapter(Context context) {
        this.mContext = context;
    }

    public MainAdapter(Context context, List<HomeView> myList) {
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_main, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The icon is a drawable resource id, and the title is set straight from the model.
        HomeView homeView = myList.get(position);
        holder.imageViewIcon.setImageResource(homeView.getIcon());
        holder.textViewTitle.setText(homeView.getTitle());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "view onClick");
                Intent intent;
                // The action depends only on position, not on what the HomeView holds; any
                // position above 7 does nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, TeamsActivity.class);
                        break;
                    case 1:
                        intent = new Intent(mContext, FixturesActivity.class);
                        break;
                    case 2:
                        intent = new Intent(mContext, QualifierActivity.class);
                        break;
                    case 3:
                        intent = new Intent(mContext, VenuesActivity.class);
                        break;
                    case 4:
                        intent = new Intent(mContext, HistoryActivity.class);
                        break;
                    case 5: // share
                        shareApp();
                        // intent stays null for the actions that leave the app, so the block below
                        // neither starts a screen nor finishes this one.
                        intent = null;
                        break;
                    case 6: // rate us
                        rateUs();
                        intent = null;
                        break;
                    case 7: // more apps
                        moreApps();
                        intent = null;
                        break;
                    default:
                        intent = null;
                }

                if (intent != null) {
                    // Finishing after the start replaces the home screen instead of stacking the
                    // new screen above it.
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return myList != null ? myList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewIcon;
        TextView textViewTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imageViewIcon = itemView.findViewById(R.id.iv_row_main);
            textViewTitle = itemView.findViewById(R.id.tv_row_main_title);
        }
    }

    private void shareApp() {
        try {
            // Sends plain text, with the app name as the subject and a body holding a store link
            // built from this package's name.
            Intent in = new Intent(Intent.ACTION_SEND);
            in.setType("text/plain");
            in.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
            String body = "\nLet me recommend you " + mContext.getString(R.string.app_name) + " application for best cricket experience " +
                    "\n\nhttps://play.google.com/store/apps/details?id=" + mContext.getPackageName() + " \n\n";
            in.putExtra(Intent.EXTRA_TEXT, body);
            // The chooser lets the user pick the target app; any exception is printed and the tap
            // otherwise has no effect.
            mContext.startActivity(Intent.createChooser(in, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rateUs() {
        try {
            // Opens the app's store page by URL; if no app can handle the view intent, the
            // exception is only printed.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void moreApps() {
        try {
            // Works like rateUs but with a fixed URL; if no app can handle the intent, the
            // exception is printed and nothing else happens.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
