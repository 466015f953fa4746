/*
 * Assigns a UserStore from the stored provider to a ProfileFragment's userStore field each time
 * injectMembers runs. The static injectUserStore does the assignment itself and accepts any
 * UserStore passed to it.
 */
package com.lorratia.sianteng.presentation.nav.profile;

import com.lorratia.sianteng.data.preference.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserStore> userStoreProvider;

  public ProfileFragment_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<UserStore> userStoreProvider) {
    return new ProfileFragment_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(ProfileFragment instance, UserStore userStore) {
    // Writes the field directly, so the fragment's userStore must be visible from this package.
    instance.userStore = userStore;
  }
}
