package com.ixdelin.dream.Networks.Model;

/**
 * One training-service news item.
 * Only named as the element type of a view interface's list; no code reads a member of it,
 * so it has none.
 */
public class TrainingServiceNewsListModel {
}
