/*
 * Binds the dialog_search_key layout to typed final fields: a Button, an EditText and the
 * LinearLayoutCompat root, which doubles as container. Both inflate methods lead into bind, which
 * looks up button and then keyText, and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class DialogSearchKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final EditText keyText;

  private DialogSearchKeyBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat container, @NonNull EditText keyText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.keyText = keyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the caller to
    // place getRoot in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchKeyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the throw after it can name the id that failed; for
    // example, a layout without keyText ends with a message naming :id/keyText.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.keyText;
      EditText keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView and container refer to the same view.
      return new DialogSearchKeyBinding((LinearLayoutCompat) rootView, button, container, keyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
