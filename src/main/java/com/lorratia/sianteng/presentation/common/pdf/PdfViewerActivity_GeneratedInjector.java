/*
 * Declares one method that takes a PdfViewerActivity so its injected members can be filled in.
 */
package com.lorratia.sianteng.presentation.common.pdf;

public interface PdfViewerActivity_GeneratedInjector {
  void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity);
}
