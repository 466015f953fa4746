/*
 * Binds layout R.layout.view_profile_other to its LinearLayoutCompat root and five required
 * children of mixed types. inflate loads the layout and passes its root to bind. bind resolves the
 * children in field order and throws a NullPointerException naming the first ID that has no
 * matching view, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class ViewProfileOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat feedback;

  @NonNull
  public final AppCompatImageView icLanguage;

  /**
   * Typed as RelativeLayout, unlike the LinearLayoutCompat rows. The layout must declare this view
   * with a compatible class, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final AppCompatTextView textLanguage;

  @NonNull
  public final LinearLayoutCompat transactionHistory;

  private ViewProfileOtherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat feedback, @NonNull AppCompatImageView icLanguage,
      @NonNull RelativeLayout language, @NonNull AppCompatTextView textLanguage,
      @NonNull LinearLayoutCompat transactionHistory) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.icLanguage = icLanguage;
    this.language = language;
    this.textLanguage = textLanguage;
    this.transactionHistory = transactionHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if it did, it would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.view_profile_other, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileOtherBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after any break it identifies the
    // missing child.
    missingId: {
      id = R.id.feedback;
      LinearLayoutCompat feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.icLanguage;
      AppCompatImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.language;
      RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      AppCompatTextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.transactionHistory;
      LinearLayoutCompat transactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ViewProfileOtherBinding((LinearLayoutCompat) rootView, feedback, icLanguage,
          language, textLanguage, transactionHistory);
    }
    // Example: if icLanguage is missing, feedback is found first and id is R.id.icLanguage at the
    // break; the message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
