/*
 * Binds the views of the member reports layout to fields of MemberReportsActivity and clears them
 * again. The constructor looks up 18 CardViews, 18 plain Views and 18 TextViews by resource ID and
 * assigns each to a field on the target activity. It uses ButterKnife's Utils helpers, so an ID
 * that is absent or a view of the wrong class fails at bind time rather than later. unbind() nulls
 * the same 54 fields and can run only once per binding, so adding a field means changing both
 * methods.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

/**
 * Implements Unbinder so the activity can keep this object and call unbind() when its views go
 * away.
 */
public class MemberReportsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind() runs, and null afterwards; unbind() treats null as the
     * sign that bindings were already cleared.
     */
    private MemberReportsActivity target;

    /**
     * Searches from the window's decor view, so the whole window content is in scope; the layout
     * must already be set, or every required lookup fails.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing ID throws at once, and the quoted description names the
     * field in the error message.
     */
    public MemberReportsActivity_ViewBinding(MemberReportsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts, so a view with a matching ID that is not a CardView
        // fails here rather than at first use.
        target.cardViewTree = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Tree, "field 'cardViewTree'", CardView.class);
        target.cardViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_TeamInfo, "field 'cardViewTeamInfo'", CardView.class);
        target.cardViewIncomeBalace = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_IncomeBalance, "field 'cardViewIncomeBalace'", CardView.class);
        target.cardViewGeneration = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Generation, "field 'cardViewGeneration'", CardView.class);
        target.cardViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_WithdrawReport, "field 'cardViewWithdrawReport'", CardView.class);
        target.cardViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransferReport, "field 'cardViewFundTransferReport'", CardView.class);
        target.cardViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MatchingReport, "field 'cardViewMatchingReport'", CardView.class);
        target.cardViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseCommission, "field 'cardViewPurchaseCommission'", CardView.class);
        target.cardViewAutoClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AutoClub, "field 'cardViewAutoClub'", CardView.class);
        target.cardViewProductList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductList, "field 'cardViewProductList'", CardView.class);
        target.cardViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PurchaseReport, "field 'cardViewPurchaseReport'", CardView.class);
        target.cardViewStockReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_StockReport, "field 'cardViewStockReport'", CardView.class);
        target.cardViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentComm, "field 'cardViewAgentCommission'", CardView.class);
        target.cardViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdrawReport'", CardView.class);
        target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
        target.cardViewPIPClub = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_PipClub, "field 'cardViewPIPClub'", CardView.class);
        target.cardViewAdminList = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AdminList, "field 'cardViewAdminList'", CardView.class);
        target.cardViewGameReport = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_GameReport, "field 'cardViewGameReport'", CardView.class);
        // These 18 fields take plain View with no cast, so any view class under these IDs is
        // accepted.
        target.viewTree = Utils.findRequiredView(source, R.id.view_MemberForm_Tree, "field 'viewTree'");
        target.viewTeamInfo = Utils.findRequiredView(source, R.id.view_MemberForm_TeamInfo, "field 'viewTeamInfo'");
        target.viewIncomeBalance = Utils.findRequiredView(source, R.id.view_MemberForm_IncomeBalance, "field 'viewIncomeBalance'");
        target.viewGeneration = Utils.findRequiredView(source, R.id.view_MemberForm_Generation, "field 'viewGeneration'");
        target.viewWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_WithdrawReport, "field 'viewWithdrawReport'");
        target.viewFundTransferReport = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransferReport, "field 'viewFundTransferReport'");
        target.viewMatchingReport = Utils.findRequiredView(source, R.id.view_MemberForm_MatchingReport, "field 'viewMatchingReport'");
        target.viewPurchaseCommission = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseCommission, "field 'viewPurchaseCommission'");
        target.viewAutoClub = Utils.findRequiredView(source, R.id.view_MemberForm_AutoClub, "field 'viewAutoClub'");
        target.viewProductList = Utils.findRequiredView(source, R.id.view_MemberForm_ProductList, "field 'viewProductList'");
        target.viewPurchaseReport = Utils.findRequiredView(source, R.id.view_MemberForm_PurchaseReport, "field 'viewPurchaseReport'");
        target.viewStockReport = Utils.findRequiredView(source, R.id.view_MemberForm_StockReport, "field 'viewStockReport'");
        target.viewAgentCommission = Utils.findRequiredView(source, R.id.view_MemberForm_AgentCommission, "field 'viewAgentCommission'");
        // The resource ID and the field name differ here; the description string reports the field
        // name, so an error for this line names 'viewAgentWithdrawReport', not the ID.
        target.viewAgentWithdrawReport = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdrawRepo, "field 'viewAgentWithdrawReport'");
        target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
        target.viewPipClub = Utils.findRequiredView(source, R.id.view_MemberForm_PipClub, "field 'viewPipClub'");
        target.viewAdminList = Utils.findRequiredView(source, R.id.view_MemberForm_AdminList, "field 'viewAdminList'");
        target.viewGameReport = Utils.findRequiredView(source, R.id.view_MemberForm_GameReport, "field 'viewGameReport'");
        // The 18 label views must be TextViews; each pairs by name with the card and View bound
        // above for the same report entry.
        target.textViewTree = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Tree, "field 'textViewTree'", TextView.class);
        target.textViewTeamInfo = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_TeamInfo, "field 'textViewTeamInfo'", TextView.class);
        target.textViewIncomeBalance = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_IncomeBalance, "field 'textViewIncomeBalance'", TextView.class);
        target.textViewGeneration = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Generation, "field 'textViewGeneration'", TextView.class);
        target.textViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_WithdrawReport, "field 'textViewWithdrawReport'", TextView.class);
        target.textViewFundTransferReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransferReport, "field 'textViewFundTransferReport'", TextView.class);
        target.textViewMatchingReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MatchingReport, "field 'textViewMatchingReport'", TextView.class);
        target.textViewPurchaseCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseCommission, "field 'textViewPurchaseCommission'", TextView.class);
        target.textViewAutoClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AutoClub, "field 'textViewAutoClub'", TextView.class);
        target.textViewProductList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductList, "field 'textViewProductList'", TextView.class);
        target.textViewPurchaseReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PurchaseReport, "field 'textViewPurchaseReport'", TextView.class);
        target.textViewStockReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_StockReport, "field 'textViewStockReport'", TextView.class);
        target.textViewAgentCommission = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentCommission, "field 'textViewAgentCommission'", TextView.class);
        target.textViewAgentWithdrawReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdrawRepo, "field 'textViewAgentWithdrawReport'", TextView.class);
        target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
        target.textViewPipClub = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_PipClub, "field 'textViewPipClub'", TextView.class);
        target.textViewAdminList = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AdminList, "field 'textViewAdminList'", TextView.class);
        target.textViewGameReport = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_GameReport, "field 'textViewGameReport'", TextView.class);
    }

    /**
     * Call this once, when the activity's views are being discarded, so the activity no longer
     * keeps references to them.
     */
    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared first while the activity's
        // fields are still reachable.
        MemberReportsActivity target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a repeated call is rejected even if
        // something below throws.
        this.target = null;

        // Every field assigned in the constructor is set to null here, 54 in all, in the same
        // order; a field left out would keep its view reachable after unbind.
        target.cardViewTree = null;
        target.cardViewTeamInfo = null;
        target.cardViewIncomeBalace = null;
        target.cardViewGeneration = null;
        target.cardViewWithdrawReport = null;
        target.cardViewFundTransferReport = null;
        target.cardViewMatchingReport = null;
        target.cardViewPurchaseCommission = null;
        target.cardViewAutoClub = null;
        target.cardViewProductList = null;
        target.cardViewPurchaseReport = null;
        target.cardViewStockReport = null;
        target.cardViewAgentCommission = null;
        target.cardViewAgentWithdrawReport = null;
        target.cardViewMemberPayment = null;
        target.cardViewPIPClub = null;
        target.cardViewAdminList = null;
        target.cardViewGameReport = null;
        target.viewTree = null;
        target.viewTeamInfo = null;
        target.viewIncomeBalance = null;
        target.viewGeneration = null;
        target.viewWithdrawReport = null;
        target.viewFundTransferReport = null;
        target.viewMatchingReport = null;
        target.viewPurchaseCommission = null;
        target.viewAutoClub = null;
        target.viewProductList = null;
        target.viewPurchaseReport = null;
        target.viewStockReport = null;
        target.viewAgentCommission = null;
        target.viewAgentWithdrawReport = null;
        target.viewMemberPayment = null;
        target.viewPipClub = null;
        target.viewAdminList = null;
        target.viewGameReport = null;
        target.textViewTree = null;
        target.textViewTeamInfo = null;
        target.textViewIncomeBalance = null;
        target.textViewGeneration = null;
        target.textViewWithdrawReport = null;
        target.textViewFundTransferReport = null;
        target.textViewMatchingReport = null;
        target.textViewPurchaseCommission = null;
        target.textViewAutoClub = null;
        target.textViewProductList = null;
        target.textViewPurchaseReport = null;
        target.textViewStockReport = null;
        target.textViewAgentCommission = null;
        target.textViewAgentWithdrawReport = null;
        target.textViewMemberPayment = null;
        target.textViewPipClub = null;
        target.textViewAdminList = null;
        target.textViewGameReport = null;
    }
}
