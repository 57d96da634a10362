package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.MatchingListAdapter;
import com.ixdelin.dream.interfaces.OnMatchingListDataView;
import com.ixdelin.dream.model.MatchingListModel;
import com.ixdelin.dream.presenters.MatchingListPresenter;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of matches, fetched 10 at a time through the presenter and appended as the user
 * scrolls to the bottom.
 */
public class MatchingListFragment extends Fragment implements OnMatchingListDataView {
    private List<MatchingListModel> matchingList;
    private MatchingListAdapter matchingListAdapter;
    private RecyclerView matchingListRecycler;
    private AppSessionManager appSessionManager;
    private MaterialDialog dialog;

    /**
     * Offset of the last page whose rows were added: 0 at first.
     */
    private int loadMore = 0;
    private MatchingListPresenter matchingListPresenter;

    public MatchingListFragment() {
        // Created once per fragment instance and shared with each adapter built over it.
        matchingList = new ArrayList<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matching_list, container, false);
        matchingListRecycler = view.findViewById(R.id.matchingListRecycler);

        appSessionManager = new AppSessionManager(getActivity());
        Log.d("user_id", appSessionManager.getUserDetails().get("userid"));

        // Only built here; the presenter's start and stop callbacks show and dismiss it.
        dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        matchingListPresenter = new MatchingListPresenter(this);

        initializedRecyclerView();
        return view;
    }

    private void initializedRecyclerView(){
        matchingListAdapter = new MatchingListAdapter(getContext(), matchingList);
        matchingListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchingListRecycler.setAdapter(matchingListAdapter);

        // A view made again starts the list over.
        matchingList.clear();
        loadMore = 0;
        parseData(0);

        matchingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Must stay in step with the ",10" page size in parseData: with the page at 20
                // added it requests "30,10"; a page that failed is asked again.
                parseData(loadMore + 10);
            }
        });
    }

    private void parseData(int limit){
        // The argument is an offset, sent as "offset,count", e.g. parseData(20) sends "20,10".
        matchingListPresenter.getMatchingList(appSessionManager.getUserDetails().get("userid"), limit + ",10");
    }

    @Override
    public void onMatchingListResponseData(Object object) {
        // Appends rather than replaces, so pages accumulate; the elements are expected to be
        // MatchingListModel. Earlier pages are full, so this page's offset is the row count so
        // far.
        loadMore = matchingList.size();
        matchingList.addAll((List)object);
        matchingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMatchingListStartLoading() {
        dialog.show();
    }

    @Override
    public void onMatchingListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onMatchingListShowMessage(String message) {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
    }
}
