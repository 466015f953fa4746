// Stand-in for the Google Maps SDK: the map's view; it draws the polylines, shows each marker as an image view and the open info window above its marker.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A marker's view has the marker as its tag and a click on it is a tap on the marker; the info
 * window is the adapter's view inside a frame, and a click on the frame is a tap on the window, as
 * the SDK draws the window as one picture; a click on the map elsewhere closes the window.
 */
@SuppressLint("ViewConstructor")
final class MapSurface extends FrameLayout {
    private final GoogleMap map;
    private final Map<Marker, ImageView> markerViews = new HashMap<>();
    private final View lines;
    private FrameLayout infoWindow;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setOnClickListener(v -> map.onMapTapped());
        lines = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                Projection projection = map.getProjection();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                for (Polyline polyline : map.polylines) {
                    List<LatLng> points = polyline.getPoints();
                    Path path = new Path();
                    for (int i = 0; i < points.size(); i++) {
                        Point p = projection.toScreenLocation(points.get(i));
                        if (i == 0) path.moveTo(p.x, p.y);
                        else path.lineTo(p.x, p.y);
                    }
                    paint.setColor(polyline.getColor());
                    paint.setStrokeWidth(polyline.getWidth());
                    paint.setPathEffect(polyline.pathEffect());
                    canvas.drawPath(path, paint);
                }
            }
        };
        addView(lines, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // No map tiles are drawn here, only this grey background under the polylines and markers,
        // whereas the Maps SDK renders the map itself.
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
    }

    void addMarker(Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setTag(marker);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setOnClickListener(v -> map.onMarkerTapped(marker));
        markerViews.put(marker, view);
        addView(view, infoWindow == null ? getChildCount() : indexOfChild(infoWindow),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        updateMarker(marker);
    }

    void updateMarker(Marker marker) {
        ImageView view = markerViews.get(marker);
        if (view == null) return;
        // A marker with no icon shows no image here, whereas the Maps SDK draws its default pin
        // for it.
        view.setImageBitmap(marker.getIcon() != null ? marker.getIcon().getBitmap() : null);
        // A marker with no image still takes taps over a 48 dp square.
        int touch = marker.getIcon() != null ? 0 : Math.round(48 * getResources().getDisplayMetrics().density);
        view.setMinimumWidth(touch);
        view.setMinimumHeight(touch);
        view.setRotation(marker.getRotation());
        view.setVisibility(marker.isVisible() ? VISIBLE : GONE);
        requestLayout();
    }

    void removeMarker(Marker marker) {
        View view = markerViews.remove(marker);
        if (view != null) removeView(view);
    }

    void showInfoWindow(View window, boolean framed) {
        hideInfoWindow();
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        infoWindow = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        // The Maps SDK wraps info contents in its default bubble with a pointer to the marker;
        // here the frame is a plain white box with 8 dp padding.
        if (framed) {
            int pad = Math.round(8 * getResources().getDisplayMetrics().density);
            infoWindow.setPadding(pad, pad, pad, pad);
            infoWindow.setBackgroundColor(Color.WHITE);
        }
        infoWindow.addView(window);
        infoWindow.setOnClickListener(v -> map.onInfoWindowTapped());
        addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
    }

    void invalidateLines() {
        lines.invalidate();
    }

    void onCameraChanged() {
        lines.invalidate();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        // Each image hangs from its marker's point by the middle of its bottom edge.
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            ImageView view = entry.getValue();
            Point p = projection.toScreenLocation(entry.getKey().getPosition());
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            view.layout(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
            view.setPivotX(w / 2f);
            view.setPivotY(h);
        }
        Marker marker = map.infoWindowMarker();
        if (infoWindow != null && marker != null) {
            Point p = projection.toScreenLocation(marker.getPosition());
            ImageView markerView = markerViews.get(marker);
            int above = markerView != null ? markerView.getMeasuredHeight() : 0;
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            infoWindow.layout(p.x - w / 2, p.y - above - h, p.x - w / 2 + w, p.y - above);
        }
    }
}
