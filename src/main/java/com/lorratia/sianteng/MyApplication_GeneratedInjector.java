package com.lorratia.sianteng;

/**
 * Fills the injected fields of MyApplication. SingletonC implements it, and Hilt_MyApplication
 * calls it once from onCreate.
 */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
