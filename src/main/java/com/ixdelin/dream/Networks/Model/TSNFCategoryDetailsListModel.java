package com.ixdelin.dream.Networks.Model;

/**
 * One item of a training-service category's details.
 * Only named as the element type of a view interface's list; no code reads a member of it,
 * so it has none.
 */
public class TSNFCategoryDetailsListModel {
}
