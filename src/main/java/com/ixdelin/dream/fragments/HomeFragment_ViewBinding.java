/*
 * Binds HomeFragment's views for ButterKnife. The constructor looks up each of the eleven views by
 * id in the inflated layout and assigns it to the fragment field of the same name, checking its
 * type. unbind clears those fields and the stored target. A second unbind is refused, and the
 * class must stay in HomeFragment's package because it writes that class's package-private fields.
 */
package com.ixdelin.dream.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that the bindings have been cleared.
     */
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the layout or the view is not of the given class, so a layout change
        // surfaces here at bind time.
        target.imageViewCompanyImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyImg, "field 'imageViewCompanyImg'", ImageView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewCompanyAddress = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyAddress, "field 'textViewCompanyAddress'", TextView.class);
        target.textViewCompanyPhone = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyPhone, "field 'textViewCompanyPhone'", TextView.class);
        target.textViewCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.txt_Home_CompanyWebsite, "field 'textViewCompanyWebsite'", TextView.class);
        target.imageViewHeadImg = Utils.findRequiredViewAsType(source, R.id.img_Home_CompanyHead, "field 'imageViewHeadImg'", ImageView.class);
        target.textViewHeadName = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadName, "field 'textViewHeadName'", TextView.class);
        target.textViewHeadDesignation = Utils.findRequiredViewAsType(source, R.id.txt_Home_HeadDesignation, "field 'textViewHeadDesignation'", TextView.class);
        target.textViewAboutCompany = Utils.findRequiredViewAsType(source, R.id.txt_Home_AboutCompany, "field 'textViewAboutCompany'", TextView.class);
        target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg, "field 'btnMsg'", Button.class);
        target.buttonStopAutoSMS = Utils.findRequiredViewAsType(source, R.id.btn_emergencyMsg_stop, "field 'buttonStopAutoSMS'", Button.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so the binding itself no longer holds
        // the fragment.
        this.target = null;

        // Nulling each field drops the fragment's references to the old view hierarchy; the views
        // are null again until the next bind.
        target.imageViewCompanyImg = null;
        target.textViewCompanyName = null;
        target.textViewCompanyAddress = null;
        target.textViewCompanyPhone = null;
        target.textViewCompanyWebsite = null;
        target.imageViewHeadImg = null;
        target.textViewHeadName = null;
        target.textViewHeadDesignation = null;
        target.textViewAboutCompany = null;
        target.btnMsg = null;
        target.buttonStopAutoSMS = null;
    }
}
