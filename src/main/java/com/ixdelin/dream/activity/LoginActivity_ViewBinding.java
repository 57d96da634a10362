/*
 * Connects LoginActivity's annotated view fields to the views of its layout and clears them again.
 * Each constructor looks up every view by id and checks its type, failing with a message that
 * names the field if a view is missing. unbind nulls the same five fields and forgets the target.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

import r21nomi.com.glrippleview.GLRippleView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.glRippleViewBG = Utils.findRequiredViewAsType(source, R.id.glRippleView, "field 'glRippleViewBG'", GLRippleView.class);
        target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.et_login_userName, "field 'editTextUserName'", EditText.class);
        target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_login_userPassword, "field 'editTextUserPassword'", EditText.class);
        target.textViewGoForgotPass = Utils.findRequiredViewAsType(source, R.id.txt_login_forgotPass, "field 'textViewGoForgotPass'", TextView.class);
        target.buttonLoginUser = Utils.findRequiredViewAsType(source, R.id.btn_login_loginUser, "field 'buttonLoginUser'", Button.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.glRippleViewBG = null;
        target.editTextUserName = null;
        target.editTextUserPassword = null;
        target.textViewGoForgotPass = null;
        target.buttonLoginUser = null;
    }
}
