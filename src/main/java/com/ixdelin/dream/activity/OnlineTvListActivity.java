/*
 * Shows the online TV channels in a single-column grid, built from parallel lists of address, name
 * and drawable icon that are passed together to OnlineTvListAdapter. Only one channel is added, so
 * the list shows one tile.
 */
package com.ixdelin.dream.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.OnlineTvListAdapter;

import java.util.ArrayList;

public class OnlineTvListActivity extends AppCompatActivity {

    private RecyclerView tvRecylcer;
    private OnlineTvListAdapter onlineTvListAdapter;
    private ArrayList<String>tvUrlList=new ArrayList<>();
    private ArrayList<String>tvNameList=new ArrayList<>();
    private ArrayList<Integer> imageIds=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_tv_list);
        tvRecylcer=findViewById(R.id.onlineTvRV);

        // Each channel needs an entry at the same position in all three lists, so add the address,
        // name and icon together.
        tvUrlList.add("http://www.jagobd.com/banglavision");
        tvNameList.add("Jagobd");

        imageIds.add(R.drawable.ic_jagobd);

        onlineTvListAdapter=new OnlineTvListAdapter(OnlineTvListActivity.this,tvUrlList,tvNameList,imageIds);
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),1);
        tvRecylcer.setLayoutManager(layoutManager);
        tvRecylcer.setAdapter(onlineTvListAdapter);
    }
}
