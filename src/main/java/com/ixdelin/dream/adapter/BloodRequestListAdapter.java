/*
 * Lists blood requests as rows of title, name and phone, with two actions per row. Tapping the
 * call icon dials the request's mobile number directly. Tapping elsewhere on the row opens
 * SearchDetailsActivity with the request's id, name and number. onCreateViewHolder inflates a row
 * whose views ButterKnife binds, and onBindViewHolder fills them from brdlModel and sets both
 * listeners.
 */
package com.ixdelin.dream.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchDetailsActivity;

import java.util.List;

public class BloodRequestListAdapter extends RecyclerView.Adapter<BloodRequestListAdapter.MyViewHolder> {

    private List<BloodRequstDataListModel> brdlModel;
    /**
     * Used for the call permission check and to start both activities.
     */
    private Context context;

    public BloodRequestListAdapter(List<BloodRequstDataListModel> brdlModel, Context context) {
        this.brdlModel = brdlModel;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_rowBloodReq_Title)
        TextView textViewTitle;
        @BindView(R.id.img_rowBloodReq_Name)
        TextView textViewName;
        @BindView(R.id.img_rowBloodReq_Phone)
        TextView textViewPhone;
        @BindView(R.id.img_rowBloodReq_call)
        ImageView imageViewCall;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_blood_request_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Final so that both click listeners can read the same model after binding returns.
        final BloodRequstDataListModel mModel = brdlModel.get(position);

        holder.textViewTitle.setText("Title: " + mModel.getTitle());
        holder.textViewName.setText("Name: " + mModel.getName());
        holder.textViewPhone.setText("Phone: " + mModel.getMobile());

        holder.imageViewCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL places the call without showing a dialer, which requires the
                // CALL_PHONE permission at run time.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mModel.getMobile()));
                // Without the permission the tap does nothing, and no permission request is made
                // here.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        });

        // The call icon consumes its own clicks, so this handler runs for taps on the rest of the
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchDetailsActivity.class);
                // The fixed value "MainActivity" is passed under "PNAME" as the name of the
                // calling screen, alongside the request's id, name and mobile.
                intent.putExtra("PNAME", "MainActivity");
                intent.putExtra("UID", mModel.getId());
                intent.putExtra("UNAME", mModel.getName());
                intent.putExtra("UMOBILE", mModel.getMobile());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return brdlModel.size();
    }
}
