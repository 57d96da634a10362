/*
 * Shows a paged list of rank-detail entries in a RecyclerView, one row per RankDetailsListModel.
 * onCreateViewHolder inflates a row and its MyViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder fills those views from the model at the same position and loads
 * the user image with Glide. The adapter keeps the caller's list rather than a copy, so
 * getItemCount and binding follow later changes to that list. When the last row is bound it passes
 * that index to the OnBottomReachedListener.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.RankDetailsListModel;

import java.util.List;

public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.MyViewHolder> {
    private List<RankDetailsListModel> rankDetailsListModels;
    private Context context;
    /**
     * Set only through setOnBottomReachedListener; onBindViewHolder calls it without a null check
     * when the last row binds, so it has to be set before that row is shown.
     */
    OnBottomReachedListener onBottomReachedListener;

    public RankDetailsAdapter(List<RankDetailsListModel> rankDetailsListModels, Context context) {
        this.rankDetailsListModels = rankDetailsListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rank_details, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rankDetailsSL) TextView textViewSL;
        @BindView(R.id.rankDetailsImage) ImageView userImage;
        @BindView(R.id.rankDetailsUser) TextView textViewUserName;
        @BindView(R.id.rankDetailsName) TextView textViewFullName;
        @BindView(R.id.rankDetailsDate) TextView textViewDate;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // last row bound: let the listener load the next page
        if (i== rankDetailsListModels.size() -1){
            // Example: with 20 items, binding position 19 calls onBottomReached(19), while
            // positions 0 to 18 do not; the call happens before the row's own data is set.
            onBottomReachedListener.onBottomReached(i);
        }

        RankDetailsListModel mDataModel = rankDetailsListModels.get(i);

        // The serial comes straight from the model, while the user name and date get a text label
        // in front.
        myViewHolder.textViewSL.setText(mDataModel.getSerial());
        myViewHolder.textViewUserName.setText("User Name: "+ mDataModel.getUser());
        myViewHolder.textViewFullName.setText(mDataModel.getName());
        myViewHolder.textViewDate.setText("Date: "+ mDataModel.getDate());
        // The model's image path is appended to a fixed host prefix. The application context ties
        // the load to the app's lifetime rather than an activity's, and the placeholder shows
        // until the image arrives.
        Glide.with(context.getApplicationContext())
                .load("http://app.example/"+ mDataModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(myViewHolder.userImage);

    }

    @Override
    public int getItemCount() {
        return rankDetailsListModels.size();
    }


}
