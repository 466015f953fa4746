/*
 * Dagger factory that gets a BusStopDao by passing the RoomDB from its provider to
 * DatabaseModule.provideBusStopDao on each get. The module is reached through its INSTANCE object,
 * so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.BusStopDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the BusStopDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideBusStopDaoFactory implements Factory<BusStopDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideBusStopDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BusStopDao get() {
    return provideBusStopDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBusStopDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideBusStopDaoFactory(dbProvider);
  }

  public static BusStopDao provideBusStopDao(RoomDB db) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBusStopDao(db));
  }
}
