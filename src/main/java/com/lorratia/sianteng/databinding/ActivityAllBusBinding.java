/*
 * Gives typed access to the views of the activity_all_bus layout so callers need not look up IDs
 * themselves. Both inflate methods end in bind, and callers holding an already inflated root can
 * call bind directly. bind builds the holder only once every required child is found; otherwise it
 * throws with the name of the first ID it could not find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ActivityAllBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imageConnection;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView imageSearch;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RelativeLayout searchBus;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityAllBusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView imageConnection,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatImageView imageSearch,
      @NonNull AppCompatImageView myLocation, @NonNull Button retryButton,
      @NonNull RelativeLayout searchBus, @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.container = container;
    this.imageConnection = imageConnection;
    this.imageNav = imageNav;
    this.imageSearch = imageSearch;
    this.myLocation = myLocation;
    this.retryButton = retryButton;
    this.searchBus = searchBus;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllBusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // attachment, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.activity_all_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is cast, not looked up, so container needs no null check. A root of another type
      // fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the ID that
      // returned null.
      id = R.id.imageConnection;
      AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
      if (imageConnection == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.searchBus;
      RelativeLayout searchBus = ViewBindings.findChildViewById(rootView, id);
      if (searchBus == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      return new ActivityAllBusBinding((RelativeLayout) rootView, container, imageConnection,
          imageNav, imageSearch, myLocation, retryButton, searchBus, viewMap);
    }
    // Turns the numeric ID into a readable name of the form package:id/retryButton, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
