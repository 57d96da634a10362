/*
 * Fills GenerationFragment's recyclerViewGen field from rv_generation, checking that the view is a
 * RecyclerView. unbind nulls the field and throws if called a second time.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class GenerationFragment_ViewBinding implements Unbinder {
  private GenerationFragment target;

  public GenerationFragment_ViewBinding(GenerationFragment target, View source) {
    this.target = target;

    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
