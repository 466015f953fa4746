/*
 * Binds the activity_astrapay_wco layout to typed fields for a navigation image, a toolbar, a
 * divider view and a web view. inflate inflates the layout and then defers to bind. bind checks
 * the four children in order and builds the holder only if all are present, otherwise throwing
 * with the first missing ID's name.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.lorratia.sianteng.util.view.ObservableWebView;

public final class ActivityAstrapayWcoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ObservableWebView webView;

  private ActivityAstrapayWcoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView imageNav,
      @NonNull RelativeLayout toolbar, @NonNull View viewLine,
      @NonNull ObservableWebView webView) {
    // rootView and container hold the same object, since bind passes the root for both.
    this.rootView = rootView;
    this.container = container;
    this.imageNav = imageNav;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstrapayWcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstrapayWcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_astrapay_wco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstrapayWcoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is used as container without a lookup. A root of another type throws
      // ClassCastException before any ID is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any widget carrying this ID satisfies the lookup. Only its absence
      // breaks.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAstrapayWcoBinding((RelativeLayout) rootView, container, imageNav, toolbar,
          viewLine, webView);
    }
    // id still holds the last ID tried, which is the missing one. For example, if webView is
    // absent the name ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
