/*
 * Holds typed references to the views of layout R.layout.view_home_banner. Both inflate overloads
 * load the layout and pass its root to bind, which looks up seven required children by ID, one at
 * a time. If any lookup returns null, bind throws a NullPointerException naming that ID, so a
 * binding either holds every view or is never created.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.lorratia.sianteng.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final ImageCarousel carouselBanner;

  @NonNull
  public final LinearLayoutCompat contentTitle;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final View shimmerBanner;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all seven
   * lookups have returned a view.
   */
  private ViewHomeBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardBanner, @NonNull ImageCarousel carouselBanner,
      @NonNull LinearLayoutCompat contentTitle, @NonNull AppCompatTextView desc,
      @NonNull ShimmerFrameLayout shimmer, @NonNull View shimmerBanner,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.carouselBanner = carouselBanner;
    this.contentTitle = contentTitle;
    this.desc = desc;
    this.shimmer = shimmer;
    this.shimmerBanner = shimmerBanner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because with true the
    // inflater returns the parent rather than the layout root, and bind would then search the
    // wrong view. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each break missingId leaves the block with id still set to the ID that was just looked up,
    // and the code after the block reports that ID.
    missingId: {
      id = R.id.cardBanner;
      MaterialCardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.carouselBanner;
      ImageCarousel carouselBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselBanner == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      LinearLayoutCompat contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmerBanner;
      View shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ViewHomeBannerBinding((LinearLayoutCompat) rootView, cardBanner, carouselBanner,
          contentTitle, desc, shimmer, shimmerBanner, title);
    }
    // Example: if only carouselBanner is absent, the cardBanner lookup passes and id is
    // R.id.carouselBanner at the break. The message then ends with a resource name in the form
    // package:id/carouselBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
