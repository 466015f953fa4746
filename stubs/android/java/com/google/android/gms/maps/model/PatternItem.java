// Stand-in for the Google Maps SDK: one element of a polyline's stroke pattern (a dash, a gap or a dot).
package com.google.android.gms.maps.model;

public class PatternItem {
    static final int TYPE_DASH = 0;
    static final int TYPE_DOT = 1;
    static final int TYPE_GAP = 2;

    final int type;
    final float length;

    PatternItem(int type, float length) {
        if (length < 0f) throw new IllegalArgumentException("Invalid PatternItem: type=" + type + " length=" + length);
        this.type = type;
        this.length = length;
    }
}
