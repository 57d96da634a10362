/*
 * Lists tracked people in a RecyclerView with a name, a time and a photo loaded by Glide, and
 * opens TrackNowActivity for the row that is tapped. Rows are inflated from the tracking-list
 * layout and bound through ButterKnife in MyViewHolder. onBindViewHolder fills each row from the
 * model at its position and reports when the last row is reached, so more entries can be fetched.
 * The adapter keeps the list and context passed to its constructor for its whole lifetime.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.TrackNowActivity;
import com.ixdelin.dream.model.TrackingPeopleListModel;

import java.util.List;

public class TrackingListAdapter extends RecyclerView.Adapter<TrackingListAdapter.MyViewHolder> {

    private List<TrackingPeopleListModel> trackingList;
    private Context context;

    /**
     * Package-private and assigned through setOnBottomReachedListener; it must be set before the
     * last row binds.
     */
    OnBottomReachedListener onBottomReachedListener;

    public TrackingListAdapter(List<TrackingPeopleListModel> trackingList, Context context) {
        this.trackingList = trackingList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener bottomReachedListener) {
        this.onBottomReachedListener = bottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tracking_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For a list of 20 items, binding position 19 calls onBottomReached(19).
        if (position == trackingList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        final TrackingPeopleListModel model = trackingList.get(position);

        holder.textViewUserName.setText(model.getName());
        holder.trackListDate.setText(model.getTime());

        // Glide is tied to the application context, so a load is not cancelled with an activity's
        // lifecycle. The model's image path is appended to a fixed server base address, and the
        // placeholder shows until the image loads.
        Glide.with(context.getApplicationContext())
                .load("http://app-server.example/" + model.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.trackListUserImage);

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the coordinates of its current model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The coordinates are passed under the keys "lat" and "longe", spelled exactly as
                // the receiving activity must read them.
                Intent intent = new Intent(context, TrackNowActivity.class);
                intent.putExtra("lat", model.getLat());
                intent.putExtra("longe",model.getLong());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trackListUserName)
        TextView textViewUserName;
        @BindView(R.id.trackListDate)
        TextView trackListDate;
        @BindView(R.id.trackListUserImage)
        ImageView trackListUserImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
