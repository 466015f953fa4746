/*
 * Gives typed, non-null handles to the views of the activity_feedback_detail layout, so callers
 * need no repeated findViewById calls or casts. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up each required child by id, casts it to its declared type and
 * hands them all to the private constructor. Every field is final and set only there, so a binding
 * exists only once every looked-up view has been found. Otherwise bind throws a
 * NullPointerException naming the first missing id and returns nothing partial.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorratia.sianteng.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(); bind stores this same object in container too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView busName;

  /**
   * Not a child view: bind fills it by casting the root itself, so it is the very RelativeLayout
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentBus;

  @NonNull
  public final RelativeLayout contentReply;

  @NonNull
  public final AppCompatTextView dateReply;

  @NonNull
  public final AppCompatTextView dateTime;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ShapeableImageView imageAdmin;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final ShapeableImageView imageReply;

  @NonNull
  public final ShapeableImageView imageUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textReply;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after checking
   * every view; the constructor itself stores the references without checks.
   */
  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView busName, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat contentBus, @NonNull RelativeLayout contentReply,
      @NonNull AppCompatTextView dateReply, @NonNull AppCompatTextView dateTime,
      @NonNull AppCompatTextView desc, @NonNull ShapeableImageView image,
      @NonNull ShapeableImageView imageAdmin, @NonNull AppCompatImageView imageNav,
      @NonNull ShapeableImageView imageReply, @NonNull ShapeableImageView imageUser,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textReply,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView username, @NonNull View viewLine) {
    this.rootView = rootView;
    this.busName = busName;
    this.container = container;
    this.contentBus = contentBus;
    this.contentReply = contentReply;
    this.dateReply = dateReply;
    this.dateTime = dateTime;
    this.desc = desc;
    this.image = image;
    this.imageAdmin = imageAdmin;
    this.imageNav = imageNav;
    this.imageReply = imageReply;
    this.imageUser = imageUser;
    this.scrollView = scrollView;
    this.textReply = textReply;
    this.title = title;
    this.toolbar = toolbar;
    this.username = username;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching
    // through the inflater would make it return the parent instead of the layout's root, and bind
    // needs the root. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks a required id fail here, at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on a null result the break skips the return
    // and reaches the throw with id still naming that view. For example, if busName and contentBus
    // exist but contentReply does not, the message names contentReply and no later id is looked
    // up.
    missingId: {
      id = R.id.busName;
      // Searches the views under rootView for this id; assigning to the declared type casts the
      // result, so a view of another class throws ClassCastException rather than reaching the null
      // check.
      AppCompatTextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      // The root serves as container, so it needs no lookup or null check, but a root that is not
      // a RelativeLayout throws ClassCastException here, after busName has been checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBus;
      LinearLayoutCompat contentBus = ViewBindings.findChildViewById(rootView, id);
      if (contentBus == null) {
        break missingId;
      }

      id = R.id.contentReply;
      RelativeLayout contentReply = ViewBindings.findChildViewById(rootView, id);
      if (contentReply == null) {
        break missingId;
      }

      id = R.id.dateReply;
      AppCompatTextView dateReply = ViewBindings.findChildViewById(rootView, id);
      if (dateReply == null) {
        break missingId;
      }

      id = R.id.dateTime;
      AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAdmin;
      ShapeableImageView imageAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageAdmin == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.imageReply;
      ShapeableImageView imageReply = ViewBindings.findChildViewById(rootView, id);
      if (imageReply == null) {
        break missingId;
      }

      id = R.id.imageUser;
      ShapeableImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textReply;
      AppCompatTextView textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again because the
      // constructor takes it as a RelativeLayout.
      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, busName, container,
          contentBus, contentReply, dateReply, dateTime, desc, image, imageAdmin, imageNav,
          imageReply, imageUser, scrollView, textReply, title, toolbar, username, viewLine);
    }
    // Gives the full resource name, for example "Missing required view with ID:
    // com.lorratia.sianteng:id/busName".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares nothing, yet any caller of either inflate overload or of bind
    // can receive it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
