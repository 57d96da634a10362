/*
 * Hosts the home screen. It shows a three-column grid of dashboard tiles above a HomeFragment and
 * holds a bottom bar with home, shop and logout tabs. A tile click comes back through
 * onDashBoardItem, which either starts another activity or calls page() to place a fragment in
 * fl_MainContainer on the back stack. A back-stack listener swaps the home scroll view and that
 * container, so popping the last page shows home again. Logout goes through a confirmation dialog
 * that clears the session and opens LoginActivity.
 */
package com.ixdelin.dream.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductAcceptActivity;
import com.ixdelin.dream.activity.SelectMethod.VendorMethodSelectActivity;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductStatusActivity;
import com.ixdelin.dream.activity.ProductAccept_Deliverd.ProductToDeliveryActivity;
import com.ixdelin.dream.adapter.DashboardAdapter;
import com.ixdelin.dream.fragments.RssListFragment;
import com.ixdelin.dream.fragments.UniTreeFragment;
import com.ixdelin.dream.fragments.BloodRequestFragment;
import com.ixdelin.dream.fragments.members.WithdrawFragment;
import com.ixdelin.dream.fragments.TrackNowFragment;
import com.ixdelin.dream.fragments.HomeFragment;
import com.ixdelin.dream.fragments.settings.AppSettingsFragment;
import com.ixdelin.dream.fragments.TrainingReportFragment;
import com.ixdelin.dream.fragments.TrainingRequestFragment;
import com.ixdelin.dream.interfaces.OnDashboardClickListener;
import com.ixdelin.dream.model.DashboardItemModel;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Main dashboard opened after login: a grid of tiles, each routed by its type id in
 * onDashBoardItem, and the bottom bar that the shop uses too.
 */
public class MainActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Grid of tiles built from dashboardItemList; the adapter calls back into this activity on
     * each tap.
     */
    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    /**
     * Created in onCreate and used later by logout() to clear the session.
     */
    private AppSessionManager appSessionManager;

    /**
     * The bottom bar keeps two copies of each tab. The "white" view is the idle look and the "clr"
     * view is the highlighted look, and toggling visibility between them marks the active tab.
     */
    LinearLayout lnr_home_white, lnr_ecommerce_white, lnr_logut_white;
    LinearLayout lnr_home_clr, lnr_ecommerce_clr, lnr_logout_clr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setStatusBarColor exists only from API 21, so the colour is skipped on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        appSessionManager = new AppSessionManager(this);
        // On recreation the fragment manager restores the existing HomeFragment, so a new one is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_MainHome, new HomeFragment()).commit();
        }
        // The emergency message (location, SMS), the contact backup / restore and blood request calls need these.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, 3);

        // This must run before the adapter is built, because it is what assigns dashboardItemList;
        // without it the adapter would get null.
        getDashboardItemList();
        dashBoardRecycler = findViewById(R.id.dashBoardRecyclerMain);
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // Three columns, so the 35 tiles fill 11 full rows plus a row of 2.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is off so the grid scrolls together with the surrounding home scroll
        // view instead of on its own.
        dashBoardRecycler.setNestedScrollingEnabled(false);
        dashBoardRecycler.setAdapter(dashboardAdapter);
        // A page opened from a tile covers the home page until Back pops it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Any back-stack entry means page() has put a fragment on screen. Zero entries means
            // only home is left.
            boolean page = getSupportFragmentManager().getBackStackEntryCount() > 0;
            findViewById(R.id.scroll_MainHome).setVisibility(page ? View.GONE : View.VISIBLE);
            findViewById(R.id.fl_MainContainer).setVisibility(page ? View.VISIBLE : View.GONE);
            if (!page) {
                getSupportActionBar().setTitle(R.string.app_name);
            }
        });

        lnr_home_white = findViewById(R.id.lnr_home_white);
        lnr_ecommerce_white = findViewById(R.id.lnr_ecommerce_white);
        lnr_logut_white = findViewById(R.id.lnr_logut_white);
        lnr_home_clr = findViewById(R.id.lnr_home_clr);
        lnr_ecommerce_clr = findViewById(R.id.lnr_ecommerce_clr);
        lnr_logout_clr = findViewById(R.id.lnr_logut_clr);
        // Highlights the home tab.
        lnr_home_clr.setVisibility(View.VISIBLE);
        lnr_home_white.setVisibility(View.GONE);
        lnr_ecommerce_clr.setVisibility(View.GONE);
        lnr_logout_clr.setVisibility(View.GONE);
        // A logout tap highlights the logout tab while the dialog is open. Choosing cancel in
        // logout() turns the highlight back off.
        lnr_logut_white.setOnClickListener(v -> {
            logout();
            lnr_logout_clr.setVisibility(View.VISIBLE);
            lnr_logut_white.setVisibility(View.GONE);
        });
        // Passing a null name with INCLUSIVE pops every back-stack entry, and the listener above
        // then reveals home and resets the title.
        lnr_home_clr.setOnClickListener(v -> getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE));
        // The shop is a separate activity, so this screen stays underneath it.
        lnr_ecommerce_white.setOnClickListener(v -> startActivity(new Intent(this, EcommerceShoppingActivity.class)));
        // An order confirmed in the shop's checkout comes back here with its voucher to show.
        if ("cartCheck".equals(getIntent().getStringExtra("checkActivity"))) {
            startActivity(new Intent(this, PurchaseDetailsActivity.class).putExtra("voucher", getIntent().getStringExtra("voucher")));
        }
    }

    /**
     * The third argument is the type id passed back on click; insertion order is display order.
     */
    private void getDashboardItemList() {
        // A new list is built on each call; the adapter must be created after this so it holds
        // this instance.
        dashboardItemList = new ArrayList<>();
        // Arguments are the tile image, label, type id and a second drawable; for example, "Top
        // Up" reports type id 23 when tapped.
        dashboardItemList.add(new DashboardItemModel(R.drawable.bd, "Top Up", 23, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bank, "Mobile Banking", 25, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.grameenphone, "Packages", 26, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_pratidin, "News", 27, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_jagobd, "Online TV", 28, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_dailystar, "News Feed", 41, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_search_member, "Search", 40, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_help_line, "Help Line", 42, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_pv_upload, "Upload PV", 33, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_uni_tree, "Uni Tree", 35, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood_request, "Blood Requests", 43, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_withdraw, "Withdraw", 38, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_forms, "Forms", 2, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_message, "Message", 8, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_accept, "Products to Accept", 29, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_deliver, "Products to Deliver", 30, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_product_status, "Product Status", 31, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_live_tracking, "Live Tracking", 36, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_app_settings, "Settings", 39, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_member_reports, "Reports", 3, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training_report, "Training Report", 37, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training_request, "Training Request", 46, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_transaction, "Transaction", 4, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_payment_methods, "Payment Methods", 44, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_profile, "Profile", 7, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_works_view, "Works View", 13, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_about_developers, "About Developers", 21, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_about_company, "About Company", 20, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_notice, "Notice", 11, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_notification, "Notification", 12, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_rank_gallery, "Rank Gallery", 14, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_tracking, "Tracking", 15, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_matching_list, "Matching List", 16, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_sales_report, "Sales Report", 17, R.drawable.dreamicon));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tile_renew_user, "Renew User", 19, R.drawable.dreamicon));
    }

    @Override
    public void onDashBoardItem(int typeId) {
        // Type ids are not positions: tile order comes from getDashboardItemList, and an id with
        // no case here does nothing on tap.
        switch (typeId) {
            case 3:
                startActivity(new Intent(this, MemberReportsActivity.class));
                break;
            case 4:
                startActivity(new Intent(this, AccountsActivity.class));
                break;
            case 44:
                startActivity(new Intent(this, VendorMethodSelectActivity.class));
                break;
            case 7:
                // Several tiles share MemberReportLoadActivity and differ only in the FRGID string
                // they send. "Profile" (type 7) sends "19", while "Works View" (type 13) sends
                // "20".
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "19"));
                break;
            case 13:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "20"));
                break;
            case 21:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "21"));
                break;
            case 20:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "22"));
                break;
            case 11:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "31"));
                break;
            case 12:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "36"));
                break;
            case 14:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "34"));
                break;
            case 15:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "35"));
                break;
            case 16:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "38"));
                break;
            case 17:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "40"));
                break;
            case 19:
                startActivity(new Intent(this, MemberReportLoadActivity.class).putExtra("FRGID", "41"));
                break;
            case 23:
                startActivity(new Intent(this, MobileTopupActivity.class));
                break;
            case 25:
                startActivity(new Intent(this, MobileBankingActivity.class));
                break;
            case 26:
                startActivity(new Intent(this, MobilePakageActivity.class));
                break;
            case 27:
                startActivity(new Intent(this, NewsListActivity.class));
                break;
            case 28:
                startActivity(new Intent(this, OnlineTvListActivity.class));
                break;
            case 41:
                // Tiles handled by page() stay inside this activity as fragments; the rest open
                // their own activities.
                page(new RssListFragment(), "News Feed");
                break;
            case 40:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case 42:
                startActivity(new Intent(this, MemberAdminListActivity.class));
                break;
            case 33:
                startActivity(new Intent(this, PvUploadActivity.class));
                break;
            case 35:
                page(new UniTreeFragment(), "Uni Tree");
                break;
            case 43:
                page(new BloodRequestFragment(), "Blood Requests");
                break;
            case 38:
                page(new WithdrawFragment(), "Withdraw");
                break;
            case 2:
                startActivity(new Intent(this, MemberFormsActivity.class));
                break;
            case 8:
                // "Message" goes to the form loader rather than the report loader, with FRGID
                // "32".
                startActivity(new Intent(this, MemberFormLoadActivity.class).putExtra("FRGID", "32"));
                break;
            case 29:
                startActivity(new Intent(this, ProductAcceptActivity.class));
                break;
            case 30:
                startActivity(new Intent(this, ProductToDeliveryActivity.class));
                break;
            case 31:
                startActivity(new Intent(this, ProductStatusActivity.class));
                break;
            case 36:
                page(new TrackNowFragment(), "Live Tracking");
                break;
            case 39:
                page(new AppSettingsFragment(), "Settings");
                break;
            case 37:
                page(new TrainingReportFragment(), "Training Report");
                break;
            case 46:
                page(new TrainingRequestFragment(), "Training Request");
                break;
        }
    }

    /**
     * Shows a fragment page over the home page, in the loaders' transaction shape.
     */
    private void page(Fragment fragment, String title) {
        // Replacing the content of fl_MainContainer means only one page fragment is shown at a
        // time. Each page still adds its own back-stack entry, so Back returns to the page shown
        // before it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_MainContainer, fragment);
        // Adding to the back stack is what makes the listener in onCreate hide home and show the
        // container.
        transaction.addToBackStack(fragment.toString());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        // The title is set at once, while the transaction itself is committed asynchronously.
        getSupportActionBar().setTitle(title);
    }

    /**
     * Asks for confirmation before logging out, as the shop does: one option restores the tab, the
     * other clears the session, finishes this screen and opens LoginActivity.
     */
    private void logout() {
        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        // The dialog body is a custom layout whose two rows act as the cancel and logout options.
        View convertView = inflater.inflate(R.layout.dialog_user_logout, null);
        LinearLayout lnr_cancel = convertView.findViewById(R.id.lnr_newusers);
        LinearLayout lnr_logout = convertView.findViewById(R.id.lnr_ExistingUser);

        // Cancel only closes the dialog and restores the idle look of the logout tab; the session
        // is untouched.
        lnr_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            lnr_logout_clr.setVisibility(View.GONE);
            lnr_logut_white.setVisibility(View.VISIBLE);
        });
        lnr_logout.setOnClickListener(v -> {
            // The session is cleared before LoginActivity starts, so the login screen opens
            // without a stored user.
            appSessionManager.logoutUser();
            finish();
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            // Called after startActivity so the fade applies to the switch to the login screen.
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            // The dialog is dismissed here so its window is not left attached while the activity
            // is being finished.
            alertDialog.dismiss();
        });

        // Back or a tap outside also closes the dialog, without running either option's handler.
        alertDialog.setCancelable(true);
        alertDialog.setView(convertView);
        alertDialog.show();
    }
}
