/*
 * Displays training report entries in a RecyclerView, one row per TrainingReportListModel, showing
 * a serial number, title, name, cost and date. onCreateViewHolder inflates the training report
 * row, and MyViewHolder binds its views with ButterKnife. onBindViewHolder fills them and calls
 * the bottom-reached listener for the final position so the caller can append the next page. Rows
 * always read from the list reference given to the constructor.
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
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.TrainingReportListModel;

import java.util.List;

public class TrainingReportAdapter extends RecyclerView.Adapter<TrainingReportAdapter.MyViewHolder> {

    private List<TrainingReportListModel> dataListModels;
    private Context context;
    /**
     * Must be set through setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder calls it directly.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public TrainingReportAdapter(List<TrainingReportListModel> dataListModels, Context context) {
        this.dataListModels = dataListModels;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_training_report_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // With 5 entries, binding position 4 calls onBottomReached(4). An empty list binds no
        // rows, so the listener never fires.
        if (position == dataListModels.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        TrainingReportListModel model = dataListModels.get(position);
        // Unlike the other fields, the serial number has no label: position 2 shows "3".
        holder.trainingReportSL.setText(String.valueOf(position + 1));
        holder.trainingReportTitle.setText("Title: "+model.getTitle());
        holder.trainingReportUser.setText("Name: "+model.getName());
        // The "Cost" label shows the model's amount value.
        holder.trainingReportCost.setText("Cost: "+model.getAmount());
        holder.trainingReportDate.setText("Date: "+model.getDate());
    }

    @Override
    public int getItemCount() {
        return dataListModels.size();
    }

    /**
     * Holder whose five TextViews ButterKnife assigns in the constructor; binding fails if the row
     * layout lacks any of the ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trainingReportSL)
        TextView trainingReportSL;
        @BindView(R.id.trainingReportTitle)
        TextView trainingReportTitle;
        @BindView(R.id.trainingReportUser)
        TextView trainingReportUser;
        @BindView(R.id.trainingReportCost)
        TextView trainingReportCost;
        @BindView(R.id.trainingReportDate)
        TextView trainingReportDate;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
