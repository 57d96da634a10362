/*
 * Shows a paged product list with an image for each row, and asks for more rows when the user
 * reaches the end. Each bind builds the image URL by reading the base URL from the
 * AppSessionManager user details and adding the model's image path to it. Glide then loads that
 * URL into the row, with the app logo shown while loading and on error. The name, code, brand,
 * price in Tk and points are shown as labelled text. Binding the last position calls the
 * OnBottomReachedListener so the owner can add the next page to the shared list.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.Model.ProductListDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.HashMap;
import java.util.List;

public class ProductListMLMAdapter extends RecyclerView.Adapter<ProductListMLMAdapter.MyViewHolder> {

    private List<ProductListDataListModel> listModel;

    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    /**
     * Stores the caller's list itself, so pages appended to it later are the rows this adapter
     * shows and counts.
     */
    public ProductListMLMAdapter(List<ProductListDataListModel> listModel, Context context) {
        this.listModel = listModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        //everything what we do here is setting the listener to the interface, so we can we the interface method inside the adapter
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_list_mlm, parent, false);
        return (new MyViewHolder(view));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For a 10-item list, binding position 9 calls onBottomReached(9). An empty list never
        // triggers this because size-1 is -1. The listener has no null check, so
        // setOnBottomReachedListener must be called before the last row binds.
        if (position == listModel.size() - 1) {
            // last item reached: ask for the next page
            onBottomReachedListener.onBottomReached(position);
        }

        ProductListDataListModel model = listModel.get(position);
        // Builds a new session manager on every bind, so the base URL is read again each time and
        // a change to it reaches rows bound after the change.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> urlHashMap = appSessionManager.getUserDetails();
        // If the details map has no "baseURL" entry, get returns null, and the string join below
        // then starts the URL with "null".
        String baseURL = urlHashMap.get("baseURL");


        // The URL is the base URL followed directly by the image path, with nothing added between
        // them, so one of the two must supply the separating slash.
        Glide.with(context)
                .load(baseURL + model.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(holder.imageViewProductImage);


        holder.textViewProductName.setText("Name: " + model.getName());
        holder.textViewProductCode.setText("Code: " + model.getCode());
        holder.textViewProductBrand.setText("Brand: " + model.getBrand());
        holder.textViewProductPrice.setText("Price: " + model.getPrice() + " Tk");
        holder.textViewProductPoint.setText("Point: " + model.getPoint());


    }

    @Override
    public int getItemCount() {
        return listModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rowMLM_productlist_productCode)
        TextView textViewProductCode;
        @BindView(R.id.tv_rowMLM_productlist_productName)
        TextView textViewProductName;
        @BindView(R.id.tv_rowMLM_productlist_productBrand)
        TextView textViewProductBrand;
        @BindView(R.id.tv_rowMLM_productlist_productPrice)
        TextView textViewProductPrice;
        @BindView(R.id.tv_rowMLM_productlist_productPoint)
        TextView textViewProductPoint;


        @BindView(R.id.img_rowMLM_productlist_productImage)
        ImageView imageViewProductImage;


        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
