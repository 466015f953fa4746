// Stand-in for the Google Maps SDK: an empty stretch of a polyline pattern, length in pixels.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(TYPE_GAP, length);
    }
}
