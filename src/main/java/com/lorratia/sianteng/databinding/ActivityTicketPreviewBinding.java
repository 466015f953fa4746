/*
 * Binds the views of the activity_ticket_preview layout to typed fields. inflate builds the view
 * tree and bind resolves each required child by id into a final field. The root itself serves as
 * the container, and a binding is created only when every child is present. Otherwise bind throws
 * a NullPointerException naming the first id it failed to find, so callers never see a null view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

/**
 * All twenty references are final and assigned only by the private constructor, which bind calls
 * after checking every lookup.
 */
public final class ActivityTicketPreviewBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it and container refers to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView code;

  /**
   * Filled from the root view cast to RelativeLayout rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentBottom;

  @NonNull
  public final LinearLayoutCompat contentDiscount;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatImageView imageAstraPay;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView promo;

  @NonNull
  public final AppCompatTextView promoDesc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView ticketIdr;

  @NonNull
  public final AppCompatTextView ticketName;

  /**
   * Unlike container, this RelativeLayout is a child found by id and must exist in the layout, or
   * bind fails.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView totalPayment;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View viewLine;

  /**
   * Takes views that bind has already verified as non-null; being private, it cannot be reached
   * with unchecked views.
   */
  private ActivityTicketPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView balance, @NonNull Button button, @NonNull AppCompatTextView code,
      @NonNull RelativeLayout container, @NonNull LinearLayoutCompat contentBottom,
      @NonNull LinearLayoutCompat contentDiscount, @NonNull AppCompatTextView email,
      @NonNull AppCompatImageView imageAstraPay, @NonNull AppCompatImageView imageNav,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView promo,
      @NonNull AppCompatTextView promoDesc, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView ticketIdr, @NonNull AppCompatTextView ticketName,
      @NonNull RelativeLayout toolbar, @NonNull AppCompatTextView totalPayment,
      @NonNull AppCompatTextView username, @NonNull View viewLine) {
    this.rootView = rootView;
    this.balance = balance;
    this.button = button;
    this.code = code;
    this.container = container;
    this.contentBottom = contentBottom;
    this.contentDiscount = contentDiscount;
    this.email = email;
    this.imageAstraPay = imageAstraPay;
    this.imageNav = imageNav;
    this.price = price;
    this.promo = promo;
    this.promoDesc = promoDesc;
    this.scrollView = scrollView;
    this.ticketIdr = ticketIdr;
    this.ticketName = ticketName;
    this.toolbar = toolbar;
    this.totalPayment = totalPayment;
    this.username = username;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form means no parent and no attaching, so the root's layout params stay
    // unset by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; attaching happens next only
    // if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_ticket_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast throws ClassCastException. The lookup order sets
   * which id is reported: with balance and viewLine both missing, the message names balance.
   */
  @NonNull
  public static ActivityTicketPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.balance;
      // findChildViewById returns null when no descendant of rootView has the id, which sends
      // control out of the block.
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root is used directly, so this step cannot fail and id still holds the code id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBottom;
      LinearLayoutCompat contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.contentDiscount;
      LinearLayoutCompat contentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (contentDiscount == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.imageAstraPay;
      AppCompatImageView imageAstraPay = ViewBindings.findChildViewById(rootView, id);
      if (imageAstraPay == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promo;
      AppCompatTextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promoDesc;
      AppCompatTextView promoDesc = ViewBindings.findChildViewById(rootView, id);
      if (promoDesc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ticketIdr;
      AppCompatTextView ticketIdr = ViewBindings.findChildViewById(rootView, id);
      if (ticketIdr == null) {
        break missingId;
      }

      id = R.id.ticketName;
      AppCompatTextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPayment;
      AppCompatTextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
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

      // Reached only when every lookup found its view; the root is passed as both rootView and
      // container.
      return new ActivityTicketPreviewBinding((RelativeLayout) rootView, balance, button, code,
          container, contentBottom, contentDiscount, email, imageAstraPay, imageNav, price, promo,
          promoDesc, scrollView, ticketIdr, ticketName, toolbar, totalPayment, username, viewLine);
    }
    // id is left at the lookup that returned null; its resource name makes the message point to
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
