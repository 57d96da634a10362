/*
 * Fills and clears the view fields of AboutUsFragment for ButterKnife. The constructor finds each
 * field's view by id under the given root view and casts it to the field's type. unbind sets every
 * field back to null and drops the target, so calling unbind a second time throws.
 */
package com.ixdelin.dream.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.textViewVersionName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_VersionName, "field 'textViewVersionName'", TextView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AboutUS_ArtificialLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyDescription = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyDescription, "field 'textViewCompanyDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersionName = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyDescription = null;
    target.recyclerView = null;
  }
}
