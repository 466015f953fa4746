/*
 * Dagger factory that gets an AddressPlaceDao by passing the RoomDB from its provider to
 * DatabaseModule.provideAddressPlaceDao on each get. The module is reached through its INSTANCE
 * object, so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the AddressPlaceDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideAddressPlaceDaoFactory implements Factory<AddressPlaceDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideAddressPlaceDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AddressPlaceDao get() {
    return provideAddressPlaceDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAddressPlaceDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideAddressPlaceDaoFactory(dbProvider);
  }

  public static AddressPlaceDao provideAddressPlaceDao(RoomDB db) {
    // Rejects a null DAO from the module with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAddressPlaceDao(db));
  }
}
