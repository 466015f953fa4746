// Stand-in for the Google Maps SDK: the image a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The renderer's own: the image to draw. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }
}
