/*
 * Binds layout R.layout.view_profile_about_app, whose LinearLayoutCompat root holds five required
 * LinearLayoutCompat children. Both inflate overloads delegate to bind. bind checks each child in
 * turn and throws a NullPointerException with the resource name of the first one it cannot find,
 * so a returned binding always has all five.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

/**
 * All five child fields share the LinearLayoutCompat type. A child declared with an incompatible
 * class in the layout fails with ClassCastException in bind rather than being reported as missing.
 */
public final class ViewProfileAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat about;

  @NonNull
  public final LinearLayoutCompat privacyPolicy;

  @NonNull
  public final LinearLayoutCompat review;

  @NonNull
  public final LinearLayoutCompat termsOfService;

  @NonNull
  public final LinearLayoutCompat vision;

  private ViewProfileAboutAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat about, @NonNull LinearLayoutCompat privacyPolicy,
      @NonNull LinearLayoutCompat review, @NonNull LinearLayoutCompat termsOfService,
      @NonNull LinearLayoutCompat vision) {
    this.rootView = rootView;
    this.about = about;
    this.privacyPolicy = privacyPolicy;
    this.review = review;
    this.termsOfService = termsOfService;
    this.vision = vision;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.view_profile_about_app, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, and the code after it throws using the last
    // value assigned to id.
    missingId: {
      id = R.id.about;
      LinearLayoutCompat about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayoutCompat privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.review;
      LinearLayoutCompat review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      LinearLayoutCompat termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.vision;
      LinearLayoutCompat vision = ViewBindings.findChildViewById(rootView, id);
      if (vision == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new ViewProfileAboutAppBinding((LinearLayoutCompat) rootView, about, privacyPolicy,
          review, termsOfService, vision);
    }
    // Example: if termsOfService and vision are both missing, about, privacyPolicy and review
    // pass, the break happens at termsOfService, and only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
