/*
 * Wraps the view tree inflated from R.layout.shimmer_direction_route, holding its root
 * RelativeLayout and the children with ids arrow and imageView as final fields. Both inflate
 * overloads finish in bind, which does all the child lookups. The constructor is private, so an
 * instance exists only when bind found both children.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ShimmerDirectionRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View imageView;

  private ShimmerDirectionRouteBinding(@NonNull RelativeLayout rootView, @NonNull View arrow,
      @NonNull View imageView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDirectionRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDirectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. parent
    // must therefore be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.shimmer_direction_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDirectionRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was missing.
      // For example, with arrow present and imageView absent, the exception cites imageView.
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ShimmerDirectionRouteBinding((RelativeLayout) rootView, arrow, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
