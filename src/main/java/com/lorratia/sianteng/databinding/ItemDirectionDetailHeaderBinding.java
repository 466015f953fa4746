/*
 * Wraps one inflated item_direction_detail_header layout in an object whose public fields point at
 * its eight child views, so callers reach them without repeated lookups. Both inflate overloads
 * lead into bind, and bind is the only caller of the private constructor, so every instance has
 * passed the same check. That check looks each child up by ID in a fixed order, throws at the
 * first one absent, and only then casts the root to LinearLayoutCompat. Fields never change after
 * construction and only point at views owned by the hierarchy.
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

public final class ItemDirectionDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowEnd;

  @NonNull
  public final AppCompatImageView arrowStart;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatImageView stop;

  @NonNull
  public final AppCompatImageView walkEnd;

  @NonNull
  public final AppCompatImageView walkStart;

  private ItemDirectionDetailHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowEnd, @NonNull AppCompatImageView arrowStart,
      @NonNull AppCompatTextView code, @NonNull Space firstSpace, @NonNull Space lastSpace,
      @NonNull AppCompatImageView stop, @NonNull AppCompatImageView walkEnd,
      @NonNull AppCompatImageView walkStart) {
    this.rootView = rootView;
    this.arrowEnd = arrowEnd;
    this.arrowStart = arrowStart;
    this.code = code;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.stop = stop;
    this.walkEnd = walkEnd;
    this.walkStart = walkStart;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and no layout params are built from the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately because with attachToRoot true the inflater would return the parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_direction_detail_header, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the first missing
    // view. For example, if arrowEnd and arrowStart are found but code is not, the exception names
    // code and the later views are never searched.
    missingId: {
      id = R.id.arrowEnd;
      AppCompatImageView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = R.id.arrowStart;
      AppCompatImageView arrowStart = ViewBindings.findChildViewById(rootView, id);
      if (arrowStart == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.walkEnd;
      AppCompatImageView walkEnd = ViewBindings.findChildViewById(rootView, id);
      if (walkEnd == null) {
        break missingId;
      }

      id = R.id.walkStart;
      AppCompatImageView walkStart = ViewBindings.findChildViewById(rootView, id);
      if (walkStart == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ItemDirectionDetailHeaderBinding((LinearLayoutCompat) rootView, arrowEnd,
          arrowStart, code, firstSpace, lastSpace, stop, walkEnd, walkStart);
    }
    // Reports the resource name instead of the bare integer, e.g. "com.lorratia.sianteng:id/stop" when
    // the stop view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
