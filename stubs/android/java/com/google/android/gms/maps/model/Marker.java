// Stand-in for the Google Maps SDK: a marker on the map; it keeps its state and tells the map (its host) of each change.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Unlike the SDK's Marker, this stub has no title, snippet, alpha, anchor, z-index or dragging,
 * and its equality is identity, not the SDK's comparison by marker.
 */
public final class Marker {
    /** The renderer's own: the map that draws this marker and its info window. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public interface Host {
        void onMarkerChanged(@NonNull Marker marker);
        void onMarkerRemoved(@NonNull Marker marker);
        void showInfoWindow(@NonNull Marker marker);
        void hideInfoWindow(@NonNull Marker marker);
        boolean isInfoWindowShown(@NonNull Marker marker);
    }

    private final Host host;
    private final String id;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private boolean visible;
    private Object tag;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Marker(@NonNull Host host, @NonNull String id, @NonNull MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.host = host;
        this.id = id;
        this.position = options.position;
        this.icon = options.icon;
        // The options' flat flag is not copied, so this stub has no isFlat, unlike the SDK's
        // Marker.
        this.rotation = options.rotation;
        this.visible = options.visible;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(@NonNull LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latlng;
        host.onMarkerChanged(this);
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        host.onMarkerChanged(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) host.hideInfoWindow(this);
        host.onMarkerChanged(this);
    }

    public void setIcon(@Nullable BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
        host.onMarkerChanged(this);
    }

    /** The renderer's own: the image to draw, null for none. */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }

    public void remove() {
        host.onMarkerRemoved(this);
    }
}
