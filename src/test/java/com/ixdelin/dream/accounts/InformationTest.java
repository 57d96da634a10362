package com.ixdelin.dream.accounts;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.fragments.NoticeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationTest extends AccountsTestBase {

    @Test
    public void noticesOfTheMemberNewestFirst() {
        RecyclerView list = list(host(new NoticeFragment()).getView(), R.id.rv_noticeList);
        waitRows(list, 3);
        View first = row(list, 0);
        assertEquals("New product catalogue published.", text(first, R.id.header_noitce));
        assertEquals("Your December bonus is credited.", text(row(list, 1), R.id.header_noitce));
        row(list, 1).performClick();
        assertEquals("Notice ID: N2 // Employee ID: 101 // Sending Date: 2026-12-05", ShadowToast.getTextOfLatestToast());
    }
}
