/*
 * Wraps the view tree of R.layout.shimmer_feedback, keeping its LinearLayoutCompat root and the
 * children with ids arrow and imageView. Inflation and binding share one path: both inflate forms
 * call bind, which looks up the two children in order. bind throws if either child is missing, so
 * it never returns a partly filled binding.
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

public final class ShimmerFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View arrow;

  @NonNull
  public final View imageView;

  private ShimmerFeedbackBinding(@NonNull LinearLayoutCompat rootView, @NonNull View arrow,
      @NonNull View imageView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, and the explicit addView below does the attaching
    // instead. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shimmer_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // arrow is searched before imageView. If both are absent, only arrow appears in the
      // exception message, because the first break skips the second lookup.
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

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ShimmerFeedbackBinding((LinearLayoutCompat) rootView, arrow, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
