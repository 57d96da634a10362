/*
 * Shows a paged, searchable list of products waiting to be delivered for the signed-in user and
 * lets one be marked delivered. onCreate finds the views and calls initializedFields, which builds
 * the adapter over productAcceptList, loads the first page and wires bottom-reach paging and the
 * search button. parseData asks the server for ten rows at an offset, filtered by searchValue, and
 * appends them; the loadMore field keeps the last offset that loaded. The adapter reports actions
 * through getWithDrawAcceptItem, and status "4" sends submitProduct, which on success resets the
 * list and offset and runs initializedFields again. Both requests take the base URL and user id
 * from the session and hold a non-cancelable progress dialog until the reply.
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

public class ProductToDeliveryActivity extends AppCompatActivity implements OnWithDrawAcceptClick {

    private RecyclerView productAcceptRecycler;
    /**
     * Passed to the adapter in initializedFields; submitProduct assigns a fresh list and then
     * calls initializedFields, so a new adapter is always built over the new list.
     */
    private List<ProductAcceptListModel> productAcceptList = new ArrayList<>();
    private ProductAcceptAdapter productAcceptAdapter;
    /**
     * Offset of the last page that came. The next bottom reach asks for the 10 after it; it returns
     * to 0 when a new search starts or after a submit.
     */
    private int loadMore = 0;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    private EditText editTextSearch;
    private ImageView imageViewSearch;
    /**
     * Sent with every page request, including pages loaded by scrolling. It is empty until a
     * search of three or more characters, and nothing clears it, so the reload after a submit
     * keeps the last search filter.
     */
    private String searchValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_accept);

        // setStatusBarColor exists only from API 21, so older devices keep the default bar colour.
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
        getSupportActionBar().setTitle("Products to Deliver");

        checkInternetConnection = new CheckInternetConnection();
        // Supplies the "baseURL" and "userid" values that every request in this activity reads.
        appSessionManager = new AppSessionManager(this);

        productAcceptRecycler = findViewById(R.id.productAcceptRecycler);
        editTextSearch = findViewById(R.id.et_productAcceptSearch);
        imageViewSearch = findViewById(R.id.img_productAcceptSearch);

        initializedFields();
    }

    /**
     * Runs from onCreate and again after each successful submit. Each run makes a new adapter,
     * reloads from offset 0 and re-registers both listeners; setOnClickListener replaces the
     * earlier search handler, so handlers do not stack.
     */
    private void initializedFields() {
        productAcceptAdapter = new ProductAcceptAdapter(ProductToDeliveryActivity.this,
                productAcceptList, ProductToDeliveryActivity.this, "deliver");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ProductToDeliveryActivity.this);
        productAcceptRecycler.setAdapter(productAcceptAdapter);
        productAcceptRecycler.setLayoutManager(layoutManager);

        // Uses whatever searchValue holds, so the reload after a submit stays filtered by the last
        // search.
        parseData(0);

        productAcceptAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each bottom reach asks for the next window: offsets 0, 10, 20 and so on. A page
                // that failed is asked again at the next bottom reach.
                parseData(loadMore + 10);
            }
        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs more than two characters after trimming: "ab" only shows the error, "abc"
                // starts a search.
                if (editTextSearch.getText().toString().trim().length() > 2) {
                    // Offset and rows are reset first so matches start from the first page instead
                    // of being appended after rows of the previous query.
                    loadMore = 0;

                    productAcceptList.clear();
                    productAcceptAdapter.notifyDataSetChanged();

                    // Stored before parseData because parseData reads the field, not the text box.
                    searchValue = editTextSearch.getText().toString().trim();

                    parseData(loadMore);
                } else {
                    editTextSearch.setError("Error!");
                }
            }
        });
    }

    /**
     * Fetches up to ten items starting at the given offset and appends them to the list. The
     * parameter hides the field of the same name, which takes its value when the page comes. With
     * no connection it only shows a toast and sends no request.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(this)) {

            // Not cancelable, so input is blocked until a callback dismisses it, whichever way the
            // request ends.
            MaterialDialog dialog = new MaterialDialog.Builder(ProductToDeliveryActivity.this).title(
                    getResources().getString(R.string.loading)).content(
                    getResources().getString(R.string.pleaseWait)).progress(true,
                    0).cancelable(false).show();

            Call<ProductAcceptModel> call = ApiUtils.getApiService(
                    appSessionManager.getUserDetails().get("baseURL")).getDeliveredProducts(
                    appSessionManager.getUserDetails().get("userid"),
                    loadMore + ",10", searchValue);

            call.enqueue(new Callback<ProductAcceptModel>() {
                @Override
                public void onResponse(Call<ProductAcceptModel> call,
                                       Response<ProductAcceptModel> response) {
                    if (response.isSuccessful()) {
                        // An error value of 0 in the body means success; any other value shows the
                        // server's error report as a toast.
                        if (response.body().getError() == 0) {
                            ProductToDeliveryActivity.this.loadMore = loadMore;
                            // Appends rather than replaces, so pages build up in order. Only the
                            // new rows are bound, so an empty page asks for no further page.
                            int start = productAcceptList.size();
                            productAcceptList.addAll(response.body().getAgentResult());
                            productAcceptAdapter.notifyItemRangeInserted(start, productAcceptList.size() - start);
                        } else {
                            Toast.makeText(ProductToDeliveryActivity.this,
                                    "" + response.body().getErrorReport(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP reply is logged with its status code; the list and offset
                        // stay as they were.
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(ProductToDeliveryActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProductAcceptModel> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(ProductToDeliveryActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getWithDrawAcceptItem(String voucher, String status) {
        // Only status "4" is sent to the server; any other status is ignored here.
        if (status.equals("4")) {
            submitProduct(voucher, status);
        }
    }

    /**
     * Unlike parseData, with no connection this sends nothing and shows no message.
     */
    private void submitProduct(String voucher, String status) {
        if (checkInternetConnection.isInternetAvailable(this)) {

            MaterialDialog dialog = new MaterialDialog.Builder(ProductToDeliveryActivity.this).title(
                    getResources().getString(R.string.loading)).content(
                    getResources().getString(R.string.pleaseWait)).progress(true,
                    0).cancelable(false).show();

            Call<JsonObject> call = ApiUtils.getApiService(
                    appSessionManager.getUserDetails().get("baseURL")).productSubmit(
                    appSessionManager.getUserDetails().get("userid"), voucher,
                    status);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            // The old rows are dropped; initializedFields then binds a new adapter
                            // to this list and fetches page 0 again.
                            productAcceptList = new ArrayList<>();
                            // the list is reloaded from the first page
                            loadMore = 0;
                            initializedFields();
                            Toast.makeText(ProductToDeliveryActivity.this,
                                    response.body().get("error_report").getAsString(),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ProductToDeliveryActivity.this, "Error! " + response.body().get(
                                    "error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(ProductToDeliveryActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(ProductToDeliveryActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back button.
        onBackPressed();
        return true;
    }
}
