// Stand-in for the Google Maps SDK: a line drawn on the map; it keeps its points and stroke and leaves the map when removed.
package com.google.android.gms.maps.model;

import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    /** The renderer's own: the map that draws this polyline. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface Host {
        void onPolylineRemoved(@NonNull Polyline polyline);
    }

    private final Host host;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<PatternItem> pattern;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Polyline(@NonNull Host host, @NonNull PolylineOptions options) {
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.pattern = options.pattern;
    }

    @NonNull
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    @Nullable
    public List<PatternItem> getPattern() {
        return pattern;
    }

    /** The renderer's own: the stroke pattern as a path effect, null for a solid line. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    public PathEffect pathEffect() {
        if (pattern == null || pattern.isEmpty()) return null;
        List<Float> intervals = new ArrayList<>();
        for (PatternItem item : pattern) {
            boolean drawn = item.type != PatternItem.TYPE_GAP;
            // Intervals alternate on, off: two of a kind in a row are joined by a zero-length other.
            if ((intervals.size() % 2 == 0) != drawn) intervals.add(0f);
            intervals.add(item.type == PatternItem.TYPE_DOT ? 0.01f : item.length);
        }
        if (intervals.size() % 2 == 1) intervals.add(0f);
        float[] array = new float[intervals.size()];
        for (int i = 0; i < array.length; i++) array[i] = intervals.get(i);
        return new DashPathEffect(array, 0f);
    }

    public void remove() {
        host.onPolylineRemoved(this);
    }
}
