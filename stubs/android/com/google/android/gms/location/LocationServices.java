package com.google.android.gms.location;

import android.app.Activity;

/** Stands in for Google Play services (not on this host): hands out the location client. */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
