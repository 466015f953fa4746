/*
 * Binds the views of the activity_route_info_map layout to typed fields, so callers reach each
 * view without looking it up by id. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id, uses the root itself as the container, and
 * creates a binding only when every lookup succeeds. If any child is absent it throws a
 * NullPointerException naming that id, so a binding never holds a null view. getRoot returns the
 * tree for the caller to display.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

/**
 * Holds one final reference per required view. All are set once in the private constructor, so
 * only bind can create an instance, and the bound views never change for the life of the binding.
 */
public final class ActivityRouteInfoMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * This field is not looked up by id: bind fills it with the root view cast to RelativeLayout, so
   * container and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat departure;

  @NonNull
  public final AppCompatTextView departureText;

  @NonNull
  public final LinearLayoutCompat destination;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final AppCompatTextView ops;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatTextView routeText;

  @NonNull
  public final RecyclerView rvBus;

  @NonNull
  public final RecyclerView rvBusStop;

  @NonNull
  public final ShimmerFrameLayout shimmerBus;

  @NonNull
  public final ShimmerFrameLayout shimmerStops;

  @NonNull
  public final AppCompatImageView swap;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Stores views that bind has already checked for null; the constructor is private so that every
   * instance passes through those checks.
   */
  private ActivityRouteInfoMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat departure, @NonNull AppCompatTextView departureText,
      @NonNull LinearLayoutCompat destination, @NonNull AppCompatTextView destinationText,
      @NonNull AppCompatImageView imageConnection, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView myLocation, @NonNull AppCompatTextView ops,
      @NonNull Button retryButton, @NonNull AppCompatTextView routeText,
      @NonNull RecyclerView rvBus, @NonNull RecyclerView rvBusStop,
      @NonNull ShimmerFrameLayout shimmerBus, @NonNull ShimmerFrameLayout shimmerStops,
      @NonNull AppCompatImageView swap, @NonNull AppCompatTextView total, @NonNull View viewLine,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.departure = departure;
    this.departureText = departureText;
    this.destination = destination;
    this.destinationText = destinationText;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.ops = ops;
    this.retryButton = retryButton;
    this.routeText = routeText;
    this.rvBus = rvBus;
    this.rvBusStop = rvBusStop;
    this.shimmerBus = shimmerBus;
    this.shimmerStops = shimmerStops;
    this.swap = swap;
    this.total = total;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root neither takes layout params from a parent nor gets
   * attached to one.
   */
  @NonNull
  public static ActivityRouteInfoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInfoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent and
    // leaves attaching to the next step. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_route_info_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree of this layout, and rootView must be a RelativeLayout or the
   * cast throws ClassCastException. Views are searched in a fixed order, which decides the
   * reported id when several are missing: with both departure and swap absent, the message names
   * departure.
   */
  @NonNull
  public static ActivityRouteInfoMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, so each step is both a lookup and a presence check.
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The container is the root itself, so this step cannot fail and id keeps the value from the
      // previous lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.departure;
      LinearLayoutCompat departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureText;
      AppCompatTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.destination;
      LinearLayoutCompat destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destinationText;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.ops;
      AppCompatTextView ops = ViewBindings.findChildViewById(rootView, id);
      if (ops == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.routeText;
      AppCompatTextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.rvBus;
      RecyclerView rvBus = ViewBindings.findChildViewById(rootView, id);
      if (rvBus == null) {
        break missingId;
      }

      id = R.id.rvBusStop;
      RecyclerView rvBusStop = ViewBindings.findChildViewById(rootView, id);
      if (rvBusStop == null) {
        break missingId;
      }

      id = R.id.shimmerBus;
      ShimmerFrameLayout shimmerBus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBus == null) {
        break missingId;
      }

      id = R.id.shimmerStops;
      ShimmerFrameLayout shimmerStops = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStops == null) {
        break missingId;
      }

      id = R.id.swap;
      AppCompatImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, as rootView and as
      // container.
      return new ActivityRouteInfoMapBinding((RelativeLayout) rootView, bottomSheet, container,
          departure, departureText, destination, destinationText, imageConnection, imageNav,
          myLocation, ops, retryButton, routeText, rvBus, rvBusStop, shimmerBus, shimmerStops, swap,
          total, viewLine, viewMap);
    }
    // id still holds the id tried last, which is the one that failed. getResourceName turns it
    // into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
