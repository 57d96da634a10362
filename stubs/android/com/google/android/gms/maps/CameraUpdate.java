package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Google Play services (not on this host): where the camera is to go. */
public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
