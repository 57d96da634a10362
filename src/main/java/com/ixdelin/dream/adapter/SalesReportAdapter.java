/*
 * Lists sales-tree members in a RecyclerView, one row per SalesTreeModel, with user name, full
 * name, sales, rank, status, join and refer values. MyViewHolder finds its seven text views
 * directly with findViewById rather than through ButterKnife. onBindViewHolder fills the row and
 * sets a click handler that passes the member's sub id to the OnUniTreeItemClick callback given to
 * the constructor. The caller's list is used as passed, so its later changes show in getItemCount
 * and binding.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.OnUniTreeItemClick;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.SalesTreeModel;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.MyViewHolder> {
    private Context context;
    private List<SalesTreeModel> sList;
    /**
     * Supplied once in the constructor; every row's click goes to this same callback.
     */
    private OnUniTreeItemClick onItemClick;

    public SalesReportAdapter(Context context, List<SalesTreeModel> sList, OnUniTreeItemClick onItemClick) {
        this.context = context;
        this.sList = sList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sales_report, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Views are looked up once per holder, not on every bind. findViewById returns null for an id
     * missing from row_sales_report, and setText on such a field would throw only when a row is
     * bound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewUserName,textViewUserFullName, textViewSales, textViewRank, textViewPositiion, textViewJoin,
                textViewRefer;

        public MyViewHolder(View view) {
            super(view);
            textViewUserName = view.findViewById(R.id.tv_rowSalesReport_Name);
            textViewUserFullName = view.findViewById(R.id.tv_rowSalesReport_UserFullName);
            textViewSales = view.findViewById(R.id.tv_rowSalesReport_Sales);
            textViewRank = view.findViewById(R.id.tv_rowSalesReport_Rank);
            textViewPositiion = view.findViewById(R.id.tv_rowSalesReport_Position);
            textViewJoin = view.findViewById(R.id.tv_rowSalesReport_Join);
            textViewRefer = view.findViewById(R.id.tv_rowSalesReport_Refer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        final SalesTreeModel sModel = sList.get(i);

        myViewHolder.textViewUserName.setText(sModel.getUser());
        myViewHolder.textViewUserFullName.setText(sModel.getName());
        myViewHolder.textViewSales.setText(sModel.getSales());
        myViewHolder.textViewRank.setText("Rank: " + sModel.getRank());
        // The "Position: " label is filled from getStatus, not from a position field.
        myViewHolder.textViewPositiion.setText("Position: " + sModel.getStatus());
        myViewHolder.textViewJoin.setText("Join: " + sModel.getJoin());
        myViewHolder.textViewRefer.setText("Refer: " + sModel.getRefer());


        // The model is final and captured here, so each click reports the member shown in the row
        // at bind time.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the member's sub id, not the adapter position.
                onItemClick.getUniTreeItem(sModel.getSubId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sList.size();
    }


}
