/*
 * Supplies GpsRepository to Dagger. get resolves GpsApi, RouteDao and BusStopDao in that order and
 * passes them to RepositoryModule.provideGpsRepository through the static helper. Dagger's
 * component can use that helper with values it already holds. Only the three providers are stored,
 * so each get builds the repository through the module again.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.dao.BusStopDao;
import com.lorratia.sianteng.data.db.dao.RouteDao;
import com.lorratia.sianteng.data.remote.api.GpsApi;
import com.lorratia.sianteng.domain.repository.GpsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the GpsRepository from GpsApi and the route and bus stop DAOs.
 */
public final class RepositoryModule_ProvideGpsRepositoryFactory implements Factory<GpsRepository> {
  private final Provider<GpsApi> apiProvider;

  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<BusStopDao> busStopDaoProvider;

  public RepositoryModule_ProvideGpsRepositoryFactory(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    this.apiProvider = apiProvider;
    this.routeDaoProvider = routeDaoProvider;
    this.busStopDaoProvider = busStopDaoProvider;
  }

  @Override
  public GpsRepository get() {
    // The three providers are resolved left to right, in the same order as the module's
    // parameters.
    return provideGpsRepository(apiProvider.get(), routeDaoProvider.get(), busStopDaoProvider.get());
  }

  public static RepositoryModule_ProvideGpsRepositoryFactory create(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    return new RepositoryModule_ProvideGpsRepositoryFactory(apiProvider, routeDaoProvider, busStopDaoProvider);
  }

  public static GpsRepository provideGpsRepository(GpsApi api, RouteDao routeDao,
      BusStopDao busStopDao) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGpsRepository(api, routeDao, busStopDao));
  }
}
