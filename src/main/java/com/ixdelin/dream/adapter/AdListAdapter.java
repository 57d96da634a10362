/*
 * Shows ads as numbered rows with a title and a bonus, and passes a tapped row's position to an
 * OnAdListClick callback supplied at construction. onCreateViewHolder inflates the row using the
 * stored context and caches its three text views. onBindViewHolder fills those views and sets the
 * click handler.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnAdListClick;
import com.ixdelin.dream.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private List<AdListModel> adList;
    private Context context;
    private OnAdListClick onAdListClick;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAdListClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder{
        private TextView adSL, adTitle, adBonus;

        public AdListViewHolder(View view) {
            super(view);
            adSL = view.findViewById(R.id.adSL);
            adTitle = view.findViewById(R.id.adTitle);
            adBonus = view.findViewById(R.id.adBonus);
        }
    }

    @Override
    public AdListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ads_row, parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdListViewHolder holder, int position) {
        AdListModel adListModel = adList.get(position);
        // Numbering is one-based, so position 2 reads "3".
        holder.adSL.setText(String.valueOf(position+1));
        holder.adTitle.setText("Ads Title: " + adListModel.getTitle());
        holder.adBonus.setText("Bonus: " + adListModel.getBonus());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, which the callback can
                // use to index the same list.
                onAdListClick.getAdPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }
}
