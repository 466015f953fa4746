/*
 * Binds layout R.layout.view_my_info_window, whose root is a FrameLayout, to three required child
 * views. inflate produces the root and bind fills the fields; if a child is missing, bind throws a
 * NullPointerException that names its ID.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ViewMyInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private and called only from bind once content, imageArrow and name have all been found.
   */
  private ViewMyInfoWindowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.imageArrow = imageArrow;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. When requested,
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.view_my_info_window, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, imageArrow, name; when several are missing, the first of
    // these is the one reported.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a FrameLayout.
      return new ViewMyInfoWindowBinding((FrameLayout) rootView, content, imageArrow, name);
    }
    // Example: if only name is missing, id is R.id.name at the break, and getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
