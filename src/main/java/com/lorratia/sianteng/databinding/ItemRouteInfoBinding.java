/*
 * Gives typed access to the views of the item_route_info layout. Either inflate overload creates
 * the view tree and passes its root to bind. Bind looks up eight children by id and stops at the
 * first one that is absent. Otherwise it builds a binding whose final fields stay tied to that
 * root and those children.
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

import com.lorratia.sianteng.R;

public final class ItemRouteInfoBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentOps;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView ops;

  @NonNull
  public final AppCompatTextView route;

  /**
   * Only bind calls this, after each child lookup has returned a non-null view.
   */
  private ItemRouteInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView code,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentOps,
      @NonNull Space firstSpace, @NonNull Space lastSpace, @NonNull AppCompatTextView ops,
      @NonNull AppCompatTextView route) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.code = code;
    this.content = content;
    this.contentOps = contentOps;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.ops = ops;
    this.route = route;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attaching, so no parent layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching happens in the next step, so
    // the view handed to bind is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_route_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one. For a layout that
      // lacks both ops and route, id still holds ops when the block is left, so the error names
      // ops.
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

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentOps;
      LinearLayoutCompat contentOps = ViewBindings.findChildViewById(rootView, id);
      if (contentOps == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.ops;
      AppCompatTextView ops = ViewBindings.findChildViewById(rootView, id);
      if (ops == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemRouteInfoBinding((LinearLayoutCompat) rootView, arrow, code, content,
          contentOps, firstSpace, lastSpace, ops, route);
    }
    // Only reached after a break, with id holding the missing view's id; it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
