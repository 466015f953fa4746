/*
 * Sets the menuAdapter field of an AllMenuDialog. injectMembers fetches a HomeMenuAdapter from the
 * stored provider on each call and passes it to injectMenuAdapter, which also accepts an adapter
 * supplied directly.
 */
package com.lorratia.sianteng.presentation.nav.home.component.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMenuDialog_MembersInjector implements MembersInjector<AllMenuDialog> {
  private final Provider<HomeMenuAdapter> menuAdapterProvider;

  public AllMenuDialog_MembersInjector(Provider<HomeMenuAdapter> menuAdapterProvider) {
    this.menuAdapterProvider = menuAdapterProvider;
  }

  public static MembersInjector<AllMenuDialog> create(
      Provider<HomeMenuAdapter> menuAdapterProvider) {
    return new AllMenuDialog_MembersInjector(menuAdapterProvider);
  }

  @Override
  public void injectMembers(AllMenuDialog instance) {
    injectMenuAdapter(instance, menuAdapterProvider.get());
  }

  public static void injectMenuAdapter(AllMenuDialog instance, HomeMenuAdapter menuAdapter) {
    // This is a direct field write, so menuAdapter cannot be private and must be visible in this
    // package.
    instance.menuAdapter = menuAdapter;
  }
}
