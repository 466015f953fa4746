/*
 * Binds the fragment_my_ticket layout, rooted at a SwipeRefreshLayout, to typed fields. These
 * cover the not-logged-in block with its loginNow button, the empty-state block, the list, the
 * shimmer, the scroll view and the transactionHistory image. inflate builds the tree and passes it
 * to bind. bind resolves seven children in a fixed order and takes swipeRefresh from the root. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first absent
 * id.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

public final class FragmentMyTicketBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentNotLogin;

  @NonNull
  public final LinearLayoutCompat imageEmpty;

  @NonNull
  public final Button loginNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Holds the same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageView transactionHistory;

  /**
   * The constructor is private, so instances come only from bind. That keeps every field checked
   * as non-null before it is stored.
   */
  private FragmentMyTicketBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayoutCompat contentNotLogin, @NonNull LinearLayoutCompat imageEmpty,
      @NonNull Button loginNow, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageView transactionHistory) {
    this.rootView = rootView;
    this.contentNotLogin = contentNotLogin;
    this.imageEmpty = imageEmpty;
    this.loginNow = loginNow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.transactionHistory = transactionHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding the root by hand, gives the same result as
    // attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the last tried id is reported.
    int id;
    missingId: {
      // The lookups run in this order. If contentNotLogin and loginNow are both missing,
      // contentNotLogin is reported.
      id = R.id.contentNotLogin;
      LinearLayoutCompat contentNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLogin == null) {
        break missingId;
      }

      id = R.id.imageEmpty;
      LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.loginNow;
      Button loginNow = ViewBindings.findChildViewById(rootView, id);
      if (loginNow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root is not searched by the child lookup, so it is cast here instead. A root of
      // another type throws ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.transactionHistory;
      AppCompatImageView transactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistory == null) {
        break missingId;
      }

      // Each argument here has passed its null check, so the @NonNull fields hold for the life of
      // the binding.
      return new FragmentMyTicketBinding((SwipeRefreshLayout) rootView, contentNotLogin, imageEmpty,
          loginNow, recyclerView, scrollView, shimmer, swipeRefresh, transactionHistory);
    }
    // getResourceName gives the package:type/entry form. A missing transactionHistory, for
    // example, gives a message ending in id/transactionHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
