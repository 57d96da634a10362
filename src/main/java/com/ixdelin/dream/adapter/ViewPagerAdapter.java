/*
 * Serves tab pages from two parallel lists, fragments and titles, both kept by reference. The page
 * count comes from the fragment list alone, so the title list needs at least as many entries.
 */
package com.ixdelin.dream.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Tab pages: fragment i is shown under title i.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> fragmentTitleList;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> fragmentTitleList) {
        // With this behavior only the page on screen reaches the resumed state; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.fragmentTitleList = fragmentTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }
}
