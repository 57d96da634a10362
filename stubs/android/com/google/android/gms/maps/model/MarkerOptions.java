package com.google.android.gms.maps.model;

/** Stands in for Google Play services (not on this host): a marker's place and title. */
public class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /** "lat,lon", then the title when there is one. */
    @Override
    public String toString() {
        return title == null ? String.valueOf(position) : position + " " + title;
    }
}
