/*
 * Supplies LoginRepository to Dagger. get resolves MainApi and forwards it to
 * RepositoryModule.provideLoginRepository through the static helper. No instance is kept, so each
 * get reaches the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the LoginRepository from MainApi.
 */
public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideLoginRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    // The API provider is asked on each call.
    return provideLoginRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(apiProvider);
  }

  public static LoginRepository provideLoginRepository(MainApi api) {
    // A null module result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoginRepository(api));
  }
}
