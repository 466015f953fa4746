// Stand-in for the Google Maps SDK: camera moves to a point at a zoom, or to fit a rectangle in the map's view.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        // Zoom is held to this stub's fixed range of 2 to 21, where Google Maps uses the map's own
        // zoom bounds, which depend on map type and location.
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(latLng, GoogleMap.clampZoom(zoom)));
    }

    @NonNull
    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.surface.getWidth();
            int height = map.surface.getHeight();
            if (width == 0 || height == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            int[] inset = map.padding;
            double fitWidth = Math.max(1, width - inset[0] - inset[2] - 2 * padding);
            double fitHeight = Math.max(1, height - inset[1] - inset[3] - 2 * padding);
            // Spans at zoom 0, where the world is 256 dp wide; each zoom level doubles them.
            double world = Projection.worldSize(0f, map.density());
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double lngSpan = east >= west ? east - west : east - west + 360.0;
            double north = Projection.y(bounds.northeast.latitude, world);
            double south = Projection.y(bounds.southwest.latitude, world);
            double spanX = lngSpan / 360.0 * world;
            double spanY = south - north;
            double zoomX = spanX > 0 ? Math.log(fitWidth / spanX) / Math.log(2) : GoogleMap.MAX_ZOOM;
            double zoomY = spanY > 0 ? Math.log(fitHeight / spanY) / Math.log(2) : GoogleMap.MAX_ZOOM;
            LatLng center = new LatLng(Projection.latitude((north + south) / 2, world), west + lngSpan / 2);
            return CameraPosition.fromLatLngZoom(center, GoogleMap.clampZoom((float) Math.min(zoomX, zoomY)));
        });
    }
}
