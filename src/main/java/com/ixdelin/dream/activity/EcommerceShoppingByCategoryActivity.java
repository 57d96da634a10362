/*
 * Lists the products of one category, received as the category extra, in pages of ten. onCreate
 * builds the adapter over an empty list and requests offset 0. Each bottom-reached event from the
 * adapter then asks the presenter for the next ten, and results are appended to that same list
 * before the adapter is notified. Add-to-cart taps arrive in getProductToAddCart, which checks the
 * item, rejects duplicates and writes it to the local cart database. It then refreshes the badge,
 * which onResume also reloads and which must be above zero before checkout opens.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.CallBack.OnAddToCartListener;
import com.ixdelin.dream.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.adapter.EcoCategoryWiseProductAdapter;
import com.ixdelin.dream.interfaces.OnBottomReachedListener;
import com.ixdelin.dream.interfaces.OnEcoCategoryDetailListView;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;
import com.ixdelin.dream.presenters.EcoCategoryWiseProductPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoCategoryDetailListView, OnAddToCartListener {
    private String category;
    /**
     * Offset of the last page requested. It grows by 10 on each bottom-reached event and is never
     * reset here.
     */
    private int loadMore = 0;
    /**
     * Backing list handed to the adapter when the adapter is built. Pages are appended to it in
     * arrival order, and getProductToAddCart indexes into it by position.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;
    private MaterialDialog dialog;
    private RecyclerView shoppingRecyclerView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private LinearLayout contextView;
    private TextView ecoProductCartCount;
    /**
     * Extra cart fields. Only point is assigned, once per add attempt; size, color and
     * specialPrice stay null in this class, so cart rows created here carry null for them.
     */
    private String point = null,size = null,color=null,specialPrice =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        category = getIntent().getStringExtra("category");
        dbAdapter = new BridgeDatabaseAdapter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Products");
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();
    }

    private void initializedRecyclerView() {

        // The adapter is built before any data arrives, so every page, including the first, is
        // appended to the same list.
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList, this,this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);
        // The first page, at offset 0, is requested before the bottom listener is attached.
        parseData(0);
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Example: the first bottom reach requests offset 10, the second offset 20.
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });

    }



    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    // requests the next page of 10 products starting at the given offset
    private void parseData(int offset) {
        // The paging argument is a single string of offset and count, so offset 20 is sent as
        // "20,10".
        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(category, (offset + ",10"));
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> categoryDetailListModels) {
        // Appends rather than replaces, so each page extends the list; notifyDataSetChanged then
        // redraws every row.
        categoryDetailList.addAll(categoryDetailListModels);
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String showMessage) {
        Toast.makeText(this, showMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart on every resume so the badge reflects changes made while other screens
        // were in front.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // Reads the count from the badge text, which onResume and getProductToAddCart keep
        // current; checkout opens only when it is above zero.
        int produtCart = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (produtCart > 0) {
            Intent intent = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    private void showSnackBar(String showMessage) {
        Snackbar snackbar = Snackbar.make(contextView, showMessage, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void getProductToAddCart(int position) {
        // position must be a valid index into categoryDetailList; an out-of-range value makes
        // List.get throw.
        ECOShoppingCategoryDetailListModel detailListModel = categoryDetailList.get(position);
        String pro_name = detailListModel.getTitle();
        String pro_prce = detailListModel.getPrice();
        String pro_ids = detailListModel.getId();
        String pro_image = detailListModel.getImage();
        // point is stored in the field before validation, so it is overwritten on every call
        // whether or not the item ends up in the cart.
        point = detailListModel.getPoint();
        // Title, price and id must all be present (TextUtils.isEmpty treats null as empty); the
        // image may be empty.
        if (TextUtils.isEmpty(pro_name) || TextUtils.isEmpty(pro_prce) || TextUtils.isEmpty(pro_ids)) {
            // incomplete product data: nothing is added
        } else if (dbAdapter.isCartItemExist(pro_ids)) {
            //product cart item already Exist show message
            showSnackBar("This product is already in cart!");
        } else {
            // New cart rows start with a quantity of "1".
            EcoCartListModel ecoCartListModel = new EcoCartListModel(pro_ids, pro_name, pro_image, pro_prce,
                    "1",point,size,color,specialPrice);
            // The database returns the new row id; a value of 0 or less is treated as a failed
            // insert.
            long cartId = dbAdapter.inserEcoProductToCart(ecoCartListModel);
            if (cartId > 0) {
                //data insert new cart
                showSnackBar("Product Added to Cart!");
                // Reloading the whole cart, instead of adding one to the badge, keeps the count
                // equal to what the database holds.
                ecoCartList = dbAdapter.getAllEcoCartProduct();
                ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
            } else {
                //error data not insert
                Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
