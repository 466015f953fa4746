/*
 * Binds the profile screen layout to typed view references. Either inflate overload builds
 * R.layout.fragment_profile, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up each required child by id and stores it in a final field. The root must be a
 * NestedScrollView, and the two included sections get their own binding objects, so a failure
 * inside either of their bind calls also stops this one. After construction the object only holds
 * view references, which callers read through the public fields and getRoot.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorratia.sianteng.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; scrollView holds the same object because bind
   * assigns both from the one rootView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat astraPay;

  @NonNull
  public final LinearLayoutCompat astraPayLabel;

  @NonNull
  public final AppCompatTextView astraPayText;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatImageView icLogout;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Wraps the section found under R.id.viewAboutApp; that section's children are reached through
   * this binding, not through fields of this class.
   */
  @NonNull
  public final ViewProfileAboutAppBinding viewAboutApp;

  @NonNull
  public final ViewProfileOtherBinding viewOther;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat astraPay, @NonNull LinearLayoutCompat astraPayLabel,
      @NonNull AppCompatTextView astraPayText, @NonNull AppCompatTextView email,
      @NonNull AppCompatImageView icLogout, @NonNull ShapeableImageView imageView,
      @NonNull RelativeLayout logout, @NonNull AppCompatTextView logoutText,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView textVersion, @NonNull AppCompatTextView username,
      @NonNull ViewProfileAboutAppBinding viewAboutApp,
      @NonNull ViewProfileOtherBinding viewOther) {
    this.rootView = rootView;
    this.astraPay = astraPay;
    this.astraPayLabel = astraPayLabel;
    this.astraPayText = astraPayText;
    this.email = email;
    this.icLogout = icLogout;
    this.imageView = imageView;
    this.logout = logout;
    this.logoutText = logoutText;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.textVersion = textVersion;
    this.username = username;
    this.viewAboutApp = viewAboutApp;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that parent only supplies layout params, and attaching is done below
    // by addView; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still naming that view; because lookups run in declaration order, a layout
    // missing both email and username is reported as missing email.
    missingId: {
      id = R.id.astraPay;
      // findChildViewById has a generic return, so a view of another class under this id throws
      // ClassCastException at this assignment before the null check.
      LinearLayoutCompat astraPay = ViewBindings.findChildViewById(rootView, id);
      if (astraPay == null) {
        break missingId;
      }

      id = R.id.astraPayLabel;
      LinearLayoutCompat astraPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (astraPayLabel == null) {
        break missingId;
      }

      id = R.id.astraPayText;
      AppCompatTextView astraPayText = ViewBindings.findChildViewById(rootView, id);
      if (astraPayText == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icLogout;
      AppCompatImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logout;
      RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutText;
      AppCompatTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      // The scroll view is the root itself, not a child, so it is taken by cast rather than by
      // lookup; a root of another type throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.textVersion;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewAboutApp;
      View viewAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutApp == null) {
        break missingId;
      }
      // The included layout's own bind checks that layout's children and may throw its own
      // missing-view error.
      ViewProfileAboutAppBinding binding_viewAboutApp = ViewProfileAboutAppBinding.bind(viewAboutApp);

      id = R.id.viewOther;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }
      ViewProfileOtherBinding binding_viewOther = ViewProfileOtherBinding.bind(viewOther);

      return new FragmentProfileBinding((NestedScrollView) rootView, astraPay, astraPayLabel,
          astraPayText, email, icLogout, imageView, logout, logoutText, scrollView, shimmer,
          textVersion, username, binding_viewAboutApp, binding_viewOther);
    }
    // Reached only after a break; getResourceName expands the int id to its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
