/*
 * View callbacks for the training request form; the result data is a raw HashMap, so its key and
 * value types are unchecked.
 */
package com.ixdelin.dream.interfaces;

import java.util.HashMap;

public interface OnTrainingRequestFormView {
    public void onTrainingRequestFormStartLoading();
    public void onTrainingRequestFormShowMessage(String message);
    public void onTrainingRequestFormData(HashMap hashMap);
    public void onTrainingRequestFormStopLoading();
}
