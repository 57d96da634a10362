/*
 * Lists products waiting to be accepted, ten at a time, and sends accept or cancel decisions for
 * them to the server. onCreate sets up the toolbar and finds the views, then initializedFields
 * binds the shared adapter in "accept" mode and loads offset 0. The adapter calls back here in two
 * ways: binding its last row fetches the next page, and pressing a row button goes through
 * getWithDrawAcceptItem to submitProduct. The list, loadMore and searchValue are shared by all
 * these paths, and a search or a successful submit resets them and starts again from the first
 * page.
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
import com.google.gson.JsonObject;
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
 * Implements the row click callback itself, so the adapter's buttons report the voucher and an
 * action code straight back to this screen.
 */
public class ProductAcceptActivity extends AppCompatActivity implements OnWithDrawAcceptClick {

    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;
    private RecyclerView productAcceptRecycler;
    private EditText editTextSearch;
    private ImageView imageViewSearch;

    /**
     * The adapter reads this same list by reference: pages are appended here and the adapter is
     * told the inserted range. The field can only be swapped for another list if a new adapter is
     * built on it, as submitProduct does.
     */
    private List<ProductAcceptListModel> productAcceptList = new ArrayList<>();
    private ProductAcceptAdapter productAcceptAdapter;
    /**
     * Offset of the last page that came (0, 10, 20...). It goes back to 0 on a new search or after
     * a submit.
     */
    private int loadMore = 0;

    /**
     * Sent with every page request. It stays as it is across bottom-reach loads and submits, and
     * only a search of three or more characters replaces it.
     */
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_accept);


        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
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

        getSupportActionBar().setTitle("Products to accept");


        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        productAcceptRecycler = findViewById(R.id.productAcceptRecycler);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        imageViewSearch = findViewById(R.id.img_productAcceptSearch);
        // Must run after the views are found, since it attaches the adapter to the recycler and
        // wires the search button.
        initializedFields();

    }

    /**
     * Called from onCreate and again after each successful submit. Each call builds a new adapter
     * over the current productAcceptList, registers both listeners again and requests offset 0.
     */
    private void initializedFields() {
        productAcceptAdapter = new ProductAcceptAdapter(this,
                productAcceptList, this, "accept");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productAcceptRecycler.setAdapter(productAcceptAdapter);
        productAcceptRecycler.setLayoutManager(layoutManager);

        // The first page arrives later in a main-thread callback, so the bottom listener set just
        // below is in place before any row is bound.
        parseData(0);
        productAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                // Each time the last row is bound, the next 10 are requested. For example, after
                // three pages loadMore is 20 and the request asks for "30,10". A page that failed
                // is asked again at the next bottom reach.
                parseData(loadMore + 10);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least three characters are needed after trimming. For "ab" the field shows an
                // error, and the current list and searchValue stay as they are.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    loadMore = 0;
                    // The list is cleared and the adapter notified before the request, so the
                    // first page of results is inserted from position 0.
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
     * Fetches one page starting at the given offset and appends it to the list. The parameter
     * hides the field of the same name, which takes its value when the page comes.
     */
    private void parseData(int loadMore) {
        // Without a connection only a toast is shown and the loadMore field stays unchanged, so
        // the same offset is asked for at the next bottom reach.
        if (checkInternetConnection.isInternetAvailable(this)) {
            // Because it is not cancelable, the dialog holds the screen until the request ends;
            // both onResponse and onFailure dismiss it.
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The service is built from the base URL stored in the session, and the range is sent
            // as "offset,10", for example "0,10" for the first page.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getProductToAcceptList(appSessionManager.getUserDetails().get("userid"),
                            loadMore + ",10", searchValue)
                    .enqueue(new Callback<ProductAcceptModel>() {
                        @Override
                        public void onResponse(Call<ProductAcceptModel> call, Response<ProductAcceptModel> response) {
                            if (response.isSuccessful()) {
                                // An error of 0 means the page is good; any other value shows the
                                // server's error report and adds no rows.
                                if (response.body().getError() == 0) {
                                    // The field moves forward only once the page is in, so a
                                    // request that failed leaves it at the previous offset.
                                    ProductAcceptActivity.this.loadMore = loadMore;
                                    // Only the new rows are bound, so an empty page binds no
                                    // last row and asks for no further page.
                                    int start = productAcceptList.size();
                                    productAcceptList.addAll(response.body().getAgentResult());
                                    productAcceptAdapter.notifyItemRangeInserted(start, productAcceptList.size() - start);
                                } else {
                                    Toast.makeText(ProductAcceptActivity.this,
                                            "" + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("MATCHING_REPORT", "Error :" + response.code());
                                Toast.makeText(ProductAcceptActivity.this,
                                        "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ProductAcceptModel> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                            Toast.makeText(ProductAcceptActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else
            Toast.makeText(this, "(*_*) Internet connection problem!",
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * In accept mode the adapter sends "1" from the accept button, "2" from cancel and "100" from
     * see voucher. Only "1" and "2" are sent to the server; every other code is ignored here.
     */
    @Override
    public void getWithDrawAcceptItem(String voucher, String type) {
        if (type.equals("1")||type.equals("2"))
            submitProduct(voucher, type);
    }

    /**
     * Posts the voucher and the decision type for the session user. On success the list is rebuilt
     * from the first page, and the current searchValue is kept.
     */
    private void submitProduct(String voucher, String type) {
        if (checkInternetConnection.isInternetAvailable(this)) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .productSubmit(appSessionManager.getUserDetails().get("userid"),
                            voucher, type)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // The JSON field "error" equal to 0 marks success, and
                                // "error_report" carries the server's message in both cases.
                                if (response.body().get("error").getAsInt() == 0) {
                                    // A new list goes with a new adapter: initializedFields binds
                                    // a fresh adapter to this list, so the old rows leave the view
                                    // and the first page is loaded again.
                                    productAcceptList = new ArrayList<>();
                                    // the list is reloaded from the first page
                                    loadMore = 0;
                                    initializedFields();
                                    Toast.makeText(ProductAcceptActivity.this,
                                            response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();


                                } else {
                                    Toast.makeText(ProductAcceptActivity.this,
                                            "Error2! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("WON_TRANSFER", "Error :" + response.code());
                                Toast.makeText(ProductAcceptActivity.this,
                                        "Error!", Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            materialDialog.dismiss();
                            Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                            Toast.makeText(ProductAcceptActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    //back button
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts as back, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
