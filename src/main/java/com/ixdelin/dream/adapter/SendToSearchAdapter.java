/*
 * Lists send-to search results in a RecyclerView, one row per SendToSearchDataModel, showing the
 * user name and the full name. MyViewHolder binds the two text views through ButterKnife.
 * onBindViewHolder fills them and sets a click handler that passes the row's position to the
 * RecycleViewItemClickListener. The list is kept as passed, so its later changes show in
 * getItemCount and binding.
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

import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.Model.SendToSearchDataModel;
import com.ixdelin.dream.R;

import java.util.List;

public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {
    private List<SendToSearchDataModel> searchDataList;
    Context mContext;
    RecycleViewItemClickListener clickListener;


    /**
     * Unlike SearchAdapter, this constructor takes the list first and the context last.
     */
    public SendToSearchAdapter(List<SendToSearchDataModel> searchDataList, RecycleViewItemClickListener clickListener,Context mContext) {
        this.searchDataList = searchDataList;
        this.clickListener = clickListener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sendto_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        SendToSearchDataModel model = searchDataList.get(position);

        // The view with id search_user_id shows the user name, labelled "User Name: ", while
        // search_user_name shows the name.
        holder.textViewUserID.setText("User Name: " + model.getUser());
        holder.textViewUserName.setText("Name: " + model.getName());



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, and the listener gets only that
                // index.
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_user_id) TextView textViewUserID;
        @BindView(R.id.search_user_name) TextView textViewUserName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
