/*
 * Declares one method that takes an ArShelterActivity so its injected members can be filled in.
 */
package com.lorratia.sianteng.presentation.features.ar;

public interface ArShelterActivity_GeneratedInjector {
  void injectArShelterActivity(ArShelterActivity arShelterActivity);
}
