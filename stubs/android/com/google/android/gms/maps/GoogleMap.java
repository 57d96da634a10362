package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google Play services (not on this host): keeps the markers and the camera target
 * and shows them as text on the map fragment's view, one marker a line; no tiles are drawn.
 */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;
    TextView view;

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void clear() {
        markers.clear();
        show();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    void show() {
        if (view != null) {
            StringBuilder text = new StringBuilder();
            for (MarkerOptions marker : markers) {
                text.append(marker).append('\n');
            }
            if (camera != null) {
                text.append("Camera: ").append(camera.target).append(" zoom ").append(camera.zoom);
            }
            view.setText(text);
        }
    }
}
