/*
 * Lists emergency contacts from EmergencyNumberModel entries, one row each showing a name and
 * phone number. ButterKnife fills the holder's views when the holder is created. onBindViewHolder
 * stores the row id on the holder and sets the text. Update and delete controls in each row report
 * the id, name, phone and an action string to a single RecyclerViewItemClickListenerForTracking,
 * which tells the two actions apart by that string.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.RecyclerViewItemClickListenerForTracking;
import com.ixdelin.dream.R;
import com.ixdelin.dream.model.EmergencyNumberModel;

import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {


    /**
     * Held by reference from the caller. Changes to it must be followed by a notify call for the
     * rows to update.
     */
    private List<EmergencyNumberModel> enList;
    private Context context;
    private RecyclerViewItemClickListenerForTracking clickListenerTracking;



    public EmergencyNumberAdapter(List<EmergencyNumberModel> enList, Context context,RecyclerViewItemClickListenerForTracking clickListenerTracking) {
        this.enList = enList;
        this.context = context;
        this.clickListenerTracking = clickListenerTracking;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencynumberlist_row,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        EmergencyNumberModel emergencyNumberModel = enList.get(position);
        // The id is kept on the holder so the click handlers read the id of whatever item is bound
        // now, not one captured from an earlier bind.
        holder.rowID = emergencyNumberModel.gettID();
        holder.textViewUserName.setText(emergencyNumberModel.gettUserName());
        holder.textViewPhoneNumber.setText(emergencyNumberModel.gettUserPhoneNumber());

        holder.linearLayoutUpdateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and phone are read back from the TextViews, so they are exactly the
                // values set during this bind. The literal "update" is the action key the listener
                // must check.
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"update");
            }
        });
        holder.linearLayoutDeleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same data as the update handler, but with the action key "delete". A listener
                // comparing keys must match these exact strings.
                clickListenerTracking.onItemClick(holder.rowID,holder.textViewUserName.getText().toString(),holder.textViewPhoneNumber.getText().toString(),"delete");
            }
        });

    }

    @Override
    public int getItemCount() {
        return enList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_userName)
        TextView textViewUserName;
        @BindView(R.id.txt_userPhoneNumber)
        TextView textViewPhoneNumber;

        @BindView(R.id.lnr_updateEmergencyNumber)
        LinearLayout linearLayoutUpdateRow;
        @BindView(R.id.lnr_deleteEmergencyNumber)
        LinearLayout linearLayoutDeleteRow;

        /**
         * Written on each bind. It holds the model's id for the row currently displayed.
         */
        int rowID;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. It must run before any bind touches those
            // fields.
            ButterKnife.bind(this,itemView);
        }
    }
}
