/*
 * Shows History entries in row_history rows as a numbered list of tournament, host, season and
 * winner. The number comes from the row position, not from the model, so the rows are always
 * numbered 1, 2, 3 in list order. As in the other adapters, the holder keeps its child views, and
 * a null list counts as empty.
 */
package com.selnenia.asiacupfixtures.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnenia.asiacupfixtures.R;
import com.selnenia.asiacupfixtures.models.History;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    private static final String TAG = "HISTORY_ADAPTER";
    private Context mContext;
    private List<History> myList;

    public HistoryAdapter(Context context) {
        this.mContext = context;
    }

    public HistoryAdapter(Context context, List<History> myList) {
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        History history = myList.get(position);
        // Position starts at zero, so row 0 shows "1." and row 4 shows "5.".
        holder.textViewCounter.setText((position + 1) + ".");
        holder.textViewTournament.setText(history.getTournament());
        // The host is wrapped as "(in <host>)" and the season on the next line gets the prefix
        // "Season: ".
        holder.textViewHost.setText("(in " + history.getHost() + ")");
        holder.textViewSeason.setText("Season: " + history.getSeason());
        holder.textViewWinner.setText(history.getWinnerTeamName());
    }

    @Override
    public int getItemCount() {
        // A null list from the one-argument constructor gives zero rows.
        return myList != null ? myList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView textViewCounter, textViewTournament, textViewHost, textViewSeason, textViewWinner;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            textViewCounter = itemView.findViewById(R.id.tv_row_history_counter);
            textViewTournament = itemView.findViewById(R.id.tv_row_history_tournament);
            textViewHost = itemView.findViewById(R.id.tv_row_history_host);
            textViewSeason = itemView.findViewById(R.id.tv_row_history_season);
            textViewWinner = itemView.findViewById(R.id.tv_row_history_winner);
        }
    }
}
