/*
 * Shows a two-column grid of account and transfer shortcuts, and opens the matching screen when
 * one is tapped. The list is built in getDashboardItemList and handed to DashboardAdapter together
 * with this activity as the click listener. Each item carries a numeric type id, and the adapter
 * reports it back through onDashBoardItem. That method maps the id to either
 * MemberFormLoadActivity or MemberReportLoadActivity and adds an FRGID extra that tells the opened
 * screen what to load. The toolbar's up arrow behaves like the back button.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.DashboardAdapter;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

public class AccountsActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    /**
     * Filled only by getDashboardItemList, and must be non-empty before the adapter is
     * constructed, since the adapter receives this list.
     */
    private List<DashboardItemModel> dashboardItemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_TransactionOption);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transaction");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
//dash board
        getDashboardItemList();
        dashBoardRecycler = findViewById(R.id.dashBoardRecyclerAccounts);
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // Two columns, so the nine items fill five rows, with the last row holding one item.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        dashBoardRecycler.setLayoutManager(layoutManager);
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * The third constructor argument is the type id that onDashBoardItem switches on. For example,
     * "Payment Settings" carries 18, which opens MemberFormLoadActivity with FRGID "02". The last
     * argument is the same drawable for every item.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_account_status, "Account Status", 1, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment_settings, "Payment Settings", 18, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Income Balance Withdraw", 5, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agent_withdraw, "Withdraw Report", 6, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accepted, "Agent Withdraw Accept", 24, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Withdraw", 32, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer, "Own Transfer", 22, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer, "Transfer Wallet", 9, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Transfer Report", 10, R.drawable.dreamicon));
    }

    /**
     * Each id in the list has a branch here, and any other id does nothing. Form screens get FRGID
     * "02", "03", "04" or "30", and report screens get "05", "06", "33" or "39". Only id 1 opens
     * BalanceActivity, and it adds no extra.
     */
    @Override
    public void onDashBoardItem(int typeId) {
        if (typeId == 1) {
            Intent balanceActivity = new Intent(this, BalanceActivity.class);
            startActivity(balanceActivity);
        } else if (typeId == 5) {
            Intent incomeBalWithdraw = new Intent(this, MemberFormLoadActivity.class);
            incomeBalWithdraw.putExtra("FRGID", "03");
            startActivity(incomeBalWithdraw);

        } else if (typeId == 6) {
            Intent agentLoadReportActivity = new Intent(this, MemberReportLoadActivity.class);
            agentLoadReportActivity.putExtra("FRGID", "05");
            startActivity(agentLoadReportActivity);

        } else if (typeId == 9) {
            Intent fundTransferForm = new Intent(this, MemberFormLoadActivity.class);
            fundTransferForm.putExtra("FRGID", "04");
            startActivity(fundTransferForm);

        } else if (typeId == 10) {
            Intent fundTransferReport = new Intent(this, MemberReportLoadActivity.class);
            fundTransferReport.putExtra("FRGID", "06");
            startActivity(fundTransferReport);

        } else if (typeId == 18) {
            Intent introducerLoadReportActivity = new Intent(this, MemberFormLoadActivity.class);
            introducerLoadReportActivity.putExtra("FRGID", "02");
            startActivity(introducerLoadReportActivity);
        } else if (typeId == 22) {
            Intent wonTransferActivity = new Intent(this, MemberFormLoadActivity.class);
            wonTransferActivity.putExtra("FRGID", "30");
            startActivity(wonTransferActivity);
        } else if (typeId == 24) {
            Intent shopAcceptLoadReport = new Intent(this, MemberReportLoadActivity.class);
            shopAcceptLoadReport.putExtra("FRGID", "33");
            startActivity(shopAcceptLoadReport);
        } else if (typeId == 32) {
            Intent withdrawAcceptList = new Intent(this, MemberReportLoadActivity.class);
            withdrawAcceptList.putExtra("FRGID", "39");
            startActivity(withdrawAcceptList);
        }
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Up navigation is treated as a back press, returning to whatever screen started this one, and
     * true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
