/*
 * Shows matching-report records in a RecyclerView, one row per list entry, filling five text
 * columns from each model. Binding the row of the last entry calls the bottom-reached callback
 * with that position, which a caller can use to load more records. setOnBottomReachedListener must
 * therefore be called before the last row binds. The caller's list is kept by reference, not
 * copied, so changes to it appear after a notify call.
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
import com.ixdelin.dream.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {

    private List<MatchingReportDataListModel> modelList;
    private Context context;
    /**
     * Set through setOnBottomReachedListener and called from onBindViewHolder when the last
     * position is bound.
     */
    OnBottomReachedListener onBottomReachedListener;

    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }


    @NonNull
    @Override
    public MatchingReportListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the row XML's layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matching_list,parent,false);

        return new MatchingReportListAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MatchingReportListAdapter.ViewHolder holder, int position) {
        // Fires on every bind of the last row, not just once. With 20 items, binding position 19
        // calls onBottomReached(19), and scrolling away and back rebinds it and calls it again.
        if(position == modelList.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }
        // Model values go to the text views as returned, with no formatting here.
        MatchingReportDataListModel model = modelList.get(position);
        holder.textViewSL.setText(model.getSerial());
        holder.textViewMatch.setText(model.getMatching());
        holder.textViewDate.setText(model.getDate());
        holder.textViewMatchingTK.setText(model.getPerMatching());
        holder.textViewTotalAmo.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the shared list.
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_rowMatchingSL)TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)TextView textViewTotalAmo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five annotated fields from the row view. A missing or mistyped id throws
            // here, when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
