/*
 * Connects AppSettingsFragment's seven view fields to views in its inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id in source and assigns it straight
 * into the fragment's field. It fails if an id is missing or the view has another type. Afterwards
 * the fragment can attach listeners to those fields.
 */
package com.ixdelin.dream.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class AppSettingsFragment_ViewBinding implements Unbinder {
  private AppSettingsFragment target;

  public AppSettingsFragment_ViewBinding(AppSettingsFragment target, View source) {
    this.target = target;

    target.switchSMSSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_OnOffSmsSystem, "field 'switchSMSSystem'", Switch.class);
    target.switchSpeakingSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_AutoSpeechOnOffSystem, "field 'switchSpeakingSystem'", Switch.class);
    target.linearLayoutPrivacy = Utils.findRequiredViewAsType(source, R.id.lnr_goPrivicy, "field 'linearLayoutPrivacy'", LinearLayout.class);
    target.linearLayoutNotification = Utils.findRequiredViewAsType(source, R.id.lnr_goNotification, "field 'linearLayoutNotification'", LinearLayout.class);
    target.linearLayoutEmergencyNumberl = Utils.findRequiredViewAsType(source, R.id.lnr_goEmergencyNumber, "field 'linearLayoutEmergencyNumberl'", LinearLayout.class);
    target.linearLayoutBackupAllContacts = Utils.findRequiredViewAsType(source, R.id.lnr_goBackupPhoneNumber, "field 'linearLayoutBackupAllContacts'", LinearLayout.class);
    target.linearLayoutRestoreNumber = Utils.findRequiredViewAsType(source, R.id.lnr_goRestorePhoneNumber, "field 'linearLayoutRestoreNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettingsFragment target = this.target;
    // The target is set to null after the first unbind, so a second call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the views, so they are not reached
    // through it after unbind.
    target.switchSMSSystem = null;
    target.switchSpeakingSystem = null;
    target.linearLayoutPrivacy = null;
    target.linearLayoutNotification = null;
    target.linearLayoutEmergencyNumberl = null;
    target.linearLayoutBackupAllContacts = null;
    target.linearLayoutRestoreNumber = null;
  }
}
