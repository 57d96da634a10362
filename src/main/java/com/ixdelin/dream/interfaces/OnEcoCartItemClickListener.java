/*
 * Cart item callbacks that take a total price String, an EcoCartListModel for quantity updates,
 * and an int cart id for removal.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void setTotalPrice(String price);
    void updateEcoCartQty(EcoCartListModel ecoCartListModel);
    void removeSingleEcoCart(int cartId);
}
