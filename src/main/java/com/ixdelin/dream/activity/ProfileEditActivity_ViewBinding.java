/*
 * Looks up fourteen views of the profile edit screen by resource id and stores each in a field of
 * a ProfileEditActivity, then clears those fields again in unbind. The one-argument constructor
 * searches the activity's whole window, while the two-argument form searches any given root view.
 * A binding can be released only once: after unbind the activity's view fields are null, and a
 * second call fails.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks a binding that has
   * already been released.
   */
  private ProfileEditActivity target;

  /**
   * The decor view makes every view in the activity's layout reachable, so setContentView must
   * already have run or the lookups below find nothing.
   */
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under the source view or the view
    // found has another type, so the layout and the fields must agree.
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_Profile_Name, "field 'editTextName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Profile_PhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextBirthDate = Utils.findRequiredViewAsType(source, R.id.et_Profile_BirthDate, "field 'editTextBirthDate'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.et_Profile_Address, "field 'editTextAddress'", EditText.class);
    target.editTextProfession = Utils.findRequiredViewAsType(source, R.id.et_Profile_Profession, "field 'editTextProfession'", EditText.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Profile_NID, "field 'editTextNID'", EditText.class);
    target.editTextFatherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_FatherName, "field 'editTextFatherName'", EditText.class);
    target.edittextMotherName = Utils.findRequiredViewAsType(source, R.id.et_Profile_MotherName, "field 'edittextMotherName'", EditText.class);
    target.edittextNominee = Utils.findRequiredViewAsType(source, R.id.et_Profile_Nominee, "field 'edittextNominee'", EditText.class);
    target.spinnerBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnr_Join_UserBloodGroup, "field 'spinnerBloodGroup'", Spinner.class);
    target.buttonUpdateInfo = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_UpdateInfo, "field 'buttonUpdateInfo'", Button.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.btn_profileSettings_More, "field 'buttonMore'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'profileImage'", CircleImageView.class);
    target.uploadImage = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'uploadImage'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself is
    // still referenced.
    target.editTextName = null;
    target.editTextPhoneNumber = null;
    target.editTextBirthDate = null;
    target.editTextAddress = null;
    target.editTextProfession = null;
    target.editTextNID = null;
    target.editTextFatherName = null;
    target.edittextMotherName = null;
    target.edittextNominee = null;
    target.spinnerBloodGroup = null;
    target.buttonUpdateInfo = null;
    target.buttonMore = null;
    target.profileImage = null;
    target.uploadImage = null;
  }
}
