// Stand-in for the Google Maps SDK: a dot in a polyline pattern, as wide as the line.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(TYPE_DOT, 0f);
    }
}
