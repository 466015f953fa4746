/*
 * Dagger factory that gets a SocialMediaDao by passing the RoomDB from its provider to
 * DatabaseModule.provideSocialMediaDao on each get. The module is reached through its INSTANCE
 * object, so the factory holds only the database provider.
 */
package com.lorratia.sianteng.di;

import com.lorratia.sianteng.data.db.RoomDB;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the SocialMediaDao of the given RoomDB.
 */
public final class DatabaseModule_ProvideSocialMediaDaoFactory implements Factory<SocialMediaDao> {
  private final Provider<RoomDB> dbProvider;

  public DatabaseModule_ProvideSocialMediaDaoFactory(Provider<RoomDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SocialMediaDao get() {
    return provideSocialMediaDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSocialMediaDaoFactory create(Provider<RoomDB> dbProvider) {
    return new DatabaseModule_ProvideSocialMediaDaoFactory(dbProvider);
  }

  public static SocialMediaDao provideSocialMediaDao(RoomDB db) {
    // Rejects a null DAO from the module with a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSocialMediaDao(db));
  }
}
