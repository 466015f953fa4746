/*
 * Declares the one method through which an AstraPayWcoActivity receives its injected fields.
 */
package com.lorratia.sianteng.presentation.payment.astraPay;

public interface AstraPayWcoActivity_GeneratedInjector {
  void injectAstraPayWcoActivity(AstraPayWcoActivity astraPayWcoActivity);
}
