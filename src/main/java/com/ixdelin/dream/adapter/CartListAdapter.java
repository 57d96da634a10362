package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.R;
import com.ixdelin.dream.model.CartProductListModel;

import java.util.List;

/**
 * Shows cart rows and writes quantity changes straight to tbl_cartlist. The listener is told about
 * quantity changes and remove taps. The list passed in is kept and changed in place.
 */
public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {


    private List<CartProductListModel> cplModel;
    private Context context;
    private CartItemEventListener listener;
    public CartListAdapter(List<CartProductListModel> cp, Context context, CartItemEventListener lis) {
        this.cplModel = cp;
        this.context = context;
        this.listener = lis;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist, parent, false);
        MyViewHolder vh = new MyViewHolder(v, listener); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        CartProductListModel cartProductListModel = cplModel.get(position);
        // Set row id
        holder.currentRowID = cartProductListModel.getRowID();

        // Set item views based on your views and data model
        holder.textViewProductID.setText("Product Id: "+cartProductListModel.getProductId());
        holder.textViewProductName.setText("Product Name: "+cartProductListModel.getProductName());
        holder.textViewProductBrand.setText("Brand: "+cartProductListModel.getProductBrand());
        holder.textViewProductQTY.setText(cartProductListModel.getProductQty());
        // The shown price is unit price times the number in the quantity view, which is set from
        // the model just above. For example, price "2.5" with quantity text "3" shows
        // "Price: 7.5 $". If either value fails to parse, the price shown is 0.
        double unitPrice = 0;
        int currentQty = 1;
        try {
            unitPrice = Double.parseDouble(cartProductListModel.getProductPrice());
            currentQty = Integer.parseInt(holder.textViewProductQTY.getText().toString());
        } catch (Exception e) {
            unitPrice = 0;
        }
        holder.textViewProductPrice.setText("Price: " + (unitPrice * currentQty) +" $");
        //DB
        final BridgeDatabaseAdapter sqliteDb_CartList = new BridgeDatabaseAdapter(context);

        //Call the interface whether Plus Button Is clicked
        holder.buttonPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own model from this bind is used, so a tap before the next layout
                // (no adapter position yet) still has its row. The quantity is capped at 50, and a
                // tap at 50 does nothing. Event code 0 marks an increase.
                CartProductListModel clickedItem = cartProductListModel;
                int newQty = Integer.parseInt(clickedItem.getProductQty());
                if (newQty < 50) {
                    newQty += 1;
                    holder.textViewProductQTY.setText("" + newQty);
                    sqliteDb_CartList.updateCartListQty(cartProductListModel.getRowID(), ""+newQty);
                    cartProductListModel.setProductQty(String.valueOf(newQty));
                    holder.mListener.onQuantityItemEvent(clickedItem,newQty ,0);
                    notifyDataSetChanged();
                }
            }
        });

        //Call the interface whether Minus Button Is clicked
        holder.buttonMinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartProductListModel clickedItem = cartProductListModel;
                int newQty = Integer.parseInt(clickedItem.getProductQty());
                // The quantity never drops below 1; the delete icon removes an item instead. Event
                // code 1 marks a decrease.
                if (newQty > 1) {
                    newQty -= 1;
                    holder.textViewProductQTY.setText("" + newQty);
                    sqliteDb_CartList.updateCartListQty(cartProductListModel.getRowID(), ""+newQty);
                    cartProductListModel.setProductQty(String.valueOf(newQty));
                    holder.mListener.onQuantityItemEvent(clickedItem,newQty , 1);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cplModel.size();

    }

    /**
     * Removes the item by equals. An empty list only triggers the refresh.
     */
    public void removeItem(CartProductListModel clickedItem) {
        if(cplModel.size () > 0) {
            cplModel.remove(clickedItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of an empty list when there are no items, so callers must check for
     * null.
     */
    public List<CartProductListModel> getCartList() {
        if (cplModel != null && cplModel.size() > 0) {
            return cplModel;
        }
        return null;
    }

    //Inner public class
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rowCartList_ProductID)
        TextView textViewProductID;

        @BindView(R.id.tv_rowCartList_ProductName)
        TextView textViewProductName;

        @BindView(R.id.tv_rowCartList_ProductBrand)
        TextView textViewProductBrand;

        @BindView(R.id.tv_rowCartList_ProductPrice)
        TextView textViewProductPrice;

        @BindView(R.id.txt_cartrow_ProductQTY)
        TextView textViewProductQTY;

        @BindView(R.id.btn_cartrow_Plus)
        Button buttonPlusQty;

        @BindView(R.id.btn_cartrow_Minus)
        Button buttonMinusQty;

        @BindView(R.id.img_rowCartList_ProductRowClose)
        ImageView imageViewDeleteRow;

        /**
         * Set on every bind, so the delete tap reports the UID of the row currently shown.
         */
        int currentRowID;

        private CartItemEventListener mListener;

        public MyViewHolder(View itemView, CartItemEventListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            mListener = listener;
            // Reports the row UID and the product name with the "Product Name: " label removed,
            // matching the text set in onBindViewHolder.
            imageViewDeleteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onRemoveItemEvent(
                            currentRowID,
                                    textViewProductName
                                            .getText().toString()
                                            .trim()
                                            .replace("Product Name: ","")
                    );
                }
            });

        }
    }

    //Interface
    public interface CartItemEventListener {
        // Quantity event handler
        void onQuantityItemEvent(CartProductListModel model, int newQty, int event);
        // Item remove
        void onRemoveItemEvent(int  clickedItem, String productName);
    }

}
