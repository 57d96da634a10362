/*
 * Lists product search results and lets the user add any product to a cart. Each row shows the
 * code, name, brand and price with text labels, and the price is followed by a dollar sign. The
 * add button hands the product's code, name, brand and price to the ProductItemClickListener
 * passed to the constructor, then shows an "Added to Cart!" toast. The adapter reads and counts
 * rows from the caller's list as it is, without a copy.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.ProductItemClickListener;
import com.ixdelin.dream.Networks.Model.ProductSearchListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
    private List<ProductSearchListModel> pslModel;
    private Context context;

    private ProductItemClickListener productItemClickListener;


    public ProductListAdapter(List<ProductSearchListModel> pslModel, Context context, ProductItemClickListener productItemClickListener) {
        this.pslModel = pslModel;
        this.context = context;
        this.productItemClickListener = productItemClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list, parent, false);
        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // final lets the anonymous click listener below capture the model for this position.
        final ProductSearchListModel productSearchListModel = pslModel.get(position);
        holder.textViewProductID.setText("Product Id: " + productSearchListModel.getCode());
        holder.textViewProductName.setText("Product Name: " + productSearchListModel.getName());

        holder.textViewBrandName.setText("Brand: " + productSearchListModel.getBrand());
        // A price of 12.5 shows as "Price: 12.5 $", since the value is joined into the text
        // unchanged.
        holder.textViewProductPrice.setText("Price: " + productSearchListModel.getPrice() + " $");


        // A new listener replaces the old one on each bind, so a recycled row always reports the
        // product it currently shows.
        holder.buttonAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is called before the toast, so an exception thrown by the listener
                // stops the toast from showing.
                productItemClickListener.onProductItemAddListner(productSearchListModel.getCode(), productSearchListModel.getName(), productSearchListModel.getBrand(), productSearchListModel.getPrice());
                Toast.makeText(context, "Added to Cart!", Toast.LENGTH_SHORT).show();


            }
        });
    }

    @Override
    public int getItemCount() {
        return pslModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_ProductID)
        TextView textViewProductID;
        @BindView(R.id.tv_product_Name)
        TextView textViewProductName;
        @BindView(R.id.tv_product_BrandName)
        TextView textViewBrandName;
        @BindView(R.id.tv_product_ProductPrice)
        TextView textViewProductPrice;
        @BindView(R.id.btn_product_AddToCart)
        Button buttonAddtoCart;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
