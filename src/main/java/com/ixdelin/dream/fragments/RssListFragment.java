package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdelin.dream.R;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

/**
 * Starts parsing the feed each time the view is created. The returned view is only the inflated
 * layout.
 */
public class RssListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rss_list, container, false);

        Parser parser = new Parser();
        parser.execute("http://www.androidcentral.com/feed");

        // onTaskCompleted receives the parsed articles, and onError is called when fetching or
        // parsing the feed fails.
        parser.onFinish(new Parser.OnTaskCompleted() {

            @Override
            public void onTaskCompleted(ArrayList<Article> list) {

                //what to do when the parsing is done
                //the Array List contains all article's data
            }

            @Override
            public void onError() {

                //what to do in case of error
            }
        });

        return v;
    }
}
