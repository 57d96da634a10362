/*
 * Assigns each TextView of a top-up report row to the matching field of a
 * TopupReportAdapter.MyViewAdapter, and clears those fields again on unbind. The constructor finds
 * the five views in the row's root view by id and casts each one to TextView. unbind nulls the
 * same fields and works only once.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TopupReportAdapter$MyViewAdapter_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private TopupReportAdapter.MyViewAdapter target;

    @UiThread
    public TopupReportAdapter$MyViewAdapter_ViewBinding(TopupReportAdapter.MyViewAdapter target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, so the row layout must contain all five ids.
        target.topupReportSL = Utils.findRequiredViewAsType(source, R.id.topupReportSL, "field 'topupReportSL'", TextView.class);
        target.topupReportAmount = Utils.findRequiredViewAsType(source, R.id.topupReportAmount, "field 'topupReportAmount'", TextView.class);
        target.topupReportMobile = Utils.findRequiredViewAsType(source, R.id.topupReportMobile, "field 'topupReportMobile'", TextView.class);
        target.topupReportStatus = Utils.findRequiredViewAsType(source, R.id.topupReportStatus, "field 'topupReportStatus'", TextView.class);
        target.topupReportDate = Utils.findRequiredViewAsType(source, R.id.topupReportDate, "field 'topupReportDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopupReportAdapter.MyViewAdapter target = this.target;
        // Clearing target before nulling the fields means any later call throws here instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topupReportSL = null;
        target.topupReportAmount = null;
        target.topupReportMobile = null;
        target.topupReportStatus = null;
        target.topupReportDate = null;
    }
}
