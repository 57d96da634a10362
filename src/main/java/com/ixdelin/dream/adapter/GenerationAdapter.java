/*
 * Binds generation rows into a RecyclerView. Each row shows a serial, a generation label and a
 * person value, and a tap reports that row's generation through the listener given at
 * construction. The list is kept by reference, so whoever changes it must call the adapter's
 * notify methods.
 */
package com.ixdelin.dream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.GenerationItemClickListner;
import com.ixdelin.dream.Networks.Model.GenerationDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

/**
 * The generations of the member's team; a tap passes the tapped generation to the listener.
 */
public class GenerationAdapter extends RecyclerView.Adapter<GenerationAdapter.MyViewHolder> {

    private List<GenerationDataListModel> dataList;
    private GenerationItemClickListner listner;

    public GenerationAdapter(List<GenerationDataListModel> dataList, GenerationItemClickListner listner) {
        this.dataList = dataList;
        this.listner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generation_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // model is final so the click lambda captures this row's item; a row labelled "Generation
        // X" reports the same X it shows after the prefix.
        final GenerationDataListModel model = dataList.get(position);
        holder.textViewSL.setText(model.getSerial());
        holder.textViewGeneration.setText("Generation " + model.getGeneration());
        holder.textViewPerson.setText("Person: " + model.getPerson());
        // Each bind replaces the previous click listener, so a recycled row never reports the
        // generation of the item it showed before.
        holder.itemView.setOnClickListener(v -> listner.onItemClickListner(model.getGeneration()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding only has to set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSL;
        TextView textViewGeneration;
        TextView textViewPerson;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSL = itemView.findViewById(R.id.txt_row_Generaton_SLNo);
            textViewGeneration = itemView.findViewById(R.id.txt_row_Generaton_GenerationName);
            textViewPerson = itemView.findViewById(R.id.txt_row_Generaton_Person);
        }
    }
}
