package com.ixdelin.dream.presenters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;



    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) {

            // Scale shrinks with distance but never below MIN_SCALE; position 0.2 gives 0.8, and
            // 0.5 gives 0.65.
            view.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            // Alpha floors at MIN_ALPHA, so pages at ±1 stay faintly visible at 0.3.
            view.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));



        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
