/*
 * Shows operators, each as a name with an image, and reports taps by adapter position to a
 * listener set through setOnItemClickListener. The click handler is attached once per holder in
 * its constructor, not on every bind, and reads the position at tap time. The listener can
 * therefore be set or replaced at any point, and with none set, taps do nothing.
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

import com.ixdelin.dream.R;
import com.ixdelin.dream.model.OperatorsModel;

import java.util.ArrayList;

public class OperatorsAdapter extends RecyclerView.Adapter<OperatorsAdapter.ArtificialJsonViewHolder> {

    private Context context;

    /**
     * Null until setOnItemClickListener is called, and checked on each tap.
     */
    private OnItemClickListner listner;
    private ArrayList<OperatorsModel> operatorsModels;

    public OperatorsAdapter(Context context, ArrayList<OperatorsModel> operatorsModels) {
        this.context = context;
        this.operatorsModels = operatorsModels;
    }

    public interface OnItemClickListner {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListner listener) {
        listner = listener;
    }

    @NonNull
    @Override
    public ArtificialJsonViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.items_show,viewGroup,false);
        return  new ArtificialJsonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtificialJsonViewHolder artificialJsonViewHolder, final int i) {

        final OperatorsModel operatorsModel =operatorsModels.get(i);

        artificialJsonViewHolder.carrierName.setText(operatorsModel.getOperatorName());
        // getImageID's value is used directly as a drawable resource id.
        artificialJsonViewHolder.circleImageView.setImageResource(operatorsModel.getImageID());

    }

    @Override
    public int getItemCount() {
        return operatorsModels.size();
    }


    public class ArtificialJsonViewHolder extends RecyclerView.ViewHolder{

        public ImageView circleImageView;
        public TextView textViewId,textViewUser,textViewName,textViewWho;
        TextView carrierName;
        public ArtificialJsonViewHolder(@NonNull View itemView) {
            super(itemView);

            circleImageView = itemView.findViewById(R.id.example_image);
            carrierName = itemView.findViewById(R.id.carrier_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        // The position is read at tap time, so it reflects moves since the last
                        // bind; after an item above is removed, a row bound at 5 reports 4.
                        // NO_POSITION means the holder has no current adapter position, and the
                        // tap is dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listner.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

}
