/*
 * Wires the three text views of a generation-details row to its holder's fields by view id, and
 * clears them on unbind. unbind() clears the holder reference before the fields, so a second call
 * throws instead of running again.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class GenerationDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after the first unbind().
   */
  private GenerationDetailsAdapter.MyViewHolder target;

  @UiThread
  public GenerationDetailsAdapter$MyViewHolder_ViewBinding(GenerationDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks this id or the view is not a
    // TextView.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_SL, "field 'textViewSL'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_UserName, "field 'textViewUserName'", TextView.class);
    target.textViewFullName = Utils.findRequiredViewAsType(source, R.id.tv_generationDetails_FullName, "field 'textViewFullName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenerationDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row views.
    target.textViewSL = null;
    target.textViewUserName = null;
    target.textViewFullName = null;
  }
}
