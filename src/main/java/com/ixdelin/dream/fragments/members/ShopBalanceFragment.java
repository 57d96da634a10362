/*
 * Fetches the shop balance rows in a single request and shows them in three RecyclerViews that
 * read one shared list. Each view gets its own IncomeBalanceAdapter over that list, created with a
 * different part constant: BALANCE, INCOME or EXPENSE. One addAll followed by three
 * notifyDataSetChanged calls therefore refreshes all three views. The header shows the company
 * logo, fetched from the session's base URL, along with the user's full name and today's date. The
 * screen reuses the income balance layout and its view ids.
 */
package com.ixdelin.dream.fragments.members;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.IncomeBalanceDataListModel;
import com.ixdelin.dream.Networks.Model.IncomeBalanceDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.IncomeBalanceAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shop balance: the same header and balance, income and expense lists as IncomeBalanceFragment,
 * for the member's shop wallet rows.
 */
public class ShopBalanceFragment extends Fragment {
    /**
     * ButterKnife fills these fields in onCreateView. They are null before ButterKnife.bind runs,
     * so all header and list setup has to come after that call.
     */
    @BindView(R.id.img_IncomeStatusLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate)
    TextView textViewDate;
    @BindView(R.id.rv_accountBlance)
    RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance)
    RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance)
    RecyclerView recyclerViewExpenseBalace;

    /**
     * Root view, used as the anchor for the no-connection Snackbar.
     */
    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The single list that all three adapters read. It is filled once, when the response arrives.
     */
    private List<IncomeBalanceDataListModel> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the income balance layout, so the bound ids match those of that screen.
        mView = inflater.inflate(R.layout.fragment_income_balance, container, false);
        // Binding must happen before any bound view is used below.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The logo URL is the base URL, then "s/", then the stored logo file name. The app logo
        // shows while loading and stays if the load fails.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);
        // The company-name view holds the user's full name from the session here.
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The pattern "dd MMM, yyyy" gives day, short month name and year in the device's default
        // locale.
        textViewDate.setText("FOR THE MONTH OF " + new SimpleDateFormat("dd MMM, yyyy").format(Calendar.getInstance().getTime()));

        // All three adapters are attached before parseData, so the callback's getAdapter() calls
        // always find an adapter to notify.
        setList(recyclerViewAccountBalance, IncomeBalanceAdapter.BALANCE);
        setList(recyclerViewIncomeBalace, IncomeBalanceAdapter.INCOME);
        setList(recyclerViewExpenseBalace, IncomeBalanceAdapter.EXPENSE);
        parseData();
        return mView;
    }

    /**
     * Sets a vertical layout and a new adapter over the shared dataList. The three calls in
     * onCreateView differ only in the part value passed to the adapter.
     */
    private void setList(RecyclerView recyclerView, int part) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new IncomeBalanceAdapter(dataList, part));
    }

    /**
     * The shop balance is not paged, so there is one request, made with the session credentials.
     */
    private void parseData() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getShopBalance(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<IncomeBalanceDataModel>() {
                @Override
                public void onResponse(Call<IncomeBalanceDataModel> call, Response<IncomeBalanceDataModel> response) {
                    if (response.isSuccessful()) {
                        // When the error code is non-zero, the server's errorReport text is shown
                        // instead of a fixed message.
                        if (response.body().getError() == 0) {
                            dataList.addAll(response.body().getReport());
                            // The three adapters are separate objects over the same list, and each
                            // one must be told the data changed.
                            recyclerViewAccountBalance.getAdapter().notifyDataSetChanged();
                            recyclerViewIncomeBalace.getAdapter().notifyDataSetChanged();
                            recyclerViewExpenseBalace.getAdapter().notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SHOP_BALANCE", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the blocking dialog after either the success or the HTTP-error
                    // branch.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<IncomeBalanceDataModel> call, Throwable t) {
                    // Transport and conversion failures come here rather than onResponse, so the
                    // dialog is closed here too.
                    materialDialog.dismiss();
                    Log.d("SHOP_BALANCE", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
