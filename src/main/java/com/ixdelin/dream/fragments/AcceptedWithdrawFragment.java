/*
 * Lists the user's accepted withdrawals one page at a time, ten rows per page. initializedFields
 * attaches an adapter, loads the page at offset 0 and registers a bottom-reached listener that
 * asks for the next page. parseData sends the offset and page size to the API at the session's
 * base URL. On a reply with error 0 it appends the rows to acceptedWithdrawList, refreshes the
 * adapter and records the offset in loadMore. The list and loadMore are shared between the view
 * setup and every callback.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.AcceptedWithdrawAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.AcceptedWithdrawListModel;
import com.ixdelin.dream.model.AcceptedWithdrawModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedWithdrawFragment extends Fragment {
    private RecyclerView acceptedWithdrawRecycler;
    private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
    /**
     * The adapter is built over this list. Each successful callback appends rows to it, and each
     * view setup clears it.
     */
    private List<AcceptedWithdrawListModel> acceptedWithdrawList = new ArrayList<>();
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * This is the offset of the last page whose rows were added.
     */
    private int loadMore =0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);
        acceptedWithdrawRecycler = view.findViewById(R.id.acceptedWithdrawRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        initializedFields();
        return  view;
    }

    private void initializedFields() {
        acceptedWithdrawAdapter = new AcceptedWithdrawAdapter(acceptedWithdrawList, getContext());
        acceptedWithdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        acceptedWithdrawRecycler.setAdapter(acceptedWithdrawAdapter);
        // The first page starts at offset 0; a view made again starts the list over.
        acceptedWithdrawList.clear();
        loadMore = 0;
        parseData(0);

        acceptedWithdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one added (10, 20, …); a page that failed is
                // asked again at the next bottom reach.
                parseData(loadMore + 10);
            }
        });
    }
    /**
     * Requests up to 10 rows starting at offset. The paging argument is sent as "offset,count", so
     * offset 20 gives "20,10".
     */
    private void parseData(final int offset) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Both the base URL and the user id are read from the session on every request.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getAcceptedAgentWithdraw(appSessionManager.getUserDetails().get("userid"), offset+","+10)
                    .enqueue(new Callback<AcceptedWithdrawModel>() {
                        @Override
                        public void onResponse(@NonNull Call<AcceptedWithdrawModel> call, @NonNull Response<AcceptedWithdrawModel> response) {
                            if (getContext() == null) return;
                            if (response.isSuccessful()) {
                                // Error 0 means rows came back; any other code is taken as the end
                                // of the list.
                                if (response.body().getError() == 0) {
                                    // Rows are appended rather than replaced, so earlier pages
                                    // stay above the new ones.
                                    for (AcceptedWithdrawListModel item: response.body().getAgentResult()) {
                                        acceptedWithdrawList.add(item);
                                    }
                                    acceptedWithdrawAdapter.notifyDataSetChanged();
                                    // loadMore moves only after rows are added. For example, once
                                    // the page at 10 is added, loadMore is 10 and the next bottom
                                    // reach requests offset 20.
                                    loadMore = offset;


                                } else {
                                    Toast.makeText(getContext(), "Reached the limit!",   Toast.LENGTH_SHORT).show();


                                }
                            } else {
                                // A non-2xx reply logs the HTTP code and shows a short error
                                // toast.
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<AcceptedWithdrawModel> call, @NonNull Throwable t) {
                            if (getContext() == null) return;
                            mDialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();

        }
    }
}
