/*
 * Dagger factory that gets a RunningTextDao by passing the RoomDB from its provider to
 * DatabaseModule.provideRunningTextDao on each get. The module is reached through its INSTANCE
 * object, so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.RunningTextDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the RunningTextDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideRunningTextDaoFactory implements Factory<RunningTextDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideRunningTextDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RunningTextDao get() {
    return provideRunningTextDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideRunningTextDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideRunningTextDaoFactory(dbProvider);
  }

  public static RunningTextDao provideRunningTextDao(RoomDB db) {
    // Rejects a null DAO from the module with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideRunningTextDao(db));
  }
}
