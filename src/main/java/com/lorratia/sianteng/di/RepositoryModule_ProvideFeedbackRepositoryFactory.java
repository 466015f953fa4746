/*
 * Supplies FeedbackRepository to Dagger. get resolves MainApi and passes it to
 * RepositoryModule.provideFeedbackRepository through the static helper. No repository is cached
 * here, so every get calls the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the FeedbackRepository from MainApi.
 */
public final class RepositoryModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<MainApi> apiProvider;

  public RepositoryModule_ProvideFeedbackRepositoryFactory(Provider<MainApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The API provider is read on each call, not once at construction.
    return provideFeedbackRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideFeedbackRepositoryFactory create(
      Provider<MainApi> apiProvider) {
    return new RepositoryModule_ProvideFeedbackRepositoryFactory(apiProvider);
  }

  public static FeedbackRepository provideFeedbackRepository(MainApi api) {
    // This throws NullPointerException when the module returns null, rather than injecting null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFeedbackRepository(api));
  }
}
