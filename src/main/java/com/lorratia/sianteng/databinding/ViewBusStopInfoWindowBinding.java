/*
 * Wraps the R.layout.view_bus_stop_info_window tree: a FrameLayout root with six children, button,
 * content, imageArrow, name, recyclerView and route, including a RecyclerView. The inflate
 * overloads build the views and hand the root to bind. bind searches the children in a fixed order
 * and throws on the first missing one, so a returned binding has all six fields set.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ViewBusStopInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView route;

  private ViewBusStopInfoWindowBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView name, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView route) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.imageArrow = imageArrow;
    this.name = name;
    this.recyclerView = recyclerView;
    this.route = route;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_bus_stop_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusStopInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each of the six lookups, so after a break it names the first missing
      // child. For example, with recyclerView and route both absent, the message cites
      // recyclerView.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // As with the other lookups, the result is cast to its declared type. A non-RecyclerView
      // with this id throws ClassCastException, not the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.route;
      AppCompatTextView route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      // The constructor runs only after all six lookups succeed. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new ViewBusStopInfoWindowBinding((FrameLayout) rootView, button, content, imageArrow,
          name, recyclerView, route);
    }
    // The resource name of the failed id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
