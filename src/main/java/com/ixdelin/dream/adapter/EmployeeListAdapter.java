/*
 * Lists employees from EmployeeListDataModel entries, each row showing a name and the value from
 * getWho. ButterKnife binds the two TextViews when the holder is created. onBindViewHolder fills
 * them for a position and makes the whole row clickable. A click passes the employee's id, name
 * and who value to a RecyclerviewItemClickForEmployeeTracking callback.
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

import com.ixdelin.dream.CallBack.RecyclerviewItemClickForEmployeeTracking;
import com.ixdelin.dream.Networks.Model.EmployeeListDataModel;
import com.ixdelin.dream.R;

import java.util.List;

public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.MyViewHolder> {

    /**
     * The caller's list, stored without copying. getItemCount returns its current size.
     */
    private List<EmployeeListDataModel> eldModel;
    private Context context;
    private RecyclerviewItemClickForEmployeeTracking clickListenerTracking;

    public EmployeeListAdapter(List<EmployeeListDataModel> eldModel, Context context, RecyclerviewItemClickForEmployeeTracking clickListenerTracking) {
        this.eldModel = eldModel;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates using the parent's context. attachToRoot is false because RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_for_employeelist,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Declared final so the row listener can capture this employee. The listener is replaced
        // on every bind, so a recycled row reports its current item.
        final EmployeeListDataModel employeeListModel = eldModel.get(position);
        holder.textViewEmployeeName.setText(employeeListModel.getName());
        holder.textViewEmployeeDesignation.setText(employeeListModel.getWho());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are taken from the model rather than from the TextViews, so the
                // listener receives the data as the model holds it.
                clickListenerTracking.onItemClick(employeeListModel.getId(),employeeListModel.getName(),employeeListModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eldModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_EmployeeList_EmployeeName)
        TextView textViewEmployeeName;
        @BindView(R.id.row_Employee_EmployeeDesignation)
        TextView textViewEmployeeDesignation;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Populates both @BindView fields from itemView before any bind can use them.
            ButterKnife.bind(this,itemView);
        }
    }
}
