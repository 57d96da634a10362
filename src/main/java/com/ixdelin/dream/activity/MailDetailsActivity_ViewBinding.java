/*
 * Attaches MailDetailsActivity's four annotated TextView fields to their layout views by id, and
 * detaches them again. Construction fails with the field's name if a view is missing or of another
 * type. unbind nulls the fields and forgets the target.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class MailDetailsActivity_ViewBinding implements Unbinder {
    private MailDetailsActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public MailDetailsActivity_ViewBinding(MailDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MailDetailsActivity_ViewBinding(MailDetailsActivity target, View source) {
        this.target = target;

        target.textViewFrom_h = Utils.findRequiredViewAsType(source, R.id.from_h, "field 'textViewFrom_h'", TextView.class);
        target.textViewMsgFrom = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageFrom, "field 'textViewMsgFrom'", TextView.class);
        target.textViewMsgSubject = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageSubject, "field 'textViewMsgSubject'", TextView.class);
        target.textViewMsgBody = Utils.findRequiredViewAsType(source, R.id.txt_outbox_messageBody, "field 'textViewMsgBody'", TextView.class);
    }

    @Override
    public void unbind() {
        MailDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewFrom_h = null;
        target.textViewMsgFrom = null;
        target.textViewMsgSubject = null;
        target.textViewMsgBody = null;
    }
}
