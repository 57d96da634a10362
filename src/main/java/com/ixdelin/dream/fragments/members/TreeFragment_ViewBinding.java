/*
 * Connects a tree screen's fifteen image slots and one search label to fields of a TreeFragment.
 * The constructor looks up each widget by id under the given root view and checks its class.
 * unbind detaches the fragment and nulls every one of the sixteen fields. Binding runs once per
 * instance, and unbind may follow only once.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TreeFragment_ViewBinding implements Unbinder {
  private TreeFragment target;

  public TreeFragment_ViewBinding(TreeFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the constructor throw, naming the quoted field
    // in the message.
    target.imageViewOne = Utils.findRequiredViewAsType(source, R.id.img_tree_one, "field 'imageViewOne'", ImageView.class);
    target.imageViewTwo = Utils.findRequiredViewAsType(source, R.id.img_tree_two, "field 'imageViewTwo'", ImageView.class);
    target.imageViewThree = Utils.findRequiredViewAsType(source, R.id.img_tree_three, "field 'imageViewThree'", ImageView.class);
    // R constant names are case-sensitive and must match the layout ids exactly, so the
    // capitalized Four, Five, Six and Seven suffixes cannot be lowercased here alone.
    target.imageViewFour = Utils.findRequiredViewAsType(source, R.id.img_tree_Four, "field 'imageViewFour'", ImageView.class);
    target.imageViewFive = Utils.findRequiredViewAsType(source, R.id.img_tree_Five, "field 'imageViewFive'", ImageView.class);
    target.imageViewSix = Utils.findRequiredViewAsType(source, R.id.img_tree_Six, "field 'imageViewSix'", ImageView.class);
    target.imageViewSeven = Utils.findRequiredViewAsType(source, R.id.img_tree_Seven, "field 'imageViewSeven'", ImageView.class);
    target.imageViewEight = Utils.findRequiredViewAsType(source, R.id.img_tree_eight, "field 'imageViewEight'", ImageView.class);
    target.imageViewNine = Utils.findRequiredViewAsType(source, R.id.img_tree_nine, "field 'imageViewNine'", ImageView.class);
    target.imageViewTen = Utils.findRequiredViewAsType(source, R.id.img_tree_ten, "field 'imageViewTen'", ImageView.class);
    target.imageViewEleven = Utils.findRequiredViewAsType(source, R.id.img_tree_eleven, "field 'imageViewEleven'", ImageView.class);
    target.imageViewTwelve = Utils.findRequiredViewAsType(source, R.id.img_tree_twelve, "field 'imageViewTwelve'", ImageView.class);
    target.imageViewThirteen = Utils.findRequiredViewAsType(source, R.id.img_tree_thirteen, "field 'imageViewThirteen'", ImageView.class);
    target.imageViewFourteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fourteen, "field 'imageViewFourteen'", ImageView.class);
    target.imageViewFifteen = Utils.findRequiredViewAsType(source, R.id.img_tree_fifteen, "field 'imageViewFifteen'", ImageView.class);
    // The search label is the one TextView, and its class check works like the image lookups.
    target.binaryTreeSearch = Utils.findRequiredViewAsType(source, R.id.binaryTreeSearch, "field 'binaryTreeSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping these
    // widgets reachable.
    target.imageViewOne = null;
    target.imageViewTwo = null;
    target.imageViewThree = null;
    target.imageViewFour = null;
    target.imageViewFive = null;
    target.imageViewSix = null;
    target.imageViewSeven = null;
    target.imageViewEight = null;
    target.imageViewNine = null;
    target.imageViewTen = null;
    target.imageViewEleven = null;
    target.imageViewTwelve = null;
    target.imageViewThirteen = null;
    target.imageViewFourteen = null;
    target.imageViewFifteen = null;
    target.binaryTreeSearch = null;
  }
}
