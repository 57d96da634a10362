/*
 * Shows one card per payment method, with a label and icon chosen by the method name, and reports
 * the tapped method's id to the OnclickGetId given to the constructor. Each bind also plays a
 * zoom-in animation on the card.
 */
package com.ixdelin.dream.activity.SelectMethod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.accountkit.internal.AccountKitController;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.SelectMethod.ModelClass.PaymentDetails;

import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {
    /**
     * getItemCount reads this list's size, so rows follow whatever the list holds when the adapter
     * is notified.
     */
    private List<PaymentDetails> paymentDetailsList;
    private Context mcontext;
    OnclickGetId onclickGetId;


    public VendorAdapter(Context mcontext, List<PaymentDetails> paymentDetailsList , OnclickGetId onclickGetId) {
        this.mcontext = mcontext;
        this.paymentDetailsList = paymentDetailsList;
        this.onclickGetId = onclickGetId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_method_show,
                parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VendorAdapter.ViewHolder holder, int position) {
        final PaymentDetails paymentDetails = paymentDetailsList.get(position);
        // The name must match one of five exact strings, case included; for any other name this
        // method sets neither the text nor the icon.
        if (paymentDetails.getMethod().equals("bKash")){
            holder.methodename.setText("bKash");
            // Glide loads the bundled drawable into the icon and shows the placeholder until it is
            // ready; the application context ties the request to the app rather than to a screen.
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.bkash).placeholder(R.drawable.placeholder).into(holder.imageViewMethodIcon);
        }else if (paymentDetails.getMethod().equals("Nagad")){
            holder.methodename.setText("Nagad");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.nogod).placeholder(R.drawable.placeholder).into(holder.imageViewMethodIcon);

        }else if (paymentDetails.getMethod().equals("Rocket")){
            holder.methodename.setText("Rocket");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.rocket).placeholder(R.drawable.placeholder).into(holder.imageViewMethodIcon);
        }else if (paymentDetails.getMethod().equals("Bank Account")){
            holder.methodename.setText("Bank Account");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_bank_pro).placeholder(R.drawable.placeholder).into(holder.imageViewMethodIcon);
        } else if (paymentDetails.getMethod().equals("By Cash")){
            holder.methodename.setText("By Cash");
            Glide.with(mcontext.getApplicationContext()).load(R.drawable.ic_cash_payment).placeholder(R.drawable.placeholder).into(holder.imageViewMethodIcon);
        }

        // Set again on every bind and capturing this row's item, so a recycled holder always
        // reports the id of the item it currently shows.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickGetId.getMethodId(paymentDetails.getId());
            }
        });
        // Loaded and started on every bind, so a card zooms in again each time it scrolls back
        // into view.
        Animation zoomIn = AnimationUtils.loadAnimation(AccountKitController.getApplicationContext(), R.anim.zoom_in);
        holder.cardView.startAnimation(zoomIn);
    }

    @Override
    public int getItemCount() {
        return paymentDetailsList.size();
    }


   /**
    * Finds the row's views once per inflated layout so that binds reuse them.
    */
   public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageViewMethodIcon;
        private TextView methodename;
        private LinearLayout click;
       private CardView cardView;

       public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewMethodIcon = itemView.findViewById(R.id.img_rowAboutUSProducts);
            methodename = itemView.findViewById(R.id.method_text);
            click = itemView.findViewById(R.id.click_lnr);
           cardView= itemView.findViewById(R.id.cardview);
        }
    }
}
