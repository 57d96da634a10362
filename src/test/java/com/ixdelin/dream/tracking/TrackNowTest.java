/*
 * Tests for the Live Tracking page reached from a home tile. The page lists employees above a map
 * whose text shows one line per marker (position, name and time), followed by a Camera line.
 * openLiveTracking stores the list and map views in fields once the page has loaded, and both
 * tests read them from there.
 */
package com.ixdelin.dream.tracking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.dream.R;
import com.ixdelin.dream.activity.MainActivity;
import com.ixdelin.dream.fragments.TrackNowFragment;
import com.ixdelin.dream.products.TileTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Live Tracking tile: the employees above the map, which shows its markers as text. */
@RunWith(RobolectricTestRunner.class)
public class TrackNowTest extends TileTestBase {

    /**
     * Set by openLiveTracking, which each test calls first.
     */
    private RecyclerView employees;
    private TextView map;

    private void openLiveTracking() {
        MainActivity main = clickTile("Live Tracking");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer) instanceof TrackNowFragment);
        View page = main.getSupportFragmentManager().findFragmentById(R.id.fl_MainContainer).getView();
        employees = page.findViewById(R.id.rv_EmployeeLiveTrack);
        map = page.findViewById(R.id.map_employeeLiveTrack);
        // Waiting for four employees and the Camera line lets loading finish before any text is
        // read.
        waitFor(() -> employees.getAdapter().getItemCount() == 4 && map.getText().toString().contains("Camera"));
    }

    @Test
    public void employeesAndAMarkerForEachWithAPosition() {
        openLiveTracking();
        // Four employees give only two marker lines here, and the camera sits at the coordinates
        // of the last one.
        assertEquals("Nasrin Akter", text(employees, 1, R.id.row_EmployeeList_EmployeeName));
        assertEquals("Agent", text(employees, 3, R.id.row_Employee_EmployeeDesignation));
        // The employee with no position is only logged.
        assertEquals("23.8103,90.4125 Karim Hasan || 2026-12-17 10:30\n22.3569,91.7832 Nasrin Akter || 2026-12-17 11:05\n"
                + "Camera: 22.3569,91.7832 zoom 15.0", map.getText().toString());
    }

    @Test
    public void aTappedEmployeesMarkerAloneOrDataNotAvailable() {
        openLiveTracking();
        row(employees, 3, R.id.row_EmployeeList_EmployeeName);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // call comes first.
        employees.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> map.getText().toString().contains("Sumon"));
        // Tapping an employee who has a position leaves only that marker and moves the camera to
        // it.
        assertEquals("24.3636,88.6241 Sumon Das || 2026-12-17 09:45\nCamera: 24.3636,88.6241 zoom 15.0", map.getText().toString());

        row(employees, 2, R.id.row_EmployeeList_EmployeeName);
        employees.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> "Data not available.".equals(ShadowToast.getTextOfLatestToast()));
        // For an employee without data, a toast appears, the markers are cleared and the camera
        // stays where it was.
        assertEquals("Camera: 24.3636,88.6241 zoom 15.0", map.getText().toString());
    }
}
