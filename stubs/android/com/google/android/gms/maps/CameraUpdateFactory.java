package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Google Play services (not on this host): builds camera moves. */
public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
