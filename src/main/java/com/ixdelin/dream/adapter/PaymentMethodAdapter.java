/*
 * Supplies the rows of a payment-method spinner or list, each showing an icon and a name. Both the
 * closed view and the drop-down entries come from initView, so they look the same. initView reuses
 * a recycled row when one is passed in and inflates payment_carriers_name otherwise.
 */
package com.ixdelin.dream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.model.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodAdapter extends ArrayAdapter<PaymentMethod> {
    public PaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        // Passes 0 as the resource id because this adapter never lets ArrayAdapter inflate its own
        // layout; initView inflates every row.
        super(context, 0, paymentMethods);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_carriers_name, parent, false);
        }

        ImageView paymentMethodIcon = convertView.findViewById(R.id.payment_method_icon);
        TextView paymentMethodName = convertView.findViewById(R.id.payment_method_name);

        PaymentMethod paymentMethod = getItem(position);
        // A null item leaves the reused row's old icon and text in place rather than clearing
        // them.
        if (paymentMethod != null) {
            paymentMethodIcon.setImageResource(paymentMethod.getPaymentMethodImage());
            paymentMethodName.setText(paymentMethod.getPaymentMethodName());
        }
        return convertView;
    }
}
