/*
 * Dagger factory that gets a RouteDao by passing the RoomDB from its provider to
 * DatabaseModule.provideRouteDao on each get. The module is reached through its INSTANCE object,
 * so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.RouteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the RouteDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideRouteDaoFactory implements Factory<RouteDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideRouteDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RouteDao get() {
    return provideRouteDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideRouteDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideRouteDaoFactory(dbProvider);
  }

  public static RouteDao provideRouteDao(RoomDB db) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRouteDao(db));
  }
}
