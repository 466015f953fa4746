/*
 * Binds the activity_login layout to final, typed fields, one per view it needs. The inflate
 * overloads inflate the layout and delegate to bind. bind checks each required child by id and
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first absent id. The root FrameLayout doubles as container, so getRoot() and container return
 * the same view.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the root view by a cast, not by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat contentGoogle;

  @NonNull
  public final AppCompatImageView imageGoogle;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBarGoogle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button skip;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView textVersion;

  /**
   * Reached only from bind, so every argument has already been found non-null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayoutCompat contentGoogle, @NonNull AppCompatImageView imageGoogle,
      @NonNull AppCompatTextView language, @NonNull AppCompatTextView privacyPolicy,
      @NonNull ProgressBar progressBarGoogle, @NonNull NestedScrollView scrollView,
      @NonNull Button skip, @NonNull AppCompatTextView termsOfService,
      @NonNull AppCompatTextView textVersion) {
    this.rootView = rootView;
    this.container = container;
    this.contentGoogle = contentGoogle;
    this.imageGoogle = imageGoogle;
    this.language = language;
    this.privacyPolicy = privacyPolicy;
    this.progressBarGoogle = progressBarGoogle;
    this.scrollView = scrollView;
    this.skip = skip;
    this.termsOfService = termsOfService;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout's own root; the parent
    // only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // container is taken first, before any lookup, so a root of the wrong class fails with
    // ClassCastException before any id is checked. The lookups then run in field order, and the
    // first null leaves the block.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentGoogle;
      // Looks among the views below rootView; the assignment casts whatever view carries the id.
      LinearLayoutCompat contentGoogle = ViewBindings.findChildViewById(rootView, id);
      if (contentGoogle == null) {
        break missingId;
      }

      id = R.id.imageGoogle;
      AppCompatImageView imageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogle == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progressBarGoogle;
      ProgressBar progressBarGoogle = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGoogle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip;
      // Declared as Button, so a view with this id of another class throws ClassCastException
      // instead of reaching the null check.
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to FrameLayout to match the constructor's first
      // parameter.
      return new ActivityLoginBinding((FrameLayout) rootView, container, contentGoogle, imageGoogle,
          language, privacyPolicy, progressBarGoogle, scrollView, skip, termsOfService, textVersion);
    }
    // For example "Missing required view with ID: com.lorratia.sianteng:id/skip".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throw replaces the return, inflate never hands out a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
