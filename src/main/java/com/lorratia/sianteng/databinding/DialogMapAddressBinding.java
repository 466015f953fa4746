/*
 * Binds the views of the dialog_map_address layout into one object of typed, final fields, so
 * callers reach them without doing their own lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every required child by id and, on success, hands them all to
 * the private constructor. On the first id it cannot find, it throws instead, so no instance
 * exists with a missing view. The root must be a RelativeLayout, and it serves as both the root
 * and the container field.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorratia.sianteng.R;

public final class DialogMapAddressBinding implements ViewBinding {
  /**
   * Same object as container; kept private and exposed through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addressDesc;

  @NonNull
  public final AppCompatImageView addressImage;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentAddress;

  @NonNull
  public final RelativeLayout contentMarkerMove;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatImageView marker;

  @NonNull
  public final AppCompatImageView markerMove;

  @NonNull
  public final AppCompatImageView myLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FragmentContainerView viewMap;

  /**
   * Private, so that bind is the only way to build an instance; it stores its arguments as given,
   * and bind has already checked each of them for null.
   */
  private DialogMapAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addressDesc, @NonNull AppCompatImageView addressImage,
      @NonNull AppCompatTextView addressTitle, @NonNull Button button,
      @NonNull MaterialCardView cardMap, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentAddress,
      @NonNull RelativeLayout contentMarkerMove, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatImageView marker, @NonNull AppCompatImageView markerMove,
      @NonNull AppCompatImageView myLocation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView searchImage, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView title, @NonNull View viewLine,
      @NonNull FragmentContainerView viewMap) {
    this.rootView = rootView;
    this.addressDesc = addressDesc;
    this.addressImage = addressImage;
    this.addressTitle = addressTitle;
    this.button = button;
    this.cardMap = cardMap;
    this.container = container;
    this.content = content;
    this.contentAddress = contentAddress;
    this.contentMarkerMove = contentMarkerMove;
    this.imageNav = imageNav;
    this.marker = marker;
    this.markerMove = markerMove;
    this.myLocation = myLocation;
    this.progressBar = progressBar;
    this.searchImage = searchImage;
    this.shimmer = shimmer;
    this.title = title;
    this.viewLine = viewLine;
    this.viewMap = viewMap;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always false here and is done below by addView, so the call returns the
    // layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_map_address, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the block to the throw
    // below. The checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.addressDesc;
      AppCompatTextView addressDesc = ViewBindings.findChildViewById(rootView, id);
      if (addressDesc == null) {
        break missingId;
      }

      id = R.id.addressImage;
      AppCompatImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast rather than by lookup. A root
      // that is not a RelativeLayout fails here with a ClassCastException, but only after the five
      // lookups above have passed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentAddress;
      LinearLayoutCompat contentAddress = ViewBindings.findChildViewById(rootView, id);
      if (contentAddress == null) {
        break missingId;
      }

      id = R.id.contentMarkerMove;
      RelativeLayout contentMarkerMove = ViewBindings.findChildViewById(rootView, id);
      if (contentMarkerMove == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.marker;
      AppCompatImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.markerMove;
      AppCompatImageView markerMove = ViewBindings.findChildViewById(rootView, id);
      if (markerMove == null) {
        break missingId;
      }

      id = R.id.myLocation;
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchImage;
      AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMap;
      FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // parameter, so rootView and container are one object.
      return new DialogMapAddressBinding((RelativeLayout) rootView, addressDesc, addressImage,
          addressTitle, button, cardMap, container, content, contentAddress, contentMarkerMove,
          imageNav, marker, markerMove, myLocation, progressBar, searchImage, shimmer, title,
          viewLine, viewMap);
    }
    // Turns the failed id into its resource name, in package:type/entry form. For example, if the
    // shimmer lookup returned null, id still holds R.id.shimmer and the message ends in
    // :id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
