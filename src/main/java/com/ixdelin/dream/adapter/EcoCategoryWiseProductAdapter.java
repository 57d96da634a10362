/*
 * Binds a category's products, each row showing title, price and a Glide-loaded image, and reports
 * taps and paging back through listeners instead of acting on them itself. Image, name and price
 * taps all send the product ID to OnShoppingItemClickListener. The add-to-cart area sends the
 * row's adapter position to OnAddToCartListener. Binding the final row calls
 * OnBottomReachedListener with that position, which lets the caller load more. The bottom listener
 * is only given through its setter, so that setter has to be called before the last row is bound.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.CallBack.OnAddToCartListener;
import com.ixdelin.dream.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;

import java.util.List;

public class EcoCategoryWiseProductAdapter extends RecyclerView.Adapter<EcoCategoryWiseProductAdapter.EcommerceProductViewHolder> {
    private Context context;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList;
    private OnShoppingItemClickListener onShoppingItemClickListener;
    private OnAddToCartListener onAddToCartListener;
    /**
     * Stays null until setOnBottomReachedListener runs; onBindViewHolder calls it without a check.
     */
    private OnBottomReachedListener onBottomReachedListener;


    public EcoCategoryWiseProductAdapter(Context context,
                                         List<ECOShoppingCategoryDetailListModel> categoryDetailList,
                                         OnShoppingItemClickListener onShoppingItemClickListener,
                                         OnAddToCartListener onAddToCartListener) {
        this.context = context;
        this.categoryDetailList = categoryDetailList;
        this.onShoppingItemClickListener = onShoppingItemClickListener;
        this.onAddToCartListener = onAddToCartListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public EcommerceProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_list_layout,
                parent,
                false);
        return new EcommerceProductViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull EcommerceProductViewHolder holder, final int position) {

        // Fires each time the last row is bound, not once: with 20 products, binding position 19
        // calls onBottomReached(19), and scrolling away and back binds it again. Once the list
        // grows, the new last index takes over as the trigger.
        if (position == categoryDetailList.size() -1){
            onBottomReachedListener.onBottomReached(position);
        }

        final ECOShoppingCategoryDetailListModel ecoProductModel=categoryDetailList
                .get(position);
        holder.ecoProductName.setText(ecoProductModel.getTitle());
        holder.ecoProductPrice.setText(ecoProductModel.getPrice());
        String url="http://shop-assets.example/";
        Glide.with(context.getApplicationContext())
                .load(url+ecoProductModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.ecoProductImage);
        // The three identical listeners make the image, the name and the price each open the same
        // product by ID; the add-to-cart area is handled separately below.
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
        //Setting ClickListener on addToCart
        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, rather than the product or
                // its ID.
                onAddToCartListener.getProductToAddCart(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryDetailList.size();
    }

    public class EcommerceProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ecoProductImage,ecoAddToCart;
        private TextView ecoProductName,ecoProductPrice;
        private ConstraintLayout addToCart;
        public EcommerceProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ecoProductImage=itemView.findViewById(R.id.eco_product_image);
            ecoProductName=itemView.findViewById(R.id.eco_product_name);
            ecoProductPrice=itemView.findViewById(R.id.eco_product_price);
            ecoAddToCart=itemView.findViewById(R.id.eco_add_cart);
            // Add-to-cart clicks are listened for on this layout rather than on the cart ImageView
            // found just above.
            addToCart=itemView.findViewById(R.id.constraintLayout2);
        }
    }
}
