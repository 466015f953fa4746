/*
 * Declares one method that takes a MapAddressDialog whose fields are to be injected.
 */
package com.lorratia.sianteng.presentation.features.direction.mapAddress;

public interface MapAddressDialog_GeneratedInjector {
  void injectMapAddressDialog(MapAddressDialog mapAddressDialog);
}
