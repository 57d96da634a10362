/*
 * Shows a sales report screen with two parts: a header card for one user, filled from a tree-info
 * request, and a list of that user's sales tree rows, filled from a sales-report request. Each
 * load starts in loadInitialItem, which asks for the header and then calls loadSalesReport to
 * clear and refill the shared salesModel list that the adapter displays. The first load uses the
 * signed-in user's id. After that, a search screen started for result or a row tap reported
 * through getUniTreeItem supplies a new user id, and the same pair of requests runs again. The
 * server base URL and the signed-in id are both read from the session's user details.
 */
package com.ixdelin.dream.fragments.salesreports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.dream.CallBack.OnUniTreeItemClick;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SearchUserActivity;
import com.ixdelin.dream.adapter.SalesReportAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.SalesMainModel;
import com.ixdelin.dream.model.SalesTreeModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the row-click callback for SalesReportAdapter, which receives this fragment in
 * initializedList.
 */
public class SalesReportFragment extends Fragment implements OnUniTreeItemClick {

    private View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    ImageView searchSelsreport;
    private RecyclerView recyclerViewSalesReport;

    private SalesReportAdapter salesAdapter;
    /**
     * Passed to SalesReportAdapter in initializedList. After that it is only cleared and refilled
     * in place, each time followed by notifyDataSetChanged, so the field keeps pointing at the
     * same list instance.
     */
    private List<SalesTreeModel> salesModel = new ArrayList<>();

    /**
     * Header views for the user whose report is shown. They are set only by a successful tree-info
     * response in loadInitialItem.
     */
    private TextView textViewUserName, textViewUserFullName, textViewSales, textViewRank, textViewPositiion, textViewJoin, textViewRefer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sales_report, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        textViewUserName = mView.findViewById(R.id.tv_rowSalesReport_Name);
        textViewUserFullName = mView.findViewById(R.id.tv_rowSalesReport_UserFullName);
        textViewSales = mView.findViewById(R.id.tv_rowSalesReport_Sales);
        textViewRank = mView.findViewById(R.id.tv_rowSalesReport_Rank);
        textViewPositiion = mView.findViewById(R.id.tv_rowSalesReport_Position);
        textViewJoin = mView.findViewById(R.id.tv_rowSalesReport_Join);
        textViewRefer = mView.findViewById(R.id.tv_rowSalesReport_Refer);
        // Opens the search screen with request code 420, the same code onActivityResult checks
        // before it reads the chosen id.
        searchSelsreport = mView.findViewById(R.id.img_salesReportSearch);
        searchSelsreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SearchUserActivity.class), 420);
            }
        });

        recyclerViewSalesReport = mView.findViewById(R.id.rv_salesReport);

        // Must run after recyclerViewSalesReport is found, because initializedList attaches the
        // adapter to it and starts the first load.
        initializedList();

        return mView;
    }

    private void initializedList() {

        // The fragment is passed as the OnUniTreeItemClick listener, so row taps come back through
        // getUniTreeItem.
        salesAdapter = new SalesReportAdapter(getActivity(), salesModel, SalesReportFragment.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewSalesReport.setLayoutManager(layoutManager);
        recyclerViewSalesReport.setAdapter(salesAdapter);

        // The first load uses the signed-in user's own id, stored in the session under the key
        // userid.
        loadInitialItem(appSessionManager.getUserDetails().get("userid"));
    }

    /**
     * Fetches the header data for userID and then calls loadSalesReport for the list. The two
     * requests run independently, each with its own progress dialog, and the list request does not
     * wait for the header reply.
     */
    private void loadInitialItem(String userID) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            // The session's baseURL selects the server for this request.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTreesData(userID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Callbacks can arrive after the fragment has left its activity. Returning
                    // here keeps the code from touching views or making toasts without a context.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        // A successful HTTP reply can still carry an application error. An error
                        // value of 0 means the data is present, and any other value means
                        // error_report holds a message to show.
                        if (response.body().get("error").getAsInt() == 0) {
                            JsonArray jsonArray = response.body().get("tree_info").getAsJsonArray();
                            // Only the first entry of tree_info fills the header.
                            JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();

                            String userName = jsonObject.get("user").getAsString();
                            String userFullName = jsonObject.get("name").getAsString();
                            String userJoin = jsonObject.get("join").getAsString();
                            String rank = jsonObject.get("rank").getAsString();
                            String position = jsonObject.get("status").getAsString();
                            String userRefer = jsonObject.get("refer").getAsString();
                            // The Sales view shows the A_Team_Member field as text.
                            String sales = jsonObject.get("A_Team_Member").getAsString();

                            textViewUserName.setText(userName);
                            textViewUserFullName.setText(userFullName.toUpperCase());
                            textViewJoin.setText("Join: "+userJoin);
                            textViewRank.setText("Rank: "+rank);
                            textViewPositiion.setText("Position: "+position);
                            textViewRefer.setText("Refer: "+userRefer);
                            textViewSales.setText(sales);


                        } else {
                            String errorReport = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), errorReport, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("BINARY TREE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
                    materialDialog.dismiss();
                }
            });

        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }

        // Sits outside the connectivity check, so the list load is always attempted. When offline
        // it shows its own "Internet Problem!" toast, so offline both loads toast.
        loadSalesReport(userID);
    }

    /**
     * Reloads the list for userID. The request carries both the signed-in id and userID, so a
     * report for another user is asked for together with the session user's id.
     */
    private void loadSalesReport(String userID) {
        // The list is cleared before the network check, so an offline or failed load leaves the
        // list empty.
        this.salesModel.clear();
        salesAdapter.notifyDataSetChanged();
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title("Getting Info ....")
                    .content("Please Wait")
                    .progress(true, 0)
                    .show();

            Call<SalesMainModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getSalesReport(appSessionManager.getUserDetails().get("userid"), userID);
            call.enqueue(new Callback<SalesMainModel>() {
                @Override
                public void onResponse(Call<SalesMainModel> call, Response<SalesMainModel> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // On success, rows are appended to the list that was emptied at the
                            // start of this method.
                            salesModel.addAll(response.body().getTree());
                            salesAdapter.notifyDataSetChanged();
                        } else {
                            String errorReport = " " + response.body().getErrorReport();
                            Toast.makeText(getActivity(), errorReport, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SALESREPORT_LOG", response.code() + "! Error");
                        // HTTP failures show the status code, so a 500 reply, for example, toasts
                        // "500! Error".
                        Toast.makeText(getActivity(), response.code() + "! Error", Toast.LENGTH_SHORT).show();
                    }
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<SalesMainModel> call, Throwable t) {
                    if (getActivity() == null) return;
                    Log.d("SALESREPORT_LOG", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    materialDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request 420 with RESULT_OK, so a cancelled search keeps the
        // current report. The chosen user id comes back in the extra named id.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            loadInitialItem(data.getStringExtra("id"));
        }
    }

    /**
     * Reached when SalesReportAdapter reports a tapped row. It reloads both the header and the
     * list for that row's user id.
     */
    @Override
    public void getUniTreeItem(String userID) {
        loadInitialItem(userID);
    }
}
