/*
 * Binds the five ComposeMailActivity view fields by looking up each id under a source view, which
 * defaults to the activity's decor view. findRequiredViewAsType requires each view to exist with
 * the expected type, and unbind clears the fields again.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class ComposeMailActivity_ViewBinding implements Unbinder {
  private ComposeMailActivity target;

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ComposeMailActivity_ViewBinding(ComposeMailActivity target, View source) {
    this.target = target;

    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.txt_composeMail_SendTo, "field 'textViewSendTo'", TextView.class);
    target.buttonAdminList = Utils.findRequiredViewAsType(source, R.id.btn_composeMail_AdminList, "field 'buttonAdminList'", Button.class);
    target.imageViewSendTo = Utils.findRequiredViewAsType(source, R.id.img_composeMail_SendTo, "field 'imageViewSendTo'", ImageView.class);
    target.editTextMailSubject = Utils.findRequiredViewAsType(source, R.id.et_composeMail_Subject, "field 'editTextMailSubject'", EditText.class);
    target.editTextMailBody = Utils.findRequiredViewAsType(source, R.id.et_composeMail_body, "field 'editTextMailBody'", EditText.class);
  }

  @Override
  public void unbind() {
    ComposeMailActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail instead of touching the activity again.
    this.target = null;

    target.textViewSendTo = null;
    target.buttonAdminList = null;
    target.imageViewSendTo = null;
    target.editTextMailSubject = null;
    target.editTextMailBody = null;
  }
}
