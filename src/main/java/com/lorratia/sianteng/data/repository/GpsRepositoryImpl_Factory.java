/*
 * Builds a GpsRepositoryImpl from a GpsApi, a RouteDao and a BusStopDao, each taken from its own
 * Provider. get() asks all three providers on every call and passes the results in that order to
 * newInstance, which calls the constructor. create only wraps the providers and builds nothing
 * yet.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.db.dao.BusStopDao;
import com.lorratia.sianteng.data.db.dao.RouteDao;
import com.lorratia.sianteng.data.remote.api.GpsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsRepositoryImpl_Factory implements Factory<GpsRepositoryImpl> {
  private final Provider<GpsApi> apiProvider;

  private final Provider<RouteDao> routeDaoProvider;

  private final Provider<BusStopDao> busStopDaoProvider;

  public GpsRepositoryImpl_Factory(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    this.apiProvider = apiProvider;
    this.routeDaoProvider = routeDaoProvider;
    this.busStopDaoProvider = busStopDaoProvider;
  }

  @Override
  public GpsRepositoryImpl get() {
    // The argument order must match newInstance: the API, then the route DAO, then the bus stop
    // DAO.
    return newInstance(apiProvider.get(), routeDaoProvider.get(), busStopDaoProvider.get());
  }

  public static GpsRepositoryImpl_Factory create(Provider<GpsApi> apiProvider,
      Provider<RouteDao> routeDaoProvider, Provider<BusStopDao> busStopDaoProvider) {
    return new GpsRepositoryImpl_Factory(apiProvider, routeDaoProvider, busStopDaoProvider);
  }

  public static GpsRepositoryImpl newInstance(GpsApi api, RouteDao routeDao,
      BusStopDao busStopDao) {
    return new GpsRepositoryImpl(api, routeDao, busStopDao);
  }
}
