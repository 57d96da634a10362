/*
 * Shows the questions of one game one at a time, each with four options and an optional image or
 * video. onCreate reads the game id from the "GID" extra and calls getInitialData, which, when a
 * connection is available, asks the API at the session's "baseURL" for that game's questions. A
 * successful response stores the list in gqList and its size in questionQty, then shows index 0
 * through loadQusitonUIElement. Each Next click advances questionTrack and shows the next question
 * until the count is reached, and then the button reads "Done".
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.GameQuestDataListModel;
import com.ixdelin.dream.Networks.Model.GameQuestDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameQuestionActivity extends AppCompatActivity implements View.OnClickListener {


  AppSessionManager appSessionManager;
  CheckInternetConnection checkInternetConnection;

  @BindView(R.id.lnr_imageSection)
  LinearLayout linearLayoutImageSection;
  @BindView(R.id.lnr_videoSection)
  LinearLayout linearLayoutVideoSection;
  @BindView(R.id.viewView_QuestionVideo)
  VideoView videoViewVideo;
  @BindView(R.id.img_GameQuestion_QuestionImg)
  ImageView imageViewQuestionImage;
  @BindView(R.id.txt_GameQuestion_Question)
  TextView textViewMainQuestion;
  @BindView(R.id.rdoGrp_GameQuestions)
  RadioGroup radioGroupQuestions;
  @BindView(R.id.rdo_GameQuestion_OptionOne)
  RadioButton radioButtonAnswerOne;
  @BindView(R.id.rdo_GameQuestion_OptionTwo)
  RadioButton radioButtonAnswerTwo;
  @BindView(R.id.rdo_GameQuestion_OptionThree)
  RadioButton radioButtonAnswerThree;
  @BindView(R.id.rdo_GameQuestion_OptionFour)
  RadioButton radioButtonAnswerFour;
  @BindView(R.id.txt_GameQuestion_CancelGame)
  TextView textViewTestCancel;
  @BindView(R.id.txt_GameQuestion_NextQuestion)
  TextView textViewTestNextQuestion;


  /**
   * questionTrack is the index on screen; questionQty stays 0 until a non-error response arrives.
   */
  int questionTrack = 0;
  int questionQty = 0;
  String gameID,gameTime;

  private List<GameQuestDataListModel> gqList = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_question);
    ButterKnife.bind(this);
    // Status Bar Color Change -----------------------------------------------------------------------------------
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    appSessionManager =new AppSessionManager(this);
    checkInternetConnection=new CheckInternetConnection();

    Intent intent = getIntent();
    if (intent != null) {
      gameID = intent.getStringExtra("GID");
      gameTime = intent.getStringExtra("GTIME");
    }

    textViewTestCancel.setOnClickListener(this);
    textViewTestNextQuestion.setOnClickListener(this);

    // Question Lot
    getInitialData();

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.txt_GameQuestion_NextQuestion:
        // Moving to next questions ------------------
        questionTrack = questionTrack + 1;
        // With 3 questions, Next shows indexes 1 and 2, and the third click makes questionTrack 3,
        // so the label changes to "Done"; before any data arrives questionQty is 0, so Next goes
        // straight to "Done" and never reads the empty list.
        if (questionTrack < questionQty) {
          loadQusitonUIElement(questionTrack);
        } else if (questionTrack >= questionQty) {
          textViewTestNextQuestion.setText("Done");
        }
        break;
      case R.id.txt_GameQuestion_CancelGame:
        finish();
        break;
    }
  }

  private void getInitialData() {
    if (checkInternetConnection.isInternetAvailable(this)) {
      // The base URL comes from the session's user details, the same value used to build image
      // paths below.
      Call<GameQuestDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getFreeGameQuestions(gameID);
      call.enqueue(new Callback<GameQuestDataModel>() {
        @Override
        public void onResponse(Call<GameQuestDataModel> call, Response<GameQuestDataModel> response) {
          if (response.isSuccessful()) {
            // The size is stored before the emptiness check; an empty list closes the screen with
            // "Game not ready".
            questionQty = response.body().getGamesList().size();
            if(response.body().getGamesList().size()>0)
            {
              gqList = response.body().getGamesList();
              // Load the question in the UI elements
              loadQusitonUIElement(0);
            } else {
              Toast.makeText(GameQuestionActivity.this, "Game not ready", Toast.LENGTH_SHORT).show();
              finish();
            }

          } else {
            // On an HTTP error the screen stays open with nothing loaded and questionQty at 0.
            Log.e("GAMEQUE", "Error :" + response.code());
            Toast.makeText(GameQuestionActivity.this, "Error!", Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onFailure(Call<GameQuestDataModel> call, Throwable t) {
          Log.d("GAMEQUE", "onFailure: " + t.getMessage());
          Toast.makeText(GameQuestionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
      });

    } else {
      // Offline, no request is made and nothing retries, so the screen stays empty until reopened.
      Snackbar.make(getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

  }

  private void loadQusitonUIElement(int indx) {
    // Clears the previous question's choice so it doesn't carry over to the new options.
    radioGroupQuestions.clearCheck();

    textViewMainQuestion.setText(gqList.get(indx).getTitle());
    radioButtonAnswerOne.setText(gqList.get(indx).getQuestionOne());
    radioButtonAnswerTwo.setText(gqList.get(indx).getQuestionTwo());
    radioButtonAnswerThree.setText(gqList.get(indx).getQuestionThree());
    radioButtonAnswerFour.setText(gqList.get(indx).getQuestionFour());

    String video = gqList.get(indx).getVideo();
    String img = gqList.get(indx).getImage();
    // Video wins over image; the image path is relative and gets the base URL in front, while the
    // video string is parsed as a full URI; when both are empty both sections are hidden.
    if (video.length() > 0) {
      linearLayoutImageSection.setVisibility(View.GONE);
      linearLayoutVideoSection.setVisibility(View.VISIBLE);
      videoLoadFrame(video);
    } else if (img.length() > 0) {
      linearLayoutImageSection.setVisibility(View.VISIBLE);
      linearLayoutVideoSection.setVisibility(View.GONE);
      String iPath = appSessionManager.getUserDetails().get("baseURL") + gqList.get(indx).getImage();
      // Glide shows the app logo while the image loads and if loading fails.
      Glide.with(this)
          .load(iPath)
          .apply(new RequestOptions()
              .error(R.drawable.bridge_app_main_logo)
              .placeholder(R.drawable.bridge_app_main_logo)
              .fitCenter()
          )
          .into(imageViewQuestionImage);
    } else {
      linearLayoutImageSection.setVisibility(View.GONE);
      linearLayoutVideoSection.setVisibility(View.GONE);
    }
  }

  /**
   * Attaches playback controls anchored to the video view, sets the URI and starts playback; any
   * exception thrown during this setup shows a toast instead.
   */
  private void videoLoadFrame(String videoPath) {
    try {
      MediaController mc = new MediaController(this);
      mc.setAnchorView(videoViewVideo);

      Uri video = Uri.parse(videoPath);
      videoViewVideo.setMediaController(mc);
      videoViewVideo.setVideoURI(video);
      videoViewVideo.start();

    } catch (Exception e) {
      Toast.makeText(GameQuestionActivity.this, "Error connecting to video!", Toast.LENGTH_SHORT).show();
    }
  }
}
