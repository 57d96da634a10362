/*
 * Shows one game's details from the extras it was started with and hands the game on to
 * GameQuestionActivity. onCreate reads "GID", "GTIME", "GNAME", "GVALIDATY" and "GIMAGE" from the
 * intent, fills the toolbar and text views, and loads the image from the session's base URL. The
 * Start button forwards only the id and time, then closes this screen.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the game picked in the free game list (name, image, time in seconds, validity in seconds
 * since the epoch) and starts its questions in GameQuestionActivity with "GID" and "GTIME".
 */
public class GameStartActivity extends AppCompatActivity {

    /**
     * Kept from the intent so the Start click handler can pass them on unchanged.
     */
    String gameID, gameTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);

        // Colouring the status bar needs API 21 or later, so older devices keep the default
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(findViewById(R.id.toolbar_gameStart));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // These extras are read without a null check, so a missing "GID" or "GTIME" is passed on
        // as null.
        gameID = intent.getStringExtra("GID");
        gameTime = intent.getStringExtra("GTIME");
        getSupportActionBar().setTitle(intent.getStringExtra("GNAME"));

        ((TextView) findViewById(R.id.txt_GameStart_Name)).setText(intent.getStringExtra("GNAME"));
        ((TextView) findViewById(R.id.txt_GameStart_Time)).setText("Time: " + gameTime + " Sec");
        // GVALIDATY is in seconds and Date needs milliseconds, so it is multiplied by 1000; for
        // example, 90 becomes 90000. A missing or non-numeric value makes parseLong throw and ends
        // onCreate.
        long validity = Long.parseLong(intent.getStringExtra("GVALIDATY")) * 1000;
        ((TextView) findViewById(R.id.txt_GameStart_Validity)).setText("Validity: "
                + new SimpleDateFormat("dd MMM, yyyy hh:mm a").format(new Date(validity)));

        // The image URL is the session's "baseURL" followed by "GIMAGE". The app logo shows while
        // the image loads and stays if the load fails.
        Glide.with(this)
                .load(new AppSessionManager(this).getUserDetails().get("baseURL") + intent.getStringExtra("GIMAGE"))
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into((ImageView) findViewById(R.id.img_GameStart_Image));

        ((Button) findViewById(R.id.btn_GameStart_Start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent game = new Intent(GameStartActivity.this, GameQuestionActivity.class);
                game.putExtra("GID", gameID);
                game.putExtra("GTIME", gameTime);
                startActivity(game);
                // The screen is finished once the questions start, so Back from them does not
                // return here.
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen just as Back would.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
