/*
 * Lists generation-details entries (serial, user name and full name) in a RecyclerView, reading
 * from the caller's list without copying it. Binding the final row calls the bottom-reached
 * listener so the caller can add more entries to the same list. That listener must be set before
 * the last row is shown. Rows have no click handling.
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
import com.ixdelin.dream.Networks.Model.GenerationDetailsDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class GenerationDetailsAdapter extends RecyclerView.Adapter<GenerationDetailsAdapter.MyViewHolder> {
    /**
     * Caller-owned list read on every bind and count; new entries show once the adapter is
     * notified.
     */
    private List<GenerationDetailsDataListModel> gdList;
    private Context context;
    /**
     * Package-private, so code in the same package can also set it directly instead of through the
     * setter.
     */
    OnBottomReachedListener onBottomReachedListener;

    public GenerationDetailsAdapter(List<GenerationDetailsDataListModel> gdList, Context context) {
        this.gdList = gdList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public GenerationDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation_details, parent, false);
        return new GenerationDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenerationDetailsAdapter.MyViewHolder holder, int position) {
        // Fires each time the last position binds. For example, with 3 entries it runs when
        // position 2 binds, which needs the listener set.
        if (position == gdList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        GenerationDetailsDataListModel model = gdList.get(position);
        // The serial is taken from the model rather than from the row position.
        holder.textViewSL.setText(model.getSerial());
        // Fixed English labels are prepended to the user and full-name values.
        holder.textViewUserName.setText("User Name: " + model.getUser());
        holder.textViewFullName.setText("Full Name: " + model.getName());
    }

    @Override
    public int getItemCount() {
        return gdList.size();
    }

    /**
     * Fields are package-private so the ButterKnife binder can fill them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_generationDetails_SL)
        TextView textViewSL;
        @BindView(R.id.tv_generationDetails_UserName)
        TextView textViewUserName;
        @BindView(R.id.tv_generationDetails_FullName)
        TextView textViewFullName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
