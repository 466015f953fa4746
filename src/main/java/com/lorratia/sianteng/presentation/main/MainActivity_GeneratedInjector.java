/*
 * Declares one injection entry point that takes a MainActivity instance.
 */
package com.lorratia.sianteng.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
