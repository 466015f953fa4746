/*
 * Holds typed references to the views of the fragment_feedback_add layout, whose root is a
 * RelativeLayout. A fragment can then read the title and desc inputs, the attachment row with its
 * arrow, image and text, the bus form and the button without its own lookups. inflate builds the
 * tree and passes it to bind. bind looks up eleven children in a fixed order and either builds the
 * binding from all of them or throws, naming the first one that is absent. All fields are final
 * and set once in the private constructor.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;

public final class FragmentFeedbackAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat attachment;

  @NonNull
  public final AppCompatImageView attachmentArrow;

  @NonNull
  public final AppCompatImageView attachmentImage;

  @NonNull
  public final AppCompatTextView attachmentText;

  @NonNull
  public final LinearLayoutCompat busForm;

  @NonNull
  public final AppCompatTextView busName;

  @NonNull
  public final Button button;

  /**
   * This is the same object as rootView, exposed publicly. bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayoutCompat contentBottom;

  @NonNull
  public final EditText desc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText title;

  private FragmentFeedbackAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat attachment, @NonNull AppCompatImageView attachmentArrow,
      @NonNull AppCompatImageView attachmentImage, @NonNull AppCompatTextView attachmentText,
      @NonNull LinearLayoutCompat busForm, @NonNull AppCompatTextView busName,
      @NonNull Button button, @NonNull RelativeLayout container,
      @NonNull LinearLayoutCompat contentBottom, @NonNull EditText desc,
      @NonNull NestedScrollView scrollView, @NonNull EditText title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentArrow = attachmentArrow;
    this.attachmentImage = attachmentImage;
    this.attachmentText = attachmentText;
    this.busForm = busForm;
    this.busName = busName;
    this.button = button;
    this.container = container;
    this.contentBottom = contentBottom;
    this.desc = desc;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_add, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; the last tried id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the
      // earliest. For example, if attachment and title are both missing, the message names
      // attachment.
      id = R.id.attachment;
      LinearLayoutCompat attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachmentArrow;
      AppCompatImageView attachmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentArrow == null) {
        break missingId;
      }

      id = R.id.attachmentImage;
      AppCompatImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachmentText;
      AppCompatTextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      id = R.id.busForm;
      LinearLayoutCompat busForm = ViewBindings.findChildViewById(rootView, id);
      if (busForm == null) {
        break missingId;
      }

      id = R.id.busName;
      AppCompatTextView busName = ViewBindings.findChildViewById(rootView, id);
      if (busName == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The child lookup does not match the root itself, so container is the root cast to
      // RelativeLayout. If the layout's root were any other type, this cast would throw.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.contentBottom;
      LinearLayoutCompat contentBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.desc;
      EditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, and that is what keeps the
      // @NonNull fields true.
      return new FragmentFeedbackAddBinding((RelativeLayout) rootView, attachment, attachmentArrow,
          attachmentImage, attachmentText, busForm, busName, button, container, contentBottom, desc,
          scrollView, title);
    }
    // The numeric id becomes a package:type/entry name for the message. A missing desc, for
    // example, gives text ending in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
