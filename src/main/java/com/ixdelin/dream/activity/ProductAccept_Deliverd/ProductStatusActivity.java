/*
 * Shows a searchable, paged report of products with each row's status. It reuses the accept
 * screen's layout and the shared adapter in "status" mode. onCreate finds the views and calls
 * initializedFields, which loads offset 0 and registers the bottom-reached and search listeners.
 * Each page comes from getProductsStatus and is appended to the list the adapter reads. loadMore
 * and searchValue are shared by the paging and search paths. The rows hide accept and cancel and
 * the click callback does nothing, so nothing is sent back to the server from here.
 */
package com.ixdelin.dream.activity.ProductAccept_Deliverd;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass.ProductAcceptListModel;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ModelClass.ProductAcceptModel;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.interfaces.OnWithDrawAcceptClick;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click callback only because the adapter takes one. The adapter still calls it
 * from see voucher.
 */
public class ProductStatusActivity extends AppCompatActivity implements OnWithDrawAcceptClick {
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private RecyclerView productAcceptRecycler;
    private EditText editTextSearch;
    private ImageView imageViewSearch;

    /**
     * The adapter reads this same list. Pages are appended to it, and a search clears it in place,
     * so the reference never changes.
     */
    private List<ProductAcceptListModel> productAcceptList = new ArrayList<>();
    private ProductAcceptAdapter productAcceptAdapter;
    /**
     * Offset of the last page that came. It steps by 10 and is reset to 0 on a new search.
     */
    private int loadMore = 0;

    /**
     * Sent with every page request. It stays empty until a search of three or more characters
     * replaces it.
     */
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the accept screen's layout, so the toolbar, recycler and search view ids are the
        // same.
        setContentView(R.layout.activity_product_accept);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        Toolbar toolbar = findViewById(R.id.productAcceptToolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getSupportActionBar().setTitle("Products Reports");


        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        productAcceptRecycler = findViewById(R.id.productAcceptRecycler);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        imageViewSearch = findViewById(R.id.img_productAcceptSearch);
        initializedFields();


    }

    /**
     * Runs once from onCreate. In "status" mode the adapter hides both action buttons and shows
     * each row's status text.
     */
    private void initializedFields() {
        productAcceptAdapter = new ProductAcceptAdapter(this,
                productAcceptList, this, "status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productAcceptRecycler.setAdapter(productAcceptAdapter);
        productAcceptRecycler.setLayoutManager(layoutManager);

        // The page comes back in a main-thread callback, so the bottom listener below is set
        // before any row is bound.
        parseData(0);
        productAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                // Triggered by binding the last row. For example, the third page is requested as
                // "20,10". A page that failed is asked again at the next bottom reach.
                parseData(loadMore + 10);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search term needs three or more trimmed characters; a shorter term shows an
                // error and leaves the list and searchValue alone.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    loadMore = 0;
                    // The list is cleared and notified before the request, so the new first page
                    // starts at position 0.
                    productAcceptList.clear();
                    productAcceptAdapter.notifyDataSetChanged();
                    searchValue = editTextSearch.getText().toString().trim();
                    parseData(loadMore);
                } else
                    editTextSearch.setError("Error!");
            }
        });
    }

    /**
     * Works like the accept screen but calls getProductsStatus. The parameter hides the field, which
     * takes its value when the page comes.
     */
    private void parseData(int loadMore) {
        // When offline only a toast is shown, and the loadMore field keeps its value for the next
        // bottom reach.
        if (checkInternetConnection.isInternetAvailable(this)) {
            // A non-cancelable dialog blocks input until onResponse or onFailure dismisses it.
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The base URL and user id come from the session, and the range goes as "offset,10",
            // for example "10,10" for the second page.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getProductsStatus(appSessionManager.getUserDetails().get("userid"),
                            loadMore + ",10", searchValue)
                    .enqueue(new Callback<ProductAcceptModel>() {
                        @Override
                        public void onResponse(Call<ProductAcceptModel> call, Response<ProductAcceptModel> response) {
                            if (response.isSuccessful()) {
                                // Only an error of 0 adds rows; any other value shows the server's
                                // error report.
                                if (response.body().getError() == 0) {
                                    // The field moves only when a page succeeds, so the next
                                    // bottom reach asks for the page after this one.
                                    ProductStatusActivity.this.loadMore = loadMore;
                                    // Only the new rows are bound, so an empty page asks for no
                                    // further page.
                                    int start = productAcceptList.size();
                                    productAcceptList.addAll(response.body().getAgentResult());
                                    productAcceptAdapter.notifyItemRangeInserted(start, productAcceptList.size() - start);
                                } else {
                                    Toast.makeText(ProductStatusActivity.this,
                                            "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(ProductStatusActivity.this,
                                        "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ProductAcceptModel> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(ProductStatusActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else
            Toast.makeText(this, "(*_*) Internet connection problem!",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because status rows hide accept and cancel, so only the see-voucher code "100"
     * can arrive here, and it is ignored.
     */
    @Override
    public void getWithDrawAcceptItem(String voucher, String type) {
    }

    //back button
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
