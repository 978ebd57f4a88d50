/*
 * Binds a list of Fixture models to row_fixture rows, each showing both teams' flags and names, a
 * match-and-group line, a date line and a time-and-venue line. onCreateViewHolder inflates the row
 * and the holder looks up its child views once, so onBindViewHolder only copies fields from the
 * fixture at that position. Flags are drawable resource ids taken straight from the model, so no
 * loading happens while binding.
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
import com.selnenia.asiacupfixtures.models.Fixture;

import java.util.List;

public class FixturesAdapter extends RecyclerView.Adapter<FixturesAdapter.MyViewHolder> {

    private static final String TAG = "FIXTURES_ADAPTER";
    private Context mContext;
    private List<Fixture> myList;

    /**
     * Leaves the list null; getItemCount then reports 0, so onBindViewHolder is never called.
     */
    public FixturesAdapter(Context context) {
        this.mContext = context;
    }

    public FixturesAdapter(Context context, List<Fixture> myList) {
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
        Fixture fixture = myList.get(position);
        holder.imageViewTeam1.setImageResource(fixture.getFlagTeam1());
        holder.imageViewTeam2.setImageResource(fixture.getFlagTeam2());
        holder.textViewNameTeam1.setText(fixture.getNameTeam1());
        holder.textViewNameTeam2.setText(fixture.getNameTeam2());
        // Number and group are joined with " - ", so number "3" and group "B" show as "3 - B".
        holder.textViewMatchAndGroup.setText(fixture.getMatchNumber() + " - " + fixture.getGroupName());
        holder.textViewDate.setText(fixture.getDate());
        // Shown as "<time>, at <venue>".
        holder.textViewTimeAndVenue.setText(fixture.getTime() + ", at " + fixture.getVenue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return myList != null ? myList.size() : 0;
    }

    /**
     * Keeps the row's child views so that rebinding a recycled row skips findViewById.
     */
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
