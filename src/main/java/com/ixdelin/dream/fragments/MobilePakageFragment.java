/*
 * Shows a fixed two-column grid of five mobile operators, each with a logo, a name and an ID
 * string. Tapping a cell opens MobilePakageDetailsActivity with that operator's ID as the
 * "operatorId" extra. Adapter positions match the order of operatorsModels, which onItemClick
 * relies on to look up the tapped operator.
 */
package com.ixdelin.dream.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MobilePakageDetailsActivity;
import com.ixdelin.dream.adapter.OperatorsAdapter;
import com.ixdelin.dream.model.OperatorsModel;

import java.util.ArrayList;

public class MobilePakageFragment extends Fragment implements OperatorsAdapter.OnItemClickListner {

    private RecyclerView recyclerView;
    private OperatorsAdapter operatorsAdapter;
    /**
     * Order matters: an adapter position is used directly as an index into this list.
     */
    private ArrayList<OperatorsModel> operatorsModels;
    private RequestQueue requestQueue;

    public MobilePakageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView=inflater.inflate(R.layout.fragment_mobile_pakage, container, false);

        recyclerView=rootView.findViewById(R.id.recycler_view_list_data);
        // The grid's size does not depend on its contents, which never change here.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        operatorsModels=new ArrayList<>();
        setOperator();
        return rootView;
    }

    /**
     * Each entry holds a drawable, a display name and an ID string. The click listener is
     * registered on the adapter before the adapter is attached to the RecyclerView.
     */
    private void setOperator() {
        operatorsModels.add(new OperatorsModel(R.drawable.airtel,"Airtel","4"));
        operatorsModels.add(new OperatorsModel(R.drawable.banglalink,"Banglalink","3"));
        operatorsModels.add(new OperatorsModel(R.drawable.grameenphone,"Grameenphone","1"));
        operatorsModels.add(new OperatorsModel(R.drawable.robi,"Robi","2"));
        operatorsModels.add(new OperatorsModel(R.drawable.teletalk,"Teletalk","5"));
        operatorsAdapter=new OperatorsAdapter(getContext(),operatorsModels);
        operatorsAdapter.setOnItemClickListener(MobilePakageFragment.this);
        recyclerView.setAdapter(operatorsAdapter);
    }


    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent(getContext(), MobilePakageDetailsActivity.class);
        intent.putExtra("operatorId",operatorsModels.get(position).getOperatorId());
        startActivity(intent);
    }
}
