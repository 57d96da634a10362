/*
 * Runs the checkout screen for the e-commerce cart: it loads the cart lines from the local
 * database into a list shown by a RecyclerView, and fills a payment spinner from the payment
 * method presenter's reply. An agent can be picked through AgentSearchActivity, whose result fills
 * agentId and the agent card. On confirm, a logged-in user's order goes out as one order request
 * per cart line. A guest's details are sent first, and the reply callback then sends those lines.
 * onEcoOrderData counts the replies against the list size, and on success clears the cart and
 * opens MainActivity. unique_id, paymentMethod, transId and agentId hold the values that every
 * order line carries.
 */
package com.ixdelin.dream.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.dream.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.dream.Networks.Model.EcoCartListModel;
import com.ixdelin.dream.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.dream.R;
import com.ixdelin.dream.adapter.BridgeDatabaseAdapter;
import com.ixdelin.dream.adapter.EcoCartProductAdapter;
import com.ixdelin.dream.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.dream.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.dream.interfaces.OnEcoOrderView;
import com.ixdelin.dream.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.dream.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.dream.presenters.EcoOrderPresenter;
import com.ixdelin.dream.presenters.PaymentMethodPresenter;
import com.ixdelin.dream.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener , OnEcoCustomerInfoView, OnEcoOrderView , OnPaymentMethodModelListView {

    private RecyclerView ecoCartRecyclerview;
    /**
     * Filled from the database and handed to the adapter; the refresh paths clear and refill this
     * same object rather than replace it, so the adapter keeps pointing at the current data.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private TextView ecoCartTotalPrice;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<String> paymentMethodList;
    private Spinner ecoPaymentSpinner;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private PaymentMethodPresenter paymentMethodPresenter;
    private EditText ecoCustomerName,ecoCustomerMobile ,ecoCustomerAddress ,ecoCustomerTransactionId,ecoCustomerPassword,ecoCustomerRefer,ecoCustomerUserName, ecoTransactionId;
    private LinearLayout ecoPaymentMathodLayout,ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo;
    private TextView ecoCustomerPaymentNumber;
    AppSessionManager appSessionManager;
    private ConstraintLayout contextView,userInfoForm;
    private ScrollView scrollView;
    /**
     * One progress dialog shared by the customer-info and order loading callbacks; it is built
     * non-cancelable, so only a stop-loading callback removes it.
     */
    private MaterialDialog dialog;
    /**
     * Holds the spinner's chosen method name, or "" while "Select Option" is chosen or before the
     * spinner fires.
     */
    private String paymentMethod = "";
    private String deviceId = "";
    /**
     * Built once in onCreate, so every line of an order carries the same value. A second confirm
     * from the same screen instance reuses it too.
     */
    private String unique_id;
    /**
     * Counts order replies since the last send loop began; compared with ecoCartList.size() in
     * onEcoOrderData.
     */
    private int orderSuccessCount = 0;
    /**
     * agentId stays "" until an agent is picked, and it is sent with every order line. transId is
     * read from the transaction id field at each confirm.
     */
    private String transId = "", agentId= "";

    private TextView textViewAgentSearch;
    private ConstraintLayout constraintLayoutAgentSearch ;
    private ImageView imageViewAgentPic  ;
    private TextView textViewAgentName   ;
    private TextView textViewAgentPlace  ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);

        appSessionManager = new AppSessionManager(this);

        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice=findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName=findViewById(R.id.eco_customer_name);
        ecoCustomerMobile=findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress=findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId=findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout=findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout=findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo=findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber=findViewById(R.id.eco_payment_number);
        contextView=findViewById(R.id.eco_check_out_contextView);
        scrollView= findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);

        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);

        userInfoForm = findViewById(R.id.userInfoForm);
        dbAdapter = new BridgeDatabaseAdapter(this);

        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);




        // Loads the cart before the presenters and adapter are created, so the list exists when
        // the adapter is attached below.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);





        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour can only be set from Lollipop on, hence the version check
            // around these calls.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar =  findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Checkout Cart");


        //noinspection ConstantConditions
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // With nested scrolling off, the list scrolls together with the enclosing ScrollView
        // instead of on its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        scrollView.setFocusableInTouchMode(true);
        // Letting the ScrollView take focus before its children keeps it from jumping to the first
        // EditText when the screen opens.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();


        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // Below Marshmallow neither branch runs, so deviceId keeps its initial "" and unique_id is
        // just the time value.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                // Without READ_PHONE_STATE, and from Android 10 on (where reading the device id
                // throws for apps that aren't the system's), the session's "userid" is used as
                // deviceId instead of the telephony value.
                deviceId = appSessionManager.getUserDetails().get("userid");

            }else
                deviceId = telephonyManager.getDeviceId();
        }

        // Device id followed directly by the current time in milliseconds; with deviceId "" this
        // is only the millisecond count.
        unique_id = deviceId+System.currentTimeMillis();
        // A logged-in user needs no guest form, since ecoOrderConfirm then takes the user id from
        // the session.
        if(appSessionManager.isLoggedIn()){
            userInfoForm.setVisibility(View.GONE);
        }


        // get payment method name
        paymentMethodPresenter = new PaymentMethodPresenter(this );
        // The reply arrives in onPaymentMethodResponseData, which builds the spinner; until then
        // the spinner has no entries.
        paymentMethodPresenter.paymentMethodDataResponse(appSessionManager.getUserDetails().get("baseURL"));


        ecoCartProductAdapter = new EcoCartProductAdapter(this,ecoCartList,this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);



        // On a fresh screen agentId still holds its initial "", so the search prompt shows and the
        // agent card stays hidden until a result arrives.
        if(TextUtils.isEmpty(agentId)){
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        }else{
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
        }

        constraintLayoutAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored base URL is treated as the sign of a logged-in session here; without it
                // the user is asked to log in instead of opening the search.
                if (appSessionManager.getUserDetails().get("baseURL") != null){
                    Intent intent = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                    // Request code 2021 is the one onActivityResult checks for, so the two must
                    // stay equal.
                    startActivityForResult(intent, 2021);
                }else
                    showSnackBar("Please Login For Select your Agent!");

            }
        });


        textViewAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and request code as the agent card's listener, so tapping either view
                // behaves the same way.
                if (appSessionManager.getUserDetails().get("baseURL") != null){
                    Intent intent = new Intent(EcoCartCheckOutActivity.this, AgentSearchActivity.class);
                    startActivityForResult(intent, 2021);
                }else
                    showSnackBar("Please Login For Select your Agent!");

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2021 changes the agent; a cancelled search leaves the
        // previous agentId and card as they were.
        if (requestCode==2021){
            if (resultCode==RESULT_OK){
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
                textViewAgentSearch.setVisibility(View.GONE);




                // This id is what each order line sends as agentId from now on.
                agentId = data.getStringExtra("agentID");
                String agentImageUrl = data.getStringExtra("imageUrl");
                String baseUrl = appSessionManager.getUserDetails().get("baseURL");
                // The image address is the base URL followed directly by the returned image path,
                // with no separator added; the placeholder shows while it loads or if it fails.
                Glide.with(this)
                        .load(baseUrl+agentImageUrl)
                        .placeholder(R.drawable.ic_user_male)
                        .into(imageViewAgentPic);
                textViewAgentName.setText(data.getStringExtra("agentName"));
                textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
            }
        }
    }

    /**
     * Called by the cart adapter so the total shown matches the lines it lists.
     */
    @Override
    public void setTotalPrice(String price) {
        ecoCartTotalPrice.setText(price);
    }

    @Override
    public void removeSingleEcoCart(int cartId) {
        // The list is reloaded from the database rather than edited by position, so the screen
        // always mirrors what is stored.
        dbAdapter.removeSingleEcoCart(cartId);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    public void getPaymentMethodList(){
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("bKash");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }


    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel data) {
        // Reset before sending so onEcoOrderData counts only this batch's replies.
        orderSuccessCount = 0;
        ecoCartList.clear();
        // Reloaded so the loop and the reply count both use the lines now stored.
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());

        for (int i = 0; i<ecoCartList.size(); i++){
            // The same "30" is sent on every line, in both the guest and the logged-in paths.
            String eco_date = "30";

            // Guest path: the user id comes from the customer-info reply, and point is sent as ""
            // where the logged-in path sends the line's point value.
            ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(),
                    "" , "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, data.getUserid(), eco_date, paymentMethod, transId,
                    agentId);

            // Debug output of the values for each line; nothing reads it.
            Log.d("infocheck" , unique_id +"  "+ ecoCartList.get(i).getEcoCartProductId() +"  "+ ecoCartList.get(i).getQuantity() +"  "+
                    ecoCartList.get(i).getPoint() +"  "+ ecoCartList.get(i).getSize() +"  "+ ecoCartList.get(i).getColor() +"  "+
                    ecoCartList.get(i).getSpecialPrice() +"  "+ ecoCartList.get(i).getEcoCartProductPrice() +"  "+ data.getUserid() +"  "+deviceId);

        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        // Both presenters report loading through the same dialog, so a show from one can be
        // dismissed by the other.
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String  message) {
        showSnackBar(message);
    }

    /**
     * Invoked from the layout. Guests must fill name, mobile, address and password; with the
     * refer field they are sent as the customer's details.
     */
    public void ecoOrderConfirm(View view) {
        // Read on every confirm even when the transaction id field is hidden, so it then carries
        // whatever the field last held, often "".
        transId = ecoCustomerTransactionId.getText().toString();

        // The login state is read at confirm time, not taken from the form's visibility set in
        // onCreate.
        if (!appSessionManager.isLoggedIn()){
            String name= ecoCustomerName.getText().toString();

            String mobileNumber=ecoCustomerMobile.getText().toString();

            String address=ecoCustomerAddress.getText().toString();

            String password=ecoCustomerPassword.getText().toString();

            String refer = ecoCustomerRefer.getText().toString();


            // Refer is optional; each of the four other fields must be non-empty or nothing is
            // sent.
            if(TextUtils.isEmpty(name) || TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(address)
                    || TextUtils.isEmpty(password)){
                showSnackBar("Name, Mobile Number , Address & Password are required!");
            }else {
                // The guest's details go first; onEcoCustomerInfoReqData then sends the order lines
                // under the user id the reply gives. A guest has no customer id yet, and the form
                // has no e-mail or zip code.
                ecoCustomerInfoPresenter.customerInfoDataResponse("", name, "", mobileNumber, address, password, refer, "");
            }
        }else {
            // Same reset and reload as in onEcoCustomerInfoReqData, so the reply count lines up
            // with the requests sent below.
            orderSuccessCount = 0;
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());

            for (int i = 0; i<ecoCartList.size(); i++){
                String eco_date = "30";

                // Logged-in path: the user id comes from the session.
                ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(),
                        ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId,
                        appSessionManager.getUserDetails().get("userid"), eco_date, paymentMethod, transId, agentId)
                ;
            }
        }

    }

    @Override
    public void onEcoOrderData(HashMap data) {
        // Example: with three cart lines the first two replies only raise the count to 1 and 2;
        // the third makes it 3, equal to the size, and only that reply is checked.
        ++orderSuccessCount;
        // Only the response that brings the count up to the number of cart lines decides the
        // outcome, and only its "error" value is read. The count must therefore match the lines
        // sent, which is why the count is zeroed and ecoCartList refilled before each send loop.
        if (orderSuccessCount==ecoCartList.size()){
            // The reply's "error" value is compared as text, so a code of "0" means success.
            if (data.get("error").toString().equals("0")) {
                showSnackBar("Order Confirmed!");

                // The cart is emptied before leaving, so returning to checkout shows no lines that
                // were already ordered.
                dbAdapter.removeEcoCart();

                Intent intent = new Intent(EcoCartCheckOutActivity.this, MainActivity.class);
                // unique_id goes along as the voucher, the same value every line of this order was
                // sent with.
                intent.putExtra("voucher", unique_id);
                intent.putExtra("checkActivity", "cartCheck");
                startActivity(intent);
            }else {
                showSnackBar("Something went wrong");
            }
        }


    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // Prefixing "" turns a null message into the text "null" instead of failing inside the
        // Toast.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel data) {
        // The database returns a count of changed rows; the list and adapter are refreshed only
        // when it is above zero.
        long qtyUpdate = dbAdapter.updateEcoCartQty(data);
        if (qtyUpdate> 0){
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Called from the layout; the cart is wiped only after the user taps "Yes", and "No" just
     * closes the dialog.
     */
    public void clearEcoCart(View view) {
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        dbAdapter.removeEcoCart();
                        Intent intent = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        // finish() takes this screen off the back stack, so Back from the shopping
                        // screen does not return to an empty checkout.
                        finish();
                        startActivity(intent);

                    }})
                .setNegativeButton("No", null).show();
    }

    /**
     * Shown on the screen's root view; snackbar_text is the Material Snackbar's own text view id,
     * which the code looks up to colour the message yellow.
     */
    private void showSnackBar(String message){

        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackView = snackbar.getView();
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the support action bar that the up press was handled by going back.
        onBackPressed();
        return true;
    }

    /**
     * Called from the layout; a logged-in user's tap does nothing.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }




    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data) {
        // The list is rebuilt from the reply with "Select Option" at position 0, so a spinner
        // position p names data entry p - 1.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i=0; i<data.size(); i++){
            paymentMethodList.add(data.get(i).getMethod());
        }


        ArrayAdapter<String> paymentMethodAdapter =new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,paymentMethodList);
        ecoPaymentSpinner.setAdapter(paymentMethodAdapter);

        // The listener holds the reply list, so the account numbers shown come from this reply.
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                int methodPosition=ecoPaymentSpinner.getSelectedItemPosition();
                // The chosen method's name is what the orders send; "Select Option" sends "".
                paymentMethod = methodPosition == 0 ? "" : paymentMethodList.get(methodPosition);

                // Positions 1 to 3 show both the account number and the transaction id field,
                // taking the account from data entries 0 to 2. Positions 4 and 5 show fixed labels
                // and hide the transaction field; other positions change nothing.
                switch (methodPosition) {
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        // Position 1 shows entry 0's account, following the p - 1 offset from
                        // "Select Option".
                        ecoCustomerPaymentNumber.setText(data.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(data.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(data.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        // No account is read from the reply here; only the label is shown.
                        ecoCustomerPaymentNumber.setText("Bank");
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }
}
