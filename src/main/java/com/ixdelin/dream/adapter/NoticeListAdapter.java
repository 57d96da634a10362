/*
 * Lists notices with a date and a header per row and reports taps to the
 * RecyclerviewItemClickForNotice callback given in the constructor. A tap passes the notice id,
 * student id and date. The list is kept by reference, so the row count follows the caller's list.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.dream.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.dream.Networks.Model.NoticeDataListModel;
import com.ixdelin.dream.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {

    private List<NoticeDataListModel> ndlModel;
    private Context context;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel,RecyclerviewItemClickForNotice listner) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner = listner;
    }

    @NonNull
    @Override
    public NoticeListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticelist,parent,false);

        return new NoticeListAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final NoticeListAdapter.MyViewHolder holder, int position) {
        // Declared final so the click handler reads the model bound at this time. Rebinding a
        // recycled holder replaces the handler with one for the new model.
        final NoticeDataListModel mListItem= ndlModel.get(position);
        holder.textViewNoticeDate.setText(mListItem.getDate());
        holder.textViewNoticeHeader.setText(mListItem.getNotice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes identifiers rather than a position, so the receiver need not index back
                // into this list.
                onItemClickListner.onItemClick(mListItem.getNoticeId(),mListItem.getStudentId(),mListItem.getDate());

            }
        });
    }



    @Override
    public int getItemCount() {
        // The count tracks the live size of the caller's list.
        return ndlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;

        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the two annotated fields, throwing here if either id is missing.
            ButterKnife.bind(this,itemView);
        }
    }
}
