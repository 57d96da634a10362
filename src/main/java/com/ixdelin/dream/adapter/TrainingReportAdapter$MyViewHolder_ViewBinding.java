/*
 * Finds the five TextViews of a training-report row by id and stores them in a
 * TrainingReportAdapter.MyViewHolder, then nulls them on unbind. The description string passed to
 * each lookup names the field in the exception thrown when a view is missing or is not a TextView.
 * unbind works only once: it clears target first, so any later call throws IllegalStateException.
 */
package com.ixdelin.dream.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TrainingReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private TrainingReportAdapter.MyViewHolder target;

    @UiThread
    public TrainingReportAdapter$MyViewHolder_ViewBinding(TrainingReportAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.trainingReportSL = Utils.findRequiredViewAsType(source, R.id.trainingReportSL, "field 'trainingReportSL'", TextView.class);
        target.trainingReportTitle = Utils.findRequiredViewAsType(source, R.id.trainingReportTitle, "field 'trainingReportTitle'", TextView.class);
        target.trainingReportUser = Utils.findRequiredViewAsType(source, R.id.trainingReportUser, "field 'trainingReportUser'", TextView.class);
        target.trainingReportCost = Utils.findRequiredViewAsType(source, R.id.trainingReportCost, "field 'trainingReportCost'", TextView.class);
        // All five lookups must succeed before the holder is usable, because the adapter writes to
        // every one of these fields on each bind.
        target.trainingReportDate = Utils.findRequiredViewAsType(source, R.id.trainingReportDate, "field 'trainingReportDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingReportAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trainingReportSL = null;
        target.trainingReportTitle = null;
        target.trainingReportUser = null;
        target.trainingReportCost = null;
        target.trainingReportDate = null;
    }
}
