package com.ixdelin.dream;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's own Filter.filter, as on a device: performFiltering on the filter's worker thread,
 * publishResults posted to the main looper. Robolectric's default shadow runs both at once on the
 * calling thread.
 */
@Implements(Filter.class)
public class ThreadedFilter {
    @RealObject
    private Filter realObject;

    @Implementation
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        reflector(FilterReflector.class, realObject).filter(constraint, listener);
    }

    @ForType(Filter.class)
    interface FilterReflector {
        @Direct
        void filter(CharSequence constraint, Filter.FilterListener listener);
    }
}
