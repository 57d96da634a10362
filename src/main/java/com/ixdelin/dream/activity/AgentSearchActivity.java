/*
 * Loads the agent list once for the signed-in user, filters it locally as the user types, and
 * hands the tapped agent back to the screen that started this one. The session's "baseURL" and
 * "userid" choose the server and the list. A blocking progress dialog stays up until the request
 * answers or fails. The adapter exists only after a successful load, so the text watcher does
 * nothing before then. onClickAgent, called by the adapter through AgentSearchCallback, ends the
 * screen with RESULT_OK.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.CallBack.AgentSearchCallback;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.New.AgentSearchAdapter;
import com.ixdelin.dream.model.New.AgentListModel;
import com.ixdelin.dream.model.New.AgentModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the agents from the server, filtered by the typed name; the tapped agent goes back to
 * checkout as "agentID", "imageUrl", "agentName" and "agentPlace".
 */
public class AgentSearchActivity extends AppCompatActivity implements AgentSearchCallback {

    /**
     * Null until the server returns a list with error 0; the text watcher checks for that before
     * filtering.
     */
    private AgentSearchAdapter agentSearchAdapter;
    /**
     * Backing list handed to the adapter; filled once from the response's report.
     */
    private List<AgentListModel> agentList = new ArrayList<>();
    /**
     * Shown in onCreate and dismissed in both network callbacks.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);
        // Colouring the status bar needs API 21, and setStatusBarColor only takes effect once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_agentSearch);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select Agent");
        RecyclerView agentRecycler = findViewById(R.id.rv_agentSearch);
        agentRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.et_agentSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the list arrives is ignored, because no adapter exists yet.
                if (agentSearchAdapter != null) {
                    agentSearchAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Not cancelable, so the user cannot close it while the request is still running.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        ApiUtils.getApiService(user.get("baseURL")).getAgentList(user.get("userid")).enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                dialog.dismiss();
                // Three outcomes: an HTTP failure gives a generic toast, error 0 builds the list,
                // and any other error code shows the server's own error report.
                if (!response.isSuccessful()) {
                    Toast.makeText(AgentSearchActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                } else if (response.body().getError() == 0) {
                    // addAll appends to the list, which stays empty until now because onCreate
                    // makes only one request.
                    agentList.addAll(response.body().getReport());
                    // The activity is passed as the AgentSearchCallback, so a tap in the list
                    // comes back to onClickAgent.
                    agentSearchAdapter = new AgentSearchAdapter(AgentSearchActivity.this, agentList, AgentSearchActivity.this);
                    agentRecycler.setAdapter(agentSearchAdapter);
                } else {
                    Toast.makeText(AgentSearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // Network or parsing failure; the dialog must still be dismissed, or the screen
                // stays blocked.
                dialog.dismiss();
                Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The caller must read these four fixed extra keys to get the chosen agent.
     */
    @Override
    public void onClickAgent(String id, String image, String name, String place) {
        Intent intent = new Intent();
        intent.putExtra("agentID", id);
        intent.putExtra("imageUrl", image);
        intent.putExtra("agentName", name);
        intent.putExtra("agentPlace", place);
        // setResult has to come before finish so the result reaches the caller.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The up arrow acts like back, so no result is set and the caller receives RESULT_CANCELED.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
