/*
 * Wires the six row views of a free-game holder to its fields by view id, and clears them again on
 * unbind. The constructor looks up each view inside the inflated row and assigns it straight into
 * the holder's package-private fields. unbind() drops the holder reference before nulling the
 * fields, so a binding can be released only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class FreeGameListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private FreeGameListAdapter.MyViewHolder target;

  @UiThread
  public FreeGameListAdapter$MyViewHolder_ViewBinding(FreeGameListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // layout or the view is of another type, so a layout change shows up when the row is created,
    // not when it is bound.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameSL, "field 'textViewSL'", TextView.class);
    target.imageViewGameImage = Utils.findRequiredViewAsType(source, R.id.img_rowFreeGameImage, "field 'imageViewGameImage'", ImageView.class);
    target.textViewGameName = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameName, "field 'textViewGameName'", TextView.class);
    target.textViewGameType = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameType, "field 'textViewGameType'", TextView.class);
    target.textViewGameTime = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameTime, "field 'textViewGameTime'", TextView.class);
    target.textViewGameValidity = Utils.findRequiredViewAsType(source, R.id.txt_rowFreeGameValidity, "field 'textViewGameValidity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGameListAdapter.MyViewHolder target = this.target;
    // A second unbind() finds the reference already cleared and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder; any later access to them in the
    // adapter would then hit null.
    target.textViewSL = null;
    target.imageViewGameImage = null;
    target.textViewGameName = null;
    target.textViewGameType = null;
    target.textViewGameTime = null;
    target.textViewGameValidity = null;
  }
}
