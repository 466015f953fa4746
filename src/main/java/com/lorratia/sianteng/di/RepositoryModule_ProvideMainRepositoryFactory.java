/*
 * Supplies MainRepository to Dagger. get resolves MainApi and GpsApi and passes both to
 * RepositoryModule.provideMainRepository through the static helper. The two API types differ, so
 * their order cannot be swapped silently. This class caches nothing, so each get calls the module
 * anew.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.remote.api.GpsApi;
import com.lorratia.sianteng.data.remote.api.MainApi;
import com.lorratia.sianteng.domain.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MainRepository from MainApi and GpsApi.
 */
public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<GpsApi> gpsApiProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(Provider<MainApi> mainApiProvider,
      Provider<GpsApi> gpsApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.gpsApiProvider = gpsApiProvider;
  }

  @Override
  public MainRepository get() {
    // MainApi is resolved before GpsApi, as the module method takes them.
    return provideMainRepository(mainApiProvider.get(), gpsApiProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(
      Provider<MainApi> mainApiProvider, Provider<GpsApi> gpsApiProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(mainApiProvider, gpsApiProvider);
  }

  public static MainRepository provideMainRepository(MainApi mainApi, GpsApi gpsApi) {
    // This throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainRepository(mainApi, gpsApi));
  }
}
