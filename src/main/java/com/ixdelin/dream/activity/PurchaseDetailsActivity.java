/*
 * Shows the line items of one purchase, chosen by the voucher passed in the starting intent,
 * together with their summed price. onCreate sets up the toolbar and asks a
 * PurchaseDetailsPresenter to fetch the items for that voucher. The presenter answers through the
 * OnParsedDataView callbacks, and onResponseData fills the list and the total. The message and
 * loading callbacks do nothing here.
 */
package com.ixdelin.dream.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.PurchaseDetailsAdapter;
import com.ixdelin.dream.interfaces.OnParsedDataView;
import com.ixdelin.dream.presenters.PurchaseDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailsActivity extends AppCompatActivity implements OnParsedDataView {

    private RecyclerView purchaseDetailsRecycler;
    private PurchaseDetailsAdapter purchaseDetailsAdapter;
    private PurchaseDetailsPresenter purchaseDetailsPresenter;
    private List<PurchaseDetailsListModel> purchaseDetailsList = new ArrayList<>();
    private String voucher;
    /**
     * Running sum of amount times quantity over the received items. It starts at zero and grows on
     * each onResponseData call.
     */
    private int totalAmount = 0;
    TextView totalPrice;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);

        purchaseDetailsRecycler = findViewById(R.id.purchaseDetailsRecycler);
        totalPrice = findViewById(R.id.totalPrice);

        // Null if the starting intent has no "voucher" extra; the value is passed to the presenter
        // unchanged.
        voucher = getIntent().getStringExtra("voucher");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_purchase_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Purchase Details");

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        purchaseDetailsPresenter = new PurchaseDetailsPresenter(this);
        // The result arrives later in onResponseData, so the recycler has no adapter until then.
        purchaseDetailsPresenter.getPurchaseDetailsDataResponse(voucher);
    }

    @Override
    public void onResponseData(Object object) {
        // The presenter must deliver a List of PurchaseDetailsListModel, because any other type
        // fails this cast.
        purchaseDetailsList = (List<PurchaseDetailsListModel>) object;
        purchaseDetailsAdapter = new PurchaseDetailsAdapter(PurchaseDetailsActivity.this, purchaseDetailsList);
        purchaseDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        purchaseDetailsRecycler.setAdapter(purchaseDetailsAdapter);
        for (int i = 0; i < purchaseDetailsList.size(); i++){
            // Thousands separators are removed before parsing, so an item with amount "1,250" and
            // quantity "2" adds 2500. A value that is still not a plain integer throws
            // NumberFormatException.
            totalAmount = totalAmount + Integer.parseInt(purchaseDetailsList.get(i).getAmount().replace(",", ""))
                    * Integer.parseInt(purchaseDetailsList.get(i).getQnt());
        }
        totalPrice.setText(String.valueOf(totalAmount));
    }

    @Override
    public void onShowMessage(String message) {
    }

    @Override
    public void onStartLoading() {
    }

    @Override
    public void onStopLoading() {
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
