// Stand-in for the Google Maps SDK: a drawn stretch of a polyline pattern, length in pixels.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(TYPE_DASH, length);
    }
}
