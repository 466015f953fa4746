// Stand-in for the Google Maps SDK: converts between map points and screen pixels (Web Mercator, 256 dp tiles) for the camera of the moment.
package com.google.android.gms.maps;

import android.graphics.Point;
import androidx.annotation.NonNull;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final double worldSize;
    private final double targetX;
    private final double targetY;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        worldSize = worldSize(camera.zoom, density);
        targetX = x(camera.target.longitude, worldSize);
        targetY = y(camera.target.latitude, worldSize);
        // The camera target sits at the centre of the map less its padding.
        centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    @NonNull
    public Point toScreenLocation(@NonNull LatLng location) {
        double dx = x(location.longitude, worldSize) - targetX;
        // The nearer copy of the world, across the antimeridian if need be.
        if (dx > worldSize / 2) dx -= worldSize;
        else if (dx < -worldSize / 2) dx += worldSize;
        double dy = y(location.latitude, worldSize) - targetY;
        return new Point((int) Math.round(centerX + dx), (int) Math.round(centerY + dy));
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull Point point) {
        double px = targetX + (point.x - centerX);
        double py = Math.max(0.0, Math.min(worldSize, targetY + (point.y - centerY)));
        return new LatLng(latitude(py, worldSize), px / worldSize * 360.0 - 180.0);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static double x(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    static double y(double latitude, double worldSize) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    static double latitude(double y, double worldSize) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
    }
}
