/*
 * Supplies SocketRepository to Dagger. get resolves SocketApi and passes it to
 * RepositoryModule.provideSocketRepository through the static helper. Nothing is cached here, so
 * each get goes back to the module.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.remote.api.SocketApi;
import com.lorratia.sianteng.domain.repository.SocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SocketRepository from SocketApi.
 */
public final class RepositoryModule_ProvideSocketRepositoryFactory implements Factory<SocketRepository> {
  private final Provider<SocketApi> apiProvider;

  public RepositoryModule_ProvideSocketRepositoryFactory(Provider<SocketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SocketRepository get() {
    // The API provider is read once per call.
    return provideSocketRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideSocketRepositoryFactory create(
      Provider<SocketApi> apiProvider) {
    return new RepositoryModule_ProvideSocketRepositoryFactory(apiProvider);
  }

  public static SocketRepository provideSocketRepository(SocketApi api) {
    // This throws NullPointerException if the module returns null, so no null repository is
    // injected from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSocketRepository(api));
  }
}
