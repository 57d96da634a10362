package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnEcoCartItemClickListener;

import java.util.ArrayList;

/**
 * Cart list with quantity up and down buttons and a per-line remove button. The running total is
 * reported through the listener.
 */
public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.EcoCartProductViewHolder> {
    private Context context;
    private ArrayList<EcoCartListModel> ecoCartList;
    private int count;
    /**
     * The whole cart's total, summed again over every line on each bind. The quantity and remove
     * handlers set it to 0 until the rows bind again.
     */
    private int total_price = 0;
    private OnEcoCartItemClickListener ecoCartItemClickListener;

    public EcoCartProductAdapter(Context context,
                                 ArrayList<EcoCartListModel> ecoCartList,
                                 OnEcoCartItemClickListener ecoCartItemClickListener) {

        this.context = context;
        this.ecoCartList = ecoCartList;
        this.ecoCartItemClickListener = ecoCartItemClickListener;

    }

    @Override
    public EcoCartProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_cart_product_layout,
                parent, false);
        return new EcoCartProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EcoCartProductViewHolder holder, final int position) {
        final EcoCartListModel ecoCartListModel = ecoCartList.get(position);

        //loading Image from URL
        Glide.with(context.getApplicationContext())
                .load("http://shop-assets.example/" + ecoCartListModel.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder).into(holder.ecoCartProductImage);

        //setting other Data
        holder.ecoCartProductName.setText(ecoCartListModel.getEcoCartProductName());
        holder.ecoCartProductPrice.setText(ecoCartListModel.getEcoCartProductPrice());
        // Quantity is shown as text and parsed as an integer below. A non-numeric value throws
        // NumberFormatException.
        holder.ecoCartProductQty.setText(ecoCartListModel.getQuantity());

        // Adds price times quantity of every line: price "120" with quantity "3" adds 360. Both
        // must be integer strings, and an int sum past Integer.MAX_VALUE wraps.
        total_price = 0;
        for (EcoCartListModel line : ecoCartList) {
            total_price = total_price + Integer.parseInt(line.getEcoCartProductPrice())
                    * Integer.parseInt(line.getQuantity());
        }

        // Called on every bind, each time with the whole cart's total.
        ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));

        // The current count is read from the row's text view, not the model, so it is whatever the
        // row shows now.
        holder.ecoCartProductQtyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Getting Existing quantity of this product just before increment
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                //Now increment the quantity by one
                count++;
                //Now reset the total price
                total_price = 0;
                //setting new value of Quantity after addition
                ecoCartListModel.setQuantity(String.valueOf(count));
                //updating this existing product quantity of this particular position
                ecoCartItemClickListener.updateEcoCartQty(ecoCartListModel);
                //setting new Total Price
                ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
            }
        });

        holder.ecoCartProductQtyRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Getting Existing quantity of this product
                count = Integer.valueOf(holder.ecoCartProductQty.getText().toString());
                //Now decrement the quantity by one
                count--;
                // Quantity never drops below 1 here. At 1, a press only shows a toast and changes
                // nothing.
                if (count > 0) {
                    // Reset so the total is rebuilt from zero when rows bind again.
                    total_price = 0;
                    ecoCartListModel.setQuantity(String.valueOf(count));
                    ecoCartItemClickListener.updateEcoCartQty(ecoCartListModel);
                    ecoCartItemClickListener.setTotalPrice(String.valueOf(total_price));
                }else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        holder.ecoRemoveSingleCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining line cannot be removed. Removal goes by the line's SQLite
                // cart id, not by its list position.
                if (ecoCartList.size() > 1) {
                    ecoCartItemClickListener.removeSingleEcoCart(ecoCartListModel.getSQLiteEcoCartId());
                    total_price = 0;
                } else {
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    public class EcoCartProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoCartProductImage, ecoRemoveSingleCart;
        private TextView ecoCartProductName, ecoCartProductPrice, ecoCartProductQty, ecoCartProductQtyAdd, ecoCartProductQtyRemove;

        public EcoCartProductViewHolder(View itemView) {
            super(itemView);

            ecoCartProductImage = itemView.findViewById(R.id.eco_cart_product_image);
            ecoCartProductName = itemView.findViewById(R.id.eco_cart_product_name);
            ecoCartProductPrice = itemView.findViewById(R.id.eco_cart_product_price);
            ecoCartProductQty = itemView.findViewById(R.id.eco_cart_product_qty);
            ecoCartProductQtyAdd = itemView.findViewById(R.id.eco_add_cart_qty);
            ecoCartProductQtyRemove = itemView.findViewById(R.id.eco_remove_cart_qty);
            ecoRemoveSingleCart = itemView.findViewById(R.id.eco_remove_single_cart);
        }
    }


}
