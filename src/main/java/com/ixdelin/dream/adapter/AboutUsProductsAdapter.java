/*
 * Shows a list of products as rows of an image and a title, and tapping a row shows a short toast
 * with that item's URL. The RecyclerView calls onCreateViewHolder to inflate a row and cache its
 * two views in MyViewHolder. It then calls onBindViewHolder to fill that holder from the list
 * entry at the given position, and getItemCount limits which positions it asks for.
 */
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
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.Networks.Model.AboutUsProductListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {

    /**
     * Backing list read by position on each bind; the adapter keeps the caller's reference, so
     * that list's current size decides the row count.
     */
    private List<AboutUsProductListModel> auList;
    /**
     * Used for the Glide loads and the toasts, so it must stay valid for as long as rows are
     * bound.
     */
    private Context context;


    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProductImg;
        private TextView textViewProductName;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageViewProductImg = itemView.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = itemView.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_aboutus_product, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AboutUsProductListModel aboutUsModel = auList.get(position);

        holder.textViewProductName.setText(aboutUsModel.getTitle());
        // Glide loads the image asynchronously into the recycled ImageView; the same logo shows
        // while loading and if the load fails, and fitCenter scales the image to fit without
        // cropping.
        Glide.with(context).load(aboutUsModel.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.imageViewProductImg);


        // A new listener is set on every bind, so a recycled row never keeps the click action of
        // the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return auList.size();
    }
}
