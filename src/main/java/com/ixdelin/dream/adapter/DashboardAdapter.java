/*
 * Shows dashboard menu tiles in a RecyclerView, each with an icon, a background image and a title
 * from a DashboardItemModel. Tapping a tile hands the item's id to the OnDashboardClickListener,
 * and each bind replays a zoom-in animation on both images.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.accountkit.internal.AccountKitController;
import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.DashboardItemModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    private Context context;
    private List<DashboardItemModel> dashboardItemList;
    private OnDashboardClickListener onDashboardClickListener;
    AppSessionManager appSessionManager;

    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.dashboardItemList = dashboardItemList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appSessionManager = new AppSessionManager(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard_row, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, final int position) {
        // position is only read during this bind. The click handler keeps the model itself, so it
        // reports the id of the item bound here.
        final DashboardItemModel dashboardItemModel = dashboardItemList.get(position);
        holder.dashItemImage.setImageResource(dashboardItemModel.getDashImage());
        holder.clrimage.setImageResource(dashboardItemModel.getBackgroundImage());
        holder.dashItemTitle.setText(dashboardItemModel.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDashboardClickListener.onDashBoardItem(dashboardItemModel.getId());
            }
        });

        // load animation
        Animation zoomInAnimation = AnimationUtils.loadAnimation(AccountKitController.getApplicationContext(), R.anim.zoom_in);
        // The animation is loaded with the AccountKitController application context, and one
        // instance runs on both images. They zoom together each time a row is bound or rebound,
        // including while scrolling.
        holder.dashItemImage.startAnimation(zoomInAnimation);
        holder.clrimage.startAnimation(zoomInAnimation);

    }

    @Override
    public int getItemCount() {
        // Reads the list passed in at construction, so changes to that list show after the adapter
        // is notified.
        return dashboardItemList.size();
    }

    /**
     * Holds the three views a tile needs, found once by id when the holder is created.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder {

        private TextView dashItemTitle;
        private ImageView dashItemImage,clrimage;
        private CardView cardView;

        public DashboardViewHolder(View itemView) {
            super(itemView);
            dashItemImage = itemView.findViewById(R.id.img_row_HomeMenu);
            dashItemTitle = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
            clrimage = itemView.findViewById(R.id.img_row);
        }
    }
}
