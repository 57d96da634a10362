/*
 * Lists the help-line admins fetched from the server and narrows them as the user types.
 * loadAdminList fills the adminList that the adapter holds and then notifies it, and the search
 * box feeds the adapter's filter on each text change. A tap on a row comes back through
 * onClickItemEvent. That either returns the chosen admin to the caller or opens
 * ComposeMailActivity addressed to them.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.dream.Networks.Model.MemberAdminDataModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.MemberAdminListAdapter;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The help line's admins, filtered by name. Started with "backResult" a tap returns the admin's
 * "id", "name" and "category"; without it, a tap opens a mail to that admin.
 */
public class MemberAdminListActivity extends AppCompatActivity implements MemberAdminListAdapter.onClickEventListner {

    /**
     * Injected by ButterKnife.bind, so it is null until onCreate reaches that call.
     */
    @BindView(R.id.et_SearchAdmin)
    EditText editTextSearch;

    @BindView(R.id.rv_memberAdminList)
    RecyclerView recyclerViewMemberAdminList;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    MemberAdminListAdapter memberAdminListAdapter;
    /**
     * This list is shared with the adapter. Rows appear only after items are added here and the
     * adapter is notified.
     */
    List<MemberAdminDataListModel> adminList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_admin_list);

        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_memberAdminList);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Help Line");
        }

        // Binding must come after setContentView and before any use of the search box or list,
        // because both fields stay null until it runs.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        // This activity is passed as the click listener, which routes row taps to
        // onClickItemEvent.
        memberAdminListAdapter = new MemberAdminListAdapter(adminList, this, this);
        recyclerViewMemberAdminList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMemberAdminList.setAdapter(memberAdminListAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change of the search text re-runs the adapter's filter on the whole text
                // typed so far.
                memberAdminListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loadAdminList();
    }

    void loadAdminList() {
        // When offline, the method shows a toast and stops; it offers no retry, so reopening the
        // screen is the only way to load again.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // This dialog cannot be cancelled and blocks the screen until one of the two callbacks
        // dismisses it.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        HashMap<String, String> user = appSessionManager.getUserDetails();
        // The request uses the base URL, user name, password and category stored in the session.
        ApiUtils.getApiService(user.get("baseURL")).getMemberAdminList(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory")).enqueue(new Callback<MemberAdminDataModel>() {
            @Override
            public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {
                materialDialog.dismiss();
                if (response.isSuccessful()) {
                    // An "error" value of 0 means success; any other value shows the server's
                    // error text. The results are appended, so a second call would duplicate rows.
                    if (response.body().getError() == 0) {
                        adminList.addAll(response.body().getReport());
                        memberAdminListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MemberAdminListActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("ADMIN_LIST", "Error :" + response.code());
                    Toast.makeText(MemberAdminListActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                materialDialog.dismiss();
                Log.d("ADMIN_LIST", "onFailure: " + t.getMessage());
                Toast.makeText(MemberAdminListActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickItemEvent(String ID, String name, String Category) {
        // Only the presence of "backResult" is checked; its value is ignored.
        if (getIntent().hasExtra("backResult")) {
            Intent intent = new Intent();
            intent.putExtra("id", ID);
            intent.putExtra("name", name);
            intent.putExtra("category", Category);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // The mail screen gets the admin's id, category and name, plus the "ADMINLIST" marker
            // in ACTIONIDENTY.
            Intent intent = new Intent(this, ComposeMailActivity.class);
            intent.putExtra("ACTIONIDENTY", "ADMINLIST");
            intent.putExtra("RECEIVERID", ID);
            intent.putExtra("RECEIVERCATEGORY", Category);
            intent.putExtra("RECEIVERNAME", name);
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
