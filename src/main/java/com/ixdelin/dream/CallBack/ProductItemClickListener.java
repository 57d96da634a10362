/*
 * Passes a product's id, name, image and price, all as strings.
 */
package com.ixdelin.dream.CallBack;

public interface ProductItemClickListener {
    void onProductItemAddListner(String ecocartProductId,String ecocartProductName,String ecocartProductImage,String ecocartProductPrice);
}
