/*
 * Shows a list of ECOShoppingProductListModel items in a RecyclerView, one row per item with its
 * title, price and a remote image. The adapter keeps the Context, the list and a click listener
 * that it is given at construction. onCreateViewHolder inflates ecommerce_product_layout and the
 * holder caches its four child views. onBindViewHolder fills those views for one position. A tap
 * on the image, name, price or cart icon sends that item's id to the same listener, so the caller
 * decides what the tap means.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductAdapter extends RecyclerView.Adapter<EcommerseProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied. getItemCount and onBindViewHolder read
     * it directly, so a caller that changes it must notify the adapter.
     */
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList,OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params in the XML are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {

        // position is expected to fall in 0..size-1 of the list as last reported by getItemCount.
        // List.get throws for any index outside that range.
        final ECOShoppingProductListModel ecoProductModel = ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // Glide is given the application context, so the request is not tied to an Activity. The
        // model's image path is appended to a fixed base address, and the placeholder drawable
        // shows until the image arrives.
        Glide.with(context.getApplicationContext())
                .load("http://media-host.example/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);


        // New listeners are set on every bind. A recycled holder therefore always reports the id
        // of the item it is showing now, not the item it showed before.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon only reports the product id, the same as the other three views. No
                // separate add-to-cart event is raised here.
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    /**
     * Looks up the four child views once per inflated row so that each bind does not repeat
     * findViewById. The ids must exist in ecommerce_product_layout, or the fields stay null and
     * binding fails.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder{

        ImageView ecoProductImage;
        TextView ecoProductName;
        TextView ecoProductPrice;
        ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
        }
    }


}
