/*
 * Shows a withdraw report in which each row has the agent, request, charge, status, withdraw
 * amount, method, and the date with its time. ButterKnife.bind fills the view holder's fields
 * through the matching _ViewBinding class for this holder, and onBindViewHolder then writes
 * labelled text into them. Binding the last row notifies the OnBottomReachedListener, which
 * callers set through setOnBottomReachedListener before rows are bound.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.Model.WithdrawReportDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class WithdrawReportAdapter extends RecyclerView.Adapter<WithdrawReportAdapter.MyViewAdapter> {

    List<WithdrawReportDataListModel> dataModel;
    Context context;
    /**
     * This field is package-private and the constructor does not set it; onBindViewHolder calls it
     * whenever the last position is bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context and not the context passed to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_withdraw_report, parent, false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {

        // With a 20-item list this fires when position 19 is bound, and again every time that row
        // is rebound.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawReportDataListModel withdrawReportDataListModel = dataModel.get(position);

        holder.textViewID.setText("Agent: "+withdrawReportDataListModel.getAgent());
        holder.textViewReqAmount.setText("Request: "+withdrawReportDataListModel.getRequest());
        holder.textViewCharge.setText("Charge: "+withdrawReportDataListModel.getCharge());
        holder.textViewStatus.setText("Status: "+withdrawReportDataListModel.getStatus());
        holder.textViewWithdrawAmount.setText("Withdraw: "+withdrawReportDataListModel.getWithdraw());
        holder.withdrawReportMethod.setText("Method: "+withdrawReportDataListModel.getMethod());
        // Date and time share one view on two lines, for example "Date: <date>" then "Time:
        // <time>".
        holder.textViewDate.setText("Date: "+withdrawReportDataListModel.getDate()+"\nTime: "+withdrawReportDataListModel.getTime());
    }


    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowWithdrawReport_ID)
        TextView textViewID;
        @BindView(R.id.txt_rowWithdraw_ReqAmount)
        TextView textViewReqAmount;
        @BindView(R.id.txt_rowWithdrawReport_Charge)
        TextView textViewCharge;
        @BindView(R.id.txt_rowWithdrawReport_Status)
        TextView textViewStatus;
        @BindView(R.id.txt_rowWithdrawReport_WithdrawAmo)
        TextView textViewWithdrawAmount;
        @BindView(R.id.txt_rowWithdrawReport_Date)
        TextView textViewDate;
        @BindView(R.id.txt_rowWithdrawReport_Method)
        TextView withdrawReportMethod;

        public MyViewAdapter(@NonNull View itemView) {
            super(itemView);

            // This must run in the constructor so that all fields are set before onBindViewHolder
            // first uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
