package com.ixdelin.dream.tracking;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.fragments.TrackNowFragment;
import com.ixdelin.dream.products.TileTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The map needs Google Play services, which no machine here has, so getMapAsync never answers:
 * the test hands the fragment a GoogleMap over a recording delegate and follows the marker code
 * to its map calls (clear, addMarker, animateCamera).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackNowTest extends TileTestBase {

    /** The map calls in order: "clear", or "marker title @ lat,lon". */
    private final List<String> calls = new ArrayList<>();

    private GoogleMap recordingMap() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICameraUpdateFactoryDelegate.class}, (p, m, a) -> ObjectWrapper.wrap(a)));
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (p, m, a) -> {
                    if (m.getName().equals("clear")) {
                        calls.add("clear");
                    } else if (m.getName().equals("addMarker")) {
                        MarkerOptions o = (MarkerOptions) a[0];
                        calls.add(o.getTitle() + " @ " + o.getPosition().latitude + "," + o.getPosition().longitude);
                    }
                    return null;
                }));
    }

    private static void tap(RecyclerView list, int i) {
        row(list, i, R.id.row_EmployeeList_EmployeeName);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void employeesAndTheirLivePositions() {
        MainActivity main = clickTile("Live Tracking");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer) instanceof TrackNowFragment);
        TrackNowFragment page = (TrackNowFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer);
        RecyclerView employees = page.getView().findViewById(R.id.rv_EmployeeLiveTrack);
        waitFor(() -> employees.getAdapter().getItemCount() == 4);
        assertEquals("Nasrin Akter", text(employees, 1, R.id.row_EmployeeList_EmployeeName));
        assertEquals("Agent", text(employees, 3, R.id.row_Employee_EmployeeDesignation));

        // Every employee with a position gets a marker at it (the one with none is only logged).
        page.onMapReady(recordingMap());
        waitFor(() -> calls.size() == 3);
        assertEquals("[clear, Karim Hasan || 2026-12-17 10:30 @ 23.8103,90.4125, Nasrin Akter || 2026-12-17 11:05 @ 22.3569,91.7832]",
                calls.toString());

        // A tapped employee: his own position alone, or "Data not available.".
        calls.clear();
        tap(employees, 3);
        waitFor(() -> calls.size() == 2);
        assertEquals("[clear, Sumon Das || 2026-12-17 09:45 @ 24.3636,88.6241]", calls.toString());
        calls.clear();
        tap(employees, 2);
        waitFor(() -> "Data not available.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[clear]", calls.toString());
    }
}
