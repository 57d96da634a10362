/*
 * Shows a two-column grid of eight country flags and opens a banking screen for the country
 * tapped. onCreateView fills flagModelList with getFlags, then builds FlagAdapter with that list
 * and with this fragment as its click listener. When an item is tapped, onDashBoardItem looks up
 * the same list by position. Position 1 goes to BdMobileBankingActivity and every other position
 * goes to OtherCountryBankActivity. Both screens receive the entry's title as the "country" extra
 * and its ISO code as the "countryCode" extra.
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
import com.ixdelin.dream.activity.BdMobileBankingActivity;
import com.ixdelin.dream.activity.OtherCountryBankActivity;
import com.ixdelin.dream.adapter.FlagAdapter;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class BankingFlagFragment extends Fragment implements OnDashboardClickListener {
    /**
     * Shared between onCreateView, which fills it, and onDashBoardItem, which reads it by the
     * tapped position.
     */
    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;

    public BankingFlagFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_flag, container, false);
        flagRecycler = view.findViewById(R.id.flagRecycler);
        // getFlags has to run before the adapter is built, because the adapter is handed
        // flagModelList and the field is still null until getFlags assigns it.
        getFlags();
        flagAdapter = new FlagAdapter(getContext(), flagModelList, this);
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);
        return view;
    }

    /**
     * Assigns a new ArrayList on every call, so a recreated view gets a fresh list rather than
     * eight more entries. Each entry's third argument equals its index in the list, from Malaysia
     * at 0 to Myanmar at 7.
     */
    private void getFlags(){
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
        // The choice goes by list position, not by ISO code, so reordering getFlags changes which
        // country opens BdMobileBankingActivity. In the order shown, index 1 is Bangladesh.
        if (position == 1) {
            Intent intent = new Intent(getContext(), BdMobileBankingActivity.class);
            // The position must lie within the eight entries; otherwise get throws
            // IndexOutOfBoundsException before any screen opens.
            intent.putExtra("country", flagModelList.get(position).getTitle());
            intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), OtherCountryBankActivity.class);
            intent.putExtra("country", flagModelList.get(position).getTitle());
            intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
            startActivity(intent);
        }
    }
}
