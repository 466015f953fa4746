/*
 * Binds R.layout.item_bus_stop_direction, whose root is a RelativeLayout, to typed references for
 * a container, a text view, two image views and three line views. inflate builds the tree and
 * delegates to bind. bind finds all seven children by id, throwing a NullPointerException that
 * names the first absent one, and then casts the root. Callers read the final public fields to
 * fill in the item.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ItemBusStopDirectionBinding implements ViewBinding {
  /**
   * Unlike the LinearLayoutCompat roots of the other item bindings here, this root is a
   * RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView firstDot;

  /**
   * The three line fields are plain View, so their lookups accept any view class and fail only
   * when the id is absent.
   */
  @NonNull
  public final View firstViewLine;

  @NonNull
  public final AppCompatImageView lastDot;

  @NonNull
  public final View lastViewLine;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View viewLine;

  private ItemBusStopDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView firstDot,
      @NonNull View firstViewLine, @NonNull AppCompatImageView lastDot,
      @NonNull View lastViewLine, @NonNull AppCompatTextView textView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.firstDot = firstDot;
    this.firstViewLine = firstViewLine;
    this.lastDot = lastDot;
    this.lastViewLine = lastViewLine;
    this.textView = textView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusStopDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusStopDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.item_bus_stop_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusStopDirectionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is content, firstDot, firstViewLine, lastDot, lastViewLine, textView, viewLine. For
    // example, a layout missing lastDot and viewLine gives an error naming lastDot, since the
    // block exits at the first null.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstDot;
      AppCompatImageView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      id = R.id.firstViewLine;
      View firstViewLine = ViewBindings.findChildViewById(rootView, id);
      if (firstViewLine == null) {
        break missingId;
      }

      id = R.id.lastDot;
      AppCompatImageView lastDot = ViewBindings.findChildViewById(rootView, id);
      if (lastDot == null) {
        break missingId;
      }

      id = R.id.lastViewLine;
      View lastViewLine = ViewBindings.findChildViewById(rootView, id);
      if (lastViewLine == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children
      // have been found.
      return new ItemBusStopDirectionBinding((RelativeLayout) rootView, content, firstDot,
          firstViewLine, lastDot, lastViewLine, textView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
