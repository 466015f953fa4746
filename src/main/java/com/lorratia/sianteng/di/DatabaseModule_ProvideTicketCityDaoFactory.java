/*
 * Dagger factory that gets a TicketCityDao by passing the RoomDB from its provider to
 * DatabaseModule.provideTicketCityDao on each get. The module is reached through its INSTANCE
 * object, so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.TicketCityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the TicketCityDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideTicketCityDaoFactory implements Factory<TicketCityDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideTicketCityDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TicketCityDao get() {
    return provideTicketCityDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideTicketCityDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideTicketCityDaoFactory(dbProvider);
  }

  public static TicketCityDao provideTicketCityDao(RoomDB db) {
    // Rejects a null DAO from the module with a NullPointerException before injection.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTicketCityDao(db));
  }
}
