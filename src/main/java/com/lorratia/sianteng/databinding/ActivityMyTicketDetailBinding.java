/*
 * Binds the activity_my_ticket_detail layout to final, non-null fields for its views. inflate
 * inflates the layout and passes the root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when all are present. The first absent id
 * ends the lookups and is reported in a NullPointerException, so a binding never holds a null
 * view. The root RelativeLayout is stored twice, as rootView for getRoot() and as container.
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

import com.lorratia.sianteng.R;

public final class ActivityMyTicketDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(); holds the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView code;

  /**
   * Not looked up by id: bind casts the root into it, after the code lookup has passed.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentDiscount;

  @NonNull
  public final LinearLayoutCompat contentQrCode;

  @NonNull
  public final LinearLayoutCompat contentScan;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatTextView expired;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView payment;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView promo;

  @NonNull
  public final AppCompatTextView promoDesc;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView ticketIdr;

  @NonNull
  public final AppCompatTextView ticketName;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView totalPayment;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final View viewLine;

  /**
   * Private: instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private ActivityMyTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView code, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat contentDiscount, @NonNull LinearLayoutCompat contentQrCode,
      @NonNull LinearLayoutCompat contentScan, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView email, @NonNull AppCompatTextView expired,
      @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView note,
      @NonNull AppCompatTextView orderId, @NonNull AppCompatTextView payment,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView promo,
      @NonNull AppCompatTextView promoDesc, @NonNull AppCompatImageView qrCode,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView ticketIdr,
      @NonNull AppCompatTextView ticketName, @NonNull RelativeLayout toolbar,
      @NonNull AppCompatTextView totalPayment, @NonNull AppCompatTextView username,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.code = code;
    this.container = container;
    this.contentDiscount = contentDiscount;
    this.contentQrCode = contentQrCode;
    this.contentScan = contentScan;
    this.date = date;
    this.email = email;
    this.expired = expired;
    this.imageNav = imageNav;
    this.note = note;
    this.orderId = orderId;
    this.payment = payment;
    this.price = price;
    this.promo = promo;
    this.promoDesc = promoDesc;
    this.qrCode = qrCode;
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
  public static ActivityMyTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call returns the layout's own root
    // rather than the parent; the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_my_ticket_detail, parent, false);
    // parent must be non-null here; with a null parent this branch throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout without a required id fail at once, not at
    // first use of the view.
    return bind(root);
  }

  @NonNull
  public static ActivityMyTicketDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order: code first, then the root cast for container, then the rest. For
    // example, with code, contentDiscount and contentQrCode present but contentScan missing, id
    // holds R.id.contentScan at the break and the later lookups are skipped.
    missingId: {
      id = R.id.code;
      // A null here means no view under rootView carries this id; a view of the wrong class
      // instead throws ClassCastException on assignment.
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Needs no null check because the root itself is used, but the root must be a RelativeLayout
      // or this cast throws.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentDiscount;
      LinearLayoutCompat contentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (contentDiscount == null) {
        break missingId;
      }

      id = R.id.contentQrCode;
      LinearLayoutCompat contentQrCode = ViewBindings.findChildViewById(rootView, id);
      if (contentQrCode == null) {
        break missingId;
      }

      id = R.id.contentScan;
      LinearLayoutCompat contentScan = ViewBindings.findChildViewById(rootView, id);
      if (contentScan == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.expired;
      AppCompatTextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.payment;
      AppCompatTextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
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

      id = R.id.qrCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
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

      // All 22 looked-up views and the root go to the constructor in its argument order. Many
      // arguments share the AppCompatTextView type, so swapping two of them would still compile
      // but bind the wrong view to a field.
      return new ActivityMyTicketDetailBinding((RelativeLayout) rootView, code, container,
          contentDiscount, contentQrCode, contentScan, date, email, expired, imageNav, note, orderId,
          payment, price, promo, promoDesc, qrCode, scrollView, ticketIdr, ticketName, toolbar,
          totalPayment, username, viewLine);
    }
    // For example "Missing required view with ID: com.lorratia.sianteng:id/qrCode".
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the resources of rootView's context, so it carries the package prefix;
    // this throw stands in for the return, so no partly bound object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
