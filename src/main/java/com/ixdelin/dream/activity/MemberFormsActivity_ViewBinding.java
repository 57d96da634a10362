/*
 * Connects MemberFormsActivity's view fields to the views in its layout. A constructor finds nine
 * card views, nine text views and nine plain views by resource id and writes each one into the
 * matching field of the target activity. unbind() later sets all of those fields to null. Both
 * steps work on the same target reference, and unbind() clears that reference so the bindings can
 * be undone only once.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class MemberFormsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. It becomes null after unbind(), and unbind() checks it
   * to reject a second call.
   */
  private MemberFormsActivity target;

  /**
   * Searches from the window's decor view, so the activity must already have called
   * setContentView; otherwise the required lookups below fail.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains these ids can serve as the search root. Each lookup is required, so a
   * missing id throws at once instead of leaving a null field behind.
   */
  public MemberFormsActivity_ViewBinding(MemberFormsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class against CardView or TextView. The quoted
    // field description goes into the exception message if the id is missing or the type does not
    // match.
    target.cardViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_JoiningForm, "field 'cardViewJoiningForm'", CardView.class);
    target.cardViewPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Payment, "field 'cardViewPayment'", CardView.class);
    target.cardViewWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Withdraw, "field 'cardViewWithdraw'", CardView.class);
    target.cardViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_FundTransfer, "field 'cardViewFundTransfer'", CardView.class);
    target.cardViewRenew = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Renew, "field 'cardViewRenew'", CardView.class);
    target.cardViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_ProductTransfer, "field 'cardViewProductTransfer'", CardView.class);
    target.cardViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_AgentWithdraw, "field 'cardViewAgentWithdraw'", CardView.class);
    target.cardViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_MemberPayment, "field 'cardViewMemberPayment'", CardView.class);
    target.cardViewGames = Utils.findRequiredViewAsType(source, R.id.cv_MemberForm_Games, "field 'cardViewGames'", CardView.class);
    target.textViewJoiningForm = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_JoiningForm, "field 'textViewJoiningForm'", TextView.class);
    target.textViewPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Payment, "field 'textViewPayment'", TextView.class);
    target.textViewWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Withdraw, "field 'textViewWithdraw'", TextView.class);
    target.textViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_FundTransfer, "field 'textViewFundTransfer'", TextView.class);
    target.textViewRenew = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Renew, "field 'textViewRenew'", TextView.class);
    target.textViewProductTransfer = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_ProductTransfer, "field 'textViewProductTransfer'", TextView.class);
    target.textViewAgentWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_AgentWithdraw, "field 'textViewAgentWithdraw'", TextView.class);
    target.textViewMemberPayment = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_MemberPayment, "field 'textViewMemberPayment'", TextView.class);
    target.textViewGames = Utils.findRequiredViewAsType(source, R.id.txt_MemberForm_Games, "field 'textViewGames'", TextView.class);
    // These nine fields are plain View references, so findRequiredView only checks that the id
    // exists and does no cast.
    target.viewJoiningForm = Utils.findRequiredView(source, R.id.view_MemberForm_JoiningForm, "field 'viewJoiningForm'");
    target.viewPayment = Utils.findRequiredView(source, R.id.view_MemberForm_Payment, "field 'viewPayment'");
    target.viewWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_Withdraw, "field 'viewWithdraw'");
    target.viewFundTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_FundTransfer, "field 'viewFundTransfer'");
    target.viewRenew = Utils.findRequiredView(source, R.id.view_MemberForm_Renew, "field 'viewRenew'");
    target.viewProductTransfer = Utils.findRequiredView(source, R.id.view_MemberForm_ProductTransfer, "field 'viewProductTransfer'");
    target.viewAgentWithdraw = Utils.findRequiredView(source, R.id.view_MemberForm_AgentWithdraw, "field 'viewAgentWithdraw'");
    target.viewMemberPayment = Utils.findRequiredView(source, R.id.view_MemberForm_MemberPayment, "field 'viewMemberPayment'");
    target.viewGames = Utils.findRequiredView(source, R.id.view_MemberForm_Games, "field 'viewGames'");
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the null-outs below still
    // reach the activity.
    MemberFormsActivity target = this.target;
    // A second unbind() call, or one made after the target is gone, fails here and does not
    // silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so a stale field access
    // shows up as a null value.
    target.cardViewJoiningForm = null;
    target.cardViewPayment = null;
    target.cardViewWithdraw = null;
    target.cardViewFundTransfer = null;
    target.cardViewRenew = null;
    target.cardViewProductTransfer = null;
    target.cardViewAgentWithdraw = null;
    target.cardViewMemberPayment = null;
    target.cardViewGames = null;
    target.textViewJoiningForm = null;
    target.textViewPayment = null;
    target.textViewWithdraw = null;
    target.textViewFundTransfer = null;
    target.textViewRenew = null;
    target.textViewProductTransfer = null;
    target.textViewAgentWithdraw = null;
    target.textViewMemberPayment = null;
    target.textViewGames = null;
    target.viewJoiningForm = null;
    target.viewPayment = null;
    target.viewWithdraw = null;
    target.viewFundTransfer = null;
    target.viewRenew = null;
    target.viewProductTransfer = null;
    target.viewAgentWithdraw = null;
    target.viewMemberPayment = null;
    target.viewGames = null;
  }
}
