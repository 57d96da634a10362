/*
 * Hosts one member form as a fragment chosen by the FRGID intent extra, and sets the toolbar title
 * to match. onCreate reads the extras once, and the fields it fills are what the
 * DataProviderFromActivity getters return afterwards. Up and the back key both finish the whole
 * activity with a fade rather than stepping back through fragments.
 */
package com.ixdelin.dream.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixdelin.dream.CallBack.DataProviderFromActivity;
import com.ixdelin.dream.R;
import com.ixdelin.dream.fragments.WonFundTransferFragment;
import com.ixdelin.dream.fragments.members.AgentWithdrawFormFragment;
import com.ixdelin.dream.fragments.members.FundTransferFragment;
import com.ixdelin.dream.fragments.members.GamesFragment;
import com.ixdelin.dream.fragments.members.JoiningFormFragment;
import com.ixdelin.dream.fragments.members.MemberPaymentFormFragment;
import com.ixdelin.dream.fragments.members.MemberProductTransferFragment;
import com.ixdelin.dream.fragments.members.MemberRenewFormFragment;
import com.ixdelin.dream.fragments.members.PaymentFragment;
import com.ixdelin.dream.fragments.messages.MessageFragment;
import com.ixdelin.dream.store.AppSessionManager;

public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity{
    private AppSessionManager appSessionManager;
    /**
     * "0" is what the getters return for every form except "01". Form "01" overwrites both values
     * from the USERID and USERTYPE extras.
     */
    private String storeUserID="0";
    private String storeUserType="0";
    /**
     * Placement ID and hand stay null unless the form is "01" and the user type is "2".
     * MemberFormsActivity only sends types "0" and "1", so on its paths these stay null.
     */
    private String storePlacementID;
    private String storePlacementHand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);

        // On Lollipop and later the status bar is drawn by the window and tinted with the app's
        // dark primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Lollipop
           getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
           getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager=new AppSessionManager(this);

        setSupportActionBar(findViewById(R.id.toolbar_memberFormLoad));

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent intent=getIntent();
        String storeFormID=intent.getStringExtra("FRGID");
        // Each FRGID selects one fragment and one title. "03" and "07" both build
        // AgentWithdrawFormFragment under different titles. An ID with no branch adds no fragment
        // and sets no title here, so the container stays empty.
        if (storeFormID.equals("01")){
            // The extras are stored before the fragment is created and committed, so the getters
            // already hold them when the fragment is attached.
            storeUserID=intent.getStringExtra("USERID");
            storeUserType=intent.getStringExtra("USERTYPE");

            if (storeUserType.equals("2")){
                storePlacementID=intent.getStringExtra("PLACEID");
                storePlacementHand=intent.getStringExtra("PLACEHAND");
            }

            JoiningFormFragment joiningFormFragment=new JoiningFormFragment();
            getSupportActionBar().setTitle("Register");
            replaceFragment(joiningFormFragment);
        }else if (storeFormID.equals("02")){
            PaymentFragment paymentFragment=new PaymentFragment();
            getSupportActionBar().setTitle("Payment");
            replaceFragment(paymentFragment);
        }else if (storeFormID.equals("03")){
            AgentWithdrawFormFragment agentWithdrawForm=new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Income Balance Withdraw");
            replaceFragment(agentWithdrawForm);
        }else if (storeFormID.equals("04")){
            FundTransferFragment fundTransferFragment=new FundTransferFragment();
            getSupportActionBar().setTitle("Transfer Wallet");
            replaceFragment(fundTransferFragment);
        }else if (storeFormID.equals("05")){
            MemberRenewFormFragment memberRenewFormFragment=new MemberRenewFormFragment();
            getSupportActionBar().setTitle("Renew");
            replaceFragment(memberRenewFormFragment);
        }else if (storeFormID.equals("06")){
            MemberProductTransferFragment memberProductTransferFragment=new MemberProductTransferFragment();
            getSupportActionBar().setTitle("Product Transfer");
            replaceFragment(memberProductTransferFragment);
        }else if (storeFormID.equals("07")) {
            AgentWithdrawFormFragment agentWithdrawForm = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Agent Withdraw");
            replaceFragment(agentWithdrawForm);
        }else if (storeFormID.equals("08")) {
            MemberPaymentFormFragment memberPaymentFormFragment = new MemberPaymentFormFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFormFragment);
        }else if (storeFormID.equals("09")) {
            GamesFragment gamesFragment = new GamesFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gamesFragment);
        }else if (storeFormID.equals("30")) {
            WonFundTransferFragment wonFundTransferFragment = new WonFundTransferFragment();
            getSupportActionBar().setTitle("Own Fund Transfer");
            replaceFragment(wonFundTransferFragment);
        }else if (storeFormID.equals("32")) {
            MessageFragment messageFragment= new MessageFragment();
            getSupportActionBar().setTitle("Message");
            replaceFragment(messageFragment);
        }

    }

    /**
     * Puts the given fragment into the form container and records the transaction on the back
     * stack, tagged with the fragment's toString().
     */
    public void replaceFragment(Fragment fragment) {
        // After a rotation the fragment manager has already restored the container's fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_FromLoadContainer) != null) return;
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_FromLoadContainer,fragment);
        // The back key is handled in onKeyDown, which finishes the activity, so the back key does
        // not pop this entry.
        ft.addToBackStack(fragment.toString());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the activity with a fade instead of the default transition.
        if (item.getItemId() == android.R.id.home){
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        // Keys other than back return false without calling the superclass handler.
        return false;
    }

    @Override
    public String getUserID() {
        return storeUserID;
    }

    @Override
    public String getUserType() {
        return storeUserType;
    }

    @Override
    public String getUserPlacementID() {
        return storePlacementID;
    }

    @Override
    public String getUserPlacementHand() {
        return storePlacementHand;
    }
}
