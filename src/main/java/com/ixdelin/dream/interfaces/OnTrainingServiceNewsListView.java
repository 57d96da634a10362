/*
 * View callbacks for the training, service and news list: loading start and stop, a message, and a
 * List of TrainingServiceNewsListModel items.
 */
package com.ixdelin.dream.interfaces;

import com.ixdelin.dream.Networks.Model.TrainingServiceNewsListModel;

import java.util.List;

public interface OnTrainingServiceNewsListView {

    public void onTrainingServiceNewsStartLoading();
    public void onTrainingServiceNewsShowMessage(String message);
    public void onTrainingServiceNewsResponseData(List<TrainingServiceNewsListModel> trainingServiceNewsListModelList);
    public void onTrainingServiceNewsStopLoading();
}
