/*
 * Looks up a notice row's date and header text views by id and stores them into a holder. unbind
 * nulls them and may run only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class NoticeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MyViewHolder target;

  public NoticeListAdapter$MyViewHolder_ViewBinding(NoticeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if either id is missing or not a TextView, naming the field in the
    // message.
    target.textViewNoticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'textViewNoticeDate'", TextView.class);
    target.textViewNoticeHeader = Utils.findRequiredViewAsType(source, R.id.header_noitce, "field 'textViewNoticeHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoticeDate = null;
    target.textViewNoticeHeader = null;
  }
}
