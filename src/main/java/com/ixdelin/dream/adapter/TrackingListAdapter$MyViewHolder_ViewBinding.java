/*
 * Binds the name and date TextViews and the photo ImageView of a tracking-list row to a
 * TrackingListAdapter.MyViewHolder, and clears them on unbind. Each lookup fails if its id is
 * missing or the view has the wrong type. unbind may run only once; a second call throws.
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

public class TrackingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TrackingListAdapter.MyViewHolder target;

    @UiThread
    public TrackingListAdapter$MyViewHolder_ViewBinding(TrackingListAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // The field and id names differ here: textViewUserName is filled from the view with id
        // trackListUserName.
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.trackListUserName, "field 'textViewUserName'", TextView.class);
        target.trackListDate = Utils.findRequiredViewAsType(source, R.id.trackListDate, "field 'trackListDate'", TextView.class);
        target.trackListUserImage = Utils.findRequiredViewAsType(source, R.id.trackListUserImage, "field 'trackListUserImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackingListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any repeat unbind into the IllegalStateException above.
        this.target = null;

        target.textViewUserName = null;
        target.trackListDate = null;
        target.trackListUserImage = null;
    }
}
