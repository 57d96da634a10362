/*
 * Shows HomeSpecialOfferListModel entries in a RecyclerView using the shared
 * ecommerce_product_layout row. The Context, the offer list and an OnShoppingItemClickListener are
 * fixed at construction. onCreateViewHolder inflates a row and caches its views. onBindViewHolder
 * copies the title and price into the row, loads the image with Glide, and makes the image, name,
 * price and cart icon each report the offer's id. The listener type matches the product adapters,
 * so special offers reach the same id-based handling as regular products.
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
import com.ixdelin.dream.Networks.Model.HomeSpecialOfferListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcommerseSpecialProductAdapter extends RecyclerView.Adapter<EcommerseSpecialProductAdapter.EcommerceProductViewHolder> {

    private Context context;
    /**
     * The list is kept by reference and never copied. Size and contents are read live on each
     * getItemCount and bind call.
     */
    private List<HomeSpecialOfferListModel> homeSpecialOfferList;
    private OnShoppingItemClickListener onShoppingItemClickListener;

    public EcommerseSpecialProductAdapter(Context context, List<HomeSpecialOfferListModel> homeSpecialOfferList,OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.homeSpecialOfferList = homeSpecialOfferList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // LayoutInflater comes from the stored Context rather than from parent. attachToRoot is
        // false so that RecyclerView controls when the row is added.
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_product_layout,parent,false);
        return new EcommerceProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {


        // Captured as final so the four click listeners can read the id of this offer. Indexing
        // past the list size throws, so getItemCount must agree with the list.
        final HomeSpecialOfferListModel homeSpecialOfferListModel = homeSpecialOfferList.get(position);
        holder.ecoProductName.setText(homeSpecialOfferListModel.getTitle());
        holder.ecoProductPrice.setText(homeSpecialOfferListModel.getPrice());
        // The offer's image path is appended to a fixed base address. The placeholder drawable is
        // shown while Glide loads, and the application context keeps the request alive apart from
        // any Activity.
        Glide.with(context.getApplicationContext())
                .load("http://media-host.example/"+homeSpecialOfferListModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);


        // Every bind replaces the listeners on a reused holder, so each tap reports the offer
        // currently shown in that row.
        holder.ecoProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

        holder.ecoAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon triggers the same id-only callback as the other views. Any
                // cart-specific action has to come from the listener.
                onShoppingItemClickListener.ShoppingItemOnClick(homeSpecialOfferListModel.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return homeSpecialOfferList.size();
    }

    /**
     * Caches the four row views found by id at inflation. A missing id in ecommerce_product_layout
     * would leave a field null.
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
