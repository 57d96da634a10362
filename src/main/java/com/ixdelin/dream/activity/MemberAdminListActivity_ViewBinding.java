/*
 * Attaches MemberAdminListActivity's search box and list fields to their layout views, and
 * detaches them the same way as the other binding classes. Construction looks each view up by id
 * with a type check, and unbind nulls both fields.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class MemberAdminListActivity_ViewBinding implements Unbinder {
    private MemberAdminListActivity target;

    public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MemberAdminListActivity_ViewBinding(MemberAdminListActivity target, View source) {
        this.target = target;

        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
        target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MemberAdminListActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
        target.recyclerViewMemberAdminList = null;
    }
}
