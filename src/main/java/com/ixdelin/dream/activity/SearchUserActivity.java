/*
 * Picks a member for a transfer. The user types a keyword, the search icon calls searchUser, and
 * the reply fills searchDataList, which SendToSearchAdapter shares. Tapping a row returns that
 * member's id and name to the caller with RESULT_OK and closes the screen. The optional "FUNDTYPE"
 * extra of the starting intent is sent with every search.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.RecycleViewItemClickListener;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.SendToSearchDataModel;
import com.ixdelin.dream.Networks.Model.SendToSearchModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.SendToSearchAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds a member by user name or name for a transfer ("FUNDTYPE", optional); a tap returns the
 * member's "id" and "name" with RESULT_OK.
 */
public class SearchUserActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    EditText editTextSearch;
    SendToSearchAdapter sendToSearchAdapter;
    /**
     * Shared with the adapter and changed only through clear and addAll, so the adapter keeps
     * seeing the same list.
     */
    List<SendToSearchDataModel> searchDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_searchUser);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Search User");
        }

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        editTextSearch = findViewById(R.id.et_searchUser);
        ImageView imageViewSearch = findViewById(R.id.img_searchUser);
        RecyclerView recyclerView = findViewById(R.id.rv_searchUser);

        sendToSearchAdapter = new SendToSearchAdapter(searchDataList, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sendToSearchAdapter);

        imageViewSearch.setOnClickListener(v -> {
            // The input is trimmed before the check, so text of only spaces counts as empty and
            // never reaches the server.
            if (editTextSearch.getText().toString().trim().isEmpty()) {
                editTextSearch.setError("Empty Field!");
            } else {
                searchUser(editTextSearch.getText().toString().trim());
            }
        });
    }

    void searchUser(String keyword) {
        // Offline, only a toast appears and any earlier results stay listed.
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
        // An absent "FUNDTYPE" is sent as an empty string instead of null.
        String fundType = getIntent().getStringExtra("FUNDTYPE");
        // The base URL and the "userid" both come from the stored session.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getSendToSearch(appSessionManager.getUserDetails().get("userid"), keyword, fundType == null ? "" : fundType)
                .enqueue(new Callback<SendToSearchModel>() {
                    @Override
                    public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                        materialDialog.dismiss();
                        if (response.isSuccessful()) {
                            // Any HTTP success clears the list first, so an application error
                            // leaves it empty.
                            searchDataList.clear();
                            if (response.body().getError() == 0) {
                                searchDataList.addAll(response.body().getSearchResult());
                            } else {
                                Toast.makeText(SearchUserActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                            // Notified in both branches so that a cleared list is redrawn.
                            sendToSearchAdapter.notifyDataSetChanged();
                        } else {
                            Log.e("SEARCH_USER", "Error :" + response.code());
                            Toast.makeText(SearchUserActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                        materialDialog.dismiss();
                        Log.d("SEARCH_USER", "onFailure: " + t.getMessage());
                        Toast.makeText(SearchUserActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        SendToSearchDataModel model = searchDataList.get(position);
        Intent intent = new Intent();
        intent.putExtra("id", model.getId());
        intent.putExtra("name", model.getName());
        // Only id and name go back to the caller; unlike SearchActivity, no category is included.
        setResult(RESULT_OK, intent);
        finish();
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
