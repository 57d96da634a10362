/*
 * Fills the twelve bound view fields of GameQuestionActivity, namely two layouts, the video view,
 * the image view, the question text, the radio group, four radio buttons and two clickable texts,
 * by looking up their ids in a view tree. unbind nulls them all again and can run only once.
 */
package com.ixdelin.dream.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.dream.R;

public class GameQuestionActivity_ViewBinding implements Unbinder {
  private GameQuestionActivity target;

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target) {
    // The one-argument form searches the window's decor view, so it works only after
    // setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public GameQuestionActivity_ViewBinding(GameQuestionActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view type, and a failure message names the field that
    // could not be filled.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_imageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutVideoSection = Utils.findRequiredViewAsType(source, R.id.lnr_videoSection, "field 'linearLayoutVideoSection'", LinearLayout.class);
    target.videoViewVideo = Utils.findRequiredViewAsType(source, R.id.viewView_QuestionVideo, "field 'videoViewVideo'", VideoView.class);
    target.imageViewQuestionImage = Utils.findRequiredViewAsType(source, R.id.img_GameQuestion_QuestionImg, "field 'imageViewQuestionImage'", ImageView.class);
    target.textViewMainQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_Question, "field 'textViewMainQuestion'", TextView.class);
    target.radioGroupQuestions = Utils.findRequiredViewAsType(source, R.id.rdoGrp_GameQuestions, "field 'radioGroupQuestions'", RadioGroup.class);
    target.radioButtonAnswerOne = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionOne, "field 'radioButtonAnswerOne'", RadioButton.class);
    target.radioButtonAnswerTwo = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionTwo, "field 'radioButtonAnswerTwo'", RadioButton.class);
    target.radioButtonAnswerThree = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionThree, "field 'radioButtonAnswerThree'", RadioButton.class);
    target.radioButtonAnswerFour = Utils.findRequiredViewAsType(source, R.id.rdo_GameQuestion_OptionFour, "field 'radioButtonAnswerFour'", RadioButton.class);
    target.textViewTestCancel = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_CancelGame, "field 'textViewTestCancel'", TextView.class);
    target.textViewTestNextQuestion = Utils.findRequiredViewAsType(source, R.id.txt_GameQuestion_NextQuestion, "field 'textViewTestNextQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    GameQuestionActivity target = this.target;
    // Clearing target first means any later unbind call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.linearLayoutImageSection = null;
    target.linearLayoutVideoSection = null;
    target.videoViewVideo = null;
    target.imageViewQuestionImage = null;
    target.textViewMainQuestion = null;
    target.radioGroupQuestions = null;
    target.radioButtonAnswerOne = null;
    target.radioButtonAnswerTwo = null;
    target.radioButtonAnswerThree = null;
    target.radioButtonAnswerFour = null;
    target.textViewTestCancel = null;
    target.textViewTestNextQuestion = null;
  }
}
