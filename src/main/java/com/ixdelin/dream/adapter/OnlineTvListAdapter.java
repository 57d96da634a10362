/*
 * Shows online TV channels, each row with a drawable and a name, and opens OnlineTvShowActivity
 * with the row's URL when tapped. It inflates the same news_row layout as the news list and looks
 * up the same view ids. All three lists are read at the same index, and tvList alone sets the row
 * count, so the other two lists need at least as many entries.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.OnlineTvShowActivity;

import java.util.ArrayList;

public class OnlineTvListAdapter extends RecyclerView.Adapter<OnlineTvListAdapter.TvViewHolder> {

    private ArrayList<String> tvList;
    private ArrayList<String> tvListname;
    private ArrayList<Integer> imageIds;
    private Context context;

    public OnlineTvListAdapter(Context context, ArrayList<String> tvList, ArrayList<String> tvListname,
                               ArrayList<Integer> imageIds) {
        this.context = context;
        this.tvList = tvList;
        this.tvListname = tvListname;
        this.imageIds = imageIds;
    }

    @Override
    public OnlineTvListAdapter.TvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the news row layout, which is why the holder below looks up the news row ids.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_row,viewGroup,false);

        return new OnlineTvListAdapter.TvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineTvListAdapter.TvViewHolder tvViewHolder, int i) {



        final String name = tvListname.get(i).toString();
        final String url = tvList.get(i).toString();
        // Reading at index i throws if the name or image list is shorter than tvList.
        final int imgID=imageIds.get(i);

        // Logs every bound channel URL at error level under the tag "Url".
        Log.e("Url", "onBindViewHolder: "+tvList.get(i));

        tvViewHolder.titleTV.setText(name);
        tvViewHolder.imageViewID.setImageResource(imgID);
        // The handler goes on the row's LinearLayout and is replaced on each bind, so a recycled
        // row opens its current URL.
        tvViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, OnlineTvShowActivity.class);
                intent.putExtra("URL", url);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }
        });
    }



    @Override
    public int getItemCount() {
        // Only tvList sets the row count.
        return tvList.size();
    }

    public class TvViewHolder extends RecyclerView.ViewHolder{

        ImageView imageViewID;
        TextView titleTV;
        LinearLayout layout;
        public TvViewHolder(@NonNull View itemView) {
            super(itemView);

            // The ids match news_row, the layout inflated above.
            imageViewID = itemView.findViewById(R.id.row_newsImage);
            titleTV = itemView.findViewById(R.id.row_newspaperName);
            layout = itemView.findViewById(R.id.lnr_NewsList_layout);

        }
    }
}
