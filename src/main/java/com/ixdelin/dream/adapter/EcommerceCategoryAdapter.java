/*
 * Shows the home screen's categories as rows with a name and a Glide-loaded image, zooming each
 * image in the first time a row at a new, higher position appears. A tap passes the category's
 * name, not an ID, to OnHomeCategoryListener. lastPosition records the highest position animated
 * so far, and setAnimation compares against it. onViewDetachedFromWindow stops any running
 * animation so it doesn't carry over when the view is reused.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnHomeCategoryListener;

import java.util.List;

public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.EcommerceCategoryViewHolder> {

    private Context context;
    private List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList;
    private OnHomeCategoryListener onHomeCategoryListener;
    /**
     * Highest position animated so far; -1 means none, so position 0 animates on the first bind.
     */
    private int lastPosition = -1;


    public EcommerceCategoryAdapter(Context context,
                                    List<ECOShoppingHomeCategoryListModel> ecommerceCategoryList,
                                    OnHomeCategoryListener onHomeCategoryListener) {
        this.context = context;
        this.ecommerceCategoryList = ecommerceCategoryList;
        this.onHomeCategoryListener = onHomeCategoryListener;
    }

    @NonNull
    @Override
    public EcommerceCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ecommerce_category_layout,
                parent, false);
        return new EcommerceCategoryAdapter.EcommerceCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EcommerceCategoryViewHolder holder, final int position) {
        final ECOShoppingHomeCategoryListModel categoryModel = ecommerceCategoryList
                .get(position);

        String url = "http://shop-assets.example/";
        Glide.with(context.getApplicationContext())
                .load(url + categoryModel.getImage())
                .placeholder(R.drawable.placeholder)
                .into(holder.categoryImage);
        holder.categoryName.setText(categoryModel.getCategory());

        setAnimation(holder.categoryImage, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category name is the only value sent, so the listener cannot tell apart two
                // categories with the same name.
                onHomeCategoryListener.onHomeCategoryListener(categoryModel.getCategory());
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull EcommerceCategoryViewHolder holder) {
        // Without this, a view scrolled off mid-zoom could keep animating when it is rebound to
        // another category.
        holder.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return ecommerceCategoryList.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        //if the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;


        }
    }
    public class EcommerceCategoryViewHolder extends RecyclerView.ViewHolder{

        private ImageView categoryImage;
        private TextView categoryName;
        public EcommerceCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage=itemView.findViewById(R.id.eco_category_image);
            categoryName=itemView.findViewById(R.id.eco_category_name);

        }
        public void clearAnimation()
        {
            categoryImage.clearAnimation();

        }
    }
}
