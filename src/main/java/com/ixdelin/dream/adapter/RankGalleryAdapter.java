/*
 * Lists ranks in a RecyclerView, one row per RankGalleryListModel, showing a serial number, the
 * rank name and its member value. Each row's views are bound through ButterKnife in MyViewHolder.
 * onBindViewHolder fills a row and gives it a click handler that opens RankDetailsActivity for
 * that row's rank. The caller's list is kept as passed, so the count follows its changes.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.RankDetailsActivity;
import com.ixdelin.dream.model.RankGalleryListModel;

import java.util.List;

public class RankGalleryAdapter extends RecyclerView.Adapter<RankGalleryAdapter.MyViewHolder> {
    private List<RankGalleryListModel> rankGalleryList;
    private Context context;

    public RankGalleryAdapter(List<RankGalleryListModel> rankGalleryList, Context context) {
        this.rankGalleryList = rankGalleryList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_generation, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_row_Generaton_SLNo) TextView textViewSLNo;
        @BindView(R.id.txt_row_Generaton_GenerationName) TextView textViewRank;
        @BindView(R.id.txt_row_Generaton_Person) TextView textViewPerson;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final RankGalleryListModel model = rankGalleryList.get(i);

        // The serial is derived from the position, not the model: position 0 shows "1" and
        // position 4 shows "5".
        myViewHolder.textViewSLNo.setText(String.valueOf(i+1));
        // Rank and member values are passed to setText without any label.
        myViewHolder.textViewRank.setText(model.getRank());
        myViewHolder.textViewPerson.setText(model.getMember());

        // A new listener is set on each bind, replacing the one left on a recycled row. The model
        // is captured as final so the click uses this row's data.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RankDetailsActivity.class);
                // The rank text travels under the "rank" extra, which is the only data
                // RankDetailsActivity gets from this adapter.
                intent.putExtra("rank", model.getRank());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rankGalleryList.size();
    }


}
