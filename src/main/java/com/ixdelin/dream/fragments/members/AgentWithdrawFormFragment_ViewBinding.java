/*
 * Connects the withdraw form fragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each view by resource id, checks its type and assigns it
 * straight to the fragment's field. Utils.findRequiredViewAsType throws when a view is missing or
 * has the wrong type, and the quoted field text names the field in that error. unbind must follow
 * the constructor once: it drops the fragment reference and then nulls every field it set.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AgentWithdrawFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind tells that the bindings
   * were already released.
   */
  private AgentWithdrawFormFragment target;

  /**
   * source must be the root of the inflated form layout, because every lookup below is required
   * and throws if its id is absent.
   */
  public AgentWithdrawFormFragment_ViewBinding(AgentWithdrawFormFragment target, View source) {
    this.target = target;

    // The text in quotes is used only for error messages, so it should match the field name being
    // assigned.
    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_Balance, "field 'textViewCurrentBalance'", TextView.class);
    target.linearLayoutPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_PaymentModule, "field 'linearLayoutPaymentModule'", LinearLayout.class);
    target.linearLayoutCalculationModule = Utils.findRequiredViewAsType(source, R.id.lnr_CalculationModule, "field 'linearLayoutCalculationModule'", LinearLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Amount, "field 'editTextAmount'", EditText.class);
    target.spinnerPaymentOption = Utils.findRequiredViewAsType(source, R.id.spnr_WithdrawForm_PaymentMtd, "field 'spinnerPaymentOption'", Spinner.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Calculate, "field 'buttonCalculate'", Button.class);
    target.textViewRequestChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestChargeName, "field 'textViewRequestChargeName'", TextView.class);
    target.textViewSystemChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemChargeName, "field 'textViewSystemChargeName'", TextView.class);
    target.textViewRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestMoney, "field 'textViewRequestMoney'", TextView.class);
    target.textViewRequestCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestCharge, "field 'textViewRequestCharge'", TextView.class);
    target.textViewSystemCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemCharge, "field 'textViewSystemCharge'", TextView.class);
    target.textViewNetWithdrawable = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_NetWithdrawAble, "field 'textViewNetWithdrawable'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Cancel, "field 'buttonCancel'", Button.class);
    // The send-to label is looked up by an id with a different prefix from the other form views,
    // so that id must also be present in this layout.
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Password, "field 'editTextPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are nulled, so
    // a repeated call fails at the check below.
    AgentWithdrawFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment no longer holds the views
    // after its own view is gone.
    target.textViewCurrentBalance = null;
    target.linearLayoutPaymentModule = null;
    target.linearLayoutCalculationModule = null;
    target.editTextAmount = null;
    target.spinnerPaymentOption = null;
    target.buttonCalculate = null;
    target.textViewRequestChargeName = null;
    target.textViewSystemChargeName = null;
    target.textViewRequestMoney = null;
    target.textViewRequestCharge = null;
    target.textViewSystemCharge = null;
    target.textViewNetWithdrawable = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.textViewSendTo = null;
    target.editTextPassword = null;
  }
}
