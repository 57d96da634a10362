/*
 * Shows the stock report screen. onCreateView inflates and binds its layout, then creates a
 * session manager and an internet connection checker, keeping both in fields for the fragment's
 * use.
 */
package com.ixdelin.dream.fragments.members;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

public class StockReportFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_stock_report, container, false);
        // The hosting activity is passed as the binding target, with this fragment's inflated
        // layout as the view source.
        ButterKnife.bind(getActivity(), mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }
}
