/*
 * Declares the one method through which a ProfileFragment receives its injected fields.
 */
package com.lorratia.sianteng.presentation.nav.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
