/*
 * Shows one position handed over by the launching screen on a map. onCreate styles the status bar,
 * sets up a toolbar with an up arrow, keeps the two coordinate extras as text and asks the map
 * fragment for its map. onMapReady then parses the text, moves the camera there and drops a
 * marker. The extras must be read before the map is requested, since onMapReady depends on them.
 */
package com.ixdelin.dream.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdelin.dream.R;

/**
 * Shows the last place a tracked member reported (extras "lat" and "longe") as a marker on the
 * map.
 */
public class TrackNowActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private String latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_now);

        // setStatusBarColor exists only from API 21 on, and the flag lets the window paint the
        // status bar background so the color can show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_trackNow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Tracking");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both extras must hold decimal text such as "23.81", because onMapReady passes them
        // straight to Double.parseDouble.
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("longe");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_trackNow);
        // The layout must hold map_trackNow as a SupportMapFragment for this cast to work;
        // getMapAsync calls onMapReady once the map can be used.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        mMap.addMarker(markerOptions);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key and returns to the screen that opened
        // this one.
        onBackPressed();
        return true;
    }
}
