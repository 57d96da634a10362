/*
 * Shows top-up report entries in a RecyclerView, one row per TopupReportListModel, and signals
 * when the last entry is bound so the caller can load more. onCreateViewHolder inflates the row
 * layout, and MyViewAdapter binds its text views through ButterKnife. onBindViewHolder then fills
 * one labelled line per field. The constructor stores the caller's list itself, so later changes
 * to that list show up once the adapter is notified.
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

import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.model.TopupReportListModel;

import java.util.List;

public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.MyViewAdapter> {

    /**
     * Called from onBindViewHolder when the last row is bound, so it must be set before that
     * happens.
     */
    OnBottomReachedListener onBottomReachedListener;
    List<TopupReportListModel> dataModel;
    Context context;

    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topup_report,parent,false);
        return new MyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewAdapter holder, int position) {

        // Fires when position is the last index: binding position 9 of a 10-item list passes 9. It
        // fires again each time that row is rebound, and never on an empty list.
        if (position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        TopupReportListModel model = dataModel.get(position);
        // The serial number is one-based, so position 0 shows "Sl: 1".
        holder.topupReportSL.setText("Sl: "+ (position+1));
        holder.topupReportAmount.setText("Amount: "+model.getAmount());
        holder.topupReportMobile.setText("Mobile: "+model.getMobile());
        holder.topupReportStatus.setText("Status: "+model.getStatus());
        holder.topupReportDate.setText("Date: "+model.getDate());

    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Row holder whose five views ButterKnife.bind assigns in the constructor; binding throws if
     * the layout lacks any of the ids.
     */
    public class MyViewAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.topupReportSL)
        TextView topupReportSL;
        @BindView(R.id.topupReportAmount)
        TextView topupReportAmount;
        @BindView(R.id.topupReportMobile)
        TextView topupReportMobile;
        @BindView(R.id.topupReportStatus)
        TextView topupReportStatus;
        @BindView(R.id.topupReportDate)
        TextView topupReportDate;

        public MyViewAdapter(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
