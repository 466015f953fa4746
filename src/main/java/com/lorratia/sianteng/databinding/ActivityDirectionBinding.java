/*
 * Wraps the activity_direction layout, whose root is a LinearLayoutCompat, in typed fields for
 * departure and destination inputs, an empty-state view, a list, a map picker, a shimmer
 * placeholder and a toolbar. Both inflate paths finish in bind. bind checks eleven children in
 * fixed order and either builds the holder or throws naming the first absent ID. The root also
 * serves as container.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

public final class ActivityDirectionBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat here, unlike the RelativeLayout roots of the other bindings.
   * getRoot therefore returns this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat departure;

  @NonNull
  public final EditText departureText;

  @NonNull
  public final LinearLayoutCompat destination;

  @NonNull
  public final EditText destinationText;

  /**
   * Typed as LinearLayoutCompat, so the layout must declare this ID on that class (or a subclass)
   * despite the image-like name.
   */
  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat selectMap;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root and twelve views. bind checks every child for null before reaching here.
   */
  private ActivityDirectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat departure,
      @NonNull EditText departureText, @NonNull LinearLayoutCompat destination,
      @NonNull EditText destinationText, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull AppCompatImageView imageNav, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat selectMap, @NonNull ShimmerFrameLayout shimmer,
      @NonNull RelativeLayout toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.departure = departure;
    this.departureText = departureText;
    this.destination = destination;
    this.destinationText = destinationText;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.selectMap = selectMap;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only supplies layout params, and
    // attachToParent leads to an explicit addView.
    View root = inflater.inflate(R.layout.activity_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The cast must match the layout's root type. If the root were anything but a
      // LinearLayoutCompat, binding would fail here with ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.departure;
      LinearLayoutCompat departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureText;
      // departureText and destinationText are separate lookups. The first found missing is the one
      // reported, departure side first.
      EditText departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.destination;
      LinearLayoutCompat destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destinationText;
      EditText destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The holder only exposes the list; adapter and layout manager are left to the caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectMap;
      LinearLayoutCompat selectMap = ViewBindings.findChildViewById(rootView, id);
      if (selectMap == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // A missing shimmer view stops binding like any other child, even though it only appears
      // while content loads.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first two arguments are one object.
      return new ActivityDirectionBinding((LinearLayoutCompat) rootView, container, departure,
          departureText, destination, destinationText, imageEmpty, imageNav, recyclerView, selectMap,
          shimmer, toolbar, viewLine);
    }
    // Reports the name, not the number. For example, if only viewLine were absent the message
    // would end in id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
