/*
 * Declares one method that takes a LogoutDialog so its injected members can be filled in.
 */
package com.lorratia.sianteng.presentation.common.logout;

public interface LogoutDialog_GeneratedInjector {
  void injectLogoutDialog(LogoutDialog logoutDialog);
}
