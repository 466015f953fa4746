/*
 * Declares one injection entry point that takes a HomeFragment instance.
 */
package com.lorratia.sianteng.presentation.nav.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
