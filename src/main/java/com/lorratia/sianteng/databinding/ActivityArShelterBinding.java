/*
 * Holds typed references to the views of the activity_ar_shelter layout, including a camera
 * container, two surface views, a radius seek bar with its labels, a progress bar and a retry
 * button. Instances are built only by bind, which the two inflate methods call after inflating.
 * bind checks fourteen children in a fixed order and throws for the first one absent. The root
 * doubles as container.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.lorratia.sianteng.util.ar.DrawSurfaceView;

public final class ActivityArShelterBinding implements ViewBinding {
  /**
   * The root of the layout; getRoot returns it, and the same object is passed in again as
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentSetRadius;

  @NonNull
  public final DrawSurfaceView drawSurfaceView;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final LinearLayout inflateLayout;

  @NonNull
  public final AppCompatTextView messageLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView radiusText;

  @NonNull
  public final AppCompatTextView radiusTextMax;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Takes the root plus fourteen views, all known to be non-null because bind checks each before
   * calling this.
   */
  private ActivityArShelterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraContainer, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat contentSetRadius, @NonNull DrawSurfaceView drawSurfaceView,
      @NonNull AppCompatImageView imageNav, @NonNull LinearLayout inflateLayout,
      @NonNull AppCompatTextView messageLocation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView radiusText, @NonNull AppCompatTextView radiusTextMax,
      @NonNull Button retryButton, @NonNull SeekBar seekBar, @NonNull SurfaceView surfaceView,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.container = container;
    this.contentSetRadius = contentSetRadius;
    this.drawSurfaceView = drawSurfaceView;
    this.imageNav = imageNav;
    this.inflateLayout = inflateLayout;
    this.messageLocation = messageLocation;
    this.progressBar = progressBar;
    this.radiusText = radiusText;
    this.radiusTextMax = radiusTextMax;
    this.retryButton = retryButton;
    this.seekBar = seekBar;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArShelterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params. Callers then set it as content or add it
    // to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArShelterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. The parent still shapes layout params, and
    // attachment is done afterwards with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ar_shelter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArShelterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // cameraContainer is checked before container is set. The order only decides which ID is
      // reported when several views are missing at once.
      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentSetRadius;
      LinearLayoutCompat contentSetRadius = ViewBindings.findChildViewById(rootView, id);
      if (contentSetRadius == null) {
        break missingId;
      }

      id = R.id.drawSurfaceView;
      // The lookup result is assigned to the declared type, so a view with this ID but of another
      // class throws ClassCastException rather than breaking to the error.
      DrawSurfaceView drawSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (drawSurfaceView == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.inflateLayout;
      LinearLayout inflateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inflateLayout == null) {
        break missingId;
      }

      id = R.id.messageLocation;
      AppCompatTextView messageLocation = ViewBindings.findChildViewById(rootView, id);
      if (messageLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radiusText;
      AppCompatTextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.radiusTextMax;
      AppCompatTextView radiusTextMax = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextMax == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // Looked up separately from drawSurfaceView. Each needs its own ID, and either one missing
      // stops binding.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and container receive the same object, cast once for each parameter.
      return new ActivityArShelterBinding((RelativeLayout) rootView, cameraContainer, container,
          contentSetRadius, drawSurfaceView, imageNav, inflateLayout, messageLocation, progressBar,
          radiusText, radiusTextMax, retryButton, seekBar, surfaceView, toolbar);
    }
    // getResourceName gives a name such as package:id/toolbar when toolbar alone was missing. This
    // makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
