/*
 * Holds typed references to the views of the activity_pdf_viewer layout, including a
 * PdfRendererView from the rajat pdfviewer library. The inflate overloads inflate the layout and
 * route the root through bind, which callers can also use on an existing root. bind casts the root
 * first, then looks up each required child by id, and throws naming the first one that is absent.
 * Otherwise it builds the object, whose fields are then all non-null.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sianteng.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfViewerBinding implements ViewBinding {
  /**
   * Private, returned by getRoot typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Alias of rootView, set by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat contentProgress;

  @NonNull
  public final AppCompatImageView imageDownload;

  @NonNull
  public final AppCompatImageView imageNav;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, once all views were found, so it only stores them.
   */
  private ActivityPdfViewerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull LinearLayoutCompat contentProgress,
      @NonNull AppCompatImageView imageDownload, @NonNull AppCompatImageView imageNav,
      @NonNull PdfRendererView pdfView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressText, @NonNull RelativeLayout toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.contentProgress = contentProgress;
    this.imageDownload = imageDownload;
    this.imageNav = imageNav;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value while still
    // letting the parent supply layout parameters.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    // A null parent combined with true fails on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the missing view's id.
    int id;
    // A break jumps past the return to the exception after this block.
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing child could be reported.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.contentProgress;
      LinearLayoutCompat contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.imageDownload;
      AppCompatImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageNav;
      AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
      if (imageNav == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityPdfViewerBinding((LinearLayoutCompat) rootView, container, contentProgress,
          imageDownload, imageNav, pdfView, progressBar, progressText, toolbar, viewLine);
    }
    // getResourceName converts the id to a package:type/entry string so the message shows which
    // view is absent, for example one ending in id/pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
