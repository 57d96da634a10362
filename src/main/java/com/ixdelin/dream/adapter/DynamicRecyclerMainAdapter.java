/*
 * Shows a vertical list of home categories in which each row carries a title and its own
 * horizontal list of that category's products. For every bound row the adapter builds a fresh
 * DynamicRecyclerSubAdapter from the category's product list and attaches it, with a horizontal
 * LinearLayoutManager, to the row's inner RecyclerView, so product cards and their taps are
 * handled there.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.model.HomeCategoryListModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecyclerMainAdapter extends RecyclerView.Adapter<DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder> {
    private Context context;
    /**
     * Reassigned on every bind, so it refers only to the sub adapter of the row bound last; each
     * row's inner list keeps its own adapter.
     */
    private DynamicRecyclerSubAdapter dynamicRecyclerSubAdapter;
    /**
     * The constructor replaces this empty list with the caller's list, so the count and the rows
     * follow whatever that list holds.
     */
    private List<HomeCategoryListModel> dynamicMainRvList=new ArrayList<>();
    public DynamicRecyclerMainAdapter(Context context, List<HomeCategoryListModel> dynamicMainRvList){
        this.context=context;
        this.dynamicMainRvList=dynamicMainRvList;

    }
    @NonNull
    @Override
    public DynamicRecyclerMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_main_recycler,
                parent, false);
        return new DynamicRecyclerMainAdapter.DynamicRecyclerMainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicRecyclerMainViewHolder holder, int position) {
        final HomeCategoryListModel homeCategoryListModel=dynamicMainRvList.get(position);
        holder.recyclerTitle.setText(homeCategoryListModel.getCategory());
        // A new adapter and layout manager are set on each bind because a recycled row may still
        // hold the products of the category it showed before.
        dynamicRecyclerSubAdapter=new DynamicRecyclerSubAdapter(context,
                homeCategoryListModel.getProduct());
        holder.dynamicSubRecycler.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL,false));
        holder.dynamicSubRecycler.setAdapter(dynamicRecyclerSubAdapter);

    }

    @Override
    public int getItemCount() {
        return dynamicMainRvList.size();
    }

    public class DynamicRecyclerMainViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView dynamicSubRecycler;
        private TextView recyclerTitle;

        public DynamicRecyclerMainViewHolder(@NonNull View itemView) {
            super(itemView);
            //getting ids
            recyclerTitle=itemView.findViewById(R.id.recyclerTitle);
            dynamicSubRecycler=itemView.findViewById(R.id.dynamicSubRecycler);
        }
    }
}
