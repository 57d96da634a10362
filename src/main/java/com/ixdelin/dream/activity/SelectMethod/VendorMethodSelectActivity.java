/*
 * Loads the user's payment methods from the server as the screen opens and lists them; tapping one
 * opens MemberReportLoadActivity with that method's id. onCreate shows a blocking dialog and sends
 * the request with the session's base URL and user id. On success it builds a VendorAdapter over
 * the returned payments, with this activity as the click callback, so getMethodId is only reached
 * through that adapter.
 */
package com.ixdelin.dream.activity.SelectMethod;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.dream.Networks.ApiUtil.ApiUtils;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MemberReportLoadActivity;
import com.ixdelin.dream.activity.SelectMethod.ModelClass.MethodSelectData;
import com.ixdelin.dream.activity.SelectMethod.ModelClass.PaymentDetails;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VendorMethodSelectActivity extends AppCompatActivity implements OnclickGetId {
    RecyclerView recyclerView;
    /**
     * Stays null until a successful reply arrives; the list and the adapter are both created in
     * onResponse.
     */
    List<PaymentDetails> paymentDetails;
    VendorAdapter vendorAdapter;
    AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_method_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }


        appSessionManager = new AppSessionManager(this);
         recyclerView = findViewById(R.id.select_recycler);

         // Cannot be cancelled by the user; both onResponse and onFailure dismiss it.
         final MaterialDialog dialog = new MaterialDialog.Builder(VendorMethodSelectActivity.this).title(
                 getResources().getString(R.string.loading)).content(
                 getResources().getString(R.string.pleaseWait)).progress(true,
                 0).cancelable(false).show();
        Call<MethodSelectData> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getbtnPaymentMethod(appSessionManager.getUserDetails().get("userid"));
        call.enqueue(new Callback<MethodSelectData>() {
            @Override
            public void onResponse(Call<MethodSelectData> call, Response<MethodSelectData> response) {
                // Only the HTTP status is checked; whatever payments the body holds are copied
                // into a new list and shown.
                if (response.isSuccessful()){

                    paymentDetails = new ArrayList<>();
                    paymentDetails.addAll(response.body().getPayments());
                    // The application context is used for image loading, and this activity
                    // receives the chosen method id.
                    vendorAdapter = new VendorAdapter(getApplicationContext() , paymentDetails, VendorMethodSelectActivity.this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(vendorAdapter);
                    vendorAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getApplicationContext(), "no data", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<MethodSelectData> call, Throwable t) {
                // The failure toast appends the throwable's text after "no data".
                Toast.makeText(getApplicationContext(), "no data"+t, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

    }


    @Override
    public void getMethodId(String id) {
        Intent intent = new Intent(this, MemberReportLoadActivity.class);
        // "FRGID" is always "33" from this screen, and "methodId" carries the id of the tapped
        // row.
        intent.putExtra("FRGID", "33");
        intent.putExtra("methodId", id);
        startActivity(intent);
    }
}
