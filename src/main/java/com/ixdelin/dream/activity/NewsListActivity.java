/*
 * Shows a three-column grid of news sites, where each tile is built from a web address, a display
 * name and a drawable icon. onCreate fills three parallel lists in matching order and passes them
 * together to NewsListAdapter, so position i in every list describes the same site. The toolbar's
 * up arrow runs the normal back action.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.NewsListAdapter;

import java.util.ArrayList;

public class NewsListActivity extends AppCompatActivity {

    private RecyclerView newsRecylcer;
    private NewsListAdapter newsListAdapter;
    /**
     * Parallel to newsNameList and imageIds. Any address added here needs a name and an icon added
     * at the same position in the other two lists, or the three lists fall out of step.
     */
    private ArrayList<String>newsUrlList=new ArrayList<>();
    private ArrayList<String>newsNameList=new ArrayList<>();
    private ArrayList<Integer> imageIds =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);

        // setStatusBarColor only exists from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for the window to paint the status bar in that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = NewsListActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_NewsOption);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("News");
        // Turns on the up arrow. Taps on it are handled by onSupportNavigateUp below.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        newsRecylcer=findViewById(R.id.newsRV);

        // There are twelve addresses, and their order matters: the adapter pairs each one by index
        // with the names and icons added below.
        newsUrlList.add("https://www.bd-pratidin.com/");
        newsUrlList.add("https://www.ittefaq.com.bd/");
        newsUrlList.add("https://www.kalerkantho.com/");
        newsUrlList.add("https://dailynayadiganta.com/");
        newsUrlList.add("https://www.dailyamarsangbad.com/");
        newsUrlList.add("https://www.protidinersangbad.com/");
        newsUrlList.add("https://www.jugantor.com/");
        newsUrlList.add("http://www.dainikamadershomoy.com/");
        newsUrlList.add("https://samakal.com/");
        newsUrlList.add("https://www.dailyinqilab.com/");
        newsUrlList.add("https://www.thedailystar.net/");
        newsUrlList.add("https://amar-desh24.com/");


        newsNameList.add("Bangladesh Pratidin");
        newsNameList.add("Ittefaq");
        newsNameList.add("Kaler Kantho");
        newsNameList.add("Naya Diganta");
        newsNameList.add("Amar Sangbad");
        newsNameList.add("Protidiner Sangbad");
        newsNameList.add("jugantor");
        newsNameList.add("Dainik Amader Shomoy");
        newsNameList.add("Samakal");
        newsNameList.add("Inqilab");
        newsNameList.add("The Daily Star");
        newsNameList.add("Amar Desh");


        imageIds.add(R.drawable.ic_pratidin);
        imageIds.add(R.drawable.ic_ittefaq);
        imageIds.add(R.drawable.ic_kalrekontho);
        imageIds.add(R.drawable.ic_nayadig);
        imageIds.add(R.drawable.ic_amarsaangbad);
        imageIds.add(R.drawable.ic_protidenersangbad);
        imageIds.add(R.drawable.ic_jugantor);
        imageIds.add(R.drawable.ic_dainikamadershomoy);
        imageIds.add(R.drawable.ic_somokal);
        imageIds.add(R.drawable.ic_inqilab);
        imageIds.add(R.drawable.ic_dailystar);
        imageIds.add(R.drawable.ic_amardesh);

        newsListAdapter=new NewsListAdapter(NewsListActivity.this,newsUrlList,newsNameList,imageIds);
        // With three columns, the twelve sites lay out as four full rows.
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),3);
        newsRecylcer.setLayoutManager(layoutManager);
        newsRecylcer.setAdapter(newsListAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the up navigation was handled. Going back leaves this
        // screen the same way the system back button does.
        onBackPressed();
        return true;
    }
}
