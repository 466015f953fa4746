/*
 * Wraps one inflated item_my_ticket layout so its eleven child views, including a TicketView from
 * the com.vipulasri.ticketview library, are held in final public fields. inflate creates the view
 * tree and passes its root to bind. bind checks each child by ID in a fixed order and throws at
 * the first one missing, so an instance exists only when all eleven were found. getRoot exposes
 * the outer LinearLayoutCompat, and no field changes after construction.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.vipulasri.ticketview.TicketView;

/**
 * Field order matches both the constructor parameters and the lookup order in bind, and that order
 * decides which ID the error reports when several views are missing.
 */
public final class ItemMyTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayoutCompat contentLabel;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TicketView ticketView;

  /**
   * Private, so callers must go through bind or inflate; no other path can build an instance with
   * a null field.
   */
  private ItemMyTicketBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView code, @NonNull RelativeLayout content,
      @NonNull LinearLayoutCompat contentLabel, @NonNull Space firstSpace,
      @NonNull AppCompatImageView imageView, @NonNull Space lastSpace,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView orderId,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView status,
      @NonNull TicketView ticketView) {
    this.rootView = rootView;
    this.code = code;
    this.content = content;
    this.contentLabel = contentLabel;
    this.firstSpace = firstSpace;
    this.imageView = imageView;
    this.lastSpace = lastSpace;
    this.name = name;
    this.orderId = orderId;
    this.price = price;
    this.status = status;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller chooses where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment, if asked for, is done with
    // addView so the return value stays the item root that bind expects.
    View root = inflater.inflate(R.layout.item_my_ticket, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTicketBinding bind(@NonNull View rootView) {
    int id;
    // With two views missing, say name and price, the checks stop at name, so only name is
    // reported and price is never searched.
    missingId: {
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLabel;
      LinearLayoutCompat contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastSpace;
      Space lastSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastSpace == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderId;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticketView;
      // The TicketView is matched by ID like the other children; assigning the result to a
      // TicketView local means a view of another type under this ID would fail with
      // ClassCastException here.
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      // Every argument here is non-null because each lookup above either succeeded or broke out to
      // the throw.
      return new ItemMyTicketBinding((LinearLayoutCompat) rootView, code, content, contentLabel,
          firstSpace, imageView, lastSpace, name, orderId, price, status, ticketView);
    }
    // A missing view surfaces as a NullPointerException with its resource name, e.g.
    // "com.lorratia.sianteng:id/orderId", never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
