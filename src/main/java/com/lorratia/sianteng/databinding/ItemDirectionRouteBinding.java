/*
 * Wraps one inflated item_direction_route layout so its eight child views, including the
 * RelativeLayout content and three text views, are held in final public fields. Callers either use
 * inflate, which inflates and then delegates to bind, or call bind directly on a view they already
 * have. bind resolves each child by ID in declaration order and either returns a fully populated
 * instance or throws, so no field is ever null. getRoot returns the outer LinearLayoutCompat.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ItemDirectionRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Private, so bind is the only place an instance is built, and the non-null guarantee of every
   * field rests on its checks.
   */
  private ItemDirectionRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull RelativeLayout content,
      @NonNull AppCompatTextView desc, @NonNull AppCompatTextView distance,
      @NonNull Space firstSpace, @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
      @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.desc = desc;
    this.distance = distance;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectionRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the layout root itself. When attaching is
    // wanted, the root is added afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_direction_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionRouteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried. For
    // example, a missing distance view leaves id equal to R.id.distance and skips firstSpace
    // through time.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemDirectionRouteBinding((LinearLayoutCompat) rootView, arrow, content, desc,
          distance, firstSpace, imageView, lastSpace, time);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message. This
    // block runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
