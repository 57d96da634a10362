/*
 * Shows news sources in a RecyclerView, each row with a drawable and a title, and opens
 * NewsShowActivity with the row's URL when the row is tapped. All three lists are read at the same
 * row index, and newsList alone sets the row count. The other two lists must therefore have at
 * least as many entries as newsList.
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
import com.ixdelin.dream.activity.NewsShowActivity;

import java.util.ArrayList;

/**
 * Three parallel lists, one index per row: newsList holds URLs, newsListname holds titles,
 * imageIds holds drawable ids.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {
    private ArrayList<String> newsList;
    private ArrayList<String> newsListname;
    private ArrayList<Integer> imageIds;
    private Context context;

    public NewsListAdapter(Context context, ArrayList<String> newsList, ArrayList<String> newsListname,
                           ArrayList<Integer> imageIds) {
        this.context = context;
        this.newsList = newsList;
        this.newsListname = newsListname;
        this.imageIds=imageIds;
    }

    @Override
    public NewsListAdapter.NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_row,viewGroup,false);

        return new NewsListAdapter.NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsListAdapter.NewsViewHolder newsViewHolder, int i) {



        final String name = newsListname.get(i).toString();
        final String url = newsList.get(i).toString();
        // If the name or image list is shorter than newsList, the read at index i throws once i
        // passes its end.
        final int imgID=imageIds.get(i);

        // Logs every bound URL at error level under the tag "Url".
        Log.e("Url", "onBindViewHolder: "+newsList.get(i));

        newsViewHolder.titleTV.setText(name);
        newsViewHolder.imageViewID.setImageResource(imgID);
        // The handler goes on the row's LinearLayout, so taps register within that layout.
        newsViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // url was captured at bind time, so a recycled row opens the URL it currently
                // shows.
                Intent intent = new Intent(context, NewsShowActivity.class);
                intent.putExtra("URL", url);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }
        });
    }



    @Override
    public int getItemCount() {
        // Only newsList sets the row count; the other lists are not checked.
        return newsList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{

        ImageView imageViewID;
        TextView titleTV;
        LinearLayout layout;
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            // The views are looked up once per holder and reused on every rebind.
            imageViewID = itemView.findViewById(R.id.row_newsImage);
            titleTV = itemView.findViewById(R.id.row_newspaperName);
            layout = itemView.findViewById(R.id.lnr_NewsList_layout);

        }
    }
}
