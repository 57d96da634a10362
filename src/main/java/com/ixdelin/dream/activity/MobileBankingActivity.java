/*
 * Shows a two-tab pager for mobile banking: the first tab is BankingFlagFragment and the second is
 * MobileBankingReportFragment. onCreate builds the fragment list and the title list, hands both to
 * ViewPagerAdapter and links the TabLayout to the pager. It inflates the activity_mobile_topup
 * layout, so the toolbar and pager IDs come from that layout.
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
import com.ixdelin.dream.fragments.BankingFlagFragment;
import com.ixdelin.dream.fragments.MobileBankingReportFragment;

import java.util.ArrayList;

public class MobileBankingActivity extends AppCompatActivity {
    /**
     * Pages in display order; index i must line up with the title at index i in fragmentTitleList.
     */
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> fragmentTitleList;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_topup);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Making the toolbar the action bar lets the up arrow enabled below reach
        // onSupportNavigateUp.
        Toolbar toolbar = findViewById(R.id.flagToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mobile Banking");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Both lists must exist before the adapter is built, because they are passed into its
        // constructor.
        getFragmentList();
        getFragmentTitleList();
        viewPager = findViewById(R.id.topup_view_pager);
        tabLayout = findViewById(R.id.topup_tab_layout);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList);
        viewPager.setAdapter(viewPagerAdapter);
        // The tabs are created from the pager's adapter and stay in step with swipes and taps.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Adds the title for page 0 first, then page 1, matching the order in getFragmentList.
     */
    private void getFragmentTitleList() {
        fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add("Choose country");
        fragmentTitleList.add("Banking Report");
    }

    private void getFragmentList() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new BankingFlagFragment());
        fragmentList.add(new MobileBankingReportFragment());
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
