/*
 * Assigns a UserStore to the userStore field of a RoutingActivity. injectMembers takes the value
 * from the stored provider, while injectUserStore sets a value that is passed in directly.
 */
package com.lorratia.sianteng.presentation.main.routing;

import com.lorratia.sianteng.data.preference.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingActivity_MembersInjector implements MembersInjector<RoutingActivity> {
  private final Provider<UserStore> userStoreProvider;

  public RoutingActivity_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<RoutingActivity> create(Provider<UserStore> userStoreProvider) {
    return new RoutingActivity_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(RoutingActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(RoutingActivity instance, UserStore userStore) {
    // This is a direct field write, so userStore must not be private and must be visible within
    // this package.
    instance.userStore = userStore;
  }
}
