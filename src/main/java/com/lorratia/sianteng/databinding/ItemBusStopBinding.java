/*
 * Binds the bus stop item layout, R.layout.item_bus_stop. It has the same five children as the bus
 * item plus an image view and two line views. inflate creates the tree, and bind walks the eight
 * required ids in a fixed order, stopping at the first missing one with a NullPointerException
 * that names it. The instance holds only the root and the views it found.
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

public final class ItemBusStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  /**
   * Typed as plain View, so any view class under R.id.lineBottom is accepted and only its absence
   * fails binding; lineTop works the same way.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayoutCompat subContent;

  @NonNull
  public final AppCompatTextView textView;

  private ItemBusStopBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout content,
      @NonNull Space firstSpace, @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull LinearLayoutCompat subContent,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.subContent = subContent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent given, the root's layout_ attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bus_stop, parent, false);
    // Attaching is done by hand after inflating with false, so parent must not be null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusStopBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run content, firstSpace, imageView, lastSpace, lineBottom, lineTop, subContent,
    // textView. For a layout lacking both lineTop and textView, the break at lineTop leaves id at
    // R.id.lineTop, and that is the name reported.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.subContent;
      LinearLayoutCompat subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemBusStopBinding((LinearLayoutCompat) rootView, content, firstSpace, imageView,
          lastSpace, lineBottom, lineTop, subContent, textView);
    }
    // Reached only through a break; the failure is raised as a NullPointerException carrying the
    // package:type/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
