/*
 * Lists Squad members in row_squad rows, each with a counter based on position, a player image
 * from a drawable resource id, a name and a role. The holder keeps the four child views, and
 * onBindViewHolder fills them from the item at that position. The row count comes from the list's
 * size, so a null list from the one-argument constructor shows no rows.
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
import com.selnenia.asiacupfixtures.models.Squad;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.MyViewHolder> {

    private static final String TAG = "SQUAD_ADAPTER";
    private Context mContext;
    private List<Squad> myList;

    public SquadAdapter(Context context) {
        this.mContext = context;
    }

    public SquadAdapter(Context context, List<Squad> myList) {
        this.mContext = context;
        this.myList = myList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_squad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Squad squad = myList.get(position);
        // Position starts at zero, so the first player is numbered "1.".
        holder.textViewCounter.setText((position + 1) + ".");
        holder.imageViewPlayer.setImageResource(squad.getImage());
        holder.textViewName.setText(squad.getName());
        holder.textViewRole.setText(squad.getRole());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never reached without data.
        return myList != null ? myList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageViewPlayer;
        TextView textViewCounter, textViewName, textViewRole;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imageViewPlayer = itemView.findViewById(R.id.iv_row_squad);
            textViewCounter = itemView.findViewById(R.id.tv_row_counter);
            textViewName = itemView.findViewById(R.id.tv_row_squad_name);
            textViewRole = itemView.findViewById(R.id.tv_row_squad_role);
        }
    }
}
