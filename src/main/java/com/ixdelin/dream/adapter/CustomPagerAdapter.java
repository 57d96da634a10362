/*
 * Serves pages for a ViewPager from a list of image strings loaded with Glide, cycling through
 * them without end.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixdelin.dream.R;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Index of the next image. It counts pages created, not the position asked for, so with three
     * images successive pages show images 0, 1, 2, 0 and so on.
     */
    private int currentPosition = 0;
    private List<String> imageList;

    public CustomPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps to the start at the end of the list; an empty list still makes get(0) throw.
        if (currentPosition == imageList.size()) {
            currentPosition = 0;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.swip_layout, container, false);
        ImageView imageView = view.findViewById(R.id.slider_image);
        Glide.with(context)
                .load(imageList.get(currentPosition))
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        currentPosition += 1;
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast expects the swip_layout root to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        // A near-endless count lets the user keep swiping in one direction.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
