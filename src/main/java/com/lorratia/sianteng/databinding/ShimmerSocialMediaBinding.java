/*
 * Wraps R.layout.shimmer_social_media as a binding whose root is kept as a plain View. No child
 * lookups or casts are done. bind only rejects a null root.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorratia.sianteng.R;

public final class ShimmerSocialMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerSocialMediaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSocialMediaBinding bind(@NonNull View rootView) {
    // With no child searches and no cast, this check is the only thing that stops a null root from
    // being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is stored as a View, so any root type is accepted.
    return new ShimmerSocialMediaBinding(rootView);
  }
}
