/*
 * Fills GamesFragment's recycler view from rv_free_game_list and checks its type. unbind nulls the
 * view and throws if called a second time.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    target.recyclerViewFreeGameList = Utils.findRequiredViewAsType(source, R.id.rv_free_game_list, "field 'recyclerViewFreeGameList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFreeGameList = null;
  }
}
