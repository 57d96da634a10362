/*
 * Fills one category's horizontal strip with product cards, each showing name, price and an image
 * that Glide loads from a fixed base address plus the product's image path. Tapping a card opens
 * EcoProductsDetailsActivity with the product's ID in the "ShoppingProduct_id" extra. The list it
 * shows is the one DynamicRecyclerMainAdapter passes in for that category.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.EcoProductsDetailsActivity;
import com.ixdelin.dream.model.HomeCategoryProductListModel;

import java.util.List;

public class DynamicRecyclerSubAdapter extends RecyclerView.Adapter<DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder>{
    private Context context;
    private List<HomeCategoryProductListModel> dynamicSubRvList;

    public DynamicRecyclerSubAdapter(Context context, List<HomeCategoryProductListModel> dynamicSubRvList) {
        this.context=context;
        this.dynamicSubRvList=dynamicSubRvList;
    }

    @NonNull
    @Override
    public DynamicRecyclerSubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_sub_recycler,
                parent, false);
        return new DynamicRecyclerSubAdapter.DynamicRecyclerSubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerSubViewHolder holder, int position) {
        // Final so the anonymous listener below can capture it; the listener is replaced on every
        // bind, so a recycled card opens the product it now shows.
        final HomeCategoryProductListModel dynamicSubRvModel=dynamicSubRvList.get(position);
        holder.subTitle.setText(dynamicSubRvModel.getName());
        holder.eco_product_price.setText(dynamicSubRvModel.getPrice());
        //Setting Image from URL
        String url="http://shop-assets.example/";
        // Loading through the application context ties the request to the app rather than to the
        // screen. The placeholder fills the ImageView until the image arrives, so a recycled card
        // doesn't go on showing the previous product's picture.
        Glide.with(context.getApplicationContext())
                .load(url+dynamicSubRvModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Starting new activity to see Details of EcoShopping Products & Services
                Intent intent=new Intent(context, EcoProductsDetailsActivity.class);
                // The receiving activity has to read this same key to find the tapped product.
                intent.putExtra("ShoppingProduct_id",dynamicSubRvModel.getID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dynamicSubRvList.size();
    }

    public class DynamicRecyclerSubViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView subTitle,eco_product_price;
        public DynamicRecyclerSubViewHolder(@NonNull View itemView) {
            super(itemView);
            //getting Ids
            productImage=itemView.findViewById(R.id.eco_product_image);
            subTitle=itemView.findViewById(R.id.eco_product_name);
            eco_product_price=itemView.findViewById(R.id.eco_product_price);
        }
    }
}
