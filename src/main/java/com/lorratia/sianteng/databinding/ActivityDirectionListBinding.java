/*
 * Gives typed access to the views of the activity_direction_list layout. An inflate overload
 * creates the view tree, then bind resolves each required child by id and passes them all to the
 * private constructor. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it. The root must be a RelativeLayout, and it also fills the container field.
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
 * Instances come only from bind, since the constructor is private. Each public field is final and
 * set once.
 */
public final class ActivityDirectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * The same object as rootView. bind takes it from the root itself, because the child search
   * never returns the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat departure;

  @NonNull
  public final AppCompatTextView departureText;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final LinearLayoutCompat destination;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatImageView swap;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id; only a missing view
   * can make the lookup fail.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineContent;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * bind is the only caller, and it has already checked every argument for null. Arguments of the
   * same type, such as the three LinearLayoutCompat views, rely on the call listing them in this
   * exact order.
   */
  private ActivityDirectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat departure, @NonNull AppCompatTextView departureText,
      @NonNull AppCompatTextView desc, @NonNull LinearLayoutCompat destination,
      @NonNull AppCompatTextView destinationText, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatImageView myLocation,
      @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
      @NonNull ShimmerFrameLayout shimmer, @NonNull AppCompatImageView swap,
      @NonNull View viewLine, @NonNull View viewLineContent,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.container = container;
    this.departure = departure;
    this.departureText = departureText;
    this.desc = desc;
    this.destination = destination;
    this.destinationText = destinationText;
    this.imageEmpty = imageEmpty;
    this.imageNav = imageNav;
    this.myLocation = myLocation;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.shimmer = shimmer;
    this.swap = swap;
    this.viewLine = viewLine;
    this.viewLineContent = viewLineContent;
    this.viewMap = viewMap;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against a container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root rather than parent. bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_direction_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The view is added
    // before bind runs, so it remains attached if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectionListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure ends the search. Only the earliest
      // missing id in this sequence is reported.
      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a RelativeLayout throws ClassCastException here,
      // after bottomSheet has been found.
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

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is cast to RecyclerView at this assignment. A different view class
      // carrying this id throws ClassCastException instead of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swap;
      AppCompatImageView swap = ViewBindings.findChildViewById(rootView, id);
      if (swap == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineContent;
      View viewLineContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLineContent == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded. The root is passed twice, as rootView and as
      // container.
      return new ActivityDirectionListBinding((RelativeLayout) rootView, bottomSheet, container,
          departure, departureText, desc, destination, destinationText, imageEmpty, imageNav,
          myLocation, recyclerView, retryButton, shimmer, swap, viewLine, viewLineContent, viewMap);
    }
    // For example, if only viewMap were absent, id would be R.id.viewMap and the message would end
    // with id/viewMap. getResourceName yields the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
