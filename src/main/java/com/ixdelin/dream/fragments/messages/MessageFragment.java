/*
 * Builds the messages screen by inflating its layout, binding the pager and tab strip, then
 * filling the pager with an inbox page and an outbox page and linking the tabs to it. The fragment
 * and title lists must have the same length and order.
 */
package com.ixdelin.dream.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Messages: the inbox and the outbox in two tabs.
 */
public class MessageFragment extends Fragment {

    @BindView(R.id.message_viewpager)
    ViewPager viewPager;
    @BindView(R.id.message_tabs)
    TabLayout tabs;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public MessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before viewPager or tabs are touched; until then both fields are null.
        ButterKnife.bind(this, view);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new InboxFragment());
        fragments.add(new OutboxFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Inbox");
        titles.add("Outbox");
        // Fragment i is shown under title i; the tabs are nested, so the child manager holds them.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Builds one tab per adapter page, titled from the adapter, and keeps the selected tab and
        // the shown page in step.
        tabs.setupWithViewPager(viewPager);
        return view;
    }
}
