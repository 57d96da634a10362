/*
 * Lists the line items of one purchase, showing the serial number, product name, quantity and line
 * total of each. Each bind removes the thousands separators from the unit amount, parses it and
 * the quantity as integers, and shows their product as the total. Rows come from
 * layout_purchase_details, and the holder finds its four text views once when it is created.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class PurchaseDetailsAdapter extends RecyclerView.Adapter<PurchaseDetailsAdapter.PurchaseViewHolder> {

    private Context context;
    private List<PurchaseDetailsListModel> purchaseDetailsList;

    public PurchaseDetailsAdapter(Context context, List<PurchaseDetailsListModel> purchaseDetailsList) {
        this.context = context;
        this.purchaseDetailsList = purchaseDetailsList;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_purchase_details, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        PurchaseDetailsListModel model = purchaseDetailsList.get(position);
        holder.purchaseSL.setText(model.getSerial());
        holder.purchaseProductName.setText(model.getName());
        // The quantity string is used twice, once shown as it is here and once parsed for the
        // total below.
        holder.purchaseQty.setText(model.getQnt());

        // Removing commas lets Integer.parseInt read grouped amounts, so "1,250" becomes "1250".
        String mAmount = model.getAmount().replace(",", "");

        // For an amount of "1,250" and a quantity of "3", the total is 1250 × 3 = 3750. A decimal
        // or empty amount makes parseInt throw NumberFormatException. A product above
        // Integer.MAX_VALUE wraps silently, because int multiplication does not check for
        // overflow.
        int productTotal = Integer.parseInt(mAmount) * Integer.parseInt(model.getQnt());

        holder.purchasePrice.setText(String.valueOf(productTotal));
    }

    @Override
    public int getItemCount() {
        return purchaseDetailsList.size();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private TextView purchaseSL, purchaseProductName, purchaseQty, purchasePrice;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            purchaseSL = itemView.findViewById(R.id.purchaseSL);
            purchaseProductName = itemView.findViewById(R.id.purchaseProductName);
            purchaseQty = itemView.findViewById(R.id.purchaseQty);
            purchasePrice = itemView.findViewById(R.id.purchasePrice);
        }
    }
}
