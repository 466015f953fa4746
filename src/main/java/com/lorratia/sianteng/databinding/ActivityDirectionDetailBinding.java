/*
 * Holds typed references to the views of the activity_direction_detail layout, so callers can
 * reach them without looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. bind resolves
 * each required child id in a fixed sequence. At the first id it cannot find, it throws a
 * NullPointerException naming that id; otherwise it passes every view to the private constructor.
 * All fields are final, so the references never change once the binding exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

/**
 * Only bind can create an instance, because the constructor is private. Implementing ViewBinding
 * lets generic code reach the root through getRoot without knowing this layout.
 */
public final class ActivityDirectionDetailBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot. bind casts the root to RelativeLayout, so a root
   * of any other type fails with a ClassCastException. That cast runs after the arrowMore and
   * bottomSheet lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowMore;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  /**
   * The same object as rootView. bind fills it from the root itself, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentDestination;

  @NonNull
  public final LinearLayoutCompat contentStopEnd;

  @NonNull
  public final LinearLayoutCompat contentStopMid;

  @NonNull
  public final LinearLayoutCompat contentStopStart;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView destinationText;

  @NonNull
  public final AppCompatTextView distanceTime;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView messageBus;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView rvBus;

  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerBus;

  @NonNull
  public final RelativeLayout showHideMore;

  @NonNull
  public final AppCompatTextView stopEndText;

  @NonNull
  public final AppCompatTextView stopStartText;

  @NonNull
  public final AppCompatTextView textMore;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FragmentContainerView viewMap;

  @NonNull
  public final AppCompatTextView walkEnd;

  @NonNull
  public final AppCompatTextView walkStart;

  private ActivityDirectionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowMore, @NonNull LinearLayoutCompat bottomSheet,
      @NonNull RelativeLayout container, @NonNull LinearLayoutCompat contentDestination,
      @NonNull LinearLayoutCompat contentStopEnd, @NonNull LinearLayoutCompat contentStopMid,
      @NonNull LinearLayoutCompat contentStopStart, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView destinationText, @NonNull AppCompatTextView distanceTime,
      @NonNull AppCompatImageView imageConnection, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatTextView messageBus, @NonNull AppCompatImageView myLocation,
      @NonNull Button retryButton, @NonNull RecyclerView rvBus, @NonNull RecyclerView rvHeader,
      @NonNull RecyclerView rvStops, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerBus, @NonNull RelativeLayout showHideMore,
      @NonNull AppCompatTextView stopEndText, @NonNull AppCompatTextView stopStartText,
      @NonNull AppCompatTextView textMore, @NonNull AppCompatTextView title,
      @NonNull FragmentContainerView viewMap, @NonNull AppCompatTextView walkEnd,
      @NonNull AppCompatTextView walkStart) {
    this.rootView = rootView;
    this.arrowMore = arrowMore;
    this.bottomSheet = bottomSheet;
    this.container = container;
    // Several arguments share a type, such as the four LinearLayoutCompat stop containers. If the
    // call in bind listed them in another order, they would be swapped silently, with no compile
    // error.
    this.contentDestination = contentDestination;
    this.contentStopEnd = contentStopEnd;
    this.contentStopMid = contentStopMid;
    this.contentStopStart = contentStopStart;
    this.desc = desc;
    this.destinationText = destinationText;
    this.distanceTime = distanceTime;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.messageBus = messageBus;
    this.myLocation = myLocation;
    this.retryButton = retryButton;
    this.rvBus = rvBus;
    this.rvHeader = rvHeader;
    this.rvStops = rvStops;
    this.scrollView = scrollView;
    this.shimmerBus = shimmerBus;
    this.showHideMore = showHideMore;
    this.stopEndText = stopEndText;
    this.stopStartText = stopStartText;
    this.textMore = textMore;
    this.title = title;
    this.viewMap = viewMap;
    this.walkEnd = walkEnd;
    this.walkStart = walkStart;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's XML layout params against a container,
   * and the view comes back detached.
   */
  @NonNull
  public static ActivityDirectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot is
    // always false, so the call returns the layout's own root rather than the parent, and bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.activity_direction_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is attached before bind checks any id, so if bind then
    // throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, for example one inflated elsewhere. ViewBindings.findChildViewById searches
   * the root's children and their descendants, but never the root itself, and returns null if the
   * root is not a ViewGroup.
   */
  @NonNull
  public static ActivityDirectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores the id it is about to search. When a break leaves the labelled
    // block, id still holds the first id that was not found.
    int id;
    // A missing view breaks out of this labelled block to the error code after it, so the
    // constructor is never called with a null.
    missingId: {
      id = R.id.arrowMore;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but another class throws ClassCastException here,
      // before the null check.
      AppCompatImageView arrowMore = ViewBindings.findChildViewById(rootView, id);
      if (arrowMore == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The child search never returns the root, so the container is taken by casting the root
      // instead of by id, and it needs no null check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentDestination;
      LinearLayoutCompat contentDestination = ViewBindings.findChildViewById(rootView, id);
      if (contentDestination == null) {
        break missingId;
      }

      id = R.id.contentStopEnd;
      LinearLayoutCompat contentStopEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentStopEnd == null) {
        break missingId;
      }

      id = R.id.contentStopMid;
      LinearLayoutCompat contentStopMid = ViewBindings.findChildViewById(rootView, id);
      if (contentStopMid == null) {
        break missingId;
      }

      id = R.id.contentStopStart;
      LinearLayoutCompat contentStopStart = ViewBindings.findChildViewById(rootView, id);
      if (contentStopStart == null) {
        break missingId;
      }

      // For example, if the layout lacked desc, the six lookups before it succeed and id is
      // R.id.desc when the break fires. The message then names desc, even if later views are also
      // missing.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.destinationText;
      AppCompatTextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.distanceTime;
      AppCompatTextView distanceTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceTime == null) {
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

      id = R.id.messageBus;
      AppCompatTextView messageBus = ViewBindings.findChildViewById(rootView, id);
      if (messageBus == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.rvBus;
      RecyclerView rvBus = ViewBindings.findChildViewById(rootView, id);
      if (rvBus == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvStops;
      RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerBus;
      ShimmerFrameLayout shimmerBus = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBus == null) {
        break missingId;
      }

      id = R.id.showHideMore;
      RelativeLayout showHideMore = ViewBindings.findChildViewById(rootView, id);
      if (showHideMore == null) {
        break missingId;
      }

      id = R.id.stopEndText;
      AppCompatTextView stopEndText = ViewBindings.findChildViewById(rootView, id);
      if (stopEndText == null) {
        break missingId;
      }

      id = R.id.stopStartText;
      AppCompatTextView stopStartText = ViewBindings.findChildViewById(rootView, id);
      if (stopStartText == null) {
        break missingId;
      }

      id = R.id.textMore;
      AppCompatTextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewMap is a FragmentContainerView. The binding holds the container view only; whatever
      // fragment it hosts is not reachable through this field.
      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.walkEnd;
      AppCompatTextView walkEnd = ViewBindings.findChildViewById(rootView, id);
      if (walkEnd == null) {
        break missingId;
      }

      id = R.id.walkStart;
      AppCompatTextView walkStart = ViewBindings.findChildViewById(rootView, id);
      if (walkStart == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The root is cast again here and stored
      // twice: once as rootView and once as container.
      return new ActivityDirectionDetailBinding((RelativeLayout) rootView, arrowMore, bottomSheet,
          container, contentDestination, contentStopEnd, contentStopMid, contentStopStart, desc,
          destinationText, distanceTime, imageConnection, imageNav, messageBus, myLocation,
          retryButton, rvBus, rvHeader, rvStops, scrollView, shimmerBus, showHideMore, stopEndText,
          stopStartText, textMore, title, viewMap, walkEnd, walkStart);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if only walkStart is absent, the name ends in id/walkStart.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a normal return from bind, or from either inflate
    // overload, always yields a fully populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
