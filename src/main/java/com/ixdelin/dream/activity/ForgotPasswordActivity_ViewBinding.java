/*
 * Fills the ripple view, user-name field and button of ForgotPasswordActivity by looking up their
 * ids in a view tree, which by default is the window's decor view, and nulls those fields again on
 * unbind.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

import r21nomi.com.glrippleview.GLRippleView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.glRippleViewFP = Utils.findRequiredViewAsType(source, R.id.ripv_forgotPass, "field 'glRippleViewFP'", GLRippleView.class);
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_forgotPass_userName, "field 'editTextUserName'", EditText.class);
    target.buttonForgotPass = Utils.findRequiredViewAsType(source, R.id.btn_forgotPass_loginUser, "field 'buttonForgotPass'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glRippleViewFP = null;
    target.editTextUserName = null;
    target.buttonForgotPass = null;
  }
}
