/*
 * Runs a keyword search through EcoProductSearchPresenter and shows the results in a two-column
 * grid. The adapter is created once over searchList, and each presenter callback changes that same
 * list in place and notifies the adapter, so the list object must never be replaced. A tapped
 * result arrives through OnShoppingItemClickListener and opens EcoProductsDetailsActivity with the
 * product id.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.dream.interfaces.OnEcoProductSearchListView;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;
import com.ixdelin.dream.presenters.EcoProductSearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the shop's products by a typed keyword; a result opens its details.
 */
public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private EditText searchText;
    private RecyclerView searchRecycler;
    /**
     * Shared with the adapter and only cleared and refilled; reassigning it would leave the
     * adapter showing the old list.
     */
    private List<ECOShoppingProductSearchListModel> searchList = new ArrayList<>();
    private EcommerseProductSearchAdapter searchAdapter;
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);
        searchText = findViewById(R.id.eco_search_text);
        searchRecycler = findViewById(R.id.eco_search_recycler);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoSearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Products");
        // Built but not shown here; the presenter's loading callbacks show and dismiss it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // The adapter is attached at once to the empty list, so the grid is ready before any
        // search.
        searchAdapter = new EcommerseProductSearchAdapter(this, searchList, this);
        searchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        searchRecycler.setAdapter(searchAdapter);
    }

    /**
     * Layout click handler; a keyword of only spaces, such as "  ", trims to "" and sends no
     * request.
     */
    public void searchProducts(View view) {
        String keyword = searchText.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // A new presenter is made for each search; it reports back through this activity's
            // callbacks.
            new EcoProductSearchPresenter(this, keyword).EcoProductSearchDataResponse();
        }
    }

    @Override
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> list) {
        // New results replace earlier ones instead of being appended.
        searchList.clear();
        searchList.addAll(list);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        // A message first empties the grid, so results for a previous keyword are not left behind
        // it.
        searchList.clear();
        searchAdapter.notifyDataSetChanged();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    /**
     * The product id goes under the same extra key that the details screen reads.
     */
    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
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
