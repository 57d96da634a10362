/*
 * Binds the products shown under a home category. Each row gets a title, a price and an image that
 * Glide loads from a fixed base address plus the product's image path, with a placeholder until it
 * arrives. The image, the name and the price each forward the product's ID to
 * OnShoppingItemClickListener, so the caller decides what a tap does. Unlike
 * EcoCategoryWiseProductAdapter, it has no add-to-cart handling and no bottom-reached paging.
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

public class EcoHomeCategoryProductAdapter extends RecyclerView.Adapter<EcoHomeCategoryProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingProductListModel> ecommerceProductList;
    private OnShoppingItemClickListener onShoppingItemClickListener;


    public EcoHomeCategoryProductAdapter(Context context, List<ECOShoppingProductListModel> ecommerceProductList,
                                         OnShoppingItemClickListener onShoppingItemClickListener) {
        this.context = context;
        this.ecommerceProductList = ecommerceProductList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eco_home_category_product_layout,
                parent,
                false);
        return new EcoHomeCategoryProductAdapter.EcommerceProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, int position) {
        // Final so the anonymous listeners below can capture it; they are replaced on each bind,
        // so a recycled row always reports the product it currently shows.
        final ECOShoppingProductListModel ecoProductModel=ecommerceProductList.get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        String url="http://shop-assets.example/";
        // Loading with the application context ties the request to the app rather than to the
        // screen. Calling into() on a reused ImageView replaces the load started for its previous
        // product.
        Glide.with(context.getApplicationContext())
                .load(url+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);

        // Three separate listeners rather than one on itemView, so taps on other parts of the row
        // do nothing.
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
    }

    @Override
    public int getItemCount() {
        return ecommerceProductList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        ImageView ecoProductImage;
        TextView ecoProductName,ecoProductPrice;
        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
        }
    }
}
