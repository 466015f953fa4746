/*
 * Builds a MainRepositoryImpl from two different APIs, a MainApi and a GpsApi, each taken from its
 * own Provider. get() asks both providers each time it is called and passes the results to
 * newInstance.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.remote.api.GpsApi;
import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<MainApi> mainApiProvider;

  private final Provider<GpsApi> gpsApiProvider;

  public MainRepositoryImpl_Factory(Provider<MainApi> mainApiProvider,
      Provider<GpsApi> gpsApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.gpsApiProvider = gpsApiProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The two APIs have different types, so swapping them would not compile, but the order must
    // still match newInstance.
    return newInstance(mainApiProvider.get(), gpsApiProvider.get());
  }

  public static MainRepositoryImpl_Factory create(Provider<MainApi> mainApiProvider,
      Provider<GpsApi> gpsApiProvider) {
    return new MainRepositoryImpl_Factory(mainApiProvider, gpsApiProvider);
  }

  /**
   * Direct construction without providers.
   */
  public static MainRepositoryImpl newInstance(MainApi mainApi, GpsApi gpsApi) {
    return new MainRepositoryImpl(mainApi, gpsApi);
  }
}
