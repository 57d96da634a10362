/*
 * Lists accepted withdrawals, one row per model, showing a serial number, name, amount, status,
 * method and date as labelled text. Rows come from dataModel by position. When the last row is
 * bound, the adapter calls the bottom-reached listener to signal that the end of the list has been
 * shown. The setter must be called before that row is bound, since the listener is used without a
 * null check.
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
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewAdapter> {

    /**
     * The caller's list, kept by reference; appending to it and notifying the adapter grows the
     * row count.
     */
    List<AcceptedWithdrawListModel> dataModel;
    Context context;
    OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.acceptWithdrawSl)
        TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName)
        TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount)
        TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus)
        TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod)
        TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate)
        TextView acceptWithdrawDate;

        public MyViewAdapter(View view) {
            super(view);
            // Assigns the @BindView fields from this row's view; the fields stay null until this
            // runs.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_accept_withdraw_list, parent, false);
        MyViewAdapter myViewAdapter = new MyViewAdapter(view);
        return myViewAdapter;
    }

    @Override
    public void onBindViewHolder(MyViewAdapter holder, int position) {
        // Fires each time the last position is bound, including re-binds after scrolling back, so
        // the listener may get the same position more than once. For example, with 10 items,
        // binding position 9 calls onBottomReached(9).
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        AcceptedWithdrawListModel model = dataModel.get(position);
        // The serial is the one-based position, not a value from the model: position 0 shows "SL:
        // 1".
        holder.acceptWithdrawSl.setText("SL: " + String.valueOf(position + 1));
        holder.acceptWithdrawName.setText("Name: " + model.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: " + model.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: " + model.getStatus());
        holder.acceptWithdrawMethod.setText("Method: " + model.getMethod());
        holder.acceptWithdrawDate.setText("Date: " + model.getTime());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

}
