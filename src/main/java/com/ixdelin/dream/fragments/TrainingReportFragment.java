/*
 * Lists the current user's training reports in a single column and loads them from the server ten
 * at a time. onCreateView finds the list, creates the helpers and calls initializedFields. That
 * method resets the list and the offset, asks for offset 0 and registers a bottom-reached listener
 * for the following page. Each successful page is appended to trainingReportList, which the
 * adapter shares, and only then does the loadMore field take that page's offset.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.OnBottomReachedListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.TrainingReportAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.TrainingReportListModel;
import com.ixdelin.dream.model.TrainingReportModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingReportFragment extends Fragment {

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private TrainingReportAdapter trainingReportAdapter;
    private RecyclerView trainingReportRecycler;
    /**
     * The adapter is built on this list, so new reports are added here and shown after
     * notifyDataSetChanged.
     */
    private List<TrainingReportListModel> trainingReportList = new ArrayList<>();
    /**
     * The offset of the last page added: starts at 0 and grows by 10 as pages arrive. Both this and
     * trainingReportList start again in onCreateView, so a new view doesn't repeat the rows.
     */
    private int loadMore = 0;

    public TrainingReportFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_training_report, container, false);
        trainingReportRecycler = v.findViewById(R.id.trainingReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        initializedFields();
        return v;
    }

    private void initializedFields() {
        trainingReportAdapter = new TrainingReportAdapter(trainingReportList,getContext());
        // A grid with one column, so it lays out as a simple vertical list.
        trainingReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        trainingReportRecycler.setAdapter(trainingReportAdapter);
        trainingReportList.clear();
        loadMore = 0;
        parseData(loadMore);
        trainingReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks the page after the last one added. The offset moves only when that page's
                // rows arrive, so a failed, offline or error page is asked again at the next bottom.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The parameter shadows the loadMore field, which takes its value once the page's rows are added.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            // The dialog is not cancellable and stays until one of the callbacks dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The offset and the page size joined by a comma. For example, the third page asks
            // "20,10".
            String limitQuery = loadMore + "," + 10;
            // The request carries the session's userid together with the page query, so the server
            // is asked for that user's reports.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTrainingReports(
                    appSessionManager.getUserDetails().get("userid")
                    ,limitQuery)
                    .enqueue(new Callback<TrainingReportModel>() {
                        @Override
                        public void onResponse(Call<TrainingReportModel> call, Response<TrainingReportModel> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                // A non-zero error in the body is shown as "Reached the limit!"
                                // and adds no reports.
                                if(response.body().getError()==0) {
                                    trainingReportList.addAll(response.body().getReport());
                                    // The field becomes the offset of the page just added, so the
                                    // next bottom asks for that offset plus 10. For example, after
                                    // offsets 0 and 10 the next query is "20,10".
                                    TrainingReportFragment.this.loadMore = loadMore;
                                    trainingReportAdapter.notifyDataSetChanged();
                                }else {
                                    Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            // Sits after every outcome branch, so any reply closes the dialog
                            // while the activity is present.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<TrainingReportModel> call, Throwable t) {
                            if (getActivity() == null) return;
                            dialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else {
            // When offline, a toast is the only effect; no dialog opens and no request is sent.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
