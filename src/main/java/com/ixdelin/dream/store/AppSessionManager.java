/*
 * Wraps one private SharedPreferences file. Every write method puts its values on a single shared
 * editor and calls commit, and every read goes through pref with a default. Login details and
 * company details are written by separate calls into the same file, and getUserDetails returns
 * both together; geo data and the SMS flag use their own keys and getters.
 */
package com.ixdelin.dream.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The member's session, kept in SharedPreferences: the login details, the company details of the
 * home page, the stored geo position and the background SMS setting. Absent values read as null.
 */
public class AppSessionManager {

    private static final String PREF_NAME = "MemberAppSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String BACKGROUND_SMS = "BackgroundSMS";

    /**
     * These are the keys getUserDetails returns, each mapped to null when absent. The company keys
     * are here too, while GeoLatlon and GeoRange are read only through getGeoDetails.
     */
    private static final String[] USER_KEYS = {"userid", "UserName", "UserPass", "fcmToken", "UserCategory",
            "userFullName", "userAddress", "instituteName", "baseURL", "userImage", "userMobile",
            "company_logo", "company_address", "company_phone", "company_email"};

    private SharedPreferences pref;
    /**
     * One editor serves all calls; because each write method commits before returning, no pending
     * put carries into the next call.
     */
    private SharedPreferences.Editor editor;

    public AppSessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Leaves the company keys as they are, so details stored before a new login stay in
     * getUserDetails.
     */
    public void createLoginSession(String id, String userName, String userPass, String fcmToken, String category,
                                   String fullName, String address, String instituteName, String baseURL,
                                   String imageUrl, String mobile) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString("userid", id);
        editor.putString("UserName", userName);
        editor.putString("UserPass", userPass);
        editor.putString("fcmToken", fcmToken);
        editor.putString("UserCategory", category);
        editor.putString("userFullName", fullName);
        editor.putString("userAddress", address);
        editor.putString("instituteName", instituteName);
        editor.putString("baseURL", baseURL);
        editor.putString("userImage", imageUrl);
        editor.putString("userMobile", mobile);
        // commit writes synchronously, so a read right after this call sees the new session.
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : USER_KEYS) {
            user.put(key, pref.getString(key, null));
        }
        return user;
    }

    public void storeCompanyDetails(String logo, String address, String phone, String email) {
        editor.putString("company_logo", logo);
        editor.putString("company_address", address);
        editor.putString("company_phone", phone);
        editor.putString("company_email", email);
        editor.commit();
    }

    public void storeGeoData(String geo, String range) {
        editor.putString("GeoLatlon", geo);
        editor.putString("GeoRange", range);
        editor.commit();
    }

    /**
     * Identical to storeGeoData: both overwrite the two geo keys.
     */
    public void updateGeoData(String geo, String range) {
        storeGeoData(geo, range);
    }

    public HashMap<String, String> getGeoDetails() {
        HashMap<String, String> geo = new HashMap<>();
        geo.put("GeoLatlon", pref.getString("GeoLatlon", null));
        geo.put("GeoRange", pref.getString("GeoRange", null));
        return geo;
    }

    public boolean isLoggedIn() {
        // Returns false before any login and again after logoutUser.
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void smsEnableDisable(boolean enable) {
        editor.putBoolean(BACKGROUND_SMS, enable);
        editor.commit();
    }

    public boolean isBackgroundSMSSystemEnable() {
        // Stays off until smsEnableDisable(true) has been stored, and is off again after
        // logoutUser.
        return pref.getBoolean(BACKGROUND_SMS, false);
    }

    /**
     * Clears the session only; the caller opens the login screen.
     */
    public void logoutUser() {
        // clear drops every key in the file, so geo data, company details and the SMS setting go
        // along with the login.
        editor.clear();
        editor.commit();
    }
}
