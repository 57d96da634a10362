/*
 * Shows a paged list of purchases with a serial number, date, point value and amount in each row.
 * Tapping a row opens PurchaseDetailsActivity and passes that purchase's voucher as the "voucher"
 * extra. When the last position binds, the adapter calls the OnBottomReachedListener so the owner
 * can add the next page to the list it passed in. The adapter keeps that list itself, not a copy,
 * so appended rows are read and counted from it.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.Model.PurchaseListDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.PurchaseDetailsActivity;

import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.MyViewHolder> {

    private List<PurchaseListDataListModel> dataListModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public PurchaseListAdapter(List<PurchaseListDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        //everything what we do here is setting the listener to the interface, so we can we the interface method inside the adapter
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_list, parent, false);
        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With 15 items, binding position 14 calls onBottomReached(14); an empty list never
        // triggers it. The listener is used without a null check, so it must be set before the
        // last row binds.
        if(position == dataListModel.size()-1){
            // last item reached: ask for the next page
            onBottomReachedListener.onBottomReached(position);
        }


        // The lambda below captures this model, so each click opens the purchase the row showed
        // when it was last bound.
        final PurchaseListDataListModel model = dataListModel.get(position);

        holder.textViewSerial.setText(model.getSerial());
        holder.textViewDate.setText(model.getDate());
        // The point column shows the model's unit value.
        holder.textViewPoint.setText(model.getUnit());
        holder.textViewAmount.setText(model.getAmount());


        // The click handler is replaced on each bind, so a recycled row never opens a previous
        // purchase. The stored context must be able to start an activity.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, PurchaseDetailsActivity.class);
            intent.putExtra("voucher", model.getVoucher());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_purchaseList_SL)
        TextView textViewSerial;
        @BindView(R.id.tv_row_purchaseList_Date)
        TextView textViewDate;
        @BindView(R.id.tv_row_purchaseList_Point)
        TextView textViewPoint;
        @BindView(R.id.tv_row_purchaseList_Amount)
        TextView textViewAmount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
