/*
 * Builds a PtisRepositoryImpl from a PtisApi taken from a Provider. Each get() asks the provider
 * again and passes its result to newInstance.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.remote.api.PtisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PtisRepositoryImpl_Factory implements Factory<PtisRepositoryImpl> {
  private final Provider<PtisApi> apiProvider;

  public PtisRepositoryImpl_Factory(Provider<PtisApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PtisRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Only stores the provider; the repository is built later, in get().
   */
  public static PtisRepositoryImpl_Factory create(Provider<PtisApi> apiProvider) {
    return new PtisRepositoryImpl_Factory(apiProvider);
  }

  public static PtisRepositoryImpl newInstance(PtisApi api) {
    return new PtisRepositoryImpl(api);
  }
}
