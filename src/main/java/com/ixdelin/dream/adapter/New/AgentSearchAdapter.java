/*
 * Shows a list of agents in a RecyclerView and lets a text query narrow it by name. Rows are bound
 * and counted from agentListModel, which starts as the same list kept in searchList. getFilter
 * builds a Filter that matches each query against searchList, and its results replace
 * agentListModel and refresh the rows. Tapping a row passes that agent's ID, image path, name and
 * place to the AgentSearchCallback given to the constructor.
 */
package com.ixdelin.dream.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.CallBack.AgentSearchCallback;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.New.AgentListModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgentSearchAdapter extends RecyclerView.Adapter<AgentSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Rows are bound from this list and counted from it. publishResults swaps it for each filter
     * result, so row positions refer to the latest result.
     */
    private List<AgentListModel> agentListModel;
    /**
     * Source list that every query is matched against. It is set once in the constructor and is
     * not reassigned in this class.
     */
    private List<AgentListModel> searchList;

    private AgentSearchCallback agentSearchCallback;

    public AgentSearchAdapter(Context context, List<AgentListModel> agentListModel, AgentSearchCallback agentSearchCallback) {
        this.context = context;
        this.agentListModel = agentListModel;
        this.agentSearchCallback = agentSearchCallback;
        // Both fields start as the same list, so before any filter runs the rows show the full
        // set.
        this.searchList = agentListModel;
    }

    @Override
    public AgentSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate the layout file
        View agentSearchView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spinner_product, parent, false);
        AgentSearchAdapter.ViewHolder viewHolder = new AgentSearchAdapter.ViewHolder(agentSearchView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AgentSearchAdapter.ViewHolder holder, int position) {
        final AgentListModel model = agentListModel.get(position);
        // Image paths are joined to the session's "baseURL" value by plain string concatenation,
        // with no separator added. The placeholder shows while Glide loads the image.
        AppSessionManager appSessionManager = new AppSessionManager(context);
        HashMap<String, String> hashMap = appSessionManager.getUserDetails();
        String baseUrl = hashMap.get("baseURL");

        Glide.with(context).load(baseUrl+model.getImage())
                .placeholder(R.drawable.ic_user_male).into(holder.imageViewViewAgent);
        holder.textViewAgentName.setText(model.getName());
        holder.textViewAgentDetails.setText(model.getPlace());

        // The listener captures this position's model, so a tap reports the agent bound here. A
        // later rebind after filtering sets a new listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentSearchCallback.onClickAgent(model.getID(), model.getImage(), model.getName(), model.getPlace());
            }
        });
    }

    @Override
    public int getItemCount() {
        return agentListModel.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread; only publishResults (main thread) swaps agentListModel.
                // An empty query restores the full list.
                List<AgentListModel> filtered;
                if (charString.isEmpty()) {
                    filtered = searchList;
                } else {
                    ArrayList<AgentListModel> filteredList = new ArrayList<>();
                    for (AgentListModel agent : searchList) {

                        // Matches a case-insensitive substring of the name only; place is not
                        // searched. For example, the query "ra" keeps "Rahim" and "Sara" but not
                        // "Sultan".
                        if (agent.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agent);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                agentListModel = (ArrayList<AgentListModel>) filterResults.values;
                // The new list has no position relation to the old one, so every row is redrawn.
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewViewAgent;
        private TextView textViewAgentName, textViewAgentDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rows reuse the product spinner layout, so the agent's photo, name and place go into
            // views with those ids.
            imageViewViewAgent = itemView.findViewById(R.id.payment_method_icon);
            textViewAgentName = itemView.findViewById(R.id.payment_method_name);
            textViewAgentDetails = itemView.findViewById(R.id.spinrProductPrice);
        }
    }
}
