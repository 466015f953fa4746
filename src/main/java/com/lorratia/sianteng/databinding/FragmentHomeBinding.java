/*
 * Binds the fragment_home layout, rooted at a SwipeRefreshLayout, to typed fields. These include
 * the title and desc text, the search and showMenu rows, the list, and the scroll view. Three
 * included sections are not exposed as plain views but as their own bindings:
 * ViewHomeBannerBinding, ViewHomeGuideBinding and ViewHomeSocialMediaBinding. bind finds each
 * section's root by id and hands it to that class's bind, so the views inside a section are
 * resolved there. inflate builds the tree and ends in bind, which either returns a full binding or
 * throws naming the first missing id.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat search;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final LinearLayoutCompat showMenu;

  /**
   * This is the same object as rootView, which is the refresh layout at the top of this layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView title;

  /**
   * This field holds a nested binding rather than a view. Callers reach the banner's views through
   * it, and its root is the view found under R.id.viewBanner.
   */
  @NonNull
  public final ViewHomeBannerBinding viewBanner;

  @NonNull
  public final ViewHomeGuideBinding viewGuide;

  @NonNull
  public final ViewHomeSocialMediaBinding viewSocialMedia;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayoutCompat search,
      @NonNull AppCompatTextView searchText, @NonNull LinearLayoutCompat showMenu,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView title,
      @NonNull ViewHomeBannerBinding viewBanner, @NonNull ViewHomeGuideBinding viewGuide,
      @NonNull ViewHomeSocialMediaBinding viewSocialMedia) {
    this.rootView = rootView;
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.search = search;
    this.searchText = searchText;
    this.showMenu = showMenu;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.viewBanner = viewBanner;
    this.viewGuide = viewGuide;
    this.viewSocialMedia = viewSocialMedia;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the last tried id is reported.
    int id;
    missingId: {
      // The first null in this sequence decides the reported id. For example, if desc and title
      // are both missing, desc is named.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.search;
      LinearLayoutCompat search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchText;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.showMenu;
      LinearLayoutCompat showMenu = ViewBindings.findChildViewById(rootView, id);
      if (showMenu == null) {
        break missingId;
      }

      // The child lookup never matches the root itself, so swipeRefresh comes from a cast. The
      // cast fails if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      // Only the section's root is checked here. Its inner views are resolved by the nested bind
      // on the next step.
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // This call runs only after viewBanner is non-null. If the section is absent, control breaks
      // out first, and the message names viewBanner.
      ViewHomeBannerBinding viewBinding_viewBanner = ViewHomeBannerBinding.bind(viewBanner);

      id = R.id.viewGuide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }
      ViewHomeGuideBinding viewBinding_viewGuide = ViewHomeGuideBinding.bind(viewGuide);

      id = R.id.viewSocialMedia;
      View viewSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewSocialMedia == null) {
        break missingId;
      }
      // The three sections are bound one after another. If the social media section is missing,
      // the banner and guide bindings already created are dropped when the method throws.
      ViewHomeSocialMediaBinding viewBinding_viewSocialMedia = ViewHomeSocialMediaBinding.bind(viewSocialMedia);

      // The nested bindings are passed in, not the raw section views. So viewBanner, viewGuide and
      // viewSocialMedia on this class are binding objects.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, desc, recyclerView, scrollView,
          search, searchText, showMenu, swipeRefresh, title, viewBinding_viewBanner,
          viewBinding_viewGuide, viewBinding_viewSocialMedia);
    }
    // The id holds whichever lookup failed last. For a missing viewGuide, the message ends in
    // id/viewGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
