/*
 * Lists auto club bonus entries as rows of serial, date and amount, each taken as text straight
 * from the model. The RecyclerView creates holders whose fields ButterKnife binds, then binds each
 * row from dlModel by position. Binding the last position calls the bottom-reached listener, so
 * setOnBottomReachedListener must be called before that row appears.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.Model.AutoClubDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {

    private List<AutoClubDataListModel> dlModel;
    private Context context;
    /**
     * Set only through the setter, not the constructor, and called without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowAutoClubSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk)
        TextView textViewAmount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_auto_club_list, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With 20 entries, binding position 19 fires onBottomReached(19); an empty list never
        // fires it because no row is ever bound.
        if (position == dlModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        AutoClubDataListModel dl = dlModel.get(position);
        // The serial comes from the model rather than from the row position.
        holder.textViewSL.setText(dl.getSerial());
        holder.textViewDate.setText(dl.getDate());
        holder.textViewAmount.setText(dl.getAmount());
    }


    @Override
    public int getItemCount() {
        return dlModel.size();
    }
}
