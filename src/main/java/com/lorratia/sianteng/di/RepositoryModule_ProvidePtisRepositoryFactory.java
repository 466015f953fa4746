/*
 * Supplies PtisRepository to Dagger. get resolves PtisApi and passes it to
 * RepositoryModule.providePtisRepository through the static helper. Only the provider is stored,
 * so each get asks the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.remote.api.PtisApi;
import com.lorratia.sianteng.domain.repository.PtisRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PtisRepository from PtisApi.
 */
public final class RepositoryModule_ProvidePtisRepositoryFactory implements Factory<PtisRepository> {
  private final Provider<PtisApi> apiProvider;

  public RepositoryModule_ProvidePtisRepositoryFactory(Provider<PtisApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PtisRepository get() {
    // The API is fetched from its provider on every call.
    return providePtisRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvidePtisRepositoryFactory create(
      Provider<PtisApi> apiProvider) {
    return new RepositoryModule_ProvidePtisRepositoryFactory(apiProvider);
  }

  public static PtisRepository providePtisRepository(PtisApi api) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePtisRepository(api));
  }
}
