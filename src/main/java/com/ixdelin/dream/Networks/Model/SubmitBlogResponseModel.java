/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.ixdelin.dream.Networks.Model;

public class SubmitBlogResponseModel {
}
