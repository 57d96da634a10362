/*
 * Shows one row per UniTreeListModel with the user's name and a gender icon, and reports the
 * tapped row's sub id to the OnUniTreeItemClick given at construction. RecyclerView calls
 * onCreateViewHolder to inflate layout_uni_tree, then onBindViewHolder to fill that row from the
 * list at its position. The list is held by reference, so getItemCount always reflects its current
 * size.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.OnUniTreeItemClick;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.UniTreeListModel;

import java.util.List;

public class UniTreeAdapter extends RecyclerView.Adapter<UniTreeAdapter.UniTreeViewHolder> {

    private List<UniTreeListModel> uniTreeList;
    private Context context;
    private OnUniTreeItemClick uniTreeItemClick;

    public UniTreeAdapter(Context context, List<UniTreeListModel> uniTreeList,OnUniTreeItemClick uniTreeItemClick) {
        this.context = context;
        this.uniTreeList = uniTreeList;
        this.uniTreeItemClick = uniTreeItemClick;
    }

    @NonNull
    @Override
    public UniTreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_uni_tree,parent,false);
        return new UniTreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UniTreeViewHolder holder, int position) {

        UniTreeListModel model = uniTreeList.get(position);
        holder.userName.setText(model.getUser());

        // Only the exact, case-sensitive string "Male" picks the male icon; any other value, such
        // as "male" or "Other", shows the female icon.
        if (model.getGender().equals("Male")){
            holder.userGender.setImageResource(R.drawable.ic_user_male);
        }else {
            holder.userGender.setImageResource(R.drawable.ic_user_female);
        }

        // The listener is replaced on each bind, so a recycled row reports the sub id of the model
        // it currently shows.
        holder.itemView.setOnClickListener(view -> {
            uniTreeItemClick.getUniTreeItem(model.getSubId());

        });
    }

    @Override
    public int getItemCount() {
        return uniTreeList.size();
    }

    public class UniTreeViewHolder extends RecyclerView.ViewHolder {
        private ImageView userGender;
        private TextView userName;
        public UniTreeViewHolder(@NonNull View itemView) {
            super(itemView);
            userGender = itemView.findViewById(R.id.userGender);
            userName = itemView.findViewById(R.id.userName);
        }
    }
}
