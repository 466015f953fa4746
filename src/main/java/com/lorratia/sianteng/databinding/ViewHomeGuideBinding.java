/*
 * Wraps layout R.layout.view_home_guide in a typed holder: its LinearLayoutCompat root plus nine
 * required children. Every inflate path ends in bind, which finds each child by ID in a fixed
 * order and remembers the ID being tried. The first missing child aborts with a
 * NullPointerException that carries its resource name, so no partly filled binding is ever
 * returned.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

/**
 * Fields are public and final, so callers read the views directly and cannot replace them after
 * binding.
 */
public final class ViewHomeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrowFaq;

  @NonNull
  public final AppCompatImageView arrowOfflineMap;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * faq and offlineMap are typed as LinearLayoutCompat. If the layout declares either of them with
   * an incompatible class, the assignment in bind fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final LinearLayoutCompat faq;

  @NonNull
  public final AppCompatImageView imageFaq;

  @NonNull
  public final AppCompatImageView imageOfflineMap;

  @NonNull
  public final LinearLayoutCompat offlineMap;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind, after every lookup has succeeded, so every field is non-null from
   * construction onward.
   */
  private ViewHomeGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrowFaq, @NonNull AppCompatImageView arrowOfflineMap,
      @NonNull AppCompatTextView desc, @NonNull LinearLayoutCompat faq,
      @NonNull AppCompatImageView imageFaq, @NonNull AppCompatImageView imageOfflineMap,
      @NonNull LinearLayoutCompat offlineMap, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrowFaq = arrowFaq;
    this.arrowOfflineMap = arrowOfflineMap;
    this.desc = desc;
    this.faq = faq;
    this.imageFaq = imageFaq;
    this.imageOfflineMap = imageOfflineMap;
    this.offlineMap = offlineMap;
    this.shimmer = shimmer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set it would return the parent
    // instead of the layout root that bind must search.
    View root = inflater.inflate(R.layout.view_home_guide, parent, false);
    // A true flag with a null parent throws at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup, and id carries the ID that
    // failed out of the block.
    missingId: {
      id = R.id.arrowFaq;
      // The lookup searches beneath rootView and yields null when no child has the ID. That null
      // is what sends control to the error path.
      AppCompatImageView arrowFaq = ViewBindings.findChildViewById(rootView, id);
      if (arrowFaq == null) {
        break missingId;
      }

      id = R.id.arrowOfflineMap;
      AppCompatImageView arrowOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (arrowOfflineMap == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.faq;
      LinearLayoutCompat faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.imageFaq;
      AppCompatImageView imageFaq = ViewBindings.findChildViewById(rootView, id);
      if (imageFaq == null) {
        break missingId;
      }

      id = R.id.imageOfflineMap;
      AppCompatImageView imageOfflineMap = ViewBindings.findChildViewById(rootView, id);
      if (imageOfflineMap == null) {
        break missingId;
      }

      id = R.id.offlineMap;
      LinearLayoutCompat offlineMap = ViewBindings.findChildViewById(rootView, id);
      if (offlineMap == null) {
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

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ViewHomeGuideBinding((LinearLayoutCompat) rootView, arrowFaq, arrowOfflineMap,
          desc, faq, imageFaq, imageOfflineMap, offlineMap, shimmer, title);
    }
    // Example: if every child except title is present, the first eight lookups pass and id is
    // R.id.title at the break. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
