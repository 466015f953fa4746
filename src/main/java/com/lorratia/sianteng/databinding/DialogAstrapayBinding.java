/*
 * Wraps the dialog_astrapay layout, giving typed access to its root LinearLayoutCompat, a Button,
 * two AppCompatTextViews named title and desc, and an AppCompatImageView. inflate builds the tree
 * and passes it to bind. bind resolves the four children in a fixed order and returns a holder
 * only when all are found; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

/**
 * Holds the views of dialog_astrapay.
 */
public final class DialogAstrapayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final AppCompatTextView title;

  private DialogAstrapayBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button, @NonNull AppCompatTextView desc, @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.desc = desc;
    this.imageNav = imageNav;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstrapayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstrapayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_astrapay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstrapayBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the failed view's ID; e.g.
    // if button and desc exist but imageNav does not, the exception names imageNav.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast expects the layout root to be a
      // LinearLayoutCompat.
      return new DialogAstrapayBinding((LinearLayoutCompat) rootView, button, desc, imageNav, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
