/*
 * Builds an AstraPayRepositoryImpl from a MainApi and a TicketCityDao, each taken from its own
 * Provider. Each get() asks both providers again and hands the results to newInstance.
 */
package com.lorratia.sianteng.data.repository;

import com.lorratia.sianteng.data.db.dao.TicketCityDao;
import com.lorratia.sianteng.data.remote.api.MainApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AstraPayRepositoryImpl_Factory implements Factory<AstraPayRepositoryImpl> {
  private final Provider<MainApi> apiProvider;

  private final Provider<TicketCityDao> ticketCityDaoProvider;

  public AstraPayRepositoryImpl_Factory(Provider<MainApi> apiProvider,
      Provider<TicketCityDao> ticketCityDaoProvider) {
    this.apiProvider = apiProvider;
    this.ticketCityDaoProvider = ticketCityDaoProvider;
  }

  @Override
  public AstraPayRepositoryImpl get() {
    // Whether this returns a new repository each time depends only on how the two providers are
    // scoped.
    return newInstance(apiProvider.get(), ticketCityDaoProvider.get());
  }

  public static AstraPayRepositoryImpl_Factory create(Provider<MainApi> apiProvider,
      Provider<TicketCityDao> ticketCityDaoProvider) {
    return new AstraPayRepositoryImpl_Factory(apiProvider, ticketCityDaoProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, with no providers
   * involved.
   */
  public static AstraPayRepositoryImpl newInstance(MainApi api, TicketCityDao ticketCityDao) {
    return new AstraPayRepositoryImpl(api, ticketCityDao);
  }
}
