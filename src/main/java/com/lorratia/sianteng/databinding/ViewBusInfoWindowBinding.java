/*
 * Wraps the R.layout.view_bus_info_window tree, exposing its FrameLayout root and seven children:
 * button, code, content, dateTime, imageArrow, name and toward. Both inflate overloads end in
 * bind, which looks up the seven children one after another inside a labeled block. A missing
 * child breaks out of the block to throw with its resource name. The private constructor runs only
 * after every lookup succeeds, so the public fields are never null in a built binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ViewBusInfoWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatImageView imageArrow;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView toward;

  private ViewBusInfoWindowBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull AppCompatTextView code, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView dateTime, @NonNull AppCompatImageView imageArrow,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView toward) {
    this.rootView = rootView;
    this.button = button;
    this.code = code;
    this.content = content;
    this.dateTime = dateTime;
    this.imageArrow = imageArrow;
    this.name = name;
    this.toward = toward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and addView does the attaching. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_bus_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusInfoWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order button, code, content, dateTime, imageArrow, name, toward decides which id is
      // reported. For example, a layout missing both content and toward reports content, because
      // the break skips every later search.
      id = R.id.button;
      // Each lookup's result is cast to the declared widget type on assignment. A view with the
      // right id but a different class throws ClassCastException instead.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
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

      id = R.id.toward;
      AppCompatTextView toward = ViewBindings.findChildViewById(rootView, id);
      if (toward == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewBusInfoWindowBinding((FrameLayout) rootView, button, code, content, dateTime,
          imageArrow, name, toward);
    }
    // id still holds the value set just before the failed lookup. That value is the one converted
    // to a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
