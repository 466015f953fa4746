/*
 * Declares one method that takes a WebViewActivity so its injected members can be filled in.
 */
package com.lorratia.sianteng.presentation.common.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
