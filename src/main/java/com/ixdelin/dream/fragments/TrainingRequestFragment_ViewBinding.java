/*
 * Connects TrainingRequestFragment's form fields to the views in its layout and later releases
 * them. The constructor looks up thirteen views by id and casts each one to its field's type: five
 * spinners, six edit texts, a date text view and a submit button. unbind drops the target
 * reference first and then sets each of those thirteen fields to null.
 */
package com.ixdelin.dream.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class TrainingRequestFragment_ViewBinding implements Unbinder {
  private TrainingRequestFragment target;

  /**
   * Each lookup fails at once if the source view has no view with that id or the view has another
   * type. The quoted field name is what that failure reports.
   */
  public TrainingRequestFragment_ViewBinding(TrainingRequestFragment target, View source) {
    this.target = target;

    target.spinnerTrainingCategory = Utils.findRequiredViewAsType(source, R.id.spinr_training_category, "field 'spinnerTrainingCategory'", Spinner.class);
    target.editTextTraininTitle = Utils.findRequiredViewAsType(source, R.id.et_training_Title, "field 'editTextTraininTitle'", EditText.class);
    target.editTextTrainingDetails = Utils.findRequiredViewAsType(source, R.id.et_training_Details, "field 'editTextTrainingDetails'", EditText.class);
    target.spinnerTrainingTrainer = Utils.findRequiredViewAsType(source, R.id.spinr_trainer_name, "field 'spinnerTrainingTrainer'", Spinner.class);
    target.editTextTrainingCharge = Utils.findRequiredViewAsType(source, R.id.et_training_Charge, "field 'editTextTrainingCharge'", EditText.class);
    target.editTextTrainingDuration = Utils.findRequiredViewAsType(source, R.id.et_training_Duration, "field 'editTextTrainingDuration'", EditText.class);
    target.editTextTrainingVenue = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Venue, "field 'editTextTrainingVenue'", EditText.class);
    target.editTextTrainingSeats = Utils.findRequiredViewAsType(source, R.id.et_trainingApp_Seats, "field 'editTextTrainingSeats'", EditText.class);
    target.textViewTrainingDate = Utils.findRequiredViewAsType(source, R.id.tv_training_Date, "field 'textViewTrainingDate'", TextView.class);
    target.buttonRequestSubmit = Utils.findRequiredViewAsType(source, R.id.btn_taining_RequestSubmit, "field 'buttonRequestSubmit'", Button.class);
    // The division, district and thana spinners are bound in the same way as the other fields,
    // each by its own id.
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_tRequest_Thana, "field 'spinnerThana'", Spinner.class);
  }

  @Override
  public void unbind() {
    TrainingRequestFragment target = this.target;
    // A second call throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer keeps these views reachable after its view
    // is gone.
    target.spinnerTrainingCategory = null;
    target.editTextTraininTitle = null;
    target.editTextTrainingDetails = null;
    target.spinnerTrainingTrainer = null;
    target.editTextTrainingCharge = null;
    target.editTextTrainingDuration = null;
    target.editTextTrainingVenue = null;
    target.editTextTrainingSeats = null;
    target.textViewTrainingDate = null;
    target.buttonRequestSubmit = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
  }
}
