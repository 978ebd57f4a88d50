/*
 * Feeds a list of Venue objects into a RecyclerView, with one row_venue row per venue.
 * onCreateViewHolder inflates a row, and MyViewHolder looks up its icon and two text views once.
 * onBindViewHolder then only copies the venue at each position into those views. The list is held
 * by reference and may be absent, in which case getItemCount reports zero rows.
 */
package com.selnenia.asiacupfixtures.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.models.Venue;

import java.util.List;

public class VenuesAdapter extends  RecyclerView.Adapter<VenuesAdapter.MyViewHolder> {

    private static final String TAG = "VENUES_ADAPTER";

    private List<Venue> myList;
    private Context mContext;

    /**
     * Leaves the list null, so the adapter shows no rows.
     */
    public VenuesAdapter(Context context){
        this.mContext = context;
    }

    public VenuesAdapter(Context context, List<Venue> myList){
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the row itself.
        View myView = LayoutInflater.from(mContext).inflate(R.layout.row_venue, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Venue venue = myList.get(position);
        holder.imageViewIcon.setImageResource(venue.getImage());
        holder.textViewStadium.setText(venue.getFullName());
        // Uses the short name as the city and appends a fixed country suffix.
        holder.textViewCity.setText(venue.getShortName() + ", United Arab Emirates");
    }

    @Override
    public int getItemCount() {
        return (myList != null) ? myList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        View view;
        ImageView imageViewIcon;
        TextView textViewStadium, textViewCity;

        public MyViewHolder(View itemView){
            super(itemView);

            view = itemView;
            imageViewIcon = itemView.findViewById(R.id.iv_row_venue);
            textViewStadium = itemView.findViewById(R.id.tv_row_venue_stadium);
            textViewCity = itemView.findViewById(R.id.tv_row_venue_city);
        }

    }


}
