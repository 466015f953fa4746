/*
 * Wraps the dialog_change_language layout, exposing as typed fields its root LinearLayoutCompat, a
 * RadioGroup with two AppCompatRadioButton options, and cancel and save Buttons. inflate builds
 * the tree and hands it to bind. bind looks up the five children in the order cancel,
 * radioButtonEn, radioButtonId, radioGroup, save, and stops at the first one missing. The holder
 * only gives references; reading or changing the checked option is left to the caller through
 * radioGroup or the buttons.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

/**
 * Holds the views of dialog_change_language.
 */
public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final AppCompatRadioButton radioButtonEn;

  @NonNull
  public final AppCompatRadioButton radioButtonId;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button save;

  private DialogChangeLanguageBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button cancel, @NonNull AppCompatRadioButton radioButtonEn, @NonNull AppCompatRadioButton radioButtonId, @NonNull RadioGroup radioGroup, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.radioButtonEn = radioButtonEn;
    this.radioButtonId = radioButtonId;
    this.radioGroup = radioGroup;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; it is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up; a break leaves it on the first missing view, e.g. if
    // radioButtonId is absent the message names it even though radioGroup and save were never
    // checked.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.radioButtonEn;
      AppCompatRadioButton radioButtonEn = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonEn == null) {
        break missingId;
      }

      id = R.id.radioButtonId;
      AppCompatRadioButton radioButtonId = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonId == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayoutCompat for the
      // cast to pass.
      return new DialogChangeLanguageBinding((LinearLayoutCompat) rootView, cancel, radioButtonEn, radioButtonId, radioGroup, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
