/*
 * Shows a fixed set of eight country flags in a two-column grid and opens the top-up screen for
 * the tapped country. The list is built in code, then shared by the adapter and by the click
 * handler. The adapter calls the handler back with a position into that same list.
 */
package com.ixdelin.dream.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.TopUpActivity;
import com.ixdelin.dream.adapter.FlagAdapter;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class TopupFlagFragment extends Fragment implements OnDashboardClickListener {
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;
    private RecyclerView flagRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_flag, container, false);

        flagRecycler = v.findViewById(R.id.flagRecycler);

        // Must run before the adapter is built, since it assigns the list the adapter receives.
        getFlags();

        flagAdapter = new FlagAdapter(getContext(), flagModelList, this);

        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Tells RecyclerView that content changes do not resize the grid; the list is not altered
        // after it is built here.
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter (flagAdapter);

        return v;
    }

    /**
     * Replaces the list each time it runs; the order set here is the order of the grid positions.
     */
    private void getFlags() {

        flagModelList = new ArrayList<>();

        flagModelList.add(new FlagModel(R.drawable.malaysia, "Malaysia", 0, "MY"));
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh", 1, "BD"));
        flagModelList.add(new FlagModel(R.drawable.pak, "Pakistan", 2, "PK"));
        flagModelList.add(new FlagModel(R.drawable.india, "India", 3, "IN"));
        flagModelList.add(new FlagModel(R.drawable.indonesia, "Indonesia", 4, "ID"));
        flagModelList.add(new FlagModel(R.drawable.philippines, "Philippines", 5, "PH"));
        flagModelList.add(new FlagModel(R.drawable.nepal, "Nepal", 6, "NP"));
        flagModelList.add(new FlagModel(R.drawable.mayanmar, "Myanmar", 7, "MM"));

    }

    @Override
    public void onDashBoardItem(int position) {

        // The position indexes the same list given to the adapter; tapping the second flag,
        // position 1, sends "Bangladesh" as country and "BD" as countryCode.
        Intent topupIntent = new Intent(getContext(), TopUpActivity.class);
        topupIntent.putExtra("country", flagModelList.get(position).getTitle());
        topupIntent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
        startActivity(topupIntent);
    }
}
