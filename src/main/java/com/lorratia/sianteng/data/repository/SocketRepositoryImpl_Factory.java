/*
 * Builds a SocketRepositoryImpl from a SocketApi taken from a Provider. create stores the
 * provider, and each get() asks it again and passes the result to newInstance.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.remote.api.SocketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketRepositoryImpl_Factory implements Factory<SocketRepositoryImpl> {
  private final Provider<SocketApi> apiProvider;

  public SocketRepositoryImpl_Factory(Provider<SocketApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SocketRepositoryImpl get() {
    // A new repository is built on every call; only the SocketApi instance may be shared,
    // depending on how the provider is scoped.
    return newInstance(apiProvider.get());
  }

  public static SocketRepositoryImpl_Factory create(Provider<SocketApi> apiProvider) {
    return new SocketRepositoryImpl_Factory(apiProvider);
  }

  public static SocketRepositoryImpl newInstance(SocketApi api) {
    return new SocketRepositoryImpl(api);
  }
}
