/*
 * Builds the shop home screen from four presenters, each created in onCreate with this activity as
 * its view and asked for its data right away. The four sections are an image slider with dot
 * indicators, a horizontal category grid, a two-column product grid and a vertical list of
 * category sections. Each presenter reports back through its own ReqData, StartLoading,
 * StopLoading and ShowMessage callbacks. All four share one progress dialog. Slider data arrives
 * in onECOSlideListReqData, which fills ecoImageLink, sets the pager adapter, draws the first dot
 * and starts the Timer that onDestroy cancels. The cart badge is reread from the local database in
 * onResume and must be above zero before checkout opens. Product and category taps open the detail
 * and by-category screens, passing the product id or category name as extras.
 */
package com.ixdelin.dream.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingProductListModel;
import com.ixdelin.dream.Networks.Model.ECOShoppingSlideDataListModel;
import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.adapter.CustomPagerAdapter;
import com.ixdelin.dream.adapter.DynamicRecyclerMainAdapter;
import com.ixdelin.dream.adapter.EcoHomeCategoryProductAdapter;
import com.ixdelin.dream.adapter.EcommerceCategoryAdapter;
import com.ixdelin.dream.adapter.EcommerseProductAdapter;
import com.ixdelin.dream.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.dream.interfaces.OnEcoHomeCategoryProductView;
import com.ixdelin.dream.interfaces.OnEcoHomeProductListView;
import com.ixdelin.dream.interfaces.OnEcoSlideListView;
import com.ixdelin.dream.interfaces.OnHomeCategoryListener;
import com.ixdelin.dream.interfaces.OnShoppingItemClickListener;
import com.ixdelin.dream.model.HomeCategoryListModel;
import com.ixdelin.dream.presenters.ECOSlidelistPresenter;
import com.ixdelin.dream.presenters.EcoHomeCategoryPresenter;
import com.ixdelin.dream.presenters.EcoHomeCategoryProductPresenter;
import com.ixdelin.dream.presenters.EcoHomeProductsPresenter;
import com.ixdelin.dream.presenters.ZoomOutTransformation;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class EcommerceShoppingActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener,OnEcoHomeCategoryProductView {

    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private RecyclerView ecoCategoryRecyclerView,shoppingRecyclerView,homeCategoryProductRecycler;
    private NestedScrollView scrollView;
    private CustomPagerAdapter customPagerAdapter;
    private EcommerseProductAdapter productAdapter;
    private ConstraintLayout contextView;
    private TextView ecoProductCartCount;
    /**
     * Slide index that the auto-advance runnable passes to setCurrentItem. It grows by one per
     * timer tick and is reset to 0 only when it reaches Integer.MAX_VALUE.
     */
    private int currentPosition = 0;
    /**
     * Full image URLs for the slider. Its size is both the number of dots prepareDots draws and
     * the point where customPosition wraps. Entries are appended in onECOSlideListReqData and
     * never removed here.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private Timer timer;
    /**
     * Index of the next dot to highlight, kept apart from the pager's own page index. Each call
     * site passes its value and then increments it, so it runs 0, 1, ..., size-1 and is wrapped
     * back to 0 in onPageSelected.
     */
    private int customPosition;
    private AppSessionManager appSessionManager;
    private Dialog popUpAdDialog;
    private ArrayList<Integer> imageList;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;
    private int categoryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);
        lnr_home_white = findViewById(R.id.lnr_home_white);
        lnr_ecommerce_white = findViewById(R.id.lnr_ecommerce_white);
        lnr_logut_white = findViewById(R.id.lnr_logut_white);

        lnr_home_clr = findViewById(R.id.lnr_home_clr);
        lnr_ecommerce_clr = findViewById(R.id.lnr_ecommerce_clr);
        lnr_logout_clr = findViewById(R.id.lnr_logut_clr);
        // The bottom bar has a white and a coloured variant of the home, shop and logout items.
        // Showing only the coloured shop item and hiding the other coloured ones marks this screen
        // as the selected tab.
        lnr_ecommerce_clr.setVisibility(View.VISIBLE);
        lnr_ecommerce_white.setVisibility(View.GONE);
        lnr_home_clr.setVisibility(View.GONE);
        lnr_logout_clr.setVisibility(View.GONE);
        // Starts MainActivity without finishing this activity.
        lnr_home_white.setOnClickListener(v -> startActivity(new Intent(EcommerceShoppingActivity.this, MainActivity.class)));
        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);

        popUpAdDialog = new Dialog(this);
        dbAdapter = new BridgeDatabaseAdapter(this);
        // Status bar colouring needs API 21 or later, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(toolbar);
        // Blank title so the toolbar shows only its layout content. requireNonNull throws if
        // setSupportActionBar left no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        appSessionManager = new AppSessionManager(this);
        String fcm = appSessionManager.getUserDetails().get("fcmToken");
        // only whether a token exists is logged, never the token itself
        Log.e("FCMTOK",""+(fcm != null && !fcm.isEmpty()));
        // One non-cancelable indeterminate progress dialog is shared by all four presenters' start
        // and stop callbacks, so whichever stop callback runs dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // Each presenter receives this activity as its view, and its results come back through the
        // matching callbacks further down.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse();
        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse();
        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse();
        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts();
        // The product grid sits inside the NestedScrollView, so the grid's own nested scrolling is
        // turned off and the outer view does all the scrolling. The scroll view is made focusable
        // ahead of its children.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected page index i is not used here; the highlight follows customPosition
                // instead. Example with three slides: after the initial dot 0, the next selections
                // highlight dot 1, then dot 2. Then customPosition equals 3, wraps, and dot 0 is
                // highlighted.
                if (customPosition == ecoImageLink.size()) {
                    customPosition = 0;
                }
                prepareDots(customPosition++);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The logout icon switches to its coloured state while the confirmation dialog is open.
        // The dialog's cancel button switches it back.
        lnr_logut_white.setOnClickListener(v -> {
                logout();
                lnr_logout_clr.setVisibility(View.VISIBLE);
                lnr_logut_white.setVisibility(View.GONE);
        });
    }
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;

    LinearLayout lnr_home_white, lnr_ecommerce_white, lnr_logut_white;
    LinearLayout lnr_home_clr, lnr_ecommerce_clr, lnr_logout_clr;

    /**
     * Shows a custom confirmation layout in an AlertDialog. Its two buttons decide whether the
     * session is cleared or left as it is.
     */
    private void logout() {
        AlertDialog alertDialog = new AlertDialog.Builder(EcommerceShoppingActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_user_logout, null);
        LinearLayout lnr_cancel = convertView.findViewById(R.id.lnr_newusers);
        LinearLayout lnr_logout = convertView.findViewById(R.id.lnr_ExistingUser);

        // Cancel only closes the dialog and restores the white logout icon; the session is
        // untouched.
        lnr_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            lnr_logout_clr.setVisibility(View.GONE);
            lnr_logut_white.setVisibility(View.VISIBLE);
        });
        // Clears the stored session, finishes this screen and opens LoginActivity.
        // overridePendingTransition comes right after startActivity and finish so the fade applies
        // to this switch.
        lnr_logout.setOnClickListener(v -> {
                appSessionManager.logoutUser();
                finish();
                Intent intent = new Intent(EcommerceShoppingActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                alertDialog.dismiss();
        });

        alertDialog.setCancelable(true);
        alertDialog.setView(convertView);
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart from the local database on every resume, so changes made while another
        // screen was in front show up in the badge.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

    }

    /**
     * Advances the slider automatically: first after 250 ms, then every 3500 ms. The timer thread
     * posts to a Handler bound to the calling thread's looper, so this must be called on the main
     * thread for setCurrentItem to run there. Each call creates a new Timer, and the field keeps
     * only the latest one, which onDestroy cancels.
     */
    public void createSlideShow() {
        final Handler handler = new Handler();
        final Runnable runnable = () -> {
            // Resetting before the post-increment keeps currentPosition from overflowing into
            // negative values.
            if (currentPosition == Integer.MAX_VALUE) {
                currentPosition = 0;
            }
            sliderViewPager.setCurrentItem(currentPosition++, true);
        };


        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Rebuilds the dot row from scratch: one ImageView per slide URL, with the active drawable at
     * currentSlidePosition and the inactive one elsewhere. A position outside 0..size-1 leaves
     * every dot inactive, and an empty ecoImageLink leaves the row empty.
     */
    public void prepareDots(int currentSlidePosition) {
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }
        ImageView[] dotsImage = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {
            dotsImage[i] = new ImageView(EcommerceShoppingActivity.this);
            if (i == currentSlidePosition) {
                dotsImage[i].setImageDrawable(ContextCompat.getDrawable(EcommerceShoppingActivity.this, R.drawable.slider_active_dot));
            } else {
                dotsImage[i].setImageDrawable(ContextCompat.getDrawable(EcommerceShoppingActivity.this, R.drawable.slider_inactive_dot));

            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Margins are in pixels, giving 8 px between neighbouring dots (4 on each side).
            params.setMargins(4, 0, 4, 0);
            dotLayout.addView(dotsImage[i], params);
        }
    }


    @Override
    public void ShoppingItemOnClick(String productId) {
        // The product id is passed under the ShoppingProduct_id extra, the same key the
        // by-category screen uses.
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // Reads the count from the badge text set in onResume; checkout opens only when that count
        // is above zero.
        int produtCart = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (produtCart > 0) {
            Intent intent = new Intent(this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    private ECOSlidelistPresenter ecoSlidelistPresenter;

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> ecoSlideListModels) {

        // Server image paths become absolute URLs by prepending a fixed prefix and are appended to
        // the list. A second delivery would add to the list rather than replace it.
        if (ecoSlideListModels.size() > 0) {
            for (int i = 0; i < ecoSlideListModels.size(); i++) {
                ecoImageLink.add("http://shop.example/" + ecoSlideListModels.get(i).getImage());
            }
        }
        // The pager gets a zoom-out transformer with reverse drawing order. The adapter is created
        // only now because it needs the finished URL list.
        ZoomOutTransformation transformation=new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);
        sliderViewPager.setPageTransformer(true, transformation);
        sliderViewPager.setAdapter(customPagerAdapter);
        // With customPosition still 0, this highlights dot 0 and leaves customPosition at 1, then
        // starts the auto-advance Timer.
        prepareDots(customPosition++);
        createSlideShow();
    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String showMessage) {
        showSnackBar(showMessage);
    }

    MaterialDialog dialog;

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    private EcoHomeProductsPresenter ecoHomeProductsPresenter;

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {

        // Product cards are laid out in a two-column grid.
        productAdapter = new EcommerseProductAdapter(this, ecoShoppingProductListModels, this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String showMessage) {
        showSnackBar(showMessage);
    }

    private void showSnackBar(String showMessage) {
        // Snackbars are anchored to the root ConstraintLayout. The Snackbar's built-in text view
        // is found by the material library's snackbar_text id so its text can be coloured yellow.
        Snackbar snackbar = Snackbar.make(contextView, showMessage, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }


    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryListModels) {

        EcommerceCategoryAdapter ecomCategoryAdapter = new EcommerceCategoryAdapter(this, ecoShoppingHomeCategoryListModels, this);
        // Horizontal grid with two rows, so categories fill columns of two and scroll sideways.
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        ecoCategoryRecyclerView.setAdapter(ecomCategoryAdapter);


    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String showMessage) {
        showSnackBar(showMessage);
    }

    public void adPopupDialog() {

        // The content layout is set and the close listener attached on every call. The transparent
        // window background lets only the layout's own drawing show.
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismiss_ad = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismiss_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpAdDialog.dismiss();
            }
        });
        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String cat_nme) {
        // Passes the category name under the category extra, which
        // EcommerceShoppingByCategoryActivity reads in its onCreate.
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", cat_nme);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void logIn(View view) {
        // Opens the login screen only when no session exists; if the user is already logged in,
        // the tap does nothing.
        if (!appSessionManager.isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> categoryProductListModels) {

        // Each HomeCategoryListModel is handed to DynamicRecyclerMainAdapter, shown in a vertical
        // list.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this,categoryProductListModels);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);
    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String showMessage) {
        // Unlike the other three presenters, this one shows its messages as a short Toast instead
        // of the yellow Snackbar.
        Toast.makeText(this, ""+showMessage, Toast.LENGTH_SHORT).show();
    }
}
