/*
 * Holds typed references to the views of the item_nearby_bus layout, so callers can reach each
 * child without their own lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. Bind finds fourteen child views by id and passes them, with
 * the root, to the private constructor. Every reference is final and set once, so a binding stays
 * tied to the one view tree it was built from. If a child is missing, or the root has the wrong
 * type, bind throws instead of returning a partial binding.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorratia.sianteng.R;

public final class ItemNearbyBusBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and bind
   * casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView corridor;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageBus;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView lastUpdate;

  /**
   * Lottie animation view from the layout; the binding only holds the reference, and starting or
   * stopping playback is left to whoever uses it.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView route;

  @NonNull
  public final LinearLayoutCompat subContent;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView timeUnit;

  @NonNull
  public final AppCompatTextView toward;

  /**
   * Private, so every instance comes from bind, which has already checked each child argument for
   * null; the constructor only stores them.
   */
  private ItemNearbyBusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatTextView corridor,
      @NonNull AppCompatTextView distance, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imageBus, @NonNull Space lastSpace,
      @NonNull AppCompatTextView lastUpdate, @NonNull LottieAnimationView lottieView,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView route,
      @NonNull LinearLayoutCompat subContent, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView timeUnit, @NonNull AppCompatTextView toward) {
    this.rootView = rootView;
    this.content = content;
    this.corridor = corridor;
    this.distance = distance;
    this.firstSpace = firstSpace;
    this.imageBus = imageBus;
    this.lastSpace = lastSpace;
    this.lastUpdate = lastUpdate;
    this.lottieView = lottieView;
    this.name = name;
    this.route = route;
    this.subContent = subContent;
    this.time = time;
    this.timeUnit = timeUnit;
    this.toward = toward;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view that was passed to bind, which is how this class meets the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ItemNearbyBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the inflater build layout params for
    // the root from that parent without adding it. Attaching is done separately below, so bind
    // always receives the layout's own root rather than the parent, which is what inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.item_nearby_bus, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable, so that after a break, id names
      // the view that was missing. The fixed order decides which id is reported: if both name and
      // time are absent, name is checked first and becomes the one in the message.
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.corridor;
      AppCompatTextView corridor = ViewBindings.findChildViewById(rootView, id);
      if (corridor == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.imageBus;
      AppCompatImageView imageBus = ViewBindings.findChildViewById(rootView, id);
      if (imageBus == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      AppCompatTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.subContent;
      LinearLayoutCompat subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeUnit;
      AppCompatTextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.toward;
      AppCompatTextView toward = ViewBindings.findChildViewById(rootView, id);
      if (toward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, for example
      // when bind is given a child view instead of the layout root.
      return new ItemNearbyBusBinding((LinearLayoutCompat) rootView, content, corridor, distance,
          firstSpace, imageBus, lastSpace, lastUpdate, lottieView, name, route, subContent, time,
          timeUnit, toward);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
