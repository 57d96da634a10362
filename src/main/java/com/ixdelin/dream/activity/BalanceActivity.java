/*
 * Builds a two-page ViewPager whose tabs take their labels from a parallel title list, and returns
 * to the previous screen on the toolbar's up arrow. Fragments and titles are matched by position,
 * so both lists must keep the same order and length.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.ViewPagerAdapter;
import com.ixdelin.dream.fragments.members.IncomeBalanceFragment;
import com.ixdelin.dream.fragments.members.ShopBalanceFragment;

import java.util.ArrayList;

/**
 * Account status in two tabs: the income / expense / balance lists and the shop balance.
 */
public class BalanceActivity extends AppCompatActivity {
    /**
     * Pages in display order; entry i pairs with entry i of fragmentTitleList.
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab labels, kept in the same order as fragmentList.
     */
    private ArrayList<String> fragmentTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);

        // Colouring the status bar needs API 21, and it only takes effect once the system-bar flag
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_balance);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Account Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fragmentList = new ArrayList<>();
        // Added first, so the income page is the one shown when the screen opens.
        fragmentList.add(new IncomeBalanceFragment());
        fragmentList.add(new ShopBalanceFragment());
        fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add("Account Status");
        fragmentTitleList.add("Shop Balance");
        ViewPager viewPager = findViewById(R.id.vp_balance);
        TabLayout tabLayout = findViewById(R.id.tab_balance);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
        // Creates one tab per page from the adapter's page titles and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The up arrow acts like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
