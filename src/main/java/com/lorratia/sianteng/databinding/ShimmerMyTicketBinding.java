/*
 * Wraps R.layout.shimmer_my_ticket, holding its RelativeLayout root and the single child with id
 * contentLabel, typed as LinearLayoutCompat. The inflate overloads route through bind. bind either
 * finds contentLabel and builds the binding or throws with that id's resource name.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ShimmerMyTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentLabel;

  private ShimmerMyTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat contentLabel) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.shimmer_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contentLabel;
      // The generic lookup result is cast to LinearLayoutCompat on assignment. A child with this
      // id but a different type throws ClassCastException rather than the missing-view exception.
      LinearLayoutCompat contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException on any other root type.
      return new ShimmerMyTicketBinding((RelativeLayout) rootView, contentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
