/*
 * Declares one injection entry point that takes a LoginActivity instance.
 */
package com.lorratia.sianteng.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
