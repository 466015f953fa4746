/*
 * Declares the one method through which an AstraPayDialog receives its injected fields.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

public interface AstraPayDialog_GeneratedInjector {
  void injectAstraPayDialog(AstraPayDialog astraPayDialog);
}
