/*
 * Lists members and admins with id, name, category and a remote image, plus a filter on names. Two
 * list references start as the same list: searchList stays the full source that every search
 * scans, while dataListModel is what rows are drawn from and is replaced by each filter result.
 * Each image URL joins a base URL from the session's user details with the model's image path and
 * is loaded with Glide. Row taps reach the constructor's listener as id, name and category.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder> implements Filterable {

    /**
     * dataListModel is the displayed list, and searchList is the unfiltered source.
     */
    private List<MemberAdminDataListModel> dataListModel,searchList;
    private Context context;
    AppSessionManager appSessionManager;
    private onClickEventListner listner;

    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context,onClickEventListner listner) {
        this.dataListModel = dataListModel;
        this.context = context;
        this.listner = listner;
        // Both names refer to the caller's list until a filter result replaces dataListModel.
        this.searchList = dataListModel;


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String SearchText = constraint.toString();
                // Runs on a worker thread; only publishResults (main thread) swaps dataListModel.
                List<MemberAdminDataListModel> filtered;
                // An empty query restores the full source list itself rather than a copy.
                if(SearchText.isEmpty()){
                    filtered = searchList;
                }else {
                    ArrayList<MemberAdminDataListModel> list = new ArrayList<>();
                    for (MemberAdminDataListModel model : searchList){
                        // The match is a case-insensitive substring test on the name. The query
                        // "ali" keeps "Alim" and "Khalid" but drops "Sara".
                        if(model.getName().toLowerCase().contains(SearchText.toLowerCase())){
                            list.add(model);
                        }
                    }
                    filtered = list;
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }



            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After the reference swap, notifyDataSetChanged makes binding and getItemCount
                // read the new list. searchList is untouched, so later searches still cover every
                // entry.
                dataListModel = (ArrayList<MemberAdminDataListModel>)results.values;
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public MemberAdminListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_member_admin_list,parent,false);

        // Each holder gets the listener, and clicks go through holder.mListner.
        return new MemberAdminListAdapter.MyViewHolder(view,listner);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final MemberAdminDataListModel mddlModel= dataListModel.get(position);
        holder.textViewID.setText(mddlModel.getId());
        holder.textViewName.setText(mddlModel.getName());
        holder.textViewCategory.setText(mddlModel.getWho());
        appSessionManager=new AppSessionManager(context);
        // The base URL is read from the user details map under "baseURL" on every bind and joined
        // directly to the image path. Base "B" and path "p.jpg" give "Bp.jpg", so any separator
        // must come from one of the two strings.
        String base_url=appSessionManager.getUserDetails().get("baseURL");
        String url = base_url + mddlModel.getImage();
        // The app logo shows while loading and if loading fails. fitCenter scales the image to fit
        // the view without cropping.
        Glide.with(context).load(url).apply(new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter()).into(holder.imageViewMemberAdmin);

        // The handler is replaced on every bind, so a recycled row reports the model it currently
        // shows, captured as final mddlModel.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mListner.onClickItemEvent(mddlModel.getId(),mddlModel.getName(),mddlModel.getWho());

            }
        });





    }

    @Override
    public int getItemCount() {
        // Counts the current filtered list, not the full source.
        return dataListModel.size();
    }

    /**
     * Callback for row taps, receiving the row's id, name and category strings.
     */
    public interface onClickEventListner{
        void onClickItemEvent(String ID,String name,String Category);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_row_MemberAdminList) ImageView imageViewMemberAdmin;
        @BindView(R.id.tv_row_MemberAdminList_ID) TextView textViewID;
        @BindView(R.id.tv_row_MemberAdminList_Name) TextView textViewName;
        @BindView(R.id.tv_row_MemberAdminList_Category) TextView textViewCategory;
        /**
         * Taken from the adapter's listener at creation and called by the click handler set in
         * onBindViewHolder.
         */
        private onClickEventListner mListner;



        public MyViewHolder(@NonNull View itemView,onClickEventListner listner) {
            super(itemView);
            mListner = listner;
            ButterKnife.bind(this,itemView);
        }
    }
}
