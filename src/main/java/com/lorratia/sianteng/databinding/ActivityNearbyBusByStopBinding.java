/*
 * Holds typed references to the views of the activity_nearby_bus_by_stop layout, whose root is a
 * LinearLayoutCompat. The two inflate overloads inflate the layout and pass the root to bind; bind
 * can also be called directly on a root inflated elsewhere. bind checks each required child in a
 * fixed order and throws at the first absent one, naming it by resource name. Otherwise it passes
 * everything to the private constructor, so a returned object never has a null field.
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
import com.google.android.material.card.MaterialCardView;
import com.lorratia.sianteng.R;

public final class ActivityNearbyBusByStopBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayoutCompat rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowMap;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final AppCompatImageView closeMsgTextToSpeech;

  /**
   * The same object as rootView, filled by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout contentLocation;

  @NonNull
  public final AppCompatTextView corridor;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final AppCompatImageView imageMap;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final RelativeLayout msgTextToSpeech;

  /**
   * Both this and rvItems are RecyclerViews, told apart only by their ids recyclerView and
   * rvItems.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RelativeLayout showHideMap;

  @NonNull
  public final AppCompatTextView textMap;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget carries this id. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Reached only from bind after every view was found, so it just stores the arguments without
   * checks.
   */
  private ActivityNearbyBusByStopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowMap, @NonNull MaterialCardView cardMap,
      @NonNull AppCompatImageView closeMsgTextToSpeech, @NonNull LinearLayoutCompat container,
      @NonNull RelativeLayout contentLocation, @NonNull AppCompatTextView corridor,
      @NonNull AppCompatImageView imageConnection, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull AppCompatImageView imageMap, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView location,
      @NonNull RelativeLayout msgTextToSpeech, @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton, @NonNull RecyclerView rvItems, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull RelativeLayout showHideMap,
      @NonNull AppCompatTextView textMap, @NonNull View viewLine,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.arrowMap = arrowMap;
    this.cardMap = cardMap;
    this.closeMsgTextToSpeech = closeMsgTextToSpeech;
    this.container = container;
    this.contentLocation = contentLocation;
    this.corridor = corridor;
    this.imageConnection = imageConnection;
    this.imageEmpty = imageEmpty;
    this.imageMap = imageMap;
    this.imageNav = imageNav;
    this.imageView = imageView;
    this.location = location;
    this.msgTextToSpeech = msgTextToSpeech;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.rvItems = rvItems;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.showHideMap = showHideMap;
    this.textMap = textMap;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityNearbyBusByStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBusByStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated root itself is returned. The parent still
    // lets LayoutInflater build matching layout parameters for it.
    View root = inflater.inflate(R.layout.activity_nearby_bus_by_stop, parent, false);
    // A true flag with a null parent fails on this call, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBusByStopBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after an early break it identifies the view that could not
    // be found.
    int id;
    // Any break leaves this labeled block and goes straight to the exception below. Only a run
    // with no missing view reaches the constructor call.
    missingId: {
      id = R.id.arrowMap;
      // findChildViewById casts its result to the declared type. A view of a different class under
      // this id throws ClassCastException at the assignment, not the missing-view exception.
      AppCompatImageView arrowMap = ViewBindings.findChildViewById(rootView, id);
      if (arrowMap == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.closeMsgTextToSpeech;
      AppCompatImageView closeMsgTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (closeMsgTextToSpeech == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing arrowMap, cardMap or closeMsgTextToSpeech is
      // reported before a root of the wrong type is. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.contentLocation;
      RelativeLayout contentLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentLocation == null) {
        break missingId;
      }

      id = R.id.corridor;
      AppCompatTextView corridor = ViewBindings.findChildViewById(rootView, id);
      if (corridor == null) {
        break missingId;
      }

      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.imageMap;
      AppCompatImageView imageMap = ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.msgTextToSpeech;
      RelativeLayout msgTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (msgTextToSpeech == null) {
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

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.showHideMap;
      RelativeLayout showHideMap = ViewBindings.findChildViewById(rootView, id);
      if (showHideMap == null) {
        break missingId;
      }

      id = R.id.textMap;
      AppCompatTextView textMap = ViewBindings.findChildViewById(rootView, id);
      if (textMap == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup. After it succeeds, every argument the constructor needs is non-null.
      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Repeats the cast already made for container, so it cannot fail here.
      return new ActivityNearbyBusByStopBinding((LinearLayoutCompat) rootView, arrowMap, cardMap,
          closeMsgTextToSpeech, container, contentLocation, corridor, imageConnection, imageEmpty,
          imageMap, imageNav, imageView, location, msgTextToSpeech, recyclerView, retryButton,
          rvItems, scrollView, shimmer, showHideMap, textMap, viewLine, viewMap);
    }
    // getResourceName maps the int id back to a readable package:type/entry name for the message.
    // A missing textMap, for instance, yields a name ending in id/textMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
