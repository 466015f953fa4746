/*
 * Dagger factory that gets a BannerImageDao by passing the RoomDB from its provider to
 * DatabaseModule.provideBannerImageDao on each get. The module is reached through its INSTANCE
 * object, so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.BannerImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the BannerImageDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideBannerImageDaoFactory implements Factory<BannerImageDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideBannerImageDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BannerImageDao get() {
    return provideBannerImageDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBannerImageDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideBannerImageDaoFactory(dbProvider);
  }

  public static BannerImageDao provideBannerImageDao(RoomDB db) {
    // Rejects a null DAO from the module with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannerImageDao(db));
  }
}
