/*
 * Finds the image view and three text views of a member/admin row by id and assigns them to a
 * holder's fields. unbind nulls them and may run only once per binding.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if the id is absent or the view has the wrong type, naming the quoted
    // field in the message.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // The target reference doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views go once the holder no longer references them.
    target.imageViewMemberAdmin = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
