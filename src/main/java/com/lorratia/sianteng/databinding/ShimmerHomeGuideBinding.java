/*
 * Holds the inflated R.layout.shimmer_home_guide tree: a LinearLayoutCompat root plus the children
 * with ids arrow and image. The inflate methods build the views, and bind resolves the children in
 * a fixed order, failing on the first missing one. Callers reach the root through getRoot.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ShimmerHomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View image;

  private ShimmerHomeGuideBinding(@NonNull LinearLayoutCompat rootView, @NonNull View arrow,
      @NonNull View image) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach, then calling addView, means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shimmer_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHomeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // After a break, id still holds the id that failed, which turns into its resource name for
      // the message. For example, a layout lacking image reports R.id.image.
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayoutCompat.
      return new ShimmerHomeGuideBinding((LinearLayoutCompat) rootView, arrow, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
