/*
 * Shows one member's details and, from the floating button, opens a compose-mail screen addressed
 * to that member. The "PNAME" extra selects the data source: "SearchActivity" supplies a wrapped
 * SearchDataModel under "search_result", while "MainActivity" supplies separate id, name and
 * mobile strings. onCreate reads the data, bindView fills the views using the same branches, and
 * onClick builds the mail extras from that data. Any other PNAME value leaves the views at their
 * layout defaults, and the mail extras then carry only the action identifier.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.dream.Networks.Model.SearchDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.HashMap;

public class SearchDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.search_details_MobileNumber)
    TextView textViewMobileNumber;

    @BindView(R.id.search_details_user)
    TextView textViewUser;

    @BindView(R.id.search_details_userName)
    TextView textViewUserName;

    @BindView(R.id.search_details_userID)
    TextView textViewUserId;

    @BindView(R.id.search_details_Rank)
    TextView textViewRank;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.search_result_image)
    ImageView userImage_iv;

    /**
     * Provides the "baseURL" from which the image addresses are built.
     */
    AppSessionManager appSessionManager;
    /**
     * Holds the PNAME extra; onCreate, onClick and bindView all branch on its value.
     */
    String activityName = "";

    SearchDataModel searchResult;

    /**
     * Filled only in the MainActivity case and left as empty strings otherwise.
     */
    private String userIDNumber = "", userName = "", userPhoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_searchDetails);
        toolbar.setTitle("User Details");
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Must run after setContentView, because it looks up the annotated views in the inflated
        // layout. It must also run before fab is used below.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        activityName = getIntent().getStringExtra("PNAME");
        if (activityName.equals("SearchActivity")) {
            // The extra holds a Parceler-wrapped object, and unwrap restores the SearchDataModel
            // from it.
            searchResult = Parcels.unwrap(getIntent().getParcelableExtra("search_result"));
        }else if (activityName.equals("MainActivity")){
            userIDNumber = getIntent().getStringExtra("UID");
            userName = getIntent().getStringExtra("UNAME");
            userPhoneNumber = getIntent().getStringExtra("UMOBILE");
        }
        fab.setOnClickListener(this);

        bindView();
    }

    @Override
    public void onClick(View view) {

        Bundle mailBundle = new Bundle();
        // ComposeMailActivity receives "search_result" as the action identifier whichever source
        // supplied the data.
        mailBundle.putString("ACTIONIDENTY", "search_result");
        if (activityName.equals("SearchActivity")) {
            mailBundle.putString("RECEIVERID", searchResult.getId());
            mailBundle.putString("SENDERNAME", searchResult.getName());
            // Only search results carry a receiver category; in the MainActivity case
            // RECEIVERCATEGORY is left unset.
            mailBundle.putString("RECEIVERCATEGORY", searchResult.getCategory());
        }else if (activityName.equals("MainActivity")){
            mailBundle.putString("RECEIVERID", userIDNumber);
            mailBundle.putString("SENDERNAME", userName);
        }
        Intent composeMailIntent = new Intent(SearchDetailsActivity.this, ComposeMailActivity.class);
        composeMailIntent.putExtras(mailBundle);
        startActivity(composeMailIntent);
    }

    void bindView() {

        if (activityName.equals("SearchActivity")) {
            HashMap<String, String> user = appSessionManager.getUserDetails();
            // The image address is baseURL and the result's image path joined with no separator
            // added, so one of the two must supply the slash.
            String imageUrl = (user.get("baseURL") + searchResult.getImage());

            // The app logo shows while the image loads, and it stays in place if loading fails.
            Glide.with(this)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo))
                    .into(userImage_iv);

            textViewUserId.setText("ID: " + searchResult.getId());
            textViewUser.setText("User: " + searchResult.getUser());
            textViewUserName.setText("Name: " + searchResult.getName());
            textViewRank.setText("Rank: " + searchResult.getRank());
            textViewMobileNumber.setText("Mobile: " + searchResult.getMobile());

        }else if (activityName.equals("MainActivity")){
            HashMap<String, String> user = appSessionManager.getUserDetails();
            // No image path is added in this case, so the request uses baseURL on its own.
            String imageUrl = user.get("baseURL");

            Glide.with(this)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo))
                    .into(userImage_iv);

            textViewUserId.setText("ID: " + userIDNumber);
            textViewUserName.setText("Name: " + userName);
            textViewMobileNumber.setText("Mobile: " + userPhoneNumber);
            // No user type or rank is passed in this case, so those rows are hidden instead of
            // being shown with empty values.
            textViewUser.setVisibility(View.GONE);
            textViewRank.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; any other key is reported as unhandled and is not passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
