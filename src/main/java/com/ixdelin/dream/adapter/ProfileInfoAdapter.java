/*
 * Lists profile entries, each a title with its detail text, from a list supplied by the caller.
 * The constructor keeps the context and the list. Rows are inflated from layout_profile_info, and
 * the view holder finds its two text views once when it is created. onBindViewHolder only copies
 * the title and details of the model at that position into those views.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {

    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @Override
    public ProfileInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context instead of the parent's, so the row takes its
        // theme from the context passed to the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_info, parent, false);
        return new ProfileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileInfoViewHolder holder, int position) {
        ProfileListModel model = profileList.get(position);
        holder.profileTitle.setText(model.getTitle());
        holder.profileDetails.setText(model.getDetails());
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once in the constructor, so each bind only sets text and does no view lookups.
         */
        private TextView profileTitle, profileDetails;

        public ProfileInfoViewHolder(View itemView) {
            super(itemView);
            profileTitle = itemView.findViewById(R.id.profileTitle);
            profileDetails = itemView.findViewById(R.id.profileDetails);
        }
    }
}
