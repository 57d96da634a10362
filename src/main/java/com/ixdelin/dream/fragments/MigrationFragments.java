/*
 * Loads a list of product names from the API into a spinner, behind a "Select Product" entry at
 * position 0, and posts the chosen product name with the session user ID when the button is
 * pressed. The fragment field productList is the spinner's backing list: loadMigrateProducts fills
 * it and submitMigration reads the spinner selection built from it. The button does nothing until
 * a real product is picked. Both requests show a non-cancelable progress dialog that their
 * Retrofit callbacks dismiss once the response arrives.
 */
package com.ixdelin.dream.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.helpers.CheckInternetConnection;
import com.ixdelin.dream.model.MigratePoductListModel;
import com.ixdelin.dream.model.MigratePoductModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFragments extends Fragment {

    private Button migrateBtn;
    private Spinner spnrMigrateProductList;
    /**
     * Backing list for the spinner adapter. Index 0 holds the "Select Product" entry and the
     * product names follow in server order.
     */
    private List<String> productList = new ArrayList<>();
    /**
     * Product models from the last successful load. Only their names are copied into productList.
     */
    private List<MigratePoductListModel> productArr;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView=inflater.inflate(R.layout.fragment_migration_fragments, container, false);

        appSessionManager=new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();

        migrateBtn=rootView.findViewById(R.id.migrateBtn);
        spnrMigrateProductList=rootView.findViewById(R.id.spnrMigrateProductList);
        // The list is a field, so it outlives the view. Clearing it here stops a recreated view
        // from keeping names from an earlier load.
        productList.clear();
        loadMigrateProducts();
        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the "Select Product" entry, so no request is sent until an actual
                // product is selected.
                if (spnrMigrateProductList.getSelectedItemPosition()>0){
                    submitMigration();
                }
            }
        });

        return rootView;
    }
    /**
     * Sends the selected spinner text, which is the product name and not an ID, together with the
     * "userid" session value. The result is reported through a toast showing the server's
     * "error_report" string.
     */
    private void submitMigration() {
        Log.d("user",appSessionManager.getUserDetails().get("userid"));
        final MaterialDialog dialog1 = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService("http://api-host.example/")
                .submitMigration(appSessionManager.getUserDetails().get("userid"),spnrMigrateProductList.getSelectedItem().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The callback can arrive after the fragment has lost its context. In that case it
                // returns without touching any view.
                if (getContext() == null) return;
                if (response.isSuccessful()){
                    // An "error" value of 0 counts as success. The spinner is then reset to the
                    // "Select Product" entry, so the button is inert until another product is
                    // chosen.
                    if (response.body().get("error").getAsInt()==0){
                        Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        spnrMigrateProductList.setSelection(0);
                    }else {
                        Log.d("usertt",spnrMigrateProductList.getSelectedItem().toString());
                        Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();
                }else {
                    dialog1.dismiss();
                    // An unsuccessful response usually carries no parsed body
                    if (response.body() != null) {
                        Toast.makeText(getContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    // Logs only the HTTP status code for a non-2xx response.
                    Log.e("Maintenance_LOG", response.code()+"! Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getContext() == null) return;
                dialog1.dismiss();
                // Shows the raw throwable message, for example a timeout or DNS error, to the
                // user.
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Maintenance_LOG", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Adds "Select Product" first and then each product name in server order. For example,
     * products [A, B] give ["Select Product", "A", "B"], where spinner position 1 maps to A.
     */
    public void loadMigrateProducts(){
        final MaterialDialog dialog1 = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        ApiUtils.getApiService("http://api-host.example/").getMigrateProductList().enqueue(new Callback<MigratePoductModel>() {
            @Override
            public void onResponse(Call<MigratePoductModel> call, Response<MigratePoductModel> response) {
                if (getContext() == null) return;
                if (response.isSuccessful()){
                    if (response.body().getError()==0){
                        productArr=new ArrayList<>();
                        productList.add("Select Product");
                        productArr=response.body().getProducts();
                        // An empty product array leaves only the "Select Product" entry, so the
                        // button never submits anything.
                        if (productArr.size() > 0) {
                            for (int i = 0; i < productArr.size(); i++) {
                                productList.add(productArr.get(i).getProductName());
                            }
                        }
                        // The adapter wraps productList itself, so the spinner shows whatever that
                        // list holds.
                        ArrayAdapter cAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item,productList);
                        spnrMigrateProductList.setAdapter(cAdapter);
                    }else {
                        // On a non-zero "error" no adapter is set, so the spinner stays empty and
                        // only the server's report is shown.
                        Toast.makeText(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                    dialog1.dismiss();
                }else {
                    dialog1.dismiss();
                    Log.e("Maintenance_LOG", response.code()+"! Error");
                }
            }

            @Override
            public void onFailure(Call<MigratePoductModel> call, Throwable t) {
                dialog1.dismiss();
                Log.d("Maintenance_LOG", "onFailure: "+t.getMessage());
            }
        });
    }
}
