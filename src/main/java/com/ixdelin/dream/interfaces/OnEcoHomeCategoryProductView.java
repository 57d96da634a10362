/*
 * View callbacks for home category products; the data arrives as HomeCategoryListModel from the
 * model package, not as the Networks.Model types that sibling views use.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.model.HomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryProductView {
    public void onEcoHomeCategoryProductStartLoading();
    public void onEcoHomeCategoryProductShowMessage(String message);
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> homeCategoryListModelList);
    public void onEcoHomeCategoryProductStopLoading();
}
