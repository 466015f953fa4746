/*
 * Wraps the R.layout.view_ar tree: a FrameLayout root with five typed children, container,
 * content, distance, imageArrow and name. The inflate overloads create the views and pass the root
 * to bind. bind resolves the children in that fixed order and throws on the first one it cannot
 * find, so callers either get a binding with every field set or an exception.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ViewArBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  private ViewArBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView distance,
      @NonNull AppCompatImageView imageArrow, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.distance = distance;
    this.imageArrow = imageArrow;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params, and the explicit addView handles attaching.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order container, content, distance, imageArrow, name, and id is updated
      // before each one. For example, if distance and name are both absent, the message cites
      // distance, since the break at distance skips the rest.
      id = R.id.container;
      // Each generic result is cast to its declared type on assignment. A child with the right id
      // but the wrong class throws ClassCastException, not the missing-view exception.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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

      // The constructor is reached only after all five lookups succeed. The root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ViewArBinding((FrameLayout) rootView, container, content, distance, imageArrow,
          name);
    }
    // id here holds the first id that failed. getResourceName turns it into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
