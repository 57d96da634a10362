/*
 * Shows a paged repurchase-commission report in a RecyclerView, one row per
 * RePurchaseCommissionDataListModel. MyViewHolder binds the row's five text views through
 * ButterKnife. onBindViewHolder fills them from the model at that position, adding a label in
 * front of every field except the serial. Binding the last row notifies the
 * OnBottomReachedListener with its index. The list is kept by reference, so getItemCount and
 * binding follow later changes to it.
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
import com.ixdelin.dream.Networks.Model.RePurchaseCommissionDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class RePurchaseCommissionAdapter extends RecyclerView.Adapter<RePurchaseCommissionAdapter.MyViewHolder> {
    private List<RePurchaseCommissionDataListModel> dataListModels;
    private Context context;
    /**
     * Must be set through setOnBottomReachedListener before the last row binds, because
     * onBindViewHolder calls it unchecked.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public RePurchaseCommissionAdapter(List<RePurchaseCommissionDataListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener (OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_repurchase_commision_report_list, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_rePurchaseComm_SL) TextView textViewSL;
        @BindView(R.id.row_rePurchaseComm_Date) TextView textViewDate;
        @BindView(R.id.row_rePurchaseComm_Title) TextView textViewTitle;
        @BindView(R.id.row_rePurchaseComm_From) TextView textViewFrom;
        @BindView(R.id.row_rePurchaseComm_Amount) TextView textViewAmount;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // last row bound: let the listener load the next page
        if (i == dataListModels.size()-1){
            // Example: with 10 items, only the bind of position 9 calls onBottomReached(9);
            // binding it again after a scroll back calls it again.
            onBottomReachedListener.onBottomReached(i);
        }

        RePurchaseCommissionDataListModel model = dataListModels.get(i);

        // The serial is shown as the model gives it; the next four fields read "Date: ", "Title:
        // ", "From: " and "Amount: " followed by the value.
        myViewHolder.textViewSL.setText(model.getSerial());
        myViewHolder.textViewDate.setText("Date: "+model.getDate());
        myViewHolder.textViewTitle.setText("Title: "+model.getTitle());
        myViewHolder.textViewFrom.setText("From: "+model.getFrom());
        myViewHolder.textViewAmount.setText("Amount: "+model.getAmount());

    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

}
