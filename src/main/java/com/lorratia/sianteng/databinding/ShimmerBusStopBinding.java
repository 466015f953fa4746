/*
 * Wraps the LinearLayoutCompat root of the shimmer_bus_stop layout and exposes no child fields.
 * Inflate creates the tree and hands its root to bind, which checks for null and casts it.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorratia.sianteng.R;

public final class ShimmerBusStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ShimmerBusStopBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so bind receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.shimmer_bus_stop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBusStopBinding bind(@NonNull View rootView) {
    // Guards against a null caller, because the annotation is not checked at runtime and a cast of
    // null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayoutCompat.
    return new ShimmerBusStopBinding((LinearLayoutCompat) rootView);
  }
}
