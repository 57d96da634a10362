/*
 * Shows income-report rows in a RecyclerView from the caller's list, stored without copying. Each
 * bind writes the date, user, title and amount as given, with no labels. The row number is derived
 * from the position, not from the data. Binding the last row calls the bottom-reached listener so
 * the caller can load more into the same list, so that listener must be set beforehand.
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
import com.ixdelin.dream.model.IncomeDetailsListModel;

import java.util.List;

public class IncomeReportAdapter extends RecyclerView.Adapter<IncomeReportAdapter.MyViewHolder> {
    /**
     * The caller's list, read on every bind and count; appended items appear after notification.
     */
    private List<IncomeDetailsListModel> incomeDetailsList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public IncomeReportAdapter(List<IncomeDetailsListModel> incomeDetailsList, Context context) {
        this.incomeDetailsList = incomeDetailsList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the inflated row itself.
        View iitemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_income_report, parent, false);
        return new MyViewHolder(iitemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Fires on each bind of the final position. With 8 items it runs at position 7 and needs
        // the listener set first.
        if (position == incomeDetailsList.size()-1) {
            onBottomReachedListener.onBottomReached(position);
        }
        IncomeDetailsListModel model = incomeDetailsList.get(position);
        // The serial is computed, not read from the model: position 0 shows "1" and position 7
        // shows "8", so the numbers follow list order.
        holder.textViewSerial.setText(String.valueOf(position+1));
        holder.textViewDate.setText(model.getDate());
        holder.textViewUser.setText(model.getUser());
        holder.textViewTitle.setText(model.getTitle());
        // The amount value goes into the view named for the bonus.
        holder.textViewBonus.setText(model.getAmount());

    }

    @Override
    public int getItemCount() {
        return incomeDetailsList.size();
    }

    /**
     * Fields are package-private so the ButterKnife binder can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.incomeReportSL)
        TextView textViewSerial;
        @BindView(R.id.incomeReportDate)
        TextView textViewDate;
        @BindView(R.id.incomeReportUser)
        TextView textViewUser;
        @BindView(R.id.incomeReportTitle)
        TextView textViewTitle;
        @BindView(R.id.incomeReportBonus)
        TextView textViewBonus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
