/*
 * Lets the user search members by keyword and category, then either hands the picked member back
 * to the caller or opens a details screen. Submitting the SearchView text calls searchMember with
 * the spinner's current category. Its callback refills searchDataList, which SearchAdapter shares,
 * and notifies the adapter. onItemClick reads the tapped row from that same list by position, so
 * the list and the adapter must stay in step.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.SearchDataModel;
import com.ixdelin.dream.Networks.Model.SearchModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.SearchAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches members by text and category. Started with "backResult" it returns the tapped member's
 * "id", "name" and "category"; without it, a tap opens SearchDetailsActivity.
 */
public class SearchActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.search_catagory_spinner)
    Spinner searchCatagorySpinner;

    @BindView(R.id.search_list_recyclerview)
    RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    SearchAdapter searchAdapter;
    /**
     * The same instance is given to SearchAdapter, so results are replaced with clear and addAll
     * rather than by assigning a new list.
     */
    List<SearchDataModel> searchDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Search");
        }

        // Binds after the toolbar setup but before any bound view is used; searchView, the spinner
        // and the list are null until this call.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // Entries come from the search_categories array, and the selected entry's text itself is
        // sent as the category.
        searchCatagorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.search_categories)));

        searchAdapter = new SearchAdapter(this, searchDataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit starts a search; the query is trimmed and the category is read at
                // that moment.
                searchMember(query.trim(), searchCatagorySpinner.getSelectedItem().toString());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling, so no
                // request is made per keystroke.
                return false;
            }
        });
    }

    void searchMember(String keyword, String category) {
        // Offline, only a toast is shown and the previous results stay on screen.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The session map is read once per search and supplies the base URL and the credentials
        // for the request.
        HashMap<String, String> user = appSessionManager.getUserDetails();
        ApiUtils.getApiService(user.get("baseURL")).getSearchResult(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), keyword, category).enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                // Dismissed first, so every branch below runs with the dialog already closed.
                materialDialog.dismiss();
                if (response.isSuccessful()) {
                    // Cleared on any HTTP success, so an application error leaves an empty list
                    // rather than older results.
                    searchDataList.clear();
                    if (response.body().getError() == 0) {
                        searchDataList.addAll(response.body().getSearchResult());
                    } else {
                        Toast.makeText(SearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                    // Notified in both branches so that a list emptied by an error is redrawn too.
                    searchAdapter.notifyDataSetChanged();
                } else {
                    Log.e("SEARCH", "Error :" + response.code());
                    Toast.makeText(SearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                materialDialog.dismiss();
                Log.d("SEARCH", "onFailure: " + t.getMessage());
                Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position indexes searchDataList, the list the adapter displays.
        SearchDataModel model = searchDataList.get(position);
        // Only the presence of the "backResult" extra matters, not its value; it selects picker
        // mode.
        if (getIntent().hasExtra("backResult")) {
            Intent intent = new Intent();
            intent.putExtra("id", model.getId());
            intent.putExtra("name", model.getName());
            // The category returned is the spinner's selection at tap time, which differs from the
            // one used for the search if the spinner was changed after submitting.
            intent.putExtra("category", searchCatagorySpinner.getSelectedItem().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            // The details screen receives "SearchActivity" under "PNAME" and the tapped model
            // wrapped with Parceler under "search_result".
            intent.putExtra("PNAME", "SearchActivity");
            intent.putExtra("search_result", Parcels.wrap(model));
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
