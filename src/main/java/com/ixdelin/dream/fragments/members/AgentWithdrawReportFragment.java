/*
 * Inflates the withdraw report layout and returns it as the fragment's view. Each onCreateView
 * call also creates a new connectivity checker and a new session manager, which are built from the
 * hosting activity.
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

public class AgentWithdrawReportFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_agent_withdraw_report, container, false);
        // The host activity is passed as the binding target, not this fragment, while the lookups
        // run against the new view.
        ButterKnife.bind(getActivity(), mView);

        checkInternetConnection = new CheckInternetConnection();
        // This needs the fragment to be attached, because getActivity() supplies the context.
        appSessionManager = new AppSessionManager(getActivity());

        return mView;
    }
}
