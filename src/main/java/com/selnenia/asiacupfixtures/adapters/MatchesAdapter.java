/*
 * Binds Match.Data items to the same row_fixture layout that FixturesAdapter uses, but loads both
 * team flags over the network with Picasso instead of from resources. Each flag URL is a fixed
 * base path followed by an image name from the model, and a local placeholder drawable is shown
 * while the image loads. The text lines use the same formats as fixture rows, and a null list
 * counts as empty.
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
import com.selnenia.asiacupfixtures.models.Match;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.MyViewHolder> {

    private static final String TAG = "MATCHES_ADAPTER";
    private Context mContext;
    private List<Match.Data> myList;

    public MatchesAdapter(Context context) {
        this.mContext = context;
    }

    public MatchesAdapter(Context context, List<Match.Data> myList) {
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_fixture, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Match.Data match = myList.get(position);
        // No extension or separator is added, so the model's image name is used as the whole file
        // name after the base path.
        Picasso.get().load("http://images.example/asiacup/" + match.getImgTname1())
                .placeholder(R.drawable.flag_placeholder)
                .into(holder.imageViewTeam1);

        Picasso.get().load("http://images.example/asiacup/" + match.getImgTname2())
                .placeholder(R.drawable.flag_placeholder)
                .into(holder.imageViewTeam2);
        holder.textViewNameTeam1.setText(match.getTname1());
        holder.textViewNameTeam2.setText(match.getTname2());
        // Uses the same "<number> - <group>" format as fixture rows, with "<time>, at <venue>" two
        // lines below.
        holder.textViewMatchAndGroup.setText(match.getMatchNum() + " - " + match.getGroupName());
        holder.textViewDate.setText(match.getDate());
        holder.textViewTimeAndVenue.setText(match.getTime() + ", at " + match.getVenue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return myList != null ? myList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewTeam1, imageViewTeam2;
        TextView textViewNameTeam1, textViewNameTeam2, textViewMatchAndGroup, textViewDate, textViewTimeAndVenue;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imageViewTeam1 = itemView.findViewById(R.id.iv_row_match_team_1);
            imageViewTeam2 = itemView.findViewById(R.id.iv_row_match_team_2);
            textViewNameTeam1 = itemView.findViewById(R.id.tv_row_match_team_1);
            textViewNameTeam2 = itemView.findViewById(R.id.tv_row_match_team_2);
            textViewMatchAndGroup = itemView.findViewById(R.id.tv_row_match_number_and_group);
            textViewDate = itemView.findViewById(R.id.tv_row_match_date);
            textViewTimeAndVenue = itemView.findViewById(R.id.tv_row_match_time_and_venue);
        }
    }
}
