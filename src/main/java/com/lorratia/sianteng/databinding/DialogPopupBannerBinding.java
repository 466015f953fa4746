/*
 * Binds the views of the dialog_popup_banner layout into typed final fields, with the
 * LinearLayoutCompat root available both from getRoot and as container. Callers reach bind through
 * either inflate method, or call it on a view they inflated themselves. bind checks close, content
 * and imageView in that order. It throws a NullPointerException naming the first one not found, so
 * it never returns a partly filled instance.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorratia.sianteng.R;

public final class DialogPopupBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Private, so that bind, after its null checks, is the only caller.
   */
  private DialogPopupBannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat container,
      @NonNull RelativeLayout content, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.content = content;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout root; attaching, if asked,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is the container, so it is cast instead of looked up. The cast runs after the
      // close lookup, so a missing close is reported before a root of the wrong type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogPopupBannerBinding((LinearLayoutCompat) rootView, close, container, content,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
