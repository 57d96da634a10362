package com.ixdelin.dream.Networks.Model;

/**
 * One row of a franchise account list.
 * Only named as the element type of a view interface's list; no code reads a member of it,
 * so it has none.
 */
public class FranchiseAccountDataListModel {
}
