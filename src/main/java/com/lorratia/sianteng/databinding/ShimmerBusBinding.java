/*
 * Wraps the RelativeLayout root of the shimmer_bus layout and exposes no child fields. Inflate
 * builds the tree and passes the root to bind, which rejects null and casts it.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorratia.sianteng.R;

public final class ShimmerBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ShimmerBusBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params but stays detached
    // unless the next step adds it.
    View root = inflater.inflate(R.layout.shimmer_bus, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBusBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a RelativeLayout.
    return new ShimmerBusBinding((RelativeLayout) rootView);
  }
}
