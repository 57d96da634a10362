/*
 * Shows search results of type ECOShoppingProductSearchListModel in a RecyclerView, using the same
 * row layout as the main product list. Construction supplies the Context, the result list and a
 * shared click listener. onCreateViewHolder inflates a row and caches its views. onBindViewHolder
 * writes the title and price, starts an image load, and wires each clickable view to report the
 * item's id. The same listener method serves all four views, so every tap on a row leads to the
 * same callback with that product's id.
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
import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.EcommerceProductViewHolder> {

    private Context context;
    /**
     * Held by reference, so replacing or editing the search results outside the adapter needs a
     * notify call before the RecyclerView sees the change.
     */
    private List<ECOShoppingProductSearchListModel> ecommerceProductSearchList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> ecommerceProductSearchList,OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductSearchList = ecommerceProductSearchList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated into the parent for its layout params only. RecyclerView attaches it
        // later, which is why attachToRoot is false.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {

        // The item is declared final so the anonymous click listeners below can capture it. Each
        // bind makes a fresh capture for the current position.
        final ECOShoppingProductSearchListModel ecoProductModel = ecommerceProductSearchList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        // The image URL is a fixed base plus the model's image path. Using the application context
        // keeps the Glide request independent of the hosting screen, and the placeholder covers
        // the row until loading ends.
        Glide.with(context.getApplicationContext())
                .load("http://media-host.example/"+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);


        // Listeners are reassigned on each bind. This keeps a reused holder from firing with a
        // previous result's id.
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
                // The cart icon gives the same callback and id as the image, name and price, so
                // the listener cannot tell which of the four views was tapped.
                onShoppingItemClickListener.ShoppingItemOnClick(ecoProductModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ecommerceProductSearchList.size();
    }

    /**
     * The fields are private to this holder, but the enclosing adapter can still read them because
     * it is an inner class. The ids must be present in ecommerce_product_layout.
     */
    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder{

        private ImageView ecoProductImage;
        private TextView ecoProductName;
        private TextView ecoProductPrice;
        private ImageView ecoAddToCart;

        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage = itemView.findViewById(R.id.eco_product_image);
            ecoProductName = itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice = itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart = itemView.findViewById(R.id.eco_add_cart);
        }
    }


}
