/*
 * Wraps the activity_webview layout so callers reach its root LinearLayoutCompat and four
 * children, including the ObservableWebView and the SwipeRefreshLayout, through typed fields
 * instead of ID lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks each child up once and either returns a fully filled holder or throws, so the fields can
 * be read without null checks.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.lorratia.sianteng.util.view.ObservableWebView;

/**
 * Holds the views of activity_webview.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ObservableWebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView imageNav, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull View viewLine, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.imageNav = imageNav;
    this.swipeRefresh = swipeRefresh;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the returned root is the
    // layout's own root, not the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break out of missingId leaves it naming the first absent
    // view; e.g. with imageNav found but swipeRefresh missing, the message names swipeRefresh and
    // the later views are never looked up.
    int id;
    missingId: {
      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException.
      return new ActivityWebviewBinding((LinearLayoutCompat) rootView, imageNav, swipeRefresh, viewLine, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
