/*
 * Binds the bus item layout, R.layout.item_bus, to typed fields. Either inflate overload creates
 * the tree and forwards its root to bind. bind finds the five required children by id and wraps
 * them, together with the LinearLayoutCompat root, in a new instance. If any view is absent,
 * binding stops with a NullPointerException naming that id, so the layout and this class must use
 * the same ids.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ItemBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final LinearLayoutCompat subContent;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ItemBusBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout content,
      @NonNull Space firstSpace, @NonNull Space lastSpace, @NonNull LinearLayoutCompat subContent,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.subContent = subContent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent, and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the checks decides which id is reported: content is checked first, so a layout
    // missing both content and textView names content.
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

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.subContent;
      LinearLayoutCompat subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.textView;
      // A view under this id that is not an AppCompatTextView causes a ClassCastException at this
      // assignment rather than a missing-view error.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemBusBinding((LinearLayoutCompat) rootView, content, firstSpace, lastSpace,
          subContent, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
