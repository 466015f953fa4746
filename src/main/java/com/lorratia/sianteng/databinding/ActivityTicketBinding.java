/*
 * Binds the views of the activity_ticket layout to typed fields. The inflate overloads build the
 * tree and pass it to bind. bind finds each required child by id, uses the root as container, and
 * throws a NullPointerException naming the first id it cannot find. Once a binding exists, none of
 * its fields is null.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

/**
 * Each field is final and set once through the private constructor, so instances come only from
 * bind and never change their views.
 */
public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView code;

  /**
   * Holds the root view cast to LinearLayoutCompat, not a view found by id, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final AppCompatTextView routeCity;

  @NonNull
  public final LinearLayoutCompat selectRouteCity;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ActivityTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView code,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull AppCompatImageView imageNav, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull AppCompatTextView routeCity,
      @NonNull LinearLayoutCompat selectRouteCity, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.code = code;
    this.container = container;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.routeCity = routeCity;
    this.selectRouteCity = selectRouteCity;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root still gets layout params from parent.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat or the cast throws. Lookups run in field order, so if
   * both code and shimmer are missing, the message names code.
   */
  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail; id still holds the code id from the previous step.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.routeCity;
      AppCompatTextView routeCity = ViewBindings.findChildViewById(rootView, id);
      if (routeCity == null) {
        break missingId;
      }

      id = R.id.selectRouteCity;
      LinearLayoutCompat selectRouteCity = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteCity == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the root fills both rootView and container.
      return new ActivityTicketBinding((LinearLayoutCompat) rootView, arrow, code, container,
          imageEmpty, imageNav, recyclerView, retryButton, routeCity, selectRouteCity, shimmer);
    }
    // id is the id whose lookup returned null, converted to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
