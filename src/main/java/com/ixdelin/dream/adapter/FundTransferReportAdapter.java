/*
 * Shows fund-transfer report rows in a RecyclerView from the caller's list, stored without
 * copying. Each bind writes the serial, sender, date, receiver and amount into the row, adding a
 * text label to all but the serial. Binding the last row calls the bottom-reached listener so the
 * caller can load the next page into the same list, so that listener has to be set first. Rows
 * have no click handling.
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
import com.ixdelin.dream.Networks.Model.FundTransferReportDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class FundTransferReportAdapter extends RecyclerView.Adapter<FundTransferReportAdapter.MyViewHolder> {
    /**
     * The caller's list, read at each bind and count; appended items show after the adapter is
     * notified.
     */
    private List<FundTransferReportDataListModel> dataList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public FundTransferReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row and the parent only supplies layout
        // params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fund_transfer_report, parent, false);
        return new FundTransferReportAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FundTransferReportAdapter.MyViewHolder holder, int position) {
        // Runs on every bind of the final position, including re-binds. With 5 items it fires at
        // position 4, and it needs setOnBottomReachedListener to have been called.
        if (position == dataList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        FundTransferReportDataListModel model = dataList.get(position);
        // The serial comes from the model, not from the row position, so it follows whatever
        // numbering the data carries.
        holder.textViewSL.setText(model.getSerial());
        // Labels are joined as fixed English text in front of each value.
        holder.textViewFrom.setText("From: " + model.getFrom());
        holder.textViewDate.setText("Date: " + model.getDate());
        holder.textViewTo.setText("To: " + model.getTo());
        holder.textViewAmount.setText("Amount: " + model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Fields are package-private so the ButterKnife binder can fill them when the holder is
     * created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rowFundTransferRepo_SL)
        TextView textViewSL;
        @BindView(R.id.tv_rowFundTransferRepo_From)
        TextView textViewFrom;
        @BindView(R.id.tv_rowFundTransferRepo_Date)
        TextView textViewDate;
        @BindView(R.id.tv_rowFundTransferRepo_To)
        TextView textViewTo;
        @BindView(R.id.tv_rowFundTransferRepo_Amount)
        TextView textViewAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
