/*
 * Shows a grid or list of FlagModel entries, each row with a drawable image and a title, using the
 * layout_flag row. The adapter is built with a Context, the list and an OnDashboardClickListener.
 * Binding sets the image and text and makes the whole row clickable. A click reports the row's
 * adapter position rather than an id, so the listener must map that index back to an item itself.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.FlagModel;

import java.util.List;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.DashboardViewHolder> {

    /**
     * Kept by reference. The position passed to the listener indexes into this list.
     */
    private List<FlagModel> flagList;
    private Context context;
    private OnDashboardClickListener onDashboardClickListener;


    public FlagAdapter(Context context, List<FlagModel> flagList,OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.flagList = flagList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the stored Context. attachToRoot is false so that RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flag,parent,false);
        return new DashboardViewHolder(view);
    }




    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, final int position) {

        final FlagModel model = flagList.get(position);
        // getImage is used as a drawable resource id, so the model must hold an id from
        // R.drawable, not a path or URL.
        holder.flagImage.setImageResource(model.getImage());
        holder.flagTitle.setText(model.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position value given to this bind call, captured because the
                // parameter is final.
                onDashboardClickListener.onDashBoardItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return flagList.size();
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder{

        private ImageView flagImage;
        private TextView flagTitle;
        private CardView cardView;

        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.flagImg);
            flagTitle = itemView.findViewById(R.id.flagTitle);
            // The id dashboard_card must exist in layout_flag, or the lookup returns null.
            cardView = itemView.findViewById(R.id.dashboard_card);
        }
    }



}
