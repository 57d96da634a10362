/*
 * Shows search results in a RecyclerView, one row per SearchDataModel, with labelled user, name
 * and rank text and a circular profile image. MyViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder builds the image URL from the "baseURL" entry of the stored user
 * details plus the model's image path, then loads it with Glide. Tapping a row hands its position
 * to the RecycleViewItemClickListener given to the constructor.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.Model.SearchDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    private List<SearchDataModel> searchDataList;
    Context mContext;
    /**
     * Set only in the constructor and shared by every row's click handler.
     */
    RecycleViewItemClickListener clickListener;


    public SearchAdapter(Context mContext, List<SearchDataModel> searchDataList, RecycleViewItemClickListener clickListener) {
        this.mContext = mContext;
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        SearchDataModel model = searchDataList.get(position);

        holder.textViewUserID.setText("User: " + model.getUser());
        holder.textViewUserName.setText("Name: " + model.getName());
        holder.textViewUserRank.setText("Rank: " + model.getRank());


        // A new AppSessionManager is built and the user details are read again on every bind.
        final AppSessionManager sessionManager = new AppSessionManager(mContext);
        HashMap<String, String> userDetails = sessionManager.getUserDetails();
        String url = userDetails.get("baseURL");
        // Example: a stored base URL followed by the model's image path. If "baseURL" is absent,
        // get returns null and the string starts with "null".
        String imageUrl = url + model.getImage();

        // The same logo serves as the placeholder while loading and as the error image if the load
        // fails.
        Glide.with(mContext)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .error(R.drawable.bridge_app_main_logo))
                .into(holder.userImage);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position captured at bind time is passed on, not the model itself.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }


    /**
     * Package-private, unlike the other holders in this package. The binding class in the same
     * package can still assign its fields directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_user_id) TextView textViewUserID;
        @BindView(R.id.search_user_name) TextView textViewUserName;
        @BindView(R.id.search_user_rank) TextView textViewUserRank;
        @BindView(R.id.search_user_image) CircleImageView userImage;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
