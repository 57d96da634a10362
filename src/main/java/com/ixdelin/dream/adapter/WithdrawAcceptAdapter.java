/*
 * Lists withdraw requests as collapsible rows, each with a serial number, name, time, method,
 * amount and account, plus Accept and Cancel buttons that pass the row's id to an
 * OnWithDrawAcceptClick. Tapping a row's title flips the expanded flag stored on its model and
 * rebinds that row, so the expanded state lives in the data and not in the recycled view. Binding
 * the last row calls the OnBottomReachedListener, which must be set through
 * setOnBottomReachedListener before any rows are shown.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.dream.model.WithdrawAcceptListModel;

import java.util.List;

public class WithdrawAcceptAdapter extends RecyclerView.Adapter<WithdrawAcceptAdapter.WithDrawAcceptViewHolder> {

    private Context context;
    private List<WithdrawAcceptListModel> withdrawAcceptList;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    /**
     * The constructor does not set this field; it is assigned only through
     * setOnBottomReachedListener and is called from onBindViewHolder.
     */
    private OnBottomReachedListener onBottomReachedListener;


    public WithdrawAcceptAdapter(Context context, List<WithdrawAcceptListModel> withdrawAcceptList, OnWithDrawAcceptClick onWithDrawAcceptClick) {
        this.context = context;
        this.withdrawAcceptList = withdrawAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
    }

    @NonNull
    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_accept,parent,false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawAcceptViewHolder holder, int position) {

        // Fires each time the final position is bound, for example position 9 of a 10-item list,
        // and again whenever that row is rebound after an expand toggle.
        if (position == withdrawAcceptList.size() - 1){
            onBottomReachedListener.onBottomReached(position);
        }

        WithdrawAcceptListModel withdrawAcceptListModel = withdrawAcceptList.get(position);
        boolean isExpanded = withdrawAcceptListModel.isExpanded();
        // Visibility is set in both directions on every bind, because a recycled holder may still
        // show its previous row's state.
        holder.expandableLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // Serial numbers are one-based: position 0 shows "1".
        holder.withdrawAcceptSL.setText(String.valueOf(position +1));
        holder.withdrawAcceptName.setText(withdrawAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(withdrawAcceptListModel.getTime());
        holder.withdrawAcceptMethod.setText("Method : " + withdrawAcceptListModel.getMethod());
        holder.withdrawAcceptAmount.setText("Amount : " + withdrawAcceptListModel.getWithdraw());
        holder.withdrawaccount.setText("A/C : " + withdrawAcceptListModel.getAcc());

        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isExp = withdrawAcceptListModel.isExpanded();
                withdrawAcceptListModel.setExpanded(!isExp);
                // Rebinds just this row so that the visibility line above applies the new expanded
                // flag.
                notifyItemChanged(position);

            }
        });

        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accept passes the status code "1" with the request id; Cancel below passes "2"
                // for the same id.
                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"1");

            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onWithDrawAcceptClick.getWithDrawAcceptItem(withdrawAcceptListModel.getId(),"2");

            }
        });
    }

    @Override
    public int getItemCount() {
        return withdrawAcceptList.size();
    }


    /**
     * Call this before the adapter's rows are bound, because onBindViewHolder calls the listener
     * directly when the last row binds.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder{

        private TextView withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount,withdrawAcceptSL,withdrawaccount;
        private ConstraintLayout expandableLayout, titleLayout;
        private Button withdrawAcceptAccept, withdrawAcceptCancel;
        /**
         * Looks up each child view once per holder, so onBindViewHolder can reuse the references
         * on every rebind.
         */
        public WithDrawAcceptViewHolder(@NonNull View itemView) {
            super(itemView);
            withdrawAcceptName = itemView.findViewById(R.id.withdrawAcceptName);
            withdrawAcceptDate = itemView.findViewById(R.id.withdrawAcceptDate);
            withdrawAcceptMethod = itemView.findViewById(R.id.withdrawAcceptMethod);
            withdrawAcceptAmount = itemView.findViewById(R.id.withdrawAcceptAmount);
            withdrawAcceptSL = itemView.findViewById(R.id.withdrawAcceptSL);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            withdrawAcceptAccept = itemView.findViewById(R.id.withdrawAcceptAccept);
            withdrawAcceptCancel = itemView.findViewById(R.id.withdrawAcceptCancel);
            withdrawaccount = itemView.findViewById(R.id.withdrawAccepaccount);
        }
    }

}
