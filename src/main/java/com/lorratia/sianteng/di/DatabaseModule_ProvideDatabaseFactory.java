/*
 * Dagger factory that makes the RoomDB by passing the Application from its provider to
 * DatabaseModule.provideDatabase. The factory keeps no instance, so each get calls provideDatabase
 * again.
 */
package com.lorratia.sianteng.di;

import android.app.Application;

import com.lorratia.sianteng.data.db.RoomDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the one RoomDB from the application.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<RoomDB> {
  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomDB get() {
    return provideDatabase(applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(applicationProvider);
  }

  public static RoomDB provideDatabase(Application application) {
    // A null database from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(application));
  }
}
