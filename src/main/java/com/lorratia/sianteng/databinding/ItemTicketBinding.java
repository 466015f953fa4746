/*
 * Maps the item_ticket layout to typed fields: a TicketView, a RelativeLayout, four text views and
 * two spacers under a LinearLayoutCompat root. The inflate overloads create the tree and delegate
 * to bind, which resolves each child by id. Bind either returns a binding fixed to that tree or
 * throws, naming the first missing id.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.vipulasri.ticketview.TicketView;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Root view, private behind getRoot; bind fills it by casting the view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space lastSpace;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Held only as a reference; its drawing and shape come from the TicketView class itself.
   */
  @NonNull
  public final TicketView ticketView;

  /**
   * Private; instances come only from bind once all eight children have been found.
   */
  private ItemTicketBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView code,
      @NonNull RelativeLayout content, @NonNull Space firstSpace, @NonNull Space lastSpace,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView textView, @NonNull TicketView ticketView) {
    this.rootView = rootView;
    this.code = code;
    this.content = content;
    this.firstSpace = firstSpace;
    this.lastSpace = lastSpace;
    this.name = name;
    this.price = price;
    this.textView = textView;
    this.ticketView = ticketView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind; the parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is set before each lookup, so a break leaves it on the missing view. For
      // example, if price and textView are both absent, price is checked first and is the one
      // reported.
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

      id = R.id.firstSpace;
      Space firstSpace = ViewBindings.findChildViewById(rootView, id);
      if (firstSpace == null) {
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

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayoutCompat, such as when bind is
      // given an inner view rather than the layout root.
      return new ItemTicketBinding((LinearLayoutCompat) rootView, code, content, firstSpace,
          lastSpace, name, price, textView, ticketView);
    }
    // Resolves the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
