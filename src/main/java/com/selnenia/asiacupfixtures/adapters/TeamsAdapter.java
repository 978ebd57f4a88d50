/*
 * Shows teams in row_team rows with a flag and a name and lets the user open a squad screen. Teams
 * whose group name is "Qualifier" are handled differently: the qualify label is shown only on the
 * row at position 0, and tapping a qualifier row does nothing. For any other team, a tap stores
 * the team name in the static Utils.selectedTeamName, starts SquadActivity and finishes the
 * current Activity, so the context must be an Activity.
 */
package com.selnenia.asiacupfixtures.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.activities.SquadActivity;
import com.selnenia.asiacupfixtures.models.Team;
import com.selnenia.asiacupfixtures.utils.Utils;

import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.MyViewHolder> {

    private static final String TAG = "TEAMS_ADAPTER";
    private Context mContext;
    private List<Team> myList;

    public TeamsAdapter(Context context) {
        this.mContext = context;
    }

    public TeamsAdapter(Context context, List<Team> myList) {
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_team, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Team team = myList.get(position);
        holder.imageViewFlag.setImageResource(team.getFlag());
        holder.textViewTeamName.setText(team.getTeamName());

        // Every branch sets the visibility, because a recycled holder otherwise keeps whatever
        // state its last row had.
        if (team.getGroupName().equals("Qualifier")) {
            // Position 0 depends on the order of the caller's list, not on any field of the team.
            if (position == 0) {
                holder.textViewTeamQualify.setVisibility(View.VISIBLE);
            } else {
                holder.textViewTeamQualify.setVisibility(View.GONE);
            }
        } else {
            holder.textViewTeamQualify.setVisibility(View.GONE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick");
                // equals is called on the group name, so getGroupName must not return null.
                if (!team.getGroupName().equals("Qualifier")) {
                    // No extra is put on the intent, so the selected name is passed only through
                    // this static field, set before the activity starts.
                    Utils.selectedTeamName = team.getTeamName();
                    mContext.startActivity(new Intent(mContext, SquadActivity.class));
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
        ImageView imageViewFlag;
        TextView textViewTeamName;
        TextView textViewTeamQualify;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imageViewFlag = itemView.findViewById(R.id.iv_row_team_flag);
            textViewTeamName = itemView.findViewById(R.id.tv_row_team_name);
            textViewTeamQualify = itemView.findViewById(R.id.tv_row_team_qualify);
        }
    }
}
