/*
 * Lists internet packages in a RecyclerView, showing each package's title and its amount followed
 * by a fixed character. Tapping a bound row opens PakageBuyActivity with that package's amount.
 * The holder also installs its own tap handler that passes the adapter position to an optional
 * listener. The package list is the caller's own, used without copying.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.PakageBuyActivity;
import com.ixdelin.dream.model.InternetPakageListModel;

import java.util.List;

public class InternetBalanceAdapter extends RecyclerView.Adapter<InternetBalanceAdapter.BalanceViewHolder>
{

    private Context context;
    private List<InternetPakageListModel> internetBalanceDetails;
    /**
     * Optional; stays null unless setOnItemClickListener is called, and the holder's tap handler
     * checks for that.
     */
    private OnItemClickListner listner;

    public void setOnItemClickListener(OnItemClickListner listener) {
        listner = listener;
    }
   /**
    * Callback that receives the adapter position of a tapped row.
    */
   public interface OnItemClickListner {
        void onItemClick(int position);

    }
    public InternetBalanceAdapter(Context context, List<InternetPakageListModel> internetBalanceDetails)
    {
        this.context = context;
        this.internetBalanceDetails = internetBalanceDetails;

    }

    @NonNull
    @Override
    public BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the adapter's stored context rather than the parent's; attachToRoot is
        // false since RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_internet_balance_show, parent, false);

        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceViewHolder holder, int position)
    {

        // final so the click handler below can capture this row's model.
        final  InternetPakageListModel internetPakageListModel = internetBalanceDetails.get(position);
        holder.dataAmount.setText(internetPakageListModel.getTitle());
        // The amount is concatenated as text with a fixed Unicode character after it.
        holder.balance.setText(internetPakageListModel.getAmount()+ "\u09f3");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the purchase screen from the stored context, passing the amount under the
                // "amount" key.
                Intent intent = new Intent(context, PakageBuyActivity.class);
                intent.putExtra("amount", internetPakageListModel.getAmount());

                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return internetBalanceDetails.size();
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up with findViewById in the constructor rather than through ButterKnife.
         */
        TextView dataAmount, balance;



        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            dataAmount = itemView.findViewById(R.id.details_data_adapter);
            balance = itemView.findViewById(R.id.balance_adapter);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition gives NO_POSITION while the row is being removed or
                        // before layout, so the guard keeps that value from reaching the listener.
                        if (position != RecyclerView.NO_POSITION) {
                            listner.onItemClick(position);
                        }
                    }
                }
            });

        }
    }
}
