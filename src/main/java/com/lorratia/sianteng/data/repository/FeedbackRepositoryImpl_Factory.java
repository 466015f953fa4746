/*
 * Builds a FeedbackRepositoryImpl whose only dependency is a MainApi taken from a Provider. create
 * wraps the provider, and each get() passes a fresh provider result to newInstance.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryImpl_Factory implements Factory<FeedbackRepositoryImpl> {
  private final Provider<MainApi> apiProvider;

  public FeedbackRepositoryImpl_Factory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackRepositoryImpl get() {
    // The provider is asked again on every call.
    return newInstance(apiProvider.get());
  }

  public static FeedbackRepositoryImpl_Factory create(Provider<MainApi> apiProvider) {
    return new FeedbackRepositoryImpl_Factory(apiProvider);
  }

  public static FeedbackRepositoryImpl newInstance(MainApi api) {
    return new FeedbackRepositoryImpl(api);
  }
}
