/*
 * Shows the rows of a paged PIP club report list, with serial, date and amount taken straight from
 * each model. The adapter keeps the caller's list as its only data, so rows are counted and read
 * from that same list. Binding the last position calls the registered OnBottomReachedListener,
 * which lets the owner fetch and append the next page. Row views come from the
 * row_pipclubreportlist layout, and their text views are filled in by ButterKnife.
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
import com.ixdelin.dream.Networks.Model.PIPClubDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class PIPClubReportAdapter extends RecyclerView.Adapter<PIPClubReportAdapter.MyViewHolder> {

    private List<PIPClubDataListModel> dataListModel;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    /**
     * Stores the list reference, not a copy, so items the owner appends later are counted by
     * getItemCount.
     */
    public PIPClubReportAdapter(List<PIPClubDataListModel> dataListModel, Context context) {
        this.dataListModel = dataListModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        //everything what we do here is setting the listener to the interface, so we can we the interface method inside the adapter
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pipclubreportlist, parent, false);
        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With 20 items, binding position 19 calls onBottomReached(19); an empty list never
        // matches because size-1 is -1. The listener is used without a null check, so it must be
        // set before the last row binds, and a rebind of that row fires it again.
        if(position == dataListModel.size()-1){
            // last item reached: ask for the next page
            onBottomReachedListener.onBottomReached(position);
        }
        PIPClubDataListModel model = dataListModel.get(position);

        holder.textViewSerial.setText(model.getSerial());
        holder.textViewPIPDate.setText(model.getDate());
        holder.textViewAmount.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_rowPIPClub_SL)
        TextView textViewSerial;
        @BindView(R.id.txt_rowPIPClub_Date)
        TextView textViewPIPDate;
        @BindView(R.id.txt_rowPIPClub_Amount)
        TextView textViewAmount;

        public MyViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through
            // PIPClubReportAdapter$MyViewHolder_ViewBinding, which throws if the row layout lacks
            // any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
