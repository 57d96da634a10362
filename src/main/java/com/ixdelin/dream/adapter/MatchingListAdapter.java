/*
 * Shows matching records in a RecyclerView, reading the serial, total, per-matching value, amount
 * and date of each row from the caller's list without copying it. Binding the final row calls the
 * bottom-reached listener so the caller can load the next page into the same list, which means the
 * listener must be set before the last row is shown. The holder finds its views with findViewById.
 * Rows have no click handling.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.MatchingListModel;

import java.util.List;

public class MatchingListAdapter  extends RecyclerView.Adapter<MatchingListAdapter.MatchingListViewHolder>  {

    /**
     * The caller's list, consulted on every bind and count; added items show after the adapter is
     * notified.
     */
    private List<MatchingListModel> matchingList;
    private Context context;
    /**
     * Required before the last row binds, because onBindViewHolder calls it without a null check.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public MatchingListAdapter(Context context,List<MatchingListModel> matchingList) {
        this.context = context;
        this.matchingList = matchingList;
    }
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener=onBottomReachedListener;
    }

    @NonNull
    @Override
    public MatchingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; RecyclerView attaches the row
        // since attachToRoot is false.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_matching_list, parent, false);

        return new MatchingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchingListViewHolder holder, final int position) {
        // Runs on every bind of the last position, including re-binds. For example, with 20
        // records it fires at position 19.
        if(position==matchingList.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        final MatchingListModel matchingListModel=matchingList.get(position);
        // Values are written as given by the model, with no labels, and the serial comes from the
        // data rather than the position.
        holder.matchingSL.setText(matchingListModel.getSerial());
        holder.matchingTotal.setText(matchingListModel.getMatching());
        holder.perMatching.setText(matchingListModel.getPerMatching());
        holder.matchingAmmount.setText(matchingListModel.getAmount());
        holder.matchingDate.setText(matchingListModel.getDate());

    }

    @Override
    public int getItemCount() {
        return matchingList.size();
    }


    /**
     * Views are resolved once per holder and reused each time RecyclerView recycles the row.
     */
    public class MatchingListViewHolder extends RecyclerView.ViewHolder {
        private TextView matchingSL;
        private TextView matchingTotal;
        private TextView perMatching;
        private TextView matchingAmmount;
        private TextView matchingDate;
        public MatchingListViewHolder(@NonNull View itemView) {
            super(itemView);

            // findViewById returns null if the id is absent from the row layout, which then fails
            // in onBindViewHolder when text is set.
            matchingSL=itemView.findViewById(R.id.matchingSL);
            matchingTotal = itemView.findViewById(R.id.matchingTotal);
            perMatching = itemView.findViewById(R.id.perMatching);
            matchingAmmount = itemView.findViewById(R.id.matchingAmmount);
            matchingDate = itemView.findViewById(R.id.matchingDate);

        }
    }
}
