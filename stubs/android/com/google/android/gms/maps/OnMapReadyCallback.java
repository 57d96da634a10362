package com.google.android.gms.maps;

/** Stands in for Google Play services (not on this host): told when the map is ready. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
