/*
 * Shows up to 18 report cards whose visibility and labels come from the server's menu data.
 * onCreate binds the views and puts them into three parallel arrays in which index i always refers
 * to the same report. loadData then maps the keys of the first "reports" object onto those arrays
 * by position. A tap on a card is matched back to its index, and the index, counting from 1, is
 * sent to MemberReportLoadActivity as a two-digit FRGID.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reports menu: the server's menu data shows or hides the 18 report cards and gives their
 * labels, as the forms menu does; card n (from 1) opens MemberReportLoadActivity with FRGID n.
 */
public class MemberReportsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One card per report. Each card's index in the cards array, not its name, decides the FRGID
     * it opens.
     */
    @BindView(R.id.cv_MemberForm_Tree) CardView cardViewTree;
    @BindView(R.id.cv_MemberForm_TeamInfo) CardView cardViewTeamInfo;
    @BindView(R.id.cv_MemberForm_IncomeBalance) CardView cardViewIncomeBalace;
    @BindView(R.id.cv_MemberForm_Generation) CardView cardViewGeneration;
    @BindView(R.id.cv_MemberForm_WithdrawReport) CardView cardViewWithdrawReport;
    @BindView(R.id.cv_MemberForm_FundTransferReport) CardView cardViewFundTransferReport;
    @BindView(R.id.cv_MemberForm_MatchingReport) CardView cardViewMatchingReport;
    @BindView(R.id.cv_MemberForm_PurchaseCommission) CardView cardViewPurchaseCommission;
    @BindView(R.id.cv_MemberForm_AutoClub) CardView cardViewAutoClub;
    @BindView(R.id.cv_MemberForm_ProductList) CardView cardViewProductList;
    @BindView(R.id.cv_MemberForm_PurchaseReport) CardView cardViewPurchaseReport;
    @BindView(R.id.cv_MemberForm_StockReport) CardView cardViewStockReport;
    @BindView(R.id.cv_MemberForm_AgentComm) CardView cardViewAgentCommission;
    @BindView(R.id.cv_MemberForm_AgentWithdraw) CardView cardViewAgentWithdrawReport;
    @BindView(R.id.cv_MemberForm_MemberPayment) CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_PipClub) CardView cardViewPIPClub;
    @BindView(R.id.cv_MemberForm_AdminList) CardView cardViewAdminList;
    @BindView(R.id.cv_MemberForm_GameReport) CardView cardViewGameReport;

    /**
     * Companion views that are hidden and shown together with the card at the same index.
     */
    @BindView(R.id.view_MemberForm_Tree) View viewTree;
    @BindView(R.id.view_MemberForm_TeamInfo) View viewTeamInfo;
    @BindView(R.id.view_MemberForm_IncomeBalance) View viewIncomeBalance;
    @BindView(R.id.view_MemberForm_Generation) View viewGeneration;
    @BindView(R.id.view_MemberForm_WithdrawReport) View viewWithdrawReport;
    @BindView(R.id.view_MemberForm_FundTransferReport) View viewFundTransferReport;
    @BindView(R.id.view_MemberForm_MatchingReport) View viewMatchingReport;
    @BindView(R.id.view_MemberForm_PurchaseCommission) View viewPurchaseCommission;
    @BindView(R.id.view_MemberForm_AutoClub) View viewAutoClub;
    @BindView(R.id.view_MemberForm_ProductList) View viewProductList;
    @BindView(R.id.view_MemberForm_PurchaseReport) View viewPurchaseReport;
    @BindView(R.id.view_MemberForm_StockReport) View viewStockReport;
    @BindView(R.id.view_MemberForm_AgentCommission) View viewAgentCommission;
    @BindView(R.id.view_MemberForm_AgentWithdrawRepo) View viewAgentWithdrawReport;
    @BindView(R.id.view_MemberForm_MemberPayment) View viewMemberPayment;
    @BindView(R.id.view_MemberForm_PipClub) View viewPipClub;
    @BindView(R.id.view_MemberForm_AdminList) View viewAdminList;
    @BindView(R.id.view_MemberForm_GameReport) View viewGameReport;

    /**
     * Label views; a visible card's label is overwritten with the server key of the same index.
     */
    @BindView(R.id.txt_MemberForm_Tree) TextView textViewTree;
    @BindView(R.id.txt_MemberForm_TeamInfo) TextView textViewTeamInfo;
    @BindView(R.id.txt_MemberForm_IncomeBalance) TextView textViewIncomeBalance;
    @BindView(R.id.txt_MemberForm_Generation) TextView textViewGeneration;
    @BindView(R.id.txt_MemberForm_WithdrawReport) TextView textViewWithdrawReport;
    @BindView(R.id.txt_MemberForm_FundTransferReport) TextView textViewFundTransferReport;
    @BindView(R.id.txt_MemberForm_MatchingReport) TextView textViewMatchingReport;
    @BindView(R.id.txt_MemberForm_PurchaseCommission) TextView textViewPurchaseCommission;
    @BindView(R.id.txt_MemberForm_AutoClub) TextView textViewAutoClub;
    @BindView(R.id.txt_MemberForm_ProductList) TextView textViewProductList;
    @BindView(R.id.txt_MemberForm_PurchaseReport) TextView textViewPurchaseReport;
    @BindView(R.id.txt_MemberForm_StockReport) TextView textViewStockReport;
    @BindView(R.id.txt_MemberForm_AgentCommission) TextView textViewAgentCommission;
    @BindView(R.id.txt_MemberForm_AgentWithdrawRepo) TextView textViewAgentWithdrawReport;
    @BindView(R.id.txt_MemberForm_MemberPayment) TextView textViewMemberPayment;
    @BindView(R.id.txt_MemberForm_PipClub) TextView textViewPipClub;
    @BindView(R.id.txt_MemberForm_AdminList) TextView textViewAdminList;
    @BindView(R.id.txt_MemberForm_GameReport) TextView textViewGameReport;

    /**
     * These three arrays are parallel: entry i of each belongs to the same report and to FRGID
     * i+1.
     */
    private CardView[] cards;
    private View[] views;
    private TextView[] texts;
    /**
     * Server keys in the order they were received; reportList.get(i) is the key applied to card i.
     */
    List<String> reportList = new ArrayList<>();

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_reports);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(findViewById(R.id.toolbar_memberReports));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Binding has to come before the arrays below are built, or they would hold nulls and the
        // click-listener loop would throw.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle("Reports");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // the three groups in FRGID order, "01" first
        cards = new CardView[]{cardViewTree, cardViewTeamInfo, cardViewIncomeBalace, cardViewGeneration, cardViewWithdrawReport,
                cardViewFundTransferReport, cardViewMatchingReport, cardViewPurchaseCommission, cardViewAutoClub, cardViewProductList,
                cardViewPurchaseReport, cardViewStockReport, cardViewAgentCommission, cardViewAgentWithdrawReport,
                cardViewMemberPayment, cardViewPIPClub, cardViewAdminList, cardViewGameReport};
        views = new View[]{viewTree, viewTeamInfo, viewIncomeBalance, viewGeneration, viewWithdrawReport, viewFundTransferReport,
                viewMatchingReport, viewPurchaseCommission, viewAutoClub, viewProductList, viewPurchaseReport, viewStockReport,
                viewAgentCommission, viewAgentWithdrawReport, viewMemberPayment, viewPipClub, viewAdminList, viewGameReport};
        texts = new TextView[]{textViewTree, textViewTeamInfo, textViewIncomeBalance, textViewGeneration, textViewWithdrawReport,
                textViewFundTransferReport, textViewMatchingReport, textViewPurchaseCommission, textViewAutoClub,
                textViewProductList, textViewPurchaseReport, textViewStockReport, textViewAgentCommission,
                textViewAgentWithdrawReport, textViewMemberPayment, textViewPipClub, textViewAdminList, textViewGameReport};
        // Every card shares this activity as its listener, and onClick finds which one was tapped
        // by its index.
        for (CardView card : cards) {
            card.setOnClickListener(this);
        }

        loadData();
    }

    private void loadData() {
        if (checkInternetConnection.isInternetAvailable(this)) {
            // A non-cancelable progress dialog that stays until the response or failure callback
            // dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).show();

            // The menu request uses only the session's base URL.
            Call<JsonObject> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMenuData();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // An "error" value of 0 means the menu data is usable; otherwise the
                        // server's "error_report" text is shown.
                        if (response.body().get("error").getAsInt() == 0) {
                            // cards are matched to the keys of the first "reports" object by position
                            JsonObject jsonObject = response.body().get("reports").getAsJsonArray().get(0).getAsJsonObject();
                            // Gson's JsonObject keeps keys in the order they were parsed, so this
                            // order is the server's order.
                            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                reportList.add(entry.getKey());
                            }
                            // The loop runs over all 18 cards and reads key i for each, so a menu
                            // object with fewer than 18 keys makes get(i) throw.
                            for (int i = 0; i < cards.length; i++) {
                                // Only the exact string "0" hides a card; any other value shows
                                // it. For example, a key "Income_Balance" is shown as "Income
                                // Balance". A hidden card keeps its layout label.
                                if (jsonObject.get(reportList.get(i)).getAsString().equals("0")) {
                                    cards[i].setVisibility(View.GONE);
                                    views[i].setVisibility(View.GONE);
                                } else {
                                    cards[i].setVisibility(View.VISIBLE);
                                    views[i].setVisibility(View.VISIBLE);
                                    texts[i].setText(reportList.get(i).replace("_", " "));
                                }
                            }
                        } else {
                            Toast.makeText(MemberReportsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("REPORT_MENU", "Error :" + response.code());
                        Toast.makeText(MemberReportsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed after every response, whether successful or not.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure is only logged and shows the user nothing.
                    dialog.dismiss();
                    Log.d("REPORT_MENU", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // The snackbar stays until acted on, and RETRY calls loadData again, which checks the
            // connection again.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            // snackbar_text is the Material snackbar's own message view; its colour is changed to
            // yellow here.
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < cards.length; i++) {
            // Cards are compared by identity, so the tapped view must be one of the array entries.
            // Index 0 gives "01" and index 17 gives "18".
            if (cards[i] == v) {
                Intent intent = new Intent(MemberReportsActivity.this, MemberReportLoadActivity.class);
                intent.putExtra("FRGID", String.format("%02d", i + 1));
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // The toolbar's up arrow and the Back key both close the screen with the same fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here rather than by the default behaviour. Every other key returns false
        // without calling super, so the activity does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
