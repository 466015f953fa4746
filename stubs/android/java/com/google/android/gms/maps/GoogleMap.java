// Stand-in for the Google Maps SDK: the map; it keeps the markers, polylines, camera, padding and settings, draws them on its view and calls the app's listeners back.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface InfoWindowAdapter {
        @Nullable
        View getInfoContents(@NonNull Marker marker);

        @Nullable
        View getInfoWindow(@NonNull Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@NonNull Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(@NonNull Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    /**
     * These bounds are fixed in this stub, while Google Maps varies the zoom limits with map type
     * and location.
     */
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final long ANIMATION_MILLIS = 300L;
    private static final long FRAME_MILLIS = 16L;

    final MapSurface surface;
    final int[] padding = new int[4];
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0.0, 0.0), MIN_ZOOM);
    private int cameraMoves;
    private int nextId;
    private Marker infoWindowMarker;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowCloseListener onInfoWindowCloseListener;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;

    GoogleMap(Context context) {
        surface = new MapSurface(context, this);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    float density() {
        return surface.getResources().getDisplayMetrics().density;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @NonNull
    public Projection getProjection() {
        return new Projection(camera, surface.getWidth(), surface.getHeight(), padding, density());
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Nullable
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(markerHost, "m" + nextId++, options);
        markers.add(marker);
        surface.addMarker(marker);
        return marker;
    }

    @NonNull
    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(polylineHost, options);
        polylines.add(polyline);
        surface.invalidateLines();
        return polyline;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition to = update.move.from(this);
        int move = ++cameraMoves;
        setCamera(to);
        idleAfter(move);
    }

    /** Moves the camera over 300 ms, a step a frame; a later move or animation takes over from it. */
    public void animateCamera(@NonNull CameraUpdate update) {
        CameraPosition from = camera;
        CameraPosition to = update.move.from(this);
        int move = ++cameraMoves;
        long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (move != cameraMoves) return;
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) ANIMATION_MILLIS);
                setCamera(CameraPosition.fromLatLngZoom(
                        new LatLng(from.target.latitude + (to.target.latitude - from.target.latitude) * t,
                                from.target.longitude + (to.target.longitude - from.target.longitude) * t),
                        from.zoom + (to.zoom - from.zoom) * t));
                if (t < 1f) handler.postDelayed(this, FRAME_MILLIS);
                else idleAfter(move);
            }
        });
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        surface.onCameraChanged();
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
    }

    private void idleAfter(int move) {
        handler.post(() -> {
            if (move == cameraMoves && onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        surface.onCameraChanged();
    }

    public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener listener) {
        onInfoWindowCloseListener = listener;
    }

    public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    /** A tap on a marker: the app's listener first; unless it takes the tap, the info window opens and the camera centres the marker. */
    void onMarkerTapped(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
        markerHost.showInfoWindow(marker);
        animateCamera(new CameraUpdate(map -> CameraPosition.fromLatLngZoom(marker.getPosition(), camera.zoom)));
    }

    void onInfoWindowTapped() {
        if (infoWindowMarker != null && onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    /** A tap on the map itself closes the open info window. */
    void onMapTapped() {
        if (infoWindowMarker != null) markerHost.hideInfoWindow(infoWindowMarker);
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void onMarkerChanged(@NonNull Marker marker) {
            surface.updateMarker(marker);
        }

        @Override
        public void onMarkerRemoved(@NonNull Marker marker) {
            if (!markers.remove(marker)) return;
            if (marker == infoWindowMarker) hideInfoWindow(marker);
            surface.removeMarker(marker);
        }

        /** The adapter's window first, then its contents in a plain frame; with neither, no window (these markers have no title). */
        @Override
        public void showInfoWindow(@NonNull Marker marker) {
            if (!markers.contains(marker) || !marker.isVisible()) return;
            // Without an adapter, this stub opens no window at all, where Google Maps draws its
            // default window from the marker's title and snippet.
            View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
            boolean framed = false;
            if (window == null && infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoContents(marker);
                framed = true;
            }
            if (infoWindowMarker != null && infoWindowMarker != marker) hideInfoWindow(infoWindowMarker);
            if (window == null) return;
            infoWindowMarker = marker;
            surface.showInfoWindow(window, framed);
        }

        @Override
        public void hideInfoWindow(@NonNull Marker marker) {
            if (marker != infoWindowMarker) return;
            infoWindowMarker = null;
            surface.hideInfoWindow();
            if (onInfoWindowCloseListener != null) onInfoWindowCloseListener.onInfoWindowClose(marker);
        }

        @Override
        public boolean isInfoWindowShown(@NonNull Marker marker) {
            return marker == infoWindowMarker;
        }
    };

    private final Polyline.Host polylineHost = new Polyline.Host() {
        @Override
        public void onPolylineRemoved(@NonNull Polyline polyline) {
            if (polylines.remove(polyline)) surface.invalidateLines();
        }
    };
}
