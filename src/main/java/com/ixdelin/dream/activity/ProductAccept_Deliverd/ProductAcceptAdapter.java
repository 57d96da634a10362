/*
 * Binds product rows for several screens, and the type string given at construction decides how
 * each row looks. Each time the last row is bound, the adapter calls the bottom-reached listener
 * so the owning activity can fetch the next page. Row buttons report the row's voucher together
 * with a numeric action code through OnWithDrawAcceptClick. The list is held by reference from the
 * activity, which adds the rows and notifies the ranges. Each row model keeps its own expanded
 * state, so that state survives view recycling.
 */
package com.ixdelin.dream.activity.ProductAccept_Deliverd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass.ProductAcceptListModel;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.interfaces.OnWithDrawAcceptClick;

import java.util.List;

public class ProductAcceptAdapter extends RecyclerView.Adapter<ProductAcceptAdapter.WithDrawAcceptViewHolder> {
    private Context context;
    private List<ProductAcceptListModel> productAcceptList;
    private OnBottomReachedListener onBottomReachedListener;
    private OnWithDrawAcceptClick onWithDrawAcceptClick;
    /**
     * Compared with "deliver" and "status". Any other value, such as "accept", leaves both buttons
     * as the layout gives them and makes accept send "1".
     */
    String type;

    public ProductAcceptAdapter(Context context, List<ProductAcceptListModel> productAcceptList,
                                OnWithDrawAcceptClick onWithDrawAcceptClick, String type) {
        this.context = context;
        this.productAcceptList = productAcceptList;
        this.onWithDrawAcceptClick = onWithDrawAcceptClick;
        this.type = type;
    }

    @NonNull
    @Override
    public WithDrawAcceptViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.layout_product_accept, viewGroup, false);
        return new WithDrawAcceptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithDrawAcceptViewHolder holder, final int position) {
        // This runs on every bind of the last position, including when the user scrolls back to
        // it. The listener is called without a null check, so it must be set before the first row
        // is bound.
        if (position == productAcceptList.size() - 1)
            onBottomReachedListener.onBottomReached(position);

        final ProductAcceptListModel productAcceptListModel = productAcceptList.get(position);
        // Visibility is read from the model, not the holder, so a recycled view shows the state of
        // the row it now holds.
        final boolean isExpanded = productAcceptListModel.isExpanded();
        holder.expandableLayout.
                setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        // The serial number is 1-based, so position 0 shows "1".
        holder.withdrawAcceptSL.setText(String.valueOf(position + 1));

        // The type is fixed for each adapter, so every recycled holder gets the same visibility
        // changes and nothing needs to be reset between binds.
        if (type.equals("deliver")) {
            holder.withdrawAcceptCancel.setVisibility(View.GONE);
            holder.withdrawAcceptAccept.setText("Deliver");
        } else if (type.equals("status")) {
            holder.withdrawAcceptCancel.setVisibility(View.GONE);
            holder.withdrawAcceptAccept.setVisibility(View.GONE);
            holder.productStatus.setVisibility(View.VISIBLE);
            holder.productStatus.setText("Status : " + productAcceptListModel.getStatus());
        }

        holder.withdrawAcceptName.setText(productAcceptListModel.getName());
        holder.withdrawAcceptDate.setText(productAcceptListModel.getDate());
        holder.withdrawAcceptMethod.setText("Voucher : " + productAcceptListModel.getVoucher());
        holder.withdrawAcceptAmount.setText("Amount : " + productAcceptListModel.getAmount());
        holder.withdrawAcceptAcc.setText("Point : " + productAcceptListModel.getPoint());


        // Flips the model's flag and rebinds just this row, which shows or hides the expandable
        // part. The position used is the one captured at bind time.
        holder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isExpanded = productAcceptListModel.isExpanded();
                productAcceptListModel.setExpanded(!isExpanded);
                notifyItemChanged(position);
            }
        });

        // Accept sends code "4" in deliver mode and "1" otherwise; cancel sends "2" and see
        // voucher sends "100". The activity decides what each code does.
        holder.withdrawAcceptAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("deliver"))
                    onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "4");
                else
                    onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "1");
            }
        });

        holder.withdrawAcceptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "2");
            }
        });

        holder.seeVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onWithDrawAcceptClick.getWithDrawAcceptItem(productAcceptListModel.getVoucher(), "100");
            }
        });
    }

    @Override
    public int getItemCount() {
        return productAcceptList.size();
    }

    /**
     * Looks up the row's views once for each inflated row, so a bind only sets text, visibility
     * and listeners.
     */
    public class WithDrawAcceptViewHolder extends RecyclerView.ViewHolder {
        private TextView withdrawAcceptSL, withdrawAcceptName, withdrawAcceptDate, withdrawAcceptMethod, withdrawAcceptAmount;
        private TextView withdrawAcceptAcc, seeVoucher, productStatus;
        private ConstraintLayout titleLayout, expandableLayout;
        private Button withdrawAcceptAccept, withdrawAcceptCancel;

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
            withdrawAcceptAcc = itemView.findViewById(R.id.withdrawAcceptAcc);
            seeVoucher = itemView.findViewById(R.id.seeVoucher);
            productStatus = itemView.findViewById(R.id.productStatus);
        }
    }

    /**
     * Each activity calls this right after requesting offset 0, before any rows have arrived.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }
}
