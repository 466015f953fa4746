/*
 * Declares one injection entry point that takes an AllMenuDialog instance.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu;

public interface AllMenuDialog_GeneratedInjector {
  void injectAllMenuDialog(AllMenuDialog allMenuDialog);
}
