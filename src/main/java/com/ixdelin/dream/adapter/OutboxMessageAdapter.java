/*
 * Adapts outbox mails for a RecyclerView. onCreateViewHolder inflates the message row with the
 * context given at construction. onBindViewHolder fills the row and attaches a click that forwards
 * five values to the CallFromMessageList listener. It uses the same row layout and view ids as
 * InboxMessageAdapter; only the "To: " prefix and the receiver fields differ.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.CallBack.CallFromMessageList;
import com.ixdelin.dream.Networks.Model.OutboxDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

/**
 * One row per outbox mail (receiver, subject, date); a tap hands the mail id, the receiver's id,
 * category, the subject and the receiver's name to the fragment.
 */
public class OutboxMessageAdapter extends RecyclerView.Adapter<OutboxMessageAdapter.MyViewHolder> {
    private Context context;
    private List<OutboxDataListModel> dataModel;
    private CallFromMessageList listener;

    public OutboxMessageAdapter(Context context, List<OutboxDataListModel> dataModel, CallFromMessageList listener) {
        this.context = context;
        this.dataModel = dataModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.row_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // final so the anonymous listener reads this row's model; each bind replaces the previous
        // listener on a recycled row.
        final OutboxDataListModel model = dataModel.get(position);
        holder.textViewName.setText("To: " + model.getReceiverName());
        holder.textViewSubject.setText(model.getSubject());
        holder.textViewDate.setText(model.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order is fixed by the callback: mail id, receiver id, receiver
                // category, subject, receiver name. Swapping two of them would hand the fragment
                // wrong values without any error.
                listener.onItemClickListner(model.getId(), model.getReceiverId(), model.getReceiverCategory(),
                        model.getSubject(), model.getReceiverName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    /**
     * Holds the three text views of row_message, found once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewSubject, textViewDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowMessage_Name);
            textViewSubject = itemView.findViewById(R.id.txt_rowMessage_Subject);
            textViewDate = itemView.findViewById(R.id.txt_rowMessage_Date);
        }
    }
}
