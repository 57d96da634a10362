/*
 * Renders account status rows as cards in one of three modes chosen when the adapter is built.
 * Each bind writes the row's type into one text view. It then builds a multi-line string for the
 * other text view from the model's getters, joined with line breaks.
 */
package com.ixdelin.dream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.Networks.Model.IncomeBalanceDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

/**
 * One card per account status row (its Type), showing one part of it: the balance, the income
 * items or the expense items, each with its total.
 */
public class IncomeBalanceAdapter extends RecyclerView.Adapter<IncomeBalanceAdapter.MyViewHolder> {

    /**
     * Values for the part argument. Only INCOME and EXPENSE are tested below, so BALANCE and any
     * other number both give the balance summary.
     */
    public static final int BALANCE = 0, INCOME = 1, EXPENSE = 2;

    private List<IncomeBalanceDataListModel> dataList;
    /**
     * Fixed for the adapter's life, so every row shows the same part.
     */
    private int part;

    public IncomeBalanceAdapter(List<IncomeBalanceDataListModel> dataList, int part) {
        this.dataList = dataList;
        this.part = part;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_income_balance, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IncomeBalanceDataListModel m = dataList.get(position);
        holder.textViewType.setText(m.getType());
        String lines;
        // Income mode writes ten labelled lines: nine income sources, then the Income total last.
        // Each value is concatenated as the getter returns it, so a null prints as "null".
        if (part == INCOME) {
            lines = "Product Purchase: " + m.getProductPurchase() + "\nReferral Commission: " + m.getReferralCommission()
                    + "\nMatching Bonus: " + m.getMatchingBonus() + "\nGeneration Bonus: " + m.getGenerationBonus()
                    + "\nClub Bonus: " + m.getClubBonus() + "\nDaily Bonus: " + m.getDailyBonus()
                    + "\nIncentive Commission: " + m.getIncentiveCommission() + "\nAgent Commission: " + m.getAgentCommission()
                    + "\nPurchase Commission: " + m.getPurchaseCommission() + "\nIncome: " + m.getIncome();
        } else if (part == EXPENSE) {
            // Expense mode writes seven lines: six kinds of outgoing, then the Expense total.
            lines = "Service Charge: " + m.getServiceCharge() + "\nCharity Fund: " + m.getCharityFund()
                    + "\nWithdrawal: " + m.getWithdrawal() + "\nSMS Consumption: " + m.getSMSConsumption()
                    + "\nMobile Recharge: " + m.getMobileRecharge() + "\nInternal Transfer (Out): " + m.getInternalTransferOut()
                    + "\nExpense: " + m.getExpense();
        } else {
            // The default writes three lines, for example "Income: 500", "Expense: 200" and
            // "Balance: 300", each taken from the model as is, not computed here.
            lines = "Income: " + m.getIncome() + "\nExpense: " + m.getExpense() + "\nBalance: " + m.getBalance();
        }
        holder.textViewLines.setText(lines);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewType;
        TextView textViewLines;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewType = itemView.findViewById(R.id.txt_rowIncomeBalance_Type);
            textViewLines = itemView.findViewById(R.id.txt_rowIncomeBalance_Lines);
        }
    }
}
