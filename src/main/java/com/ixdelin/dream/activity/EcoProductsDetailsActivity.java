/*
 * Fetches one product through EcoProductDetailsPresenter. The presenter answers through the
 * OnEcoProductDetailView callbacks, which show and hide the loading dialog, fill the views or show
 * a message. addToCart writes the product kept from that callback into the local cart database,
 * after checking the cart for the same id. The cart badge is recounted from the database on every
 * resume and after each insert. The cart button opens checkout only while the badge shows a count
 * above zero.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.interfaces.OnEcoProductDetailView;
import com.ixdelin.dream.presenters.EcoProductDetailsPresenter;

/**
 * Shows one product of the shop (extra "ShoppingProduct_id") and adds it to the local cart, as the
 * category list does.
 */
public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {

    private ImageView productImage;
    private TextView productTitle, productPrice, productPoint, productDescription, ecoProductCartCount;
    private LinearLayout contextView;
    private MaterialDialog dialog;
    /**
     * Local cart store; the badge shows the number of items it holds.
     */
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * Null until the presenter delivers the data; addToCart does nothing while it is null.
     */
    private ECOShoppingProductDetailsModel product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);
        productImage = findViewById(R.id.eco_details_image);
        productTitle = findViewById(R.id.eco_details_title);
        productPrice = findViewById(R.id.eco_details_price);
        productPoint = findViewById(R.id.eco_details_point);
        productDescription = findViewById(R.id.eco_details_description);
        ecoProductCartCount = findViewById(R.id.eco_details_cart_count);
        contextView = findViewById(R.id.eco_details_contextView);
        dbAdapter = new BridgeDatabaseAdapter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoDetails);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Product Details");
        // Built but not shown here; the presenter's start and stop loading callbacks show and
        // dismiss it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // The presenter is not kept in a field; it starts its request with the product id taken
        // from the intent extra.
        new EcoProductDetailsPresenter(getIntent().getStringExtra("ShoppingProduct_id"), this).ecoProductDetailDataResponse();
    }

    /**
     * The badge is recounted here rather than in onCreate, so it also reflects cart changes made
     * on other screens, such as after returning from checkout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ecoProductCartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
    }

    /**
     * The whole model is kept so that a later add-to-cart tap can use its id, title, image, price
     * and point.
     */
    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel data) {
        product = data;
        productTitle.setText(data.getTitle());
        productPrice.setText(data.getPrice());
        productPoint.setText("Point: " + data.getPoint());
        productDescription.setText(data.getDescription());
        // The stored image name is appended to a fixed base address; the placeholder shows until
        // the image loads.
        Glide.with(getApplicationContext())
                .load("http://shop-assets.example/" + data.getImage())
                .placeholder(R.drawable.placeholder)
                .into(productImage);
    }

    /**
     * Public and taking a View, the signature that a layout onClick attribute needs.
     */
    public void addToCart(View view) {
        if (product == null) {
            return;
        }
        // Duplicates are refused by product id, so this screen never adds the same product twice;
        // a new row starts with quantity "1" and the last three fields left null.
        if (dbAdapter.isCartItemExist(product.getId())) {
            showSnackBar("This product is already in cart!");
        } else if (dbAdapter.inserEcoProductToCart(new EcoCartListModel(product.getId(), product.getTitle(), product.getImage(),
                product.getPrice(), "1", product.getPoint(), null, null, null)) > 0) {
            // The badge is recounted from the database rather than incremented, so it always
            // matches the stored rows.
            showSnackBar("Product Added to Cart!");
            ecoProductCartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
        } else {
            Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The count is read back from the badge's text, so that text must stay a plain integer; with 0
     * a tap does nothing.
     */
    public void ecoShoppingProductCart(View view) {
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        }
    }

    /**
     * A long snackbar on the content container, with its text turned yellow through the library's
     * snackbar_text view.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The up arrow acts like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
