/*
 * Inflates the member product transfer layout and sets up a session manager and an internet
 * checker; the class adds no view fields, listeners or requests.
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

public class MemberProductTransferFragment extends Fragment {
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * The framework re-creates fragments through this public no-argument constructor, for example
     * after a configuration change.
     */
    public MemberProductTransferFragment() {
        // Required empty public constructor
    }

    /**
     * Inflation does not attach to container, because the fragment manager adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_member_product_transfer, container, false);
        ButterKnife.bind(getActivity(), mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        return mView;
    }
}
