/*
 * Opens a single report or info screen that the caller picks with the string extra "FRGID".
 * onCreate colours the status bar and sets up the toolbar with an up arrow. It then matches the
 * code against a fixed list of two-digit strings, sets the toolbar title for that code and hands a
 * new fragment to replaceFragment, which places it in the fl_MemberReportLoad frame. Only code
 * "33" also passes the "methodId" extra on to its fragment. Both the toolbar's up arrow and the
 * Back key finish the activity with a fade.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelin.dream.R;
import com.ixdelin.dream.fragments.AboutCompanyFragment;
import com.ixdelin.dream.fragments.AboutUsFragment;
import com.ixdelin.dream.fragments.AcceptedWithdrawFragment;
import com.ixdelin.dream.fragments.AdViewFragment;
import com.ixdelin.dream.fragments.MatchingListFragment;
import com.ixdelin.dream.fragments.MigrationFragments;
import com.ixdelin.dream.fragments.NoticeFragment;
import com.ixdelin.dream.fragments.ProfileFragment;
import com.ixdelin.dream.fragments.RankGalleryFragment;
import com.ixdelin.dream.fragments.TrackingListFragment;
import com.ixdelin.dream.fragments.WithdrawAcceptFragment;
import com.ixdelin.dream.fragments.members.AdminListFragment;
import com.ixdelin.dream.fragments.members.AgentCommissionFragment;
import com.ixdelin.dream.fragments.members.AgentWithdrawReportFragment;
import com.ixdelin.dream.fragments.members.AutoClubFragment;
import com.ixdelin.dream.fragments.members.FundTransferReportFragment;
import com.ixdelin.dream.fragments.members.GamesReportFragment;
import com.ixdelin.dream.fragments.members.GenerationFragment;
import com.ixdelin.dream.fragments.members.IncomeBalanceFragment;
import com.ixdelin.dream.fragments.members.MatchingReportFragment;
import com.ixdelin.dream.fragments.members.MemberPaymentFragment;
import com.ixdelin.dream.fragments.members.PIPClubFragment;
import com.ixdelin.dream.fragments.members.ProductListFragment;
import com.ixdelin.dream.fragments.members.PurchaseReportFragment;
import com.ixdelin.dream.fragments.members.RePurchaseCommissionFragment;
import com.ixdelin.dream.fragments.members.StockReportFragment;
import com.ixdelin.dream.fragments.members.TeamInfoFragment;
import com.ixdelin.dream.fragments.members.TreeFragment;
import com.ixdelin.dream.fragments.members.WithdrawReportFragment;
import com.ixdelin.dream.fragments.messages.MessageFragment;
import com.ixdelin.dream.fragments.salesreports.SalesReportFragment;
import com.ixdelin.dream.store.AppSessionManager;

public class MemberReportLoadActivity extends AppCompatActivity {

    private AppSessionManager appSessionManager;

    /**
     * Filled only for code "33", where it becomes the WithdrawAcceptFragment's arguments.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);

        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
        // for the window to paint the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(MemberReportLoadActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar_memberReporstLoad);

        // The toolbar has to be installed as the support action bar before getSupportActionBar()
        // can return it for the title and up-arrow calls.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // This is the default title. Each matched code below overwrites it, so it stays visible
        // only when no branch matches.
        getSupportActionBar().setTitle("Reports");


        final Intent intent = getIntent();
        // The caller must supply FRGID. Codes are compared as exact strings, so "5" does not match
        // "05".
        final String FrgId = intent.getStringExtra("FRGID");
        // This is read for every code but used only by the "33" branch, so it may be absent for
        // all other codes.
        final String methodId = intent.getStringExtra("methodId");


        // Each branch creates a new fragment, sets its own title and shows the fragment. For
        // example, FRGID "05" produces a WithdrawReportFragment titled "Withdraw Report".
        if (FrgId.equals("01")) {
            TreeFragment treeFragment = new TreeFragment();
            getSupportActionBar().setTitle("Binary Tree");
            replaceFragment(treeFragment);
        } else if (FrgId.equals("02")) {
            TeamInfoFragment teamInfoFragment = new TeamInfoFragment();
            getSupportActionBar().setTitle("Team Info.");
            replaceFragment(teamInfoFragment);
        } else if (FrgId.equals("03")) {
            IncomeBalanceFragment balanceFragment = new IncomeBalanceFragment();
            getSupportActionBar().setTitle("Account Status");
            replaceFragment(balanceFragment);
        } else if (FrgId.equals("04")) {
            GenerationFragment generationFragment = new GenerationFragment();
            getSupportActionBar().setTitle("My Team");
            replaceFragment(generationFragment);
        } else if (FrgId.equals("05")) {
            WithdrawReportFragment withdrawReportFragment = new WithdrawReportFragment();
            getSupportActionBar().setTitle("Withdraw Report");
            replaceFragment(withdrawReportFragment);
        } else if (FrgId.equals("06")) {
            FundTransferReportFragment fundTransferReportFragment = new FundTransferReportFragment();
            getSupportActionBar().setTitle("Report");
            replaceFragment(fundTransferReportFragment);
        } else if (FrgId.equals("07")) {
            MatchingReportFragment matchingReportFragment = new MatchingReportFragment();
            getSupportActionBar().setTitle("Matching Report");
            replaceFragment(matchingReportFragment);
        } else if (FrgId.equals("08")) {
            RePurchaseCommissionFragment rePurchaseCommissionFragment = new RePurchaseCommissionFragment();
            getSupportActionBar().setTitle("Re-Purchase Commission");
            replaceFragment(rePurchaseCommissionFragment);
        } else if (FrgId.equals("09")) {
            AutoClubFragment autoClubFragment = new AutoClubFragment();
            getSupportActionBar().setTitle("Auto Club");
            replaceFragment(autoClubFragment);
        } else if (FrgId.equals("10")) {
            ProductListFragment productListFragment = new ProductListFragment();
            getSupportActionBar().setTitle("Product List");
            replaceFragment(productListFragment);
        } else if (FrgId.equals("11")) {
            PurchaseReportFragment purchaseReportFragment = new PurchaseReportFragment();
            getSupportActionBar().setTitle("Purchase Report");
            replaceFragment(purchaseReportFragment);
        } else if (FrgId.equals("12")) {
            StockReportFragment stockReportFragment = new StockReportFragment();
            getSupportActionBar().setTitle("Stock Report");
            replaceFragment(stockReportFragment);
        } else if (FrgId.equals("13")) {
            AgentCommissionFragment agentCommissionFragment = new AgentCommissionFragment();
            getSupportActionBar().setTitle("Agent Commission");
            replaceFragment(agentCommissionFragment);
        } else if (FrgId.equals("14")) {
            AgentWithdrawReportFragment agentWithdrawReportFragment = new AgentWithdrawReportFragment();
            getSupportActionBar().setTitle("Agent Withdraw Report");
            replaceFragment(agentWithdrawReportFragment);
        } else if (FrgId.equals("15")) {
            MemberPaymentFragment memberPaymentFragment = new MemberPaymentFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFragment);
        } else if (FrgId.equals("16")) {
            PIPClubFragment pipClubFragment = new PIPClubFragment();
            getSupportActionBar().setTitle("PIP Club");
            replaceFragment(pipClubFragment);
        } else if (FrgId.equals("17")) {
            AdminListFragment adminListFragment = new AdminListFragment();
            getSupportActionBar().setTitle("Help Line");
            replaceFragment(adminListFragment);
        } else if (FrgId.equals("18")) {
            GamesReportFragment gamesFragment = new GamesReportFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gamesFragment);
        } else if (FrgId.equals("19")) {
            ProfileFragment profileFragment = new ProfileFragment();
            getSupportActionBar().setTitle("Profile");
            replaceFragment(profileFragment);
        } else if (FrgId.equals("20")) {
            AdViewFragment adViewFragment = new AdViewFragment();
            getSupportActionBar().setTitle("Works View");
            replaceFragment(adViewFragment);
        } else if (FrgId.equals("21")) {
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            getSupportActionBar().setTitle("About Developers");
            replaceFragment(aboutUsFragment);
        } else if (FrgId.equals("22")) {
            AboutCompanyFragment aboutCompanyFragment = new AboutCompanyFragment();
            getSupportActionBar().setTitle("About Company");
            replaceFragment(aboutCompanyFragment);
        }else if (FrgId.equals("31")) {
            NoticeFragment noticeFragment = new NoticeFragment();
            getSupportActionBar().setTitle("Notice");
            replaceFragment(noticeFragment);
        }else if (FrgId.equals("33")) {
            WithdrawAcceptFragment withdrawAcceptFragment = new WithdrawAcceptFragment();
            getSupportActionBar().setTitle("Agent Withdraw Accept");
            bundle.putString("Id",methodId);
            withdrawAcceptFragment.setArguments(bundle);
            replaceFragment(withdrawAcceptFragment);
        }else if (FrgId.equals("34")) {
            RankGalleryFragment rankGalleryFragment = new RankGalleryFragment();
            getSupportActionBar().setTitle("Rank Gallery");
            replaceFragment(rankGalleryFragment);
        }else if (FrgId.equals("35")) {
            TrackingListFragment trackingListFragment = new TrackingListFragment();
            getSupportActionBar().setTitle("Tracking");
            replaceFragment(trackingListFragment);
        }else if (FrgId.equals("36")) {
            // This shares NoticeFragment with code "31"; the two differ only in the title shown.
            NoticeFragment noticeFragment = new NoticeFragment();
            getSupportActionBar().setTitle("Notification");
            replaceFragment(noticeFragment);
        }else if (FrgId.equals("37")) {
            MessageFragment messageFragment = new MessageFragment();
            getSupportActionBar().setTitle("Message");
            replaceFragment(messageFragment);
        }else if (FrgId.equals("38")) {
            MatchingListFragment matchingFragment = new MatchingListFragment();
            getSupportActionBar().setTitle("Matching List");
            replaceFragment(matchingFragment);
        }else if (FrgId.equals("39")) {
            AcceptedWithdrawFragment acceptedWithdrawFragment = new AcceptedWithdrawFragment();
            getSupportActionBar().setTitle("Accepted Withdraw");
            replaceFragment(acceptedWithdrawFragment);
        }else if (FrgId.equals("40")) {
            SalesReportFragment salesReportFragment = new SalesReportFragment();
            getSupportActionBar().setTitle("Sales Report");
            replaceFragment(salesReportFragment);
        }
        else if (FrgId.equals("41")) {
            MigrationFragments migrationFragments = new MigrationFragments();
            getSupportActionBar().setTitle("Renew User");
            replaceFragment(migrationFragments);
        }


    }

    /**
     * Shows the fragment in the fl_MemberReportLoad frame. Only the first fragment placed in the
     * frame is kept, so a call made while a fragment is already there changes nothing.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // After a rotation the fragment manager has already restored the frame's fragment.
        if (fm.findFragmentById(R.id.fl_MemberReportLoad) != null) return;
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the frame. Because of the guard above, the frame
        // is always empty at this point.
        ft.replace(R.id.fl_MemberReportLoad, fragment);
        // The entry is named after the fragment's toString(). Popping it reverses the replace and
        // leaves the frame empty, since nothing was there before.
        ft.addToBackStack(fragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit() only schedules the transaction, so the fragment is attached after onCreate
        // returns, not during this call.
        ft.commit();

    }

    /**
     * The toolbar's up arrow comes in as android.R.id.home. It closes the activity directly and
     * does not navigate to a parent activity; all other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish() so the closing activity uses a fade in place of the
                // default exit animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The Back key closes the activity with the same fade as the up arrow and returns true to
     * consume the event. Every other key returns false without calling super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
