/*
 * Wires each view field of JoiningFormFragment to a view found by id inside a given root view, and
 * clears those same fields again on unbind. The constructor runs every lookup at once, in a fixed
 * order, and keeps the fragment so that unbind can reach its fields later. Unbind works once per
 * binding; a second call throws because the kept fragment has already been dropped. A field added
 * here needs both a lookup in the constructor and a matching null line in unbind, or it stays
 * unset or keeps its view after unbinding.
 */
package com.ixdelin.dream.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoiningFormFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once unbind has run; unbind treats null as the sign that the
   * bindings are already cleared.
   */
  private JoiningFormFragment target;

  /**
   * source is the root view to search, such as the fragment's inflated layout; every id looked up
   * below must exist somewhere under it.
   */
  public JoiningFormFragment_ViewBinding(JoiningFormFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException when the id is not under
    // source or the view there is not of the given class, and puts the quoted field text in the
    // message. The first failure stops the constructor, so fields assigned above it stay set and
    // those below it stay untouched.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutImageUploadSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageUploadBtnSection, "field 'linearLayoutImageUploadSection'", LinearLayout.class);
    // Three of the text inputs are followed by a text view bound right after them: the user name,
    // the referral id and the placement user id.
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.et_Join_User, "field 'editTextUser'", EditText.class);
    target.textViewJoinSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_UserSuggest, "field 'textViewJoinSuggest'", TextView.class);
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.et_Join_UserEmail, "field 'editTextUserEmail'", EditText.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.et_Join_UserFullName, "field 'editTextFullName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    // Seven spinners in a row: gender, agent and then the five place levels from country down to
    // union, in that order.
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spnr_Join_userGender, "field 'spinnerGender'", Spinner.class);
    target.spinnerAgent = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Agent, "field 'spinnerAgent'", Spinner.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Country, "field 'spinnerCountry'", Spinner.class);
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_Join_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Thana, "field 'spinnerThana'", Spinner.class);
    target.spinnerUnion = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Union, "field 'spinnerUnion'", Spinner.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNID, "field 'editTextNID'", EditText.class);
    target.editTextRefferalID = Utils.findRequiredViewAsType(source, R.id.et_Join_RefferalID, "field 'editTextRefferalID'", EditText.class);
    target.textViewRefferalIDSugg = Utils.findRequiredViewAsType(source, R.id.tv_Join_RefferalIDSuggest, "field 'textViewRefferalIDSugg'", TextView.class);
    target.spinnerProductList = Utils.findRequiredViewAsType(source, R.id.spnr_Join_ProductList, "field 'spinnerProductList'", Spinner.class);
    target.editTextPlacementUserID = Utils.findRequiredViewAsType(source, R.id.et_Join_PlacementUserID, "field 'editTextPlacementUserID'", EditText.class);
    target.textViewPlacementSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_PlacementUserSuggest, "field 'textViewPlacementSuggest'", TextView.class);
    target.spinnerPlacementHand = Utils.findRequiredViewAsType(source, R.id.spnr_Join_PlacementHand, "field 'spinnerPlacementHand'", Spinner.class);
    // Blood group and nominee are the only inputs here with no wrapper layout bound further down.
    target.spinnerBloodGroup = Utils.findRequiredViewAsType(source, R.id.spnr_Join_UserBloodGroup, "field 'spinnerBloodGroup'", Spinner.class);
    target.editTextUserNominee = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNominee, "field 'editTextUserNominee'", EditText.class);
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPassword, "field 'editTextUserPassword'", EditText.class);
    target.editTextRepassword = Utils.findRequiredViewAsType(source, R.id.et_Join_RePassword, "field 'editTextRepassword'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Join_Submit, "field 'buttonSubmit'", Button.class);
    // Wrappers for the inputs above, in the same order as the inputs: a FrameLayout for each text
    // input and a LinearLayout for each spinner.
    target.frameLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_Join_User, "field 'frameLayoutUser'", FrameLayout.class);
    target.frameLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserEmail, "field 'frameLayoutUserEmail'", FrameLayout.class);
    target.frameLayoutFullName = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserFullName, "field 'frameLayoutFullName'", FrameLayout.class);
    target.frameLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPhoneNumber, "field 'frameLayoutPhoneNumber'", FrameLayout.class);
    target.linearLayoutGender = Utils.findRequiredViewAsType(source, R.id.lnr_Join_userGender, "field 'linearLayoutGender'", LinearLayout.class);
    target.linearLayoutAgent = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Agent, "field 'linearLayoutAgent'", LinearLayout.class);
    target.linearLayoutCountry = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Country, "field 'linearLayoutCountry'", LinearLayout.class);
    target.linearLayoutDivision = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Division, "field 'linearLayoutDivision'", LinearLayout.class);
    target.linearLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.lnr_Join_District, "field 'linearLayoutDistrict'", LinearLayout.class);
    target.linearLayoutThana = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Thana, "field 'linearLayoutThana'", LinearLayout.class);
    target.linearLayoutUnion = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Union, "field 'linearLayoutUnion'", LinearLayout.class);
    target.frameLayoutNID = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserNID, "field 'frameLayoutNID'", FrameLayout.class);
    target.frameLayoutRefferalID = Utils.findRequiredViewAsType(source, R.id.fl_Join_RefferalID, "field 'frameLayoutRefferalID'", FrameLayout.class);
    target.linearLayoutProductList = Utils.findRequiredViewAsType(source, R.id.lnr_Join_ProductList, "field 'linearLayoutProductList'", LinearLayout.class);
    target.frameLayoutPlacementUserID = Utils.findRequiredViewAsType(source, R.id.fl_Join_PlacementUserID, "field 'frameLayoutPlacementUserID'", FrameLayout.class);
    target.linearLayoutPlacementHand = Utils.findRequiredViewAsType(source, R.id.lnr_Join_PlacementHand, "field 'linearLayoutPlacementHand'", LinearLayout.class);
    target.frameLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPassword, "field 'frameLayoutUserPassword'", FrameLayout.class);
    target.frameLayoutRepassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_RePassword, "field 'frameLayoutRepassword'", FrameLayout.class);
    // The profile picture is a CircleImageView from its own library rather than a platform widget,
    // so the layout must use that class at this id or the type check fails.
    target.buttonChoseImage = Utils.findRequiredViewAsType(source, R.id.chose_image, "field 'buttonChoseImage'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_newProfile_image, "field 'profileImage'", CircleImageView.class);
    // The terms check box and its text view close the list; the cast fails if the layout puts a
    // different widget class at either id.
    target.checkBoxTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.ckbox_TermsAndCondition, "field 'checkBoxTermsAndCondition'", CheckBox.class);
    target.textViewShowTermsPopup = Utils.findRequiredViewAsType(source, R.id.txt_TermsAndCondition_Popup, "field 'textViewShowTermsPopup'", TextView.class);
  }

  /**
   * Unbind copies the fragment to a local and clears the field before nulling any views, so a
   * repeated call finds null and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    JoiningFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the fragment keeps
    // no view references after unbind; the views themselves are not changed.
    target.linearLayoutImageSection = null;
    target.linearLayoutImageUploadSection = null;
    target.editTextUser = null;
    target.textViewJoinSuggest = null;
    target.editTextUserEmail = null;
    target.editTextFullName = null;
    target.editTextPhoneNumber = null;
    target.spinnerGender = null;
    target.spinnerAgent = null;
    target.spinnerCountry = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
    target.spinnerUnion = null;
    target.editTextNID = null;
    target.editTextRefferalID = null;
    target.textViewRefferalIDSugg = null;
    target.spinnerProductList = null;
    target.editTextPlacementUserID = null;
    target.textViewPlacementSuggest = null;
    target.spinnerPlacementHand = null;
    target.spinnerBloodGroup = null;
    target.editTextUserNominee = null;
    target.editTextUserPassword = null;
    target.editTextRepassword = null;
    target.buttonSubmit = null;
    target.frameLayoutUser = null;
    target.frameLayoutUserEmail = null;
    target.frameLayoutFullName = null;
    target.frameLayoutPhoneNumber = null;
    target.linearLayoutGender = null;
    target.linearLayoutAgent = null;
    target.linearLayoutCountry = null;
    target.linearLayoutDivision = null;
    target.linearLayoutDistrict = null;
    target.linearLayoutThana = null;
    target.linearLayoutUnion = null;
    target.frameLayoutNID = null;
    target.frameLayoutRefferalID = null;
    target.linearLayoutProductList = null;
    target.frameLayoutPlacementUserID = null;
    target.linearLayoutPlacementHand = null;
    target.frameLayoutUserPassword = null;
    target.frameLayoutRepassword = null;
    target.buttonChoseImage = null;
    target.profileImage = null;
    target.checkBoxTermsAndCondition = null;
    target.textViewShowTermsPopup = null;
  }
}
